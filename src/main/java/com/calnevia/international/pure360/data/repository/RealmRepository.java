package com.calnevia.international.pure360.data.repository;

import java.util.ArrayList;

import io.realm.Realm;
import io.realm.RealmObject;

/**
 * Saving, numbering and clearing of stored rows of any model class.
 */
public class RealmRepository {

    /** Stores the row, inside the caller's transaction when one is open. */
    public static void save(RealmObject object) {
        Realm realm = Realm.getDefaultInstance();
        if (realm.isInTransaction()) {
            realm.copyToRealmOrUpdate(object);
        } else {
            realm.executeTransaction(r -> r.copyToRealmOrUpdate(object));
        }
        realm.close();
    }

    /** One more than the largest stored id of the class; 1 when none is stored. */
    public static int getNextId(Class<? extends RealmObject> clazz) {
        Number max;
        try (Realm realm = Realm.getDefaultInstance()) {
            max = realm.where(clazz).max("id");
        }
        return max == null ? 1 : max.intValue() + 1;
    }

    public static void deleteAll(Class<? extends RealmObject> clazz) {
        try (Realm db = Realm.getDefaultInstance()) {
            db.executeTransaction(realm -> realm.delete(clazz));
        }
    }

    /** The rows of the class in the order of their ids. */
    static <E extends RealmObject> ArrayList<E> getAllById(Class<E> clazz) {
        return new ArrayList<>(Realm.getDefaultInstance().where(clazz).sort("id").findAll());
    }

    static boolean exists(Class<? extends RealmObject> clazz, String fieldName, int value) {
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.where(clazz).equalTo(fieldName, value).count() > 0;
        }
    }

    static void delete(Class<? extends RealmObject> clazz, String fieldName, int value) {
        try (Realm db = Realm.getDefaultInstance()) {
            db.executeTransaction(realm -> realm.where(clazz).equalTo(fieldName, value).findAll().deleteAllFromRealm());
        }
    }
}
