/*
 * Holds a single count under data, read by field name, which is 0 when the key is absent.
 */
package com.calnevia.international.pure360.restful.model.response;

public class ReferralDailySubmitCountResponse extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        private int count;

        public int getCount() {
            return count;
        }
    }
}
