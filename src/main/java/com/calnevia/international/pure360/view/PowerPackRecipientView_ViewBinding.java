/*
 * Fills the four bound view fields of PowerPackRecipientView from the source view, checking each
 * id and view type, and clears them in unbind. A missing id or a wrong view type in the layout
 * makes binding fail at once.
 */
package com.calnevia.international.pure360.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class PowerPackRecipientView_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private PowerPackRecipientView target;

    public PowerPackRecipientView_ViewBinding(PowerPackRecipientView target, View source) {
        this.target = target;

        target.tvRecipientName = Utils.findRequiredViewAsType(source, R.id.tvRecipientName, "field 'tvRecipientName'", TextView.class);
        target.ivRemove = Utils.findRequiredViewAsType(source, R.id.ivRemove, "field 'ivRemove'", ImageView.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
        target.tvExtraOptions = Utils.findRequiredViewAsType(source, R.id.tvExtraOptions, "field 'tvExtraOptions'", TextView.class);
    }

    @Override
    public void unbind() {
        PowerPackRecipientView target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRecipientName = null;
        target.ivRemove = null;
        target.tvEmail = null;
        target.tvExtraOptions = null;
    }
}
