/*
 * Holds one level as a Realm object: an id, yoga and fitness flags, and name and description
 * strings that are kept in their raw stored form and turned into display text only when read,
 * through JsonMapUtil.getLocalizedString.
 */
package com.calnevia.international.pure360.realm.model;

import com.calnevia.international.pure360.util.JsonMapUtil;

import io.realm.RealmObject;

public class LevelDbModel extends RealmObject {
    public int id;
    public String names;
    public String descriptions;
    public boolean isYoga;
    public boolean isFitness;

    public LevelDbModel() {
    }

    public String getDescription() {
        return JsonMapUtil.getLocalizedString(descriptions);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return JsonMapUtil.getLocalizedString(names);
    }

    public boolean isFitness() {
        return isFitness;
    }

    public boolean isYoga() {
        return isYoga;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    public void setFitness(boolean fitness) {
        isFitness = fitness;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Stores the string exactly as given, while getName returns the result of
     * JsonMapUtil.getLocalizedString on it, so what getName returns can differ from what was set
     * here.
     */
    public void setNames(String names) {
        this.names = names;
    }

    public void setYoga(boolean yoga) {
        isYoga = yoga;
    }
}
