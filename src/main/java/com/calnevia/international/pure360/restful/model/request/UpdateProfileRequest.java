/*
 * Updates the profile picture, held as a string, alongside the base request fields.
 */
package com.calnevia.international.pure360.restful.model.request;

public class UpdateProfileRequest extends BaseRequest {

    private String picture;

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
