/*
 * Connects BookingHistorySliderFragment's fields to views in its inflated layout, and routes
 * clicks on the action button and the watch-live image to onViewClicked. ButterKnife.bind in
 * onCreateView creates it. The constructor looks up every id in the source view. unbind reverses
 * this by nulling the fields and removing both click listeners, after which the binding cannot be
 * used again.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class BookingHistorySliderFragment_ViewBinding implements Unbinder {
    private BookingHistorySliderFragment target;

    /**
     * Kept so unbind can detach the click listeners after the fragment's fields are cleared.
     */
    private View btnActionView;
    private View ivWatchLiveView;

    public BookingHistorySliderFragment_ViewBinding(final BookingHistorySliderFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the layout lacks the id or the view has another type, and the
        // message names the field.
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvDuration'", TextView.class);
        target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tvTeacherName, "field 'tvTeacherName'", TextView.class);
        target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tvClassName, "field 'tvClassName'", TextView.class);
        target.ivSyringe = Utils.findRequiredViewAsType(source, R.id.ivSyringe, "field 'ivSyringe'", ImageView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
        target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rlContainer, "field 'rlContainer'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btnAction, "field 'btnAction' and method 'onViewClicked'");
        target.btnAction = Utils.castView(view, R.id.btnAction, "field 'btnAction'", Button.class);
        btnActionView = view;
        // The debouncing listener drops clicks that arrive in quick succession after one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivWatchLivebtn, "field 'ivWatchLivebtn' and method 'onViewClicked'");
        target.ivWatchLivebtn = Utils.castView(view, R.id.ivWatchLivebtn, "field 'ivWatchLivebtn'", ImageView.class);
        ivWatchLiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvGifBtnText = Utils.findRequiredViewAsType(source, R.id.tvGifBtnText, "field 'tvGifBtnText'", TextView.class);
    }

    @Override
    public void unbind() {
        BookingHistorySliderFragment target = this.target;
        // A second unbind throws, because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvDate = null;
        target.tvTime = null;
        target.tvDuration = null;
        target.tvTeacherName = null;
        target.tvClassName = null;
        target.ivSyringe = null;
        target.tvLocation = null;
        target.rlContainer = null;
        target.btnAction = null;
        target.ivWatchLivebtn = null;
        target.tvGifBtnText = null;

        // Removing the listeners stops the views' anonymous listeners from keeping the fragment
        // reachable.
        btnActionView.setOnClickListener(null);
        btnActionView = null;
        ivWatchLiveView.setOnClickListener(null);
        ivWatchLiveView = null;
    }
}
