/*
 * Location list request with no fields of its own beyond api_version and region_id.
 */
package com.calnevia.international.pure360.restful.model.request;

@SuppressWarnings("unused")
public class LocationListRequest extends BaseRequest {
    public LocationListRequest() {
    }
}
