/*
 * Models the location list: data.locations becomes ApiLocation entries with ids, codes,
 * coordinates, contact details, links and activity flags. Fields with several entries (names,
 * district, short names, addresses and additional info) are maps, and their getters return them as
 * JSON strings through JsonMapUtil.toJsonString. The one exception is getDistrictCode, which reads
 * the single "en" entry of district. isOnline is the only field with a setter, so it alone can be
 * changed after parsing.
 */
package com.calnevia.international.pure360.restful.model.response;

import com.google.gson.annotations.SerializedName;
import com.calnevia.international.pure360.util.JsonMapUtil;

import java.util.List;
import java.util.Map;

public class LocationListResponse extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        @SerializedName("locations")        private List<ApiLocation> locationList;

        public List<ApiLocation> getLocationList() {
            return locationList;
        }
    }

    public class ApiLocation {
        @SerializedName("id")                   private int id;
        @SerializedName("code")              private String code;
        @SerializedName("name")             private String name;
        /**
         * name holds a single string under the key name, while names holds a map under names.
         * getName and getNameInJsonString therefore read different keys.
         */
        @SerializedName("names")            private Map<String, String> names;
        @SerializedName("region_id")            private int regionId;
        /**
         * The is-flags are primitives, so an absent key reads as false.
         */
        @SerializedName("is_public")            private boolean isPublic;
        @SerializedName("is_fitness")           private boolean isFitness;
        @SerializedName("is_pilates")           private boolean isPilates;
        @SerializedName("is_yoga")              private boolean isYoga;
        @SerializedName("is_fuze")              private boolean isFuze;
        @SerializedName("contact_no")           private String contactNo;
        @SerializedName("district")             private Map<String, String> district;
        @SerializedName("short_name")           private Map<String, String> shortNames;
        @SerializedName("addresses")            private Map<String, String> addresses;
        /**
         * Coordinates stay as the strings sent; nothing here converts them to numbers.
         */
        @SerializedName("latitude")             private String latitude;
        @SerializedName("longitude")            private String longitude;
        @SerializedName("wechat_location_id")   private int wechatLocationId;
        @SerializedName("crm_location_id")      private int crmLocatioId;
        @SerializedName("additional_info")      private Map<String, String> additionalInfo;
        @SerializedName("virtual_tour_link")    private String virtualTourLink;
        @SerializedName("image_link")           private String imageLink;
        @SerializedName("is_online")            private  boolean isOnline;

        public int getId() {
            return id;
        }

        public String getCode(){return code;}

        public String getName() {
            return name;
        }

        public String getNameInJsonString() {
            return JsonMapUtil.toJsonString(names);
        }

        public int getRegionId() {
            return regionId;
        }

        public boolean isPublic() {
            return isPublic;
        }

        public boolean isFitness() {
            return isFitness;
        }

        public boolean isPilates() {
            return isPilates;
        }

        public boolean isYoga() {
            return isYoga;
        }

        public String getContactNo() {
            return contactNo;
        }

        public String getDistrictsInJsonString() {
            return JsonMapUtil.toJsonString(district);
        }

        /**
         * Returns the value stored under "en" in the district map, or null when that key is
         * absent. district itself must be non-null, or this call throws NullPointerException.
         */
        public String getDistrictCode() {
            return district.get("en");
        }

        public String getShortNamesInJsonString() {
            return JsonMapUtil.toJsonString(shortNames);
        }

        public String getAddressInJsonString() {
            return JsonMapUtil.toJsonString(addresses);
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public int getWechatLocationId() {
            return wechatLocationId;
        }

        public int getCrmLocatioId() {
            return crmLocatioId;
        }

        public String getAdditionalInfoInJsonString() {
            return JsonMapUtil.toJsonString(additionalInfo);
        }

        public String getVirtualTourLink() {
            return virtualTourLink;
        }

        public String getImageLink() {
            return imageLink;
        }

        /**
         * Returns the parsed is_online value until setOnline overwrites it.
         */
        public boolean isOnline() {
            return isOnline;
        }

        public boolean isFuze() { return isFuze; }

        public void setOnline(boolean isOnline) {
            this.isOnline = isOnline;
        }
    }

}
