/*
 * Connects TeacherFragment to its layout: each annotated field is looked up by id and cast to its
 * declared type. Butterknife's required lookups throw an IllegalStateException naming the field if
 * a view is missing or of the wrong type. The location, gender, search, filter and cancel views
 * forward their clicks to onViewClicked through DebouncingOnClickListener, which ignores a second
 * click that arrives before the first is handled. unbind clears the fragment's fields and those
 * listeners.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.calnevia.international.pure360.R;

public class TeacherFragment_ViewBinding implements Unbinder {
  private TeacherFragment target;

  /**
   * References to the five clickable views are kept so that unbind can detach their listeners
   * after the fragment's fields are cleared.
   */
  private View etChooseLocationView;

  private View etGenderView;

  private View searchClickView;

  private View ivFilterIconView;

  private View btnCancelView;

  public TeacherFragment_ViewBinding(final TeacherFragment target, View source) {
    this.target = target;

    View view;
    target.tlContainer = Utils.findRequiredViewAsType(source, R.id.tlContainer, "field 'tlContainer'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.etChooseLocation, "field 'etChooseLocation' and method 'onViewClicked'");
    target.etChooseLocation = Utils.castView(view, R.id.etChooseLocation, "field 'etChooseLocation'", TextView.class);
    etChooseLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.etGender, "field 'etGender' and method 'onViewClicked'");
    target.etGender = Utils.castView(view, R.id.etGender, "field 'etGender'", TextView.class);
    etGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.searchFragmentContainer = Utils.findRequiredViewAsType(source, R.id.searchFragmentContainer, "field 'searchFragmentContainer'", FrameLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vpContent, "field 'vpContent'", ViewPager.class);
    target.svSearch = Utils.findRequiredViewAsType(source, R.id.svSearch, "field 'svSearch'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.searchClick, "field 'searchClick' and method 'onViewClicked'");
    target.searchClick = Utils.castView(view, R.id.searchClick, "field 'searchClick'", TextView.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFilterIcon, "field 'ivFilterIcon' and method 'onViewClicked'");
    target.ivFilterIcon = Utils.castView(view, R.id.ivFilterIcon, "field 'ivFilterIcon'", ImageView.class);
    ivFilterIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", ImageButton.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TeacherFragment target = this.target;
    // A second unbind call throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlContainer = null;
    target.etChooseLocation = null;
    target.etGender = null;
    target.searchFragmentContainer = null;
    target.vpContent = null;
    target.svSearch = null;
    target.searchClick = null;
    target.ivFilterIcon = null;
    target.btnCancel = null;

    // Removing the listeners drops each listener's reference to the fragment, so the views no
    // longer call onViewClicked.
    etChooseLocationView.setOnClickListener(null);
    etChooseLocationView = null;
    etGenderView.setOnClickListener(null);
    etGenderView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    ivFilterIconView.setOnClickListener(null);
    ivFilterIconView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
