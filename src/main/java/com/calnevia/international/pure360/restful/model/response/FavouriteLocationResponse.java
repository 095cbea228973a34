/*
 * Maps a favourites reply whose data holds the integer ids read from favourite_location; a missing
 * key leaves the list null.
 */
package com.calnevia.international.pure360.restful.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FavouriteLocationResponse extends BaseResponse {

    public class Data {

        public List<Integer> getFavouriteLocation() {
            return favouriteLocation;
        }

        @SerializedName("favourite_location")
        private List<Integer> favouriteLocation;
    }

    private Data data;

    public Data getData() {
        return data;
    }

}
