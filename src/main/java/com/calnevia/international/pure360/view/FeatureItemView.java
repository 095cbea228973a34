/*
 * A FrameLayout that holds a title, an image and a glow image as bound fields, plus a viewId
 * string that callers read through getViewId.
 */
package com.calnevia.international.pure360.view;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.calnevia.international.pure360.R;

public class FeatureItemView extends FrameLayout {

    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.ivImage) ImageView ivImage;
    @BindView(R.id.ivWhiteGlow) ImageView ivWhiteGlow;
    private String viewId;

    public String getViewId() {
        return viewId;
    }

    protected FeatureItemView() {
        super(null);
    }
}
