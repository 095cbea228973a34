/*
 * Shows the signed-in member's profile screen and handles sign-out, profile-picture upload and
 * opening of related screens. The fragment creates a ProfileViewModel and, unless the session is a
 * guest, asks it to load the profile. It then observes three LiveData streams: view state, user
 * and vaccination record. The user and record handlers cache the latest values and call
 * bindProfile only once the data it needs is present. bindProfile rebuilds the detail rows, and
 * onClick switches on the numeric ids those rows carry. The camera button asks for permission and
 * opens an image chooser; onActivityResult encodes the chosen file and hands it to uploadPicture.
 * A "vaccination_record" deep link sets a flag that bindProfile consumes by clicking the
 * vaccination row.
 */
package com.calnevia.international.pure360.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.activity.MainActivity;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.listener.event.ProfileUpdatedEvent;
import com.calnevia.international.pure360.ui.account.profile.ProfileViewModel;
import com.calnevia.international.pure360.ui.account.profile.vaccination.VaccinationRecordFragment;
import com.calnevia.international.pure360.ui.account.profile.vaccination.VaccinationIntroFragment;
import com.calnevia.international.pure360.data.repository.RegionRepository;
import com.calnevia.international.pure360.data.repository.UserSession;
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.network.ApiClient2;
import com.calnevia.international.pure360.model.vaccination.VaccinationRecord;
import com.calnevia.international.pure360.model.vaccination.VaccinationRecordStatus;
import com.calnevia.international.pure360.util.AppUtils;
import com.calnevia.international.pure360.util.ErrorHandler;
import com.calnevia.international.pure360.util.ImageLoader;
import com.calnevia.international.pure360.util.AnalyticsTracker;
import com.calnevia.international.pure360.restful.model.request.SignOutRequest;
import com.calnevia.international.pure360.restful.model.request.UpdateProfileRequest;
import com.calnevia.international.pure360.restful.model.response.ApiUserModel;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;
import com.calnevia.international.pure360.restful.model.response.InitialSettingResponse;
import com.calnevia.international.pure360.restful.model.response.SignOutResponse;
import com.calnevia.international.pure360.restful.model.response.UpdateProfileResponse;
import com.calnevia.international.pure360.view.DetailGroupView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pl.aprilapps.easyphotopicker.Configuration;
import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

public class ProfileFragment extends BaseFragment2 implements View.OnClickListener {

    /**
     * Latest user from the view model, cached so that a vaccination record arriving later can
     * still trigger a bind with both values.
     */
    private ApiUserModel user;
    /**
     * Latest vaccination record, kept for the same reason as the user: whichever of the two
     * arrives second does the binding.
     */
    private VaccinationRecord vaccinationRecord;

