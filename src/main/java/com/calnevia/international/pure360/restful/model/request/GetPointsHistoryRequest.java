/*
 * Points history query by member barcode, language code and numeric type. It offers getters to
 * read the values back.
 */
package com.calnevia.international.pure360.restful.model.request;

import com.google.gson.annotations.SerializedName;

public class GetPointsHistoryRequest extends BaseRequest {
    /**
     * A language code string sent under the key language and set through setLanguageCode, rather
     * than the numeric language_id used by other requests.
     */
    @SerializedName("language")
    private String language;

    @SerializedName("memberBarcode")
    private String memberBarcode;

    /**
     * An int, so it is sent as 0 unless setType is called.
     */
    @SerializedName("type")
    private int type;

    public String getLanguage() {
        return language;
    }

    public String getMemberBarcode() {
        return memberBarcode;
    }

    public int getType() {
        return type;
    }

    public void setLanguageCode(String language) {
        this.language = language;
    }

    public void setMemberBarcode(String memberBarcode) {
        this.memberBarcode = memberBarcode;
    }

    public void setType(int type) {
        this.type = type;
    }
}
