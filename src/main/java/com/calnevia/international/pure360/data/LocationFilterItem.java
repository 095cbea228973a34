/*
 * Holds one selectable row for the selection dialogs: what it shows (name, short name), what it
 * stands for (id, code, type, value), its state (selected, favourite) and its sector flags. Every
 * field is a plain value with a getter and setter and no checks. All fields are Serializable
 * types, so a row or a list of rows can be passed as a Serializable object.
 */
package com.calnevia.international.pure360.data;

import java.io.Serializable;

/**
 * One row of the selection dialogs (studios, districts, genders, filter options). id is null for
 * an "all" row; code is the studio, district or gender code.
 */
public class LocationFilterItem implements Serializable {
    /**
     * Boxed so it can be null, which means unboxing getId() into an int for an "all" row throws
     * NullPointerException.
     */
    private Integer id;
    private String name;
    private String shortName;
    private String code;
    private String type;
    private String value;
    /**
     * Starts false, and the setter only records the choice, so keeping just one row selected is up
     * to the caller.
     */
    private boolean selected;
    private boolean favourite;
    private boolean yoga;
    private boolean fuze;
    private boolean pilates;
    private boolean online;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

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

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }
}
