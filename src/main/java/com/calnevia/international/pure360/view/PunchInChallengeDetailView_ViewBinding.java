/*
 * Fills the three bound view fields of PunchInChallengeDetailView by id and type from the source
 * view, and clears them in unbind. A missing id or a wrong view type makes binding fail at once.
 */
package com.calnevia.international.pure360.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class PunchInChallengeDetailView_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private PunchInChallengeDetailView target;

    public PunchInChallengeDetailView_ViewBinding(PunchInChallengeDetailView target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.llPunchInCycle = Utils.findRequiredViewAsType(source, R.id.llPunchInCycle, "field 'llPunchInCycle'", LinearLayout.class);
        target.btnPunchInCheckPoints = Utils.findRequiredViewAsType(source, R.id.btnPunchInCheckPoints, "field 'btnPunchInCheckPoints'", Button.class);
    }

    @Override
    public void unbind() {
        PunchInChallengeDetailView target = this.target;
        // A second unbind throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.llPunchInCycle = null;
        target.btnPunchInCheckPoints = null;
    }
}
