/*
 * Body with a single id. It does not extend BaseRequest, so it carries no api_version or
 * region_id.
 */
package com.calnevia.international.pure360.restful.model.request;

@SuppressWarnings("unused")
public class ClassTypeIdRequest {

    private int id;

    public void setId(int id) {
        this.id = id;
    }
}
