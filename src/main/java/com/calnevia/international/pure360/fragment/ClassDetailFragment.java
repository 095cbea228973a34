/*
 * Shows the detail card for one class type and, below it, the bookable schedule for that type over
 * the next 14 days, with booking, cancelling and favourite actions. onCreateView reads the
 * fragment arguments and looks for the class type in the local repository. If it finds one, it
 * binds at once. Otherwise loadClassType fetches it through ApiClient2 and routes the result back
 * into bindClassType. bindClassType fills the card, builds scheduleAdapter and starts
 * loadSchedule, so every booking and cancel callback depends on bindClassType having already run.
 * The nested static callback and listener classes carry the row position and request data so a
 * booking or cancel can be retried with different arguments from a dialog.
 */
package com.calnevia.international.pure360.fragment;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.adapter.ScheduleAdapter;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.listener.ClassActionListener;
import com.calnevia.international.pure360.listener.event.FavouriteAddedEvent;
import com.calnevia.international.pure360.listener.event.FavouriteRemovedEvent;
import com.calnevia.international.pure360.data.repository.ClassLocationRepository;
import com.calnevia.international.pure360.data.repository.ClassTypeRepository;
import com.calnevia.international.pure360.data.repository.FavouriteClassRepository;
import com.calnevia.international.pure360.data.repository.LevelRepository;
import com.calnevia.international.pure360.data.repository.MoodRepository;
import com.calnevia.international.pure360.data.repository.PillarRepository;
import com.calnevia.international.pure360.data.repository.RealmRepository;
import com.calnevia.international.pure360.data.repository.UserSession;
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.network.ApiClient2;
import com.calnevia.international.pure360.util.AnalyticsTracker;
import com.calnevia.international.pure360.util.AppUtils;
import com.calnevia.international.pure360.util.ErrorHandler;
import com.calnevia.international.pure360.realm.model.ClassTypeDbModel;
import com.calnevia.international.pure360.realm.model.ClassTypeLocationDbModel;
import com.calnevia.international.pure360.realm.model.FavouriteClassDbModel;
import com.calnevia.international.pure360.realm.model.LevelDbModel;
import com.calnevia.international.pure360.realm.model.MoodDbModel;
import com.calnevia.international.pure360.realm.model.PillarDbModel;
import com.calnevia.international.pure360.restful.model.request.AddFavouriteRequest;
import com.calnevia.international.pure360.restful.model.request.BookingRequest;
import com.calnevia.international.pure360.restful.model.request.CancelBookingRequest;
import com.calnevia.international.pure360.restful.model.request.ClassTypeIdRequest;
import com.calnevia.international.pure360.restful.model.request.RemoveFavouriteRequest;
import com.calnevia.international.pure360.restful.model.request.ScheduleRequest;
import com.calnevia.international.pure360.restful.model.response.AddFavouriteResponse;
import com.calnevia.international.pure360.restful.model.response.ApiClass;
import com.calnevia.international.pure360.restful.model.response.ClassListResponse;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;
import com.calnevia.international.pure360.restful.model.response.ModalData;
import com.calnevia.international.pure360.restful.model.response.RemoveFavouriteResponse;
import com.calnevia.international.pure360.restful.model.response.ScheduleResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import com.calnevia.international.pure360.util.DialogHelper;
import com.calnevia.international.pure360.restful.model.response.BookingResponse;
import android.content.DialogInterface;
import android.widget.Toast;
import com.calnevia.international.pure360.restful.model.response.CancelBookingResponse;

public class ClassDetailFragment extends BaseFragment {
    /**
     * Argument key shared by newInstance and onCreateView; the other argument keys are written as
     * literals in both places and must be kept matching by hand.
     */
    private static final String KEY_CLASS_ID = "classId";

