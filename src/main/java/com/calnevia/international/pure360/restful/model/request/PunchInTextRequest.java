/*
 * Adds only an optional language id to the base request fields; a null id is left out under Gson's
 * default serialization.
 */
package com.calnevia.international.pure360.restful.model.request;

import com.google.gson.annotations.SerializedName;

public class PunchInTextRequest extends BaseRequest {
    /**
     * Language ID for translation
     */
    @SerializedName(value = "language_id")
    private Integer languageId;

    public void setLanguageId(Integer languageId) {
        this.languageId = languageId;
    }
}
