package com.calnevia.international.pure360.data.repository;

import com.calnevia.international.pure360.realm.model.ClassTypeLocationDbModel;

import java.util.ArrayList;

import io.realm.Realm;
import io.realm.RealmQuery;

/**
 * The stored links between class types and the locations that hold them.
 */
public class ClassLocationRepository {

    /** The locations that hold one class type. */
    public static ArrayList<ClassTypeLocationDbModel> getLocationsByClassType(int classTypeId) {
        return new ArrayList<>(where().equalTo("classId", classTypeId).findAll());
    }

    /** One link per location among these ids, for a yoga (true) or fitness class. */
    public static ArrayList<ClassTypeLocationDbModel> getLocationsByIds(boolean isYoga, Integer[] locationIds) {
        return new ArrayList<>(where().equalTo("classType.isYoga", isYoga).in("locationId", locationIds)
                .distinct("locationId").findAll());
    }

    /** One link per class type of these pillars (the schedule filter's categories). */
    public static ArrayList<ClassTypeLocationDbModel> getByClassTypeIds(ArrayList<Integer> pillarIds) {
        return new ArrayList<>(where().in("classType.pillarId", pillarIds.toArray()).distinct("classId").findAll());
    }

    /**
     * One link per yoga (true) or fitness class type, narrowed by each filter that is set: the
     * category (not null), the level and the pillar (not 0).
     */
    public static ArrayList<ClassTypeLocationDbModel> getByFilter(boolean isYoga, String category, int levelId, int pillarId) {
        RealmQuery<ClassTypeLocationDbModel> query = where().equalTo(isYoga ? "classType.isYoga" : "classType.isFitness", true);
        if (category != null) {
            query.equalTo("classType.category", category);
        }
        if (levelId != 0) {
            query.equalTo("classType.levelId", levelId);
        }
        if (pillarId != 0) {
            query.equalTo("classType.pillarId", pillarId);
        }
        return new ArrayList<>(query.distinct("classId").findAll());
    }

    private static RealmQuery<ClassTypeLocationDbModel> where() {
        return Realm.getDefaultInstance().where(ClassTypeLocationDbModel.class);
    }
}
