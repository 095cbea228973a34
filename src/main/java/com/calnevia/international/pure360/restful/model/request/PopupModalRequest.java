/*
 * Popup request with button_status and language_id, both ints and so sent as 0 when unset.
 * setLanguageId writes the field language_id, which the annotation sends under the same key.
 */
package com.calnevia.international.pure360.restful.model.request;

import com.google.gson.annotations.SerializedName;

public class PopupModalRequest extends BaseRequest {
    @SuppressWarnings("unused")
    @SerializedName("button_status")
    private int buttonStatus;

    @SerializedName("language_id")
    private int language_id;

    public void setButtonStatus(int buttonStatus) {
        this.buttonStatus = buttonStatus;
    }

    public void setLanguageId(int language_id) {
        this.language_id = language_id;
    }
}
