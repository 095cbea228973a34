/*
 * Declares no fields or behaviour of its own; all parsed content comes from BaseResponse.
 */
package com.calnevia.international.pure360.restful.model.response;

public class RemoveFavouriteResponse extends BaseResponse {

    public RemoveFavouriteResponse() {
    }
}
