package com.calnevia.international.pure360.data.repository;

import com.calnevia.international.pure360.realm.model.UserDbModel;

import io.realm.Realm;

/**
 * The signed-in member, kept as the one stored UserDbModel row.
 */
public class UserSession {

    /** The stored member, or null when nobody is signed in. */
    public static UserDbModel getCurrentUser() {
        return Realm.getDefaultInstance().where(UserDbModel.class).findFirst();
    }
}
