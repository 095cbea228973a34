/*
 * Asks for URLs with only the fields inherited from the base request.
 */
package com.calnevia.international.pure360.restful.model.request;

public class UrlsRequest extends BaseRequest {
}
