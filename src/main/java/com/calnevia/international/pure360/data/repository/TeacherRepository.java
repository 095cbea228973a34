package com.calnevia.international.pure360.data.repository;

import com.calnevia.international.pure360.realm.model.TeacherDbModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.realm.Realm;

/**
 * The stored teachers. A category is named by the teacher's flag field: "isGroupYoga",
 * "isGroupFitness", "isFuze", "isPilates", "isPt" or "isNutritionist".
 */
public class TeacherRepository {

    /** The stored teacher with this id, or null. */
    public static TeacherDbModel findById(int id) {
        return Realm.getDefaultInstance().where(TeacherDbModel.class).equalTo("id", id).findFirst();
    }

    public static ArrayList<TeacherDbModel> getAll(boolean isPublic) {
        return new ArrayList<>(Realm.getDefaultInstance().where(TeacherDbModel.class).equalTo("isPublic", isPublic).findAll());
    }

    /** The teachers of one category. */
    public static ArrayList<TeacherDbModel> getTeachers(boolean isPublic, String categoryFlag) {
        return new ArrayList<>(Realm.getDefaultInstance().where(TeacherDbModel.class).equalTo("isPublic", isPublic)
                .equalTo(categoryFlag, true).findAll());
    }

    /**
     * The teachers of one category, narrowed by each filter that is not null: gender, a part of
     * the name, and the explore filter ("NEW_TEACHER" or "TEACHER_ON_LEAVE").
     */
    public static ArrayList<TeacherDbModel> getTeachers(boolean isPublic, String categoryFlag, String gender, String name, String exploreFilter) {
        ArrayList<TeacherDbModel> teachers = getTeachers(isPublic, categoryFlag);
        teachers.removeIf(teacher -> !matches(teacher, gender, name, exploreFilter));
        return teachers;
    }

    /** As getTeachers, without the teachers that also have one of the excluded category flags. */
    public static ArrayList<TeacherDbModel> getTeachersExcluding(boolean isPublic, String categoryFlag, String gender, String name, List<String> excludedFlags, String exploreFilter) {
        ArrayList<TeacherDbModel> teachers = getTeachers(isPublic, categoryFlag, gender, name, exploreFilter);
        for (String flag : excludedFlags) {
            teachers.removeAll(Realm.getDefaultInstance().where(TeacherDbModel.class).equalTo(flag, true).findAll());
        }
        return teachers;
    }

    /** The teachers of one category among these ids. */
    public static ArrayList<TeacherDbModel> findByIds(boolean isPublic, String categoryFlag, Integer[] ids) {
        return new ArrayList<>(Realm.getDefaultInstance().where(TeacherDbModel.class).equalTo("isPublic", isPublic)
                .equalTo(categoryFlag, true).in("id", ids).findAll());
    }

    static boolean matches(TeacherDbModel teacher, String gender, String name, String exploreFilter) {
        return (gender == null || gender.equals(teacher.getGender()))
                && (name == null || teacher.getName().toLowerCase(Locale.ROOT).contains(name.toLowerCase(Locale.ROOT)))
                && (!"NEW_TEACHER".equals(exploreFilter) || teacher.isNew())
                && (!"TEACHER_ON_LEAVE".equals(exploreFilter) || teacher.isOnLeave());
    }
}
