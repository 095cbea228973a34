package com.calnevia.international.pure360.data.repository;

import com.calnevia.international.pure360.realm.model.MoodDbModel;

import java.util.ArrayList;

import io.realm.Realm;

/**
 * The stored moods (class types by feeling).
 */
public class MoodRepository {

    /** The stored mood with this id, or null. */
    public static MoodDbModel findById(int id) {
        return Realm.getDefaultInstance().where(MoodDbModel.class).equalTo("id", id).findFirst();
    }

    public static ArrayList<MoodDbModel> getAll() {
        return new ArrayList<>(Realm.getDefaultInstance().where(MoodDbModel.class).findAll());
    }
}
