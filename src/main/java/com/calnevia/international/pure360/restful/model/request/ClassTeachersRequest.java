/*
 * Request body for the teachers of a class, giving class_id and language_id. Both are ints, so
 * each is sent as 0 if its setter is not called.
 */
package com.calnevia.international.pure360.restful.model.request;

import com.google.gson.annotations.SerializedName;

public class ClassTeachersRequest extends BaseRequest {
    @SuppressWarnings("unused")
    @SerializedName("class_id")
    private int classId;

    @SerializedName("language_id")
    private int languageId;

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }
}
