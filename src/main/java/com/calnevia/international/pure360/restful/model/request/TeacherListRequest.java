/*
 * Request body with an id and a language id; id is a primitive that defaults to 0, while
 * languageId is a boxed Integer that stays null when unset.
 */
package com.calnevia.international.pure360.restful.model.request;

import com.google.gson.annotations.SerializedName;

public class TeacherListRequest extends BaseRequest {
    private int id;
    @SerializedName("language_id")
    private Integer languageId;

    public void setId(int id) {
        this.id = id;
    }

    public void setLanguageId(Integer languageId) {
        this.languageId = languageId;
    }
}
