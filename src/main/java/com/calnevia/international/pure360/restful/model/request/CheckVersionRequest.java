/*
 * Request body with the app's version code and an OS name; versionCode goes out as version_code,
 * os under its field name.
 */
package com.calnevia.international.pure360.restful.model.request;

import com.google.gson.annotations.SerializedName;

public class CheckVersionRequest extends BaseRequest {
    @SerializedName("version_code")
    private String versionCode;
    private String os;

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setOs(String os) {
        this.os = os;
    }
}
