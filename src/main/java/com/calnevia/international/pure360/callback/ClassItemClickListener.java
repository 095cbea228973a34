package com.calnevia.international.pure360.callback;

/**
 * A tap on a class row; forwardToSchedule is true when the row's schedule button was tapped.
 */
public interface ClassItemClickListener {
    void onItemClick(int position, boolean forwardToSchedule);
}
