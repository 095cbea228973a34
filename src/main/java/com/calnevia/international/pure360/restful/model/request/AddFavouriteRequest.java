/*
 * Request body for adding a favourite. Gson sends the api_version and region_id inherited from
 * BaseRequest plus favourite_type and id, and id goes out as 0 if it is never set.
 */
package com.calnevia.international.pure360.restful.model.request;

import com.google.gson.annotations.SerializedName;

public class AddFavouriteRequest extends BaseRequest {

    @SerializedName("favourite_type")
    private String favouriteType;

    private int id;

    public void setFavouriteType(String favouriteType) {
        this.favouriteType = favouriteType;
    }

    public void setId(int id) {
        this.id = id;
    }
}
