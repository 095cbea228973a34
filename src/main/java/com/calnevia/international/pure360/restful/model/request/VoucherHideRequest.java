/*
 * Hides a voucher identified by its code. The language is a string sent under the key language,
 * unlike the numeric language_id used by several other requests.
 */
package com.calnevia.international.pure360.restful.model.request;

import com.google.gson.annotations.SerializedName;

public class VoucherHideRequest extends BaseRequest {

    /**
     * Voucher_Code
     */
    @SerializedName(value = "voucher_code")
    private String voucher_code;

    /**
     * Language ID for translation
     */
    @SerializedName(value = "language")
    private String language;

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setVoucher_code(String voucher_code) {
        this.voucher_code = voucher_code;
    }
}
