/*
 * Finds InboxFragment's TabLayout in the inflated view and assigns it, in the way Butter Knife
 * binding classes do. unbind clears it, and a second call throws IllegalStateException.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.calnevia.international.pure360.R;

public class InboxFragment_ViewBinding implements Unbinder {
    private InboxFragment target;

    public InboxFragment_ViewBinding(InboxFragment target, View source) {
        this.target = target;

        target.tlContainer = Utils.findRequiredViewAsType(source, R.id.tlContainer, "field 'tlContainer'", TabLayout.class);
    }

    @Override
    public void unbind() {
        // A null target means the bindings are already cleared, so the check throws before
        // anything is touched a second time.
        InboxFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.tlContainer = null;
    }
}
