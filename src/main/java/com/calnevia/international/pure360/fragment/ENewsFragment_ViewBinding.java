/*
 * Connects ENewsFragment to its layout. The constructor fills the fragment's title and WebView
 * fields from the inflated view and routes ibBack clicks to onViewClicked, and unbind reverses
 * both.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class ENewsFragment_ViewBinding implements Unbinder {

    private ENewsFragment target;
    private View backView;

    public ENewsFragment_ViewBinding(final ENewsFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted text names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'",
                TextView.class);
        target.wtvContent = Utils.findRequiredViewAsType(source, R.id.wvContent, "field 'wtvContent'",
                WebView.class);
        view = Utils.findRequiredView(source, R.id.ibBack, "method 'onViewClicked'");
        backView = view;
        // The debouncing listener ignores repeat taps that arrive before the re-enable posted
        // after the previous click has run, so a quick double tap gives one back press.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }

        });
    }

    @Override
    public void unbind() {
        ENewsFragment target = this.target;
        // target is cleared first, so a second unbind fails with this exception instead of running
        // again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.wtvContent = null;

        backView.setOnClickListener(null);
        backView = null;
    }

}
