/*
 * Fills the four bound view fields of PunchInChallengeView from the source view by id and type,
 * and clears them in unbind. The order of the lookups has no effect; any missing id or wrong type
 * makes binding fail.
 */
package com.calnevia.international.pure360.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class PunchInChallengeView_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; null marks cleared bindings.
     */
    private PunchInChallengeView target;

    public PunchInChallengeView_ViewBinding(PunchInChallengeView target, View source) {
        this.target = target;

        target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tvDetails, "field 'tvDetails'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.llPunchInCycle = Utils.findRequiredViewAsType(source, R.id.llPunchInCycle, "field 'llPunchInCycle'", LinearLayout.class);
        target.tvIsEligible = Utils.findRequiredViewAsType(source, R.id.tvIsEligible, "field 'tvIsEligible'", TextView.class);
    }

    @Override
    public void unbind() {
        PunchInChallengeView target = this.target;
        // Guards a repeated unbind, which throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDetails = null;
        target.tvTitle = null;
        target.llPunchInCycle = null;
        target.tvIsEligible = null;
    }
}
