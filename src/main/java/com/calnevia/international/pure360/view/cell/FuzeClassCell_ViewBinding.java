/*
 * Fills FuzeClassCell's view fields from a root view and clears them again on unbind. Construction
 * resolves each id once. Unbind may run only once: a second call throws IllegalStateException
 * because the target has already been set to null.
 */
package com.calnevia.international.pure360.view.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class FuzeClassCell_ViewBinding implements Unbinder {

    private FuzeClassCell target;

    public FuzeClassCell_ViewBinding(FuzeClassCell target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the quoted field if the id is absent or the view
        // found is of a different type.
        target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", LinearLayout.class);
        target.ivClassBanner = Utils.findRequiredViewAsType(source, R.id.ivClassBanner, "field 'ivClassBanner'", ImageView.class);
        target.tvFuzeClass = Utils.findRequiredViewAsType(source, R.id.tvFuzeClass, "field 'tvFuzeClass'", TextView.class);
    }

    @Override
    public void unbind() {
        FuzeClassCell target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view = null;
        target.ivClassBanner = null;
        target.tvFuzeClass = null;
    }
}
