/*
 * Maps a favourites reply whose data holds the integer ids read from favourite_teacher; a missing
 * key leaves the list null.
 */
package com.calnevia.international.pure360.restful.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FavouriteTeacherResponse extends BaseResponse {

    public class Data {

        public List<Integer> getFavouriteTeacher() {
            return favouriteTeacher;
        }

        @SerializedName("favourite_teacher")
        private List<Integer> favouriteTeacher;
    }

    private Data data;

    public Data getData() {
        return data;
    }

}
