/*
 * Fills EventFragment's title, image and WebView fields from the inflated layout, and sends ibBack
 * clicks to onViewClicked along with the clicked view. unbind nulls those fields and detaches the
 * click listener.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class EventFragment_ViewBinding implements Unbinder {

    private EventFragment target;
    private View backView;

    public EventFragment_ViewBinding(final EventFragment target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'",
                TextView.class);
        target.ivEventImage = Utils.findRequiredViewAsType(source, R.id.ivEventImage, "field 'ivEventImage'",
                ImageView.class);
        target.wvEvent = Utils.findRequiredViewAsType(source, R.id.wvEvent, "field 'wvEvent'",
                WebView.class);
        // ibBack has no field in the fragment. The view is kept in backView only so that unbind
        // can remove its listener.
        view = Utils.findRequiredView(source, R.id.ibBack, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                // The clicked view is passed on because EventFragment.onViewClicked switches on
                // its id.
                target.onViewClicked(v);
            }

        });
    }

    @Override
    public void unbind() {
        EventFragment target = this.target;
        // A second unbind throws here, because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.ivEventImage = null;
        target.wvEvent = null;

        backView.setOnClickListener(null);
        backView = null;
    }

}
