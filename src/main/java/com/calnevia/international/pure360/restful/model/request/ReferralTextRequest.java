package com.calnevia.international.pure360.restful.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * Asks for referral text with a multiple flag and an optional language id. is_multiple is a
 * primitive boolean, so it is sent as false unless setIsMultiple(true) is called.
 */
public class ReferralTextRequest extends BaseRequest {

    @SerializedName(value = "is_multiple")
    private boolean is_multiple;

    @SerializedName(value = "language_id")
    private Integer languageId;

    public void setIsMultiple(boolean isMultiple) {
        this.is_multiple = isMultiple;
    }

    public void setLanguageId(Integer languageId) {
        this.languageId = languageId;
    }
}
