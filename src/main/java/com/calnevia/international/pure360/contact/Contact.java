/*
 * Holds one address-book entry: a display name, first and last name kept apart, and every phone
 * number and e-mail address as plain strings; being Serializable, it can be put whole into an
 * Intent or Bundle.
 */
package com.calnevia.international.pure360.contact;

import java.io.Serializable;
import java.util.List;

/**
 * A phone-book contact with all of its numbers and e-mail addresses.
 */
public class Contact implements Serializable {
    private String name;
    private String firstName;
    private String lastName;
    private List<String> phones;
    private List<String> emails;

    public String getName() {
        return name;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public List<String> getPhones() {
        return phones;
    }

    public List<String> getEmails() {
        return emails;
    }
}
