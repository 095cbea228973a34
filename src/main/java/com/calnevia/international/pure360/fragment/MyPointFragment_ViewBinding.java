/*
 * Connects MyPointFragment to its layout: the constructor looks up each required view by id in
 * source, stores it in the fragment's fields, and attaches click listeners to four views that all
 * forward to the fragment's onViewClicked(View). unbind() reverses this by nulling the fragment's
 * view fields and detaching those listeners. The constructor must run before unbind(), and
 * unbind() can succeed only once, since the first call clears target and later calls throw.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class MyPointFragment_ViewBinding implements Unbinder {
    /**
     * Reference used by unbind(); a null value means the bindings were already cleared.
     */
    private MyPointFragment target;

    /**
     * Views that carry click listeners are kept here so unbind() can detach them; tvTerms and
     * tvFaq have no field on the fragment, so these are the only references to them.
     */
    private View btnPointView;
    private View llMyVochersView;
    private View tvTermsView;
    private View tvFaqView;

    public MyPointFragment_ViewBinding(final MyPointFragment target, View source) {
        this.target = target;

        target.blurView = Utils.findRequiredViewAsType(source, R.id.blurView, "field 'blurView'", RelativeLayout.class);
        target.ivTopImage = Utils.findRequiredViewAsType(source, R.id.ivTopImage, "field 'ivTopImage'", ImageView.class);
        target.tvCurrentPoint = Utils.findRequiredViewAsType(source, R.id.tvCurrentPoint, "field 'tvCurrentPoint'", TextView.class);
        target.pointBar = Utils.findRequiredViewAsType(source, R.id.pointBar, "field 'pointBar'", ProgressBar.class);
        target.tvPointForGift = Utils.findRequiredViewAsType(source, R.id.tvPointForGift, "field 'tvPointForGift'", TextView.class);
        target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tvGiftName, "field 'tvGiftName'", TextView.class);

        // btnPoint needs both a field and a click handler, so it is found once and then cast,
        // rather than looked up twice; the description names both uses for the error raised when
        // the id is absent.
        View view = Utils.findRequiredView(source, R.id.btnPoint, "field 'btnPoint' and method 'onViewClicked'");
        target.btnPoint = Utils.castView(view, R.id.btnPoint, "field 'btnPoint'", TextView.class);
        btnPointView = view;
        // Every handler passes the clicked View along, so the single onViewClicked method can
        // branch on its id; the debouncing listener drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvWarning = Utils.findRequiredViewAsType(source, R.id.tvWarning, "field 'tvWarning'", TextView.class);
        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
        target.tvHeader2 = Utils.findRequiredViewAsType(source, R.id.tvHeader2, "field 'tvHeader2'", TextView.class);
        target.rvRewardsList = Utils.findRequiredViewAsType(source, R.id.rvRewardsList, "field 'rvRewardsList'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
        target.tvBtnText = Utils.findRequiredViewAsType(source, R.id.tvBtnText, "field 'tvBtnText'", TextView.class);
        target.ivBtnIcon = Utils.findRequiredViewAsType(source, R.id.ivBtnIcon, "field 'ivBtnIcon'", ImageView.class);

        // Same pattern as btnPoint: one lookup serves both the llMyVochers field and its click
        // handler.
        View view1 = Utils.findRequiredView(source, R.id.llMyVochers, "field 'llMyVochers' and method 'onViewClicked'");
        target.llMyVochers = Utils.castView(view1, R.id.llMyVochers, "field 'llMyVochers'", LinearLayout.class);
        llMyVochersView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // tvTerms is only a click source, so the view is required but never cast or stored on the
        // fragment.
        View view2 = Utils.findRequiredView(source, R.id.tvTerms, "method 'onViewClicked'");
        tvTermsView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // tvFaq follows the same click-only pattern as tvTerms.
        View view3 = Utils.findRequiredView(source, R.id.tvFaq, "method 'onViewClicked'");
        tvFaqView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MyPointFragment target = this.target;
        // Guards against a second unbind() call, which would otherwise try to detach listeners
        // through views already set to null here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before any other work so that any later call hits the guard above.
        this.target = null;

        target.blurView = null;
        target.ivTopImage = null;
        target.tvCurrentPoint = null;
        target.pointBar = null;
        target.tvPointForGift = null;
        target.tvGiftName = null;
        target.btnPoint = null;
        target.tvWarning = null;
        target.tvHeader = null;
        target.llContainer = null;
        target.tvHeader2 = null;
        target.rvRewardsList = null;
        target.tvTitle = null;
        target.tvSubTitle = null;
        target.tvBtnText = null;
        target.ivBtnIcon = null;
        target.llMyVochers = null;

        // Each anonymous listener captures target, so it must be removed from the view; otherwise
        // the views would keep the fragment reachable after unbinding.
        btnPointView.setOnClickListener(null);
        btnPointView = null;
        llMyVochersView.setOnClickListener(null);
        llMyVochersView = null;
        tvTermsView.setOnClickListener(null);
        tvTermsView = null;
        tvFaqView.setOnClickListener(null);
        tvFaqView = null;
    }
}
