/*
 * Connects a MemberSettingDialogFragment to its inflated view. It looks up required child views by
 * id, stores them in the fragment's fields, and sends clicks on the city, language and OK views to
 * the fragment's single onViewClicked method. The views that get listeners are also kept here so
 * that unbind can detach them. unbind clears everything and may run only once.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.view.PopUpOptionListView;
import com.calnevia.international.pure360.view.PopUpSettingView;

public class MemberSettingDialogFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. It doubles as the "still bound" flag that unbind checks.
   */
  private MemberSettingDialogFragment target;

  /**
   * Kept only so unbind can remove this view's click listener. vLanguageView and btnOkView serve
   * the same purpose.
   */
  private View vCityView;

  private View vLanguageView;

  private View btnOkView;

  public MemberSettingDialogFragment_ViewBinding(final MemberSettingDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id. The description string becomes
    // part of that error message.
    view = Utils.findRequiredView(source, R.id.vCity, "field 'vCity' and method 'onViewClicked'");
    target.vCity = Utils.castView(view, R.id.vCity, "field 'vCity'", PopUpSettingView.class);
    vCityView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vLanguage, "field 'vLanguage' and method 'onViewClicked'");
    target.vLanguage = Utils.castView(view, R.id.vLanguage, "field 'vLanguage'", PopUpSettingView.class);
    vLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.optionView = Utils.findRequiredViewAsType(source, R.id.optionView, "field 'optionView'", PopUpOptionListView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    // btnOk has a click handler but no fragment field. Only the view reference for unbinding is
    // kept.
    view = Utils.findRequiredView(source, R.id.btnOk, "method 'onViewClicked'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MemberSettingDialogFragment target = this.target;
    // A second unbind call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vCity = null;
    target.vLanguage = null;
    target.optionView = null;
    target.llContent = null;
    target.llContainer = null;

    // Removing the listeners drops the anonymous classes, which still reference the fragment.
    vCityView.setOnClickListener(null);
    vCityView = null;
    vLanguageView.setOnClickListener(null);
    vLanguageView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
