/*
 * Shows a seven-day class schedule for the yoga or fitness sector, lets the user book or cancel
 * classes, and keeps a row of day buttons in step with the scrolling list. The filter lives in
 * fields mirrored to AppPreferences. setupSectorTabs loads and checks it, applyFilter takes new
 * values from a FilterChangedEvent2, and every reload passes those fields to loadSchedule. A
 * current-week response replaces the adapter's classes. A next-week response, requested from the
 * bottom of the list or the next-week arrow, is appended. indexAndScroll rebuilds the
 * date-to-position map that date taps and highlightDateBar read. Booking callbacks patch the
 * adapter row they were created for and adjust the stored booking count.
 */
package com.calnevia.international.pure360.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.adapter.ClassListAdapter;
import com.calnevia.international.pure360.animation.AnimationExecutor;
import com.calnevia.international.pure360.data.ClassFilter;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.listener.ClassActionListener;
import com.calnevia.international.pure360.listener.event.BookingChangedEvent;
import com.calnevia.international.pure360.listener.event.FilterChangedEvent2;
import com.calnevia.international.pure360.data.repository.ClassTypeRepository;
import com.calnevia.international.pure360.data.repository.LevelRepository;
import com.calnevia.international.pure360.data.repository.LocationRepository;
import com.calnevia.international.pure360.data.repository.PillarRepository;
import com.calnevia.international.pure360.data.repository.TeacherRepository;
import com.calnevia.international.pure360.data.repository.UserSession;
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.network.ApiClient2;
import com.calnevia.international.pure360.util.AnalyticsTracker;
import com.calnevia.international.pure360.util.AppUtils;
import com.calnevia.international.pure360.util.DateUtils;
import com.calnevia.international.pure360.util.DialogHelper;
import com.calnevia.international.pure360.util.DrawableUtils;
import com.calnevia.international.pure360.util.ErrorHandler;
import com.calnevia.international.pure360.realm.model.LocationDbModel;
import com.calnevia.international.pure360.restful.model.request.BookingRequest;
import com.calnevia.international.pure360.restful.model.request.CancelBookingRequest;
import com.calnevia.international.pure360.restful.model.request.ScheduleRequest;
import com.calnevia.international.pure360.restful.model.response.ApiClass;
import com.calnevia.international.pure360.restful.model.response.BookingResponse;
import com.calnevia.international.pure360.restful.model.response.CancelBookingResponse;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;
import com.calnevia.international.pure360.restful.model.response.ScheduleResponse;
import com.calnevia.international.pure360.view.DateSelectView;
import com.calnevia.international.pure360.view.TabItemView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import se.emilsjolander.stickylistheaders.ExpandableStickyListHeadersListView;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Swipe-to-refresh calls onRefresh through the OnRefreshListener interface. The fragment is
 * registered with EventBus from onCreateView until onDestroyView, so the two onMessageEvent
 * handlers only run while a view exists.
 */
