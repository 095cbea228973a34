/*
 * Binds the fragment's views by resource id and routes four of them to onViewClicked, then undoes
 * both on unbind. The constructor assigns each required view to its fragment field, with the Utils
 * lookups failing when a view is absent or of the wrong type. It also installs debouncing
 * listeners that forward clicks, and it keeps each clickable view so that unbind can detach its
 * listener. unbind clears fields and listeners and refuses a second call.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class PowerPackCheckOutFragment_ViewBinding implements Unbinder {
  /**
   * A null value marks bindings as already cleared.
   */
  private PowerPackCheckOutFragment target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View btnNextView;
  private View etSendGiftDateView;
  private View ibBackView;
  private View tvAddRecipientsView;

  public PowerPackCheckOutFragment_ViewBinding(final PowerPackCheckOutFragment fragment, View source) {
    target = fragment;

    fragment.tvEGiftTitle = Utils.findRequiredViewAsType(source, R.id.tvEGiftTitle, "field 'tvEGiftTitle'", TextView.class);
    fragment.tvEGiftDes = Utils.findRequiredViewAsType(source, R.id.tvEGiftDes, "field 'tvEGiftDes'", TextView.class);
    fragment.tvRecipientDes = Utils.findRequiredViewAsType(source, R.id.tvRecipientDes, "field 'tvRecipientDes'", TextView.class);
    // Reused for each clickable view before its listener is attached.
    View view;
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
    fragment.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    btnNextView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onViewClicked(clickedView);
      }
    });
    fragment.llRecipients = Utils.findRequiredViewAsType(source, R.id.llRecipients, "field 'llRecipients'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.etSendGiftDate, "field 'etSendGiftDate' and method 'onViewClicked'");
    fragment.etSendGiftDate = Utils.castView(view, R.id.etSendGiftDate, "field 'etSendGiftDate'", EditText.class);
    etSendGiftDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onViewClicked(clickedView);
      }
    });
    fragment.svContainer = Utils.findRequiredViewAsType(source, R.id.svContainer, "field 'svContainer'", NestedScrollView.class);
    fragment.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The back button and add-recipients text have no fragment field and only receive a click
    // listener.
    view = Utils.findRequiredView(source, R.id.ibBack, "method 'onViewClicked'");
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddRecipients, "method 'onViewClicked'");
    tvAddRecipientsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Nulls target first so a repeated call throws, then clears the fragment's view fields and
   * detaches all four listeners.
   */
  @Override
  public void unbind() {
    PowerPackCheckOutFragment fragment = target;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    fragment.tvEGiftTitle = null;
    fragment.tvEGiftDes = null;
    fragment.tvRecipientDes = null;
    fragment.btnNext = null;
    fragment.llRecipients = null;
    fragment.etSendGiftDate = null;
    fragment.svContainer = null;
    fragment.tvTitle = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
    etSendGiftDateView.setOnClickListener(null);
    etSendGiftDateView = null;
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    tvAddRecipientsView.setOnClickListener(null);
    tvAddRecipientsView = null;
  }
}
