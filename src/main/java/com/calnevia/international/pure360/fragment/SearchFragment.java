/*
 * Shows either a recent-history list or a live result grid of teachers for one teacher category,
 * and switches between them as search text arrives over the EventBus. A LifecycleEvent of type
 * onChangeText sets searchText. updateSearchState then either runs searchTeachers, which queries
 * the repositories with the external filters map and puts favourites first, or reloads history
 * from the semicolon-separated id string kept in AppPreferences. Tapping a row opens
 * TeacherDetailActivity with request code 0, and tapping a result also pushes that teacher onto
 * the stored history. teacherType must be set before onCreateView, and filters must be assigned
 * before any text of two or more characters arrives.
 */
package com.calnevia.international.pure360.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.activity.TeacherDetailActivity;
import com.calnevia.international.pure360.adapter.SearchHistoryAdapter;
import com.calnevia.international.pure360.adapter.TeacherAdapter3;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.listener.OnItemClickListener;
import com.calnevia.international.pure360.listener.event.LifecycleEvent;
import com.calnevia.international.pure360.listener.event.SearchTypeEvent;
import com.calnevia.international.pure360.model.SearchItem;
import com.calnevia.international.pure360.data.repository.TeacherRepository;
import com.calnevia.international.pure360.data.repository.TeacherLocationDao;
import com.calnevia.international.pure360.data.repository.FavouriteDao;
import com.calnevia.international.pure360.view.model.TeacherViewModel;
import com.calnevia.international.pure360.realm.model.FavouriteTeacherDbModel;
import com.calnevia.international.pure360.realm.model.TeacherDbModel;
import com.calnevia.international.pure360.realm.model.TeacherLocationDbModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Handles events from the default EventBus only between onStart and onStop, and also posts
 * LifecycleEvents of its own, which it then receives as well.
 */
public class SearchFragment extends BaseFragment {
    @BindView(R.id.rvHistory)
    RecyclerView rvHistory;
    @BindView(R.id.rvResult)
    RecyclerView rvResult;
    @BindView(R.id.divider)
    RelativeLayout divider;

    private SearchHistoryAdapter historyAdapter;
    /**
     * Declared as the raw RecyclerView.Adapter type, but every path that creates it builds a
     * TeacherAdapter3, and refreshResults casts back to that class to hand over new items.
     */
    private RecyclerView.Adapter resultAdapter;

    /**
     * Chooses the history preference key, the category field name for queries and the flag set on
     * each result view model; it is restored from the arguments bundle when the fragment is
     * recreated.
     */
    private TeacherType teacherType;

    private String searchText;
    /**
     * Raw list that holds TeacherViewModel objects after a search; openResultItem casts entries
     * back by adapter position, so it must hold the list the adapter was last given.
     */
    private ArrayList resultItems = new ArrayList();
    /**
     * Read by searchTeachers under the keys selectedGender (a String) and selectedLocationId (an
     * Integer); a null value under a key means no restriction, but the map itself is dereferenced
     * without a check, so it must be assigned from outside before a search runs.
     */
    public HashMap<String, Object> filters;

    /**
     * Current history entries, newest first; openHistoryItem indexes it by the tapped adapter
     * position.
     */
    private ArrayList<SearchItem> historyItems = new ArrayList<>();

    /**
     * Each constant maps to its own history preference and to one category field name, for example
     * YogaTeacher to isGroupYoga and PersonalTrainer to isPt.
     */
    public enum TeacherType {
        YogaTeacher,
        FitnessTeacher,
        PilatesTeacher,
        FuzeTeacher,
        PersonalTrainer,
        Nutritionist
    }

    /**
     * teacherType goes into a field and the arguments bundle, which restores it after
     * recreation. Setup, history and search all switch on it, so a null value makes them throw.
     */
    public static SearchFragment newInstance(TeacherType teacherType) {
        SearchFragment fragment = new SearchFragment();

        fragment.teacherType = teacherType;

        Bundle args = new Bundle();
        args.putSerializable("teacherType", teacherType);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_search, container, false);
        ButterKnife.bind(this, rootView);

        // When the system recreates the fragment it uses the no-argument constructor, so this
        // field is null and is read back from the arguments saved by newInstance.
        if (teacherType == null) {
            teacherType = (TeacherType) getArguments().getSerializable("teacherType");
        }

        // Both setup methods switch on teacherType, so they must run after it is restored; they
        // also create the adapters that refreshHistory and refreshResults feed later.
        setupHistoryList();
        setupResultList();

