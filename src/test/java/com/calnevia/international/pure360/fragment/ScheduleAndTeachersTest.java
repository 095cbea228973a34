/*
 * Tests the schedule and the teacher search for a signed-in member against BackendServer, mostly
 * by hosting fragments in a plain AppCompatActivity. Setup clears the Realm database, sets region
 * and language, signs in through SessionAndPreferencesTest, runs a SyncManager sync while pumping
 * the looper up to 20 times, and builds the activity with the activity_default layout.
 * openSchedule stores the chosen studio ids and adds BookingClassFragment, which the tests then
 * drive through its adapter, bookClass, cancelBooking and the latest alert dialog. A few tests
 * launch the whole app through AppRunner instead, and every test stops the server afterwards.
 */
package com.calnevia.international.pure360.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.calnevia.international.pure360.AppRunner;
import com.calnevia.international.pure360.AppRunner;
import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.activity.MainActivity;
import com.calnevia.international.pure360.adapter.SearchHistoryAdapter;
import com.calnevia.international.pure360.backend.BackendServer;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.data.SessionAndPreferencesTest;
import com.calnevia.international.pure360.data.repository.UserSession;
import com.calnevia.international.pure360.manager.SyncManager;
import com.calnevia.international.pure360.model.SearchItem;
import com.calnevia.international.pure360.restful.model.response.ApiClass;
import com.calnevia.international.pure360.util.DateUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import io.realm.Realm;

