package com.calnevia.international.pure360.listener;

/**
 * A tap on the item at a position of a list.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
