/*
 * A header row that inflates the schedule header layout into itself and exposes its container and
 * two text views for callers to fill. The constructor inflates and then binds, so the getters
 * return bound views as soon as it returns.
 */
package com.calnevia.international.pure360.view.cell;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnevia.international.pure360.R;

public class ScheduleHeaderCell extends LinearLayout {

    @BindView(R.id.tvHeader)
    TextView tvHeader;

    @BindView(R.id.rlHeader)
    RelativeLayout rlHeader;

    @BindView(R.id.tvRssid)
    TextView tvRssid;

    public ScheduleHeaderCell(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // This must run before binding, because the ids are looked up in this view's own children.
        inflate(context, R.layout.holder_schedule_header, this);
        ButterKnife.bind(this);
    }

    public RelativeLayout getRlHeader() {
        return rlHeader;
    }

    public TextView getTvHeader() {
        return tvHeader;
    }

    public TextView getTvRssid() {
        return tvRssid;
    }
}
