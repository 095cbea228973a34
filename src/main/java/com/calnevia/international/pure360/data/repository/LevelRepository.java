package com.calnevia.international.pure360.data.repository;

import com.calnevia.international.pure360.realm.model.LevelDbModel;

import java.util.ArrayList;

import io.realm.Realm;

/**
 * The stored class levels.
 */
public class LevelRepository {

    /** The stored level with this id, or null. */
    public static LevelDbModel findById(int id) {
        return Realm.getDefaultInstance().where(LevelDbModel.class).equalTo("id", id).findFirst();
    }

    /** The yoga levels (true) or the fitness levels (false). */
    public static ArrayList<LevelDbModel> getAll(boolean isYoga) {
        return new ArrayList<>(Realm.getDefaultInstance().where(LevelDbModel.class)
                .equalTo(isYoga ? "isYoga" : "isFitness", true).findAll());
    }
}
