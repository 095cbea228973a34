/*
 * Signs the user out, optionally asking for account deletion through the deleteAccount flag. Both
 * fields are primitive ints, so each is sent as 0 when not set.
 */
package com.calnevia.international.pure360.restful.model.request;

import com.google.gson.annotations.SerializedName;

public class SignOutRequest extends BaseRequest{

    /**
     * Language ID for translation
     */
    @SerializedName(value = "language_id")
    private int language_id;

    @SerializedName(value = "delete_account")
    private int deleteAccount;

    public void setDeleteAccount(int deleteAccount) {
        this.deleteAccount = deleteAccount;
    }

    public void setLanguageId(int language_id) {
        this.language_id = language_id;
    }
}
