package com.calnevia.international.pure360.data.repository;

import com.calnevia.international.pure360.realm.model.RegionDbModel;

import io.realm.Realm;

/**
 * The stored regions.
 */
public class RegionRepository {

    /** The stored region with this id, or null. */
    public static RegionDbModel getRegionById(int id) {
        return Realm.getDefaultInstance().where(RegionDbModel.class).equalTo("id", id).findFirst();
    }
}
