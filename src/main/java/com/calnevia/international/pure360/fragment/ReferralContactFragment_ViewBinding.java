/*
 * Binds ReferralContactFragment's annotated view fields to views in its inflated layout, and
 * routes clicks on btnNext and ibBack to onViewClicked. unbind undoes the same steps, so it can be
 * called only once per binding.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.lujun.androidtagview.TagContainerLayout;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.view.LetterIndexView;

import se.emilsjolander.stickylistheaders.ExpandableStickyListHeadersListView;

public class ReferralContactFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the fragment's fields. Set to null on the first unbind.
   */
  private ReferralContactFragment target;

  /**
   * The two click views are kept so unbind can detach their listeners.
   */
  private View viewBtnNext;

  private View viewIbBack;

  public ReferralContactFragment_ViewBinding(final ReferralContactFragment target, View source) {
    this.target = target;

    View view;
    target.rvContact = Utils.findRequiredViewAsType(source, R.id.rvContact, "field 'rvContact'", ExpandableStickyListHeadersListView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tagContainer = Utils.findRequiredViewAsType(source, R.id.tagContainer, "field 'tagContainer'", TagContainerLayout.class);
    target.letterIndex = Utils.findRequiredViewAsType(source, R.id.letterIndex, "field 'letterIndex'", LetterIndexView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    // btnNext is both a field and a click source, so it is found once and then cast to Button.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    // DebouncingOnClickListener folds rapid repeat taps into one doClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvReferralLimit = Utils.findRequiredViewAsType(source, R.id.tvReferralLimit, "field 'tvReferralLimit'", TextView.class);
    // ibBack has no field. It is looked up only to attach the shared click handler.
    view = Utils.findRequiredView(source, R.id.ibBack, "method 'onViewClicked'");
    viewIbBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReferralContactFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContact = null;
    target.tvTitle = null;
    target.tagContainer = null;
    target.letterIndex = null;
    target.etSearch = null;
    target.btnNext = null;
    target.tvReferralLimit = null;

    // Listeners are removed so the views no longer reference the fragment.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewIbBack.setOnClickListener(null);
    viewIbBack = null;
  }
}
