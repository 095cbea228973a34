package com.calnevia.international.pure360.data.repository;

import com.calnevia.international.pure360.realm.model.RegionDbModel;

import java.util.ArrayList;

import io.realm.Realm;

/**
 * The stored regions.
 */
public class RegionRepository {

    /** The stored region with this id, or null. */
    public static RegionDbModel getRegionById(int id) {
        return Realm.getDefaultInstance().where(RegionDbModel.class).equalTo("id", id).findFirst();
    }

    /** The stored regions, in the order the server listed them. */
    public static ArrayList<RegionDbModel> getAllRegions() {
        return new ArrayList<>(Realm.getDefaultInstance().where(RegionDbModel.class).findAll());
    }

    /** The first region the server listed, or null before any is stored. */
    public static RegionDbModel getDefaultRegion() {
        return Realm.getDefaultInstance().where(RegionDbModel.class).findFirst();
    }
}
