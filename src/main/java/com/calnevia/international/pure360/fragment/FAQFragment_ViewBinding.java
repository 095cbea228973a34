/*
 * Fills FAQFragment's title, content and topic fields from the inflated layout and routes ibBack
 * clicks to onViewClicked. unbind clears all three fields and removes the back listener.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class FAQFragment_ViewBinding implements Unbinder {

    private FAQFragment target;
    private View backView;

    public FAQFragment_ViewBinding(final FAQFragment target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'",
                TextView.class);
        // tvContent is looked up as a WebView. The layout must hold a WebView under this id, or
        // binding throws.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'",
                WebView.class);
        target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tvTopic, "field 'tvTopic'",
                TextView.class);
        view = Utils.findRequiredView(source, R.id.ibBack, "method 'onViewClicked'");
        backView = view;
        // The listener is debounced, so a quick double tap on back acts once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });
    }

    @Override
    public void unbind() {
        FAQFragment target = this.target;
        // A second unbind on the same binding throws here, because the first call cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.tvContent = null;
        target.tvTopic = null;

        backView.setOnClickListener(null);
        backView = null;
    }

}
