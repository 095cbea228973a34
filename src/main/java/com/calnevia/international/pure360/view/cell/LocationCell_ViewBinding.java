/*
 * Resolves LocationCell's six view fields from a root view, including the ShadowLayout container,
 * and clears all six on unbind. The lookups run in a different order from the cell's fields, but
 * each assignment is independent. A binding can be unbound once; a second call finds target null
 * and throws.
 */
package com.calnevia.international.pure360.view.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lihang.ShadowLayout;
import com.calnevia.international.pure360.R;

public class LocationCell_ViewBinding implements Unbinder {
    private LocationCell target;

    public LocationCell_ViewBinding(LocationCell target, View source) {
        this.target = target;

        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        // The view found for llContainer must really be a ShadowLayout, or the typed lookup
        // throws.
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", ShadowLayout.class);
        target.ivFav = Utils.findRequiredViewAsType(source, R.id.ivFav, "field 'ivFav'", ImageView.class);
        target.ivNotice = Utils.findRequiredViewAsType(source, R.id.ivNotice, "field 'ivNotice'", ImageView.class);
        target.ivPhone = Utils.findRequiredViewAsType(source, R.id.ivPhone, "field 'ivPhone'", ImageView.class);
    }

    @Override
    public void unbind() {
        LocationCell target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImage = null;
        target.tvName = null;
        target.llContainer = null;
        target.ivFav = null;
        target.ivNotice = null;
        target.ivPhone = null;
    }
}
