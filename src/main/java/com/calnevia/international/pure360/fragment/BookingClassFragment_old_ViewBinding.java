/*
 * Connects BookingClassFragment_old to its inflated layout. The constructor finds each required
 * view by id, casts it to the field's declared type and stores it in the fragment. It also gives
 * the location text, My Booking button, week arrows and filter view debounced listeners that
 * forward to the fragment's onViewClicked. unbind clears the target first, so a repeat call
 * throws, then nulls the fields and detaches the listeners.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.calnevia.international.pure360.R;

import se.emilsjolander.stickylistheaders.ExpandableStickyListHeadersListView;

public class BookingClassFragment_old_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks bindings that were already released.
   */
  private BookingClassFragment_old target;

  /**
   * Kept only so unbind can remove listeners; the filter view has no fragment field, so
   * viewLlFilter is its only reference.
   */
  private View viewBtMyBooking;

  private View viewTvLocation;

  private View viewIvPreviousWeek;

  private View viewIvNextWeek;

  private View viewLlFilter;

  public BookingClassFragment_old_ViewBinding(final BookingClassFragment_old target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is absent from the layout or the view is of another
    // class.
    target.rvClasses = Utils.findRequiredViewAsType(source, R.id.rvClasses, "field 'rvClasses'", ExpandableStickyListHeadersListView.class);
    target.llDateBar = Utils.findRequiredViewAsType(source, R.id.llDateBar, "field 'llDateBar'", LinearLayout.class);
    // Looked up once, then cast for the fragment field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tvLocation, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    viewTvLocation = view;
    // Debounced, so a second tap while the first is still pending does not call onViewClicked
    // again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.srRefreshClasses = Utils.findRequiredViewAsType(source, R.id.srRefreshClasses, "field 'srRefreshClasses'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btMyBooking, "field 'btMyBooking' and method 'onViewClicked'");
    target.btMyBooking = Utils.castView(view, R.id.btMyBooking, "field 'btMyBooking'", Button.class);
    viewBtMyBooking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The view with this id must be a TabLayout in the inflated layout, or the type check fails.
    target.tlSector = Utils.findRequiredViewAsType(source, R.id.tlSector, "field 'tlSector'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.ivPreviousWeek, "field 'ivPreviousWeek' and method 'onViewClicked'");
    target.ivPreviousWeek = Utils.castView(view, R.id.ivPreviousWeek, "field 'ivPreviousWeek'", ImageView.class);
    viewIvPreviousWeek = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivNextWeek, "field 'ivNextWeek' and method 'onViewClicked'");
    target.ivNextWeek = Utils.castView(view, R.id.ivNextWeek, "field 'ivNextWeek'", ImageView.class);
    viewIvNextWeek = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlMyBookings = Utils.findRequiredViewAsType(source, R.id.rlMyBookings, "field 'rlMyBookings'", RelativeLayout.class);
    target.tvBookingNumbers = Utils.findRequiredViewAsType(source, R.id.tvBookingNumbers, "field 'tvBookingNumbers'", TextView.class);
    // Bound for clicks only; no field in the fragment receives this view.
    view = Utils.findRequiredView(source, R.id.llFilter, "method 'onViewClicked'");
    viewLlFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BookingClassFragment_old target = this.target;
    // Checked before anything is cleared, so a second call leaves the fragment untouched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvClasses = null;
    target.llDateBar = null;
    target.tvLocation = null;
    target.srRefreshClasses = null;
    target.btMyBooking = null;
    target.tlSector = null;
    target.ivPreviousWeek = null;
    target.ivNextWeek = null;
    target.rlMyBookings = null;
    target.tvBookingNumbers = null;

    // Detaching the listeners stops the released views from calling into the fragment.
    viewTvLocation.setOnClickListener(null);
    viewTvLocation = null;
    viewBtMyBooking.setOnClickListener(null);
    viewBtMyBooking = null;
    viewIvPreviousWeek.setOnClickListener(null);
    viewIvPreviousWeek = null;
    viewIvNextWeek.setOnClickListener(null);
    viewIvNextWeek = null;
    viewLlFilter.setOnClickListener(null);
    viewLlFilter = null;
  }
}
