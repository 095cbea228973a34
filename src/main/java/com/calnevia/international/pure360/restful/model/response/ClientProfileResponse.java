/*
 * Unwraps a profile reply whose data object holds a single ApiUserModel under the user key.
 */
package com.calnevia.international.pure360.restful.model.response;

import com.google.gson.annotations.SerializedName;

public class ClientProfileResponse extends BaseResponse {

    public static class Data {

        public ApiUserModel getUser() {
            return user;
        }

        @SerializedName("user")
        private ApiUserModel user;
    }

    private Data data;

    public Data getData() {
        return data;
    }
}
