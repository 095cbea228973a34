package com.calnevia.international.pure360.data.repository;

import com.calnevia.international.pure360.realm.model.TeacherDbModel;

import io.realm.Realm;

/**
 * The stored teachers.
 */
public class TeacherRepository {

    /** The stored teacher with this id, or null. */
    public static TeacherDbModel findById(int id) {
        return Realm.getDefaultInstance().where(TeacherDbModel.class).equalTo("id", id).findFirst();
    }
}
