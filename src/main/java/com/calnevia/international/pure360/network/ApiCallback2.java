package com.calnevia.international.pure360.network;

import com.calnevia.international.pure360.restful.model.response.BaseResponse;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An RxJava observer of one API call: a response whose "error" object carries a code other than
 * 200 (the backend's status object of a success), or a failed call, reaches onFailure; any other
 * response reaches onSuccess. The tag names the call in logs.
 */
public abstract class ApiCallback2<T> implements Observer<T> {
    private final String tag;

    public ApiCallback2(String tag) {
        this.tag = tag;
    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(ErrorResponse errorResponse);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        if (t instanceof BaseResponse && ((BaseResponse) t).getError() != null
                && ((BaseResponse) t).getError().getCode() != 200) {
            ErrorResponse errorResponse = new ErrorResponse();
            errorResponse.setError(((BaseResponse) t).getError());
            onFailure(errorResponse);
        } else {
            onSuccess(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        onFailure(ApiClient.toErrorResponse(tag, e));
    }

    @Override
    public void onComplete() {
    }
}
