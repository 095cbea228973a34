/*
 * Shows a dialog where the user narrows a class schedule by fitness type, teacher, pillar
 * (category), level, class and a vaccinated-classes switch, editing a ClassFilter handed in
 * through setFilter. onCreateView picks which rows show from the filter's yoga, fuze and pilates
 * flags, then fills each row's summary from the repositories. Tapping a row hides the rows and
 * opens a PopUpOptionListView filled by one of the build…Options methods; picking an entry writes
 * its id or value into the filter and brings the rows back. Apply and Reset post the filter in a
 * FilterChangedEvent2 on the EventBus and dismiss; Back dismisses without posting, though earlier
 * picks have already changed the filter object.
 */
package com.calnevia.international.pure360.fragment;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.enums.PickerMode;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.data.ClassFilter;
import com.calnevia.international.pure360.data.LocationFilterItem;
import com.calnevia.international.pure360.listener.OptionListener;
import com.calnevia.international.pure360.listener.event.FilterChangedEvent2;
import com.calnevia.international.pure360.data.repository.ClassLocationRepository;
import com.calnevia.international.pure360.data.repository.ClassTypeRepository;
import com.calnevia.international.pure360.data.repository.FavouriteClassRepository;
import com.calnevia.international.pure360.data.repository.FavouriteDao;
import com.calnevia.international.pure360.data.repository.LevelRepository;
import com.calnevia.international.pure360.data.repository.PillarRepository;
import com.calnevia.international.pure360.data.repository.TeacherRepository;
import com.calnevia.international.pure360.data.repository.UserSession;
import com.calnevia.international.pure360.util.AnalyticsTracker;
import com.calnevia.international.pure360.realm.model.ClassTypeDbModel;
import com.calnevia.international.pure360.realm.model.ClassTypeLocationDbModel;
import com.calnevia.international.pure360.realm.model.FavouriteClassDbModel;
import com.calnevia.international.pure360.realm.model.FavouriteTeacherDbModel;
import com.calnevia.international.pure360.realm.model.LevelDbModel;
import com.calnevia.international.pure360.realm.model.PillarDbModel;
import com.calnevia.international.pure360.realm.model.TeacherDbModel;
import com.calnevia.international.pure360.view.PopUpOptionListView;
import com.calnevia.international.pure360.view.PopUpSettingView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.greenrobot.eventbus.EventBus;

public class ScheduleFilterDialogFragment extends BaseDialogFragment{

    /**
     * Holds the bindings made in onCreateView and released in onDestroyView, so the bound view
     * fields are usable only between those two calls.
     */
    Unbinder binding;
    /**
     * Edited in place by every picker and by Reset; it must be set through setFilter, or restored
     * in onCreate, before the view is built, because onCreateView and updateSummaries read it.
     */
    private ClassFilter filter;
    @BindView(R.id.optionView)
    PopUpOptionListView optionView;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    @BindView(R.id.vFitnessType)
    PopUpSettingView vFitnessType;
    @BindView(R.id.vTeacher)
    PopUpSettingView vTeacher;
    @BindView(R.id.vPillar)
    PopUpSettingView vPillar;
    @BindView(R.id.vLevel)
    PopUpSettingView vLevel;
    @BindView(R.id.vClasses)
    PopUpSettingView vClasses;
    @BindView(R.id.dividerVaccinatedClass)
    View dividerVaccinatedClass;
    @BindView(R.id.vVaccinatedClasses)
    PopUpSettingView vVaccinatedClasses;
    @BindView(R.id.vLineFitnessType)
    View vLineFitnessType;

    /**
     * Kept with no arguments so the framework can rebuild the dialog; the filter then comes back
     * only from the saved state read in onCreate.
     */
    public ScheduleFilterDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Undoes showOptionList; every picker callback calls it, on selection and on cancel alike.
     */
    private void showContent(){
        llContent.setVisibility(View.VISIBLE);
        optionView.setVisibility(View.INVISIBLE);
    }

