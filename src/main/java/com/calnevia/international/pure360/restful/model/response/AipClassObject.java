/*
 * Holds one scheduled class as Gson reads it from JSON: date and time strings, a class type,
 * teacher, location, mood, special marker, online meeting details and several boolean flags. Date
 * helpers turn the stored strings into epoch milliseconds or a Date only when called, so nothing
 * is parsed during deserialization. The nested ClassType, Teacher, Location and Zoom classes, plus
 * ApiClass's mood and special types, carry the sub-objects. A few setters let callers overwrite
 * the vaccination, filmed, special and special-flag values after loading.
 */
package com.calnevia.international.pure360.restful.model.response;

import com.google.gson.annotations.SerializedName;
import com.calnevia.international.pure360.util.DateUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AipClassObject implements Serializable {

    /**
     * The annotations fix the JSON keys, so a Java field can be renamed freely but an annotation
     * string must keep matching the server's key.
     */
    @SerializedName("class_type")
    private ClassType classType;
    @SerializedName("duration")
    private long duration;

    @SerializedName("end_date")
    private String endDate;
    @SerializedName("end_time")
    private String endTime;
    @SerializedName("id")
    private int id;
    /**
     * Stored as an int rather than a boolean; isVaccinatedClass() treats only 1 as true, so 0, 2
     * or -1 all read as false.
     */
    @SerializedName("is_vaccinated")
    private int isVaccinatedClass;
    @SerializedName("location")
    private Location location;
    /**
     * Reuses ApiClass's nested mood and special types, so a change to those classes changes how
     * this object's mood and special are parsed.
     */
    @SerializedName("mood")
    private ApiClass.ScheduleMood mood;
    @SerializedName("special")
    private ApiClass.ScheduleSpecial special;
    @SerializedName("special_flag")
    private String specialFlag;
    @SerializedName("start_date")
    private String startDate;
    @SerializedName("start_time")
    private String startTime;
    @SerializedName("start_time_display")
    private String startTimeDisplay;
    @SerializedName("end_time_display")
    private String endTimeDisplay;
    @SerializedName("teacher")
    private Teacher teacher;
    @SerializedName("is_filmed")
    private boolean isFilmed;
    @SerializedName("is_free")
    private boolean isFree;
    @SerializedName("is_special")
    private boolean isSpecial;
    @SerializedName("is_pilates")
    private boolean isPilates;
    @SerializedName("is_fuze")
    private boolean isFuze;
    @SerializedName("zoom")
    private Zoom zoom;

    public boolean isFuze() {
        return isFuze;
    }

    public boolean isPilates() {
        return isPilates;
    }

    public boolean isFree() {
        return isFree;
    }

    public ClassType getClassType() {
        return classType;
    }

    public long getDuration() {
        return duration;
    }

    public String getEndDate() {
        return endDate;
    }

    /**
     * Parses only endDate with the pattern yyyy-MM-dd, giving midnight in the default time zone;
     * endTime is ignored. SimpleDateFormat.parse reads a leading match, so extra text after the
     * date does not fail it. A new formatter is made on each call, so none is shared between
     * threads. On ParseException it prints the stack trace and returns 0, which a caller cannot
     * tell apart from the epoch itself.
     */
    public long getEndDateInMilliSeconds() {
        try {
            final SimpleDateFormat simpleDateFormat =
                    new SimpleDateFormat("yyyy-MM-dd");
            return simpleDateFormat.parse(getEndDate()).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Joins endDate, a space and endTime and leaves the parsing to DateUtils.parseDateTime; a null
     * part becomes the text null in the joined string.
     */
    public Date getEndDateTime() {
        return DateUtils.parseDateTime(endDate + " " + endTime);
    }

    public String getEndTime() {
        return endTime;
    }

    public String getEndTimeDisplay() {
        return endTimeDisplay;
    }

    public int getId() {
        return id;
    }

    public int getIsVaccinatedClass() {
        return isVaccinatedClass;
    }

    public boolean isVaccinatedClass() {
        return isVaccinatedClass == 1;
    }

    public void setIsVaccinatedClass(int isVaccinated) {
        isVaccinatedClass = isVaccinated;
    }

    public Location getLocation() {
        return location;
    }

    public ApiClass.ScheduleMood getMood() {
        return mood;
    }

    public ApiClass.ScheduleSpecial getSpecial() {
        return special;
    }

    public String getSpecialFlag() {
        return specialFlag;
    }

    public String getStartDate() {
        return startDate;
    }

    /**
     * Same approach as getEndDateInMilliSeconds but for startDate: date only, midnight local time,
     * 0 on a parse failure.
     */
    public long getStartDateInMilliSeconds() {
        try {
            final SimpleDateFormat simpleDateFormat =
                    new SimpleDateFormat("yyyy-MM-dd");
            return simpleDateFormat.parse(getStartDate()).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Combines startDate and startTime the same way getEndDateTime combines the end fields.
     */
    public Date getStartDateTime() {
        return DateUtils.parseDateTime(startDate + " " + startTime);
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStartTimeDisplay() {
        return startTimeDisplay;
    }

    public Teacher getTeacher() {
        return teacher;
    }

    public boolean isFilmed() {
        return isFilmed;
    }

    public boolean isSpecial() {
        return isSpecial;
    }

    public void setFilmed(boolean filmed) {
        isFilmed = filmed;
    }

    public void setSpecial(boolean special) {
        isSpecial = special;
    }

    public void setSpecialFlag(String flag) {
        specialFlag = flag;
    }

    public Zoom getZoom() {
        return zoom;
    }

    /**
     * The unannotated id, name and color take their JSON keys from Gson's field naming, by default
     * the same names.
     */
    public class ClassType implements Serializable {
        private int id;
        private String name;
        private String color;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getColor() {
            return color;
        }
    }

    public class Teacher implements Serializable {
        private int id;
        private String name;
        private String type;
        private String image;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getImage() {
            return image;
        }
    }

    public class Location implements Serializable {
        private int id;
        private String name;
        /**
         * Boxed Boolean, so getOnline() returns null when is_online is absent or null; unboxing
         * that result directly would then throw a NullPointerException.
         */
        @SerializedName("is_online")
        private Boolean isOnline;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Boolean getOnline() {
            return isOnline;
        }
    }

    public class Zoom implements Serializable {
        @SerializedName("id")
        private int id;
        @SerializedName("join_url")
        private String join_url;

        public int getId() {
            return id;
        }

        public String getJoin_url() {
            return join_url;
        }
    }
}
