/*
 * Models the purchased-services reply: Gson fills data with a list of ClientService records, and
 * each record maps snake_case JSON keys onto fields through @SerializedName. Callers read the
 * records only through getters, since the class has no setters. Some counts arrive under two
 * different keys and are kept separately: client_entitled_session, booked_sessions,
 * completed_sessions and real_remaining as floats, and entitled_session and remaining_session as
 * ints. Dates, the category id, the monthly restriction and the payment amount stay as raw
 * strings, so any parsing or formatting is left to the caller.
 */
package com.calnevia.international.pure360.restful.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GetMyPurchaseResponse extends BaseResponse {

    /**
     * Null when the reply carries no data object; getData passes that null on unchanged.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * The clientServices field has no annotation, so it is matched to a JSON key of the same name.
     * The list is null, not empty, when that key is absent.
     */
    public static class Data {
        private ArrayList<ClientService> clientServices;

        public ArrayList<ClientService> getClientServices() {
            return clientServices;
        }
    }

    /**
     * Serializable so a whole record can be handed on as one object. Every field is a primitive or
     * a String, so nothing else needs to be serializable.
     */
    public static class ClientService implements Serializable {
        /**
         * Known values of serviceType. Compare them with equals, because the string comes straight
         * from the payload and may hold other values.
         */
        public static final String SERVICE_TYPE_APPOINTMENT = "Appointment";
        public static final String SERVICE_TYPE_ARRIVAL = "Arrival";
        public static final String SERVICE_TYPE_DROP_IN = "DropIn";

        @SerializedName("client_service_id")
        private int clientServiceId;
        @SerializedName("service_category_id")
        private String service_category_id;
        @SerializedName("service_category_name")
        private String service_category_name;
        @SerializedName("service_id")
        private int service_id;
        @SerializedName("service_name")
        private String serviceName;
        @SerializedName("service_type")
        private String serviceType;
        @SerializedName("service_startDate")
        private String serviceStartDate;
        @SerializedName("service_endDate")
        private String serviceEndDate;
        /**
         * Float, unlike entitled_session below, so a fractional allowance such as 2.5 sessions
         * survives parsing. getTotalSession reads this key, not entitled_session.
         */
        @SerializedName("client_entitled_session")
        private float totalSession;
        @SerializedName("booked_sessions")
        private float bookedSessions;
        @SerializedName("completed_sessions")
        private float completedSessions;
        /**
         * Read by getRemaining. remaining_session is a separate int key with its own getter, and
         * neither value is derived from the other here.
         */
        @SerializedName("real_remaining")
        private float remaining;
        @SerializedName("payment_date")
        private String paymentDate;
        @SerializedName("entitled_session")
        private int entitled_session;
        @SerializedName("remaining_session")
        private int remaining_session;
        /**
         * is_active and is_paid are kept as the raw ints from the payload, not as booleans; an
         * absent key reads as 0.
         */
        @SerializedName("is_active")
        private int is_active;
        @SerializedName("is_paid")
        private int is_paid;
        @SerializedName("daily_restriction")
        private int daily_restriction;
        @SerializedName("monthly_restriction_type")
        private int monthly_restriction_type;
        @SerializedName("monthly_restriction")
        private String monthly_restriction;
        @SerializedName("unit_price")
        private float unit_price;
        @SerializedName("payment_amount")
        private String payment_amount;

        public float getBookedSessions() {
            return bookedSessions;
        }

        public int getClientServiceId() {
            return clientServiceId;
        }

        public float getCompletedSessions() {
            return completedSessions;
        }

        public int getDaily_restriction() {
            return daily_restriction;
        }

        public int getEntitled_session() {
            return entitled_session;
        }

        public int getIs_active() {
            return is_active;
        }

        public int getIs_paid() {
            return is_paid;
        }

        public String getMonthly_restriction() {
            return monthly_restriction;
        }

        public int getMonthly_restriction_type() {
            return monthly_restriction_type;
        }

        public String getPaymentDate() {
            return paymentDate;
        }

        public String getPayment_amount() {
            return payment_amount;
        }

        public float getRemaining() {
            return remaining;
        }

        public int getRemaining_session() {
            return remaining_session;
        }

        public String getServiceEndDate() {
            return serviceEndDate;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getServiceStartDate() {
            return serviceStartDate;
        }

        public String getServiceType() {
            return serviceType;
        }

        public String getService_category_id() {
            return service_category_id;
        }

        public String getService_category_name() {
            return service_category_name;
        }

        public int getService_id() {
            return service_id;
        }

        public float getTotalSession() {
            return totalSession;
        }

        public float getUnit_price() {
            return unit_price;
        }
    }
}
