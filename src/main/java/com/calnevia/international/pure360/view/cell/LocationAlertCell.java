/*
 * A simple list row for a location alert. It inflates its layout and binds a name label and a
 * container, and callers fill them and handle clicks through its getters.
 */
package com.calnevia.international.pure360.view.cell;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnevia.international.pure360.R;

public class LocationAlertCell extends LinearLayout {
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.rlContainer)
    RelativeLayout rlContainer;

    public LocationAlertCell(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // Binding works only after inflation has added the views with these ids.
        inflate(context, R.layout.holder_location_alert, this);
        ButterKnife.bind(this);
    }

    public RelativeLayout getRlContainer() {
        return rlContainer;
    }

    public TextView getTvName() {
        return tvName;
    }
}
