/*
 * Connects the message dialog fragment to its layout. Each view is found by id and stored on a
 * fragment field, and five clickable views send clicks to one onViewClicked. Back, previous, next
 * and OK are both fields and click targets. The trash button is only a click target. unbind nulls
 * every field and listener, and a second call throws.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class NotificationMsgDialogFragment_ViewBinding implements Unbinder {
  private NotificationMsgDialogFragment target;

  /**
   * Each of these five fields keeps a clicked view only so that unbind can remove its listener
   * later.
   */
  private View ivBackView;

  private View ivPreviousView;

  private View ivNextView;

  private View btnOkView;

  private View btnTrashView;

  public NotificationMsgDialogFragment_ViewBinding(final NotificationMsgDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click handler. castView then checks the type
    // of that same view, and it throws if the type is not ImageView.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // All five listeners call the same onViewClicked, so the fragment has to branch on the id of
    // the clicked view. Debouncing drops a second tap that lands before the listener re-enables
    // itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPrevious, "field 'ivPrevious' and method 'onViewClicked'");
    target.ivPrevious = Utils.castView(view, R.id.ivPrevious, "field 'ivPrevious'", ImageView.class);
    ivPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivNext, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = Utils.castView(view, R.id.ivNext, "field 'ivNext'", ImageView.class);
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    // This id is bound as a WebView, so the fragment fills it by loading content into it rather
    // than by setting text.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPureId = Utils.findRequiredViewAsType(source, R.id.tvPureId, "field 'tvPureId'", TextView.class);
    target.tvUnreadCount = Utils.findRequiredViewAsType(source, R.id.tvUnreadCount, "field 'tvUnreadCount'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    // The trash button gets a listener but no fragment field. btnTrashView is the only reference
    // that unbind can use to detach it.
    view = Utils.findRequiredView(source, R.id.btnTrash, "method 'onViewClicked'");
    btnTrashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NotificationMsgDialogFragment target = this.target;
    // If target is already null, bindings were cleared by an earlier call and this one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivPrevious = null;
    target.ivNext = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;
    target.btnOk = null;
    target.tvPureId = null;
    target.tvUnreadCount = null;
    target.container = null;

    // Clearing the listeners releases the anonymous classes that capture the fragment, so the
    // views stop holding it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivPreviousView.setOnClickListener(null);
    ivPreviousView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    btnTrashView.setOnClickListener(null);
    btnTrashView = null;
  }
}
