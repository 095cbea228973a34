/*
 * Pillar list request that sends only the inherited api_version and region_id.
 */
package com.calnevia.international.pure360.restful.model.request;

@SuppressWarnings("unused")
public class PillarListRequest extends BaseRequest {
    public PillarListRequest() {
    }
}
