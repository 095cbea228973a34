/*
 * Shows a fourteen-day, sector-filtered class schedule with sector tabs, a seven-day date strip,
 * an optional mood button and book or cancel actions. onCreateView builds the tabs, restores
 * per-sector filters from AppPreferences and triggers loadSchedule, whose replies are ignored once
 * a newer request has started. Sticky list headers and the date strip stay in step through
 * selectedDate, weekMode and dateIndexMap. Filter changes and booking changes arrive over
 * EventBus, registered in onCreateView and unregistered in onDestroyView. Bookings and
 * cancellations go through BookingCallback and CancelBookingCallback, which write back into
 * adapter and call back into this fragment.
 */
package com.calnevia.international.pure360.fragment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.DialogFragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.adapter.ClassListAdapter;
import com.calnevia.international.pure360.animation.AnimationExecutor;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.data.ClassFilter;
import com.calnevia.international.pure360.data.MoodItem;
import com.calnevia.international.pure360.listener.ClassActionListener;
import com.calnevia.international.pure360.listener.event.BookingChangedEvent;
import com.calnevia.international.pure360.listener.event.FilterChangedEvent2;
import com.calnevia.international.pure360.data.repository.ClassTypeRepository;
import com.calnevia.international.pure360.data.repository.LevelRepository;
import com.calnevia.international.pure360.data.repository.LocationRepository;
import com.calnevia.international.pure360.data.repository.MoodRepository;
import com.calnevia.international.pure360.data.repository.PillarRepository;
import com.calnevia.international.pure360.data.repository.TeacherRepository;
import com.calnevia.international.pure360.data.repository.UserSession;
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.network.ApiClient2;
import com.calnevia.international.pure360.util.AnalyticsTracker;
import com.calnevia.international.pure360.util.AppUtils;
import com.calnevia.international.pure360.util.DateUtils;
import com.calnevia.international.pure360.util.DrawableUtils;
import com.calnevia.international.pure360.util.ErrorHandler;
import com.calnevia.international.pure360.realm.model.LocationDbModel;
import com.calnevia.international.pure360.realm.model.UserDbModel;
import com.calnevia.international.pure360.realm.model.MoodDbModel;
import com.calnevia.international.pure360.restful.model.request.BookingRequest;
import com.calnevia.international.pure360.restful.model.request.CancelBookingRequest;
import com.calnevia.international.pure360.restful.model.request.ScheduleRequest;
import com.calnevia.international.pure360.restful.model.response.ApiClass;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;
import com.calnevia.international.pure360.restful.model.response.ModalData;
import com.calnevia.international.pure360.restful.model.response.ScheduleResponse;
import com.calnevia.international.pure360.view.DateSelectView;
import com.calnevia.international.pure360.view.TabItemView;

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

