/*
 * Request body for banners whose language_id is filled in from the stored app language when the
 * object is built. The region has already been set by BaseRequest at that point.
 */
package com.calnevia.international.pure360.restful.model.request;

import com.google.gson.annotations.SerializedName;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.util.AppUtils;

public class BannersRequest extends BaseRequest {
    @SerializedName("language_id")
    private Integer languageId;

    @SuppressWarnings("unused")
    public BannersRequest() {
        // When the stored language is the empty string, languageId stays null and drops out of the
        // JSON. Otherwise AppUtils.getLanguageId maps the stored value to an id.
        if (AppPreferences.getInstance().getLanguage().equals("")) {
            languageId = null;
        } else {
            languageId = AppUtils.getLanguageId(AppPreferences.getInstance().getLanguage());
        }
    }
}
