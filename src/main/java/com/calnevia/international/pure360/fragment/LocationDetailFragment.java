/*
 * Shows one location's detail card and its class schedule, lets a member book and cancel classes
 * and toggle the favourite, and routes taps from the card. onCreateView reads the location id from
 * the arguments and looks the location up locally. It then starts the detail request and, for
 * members only, a 14-day schedule request. Each response is stored in a field, and updateItems
 * rebuilds the adapter list from both, with the detail first and the classes after it. Booking and
 * cancelling go through static callback classes that keep the fragment, the row position and the
 * class or booking id, so their dialogs can resend the same call with another book type or
 * late-cancel flag.
 */
package com.calnevia.international.pure360.fragment;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.adapter.LocationDetailAdapter;
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.network.ApiClient2;
import com.calnevia.international.pure360.data.repository.FavouriteLocationRepository;
import com.calnevia.international.pure360.data.repository.LocationRepository;
import com.calnevia.international.pure360.data.repository.RealmRepository;
import com.calnevia.international.pure360.data.repository.UserSession;
import com.calnevia.international.pure360.listener.BookingActionListener;
import com.calnevia.international.pure360.listener.event.FavouriteAddedEvent;
import com.calnevia.international.pure360.listener.event.FavouriteRemovedEvent;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.realm.model.FavouriteLocationDbModel;
import com.calnevia.international.pure360.realm.model.LocationDbModel;
import com.calnevia.international.pure360.restful.model.request.AddFavouriteRequest;
import com.calnevia.international.pure360.restful.model.request.BookingRequest;
import com.calnevia.international.pure360.restful.model.request.CancelBookingRequest;
import com.calnevia.international.pure360.restful.model.request.GetLocationDetailRequest;
import com.calnevia.international.pure360.restful.model.request.RemoveFavouriteRequest;
import com.calnevia.international.pure360.restful.model.request.ScheduleRequest;
import com.calnevia.international.pure360.restful.model.response.AddFavouriteResponse;
import com.calnevia.international.pure360.restful.model.response.ApiClass;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;
import com.calnevia.international.pure360.restful.model.response.GetLocationDetailResponse;
import com.calnevia.international.pure360.restful.model.response.ModalData;
import com.calnevia.international.pure360.restful.model.response.RemoveFavouriteResponse;
import com.calnevia.international.pure360.restful.model.response.ScheduleResponse;
import com.calnevia.international.pure360.util.AnalyticsTracker;
import com.calnevia.international.pure360.util.AppUtils;
import com.calnevia.international.pure360.util.ErrorHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import com.calnevia.international.pure360.restful.model.response.BookingResponse;
import com.calnevia.international.pure360.util.DialogHelper;
import android.content.DialogInterface;
import android.widget.Toast;
import com.calnevia.international.pure360.restful.model.response.CancelBookingResponse;

