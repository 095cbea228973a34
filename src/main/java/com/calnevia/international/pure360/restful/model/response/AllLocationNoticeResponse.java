/*
 * Gson-mapped response whose data holds one general notice and a list of per-location notices,
 * each with an id, title and content; a location notice also carries a location typed as
 * LocationListResponse.ApiLocation.
 */
package com.calnevia.international.pure360.restful.model.response;

import java.util.ArrayList;

public class AllLocationNoticeResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * No annotations here, so the JSON keys are notice and locationAlerts under Gson's default
         * naming; getLocationAlerts returns the stored list itself, so changes a caller makes to
         * it show through.
         */
        private HomeAlert notice;
        private ArrayList<LocationNotice> locationAlerts;

        public HomeAlert getNotice() {
            return notice;
        }

        public ArrayList<LocationNotice> getLocationAlerts() {
            return locationAlerts;
        }
    }

    public class HomeAlert {
        private int id;
        private String title;
        private String content;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }

    public class LocationNotice {
        private int id;
        private LocationListResponse.ApiLocation location;
        private String title;
        private String content;

        public int getId() {
            return id;
        }

        public LocationListResponse.ApiLocation getLocation() {
            return location;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
