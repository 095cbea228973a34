/*
 * Request body for booking a class. It carries the class id, the language, the booking mode and a
 * booked_from value that is fixed at MOBILE.
 */
package com.calnevia.international.pure360.restful.model.request;

import com.google.gson.annotations.SerializedName;

public class BookingRequest extends BaseRequest {

    @SerializedName("book_type")
    private int bookType;

    @SerializedName("class_id")
    private int classId;

    @SerializedName("language_id")
    private int languageId;

    @SerializedName("booked_from")
    private String bookedFrom = "MOBILE";

    /**
     * Values for setBookType. An unset bookType serializes as 0, which matches none of these
     * constants.
     */
    public static final int BOOK_TYPE_BOOK = 1;
    public static final int BOOK_TYPE_WAITLIST = 2;
    @SuppressWarnings("unused")
    public static final int BOOK_TYPE_LAST_CHANCE = 3;

    public void setBookType(int bookType) {
        this.bookType = bookType;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }
}
