/*
 * Parses data.location_list into Location entries. Each entry has a club id, a location code and
 * name, a region, and an id taken from the wechatLocationID key.
 */
package com.calnevia.international.pure360.restful.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReferralLocationResponse extends BaseResponse{

    private Data data;
    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("location_list")
        private ArrayList<Location> locationList;

        public ArrayList<Location> getLocationList() {
            return locationList;
        }
    }

    public static class Location {
        /**
         * The mpId field is an Integer, not an int, so a missing or null wechatLocationID stays
         * null and must be checked before unboxing.
         */
        @SerializedName("wechatLocationID")
        private Integer mpId;
        /**
         * The clubID field and the fields below it bind by their own names, including the capital
         * ID spelling.
         */
        private String clubID;
        private String locationCode;
        private String locationName;
        private String region;

        public String getClubID() {
            return clubID;
        }

        public String getLocationCode() {
            return locationCode;
        }

        public String getLocationName() {
            return locationName;
        }

        public Integer getMpId() {
            return mpId;
        }

        public String getRegion() {
            return region;
        }
    }
}
