package com.calnevia.international.pure360.util;

import android.content.Context;
import android.util.Log;

import com.calnevia.international.pure360.restful.model.response.ApiClass;
import com.calnevia.international.pure360.restful.model.response.ClientProfileResponse;
import com.calnevia.international.pure360.restful.model.response.GetMyPurchaseResponse;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Booking and page-view records for the analytics service, which is outside this app: they are
 * written to the log. Parameters are collected with putParam/setClassParams and sent together by
 * track.
 */
public class BookingAnalytics {
    private static final String TAG = "BookingAnalytics";
    private static final Map<String, String> params = new LinkedHashMap<>();

    public static void logEvent(String name, String value) {
        Log.i(TAG, name + "=" + value);
    }

    public static void putParam(String key, String value) {
        params.put(key, value);
    }

    public static void setUserProperty(String key, String value) {
        Log.i(TAG, "user " + key + "=" + value);
    }

    public static void recordPurchases(GetMyPurchaseResponse response) {
        Log.i(TAG, "purchases " + (response.getData() == null || response.getData().getClientServices() == null
                ? 0 : response.getData().getClientServices().size()));
    }

    public static void recordClientProfile(ClientProfileResponse response) {
        Log.i(TAG, "client profile");
    }

    /** Adds the class of a booking to the parameters. */
    public void setClassParams(ApiClass apiClass) {
        putParam("booking_class_id", String.valueOf(apiClass.getId()));
        putParam("booking_class_type_id", String.valueOf(apiClass.getClassTypeId()));
        putParam("booking_location_id", String.valueOf(apiClass.getLocationId()));
        putParam("booking_start", apiClass.getStartDate() + " " + apiClass.getStartTime());
    }

    /** Sends the collected parameters and starts a new collection. */
    public void track(Context context) {
        Log.i(TAG, "track " + params);
        params.clear();
    }
}