    /**
     * First entry of every option list, with id 0 and a null value; updateSummaries shows All for
     * id 0 and for a null fitness type, so picking it removes that restriction.
     */
    private LocationFilterItem createAllOption(){
        LocationFilterItem item = new LocationFilterItem();
        item.setId(0);
        item.setName(getString(R.string.all));
        item.setValue(null);
        return item;
    }

    /**
     * Writes the current filter into each row's summary. Ids of 0 and a null fitness type show
     * All; other ids are looked up by id to get a name. The fitness type is shown only if some
     * class type still has that category; if none matches, the row keeps whatever value it had.
     */
    private void updateSummaries(){
        if(filter.getFilterType() != null){
            ArrayList<ClassTypeDbModel> classTypes = ClassTypeRepository.getAll();
            for(int i = 0; i < classTypes.size(); i++){
                if(classTypes.get(i).getCategory().equals(filter.getFilterType())){
                    vFitnessType.setValue(classTypes.get(i).getCategory());
                    break;
                }
            }
        }else{
            vFitnessType.setValue(getString(R.string.all));
        }

        if(filter.getTeacherId() == 0){
            vTeacher.setValue(getString(R.string.all));
        }else{
            TeacherDbModel teacher = TeacherRepository.findById(filter.getTeacherId());
            vTeacher.setValue(teacher.getName());
        }

        if(filter.getPillarId() == 0){
            vPillar.setValue(getString(R.string.all));
        }else{
            PillarDbModel pillar = PillarRepository.findById(filter.getPillarId());
            vPillar.setValue(pillar.getName());
        }

        if(filter.getLevelId() == 0){
            vLevel.setValue(getString(R.string.all));
        }else{
            LevelDbModel level = LevelRepository.findById(filter.getLevelId());
            vLevel.setValue(level.getName());
        }

        if(filter.getClassTypeId() == 0){
            vClasses.setValue(getString(R.string.all));
        }else{
            ClassTypeDbModel classType = ClassTypeRepository.findById(filter.getClassTypeId());
            vClasses.setValue(classType.getName());
        }
    }

    /**
     * Hides the rows with INVISIBLE, which unlike GONE keeps their layout space, and shows the
     * picker; the listener has to call showContent to bring the rows back.
     */
    private void showOptionList(String title, ArrayList<LocationFilterItem> items, OptionListener optionListener,
                                PickerMode.PickerTarget target){
        llContent.setVisibility(View.INVISIBLE);
        optionView.show(title, items, optionListener, target);
        optionView.setVisibility(View.VISIBLE);

    }

    /**
     * Lists the classes to pick from. With pilates set, class locations are fetched for the ids of
     * every pilates pillar; otherwise by the yoga flag with pillar id 0, or the fuze pillar's id
     * when fuze is set. Each entry takes the class type's id and name.
     */
    public ArrayList<LocationFilterItem> buildClassOptions(){
        ArrayList<LocationFilterItem> items = new ArrayList<>();
        items.add(createAllOption());
        ArrayList<ClassTypeLocationDbModel> classTypes;
        if(filter.isPilates()){
            ArrayList<PillarDbModel> classTypeTempList = PillarRepository.getPillarsByCategory("pilates");
            ArrayList<Integer> categoryIds = new ArrayList<>();
            for(PillarDbModel category : classTypeTempList){
                categoryIds.add(category.getId());
            }
            classTypes = ClassLocationRepository.getByClassTypeIds(categoryIds);
        }else {
            int pillarId = 0;
            if(filter.isFuze()){
                PillarDbModel pillarDbModel = PillarRepository.findPillar("fuze");
                pillarId = pillarDbModel.getId();
            }
            classTypes = ClassLocationRepository.getByFilter(filter.isYoga(), null, 0,pillarId);
        }

        for(ClassTypeLocationDbModel classType : classTypes){
            LocationFilterItem item = new LocationFilterItem();
            item.setId(classType.getClassType().getId());
            item.setName(classType.getClassType().getName());
            items.add(item);
        }
        ArrayList<FavouriteClassDbModel> favouriteClass = FavouriteClassRepository.getFavouriteClasses();
        final ArrayList<Integer> favouriteIds = new ArrayList<>();
        for(FavouriteClassDbModel favouriteClassDbModel : favouriteClass){
            if(favouriteClassDbModel.getClassType()!=null) {
                favouriteIds.add(favouriteClassDbModel.getClassType().getId());
            }
        }
        // Favourite classes first, in favourite order; the rest keep their order
        Collections.sort(items, new Comparator<LocationFilterItem>() {
            @Override
            public int compare(LocationFilterItem locationFilterItem, LocationFilterItem t1) {
                // Ids that are not favourites get 999999, above any favourite index, and
                // Collections.sort is stable. Example: favourites [7, 3] and items [All(0), 3, 5,
                // 7] give positions 999999, 1, 999999, 0, so the list becomes [7, 3, All, 5], with
                // All pushed below the favourites.
                int firstPosition = favouriteIds.indexOf(locationFilterItem.getId())==-1? 999999:
                        favouriteIds.indexOf(locationFilterItem.getId());
                int secondPosition = favouriteIds.indexOf(t1.getId())==-1? 999999:
                        favouriteIds.indexOf(t1.getId());
                if(firstPosition < secondPosition){
                    return -1;
                }else if(firstPosition > secondPosition){
                    return 1;
                }else {
                    return 0;
                }
            }
        });
        return items;
    }

