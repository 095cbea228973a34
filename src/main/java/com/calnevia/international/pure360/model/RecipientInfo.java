/*
 * Holds one gift recipient's first name, last name, email and contact text together with the extra
 * packages chosen for them. Callers fill it through setters and read it back through getters; it
 * adds no checks or defaults, so any field reads null until it is set.
 */
package com.calnevia.international.pure360.model;

import com.calnevia.international.pure360.restful.model.response.PowerPackInfoResponse;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One recipient of a Power Pack gift, with the extra packages chosen for them.
 */
public class RecipientInfo implements Serializable {
    private String firstName;
    private String lastName;
    private String email;
    private String contact;
    /**
     * Held by reference: the setter keeps the caller's list itself and the getter returns that
     * same list, so changes made through either side show up here; null until set.
     */
    private ArrayList<PowerPackInfoResponse.ExtraPackage> extraPackages;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getContact() {
        return contact;
    }

    public ArrayList<PowerPackInfoResponse.ExtraPackage> getExtraPackages() {
        return extraPackages;
    }

    public void setExtraPackages(ArrayList<PowerPackInfoResponse.ExtraPackage> extraPackages) {
        this.extraPackages = extraPackages;
    }
}
