package com.calnevia.international.pure360.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnevia.international.pure360.AppRunner;
import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.activity.ClassDetailActivity;
import com.calnevia.international.pure360.backend.BackendServer;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.data.SessionAndPreferencesTest;
import com.calnevia.international.pure360.data.repository.FavouriteClassRepository;
import com.calnevia.international.pure360.data.repository.UserSession;
import com.calnevia.international.pure360.view.cell.ScheduleCell;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import io.realm.Realm;

/** Booking from the launcher as Amy, on a screen tall enough to show two weeks of a studio's classes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class BookingTest {

    private AppRunner app;

    @Before
    public void openTheScheduleAsAmy() {
        Realm.getDefaultInstance().deleteAll();
        AppPreferences.getInstance().setRegionId(1);
        AppPreferences.getInstance().setLanguage("en");
        AppPreferences.getInstance().setPrivacyAccepted(true);
        UserSession.saveUser(SessionAndPreferencesTest.signIn("amy@member.example", "secret123"), "amy@member.example", "secret123");
        app = AppRunner.launch();
        app.click(R.id.btnBook);
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    /** The rows on screen of the class named name whose button reads button. */
    private List<ScheduleCell> rows(String name, String button) {
        List<ScheduleCell> rows = new ArrayList<>();
        collectRows(app.current().getWindow().getDecorView(), name, button, rows);
        return rows;
    }

    private static void collectRows(View view, String name, String button, List<ScheduleCell> rows) {
        if (view instanceof ScheduleCell && view.isShown()
                && ((ScheduleCell) view).getTvClassName().getText().toString().equals(name)
                && ((ScheduleCell) view).getBtnBooking().getText().toString().equals(button)) {
            rows.add((ScheduleCell) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collectRows(((ViewGroup) view).getChildAt(i), name, button, rows);
        }
    }

    /** Taps the button of the first row of the class that reads button, which then reads asked, and taps it again. */
    private void confirm(String name, String button, String asked) {
        rows(name, button).get(0).getBtnBooking().performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        rows(name, asked).get(0).getBtnBooking().performClick();
        app.settle();
    }

    /** The names of the classes on screen, each once. */
    private Set<String> classNames() {
        Set<String> names = new LinkedHashSet<>();
        collectNames(app.current().getWindow().getDecorView(), names);
        return names;
    }

    private static void collectNames(View view, Set<String> names) {
        if (view instanceof ScheduleCell && view.isShown()) {
            names.add(((ScheduleCell) view).getTvClassName().getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collectNames(((ViewGroup) view).getChildAt(i), names);
        }
    }

    /**
     * Taps a day of the month on the calendar as a finger would: after the month before's last
     * days and before the month after's first days, and on the month on screen, not the next one
     * whose edge shows beside it.
     */
    private void tapDay(int dayOfMonth) {
        List<View> days = new ArrayList<>();
        collectDays(app.current().findViewById(R.id.calendarView), String.valueOf(dayOfMonth), days);
        View day = dayOfMonth < 15 ? days.get(0) : days.get(days.size() - 1);
        day.performClick();
        app.settle();
    }

    private static void collectDays(View view, String text, List<View> days) {
        Rect shown = new Rect();
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)
                && view.getGlobalVisibleRect(shown) && shown.width() == view.getWidth()) {
            days.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collectDays(((ViewGroup) view).getChildAt(i), text, days);
        }
    }

    @Test
    public void theScheduleFiltersByMoodAndStudioAndBooksIntoTheWaitlistAndThroughTheServersPrompt() {
        // Amy's schedule opens on yoga at her home studio
        app.click("My mood");
        app.click("Energise");
        assertEquals(Set.of("Hatha Flow"), classNames());

        app.click("Fitness");
        app.click(R.id.tvLocation);
        app.click("QB");
        app.click(R.id.btnOk);
        assertEquals(Set.of("HIIT", "FUZE Boxing"), classNames());
        // Bob has the one place of tomorrow's HIIT
        confirm("HIIT", "Waitlist", "Confirm");
        assertEquals(1, rows("HIIT", "In waitlist#1").size());

        // FUZE classes at Quarry Bay, as Amy chose them there before
        AppPreferences.getInstance().setLocationIds("FUZE", new ArrayList<>(List.of(3)));
        app.click("FUZE");
        assertEquals(Set.of("FUZE Boxing"), classNames());
        confirm("FUZE Boxing", "Book", "Confirm");
        assertTrue(app.visibleTexts().contains("This class needs boxing gloves. Rent a pair at the studio?"));
        app.click("Book");
        assertEquals(1, rows("FUZE Boxing", "Booked").size());

        // My bookings cancels it (inside the late-cancel window after asking)
        app.click(R.id.btMyBooking);
        confirm("FUZE Boxing", "Booked", "Cancel");
        if (app.visibleTexts().contains("Yes")) {
            app.click("Yes");
        }
        assertFalse(classNames().contains("FUZE Boxing"));
    }

    @Test
    public void theStudioAndClassFiltersOpenWhileTheScreenTurnsLeaveTheAppRunning() {
        app.click(R.id.tvLocation);
        app.rotate();
        app.click(R.id.btnBook);
        app.click(R.id.llFilter);
        app.rotate();
        assertTrue(app.isShown(R.id.btnBook));
    }

    @Test
    public void myBookingsListAndCalendarAClassPageAndTheNoShows() {
        app.click(R.id.btMyBooking);
        List<String> list = app.visibleTexts();
        assertTrue(list.indexOf("Upcoming bookings") < list.indexOf("View history"));
        int completed = rows("Personal Training", "Completed").size();
        confirm("Personal Training", "Complete", "Confirm");
        assertEquals(completed + 1, rows("Personal Training", "Completed").size());

        app.click("Calendar view");
        assertFalse(app.visibleTexts().contains("Hatha Flow"));
        // Amy has Hatha Flow booked two days ahead and had it two days back
        LocalDate today = LocalDate.now();
        LocalDate day = today.plusDays(2).getMonth() == today.getMonth() ? today.plusDays(2) : today.minusDays(2);
        tapDay(day.getDayOfMonth());
        assertTrue(app.visibleTexts().contains("Hatha Flow"));

        app.click("List view");
        confirm("Hatha Flow", "Booked", "Cancel");
        list = app.visibleTexts();
        assertEquals(list.indexOf("Upcoming bookings") + 1, list.indexOf("View history"));

        // the class page, from a class in Amy's history
        app.click("Hatha Flow");
        assertTrue(app.current() instanceof ClassDetailActivity);
        assertTrue(app.visibleTexts().contains("A balanced flow for every body."));
        assertTrue(FavouriteClassRepository.isFavourite(1));
        app.click(R.id.llFav);
        assertFalse(FavouriteClassRepository.isFavourite(1));
        int booked = rows("Hatha Flow", "Booked").size();
        confirm("Hatha Flow", "Book", "Confirm");
        assertEquals(booked + 1, rows("Hatha Flow", "Booked").size());

        app.current().onBackPressed();
        app.settle();
        app.click(5);
        // the completed private class still counts against the sessions left
        app.click(app.find(R.id.llDetailItem).findViewById(7));
        assertTrue(app.visibleTexts().contains("7/10"));
        app.current().onBackPressed();
        app.settle();
        app.click(R.id.rlNoShow);
        List<String> page = app.visibleTexts();
        page = page.subList(page.lastIndexOf("No-shows / late cancels"), page.size());
        // Amy missed Yin Yoga four days ago and cancelled Hatha Flow late six days ago
        assertTrue(page.contains("Yin Yoga") && page.contains("Hatha Flow"));
    }
}
