/*
 * Request body for location notices in one language, optionally narrowed to a location and a
 * notice flag.
 */
package com.calnevia.international.pure360.restful.model.request;

import com.google.gson.annotations.SerializedName;

public class AllLocationNoticeRequest extends BaseRequest {
    @SerializedName("language_id")
    private int languageId;

    /**
     * locationId and withNotice are Integer rather than int, so they can stay null and, under
     * Gson's default settings, be left out of the JSON. languageId is an int and is always sent,
     * as 0 if unset.
     */
    @SerializedName("location_id")
    private Integer locationId;

    @SerializedName("with_notice")
    private Integer withNotice;

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }

    public void setWithNotice(Integer withNotice) {
        this.withNotice = withNotice;
    }
}
