/*
 * Collects schedule search filters on top of the base request: class type, locations, teacher,
 * level, pillar, start date and day count, mood, sector and category. The int-taking setters for
 * class type, teacher, level and pillar turn 0 into null. A caller can therefore pass 0 to mean no
 * filter, and that key is then left out. days is a primitive and is always sent.
 */
package com.calnevia.international.pure360.restful.model.request;

import com.google.gson.annotations.SerializedName;

public class ScheduleRequest extends BaseRequest {

    /**
     * Accepted values for setFilterType. The field itself takes any string.
     */
    public static final String FILTER_TYPE_FITNESS = "Fitness";

    public static final String FILTER_TYPE_SGT = "SGT";

    public static final String FILTER_TYPE_CYCLING = "Cycling";

    /**
     * ClassType ID
     */
    @SerializedName(value = "class_type_id")
    private Integer classTypeId;

    /**
     * Location ID
     */
    @SerializedName(value = "location_ids")
    private String locationIds;

    /**
     * Teacher ID
     */
    @SerializedName(value = "teacher_id")
    private Integer teacherId;

    /**
     * Filter type
     */
    @SerializedName(value = "filter_type")
    private String filterType;

    /**
     * Level ID
     */
    @SerializedName(value = "level_id")
    private Integer levelId;

    /**
     * Pillar ID
     */
    @SerializedName(value = "pillar_id")
    private Integer pillarId;

    /**
     * Start date
     */
    @SerializedName(value = "start_date")
    private String startDate;

    /**
     * Days
     */
    @SerializedName(value = "days")
    private int days;

    /**
     * Language ID for translation
     */
    @SerializedName(value = "language_id")
    private Integer languageId;

    @SerializedName(value = "sector")
    private String sector;

    /**
     * Mood ID
     */
    @SerializedName(value = "mood_ids")
    private Integer moodId;

    /**
     * isVaccinated and classCategory are public, so they can be assigned directly. classCategory
     * also has a setter; isVaccinated has none and stays 0 unless it is assigned.
     */
    @SerializedName(value = "is_vaccinated")
    public int isVaccinated;

    @SerializedName(value = "class_category")
    public String classCategory;

    public void setClassCategory(String classCategory) {
        this.classCategory = classCategory;
    }

    /**
     * Unlike the id setters below, this one applies no zero check, so mood id 0 is stored as 0 and
     * sent.
     */
    public void setMoodId(int moodId) {
        this.moodId = moodId;
    }

    public void setSector(String sector) {
        this.sector = sector;
    }

    public void setLanguageId(Integer languageId) {
        this.languageId = languageId;
    }

    /**
     * For example, setClassTypeId(0) stores null and omits class_type_id, while setClassTypeId(5)
     * sends 5.
     */
    public void setClassTypeId(int classTypeId) {
        this.classTypeId = classTypeId == 0 ? null : classTypeId;
    }

    public void setLocationIds(String locationIds) {
        this.locationIds = locationIds;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId == 0 ? null : teacherId;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId == 0 ? null : levelId;
    }

    public void setPillarId(int pillarId) {
        this.pillarId = pillarId == 0 ? null : pillarId;
    }
}
