package com.calnevia.international.pure360.listener;

import com.daimajia.swipe.SwipeLayout;

/**
 * A tap on a swipeable row's content, or on one of the actions it reveals ("Read",
 * "MoveToDeleted", "MoveToInbox", "Delete").
 */
public interface SwipeActionListener {
    void onItemClick(int position, SwipeLayout swipeLayout);

    void onActionClick(int position, SwipeLayout swipeLayout, String action);
}
