/*
 * Renders the full punch-in challenge: a title with the total earnable points, then one inflated
 * row for each cycle whose status is below 4, each with a grid of ticks and an optional status
 * line. One grid width, chosen from 4, 5 or 6 so the last row is as full as possible, is shared by
 * every cycle row. setContent appends rows to llPunchInCycle and nothing here removes rows added
 * before.
 */
package com.calnevia.international.pure360.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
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

import java.util.ArrayList;

public class PunchInChallengeDetailView extends LinearLayout {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llPunchInCycle)
    LinearLayout llPunchInCycle;
    @BindView(R.id.btnPunchInCheckPoints)
    Button btnPunchInCheckPoints;

    public PunchInChallengeDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        inflate(context, R.layout.holder_punch_in_challenge_detail, this);
        ButterKnife.bind(this);
    }

    public Button getBtnPunchInCheckPoints() {
        return btnPunchInCheckPoints;
    }

    public void setContent(GetPunchInChallengeResponse.Data data) {
        // The starting 0 is never used, since every branch below sets 4, 5 or 6.
        int column = 0;
        int maleRowCount = 0;
        int femaleRowCount = 0;
        int othersRowCount = 0;

        // Each count ends as minus the empty cells in the last row of a 4, 5 or 6 column grid;
        // the grid width with the fullest last row is used
        if (data.getTotalCheckInToCompleteCycle() > 3) {
            // Each pass runs exactly one case, with i as the width being tried.
            for (int i = 4; i <= 6; i++) {
                switch (i) {
                    case 4:
                        int checkInCount = data.getTotalCheckInToCompleteCycle();
                        // Repeated subtraction stops in the range -i+1 to 0. For 10 check-ins:
                        // width 4 goes 10, 6, 2, -2; width 5 goes 10, 5, 0; width 6 goes 10, 4,
                        // -2. That gives -2, 0, -2, so 5 columns are used.
                        while (checkInCount > 0) {
                            checkInCount -= i;
                        }
                        maleRowCount = checkInCount;
                        break;
                    case 5:
                        checkInCount = data.getTotalCheckInToCompleteCycle();
                        while (checkInCount > 0) {
                            checkInCount -= i;
                        }
                        femaleRowCount = checkInCount;
                        break;
                    case 6:
                        checkInCount = data.getTotalCheckInToCompleteCycle();
                        while (checkInCount > 0) {
                            checkInCount -= i;
                        }
                        othersRowCount = checkInCount;
                        break;
                }
            }
        }

        // A tie goes to the wider grid. For example, 12 check-ins gives 0, -3, 0 and uses 6, and
        // 20 gives 0, 0, -4 and uses 5. With 3 or fewer check-ins all counts stay 0, so 6 is used.
        if (maleRowCount > femaleRowCount && maleRowCount > othersRowCount) {
            column = 4;
        } else if (femaleRowCount >= maleRowCount && femaleRowCount > othersRowCount) {
            column = 5;
        } else {
            column = 6;
        }

        ArrayList<GetPunchInChallengeResponse.Cycles> cycles = new ArrayList<>();
        for (GetPunchInChallengeResponse.Cycles cycle : data.getCycles()) {
            // Only statuses below 4 are shown; cycle numbers count kept cycles only, so a skipped
            // cycle leaves no gap in the numbering.
            if (cycle.getStatus() < 4) {
                cycles.add(cycle);
            }
        }

        tvTitle.setText(getContext().getString(R.string.earn_points_in_punch_challenge, String.valueOf(data.getTotalEarnablePoints())));

        int count = 1;
        TextView tvCycle;
        TextView tvDes;
        TextView tvStatus;
        RecyclerView rvTickCount;
        View cycleView;
        for (GetPunchInChallengeResponse.Cycles cycle : cycles) {
            // With a null parent the root's layout attributes from XML are not applied, and
            // addView below gives the row default LinearLayout parameters.
            cycleView = View.inflate(getContext(), R.layout.holder_punch_in_challenge_cycle, null);

            tvCycle = (TextView) cycleView.findViewById(R.id.tvCycle);
            tvDes = (TextView) cycleView.findViewById(R.id.tvDes);
            rvTickCount = (RecyclerView) cycleView.findViewById(R.id.rvTickCount);
            tvStatus = (TextView) cycleView.findViewById(R.id.tvStatus);
            tvCycle.setText(getContext().getString(R.string.cycle, String.valueOf(count)));

            // Status 0 uses the text without dates; every other kept status formats and shows the
            // start and end dates.
            if (cycle.getStatus() == 0) {
                tvDes.setText(getContext().getString(R.string.win_punch_challenge_week_des_no_date, String.valueOf(data.getTotalCheckInToCompleteCycle())));
            } else {
                String startDate = DateUtils.formatDate(getContext(), cycle.getStartDate());
                String endDate = DateUtils.formatDate(getContext(), cycle.getEndDate());
                tvDes.setText(getContext().getString(R.string.win_punch_challenge_week_des, startDate, endDate, String.valueOf(data.getTotalCheckInToCompleteCycle())));
            }

            rvTickCount.setLayoutManager(new GridLayoutManager(getContext(), column));
            // The adapter gets the check-ins per cycle, this cycle's check-in count and the points
            // per cycle.
            rvTickCount.setAdapter(new TickCountAdapter(getContext(), data.getTotalCheckInToCompleteCycle(), cycle.getCheckInCount(), data.getPointsPerCycle()));

            // On any row but the last, status 2 shows that cycle number as completed. The last row
            // shows the whole-challenge text only when the data is marked completed and its status
            // is 2. For example, three kept cycles all at status 2 with the challenge not
            // completed show labels on rows 1 and 2 and hide row 3's.
            if (cycles.size() != count && cycle.getStatus() == 2) {
                tvStatus.setVisibility(VISIBLE);
                tvStatus.setText(getContext().getString(R.string.cycle_completed, String.valueOf(count)));
            } else {
                if (data.getIsCompleted() && cycle.getStatus() == 2) {
                    tvStatus.setVisibility(VISIBLE);
                    tvStatus.setText(getContext().getString(R.string.whole_cycle_completed));
                } else {
                    tvStatus.setVisibility(GONE);
                }
            }

            // Incremented after use, so the first row is numbered 1 and the last row has count
            // equal to cycles.size().
            count++;

            llPunchInCycle.addView(cycleView);
        }
    }
}