/** The schedule and the teacher search for a signed-in member, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleAndTeachersTest {

    /**
     * A bare activity whose fragment_container holds the fragment under test in each test that
     * does not launch the whole app.
     */
    private AppCompatActivity activity;

    @Before
    public void signInAmy() {
        Realm.getDefaultInstance().deleteAll();
        AppPreferences.getInstance().setRegionId(1);
        AppPreferences.getInstance().setLanguage("en");
        UserSession.saveUser(SessionAndPreferencesTest.signIn("amy@member.example", "secret123"), "amy@member.example", "secret123");
        // The sync reports completion through its callback into this flag; up to 20 idle passes
        // let it finish, and the loop stops as soon as it does.
        boolean[] synced = new boolean[1];
        SyncManager.getInstance().syncData(() -> synced[0] = true);
        for (int i = 0; i < 20 && !synced[0]; i++) {
            AppRunner.idleMainLooper();
        }

        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup, since an activity takes its theme before it creates its
        // views.
        controller.get().setTheme(R.style.AppTheme);
        activity = controller.setup().get();
        // activity_default supplies the fragment_container that openSchedule and the search test
        // add their fragments to.
        activity.setContentView(R.layout.activity_default);
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    /**
     * The schedule of the first two studios, as a member who chose them left it; a member's first
     * visit opens on yoga for Amy, who does yoga.
     */
    private BookingClassFragment openSchedule() {
        return openSchedule(1, 2);
    }

    private BookingClassFragment openSchedule(Integer... studios) {
        // Stores the given studio ids under the key "Y"; the array is copied into a new list, so
        // an empty array stores an empty list.
        AppPreferences.getInstance().setLocationIds("Y", new ArrayList<>(Arrays.asList(studios)));
        BookingClassFragment schedule = BookingClassFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, schedule, BookingClassFragment.class.getName()).commit();
        // Idling runs the commit and the fragment's first load, so the schedule is filled when it
        // is returned.
        AppRunner.idleMainLooper();
        return schedule;
    }

    @Test
    public void aMyBookingsLinkOpensMyBookingsOverTheScheduleWithTheListTabInsideAndBackCloses() {
        // The pending link is stored before the schedule opens; the schedule is expected to act on
        // it and clear it.
        AppPreferences.getInstance().setPendingDeepLink("pure360://my_bookings");
        openSchedule();

        Fragment top = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(top instanceof BookingHistoryNewFragment);
        BookingHistoryListFragment list = (BookingHistoryListFragment) top.getChildFragmentManager().findFragmentById(R.id.fragment_container);
        // Amy's seeded bookings, under the upcoming and the history headers
        assertTrue(list.rvClasses.getCount() > 2);
        assertNull(AppPreferences.getInstance().getPendingDeepLink());

        // Popping the back stack removes My bookings and leaves the schedule in the container.
        activity.getSupportFragmentManager().popBackStack();
        AppRunner.idleMainLooper();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof BookingClassFragment);
    }

    @Test
    public void aMemberWhoseVaccinationIsApprovedGetsNoVaccinatedClassesSwitchInTheFilter() {
        // the member home stores the status of Amy's profile (1, approved)
        AppRunner app = AppRunner.launch();
        // btnYes, btnBook and llFilter are clicked in turn to reach the filter, where the apply
        // button is shown and the vaccinated classes switch is not.
        app.click(R.id.btnYes);
        app.click(R.id.btnBook);
        app.click(R.id.llFilter);

        assertTrue(app.isShown(R.id.btnApply));
        assertFalse(app.isShown(R.id.vVaccinatedClasses));
    }

    /** Tomorrow's class of the type named typeName that starts at time. */
    private static ApiClass tomorrowAt(BookingClassFragment schedule, String typeName, String time) {
        // 86400000 ms is 24 hours, so this is the current time a day later in the schedule's date
        // format.
        String tomorrow = DateUtils.formatDate(new Date(System.currentTimeMillis() + 86400000L), DateUtils.DATE_FORMAT);
        for (ApiClass apiClass : schedule.adapter.getClasses()) {
            // startsWith lets a time such as "07:00" match a longer start time such as "07:00:00".
            if (apiClass.getStartDate().equals(tomorrow) && apiClass.getStartTime().startsWith(time)
                    && apiClass.getClassType().getName().equals(typeName)) {
                return apiClass;
            }
        }
        // Fails with a message naming the class when nothing matches, instead of handing back
        // null.
        throw new AssertionError(typeName + " at " + time + " tomorrow is not on the schedule");
    }

    private static void answer(int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The button constant, such as DialogInterface.BUTTON_POSITIVE, picks the dialog's button;
        // idling then lets the reply's request finish.
        dialog.getButton(button).performClick();
        AppRunner.idleMainLooper();
    }

    @Test
    public void aClassOverlappingABookingAsksFirstAndOkBooksItAnyway() {
        BookingClassFragment schedule = openSchedule();
        ApiClass hatha = tomorrowAt(schedule, "Hatha Flow", "07:00");
        ApiClass yin = tomorrowAt(schedule, "Yin Yoga", "07:00");
        // After the first booking a button status of 2 is what a booked class shows here, and 1
        // what one not yet booked shows.
        schedule.bookClass(hatha, 1, schedule.adapter.getClasses().indexOf(hatha));
        AppRunner.idleMainLooper();
        schedule.bookClass(yin, 1, schedule.adapter.getClasses().indexOf(yin));
        AppRunner.idleMainLooper();
        // The overlapping class is still at 1 because the app asks first; only OK books it, after
        // which both classes show 2.
        assertEquals(1, yin.getButtonStatus());

        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, hatha.getButtonStatus());
        assertEquals(2, yin.getButtonStatus());
    }

    @Test
    public void cancellingInsideTheLateCancelWindowAsksFirstAndYesCancelsItLate() {
        BookingClassFragment schedule = openSchedule();
        ApiClass soon = null;
        for (ApiClass apiClass : schedule.adapter.getClasses()) {
            // Keeps the first class with late_cancel "1" that is still unbooked, since once soon
            // is set the expression keeps it.
            soon = soon == null && "1".equals(apiClass.getLate_cancel()) && apiClass.getButtonStatus() == 1 ? apiClass : soon;
        }
        int position = schedule.adapter.getClasses().indexOf(soon);
        schedule.bookClass(soon, 1, position);
        AppRunner.idleMainLooper();
        // The class is booked first, so it has a booking id to cancel; inside the late cancel
        // window it stays booked until the question is answered.
        schedule.cancelBooking(soon.getBookingId(), 0, position);
        AppRunner.idleMainLooper();
        assertEquals(2, soon.getButtonStatus());

        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, soon.getButtonStatus());
    }

    @Test
    public void aScheduleLeftOnPilatesOpensOnFitnessInACityWithoutPilatesOrFuze() {
        // Amy's last visit ended on the pilates tab; her city now has neither pilates nor fuze
        AppPreferences.getInstance().setSectorInitPending(false);
        AppPreferences.getInstance().setYogaSelected(false);
        AppPreferences.getInstance().setSectorFilter("isPilates");
        AppPreferences.getInstance().setFuzeEnabled(false);
        AppPreferences.getInstance().setPilatesEnabled(false);
        AppPreferences.getInstance().setPurePlusEnabled(false);

        assertTrue(openSchedule().fitnessTab.getIsSelected());
    }

    @Test
    public void aGuestWithNoStudioChosenSeesTheSectorsFirstStudio() {
        UserSession.clear();
        // An empty array stores no studio; the schedule is expected to store studio 1 instead and
        // list classes for it.
        BookingClassFragment schedule = openSchedule(new Integer[0]);
        assertEquals(Arrays.asList(1), AppPreferences.getInstance().getLocationIds("Y"));
        assertTrue(schedule.adapter.getCount() > 0);
    }

    @Test
    public void recentSearchesListTheLastTeacherOpenedFirst() {
        // The history is stored as ids joined by semicolons; the list must keep that order, 2
        // before 1.
        AppPreferences.getInstance().setYogaTeacherSearchHistory("2;1");
        SearchFragment search = SearchFragment.newInstance(SearchFragment.TeacherType.YogaTeacher);
        // filters is set before the fragment is added, so it is in place when the fragment first
        // runs.
        search.filters = new HashMap<>();
        activity.getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, search).commit();
        AppRunner.idleMainLooper();

        List<Integer> shown = new ArrayList<>();
        for (SearchItem item : ((SearchHistoryAdapter) search.rvHistory.getAdapter()).getItems()) {
            shown.add(item.getId());
        }
        assertEquals(Arrays.asList(2, 1), shown);
    }

    @Test
    public void anotherTabTakesThePagesOpenedOverTheScheduleAway() {
        AppPreferences.getInstance().setPrivacyAccepted(true);
        AppRunner app = AppRunner.launch();
        app.click(R.id.btnBook);
        app.click(R.id.btMyBooking);
        FragmentManager tabs = ((MainActivity) app.current()).getSupportFragmentManager();
        // My bookings opened from the schedule adds one back stack entry over it.
        assertEquals(1, tabs.getBackStackEntryCount());

        // Clicking the bottom tab with index 2 must empty the back stack and show InfoFragment in
        // the container.
        app.click(2);
        assertEquals(0, tabs.getBackStackEntryCount());
        assertTrue(tabs.findFragmentById(R.id.fragment_container) instanceof InfoFragment);
    }
}
