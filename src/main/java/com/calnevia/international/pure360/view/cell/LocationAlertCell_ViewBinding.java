/*
 * Assigns LocationAlertCell's two view fields from the given root and nulls them on unbind. The
 * target is cleared first, so a repeated unbind throws instead of running the cleanup twice.
 */
package com.calnevia.international.pure360.view.cell;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class LocationAlertCell_ViewBinding implements Unbinder {
    private LocationAlertCell target;

    public LocationAlertCell_ViewBinding(LocationAlertCell target, View source) {
        this.target = target;

        // Throws if either id is missing or the view found is not the expected type, and the
        // message names the quoted field.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rlContainer, "field 'rlContainer'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        LocationAlertCell target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.rlContainer = null;
    }
}
