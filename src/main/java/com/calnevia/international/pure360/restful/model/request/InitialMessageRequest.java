/*
 * Start-up message request carrying the app version under the key version, the platform, and an
 * optional language id.
 */
package com.calnevia.international.pure360.restful.model.request;

import com.google.gson.annotations.SerializedName;

public class InitialMessageRequest extends BaseRequest {
    @SerializedName("version")
    private String appVersion;

    /**
     * language_id, version and platform are all null until set, and are then omitted under Gson's
     * default settings.
     */
    @SerializedName("language_id")
    private Integer languageId;

    @SuppressWarnings("unused")
    @SerializedName("platform")
    private String platform;

    public InitialMessageRequest() {
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setLanguageId(Integer languageId) {
        this.languageId = languageId;
    }

    @SuppressWarnings("unused")
    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
