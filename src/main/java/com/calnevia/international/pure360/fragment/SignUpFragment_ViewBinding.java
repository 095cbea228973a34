/*
 * Wires SignUpFragment's annotated fields to views in its inflated layout and sends clicks on six
 * of them to onViewClicked. The constructor looks up each view by id and casts it to the field's
 * type. For clickable views it also keeps the view and attaches a click listener. unbind reverses
 * all of this: it nulls the fragment's fields, detaches the listeners and marks the binding as
 * cleared, so a second call throws.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class SignUpFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and uses that as the marker that the binding
     * was already cleared.
     */
    private SignUpFragment target;

    /**
     * Held separately from the fragment's fields so unbind can still remove each listener after
     * those fields are nulled.
     */
    private View viewEtCity;
    private View viewEtDistrict;
    private View viewEtLocation;
    private View viewBtnSubmit;
    private View viewTvTerms;
    private View viewBtnExplore;

    /**
     * Uses the required lookups throughout, so a missing id or wrong view type fails here rather
     * than leaving a null field. The description strings name the field and method for that
     * failure message.
     */
    public SignUpFragment_ViewBinding(final SignUpFragment fragment, View view) {
        this.target = fragment;

        fragment.etFirstName = Utils.findRequiredViewAsType(view, R.id.etFirstName, "field 'etFirstName'", EditText.class);
        fragment.etLastName = Utils.findRequiredViewAsType(view, R.id.etLastName, "field 'etLastName'", EditText.class);
        fragment.etMobile = Utils.findRequiredViewAsType(view, R.id.etMobile, "field 'etMobile'", EditText.class);
        fragment.etEmail = Utils.findRequiredViewAsType(view, R.id.etEmail, "field 'etEmail'", EditText.class);
        // Found as a plain View first and then cast, because the uncast view is the one that
        // receives the listener and is stored for unbind.
        View view2 = Utils.findRequiredView(view, R.id.etCity, "field 'etCity' and method 'onViewClicked'");
        fragment.etCity = Utils.castView(view2, R.id.etCity, "field 'etCity'", EditText.class);
        viewEtCity = view2;
        // The debouncing listener filters rapid repeat taps, so a double tap cannot open two
        // picker dialogs or send two sign-up requests before the first is handled.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onViewClicked(view);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.etDistrict, "field 'etDistrict' and method 'onViewClicked'");
        fragment.etDistrict = Utils.castView(view3, R.id.etDistrict, "field 'etDistrict'", EditText.class);
        viewEtDistrict = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onViewClicked(view);
            }
        });
        View view4 = Utils.findRequiredView(view, R.id.etLocation, "field 'etLocation' and method 'onViewClicked'");
        fragment.etLocation = Utils.castView(view4, R.id.etLocation, "field 'etLocation'", EditText.class);
        viewEtLocation = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onViewClicked(view);
            }
        });
        View view5 = Utils.findRequiredView(view, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
        fragment.btnSubmit = Utils.castView(view5, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        viewBtnSubmit = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onViewClicked(view);
            }
        });
        fragment.llSignForm = Utils.findRequiredViewAsType(view, R.id.llSignForm, "field 'llSignForm'", LinearLayout.class);
        fragment.rlThankYou = Utils.findRequiredViewAsType(view, R.id.rlThankYou, "field 'rlThankYou'", RelativeLayout.class);
        View view6 = Utils.findRequiredView(view, R.id.tvTerms, "field 'tvTerms' and method 'onViewClicked'");
        fragment.tvTerms = Utils.castView(view6, R.id.tvTerms, "field 'tvTerms'", TextView.class);
        viewTvTerms = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onViewClicked(view);
            }
        });
        // The field tvTermsDetail is bound to the view id wvTermsDetail, so renaming either one
        // must keep this pairing.
        fragment.tvTermsDetail = Utils.findRequiredViewAsType(view, R.id.wvTermsDetail, "field 'tvTermsDetail'", WebView.class);
        View view7 = Utils.findRequiredView(view, R.id.btnExplore, "field 'btnExplore' and method 'onViewClicked'");
        fragment.btnExplore = Utils.castView(view7, R.id.btnExplore, "field 'btnExplore'", Button.class);
        viewBtnExplore = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onViewClicked(view);
            }
        });
        fragment.svSignUpContent = Utils.findRequiredViewAsType(view, R.id.svSignUpContent, "field 'svSignUpContent'", ScrollView.class);
    }

    @Override
    public void unbind() {
        SignUpFragment fragment = this.target;
        if (fragment != null) {
            this.target = null;
            fragment.etFirstName = null;
            fragment.etLastName = null;
            fragment.etMobile = null;
            fragment.etEmail = null;
            fragment.etCity = null;
            fragment.etDistrict = null;
            fragment.etLocation = null;
            fragment.btnSubmit = null;
            fragment.llSignForm = null;
            fragment.rlThankYou = null;
            fragment.tvTerms = null;
            fragment.tvTermsDetail = null;
            fragment.btnExplore = null;
            fragment.svSignUpContent = null;
            this.viewEtCity.setOnClickListener(null);
            this.viewEtCity = null;
            this.viewEtDistrict.setOnClickListener(null);
            this.viewEtDistrict = null;
            this.viewEtLocation.setOnClickListener(null);
            this.viewEtLocation = null;
            this.viewBtnSubmit.setOnClickListener(null);
            this.viewBtnSubmit = null;
            this.viewTvTerms.setOnClickListener(null);
            this.viewTvTerms = null;
            this.viewBtnExplore.setOnClickListener(null);
            this.viewBtnExplore = null;
            return;
        }
        // Reached only when target is already null, which means unbind was called earlier.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