        // Empty text is below the two-character threshold, so the first state shown is the history
        // list, and an onDestroy LifecycleEvent is posted.
        searchText = "";
        updateSearchState();

        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 is the code both openHistoryItem and openResultItem use, so returning
        // from TeacherDetailActivity posts onCancel whatever the result code is.
        if (requestCode == 0) {
            LifecycleEvent event = new LifecycleEvent();
            event.setType(LifecycleEvent.EventType.onCancel);
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Paired with the unregister in onStop, so text-change and search-type events are handled
        // only while the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);

        // Posted after unregistering, so other subscribers learn that search mode has ended; it is
        // the same event updateSearchState posts when it leaves search mode.
        LifecycleEvent event2 = new LifecycleEvent();
        event2.setType(LifecycleEvent.EventType.onDestroy);
        EventBus.getDefault().post(event2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SearchTypeEvent event) {
        // Only the field and the history list change here. The adapters and layout managers built
        // in onCreateView stay as they are.
        teacherType = event.teacherType;

        refreshHistory();
        updateSearchState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LifecycleEvent event) {
        // The onCreate, onDestroy and onCancel events this fragment posts come back here too; only
        // onChangeText changes state.
        if (event.getType() == LifecycleEvent.EventType.onChangeText) {
            searchText = event.getText();

            updateSearchState();
        }
    }

    private void updateSearchState() {
        // Needs at least two characters: "a" stays in history mode and "ab" shows results, while
        // empty text also shows history. searchText must be non-null here.
        if (searchText.length() > 1) {
            // Start searching
            divider.setVisibility(View.GONE);
            rvHistory.setVisibility(View.GONE);
            rvResult.setVisibility(View.VISIBLE);

            // refreshResults repeats the length check, so calling it from this branch always runs
            // a search.
            refreshResults();

            LifecycleEvent event2 = new LifecycleEvent();
            // onCreate is posted on every text change that keeps the query at two or more
            // characters, not only on the first one.
            event2.setType(LifecycleEvent.EventType.onCreate);
            EventBus.getDefault().post(event2);
        } else {
            // Quit search
            divider.setVisibility(View.VISIBLE);
            rvHistory.setVisibility(View.VISIBLE);
            rvResult.setVisibility(View.GONE);

            refreshHistory();

            LifecycleEvent event2 = new LifecycleEvent();
            event2.setType(LifecycleEvent.EventType.onDestroy);
            EventBus.getDefault().post(event2);
        }
    }

    /**
     * Turns the stored history string for the current category into SearchItems. It splits the
     * string on semicolons, parses the pieces to integers, fetches the matching teachers and puts
     * them back in the stored order.
     */
    private ArrayList<SearchItem> loadHistory() {
        String ids = "";
        String field = "";

        switch (teacherType) {
            case YogaTeacher:
                ids = AppPreferences.getInstance().getYogaTeacherSearchHistory();
                field = "isGroupYoga";
                break;
            case FitnessTeacher:
                ids = AppPreferences.getInstance().getFitnessTeacherSearchHistory();
                field = "isGroupFitness";
                break;
            case PilatesTeacher:
                ids = AppPreferences.getInstance().getPilatesTeacherSearchHistory();
                field = "isPilates";
                break;
            case FuzeTeacher:
                ids = AppPreferences.getInstance().getFuzeTeacherSearchHistory();
                field = "isFuze";
                break;
            case PersonalTrainer:
                ids = AppPreferences.getInstance().getPersonalTrainerSearchHistory();
                field = "isPt";
                break;
            case Nutritionist:
                ids = AppPreferences.getInstance().getNutritionistSearchHistory();
                field = "isNutritionist";
                break;
        }

        ArrayList historyItems = new ArrayList();

        // An empty stored string splits into an empty array, which gives no ids and an empty
        // history; any piece that is not an integer makes Integer.parseInt throw
        // NumberFormatException.
        String[] idArray = TextUtils.split(ids, ";");
        Integer[] idArray2 = new Integer[idArray.length];
        for (int i = 0; i < idArray.length; i++) {
            idArray2[i] = Integer.parseInt(idArray[i]);
        }

        // Only ids that the repository returns become entries, so a stored id with no matching
        // teacher drops out of the list. The repository's order does not matter because of the
        // sort below.
        for (TeacherDbModel item : TeacherRepository.findByIds(true, field, idArray2)) {
            String shortName = item.getShortName();
            int teacherId = item.getId();
            historyItems.add(new SearchItem(shortName, teacherId));
        }

        // A boxed list, so indexOf can find each item's Integer id during the sort.
        final ArrayList<Integer> orderedIds = new ArrayList<Integer>(Arrays.asList(idArray2));

        // Sorts by position in the stored id string, newest (first) first. With "12;7;3" the list
        // comes out 12, 7, 3.
        Collections.sort(historyItems, new Comparator<SearchItem>() {
            @Override
            public int compare(SearchItem a, SearchItem b) {
                if (orderedIds.indexOf(a.getId()) < orderedIds.indexOf(b.getId())) return -1;
                else if (orderedIds.indexOf(a.getId()) > orderedIds.indexOf(b.getId())) return 1;
                else return 0;
            }
        });

        return historyItems;
    }

    /**
     * Builds TeacherViewModels for the current category and searchText, limited by the gender and
     * location filters, then moves favourites to the front.
     */
    private ArrayList searchTeachers() {
        String gender = null;
        // A value of the wrong type under either key makes the cast throw ClassCastException.
        if (filters.get("selectedGender") != null) {
            gender = (String) filters.get("selectedGender");
        }

        Integer locationId = null;
        if (filters.get("selectedLocationId") != null) {
            locationId = (Integer) filters.get("selectedLocationId");
        }

        ArrayList teacherList = new ArrayList();

        // Every category follows one pattern. With no location filter it queries
        // TeacherRepository.getTeachers by category field, and with one it queries
        // TeacherLocationDao for that location; each view model gets the flag for its category.
        switch (teacherType) {

            case YogaTeacher:
                if (locationId == null) {
                    for (TeacherDbModel item : TeacherRepository.getTeachers(true, "isGroupYoga", gender, searchText, null)) {
                        TeacherViewModel m = new TeacherViewModel(item);
                        m.setGroupYoga(true);
                        teacherList.add(m);
                    }
                } else {
                    for (TeacherLocationDbModel item : TeacherLocationDao.getTeachersAtLocation("isGroupYoga", locationId, gender, searchText, null)) {
                        TeacherViewModel m = new TeacherViewModel(item);
                        m.setGroupYoga(true);
                        teacherList.add(m);
                    }
                }

                break;

            case FitnessTeacher:
                if (locationId == null) {
                    for (TeacherDbModel item : TeacherRepository.getTeachers(true, "isGroupFitness", gender, searchText, null)) {
                        TeacherViewModel m = new TeacherViewModel(item);
                        m.setGroupFitness(true);
                        teacherList.add(m);
                    }
                } else {
                    for (TeacherLocationDbModel item : TeacherLocationDao.getTeachersAtLocation("isGroupFitness", locationId, gender, searchText, null)) {
                        TeacherViewModel m = new TeacherViewModel(item);
                        m.setGroupFitness(true);
                        teacherList.add(m);
                    }
                }

                break;

            case FuzeTeacher:
                if (locationId == null) {
                    for (TeacherDbModel item : TeacherRepository.getTeachers(true, "isFuze", gender, searchText, null)) {
                        TeacherViewModel m = new TeacherViewModel(item);
                        m.setFuze(true);
                        teacherList.add(m);
                    }
                } else {
                    for (TeacherLocationDbModel item : TeacherLocationDao.getTeachersAtLocation("isFuze", locationId, gender, searchText, null)) {
                        TeacherViewModel m = new TeacherViewModel(item);
                        m.setFuze(true);
                        teacherList.add(m);
                    }
                }

                break;

            case PilatesTeacher:
                if (locationId == null) {
                    for (TeacherDbModel item : TeacherRepository.getTeachers(true, "isPilates", gender, searchText, null)) {
                        TeacherViewModel m = new TeacherViewModel(item);
                        m.setPilates(true);
                        teacherList.add(m);
                    }
                } else {
                    for (TeacherLocationDbModel item : TeacherLocationDao.getTeachersAtLocation("isPilates", locationId, gender, searchText, null)) {
                        TeacherViewModel m = new TeacherViewModel(item);
                        m.setPilates(true);
                        teacherList.add(m);
                    }
                }

                break;

            case PersonalTrainer:
                if (locationId == null) {
                    for (TeacherDbModel item : TeacherRepository.getTeachers(true, "isPt", gender, searchText, null)) {
                        TeacherViewModel m = new TeacherViewModel(item);
                        m.setPt(true);
                        teacherList.add(m);
                    }
                } else {
                    // Personal trainers at a location come from their own DAO method, which yields
                    // TeacherDbModel rather than TeacherLocationDbModel rows.
                    for (TeacherDbModel item : TeacherLocationDao.getPersonalTrainersAtLocation(locationId, gender, searchText, null)) {
                        TeacherViewModel m = new TeacherViewModel(item);
                        m.setPt(true);
                        teacherList.add(m);
                    }
                }

                break;

            case Nutritionist:
                if (locationId == null) {
                    for (TeacherDbModel item : TeacherRepository.getTeachers(true, "isNutritionist", gender, searchText, null)) {
                        TeacherViewModel m = new TeacherViewModel(item);
                        m.setNutritionist(true);
                        teacherList.add(m);
                    }
                } else {
                    for (TeacherLocationDbModel item : TeacherLocationDao.getTeachersAtLocation("isNutritionist", locationId, gender, searchText, null)) {
                        TeacherViewModel m = new TeacherViewModel(item);
                        m.setNutritionist(true);
                        teacherList.add(m);
                    }
                }

                break;

            default:
                break;
        }

        ArrayList<FavouriteTeacherDbModel> favourites = FavouriteDao.getFavouriteTeachers();
        final ArrayList<Integer> favouriteIds = new ArrayList<>();
        for (FavouriteTeacherDbModel favourite : favourites) {
            // Favourites whose teacher reference is null are skipped, so they never take a slot in
            // the ordering.
            if (favourite.getTeacher() != null) {
                favouriteIds.add(favourite.getTeacher().getId());
            }
        }

        // Favourite teachers first, in favourite order
        Collections.sort(teacherList, new Comparator<TeacherViewModel>() {
            @Override
            public int compare(TeacherViewModel a, TeacherViewModel b) {
                // Non-favourites get 999999, larger than any real index, so they sort after every
                // favourite; Collections.sort is stable, so they keep the query's order. With
                // favouriteIds [8, 3] and results 5, 3, 8 the indexes are 999999, 1, 0, and the
                // order becomes 8, 3, 5.
                int idxA = favouriteIds.indexOf(a.getId());
                if (idxA == -1) {
                    idxA = 999999;
                } else {
                    idxA = favouriteIds.indexOf(a.getId());
                }

                int idxB = favouriteIds.indexOf(b.getId());
                if (idxB == -1) {
                    idxB = 999999;
                } else {
                    idxB = favouriteIds.indexOf(b.getId());
                }

                if (idxA < idxB) return -1;
                else if (idxA > idxB) return 1;
                else return 0;
            }
        });

        return teacherList;
    }

    /**
     * Moves the tapped teacher to the front of the category's history, drops an earlier entry with
     * the same id, and writes the first five ids back to AppPreferences.
     */
    private void addHistoryItem(SearchItem item) {
        ArrayList<SearchItem> historyItems = this.historyItems;

        for (SearchItem historyItem : historyItems) {
            // Objects.equals compares the boxed ids by value. The loop breaks right after remove,
            // which stops at the first duplicate and avoids the ConcurrentModificationException
            // that continuing the for-each would raise.
            if (Objects.equals(historyItem.getId(), item.getId())) {
                historyItems.remove(historyItem);
                break;
            }
        }

        // Newest first, the order that loadHistory restores.
        historyItems.add(0, item);

        // Only the five most recent entries are stored
        if (historyItems.size() > 5) {
            // For example, six entries after the insert are cut to the first five, so the oldest
            // entry is left out of the saved string.
            historyItems = new ArrayList<>(historyItems.subList(0, 5));
        }

        // Joins the ids with semicolons, the format loadHistory splits; ids 12, 7 and 3 give
        // "12;7;3".
        String ids = "";
        for (SearchItem historyItem : historyItems) {
            if (ids.length() == 0) {
                ids = historyItem.getId().toString();
            } else {
                ids = ids + ";" + historyItem.getId().toString();
            }
        }

        switch (teacherType) {
            case YogaTeacher:
                AppPreferences.getInstance().setYogaTeacherSearchHistory(ids);
                break;
            case FitnessTeacher:
                AppPreferences.getInstance().setFitnessTeacherSearchHistory(ids);
                break;
            case PilatesTeacher:
                AppPreferences.getInstance().setPilatesTeacherSearchHistory(ids);
                break;
            case FuzeTeacher:
                AppPreferences.getInstance().setFuzeTeacherSearchHistory(ids);
                break;
            case PersonalTrainer:
                AppPreferences.getInstance().setPersonalTrainerSearchHistory(ids);
                break;
            case Nutritionist:
                AppPreferences.getInstance().setNutritionistSearchHistory(ids);
                break;
        }
    }

    /**
     * Empties the old list before replacing the field, then hands the new list to the adapter, so
     * adapter positions and historyItems match for openHistoryItem.
     */
    private void refreshHistory() {
        historyItems.clear();
        historyItems = loadHistory();
        historyAdapter.setItems(historyItems);
    }

    private void refreshResults() {
        // With a query shorter than two characters the adapter receives this cleared list, so the
        // grid shows nothing.
        resultItems.clear();

        if (searchText.length() > 1) {
            resultItems = searchTeachers();
        }

        // Every category uses TeacherAdapter3, so the cast holds for all six.
        switch (teacherType) {
            case YogaTeacher:
            case FitnessTeacher:
            case FuzeTeacher:
                ((TeacherAdapter3) resultAdapter).setItems(resultItems);
                break;
            case PilatesTeacher:
            case PersonalTrainer:
            case Nutritionist:
                ((TeacherAdapter3) resultAdapter).setItems(resultItems);
                break;
        }
    }

    /**
     * Creates the history adapter over the current historyItems in a vertical linear layout, and a
     * tap passes its adapter position to openHistoryItem. Every category gets the same setup.
     */
    private void setupHistoryList() {
        switch (teacherType) {
            case YogaTeacher:
            case FitnessTeacher:
            case FuzeTeacher:
                rvHistory.setLayoutManager(new LinearLayoutManager(getActivity()));
                historyAdapter = new SearchHistoryAdapter(getActivity(), historyItems);
                historyAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        openHistoryItem(position);
                    }
                });
                rvHistory.setAdapter(historyAdapter);
                break;
            case PilatesTeacher:
            case PersonalTrainer:
            case Nutritionist:
                rvHistory.setLayoutManager(new LinearLayoutManager(getActivity()));
                historyAdapter = new SearchHistoryAdapter(getActivity(), historyItems);
                historyAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        openHistoryItem(position);
                    }
                });
                rvHistory.setAdapter(historyAdapter);
                break;
        }
    }

    /**
     * Creates a TeacherAdapter3 over resultItems, and a tap passes the position to openResultItem.
     * Every category gets the same setup.
     */
    private void setupResultList() {
        switch (teacherType) {
            case YogaTeacher:
            case FitnessTeacher:
            case FuzeTeacher:
                // Results are laid out four per row.
                rvResult.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                resultAdapter = new TeacherAdapter3(getActivity(), resultItems);
                ((TeacherAdapter3)resultAdapter).setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        openResultItem(position);
                    }
                });
                rvResult.setAdapter(resultAdapter);
                break;
            case PilatesTeacher:
            case PersonalTrainer:
            case Nutritionist:
                rvResult.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                resultAdapter = new TeacherAdapter3(getActivity(), resultItems);
                ((TeacherAdapter3) resultAdapter).setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        openResultItem(position);
                    }
                });
                rvResult.setAdapter(resultAdapter);
                break;
        }
    }

    private void openHistoryItem(int position) {
        switch (teacherType) {
            case YogaTeacher:
            case FitnessTeacher:
            case PilatesTeacher:
            case FuzeTeacher:
            case PersonalTrainer:
            case Nutritionist:
                // The position comes from the history adapter, so historyItems must be the list
                // the adapter last received.
                final SearchItem searchItem = historyItems.get(position);
                Intent intent = new Intent(getActivity(), TeacherDetailActivity.class);
                intent.putExtra("title", searchItem.getName());
                intent.putExtra("teacherId", searchItem.getId());
                // Request code 0 makes onActivityResult post onCancel when the detail screen
                // returns. Opening from history does not record the entry again, so its place in
                // the stored order stays the same.
                startActivityForResult(intent, 0);
                break;
        }
    }

    private void openResultItem(int position) {
        switch (teacherType) {
            case YogaTeacher:
            case FitnessTeacher:
            case PilatesTeacher:
            case FuzeTeacher:
            case PersonalTrainer:
            case Nutritionist:
                // The cast holds because searchTeachers only adds TeacherViewModel objects.
                TeacherViewModel teacherViewModel = (TeacherViewModel) resultItems.get(position);
                Intent intent = new Intent(getActivity(), TeacherDetailActivity.class);
                intent.putExtra("title", teacherViewModel.getName());
                intent.putExtra("teacherId", teacherViewModel.getId());
                startActivityForResult(intent, 0);
                // The detail title uses the full name, while history stores the short name, which
                // loadHistory also reads back. The preference is written at once, but the visible
                // history list changes only at the next refreshHistory.
                addHistoryItem(new SearchItem(teacherViewModel.getShortName(), teacherViewModel.getId()));
                break;
        }
    }
}
