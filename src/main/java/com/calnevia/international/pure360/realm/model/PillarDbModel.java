package com.calnevia.international.pure360.realm.model;

import com.calnevia.international.pure360.util.JsonMapUtil;

import io.realm.RealmObject;

/**
 * Pillar stored in Realm. id is not a primary key, so Realm does not prevent two pillars with the
 * same id. names and descriptions keep the raw setter text and are localized through JsonMapUtil
 * on each read. code, sector and color are returned exactly as stored.
 */
public class PillarDbModel extends RealmObject {
    private int id;
    private String names;
    private String descriptions;
    private String sector;
    private String code;
    private String color;

    /**
     * Instantiates PillarDbModel
     */
    public PillarDbModel() {
    }

    /**
     * Gets code of a pillar
     *
     * @return string
     */
    public String getCode() {
        return code;
    }

    /**
     * Gets color of a pillar
     *
     * @return string
     */
    public String getColor() {
        return color;
    }

    /**
     * Gets description of a pillar
     *
     * @return string
     */
    public String getDescription() {
        // The setter is plural and the getter singular: setDescriptions takes raw text, and this
        // returns its localized form.
        return JsonMapUtil.getLocalizedString(descriptions);
    }

    /**
     * Gets unique identifier of a pillar
     *
     * @return identifier
     */
    public int getId() {
        return id;
    }

    /**
     * Gets a name of a pillar
     *
     * @return string
     */
    public String getName() {
        return JsonMapUtil.getLocalizedString(names);
    }

    /**
     * Gets sector of a pillar
     *
     * @return string
     */
    public String getSector() {
        return sector;
    }

    /**
     * Sets code of a pillar
     *
     * @param code string
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Sets color of a pillar
     *
     * @param color string
     */
    public void setColor(String color) {
        this.color = color;
    }

    /**
     * Sets description of a pillar
     *
     * @param descriptions string
     */
    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    /**
     * Sets unique identifier of a pillar
     *
     * @param id identifier
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Sets name of a pillar
     *
     * @param names string
     */
    public void setNames(String names) {
        this.names = names;
    }

    /**
     * Sets sector of a pillar
     *
     * @param sector string
     */
    public void setSector(String sector) {
        this.sector = sector;
    }
}
