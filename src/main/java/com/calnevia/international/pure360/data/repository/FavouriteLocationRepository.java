/*
 * Lists favourite location rows sorted by id, checks a location id against them, and deletes all
 * rows for a location id. All three go through RealmRepository, whose checks and deletes open and
 * close their own Realm.
 */
package com.calnevia.international.pure360.data.repository;

import com.calnevia.international.pure360.realm.model.FavouriteLocationDbModel;

import java.util.ArrayList;

/**
 * The member's favourite locations, in the order they were added.
 */
public class FavouriteLocationRepository {

    public static ArrayList<FavouriteLocationDbModel> getFavouriteLocations() {
        return RealmRepository.getAllById(FavouriteLocationDbModel.class);
    }

    public static boolean isFavourite(int locationId) {
        return RealmRepository.exists(FavouriteLocationDbModel.class, "locationId", locationId);
    }

    public static void removeFavourite(int locationId) {
        RealmRepository.delete(FavouriteLocationDbModel.class, "locationId", locationId);
    }
}