public class LocationDetailFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rlButton)
    LinearLayout rlButton;
    /**
     * Map link from the detail response; it stays null until that response arrives, and until then
     * the map case ignores taps.
     */
    String mapUrl;
    /**
     * Number used by the dial case, read from the local location record at creation and read again
     * after the detail loads.
     */
    String contactNumber;
    @BindView(R.id.ivFav)
    ImageView ivFav;
    @BindView(R.id.tvFav)
    TextView tvFav;
    @BindView(R.id.llFav)
    LinearLayout llFav;
    @BindView(R.id.btnClose)
    Button btnClose;
    @BindView(R.id.tvSchedule)
    TextView tvSchedule;
    @BindView(R.id.ivSchedule)
    ImageView ivSchedule;
    @BindView(R.id.llSchedule)
    LinearLayout llSchedule;
    @BindView(R.id.rlBottomLine)
    RelativeLayout rlBottomLine;
    /**
     * Local record for locationId; onCreateView reads its fields without a null check, so the id
     * must exist in LocationRepository.
     */
    LocationDbModel location;
    int locationId;
    /**
     * Latest detail response; it is placed at position 0 of the adapter list whenever it is
     * present.
     */
    GetLocationDetailResponse locationDetail;
    /**
     * Latest schedule response; it is only requested, and only shown, for members.
     */
    ScheduleResponse schedule;
    /**
     * Shared with the callback and listener classes, which clear its loading item and edit rows by
     * adapter position.
     */
    LocationDetailAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View contentView = inflater.inflate(R.layout.fragment_location_detail, container, false);
        ButterKnife.bind(this, contentView);

        // The id is present only when the fragment was built through newInstance.
        locationId = getArguments().getInt("locationId");
        location = LocationRepository.findById(locationId);
        contactNumber = location.getContactNo();

        // Picks one of four analytics event names from the location kind and the guest state; a
        // location that is neither fitness nor yoga logs nothing.
        if (location.isFitness()) {
            if (UserSession.isGuest()) {
                AnalyticsTracker.trackEvent(getActivity(), "GM_Explore_Locations_Fitness_Card");
            } else {
                AnalyticsTracker.trackEvent(getActivity(), "MM_Explore_Locations_Fitness_Card");
            }
        } else if (location.isYoga()) {
            if (UserSession.isGuest()) {
                AnalyticsTracker.trackEvent(getActivity(), "GM_Explore_Locations_Yoga_Card");
            } else {
                AnalyticsTracker.trackEvent(getActivity(), "MM_Explore_Locations_Yoga_Card");
            }
        }

        // Sets the heart icon before any request, so it reflects the favourite state already
        // stored on the device.
        updateFavouriteIcon();

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The adapter gets onViewClicked as its click handler, which is why that method also has
        // cases for ids that this fragment does not bind itself.
        adapter = new LocationDetailAdapter((AppCompatActivity) requireActivity(), true, location, this::onViewClicked);
        // Book and cancel taps come with the row position, which the callbacks later use to update
        // that same adapter item.
        adapter.setBookingActionListener(new BookingActionListener() {
            @Override
            public void onBook(ApiClass classItem, int bookType, int position) {
                bookClass(classItem, bookType, position);
            }

            @Override
            public void onCancel(int bookingId, int lateCancel, int position) {
                cancelBooking(bookingId, lateCancel, position);
            }
        });
        recyclerView.setAdapter(adapter);

        // Load location detail
        loadLocationDetail(locationId);

        // Load schedule
        if (!UserSession.isGuest()) {
            // Guests never request the schedule, and updateItems also leaves classes out for
            // guests, so a guest's list holds at most the detail entry.
            loadSchedule(locationId);
        }

        // The button row and the bottom line are hidden for guests, in line with the schedule they
        // do not get.
        rlButton.setVisibility(UserSession.isGuest() ? View.GONE : View.VISIBLE);

        rlBottomLine.setVisibility(UserSession.isGuest() ? View.GONE : View.VISIBLE);

        return contentView;
    }

    /**
     * Only these three ids are bound to this method here; the other cases reach it through the
     * handler given to the adapter.
     */
    @OnClick({
            R.id.llFav,
            R.id.btnClose,
            R.id.llSchedule
    })
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btnClose:
                getActivity().finish();
                break;
            case R.id.llFav:
                // The choice reads the local favourite store, which is only updated after a
                // request succeeds, so a tap toggles relative to the last confirmed state.
                if (FavouriteLocationRepository.isFavourite(locationId)) {
                    removeFavourite(locationId);
                } else {
                    addFavourite(locationId);
                }
                break;
            case R.id.llSchedule:
                // Once the detail has loaded it sits at position 0, so position 1 is the first
                // class; before the detail arrives, position 1 is the second class.
                recyclerView.getLayoutManager().scrollToPosition(1);
                break;
            case R.id.llOpenMap:
                if (mapUrl != null) {
                    AppUtils.openMap(getActivity(), mapUrl);
                }
                break;
            case R.id.tvPhone:
                // ACTION_DIAL opens the dialer with the number filled in and leaves the call to
                // the user.
                intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + contactNumber));
                getActivity().startActivity(intent);
                break;
            case R.id.tvTakeATour:
                // Any exception while opening the tour link, such as no app being able to handle
                // it, is printed, and the tap then does nothing.
                try {
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(location.getVirtualTourLink()));
                    getActivity().startActivity(intent);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case R.id.rlNotice:
                // Passes a LocationAlertFragment for this location to addFragment, in
                // fragment_container and tagged with its class name.
                addFragment(
                        R.id.fragment_container,
                        LocationAlertFragment.newInstance(locationId),
                        LocationAlertFragment.class.getName()
                );
                break;
        }
    }

    /**
     * The in-favourite icon is tinted with fav_color; the white icon has its filter cleared so
     * that no earlier tint stays on it.
     */
    private void updateFavouriteIcon() {
        if (FavouriteLocationRepository.isFavourite(locationId)) {
            ivFav.setBackgroundResource(R.mipmap.ic_in_fav);
            ivFav.getBackground().setColorFilter(ContextCompat.getColor(getActivity(), R.color.fav_color), PorterDuff.Mode.SRC_IN);
        } else {
            ivFav.setBackgroundResource(R.mipmap.ic_fav_white);
            ivFav.getBackground().setColorFilter(null);
        }
    }

    private void updateItems() {
        // The list is rebuilt on every response, so whichever request finishes last, the order is
        // still detail first and classes after; for example a loaded detail plus 3 classes gives 4
        // items with the detail at 0.
        List<Object> items = new ArrayList<>();
        if (locationDetail != null) {
            items.add(locationDetail);
        }
        if (schedule != null && schedule.getData() != null && !UserSession.isGuest()) {
            items.addAll(schedule.getData().getClasses());
        }
        adapter.setItems(items);
    }

    /**
     * Shows loading before the request; both outcomes hide it only while the fragment is still
     * attached.
     */
    private void addFavourite(final int locationId) {
        showLoading();
        AddFavouriteRequest req = new AddFavouriteRequest();
        req.setId(locationId);
        // Sends the same favourite type value that removeFavourite uses.
        req.setFavouriteType("L");

        ApiClient2.addFavourite(req, new ApiCallback<AddFavouriteResponse>() {
            @Override
            public void onError(ErrorResponse err) {
                if (getActivity() != null) {
                    hideLoading();
                    ErrorHandler.handleError(err, getActivity());
                }
            }

            @Override
            public void onSuccess(AddFavouriteResponse res) {
                if (isAdded()) {
                    hideLoading();
                    // Mirrors the server change in the local store under a new id from getNextId,
                    // so later isFavourite checks and the icon agree with the server.
                    FavouriteLocationDbModel favouriteLocation = new FavouriteLocationDbModel();
                    favouriteLocation.setId(RealmRepository.getNextId(FavouriteLocationDbModel.class));
                    favouriteLocation.setLocationId(locationId);
                    favouriteLocation.setLocation(LocationRepository.findById(locationId));
                    RealmRepository.save(favouriteLocation);
                    updateFavouriteIcon();

                    // Posted on the default EventBus so that other subscribers can refresh their
                    // own favourite views.
                    FavouriteAddedEvent event = new FavouriteAddedEvent();
                    event.setSuccess(true);
                    EventBus.getDefault().post(event);
                }
            }
        });
    }

    /**
     * Called from row taps and again by the retry listeners with bookType 2 or 3; each attempt
     * sends the language id from the stored preferences.
     */
    final void bookClass(final ApiClass classItem, final int bookType, final int position) {
        showLoading();
        final BookingRequest req = new BookingRequest();
        req.setClassId(classItem.getId());
        req.setBookType(bookType);
        req.setLanguageId(AppUtils.getLanguageId(AppPreferences.getInstance().getLanguage()));

        // The callback keeps the position and classItem, so a retry books the same class and
        // updates the same row.
        ApiClient2.bookClass(req, new BookingCallback(this, position, classItem));
    }

    /**
     * lateCancel first comes from the row and is sent as 1 when LateCancelConfirmListener resends
     * the request.
     */
    final void cancelBooking(int bookingId, int lateCancel, final int position) {
        showLoading();
        CancelBookingRequest req = new CancelBookingRequest();
        req.setBookingId(bookingId);
        req.setLateCancel(lateCancel);

        ApiClient2.cancelBooking(req, new CancelBookingCallback(this, position, bookingId));
    }

    /**
     * Shows no loading indicator of its own, but its error path calls hideLoading like the other
     * requests do.
     */
    private void loadLocationDetail(final int locationInt) {
        GetLocationDetailRequest req = new GetLocationDetailRequest();
        req.setLocationId(locationInt);
        req.setLanguageId(AppUtils.getLanguageId(AppPreferences.getInstance().getLanguage()));

        ApiClient2.getLocationDetail(req, new ApiCallback<GetLocationDetailResponse>() {
            @Override
            public void onError(ErrorResponse err) {
                if (getActivity() != null) {
                    hideLoading();
                    ErrorHandler.handleError(err, getActivity());
                }
            }

            @Override
            public void onSuccess(GetLocationDetailResponse res) {
                // A new detail replaces the previous one, and from then on the map case has a link
                // to open.
                if (getActivity() != null) {
                    locationDetail = res;

                    mapUrl = locationDetail.getData().getAddressInfo().getMapUrl();
                    contactNumber = location.getContactNo();
                    updateItems();
                }
            }
        });
    }

    /**
     * Asks for 14 days of classes for this one location, sending the id as a string; an id of 42
     * is sent as "42".
     */
    private void loadSchedule(int locationId) {
        showLoading();
        final ScheduleRequest req = new ScheduleRequest();
        req.setLocationIds(String.valueOf(locationId));
        req.setDays(14);
        req.setLanguageId(AppUtils.getLanguageId(AppPreferences.getInstance().getLanguage()));
        ApiClient2.getSchedule(req, new ApiCallback<ScheduleResponse>() {
            @Override
            public void onError(ErrorResponse err) {
                if (getActivity() != null) {
                    hideLoading();
                    ErrorHandler.handleError(err, getActivity());
                }
            }

            @Override
            public void onSuccess(ScheduleResponse res) {
                // Hides the loading shown at the start of this method, then rebuilds the list with
                // the classes added.
                if (isAdded()) {
                    hideLoading();
                    schedule = res;
                    updateItems();
                }
            }
        });
    }

    /**
     * Same flow as addFavourite: on success it deletes the local favourite record, redraws the
     * icon and posts a removal event.
     */
    private void removeFavourite(final int locationId) {
        showLoading();
        RemoveFavouriteRequest req = new RemoveFavouriteRequest();
        req.setId(locationId);
        req.setFavourite_type("L");

        ApiClient2.removeFavourite(req, new ApiCallback<RemoveFavouriteResponse>() {
            @Override
            public void onError(ErrorResponse err) {
                if (getActivity() != null) {
                    hideLoading();
                    ErrorHandler.handleError(err, getActivity());
                }
            }

            @Override
            public void onSuccess(RemoveFavouriteResponse res) {
                if (isAdded()) {
                    hideLoading();
                    FavouriteLocationRepository.removeFavourite(locationId);
                    updateFavouriteIcon();

                    FavouriteRemovedEvent event = new FavouriteRemovedEvent();
                    event.setSuccess(true);
                    EventBus.getDefault().post(event);
                }
            }
        });
    }

    /**
     * Shows the first modal with the label of its first button; confirming removes that modal from
     * the list and calls this method again, so the modals appear one after another, and three
     * modals take three confirms. The list is changed in place, so it must be mutable and
     * non-empty.
     */
    final void showModalsInSequence(final List<ModalData> modals) {
        DialogFragment dialog = SimpleMsgDialogFragment.newButtonInstance(
                modals.get(0).getTitle(),
                modals.get(0).getMessage(),
                ((ModalData.Buttons) modals.get(0).getButtons().get(0)).getText(),
                new SimpleMsgDialogFragment.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        modals.remove(0);
                        if (modals.size() != 0) {
                            showModalsInSequence(modals);
                        }
                    }
                });
        // Not cancelable, so the chain only moves on through the confirm button.
        dialog.setCancelable(false);
        dialog.show(getChildFragmentManager(), SimpleMsgDialogFragment.class.getName());
    }

    /**
     * The only place in this class that sets the locationId argument that onCreateView reads back.
     */
    public static LocationDetailFragment newInstance(int locationId) {
        LocationDetailFragment fragment = new LocationDetailFragment();
        Bundle args = new Bundle();
        args.putInt("locationId", locationId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Keeps the fragment, the row position and the class, so that the error dialogs can retry
     * exactly this booking.
     */
    static class BookingCallback implements ApiCallback<BookingResponse> {
        final LocationDetailFragment fragment;
        final int position;
        final ApiClass classItem;

        BookingCallback(LocationDetailFragment fragment, int position, ApiClass classItem) {
            this.fragment = fragment;
            this.position = position;
            this.classItem = classItem;
        }

        @Override
        public void onError(ErrorResponse err) {
            if (fragment.getActivity() != null) {
                fragment.hideLoading();
                // Codes are checked in order. 409 offers a retry with bookType 2. 10007 shows a
                // web message. 452 shows the server's first modal with two buttons and retries
                // with bookType 3 on confirm. Any other error that carries modal data shows those
                // modals in sequence, and anything else clears the row's loading state and goes to
                // ErrorHandler.
                if (err.getError().getCode() == 409) {
                    DialogHelper.showTwoButtonDialog(
                            fragment.getActivity(),
                            fragment.getString(R.string.information),
                            fragment.getString(R.string.error_409),
                            fragment.getString(R.string.button_ok),
                            new BookingRetryListener(this),
                            fragment.getString(R.string.button_cancel),
                            new BookingCancelListener(this)
                    );
                } else if (err != null && err.getError().getCode() == 10007) {
                    DialogFragment dialogFragment = SimpleMsgDialogFragment.newWebInstance(
                            fragment.getString(R.string.hiya),
                            fragment.getString(R.string.fuze_overbook)
                    );
                    dialogFragment.show(fragment.getChildFragmentManager(), SimpleMsgDialogFragment.class.getName());
                } else if (err.getError().getCode() == 452) {
                    // A 452 body must carry at least one modal with at least two buttons; their
                    // first two labels become the dialog's buttons.
                    List<ModalData.Buttons> buttonsList = ((ModalData) err.getError().getModalData().get(0)).getButtons();
                    DialogFragment doubleButtonFragment = SimpleMsgTwoButtonDialogFragment.newHtmlInstance(
                            ((ModalData) err.getError().getModalData().get(0)).getTitle(),
                            ((ModalData) err.getError().getModalData().get(0)).getMessage(),
                            buttonsList.get(0).getText(),
                            buttonsList.get(1).getText(),
                            new BookingRetryTwoButtonListener(this)
                    );
                    doubleButtonFragment.show(fragment.getChildFragmentManager(), SimpleMsgTwoButtonDialogFragment.class.getName());
                } else if (err.getError().getModalData() != null && err.getError().getModalData().size() != 0) {
                    fragment.showModalsInSequence(err.getError().getModalData());
                } else {
                    // This branch clears the row's loading state at once, while after a 409 it is
                    // only cleared if the user picks cancel.
                    fragment.adapter.setLoadingItem(null);
                    fragment.adapter.notifyDataSetChanged();
                    ErrorHandler.handleError(err, fragment.getActivity());
                }
            }
        }

        @Override
        public void onSuccess(BookingResponse res) {
            // A response without data or with booking id 0 only clears the loading state.
            if (fragment.isAdded() && res.getData() != null && res.getData().getBookingId() != 0) {
                // The item at position must still be an ApiClass; it takes the new booking id,
                // button status and waiting number before the list is redrawn.
                fragment.hideLoading();
                fragment.adapter.setLoadingItem(null);
                ((ApiClass) fragment.adapter.getItems().get(position)).setBookingId(res.getData().getBookingId());
                ((ApiClass) fragment.adapter.getItems().get(position)).setButtonStatus(res.getData().getButtonStatus());
                ((ApiClass) fragment.adapter.getItems().get(position)).setWaitingNumber(res.getData().getWaitingNumber());
                fragment.adapter.notifyDataSetChanged();

                // A calendar entry is added only when the returned button status is 2.
                if (res.getData().getButtonStatus() == 2) {
                    AppUtils.addCalendarEvent(fragment.getActivity(), classItem, res.getData().getBookingId());
                }
                if (res.getData().getModalData() != null && res.getData().getModalData().size() != 0) {
                    fragment.showModalsInSequence(res.getData().getModalData());
                }
                // The stored booking count goes up by one for each successful booking, so 4
                // becomes 5.
                int classesBooked = AppPreferences.getInstance().getBookingCount();
                AppPreferences.getInstance().setBookingCount(++classesBooked);
            } else if (fragment.isAdded()) {
                fragment.hideLoading();
                fragment.adapter.setLoadingItem(null);
                fragment.adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * OK on the 409 dialog books the same class again for the same row, with bookType 2.
     */
    static class BookingRetryListener implements DialogInterface.OnClickListener {

        final BookingCallback callback;

        BookingRetryListener(BookingCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            callback.fragment.bookClass(callback.classItem, 2, callback.position);
        }
    }

    /**
     * Cancel on the 409 dialog clears the row's loading state and closes the dialog without
     * sending a new request.
     */
    static class BookingCancelListener implements DialogInterface.OnClickListener {

        final BookingCallback callback;

        BookingCancelListener(BookingCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            callback.fragment.adapter.setLoadingItem(null);
            callback.fragment.adapter.notifyDataSetChanged();
            dialog.dismiss();
        }
    }

    /**
     * Confirm on the 452 dialog books the same class again, with bookType 3.
     */
    static class BookingRetryTwoButtonListener implements SimpleMsgTwoButtonDialogFragment.ConfirmListener {

        final BookingCallback callback;

        BookingRetryTwoButtonListener(BookingCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onConfirm() {
            callback.fragment.bookClass(callback.classItem, 3, callback.position);
        }
    }

    /**
     * Keeps the fragment, the row position and the booking id, so the late-cancel dialog can
     * resend the same cancellation.
     */
    static class CancelBookingCallback implements ApiCallback<CancelBookingResponse> {
        final LocationDetailFragment fragment;
        final int position;
        final int bookingId;

        CancelBookingCallback(LocationDetailFragment fragment, int position, int bookingId) {
            this.fragment = fragment;
            this.position = position;
            this.bookingId = bookingId;
        }

        /**
         * Runs with the result of removing the calendar entry; when that result is false, nothing
         * is shown.
         */
        private void showRemovedToast(boolean result) {
            if (result) {
                Toast toast = Toast.makeText(fragment.getActivity(), "Removed", Toast.LENGTH_LONG);
                View view = toast.getView();
                // A text toast has no view of its own from Android 11 on.
                if (view != null) {
                    view.setBackgroundColor(fragment.getResources().getColor(R.color.colorPrimary));
                }
                toast.show();
            }
        }

        @Override
        public void onError(ErrorResponse err) {
            if (fragment.getActivity() != null) {
                fragment.hideLoading();
                // Code 416 asks whether to cancel anyway; yes resends the request with lateCancel
                // 1, and no clears the row's loading state.
                if (err.getError().getCode() == 416) {
                    DialogHelper.showTwoButtonDialog(
                            fragment.getActivity(),
                            fragment.getString(R.string.information),
                            fragment.getString(R.string.api_error_late_cancel_warning),
                            fragment.getString(R.string.yes),
                            new LateCancelConfirmListener(this),
                            fragment.getString(R.string.no),
                            new LateCancelDismissListener(this)
                    );
                } else {
                    fragment.adapter.setLoadingItem(null);
                    fragment.adapter.notifyDataSetChanged();
                    fragment.hideLoading();
                    ErrorHandler.handleError(err, fragment.getActivity());
                }
            }
        }

        @Override
        public void onSuccess(CancelBookingResponse res) {
            if (fragment.isAdded()) {
                // A response without data skips the count and row updates but still hides loading.
                if (res.getData() != null) {
                    int classesBooked = AppPreferences.getInstance().getBookingCount();
                    // The stored booking count goes down by one for each successful cancellation,
                    // so 5 becomes 4.
                    AppPreferences.getInstance().setBookingCount(--classesBooked);

                    fragment.adapter.setLoadingItem(null);
                    ((ApiClass) fragment.adapter.getItems().get(position)).setButtonStatus(res.getData().getButtonStatus());
                    fragment.adapter.notifyDataSetChanged();
                    // Removes the calendar entry for this booking id; the lambda passes the result
                    // on to showRemovedToast.
                    AppUtils.removeCalendarEvent(fragment.getActivity(), bookingId, result -> showRemovedToast(result));
                }
                fragment.hideLoading();
            }
        }
    }

    /**
     * Yes on the late-cancel dialog resends the cancellation with lateCancel 1.
     */
    static class LateCancelConfirmListener implements DialogInterface.OnClickListener {

        final CancelBookingCallback callback;

        LateCancelConfirmListener(CancelBookingCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            callback.fragment.cancelBooking(callback.bookingId, 1, callback.position);
        }
    }

    /**
     * No on the late-cancel dialog clears the row's loading state and closes the dialog.
     */
    static class LateCancelDismissListener implements DialogInterface.OnClickListener {

        final CancelBookingCallback callback;

        LateCancelDismissListener(CancelBookingCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            callback.fragment.adapter.setLoadingItem(null);
            callback.fragment.adapter.notifyDataSetChanged();
            dialog.dismiss();
        }
    }
}
