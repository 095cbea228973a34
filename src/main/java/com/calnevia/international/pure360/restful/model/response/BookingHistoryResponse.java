/*
 * Wraps a booking-history reply: the top-level data object holds a list of ApiBookingHistory
 * entries, alongside the inherited error.
 */
package com.calnevia.international.pure360.restful.model.response;

import java.util.ArrayList;

public class BookingHistoryResponse extends BaseResponse {

    public static class Data {
        private ArrayList<ApiBookingHistory> bookings;

        public ArrayList<ApiBookingHistory> getBookings() {
            return bookings;
        }
    }

    private Data data;

    public Data getData() {
        return data;
    }
}
