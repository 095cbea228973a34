/*
 * Connects BookingClassFragment to its inflated layout. The constructor looks up each required
 * view by id, casts it to the field type and writes it into the fragment. The location text, My
 * Booking button, previous- and next-week arrows and filter view also get debounced click
 * listeners. All of them forward to the fragment's single onViewClicked, which tells them apart by
 * the clicked view's id. unbind clears the target first, so a second call throws, then nulls each
 * view field and removes each listener through the view references kept here.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

import se.emilsjolander.stickylistheaders.ExpandableStickyListHeadersListView;

public class BookingClassFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private BookingClassFragment target;

  /**
   * These view references exist so unbind can remove the click listeners; llFilter has no fragment
   * field of its own, so its reference here is the only one.
   */
  private View viewBtMyBooking;

  private View viewTvLocation;

  private View viewIvPreviousWeek;

  private View viewIvNextWeek;

  private View viewLlFilter;

  public BookingClassFragment_ViewBinding(final BookingClassFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is of a different class, so the
    // layout must contain all of these views.
    target.rvClasses = Utils.findRequiredViewAsType(source, R.id.rvClasses, "field 'rvClasses'", ExpandableStickyListHeadersListView.class);
    target.llDateBar = Utils.findRequiredViewAsType(source, R.id.llDateBar, "field 'llDateBar'", LinearLayout.class);
    // Views that are both a field and a click target are found once, cast for the field and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tvLocation, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    viewTvLocation = view;
    // Debounced: a click that arrives while an earlier one is still pending is dropped, so fast
    // double taps reach onViewClicked once.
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
    target.tlSector = Utils.findRequiredViewAsType(source, R.id.tlSector, "field 'tlSector'", TableLayout.class);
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
    target.llFilterBar = Utils.findRequiredViewAsType(source, R.id.llFilterBar, "field 'llFilterBar'", LinearLayout.class);
    target.rlFilterBar = Utils.findRequiredViewAsType(source, R.id.rlFilterBar, "field 'rlFilterBar'", RelativeLayout.class);
    target.rvLocation = Utils.findRequiredViewAsType(source, R.id.rvLocation, "field 'rvLocation'", RelativeLayout.class);
    target.tvNoResult = Utils.findRequiredViewAsType(source, R.id.tvNoResult, "field 'tvNoResult'", TextView.class);
    target.ivFilterIcon = Utils.findRequiredViewAsType(source, R.id.ivFilterIcon, "field 'ivFilterIcon'", ImageView.class);
    // The filter container is bound only for clicks; the fragment holds no field for it.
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
    BookingClassFragment target = this.target;
    // The check and the reset of target come before any clearing, so a second call fails before
    // changing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop the released view tree; the fragment must not use
    // these fields after unbind.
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
    target.llFilterBar = null;
    target.rlFilterBar = null;
    target.rvLocation = null;
    target.tvNoResult = null;
    target.ivFilterIcon = null;

    // Listeners are removed so the released views no longer call back into the fragment.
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
