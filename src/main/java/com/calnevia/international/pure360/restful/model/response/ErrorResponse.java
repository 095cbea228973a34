/*
 * Error holder outside the BaseResponse hierarchy that pairs an ErrorModel with an HTTP status
 * code set after construction.
 */
package com.calnevia.international.pure360.restful.model.response;

public class ErrorResponse {

    public ErrorModel getError() {
        return error;
    }

    /**
     * Returns the code as text, so 404 becomes "404" and an unset code gives "0".
     */
    public String getHttpStatusCode() {
        return Integer.toString(httpStatusCode);
    }

    public void setError(ErrorModel error) {
        this.error = error;
    }
    public void setHttpStatusCode(int statusCode) {
        this.httpStatusCode = statusCode;
    }
    private ErrorModel error;
    private int httpStatusCode;
}
