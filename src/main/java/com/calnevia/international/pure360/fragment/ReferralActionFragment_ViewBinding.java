/*
 * Connects the fragment's five view fields and its click handler to the inflated layout, and
 * detaches them again. The constructor finds each required view by id, assigns the fields on the
 * target, and gives the send button, back button and three message buttons a debouncing listener
 * that forwards to onViewClicked. unbind is meant to run once after the constructor; it clears the
 * fields and listeners, and a second call throws.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class ReferralActionFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private ReferralActionFragment target;
    /**
     * Views with listeners are kept so unbind can remove those listeners later.
     */
    private View btnSendGiftView;
    private View ibBackView;
    private View tvMessageZhCnView;
    private View tvMessageZhHkView;
    private View tvMessageEnView;

    public ReferralActionFragment_ViewBinding(final ReferralActionFragment target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.cbNotifyFd = Utils.findRequiredViewAsType(source, R.id.cbNotifyFd, "field 'cbNotifyFd'", CheckBox.class);
        target.llContacts = Utils.findRequiredViewAsType(source, R.id.llContacts, "field 'llContacts'", LinearLayout.class);
        // btnSendGift is both a field and a click source, so it is found once as a View and then
        // cast for the field.
        View view = Utils.findRequiredView(source, R.id.btnSendGift, "field 'btnSendGift' and method 'onViewClicked'");
        target.btnSendGift = Utils.castView(view, R.id.btnSendGift, "field 'btnSendGift'", Button.class);
        this.btnSendGiftView = view;
        // The debouncing wrapper suppresses rapid repeat clicks before calling onViewClicked with
        // the clicked view, whose id selects the branch there.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMsgToFd = Utils.findRequiredViewAsType(source, R.id.tvMsgToFd, "field 'tvMsgToFd'", TextView.class);
        View view1 = Utils.findRequiredView(source, R.id.ibBack, "method 'onViewClicked'");
        this.ibBackView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tvMessageEn, "method 'onViewClicked'");
        this.tvMessageEnView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tvMessageZhHk, "method 'onViewClicked'");
        this.tvMessageZhHkView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.tvMessageZhCn, "method 'onViewClicked'");
        this.tvMessageZhCnView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReferralActionFragment target = this.target;
        // A second call finds target already null and fails instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target link is cleared first so any later unbind is rejected even if clearing
            // the fields below fails.
            this.target = null;
            target.tvTitle = null;
            target.cbNotifyFd = null;
            target.llContacts = null;
            target.btnSendGift = null;
            target.tvMsgToFd = null;
            // Removing the listeners drops the anonymous classes, which hold a reference to the
            // fragment through target.
            this.btnSendGiftView.setOnClickListener(null);
            this.btnSendGiftView = null;
            this.ibBackView.setOnClickListener(null);
            this.ibBackView = null;
            this.tvMessageEnView.setOnClickListener(null);
            this.tvMessageEnView = null;
            this.tvMessageZhHkView.setOnClickListener(null);
            this.tvMessageZhHkView = null;
            this.tvMessageZhCnView.setOnClickListener(null);
            this.tvMessageZhCnView = null;
        }
    }
}
