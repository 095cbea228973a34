/*
 * Shows a four-column grid of teachers for one teacher type, read from local storage, and keeps it
 * current. onCreateView restores the type, logs an analytics event, runs loadTeachers and hands
 * the list to a TeacherAdapter3. Afterwards pull-to-refresh (after a sync), favourite add and
 * remove events and filter-change events all go through refreshTeachers, which reruns loadTeachers
 * and replaces the adapter's items. The city, location and keyword filters are set only by
 * FilterChangedEvent, and the last* fields remember what the latest load used. EventBus events
 * arrive only between onStart and onStop.
 */
package com.calnevia.international.pure360.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.activity.TeacherDetailActivity;
import com.calnevia.international.pure360.adapter.TeacherAdapter3;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.listener.OnItemClickListener;
import com.calnevia.international.pure360.callback.SimpleCallback;
import com.calnevia.international.pure360.listener.event.FavouriteAddedEvent;
import com.calnevia.international.pure360.listener.event.FavouriteRemovedEvent;
import com.calnevia.international.pure360.listener.event.FilterChangedEvent;
import com.calnevia.international.pure360.data.repository.FavouriteDao;
import com.calnevia.international.pure360.data.repository.TeacherLocationDao;
import com.calnevia.international.pure360.data.repository.TeacherRepository;
import com.calnevia.international.pure360.data.repository.UserSession;
import com.calnevia.international.pure360.manager.SyncManager;
import com.calnevia.international.pure360.util.AnalyticsTracker;
import com.calnevia.international.pure360.realm.model.FavouriteTeacherDbModel;
import com.calnevia.international.pure360.realm.model.TeacherDbModel;
import com.calnevia.international.pure360.realm.model.TeacherLocationDbModel;
import com.calnevia.international.pure360.view.model.TeacherViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnRefreshListener so the swipe layout calls onRefresh on this fragment directly;
 * onCreateView registers it.
 */
