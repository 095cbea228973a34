/*
 * Holds a mood's id, name and colour string as plain fields. Unlike ClassFilter and
 * LocationFilterItem it is not Serializable, so it cannot be passed as a Serializable object.
 */
package com.calnevia.international.pure360.data;

/**
 * One mood offered by the schedule's mood filter.
 */
public class MoodItem {
    private int id;
    private String name;
    private String color;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
