package com.calnevia.international.pure360.listener.event;

/**
 * The teacher filter of one teacher tab: its teacher type, gender, studio and explore filter;
 * initialLoad makes the list reload even when nothing else changed.
 */
public class FilterChangedEvent {
    private String teacherType;
    private boolean initialLoad;
    private String gender;
    private Integer locationId;
    private String filterType;

    public String getTeacherType() {
        return teacherType;
    }

    public void setTeacherType(String teacherType) {
        this.teacherType = teacherType;
    }

    public boolean isInitialLoad() {
        return initialLoad;
    }

    public void setInitialLoad(boolean initialLoad) {
        this.initialLoad = initialLoad;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public Integer getLocationId() {
        return locationId;
    }

    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }

    public String getFilterType() {
        return filterType;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }
}
