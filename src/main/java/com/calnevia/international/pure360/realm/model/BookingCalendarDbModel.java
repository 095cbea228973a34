/*
 * Stores a link between a booking id and a calendar entry id, together with the calendar date and
 * time, as a Realm object. Getters and setters route through the realmGet$/realmSet$ methods, so a
 * managed instance reads and writes the database through Realm's proxy.
 */
package com.calnevia.international.pure360.realm.model;

import io.realm.RealmObject;
import io.realm.com_calnevia_international_pure360_realm_model_BookingCalendarDbModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class BookingCalendarDbModel extends RealmObject implements com_calnevia_international_pure360_realm_model_BookingCalendarDbModelRealmProxyInterface {
    /**
     * The fields are public, but on a managed instance only the accessors reach the stored values.
     * A direct field read returns the Java field, not the database value.
     */
    public int id;
    /**
     * A long rather than an int, unlike id and bookingId, so calendar ids beyond the int range
     * fit.
     */
    public long calendarId;
    public int bookingId;
    public Date calendarDateTime;

    public BookingCalendarDbModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public long getCalendarId() {
        return realmGet$calendarId();
    }

    public void setCalendarId(long calendarId) {
        realmSet$calendarId(calendarId);
    }

    public int getBookingId() {
        return realmGet$bookingId();
    }

    public void setBookingId(int bookingId) {
        realmSet$bookingId(bookingId);
    }

    /**
     * On an unmanaged instance the Date reference passed in is stored as given. The stored value
     * is read back through realmGet$calendarDateTime.
     */
    public void setCalendarDateTime(Date calendarDateTime) {
        realmSet$calendarDateTime(calendarDateTime);
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int value) {
        this.id = value;
    }

    @Override
    public long realmGet$calendarId() {
        return calendarId;
    }

    @Override
    public void realmSet$calendarId(long value) {
        this.calendarId = value;
    }

    @Override
    public int realmGet$bookingId() {
        return bookingId;
    }

    @Override
    public void realmSet$bookingId(int value) {
        this.bookingId = value;
    }

    @Override
    public Date realmGet$calendarDateTime() {
        return calendarDateTime;
    }

    @Override
    public void realmSet$calendarDateTime(Date value) {
        this.calendarDateTime = value;
    }
}
