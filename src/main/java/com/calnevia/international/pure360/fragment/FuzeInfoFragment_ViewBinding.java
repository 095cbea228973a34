/*
 * Binds FuzeInfoFragment's layout to its fields and click handler, as ButterKnife's generated
 * binding. The constructor looks up each required view in the inflated source, casts it and stores
 * it on the fragment. It attaches a debouncing click listener to the video image, the three
 * buttons and the back button, and all of them forward to the single onViewClicked(View). unbind()
 * reverses this: it nulls the fragment's view fields and detaches every listener. It may be called
 * only once per binding.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class FuzeInfoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the views; unbind() sets it to null, which is how a second unbind() is
   * detected.
   */
  private FuzeInfoFragment target;

  /**
   * Each view* field keeps the clicked view so unbind() can remove its listener, including the
   * back button, which has no field on the fragment.
   */
  private View viewIvVideo;

  private View viewBtnExploreFuze;

  private View viewBtnInstagram;

  private View viewBtnTryNow;

  private View viewIbBack;

  /**
   * Must run after the layout is inflated, since every lookup is required and a missing id makes
   * ButterKnife's Utils throw with the quoted description in the message.
   */
  public FuzeInfoFragment_ViewBinding(final FuzeInfoFragment target, View source) {
    this.target = target;

    View view;
    target.svNested = Utils.findRequiredViewAsType(source, R.id.svNested, "field 'svNested'", NestedScrollView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivTopImage = Utils.findRequiredViewAsType(source, R.id.ivTopImage, "field 'ivTopImage'", ImageView.class);
    target.tvInfoTitle = Utils.findRequiredViewAsType(source, R.id.tvInfoTitle, "field 'tvInfoTitle'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
    // The video image is both a field and a click source, so it is found once as a plain View,
    // then cast for the field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.ivVideo, "field 'ivVideo' and method 'onViewClicked'");
    target.ivVideo = Utils.castView(view, R.id.ivVideo, "field 'ivVideo'", ImageView.class);
    viewIvVideo = view;
    // The debouncing listener suppresses rapid repeated clicks, and it passes the clicked view on
    // so the fragment's one handler receives which control fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.classHeader = Utils.findRequiredViewAsType(source, R.id.classHeader, "field 'classHeader'", TextView.class);
    target.rvClasses = Utils.findRequiredViewAsType(source, R.id.rvClasses, "field 'rvClasses'", RecyclerView.class);
    target.ivImage2 = Utils.findRequiredViewAsType(source, R.id.ivImage2, "field 'ivImage2'", ImageView.class);
    target.tvDes2 = Utils.findRequiredViewAsType(source, R.id.tvDes2, "field 'tvDes2'", TextView.class);
    target.rvTeachers = Utils.findRequiredViewAsType(source, R.id.rvTeachers, "field 'rvTeachers'", RecyclerView.class);
    target.ivImage3 = Utils.findRequiredViewAsType(source, R.id.ivImage3, "field 'ivImage3'", ImageView.class);
    target.tvIgDes = Utils.findRequiredViewAsType(source, R.id.tvIgDes, "field 'tvIgDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnExploreFuze, "field 'btnExploreFuze' and method 'onViewClicked'");
    target.btnExploreFuze = Utils.castView(view, R.id.btnExploreFuze, "field 'btnExploreFuze'", Button.class);
    viewBtnExploreFuze = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnInstagram, "field 'btnInstagram' and method 'onViewClicked'");
    target.btnInstagram = Utils.castView(view, R.id.btnInstagram, "field 'btnInstagram'", Button.class);
    viewBtnInstagram = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTryNow, "field 'btnTryNow' and method 'onViewClicked'");
    target.btnTryNow = Utils.castView(view, R.id.btnTryNow, "field 'btnTryNow'", Button.class);
    viewBtnTryNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The button row is only stored as a field and gets no listener.
    target.llButton = Utils.findRequiredViewAsType(source, R.id.llButton, "field 'llButton'", LinearLayout.class);
    // The back button is bound for its click only, so nothing is stored on the fragment for it.
    view = Utils.findRequiredView(source, R.id.ibBack, "method 'onViewClicked'");
    viewIbBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FuzeInfoFragment target = this.target;
    // A second unbind() fails here, before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view references lets the old view hierarchy be collected once the
    // fragment no longer shows it.
    target.svNested = null;
    target.tvTitle = null;
    target.ivTopImage = null;
    target.tvInfoTitle = null;
    target.tvDes = null;
    target.ivVideo = null;
    target.classHeader = null;
    target.rvClasses = null;
    target.ivImage2 = null;
    target.tvDes2 = null;
    target.rvTeachers = null;
    target.ivImage3 = null;
    target.tvIgDes = null;
    target.btnExploreFuze = null;
    target.btnInstagram = null;
    target.btnTryNow = null;
    target.llButton = null;

    // The anonymous listeners capture the fragment, so detaching them removes the views'
    // references back to it.
    viewIvVideo.setOnClickListener(null);
    viewIvVideo = null;
    viewBtnExploreFuze.setOnClickListener(null);
    viewBtnExploreFuze = null;
    viewBtnInstagram.setOnClickListener(null);
    viewBtnInstagram = null;
    viewBtnTryNow.setOnClickListener(null);
    viewBtnTryNow = null;
    viewIbBack.setOnClickListener(null);
    viewIbBack = null;
  }
}