public class BookingClassFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.tvBookingNumbers)        TextView tvBookingNumbers;
    @BindView(R.id.srRefreshClasses)        SwipeRefreshLayout srRefreshClasses;
    @BindView(R.id.rvClasses)               ExpandableStickyListHeadersListView rvClasses;
    @BindView(R.id.tvNoResult)              TextView tvNoResult;
    @BindView(R.id.tlSector)                TableLayout tlSector;
    @BindView(R.id.rlFilterBar)             RelativeLayout rlFilterBar;
    @BindView(R.id.llFilterBar)             LinearLayout llFilterBar;
    @BindView(R.id.ivFilterIcon)            ImageView ivFilterIcon;
    @BindView(R.id.rvLocation)              RelativeLayout rvLocation;
    @BindView(R.id.tvLocation)              TextView tvLocation;
    @BindView(R.id.llDateBar)               LinearLayout llDateBar;
    @BindView(R.id.ivPreviousWeek)          ImageView ivPreviousWeek;
    @BindView(R.id.ivNextWeek)              ImageView ivNextWeek;
    @BindView(R.id.rlMyBookings)            RelativeLayout rlMyBookings;
    @BindView(R.id.btMyBooking)             Button btMyBooking;

    TextView moodTitleView;
    ImageView moodIconView;
    private View moodButton;
    private boolean isYoga = true; // True - Yoga;  False - Fitness
    /**
     * Location ids for the current sector. They are read per sector from preferences, trimmed to
     * that sector's locations and sent joined by '|'.
     */
    private ArrayList<Integer> locationIds = new ArrayList<>();
    private int teacherId = 0;
    private int levelId = 0;
    private int pillarId = 0;
    private int classTypeId = 0;
    /**
     * Null means no filter type, which updateFilterIcon counts as unfiltered. A deep link's type
     * parameter replaces it once.
     */
    private String filterType;
    /**
     * Read only so restoreFilters can reset the stored mood to 0 when that mood no longer exists.
     * Requests use moodId instead.
     */
    private int savedMoodId = 0;
    private boolean vaccinated = false;

    TabItemView yogaTab;
    TabItemView fitnessTab;
    TabItemView fuzeTab;
    TabItemView pilatesTab;
    TabItemView purePlusTab;

    /**
     * Maps a class start-date string to the list index of that day's first class. scrollToDate
     * rebuilds it and date-strip clicks read it.
     */
    private HashMap<String, Integer> dateIndexMap = new HashMap<>();
    ClassListAdapter adapter;

    private int weekMode = 0; // 1 - Current; 2- Next
    /**
     * The day the strip highlights. It is set from the saved or deep-link date, from sticky
     * headers and from strip clicks, and compared with Date.equals, so exact instants matter.
     */
    private Date selectedDate = null;

    /**
     * Values stored by handleDeepLink. Sector, locations and mood are cleared after
     * setupSectorTabs and restoreFilters(true) apply them. The date is read in onCreateView.
     */
    private String deepLinkSector;
    private ArrayList<Integer> deepLinkLocations = new ArrayList<>();
    private Date deepLinkDate = null;
    private String deepLinkMood = null;

    /**
     * Id of the applied mood, or 0 for none. When non-zero it is sent with the request and used to
     * filter the returned classes.
     */
    private int moodId = 0;
    /**
     * Sector code sent by reloadClasses: 'Y', 'F', or empty after applyMood.
     */
    private String sectorCode = "Y";
    /**
     * True while a schedule request is pending. A later loadSchedule call supersedes it, and only
     * the latest request's callbacks reset it.
     */
    private boolean loading = false;
    /**
     * Incremented by each loadSchedule call. A callback whose captured value no longer matches
     * belongs to a superseded request and returns at once.
     */
    private int scheduleRequestSeq = 0;
    /**
     * False while an applied mood blocks location choice. The location and filter dialogs open
     * only when it is true.
     */
    private boolean locationFilterEnabled = true;

    /**
     * Recolours the view's current background in place for shape, gradient and colour drawables,
     * and leaves any other kind unchanged. Passing 0x00000000 makes the fill fully transparent.
     */
    private void setMoodBackground(View view, int color) {
        Drawable background = view.getBackground();
        if (background instanceof ShapeDrawable) {
            ((ShapeDrawable)background).getPaint().setColor(color);
        } else if (background instanceof GradientDrawable) {
            ((GradientDrawable)background).setColor(color);
        } else if (background instanceof ColorDrawable) {
            ((ColorDrawable)background).setColor(color);
        }
    }

    private ArrayList<MoodItem> moods;
    /**
     * Copies every stored mood into the list used by the mood dialog, then styles the mood button.
     * It is neutral when no mood is saved or the all-locations flag is set, and otherwise filled
     * with the saved mood's colour and name. It needs moodButton and moodIconView, so it runs only
     * after the mood view is inflated.
     */
    private void loadMoods() {

        ArrayList<MoodDbModel> moodItems = MoodRepository.getAll();
        moods = new ArrayList<>();
        for(int i = 0; i <moodItems.size();i++){
            MoodItem item = new MoodItem();
            item.setId(moodItems.get(i).getId());
            item.setName(moodItems.get(i).getName());
            item.setColor(moodItems.get(i).getColor());
            moods.add(item);
            Log.d("getName",moodItems.get(i).getName());
        }
        if (AppPreferences.getInstance().isMoodAllLocations() || AppPreferences.getInstance().getMoodId() == 0) {
            moodButton.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_my_mood_bg));
            setMoodBackground(moodButton, 0x00000000);
            DrawableCompat.setTint(moodIconView.getDrawable(), Color.parseColor("#A8A8A8"));
            if (moodTitleView != null) {
                moodTitleView.setText(R.string.my_mood);
                moodTitleView.setTextColor(ContextCompat.getColor(getActivity(), R.color.voucher_header_apparel));
            }

        }
        else
        {
            // restoreFilters runs earlier in onCreateView and resets the stored id to 0 when its
            // mood is gone, so a non-zero id here refers to an existing mood.
            MoodDbModel mood = MoodRepository.findById(AppPreferences.getInstance().getMoodId());
            moodButton.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_mood_clear_bg));
            setMoodBackground(moodButton, Color.parseColor(mood.getColor()));
            DrawableCompat.setTint(moodIconView.getDrawable(), Color.WHITE);
            if (moodTitleView != null) {
                moodTitleView.setText(mood.getName());
                moodTitleView.setTextColor(Color.WHITE);
            }
            // Only this branch sets moodId, so a restored mood already filters the first schedule
            // load.
            moodId = mood.getId();
        }
    }

    /**
     * Opens the mood picker with the list from loadMoods and hands the choice to applyMood, which
     * treats a null item as clearing the mood. Failures while showing the dialog are only printed.
     */
    private void showMoodDialog() {
        try {
            MoodSelectionDialogFragment dialog = new MoodSelectionDialogFragment();
            dialog.setMoods(moods);
            if (getActivity() != null) {
                AnalyticsTracker.trackEvent(getActivity(),"MM_Book_Vibe_");
            }
            dialog.setOnMoodSelectedListener(item -> applyMood(item));
            dialog.show(getChildFragmentManager(), MoodSelectionDialogFragment.class.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onMoodViewClick(View v) {
        showMoodDialog();
    }

    public static BookingClassFragment newInstance() {
        return new BookingClassFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_booking_class, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);

        // These activity-level views serve when moods are disabled. With moods enabled they are
        // replaced below by the views inside the inflated mood button.
        moodTitleView = (TextView) getActivity().findViewById(R.id.tvMoodTitle);
        moodIconView = (ImageView) getActivity().findViewById(R.id.ivMoodIcon);
        //  draw drop down triangle
        tvLocation.setCompoundDrawables(null, null, DrawableUtils.getBoundedDrawable(getActivity(), tvLocation, R.mipmap.ic_triangle_down), null);

        // Tabs are added in a fixed order: yoga at index 0, fitness at 1, then fuze if enabled,
        // then pilates or else pure+. setupSectorTabs picks tabs by these indices.
        yogaTab = new TabItemView(getActivity(), getString(R.string.entity_sector_yoga), R.color.yoga_blue_tag, R.color.md_white_1000);
        fitnessTab = new TabItemView(getActivity(), getString(R.string.entity_sector_fitness), R.color.fitness_red_tag, R.color.md_white_1000);
        fuzeTab = new TabItemView(getActivity(), getString(R.string.tab_fuze), R.color.fuze_orange, R.color.md_white_1000);
        pilatesTab = new TabItemView(getActivity(), getString(R.string.tab_pilates), R.color.pilates_purple, R.color.md_white_1000);
        purePlusTab = new TabItemView(getActivity(), getString(R.string.tab_pure_plus), R.color.pure_plus_grey, R.color.md_white_1000);

        TableRow row = new TableRow(getContext());
        row.setLayoutParams(new TableRow.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        row.addView(yogaTab);
        row.addView(fitnessTab);
        if (AppPreferences.getInstance().isFuzeEnabled())
            row.addView(fuzeTab);
        // Pilates and pure+ share one slot and the 'isPilates' filter, and pilates wins when both
        // are enabled.
        if (AppPreferences.getInstance().isPilatesEnabled())
            row.addView(pilatesTab);
        else if(AppPreferences.getInstance().isPurePlusEnabled())
            row.addView(purePlusTab);
        tlSector.addView(row);
        // Restores the sector and its filters, then clicks the starting tab, which sends the first
        // schedule request.
        setupSectorTabs(row);

        if(AppPreferences.getInstance().isMoodEnabled())
        {
            moodButton = inflater.inflate(R.layout.mood_view, container, false);
            moodTitleView = (TextView) moodButton.findViewById(R.id.tvMoodTitle);
            moodIconView = (ImageView) moodButton.findViewById(R.id.ivMoodIcon);
            moodButton.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_my_mood_bg));
            llFilterBar.addView(moodButton);
            // Must follow the view assignments above, because it styles moodButton and
            // moodIconView.
            loadMoods();
            moodButton.setOnClickListener(v -> {
                onMoodViewClick(v);
            });
            moodButton.setVisibility(View.VISIBLE);
        }
        else if (moodButton !=null)
        {
            moodButton.setVisibility(View.GONE);
        }
        // my booking count
        updateBookingCount();

        // date bar
        selectedDate = getInitialDate();
        // A deep-link date overrides the saved or current date, and the strip week follows the
        // chosen date.
        if (deepLinkDate != null)
            selectedDate = deepLinkDate;
        // A date before today plus seven days shows the strip starting today (week 1). Later dates
        // show the following week.
        if (isDateBeyondNextWeek()) {
            setWeek(1);
        } else {
            setWeek(2);
        }

        //// My booking
        if (UserSession.isGuest())
            rlMyBookings.setVisibility(View.GONE);

        // Class list
        // setting up the UI
        srRefreshClasses.setOnRefreshListener(this);
        srRefreshClasses.setProgressViewOffset(true, -20, 100);
        rvClasses.setAnimExecutor(new AnimationExecutor());
        // The adapter starts empty and is filled by loadSchedule's success callback.
        // setupListeners needs it, so it is created first.
        adapter = new ClassListAdapter((AppCompatActivity)requireActivity(), new ArrayList<>());
        setupListeners();
        rvClasses.setAdapter(adapter);
        rvClasses.setDivider(null);
        // If the request started by the tab click in setupSectorTabs is still pending, this call
        // supersedes it.
        loadSchedule(filterType, classTypeId, teacherId, levelId, pillarId, locationIds, isYoga? "Y" : "F", vaccinated);
        updateBookingCount();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in onCreateView, so events stop reaching this fragment once
        // its views are gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void handleDeepLink() {
        super.handleDeepLink();
        String page = deepLinkUri.getHost();
        if (UserSession.isGuest()) {
            return;
        }
        // A missing host becomes an empty string, which matches no case.
        switch (page == null ? "" : page) {
            case "my_bookings":
                replaceFragment(R.id.fragment_container, BookingHistoryNewFragment.newInstance(0),
                        BookingHistoryNewFragment.class.getName());
                AppPreferences.getInstance().setPendingDeepLink(null);
                break;
            case "book":
                String locationId = deepLinkUri.getQueryParameter("locationId");
                String date = deepLinkUri.getQueryParameter("date");
                String mood = deepLinkUri.getQueryParameter("type");
                List<String> sectors = deepLinkUri.getQueryParameters("sector");

                if (locationId != null && !locationId.isEmpty()) {
                    //locations
                    deepLinkLocations = new ArrayList<Integer>(){{
                        add(AppUtils.toInt(locationId, 0));
                    }};
                }
                if (date != null && !date.isEmpty()) {
                    //date
                    deepLinkDate = DateUtils.parse(date, DateUtils.DEEP_LINK_DATE_FORMAT);
                }
                if (mood != null && !mood.isEmpty()) {
                    deepLinkMood = mood;
                }
                if (sectors != null && !sectors.isEmpty()) {
                    // Only the first sector parameter is used.
                    deepLinkSector = sectors.get(0);
                }
                AppPreferences.getInstance().setPendingDeepLink(null);
                break;
        }
    }

    /**
     * Adds one location for the current sector to locationIds. This is the user's home club when
     * it belongs to the yoga or fitness sector shown, and otherwise the repository default for the
     * sector flag. Fuze and pilates/pure+ tabs change only the flag used for the default, because
     * the home-club test looks at isYoga alone.
     */
    private void addHomeClubIfMatches() {
        UserDbModel user = UserSession.getCurrentUser();
        // Id 0 means the user has no home club, as for a guest.
        int homeClubId = user == null ? 0 : user.getHomeClubId();
        LocationDbModel homeClub = (homeClubId != 0) ? LocationRepository.findById(homeClubId) : null;

        if (isYoga && homeClub != null && homeClub.isYoga()) {
            locationIds.add(homeClubId);
        } else if (!isYoga && homeClub != null && homeClub.isFitness()) {
            locationIds.add(homeClubId);
        } else {
            String sectorFlag = isYoga ? "isYoga" : "isFitness";
            if(AppPreferences.getInstance().isFuzeEnabled() == true &&  fuzeTab.getIsSelected() )
            {
                sectorFlag = "isFuze";
            }
            else if((AppPreferences.getInstance().isPilatesEnabled() == true &&  pilatesTab.getIsSelected() == true)
                    ||((AppPreferences.getInstance().isPurePlusEnabled() == true &&  purePlusTab.getIsSelected() == true))  )
            {
                sectorFlag = "isPilates";
            }
            // When the sector has no default location nothing is added, and the list stays empty.
            if (LocationRepository.getDefaultLocation(sectorFlag) != null)
                locationIds.add(LocationRepository.getDefaultLocation(sectorFlag).getId());

        }
    }

    /**
     * Loads the current sector's stored filters into the fields, drops locations outside the
     * sector and falls back to a default location. With matchTeacher true it also applies pending
     * deep-link mood and locations once. setupSectorTabs passes false for its first restore and
     * true on every tab click.
     */
    private void restoreFilters(boolean matchTeacher) {
        // begin restoring filter property
        String sectorFlag = isYoga ? "isYoga" : "isFitness";
        String sector = isYoga ? "Y" : "F";


        // The stored sector filter picks the preference key. For example, isYoga false with filter
        // 'isFuze' and fuze enabled reads the 'FUZE' values and checks locations against 'isFuze';
        // otherwise the key is 'Y' or 'F'.
        String filter = AppPreferences.getInstance().getSectorFilter();
        if(AppPreferences.getInstance().isFuzeEnabled() && filter.equals("isFuze") )
        {
            Log.e(TAG, "resetFilterValues: fuze");
            sector = "FUZE";
            sectorFlag = "isFuze";
        }
        else if(filter.equals("isPilates") == true &&
                (AppPreferences.getInstance().isPilatesEnabled() ||AppPreferences.getInstance().isPurePlusEnabled()))
        {
            sector = "Pilates";
            sectorFlag = "isPilates";
        }
        locationIds = AppPreferences.getInstance().getLocationIds(sector);
        teacherId = AppPreferences.getInstance().getTeacherId(sector);
        levelId = AppPreferences.getInstance().getLevelId(sector);
        pillarId = AppPreferences.getInstance().getPillarId(sector);
        classTypeId = AppPreferences.getInstance().getClassTypeId(sector);
        filterType = AppPreferences.getInstance().getFilterType(sector);
        vaccinated = AppPreferences.getInstance().isVaccinated();
        savedMoodId = AppPreferences.getInstance().getMoodId();

        // Deep-link values are consumed here, so later restores go back to the stored filters.
        if (matchTeacher && deepLinkMood!=null) {
            filterType = deepLinkMood;
            deepLinkMood = null;
        }
        if (matchTeacher && deepLinkLocations != null && deepLinkLocations.size() > 0) {
            // A clone is taken because deepLinkLocations is cleared on the next line.
            locationIds = (ArrayList<Integer>)deepLinkLocations.clone();
            deepLinkLocations.clear();
        }

        // Making sure the trainer, levelId, categoryId and classtype exists. Otherwise, reset them to 0.
        if (TeacherRepository.findById(teacherId) == null) {
            AppPreferences.getInstance().setTeacherId(sector, 0);
        }
        if (LevelRepository.findById(levelId) == null) {
            AppPreferences.getInstance().setLevelId(sector, 0);
        }
        if (PillarRepository.findById(pillarId) == null) {
            AppPreferences.getInstance().setPillarId(sector, 0);
        }
        if (ClassTypeRepository.findById(classTypeId) == null) {
            AppPreferences.getInstance().setClassTypeId(sector, 0);
        }
        if (MoodRepository.findById(savedMoodId) == null) {
            AppPreferences.getInstance().setMoodId(0);
        }

        // check filter icon
        updateFilterIcon();

        // Drop the locations that don't belong to the sector
        List<Integer> willBeRemoved = new ArrayList<>();
        // Ids are collected first and removed afterwards, since removing inside the for-each loop
        // would throw ConcurrentModificationException.
        for (Integer id : locationIds) {
            if (!LocationRepository.isInSector(sectorFlag, id)) {
                willBeRemoved.add(id);
            }
        }
        locationIds.removeAll(willBeRemoved);

        // If the locatioon is empty, add the default location
        if (locationIds.size() == 0) {
            // setLocationIds runs only when the fallback was needed.
            addHomeClubIfMatches();
            AppPreferences.getInstance().setLocationIds(sector, locationIds);
        }
        // setup location display
        updateLocationText();
    }

    /**
     * Copies a dialog's filter into the fields and stores it under the sector key it describes:
     * 'FUZE' or 'Pilates' when enabled and set in the filter, otherwise 'Y' or 'F'. These are the
     * keys restoreFilters reads, so the choice survives a tab switch. The vaccinated flag is
     * stored once for all sectors.
     */
    private void applyFilterState(ClassFilter filter) {
        isYoga = filter.isYoga();
        locationIds = filter.getLocationIds();
        teacherId = filter.getTeacherId();
        classTypeId = filter.getClassTypeId();
        levelId = filter.getLevelId();
        pillarId = filter.getPillarId();
        filterType = filter.getFilterType();
        vaccinated = filter.vaccinated;

        String sectorFlag = isYoga ? "Y" : "F";

        if(AppPreferences.getInstance().isFuzeEnabled() && filter.isFuze() == true)
        {
            sectorFlag = "FUZE";
        }
        else if((AppPreferences.getInstance().isPilatesEnabled() && filter.isPilates() == true)
                ||(AppPreferences.getInstance().isPurePlusEnabled() && filter.isPilates() == true) )
        {
            sectorFlag = "Pilates";
        }
        AppPreferences.getInstance().setTeacherId(sectorFlag, teacherId);
        AppPreferences.getInstance().setLevelId(sectorFlag, levelId);
        AppPreferences.getInstance().setPillarId(sectorFlag, pillarId);
        AppPreferences.getInstance().setClassTypeId(sectorFlag, classTypeId);
        AppPreferences.getInstance().setFilterType(sectorFlag, filterType);
        AppPreferences.getInstance().setLocationIds(sectorFlag, locationIds);
        AppPreferences.getInstance().setVaccinated(filter.vaccinated);

        // Setup location display
        updateLocationText();
    }

    /**
     * Enables or disables location choice. Disabled shows the all-locations text with no drop-down
     * triangle on a lighter tint. Enabled restores the current location text and the triangle.
     */
    private void setLocationEnabled(boolean enabled) {
        locationFilterEnabled = enabled;
        if (enabled) {
            updateLocationText();
            tvLocation.setTextColor(getResources().getColor(R.color.text_color_dark_grey));
            tvLocation.setCompoundDrawables(
                    null,
                    null,
                    DrawableUtils.getBoundedDrawable(
                        getActivity(), tvLocation, R.mipmap.ic_triangle_down),
                    null);
            // setBackgroundTintList exists on View only from API 21, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                rvLocation.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.round_corner_bg));
                rvLocation.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.grey_level2)));
            }
        } else {
            tvLocation.setText(R.string.all_locations);
            tvLocation.setTextColor(getResources().getColor(R.color.grey_level4));
            tvLocation.setCompoundDrawables(null, null, null, null);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                rvLocation.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.round_corner_bg));
                rvLocation.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.grey_level1)));
            }
        }
    }

    /**
     * One location shows its short name, or empty text when the id is unknown. Several show a
     * count, so [3, 7, 12] gives "3 " followed by the locations string. An empty list leaves the
     * text as it was.
     */
    private void updateLocationText() {
        if (locationIds.size() == 1) {
            LocationDbModel location = LocationRepository.findById(locationIds.get(0));
            //  get the name of the location and set it to CTV
            if (location != null) {
                tvLocation.setText(location.getShortName());
            } else {
                tvLocation.setText("");
            }
        } else if (locationIds.size() > 1) {
            //  set CTV text to N locations
            tvLocation.setText(String.valueOf(locationIds.size()) + " " + getString(R.string.locations));
        }
    }

    /* ----------------------------- UI setup ----------------------------- */
    public Date getInitialDate() {
        // Returns the saved last schedule date only when it is later than today, so a past date
        // never becomes the starting selection.
        Date currentDate = DateUtils.getToday().getTime();
        if(AppPreferences.getInstance().getLastScheduleDate()!=null) {
            Date savedDate = DateUtils.parse(AppPreferences.getInstance().getLastScheduleDate(), DateUtils.DATE_FORMAT);
            if (savedDate.after(currentDate))
                return savedDate;
            else
                return currentDate;
        }
        return currentDate;
    }

    @Override
    public void onRefresh() {
        // The pull spinner is stopped at once because loadSchedule shows its own loading
        // indicator.
        loadSchedule(filterType, classTypeId, teacherId, levelId, pillarId, locationIds, isYoga? "Y" : "F", vaccinated);
        srRefreshClasses.setRefreshing(false);
    }

    public void updateBookingCount() {
        int numBooking = AppPreferences.getInstance().getBookingCount();
        if (numBooking == 0) {
            tvBookingNumbers.setVisibility(View.GONE);
        } else {
            tvBookingNumbers.setVisibility(View.VISIBLE);
            tvBookingNumbers.setText(String.valueOf(numBooking));
        }
    }

    public void highlightSelectedDate() {
        llDateBar.getChildCount();
        // Selects the strip day equal to selectedDate and saves it as the last schedule date,
        // which getInitialDate and scrollToDate read back. Date.equals compares exact
        // milliseconds, so a day matches only when both dates carry the same time of day.
        for (int idx=0; idx < llDateBar.getChildCount(); idx++) {
            DateSelectView child = (DateSelectView)llDateBar.getChildAt(idx);
            if (child.getDate().equals(selectedDate)) {
                child.setSelected();
                //saving historical values
                String currentDate = DateUtils.formatDate(child.getDate(),DateUtils.DATE_FORMAT);
                AppPreferences.getInstance().setLastScheduleDate(currentDate);
            } else {
                child.setUnselected();
            }
        }
    }

    // Index the first class of each date and jump to the last viewed date
    private void scrollToDate(ArrayList<ApiClass> classes, String lastDate) {
        // Keeps the first index of each start date, so dates A, A, B, C give {A:0, B:2, C:3}, and
        // a strip click on B jumps to index 2.
        dateIndexMap.clear();
        for (int i = 0; i < classes.size(); i++) {
            if (!dateIndexMap.containsKey(classes.get(i).getStartDate())) {
                dateIndexMap.put(classes.get(i).getStartDate(), i);
            }
        }
        Integer position = null;
        // Stops at the first class on lastDate, or the first for which
        // DateUtils.isBefore(lastDate, its date) holds. With no match the loop ends on the last
        // class.
        for (int i = 0; i < classes.size(); i++) {
            position = i;
            if (classes.get(i).getStartDate().equals(lastDate)
                    || DateUtils.isBefore(lastDate, classes.get(i).getStartDate(), DateUtils.DATE_FORMAT)) {
                break;
            }
        }
        // position stays null only for an empty list. Otherwise the list jumps there and the strip
        // switches to the week holding that date.
        if (position != null) {
            rvClasses.setSelection(position);
            selectedDate = DateUtils.parse(classes.get(position).getStartDate(), DateUtils.DATE_FORMAT);
            if (isDateBeyondNextWeek()) {
                setWeek(1);
            } else {
                setWeek(2);
            }
            highlightSelectedDate();
        }
    }

    /**
     * Rebuilds the strip as seven days from today (mode 1) or from today plus seven (mode 2),
     * showing only the arrow toward the other week. Each day gets a click handler that scrolls to
     * that day's first class.
     */
    private void setWeek(int weekMode) {
        llDateBar.removeAllViews();
        Date startDate = null;
        if (weekMode == 1) { // Current
            ivPreviousWeek.setVisibility(View.INVISIBLE);
            ivNextWeek.setVisibility(View.VISIBLE);
            startDate = DateUtils.getToday().getTime();
            this.weekMode = 1;
        } else if (weekMode == 2){  // Next
            ivPreviousWeek.setVisibility(View.VISIBLE);
            ivNextWeek.setVisibility(View.INVISIBLE);
            Calendar cal = DateUtils.getToday();
            cal.add(Calendar.DAY_OF_MONTH, 7);
            startDate = cal.getTime();
            this.weekMode = 2;
        }

        for (int i=0; i<7 ;i++) {
            Calendar c = Calendar.getInstance();
            c.setTime(startDate);
            c.add(Calendar.DATE, i);
            DateSelectView newDate = new DateSelectView(getActivity(), c.getTime());
            // Width 0 with weight 1 shares the bar equally among the seven days.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            newDate.setLayoutParams(layoutParams);
            newDate.getTvDateNum().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String dateSelected = DateUtils.formatDate(newDate.getDate(),DateUtils.DATE_FORMAT);
                    // Days with no class in the loaded list ignore clicks.
                    if (dateIndexMap.containsKey(dateSelected)) {
                        selectedDate = newDate.getDate();
                        int row = dateIndexMap.get(dateSelected);
                        rvClasses.setSelection(row);
                        highlightSelectedDate();
                    }
                }
            });

            llDateBar.addView(newDate);
        }

        highlightSelectedDate();
    }

    /**
     * Routes the adapter's book and cancel taps to bookClass and cancelBooking, and moves the
     * strip as sticky headers change during scrolling.
     */
    private void setupListeners() {
        adapter.setClassActionListener(new ClassActionListener() {
            @Override
            public void onBookClass(ApiClass clickedClass, int bookType, int position) {
                bookClass(clickedClass, bookType, position);
            }

            @Override
            public void onCancelBooking(int bookingId, int lateCancel, int position) {
                cancelBooking(bookingId, lateCancel, position);
            }
        });

        // listen to the header being changed on scrolling
        rvClasses.setOnStickyHeaderChangedListener(new StickyListHeadersListView.OnStickyHeaderChangedListener() {
            @Override
            public void onStickyHeaderChanged(StickyListHeadersListView l, View header, int itemPosition, long headerId) {
                // The header id is turned back into the section's date.
                Date newDate = DateUtils.toDate(headerId);
                if (selectedDate.getTime() != newDate.getTime()) {
                    selectedDate = newDate;
                    // A header that crosses into the other week rebuilds the strip, which also
                    // highlights the date. Otherwise only the highlight moves.
                    if (weekMode == 2 && isDateBeyondNextWeek()) {
                        setWeek(1);
                    } else if (weekMode == 1 && !isDateBeyondNextWeek()) {
                        setWeek(2);
                    }
                    else
                        highlightSelectedDate();
                }
            }
        });

        rvClasses.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    rvClasses.getLastVisiblePosition();
                    rvClasses.getHeaderViewsCount();
                    rvClasses.getFooterViewsCount();
                    adapter.getCount();
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
            }
        });
    }

    /**
     * Returns true when today plus seven days is after selectedDate, meaning the date lies in the
     * week starting today, and callers then choose setWeek(1). With today on the 1st, the 5th
     * gives true and the 8th gives false.
     */
    private boolean isDateBeyondNextWeek() {
        boolean result = false;
        Calendar cal = DateUtils.getToday();
        cal.add(Calendar.DAY_OF_MONTH, 7);
        if (cal.getTime().after(selectedDate)) {
            result = true;
        }
        return result;
    }

    /**
     * sector filter
     * @param sectorTab
     */
    private void setupSectorTabs(final TableRow sectorTab) {

        // Runs only while the stored flag is pending. The chosen sector is saved and the flag
        // cleared, so later views reuse the saved choice.
        if(AppPreferences.getInstance().isSectorInitPending())
        {
            // A guest (signed out since) starts on yoga, as a member without fitness does.
            UserDbModel user = UserSession.getCurrentUser();
            if(user == null || user.isYoga() || !user.isFitness())
            {
                AppPreferences.getInstance().setYogaSelected(true);
            }
            else
            {
                AppPreferences.getInstance().setYogaSelected(false);
            }
            AppPreferences.getInstance().setSectorInitPending(false);
        }
        isYoga = AppPreferences.getInstance().isYogaSelected();
        // A first restore without deep-link values. The tab click below restores again with them.
        restoreFilters(false);
        for (int i = 0; i < sectorTab.getChildCount(); i++) {
            final int index = i;

            // All tabs share this handler, and the captured index decides the sector.
            sectorTab.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TabItemView view = (TabItemView)sectorTab.getChildAt(index);
                    // Tapping the selected tab keeps it selected and still restores and reloads
                    // below.
                    if (view.getIsSelected()) {
                        view.select();
                    } else {
                        // reset all tabs
                        for (int j = 0; j < sectorTab.getChildCount(); j++) {
                            TabItemView eachTab = (TabItemView)sectorTab.getChildAt(j);
                            eachTab.deselect();
                        }
                        view.select();
                        // Only index 0 is yoga. Fitness, fuze and pilates/pure+ all set isYoga
                        // false and code 'F', and the stored sector filter tells them apart.
                        if (index == 0) {
                            isYoga = true;
                            AppPreferences.getInstance().setYogaSelected(true);
                            sectorCode = "Y";
                        } else {
                            isYoga = false;
                            AppPreferences.getInstance().setYogaSelected(false);
                            sectorCode = "F";
                        }
                        // Read after select(), so the tapped tab's state decides the sector filter
                        // that restoreFilters uses.
                        if(AppPreferences.getInstance().isFuzeEnabled() ==true &&  fuzeTab.getIsSelected() == true )
                        {
                            AppPreferences.getInstance().setSectorFilter("isFuze");
                        }
                        else if((AppPreferences.getInstance().isPilatesEnabled() == true &&  pilatesTab.getIsSelected() == true)
                                ||((AppPreferences.getInstance().isPurePlusEnabled() == true &&  purePlusTab.getIsSelected() == true))  )
                        {
                            AppPreferences.getInstance().setSectorFilter("isPilates");
                        }
                        else
                        {
                            AppPreferences.getInstance().setSectorFilter(null);
                        }
                        // Switching sector turns off the all-locations mood flag while a mood is
                        // applied.
                        if(AppPreferences.getInstance().isMoodAllLocations() && moodId !=0 )
                        {
                            AppPreferences.getInstance().setMoodAllLocations(false);
                        }
                    }
                    restoreFilters(true);
                    loadSchedule(filterType, classTypeId, teacherId, levelId, pillarId, locationIds, isYoga? "Y" : "F", vaccinated);
                    setLocationEnabled(true);
                }
            });
        }
        // A deep-link sector overrides the saved one. 'fuze', 'pilates' or 'pure+' store the
        // matching filter, other values clear it, and only 'Yoga' selects yoga.
        if (deepLinkSector != null) {
            isYoga = deepLinkSector.equalsIgnoreCase("Yoga");
            if(deepLinkSector.equalsIgnoreCase("fuze"))
            {
                AppPreferences.getInstance().setSectorFilter("isFuze");
            }
            else if(deepLinkSector.equalsIgnoreCase("pilates") ||
                    deepLinkSector.equalsIgnoreCase("pure+"))
                AppPreferences.getInstance().setSectorFilter("isPilates");
            else
            {
                AppPreferences.getInstance().setSectorFilter(null);
            }
            deepLinkSector = null;
        }
        String backLogFilter = AppPreferences.getInstance().getSectorFilter();
        // A programmatic click on the starting tab runs the handler above, which sends the first
        // schedule request. The pilates/pure+ tab sits at index 3 after a fuze tab and at 2
        // otherwise. Screen analytics are tracked only for yoga and fitness.
        if (isYoga) {
            sectorTab.getChildAt(0).performClick();
            if(UserSession.isGuest()) {
                AnalyticsTracker.trackScreen(getActivity(),"GM_Schedule_Yoga");
            }
            else {
                AnalyticsTracker.trackScreen(getActivity(),"MM_Book_Yoga");
            }

        }
        else if(backLogFilter.equals("isFuze") && AppPreferences.getInstance().isFuzeEnabled())
        {
            sectorTab.getChildAt(2).performClick();
        }
        else if(backLogFilter.equals("isPilates") && (AppPreferences.getInstance().isPilatesEnabled() || AppPreferences.getInstance().isPurePlusEnabled()))
        {
            if(AppPreferences.getInstance().isFuzeEnabled() && (AppPreferences.getInstance().isPilatesEnabled() || AppPreferences.getInstance().isPurePlusEnabled()) )
                sectorTab.getChildAt(3).performClick();
            else
                sectorTab.getChildAt(2).performClick();
        }
        else {
            sectorTab.getChildAt(1).performClick();
            if(UserSession.isGuest())
                AnalyticsTracker.trackScreen(getActivity(),"GM_Schedule_Fitness");
            else
                AnalyticsTracker.trackScreen(getActivity(),"MM_Book_Fitness");
        }
    }

    /**
     * Takes sectorCode from the yoga or fitness tab when one is selected. Otherwise the existing
     * code, possibly empty after applyMood, is sent.
     */
    private void reloadClasses() {
        sectorCode.equals("");
        if (yogaTab.getIsSelected()) {
            sectorCode = "Y";
        }
        if (fitnessTab.getIsSelected()) {
            sectorCode = "F";
        }
        loadSchedule(filterType, classTypeId, teacherId, levelId, pillarId, locationIds, sectorCode, vaccinated);
    }

    /**
     * Applies or clears a mood from the dialog, restyles the mood button and reloads through
     * reloadClasses.
     */
    private void applyMood(MoodItem item) {
        ImageViewCompat.setImageTintMode(moodIconView, PorterDuff.Mode.SRC_ATOP);
        // Null clears the mood: the neutral style returns, id 0 is stored, the sector code is
        // emptied and location choice is enabled again.
        if (item == null) {
            if(AppPreferences.getInstance().isMoodAllLocations() && moodId !=0 )
            {
                AppPreferences.getInstance().setMoodAllLocations(false);
            }
            moodButton.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_my_mood_bg));
            setMoodBackground(moodButton, 0x00000000);
            DrawableCompat.setTint(moodIconView.getDrawable(), Color.parseColor("#A8A8A8"));
            if (moodTitleView != null) {
                moodTitleView.setText(R.string.my_mood);
                moodTitleView.setTextColor(ContextCompat.getColor(getActivity(), R.color.voucher_header_apparel));
            }
            moodId = 0;
            AppPreferences.getInstance().setMoodId(0);
            sectorCode = "";
            setLocationEnabled(true);
        } else {
            moodButton.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_mood_clear_bg));
            setMoodBackground(moodButton, Color.parseColor(item.getColor()));
            DrawableCompat.setTint(moodIconView.getDrawable(), Color.WHITE);
            if (moodTitleView != null) {
                moodTitleView.setText(item.getName());
                moodTitleView.setTextColor(Color.WHITE);
            }

            moodId = item.getId();
            // This reads sectorCode before the lines below change it. == compares references,
            // which match after an earlier assignment of the literal "" because literals are
            // interned. Location choice stays enabled only when the mood is not for all locations
            // and the code was not empty.
            setLocationEnabled(AppPreferences.getInstance().isMoodAllLocations() || sectorCode == ""? false: true );
            // reloadClasses replaces the emptied code again when the yoga or fitness tab is
            // selected.
            if(AppPreferences.getInstance().isMoodAllLocations() ==false)
            {
                sectorCode = "";
            }
            AppPreferences.getInstance().setMoodId(item.getId());
        }
        reloadClasses();
    }

    /**
     * Get schedule and refresh class list
     *
     */
    private void loadSchedule(String filterType, int classTypeId, int teacherId, int levelId, int pillarId, ArrayList<Integer> locationIds, String isYoga, boolean vaccineDose) {
        // The isYoga parameter is a sector code such as 'Y' or 'F' and hides the field of the same
        // name. Each call takes a new sequence number, so only the latest request's callbacks
        // update the list, the indicator and the loading flag.
        final int requestSeq = ++scheduleRequestSeq;
        {
            // An indicator already shown for a superseded request is reused rather than shown
            // again, and the latest callback hides it.
            if (!loading)
                showLoading();
            loading = true;
            String mood = "";
            // A selected fuze or pilates/pure+ tab sends a class category instead of the sector.
            if(fuzeTab.getIsSelected()){
                mood ="fuze";
            }
            else if(pilatesTab.getIsSelected() || purePlusTab.getIsSelected()){
                mood ="pilates";
            }
            String locationList = "";
            // Ids are joined with '|', so [3, 7, 12] becomes "3|7|12" and an empty list sends an
            // empty string.
            for (int i = 0; i < locationIds.size(); i++) {
                if (i == 0) {
                    locationList = locationList + String.valueOf(locationIds.get(i));
                } else {
                    locationList = locationList + "|" + String.valueOf(locationIds.get(i));
                }
            }
            ScheduleRequest scheduleRequest = new ScheduleRequest();
            scheduleRequest.setFilterType(filterType);
            scheduleRequest.setClassTypeId(classTypeId);
            scheduleRequest.setTeacherId(teacherId);
            scheduleRequest.setLevelId(levelId);
            scheduleRequest.setPillarId(pillarId);
            scheduleRequest.setLocationIds(locationList);
            if(mood.isEmpty()){
                scheduleRequest.setSector(isYoga);
            }
            // && binds tighter than ?:, so the value is 1 only when vaccinated classes are enabled
            // and the filter asks for them.
            scheduleRequest.isVaccinated = AppPreferences.getInstance().isVaccinatedClassesEnabled() && vaccineDose ? 1 : 0;
            if(!mood.isEmpty()){
                scheduleRequest.setClassCategory(mood);
            }
            if (moodId != 0)
                scheduleRequest.setMoodId(moodId);
            // Every request covers fourteen days from today, the span of the two seven-day strip
            // weeks.
            scheduleRequest.setDays(14);
            scheduleRequest.setLanguageId(AppUtils.getLanguageId(AppPreferences.getInstance().getLanguage()));
            scheduleRequest.setStartDate(DateUtils.formatDate(DateUtils.getToday().getTime(), DateUtils.DATE_FORMAT));
            ApiClient2.getSchedule(scheduleRequest, new ApiCallback<ScheduleResponse>() {
                @Override
                public void onError(ErrorResponse response) {
                    // Reply to a superseded request: it is dropped without touching the loading
                    // flag.
                    if (requestSeq != scheduleRequestSeq)
                        return;
                    if (getActivity() != null) {
                        hideLoading();
                        ErrorHandler.handleError(response, getActivity());
                    }
                    loading = false;
                }

                @Override
                public void onSuccess(ScheduleResponse response) {
                    if (requestSeq != scheduleRequestSeq)
                        return;
                    // A detached fragment only resets the flag.
                    if (getActivity() != null) {
                        // Null data leaves the current list unchanged and only hides the
                        // indicator.
                        if (response.getData() != null) {
                            List<ApiClass> classes = response.getData().getClasses();
                            ArrayList<ApiClass> filteredClasses = new ArrayList<>();
                            if (!classes.isEmpty()) {
                                tvNoResult.setVisibility(View.GONE);
                                srRefreshClasses.setVisibility(View.VISIBLE);
                                if (moodId == 0) {
                                    filteredClasses = (ArrayList<ApiClass>) classes;
                                } else {
                                    // keep only the classes of the chosen mood
                                    for (int i = 0; i < classes.size(); i++) {
                                        // Classes without a schedule mood are dropped while a mood
                                        // is applied.
                                        if (classes.get(i).getScheduleMood() != null
                                                && classes.get(i).getScheduleMood().getId() == moodId) {
                                            filteredClasses.add(classes.get(i));
                                        }
                                    }
                                }
                                adapter.setClasses(filteredClasses);
                                // Scrolling to the saved date also rebuilds the date index used by
                                // strip clicks.
                                scrollToDate(filteredClasses, AppPreferences.getInstance().getLastScheduleDate());
                            } else {
                                tvNoResult.setVisibility(View.VISIBLE);
                                srRefreshClasses.setVisibility(View.GONE);
                            }
                        }
                        hideLoading();
                    }
                    loading = false;
                }
            });
        }
    }

    /**
     * Sends a booking for the tapped class. bookType comes from the adapter, or is 2 or 3 when
     * ConflictRetryListener or ModalConfirmListener resends after an error dialog. BookingCallback
     * hides the loading indicator.
     */
    final void bookClass(final ApiClass clickedClass, final int bookType, final int position) {
        showLoading();
        BookingRequest bookingRequest = new BookingRequest();
        bookingRequest.setClassId(clickedClass.getId());
        bookingRequest.setBookType(bookType);
        bookingRequest.setLanguageId(AppUtils.getLanguageId(AppPreferences.getInstance().getLanguage()));
        ApiClient2.bookClass(bookingRequest, new BookingCallback(this, clickedClass, position));
    }

    /**
     * Sends a cancellation. lateCancel is 1 when LateCancelConfirmListener resends after the
     * late-cancel warning.
     */
    final void cancelBooking(final int bookingId, final int lateCancel, final int position) {
        showLoading();
        CancelBookingRequest request = new CancelBookingRequest();
        request.setBookingId(bookingId);
        request.setLateCancel(lateCancel);
        ApiClient2.cancelBooking(request, new CancelBookingCallback(this, lateCancel, position, bookingId));
    }


    /**
     * Shows the first modal with its first button, and on confirm removes it from the given list
     * and recurses, so a list of three modals shows three dialogs in turn. The list is changed in
     * place and must be non-empty and mutable. The dialog is not cancelable, so the chain advances
     * only through confirm.
     */
    final void showModals(final List<ModalData> modals) {
        DialogFragment modalMessageDialog =
                SimpleMsgDialogFragment.newButtonInstance(modals.get(0).getTitle(),
                        modals.get(0).getMessage(),
                        modals.get(0).getButtons().get(0).getText(),
                        new SimpleMsgDialogFragment.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                modals.remove(0);
                                if (modals.size() != 0)
                                    showModals(modals);
                            }
                        });
        modalMessageDialog.setCancelable(false);
        modalMessageDialog.show(getChildFragmentManager(), SimpleMsgDialogFragment.class.getName());
    }

    /**
     * Snapshots the sector, tab and filter fields for the location and filter dialogs. Fuze and
     * pilates count only when enabled in the app.
     */
    private ClassFilter buildFilterState() {
        ClassFilter filterState = new ClassFilter();
        filterState.setYoga(isYoga);
        filterState.setFuze(AppPreferences.getInstance().isFuzeEnabled() &&  fuzeTab.getIsSelected() );
        filterState.setPilates((AppPreferences.getInstance().isPilatesEnabled() &&  pilatesTab.getIsSelected() )
                || (AppPreferences.getInstance().isPurePlusEnabled() &&  purePlusTab.getIsSelected() ));
        filterState.setLocationIds(locationIds);
        filterState.setTeacherId(teacherId);
        filterState.setClassTypeId(classTypeId);
        filterState.setLevelId(levelId);
        filterState.setPillarId(pillarId);
        filterState.setFilterType(filterType);
        filterState.vaccinated = vaccinated;
        return filterState;
    }

    /**
     * The plain icon means no teacher, level, pillar, class type or filter type is set and
     * vaccinated is off or its feature is disabled. Anything else shows the active icon.
     */
    private void updateFilterIcon() {
        if (teacherId == 0 &&
                levelId == 0 && pillarId == 0 && filterType == null && classTypeId == 0  &&
                (!AppPreferences.getInstance().isVaccinatedClassesEnabled() || !vaccinated)) {
            ivFilterIcon.setImageResource(R.mipmap.ic_explore_filter);
        } else {
            ivFilterIcon.setImageResource(R.mipmap.ic_explore_filter_on);
        }
    }

    @OnClick(value = {R.id.tvLocation, R.id.ivNextWeek, R.id.ivPreviousWeek, R.id.llFilter, R.id.btMyBooking})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLocation:
                // Both dialogs open only while location choice is enabled, and each gets a fresh
                // snapshot from buildFilterState.
                if (locationFilterEnabled) {
                    LocationFilterDialogFragment locationFilterDialog = new LocationFilterDialogFragment();
                    locationFilterDialog.setFilterState(buildFilterState());
                    locationFilterDialog.show(getChildFragmentManager(), LocationFilterDialogFragment.class.getName());
                }
                break;
            case R.id.ivPreviousWeek:
                // The arrows switch the strip week without changing selectedDate.
                setWeek(1);
                break;
            case R.id.ivNextWeek:
                setWeek(2);
                break;
            case R.id.llFilter:
                if (locationFilterEnabled) {
                    ScheduleFilterDialogFragment scheduleFilterFragment = new ScheduleFilterDialogFragment();
                    scheduleFilterFragment.setFilter(buildFilterState());
                    scheduleFilterFragment.show(getChildFragmentManager(), ScheduleFilterDialogFragment.class.getName());
                }
                break;
            case R.id.btMyBooking:
                AnalyticsTracker.trackEvent(getActivity(),"MM_Book_MyBookingsClick");
                replaceFragment(R.id.fragment_container, BookingHistoryNewFragment.newInstance(0),
                        BookingHistoryNewFragment.class.getName());
                break;
        }
    }

    /* ----------------------------- Event Bus Callbacks ----------------------------- */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FilterChangedEvent2 event) {
        // The fields are set before loadSchedule so the request uses the new filter.
        applyFilterState(event.getFilter());
        updateFilterIcon();
        loadSchedule(filterType, classTypeId, teacherId, levelId, pillarId, locationIds, isYoga? "Y" : "F", vaccinated);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BookingChangedEvent event) {
        // Bookings changed elsewhere, so the list and the badge are refreshed.
        loadSchedule(filterType, classTypeId, teacherId, levelId, pillarId, locationIds, isYoga? "Y" : "F", vaccinated);
        updateBookingCount();
    }
}
