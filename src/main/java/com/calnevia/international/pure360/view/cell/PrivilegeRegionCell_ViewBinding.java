/*
 * Fills the image and content fields of a PrivilegeRegionCell from its inflated layout and nulls
 * them again in unbind(). Both ids must be present with matching widget types or construction
 * throws, and a second unbind() call throws.
 */
package com.calnevia.international.pure360.view.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class PrivilegeRegionCell_ViewBinding implements Unbinder {
  private PrivilegeRegionCell target;

  public PrivilegeRegionCell_ViewBinding(PrivilegeRegionCell target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    PrivilegeRegionCell target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields are cleared makes any later unbind() call fail at the check
    // above.
    this.target = null;

    target.ivImage = null;
    target.tvContent = null;
  }
}
