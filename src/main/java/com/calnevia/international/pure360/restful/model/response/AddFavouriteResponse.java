/*
 * Declares no members, so it carries only what BaseResponse defines.
 */
package com.calnevia.international.pure360.restful.model.response;

public class AddFavouriteResponse extends BaseResponse {
}
