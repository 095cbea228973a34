/*
 * Reads, checks and removes favourite class rows by classTypeId. Each call hands off to
 * RealmRepository's shared helpers, which sort the list by id and run each delete in its own
 * transaction.
 */
package com.calnevia.international.pure360.data.repository;

import com.calnevia.international.pure360.realm.model.FavouriteClassDbModel;

import java.util.ArrayList;

/**
 * The member's favourite class types, in the order they were added.
 */
public class FavouriteClassRepository {

    public static ArrayList<FavouriteClassDbModel> getFavouriteClasses() {
        return RealmRepository.getAllById(FavouriteClassDbModel.class);
    }

    public static boolean isFavourite(int classTypeId) {
        return RealmRepository.exists(FavouriteClassDbModel.class, "classTypeId", classTypeId);
    }

    public static void removeFavourite(int classTypeId) {
        RealmRepository.delete(FavouriteClassDbModel.class, "classTypeId", classTypeId);
    }
}
