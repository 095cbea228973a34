/*
 * Holds one region as a Realm object with an id, a code, a short name, fitness and yoga flags, and
 * a names string that is stored raw and localized only when read.
 */
package com.calnevia.international.pure360.realm.model;

import com.calnevia.international.pure360.util.JsonMapUtil;

import io.realm.RealmObject;

public class RegionDbModel extends RealmObject {
    private int id;
    private String names;
    private String shortName;
    private String code;
    private boolean isFitness;
    private boolean isYoga;

    public RegionDbModel() {
    }

    public String getCode() {
        return code;
    }

    public int getId() {
        return id;
    }

    /**
     * Only names goes through JsonMapUtil.getLocalizedString; shortName and code are returned
     * exactly as they were stored.
     */
    public String getName() {
        return JsonMapUtil.getLocalizedString(names);
    }

    public String getShortName() {
        return shortName;
    }

    public boolean isFitness() {
        return isFitness;
    }

    public boolean isYoga() {
        return isYoga;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFitness(boolean fitness) {
        isFitness = fitness;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Stores the raw string, so the value set here can differ from what getName returns after
     * localization.
     */
    public void setNames(String names) {
        this.names = names;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setYoga(boolean yoga) {
        isYoga = yoga;
    }
}
