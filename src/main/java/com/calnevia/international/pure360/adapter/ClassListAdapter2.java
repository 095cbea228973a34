/*
 * Binds ClassItem models into ClassCell cards for a RecyclerView, using CellListAdapter's list and
 * holder handling but its own two-argument click listener in place of the inherited one. setItems
 * swaps the whole list and redraws.
 */
package com.calnevia.international.pure360.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.callback.ClassItemClickListener;
import com.calnevia.international.pure360.data.repository.FavouriteClassRepository;
import com.calnevia.international.pure360.util.ImageLoader;
import com.calnevia.international.pure360.view.cell.ClassCell;
import com.calnevia.international.pure360.view.model.ClassItem;

import java.util.ArrayList;

/**
 * Class type cards. A tap on the card reports (position, false), a tap on its schedule button
 * (position, true). Favourite class types show the heart; the last card carries the bottom spacer.
 */
public class ClassListAdapter2 extends CellListAdapter<ClassItem, ClassCell> {
    /**
     * Hides the base class's listener field; both the card tap and the schedule-button tap call
     * this one, so it must be set before any tap.
     */
    private ClassItemClickListener onItemClickListener;

    public ClassListAdapter2(Activity activity, ArrayList<ClassItem> items) {
        super(activity, items);
    }

    public void setItems(ArrayList<ClassItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ClassItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    ClassCell createCell(ViewGroup parent) {
        return new ClassCell(context);
    }

    @Override
    public void onBindViewHolder(@NonNull CellHolder<ClassCell> holder, final int position) {
        ClassItem item = items.get(position);
        ClassCell cell = holder.cell;
        cell.getTvName().setText(item.getName());
        ImageLoader.load(context, item.getImageUrl(), cell.getIvImage(), R.mipmap.ic_default_placeholder, R.mipmap.ic_default_placeholder);
        // The favourite state is read from the repository on each bind, so a change shows only
        // once the row is bound again.
        cell.getIvFav().setVisibility(FavouriteClassRepository.isFavourite(item.getId()) ? View.VISIBLE : View.GONE);
        // Only the last row shows the spacer; with 5 items, position 4 gets it. Because this
        // depends on the list size, appending items needs the old last row rebound too.
        cell.getSpacer().setVisibility(position == items.size() - 1 ? View.VISIBLE : View.GONE);
        cell.getLlContainer().setOnClickListener(v -> onItemClickListener.onItemClick(position, false));
        cell.getBtnSchedule().setOnClickListener(v -> onItemClickListener.onItemClick(position, true));
    }
}