public class TeacherListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rvTeacher)
    RecyclerView rvTeacher;
    @BindView(R.id.srRefreshClasses)
    SwipeRefreshLayout srRefreshClasses;

    /**
     * Teacher type key such as isPt or isFuze. It picks the query branch in loadTeachers, the
     * analytics event, and which FilterChangedEvent messages are handled; null gives an empty list
     * and no tracking.
     */
    private String filterType;

    /**
     * Created in onCreateView; refreshTeachers uses it, so a refresh can only run after the view
     * exists.
     */
    TeacherAdapter3 adapter;

    /**
     * List currently on screen. The click listener reads positions from this field, so it must be
     * the list last handed to the adapter.
     */
    private ArrayList<TeacherViewModel> teachers = new ArrayList<>();

    /**
     * Filter values used by the most recent loadTeachers call, compared with incoming
     * FilterChangedEvent values to decide whether to reload.
     */
    private String lastCity = null;
    private Integer lastLocationId = null;
    private String lastKeyword = null;
    /**
     * Active filters passed to the queries; null until a FilterChangedEvent sets them. A null
     * locationId selects the storage-wide query instead of the per-location one.
     */
    private String city = null;
    private Integer locationId = null;
    private String keyword = null;

    /**
     * Builds a fresh list for filterType from local data, marks each entry with the flag for its
     * type, then moves favourites to the front. Returns an empty list when filterType is null or
     * matches no case.
     */
    private ArrayList<TeacherViewModel> loadTeachers() {
        // Recorded before querying so the next FilterChangedEvent is compared with the filters
        // this load actually used.
        lastCity = this.city;
        lastLocationId = this.locationId;
        lastKeyword = this.keyword;

        ArrayList<TeacherViewModel> teachers = new ArrayList<>();
        if (filterType != null) {
            switch (filterType) {
                // Personal trainers: without a location, queries this type and passes
                // isGroupFitness and isNutritionist as the exclusion list; with a location, the
                // location query takes neither the type nor the exclusion list.
                case "isPt":
                    List<TeacherDbModel> privateTeachers = new ArrayList<>();
                    List<String> ptExclude = new ArrayList<>();
                    ptExclude.add("isGroupFitness");
                    ptExclude.add("isNutritionist");
                    if (this.locationId == null) {
                        privateTeachers = TeacherRepository.getTeachersExcluding(true, filterType, this.city, null, ptExclude, this.keyword);
                    } else {
                        privateTeachers = TeacherLocationDao.getPersonalTrainersAtLocation(this.locationId, this.city, null, this.keyword);
                    }
                    for (TeacherDbModel t: privateTeachers) {
                        TeacherViewModel teacherViewModel = new TeacherViewModel(t);
                        teacherViewModel.setPt(true);
                        teachers.add(teacherViewModel);
                    }
                    break;
                // The remaining cases share one pattern: the null-location query returns
                // TeacherDbModel rows, the per-location query returns TeacherLocationDbModel rows,
                // and each row is wrapped in a TeacherViewModel with this case's flag set.
                case "isGroupYoga":
                    if (this.locationId == null) {
                        for (TeacherDbModel t: TeacherRepository.getTeachers(true, filterType, this.city, null, this.keyword)) {
                            TeacherViewModel teacherViewModel = new TeacherViewModel(t);
                            teacherViewModel.setGroupYoga(true);
                            teachers.add(teacherViewModel);
                        }
                    } else {
                        for (TeacherLocationDbModel t: TeacherLocationDao.getTeachersAtLocation(filterType, this.locationId, this.city, null, this.keyword)) {
                            TeacherViewModel teacherViewModel = new TeacherViewModel(t);
                            teacherViewModel.setGroupYoga(true);
                            teachers.add(teacherViewModel);
                        }
                    }
                    break;
                case "isGroupFitness":
                    if (this.locationId == null) {
                        for (TeacherDbModel t: TeacherRepository.getTeachers(true, filterType, this.city, null, this.keyword)) {
                            TeacherViewModel teacherViewModel = new TeacherViewModel(t);
                            teacherViewModel.setGroupFitness(true);
                            teachers.add(teacherViewModel);
                        }
                    } else {
                        for (TeacherLocationDbModel t: TeacherLocationDao.getTeachersAtLocation(filterType, this.locationId, this.city, null, this.keyword)) {
                            TeacherViewModel teacherViewModel = new TeacherViewModel(t);
                            teacherViewModel.setGroupFitness(true);
                            teachers.add(teacherViewModel);
                        }
                    }
                    break;
                case "isFuze":
                    if (this.locationId == null) {
                        for (TeacherDbModel t: TeacherRepository.getTeachers(true, filterType, this.city, null, this.keyword)) {
                            TeacherViewModel teacherViewModel = new TeacherViewModel(t);
                            teacherViewModel.setFuze(true);
                            teachers.add(teacherViewModel);
                        }
                    } else {
                        for (TeacherLocationDbModel t: TeacherLocationDao.getTeachersAtLocation(filterType, this.locationId, this.city, null, this.keyword)) {
                            TeacherViewModel teacherViewModel = new TeacherViewModel(t);
                            teacherViewModel.setFuze(true);
                            teachers.add(teacherViewModel);
                        }
                    }
                    break;
                case "isPilates":
                    if (this.locationId == null) {
                        for (TeacherDbModel t: TeacherRepository.getTeachers(true, filterType, this.city, null, this.keyword)) {
                            TeacherViewModel teacherViewModel = new TeacherViewModel(t);
                            teacherViewModel.setPilates(true);
                            teachers.add(teacherViewModel);
                        }
                    } else {
                        for (TeacherLocationDbModel t: TeacherLocationDao.getTeachersAtLocation(filterType, this.locationId, this.city, null, this.keyword)) {
                            TeacherViewModel teacherViewModel = new TeacherViewModel(t);
                            teacherViewModel.setPilates(true);
                            teachers.add(teacherViewModel);
                        }
                    }
                    break;
                case "isNutritionist":
                    if (this.locationId == null) {
                        for (TeacherDbModel t: TeacherRepository.getTeachers(true, filterType, this.city, null, this.keyword)) {
                            TeacherViewModel teacherViewModel = new TeacherViewModel(t);
                            teacherViewModel.setNutritionist(true);
                            teachers.add(teacherViewModel);
                        }
                    } else {
                        for (TeacherLocationDbModel t: TeacherLocationDao.getTeachersAtLocation(filterType, this.locationId, this.city, null, this.keyword)) {
                            TeacherViewModel teacherViewModel = new TeacherViewModel(t);
                            teacherViewModel.setNutritionist(true);
                            teachers.add(teacherViewModel);
                        }
                    }
                    break;
            }
        }

        // Favourite teachers come first, in the order they were favourited
        ArrayList<FavouriteTeacherDbModel> favouriteTeacherDbModels = FavouriteDao.getFavouriteTeachers();
        // Favourite teacher ids in the order FavouriteDao returns them; entries whose teacher is
        // null are skipped so getId is never called on null.
        ArrayList<Integer> favouriteIds = new ArrayList<>();
        for (FavouriteTeacherDbModel favouriteTeacherDbModel: favouriteTeacherDbModels) {
            if (favouriteTeacherDbModel.getTeacher() != null) {
                favouriteIds.add(favouriteTeacherDbModel.getTeacher().getId());
            }

        }
        // Collections.sort is stable, so non-favourites keep the query order and only favourites
        // move. Example: favouriteIds [7, 3] and teachers with ids 3, 5, 7 get ranks 1, 999999, 0,
        // giving the order 7, 3, 5.
        Collections.sort(teachers, new Comparator<TeacherViewModel>() {
            @Override
            public int compare(TeacherViewModel teacherViewModel, TeacherViewModel t1) {
                // A teacher missing from favouriteIds gets rank 999999, which puts it after every
                // favourite as long as there are fewer favourites than that.
                int index1 = (favouriteIds.indexOf(teacherViewModel.getId()) == -1 ? 999999: favouriteIds.indexOf(teacherViewModel.getId()));
                int index2 = (favouriteIds.indexOf(t1.getId()) == -1 ? 999999: favouriteIds.indexOf(t1.getId()));

                return index1 < index2 ? -1 : (index1 > index2) ? 1 : 0;
            }
        });

        return teachers;
    }

    /**
     * Stores the type both in the field, for immediate use, and in the arguments Bundle, which
     * Android keeps when it recreates the fragment through the no-argument constructor.
     */
    public static TeacherListFragment newInstance(String type) {
        TeacherListFragment fragment = new TeacherListFragment();
        fragment.filterType = type;
        Bundle args = new Bundle();
        args.putString("filterType", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Clears the old list, which the adapter may still hold, then reloads and hands the new list
     * to the adapter. Reassigning the field also updates the click listener, which reads the field
     * at click time.
     */
    private void refreshTeachers() {
        teachers.clear();
        teachers = loadTeachers();
        adapter.setItems(teachers);
    }

    /**
     * Sends one analytics event per type, choosing the guest or member variant with
     * UserSession.isGuest(). A type with no case here, such as isPilates, and a null type send
     * nothing.
     */
    private void trackExploreScreen() {
        if (this.filterType != null) {
            switch (this.filterType) {
                case "isPt":
                    if (UserSession.isGuest())
                        AnalyticsTracker.trackEvent(getActivity(), "GM_Explore_PureTeam_PersonalTrainers");
                    else
                        AnalyticsTracker.trackEvent(getActivity(), "MM_Explore_PureTeam_PersonalTrainers");
                    break;
                case "isGroupYoga":
                    if (UserSession.isGuest())
                        AnalyticsTracker.trackEvent(getActivity(), "GM_Explore_PureTeam_FitnessInstructors");
                    else
                        AnalyticsTracker.trackEvent(getActivity(), "MM_Explore_PureTeam_FitnessInstructors");
                    break;
                case "isGroupFitness":
                    if (UserSession.isGuest())
                        AnalyticsTracker.trackEvent(getActivity(), "GM_Explore_PureTeam_YogaTeachers");
                    else
                        AnalyticsTracker.trackEvent(getActivity(), "MM_Explore_PureTeam_YogaTeachers");
                    break;
                case "isFuze":
                    if (UserSession.isGuest())
                        AnalyticsTracker.trackEvent(getActivity(), "GM_Explore_PureTeam_FuzeInstructors");
                    else
                        AnalyticsTracker.trackEvent(getActivity(), "MM_Explore_PureTeam_FuzeInstructors");
                    break;
                case "isNutritionist":
                    if (UserSession.isGuest())
                        AnalyticsTracker.trackEvent(getActivity(), "GM_Explore_PureTeam_Nutritionist");
                    else
                        AnalyticsTracker.trackEvent(getActivity(), "MM_Explore_PureTeam_Nutritionist");
                    break;
            }
        }
    }


    /* Fragment lifecycle  ******************************************************/

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_teacher_list, container, false);
        ButterKnife.bind(this, view);
        // After recreation the field is null but the arguments still hold the type, so it is read
        // back before anything uses it.
        if (filterType == null && getArguments() != null)
            filterType = getArguments().getString("filterType");

        trackExploreScreen();

        // On first creation all filters are still null, because FilterChangedEvent is only
        // received after onStart, so this loads the unfiltered list for the type.
        teachers = loadTeachers();

        rvTeacher.setLayoutManager(new GridLayoutManager(getActivity(), 4));

        adapter = new TeacherAdapter3(getActivity(), teachers);
        // Opens TeacherDetailActivity for the tapped teacher, passing its name as the title and
        // its id.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), TeacherDetailActivity.class);
                intent.putExtra("title", teachers.get(position).getName());
                intent.putExtra("teacherId", teachers.get(position).getId());
                startActivity(intent);
            }
        });
        rvTeacher.setAdapter(adapter);

        srRefreshClasses.setOnRefreshListener(this);
        // Scaling on, spinner start offset -20 and end offset 100 pixels.
        srRefreshClasses.setProgressViewOffset(true, -20, 100);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so events sent while stopped are missed until the next
        // event or refresh; registration and unregistration must stay paired.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The swipe spinner is dismissed at once and the fragment's own loading indicator covers the
     * sync. The refresh-required flag is set before syncing; members get a member-data sync
     * chained after the general one, guests skip it, and both paths end with refreshTeachers then
     * hideLoading.
     */
    @Override
    public void onRefresh() {
        srRefreshClasses.setRefreshing(false);
        showLoading();

        AppPreferences.getInstance().setRefreshRequired(true);
        SyncManager.getInstance().syncData(new SimpleCallback() {
            @Override
            public void onComplete() {
                if (!UserSession.isGuest()) {
                    SyncManager.getInstance().syncMemberData(new SimpleCallback() {
                        @Override
                        public void onComplete() {
                            refreshTeachers();
                            hideLoading();
                        }
                    });
                } else {
                    refreshTeachers();
                    hideLoading();
                }
            }
        });
    }

    /**
     * Delivered on the main thread, so the adapter is updated on the UI thread; an unsuccessful
     * removal leaves the list unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FavouriteRemovedEvent event) {
        if (event.isSuccess())
            refreshTeachers();

    }

    /**
     * A successful add reloads so the new favourite moves to the front.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FavouriteAddedEvent event) {
        if (event.isSuccess())
            refreshTeachers();

    }

    /**
     * Acts only on events whose teacher type matches filterType, ignoring case; with a null
     * filterType equalsIgnoreCase returns false, so every event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FilterChangedEvent event) {
        if (!event.getTeacherType().equalsIgnoreCase(this.filterType))
            return;

        // An initial load reloads even when gender, location and filter are unchanged.
        if ((this.lastCity != event.getGender() ||
                this.lastLocationId != event.getLocationId() ||
                this.lastKeyword != event.getFilterType()) || event.isInitialLoad()) {
            // The event's gender, location id and filter type become city, locationId and keyword
            // for the next load.
            this.city = event.getGender();
            this.locationId = event.getLocationId();
            this.keyword = event.getFilterType();
            refreshTeachers();
        }
    }

}
