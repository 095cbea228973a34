/*
 * A single day entry of a punch-in challenge. The constructor inflates the layout into the cell
 * and binds a vertical day label, a count label and a tick image. The getters hand these views to
 * the caller, which sets their content and visibility.
 */
package com.calnevia.international.pure360.view.cell;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.view.VerticalTextView;

public class PunchInChallengeCell extends LinearLayout {
    @BindView(R.id.tvDay)
    VerticalTextView tvDay;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.ivTick)
    ImageView ivTick;

    public PunchInChallengeCell(Context context) {
        super(context);
        initView(context);
    }

    /**
     * The layout must be inflated before ButterKnife.bind, because binding looks up the three ids
     * in the inflated children.
     */
    private void initView(Context context) {
        inflate(context, R.layout.holder_punch_in_challenge_item, this);

        ButterKnife.bind(this);
    }

    public ImageView getIvTick() {
        return ivTick;
    }

    public TextView getTvCount() {
        return tvCount;
    }

    public VerticalTextView getTvDay() {
        return tvDay;
    }
}
