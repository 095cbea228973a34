/*
 * Shows one teacher's profile, looked up by the id passed to newInstance, together with that
 * teacher's upcoming classes. onCreateView reads the fragment argument and the host activity's
 * intent extras, then loadTeacher fetches the teacher and posts bindTeacher, which fills the
 * labels, locations and favourite icon. bindTeacher then builds the teacher grid from this teacher
 * alone or, in team mode, through loadClassTeachers; outside team mode it also starts
 * loadSchedule, which feeds addClasses. scheduleAdapter is created only inside bindTeacher, and
 * the booking and cancel callbacks update its rows by position. Favourite taps update the server,
 * then the local store, then post an EventBus event.
 */
package com.calnevia.international.pure360.fragment;

import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.adapter.ScheduleAdapter;
import com.calnevia.international.pure360.adapter.TeacherAdapter;
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.network.ApiClient2;
import com.calnevia.international.pure360.data.repository.FavouriteDao;
import com.calnevia.international.pure360.data.repository.LocationRepository;
import com.calnevia.international.pure360.data.repository.RealmRepository;
import com.calnevia.international.pure360.data.repository.TeacherLocationDao;
import com.calnevia.international.pure360.data.repository.TeacherRepository;
import com.calnevia.international.pure360.data.repository.UserSession;
import com.calnevia.international.pure360.listener.ClassActionListener;
import com.calnevia.international.pure360.listener.event.FavouriteAddedEvent;
import com.calnevia.international.pure360.listener.event.FavouriteRemovedEvent;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.realm.model.FavouriteTeacherDbModel;
import com.calnevia.international.pure360.realm.model.LocationDbModel;
import com.calnevia.international.pure360.realm.model.TeacherLocationDbModel;
import com.calnevia.international.pure360.restful.model.request.AddFavouriteRequest;
import com.calnevia.international.pure360.restful.model.request.BookingRequest;
import com.calnevia.international.pure360.restful.model.request.CancelBookingRequest;
import com.calnevia.international.pure360.restful.model.request.ClassTeachersRequest;
import com.calnevia.international.pure360.restful.model.request.RemoveFavouriteRequest;
import com.calnevia.international.pure360.restful.model.request.ScheduleRequest;
import com.calnevia.international.pure360.restful.model.request.TeacherListRequest;
import com.calnevia.international.pure360.restful.model.response.AddFavouriteResponse;
import com.calnevia.international.pure360.restful.model.response.ApiClass;
import com.calnevia.international.pure360.restful.model.response.ApiTeacher;
import com.calnevia.international.pure360.restful.model.response.BookingResponse;
import com.calnevia.international.pure360.restful.model.response.CancelBookingResponse;
import com.calnevia.international.pure360.restful.model.response.ClassTeachersResponse;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;
import com.calnevia.international.pure360.restful.model.response.ModalData;
import com.calnevia.international.pure360.restful.model.response.RemoveFavouriteResponse;
import com.calnevia.international.pure360.restful.model.response.ScheduleResponse;
import com.calnevia.international.pure360.restful.model.response.TeacherListResponse;
import com.calnevia.international.pure360.util.AnalyticsTracker;
import com.calnevia.international.pure360.util.AppUtils;
import com.calnevia.international.pure360.util.DialogHelper;
import com.calnevia.international.pure360.util.ErrorHandler;
import com.calnevia.international.pure360.util.JsonMapUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TeacherDetailFragment extends BaseFragment {
    /**
     * Favourite toggle, hidden for guests; taps go to onViewClicked, which adds or removes based
     * on the local favourite store.
     */
    @BindView(R.id.llFav)
    LinearLayout llFav;
    @BindView(R.id.rv_teachers)
    RecyclerView rvTeachers;
    @BindView(R.id.rv_schedule)
    RecyclerView rvSchedule;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_new_teacher)
    TextView tvNewTeacher;
    @BindView(R.id.tv_teacher_on_leave)
    TextView tvTeacherOnLeave;
    @BindView(R.id.iv_fav)
    ImageView ivFav;
    @BindView(R.id.tv_location_name)
    TextView tvLocationName;
    /**
     * Tapping it scrolls svContainer to the recommendation block; bindTeacher hides it for guests
     * and for teachers without a fitness, yoga or isFuze flag.
     */
    @BindView(R.id.llSchedule)
    LinearLayout llSchedule;
    @BindView(R.id.rl_bottom_line)
    RelativeLayout rlBottomLine;
    @BindView(R.id.rl_button)
    LinearLayout rlButton;
    @BindView(R.id.ll_recommendation)
    LinearLayout llRecommendation;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    /**
     * Scroll container that onViewClicked moves when llSchedule is tapped.
     */
    @BindView(R.id.sv_container)
    NestedScrollView svContainer;

    /**
     * Read from the fragment arguments, or -1 if the key is absent; used for the favourite checks,
     * the location lookup, the schedule request and the single-teacher grid entry.
     */
    private int teacherId;
    /**
     * Null until loadTeacher succeeds with a non-empty list and stores its first entry;
     * bindTeacher checks for null before using it.
     */
    private TeacherListResponse.Teacher teacher;
    /**
     * Created in bindTeacher only when teacher is non-null; the booking and cancel callbacks and
     * their dialog listeners dereference it, so they rely on bindTeacher having run.
     */
    ScheduleAdapter scheduleAdapter;
    /**
     * Backing list for the teacher grid: in single mode bindTeacher appends one entry built from
     * teacher, while in team mode loadClassTeachers replaces it with the server's list.
     */
    private ArrayList<ApiTeacher> assistants = new ArrayList<>();
    /**
     * From the host activity's intent; when true the grid shows the class's teachers, the location
     * block is hidden and no schedule is loaded.
     */
    private boolean isTeamTeacher = false;
    /**
     * From the host activity's intent; it only selects which extra analytics events bindTeacher
     * sends.
     */
    private boolean isFromSchedule = false;
    /**
     * From the host activity's intent, -1 when absent; only sent in team mode by
     * loadClassTeachers.
     */
    private int classId = -1;
    /**
     * Number of category flags set on the teacher, filled by countCategories; applyTeacherColors
     * uses black when it is above 1 and no flag matches the selected tab.
     */
    private int categoryCount = 0;

    /**
     * Stores the id under "teacherId", the key onCreateView reads back with a default of -1.
     */
    public static TeacherDetailFragment newInstance(int teacherId) {
        TeacherDetailFragment fragment = new TeacherDetailFragment();
        Bundle args = new Bundle();
        args.putInt("teacherId", teacherId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Views are bound first because the guest checks and the later visibility changes touch them.
     * The argument and intent values are read before loadTeacher because its result leads to
     * bindTeacher, which uses them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_teacher_detail, container, false);
        ButterKnife.bind(this, v);
        Log.v(TAG, "onCreateView");
        // Guests cannot keep favourites, so the toggle is removed.
        if (UserSession.isGuest()) {
            llFav.setVisibility(View.GONE);
        }
        // Expects the bundle that newInstance sets; a missing key gives -1.
        teacherId = getArguments().getInt("teacherId", -1);

        // These extras come from the activity's intent, not the fragment arguments, so every
        // fragment in that activity sees the same values.
        isTeamTeacher = getActivity().getIntent().getBooleanExtra("isTeamTeacher", false);
        isFromSchedule = getActivity().getIntent().getBooleanExtra("isFromSchedule", false);
        classId = getActivity().getIntent().getIntExtra("classId", -1);

        loadTeacher(teacherId);

        // Guests see no button row, bottom line or recommendation block. bindTeacher and
        // addClasses may change llRecommendation again once data arrives.
        rlButton.setVisibility(UserSession.isGuest() ? View.GONE : View.VISIBLE);
        rlBottomLine.setVisibility(UserSession.isGuest() ? View.GONE : View.VISIBLE);
        llRecommendation.setVisibility(UserSession.isGuest() ? View.GONE : View.VISIBLE);
        return v;
    }

    /**
     * Called only by loadSchedule with a non-empty list. For members it shows the recommendation
     * block again, so it becomes visible whenever classes arrive, even after bindTeacher hid it
     * for a teacher with no class category.
     */
    private void addClasses(ArrayList<ApiClass> classes) {
        if (!UserSession.isGuest()) {
            llRecommendation.setVisibility(View.VISIBLE);
        }
        // Replaces the adapter's rows; the row positions used by later booking callbacks index
        // into this list.
        scheduleAdapter.setClassList(classes);
    }

    /**
     * Entry point for booking from the schedule rows and for the retries from the error dialogs.
     * Each call shows loading and sends the class id, book type and language id; a fresh
     * BookingCallback keeps the class and row index so the reply updates that row.
     */
    final void bookClass(ApiClass apiClass, int bookType, int position) {
        showLoading();
        BookingRequest request = new BookingRequest();
        request.setClassId(apiClass.getId());
        request.setBookType(bookType);
        request.setLanguageId(AppUtils.getLanguageId(AppPreferences.getInstance().getLanguage()));
        // position is the row index at request time, and the callback looks the row up again by
        // this index when the reply arrives.
        ApiClient2.bookClass(request, new BookingCallback(this, position, apiClass));
    }

    /**
     * Keeps the fragment, row index and class so that the nested dialog listeners can book the
     * same class for the same row again with another book type.
     */
    class BookingCallback implements ApiCallback<BookingResponse> {
        final TeacherDetailFragment fragment;
        final int position;
        final ApiClass apiClass;

        BookingCallback(TeacherDetailFragment fragment, int position, ApiClass apiClass) {
            this.fragment = fragment;
            this.position = position;
            this.apiClass = apiClass;
        }

        @Override
        public void onError(ErrorResponse errorResponse) {
            // If the activity is gone, nothing is done, not even hiding loading or clearing the
            // processing row.
            if (fragment.getActivity() == null) {
                return;
            }
            fragment.hideLoading();
            // Chooses the reaction by error code: 409 shows an OK/Cancel dialog whose OK books
            // again with type 2, 10007 shows a message dialog, 452 shows a server-provided
            // two-button dialog whose confirm books again with type 3, and any other code goes to
            // the fallback below.
            if (errorResponse.getError().getCode() == 409) {
                DialogHelper.showTwoButtonDialog(fragment.getActivity(),
                        fragment.getString(R.string.information),
                        fragment.getString(R.string.error_409),
                        fragment.getString(R.string.button_ok),
                        new BookingRetryListener(this),
                        fragment.getString(R.string.button_cancel),
                        new BookingCancelListener(this));
            } else if (errorResponse != null && errorResponse.getError().getCode() == 10007) {
                // Only shows the message; the adapter's processing row is not cleared on this
                // branch.
                SimpleMsgDialogFragment.newWebInstance(fragment.getString(R.string.hiya), fragment.getString(R.string.fuze_overbook))
                        .show(fragment.getChildFragmentManager(), SimpleMsgDialogFragment.class.getName());
            } else if (errorResponse.getError().getCode() == 452) {
                // Reads the first modal entry and its first two buttons, so this branch requires
                // at least one modal with two buttons in the error.
                List<ModalData.Buttons> buttons = errorResponse.getError().getModalData().get(0).getButtons();
                SimpleMsgTwoButtonDialogFragment.newHtmlInstance(errorResponse.getError().getModalData().get(0).getTitle(),
                        errorResponse.getError().getModalData().get(0).getMessage(),
                        buttons.get(0).getText(), buttons.get(1).getText(),
                        new BookingTwoButtonListener(this))
                        .show(fragment.getChildFragmentManager(), SimpleMsgTwoButtonDialogFragment.class.getName());
            } else {
                // Server-provided modals take priority: they are shown in sequence and the method
                // returns without clearing the processing row or calling the generic handler.
                if (errorResponse.getError().getModalData() != null && errorResponse.getError().getModalData().size() != 0) {
                    fragment.showModals(errorResponse.getError().getModalData());
                    return;
                }
                // Clears the in-progress marker and redraws so the row's button is usable again
                // before the generic error handling runs.
                fragment.scheduleAdapter.setProcessingClass(null);
                fragment.scheduleAdapter.notifyDataSetChanged();
                ErrorHandler.handleError(errorResponse, fragment.getActivity());
            }
        }

        @Override
        public void onSuccess(BookingResponse bookingResponse) {
            // Only a response with data and a non-zero booking id is treated as a booking. Any
            // other successful response only hides loading and clears the pending row.
            if (!fragment.isAdded()) {
                return;
            }
            // Loading and the processing marker are cleared before the data check, so even a reply
            // without a booking leaves the list usable.
            fragment.hideLoading();
            fragment.scheduleAdapter.setProcessingClass(null);
            fragment.scheduleAdapter.notifyDataSetChanged();
            if (bookingResponse.getData() != null &&
                    bookingResponse.getData().getBookingId() != 0) {
                // Copies the booking id, button status and waiting number onto the class at the
                // stored row, then redraws so the row reflects the server's state.
                fragment.scheduleAdapter.getClassList().get(position).setBookingId(bookingResponse.getData().getBookingId());
                fragment.scheduleAdapter.getClassList().get(position).setButtonStatus(bookingResponse.getData().getButtonStatus());
                fragment.scheduleAdapter.getClassList().get(position).setWaitingNumber(bookingResponse.getData().getWaitingNumber());
                fragment.scheduleAdapter.notifyDataSetChanged();
                // Only button status 2 adds a calendar event; the booking id passed here is the
                // key that CancelBookingCallback later uses to remove it.
                if (bookingResponse.getData().getButtonStatus() == 2) {
                    AppUtils.addCalendarEvent(fragment.getActivity(), apiClass, bookingResponse.getData().getBookingId());
                }
                // Modals that come with a successful booking are shown after the row has been
                // updated.
                if (bookingResponse.getData().getModalData() != null && bookingResponse.getData().getModalData().size() != 0) {
                    fragment.showModals(bookingResponse.getData().getModalData());
                }

                // Local booking counter, increased once per successful booking and reduced once
                // per successful cancel in CancelBookingCallback.
                AppPreferences.getInstance().setBookingCount(
                        AppPreferences.getInstance().getBookingCount() + 1
                );
            }
        }

        /**
         * OK button of the code-409 dialog: books the same class for the same row again with book
         * type 2 through bookClass, so a further error is handled by a new callback.
         */
        class BookingRetryListener implements DialogInterface.OnClickListener {
            final BookingCallback callback;

            BookingRetryListener(BookingCallback callback) {
                this.callback = callback;
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.fragment.bookClass(callback.apiClass, 2, callback.position);
            }
        }

        /**
         * Cancel button of the code-409 dialog: clears the processing marker so the row can be
         * tapped again, then closes the dialog.
         */
        class BookingCancelListener implements DialogInterface.OnClickListener {
            final BookingCallback callback;

            BookingCancelListener(BookingCallback c) {
                this.callback = c;
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.fragment.scheduleAdapter.setProcessingClass(null);
                callback.fragment.scheduleAdapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        }

        /**
         * Confirm action of the code-452 dialog: books the same class for the same row again with
         * book type 3.
         */
        class BookingTwoButtonListener implements SimpleMsgTwoButtonDialogFragment.ConfirmListener {
            final BookingCallback callback;

            BookingTwoButtonListener(BookingCallback c) {
                this.callback = c;
            }

            @Override
            public void onConfirm() {
                callback.fragment.bookClass(callback.apiClass, 3, callback.position);
            }
        }
    }

    /**
     * type is sent as the late-cancel value; the callback remembers it so a code-416 reply can
     * lead to a second request with the value 1.
     */
    final void cancelBooking(int bookingId, int type, int position) {
        showLoading();
        CancelBookingRequest request = new CancelBookingRequest();
        request.setBookingId(bookingId);
        request.setLateCancel(type);
        ApiClient2.cancelBooking(request, new CancelBookingCallback(this, type, position, bookingId));
    }

    /**
     * Keeps the fragment, the late-cancel value, the row index and the booking id so that the
     * dialog listeners can resend the cancel and the success path can update the row and the
     * calendar.
     */
    class CancelBookingCallback implements ApiCallback<CancelBookingResponse> {
        final TeacherDetailFragment fragment;
        final int lateCancel;
        final int position;
        final int bookingId;

        CancelBookingCallback(TeacherDetailFragment fragment, int lateCancel, int position, int bookingId) {
            this.fragment = fragment;
            this.lateCancel = lateCancel;
            this.position = position;
            this.bookingId = bookingId;
        }

        /**
         * Runs from the calendar-removal callback and shows the toast only when that removal
         * reports true.
         */
        private void showRemovedToast(boolean isBookingCancelled) {
            if (isBookingCancelled) {
                Toast toast = Toast.makeText(fragment.getActivity(), "Removed", Toast.LENGTH_LONG);
                // A text toast has no view of its own from Android 11 on.
                if (toast.getView() != null) {
                    toast.getView().setBackgroundColor(fragment.getResources().getColor(R.color.colorPrimary));
                }
                toast.show();
            }
        }

        @Override
        public void onError(ErrorResponse errorResponse) {
            if (fragment.getActivity() == null) {
                return;
            }
            fragment.hideLoading();
            // Code 416 asks for confirmation: Yes resends the cancel with the late-cancel value 1,
            // and No only clears the processing row.
            if (errorResponse.getError().getCode() == 416) {
                DialogHelper.showTwoButtonDialog(fragment.getActivity(),
                        fragment.getString(R.string.information),
                        fragment.getString(R.string.api_error_late_cancel_warning),
                        fragment.getString(R.string.yes),
                        new LateCancelYesListener(this), fragment.getString(R.string.no),
                        new LateCancelNoListener(this));
            } else {
                // Any other error clears the processing marker and leaves the message to the
                // generic handler.
                fragment.scheduleAdapter.setProcessingClass(null);
                fragment.scheduleAdapter.notifyDataSetChanged();
                fragment.hideLoading();
                ErrorHandler.handleError(errorResponse, fragment.getActivity());
            }
        }

        @Override
        public void onSuccess(CancelBookingResponse cancelBookingResponse) {
            // Without data in the reply, only loading is hidden and the processing marker stays as
            // it was.
            if (fragment.isAdded()) {
                if (cancelBookingResponse.getData() != null) {
                    if (lateCancel == 1) {
                        int lateCancelledNumber = cancelBookingResponse.getData().getTotalLateCancels();
                    }
                    // Mirrors the increase in BookingCallback.onSuccess.
                    AppPreferences.getInstance().setBookingCount(
                            AppPreferences.getInstance().getBookingCount() - 1
                    );
                    fragment.scheduleAdapter.setProcessingClass(null);
                    // Applies the server's new button status to the row at the stored index, then
                    // redraws.
                    fragment.scheduleAdapter.getClassList().get(position).setButtonStatus(cancelBookingResponse.getData().getButtonStatus());
                    fragment.scheduleAdapter.notifyDataSetChanged();
                    // Removes the calendar event stored under this booking id, the id
                    // BookingCallback used when adding it; the toast appears only if the removal
                    // reports success.
                    AppUtils.removeCalendarEvent(fragment.getActivity(), bookingId, isBookingCancelled -> showRemovedToast(isBookingCancelled));
                }
                fragment.hideLoading();

            }
        }

        /**
         * Yes button of the code-416 dialog: sends the cancel again with the late-cancel value 1
         * for the same booking and row.
         */
        class LateCancelYesListener implements DialogInterface.OnClickListener {
            final CancelBookingCallback callback;

            LateCancelYesListener(CancelBookingCallback c) {
                this.callback = c;
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.fragment.cancelBooking(callback.bookingId, 1, callback.position);
            }
        }

        /**
         * No button of the code-416 dialog: keeps the booking, clears the processing marker and
         * closes the dialog.
         */
        class LateCancelNoListener implements DialogInterface.OnClickListener {
            final CancelBookingCallback callback;

            LateCancelNoListener(CancelBookingCallback c) {
                this.callback = c;
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.fragment.scheduleAdapter.setProcessingClass(null);
                callback.fragment.scheduleAdapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        }
    }

    /**
     * Shows the modals one at a time: each dialog uses the first entry's title, message and first
     * button text, and its button removes that entry and calls this method again. For [A, B, C]: A
     * shows, the tap leaves [B, C] and shows B, the next leaves [C], and the last tap empties the
     * list and stops. The list must not be empty on entry, and the caller's list is emptied as the
     * dialogs are dismissed.
     */
    final void showModals(List<ModalData> list) {
        DialogFragment dialogFragment = SimpleMsgDialogFragment.newButtonInstance(list.get(0).getTitle(),
                list.get(0).getMessage(),
                (list.get(0)).getButtons().get(0).getText(),
                () -> {
                    list.remove(0);
                    if (list.size() == 0) {
                        return;
                    }
                    showModals(list);
                });
        // Not cancelable, so the button, and with it the step to the next modal, is the only way
        // to close the dialog.
        dialogFragment.setCancelable(false);
        dialogFragment.show(getChildFragmentManager(), SimpleMsgDialogFragment.class.getName());
    }

    /**
     * Asks for the teacher list filtered by this id and the current language; only the first entry
     * of a successful reply is used.
     */
    private void loadTeacher(int teacherId) {
        TeacherListRequest listRequest = new TeacherListRequest();
        listRequest.setId(teacherId);
        listRequest.setLanguageId(AppUtils.getLanguageId(AppPreferences.getInstance().getLanguage()));
        ApiClient2.getTeacherList(listRequest, new ApiCallback<TeacherListResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                // Both checks guard against a reply that arrives after the fragment has left its
                // activity.
                if (!isAdded()) {
                    return;
                }
                if (getActivity() == null) {
                    return;
                }
                ErrorHandler.handleError(errorResponse, getActivity());
            }

            @Override
            public void onSuccess(TeacherListResponse teacherListResponse) {
                if (!isAdded()) {
                    return;
                }
                // A missing or empty list binds nothing: teacher stays null and no grid, labels or
                // schedule are set up.
                if (teacherListResponse.getData() != null && teacherListResponse.getData().getTeacherList() != null && teacherListResponse.getData().getTeacherList().size() > 0) {
                    TeacherDetailFragment.this.teacher = teacherListResponse.getData().getTeacherList().get(0);
                    if (getActivity() == null) {
                        return;
                    }
                    // bindTeacher touches views, so it is posted to the UI thread.
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            bindTeacher();
                        }
                    });
                }
            }
        });
    }

    private void bindTeacher() {
        /*
            After clicking the team teacher button, there will bring to this page.
            That's why there may contain multiple teachers in the response. If yes, display a gridview,
            otherwise display only one image.
         */
        boolean teacherCatConfirm_ = false;
        // The category checks form an else-if chain, so only the first set flag in the order
        // isFuze, nutritionist, fitness, yoga, PT is tracked. Only isFuze, fitness and yoga set
        // teacherCatConfirm_, which keeps the schedule link visible.
        if (teacher != null) {
            if (teacher.isFuze()) {
                teacherCatConfirm_ = true;
                if (UserSession.isGuest()) {
                    AnalyticsTracker.trackScreen(getActivity(), "GM_Explore_PureTeam_FuzeInstructors_Card");
                } else {
                    AnalyticsTracker.trackScreen(getActivity(), "MM_Explore_PureTeam_FuzeInstructors_Card");
                }
            } else if (teacher.isIsNutritionist()) {
                if (UserSession.isGuest()) {
                    AnalyticsTracker.trackScreen(getActivity(), "GM_Explore_PureTeam_Nutritionist_Card");
                } else {
                    AnalyticsTracker.trackScreen(getActivity(), "MM_Explore_PureTeam_Nutritionist_Card");
                }
            } else if (teacher.isGroupFitness()) {
                teacherCatConfirm_ = true;
                if (UserSession.isGuest()) {
                    AnalyticsTracker.trackScreen(getActivity(), "GM_Explore_PureTeam_FitnessInstructors_Card");
                    if (isFromSchedule) {
                        AnalyticsTracker.trackEvent(getActivity(), "GM_Schedule_Fitness_TeacherPicClick");
                    }
                } else {
                    AnalyticsTracker.trackScreen(getActivity(), "MM_Explore_PureTeam_FitnessInstructors_Card");
                    if (isFromSchedule) {
                        AnalyticsTracker.trackEvent(getActivity(), "MM_Book_Fitness_TeacherPicClick");
                    }
                }
            } else if (teacher.isGroupYoga()) {
                teacherCatConfirm_ = true;
                if (UserSession.isGuest()) {
                    AnalyticsTracker.trackScreen(getActivity(), "GM_Explore_PureTeam_YogaTeachers_Card");
                    if (isFromSchedule) {
                        AnalyticsTracker.trackEvent(getActivity(), "GM_Schedule_Yoga_TeacherPicClick");
                    }
                } else {
                    AnalyticsTracker.trackScreen(getActivity(), "MM_Explore_PureTeam_YogaTeachers_Card");
                    if (isFromSchedule) {
                        AnalyticsTracker.trackEvent(getActivity(), "MM_Book_Yoga_TeacherPicClick");
                    }
                }
            } else if (teacher.isPt()) {
                if (UserSession.isGuest()) {
                    AnalyticsTracker.trackScreen(getActivity(), "GM_Explore_PureTeam_PersonalTrainers_Card");
                } else {
                    AnalyticsTracker.trackScreen(getActivity(), "MM_Explore_PureTeam_PersonalTrainers_Card");
                }
            }
        }

        // A teacher with no class category, or a guest, gets no schedule link or recommendation
        // block; the schedule is still requested below when not in team mode.
        if (!teacherCatConfirm_ || UserSession.isGuest()) {
            llSchedule.setVisibility(View.GONE);
            llRecommendation.setVisibility(View.GONE);
        }
        // Single mode shows one grid cell built from this teacher; when teacher is null it shows
        // "N/A" with no image.
        if (!isTeamTeacher) {
            ApiTeacher assistant = new ApiTeacher();
            assistant.setId(teacherId);
            assistant.setName((teacher != null) ? JsonMapUtil.getLocalizedString(teacher.getNameInJsonString()) : "N/A");
            assistant.setImageUrl((teacher != null) ? teacher.getImageLink() : null);
            // Appended to the existing list, which is empty at this point because bindTeacher runs
            // only after one loadTeacher success.
            assistants.add(assistant);
            int columnCount = 1;
            GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), columnCount);
            rvTeachers.setLayoutManager(mLayoutManager);
            rvTeachers.setAdapter(new TeacherAdapter(getActivity(), assistants));
        } else {
            // Team mode leaves the grid to loadClassTeachers, which replaces assistants with the
            // server's list.
            loadClassTeachers(classId);
        }

        if (teacher != null) {
            // Must run before applyTeacherColors, whose fallback reads categoryCount.
            countCategories(teacher);
            tvName.setText(JsonMapUtil.getLocalizedString(teacher.getNameInJsonString()));
            // The description view is hidden when the field is null or its localized text is
            // empty.
            if (teacher.getDescriptionInJsonString() != null && !JsonMapUtil.getLocalizedString(teacher.getDescriptionInJsonString()).isEmpty()) {
                tvDes.setText(JsonMapUtil.getLocalizedString(teacher.getDescriptionInJsonString()));
            } else {
                tvDes.setVisibility(View.GONE);
            }
            // Each label appears only when its flag is set and its text is non-empty, and each one
            // applies the category colors to both labels.
            if (teacher.isNew() && teacher.getIsNewDesc().length() > 0) {
                tvNewTeacher.setText(teacher.getIsNewDesc());
                tvNewTeacher.setVisibility(View.VISIBLE);
                applyTeacherColors();
            } else {
                tvNewTeacher.setVisibility(View.GONE);
            }
            if (teacher.isOnLeave() && teacher.getIsOnLeaveDesc().length() > 0) {
                tvTeacherOnLeave.setText(teacher.getIsOnLeaveDesc());
                tvTeacherOnLeave.setVisibility(View.VISIBLE);
                applyTeacherColors();
            } else {
                tvTeacherOnLeave.setVisibility(View.GONE);
            }
            updateFavIcon();

            String unOrderListSymbol = getString(R.string.unOrderListSymbol);
            // A teacher flagged only as PT shows the single home location from LocationRepository;
            // a teacher with any other category lists every location stored for this id.
            if (teacher.isPt() &&
                    !teacher.isGroupFitness() &&
                    !teacher.isIsNutritionist() &&
                    !teacher.isGroupYoga() &&
                    !teacher.isFuze()) {
                LocationDbModel locationDbModel = LocationRepository.findById(teacher.getHomeLocationId());
                if (locationDbModel != null)
                    tvLocationName.setText(unOrderListSymbol + locationDbModel.getName());
                else
                    llLocation.setVisibility(View.GONE);
            } else {
                // Builds one line per stored location, each starting with the list symbol from
                // resources and separated by newlines; entries without a location are skipped. For
                // locations X and Y the text is symbol+X, a newline, then symbol+Y.
                ArrayList<TeacherLocationDbModel> dbModels = TeacherLocationDao.getTeacherLocations(teacherId);
                if (dbModels.size() > 0) {
                    String text = "";
                    for (int i = 0; i < dbModels.size(); i++) {
                        if (dbModels.get(i).getLocation() != null) {
                            if (i == 0) {
                                text += unOrderListSymbol + dbModels.get(i).getLocation().getName();
                            } else {
                                text += "\n" + unOrderListSymbol + dbModels.get(i).getLocation().getName();
                            }
                        }
                    }
                    tvLocationName.setText(text);
                } else {
                    llLocation.setVisibility(View.GONE);
                }
            }
            // Nested scrolling is turned off so the schedule list scrolls with svContainer instead
            // of on its own.
            rvSchedule.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvSchedule.setNestedScrollingEnabled(false);
            // Starts empty; rows arrive through addClasses once loadSchedule succeeds.
            scheduleAdapter = new ScheduleAdapter((AppCompatActivity) requireActivity(), new ArrayList<>(), true);
            // Routes the row actions to bookClass and cancelBooking, which in turn update this
            // adapter's rows.
            scheduleAdapter.setClassActionListener(new ClassActionListener() {
                @Override
                public void onBookClass(ApiClass apiClass, int bookType, int position) {
                    bookClass(apiClass, bookType, position);
                }

                @Override
                public void onCancelBooking(int bookingId, int lateCancel, int position) {
                    cancelBooking(bookingId, lateCancel, position);
                }
            });
            rvSchedule.setAdapter(scheduleAdapter);
            // In team mode the schedule adapter stays empty, so no row can start a booking from
            // this screen.
            if (isTeamTeacher) {
                // If team teacher mode, do not call the schedule.
                llLocation.setVisibility(View.GONE);
            } else {
                loadSchedule(teacherId);
            }
        }
    }

    /**
     * The favourite tap checks the local store to decide between add and remove, the schedule tap
     * scrolls to the recommendation block, and the close button finishes the host activity.
     */
    @OnClick({R.id.llSchedule, R.id.llFav, R.id.btnClose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llFav:
                if (FavouriteDao.isFavourite(teacherId)) {
                    removeFavourite(teacherId);
                } else {
                    addFavourite(teacherId);
                }
                break;
            case R.id.llSchedule:
                // getTop is measured from llRecommendation's parent, and that value is used as the
                // scroll offset.
                svContainer.scrollTo(0, llRecommendation.getTop());
                break;
            case R.id.btnClose:
                getActivity().finish();
                break;
        }


    }

    /**
     * A favourite gets the filled icon tinted with fav_color using SRC_IN; otherwise the white
     * icon is set and its color filter is cleared.
     */
    private void updateFavIcon() {
        if (FavouriteDao.isFavourite(teacherId)) {
            ivFav.setBackgroundResource(R.mipmap.ic_in_fav);
            ivFav.getBackground().setColorFilter(ContextCompat.getColor(getActivity(), R.color.fav_color), PorterDuff.Mode.SRC_IN);
        } else {
            ivFav.setBackgroundResource(R.mipmap.ic_fav_white);
            ivFav.getBackground().setColorFilter(null);
        }
    }

    /**
     * Sends an add request with favourite type "T". On success it saves a local record first, so
     * the following updateFavIcon reads the new state, and then posts FavouriteAddedEvent.
     */
    private void addFavourite(int id) {
        showLoading();
        AddFavouriteRequest request = new AddFavouriteRequest();
        request.setId(id);
        request.setFavouriteType("T");
        ApiClient2.addFavourite(request, new ApiCallback<AddFavouriteResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                // On error only loading is hidden and the generic handler runs; the local store
                // and icon stay unchanged.
                if (getActivity() == null) {
                    return;
                }
                hideLoading();
                ErrorHandler.handleError(errorResponse, getActivity());
            }

            @Override
            public void onSuccess(AddFavouriteResponse addFavouriteResponse) {
                if (!isAdded()) {
                    return;
                }

                hideLoading();
                FavouriteTeacherDbModel dbModel = new FavouriteTeacherDbModel();
                // Gives the record a new local id from RealmRepository and links it to the teacher
                // id and the stored teacher found by that id.
                dbModel.setId(RealmRepository.getNextId(FavouriteTeacherDbModel.class));
                dbModel.setTeacherId(id);
                dbModel.setTeacher(TeacherRepository.findById(id));

                RealmRepository.save(dbModel);
                updateFavIcon();
                FavouriteAddedEvent event = new FavouriteAddedEvent();
                event.setSuccess(true);
                EventBus.getDefault().post(event);
            }
        });
    }

    /**
     * Same flow as addFavourite with the remove endpoint: the local record is deleted before
     * updateFavIcon runs, then FavouriteRemovedEvent is posted.
     */
    private void removeFavourite(int id) {
        showLoading();
        RemoveFavouriteRequest request = new RemoveFavouriteRequest();
        request.setId(id);
        request.setFavourite_type("T");
        ApiClient2.removeFavourite(request, new ApiCallback<RemoveFavouriteResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                if (getActivity() == null) {
                    return;
                }
                hideLoading();
                ErrorHandler.handleError(errorResponse, getActivity());
            }

            @Override
            public void onSuccess(RemoveFavouriteResponse removeResponse) {
                if (!isAdded()) {
                    return;
                }

                hideLoading();
                // Deleting locally first lets updateFavIcon, which reads FavouriteDao, show the
                // white icon.
                FavouriteDao.removeFavourite(id);
                updateFavIcon();
                FavouriteRemovedEvent event = new FavouriteRemovedEvent();
                event.setSuccess(true);
                EventBus.getDefault().post(event);
            }
        });
    }

    /**
     * Loads the class's teachers and picks the grid width from their count: none gives a single
     * "N/A" placeholder in one column, 1 gives one column, 2 or 4 give two, and 3 or 5 and more
     * give three. For example 4 teachers form a 2x2 grid and 3 form one row of three.
     */
    private void loadClassTeachers(int classId) {
        showLoading();
        ClassTeachersRequest classTeachersRequest = new ClassTeachersRequest();
        classTeachersRequest.setClassId(classId);
        classTeachersRequest.setLanguageId(AppUtils.getLanguageId(AppPreferences.getInstance().getLanguage()));
        ApiClient2.getClassTeachers(classTeachersRequest, new ApiCallback<ClassTeachersResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                if (getActivity() == null) {
                    return;
                }
                hideLoading();
                ErrorHandler.handleError(errorResponse, getActivity());
            }

            @Override
            public void onSuccess(ClassTeachersResponse classTeachersResponse) {
                if (getActivity() == null) {
                    return;
                }
                hideLoading();

                // Replaces the list bindTeacher would otherwise fill; the reply's data is used
                // without a null check.
                assistants = classTeachersResponse.getData().getAssistants();

                int columnCount = 1;
                if (assistants.size() == 0) {
                    // The placeholder carries the fragment's teacherId so the cell still refers to
                    // this teacher.
                    ApiTeacher mainInstructor = new ApiTeacher();
                    mainInstructor.setId(teacherId);
                    mainInstructor.setName("N/A");
                    mainInstructor.setImageUrl(null);
                    assistants.add(mainInstructor);
                    columnCount = 1;
                } else if (assistants.size() == 1) {
                    columnCount = 1;
                } else if (assistants.size() == 2) {
                    columnCount = 2;
                } else if (assistants.size() == 4) {
                    columnCount = 2;
                } else {
                    columnCount = 3;
                }

                GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), columnCount);
                rvTeachers.setLayoutManager(mLayoutManager);
                rvTeachers.setAdapter(new TeacherAdapter(getActivity(), assistants));
            }
        });
    }

    /**
     * Requests this teacher's classes for the next 14 days in the current language.
     */
    private void loadSchedule(int teacherId) {
        showLoading();
        ScheduleRequest request = new ScheduleRequest();
        request.setTeacherId(teacherId);
        request.setDays(14);
        request.setLanguageId(AppUtils.getLanguageId(AppPreferences.getInstance().getLanguage()));
        ApiClient2.getTeacherSchedule(request, new ApiCallback<ScheduleResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                if (getActivity() == null) {
                    return;
                }
                hideLoading();
                ErrorHandler.handleError(errorResponse, getActivity());
            }

            @Override
            public void onSuccess(ScheduleResponse scheduleResponse) {
                if (isAdded()) {
                    // Only a non-empty list reaches addClasses; an empty reply leaves the adapter
                    // empty and the recommendation block as bindTeacher set it.
                    if (scheduleResponse.getData() != null && scheduleResponse.getData().getClasses().size() > 0) {
                        addClasses((ArrayList<ApiClass>) scheduleResponse.getData().getClasses());
                    }
                    // On success, loading is hidden 500 ms later through a Handler on the calling
                    // thread's looper, while the error path hides it at once.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                        }
                    }, 500);
                }
            }
        });
    }


    /**
     * Both labels take the color of the first category whose flag is set and whose tab is selected
     * (yoga 0, fitness 1, isFuze 2, PT 3, nutritionist 4). With no such match, more than one
     * category gives black, and otherwise the single category's color is used. For example, a yoga
     * and fitness teacher gets fitness_red on tab 1 and black on tab 3.
     */
    private void applyTeacherColors() {
        if (teacher.isGroupYoga() && AppPreferences.getInstance().getSelectedTeacherTabPosition() == 0) {
            tvNewTeacher.setTextColor(getResources().getColor(R.color.yoga_blue));
            tvTeacherOnLeave.setTextColor(getResources().getColor(R.color.yoga_blue));
        } else if (teacher.isGroupFitness() && AppPreferences.getInstance().getSelectedTeacherTabPosition() == 1) {
            tvNewTeacher.setTextColor(getResources().getColor(R.color.fitness_red));
            tvTeacherOnLeave.setTextColor(getResources().getColor(R.color.fitness_red));
        } else if (teacher.isFuze() && AppPreferences.getInstance().getSelectedTeacherTabPosition() == 2) {
            tvNewTeacher.setTextColor(getResources().getColor(R.color.fuze_orange));
            tvTeacherOnLeave.setTextColor(getResources().getColor(R.color.fuze_orange));
        } else if (teacher.isPt() && AppPreferences.getInstance().getSelectedTeacherTabPosition() == 3) {
            tvNewTeacher.setTextColor(getResources().getColor(R.color.md_black_1000));
            tvTeacherOnLeave.setTextColor(getResources().getColor(R.color.md_black_1000));
        } else if (teacher.isIsNutritionist() && AppPreferences.getInstance().getSelectedTeacherTabPosition() == 4) {
            tvNewTeacher.setTextColor(getResources().getColor(R.color.nutrition_yellow));
            tvTeacherOnLeave.setTextColor(getResources().getColor(R.color.nutrition_yellow));
        } else if (categoryCount > 1) {
            tvNewTeacher.setTextColor(getResources().getColor(R.color.md_black_1000));
            tvTeacherOnLeave.setTextColor(getResources().getColor(R.color.md_black_1000));
        } else if (teacher.isGroupYoga()) {
            tvNewTeacher.setTextColor(getResources().getColor(R.color.yoga_blue));
            tvTeacherOnLeave.setTextColor(getResources().getColor(R.color.yoga_blue));
        } else if (teacher.isGroupFitness()) {
            tvNewTeacher.setTextColor(getResources().getColor(R.color.fitness_red));
            tvTeacherOnLeave.setTextColor(getResources().getColor(R.color.fitness_red));
        } else if (teacher.isFuze()) {
            tvNewTeacher.setTextColor(getResources().getColor(R.color.fuze_orange));
            tvTeacherOnLeave.setTextColor(getResources().getColor(R.color.fuze_orange));
        } else if (teacher.isPt()) {
            tvNewTeacher.setTextColor(getResources().getColor(R.color.md_black_1000));
            tvTeacherOnLeave.setTextColor(getResources().getColor(R.color.md_black_1000));
        } else if (teacher.isIsNutritionist()) {
            tvNewTeacher.setTextColor(getResources().getColor(R.color.nutrition_yellow));
            tvTeacherOnLeave.setTextColor(getResources().getColor(R.color.nutrition_yellow));
        }
    }

    /**
     * Adds one per category flag that is set, so one call raises categoryCount by 0 to 5 from its
     * starting value of 0.
     */
    private void countCategories(TeacherListResponse.Teacher teacher) {
        if (teacher.isGroupFitness()) {
            categoryCount++;
        }
        if (teacher.isGroupYoga()) {
            categoryCount++;
        }
        if (teacher.isFuze()) {
            categoryCount++;
        }
        if (teacher.isPt()) {
            categoryCount++;
        }
        if (teacher.isIsNutritionist()) {
            categoryCount++;
        }
    }
}
