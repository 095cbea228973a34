package com.calnevia.international.pure360.network;

import com.calnevia.international.pure360.restful.model.response.ErrorResponse;

/**
 * The answer to one ApiClient2 call, delivered on the main thread: the response, or the error
 * that the backend sent or that the call met on its way.
 */
public interface ApiCallback<T> {
    void onSuccess(T response);

    void onError(ErrorResponse error);
}
