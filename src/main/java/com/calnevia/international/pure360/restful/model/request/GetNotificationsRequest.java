/*
 * Paged notification query. The caller sets the language, folder type, category ids, page size and
 * a before value.
 */
package com.calnevia.international.pure360.restful.model.request;

import com.google.gson.annotations.SerializedName;

public class GetNotificationsRequest extends BaseRequest {
    @SerializedName("language_id")
    private Integer languageId;
    private String before;
    private String categoryIds;
    private int eachPage;
    private String type;

    /**
     * Values for setType. They are static and so are not serialized.
     */
    public static final String TYPE_INBOX = "Inbox";
    public static final String TYPE_DELETED = "Deleted";
    public GetNotificationsRequest() {
    }

    public void setBefore(String before) {
        this.before = before;
    }

    public void setCategoryIds(String categoryIds) {
        this.categoryIds = categoryIds;
    }

    public void setEachPage(int eachPage) {
        this.eachPage = eachPage;
    }

    public void setLanguageId(Integer languageId) {
        this.languageId = languageId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