    /**
     * Entries carry the category as both name and value and have no id set; the picker stores that
     * value as the filter type, and updateSummaries later matches it against the categories again.
     */
    public ArrayList<LocationFilterItem> buildFitnessTypeOptions(){
        ArrayList<LocationFilterItem> items = new ArrayList<>();
        items.add(createAllOption());
        ArrayList<ClassTypeDbModel> classTypes = ClassTypeRepository.getAll();
        for(int i = 0; i < classTypes.size(); i++){
            LocationFilterItem item = new LocationFilterItem();
            item.setName(classTypes.get(i).getCategory());
            item.setValue(classTypes.get(i).getCategory());
            items.add(item);
        }
        return items;
    }

    /**
     * Levels are fetched with the yoga flag, so this list follows the filter's yoga or fitness
     * mode.
     */
    public ArrayList<LocationFilterItem> buildLevelOptions(){
        ArrayList<LocationFilterItem> items = new ArrayList<>();
        items.add(createAllOption());
        ArrayList<LevelDbModel> levels = LevelRepository.getAll(filter.isYoga());
        for(LevelDbModel level : levels){
            LocationFilterItem item = new LocationFilterItem();
            item.setId(level.getId());
            item.setName(level.getName());
            items.add(item);
        }
        return items;
    }

    /**
     * Pilates reads its pillars by category alone; every other case calls getByFilter with Y or F
     * from the yoga flag, plus the type, which is fuze when fuze is set and otherwise left empty.
     */
    public ArrayList<LocationFilterItem> buildPillarOptions(){
        ArrayList<LocationFilterItem> items = new ArrayList<>();
        items.add(createAllOption());
        String type = "";
        if(filter.isFuze()){
            type = "fuze";
        }else if(filter.isPilates()) {
            type = "pilates";
        }
        ArrayList<PillarDbModel> pillars;
        if(type.equals("pilates")){
            pillars = PillarRepository.getPillarsByCategory(type);
        }else{
            pillars = PillarRepository.getByFilter(filter.isYoga()? "Y" : "F", type);
        }
        for(PillarDbModel pillar :pillars){
            LocationFilterItem item = new LocationFilterItem();
            item.setId(pillar.getId());
            item.setName(pillar.getName());
            items.add(item);
        }
        return items;
    }

