/*
 * Service row that inflates its layout and binds the service name, the start and expiry labels and
 * values, the remaining count, a tip icon and a detail container. It hands these out through
 * getters. Callers fill in the text and toggle visibility, and the cell keeps no state beyond the
 * bound views.
 */
package com.calnevia.international.pure360.view.cell;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnevia.international.pure360.R;

public class ClientServiceCell extends LinearLayout {

    @BindView(R.id.tvServiceName)
    TextView tvServiceName;
    @BindView(R.id.tvStartDate)
    TextView tvStartDate;
    @BindView(R.id.tvExpiryDate)
    TextView tvExpiryDate;
    @BindView(R.id.tvRemaining)
    TextView tvRemaining;

    /**
     * Labels and their value views are separate, so callers set captions and values independently.
     */
    @BindView(R.id.tvStartDateValue)
    TextView tvStartDateValue;
    @BindView(R.id.tvExpiryDateValue)
    TextView tvExpiryDateValue;

    @BindView(R.id.ivAppointmentTips)
    ImageView ivAppointmentTips;

    @BindView(R.id.llRemainingDetail)
    LinearLayout llRemainingDetail;

    public ClientServiceCell(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.holder_client_service, this);
        // Must follow inflate; binding throws if any of the eight ids is absent from the inflated
        // layout.
        ButterKnife.bind(this);
    }

    public ImageView getIvAppointmentTips() {
        return ivAppointmentTips;
    }

    public LinearLayout getLlRemainingDetail() {
        return llRemainingDetail;
    }

    public TextView getTvExpiryDate() {
        return tvExpiryDate;
    }

    public TextView getTvExpiryDateValue() {
        return tvExpiryDateValue;
    }

    public TextView getTvRemaining() {
        return tvRemaining;
    }

    public TextView getTvServiceName() {
        return tvServiceName;
    }

    public TextView getTvStartDate() {
        return tvStartDate;
    }

    public TextView getTvStartDateValue() {
        return tvStartDateValue;
    }
}
