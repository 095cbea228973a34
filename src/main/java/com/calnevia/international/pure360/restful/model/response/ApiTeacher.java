/*
 * Gson fills the id, name and image URL (read from image_url) of one teacher, and the setters also
 * let code build one by hand. A missing id reads as 0 and missing strings as null.
 */
package com.calnevia.international.pure360.restful.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * A teacher of a class, as the class-teachers call returns it.
 */
public class ApiTeacher {
    private int id;
    private String name;
    @SerializedName("image_url")
    private String imageUrl;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
