package com.calnevia.international.pure360.data.repository;

import com.calnevia.international.pure360.realm.model.TeacherDbModel;
import com.calnevia.international.pure360.realm.model.TeacherLocationDbModel;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

/**
 * The stored links between teachers and the locations they teach at.
 */
public class TeacherLocationDao {

    /** The locations of one teacher. */
    public static ArrayList<TeacherLocationDbModel> getTeacherLocations(int teacherId) {
        return new ArrayList<>(Realm.getDefaultInstance().where(TeacherLocationDbModel.class).equalTo("teacherId", teacherId).findAll());
    }

    /**
     * The public teachers of one category at a location, narrowed as TeacherRepository.getTeachers
     * narrows them.
     */
    public static ArrayList<TeacherLocationDbModel> getTeachersAtLocation(String categoryFlag, Integer locationId, String gender, String name, String exploreFilter) {
        ArrayList<TeacherLocationDbModel> links = new ArrayList<>(Realm.getDefaultInstance().where(TeacherLocationDbModel.class)
                .equalTo("locationId", locationId).equalTo("teacher.isPublic", true).equalTo("teacher." + categoryFlag, true).findAll());
        links.removeIf(link -> !TeacherRepository.matches(link.getTeacher(), gender, name, exploreFilter));
        return links;
    }

    /** The personal trainers at a location. */
    public static List<TeacherDbModel> getPersonalTrainersAtLocation(Integer locationId, String gender, String name, String exploreFilter) {
        List<TeacherDbModel> teachers = new ArrayList<>();
        for (TeacherLocationDbModel link : getTeachersAtLocation("isPt", locationId, gender, name, exploreFilter)) {
            teachers.add(link.getTeacher());
        }
        return teachers;
    }
}
