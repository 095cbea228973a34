/*
 * Holds one class schedule entry as Gson reads it, together with booking fields: booking id,
 * waitlist number, button status and an online link. Dates and times arrive as separate strings,
 * combined start and end strings are kept as well, and helpers parse the separate ones into a Date
 * or epoch milliseconds when asked. Nested types carry the class type with its pillar, the
 * teacher, a mood and a special marker; AipClassObject reuses the mood and special types. Most
 * fields also have setters, so instances can be built or changed by hand, not only by Gson.
 */
package com.calnevia.international.pure360.restful.model.response;

import com.google.gson.annotations.SerializedName;
import com.calnevia.international.pure360.util.DateUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ApiClass {
    /**
     * Public int codes 1 to 4; this class itself never compares freeClassType or any other field
     * with them.
     */
    public static final int FREE_ALL = 1;
    public static final int FREE_FITNESS_ONLY = 2;
    public static final int FREE_YOGA_ONLY = 3;
    public static final int FREE_MEMBER = 4;

    /**
     * Plain int, unlike the Integer in ApiBookingHistory, so an absent waiting_number reads as 0.
     */
    @SerializedName("waiting_number")
    private int waitingNumber;

    @SerializedName("zoom_link")
    private String zoomLink;

    @SerializedName("booking_id")
    private int bookingId;

    @SerializedName("button_status")
    private int buttonStatus;

    @SerializedName("url")
    private String url;

    @SerializedName("view_url")
    private String viewUrl;

    @SerializedName("id")
    private int id;

    @SerializedName("start_date")
    private String startDate;

    @SerializedName("start_time")
    private String startTime;

    @SerializedName("start_time_display")
    private String startTimeDisplay;

    @SerializedName("end_date")
    private String endDate;

    @SerializedName("end_time")
    private String endTime;

    @SerializedName("class_type_id")
    private int classTypeId;

    @SerializedName("class_type")
    private ScheduleClassType classType;

    @SerializedName("teacher_id")
    private int teacherId;

    @SerializedName("teacher")
    private ScheduleTeacher teacher;

    @SerializedName("pillar_id")
    private int pillarId;

    @SerializedName("location_id")
    private int locationId;

    @SerializedName("level_id")
    private int levelId;

    @SerializedName("duration")
    private long duration;

    /**
     * Kept alongside duration; the two come from separate keys, duration and duration_min, and
     * nothing here converts one into the other.
     */
    @SerializedName("duration_min")
    private int duration_min;

    /**
     * Both late-cancel values stay raw strings; no method here interprets them.
     */
    @SerializedName("allow_late_cancel")
    private String allow_late_cancel;

    @SerializedName("late_cancel")
    private String late_cancel;

    @SerializedName("free_class_type")
    private int freeClassType;

    /**
     * An int here, while AipClassObject.Location keeps is_online as a Boolean; callers must read
     * each as its own type.
     */
    @SerializedName("is_online")
    private int isOnline;

    @SerializedName("sector")
    private String sector;

    @SerializedName("mood")
    private ScheduleMood mood;

    @SerializedName("special")
    private ScheduleSpecial special;

    /**
     * Combined date-time strings from end_datetime and start_datetime, handed out unparsed by
     * getEndDateEndTime and getStartDateStartTime; they are filled independently of the separate
     * date and time fields, so setStartDate does not touch start_datetime.
     */
    @SerializedName("end_datetime")
    private String end_datetime;

    @SerializedName("start_datetime")
    private String start_datetime;

    @SerializedName("is_cycling")
    private boolean is_cycling;

    @SerializedName("is_ai")
    private boolean is_ai;

    /**
     * isFilmed, isFree and isSpecial are booleans, while is_vaccinated further down is an int
     * flag.
     */
    @SerializedName("is_filmed")
    private boolean isFilmed;

    @SerializedName("is_free")
    private boolean isFree;

    @SerializedName("is_special")
    private boolean isSpecial;

    @SerializedName("special_flag")
    private String specialFlag;

    @SerializedName("is_vaccinated")
    private int isVaccinatedClass;

    public int getFreeClassType() {
        return freeClassType;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public String getUrl() {
        return url;
    }

    public String getViewUrl() {
        return viewUrl;
    }

    public int getId() {
        return id;
    }

    public String getStartDate() {
        return startDate;
    }

    /**
     * Parses startDate alone with yyyy-MM-dd, giving midnight in the default time zone. The
     * formatter is created on each call, so no instance is shared across threads. A ParseException
     * is printed and 0 is returned.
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

    public String getStartTime() {
        return startTime;
    }

    public String getStartTimeDisplay() {
        return startTimeDisplay;
    }

    /**
     * Returns the server's combined start string untouched, not a join of startDate and startTime.
     */
    public String getStartDateStartTime() {
        return start_datetime;
    }

    public String getEndDateEndTime() {
        return end_datetime;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public ScheduleClassType getClassType() {
        return classType;
    }

    public int getClassTypeId() {
        return classTypeId;
    }

    public ScheduleTeacher getTeacher() {
        return teacher;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public int getPillarId() {
        return pillarId;
    }

    public int getLocationId() {
        return locationId;
    }

    public int getLevelId() {
        return levelId;
    }

    public long getDuration() {
        return duration;
    }

    public int getDuration_min() {
        return duration_min;
    }

    public int getWaitingNumber() {
        return waitingNumber;
    }

    /**
     * Reads the same field as getClassType; both getters return the one classType reference.
     */
    public ScheduleClassType getScheduleClassType() {
        return classType;
    }

    public ScheduleMood getScheduleMood() {
        return mood;
    }

    public ScheduleSpecial getScheduleSpecial() {
        return special;
    }

    public String getSector() {
        return sector;
    }

    /**
     * Joins startDate and startTime with a space and passes the text to DateUtils.parseDateTime;
     * nothing is cached, so setStartDate and setStartTime change what the next call returns.
     */
    public Date getStartDateTime() {
        return DateUtils.parseDateTime(startDate + " " + startTime);
    }

    /**
     * Unlike getStartDateInMilliSeconds, this needs a full time with seconds: a start time of
     * 10:30:00 parses, but 10:30 stops at the missing seconds, throws ParseException and yields 0.
     * A null startTime joins as the text null and also ends in 0.
     */
    public long getStartDateTimeInMilliSeconds() {
        try {
            final SimpleDateFormat simpleDateFormat =
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return simpleDateFormat.parse(getStartDate() + " " + getStartTime()).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Builds the end moment from endDate and endTime the same way getStartDateTime builds the
     * start.
     */
    public Date getEndDateTime() {
        return DateUtils.parseDateTime(endDate + " " + endTime);
    }

    public int getButtonStatus() {
        return buttonStatus;
    }

    public int getBookingId() {
        return bookingId;
    }

    public boolean is_ai() {
        return is_ai;
    }

    public boolean is_cycling() {
        return is_cycling;
    }

    /**
     * These setters let callers update booking and schedule fields after loading; none validates
     * its argument or keeps related fields in step.
     */
    public void setBookingId(int bookingId) {
        this.bookingId = bookingId;
    }

    public void setWaitingNumber(int waitingNumber) {
        this.waitingNumber = waitingNumber;
    }

    public void setButtonStatus(int buttonStatus) {
        this.buttonStatus = buttonStatus;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setClassTypeId(int classTypeId) {
        this.classTypeId = classTypeId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public void setPillarId(int pillarId) {
        this.pillarId = pillarId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public void setSector(String sector) {
        this.sector = sector;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAllow_late_cancel() {
        return allow_late_cancel;
    }

    public String getLate_cancel() {
        return late_cancel;
    }

    public boolean isFilmed() {
        return isFilmed;
    }

    public boolean isFree() {
        return isFree;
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

    public String getSpecialFlag() {
        return specialFlag;
    }

    public void setSpecialFlag(String flag) {
        specialFlag = flag;
    }

    public int getIsVaccinatedClass() {
        return isVaccinatedClass;
    }

    /**
     * Only the value 1 counts as vaccinated; getIsVaccinatedClass exposes the raw int for any
     * other codes.
     */
    public boolean isVaccinatedClass() {
        return isVaccinatedClass == 1;
    }

    public void setIsVaccinatedClass(int isVaccinated) {
        isVaccinatedClass = isVaccinated;
    }

    public String getZoomLink() {
        return zoomLink;
    }

    public void setZoomLink(String zoomLink) {
        this.zoomLink = zoomLink;
    }

    /**
     * Describes the class type, including its Pillar and the pilates and fuze flags; level stays a
     * raw string and is read through getlevel, in lower case, not getLevel.
     */
    public class ScheduleClassType implements Serializable {
        @SerializedName("id")
        private int id;

        @SerializedName("name")
        private String name;

        @SerializedName("pillar")
        private Pillar pillar;

        @SerializedName("is_pilates")
        private boolean isPilates;

        @SerializedName("is_fuze")
        private boolean isFuze;

        @SerializedName("description")
        private String description;

        @SerializedName("level")
        private String level;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Pillar getPillar() {
            return pillar;
        }

        public boolean isPilates() { return isPilates; }

        public boolean isFuze() {
            return isFuze;
        }

        public String getDescription() {
            return description;
        }

        public String getlevel() {
            return level;
        }
    }

    /**
     * Pillar name, color and code, reached in this file only through ScheduleClassType.getPillar.
     */
    public class Pillar implements Serializable {
        @SerializedName("name")
        private String name;

        @SerializedName("color")
        private String color;

        @SerializedName("code")
        private String code;

        public String getCode() {
            return code;
        }

        public String getColor() {
            return color;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Teacher with a short name and a full_name from separate keys, and an image link read from
     * image_link, unlike AipClassObject.Teacher, which reads image.
     */
    public class ScheduleTeacher implements Serializable {
        @SerializedName("id")
        private int id;

        @SerializedName("name")
        private String name;

        @SerializedName("type")
        private String type;

        @SerializedName("image_link")
        private String imageLink;

        @SerializedName("full_name")
        private String full_name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getFull_name() { return full_name; }

        public String getType() {
            return type;
        }

        public String getImageLink() {
            return imageLink;
        }
    }

    /**
     * ScheduleMood and ScheduleSpecial have the same id, name and color shape but stay separate
     * types, so each can change without the other; AipClassObject uses both as well.
     */
    public class ScheduleMood implements Serializable {
        @SerializedName("id")
        private int id;

        @SerializedName("name")
        private String name;

        @SerializedName("color")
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

    public class ScheduleSpecial implements Serializable {
        @SerializedName("id")
        private int id;

        @SerializedName("name")
        private String name;

        @SerializedName("color")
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
}
