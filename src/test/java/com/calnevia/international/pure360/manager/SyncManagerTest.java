/*
 * Runs SyncManager's syncs against BackendServer with an emptied Realm in region 1, then reads the
 * stored lists back through the repositories and DAOs. Each test first points AppPreferences at
 * the server just started and calls ApiClient.reset, so the next client uses that address. The
 * sync helper hands each sync a callback and runs the main looper until it fires. The tests cover
 * what one full sync stores, when locations are fetched again, and how a member's favourites link
 * to the stored lists.
 */
package com.calnevia.international.pure360.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calnevia.international.pure360.backend.BackendServer;
import com.calnevia.international.pure360.callback.SimpleCallback;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.data.SessionAndPreferencesTest;
import com.calnevia.international.pure360.data.repository.ClassLocationRepository;
import com.calnevia.international.pure360.data.repository.FavouriteClassRepository;
import com.calnevia.international.pure360.data.repository.FavouriteDao;
import com.calnevia.international.pure360.data.repository.FavouriteLocationRepository;
import com.calnevia.international.pure360.data.repository.LocationRepository;
import com.calnevia.international.pure360.data.repository.MoodRepository;
import com.calnevia.international.pure360.data.repository.TeacherLocationDao;
import com.calnevia.international.pure360.data.repository.TeacherRepository;
import com.calnevia.international.pure360.data.repository.UserSession;
import com.calnevia.international.pure360.network.ApiClient;
import com.calnevia.international.pure360.realm.model.ClassTypeLocationDbModel;
import com.calnevia.international.pure360.realm.model.LocationDbModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Consumer;

import io.realm.Realm;

/** The lists the explore and schedule screens show, as a sync stores them from the backend. */
@RunWith(RobolectricTestRunner.class)
public class SyncManagerTest {

    @Before
    public void startBackend() {
        Realm.getDefaultInstance().deleteAll();
        AppPreferences.getInstance().setServerUrl(BackendServer.start());
        AppPreferences.getInstance().setRegionId(1);
        // ApiClient.reset comes after the server URL is set, so no client built for an earlier
        // address is reused.
        ApiClient.reset();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    /** Runs a sync and the main looper until its callback is told. */
    private static void sync(Consumer<SimpleCallback> sync) {
        // A one-slot flag lets the callback lambda report completion. The loop runs at most 500
        // rounds of about 10 ms, roughly five seconds, idling the main looper so posted callbacks
        // run.
        boolean[] done = new boolean[1];
        sync.accept(() -> done[0] = true);
        for (int i = 0; i < 500 && !done[0]; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // If the callback never came within the rounds, the test fails here instead of checking
        // empty lists.
        assertTrue(done[0]);
    }

    @Test
    public void aSyncStoresTheRegionsListsWithTheirLinks() {
        sync(SyncManager.getInstance()::syncData);

        // The seed's region 1 has three studios; the fourth is in region 2.
        assertEquals(3, Realm.getDefaultInstance().where(LocationDbModel.class).count());
        // The link for class type 1 must resolve to its location: the stored location id equals
        // the linked object's id, and the code is filled in.
        ClassTypeLocationDbModel hathaAt = ClassLocationRepository.getLocationsByClassType(1).get(0);
        assertEquals(hathaAt.getLocationId(), hathaAt.getLocation().getId());
        assertNotNull(hathaAt.getLocation().getCode());
        assertEquals("Anna Lee", TeacherRepository.findById(1).getName());
        assertFalse(TeacherLocationDao.getTeacherLocations(1).isEmpty());
        assertEquals("Unwind", MoodRepository.findById(2).getName());
    }

    @Test
    public void listsAreFetchedAgainOnlyWhenARefreshIsRequired() {
        // After the first sync, the stored code is changed locally to show whether a later sync
        // rewrites it.
        sync(SyncManager.getInstance()::syncLocations);
        LocationRepository.findById(1).setCode("CHANGED");

        sync(SyncManager.getInstance()::syncLocations);
        // Without the refresh flag, a second sync leaves the local change, so the list was not
        // fetched again.
        assertEquals("CHANGED", LocationRepository.findById(1).getCode());

        AppPreferences.getInstance().setRefreshRequired(true);
        sync(SyncManager.getInstance()::syncLocations);
        // With the refresh flag set, the sync overwrites the code and clears the flag.
        assertFalse("CHANGED".equals(LocationRepository.findById(1).getCode()));
        assertFalse(AppPreferences.getInstance().isRefreshRequired());
    }

    @Test
    public void aMembersDataBringsTheirFavourites() {
        // saveUser stores the signed-in member so the member sync can run for them.
        UserSession.saveUser(SessionAndPreferencesTest.signIn("amy@member.example", "secret123"), "amy@member.example", "secret123");
        // syncData runs before syncMemberData; the favourites below are read through their linked
        // location and teacher.
        sync(SyncManager.getInstance()::syncData);
        sync(SyncManager.getInstance()::syncMemberData);

        assertEquals(1, FavouriteLocationRepository.getFavouriteLocations().get(0).getLocation().getId());
        assertTrue(FavouriteClassRepository.isFavourite(1));
        assertEquals(2, FavouriteDao.getFavouriteTeachers().get(0).getTeacher().getId());
    }
}
