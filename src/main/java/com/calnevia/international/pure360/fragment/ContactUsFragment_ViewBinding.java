/*
 * Connects ContactUsFragment to its layout: sets tvTitle and sends taps on the back and email
 * buttons to onViewClicked, which tells them apart by view id; unbind clears all of it.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class ContactUsFragment_ViewBinding implements Unbinder {

    private ContactUsFragment target;

    /**
     * Kept only so unbind can remove the listeners; neither button is a field of the fragment.
     */
    private View backView;

    private View emailUsView;

    public ContactUsFragment_ViewBinding(final ContactUsFragment fragment, View source) {
        this.target = fragment;

        fragment.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        View view;

        // The method name in the quoted text appears in the error raised if the button is missing
        // from the layout.
        view = Utils.findRequiredView(source, R.id.ibBack, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnEmailUs, "method 'onViewClicked'");
        emailUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ContactUsFragment fragment = this.target;
        // Unbinding twice fails here because target was cleared the first time.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        fragment.tvTitle = null;

        backView.setOnClickListener(null);
        backView = null;
        emailUsView.setOnClickListener(null);
        emailUsView = null;
    }
}
