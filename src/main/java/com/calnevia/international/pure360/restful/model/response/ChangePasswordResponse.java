/*
 * Carries no payload of its own; callers inspect only the inherited error.
 */
package com.calnevia.international.pure360.restful.model.response;

public class ChangePasswordResponse extends BaseResponse {
}
