/*
 * Client profile request whose is_mobile flag is an int. The flag is sent as 0 unless setIsMobile
 * is called before serialization.
 */
package com.calnevia.international.pure360.restful.model.request;

import com.google.gson.annotations.SerializedName;

public class ClientProfileRequest extends BaseRequest {
    @SerializedName("is_mobile")
    private int isMobile;

    @SuppressWarnings("unused")
    public void setIsMobile(int isMobile) {
        this.isMobile = isMobile;
    }
}
