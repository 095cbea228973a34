/*
 * Category count request naming a language and a folder type. languageId is sent as 0 and type is
 * left out unless their setters are called.
 */
package com.calnevia.international.pure360.restful.model.request;

import com.google.gson.annotations.SerializedName;

public class GetCategoryCountRequest extends BaseRequest {
    @SerializedName("language_id")
    private int languageId;

    @SuppressWarnings("unused")
    @SerializedName("type")
    private String type;

    public GetCategoryCountRequest() {
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Values for setType, sent as given. They are the same strings as
     * GetNotificationsRequest.TYPE_INBOX and TYPE_DELETED.
     */
    public static final String TYPE_INBOX = "Inbox";
    @SuppressWarnings("unused")
    public static final String TYPE_DELETED = "Deleted";
}
