/*
 * A summary of the punch-in challenge: a title, then one tick-grid row for each cycle with a
 * status below 4, without per-cycle status lines. While walking the cycles it records whether any
 * has status 5, and if so replaces the eligibility text and hides the details label. The view
 * inflates and binds in its constructor, and setContent appends rows each time it is called.
 */
package com.calnevia.international.pure360.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.adapter.TickCountAdapter;
import com.calnevia.international.pure360.restful.model.response.GetPunchInChallengeResponse;
import com.calnevia.international.pure360.util.DateUtils;

public class PunchInChallengeView extends LinearLayout {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llPunchInCycle)
    LinearLayout llPunchInCycle;
    @BindView(R.id.tvDetails)
    TextView tvDetails;
    @BindView(R.id.tvIsEligible)
    TextView tvIsEligible;

    /**
     * Returns the details label, which setContent hides when a cycle has status 5.
     */
    public TextView getTvDetails() {
        return tvDetails;
    }

    public PunchInChallengeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.holder_punch_in_challenge, this);
        ButterKnife.bind(this);
    }

    public void setContent(GetPunchInChallengeResponse.Data challengeEvent) {
        // More than six ticks are spread over two rows
        int column = 0;

        // At most two rows of ticks: 8 check-ins give 4 columns (4 plus 4), 7 give 3 + 1 = 4
        // columns (4 plus 3), and 6 or fewer fit in one row as wide as the total. The total must
        // be at least 1, because GridLayoutManager rejects a span count of 0.
        if (challengeEvent.getTotalCheckInToCompleteCycle() > 6 && (challengeEvent.getTotalCheckInToCompleteCycle() % 2) == 0) {
            column = challengeEvent.getTotalCheckInToCompleteCycle() / 2;
        } else if (challengeEvent.getTotalCheckInToCompleteCycle() > 6) {
            column = (challengeEvent.getTotalCheckInToCompleteCycle() / 2) + 1;
        } else {
            column = challengeEvent.getTotalCheckInToCompleteCycle();
        }

        tvTitle.setText(getContext().getString(R.string.earn_points_in_punch_challenge, String.valueOf(challengeEvent.getTotalEarnablePoints())));

        int count = 1;
        TextView tvCycle;
        TextView tvDes;
        RecyclerView rvTickCount;
        View cycleView;
        // Set while cycles are walked and read only once the loop ends.
        boolean isNotEligible = false;
        for (GetPunchInChallengeResponse.Cycles cycle : challengeEvent.getCycles()) {
            // Only rendered rows advance count, so row numbers have no gaps where cycles were
            // skipped.
            if (cycle.getStatus() < 4) {
                cycleView = View.inflate(getContext(), R.layout.holder_punch_in_challenge_cycle, null);

                tvCycle = (TextView) cycleView.findViewById(R.id.tvCycle);
                tvDes = (TextView) cycleView.findViewById(R.id.tvDes);
                rvTickCount = (RecyclerView) cycleView.findViewById(R.id.rvTickCount);
                tvCycle.setText(getContext().getString(R.string.cycle, String.valueOf(count)));

                if (cycle.getStatus() == 0) {
                    tvDes.setText(getContext().getString(R.string.win_punch_challenge_week_des_no_date, String.valueOf(challengeEvent.getTotalCheckInToCompleteCycle())));
                } else {
                    String startDate = DateUtils.formatDate(getContext(), cycle.getStartDate());
                    String endDate = DateUtils.formatDate(getContext(), cycle.getEndDate());
                    tvDes.setText(getContext().getString(R.string.win_punch_challenge_week_des, startDate, endDate, String.valueOf(challengeEvent.getTotalCheckInToCompleteCycle())));
                }

                rvTickCount.setLayoutManager(new GridLayoutManager(getContext(), column));
                rvTickCount.setAdapter(new TickCountAdapter(getContext(), challengeEvent.getTotalCheckInToCompleteCycle(), cycle.getCheckInCount(), challengeEvent.getPointsPerCycle()));

                count++;

                llPunchInCycle.addView(cycleView);
            } else {
                // Status 5 marks the user as not eligible; status 4 and statuses above 5 are
                // skipped with no other effect.
                if (cycle.getStatus() == 5) {
                    isNotEligible = true;
                }
            }
        }

        // When no cycle has status 5, neither view is touched, so both keep whatever they already
        // showed.
        if (isNotEligible) {
            tvIsEligible.setText(getContext().getString(R.string.punch_in_not_eligible));
            tvDetails.setVisibility(GONE);
        }
    }
}
