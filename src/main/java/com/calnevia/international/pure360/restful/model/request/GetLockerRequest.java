/*
 * Locker lookup body. locker is sent under its field name and is null until set.
 */
package com.calnevia.international.pure360.restful.model.request;

public class GetLockerRequest extends BaseRequest {
    private String locker;

    public void setLocker(String locker) {
        this.locker = locker;
    }
}
