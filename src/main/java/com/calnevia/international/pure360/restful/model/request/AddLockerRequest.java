/*
 * Request body that pairs a location with a locker. Neither field has @SerializedName, so Gson
 * uses the Java names location_id and locker as keys.
 */
package com.calnevia.international.pure360.restful.model.request;

public class AddLockerRequest extends BaseRequest {
    private int location_id;
    private String locker;

    public void setLocationId(int locationId) {
        this.location_id = locationId;
    }

    public void setLocker(String locker) {
        this.locker = locker;
    }
}
