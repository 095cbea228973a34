/*
 * Models a member-points reply with its own head and body. The head holds a status code and
 * message; the body holds the point balance, a count of points due to expire and their expiry date
 * as a string. Head and body sit alongside whatever BaseResponse declares, so this reply's own
 * status code is read through getHead.
 */
package com.calnevia.international.pure360.restful.model.response;

import com.google.gson.annotations.SerializedName;

public class MemberPointResponse extends BaseResponse {
    private Head head;
    private Body body;

    public Head getHead() {
        return head;
    }

    public Body getBody() {
        return body;
    }

    public class Head{
        @SerializedName("statusCode") private int statusCode;
        @SerializedName("message") private String message;

        public int getStatusCode() {
            return statusCode;
        }

        public String getMessage() {
            return message;
        }
    }

    public class Body{
        @SerializedName("memberPoints") private int memberPoints;
        @SerializedName("memberExpiringDate") private String memberExpiringDate;
        @SerializedName("memberExpiringPoints") private int memberExpiringPoints;

        public int getMemberPoints() {
            return memberPoints;
        }

        public String getMemberExpiringDate() {
            return memberExpiringDate;
        }

        public int getMemberExpiringPoints() {
            return memberExpiringPoints;
        }
    }
}
