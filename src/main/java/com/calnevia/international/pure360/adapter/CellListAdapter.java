/*
 * Base for RecyclerView adapters whose rows are single cells. A subclass makes the cell in
 * createCell and binds it, while this class wraps each new cell in a CellHolder and counts rows
 * from the item list.
 */
package com.calnevia.international.pure360.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.international.pure360.listener.OnItemClickListener;

import java.util.ArrayList;

/**
 * A list shown one cell per item, with the listener its rows report taps to.
 */
abstract class CellListAdapter<T, C extends View> extends RecyclerView.Adapter<CellHolder<C>> {
    final Context context;
    ArrayList<T> items;
    /**
     * Visible to subclasses so their rows can report taps; it stays null until set.
     */
    OnItemClickListener onItemClickListener;

    CellListAdapter(Context context, ArrayList<T> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Called once per new holder, and CellHolder then gives the cell full-width layout params.
     */
    abstract C createCell(ViewGroup parent);

    public ArrayList<T> getItems() {
        return items;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public CellHolder<C> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CellHolder<>(createCell(parent));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
