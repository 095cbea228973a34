/*
 * Holds an api_version number and a data array whose elements are parsed as VoucherResponse, each
 * itself a BaseResponse.
 */
package com.calnevia.international.pure360.restful.model.response;

import java.util.ArrayList;

public class VoucherListResponse extends BaseResponse {
    private int api_version;
    private ArrayList<VoucherResponse> data;

    public int getApi_version() {
        return api_version;
    }

    public ArrayList<VoucherResponse> getData() {
        return data;
    }
}
