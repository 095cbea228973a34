/*
 * Shows a list of referred clients in a RecyclerView with a count of successful referrals above
 * it. showReferrals can be called again with new data: each call installs a new adapter and layout
 * manager, wires the item click listener into the adapter and updates the count. The divider is
 * added only when the list has no decoration yet, so repeated calls do not stack dividers.
 */
package com.calnevia.international.pure360.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.adapter.ReferralClientAdapter;
import com.calnevia.international.pure360.listener.OnItemClickListener;
import com.calnevia.international.pure360.restful.model.response.ReferralClientsResponse;

import androidx.core.content.ContextCompat;

public class ReferralClientView extends LinearLayout {
    @BindView(R.id.tvSuccessCount)
    TextView tvSuccessCount;
    @BindView(R.id.tvSuccessfulReferral)
    TextView tvSuccessfulReferral;
    @BindView(R.id.tvSuccessfulReferralTitle)
    TextView tvSuccessfulReferralTitle;
    @BindView(R.id.rvReferralClients)
    RecyclerView rvReferralClients;

    public ReferralClientView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        inflate(context, R.layout.holder_referral_client, this);
        ButterKnife.bind(this);
    }

    /**
     * Each call creates a new adapter and layout manager, so the previous adapter and its listener
     * are dropped.
     */
    public void showReferrals(ReferralClientsResponse response, OnItemClickListener onItemClickListener) {
        ReferralClientAdapter adapter = new ReferralClientAdapter(getContext(), response);
        adapter.setOnItemClickListener(onItemClickListener);
        rvReferralClients.setLayoutManager(new LinearLayoutManager(getContext()));
        // Without this check every call would add another divider, and the lines would thicken or
        // repeat.
        if (rvReferralClients.getItemDecorationCount() == 0) {
            rvReferralClients.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_grey_3), false, true));
        }
        rvReferralClients.setAdapter(adapter);
        // The count is the response size, shown as a plain number.
        tvSuccessCount.setText(String.valueOf(response.size()));
        // The labels switch to the plural string only for more than one referral. For 0 or 1 they
        // keep their current text, so after a call with 2 and then one with 1, the plural text
        // stays.
        if (response.size() > 1) {
            tvSuccessfulReferral.setText(R.string.successful_referrals);
            tvSuccessfulReferralTitle.setText(R.string.successful_referrals);
        }
    }
}
