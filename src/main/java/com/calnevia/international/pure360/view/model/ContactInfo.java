/*
 * Holds one contact as plain fields: id, display name, initial, first and last names, phone
 * numbers, emails and a selection flag. Nothing is derived here, so name, firstLetter and the
 * split names agree only if the caller sets them to agree.
 */
package com.calnevia.international.pure360.view.model;

import java.util.ArrayList;

/**
 * A phone-book contact offered for a referral. id is the contacts provider's contact id.
 */
public class ContactInfo {
    private String id;
    private String name;
    private String firstLetter;
    private String firstName;
    private String lastName;
    /**
     * Both lists are kept and returned as the same objects the setters were given, so edits made
     * through a getter change this contact. They stay null until set.
     */
    private ArrayList<String> phoneNumbers;
    private ArrayList<String> emails;
    /**
     * Starts false; a caller toggles it as the user picks contacts, and it is the only state that
     * changes after loading.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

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

    public ArrayList<String> getPhoneNumbers() {
        return phoneNumbers;
    }

    public void setPhoneNumbers(ArrayList<String> phoneNumbers) {
        this.phoneNumbers = phoneNumbers;
    }

    public ArrayList<String> getEmails() {
        return emails;
    }

    public void setEmails(ArrayList<String> emails) {
        this.emails = emails;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
