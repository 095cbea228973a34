package com.calnevia.international.pure360.realm.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Keeps the last-modified value of each reference list exactly as the string passed to its setter.
 * Nothing here parses or compares them, and a list never set reads as null.
 */
public class LastModifyDbModel extends RealmObject {

    //Last 360 Version Date
    public String classTypeListLastModified;
    public String locationListLastModified;
    public String levelListLastModified;
    public String teacherListLastModified;
    public String pillarListLastModified;
    /**
     * Region these values were recorded for. It reads 0 until setRegionId is called, since int
     * fields start at 0.
     */
    public int regionId;

    @PrimaryKey
    public int id;

    /**
     * Instantiates LastModifyDbModel
     */
    public LastModifyDbModel() {
        // Every new instance gets id 1, and id is the primary key, so Realm holds at most one such
        // row. Saving another instance updates that row or fails, depending on the insert method
        // used.
        setId(1);
    }

    /**
     * Gets time a file is last modified of class type list
     *
     * @return date as string
     */
    public String getClassTypeListLastModified() {
        return classTypeListLastModified;
    }

    public int getId() {
        return id;
    }

    /**
     * Gets time a file is last modified of level list
     *
     * @return date as string
     */
    public String getLevelListLastModified() {
        return levelListLastModified;
    }

    /**
     * Gets time a file is last modified of location list
     *
     * @return date as string
     */
    public String getLocationListLastModified() {
        return locationListLastModified;
    }

    /**
     * Gets time a file is last modified of pillar list
     *
     * @return date as string
     */
    public String getPillarListLastModified() {
        return pillarListLastModified;
    }

    /**
     * Gets region identifier
     *
     * @return identifier
     */
    public int getRegionId() {
        return regionId;
    }

    /**
     * Gets time a file is last modified of teacher list
     *
     * @return date as string
     */
    public String getTeacherListLastModified() {
        return teacherListLastModified;
    }

    /**
     * Sets class type list last modified time
     *
     * @param classTypeListLastModified date as string
     */
    public void setClassTypeListLastModified(String classTypeListLastModified) {
        this.classTypeListLastModified = classTypeListLastModified;
    }

    /**
     * Realm rejects a change to the primary key of an object already stored, so call this only
     * before the first save.
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Sets level list last modified time
     *
     * @param levelListLastModified date as string
     */
    public void setLevelListLastModified(String levelListLastModified) {
        this.levelListLastModified = levelListLastModified;
    }

    /**
     * Sets location last modified time
     *
     * @param locationListLastModified date as string
     */
    public void setLocationListLastModified(String locationListLastModified) {
        this.locationListLastModified = locationListLastModified;
    }

    /**
     * Sets pillar last modified time
     *
     * @param pillarListLastModified date as string
     */
    public void setPillarListLastModified(String pillarListLastModified) {
        this.pillarListLastModified = pillarListLastModified;
    }

    /**
     * Sets region identifier
     *
     * @param regionId identifier
     */
    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    /**
     * Sets teacher last modified time
     *
     * @param teacherListLastModified date as string
     */
    public void setTeacherListLastModified(String teacherListLastModified) {
        this.teacherListLastModified = teacherListLastModified;
    }
}
