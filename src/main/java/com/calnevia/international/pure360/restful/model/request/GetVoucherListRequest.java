/*
 * Voucher list request with an optional language_id. It is null, and omitted by default, until
 * set.
 */
package com.calnevia.international.pure360.restful.model.request;

import com.google.gson.annotations.SerializedName;

public class GetVoucherListRequest extends BaseRequest {
    @SuppressWarnings("unused")
    @SerializedName("language_id")
    private Integer languageId;

    @SuppressWarnings("unused")
    public GetVoucherListRequest() {

    }

    @SuppressWarnings("unused")
    public void setLanguageId(Integer languageId) {
        this.languageId = languageId;
    }
}
