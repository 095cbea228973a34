/*
 * Lists strings in ContactPhoneCell rows as a single-choice list: selectedPosition marks the
 * ticked row, and a tap moves it and redraws every row so the old tick clears.
 */
package com.calnevia.international.pure360.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.view.cell.ContactPhoneCell;

import java.util.ArrayList;
import java.util.List;

/**
 * A contact's phone numbers or e-mail addresses, one of which is chosen: the first at the start,
 * then the one tapped last.
 */
public class ContactListAdapter extends CellListAdapter<String, ContactPhoneCell> {
    /**
     * Starts at 0 and is returned even when the list is empty, so a caller must check the list
     * size before using it.
     */
    private int selectedPosition;

    public ContactListAdapter(Activity activity, List<String> values) {
        // The values are copied into a new list, so later changes to the caller's list do not
        // reach the adapter.
        super(activity, new ArrayList<>(values));
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    ContactPhoneCell createCell(ViewGroup parent) {
        return new ContactPhoneCell(context);
    }

    @Override
    public void onBindViewHolder(@NonNull CellHolder<ContactPhoneCell> holder, final int position) {
        holder.cell.getTvName().setText(items.get(position));
        holder.cell.getIvSelect().setImageResource(position == selectedPosition ? R.mipmap.ic_tick : R.mipmap.ic_no_tick);
        holder.cell.getRlContainer().setOnClickListener(v -> {
            selectedPosition = position;
            notifyDataSetChanged();
        });
    }
}
