/*
 * Exposes the leadNumber key, which sits at the top level of this response rather than inside a
 * data object.
 */
package com.calnevia.international.pure360.restful.model.response;

import com.google.gson.annotations.SerializedName;

public class ReferralResponse extends BaseResponse{

    public String getLeadNumber() {
        return leadNumber;
    }

    @SerializedName("leadNumber")
    private String leadNumber;
}
