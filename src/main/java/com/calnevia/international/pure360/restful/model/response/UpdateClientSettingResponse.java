/*
 * Data is an empty class, so any content in the data object is dropped when parsed.
 */
package com.calnevia.international.pure360.restful.model.response;

public class UpdateClientSettingResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {

    }
}
