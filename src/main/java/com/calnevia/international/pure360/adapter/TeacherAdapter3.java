/*
 * Shows teacher tiles from TeacherViewModels with short name, image, a heart when FavouriteDao
 * reports the teacher's id as a favourite, and a Fuze badge. setItems swaps the list and refreshes
 * every tile, and taps go to the inherited onItemClickListener with the tile's position.
 */
package com.calnevia.international.pure360.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.data.repository.FavouriteDao;
import com.calnevia.international.pure360.util.ImageLoader;
import com.calnevia.international.pure360.view.cell.TeacherCell;
import com.calnevia.international.pure360.view.model.TeacherViewModel;

import java.util.ArrayList;

/**
 * Teacher tiles (photo, short name, favourite heart, Fuze badge); a tap reports the tile's
 * position.
 */
public class TeacherAdapter3 extends CellListAdapter<TeacherViewModel, TeacherCell> {

    public TeacherAdapter3(Activity activity, ArrayList<TeacherViewModel> teachers) {
        super(activity, teachers);
    }

    public void setItems(ArrayList<TeacherViewModel> teachers) {
        this.items = teachers;
        notifyDataSetChanged();
    }

    @Override
    TeacherCell createCell(ViewGroup parent) {
        return new TeacherCell(context);
    }

    @Override
    public void onBindViewHolder(@NonNull CellHolder<TeacherCell> holder, int position) {
        TeacherViewModel teacher = items.get(position);
        TeacherCell cell = holder.cell;
        cell.getTvName().setText(teacher.getShortName());
        ImageLoader.load(context, teacher.getImageUrl(), cell.getIvImage(), R.mipmap.ic_default_placeholder, R.mipmap.ic_default_placeholder);
        // Favourite state is read from FavouriteDao at bind time rather than from the model. A
        // change in favourites therefore shows only after the tile is bound again, for example
        // after notifyDataSetChanged.
        cell.getIvFav().setVisibility(FavouriteDao.isFavourite(teacher.getId()) ? View.VISIBLE : View.GONE);
        cell.getIvFuze().setVisibility(teacher.isFuze() ? View.VISIBLE : View.GONE);
        // The position is passed on each bind so a recycled tile reports the teacher it now shows.
        cell.setOnItemClickListener(position, onItemClickListener);
    }
}
