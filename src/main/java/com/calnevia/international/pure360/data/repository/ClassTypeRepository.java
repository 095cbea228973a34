/*
 * Reads stored class types through Realm queries on the default instance, narrowed by the public
 * flag, category or pillar. Each list method copies the query results into a new ArrayList. The
 * list's size therefore stops following later database changes, but its elements remain
 * Realm-managed objects. When nothing matches, the result is an empty list.
 */
package com.calnevia.international.pure360.data.repository;

import com.calnevia.international.pure360.realm.model.ClassTypeDbModel;

import java.util.ArrayList;

import io.realm.Realm;

/**
 * The stored classTypes.
 */
public class ClassTypeRepository {

    /** The stored classType with this id, or null. */
    public static ClassTypeDbModel findById(int id) {
        return Realm.getDefaultInstance().where(ClassTypeDbModel.class).equalTo("id", id).findFirst();
    }

    public static ArrayList<ClassTypeDbModel> getAll() {
        return new ArrayList<>(Realm.getDefaultInstance().where(ClassTypeDbModel.class).findAll());
    }

    /** The class types that are public (true) or not. */
    public static ArrayList<ClassTypeDbModel> getClassTypes(boolean isPublic) {
        // isPublic is matched exactly, so passing false returns only the non-public types rather
        // than all of them; getAll returns every type.
        return new ArrayList<>(Realm.getDefaultInstance().where(ClassTypeDbModel.class).equalTo("isPublic", isPublic).findAll());
    }

    /** The class types of one category ("FUZE", "Pilates" ...). */
    public static ArrayList<ClassTypeDbModel> getClassTypes(boolean isPublic, String category) {
        return new ArrayList<>(Realm.getDefaultInstance().where(ClassTypeDbModel.class).equalTo("isPublic", isPublic)
                .equalTo("category", category).findAll());
    }

    public static ArrayList<ClassTypeDbModel> getClassTypesByPillar(int pillarId, boolean isPublic) {
        return new ArrayList<>(Realm.getDefaultInstance().where(ClassTypeDbModel.class).equalTo("pillarId", pillarId)
                .equalTo("isPublic", isPublic).findAll());
    }

    public static ArrayList<ClassTypeDbModel> getClassTypesByPillars(ArrayList<Integer> pillarIds, boolean isPublic) {
        // Matches each type whose pillarId equals any of the given ids. A null list throws
        // NullPointerException from toArray.
        return new ArrayList<>(Realm.getDefaultInstance().where(ClassTypeDbModel.class).in("pillarId", pillarIds.toArray())
                .equalTo("isPublic", isPublic).findAll());
    }
}