public class BookingClassFragment_old extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.sr_refresh_classes)
    SwipeRefreshLayout srRefreshClasses;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.tlSector)
    TabLayout tlSector;
    @BindView(R.id.rlMyBookings)
    RelativeLayout rlMyBookings;
    @BindView(R.id.btMyBooking)
    Button btMyBooking;

    @BindView(R.id.tvBookingNumbers)
    TextView tvBookingNumbers;
    @BindView(R.id.llDateBar)
    LinearLayout llDateBar;
    @BindView(R.id.ivNextWeek)
    ImageView ivNextWeek;
    @BindView(R.id.ivPreviousWeek)
    ImageView ivPreviousWeek;
    @BindView(R.id.rvClasses)
    ExpandableStickyListHeadersListView rvClasses;
    /**
     * Chooses the sector code sent to the server ("Y" when true, "F" when false). It also picks
     * tab 0 or 1 and decides whether the home club qualifies in addHomeClubToFilter.
     */
    private boolean yogaSelected = true;

    /**
     * The reference is replaced by applyFilter and by the preference reads. The list is changed in
     * place by removeAll and addHomeClubToFilter. loadSchedule joins it with "|" for the request.
     */
    private ArrayList<Integer> locationIds = new ArrayList<>();
    /**
     * For this id and the three below, 0 is the value the code falls back to when a stored id no
     * longer matches a repository entry.
     */
    private int teacherId = 0;
    private int levelId = 0;
    private int pillarId = 0;
    private int classTypeId = 0;
    /**
     * Set to midnight today in onCreateView. highlightDateBar compares it with equals against the
     * midnight dates that buildDateBar creates, so it must carry no time of day to match.
     */
    private Date selectedDate = null;

    /**
     * Maps each class start date string to the index of that date's first class in the adapter
     * list. A missing key means the day has no classes, so its date view is disabled and a tap on
     * it does nothing.
     */
    private HashMap<String, Integer> dateToPosition = new HashMap<>();
    ClassListAdapter classAdapter;
    /**
     * currentWeekStart and nextWeekStart are formatted with DateUtils.DATE_FORMAT in onCreateView.
     * buildDateBar parses them with the pattern yyyy-MM-dd, so both must have that shape or the
     * bar is left empty.
     */
    private String currentWeekStart;
    private String nextWeekStart;
    /**
     * Written by every successful schedule response: false after a current-week load, which
     * replaces the list, and true after a next-week load. It stops the next week from being
     * appended twice.
     */
    private boolean nextWeekLoaded = false;
    /**
     * The week the date bar currently shows. The sticky-header listener and the scroll listener
     * compare it with both week starts.
     */
    private String displayedWeekStart;
    private String filterType;

    /**
     * Copies each value of the incoming filter into the fields and persists it, so a later
     * refreshFilterState or setupSectorTabs reads the same values back.
     */
    private void applyFilter(ClassFilter classFilter) {
        yogaSelected = classFilter.isYoga();
        locationIds = classFilter.getLocationIds();
        teacherId = classFilter.getTeacherId();
        classTypeId = classFilter.getClassTypeId();
        levelId = classFilter.getLevelId();
        pillarId = classFilter.getPillarId();
        filterType = classFilter.getFilterType();

        AppPreferences.getInstance().setTeacherId(teacherId);
        AppPreferences.getInstance().setLevelId(levelId);
        AppPreferences.getInstance().setPillarId(pillarId);
        AppPreferences.getInstance().setClassTypeId(classTypeId);
        AppPreferences.getInstance().setFilterType(filterType);
        AppPreferences.getInstance().setLocationIds(locationIds);

        // Must run after locationIds is assigned, because the label is read from the field.
        updateLocationLabel();
    }

    /**
     * Remembers the adapter position and class captured when the booking began. position is an
     * index into classAdapter.getClasses() as the list stood at that moment.
     */
    private class BookingCallback implements ApiCallback<BookingResponse> {
        final int position;
        final ApiClass apiClass;

        BookingCallback(int position, ApiClass apiClass) {
            this.position = position;
            this.apiClass = apiClass;
        }

        @Override
        public void onSuccess(BookingResponse response) {
            if (getActivity() != null) {
                // A missing payload or a booking id of 0 counts as no booking. Only the progress
                // dialog is dismissed, and the row keeps its selection.
                if (response.getData() != null && response.getData().getBookingId() != 0) {
                    classAdapter.setSelectedItem(null);

                    //Update booking data to refresh booking button
                    classAdapter.getClasses().get(position).setBookingId(response.getData().getBookingId());
                    classAdapter.getClasses().get(position).setButtonStatus(response.getData().getButtonStatus());

                    classAdapter.getClasses().get(position).setWaitingNumber(response.getData().getWaitingNumber());

                    classAdapter.notifyDataSetChanged();

                    // Only button status 2 adds a calendar event, keyed by the new booking id so a
                    // later cancel can remove it.
                    if (response.getData().getButtonStatus() == 2) {
                        AppUtils.addCalendarEvent(getActivity(), apiClass, response.getData().getBookingId());
                    }

                    // The progress dialog stays up until WaitlistNoticeTask runs. The delay comes
                    // back in seconds and is turned into milliseconds, so a delay of 3 posts the
                    // task 3000 ms later.
                    Handler handler = new Handler();
                    handler.postDelayed(new WaitlistNoticeTask(response), response.getData().getDelay() * 1000);
                    // The count is raised locally instead of being fetched again, and
                    // updateBookingCount redraws the badge from the stored value.
                    AppPreferences.getInstance().setBookingCount(AppPreferences.getInstance().getBookingCount() + 1);
                    updateBookingCount();
                } else {
                    dismissProgressDialog();
                }
            }
        }

        @Override
        public void onError(ErrorResponse response) {
            if (getActivity() != null) {
                dismissProgressDialog();
                // A 409 error opens a two-button dialog. OK retries the booking through
                // ConflictRetryListener, and Cancel clears the selection. When response is not
                // null, getError() is dereferenced without a check.
                if (response != null && response.getError().getCode() == 409) {
                    DialogHelper.showTwoButtonDialog(getActivity(), getString(R.string.information),
                            getString(R.string.error_409),
                            getString(R.string.button_ok), new ConflictRetryListener(),
                            getString(R.string.button_cancel), new ConflictDismissListener());
                } else {
                    classAdapter.setSelectedItem(null);
                    classAdapter.notifyDataSetChanged();
                    // With no response at all, the error shown gets code -1 and a null message.
                    ErrorHandler.showError(response != null ? response.getError().getCode() : -1,
                            response != null ? response.getError().getMessage() : null, getActivity());
                }
            }
        }

        /**
         * Runs after the server-given delay. It checks getActivity() again because the fragment
         * may have been detached while it waited.
         */
        private class WaitlistNoticeTask implements Runnable {
            final BookingResponse response;

            WaitlistNoticeTask(BookingResponse response) {
                this.response = response;
            }

            @Override
            public void run() {
                if (getActivity() != null) {
                    dismissProgressDialog();
                    // Only button status 4 shows the waitlist reminder. For other statuses the
                    // task just dismisses the dialog.
                    if (response.getData().getButtonStatus() == 4) {
                        SimpleMsgDialogFragment fragment = SimpleMsgDialogFragment.newWebInstance(
                                getString(R.string.waitlisted),
                                getString(R.string.waitlist_auto_cancel_remind));
                        // The add-on prompt is attached only for users without the livestream
                        // add-on.
                        if (!AppUtils.hasLivestreamAddon()) {
                            fragment.addOnText = getString(R.string.livestream_prompt_addon);
                        }
                        fragment.show(getChildFragmentManager(), SimpleMsgDialogFragment.class.getName());
                    }
                }
            }
        }

        /**
         * Dismiss path of the 409 dialog: clears the row highlight and closes the dialog without
         * sending anything.
         */
        private class ConflictDismissListener implements DialogInterface.OnClickListener {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                classAdapter.setSelectedItem(null);
                classAdapter.notifyDataSetChanged();
                dialogInterface.dismiss();
            }
        }

        private class ConflictRetryListener implements DialogInterface.OnClickListener {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Retries with book type 2 whatever type was first used, for the same class and
                // row position, through a new BookingCallback created by bookClass.
                bookClass(apiClass, 2, position);
            }
        }
    }

    /**
     * lateCancel is 1 once the user has accepted a late cancel. bookingId is kept for removing the
     * calendar event and for resending the request.
     */
    private class CancelBookingCallback implements ApiCallback<CancelBookingResponse> {
        final int lateCancel;
        final int position;
        final int bookingId;

        CancelBookingCallback(int lateCancel, int position, int bookingId) {
            this.lateCancel = lateCancel;
            this.position = position;
            this.bookingId = bookingId;
        }

        @Override
        public void onSuccess(CancelBookingResponse response) {
            if (getActivity() != null) {
                if (response.getData() != null) {
                    if (lateCancel == 1) {
                        response.getData().getTotalLateCancels();
                    }
                    classAdapter.setSelectedItem(null);
                    // Only the button status of the row is updated. Its stored booking id is left
                    // as it was.
                    classAdapter.getClasses().get(position).setButtonStatus(response.getData().getButtonStatus());
                    classAdapter.notifyDataSetChanged();
                    // Removes the calendar event created at booking time. The callback receives a
                    // success flag, and showRemovedToast shows a toast only when it is true.
                    AppUtils.removeCalendarEvent(getActivity(), bookingId, (v) -> showRemovedToast(v));
                }
                // Unlike the booking path, the dialog is dismissed and the count lowered even when
                // the response carries no data.
                dismissProgressDialog();
                AppPreferences.getInstance().setBookingCount(AppPreferences.getInstance().getBookingCount() - 1);
                updateBookingCount();
            }
        }

        @Override
        public void onError(ErrorResponse response) {
            if (getActivity() != null) {
                dismissProgressDialog();
                // A 416 error asks for confirmation of a late cancel. Yes resends the request with
                // lateCancel set to 1, and No clears the selection.
                if (response != null && response.getError().getCode() == 416) {
                    //Show the late cancel dialog
                    DialogHelper.showTwoButtonDialog(getActivity(), getString(R.string.information),
                            getString(R.string.api_error_late_cancel_warning),
                            getString(R.string.yes),
                            new LateCancelConfirmListener(),
                            getString(R.string.no),
                            new CancelDismissListener());
                } else {
                    classAdapter.setSelectedItem(null);
                    classAdapter.notifyDataSetChanged();
                    // handleError receives the response as is, which may be null.
                    ErrorHandler.handleError(response, getActivity());
                }
            }
        }

        /**
         * Gives the toast a colorPrimary background before showing it.
         */
        private void showRemovedToast(boolean succeed) {
            if (succeed) {
                Toast toast = Toast.makeText(getActivity(), "Removed", Toast.LENGTH_LONG);
                View toastView = toast.getView();
                toastView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                toast.show();
            }
        }

        private class CancelDismissListener implements DialogInterface.OnClickListener {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                classAdapter.setSelectedItem(null);
                classAdapter.notifyDataSetChanged();

                dialogInterface.dismiss();
            }
        }

        /**
         * Resends the cancel for the same booking and row, this time flagged as a late cancel.
         */
        private class LateCancelConfirmListener implements DialogInterface.OnClickListener {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                cancelBooking(bookingId, 1, position);

            }
        }
    }

    /**
     * Shows the progress dialog that BookingCallback later dismisses. bookType comes from the
     * adapter's listener, or is 2 when retrying after a 409.
     */
    final void bookClass(ApiClass apiClass, int bookType, int position) {
        showProgressDialog();

        BookingRequest bookingRequest = new BookingRequest();
        bookingRequest.setClassId(apiClass.getId());
        bookingRequest.setBookType(bookType);
        // The language id sent with the request comes from the language stored in AppPreferences.
        bookingRequest.setLanguageId(AppUtils.getLanguageId(AppPreferences.getInstance().getLanguage()));
        ApiClient2.bookClass(bookingRequest, new BookingClassFragment_old.BookingCallback(position, apiClass));
    }

    /**
     * Shows the progress dialog that CancelBookingCallback dismisses. lateCancel starts as
     * whatever the adapter passes and becomes 1 after a confirmed late cancel.
     */
    final void cancelBooking(int bookingId, int lateCancel, int position) {
        showProgressDialog();

        CancelBookingRequest cancelBookingRequest = new CancelBookingRequest();
        cancelBookingRequest.setBookingId(bookingId);
        cancelBookingRequest.setLateCancel(lateCancel);

        ApiClient2.cancelBooking(cancelBookingRequest, new BookingClassFragment_old.CancelBookingCallback(lateCancel, position, bookingId));

    }

    /**
     * Fetches seven days starting at startDate. Whether startDate equals currentWeekStart decides
     * if the response replaces or extends the list. forceStartingAtHighlightedClass decides
     * whether indexAndScroll moves the list.
     */
    private void loadSchedule(String filterType, int classTypeId, int teacherId, int levelId, int pillarId, ArrayList<Integer> locationIdList, String sector, String startDate, boolean forceStartingAtHighlightedClass) {
        showProgressDialog();
        // Joins the ids with "|" and no separator before the first: [3, 7, 12] becomes "3|7|12",
        // and an empty list gives "".
        String loactionIds = "";
        for (int i = 0; i < locationIdList.size(); i++) {
            if (i == 0) {
                loactionIds = loactionIds + String.valueOf(locationIdList.get(i));
            } else {
                loactionIds = loactionIds + "|" + String.valueOf(locationIdList.get(i));
            }
        }

        ScheduleRequest scheduleRequest = new ScheduleRequest();
        scheduleRequest.setFilterType(filterType);
        scheduleRequest.setClassTypeId(classTypeId);
        scheduleRequest.setTeacherId(teacherId);
        scheduleRequest.setLevelId(levelId);
        scheduleRequest.setPillarId(pillarId);
        scheduleRequest.setLocationIds(loactionIds);
        scheduleRequest.setSector(sector);
        // Seven days matches the seven date views in buildDateBar and the 7-day gap between the
        // two week starts.
        scheduleRequest.setDays(7);
        scheduleRequest.setStartDate(startDate);
        scheduleRequest.setLanguageId(AppUtils.getLanguageId(AppPreferences.getInstance().getLanguage()));
        ApiClient2.getSchedule(scheduleRequest, new ApiCallback<ScheduleResponse>() {
            @Override
            public void onSuccess(ScheduleResponse classList) {

                if (getActivity() != null) {
                    // Any start date other than currentWeekStart is treated as the next week. The
                    // flag is set even when the response has no data.
                    if (startDate.equals(currentWeekStart)) {
                        nextWeekLoaded = false;
                    } else {
                        nextWeekLoaded = true;
                    }
                    if (classList.getData() != null) {
                        if (startDate.equals(currentWeekStart)) {
                            // Replaces the list. A null selectDate makes indexAndScroll scroll to
                            // the first class with a non-zero button status.
                            classAdapter.setClasses((ArrayList<ApiClass>) classList.getData().getClasses());
                            indexAndScroll((ArrayList<ApiClass>) classList.getData().getClasses(), null, forceStartingAtHighlightedClass);
                        } else {
                            // Appends to the adapter's own list and rebuilds the date map over the
                            // combined list. The callers that load the next week pass false, so no
                            // scroll happens then.
                            classAdapter.getClasses().addAll(classList.getData().getClasses());
                            classAdapter.notifyDataSetChanged();
                            indexAndScroll(classAdapter.getClasses(), nextWeekStart, forceStartingAtHighlightedClass);
                        }
                    }
                    // The dialog is dismissed only while an activity is attached, as in every
                    // callback here.
                    dismissProgressDialog();
                    Log.v(TAG, "GetSchedule dismissProgressDialog");
                }
            }

            @Override
            public void onError(ErrorResponse response) {
                if (getActivity() != null) {
                    dismissProgressDialog();
                    ErrorHandler.handleError(response, getActivity());
                }
            }
        });
    }

    /**
     * Packs the current field values into a ClassFilter handed to the location and schedule filter
     * dialogs.
     */
    private ClassFilter buildFilter() {
        ClassFilter classFilter = new ClassFilter();
        classFilter.setYoga(yogaSelected);
        classFilter.setLocationIds(locationIds);
        classFilter.setTeacherId(teacherId);
        classFilter.setClassTypeId(classTypeId);
        classFilter.setLevelId(levelId);
        classFilter.setPillarId(pillarId);
        classFilter.setFilterType(filterType);

        return classFilter;
    }

    /**
     * Optionally scrolls to a chosen class, then rebuilds dateToPosition for the whole list and
     * redraws the date bar.
     */
    private void indexAndScroll(ArrayList<ApiClass> classes, String selectDate, boolean forceStartingAtHighlightedClass) {
        if (forceStartingAtHighlightedClass) {
            for (int i = 0; i < classes.size(); i++) {
                if (selectDate != null) {
                    Log.v("smoothScroll=", selectDate);
                    // Scrolls to the first class whose start date equals selectDate, or for which
                    // DateUtils.isBefore(selectDate, startDate) holds. The break limits it to one
                    // scroll.
                    if (classes.get(i).getStartDate().equals(selectDate) || DateUtils.isBefore(selectDate, classes.get(i).getStartDate(), DateUtils.DATE_FORMAT)) {
                        rvClasses.smoothScrollToPosition(i);
                        break;
                    }
                } else {
                    Log.v("smoothScroll=", "first Class");
                    // With no target date, scrolls to the first class whose button status is
                    // non-zero. If every status is 0, the list does not move.
                    if (classes.get(i).getButtonStatus() != 0) {
                        rvClasses.smoothScrollToPosition(i);
                        break;
                    }
                }
            }
        }

        // Only the first index of each date is stored. Start dates A, A, B give A→0 and B→2, so
        // tapping a day lands on its first class.
        dateToPosition.clear();
        for (int i = 0; i < classes.size(); i++) {
            if (!dateToPosition.containsKey(classes.get(i).getStartDate())) {
                dateToPosition.put(classes.get(i).getStartDate(), i);
            }
        }
        // Redraws the bar so days missing from the new map are disabled.
        highlightDateBar();
    }

    /**
     * Reloads the filter from preferences, then resets each teacher, level, pillar or class type
     * id that its repository no longer finds to 0 in both the field and the preferences. Called on
     * tab selection before reloading, so a sector change can bring in a matching home club.
     */
    private void refreshFilterState() {
        locationIds = AppPreferences.getInstance().getLocationIds();
        teacherId = AppPreferences.getInstance().getTeacherId();
        levelId = AppPreferences.getInstance().getLevelId();
        pillarId = AppPreferences.getInstance().getPillarId();
        classTypeId = AppPreferences.getInstance().getClassTypeId();
        filterType = AppPreferences.getInstance().getFilterType();

        // Reset stored filters whose entries no longer exist
        if (TeacherRepository.findById(teacherId) == null) {
            AppPreferences.getInstance().setTeacherId(0);
            teacherId = 0;
        }
        if (LevelRepository.findById(levelId) == null) {
            AppPreferences.getInstance().setLevelId(0);
            levelId = 0;
        }

        if (PillarRepository.findById(pillarId) == null) {
            AppPreferences.getInstance().setPillarId(0);
            pillarId = 0;
        }

        if (ClassTypeRepository.findById(classTypeId) == null) {
            AppPreferences.getInstance().setClassTypeId(0);
            classTypeId = 0;
        }

        resetEmptyDate();
        // Unknown ids are collected first and removed afterwards, because removing from
        // locationIds inside the for-each loop would throw ConcurrentModificationException.
        List<Integer> temp = new ArrayList<>();
        for (Integer locationId : locationIds) {
            if (LocationRepository.findById(locationId) == null) {
                temp.add(locationId);
            }
        }
        locationIds.removeAll(temp);
        // Only when no known location is left: a fallback is added and persisted. If neither a
        // home club nor a default location exists, the list stays empty.
        if (locationIds.size() == 0) {
            addHomeClubToFilter();
            AppPreferences.getInstance().setLocationIds(locationIds);
        }

        updateLocationLabel();
    }

    /**
     * Adds the user's home club only if it serves the selected sector. Otherwise it adds the
     * location returned by getDefaultLocation(""), if there is one. A home club id of 0 skips the
     * lookup.
     */
    private void addHomeClubToFilter() {
        int uHomeClubId = UserSession.getCurrentUser().getHomeClubId();
        LocationDbModel homeClub = null;
        if (uHomeClubId != 0) {
            homeClub = LocationRepository.findById(uHomeClubId);
        }

        if (yogaSelected && homeClub != null && homeClub.isYoga()) {
            locationIds.add(uHomeClubId);
        } else if (!yogaSelected && homeClub != null && homeClub.isFitness()) {
            locationIds.add(uHomeClubId);
        } else {
            if (LocationRepository.getDefaultLocation("") != null) {
                locationIds.add(LocationRepository.getDefaultLocation("").getId());
            }
        }
    }

    /**
     * One location shows its short name, with " & " and the fuze string added for fuze locations.
     * Several show a count, such as "3 " followed by the locations string. An empty list leaves
     * the old text in place.
     */
    private void updateLocationLabel() {
        if (locationIds.size() == 1) {
            // The id must resolve in LocationRepository, since location is dereferenced at once.
            // refreshFilterState and setupSectorTabs prune unknown ids before calling this.
            LocationDbModel location = LocationRepository.findById(locationIds.get(0));
            String locationName = location.getShortName();
            if (location.isFuze()) {
                locationName += (" & " + getString(R.string.fuze));
            }
            tvLocation.setText(locationName);
        } else if (locationIds.size() > 1) {
            tvLocation.setText(locationIds.size() + " " + getString(R.string.locations));
        }
    }

    /**
     * Rebuilds the bar with seven DateSelectView children starting at weekStartDate. On the
     * current week only the next arrow shows, and on any other week only the previous arrow, so
     * navigation spans two weeks.
     */
    private void buildDateBar(String weekStartDate) {
        llDateBar.removeAllViews();
        displayedWeekStart = weekStartDate;
        if (weekStartDate.equals(currentWeekStart)) {
            ivPreviousWeek.setVisibility(View.INVISIBLE);
            ivNextWeek.setVisibility(View.VISIBLE);
        } else {
            ivPreviousWeek.setVisibility(View.VISIBLE);
            ivNextWeek.setVisibility(View.INVISIBLE);
        }
        try {
            // If parsing fails, the views already removed are not replaced, and highlightDateBar
            // runs over an empty bar.
            Date weekStart = new SimpleDateFormat("yyyy-MM-dd").parse(weekStartDate);
            for (int i = 0; i < 7; i++) {
                // Each day gets its own Calendar set to the week start plus i days, so i = 6 is
                // the seventh day. Zero width with weight 1.0 splits the bar into seven equal
                // columns.
                Calendar day = Calendar.getInstance();
                day.setTime(weekStart);
                day.add(Calendar.DATE, i);
                DateSelectView dateView = new DateSelectView(getActivity(), day.getTime());
                dateView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
                // Only the date number is clickable. A day with no classes ignores the tap.
                // Otherwise the list jumps, without animation, to that day's first class and the
                // selection moves.
                dateView.getTvDateNum().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String selectDate = DateUtils.formatDate(dateView.getDate(), DateUtils.DATE_FORMAT);
                        if (dateToPosition.containsKey(selectDate)) {
                            selectedDate = dateView.getDate();
                            int index = dateToPosition.get(selectDate);
                            rvClasses.setSelection(index);
                            highlightDateBar();
                        }
                    }
                });
                llDateBar.addView(dateView);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        highlightDateBar();
    }

    /**
     * Picks the sector once from the user profile while isCheckSectorNeeded is set (yoga when the
     * profile has neither), then clears the flag. It loads and checks the filter, registers the
     * tab listener and selects the sector's tab.
     */
    private void setupSectorTabs() {
        if (AppPreferences.getInstance().isCheckSectorNeeded()) {
            if (UserSession.getCurrentUser().isYoga()) {
                AppPreferences.getInstance().setYogaSelected(true);

            } else if (UserSession.getCurrentUser().isFitness()) {
                AppPreferences.getInstance().setYogaSelected(false);
            } else {
                // User has no sector, use Yoga as default.
                AppPreferences.getInstance().setYogaSelected(true);
            }

            AppPreferences.getInstance().setCheckSectorNeeded(false);
        }

        yogaSelected = AppPreferences.getInstance().isYogaSelected();
        locationIds = AppPreferences.getInstance().getLocationIds();
        teacherId = AppPreferences.getInstance().getTeacherId();
        levelId = AppPreferences.getInstance().getLevelId();
        pillarId = AppPreferences.getInstance().getPillarId();
        classTypeId = AppPreferences.getInstance().getClassTypeId();
        filterType = AppPreferences.getInstance().getFilterType();

        // Reset stored filters whose entries no longer exist
        if (TeacherRepository.findById(teacherId) == null) {
            AppPreferences.getInstance().setTeacherId(0);
            teacherId = 0;
        }
        if (LevelRepository.findById(levelId) == null) {
            AppPreferences.getInstance().setLevelId(0);
            levelId = 0;
        }

        if (PillarRepository.findById(pillarId) == null) {
            AppPreferences.getInstance().setPillarId(0);
            pillarId = 0;
        }

        if (ClassTypeRepository.findById(classTypeId) == null) {
            AppPreferences.getInstance().setClassTypeId(0);
            classTypeId = 0;
        }

        resetEmptyDate();
        List<Integer> temp = new ArrayList<>();
        for (Integer locationId : locationIds) {
            if (LocationRepository.findById(locationId) == null) {
                temp.add(locationId);
            }
        }
        locationIds.removeAll(temp);
        if (locationIds.size() == 0) {
            addHomeClubToFilter();
            AppPreferences.getInstance().setLocationIds(locationIds);
        }

        updateLocationLabel();

        // Registered before tab.select() below, so that selection reaches this listener. The yoga
        // tab became selected when it was added first, so selecting it again reaches
        // onTabReselected, which only restyles. Selecting fitness goes through onTabSelected and
        // loads the week.
        tlSector.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                TabItemView tabItemView = (TabItemView) tab.getCustomView();
                tabItemView.select();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TabItemView tabItemView = (TabItemView) tab.getCustomView();
                tabItemView.deselect();
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TabItemView tabItemView = (TabItemView) tab.getCustomView();
                tabItemView.select();
                // Position 0 is yoga and 1 is fitness, matching the order of the addTab calls in
                // onCreateView.
                switch (tab.getPosition()) {
                    case 0:
                        yogaSelected = true;
                        AppPreferences.getInstance().setYogaSelected(true);
                        break;
                    case 1:
                        yogaSelected = false;
                        AppPreferences.getInstance().setYogaSelected(false);
                        break;
                }

                // The stored filter is checked again for the new sector before the current week is
                // loaded with forced scrolling.
                refreshFilterState();
                loadSchedule(filterType, classTypeId, teacherId, levelId, pillarId, locationIds,
                        yogaSelected ? "Y" : "F", currentWeekStart, true);
            }
        });

        TabLayout.Tab tab;

        // The analytics screen name depends on both the sector and whether the session is a guest.
        if (yogaSelected) {
            tab = tlSector.getTabAt(0);
            if (UserSession.isGuest()) {
                AnalyticsTracker.trackScreen(getActivity(), "GM_Schedule_Yoga");
            } else {
                AnalyticsTracker.trackScreen(getActivity(), "MM_Book_Yoga");
            }
        } else {
            tab = tlSector.getTabAt(1);
            if (UserSession.isGuest()) {
                AnalyticsTracker.trackScreen(getActivity(), "GM_Schedule_Fitness");
            } else {
                AnalyticsTracker.trackScreen(getActivity(), "MM_Book_Fitness");
            }
        }
        tab.select();
    }

    private void resetEmptyDate() {
        if (teacherId == 0 && pillarId == 0 && levelId == 0) {
            String type = filterType;
        }
    }

    /**
     * Hides the badge at a stored count of 0. Any other value is shown as its number.
     */
    public void updateBookingCount() {
        int bookingCount = AppPreferences.getInstance().getBookingCount();

        if (bookingCount == 0) {
            tvBookingNumbers.setVisibility(View.GONE);
        } else {
            tvBookingNumbers.setVisibility(View.VISIBLE);
            tvBookingNumbers.setText(String.valueOf(bookingCount));
        }
    }

    /**
     * Enables each day that has classes, marks the one equal to selectedDate as selected and
     * stores its date string in AppPreferences. Every child of llDateBar must be a DateSelectView,
     * which buildDateBar ensures.
     */
    public void highlightDateBar() {
        llDateBar.getChildCount();
        for (int i = 0; i < llDateBar.getChildCount(); i++) {
            DateSelectView dateSelectView = (DateSelectView) llDateBar.getChildAt(i);
            String date = DateUtils.formatDate(dateSelectView.getDate(), DateUtils.DATE_FORMAT);
            if (dateToPosition.containsKey(date)) {
                dateSelectView.setViewEnable(true);
                if (dateSelectView.getDate().equals(selectedDate)) {
                    dateSelectView.setSelected();
                    String selectedDateString = DateUtils.formatDate(dateSelectView.getDate(), DateUtils.DATE_FORMAT);
                    Log.v("Schedule", "selectedDate=" + selectedDateString);
                    AppPreferences.getInstance().setSelectedDate(selectedDateString);
                } else {
                    dateSelectView.setUnselected();
                }
            } else {
                dateSelectView.setViewEnable(false);
            }
        }
    }

    @Override
    public void onRefresh() {
        loadSchedule(filterType, classTypeId, teacherId, levelId, pillarId, locationIds, yogaSelected ? "Y" : "F", currentWeekStart, true);
        srRefreshClasses.setRefreshing(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_booking_class, container, false);
        ButterKnife.bind(this, v);
        EventBus.getDefault().register(this);

        tvLocation.setCompoundDrawables(null, null, DrawableUtils.getBoundedDrawable(getActivity(), tvLocation, R.mipmap.ic_triangle_down), null);

        TabLayout.Tab tabYoga = tlSector.newTab();
        tabYoga.setCustomView(new TabItemView(getActivity(), getString(R.string.entity_sector_yoga), R.color.yoga_blue, R.color.md_white_1000, false));
        tlSector.addTab(tabYoga);
        TabLayout.Tab tabFitness = tlSector.newTab();
        tabFitness.setCustomView(new TabItemView(getActivity(), getString(R.string.entity_sector_fitness), R.color.fitness_red, R.color.md_white_1000, false));
        tlSector.addTab(tabFitness);

        updateBookingCount();

        // Clearing the time fields makes selectedDate and the week start dates fall on midnight
        // today.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        selectedDate = cal.getTime();
        // Cloned so adding seven days leaves cal, and so selectedDate and currentWeekStart,
        // untouched.
        Calendar nextWeek = (Calendar) cal.clone();
        nextWeek.add(Calendar.DATE, 7);
        currentWeekStart = DateUtils.formatDate(cal.getTime(), DateUtils.DATE_FORMAT);
        nextWeekStart = DateUtils.formatDate(nextWeek.getTime(), DateUtils.DATE_FORMAT);
        buildDateBar(currentWeekStart);
        setupSectorTabs();

        if (UserSession.isGuest()) {
            rlMyBookings.setVisibility(View.GONE);
        }

        srRefreshClasses.setOnRefreshListener(this);
        srRefreshClasses.setProgressViewOffset(true, -20, 100);
        rvClasses.setAnimExecutor(new AnimationExecutor());
        classAdapter = new ClassListAdapter((AppCompatActivity) requireActivity(), new ArrayList<>());
        rvClasses.setAdapter(classAdapter);
        // Routes the row buttons of the adapter to bookClass and cancelBooking with the row
        // position.
        classAdapter.setClassActionListener(new ClassActionListener() {
            @Override
            public void onBookClass(ApiClass apiClass, int bookType, int position) {
                bookClass(apiClass, bookType, position);
            }

            @Override
            public void onCancelBooking(int bookingId, int lateCancel, int position) {
                cancelBooking(bookingId, lateCancel, position);
            }
        });
        rvClasses.setOnStickyHeaderChangedListener(new StickyListHeadersListView.OnStickyHeaderChangedListener() {
            @Override
            public void onStickyHeaderChanged(StickyListHeadersListView l, View header, int itemPosition, long headerId) {
                // The header id is turned into a date by DateUtils.toDate. The bar changes week
                // only when this date crosses the boundary. Showing the next week with a date
                // before nextWeekStart returns to the current week. Showing the current week with
                // a date on or after nextWeekStart moves to the next week. Otherwise only the
                // highlight is redrawn.
                Date date = DateUtils.toDate(headerId);
                if (selectedDate.getTime() != date.getTime()) {
                    selectedDate = date;
                    String dateString = DateUtils.formatDate(selectedDate, DateUtils.DATE_FORMAT);
                    if (displayedWeekStart.equals(nextWeekStart) && DateUtils.isBefore(dateString, nextWeekStart, DateUtils.DATE_FORMAT)) {
                        buildDateBar(currentWeekStart);
                    } else if (displayedWeekStart.equals(currentWeekStart)
                            && (dateString.equals(nextWeekStart) || DateUtils.isBefore(nextWeekStart, dateString, DateUtils.DATE_FORMAT))) {
                        buildDateBar(nextWeekStart);
                    } else {
                        highlightDateBar();
                    }

                }
            }
        });
        rvClasses.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // The bottom test runs when scrolling stops. With 20 classes and no header or
                // footer views, a last visible position of 19 gives 19 ≥ 19 and counts as the
                // bottom.
                if (i == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    //check if reach the bottom
                    if (rvClasses.getLastVisiblePosition() - rvClasses.getHeaderViewsCount() -
                            rvClasses.getFooterViewsCount() >= (classAdapter.getCount() - 1)) {
                        Log.v("setOnScrollListener", "bottom");
                        // The next week is appended only while the bar shows the current week and
                        // it has not been loaded yet.
                        if (displayedWeekStart.equals(currentWeekStart) && !nextWeekLoaded) {
                            loadSchedule(filterType, classTypeId, teacherId, levelId, pillarId, locationIds, yogaSelected ? "Y" : "F", nextWeekStart, false);
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });

        rvClasses.setAdapter(classAdapter);
        rvClasses.setDivider(null);

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register call in onCreateView, so each view creation registers exactly
        // once.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FilterChangedEvent2 event) {
        applyFilter(event.getFilter());
        resetEmptyDate();
        loadSchedule(filterType, classTypeId, teacherId, levelId, pillarId, locationIds, yogaSelected ? "Y" : "F", currentWeekStart, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadSchedule(filterType, classTypeId, teacherId, levelId, pillarId, locationIds, yogaSelected ? "Y" : "F", currentWeekStart, true);
        updateBookingCount();
    }

    @OnClick({R.id.btMyBooking, R.id.ivNextWeek, R.id.ivPreviousWeek, R.id.llFilter, R.id.tvLocation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLocation:
                LocationFilterDialogFragment locationFilterDialogFragment = new LocationFilterDialogFragment();
                locationFilterDialogFragment.setFilterState(buildFilter());
                locationFilterDialogFragment.show(getChildFragmentManager(), LocationFilterDialogFragment.class.getName());
                break;
            case R.id.llFilter:
                ScheduleFilterDialogFragment scheduleFilterDialogFragment = new ScheduleFilterDialogFragment();
                scheduleFilterDialogFragment.setFilter(buildFilter());
                scheduleFilterDialogFragment.show(getChildFragmentManager(), ScheduleFilterDialogFragment.class.getName());
                break;

            case R.id.btMyBooking:
                AnalyticsTracker.trackEvent(getActivity(), "MM_Book_MyBookingsClick");
                replaceFragment(R.id.fragment_container, BookingHistoryNewFragment.newInstance(0),
                        BookingHistoryNewFragment.class.getName());
                break;
            case R.id.ivPreviousWeek:
                buildDateBar(currentWeekStart);
                break;
            case R.id.ivNextWeek:
                buildDateBar(nextWeekStart);
                if (!nextWeekLoaded) {
                    loadSchedule(filterType, classTypeId, teacherId, levelId, pillarId, locationIds, yogaSelected ? "Y" : "F", nextWeekStart, false);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BookingChangedEvent event) {
        loadSchedule(filterType, classTypeId, teacherId, levelId, pillarId, locationIds, yogaSelected ? "Y" : "F", currentWeekStart, true);
        updateBookingCount();
    }
}
