/*
 * Fills the three bound view fields of PunchInChallengeWeekResultView by id and type from the
 * source view, and clears them in unbind. A missing id or a wrong view type makes binding fail at
 * once.
 */
package com.calnevia.international.pure360.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class PunchInChallengeWeekResultView_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private PunchInChallengeWeekResultView target;

    public PunchInChallengeWeekResultView_ViewBinding(PunchInChallengeWeekResultView target, View source) {
        this.target = target;

        target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
        target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.ivSuccess, "field 'ivSuccess'", ImageView.class);
        target.tvWeekNo = Utils.findRequiredViewAsType(source, R.id.tvWeekNo, "field 'tvWeekNo'", TextView.class);
    }

    @Override
    public void unbind() {
        PunchInChallengeWeekResultView target = this.target;
        // A second unbind throws rather than running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llContent = null;
        target.ivSuccess = null;
        target.tvWeekNo = null;
    }
}
