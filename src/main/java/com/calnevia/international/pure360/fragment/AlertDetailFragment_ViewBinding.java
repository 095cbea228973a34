/*
 * Connects AlertDetailFragment to its inflated layout. The constructor finds each required view by
 * id, casts it to the field's type, stores it in the fragment, and hooks the redirect and back
 * buttons to onViewClicked. unbind reverses this: it nulls the fragment's view fields and detaches
 * both listeners, and it may be called only once.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class AlertDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is detected.
   */
  private AlertDetailFragment target;

  private View viewBtnRedirectWeb;

  /**
   * The back button has no field in the fragment, so this reference is the only handle unbind has
   * to detach its listener.
   */
  private View viewIbBack;

  public AlertDetailFragment_ViewBinding(final AlertDetailFragment target, View source) {
    this.target = target;

    View view;
    target.llAlert = Utils.findRequiredViewAsType(source, R.id.llAlert, "field 'llAlert'", LinearLayout.class);
    target.tvAlertTitle = Utils.findRequiredViewAsType(source, R.id.tvAlertTitle, "field 'tvAlertTitle'", TextView.class);
    target.tvAlertContent = Utils.findRequiredViewAsType(source, R.id.tvAlertContent, "field 'tvAlertContent'", WebView.class);
    // The view is looked up once and used both for the field and for the click hook; the required
    // lookup throws if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.btnRedirectWeb, "field 'btnRedirectWeb' and method 'onViewClicked'");
    target.btnRedirectWeb = Utils.castView(view, R.id.btnRedirectWeb, "field 'btnRedirectWeb'", Button.class);
    viewBtnRedirectWeb = view;
    // The debouncing listener drops a click that comes in while an earlier one is still pending,
    // so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvLocationAlerts = Utils.findRequiredViewAsType(source, R.id.rvLocationAlerts, "field 'rvLocationAlerts'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibBack, "method 'onViewClicked'");
    viewIbBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AlertDetailFragment target = this.target;
    // The target is checked and cleared before anything else, so a repeated call throws without
    // touching the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAlert = null;
    target.tvAlertTitle = null;
    target.tvAlertContent = null;
    target.btnRedirectWeb = null;
    target.rvLocationAlerts = null;
    target.tvTitle = null;

    viewBtnRedirectWeb.setOnClickListener(null);
    viewBtnRedirectWeb = null;
    viewIbBack.setOnClickListener(null);
    viewIbBack = null;
  }
}
