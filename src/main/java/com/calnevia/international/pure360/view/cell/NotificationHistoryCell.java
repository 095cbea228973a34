/*
 * A notification list row whose actions are revealed by swiping. The constructor inflates the row
 * layout into the cell itself, binds the view fields, and registers the two action panels as drag
 * targets of the SwipeLayout. setActionListener() then routes taps on the content area and on each
 * panel to a SwipeActionListener, tagged with the row position. The getters expose the bound views
 * so the caller can set text, read state and visibility.
 */
package com.calnevia.international.pure360.view.cell;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.listener.SwipeActionListener;

public class NotificationHistoryCell extends LinearLayout {

    @BindView(R.id.swipeLayout)
    SwipeLayout swipeLayout;
    @BindView(R.id.ivUnread)
    ImageView ivUnread;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvContent)
    TextView tvContent;

    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.llLeftAction)
    LinearLayout llLeftAction;
    @BindView(R.id.llRightAction)
    LinearLayout llRightAction;
    @BindView(R.id.tvLeftAction)
    TextView tvLeftAction;
    @BindView(R.id.tvRightAction)
    TextView tvRightAction;

    public NotificationHistoryCell(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Inflation must come before binding because binding looks the ids up among the children that
     * were just inflated. addDrag needs the bound panel fields, so it must come last.
     */
    private void initView(Context context) {
        inflate(context, R.layout.holder_notification_history, this);
        ButterKnife.bind(this);

        // A drag from the right edge reveals the "MoveToDeleted" panel and a drag from the left
        // edge reveals the "Read" panel, matching the click keys set in setActionListener().
        swipeLayout.addDrag(SwipeLayout.DragEdge.Right, llRightAction);
        swipeLayout.addDrag(SwipeLayout.DragEdge.Left, llLeftAction);
    }

    /**
     * The position is captured when this method is called, so a reused cell must call it again
     * whenever its position changes. Each setOnClickListener call replaces the previous listener,
     * so repeated calls do not stack handlers. The listener must be non-null by the time any of
     * these views is tapped.
     */
    public void setActionListener(final int position, final SwipeActionListener listener) {
        llContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The swipeLayout is handed over with every event so the listener can act on this
                // row's swipe state.
                listener.onItemClick(position, swipeLayout);
            }

        });
        llLeftAction.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The strings "Read" and "MoveToDeleted" are the only action keys this cell sends,
                // and they are how the listener tells the two panels apart.
                listener.onActionClick(position, swipeLayout, "Read");
            }

        });
        llRightAction.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onActionClick(position, swipeLayout, "MoveToDeleted");
            }

        });
    }

    public ImageView getIvUnread() {
        return ivUnread;
    }

    public LinearLayout getLlContent() {
        return llContent;
    }

    public LinearLayout getLlLeftAction() {
        return llLeftAction;
    }

    public LinearLayout getLlRightAction() {
        return llRightAction;
    }

    public SwipeLayout getSwipeLayout() {
        return swipeLayout;
    }

    public TextView getTvContent() {
        return tvContent;
    }

    public TextView getTvDate() {
        return tvDate;
    }

    public TextView getTvLeftAction() {
        return tvLeftAction;
    }

    public TextView getTvRightAction() {
        return tvRightAction;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }
}
