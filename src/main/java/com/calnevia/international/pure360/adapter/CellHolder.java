package com.calnevia.international.pure360.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the cell view of one list row. The cell spans the row's width.
 */
class CellHolder<C extends View> extends RecyclerView.ViewHolder {
    final C cell;

    CellHolder(C cell) {
        super(cell);
        this.cell = cell;
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
