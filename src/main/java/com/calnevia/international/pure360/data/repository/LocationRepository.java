package com.calnevia.international.pure360.data.repository;

import com.calnevia.international.pure360.realm.model.LocationDbModel;

import java.util.ArrayList;

import io.realm.Realm;

/**
 * The stored locations. A sector is named by the location's flag field: "isYoga", "isFitness",
 * "isFuze" or "isPilates".
 */
public class LocationRepository {

    /** The stored location with this id, or null. */
    public static LocationDbModel findById(int id) {
        return Realm.getDefaultInstance().where(LocationDbModel.class).equalTo("id", id).findFirst();
    }

    /** The locations of a sector. */
    public static ArrayList<LocationDbModel> getLocations(String sectorFlag) {
        return new ArrayList<>(Realm.getDefaultInstance().where(LocationDbModel.class).equalTo(sectorFlag, true).findAll());
    }

    /** The locations of a sector in one district. */
    public static ArrayList<LocationDbModel> getLocationsByDistrict(String sectorFlag, String districtCode) {
        return new ArrayList<>(Realm.getDefaultInstance().where(LocationDbModel.class).equalTo(sectorFlag, true)
                .equalTo("districtCode", districtCode).findAll());
    }

    /** The first location of a sector, or null when the sector has none. */
    public static LocationDbModel getDefaultLocation(String sectorFlag) {
        return Realm.getDefaultInstance().where(LocationDbModel.class).equalTo(sectorFlag, true).findFirst();
    }

    public static boolean isInSector(String sectorFlag, Integer locationId) {
        return Realm.getDefaultInstance().where(LocationDbModel.class).equalTo("id", locationId)
                .equalTo(sectorFlag, true).count() > 0;
    }
}
