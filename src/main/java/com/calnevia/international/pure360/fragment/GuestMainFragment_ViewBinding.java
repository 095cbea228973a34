/*
 * Connects GuestMainFragment's fields and click handler to its inflated layout in the way Butter
 * Knife binding classes do. The constructor finds each required view in the source view, assigns
 * it to the fragment field and gives six views debounced listeners that forward to onViewClicked.
 * It keeps its own references to those six views so unbind can take the listeners off later.
 * unbind clears every field and listener and may run only once per binding, because a second call
 * throws.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.view.MainBannerLayout;

public class GuestMainFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind. A null value here is how unbind tells that the bindings
     * were already cleared.
     */
    private GuestMainFragment target;

    /**
     * These references exist only so unbind can remove the click listeners. tvLogin, tvSignUp,
     * tvAboutPure and llSetting have no matching field in the fragment.
     */
    private View tvLoginView;
    private View tvSignUpView;
    private View tvAboutPureView;
    private View ivExpandAlertView;
    private View llSettingView;
    private View rlPromotionView;

    /**
     * Utils.findRequiredView and findRequiredViewAsType throw if the id is missing from source or
     * the view has the wrong type. The quoted description names the field or method in that error.
     */
    public GuestMainFragment_ViewBinding(final GuestMainFragment target, View source) {
        this.target = target;

        // This one local is reused for each view that needs a click listener, before being stored
        // in the matching field of this class.
        View view;
        target.vBanner = Utils.findRequiredViewAsType(source, R.id.vBanner, "field 'vBanner'", MainBannerLayout.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
        target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rlBanner, "field 'rlBanner'", RelativeLayout.class);
        target.ivBigLogo = Utils.findRequiredViewAsType(source, R.id.ivBigLogo, "field 'ivBigLogo'", ImageView.class);
        target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tvRegion, "field 'tvRegion'", TextView.class);
        target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tvLanguage, "field 'tvLanguage'", TextView.class);
        target.tvAlerts = Utils.findRequiredViewAsType(source, R.id.tvAlerts, "field 'tvAlerts'", TextView.class);
        target.tvAlertTitle = Utils.findRequiredViewAsType(source, R.id.tvAlertTitle, "field 'tvAlertTitle'", TextView.class);
        target.tvAlertContent = Utils.findRequiredViewAsType(source, R.id.tvAlertContent, "field 'tvAlertContent'", TextView.class);
        target.btnAlertDetail = Utils.findRequiredViewAsType(source, R.id.btnAlertDetail, "field 'btnAlertDetail'", Button.class);
        target.llAlerts = Utils.findRequiredViewAsType(source, R.id.llAlerts, "field 'llAlerts'", LinearLayout.class);
        target.rlAlertContentContainer = Utils.findRequiredViewAsType(source, R.id.rlAlertContentContainer, "field 'rlAlertContentContainer'", LinearLayout.class);
        // ivExpandAlert is both a field and a click target. It is found once, cast for the field
        // and then given the listener.
        view = Utils.findRequiredView(source, R.id.ivExpandAlert, "field 'ivExpandAlert' and method 'onViewClicked'");
        target.ivExpandAlert = Utils.castView(view, R.id.ivExpandAlert, "field 'ivExpandAlert'", ImageView.class);
        ivExpandAlertView = view;
        // DebouncingOnClickListener drops a repeat tap that arrives before the previous click has
        // been handled, so onViewClicked is not run twice for one quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlAlertBar = Utils.findRequiredViewAsType(source, R.id.rlAlertBar, "field 'rlAlertBar'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rlPromotion, "field 'rlPromotion' and method 'onViewClicked'");
        target.rlPromotion = Utils.castView(view, R.id.rlPromotion, "field 'rlPromotion'", RelativeLayout.class);
        rlPromotionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPromotionText = Utils.findRequiredViewAsType(source, R.id.tvPromotionText, "field 'tvPromotionText'", TextView.class);
        target.ivPromotionArrow = Utils.findRequiredViewAsType(source, R.id.ivPromotionArrow, "field 'ivPromotionArrow'", ImageView.class);
        // Here only the method is bound, so the view is kept for unbind and never assigned to the
        // fragment.
        view = Utils.findRequiredView(source, R.id.tvLogin, "method 'onViewClicked'");
        tvLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSignUp, "method 'onViewClicked'");
        tvSignUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAboutPure, "method 'onViewClicked'");
        tvAboutPureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llSetting, "method 'onViewClicked'");
        llSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * The target is cleared first, so a second unbind call fails the null check and throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        final GuestMainFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Nulling the fields stops the fragment from holding on to views of a destroyed layout.
        target.vBanner = null;
        target.ivLogo = null;
        target.rlBanner = null;
        target.ivBigLogo = null;
        target.tvRegion = null;
        target.tvLanguage = null;
        target.tvAlerts = null;
        target.tvAlertTitle = null;
        target.tvAlertContent = null;
        target.btnAlertDetail = null;
        target.llAlerts = null;
        target.rlAlertContentContainer = null;
        target.ivExpandAlert = null;
        target.rlAlertBar = null;
        target.rlPromotion = null;
        target.tvPromotionText = null;
        target.ivPromotionArrow = null;

        // The anonymous listeners hold a reference to the fragment, so removing them lets the
        // views drop that reference. Each stored view reference is then cleared.
        ivExpandAlertView.setOnClickListener(null);
        ivExpandAlertView = null;
        rlPromotionView.setOnClickListener(null);
        rlPromotionView = null;
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
        tvSignUpView.setOnClickListener(null);
        tvSignUpView = null;
        tvAboutPureView.setOnClickListener(null);
        tvAboutPureView = null;
        llSettingView.setOnClickListener(null);
        llSettingView = null;
    }
}
