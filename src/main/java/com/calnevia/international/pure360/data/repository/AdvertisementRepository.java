package com.calnevia.international.pure360.data.repository;

import com.calnevia.international.pure360.realm.model.AdvertisementDbModel;

import java.util.ArrayList;

import io.realm.Realm;

/**
 * The stored full-screen advertisements.
 */
public class AdvertisementRepository {

    public static ArrayList<AdvertisementDbModel> getAll() {
        return new ArrayList<>(Realm.getDefaultInstance().where(AdvertisementDbModel.class).findAll());
    }

    /** The stored advertisement with this id for the region, or null. */
    public static AdvertisementDbModel findById(int id, int regionId) {
        return Realm.getDefaultInstance().where(AdvertisementDbModel.class).equalTo("id", id)
                .equalTo("regionId", regionId).findFirst();
    }
}
