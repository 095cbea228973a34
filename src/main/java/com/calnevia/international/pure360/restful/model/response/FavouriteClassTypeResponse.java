/*
 * Maps a favourites reply whose data holds the integer ids read from favourite_class_type; a
 * missing key leaves the list null.
 */
package com.calnevia.international.pure360.restful.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FavouriteClassTypeResponse extends BaseResponse {

    public class Data {

        public List<Integer> getFavouriteClassType() {
            return favouriteClassType;
        }

        @SerializedName("favourite_class_type")
        private List<Integer> favouriteClassType;
    }

    private Data data;

    public Data getData() {
        return data;
    }

}
