/*
 * A result badge for one week of the punch-in challenge, inflated and bound in its constructor.
 * setTvWeekNo is the only method that changes it: it turns a week number into an ordinal string
 * resource.
 */
package com.calnevia.international.pure360.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnevia.international.pure360.R;

public class PunchInChallengeWeekResultView extends LinearLayout {
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.ivSuccess)
    ImageView ivSuccess;
    @BindView(R.id.tvWeekNo)
    TextView tvWeekNo;

    public PunchInChallengeWeekResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.holder_punch_in_challenge_week_result, this);
        ButterKnife.bind(this);
    }

    public void setTvWeekNo(int weekNo) {
        // Only weeks 1 to 6 are mapped; any other number leaves the label showing its current
        // text.
        switch (weekNo) {
            case 1:
                tvWeekNo.setText(R.string.first);
                break;
            case 2:
                tvWeekNo.setText(R.string.second);
                break;
            case 3:
                tvWeekNo.setText(R.string.third);
                break;
            case 4:
                tvWeekNo.setText(R.string.fourth);
                break;
            case 5:
                tvWeekNo.setText(R.string.fifth);
                break;
            case 6:
                tvWeekNo.setText(R.string.sixth);
                break;
        }
    }
}
