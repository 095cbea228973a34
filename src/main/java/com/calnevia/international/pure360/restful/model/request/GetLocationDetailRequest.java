/*
 * Location detail request carrying a location id and a language id as ints. Both go into the JSON
 * as 0 when not set, next to BaseRequest's fields.
 */
package com.calnevia.international.pure360.restful.model.request;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class GetLocationDetailRequest extends BaseRequest {

    public GetLocationDetailRequest() {
    }

    @SerializedName("language_id")
    private int languageId;

    @SerializedName("location_id")
    private int locationId;

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }
}
