/*
 * Models a location tree that Gson reads from JSON. Data holds regions, each region holds
 * districts, and each district holds locations with a CRM id and a name. Callers walk down from
 * getData().getRegions(). Nothing here sets defaults, so any list is null when its key is missing
 * from the JSON.
 */
package com.calnevia.international.pure360.restful.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MscrmLocationResponse extends BaseResponse{
    private Data data;

    public Data getData() {
        return data;
    }

    public class District {
        private String id;

        private ArrayList<Location> location;

        private String name;

        public String getId() {
            return id;
        }

        public ArrayList<Location> getLocation() {
            return location;
        }

        public String getName() {
            return name;
        }
    }

    public class Data {
        @SerializedName("regions")
        private ArrayList<Region> regions;

        public ArrayList<Region> getRegions() {
            return regions;
        }
    }

    public class Location {
        /**
         * The snake-case key crm_id needs this annotation to bind to crmId; the plain fields id,
         * name and code bind by their own names.
         */
        @SerializedName("crm_id")
        private int crmId;

        private int id;

        private String name;

        public int getCrmId() {
            return crmId;
        }

        public String getName() {
            return name;
        }
    }

    public class Region {
        private String code;

        private ArrayList<District> district;

        private int id;

        private String name;

        public String getCode() {
            return code;
        }

        public ArrayList<District> getDistrict() {
            return district;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
