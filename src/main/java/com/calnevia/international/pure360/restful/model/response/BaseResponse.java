/*
 * Shared base whose error field all subclass response models inherit through getError.
 */
package com.calnevia.international.pure360.restful.model.response;

public class BaseResponse {

    private ErrorModel error;

    public ErrorModel getError() {
        return error;
    }
}
