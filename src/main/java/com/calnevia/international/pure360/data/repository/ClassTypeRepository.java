package com.calnevia.international.pure360.data.repository;

import com.calnevia.international.pure360.realm.model.ClassTypeDbModel;

import io.realm.Realm;

/**
 * The stored classTypes.
 */
public class ClassTypeRepository {

    /** The stored classType with this id, or null. */
    public static ClassTypeDbModel findById(int id) {
        return Realm.getDefaultInstance().where(ClassTypeDbModel.class).equalTo("id", id).findFirst();
    }
}
