/*
 * Wraps a server ErrorResponse in a throwable exception for callers.
 */
package com.calnevia.international.pure360.data

import com.calnevia.international.pure360.restful.model.response.ErrorResponse

class ErrorResponseException(
    errror: ErrorResponse
) : Exception() {
    val errorResponse = errror
}