    @BindView(R.id.tvNoShowCount)
    TextView tvNoShowCount;
    @BindView(R.id.tvStatusValue)
    TextView tvStatusValue;
    @BindView(R.id.llDetailItem)
    LinearLayout llDetailItem;
    @BindView(R.id.llStatus)
    LinearLayout llStatus;
    @BindView(R.id.btnLogout)
    Button btnLogout;
    @BindView(R.id.tvNoShow)
    TextView tvNoShow;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.rlGuestBg)
    RelativeLayout rlGuestBg;
    @BindView(R.id.ivUserImage)
    ImageView ivUserImage;
    @BindView(R.id.ivCamera)
    CircleImageView ivCamera;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.rlMemberStatus)
    RelativeLayout rlMemberStatus;
    @BindView(R.id.llNoShow)
    LinearLayout llNoShow;
    @BindView(R.id.rlNoShow)
    RelativeLayout rlNoShow;
    @BindView(R.id.ivStatusTips)
    ImageView ivStatusTips;

    /**
     * Set by a "vaccination_record" deep link and consumed in bindProfile once the vaccination row
     * exists. It is cleared there so that later rebinds do not open the screen again.
     */
    private boolean openVaccinationOnResume = false;

    private ProfileViewModel viewModel;

    /**
     * A null emission is ignored, so the last binding stays on screen. When vaccination records
     * are enabled, binding waits for a record. For example, with the feature on and no record yet,
     * the user is only cached and onVaccinationRecordChanged does the bind later.
     */
    private void onUserChanged(ApiUserModel apiUserModel) {
        if (apiUserModel == null) return;
        this.user = apiUserModel;

        if (vaccinationRecord != null || !AppPreferences.getInstance().isVaccinationRecordEnabled()) {
            bindProfile(apiUserModel, vaccinationRecord);
        }
    }

    /**
     * Mirror of onUserChanged: it caches a non-null record and binds only if a user has already
     * arrived.
     */
    private void onVaccinationRecordChanged(VaccinationRecord vaccinationRecord) {
        if (vaccinationRecord == null) return;

        this.vaccinationRecord = vaccinationRecord;
        if (user != null) {
            bindProfile(user, vaccinationRecord);
        }
    }

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    /**
     * Maps the server code to an int and then to localized text. For "na" or any unlisted code, no
     * case matches and the server's own status text is shown unchanged. Text colour is set only
     * for active and expired, and the tips icon is only ever made visible here, never hidden.
     */
    private void setStatus(String statusCode, String status) {
        int statusType = -1;
        switch (statusCode) {
            case "active":
                statusType = 1;
                break;
            case "non_member":
                statusType = 4;
                break;
            case "suspended":
                statusType = 2;
                break;
            case "penalty":
                statusType = 0;
                break;
            case "expired":
                statusType = 3;
                break;
            case "terminated":
                statusType = 5;
                break;
            case "na":
                statusType = 6;
                break;
        }

        switch (statusType) {
            case 0:
                //penalty
                status = getString(R.string.status_penalty);
                ivStatusTips.setVisibility(View.VISIBLE);
                break;
            case 1:
                //active
                status = getString(R.string.status_active);
                tvStatusValue.setTextColor(ContextCompat.getColor(requireActivity(), R.color.yoga_blue));
                break;
            case 2:
                //suspend
                status = getString(R.string.status_suspended);
                ivStatusTips.setVisibility(View.VISIBLE);
                break;
            case 3:
                //expired
                status = getString(R.string.status_expired);
                tvStatusValue.setTextColor(ContextCompat.getColor(requireActivity(), R.color.fitness_red));
                break;
            case 4:
                //non member
                status = getString(R.string.status_non_member);
                break;
            case 5:
                //terminated
                status = getString(R.string.status_terminated);
                break;
            default:
                break;
        }

        tvStatusValue.setText(status);
    }

    /**
     * Called again on every user or record emission, so it first removes the old rows to avoid
     * stacking a second detail group under the first.
     */
    private void bindProfile(ApiUserModel user, VaccinationRecord vaccinationRecord) {
        llDetailItem.removeAllViews();

        // The picture is a string that ImageLoader decodes into a bitmap. It is also cached in
        // preferences, and an empty string falls back to the default image.
        if (user.getPicture() != null && !user.getPicture().equals("")) {
            ivUserImage.setImageBitmap(ImageLoader.decodeBitmap(user.getPicture()));
            AppPreferences.getInstance().setProfilePicture(user.getPicture());
        } else {
            ivUserImage.setImageResource(R.mipmap.ic_default_image);
        }

        int totalNoShows = user.getLateCancelAbsent();
        tvNoShowCount.setText(String.valueOf(totalNoShows));

        // The plural label is used only above 1, so counts of 0 and 1 both get the singular
        // string.
        if (totalNoShows > 1) {
            tvNoShow.setText(getString(R.string.profile_no_shows_late_cancels));
        } else {
            tvNoShow.setText(getString(R.string.profile_no_show_late_cancel));
        }

        setStatus(user.getStatusCode(), user.getStatus());

        // Only penalty and suspended make the status row clickable; these are the two codes for
        // which onViewClicked opens a dialog.
        rlMemberStatus.setClickable(user.getStatusCode().equals("penalty") || user.getStatusCode().equals("suspended"));

        tvName.setText(user.getFirstName() + " " + user.getLastName());

        // Rows get the ids 0, 1, 2, 4, 5, 6, 7 and 8. onClick acts only on 6 (vaccination) and 7
        // (purchases), so the other rows do nothing when tapped.
        DetailGroupView groupView = new DetailGroupView(getActivity(), false, false);
        groupView.setTitle(getString(R.string.profile_group_detail));
        // Concatenating with "" turns the member id into a string for the row's value.
        groupView.getLlChildItem().addView(createDetailItem(0,
                R.mipmap.ic_member_id, getString(R.string.profile_member_id),
                user.getMbo_rssid() + "", false));
        groupView.getLlChildItem().addView(createDetailItem(1,
                R.mipmap.ic_confirmation_email, getString(R.string.profile_email), user.getEmail(), false));
        groupView.getLlChildItem().addView(createDetailItem(2,
                R.mipmap.ic_confirmation_email, getString(R.string.profile_mobile),
                user.getContactNo() == null ? "" : user.getContactNo(), false));
        String location;
        // The location comes from the region id stored in preferences, not from the user model.
        location = RegionRepository.getRegionById(AppPreferences.getInstance().getRegionId()).getName();

        groupView.getLlChildItem().addView(createDetailItem(4,
                R.mipmap.ic_location, getString(R.string.profile_location),
                location, false));

        // Builds the sector label from the session user's flags. For example, a member with both
        // flags gets the fitness string, then "+", then the yoga string; with neither flag the
        // label becomes "N/A".
        boolean isFitness = false;
        String sector = "";
        if (UserSession.getCurrentUser() != null && UserSession.getCurrentUser().isFitness()) {
            sector += getString(R.string.entity_sector_fitness);
            isFitness = true;
        }
        if (UserSession.getCurrentUser() != null && UserSession.getCurrentUser().isYoga()) {
            if (isFitness)
                sector += "+" + getString(R.string.entity_sector_yoga);
            else
                sector += getString(R.string.entity_sector_yoga);
        }
        if (!UserSession.getCurrentUser().isFitness() && !UserSession.getCurrentUser().isYoga())
            sector = "N/A";

        // With no record at all, the text stays "not submitted" and showTips is turned off below,
        // so no syringe icon appears.
        String vaccinationStatus = getString(R.string.vaccination_record_status_not_submitted);
        // The syringe tip marks a record that exists but is not approved yet
        boolean showTips = true;
        if (vaccinationRecord != null) {
            switch (vaccinationRecord.getStatus()) {
                case NOT_SUBMITTED:
                    vaccinationStatus = getString(R.string.vaccination_record_status_not_submitted);
                    break;
                case APPROVED:
                    vaccinationStatus = getString(R.string.vaccination_record_status_approved);
                    showTips = false;
                    break;
                case PENDING:
                    vaccinationStatus = (String) getText(R.string.vaccination_record_status_pending);
                    break;
                case PENDING_AND_REASON:
                    vaccinationStatus = (String) getText(R.string.vaccination_record_status_pending_and_reason);
                    break;
                default:
                    //UNKNOWN
                    vaccinationStatus = (String) getText(R.string.vaccination_record_status_unknown);
                    break;
            }
        } else {
            showTips = false;
        }

        groupView.getLlChildItem().addView(createDetailItem(5,
                R.mipmap.ic_membership_type, getString(R.string.profile_membership_type),
                sector, false));

        // The vaccination row is added only when the feature is enabled. Passing 0 as the tips
        // icon leaves the syringe hidden.
        if (AppPreferences.getInstance().isVaccinationRecordEnabled()) {
            final View vaccinationItem = createDetailItemWithTips(6,
                    R.mipmap.ic_membership_type, getString(R.string.profile_vaccination_record),
                    vaccinationStatus, true, (showTips ? R.mipmap.ic_vaccine_syringe : 0));

            groupView.getLlChildItem().addView(vaccinationItem);
            // The click has to come after the row is created and has its listener, so that onClick
            // receives id 6 and opens the vaccination screen.
            if (openVaccinationOnResume) {
                vaccinationItem.performClick();
                openVaccinationOnResume = false;
            }
        }

        // Passing a null value hides the value text, and true keeps the arrow visible because the
        // row opens a screen.
        groupView.getLlChildItem().addView(createDetailItem(7,
                R.mipmap.ic_calendar, getString(R.string.my_purchase),
                null, true));

        if (!TextUtils.isEmpty(UserSession.getCurrentUser().getAiaMembership())) {
            groupView.getLlChildItem().addView(createDetailItem(8,
                    R.mipmap.ic_membership_type, getString(R.string.aia_membership),
                    UserSession.getCurrentUser().getAiaMembership(), false));
        }

        llDetailItem.addView(groupView);
    }

    /**
     * Both callbacks check getActivity() so that a reply arriving after the fragment has detached
     * does not touch the UI. On success the current region id is passed on, so the rebuilt session
     * keeps the same region.
     */
    private void signOut() {
        showLoading();

        SignOutRequest request = new SignOutRequest();
        ApiClient2.signOut(request, new ApiCallback<SignOutResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                if (getActivity() != null) {
                    hideLoading();
                    ErrorHandler.handleError(errorResponse, getActivity());
                }
            }

            @Override
            public void onSuccess(SignOutResponse response) {
                if (getActivity() != null) {
                    hideLoading();

                    switchToAccount(AppPreferences.getInstance().getRegionId());
                }
            }
        });
    }

    /**
     * The argument is the base64 string produced in onImagesPicked, not a URL. On success the
     * image is decoded from that same string instead of being fetched again, and
     * ProfileUpdatedEvent lets other subscribers refresh.
     */
    private void uploadPicture(final String imageUrl) {

        showLoading();

        UpdateProfileRequest request = new UpdateProfileRequest();
        request.setPicture(imageUrl);

        ApiClient2.updateProfile(request, new ApiCallback<UpdateProfileResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                if (getActivity() != null) {
                    hideLoading();
                    ErrorHandler.handleError(errorResponse, getActivity());
                }
            }

            @Override
            public void onSuccess(UpdateProfileResponse response) {
                if (isAdded()) {
                    hideLoading();
                    ivUserImage.setImageBitmap(ImageLoader.decodeBitmap(imageUrl));

                    AppPreferences.getInstance().setProfilePicture(imageUrl);
                    EventBus.getDefault().post(new ProfileUpdatedEvent());
                }
            }
        });
    }

    /**
     * Clears the session, stores the region id and then requests initial settings with false. The
     * region is written after the clear, so the stored region reflects the value passed in.
     */
    private void switchToAccount(int siteId) {
        showLoading();

        AppUtils.clearSession();

        AppPreferences.getInstance().setRegionId(siteId);

        requestInitialSetting(false);
    }

    /**
     * Plain row: a tips icon id of 0 means no tips icon is shown.
     */
    private View createDetailItem(int id, int icon, String title, String value, boolean isArrowVisibility) {
        return createDetailItemWithTips(id, icon, title, value, isArrowVisibility, 0);
    }

    /**
     * Inflates one row with no parent and gives it the numeric id used by onClick, with this
     * fragment as its click listener. The tips image is set even when its id is 0, but the view is
     * made visible only for a non-zero id. A null value hides the value text.
     */
    private View createDetailItemWithTips(int id, int icon, String title, String value, boolean isArrowVisibility, int tipsIconResId) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.holder_profile_normal_item, null);
        view.setId(id);
        view.setOnClickListener(ProfileFragment.this);

        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText(title);

        TextView tvValue = view.findViewById(R.id.tvValue);

        ImageView ivIcon = view.findViewById(R.id.ivIcon);
        ivIcon.setImageResource(icon);

        ImageView ivTips = view.findViewById(R.id.ivTips);
        ivTips.setImageResource(tipsIconResId);

        if (value != null) {
            tvValue.setText(value);
            tvValue.setVisibility(View.VISIBLE);
        } else {
            tvValue.setVisibility(View.GONE);
        }

        if (!isArrowVisibility) {
            ImageView ivArrow = view.findViewById(R.id.ivArrow);
            ivArrow.setVisibility(View.GONE);
        }

        if (tipsIconResId != 0) {
            ivTips.setVisibility(View.VISIBLE);
        }

        return view;
    }

    /**
     * Declared to throw Exception because it runs inside the RxJava subscribe lambda. On grant it
     * opens a chooser that offers the gallery as well as the camera; on denial it only logs.
     */
    private void onCameraPermissionResult(Boolean aBoolean) throws Exception {
        if (aBoolean) {
            EasyImage.openChooserWithGallery(this, getString(R.string.pick_from), 0);
            Log.v("permission", "granted");
        } else
            Log.v("permission", "not granted");
    }

    /**
     * Maps the view model's state to the loading indicator. An error state also passes its
     * ErrorResponse to ErrorHandler.
     */
    private void onViewStateChanged(ProfileViewModel.ProfileViewState state) {
        Log.d(TAG, "state=" + state);
        if (state instanceof ProfileViewModel.ProfileViewState.LoadingState) {
            showLoading();
        } else if (state instanceof ProfileViewModel.ProfileViewState.LoadedState) {
            hideLoading();
        } else if (state instanceof ProfileViewModel.ProfileViewState.ErrorState) {
            hideLoading();
            ErrorHandler.handleError(((ProfileViewModel.ProfileViewState.ErrorState) state).getErrorResponse(), requireActivity());
        }
    }

    @Override
    public void handleDeepLink() {
        super.handleDeepLink();

        // A null host is switched on as an empty one. The handled hosts clear the stored deep
        // link so it is not replayed, while an unknown host leaves it stored.
        String host = deepLinkUri.getHost();
        Log.d(TAG, "deepLink host=" + host);
        switch (host == null ? "" : host) {
            case "no_show":
                addFragment(R.id.fragment_container, BookingHistoryNewFragment.newInstance(1),
                        BookingHistoryNewFragment.class.getName());
                AppPreferences.getInstance().setPendingDeepLink(null);
                break;
            case "vaccination_record":
                openVaccinationOnResume = true;
                AppPreferences.getInstance().setPendingDeepLink(null);
                break;
            case "my_service_plans":
                addFragment(R.id.fragment_container, MyPurchaseFragment.newInstance(), MyPurchaseFragment.class.getName());
                AppPreferences.getInstance().setPendingDeepLink(null);
                break;
        }
    }

    /**
     * Replaces the activity's intent with one carrying the popup extra, then recreates the
     * activity so it starts over with that intent.
     */
    @Override
    void proceedToMain(InitialSettingResponse.Popup popup) {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("popup", popup);
        getActivity().setIntent(intent);
        getActivity().recreate();
    }

    /**
     * EasyImage decodes the result and calls back exactly one of the three methods below.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        EasyImage.handleActivityResult(requestCode, resultCode, data, getActivity(), new DefaultCallback() {
            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
                Toast.makeText(getActivity(), getString(R.string.error_image_picker), Toast.LENGTH_SHORT).show();
                Log.v("onActivityResult", "onImagePickerError");
            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {
                Log.v("onActivityResult", "onCanceled");
                // Only a camera capture leaves a file behind when it is cancelled, so only that
                // case deletes the leftover photo.
                if (source == EasyImage.ImageSource.CAMERA) {
                    File photoFile = EasyImage.lastlyTakenButCanceledPhoto(getActivity());
                    if (photoFile != null) {
                        photoFile.delete();
                    }
                }
            }

            @Override
            public void onImagesPicked(List<File> imageFiles, EasyImage.ImageSource source, int type) {
                // Multiple picking is turned off in onCreate, so only the first file is used.
                File file = imageFiles.get(0);

                String image64 = ImageLoader.encodeFile(file);
                uploadPicture(image64);
                // The file can be deleted straight away because uploadPicture already holds its
                // full content as the encoded string.
                file.delete();

                Log.v("onActivityResult", "onPhotosReturned = " + file.getAbsolutePath());
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        // Ids are the ones given to the detail items in bindProfile
        switch (id) {
            case 7:
                addFragment(R.id.fragment_container, MyPurchaseFragment.newInstance(), MyPurchaseFragment.class.getName());
                break;
            case 6: {
                // The intro screen is chosen when there is no user or the user's record status is
                // UNKNOWN. It is always chosen when the stored region id is 2; otherwise the
                // record screen opens.
                final ApiUserModel currentUser = viewModel.getUser().getValue();

                boolean vaccinationIntro = ((currentUser == null) || (currentUser.vaccinationRecordStatus() == VaccinationRecordStatus.UNKNOWN));

                vaccinationIntro = (AppPreferences.getInstance().getRegionId() == 2) ? true : vaccinationIntro;

                final Fragment fragment = vaccinationIntro ? new VaccinationIntroFragment() : new VaccinationRecordFragment();
                // Both fragments are added under the VaccinationRecordFragment class name as their
                // tag.
                addFragment(R.id.fragment_container, fragment, VaccinationRecordFragment.class.getName());
                break;
            }
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Configures EasyImage before any chooser can be opened: a private "ProfileImage" folder,
        // no copies to the public gallery, and one image per pick.
        Configuration builder = EasyImage.configuration(requireActivity());
        builder.setImagesFolderName("ProfileImage");
        builder.setCopyTakenPhotosToPublicGalleryAppFolder(false);
        builder.setCopyPickedImagesToPublicGalleryAppFolder(false);
        builder.setAllowMultiplePickInGallery(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        ButterKnife.bind(this, view);

        AnalyticsTracker.trackScreen(requireActivity(), "MM_Profile_Profile");

        // The view model is scoped to this fragment. For a guest, loadProfile is never called, so
        // no user is emitted and bindProfile never runs.
        viewModel = new ViewModelProvider(this).get(ProfileViewModel.class);

        if (!UserSession.isGuest())
            viewModel.loadProfile(AppPreferences.getInstance().isVaccinationRecordEnabled());

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides a loading indicator that a pending request may have left showing once the view is
        // gone.
        hideLoading();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Observers are tied to the view lifecycle, so they are removed with the view and added
        // again when it is recreated. LiveData then delivers its latest values, which rebinds the
        // rows.
        viewModel.getViewState().observe(getViewLifecycleOwner(), this::onViewStateChanged);
        viewModel.getUser().observe(getViewLifecycleOwner(), this::onUserChanged);
        viewModel.getVaccinationRecord().observe(getViewLifecycleOwner(), this::onVaccinationRecordChanged);
    }

    /**
     * Handles the four views bound with click handlers; rlMemberStatus only reaches this method
     * when bindProfile has made it clickable.
     */
    @OnClick({R.id.btnLogout, R.id.ivCamera, R.id.rlMemberStatus, R.id.rlNoShow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnLogout:
                signOut();
                break;
            case R.id.ivCamera:
                // Requests the camera permission; the chooser opens only after the result arrives
                // in onCameraPermissionResult.
                new RxPermissions(requireActivity())
                        .request(Manifest.permission.CAMERA)
                        .subscribe(aBoolean -> onCameraPermissionResult(aBoolean));
                break;
            case R.id.rlMemberStatus:
                // Reads the user from the view model rather than the cached field, and returns
                // early if none has been loaded.
                ApiUserModel apiUserModel = viewModel.getUser().getValue();
                if (apiUserModel == null) {
                    return;
                }

                if (apiUserModel.getStatusCode().equals("suspended")) {
                    String type = getString(R.string.account_suspended);
                    SuspensionDialogFragment suspensionDialogFragment = new SuspensionDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("type", type);
                    bundle.putString("startDate", apiUserModel.getSuspension().getSuspendStartDate());
                    bundle.putString("endDate", apiUserModel.getSuspension().getSuspendEndDate());
                    suspensionDialogFragment.setArguments(bundle);
                    suspensionDialogFragment.show(getChildFragmentManager(), SuspensionDialogFragment.class.getName());
                } else if (apiUserModel.getStatusCode().equals("penalty")) {
                    String type = getString(R.string.booking_suspended);
                    SuspensionDialogFragment suspensionDialogFragment = new SuspensionDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("type", type);
                    bundle.putString("startDate", apiUserModel.getPenalty().getPenaltyStartDate());
                    bundle.putString("endDate", apiUserModel.getPenalty().getPenaltyEndDate());
                    // Only the penalty dialog receives the hasPureOnlineAddon flag, always set to
                    // true.
                    bundle.putBoolean("hasPureOnlineAddon", true);
                    suspensionDialogFragment.setArguments(bundle);
                    suspensionDialogFragment.show(getChildFragmentManager(), SuspensionDialogFragment.class.getName());
                }
                break;
            case R.id.rlNoShow:
                addFragment(R.id.fragment_container,
                        BookingHistoryNewFragment.newInstance(1),
                        BookingHistoryNewFragment.class.getName());
                break;
        }
    }

}
