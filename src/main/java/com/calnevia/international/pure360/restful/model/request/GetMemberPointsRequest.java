/*
 * Member points body with the camelCase keys currentPoint and memberBarcode, unlike the snake_case
 * keys elsewhere. Getters let the filled values be read back, and currentPoint is 0 unless it is
 * set.
 */
package com.calnevia.international.pure360.restful.model.request;

import com.google.gson.annotations.SerializedName;

public class GetMemberPointsRequest extends BaseRequest {
    @SerializedName("currentPoint")
    private int currentPoint;

    @SerializedName("memberBarcode")
    private String memberBarcode;

    public int getCurrentPoint() {
        return currentPoint;
    }

    public String getMemberBarcode() {
        return memberBarcode;
    }

    public void setCurrentPoint(int currentPoint) {
        this.currentPoint = currentPoint;
    }

    public void setMemberBarcode(String memberBarcode) {
        this.memberBarcode = memberBarcode;
    }
}
