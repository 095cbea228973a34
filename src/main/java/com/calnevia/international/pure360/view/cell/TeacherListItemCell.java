/*
 * A teacher list row with an image, a name and a description, inflated and bound in the
 * constructor. A tap anywhere on the row sends a position, chosen by the caller, to a listener.
 */
package com.calnevia.international.pure360.view.cell;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.listener.OnItemClickListener;

public class TeacherListItemCell extends LinearLayout {

    @BindView(R.id.ivTeacher)
    ImageView ivTeacher;

    @BindView(R.id.tvName)
    TextView tvName;

    @BindView(R.id.tvDes)
    TextView tvDes;

    /**
     * Set to what inflate returns. With a non-null root that is the root, meaning this cell, so
     * the click listener below covers the whole row.
     */
    private View itemView;

    public TeacherListItemCell(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        itemView = inflate(context, R.layout.holder_teacher_list_item, this);
        ButterKnife.bind(this);
    }

    /**
     * Replaces any earlier listener. The position is fixed at call time, so the caller must call
     * again when the row shows a different item.
     */
    public void setOnItemClickListener(final int position, final OnItemClickListener listener){
        itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(position);
            }
        });
    }

    public ImageView getIvTeacher() {
        return ivTeacher;
    }

    public TextView getTvDes() {
        return tvDes;
    }

    public TextView getTvName() {
        return tvName;
    }
}
