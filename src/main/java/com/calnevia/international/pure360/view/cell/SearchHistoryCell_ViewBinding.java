/*
 * Looks up tvName and llContainer in a SearchHistoryCell's view tree and stores them in its
 * fields. unbind nulls both fields and the target. A missing id, or a view of another class, makes
 * the constructor throw IllegalStateException.
 */
package com.calnevia.international.pure360.view.cell;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class SearchHistoryCell_ViewBinding implements Unbinder {
  private SearchHistoryCell target;

  public SearchHistoryCell_ViewBinding(SearchHistoryCell target, View view) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(view, R.id.tvName, "field 'tvName'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(view, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchHistoryCell target = this.target;
    // Throws on a second unbind because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.llContainer = null;
  }
}
