package com.calnevia.international.pure360.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calnevia.international.pure360.AppRunner;
import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.activity.ClassDetailActivity;
import com.calnevia.international.pure360.activity.LocationDetailActivity;
import com.calnevia.international.pure360.activity.TeacherDetailActivity;
import com.calnevia.international.pure360.activity.WebViewActivity;
import com.calnevia.international.pure360.backend.BackendServer;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.data.SessionAndPreferencesTest;
import com.calnevia.international.pure360.data.repository.FavouriteDao;
import com.calnevia.international.pure360.data.repository.FavouriteLocationRepository;
import com.calnevia.international.pure360.data.repository.UserSession;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

/** The explore tab of a signed-in member, from the launcher, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ExploreTest {

    private AppRunner app;

    @Before
    public void openExploreAsAmy() {
        Realm.getDefaultInstance().deleteAll();
        AppPreferences.getInstance().setRegionId(1);
        AppPreferences.getInstance().setLanguage("en");
        UserSession.saveUser(SessionAndPreferencesTest.signIn("amy@member.example", "secret123"), "amy@member.example", "secret123");
        AppPreferences.getInstance().setPrivacyAccepted(true);
        app = AppRunner.launch();
        while (app.isShown(R.id.btnOk)) {
            app.click(R.id.btnOk);
        }
        app.click(2);
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    private void tab(int position) {
        ((TabLayout) app.current().findViewById(R.id.tlContainer)).getTabAt(position).select();
        app.settle();
    }

    private Object page() {
        FragmentManager tabs = ((InfoFragment) ((FragmentActivity) app.current())
                .getSupportFragmentManager().findFragmentById(R.id.fragment_container)).getChildFragmentManager();
        return tabs.findFragmentById(R.id.fragment_container);
    }

    /** The shown views, in the dialogs on top first, then in the activity, whose text is this one. */
    private List<View> shown(String text) {
        List<View> windows = new ArrayList<>();
        windows.add(app.current().getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                windows.add(0, dialog.getWindow().getDecorView());
            }
        }
        List<View> found = new ArrayList<>();
        for (View window : windows) {
            collect(window, text, found);
        }
        return found;
    }

    private static void collect(View view, String text, List<View> found) {
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text)) {
            found.add(view);
        }
        for (int i = 0; view.isShown() && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), text, found);
        }
    }

    private View text(String text) {
        List<View> found = shown(text);
        assertFalse("not on screen: " + text, found.isEmpty());
        return found.get(0);
    }

    /** The list that shows this text. */
    private RecyclerView listOf(String text) {
        View view = text(text);
        while (!(view instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return (RecyclerView) view;
    }

    /** Taps the text, or the view it stands in that takes taps, as a finger does. */
    private void tap(String text) {
        View view = text(text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        app.settle();
    }

    /** Books the first bookable class of a schedule list with its two taps, Book and Confirm. */
    private void bookFirstClass(int list) {
        RecyclerView schedule = app.current().findViewById(list);
        schedule.scrollToPosition(schedule.getAdapter().getItemCount() - 1);
        app.settle();
        int booked = shown("Booked").size();
        tap("Book");
        tap("Confirm");
        assertEquals(booked + 1, shown("Booked").size());
    }

    private void back() {
        app.current().onBackPressed();
        app.settle();
    }

    @Test
    public void aboutStudiosClassesAndFuzeFromTheirTabs() {
        // J21: the about, studios and classes tabs (the team tab opens first: see the test below)
        tab(3);
        assertEquals(6, ((AboutPureFragment) page()).llContent.getChildCount());

        // J24: a district narrows the studios
        tab(2);
        assertTrue(page() instanceof LocationsFragment);
        tap("All locations");
        tap("Kowloon");
        assertEquals(1, listOf("TST").getAdapter().getItemCount());

        // J25: the studio's detail adds it to the favourites and books a class of its schedule
        tap("TST");
        assertTrue(app.current() instanceof LocationDetailActivity);
        assertFalse(FavouriteLocationRepository.isFavourite(2));
        app.click(R.id.llFav);
        assertTrue(FavouriteLocationRepository.isFavourite(2));
        bookFirstClass(R.id.recyclerView);
        back();

        // J22: a pillar narrows the yoga classes to its own; a class opens its detail
        tab(1);
        assertTrue(page() instanceof ClassesFragment);
        tap("Calm");
        assertEquals(1, listOf("Yin Yoga").getAdapter().getItemCount());
        tap("Yin Yoga");
        assertEquals(2, ((ClassDetailActivity) app.current()).getIntent().getIntExtra("classId", 0));
        back();

        // J23: the FUZE page lists the FUZE classes and instructors; try-now opens its web page
        tap("FUZE");
        app.click(R.id.btnFuzeInfo);
        FuzeInfoFragment fuze = (FuzeInfoFragment) ((FragmentActivity) app.current())
                .getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertEquals(1, fuze.rvClasses.getAdapter().getItemCount());
        assertEquals(2, fuze.rvTeachers.getAdapter().getItemCount());
        app.click(R.id.btnTryNow);
        assertTrue(app.current() instanceof WebViewActivity);
    }

    @Test
    public void theFitnessClassesTabLeavesOutTheOtherTabsClasses() {
        // J22: with no pillar chosen, Hatha Flow, Yin Yoga, Mat Pilates and FUZE Boxing stay out
        tab(1);
        tap("Fitness");
        ViewPager pager = app.current().findViewById(R.id.vpContent);
        ClassFitnessFragment fitness = (ClassFitnessFragment) ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(1);
        assertEquals(1, fitness.rvClasses.getAdapter().getItemCount());
    }

    @Test
    public void teachersBySectorAndGenderSearchAndTeacherDetail() {
        // J21 and J26: the team tab opens first; the gender filter narrows the yoga teachers
        assertTrue(page() instanceof TeacherFragment);
        app.click(R.id.etGender);
        tap("Female");
        assertEquals(1, listOf("Anna").getAdapter().getItemCount());

        // J27: a search finds the teacher and opens her
        app.click(R.id.searchClick);
        ((SearchView) app.current().findViewById(R.id.svSearch)).setQuery("ann", false);
        app.settle();
        tap("Anna");
        assertEquals(1, ((TeacherDetailActivity) app.current()).getIntent().getIntExtra("teacherId", 0));

        // J28: the teacher's detail adds her to the favourites (beside Ben) and books her class
        app.click(R.id.llFav);
        assertEquals(2, FavouriteDao.getFavouriteTeachers().size());
        bookFirstClass(R.id.rvSchedule);
    }
}
