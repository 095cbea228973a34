/*
 * Shows Fuze class types as cards, one FuzeClassCell per ClassTypeDbModel; each cell fills itself
 * from its model and forwards taps, with its position, to the click listener held by
 * CellListAdapter.
 */
package com.calnevia.international.pure360.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.calnevia.international.pure360.realm.model.ClassTypeDbModel;
import com.calnevia.international.pure360.view.cell.FuzeClassCell;

import java.util.ArrayList;

/**
 * Fuze class cards; a tap reports the card's position.
 */
public class ClassAdapter extends CellListAdapter<ClassTypeDbModel, FuzeClassCell> {

    public ClassAdapter(Activity activity, ArrayList<ClassTypeDbModel> classTypes) {
        super(activity, classTypes);
    }

    @Override
    FuzeClassCell createCell(ViewGroup parent) {
        return new FuzeClassCell(context, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull CellHolder<FuzeClassCell> holder, int position) {
        // The cell fills its own views from the model, and the tap reports the position this row
        // had when it was bound.
        holder.cell.bindModel(items.get(position));
        holder.cell.bindClick(position, onItemClickListener);
    }
}
