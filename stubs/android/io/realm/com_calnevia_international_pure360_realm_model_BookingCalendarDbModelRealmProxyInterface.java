// Stand-in for the proxy interface that Realm's annotation processor generates for
// BookingCalendarDbModel: it declares the model's realmGet$/realmSet$ accessors.
package io.realm;

import java.util.Date;

public interface com_calnevia_international_pure360_realm_model_BookingCalendarDbModelRealmProxyInterface {
    int realmGet$id();
    void realmSet$id(int value);
    long realmGet$calendarId();
    void realmSet$calendarId(long value);
    int realmGet$bookingId();
    void realmSet$bookingId(int value);
    Date realmGet$calendarDateTime();
    void realmSet$calendarDateTime(Date value);
}
