/*
 * Binds AdvertisementTemplateFragment's four view fields and its back button for ButterKnife. The
 * constructor looks each view up by id in source and wires ibBack to target.onViewClicked. unbind
 * clears the fields, removes the back button's listener and drops the stored view, and it can run
 * only once.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class AdvertisementTemplateFragment_ViewBinding implements Unbinder {
  private AdvertisementTemplateFragment target;

  /**
   * Kept only so that unbind can remove the listener set on the back button.
   */
  private View ibBackView;

  public AdvertisementTemplateFragment_ViewBinding(final AdvertisementTemplateFragment target,
      View source) {
    this.target = target;

    View view;
    target.ivTopImage = Utils.findRequiredViewAsType(source, R.id.ivTopImage, "field 'ivTopImage'", ImageView.class);
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wvContent, "field 'wvContent'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.btnRedirect = Utils.findRequiredViewAsType(source, R.id.btnRedirect, "field 'btnRedirect'", Button.class);
    // ibBack has no field, so the error message names the method it triggers instead.
    view = Utils.findRequiredView(source, R.id.ibBack, "method 'onViewClicked'");
    ibBackView = view;
    // DebouncingOnClickListener drops a click that comes before the previous one has been handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AdvertisementTemplateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopImage = null;
    target.wvContent = null;
    target.tvTitle = null;
    target.btnRedirect = null;

    // Removing the listener stops the back button from holding a reference to target through the
    // anonymous listener.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
