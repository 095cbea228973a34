/*
 * Exercises the static repository and DAO queries against the default Realm. Each test writes rows
 * straight into the store through small builder helpers, then checks what the queries return,
 * including the order of the results. The store is emptied before every test, so ids and counts
 * start from nothing.
 */
package com.calnevia.international.pure360.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calnevia.international.pure360.realm.model.AdvertisementDbModel;
import com.calnevia.international.pure360.realm.model.ClassTypeDbModel;
import com.calnevia.international.pure360.realm.model.ClassTypeLocationDbModel;
import com.calnevia.international.pure360.realm.model.FavouriteClassDbModel;
import com.calnevia.international.pure360.realm.model.LocationDbModel;
import com.calnevia.international.pure360.realm.model.TeacherDbModel;
import com.calnevia.international.pure360.realm.model.TeacherLocationDbModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.realm.Realm;

/** The queries the schedule, explore and favourites screens make of the stored lists. */
@RunWith(RobolectricTestRunner.class)
public class RepositoryTest {
    /**
     * Opened when the test instance is built; the helpers and direct writes below all go through
     * it.
     */
    private final Realm realm = Realm.getDefaultInstance();

    @Before
    public void reset() {
        // The favourites test relies on this empty start, since it expects the third id it gets to
        // be 3.
        realm.deleteAll();
    }

    /**
     * Sets only the fields the location queries filter on. copyToRealmOrUpdate replaces a row with
     * the same id and returns the managed copy.
     */
    private LocationDbModel location(int id, boolean yoga, boolean fitness, String districtCode) {
        LocationDbModel location = new LocationDbModel();
        location.setId(id);
        location.setYoga(yoga);
        location.setFitness(fitness);
        location.setDistrictCode(districtCode);
        return realm.copyToRealmOrUpdate(location);
    }

    /**
     * Maps results to plain ids so the asserts compare order as well as content.
     */
    private static List<Integer> ids(List<LocationDbModel> locations) {
        List<Integer> ids = new ArrayList<>();
        for (LocationDbModel location : locations) {
            ids.add(location.getId());
        }
        return ids;
    }

    @Test
    public void locationsAreFilteredBySectorAndDistrict() {
        // Location 1 is in both sectors in CEN, 2 is yoga only in KLN, and 3 is fitness only in
        // KLN.
        location(1, true, true, "CEN");
        location(2, true, false, "KLN");
        location(3, false, true, "KLN");

        // The sector is given as a field name; "isYoga" matches locations 1 and 2, in that order.
        assertEquals(Arrays.asList(1, 2), ids(LocationRepository.getLocations("isYoga")));
        // Both filters must hold: 1 is fitness but in CEN, and 2 is in KLN but not fitness, so
        // only 3 is left.
        assertEquals(Arrays.asList(3), ids(LocationRepository.getLocationsByDistrict("isFitness", "KLN")));
        // Of the fitness locations 1 and 3, location 1 comes back as the default.
        assertEquals(1, LocationRepository.getDefaultLocation("isFitness").getId());
        assertTrue(LocationRepository.isInSector("isYoga", 2));
        assertFalse(LocationRepository.isInSector("isYoga", 3));
    }

    @Test
    public void favouritesKeepTheOrderTheyWereAddedIn() {
        // Each favourite takes the next id from the store, so on an empty store they get ids 1 and
        // 2.
        for (int classTypeId : new int[]{7, 3}) {
            // As the class detail screen adds one.
            FavouriteClassDbModel favourite = new FavouriteClassDbModel();
            favourite.setId(RealmRepository.getNextId(FavouriteClassDbModel.class));
            favourite.setClassTypeId(classTypeId);
            RealmRepository.save(favourite);
        }
        FavouriteClassDbModel third = new FavouriteClassDbModel();
        third.setId(RealmRepository.getNextId(FavouriteClassDbModel.class));
        third.setClassTypeId(5);
        RealmRepository.save(third);

        // Ids 1 and 2 went to class types 7 and 3, so this one is 3.
        assertEquals(3, third.getId());
        // The argument is a class type id, not a favourite id. Class type 3 belongs to the
        // favourite with id 2, while the one with id 3 holds class type 5.
        assertTrue(FavouriteClassRepository.isFavourite(3));
        FavouriteClassRepository.removeFavourite(3);
        assertFalse(FavouriteClassRepository.isFavourite(3));
        List<Integer> order = new ArrayList<>();
        for (FavouriteClassDbModel favourite : FavouriteClassRepository.getFavouriteClasses()) {
            order.add(favourite.getClassTypeId());
        }
        // With class type 3 removed, the rest come back in insertion order, 7 then 5, not sorted
        // by class type.
        assertEquals(Arrays.asList(7, 5), order);
    }

