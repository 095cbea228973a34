/*
 * Maps a studio-detail reply: data holds an about text, an address with a map link, a features
 * list of id and name pairs, image links, an open flag, an opening-hours string and a notice. The
 * notice reuses AllLocationNoticeResponse's type. OpenHour groups weekday, weekend and special
 * TimeRange entries, and each entry has a label plus start and end times in both a plain and a
 * Gia-suffixed form.
 */
package com.calnevia.international.pure360.restful.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetLocationDetailResponse extends BaseResponse {

    public class TimeRange {
        public String getLabel() {
            return label;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getStartTimeGia() {
            return startTimeGia;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getEndTimeGia() {
            return endTimeGia;
        }

        private String label;

        /**
         * Each time is kept as the raw String sent, with no parsing into a time type.
         */
        @SerializedName("start_time")
        private String startTime;

        @SerializedName("start_time_gia")
        private String startTimeGia;

        @SerializedName("end_time")
        private String endTime;

        @SerializedName("end_time_gia")
        private String endTimeGia;
    }

    public class OpenHour {
        public TimeRange getSpecial() {
            return special;
        }

        public TimeRange getWeekDay() {
            return weekDay;
        }

        public TimeRange getWeekEnd() {
            return weekEnd;
        }

        private TimeRange special;
        private TimeRange weekDay;
        private TimeRange weekEnd;
    }

    public class Features {

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        private int id;
        private String name;
    }

    public class AddressInfo {

        public String getAddress() {
            return address;
        }

        public String getMapUrl() {
            return mapUrl;
        }

        @SerializedName("map_url")
        private String mapUrl;

        @SerializedName("address")
        private String address;
    }

    public static class Data {

        public String getAboutThisStudio() {
            return aboutThisStudio;
        }

        public AddressInfo getAddressInfo() {
            return addressInfo;
        }

        public ArrayList<Features> getFeatures() {
            return features;
        }

        public ArrayList<String> getImages() {
            return images;
        }

        public AllLocationNoticeResponse.LocationNotice getNotice() {
            return notice;
        }

        public boolean isOpen() {
            return isOpen;
        }

        public String getOpeningHours() {
            return openingHours;
        }

        @SerializedName("about_this_studio")
        private String aboutThisStudio;

        @SerializedName("address_info")
        private AddressInfo addressInfo;

        /**
         * With no annotations, features and images bind to keys named after the fields.
         */
        private ArrayList<Features> features;
        private ArrayList<String> images;

        /**
         * Read from the location_alert key; because it reuses
         * AllLocationNoticeResponse.LocationNotice, changes to that class change this reply's
         * shape too.
         */
        @SerializedName(value = "location_alert")
        AllLocationNoticeResponse.LocationNotice notice;

        /**
         * False when is_open is missing.
         */
        @SerializedName("is_open")
        private boolean isOpen;

        /**
         * Opening hours arrive here as one String, not as OpenHour objects.
         */
        @SerializedName("opening_hrs")
        String openingHours;
    }

    private Data data;

    public Data getData() {
        return data;
    }
}
