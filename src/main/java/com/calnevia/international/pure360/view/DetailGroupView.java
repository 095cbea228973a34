package com.calnevia.international.pure360.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnevia.international.pure360.R;

/**
 * A titled group of rows on the profile and settings screens. Callers add their rows to
 * getLlChildItem(). The title shows once setTitle is called.
 */
public class DetailGroupView extends LinearLayout {
    private final View vTopSpace;
    private final TextView tvTitle;
    private final LinearLayout llChildItem;
    private final View vBottomDivider;

    /**
     * showBottomDivider draws a line under the group; showTopSpace leaves a gap above it, which
     * sets it apart from the group before.
     */
    public DetailGroupView(Context context, boolean showBottomDivider, boolean showTopSpace) {
        super(context);
        setOrientation(VERTICAL);
        inflate(context, R.layout.holder_detail_group, this);
        vTopSpace = findViewById(R.id.vTopSpace);
        tvTitle = findViewById(R.id.tvTitle);
        llChildItem = findViewById(R.id.llChildItem);
        vBottomDivider = findViewById(R.id.vBottomDivider);
        vBottomDivider.setVisibility(showBottomDivider ? VISIBLE : GONE);
        vTopSpace.setVisibility(showTopSpace ? VISIBLE : GONE);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
        tvTitle.setVisibility(VISIBLE);
    }

    public LinearLayout getLlChildItem() {
        return llChildItem;
    }
}
