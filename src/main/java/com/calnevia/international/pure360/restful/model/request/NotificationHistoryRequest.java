/*
 * Notification history request. Its lastUpdateTime string is sent under the Java field name and is
 * null until set.
 */
package com.calnevia.international.pure360.restful.model.request;

public class NotificationHistoryRequest extends BaseRequest {
    private String lastUpdateTime;

    @SuppressWarnings("unused")
    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }
}
