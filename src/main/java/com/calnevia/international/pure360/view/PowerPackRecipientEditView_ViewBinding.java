/*
 * Fills the bound view fields of PowerPackRecipientEditView by finding each id under the source
 * view and casting it to the field's type, and clears those fields again in unbind.
 * findRequiredViewAsType fails if an id is missing from the layout or has another view type, so
 * the layout and the fields must match. unbind may run once; a second call throws.
 */
package com.calnevia.international.pure360.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class PowerPackRecipientEditView_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private PowerPackRecipientEditView target;

    public PowerPackRecipientEditView_ViewBinding(PowerPackRecipientEditView target, View source) {
        this.target = target;

        target.tvRecipientIndex = Utils.findRequiredViewAsType(source, R.id.tvRecipientIndex, "field 'tvRecipientIndex'", TextView.class);
        target.tvOpenAddressBook = Utils.findRequiredViewAsType(source, R.id.tvOpenAddressBook, "field 'tvOpenAddressBook'", TextView.class);
        target.ivRemove = Utils.findRequiredViewAsType(source, R.id.ivRemove, "field 'ivRemove'", ImageView.class);
        target.etFirstName = Utils.findRequiredViewAsType(source, R.id.etFirstName, "field 'etFirstName'", EditText.class);
        target.etLastName = Utils.findRequiredViewAsType(source, R.id.etLastName, "field 'etLastName'", EditText.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
        target.llExtraOptions = Utils.findRequiredViewAsType(source, R.id.llExtraOptions, "field 'llExtraOptions'", LinearLayout.class);
        target.tvExtraOptionTitle = Utils.findRequiredViewAsType(source, R.id.tvExtraOptionTitle, "field 'tvExtraOptionTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        PowerPackRecipientEditView target = this.target;
        // Guards against a second unbind, which would otherwise null the fields of a view already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled so that any later call hits the guard above.
        this.target = null;

        target.tvRecipientIndex = null;
        target.tvOpenAddressBook = null;
        target.ivRemove = null;
        target.etFirstName = null;
        target.etLastName = null;
        target.etEmail = null;
        target.llExtraOptions = null;
        target.tvExtraOptionTitle = null;
    }
}