    /**
     * Yoga is tested first, so a filter with yoga and fuze both set lists all teachers; fuze and
     * pilates narrow the list by the named flag. The yoga branch and the fallback make the same
     * getAll(true) call.
     */
    public ArrayList<LocationFilterItem> buildTeacherOptions(){
        ArrayList<LocationFilterItem> items = new ArrayList<>();
        items.add(createAllOption());
        ArrayList<TeacherDbModel> teachers;
        ArrayList<Integer> teacherIds = new ArrayList<>();
        if(filter.isYoga()){
            teachers = TeacherRepository.getAll(true);
        }else if(filter.isFuze()){
            teachers = TeacherRepository.getTeachers(true, "isFuze");
        }else if(filter.isPilates()){
            teachers = TeacherRepository.getTeachers(true, "isPilates");
        }else{
            teachers = TeacherRepository.getAll(true);
        }

        for(TeacherDbModel teacher : teachers){
            LocationFilterItem item = new LocationFilterItem();
            item.setId(teacher.getId());
            item.setName(teacher.getName());
            items.add(item);
        }

        // Favourite teachers come from FavouriteDao; entries whose teacher is null are skipped so
        // the id list holds only real teacher ids.
        ArrayList<FavouriteTeacherDbModel> favouriteTeachers = FavouriteDao.getFavouriteTeachers();
        final ArrayList<Integer> favouriteTeacherId = new ArrayList<>();
        for(FavouriteTeacherDbModel favouriteTeacherDbModel : favouriteTeachers){
            if(favouriteTeacherDbModel.getTeacher()!=null){
                favouriteTeacherId.add(favouriteTeacherDbModel.getTeacher().getId());
            }
        }
        // Favourite teachers first, in favourite order; the rest keep their order
        Collections.sort(items, new Comparator<LocationFilterItem>() {
            @Override
            public int compare(LocationFilterItem locationFilterItem, LocationFilterItem t1) {
                // Same ordering as the class list: a favourite sorts by its index in
                // favouriteTeacherId, the rest get 999999 and keep their order. Example:
                // favourites [12] and items [All, 4, 12] sort to [12, All, 4].
                int firstPosition = favouriteTeacherId.indexOf(locationFilterItem.getId())==-1? 999999:
                        favouriteTeacherId.indexOf(locationFilterItem.getId());
                int secondPosition = favouriteTeacherId.indexOf(t1.getId())==-1? 999999:
                        favouriteTeacherId.indexOf(t1.getId());
                if(firstPosition < secondPosition){
                    return -1;
                }else if(firstPosition > secondPosition){
                    return 1;
                }else {
                    return 0;
                }
            }
        });
        return items;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog the system builds again (after a rotation) gets back the filter it was shown with.
        if (savedInstanceState != null) {
            filter = (ClassFilter) savedInstanceState.getSerializable("filter");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same "filter" key that onCreate reads, so ClassFilter has to stay
        // Serializable.
        outState.putSerializable("filter", filter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates into the dialog's container, then binds; every @BindView field used below is
        // null until bind returns.
        View rootView = inflater.inflate(R.layout.fragment_schedule_filter, container);
        binding = ButterKnife.bind(this, rootView);

        // Non-yoga filters get the fitness layout: the fitness type row appears only when neither
        // fuze nor pilates is set, level is hidden, and the teacher and pillar rows take the
        // instructors and category titles. A null filter goes to the else branch.
        if (filter != null && !filter.isYoga()) {

            if (!filter.isFuze() && !filter.isPilates()) {
                vFitnessType.setVisibility(View.VISIBLE);
            }
            ArrayList<ClassTypeDbModel> classTypes = ClassTypeRepository.getAll();
            String title = "";
            // Joins every class type category with slashes for the row title, e.g. A, B and C give
            // A/B/C; an empty list leaves the title empty.
            for (int i = 0; i < classTypes.size(); i++) {
                if (i == 0) {
                    title = classTypes.get(i).getCategory();
                } else {
                    title = title + "/" + classTypes.get(i).getCategory();
                }
            }
            vFitnessType.setTitle(title);
            vLineFitnessType.setVisibility(View.VISIBLE);
            vLevel.setVisibility(View.GONE);
            vTeacher.setTitle(getString(R.string.instructors));
            vPillar.setTitle(getString(R.string.category));
            // The screen is reported under a guest name or a member name, chosen by the session.
            if (UserSession.isGuest()) {
                AnalyticsTracker.trackScreen(getActivity(), "GM_Schedule_Yoga_Filter");
            } else {
                AnalyticsTracker.trackScreen(getActivity(), "MM_Book_Yoga_Filter");
            }

        } else {
            if (UserSession.isGuest()) {
                AnalyticsTracker.trackScreen(getActivity(), "GM_Schedule_Fitness_Filter");
            } else {
                AnalyticsTracker.trackScreen(getActivity(), "MM_Book_Fitness_Filter");
            }
        }

        // The vaccinated-classes switch is hidden for vaccination statuses 1 and 2
        if (AppPreferences.getInstance().isVaccinatedClassesEnabled()) {
            if (AppPreferences.getInstance().getVaccinationStatus() != 1 &&
                    AppPreferences.getInstance().getVaccinationStatus() != 2) {
                dividerVaccinatedClass.setVisibility(View.VISIBLE);
                vVaccinatedClasses.setVisibility(View.VISIBLE);
                // The switch starts from the filter's vaccinated flag; its click handler toggles
                // the flag and the switch together after that.
                vVaccinatedClasses.setup();
                vVaccinatedClasses.setIsChecked(filter.vaccinated);
                vVaccinatedClasses.setNeedColon(true);
            }
        }

        // Runs after every row's visibility and title are set, so the summaries land on the final
        // layout.
        updateSummaries();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields and click listeners; a second unbind throws
        // IllegalStateException.
        binding.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The transparent window background lets the layout draw its own edges. The width is 95%
        // of the screen, cut down by the int cast, e.g. 1080 px gives 1026 px, and the height
        // wraps the content.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager()
                .getDefaultDisplay()
                .getMetrics(displayMetrics);
        int width = (int) (displayMetrics.widthPixels * 0.95);
        getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    //region EVENTS
    @OnClick({R.id.btnBack, R.id.btnReset, R.id.btnApply, R.id.vFitnessType, R.id.vTeacher, R.id.vPillar, R.id.vLevel, R.id.vClasses, R.id.vVaccinatedClasses})
    public void onViewClicked(View view) {
        // Single handler for every tappable view; each picker row builds its list again on every
        // tap, so the list reflects the current filter flags and favourites.
        switch (view.getId()) {
            case R.id.btnBack:
                dismiss();
                break;
            case R.id.btnReset:
                // Reset sets every field back to its All state, updates the rows to match, then
                // posts and dismisses like Apply, so the reset takes effect without pressing
                // Apply.
                filter.setFilterType(null);
                filter.setTeacherId(0);
                filter.setPillarId(0);
                filter.setLevelId(0);
                filter.setClassTypeId(0);
                filter.vaccinated = false;

                vFitnessType.setValue(getString(R.string.all));
                vTeacher.setValue(getString(R.string.all));
                vPillar.setValue(getString(R.string.all));
                vLevel.setValue(getString(R.string.all));
                vClasses.setValue(getString(R.string.all));

                vVaccinatedClasses.setIsChecked(false);

                FilterChangedEvent2 newEvent = new FilterChangedEvent2();
                newEvent.setFilter(filter);
                EventBus.getDefault().post(newEvent);
                dismiss();
                break;
            case R.id.btnApply:
                // Posts the filter object that the pickers edited in place, not a copy.
                FilterChangedEvent2 event = new FilterChangedEvent2();
                event.setFilter(filter);
                EventBus.getDefault().post(event);
                dismiss();
                break;
            case R.id.vFitnessType:
                if (!UserSession.isGuest()) {
                    AnalyticsTracker.trackEvent(getActivity(), "MM_Book_Fitness_Filter_Type");
                }

                final ArrayList<LocationFilterItem> fitnessTypeItems = buildFitnessTypeOptions();
                // The picker takes the row's current title, which onCreateView replaces with the
                // joined category list for non-yoga filters.
                showOptionList(vFitnessType.getTitle(), fitnessTypeItems, new OptionListener() {
                    @Override
                    public void onItemSelected(int index) {
                        // The index points into the list built just above; this list is not
                        // sorted, so index 0 is All and stores a null filter type.
                        vFitnessType.setValue(fitnessTypeItems.get(index).getName());
                        filter.setFilterType(fitnessTypeItems.get(index).getValue());
                        showContent();
                    }

                    @Override
                    public void onCancel() {
                        showContent();
                    }
                }, PickerMode.PickerTarget.Other);
                break;
            case R.id.vTeacher:
                if (!UserSession.isGuest()) {
                    if (filter.isYoga()) {
                        AnalyticsTracker.trackEvent(getActivity(), "MM_Book_Yoga_Filter_Teachers");
                    } else {
                        AnalyticsTracker.trackEvent(getActivity(), "MM_Book_Fitness_Filter_Instructor");
                    }
                }
                final ArrayList<LocationFilterItem> instructorItems = buildTeacherOptions();
                showOptionList(getString(R.string.instructors), instructorItems, new OptionListener() {
                    @Override
                    public void onItemSelected(int index) {
                        // The index points into the sorted list handed to the picker, so
                        // favourites moved ahead of All still map to their own ids.
                        vTeacher.setValue(instructorItems.get(index).getName());
                        filter.setTeacherId(instructorItems.get(index).getId());
                        showContent();
                    }

                    @Override
                    public void onCancel() {
                        showContent();
                    }
                }, PickerMode.PickerTarget.Teacher);
                break;
            case R.id.vPillar:
                if (!UserSession.isGuest()) {
                    if (filter.isYoga()) {
                        AnalyticsTracker.trackEvent(getActivity(), "MM_Book_Yoga_Filter_Pillar");
                    } else {
                        AnalyticsTracker.trackEvent(getActivity(), "MM_Book_Fitness_Filter_Category");
                    }
                }
                final ArrayList<LocationFilterItem> pillarItems = buildPillarOptions();
                showOptionList(getString(R.string.category), pillarItems, new OptionListener() {
                    @Override
                    public void onItemSelected(int index) {
                        vPillar.setValue(pillarItems.get(index).getName());
                        // Entry 0 from the All option stores pillar id 0, which updateSummaries
                        // shows as All.
                        filter.setPillarId(pillarItems.get(index).getId());
                        showContent();
                    }

                    @Override
                    public void onCancel() {
                        showContent();
                    }
                }, PickerMode.PickerTarget.Other);
                break;
            case R.id.vLevel:
                if (!UserSession.isGuest()) {
                    // Level taps have one member event name and no yoga or fitness variant.
                    AnalyticsTracker.trackEvent(getActivity(), "MM_Book_Yoga_Filter_Level");
                }
                final ArrayList<LocationFilterItem> levelItems = buildLevelOptions();
                showOptionList(getString(R.string.level), levelItems, new OptionListener() {
                    @Override
                    public void onItemSelected(int index) {
                        vLevel.setValue(levelItems.get(index).getName());
                        filter.setLevelId(levelItems.get(index).getId());
                        showContent();
                    }

                    @Override
                    public void onCancel() {
                        showContent();
                    }
                }, PickerMode.PickerTarget.Other);
                break;
            case R.id.vClasses:
                if (!UserSession.isGuest()) {
                    if (filter.isYoga()) {
                        AnalyticsTracker.trackEvent(getActivity(), "MM_Book_Yoga_Filter_Classes");
                    } else {
                        AnalyticsTracker.trackEvent(getActivity(), "MM_Book_Fitness_Filter_Classes");
                    }
                }
                final ArrayList<LocationFilterItem> classItems = buildClassOptions();
                showOptionList(getString(R.string.classes), classItems, new OptionListener() {
                    @Override
                    public void onItemSelected(int index) {
                        vClasses.setValue(classItems.get(index).getName());
                        // Stores the class type id; the All entry stores 0, which shows as All.
                        filter.setClassTypeId(classItems.get(index).getId());
                        showContent();
                    }

                    @Override
                    public void onCancel() {
                        showContent();
                    }
                }, PickerMode.PickerTarget.Class);
                break;
            case R.id.vVaccinatedClasses:
                // Flips the filter flag and the switch together so they stay in step; nothing is
                // posted until Apply or Reset.
                filter.vaccinated = !filter.vaccinated;
                vVaccinatedClasses.setIsChecked(filter.vaccinated);
                break;
        }
    }
    //endregion

    public void setFilter(ClassFilter filter) {
        // Must be called before the dialog shows its view; the dialog keeps and edits this
        // instance.
        this.filter = filter;
    }
}
