/*
 * Parses data.cr_list into Cr entries, each holding a phone number, a user id and a full name.
 */
package com.calnevia.international.pure360.restful.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReferralCrResponse extends BaseResponse{

    private Data data;
    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("cr_list")
        private ArrayList<Cr> crList;

        public ArrayList<Cr> getCrList() { return crList; }

    }

    public static class Cr {

        /**
         * The JSON key is mainPhone, but the field and getter use phone; userId and fullName bind
         * by their own names.
         */
        @SerializedName("mainPhone")
        private String phone;
        private String userId;
        private String fullName;

        public String getPhone() { return phone; }
        public String getUserId() {
            return userId;
        }
        public String getFullName() {
            return fullName;
        }
    }
}
