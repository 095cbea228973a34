/*
 * Assigns tlContainer and vpContent from the inflated locations view to the fragment. unbind
 * clears them, and a second call throws IllegalStateException.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.TableLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class LocationsFragment_ViewBinding implements Unbinder {
    private LocationsFragment target;

    public LocationsFragment_ViewBinding(LocationsFragment target, View source) {
        this.target = target;

        target.tlContainer = Utils.findRequiredViewAsType(source, R.id.tlContainer, "field 'tlContainer'", TableLayout.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vpContent, "field 'vpContent'", ViewPager.class);
    }

    @Override
    public void unbind() {
        LocationsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling target first is what makes a repeated unbind call fail the check above.
        this.target = null;

        target.tlContainer = null;
        target.vpContent = null;
    }
}
