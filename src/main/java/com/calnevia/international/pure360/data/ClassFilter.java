/*
 * Carries the schedule's chosen filters as plain fields with getters and setters and no checks, so
 * the whole object can be passed as a Serializable object. Until they are set, the flags are
 * false, the id fields are 0, and the location list and filter type are null.
 */
package com.calnevia.international.pure360.data;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The schedule's filter state, handed between the schedule screen and its filter dialogs.
 */
public class ClassFilter implements Serializable {
    private boolean yoga;
    private boolean fuze;
    private boolean pilates;
    /**
     * The getter hands out this same list and the setter keeps the caller's list rather than a
     * copy, so a change made through either reference shows up in the filter.
     */
    private ArrayList<Integer> locationIds;
    private int teacherId;
    private int classTypeId;
    private int levelId;
    private int pillarId;
    private String filterType;
    /**
     * Public and without accessors, so callers read and write it directly instead of through a
     * getter or setter.
     */
    public boolean vaccinated;

    public boolean isYoga() {
        return yoga;
    }

    public void setYoga(boolean yoga) {
        this.yoga = yoga;
    }

    public boolean isFuze() {
        return fuze;
    }

    public void setFuze(boolean fuze) {
        this.fuze = fuze;
    }

    public boolean isPilates() {
        return pilates;
    }

    public void setPilates(boolean pilates) {
        this.pilates = pilates;
    }

    public ArrayList<Integer> getLocationIds() {
        return locationIds;
    }

    public void setLocationIds(ArrayList<Integer> locationIds) {
        this.locationIds = locationIds;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public int getClassTypeId() {
        return classTypeId;
    }

    public void setClassTypeId(int classTypeId) {
        this.classTypeId = classTypeId;
    }

    public int getLevelId() {
        return levelId;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public int getPillarId() {
        return pillarId;
    }

    public void setPillarId(int pillarId) {
        this.pillarId = pillarId;
    }

    public String getFilterType() {
        return filterType;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }
}
