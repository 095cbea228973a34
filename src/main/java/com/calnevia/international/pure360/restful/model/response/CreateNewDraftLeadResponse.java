/*
 * Maps a draft-lead creation reply: data returns the created form id, a message, a boolean status
 * and a nested response status. That nested object adds an error code, its own message and a list
 * of error entries, and it is marked Serializable.
 */
package com.calnevia.international.pure360.restful.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CreateNewDraftLeadResponse extends BaseResponse {

    public class Data {
        @SerializedName("formId")
        private String formId;

        @SerializedName("message")
        private String message;

        @SerializedName("responseStatus")
        private ResponseStatus responseStatus;

        /**
         * This is a primitive flag, so a missing status key reads as false.
         */
        @SerializedName("status")
        private boolean status;

        public String getFormId() {
            return formId;
        }

        public String getMessage() {
            return message;
        }

        public ResponseStatus getResponseStatus() {
            return responseStatus;
        }

        public boolean getStatus() {
            return status;
        }

    }

    public class ResponseStatus implements Serializable {

        public String getErrorCode() {
            return errorCode;
        }

        public List<Errors> getErrors() {
            return errors;
        }

        public String getMessage() {
            return message;
        }

        @SerializedName("errorCode")
        private String errorCode;
        @SerializedName("errors")
        private List<Errors> errors;

        @SerializedName("message")
        private String message;
    }

    public class Errors {
    }

    public Data getData() {
        return data;
    }


    private Data data;


}
