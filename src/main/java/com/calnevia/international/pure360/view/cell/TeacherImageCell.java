/*
 * Wraps a single PolygonImageView from holder_teacher_image. It is inflated into this LinearLayout
 * and bound in the constructor, so getIvImage returns the bound view once construction ends.
 */
package com.calnevia.international.pure360.view.cell;

import android.content.Context;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.view.PolygonImageView;

public class TeacherImageCell extends LinearLayout {

    @BindView(R.id.ivImage)
    PolygonImageView ivImage;

    public TeacherImageCell(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.holder_teacher_image, this);
        ButterKnife.bind(this);
    }

    public PolygonImageView getIvImage() {
        return ivImage;
    }
}
