/*
 * Reads a single boolean from data.result; isResult returns false both when the value is false and
 * when the key is missing.
 */
package com.calnevia.international.pure360.restful.model.response;

import com.google.gson.annotations.SerializedName;

public class VoucherHideResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {

        @SerializedName("result")
        private boolean result;

        public boolean isResult() {
            return result;
        }
    }
}
