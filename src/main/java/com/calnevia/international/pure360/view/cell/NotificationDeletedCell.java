/*
 * A swipeable row for a notification in the deleted list. Initialization inflates the layout,
 * binds the views and registers the left and right action panels as the SwipeLayout's drag edges.
 * bindListener then reports content taps and the two action taps to a SwipeActionListener with the
 * row's position. The getters let callers fill the texts, checkbox and unread marker.
 */
package com.calnevia.international.pure360.view.cell;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.listener.SwipeActionListener;

public class NotificationDeletedCell extends LinearLayout{
    @BindView(R.id.cbSelect)
    CheckBox cbSelect;
    @BindView(R.id.ivUnread)
    ImageView ivUnread;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvLeftAction)
    TextView tvLeftAction;
    @BindView(R.id.tvRightAction)
    TextView tvRightAction;
    @BindView(R.id.rlContent)
    RelativeLayout rlContent;
    @BindView(R.id.llLeftAction)
    LinearLayout llLeftAction;
    @BindView(R.id.swipeLayout)
    SwipeLayout swipeLayout;
    @BindView(R.id.llRightAction)
    LinearLayout llRightAction;

    public NotificationDeletedCell(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.holder_notification_deleted, this);
        ButterKnife.bind(this);

        // Dragging reveals llLeftAction from the left edge and llRightAction from the right. This
        // needs the fields bound, so it must follow ButterKnife.bind.
        swipeLayout.addDrag(SwipeLayout.DragEdge.Left, llLeftAction);
        swipeLayout.addDrag(SwipeLayout.DragEdge.Right, llRightAction);
    }

    /**
     * Call again when the row is reused, since each handler captures the position passed here.
     * Every callback also receives this row's SwipeLayout.
     */
    public void bindListener(final int position, final SwipeActionListener swipeActionListener) {
        rlContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                swipeActionListener.onItemClick(position, swipeLayout);
            }
        });

        // The left panel reports the action string MoveToInbox and the right panel reports Delete,
        // so a listener matching on these strings must use exactly this spelling.
        llLeftAction.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                swipeActionListener.onActionClick(position, swipeLayout, "MoveToInbox");
            }
        });

        llRightAction.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                swipeActionListener.onActionClick(position, swipeLayout, "Delete");
            }
        });
    }

    public CheckBox getCbSelect() {
        return cbSelect;
    }

    public ImageView getIvUnread() {
        return ivUnread;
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
