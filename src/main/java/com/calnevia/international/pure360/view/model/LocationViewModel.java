/*
 * Holds one studio for display: id, name, image, contact number and six independent boolean flags,
 * all read and written through plain accessors. The flags are separate booleans, so any mix of
 * them can be true at once, and each starts false until set.
 */
package com.calnevia.international.pure360.view.model;

/**
 * A studio as the studio lists show it.
 */
public class LocationViewModel {
    private int id;
    private String name;
    private String image;
    /**
     * Kept as text, so leading zeros or a plus sign survive exactly as given.
     */
    private String contactNo;
    private boolean online;
    private boolean fitness;
    private boolean yoga;
    private boolean fuze;
    private boolean pilates;
    private boolean hasNotice;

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public boolean isFitness() {
        return fitness;
    }

    public void setFitness(boolean fitness) {
        this.fitness = fitness;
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

    /**
     * The getter is named hasNotice() rather than isHasNotice(), so callers must use that name to
     * read the flag.
     */
    public boolean hasNotice() {
        return hasNotice;
    }

    public void setHasNotice(boolean hasNotice) {
        this.hasNotice = hasNotice;
    }
}
