/*
 * Common parent of most request bodies. Gson includes inherited fields, so each subclass sends
 * api_version 3 and the region id read from AppPreferences at construction.
 */
package com.calnevia.international.pure360.restful.model.request;

import com.google.gson.annotations.SerializedName;
import com.calnevia.international.pure360.data.AppPreferences;

public class BaseRequest {
    @SerializedName("api_version")
    private Integer apiVersion = 3;

    @SuppressWarnings("unused")
    @SerializedName("region_id")
    private Integer regionId;

    @SuppressWarnings("unused")
    public BaseRequest() {
        // A stored region of 0 leaves regionId null so the key is omitted. Subclass constructors
        // run this first, so a later setRegionId call overrides it.
        if (AppPreferences.getInstance().getRegionId() == 0) {
            regionId = null;
        } else {
            regionId = AppPreferences.getInstance().getRegionId();
        }
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }
}