    /**
     * Names are stored as a JSON object keyed by language, so "Anna Lee" is stored as {"en":"Anna
     * Lee"}.
     */
    private TeacherDbModel teacher(int id, String name, String gender, boolean pt, boolean fitness, boolean isNew) {
        TeacherDbModel teacher = new TeacherDbModel();
        teacher.setId(id);
        teacher.setNames("{\"en\":\"" + name + "\"}");
        teacher.setGender(gender);
        teacher.setPt(pt);
        teacher.setGroupFitness(fitness);
        teacher.setNew(isNew);
        teacher.setPublic(true);
        return realm.copyToRealm(teacher);
    }

    @Test
    public void teachersAreNarrowedByGenderNameAndExploreFilter() {
        location(1, false, true, "CEN");
        teacher(1, "Anna Lee", "F", true, false, true);
        teacher(2, "Ben Wong", "M", true, false, false);
        teacher(3, "Cara Anders", "F", true, true, false);
        // Both the id and the relation setter are given teacher 2, tying Ben to location 1.
        TeacherLocationDbModel link = new TeacherLocationDbModel();
        link.setTeacherId(2);
        link.setTeacher(2);
        link.setLocationId(1);
        realm.copyToRealm(link);

        // Personal trainers with gender "F" are teachers 1 and 3; Ben is male.
        assertEquals(2, TeacherRepository.getTeachers(true, "isPt", "F", null, null).size());
        // The upper-case "ANDERS" still finds "Cara Anders", so the name match ignores case.
        assertEquals(3, TeacherRepository.getTeachers(true, "isPt", "F", "ANDERS", null).get(0).getId());
        // A null gender adds no gender filter; "NEW_TEACHER" keeps only teacher 1, the one flagged
        // new.
        assertEquals(1, TeacherRepository.getTeachers(true, "isPt", null, null, "NEW_TEACHER").get(0).getId());
        // Personal trainers who also teach group fitness are left out of the trainers' list.
        assertEquals(2, TeacherRepository.getTeachersExcluding(true, "isPt", null, null,
                Collections.singletonList("isGroupFitness"), null).size());
        // Teacher 2 is the only teacher linked to location 1, so the nulls add no filters and he
        // is the result.
        assertEquals(2, TeacherLocationDao.getPersonalTrainersAtLocation(1, null, null, null).get(0).getId());
        // The only teacher at location 1 is male, so the "F" filter leaves nothing.
        assertTrue(TeacherLocationDao.getTeachersAtLocation("isPt", 1, "F", null, null).isEmpty());
    }

    @Test
    public void theScheduleFilterListsEachClassTypeOnce() {
        location(1, true, false, "CEN");
        location(2, true, false, "KLN");
        ClassTypeDbModel hatha = new ClassTypeDbModel();
        hatha.setId(1);
        hatha.setYoga(true);
        hatha.setPillarId(4);
        realm.copyToRealm(hatha);
        // One class type gets two link rows, one for each location.
        for (int locationId : new int[]{1, 2}) {
            ClassTypeLocationDbModel link = new ClassTypeLocationDbModel();
            link.setClassId(1);
            link.setClassType(1);
            link.setLocationId(locationId);
            link.setLocation(locationId);
            realm.copyToRealm(link);
        }

        // Though two link rows match, one entry comes back; pillar 4, the class type's own pillar,
        // gives the same single entry.
        assertEquals(1, ClassLocationRepository.getByFilter(true, null, 0, 0).size());
        assertEquals(1, ClassLocationRepository.getByFilter(true, null, 0, 4).size());
        // With the first argument false, this yoga-only class type is left out.
        assertTrue(ClassLocationRepository.getByFilter(false, null, 0, 0).isEmpty());
        // Unlike getByFilter, this returns every link row for the class type.
        assertEquals(2, ClassLocationRepository.getLocationsByClassType(1).size());
        // The link for location 2 resolves its location relation to the KLN row.
        assertEquals("KLN", ClassLocationRepository.getLocationsByIds(true, new Integer[]{2}).get(0).getLocation().getDistrictCode());
    }

    @Test
    public void anAdvertisementIsFoundOnlyForItsRegion() {
        AdvertisementDbModel ad = new AdvertisementDbModel();
        ad.setId(1);
        ad.setRegionId(2);
        realm.copyToRealm(ad);

        // The region is part of the match: the same id is found in region 2 but not in region 1.
        assertEquals(ad, AdvertisementRepository.findById(1, 2));
        assertNull(AdvertisementRepository.findById(1, 1));
    }
}
