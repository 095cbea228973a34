/*
 * Response type with no fields of its own; callers read only the inherited error.
 */
package com.calnevia.international.pure360.restful.model.response;

public class BindWeChatResponse extends BaseResponse {
}
