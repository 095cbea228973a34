/*
 * One row of a mood filter list: it inflates holder_mood_filter_item into itself, binds the name
 * label, and exposes it through getTvName so callers can set the text.
 */
package com.calnevia.international.pure360.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnevia.international.pure360.R;

public class FilterMoodItemCell extends LinearLayout {

    @BindView(R.id.tvName) TextView tvName;

    public FilterMoodItemCell(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.holder_mood_filter_item, this);
        ButterKnife.bind(this);
    }

    public TextView getTvName() {
        return tvName;
    }
}
