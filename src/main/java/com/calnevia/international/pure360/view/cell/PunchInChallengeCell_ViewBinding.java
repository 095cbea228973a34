/*
 * Fills the three view fields of a PunchInChallengeCell from its inflated layout and nulls them in
 * unbind(). The day label must be a VerticalTextView in the layout, because the lookup checks that
 * exact type. unbind() succeeds only once.
 */
package com.calnevia.international.pure360.view.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.view.VerticalTextView;

public class PunchInChallengeCell_ViewBinding implements Unbinder {
  private PunchInChallengeCell target;

  public PunchInChallengeCell_ViewBinding(PunchInChallengeCell target, View source) {
    this.target = target;

    // Fails at construction if the tvDay id resolves to a view that is not a VerticalTextView.
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", VerticalTextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.ivTick = Utils.findRequiredViewAsType(source, R.id.ivTick, "field 'ivTick'", ImageView.class);
  }

  @Override
  public void unbind() {
    PunchInChallengeCell target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line target is null, so a second unbind() call throws before touching any field.
    this.target = null;

    target.tvDay = null;
    target.tvCount = null;
    target.ivTick = null;
  }
}
