package com.calnevia.international.pure360.data.repository;

import com.calnevia.international.pure360.realm.model.LocationDbModel;

import io.realm.Realm;

/**
 * The stored locations.
 */
public class LocationRepository {

    /** The stored location with this id, or null. */
    public static LocationDbModel findById(int id) {
        return Realm.getDefaultInstance().where(LocationDbModel.class).equalTo("id", id).findFirst();
    }
}