    /**
     * Id from the arguments, or -1 when absent. It is used as the class type id for the repository
     * lookup, the network fallback, favourites, location lookup and the schedule request.
     */
    private int classId;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvMood)
    TextView tvMood;
    @BindView(R.id.tvDes)
    TextView tvDes;
    @BindView(R.id.tvLevel)
    TextView tvLevel;
    @BindView(R.id.tvPillar)
    TextView tvPillar;
    @BindView(R.id.tvSpecialName)
    TextView tvSpecialName;
    @BindView(R.id.ivPillar)
    ImageView ivPillar;
    @BindView(R.id.ivFav)
    ImageView ivFav;
    @BindView(R.id.llFav)
    LinearLayout llFav;
    @BindView(R.id.llInformation)
    LinearLayout llInformation;
    @BindView(R.id.llVaccinatedInformation)
    LinearLayout llVaccinatedInformation;
    @BindView(R.id.ivVaccinatedIcon)
    ImageView ivVaccinatedIcon;
    @BindView(R.id.llLocation)
    LinearLayout llLocation;
    @BindView(R.id.tvLocationName)
    TextView tvLocationName;

    @BindView(R.id.llRecommendation)
    LinearLayout llRecommendation;

    @BindView(R.id.rvSchedule)
    RecyclerView rvSchedule;

    /**
     * Created in bindClassType, not in onCreateView, so it stays null until a class type has been
     * bound; the schedule, booking and cancel callbacks all dereference it.
     */
    ScheduleAdapter scheduleAdapter;

    @BindView(R.id.svContainer)
    NestedScrollView svContainer;

    @BindView(R.id.tvDot)
    TextView tvDot;
    @BindView(R.id.rlBottomLine)
    RelativeLayout rlBottomLine;
    @BindView(R.id.rlButton)
    LinearLayout rlButton;

    /**
     * -1 (the argument default) means no special; anything above -1 makes tvSpecialName visible.
     * loadSchedule can overwrite this value and classSpecialName from the schedule data.
     */
    private int classSpecialId;
    private String classSpecialName="";
    private String classSpecialColor="";
    private int moodId;

    /**
     * Only compared against -1 in loadSchedule to decide whether to scan the schedule for a
     * special; the ids actually sent in requests come from classId.
     */
    private int classTypeId;
    private boolean isVaccinated=false;

    /**
     * Read from the host activity's intent; when true, the first completed schedule layout scrolls
     * the page down to the recommendation section.
     */
    boolean viewSchedule;

    /**
     * Receives a class type built from the network response, together with that response's
     * location id list, so bindClassType can look up locations by id instead of by class.
     */
    private interface ClassTypeLoadedCallback {
        void onLoaded(ClassTypeDbModel classTypeDbModel, List<Integer> locationIds);
    }

    /**
     * Creates an empty model here and lets callbackClass fill it, so the same instance reaches the
     * caller's callback. A failure to show the progress dialog is only logged, so the request is
     * still sent.
     */
    private void loadClassType(int id, final ClassDetailFragment.ClassTypeLoadedCallback callback) {
        final ClassTypeDbModel classTypeDbModel = new ClassTypeDbModel();
        try {
            showProgressDialog();
        } catch (Exception e) {
            Log.e("showProgressDialog", e.getMessage());
        }

        ClassTypeIdRequest classTypeIdRequest = new ClassTypeIdRequest();
        classTypeIdRequest.setId(id);
        ApiClient2.getClassTypeById(classTypeIdRequest, callbackClass(classTypeDbModel, callback));
    }

    /**
     * Only the first entry of the returned class type list is used. If the data is missing or the
     * list is empty, the dialog is dismissed and the callback is never invoked, so the card stays
     * unbound and no schedule is loaded.
     */
    private ApiCallback<ClassListResponse> callbackClass(final ClassTypeDbModel classTypeDbModel, final ClassTypeLoadedCallback callback) {
        return new ApiCallback<ClassListResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                if (getActivity() == null) return;
                dismissProgressDialog();
                ErrorHandler.handleError(errorResponse, getActivity());
            }

            @Override
            public void onSuccess(ClassListResponse data) {
                if (getActivity() == null) return;
                // The check on getData() guards against a null payload, but getClassTypeList()
                // itself must not be null here or size() throws.
                if (data.getData() != null && data.getData().getClassTypeList().size() > 0) {
                    ClassListResponse.ApiClassType apiClassType = data.getData().getClassTypeList().get(0);
                    classTypeDbModel.setNames(apiClassType.getNameInJsonString());
                    classTypeDbModel.setId(apiClassType.getId());
                    classTypeDbModel.setLevelId(apiClassType.getLevelId());
                    classTypeDbModel.setPillarId(apiClassType.getPillarId());
                    classTypeDbModel.setCategory(apiClassType.getCategory());
                    classTypeDbModel.setDescriptions(apiClassType.getDescriptionInJsonString());
                    classTypeDbModel.setLocalImageUrl(apiClassType.getImageLink());
                    // The yoga flag comes only from the sector string equalling "Y"; a null sector
                    // would throw here before the dialog is dismissed.
                    classTypeDbModel.setYoga(apiClassType.getSector().equals("Y"));
                    Log.d("getLocationIdList", apiClassType.getLocationIdList().toString());
                    try {
                        dismissProgressDialog();
                    } catch (Exception e) {
                        Log.e("dismissProgressDialog", e.getMessage());
                    }
                    // Handing the result back on the UI thread lets bindClassType touch views even
                    // if the network layer calls back on a worker thread.
                    getActivity().runOnUiThread(() -> callback.onLoaded(classTypeDbModel, apiClassType.getLocationIdList()));
                } else {
                    dismissProgressDialog();
                }
            }
        };
    }

    /**
     * Shows the progress dialog. For members it stays up until scrollToRecommendation's layout
     * manager finishes a layout; guests and errors dismiss it directly.
     */
    private void loadSchedule(final int classTypeId, final boolean isFitness) {
        showProgressDialog();
        ScheduleRequest scheduleRequest = new ScheduleRequest();
        scheduleRequest.setClassTypeId(classTypeId);
        // The schedule window is fixed at 14 days, and the language id is derived from the
        // language stored in AppPreferences.
        scheduleRequest.setDays(14);
        scheduleRequest.setLanguageId(AppUtils.getLanguageId(AppPreferences.getInstance().getLanguage()));

        ApiClient2.getSchedule(scheduleRequest, new ApiCallback<ScheduleResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                if (getActivity() == null) return;
                dismissProgressDialog();

                ErrorHandler.handleError(errorResponse, getActivity());
            }

            @Override
            public void onSuccess(ScheduleResponse data) {
                if (getActivity() == null) return;

                if (data.getData() != null && data.getData().getClasses().size() > 0) {
                    // The cast assumes the response list is an ArrayList; any other List
                    // implementation would throw ClassCastException here.
                    ArrayList<ApiClass> classList = (ArrayList<ApiClass>) data.getData().getClasses();
                    showSchedule(classList);
                    // Every schedule entry whose class type id equals the requested id and that
                    // has a special overwrites the special name and id, so the last match in list
                    // order wins.
                    if (ClassDetailFragment.this.classTypeId != -1) {
                        for (ApiClass apiClass : classList) {
                            if (apiClass.getClassType().getId() == classTypeId) {
                                if (apiClass.getScheduleSpecial() != null) {
                                    classSpecialName = apiClass.getScheduleSpecial().getName();
                                    classSpecialId = apiClass.getScheduleSpecial().getId();
                                    updateSpecialName();
                                }
                            }
                        }
                    }
                }

                // Guests get no layout-driven dismissal, so the dialog is closed here. Members go
                // through scrollToRecommendation, which closes it once the list has been laid out.
                if (UserSession.isGuest()) {
                    dismissProgressDialog();
                } else {
                    scrollToRecommendation();
                }
            }
        });
    }

    /**
     * Recommendation visibility is reapplied here because bindClassType may run long after
     * onCreateView set it.
     */
    private void showSchedule(ArrayList<ApiClass> classList) {
        llRecommendation.setVisibility(UserSession.isGuest() ? View.GONE : View.VISIBLE);
        scheduleAdapter.setClassList(classList);
    }

    /**
     * Adapter between the lambda built in onCreateView, which captures isFromSchedule, and
     * bindClassType's argument order.
     */
    private void onClassTypeLoaded(boolean isFromSchedule, ClassTypeDbModel classTypeDbModel, List<Integer> locationIds) {
        bindClassType(classTypeDbModel,isFromSchedule,locationIds);
    }

    public ClassDetailFragment() {
        new Handler();
    }
    /**
     * Packs all display state into the arguments so onCreateView can rebuild it. isVaccinated is
     * unboxed by putBoolean, so passing null throws.
     */
    public static ClassDetailFragment newInstance(int classId, int classTypeId, int moodId, int classSpecialId,String classSpecialName,String classSpecialColor, Boolean isVaccinated) {
        ClassDetailFragment fragment  = new ClassDetailFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_CLASS_ID, classId);
        args.putInt("classTypeId",classTypeId);
        args.putInt("moodId", moodId);
        args.putInt("classSpecialId",classSpecialId);
        args.putString("classSpecialName",classSpecialName);
        args.putString("classSpecialColor",classSpecialColor);
        args.putBoolean("isVaccinated", isVaccinated);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called once per fragment view, from either the local or the network path. It binds every
     * card field, builds the schedule list and adapter, and ends by starting loadSchedule.
     * locationIdList is null on the local path and holds the server's ids on the network path.
     */
    private void bindClassType(ClassTypeDbModel classTypeDbModel, boolean isFromSchedule, List<Integer> locationIdList) {

        // The analytics screen name is chosen by membership (GM for guests, MM for members), by
        // kind (fitness, fuze category, yoga) and, for the click event, by whether the intent came
        // from the schedule. A type that is neither fitness nor yoga sends nothing.
        if (classTypeDbModel.isFitness()) {
            if (UserSession.isGuest()) {
                if (classTypeDbModel.getCategory().equals("FUZE")) {
                    AnalyticsTracker.trackScreen(getActivity(), "GM_Explore_Classes_Fuze_Card");
                } else {
                    AnalyticsTracker.trackScreen(getActivity(), "GM_Explore_Classes_Fitness_Card");
                }
                if (isFromSchedule) {
                    AnalyticsTracker.trackEvent(getActivity(), "GM_Schedule_Fitness_ClassNameClick");
                }
            } else {
                if (classTypeDbModel.getCategory().equals("FUZE")) {
                    AnalyticsTracker.trackScreen(getActivity(), "MM_Explore_Classes_Fuze_Card");
                } else {
                    AnalyticsTracker.trackScreen(getActivity(), "MM_Explore_Classes_Fitness_Card");
                }
                if (isFromSchedule) {
                    AnalyticsTracker.trackEvent(getActivity(), "MM_Book_Fitness_ClassNameClick");
                }
            }

        } else {
            if (classTypeDbModel.isYoga()) {
                if (UserSession.isGuest()) {
                    AnalyticsTracker.trackScreen(getActivity(), "GM_Explore_Classes_Yoga_Card");

                    if (isFromSchedule) {
                        AnalyticsTracker.trackEvent(getActivity(), "GM_Schedule_Yoga_ClassNameClick");
                    }
                } else {
                    AnalyticsTracker.trackScreen(getActivity(), "MM_Explore_Classes_Yoga_Card");

                    if (isFromSchedule) {
                        AnalyticsTracker.trackEvent(getActivity(), "MM_Book_Yoga_ClassNameClick");
                    }
                }


            }
        }

        tvName.setText(classTypeDbModel.getName());

        // A null or empty description hides the whole information block rather than showing an
        // empty text.
        if (classTypeDbModel.getDescription() != null && !classTypeDbModel.getDescription().isEmpty()) {
            tvDes.setText(classTypeDbModel.getDescription());
        } else {
            llInformation.setVisibility(View.GONE);
        }

        // Level and pillar names come from local repositories by id; a missing record simply
        // leaves the existing text in place.
        LevelDbModel level = LevelRepository.findById(classTypeDbModel.getLevelId());
        if (level != null) {
            tvLevel.setText(level.getName());
        }

        // The pillar colour starts at colorPrimary and is replaced by the pillar's own colour only
        // when AppUtils.isValidColor accepts it, so a malformed value never reaches
        // Color.parseColor.
        int colorValue = 0;
        int finalColor;
        PillarDbModel pillar = PillarRepository.findById(classTypeDbModel.getPillarId());
        if (pillar != null) {
            tvPillar.setText(pillar.getName());

            colorValue = ContextCompat.getColor(getActivity(), R.color.colorPrimary);
            if (AppUtils.isValidColor(pillar.getColor())) colorValue = Color.parseColor(pillar.getColor());
            tvPillar.setTextColor(colorValue);

            // The anonymous Glide listener needs an effectively final value, and colorValue is
            // reassigned above, so the colour is copied into finalColor.
            finalColor=colorValue;
            // Loads a bundled drawable chosen by pillar code. On success the icon is tinted with
            // the pillar colour; on failure the filter is cleared so the default image shows
            // untinted. Returning false lets Glide still set the resource or error image itself.
            Glide.with(getActivity())
                    .load(getPillarIcon(pillar.getCode()))
                    .placeholder(R.mipmap.ic_default_image)
                    .error(R.mipmap.ic_default_image)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            ivPillar.clearColorFilter();
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            ivPillar.setColorFilter(finalColor);
                            return false;
                        }
                    }).into(ivPillar);

        }

        // Favourite state is read from the local repository on every bind, not from the arguments.
        updateFavButton();
        // Mood is shown only with a real id and the mood feature enabled. A missing mood record
        // hides the mood text but leaves the dot visible. Color.parseColor throws on a malformed
        // mood colour.
        if (moodId != -1 && AppPreferences.getInstance().isMoodEnabled()) {
            MoodDbModel mood = MoodRepository.findById(moodId);
            tvDot.setVisibility(View.VISIBLE);
            tvMood.setVisibility(View.VISIBLE);
            if (mood != null) {
                tvMood.setText(mood.getName());
                tvMood.setTextColor(Color.parseColor(mood.getColor()));
            } else {
                tvMood.setVisibility(View.GONE);
            }
        } else {
            tvDot.setVisibility(View.GONE);
            tvMood.setVisibility(View.GONE);
        }

        // Same special-name rendering as in onCreateView; the colour is applied only when a
        // non-empty colour argument was passed, otherwise the layout's text colour remains.
        if (classSpecialId > -1) {
            tvSpecialName.setText(classSpecialName);
            tvSpecialName.setVisibility(View.VISIBLE);
            if(!classSpecialColor.isEmpty()) {
                tvSpecialName.setTextColor(Color.parseColor(classSpecialColor));
            }
        } else {
            tvSpecialName.setVisibility(View.GONE);
        }

        Log.d("class name", classTypeDbModel.getName() + ",mood: " + tvMood.getText() + ",special:" + classSpecialName);

        if(!isVaccinated){
            llVaccinatedInformation.setVisibility(View.GONE);
        }else{
            llVaccinatedInformation.setVisibility(View.VISIBLE);
        }

        // Each location line is prefixed with this string resource to form a bulleted list.
        String unOrderedListSymbol= getString(R.string.unOrderListSymbol);


        String classLocation="";
        ArrayList<ClassTypeLocationDbModel> locationList;
        // On the local path, locations come from the class id; on the network path, from the
        // server's id list filtered by the yoga flag.
        if(locationIdList == null){
            locationList = ClassLocationRepository.getLocationsByClassType(classId);
        }else{
            Integer[] integers =locationIdList.toArray(new Integer[0]);
            for (int i = 0; i < integers.length; i++) {
                Log.d(i+"",integers[i]+"");
            }
            locationList = ClassLocationRepository.getLocationsByIds(classTypeDbModel.isYoga(), locationIdList.toArray(new Integer[0]));
        }
        for (int i = 0; i < locationList.size(); i++) {
            if(locationList.get(i).getLocation() != null)Log.d(i+"",locationList.get(i).getLocation().toString());
        }

        // Builds one line per location, with the first line unprefixed by a newline. For two named
        // locations A and B and prefix P the text is P + A, newline, P + B. Entries with a null
        // location are skipped, but only index 0 omits the newline, so a null first entry leaves
        // the text starting with a newline.
        if(locationList.size()>0){
            for (int j = 0; j < locationList.size(); j++) {
                if(locationList.get(j).getLocation()!=null){
                    if(j == 0){
                        classLocation=classLocation+unOrderedListSymbol+locationList.get(j).getLocation().getName();
                    }else{
                        classLocation=classLocation+"\n"+unOrderedListSymbol+locationList.get(j).getLocation().getName();
                    }
                }
            }
            tvLocationName.setText(classLocation);
        }else{
            llLocation.setVisibility(View.GONE);
        }

        rvSchedule.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvSchedule.setNestedScrollingEnabled(false);
        // The adapter starts empty and is filled by showSchedule. Its listener routes row actions
        // back to bookClass and cancelBooking with the row position, which the callbacks later use
        // to update that row in place.
        scheduleAdapter = new ScheduleAdapter((AppCompatActivity) requireActivity(), new ArrayList<>(), true);
        scheduleAdapter.setClassActionListener(new ClassActionListener() {
            @Override
            public void onBookClass(ApiClass apiClass, int bookingType, final int position) {
                bookClass(apiClass, bookingType, position);
            }

            @Override
            public void onCancelBooking(int bookingId, int lateCancel, int position) {
                cancelBooking(bookingId, lateCancel, position);
            }
        });
        rvSchedule.setAdapter(scheduleAdapter);
        // The schedule request uses classId as the class type id; the fitness flag is passed
        // along.
        loadSchedule(classId, classTypeDbModel.isFitness());
    }

    /**
     * lateCancel is sent as given. CancelConfirmListener calls this again with 1 after the
     * server's late-cancel warning.
     */
    final void cancelBooking(int bookingId, int lateCancel, final int position) {
        showProgressDialog();

        CancelBookingRequest request = new CancelBookingRequest();
        request.setBookingId(bookingId);
        request.setLateCancel(lateCancel);
        ApiClient2.cancelBooking(request, new CancelBookingCallback(this, lateCancel, position, bookingId));
    }

    /**
     * bookingType is 2 when BookingConfirmListener retries and 3 when BookingSecondConfirmListener
     * retries; the initial value comes from the adapter row.
     */
    final void bookClass(ApiClass apiClass, int bookingType, final int position) {
        showProgressDialog();
        BookingRequest bookingRequest = new BookingRequest();
        bookingRequest.setClassId(apiClass.getId());
        bookingRequest.setBookType(bookingType);
        bookingRequest.setLanguageId(AppUtils.getLanguageId(AppPreferences.getInstance().getLanguage()));

        ApiClient2.bookClass(bookingRequest, new BookingCallback(this, position, apiClass));
    }

    /**
     * The filled icon is tinted with fav_color via SRC_IN; the white icon has its filter cleared,
     * because the background drawable may otherwise keep an earlier tint.
     */
    private void updateFavButton() {
        if (FavouriteClassRepository.isFavourite(classId)) {
            ivFav.setBackgroundResource(R.mipmap.ic_in_fav);
            ivFav.getBackground().setColorFilter(ContextCompat.getColor(getActivity(), R.color.fav_color), PorterDuff.Mode.SRC_IN);
        } else {
            ivFav.setBackgroundResource(R.mipmap.ic_fav_white);
            ivFav.getBackground().setColorFilter(null);
        }
    }

    /**
     * Called after loadSchedule picks up a special; unlike the bind paths it does not touch the
     * text colour.
     */
    private void updateSpecialName() {
        if (classSpecialId > -1) {
            tvSpecialName.setText(classSpecialName);
            tvSpecialName.setVisibility(View.VISIBLE);
        } else {
            tvSpecialName.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the layout manager set in bindClassType. The progress dialog is dismissed at the
     * end of every completed layout, not just the first, and the scroll to the recommendation
     * section happens each time when viewSchedule is set.
     */
    private void scrollToRecommendation() {
        rvSchedule.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public void onLayoutCompleted(RecyclerView.State state) {
                super.onLayoutCompleted(state);
                dismissProgressDialog();
                if(viewSchedule)svContainer.scrollTo(0, llRecommendation.getTop());
            }
        });
    }

    /**
     * Maps a pillar or category code to a bundled small icon by exact, case-sensitive match; any
     * unknown code falls through to the default image. code must be non-null, since equals is
     * called on it.
     */
    private int getPillarIcon(String code) {
        if (code.equals("healing")) {
            return R.mipmap.ic_pillar_healing_small;
        }
        if (code.equals("grounding")) {
            return R.mipmap.ic_pillar_grounding_small;
        }
        if (code.equals("dynamic")) {
            return R.mipmap.ic_pillar_dynamic_small;
        }
        if (code.equals("hot")) {
            return R.mipmap.ic_pillar_hot_small;
        }
        if (code.equals("specialised")) {
            return R.mipmap.ic_pillar_specialised_small;
        }
        if (code.equals("strength_and_conditioning")) {
            return R.mipmap.ic_category_strength_small;
        }
        if (code.equals("dance")) {
            return R.mipmap.ic_category_dance_small;
        }
        if (code.equals("high_energy")) {
            return R.mipmap.ic_category_energy_small;
        }
        if (code.equals("mind_body")) {
            return R.mipmap.ic_category_mind_small;
        }
        if (code.equals("cycling")) {
            return R.mipmap.ic_category_cycling_small;
        }
        if (code.equals("hiit")) {
            return R.mipmap.ic_category_intensity_small;
        }
        if (code.equals("fuze")) {
            return R.mipmap.ic_fuze_small;
        }
        return R.mipmap.ic_default_image;
    }

    /**
     * Sends favourite type "C" for the given class type id. Only after the server succeeds is a
     * local FavouriteClassDbModel saved, so updateFavButton, which reads the local repository,
     * flips the icon.
     */
    private void addFavourite(final int classTypeId) {
        showProgressDialog();
        AddFavouriteRequest addFavouriteRequest = new AddFavouriteRequest();
        addFavouriteRequest.setId(classTypeId);
        addFavouriteRequest.setFavouriteType("C");

        ApiClient2.addFavourite(addFavouriteRequest, new ApiCallback<AddFavouriteResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                if (getActivity() == null) return;
                dismissProgressDialog();
                ErrorHandler.handleError(errorResponse, getActivity());
            }

            @Override
            public void onSuccess(AddFavouriteResponse data) {
                if (getActivity() == null) return;
                dismissProgressDialog();
                FavouriteClassDbModel favouriteClassDbModel = new FavouriteClassDbModel();
                // The new record's id comes from RealmRepository.getNextId, and its class type
                // link from the local class type repository; that lookup returns null when the
                // type was loaded over the network and not cached.
                favouriteClassDbModel.setId(RealmRepository.getNextId(FavouriteClassDbModel.class));
                favouriteClassDbModel.setClassTypeId(classTypeId);
                favouriteClassDbModel.setClassType(ClassTypeRepository.findById(classTypeId));
                RealmRepository.save(favouriteClassDbModel);
                updateFavButton();
                FavouriteAddedEvent favouriteAddedEvent = new FavouriteAddedEvent();
                favouriteAddedEvent.setSuccess(true);
                // Posted on the default EventBus so other subscribers can refresh their favourite
                // lists.
                EventBus.getDefault().post(favouriteAddedEvent);
            }
        });
    }

    /**
     * Mirrors addFavourite: the local record is removed only after the server succeeds, then the
     * icon is refreshed and FavouriteRemovedEvent is posted.
     */
    private void removeFavourite(final int classTypeId) {
        showProgressDialog();
        RemoveFavouriteRequest removeFavouriteRequest = new RemoveFavouriteRequest();
        removeFavouriteRequest.setId(classTypeId);
        removeFavouriteRequest.setFavourite_type("C");

        ApiClient2.removeFavourite(removeFavouriteRequest, new ApiCallback<RemoveFavouriteResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                if (getActivity() == null) return;
                dismissProgressDialog();
                ErrorHandler.handleError(errorResponse, getActivity());
            }

            @Override
            public void onSuccess(RemoveFavouriteResponse data) {
                if (getActivity() == null) return;
                dismissProgressDialog();
                FavouriteClassRepository.removeFavourite(classTypeId);
                updateFavButton();
                FavouriteRemovedEvent favouriteRemovedEvent = new FavouriteRemovedEvent();
                favouriteRemovedEvent.setSuccess(true);
                EventBus.getDefault().post(favouriteRemovedEvent);
            }
        });
    }

    /**
     * ButterKnife.bind must run before any view field is used. The arguments are read next, then
     * the class type is bound locally or fetched, and finally mood and special are rendered for
     * the waiting period.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_class_detail, container, false);
        ButterKnife.bind(this, rootView);

        // Guests get no favourite control, bottom line, recommendation section or action buttons.
        llFav.setVisibility(UserSession.isGuest() ? View.GONE : View.VISIBLE);
        rlBottomLine.setVisibility(UserSession.isGuest() ? View.GONE : View.VISIBLE);
        llRecommendation.setVisibility(UserSession.isGuest() ? View.GONE : View.VISIBLE);

        // getArguments() must be non-null, which newInstance guarantees; each default of -1, empty
        // string or false means that piece of state is absent.
        classId = getArguments().getInt(KEY_CLASS_ID, -1);
        classSpecialName = getArguments().getString("classSpecialName", "");
        classSpecialId = getArguments().getInt("classSpecialId", -1);
        classSpecialColor = getArguments().getString("classSpecialColor", "");
        moodId = getArguments().getInt("moodId", -1);
        classTypeId = getArguments().getInt("classTypeId", -1);
        isVaccinated = getArguments().getBoolean("isVaccinated", false);
        // These flags come from the host activity's intent rather than the fragment arguments, so
        // they are shared by every fragment in that activity.
        boolean isFromSchedule = getActivity().getIntent().getBooleanExtra("isFromSchedule", false);
        viewSchedule = getActivity().getIntent().getBooleanExtra("isViewSchedule",false);

        if(isVaccinated){
            ivVaccinatedIcon.setVisibility(View.VISIBLE);
        }else{
            ivVaccinatedIcon.setVisibility(View.GONE);
        }
        // A locally cached class type binds immediately with null location ids; otherwise the type
        // is fetched and bound asynchronously.
        ClassTypeDbModel classTypeDbModel = ClassTypeRepository.findById(classId);
        if (classTypeDbModel != null) {
            bindClassType(classTypeDbModel, isFromSchedule, null);
        } else {
            Log.d("classTypeDbModel", "null");
            loadClassType(classId, (ClassTypeLoadedCallback) (cls,id) -> onClassTypeLoaded(isFromSchedule, cls, id));
            // Hidden until the asynchronous bind, which then sets it from isVaccinated.
            llVaccinatedInformation.setVisibility(View.GONE);
        }



        // Repeats bindClassType's mood and special rendering. On the network path this shows them
        // while the class type is still loading. Unlike bindClassType, a missing mood record here
        // hides the dot as well as the text.
        if (moodId != -1 && AppPreferences.getInstance().isMoodEnabled()) {
            MoodDbModel mood = MoodRepository.findById(moodId);
            if (mood != null) {
                tvMood.setText(mood.getName());
                tvMood.setTextColor(Color.parseColor(mood.getColor()));
                tvMood.setVisibility(View.VISIBLE);
                tvDot.setVisibility(View.VISIBLE);
            } else {
                tvDot.setVisibility(View.GONE);
                tvMood.setVisibility(View.GONE);
            }
        } else {
            tvDot.setVisibility(View.GONE);
            tvMood.setVisibility(View.GONE);
        }

        if (classSpecialId > -1) {
            tvSpecialName.setText(classSpecialName);
            tvSpecialName.setVisibility(View.VISIBLE);
            if(!classSpecialColor.isEmpty()) {
                tvSpecialName.setTextColor(Color.parseColor(classSpecialColor));
            }
        } else {
            tvSpecialName.setVisibility(View.GONE);
        }

        rlButton.setVisibility(UserSession.isGuest() ? View.GONE : View.VISIBLE);

        return rootView;
    }

    /**
     * The favourite tap decides between add and remove from local state, so it depends on the
     * repository having been updated by earlier successes.
     */
    @OnClick({R.id.llFav, R.id.btnClose, R.id.llSchedule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llFav:
                if (FavouriteClassRepository.isFavourite(classId)) {
                    removeFavourite(classId);
                } else {
                    addFavourite(classId);
                }
                break;
            case R.id.llSchedule:
                // Scrolls to the recommendation section's current top, which is only meaningful
                // once the schedule has been laid out.
                svContainer.scrollTo(0, llRecommendation.getTop());
                break;
            case R.id.btnClose:
                getActivity().finish();
                break;
        }
    }

    /**
     * Shows the modals one at a time: confirming removes the head of the list and recurses on the
     * rest. The caller's list is mutated and ends empty. The list must be non-empty, and each
     * modal must have at least one button, whose text labels the single dialog button.
     */
    final void showModals(final List<ModalData> modalList) {
        String title= modalList.get(0).getTitle();
        String desp= modalList.get(0).getMessage();
        String button1=modalList.get(0).getButtons().get(0).getText();
        DialogFragment confirmDialog = SimpleMsgDialogFragment
                .newButtonInstance(title, desp, button1, new SimpleMsgDialogFragment.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        modalList.remove(0);
                        if(modalList.size()!=0){
                            showModals(modalList);
                        }
                    }
                });

        // Not cancelable, so the chain advances only through onConfirm.
        confirmDialog.setCancelable(false);
        confirmDialog.show(getChildFragmentManager(), SimpleMsgDialogFragment.class.getName());
    }

    /**
     * Static rather than anonymous, but it holds the fragment strongly, plus the row position and
     * class, so dialog listeners can retry the same booking.
     */
    static class BookingCallback implements ApiCallback<BookingResponse> {
        final ClassDetailFragment fragment;
        final int position;
        final ApiClass apiClass;

        BookingCallback(final ClassDetailFragment fragment, int position, ApiClass apiClass) {
            this.fragment = fragment;
            this.position = position;
            this.apiClass = apiClass;
        }

        @Override
        public void onError(ErrorResponse errorResponse) {
            if (fragment.getActivity() == null) return;
            fragment.dismissProgressDialog();

            // Error code 409 offers a retry with booking type 2, and cancel clears the processing
            // row. Code 10007 shows a web message dialog. Code 452 shows an HTML two-button dialog
            // whose confirm retries with type 3. Otherwise the processing row is cleared and a
            // generic error is shown if there is no modal data, or the server modals are chained.
            if (errorResponse.getError().getCode() == 409) {
                DialogHelper.showTwoButtonDialog(fragment.getActivity(),
                        fragment.getString(R.string.information),
                        fragment.getString(R.string.error_409),
                        fragment.getString(R.string.button_ok), new BookingConfirmListener(this),
                        fragment.getString(R.string.button_cancel), new BookingDismissListener(this));
            }else if(errorResponse.getError().getCode() == 10007){
                // A failure to show this dialog is only logged, so the error callback still
                // completes.
                try {
                    SimpleMsgDialogFragment websitDialogFragment = SimpleMsgDialogFragment.newWebInstance(fragment.getString(R.string.hiya), fragment.getString(R.string.fuze_overbook));
                    websitDialogFragment.show(fragment.getChildFragmentManager(), SimpleMsgDialogFragment.class.getName());
                } catch (Exception E) {
                    Log.e("SimpleMsgDialogFragment", E.getMessage());
                }
            }else if(errorResponse.getError().getCode() == 452){
                // Reads only the first modal and requires at least two buttons; their texts label
                // the confirm and cancel buttons.
                List<ModalData.Buttons> buttonList = errorResponse.getError().getModalData().get(0).getButtons();
                SimpleMsgTwoButtonDialogFragment confirmDialog = SimpleMsgTwoButtonDialogFragment
                        .newHtmlInstance(errorResponse.getError().getModalData().get(0).getTitle(), errorResponse.getError().getModalData().get(0).getMessage(), buttonList.get(0).getText(), buttonList.get(1).getText(), new BookingSecondConfirmListener(this));
                confirmDialog.show(fragment.getChildFragmentManager(), SimpleMsgTwoButtonDialogFragment.class.getName());
            } else if(errorResponse.getError().getModalData() == null || errorResponse.getError().getModalData().size()==0){
                fragment.scheduleAdapter.setProcessingClass(null);
                fragment.scheduleAdapter.notifyDataSetChanged();
                ErrorHandler.handleError(errorResponse, fragment.getActivity());
            }else{
                fragment.showModals(errorResponse.getError().getModalData());
            }
        }

        @Override
        public void onSuccess(BookingResponse response) {
            if (fragment.getActivity() == null) return;
            fragment.dismissProgressDialog();

            fragment.scheduleAdapter.setProcessingClass(null);
            if (response.getData() == null || response.getData().getBookingId() == 0) {
                fragment.scheduleAdapter.notifyDataSetChanged();
                return;
            }
            // Updates the row at the position captured when booking started; this assumes the
            // adapter's list has not changed since then.
            fragment.scheduleAdapter.getClassList().get(position).setBookingId(response.getData().getBookingId());
            fragment.scheduleAdapter.getClassList().get(position).setButtonStatus(response.getData().getButtonStatus());
            fragment.scheduleAdapter.getClassList().get(position).setWaitingNumber(response.getData().getWaitingNumber());
            fragment.scheduleAdapter.notifyDataSetChanged();
            // Only button status 2 adds a device calendar event, keyed by the new booking id so a
            // later cancel can remove it.
            if (response.getData().getButtonStatus() == 2) {
                AppUtils.addCalendarEvent(fragment.getActivity(), apiClass, response.getData().getBookingId());

            }

            if(response.getData().getModalData() != null && response.getData().getModalData().size()!=0){
                fragment.showModals(response.getData().getModalData());
            }

            // The stored booking count rises on every successful booking, and
            // CancelBookingCallback lowers it on every successful cancel.
            AppPreferences.getInstance().setBookingCount(AppPreferences.getInstance().getBookingCount() + 1);
        }

    }

    /**
     * OK on the first retry dialog: rebooks the same class and row with booking type 2.
     */
    static class BookingConfirmListener implements DialogInterface.OnClickListener {
        final BookingCallback callback;

        BookingConfirmListener(BookingCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            callback.fragment.bookClass(callback.apiClass, 2, callback.position);
        }
    }

    /**
     * Cancel on that dialog: clears the adapter's processing marker so the row stops showing as in
     * progress.
     */
    static class BookingDismissListener implements DialogInterface.OnClickListener {
        final BookingCallback callback;

        BookingDismissListener(BookingCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            callback.fragment.scheduleAdapter.setProcessingClass(null);
            callback.fragment.scheduleAdapter.notifyDataSetChanged();
            dialog.dismiss();
        }
    }

    /**
     * Confirm on the HTML two-button dialog: rebooks with booking type 3.
     */
    static class BookingSecondConfirmListener implements SimpleMsgTwoButtonDialogFragment.ConfirmListener {
        final BookingCallback callback;

        BookingSecondConfirmListener(BookingCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onConfirm() {
            callback.fragment.bookClass(callback.apiClass, 3, callback.position);
        }
    }

    /**
     * Holds the booking id, lateCancel flag and row position so the late-cancel dialog can reissue
     * the same cancel with lateCancel set to 1.
     */
    static class CancelBookingCallback implements ApiCallback<CancelBookingResponse> {
        final ClassDetailFragment fragment;
        final int lateCancel;
        final int position;
        final int bookingId;

        CancelBookingCallback(final ClassDetailFragment fragment, int lateCancel, int position, int bookingId) {
            this.fragment = fragment;
            this.lateCancel = lateCancel;
            this.position = position;
            this.bookingId = bookingId;
        }

        /**
         * Called from the calendar removal callback; shows the toast only when an event was
         * reported removed.
         */
        private void showRemovedToast(boolean isRemoved) {
            if (!isRemoved) {
                return;
            }
            Toast toast = Toast.makeText(fragment.getActivity(), "Removed", Toast.LENGTH_LONG);
            // A text toast has no view of its own from Android 11 on.
            if (toast.getView() != null) {
                toast.getView().setBackgroundColor(fragment.getResources().getColor(R.color.colorPrimary));
            }
            toast.show();
        }

        @Override
        public void onError(ErrorResponse errorResponse) {
            if (fragment.getActivity() == null) return;
            fragment.dismissProgressDialog();

            // Error code 416 asks for confirmation: yes resends the cancel with lateCancel 1, no
            // clears the processing row. Any other error clears the row and shows the generic
            // error.
            if (errorResponse.getError().getCode() == 416) {
                DialogHelper.showTwoButtonDialog(fragment.getActivity(),
                        fragment.getString(R.string.information),
                        fragment.getString(R.string.api_error_late_cancel_warning),
                        fragment.getString(R.string.yes), new CancelConfirmListener(this),
                        fragment.getString(R.string.no), new CancelDismissListener(this));
            } else {
                fragment.scheduleAdapter.setProcessingClass(null);
                fragment.scheduleAdapter.notifyDataSetChanged();
                fragment.dismissProgressDialog();
                ErrorHandler.handleError(errorResponse, fragment.getActivity());
            }
        }

        @Override
        public void onSuccess(CancelBookingResponse response) {
            if (fragment.getActivity() == null) return;
            // A null payload skips all state changes, but the progress dialog is still dismissed
            // below.
            if (response.getData() != null) {
                if (lateCancel == 1) {
                    response.getData().getTotalLateCancels();
                }
                // Decrements the stored booking count, then updates the row at the captured
                // position with the server's new button status.
                AppPreferences.getInstance().setBookingCount(AppPreferences.getInstance().getBookingCount() - 1);

                fragment.scheduleAdapter.setProcessingClass(null);
                fragment.scheduleAdapter.getClassList().get(position).setButtonStatus(response.getData().getButtonStatus());
                fragment.scheduleAdapter.notifyDataSetChanged();

                // Removes the calendar event added at booking time, keyed by the same booking id.
                AppUtils.removeCalendarEvent(fragment.getActivity(), bookingId, removed -> showRemovedToast(removed));
            }
            fragment.dismissProgressDialog();
        }


    }

    /**
     * Yes on the late-cancel warning: reissues the cancel with lateCancel forced to 1.
     */
    static class CancelConfirmListener implements DialogInterface.OnClickListener {
        final CancelBookingCallback callback;

        CancelConfirmListener(CancelBookingCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            callback.fragment.cancelBooking(callback.bookingId, 1, callback.position);
        }
    }

    /**
     * No on the late-cancel warning: clears the processing marker and closes the dialog without
     * cancelling.
     */
    static class CancelDismissListener implements DialogInterface.OnClickListener {
        final CancelBookingCallback callback;

        CancelDismissListener(CancelBookingCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            callback.fragment.scheduleAdapter.setProcessingClass(null);
            callback.fragment.scheduleAdapter.notifyDataSetChanged();
            dialog.dismiss();
        }
    }
}
