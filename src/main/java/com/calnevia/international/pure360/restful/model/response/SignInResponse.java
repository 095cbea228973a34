/*
 * Parses a sign-in reply whose data object carries a single user, read as an ApiUserModel; getUser
 * returns null if user is missing.
 */
package com.calnevia.international.pure360.restful.model.response;

import com.google.gson.annotations.SerializedName;

public class SignInResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        @SerializedName("user")
        private ApiUserModel user;

        public ApiUserModel getUser() {
            return user;
        }
    }
}
