/*
 * Wires LocationHeaderCell to its layout by assigning every bound view field from a root view.
 * Clicks on the tour, phone, notice, map and schedule views go through a debouncing listener into
 * the cell's onViewClicked. These five clickable views are also kept in their own fields, so
 * unbind can detach their listeners after the cell's fields are nulled. Construction must come
 * before unbind, and unbind may run only once.
 */
package com.calnevia.international.pure360.view.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.view.BannerLayout;

public class LocationHeaderCell_ViewBinding implements Unbinder {
    private LocationHeaderCell target;

    /**
     * Kept separate from the target's fields because unbind nulls those first and still needs
     * these views to remove their click listeners.
     */
    private View noticeView;

    private View takeATourView;

    private View phoneView;

    private View openMapView;

    private View scheduleView;

    public LocationHeaderCell_ViewBinding(final LocationHeaderCell target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view has a different type, and
        // names the quoted field.
        target.vBanner = Utils.findRequiredViewAsType(source, R.id.vBanner, "field 'vBanner'", BannerLayout.class);
        target.tvSector = Utils.findRequiredViewAsType(source, R.id.tvSector, "field 'tvSector'", TextView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
        target.tvDistrict = Utils.findRequiredViewAsType(source, R.id.tvDistrict, "field 'tvDistrict'", TextView.class);
        View view;
        // Clickable views are first found as a plain View, so one reference can serve as the
        // field, the stored listener holder and the click source.
        view = Utils.findRequiredView(source, R.id.tvTakeATour, "field 'vTakeATour' and method 'onViewClicked'");
        target.vTakeATour = view;
        takeATourView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, then calls
        // doClick, which forwards the tapped view to the cell.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The label view with id tvTakeATourLabel fills the field named tvTakeATour, while the
        // tour click itself comes from vTakeATour above.
        target.tvTakeATour = Utils.findRequiredViewAsType(source, R.id.tvTakeATourLabel, "field 'tvTakeATour'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvPhone, "field 'tvPhone' and method 'onViewClicked'");
        // castView checks the view already found against the field type and throws, naming the
        // quoted field, if they do not match.
        target.tvPhone = Utils.castView(view, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        phoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlNotice, "field 'rlNotice' and method 'onViewClicked'");
        target.rlNotice = Utils.castView(view, R.id.rlNotice, "field 'rlNotice'", RelativeLayout.class);
        noticeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivNotice = Utils.findRequiredViewAsType(source, R.id.ivNotice, "field 'ivNotice'", ImageView.class);
        target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tvNoticeTitle, "field 'tvNoticeTitle'", TextView.class);
        target.llOpeningHour = Utils.findRequiredViewAsType(source, R.id.llOpeningHour, "field 'llOpeningHour'", LinearLayout.class);
        target.tvOpenStatus = Utils.findRequiredViewAsType(source, R.id.tvOpenStatus, "field 'tvOpenStatus'", TextView.class);
        target.ivOpenStatus = Utils.findRequiredViewAsType(source, R.id.ivOpenStatus, "field 'ivOpenStatus'", ImageView.class);
        target.tvOpeningHour = Utils.findRequiredViewAsType(source, R.id.tvOpeningHour, "field 'tvOpeningHour'", TextView.class);
        target.llAddress = Utils.findRequiredViewAsType(source, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.llOpenMap, "field 'llOpenMap' and method 'onViewClicked'");
        target.llOpenMap = Utils.castView(view, R.id.llOpenMap, "field 'llOpenMap'", LinearLayout.class);
        openMapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.llDescription = Utils.findRequiredViewAsType(source, R.id.llDescription, "field 'llDescription'", LinearLayout.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
        target.llFeature = Utils.findRequiredViewAsType(source, R.id.llFeature, "field 'llFeature'", LinearLayout.class);
        target.llFeatureContent = Utils.findRequiredViewAsType(source, R.id.llFeatureContent, "field 'llFeatureContent'", LinearLayout.class);
        // The cell may hide the schedule view for guests, but its listener is attached either way.
        view = Utils.findRequiredView(source, R.id.llSchedule, "field 'llSchedule' and method 'onViewClicked'");
        target.llSchedule = Utils.castView(view, R.id.llSchedule, "field 'llSchedule'", LinearLayout.class);
        scheduleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The recommendation field is bound but gets no listener, so unbind has nothing to detach
        // for it.
        target.tvRecommendation = Utils.findRequiredViewAsType(source, R.id.tvRecommendation, "field 'tvRecommendation'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copying target to a local and nulling the field first makes a second unbind throw
        // IllegalStateException instead of repeating the cleanup.
        LocationHeaderCell target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vBanner = null;
        target.tvSector = null;
        target.tvLocation = null;
        target.tvDistrict = null;
        target.vTakeATour = null;
        target.tvTakeATour = null;
        target.tvPhone = null;
        target.rlNotice = null;
        target.ivNotice = null;
        target.tvNoticeTitle = null;
        target.llOpeningHour = null;
        target.tvOpenStatus = null;
        target.ivOpenStatus = null;
        target.tvOpeningHour = null;
        target.llAddress = null;
        target.llOpenMap = null;
        target.tvAddress = null;
        target.llDescription = null;
        target.tvDescription = null;
        target.llFeature = null;
        target.llFeatureContent = null;
        target.llSchedule = null;
        target.tvRecommendation = null;

        // Removing the listeners stops these views from holding the anonymous listeners, which
        // reference the cell through the captured target.
        takeATourView.setOnClickListener(null);
        takeATourView = null;
        phoneView.setOnClickListener(null);
        phoneView = null;
        noticeView.setOnClickListener(null);
        noticeView = null;
        openMapView.setOnClickListener(null);
        openMapView = null;
        scheduleView.setOnClickListener(null);
        scheduleView = null;
    }
}
