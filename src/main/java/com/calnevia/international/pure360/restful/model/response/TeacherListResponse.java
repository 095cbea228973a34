/*
 * Parses a teacher list: Data wraps the teachers array, and each Teacher holds ids, location
 * links, text maps, description strings and a set of boolean flags. The three String-to-String
 * maps are never returned as maps. Each getter turns its map into a JSON string through
 * JsonMapUtil.toJsonString on every call. Missing booleans read false and missing ints read 0.
 */
package com.calnevia.international.pure360.restful.model.response;

import com.google.gson.annotations.SerializedName;
import com.calnevia.international.pure360.util.JsonMapUtil;

import java.util.List;
import java.util.Map;

public class TeacherListResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        @SerializedName("teachers")
        private List<Teacher> teacherList;

        public List<Teacher> getTeacherList() {
            return teacherList;
        }
    }

    /**
     * One element of the teachers array; it has getters only.
     */
    public class Teacher {

        @SerializedName("id")
        private int id;

        /**
         * IDs of linked locations from location_ids; the getter returns this list itself, and it
         * is null when the key is missing.
         */
        @SerializedName("location_ids")
        private List<Integer> locationIdList;

        @SerializedName("names")
        private Map<String, String> names;

        @SerializedName("short_names")
        private Map<String, String> shortNames;

        /**
         * A missing home_location_id reads as 0, which cannot be told apart from an explicit 0.
         */
        @SerializedName("home_location_id")
        private int homeLocationId;

        @SerializedName("is_new")
        private boolean isNew;

        /**
         * The text that goes with is_new, and likewise is_on_leave_desc for is_on_leave, is kept
         * as a separate string beside the boolean.
         */
        @SerializedName("is_new_desc")
        private String isNewDesc;

        @SerializedName("gender")
        private String gender;

        @SerializedName("image_link")
        private String imageLink;

        @SerializedName("descriptions")
        private Map<String, String> descriptions;

        @SerializedName("sector")
        private String sector;

        /**
         * Every boolean flag from here down defaults to false when its key is absent.
         */
        @SerializedName("is_pt")
        private boolean isPt;

        @SerializedName("is_py")
        private boolean isPy;

        @SerializedName("is_group_yoga")
        private boolean isGroupYoga;

        @SerializedName("is_group_fitness")
        private boolean isGroupFitness;

        @SerializedName("is_on_leave")
        private boolean isOnLeave;

        @SerializedName("is_on_leave_desc")
        private String isOnLeaveDesc;

        @SerializedName("is_nutritionist")
        private boolean isNutritionist;

        @SerializedName("is_fuze")
        private boolean isFuze;

        @SerializedName("is_pilates")
        private boolean isPilates;

        @SerializedName("is_public")
        private boolean isPublic;

        /**
         * Serialises the descriptions map through JsonMapUtil; the same pattern backs the name and
         * short-name getters.
         */
        public String getDescriptionInJsonString() {
            return JsonMapUtil.toJsonString(descriptions);
        }

        public String getGender() {
            return gender;
        }

        public int getHomeLocationId() {
            return homeLocationId;
        }

        public int getId() {
            return id;
        }

        public String getImageLink() {
            return imageLink;
        }

        public String getIsNewDesc() {
            return isNewDesc;
        }

        public String getIsOnLeaveDesc() {
            return isOnLeaveDesc;
        }

        public List<Integer> getLocationIdList() {
            return locationIdList;
        }

        public String getNameInJsonString() {
            return JsonMapUtil.toJsonString(names);
        }

        public String getSector() {
            return sector;
        }

        public String getShortNameInJsonString() {
            return JsonMapUtil.toJsonString(shortNames);
        }

        public boolean isFuze() {
            return isFuze;
        }

        public boolean isGroupFitness() {
            return isGroupFitness;
        }

        public boolean isGroupYoga() {
            return isGroupYoga;
        }

        /**
         * The getter name keeps the doubled is prefix; callers must use it as spelled.
         */
        public boolean isIsNutritionist() {
            return isNutritionist;
        }

        public boolean isNew() {
            return isNew;
        }

        public boolean isOnLeave() {
            return isOnLeave;
        }

        public boolean isPilates() {
            return isPilates;
        }

        public boolean isPt() {
            return isPt;
        }

        public boolean isPublic() {
            return isPublic;
        }

        public boolean isPy() {
            return isPy;
        }
    }
}
