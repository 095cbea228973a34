/*
 * Looks up and removes favourite teacher rows by teacherId through RealmRepository. isFavourite is
 * true when at least one row matches, and removeFavourite deletes every matching row and does
 * nothing when none exists.
 */
package com.calnevia.international.pure360.data.repository;

import com.calnevia.international.pure360.realm.model.FavouriteTeacherDbModel;

import java.util.ArrayList;

/**
 * The member's favourite teachers, in the order they were added.
 */
public class FavouriteDao {

    public static ArrayList<FavouriteTeacherDbModel> getFavouriteTeachers() {
        return RealmRepository.getAllById(FavouriteTeacherDbModel.class);
    }

    public static boolean isFavourite(int teacherId) {
        return RealmRepository.exists(FavouriteTeacherDbModel.class, "teacherId", teacherId);
    }

    public static void removeFavourite(int teacherId) {
        RealmRepository.delete(FavouriteTeacherDbModel.class, "teacherId", teacherId);
    }
}
