package com.calnevia.international.pure360.realm.model;

import com.calnevia.international.pure360.util.JsonMapUtil;

import io.realm.RealmObject;

/**
 * id is not a primary key, so Realm does not stop two moods sharing one. color is returned as
 * stored.
 */
public class MoodDbModel extends RealmObject {
    private int id;
    private String name;
    private String color;

    /**
     * Instantiates MoodDbModel
     */
    public MoodDbModel() {
    }

    /**
     * Gets color of a mood
     *
     * @return string
     */
    public String getColor() {
        return color;
    }

    /**
     * Gets unique identifier of a mood
     *
     * @return identifier
     */
    public int getId() {
        return id;
    }

    /**
     * Gets name of a mood
     *
     * @return string
     */
    public String getName() {
        // Returns JsonMapUtil's localized result, not the raw text passed to setName.
        return JsonMapUtil.getLocalizedString(name);
    }

    /**
     * Sets color of a mood
     *
     * @param color string
     */
    public void setColor(String color) {
        this.color = color;
    }

    /**
     * Sets unique identifier of mood
     *
     * @param id identifier
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Sets name of a mood
     *
     * @param name string
     */
    public void setName(String name) {
        this.name = name;
    }
}
