/*
 * Class list request with no fields of its own, so it sends only BaseRequest's api_version and
 * region_id.
 */
package com.calnevia.international.pure360.restful.model.request;

@SuppressWarnings("unused")
public class ClassListRequest extends BaseRequest {

    public ClassListRequest() {
    }
}
