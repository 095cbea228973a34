package com.calnevia.international.pure360.restful.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "error" object of a response: the code the screens check (407 wrong password, 409 time
 * conflict, 416 late cancel ...), the message to show, and the server's modal dialog data.
 */
public class ErrorModel {
    private int code;
    private String message;
    @SerializedName("modal_data")
    private List<ModalData> modalData;

    public ErrorModel() {
    }

    public ErrorModel(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ModalData> getModalData() {
        return modalData;
    }
}
