/*
 * Maps a booking reply onto nested objects: data carries the booking id, a button status code, a
 * list of modal entries, a waiting number and a delay, each read through a plain getter. The
 * @SerializedName keys translate the snake_case JSON names to camelCase fields.
 */
package com.calnevia.international.pure360.restful.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookingResponse extends BaseResponse {

    public static class Data {
        @SerializedName("booking_id")
        private int bookingId;

        @SerializedName("button_status")
        private int buttonStatus;

        @SerializedName("modal_data")
        private List<ModalData> modalData;

        @SerializedName("waiting_number")
        private int waitingNumber;

        /**
         * It has no annotation, so it binds to a JSON key named delay; the explicit 0 equals the
         * int default anyway.
         */
        private int delay = 0;

        public int getBookingId() {
            return bookingId;
        }

        public int getButtonStatus() {
            return buttonStatus;
        }

        public List<ModalData> getModalData() {
            return modalData;
        }

        public int getWaitingNumber() {
            return waitingNumber;
        }

        public int getDelay() {
            return delay;
        }

    }

    private Data data;

    public Data getData() {
        return data;
    }
}
