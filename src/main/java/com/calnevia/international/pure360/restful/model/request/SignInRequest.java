/*
 * Builds a sign-in body holding the credentials, push notification id and type, a WeChat open id
 * and the language. The constructor reads stored preferences once to set the language. Everything
 * else is supplied through setters before the request is sent.
 */
package com.calnevia.international.pure360.restful.model.request;

import com.google.gson.annotations.SerializedName;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.util.AppUtils;

public class SignInRequest extends BaseRequest {
    /**
     * User name
     */
    @SerializedName(value = "username")
    private String username;

    /**
     * Password
     */
    @SerializedName(value = "password")
    private String password;

    /**
     * Push notification id
     */
    @SerializedName(value = "notification_id")
    private String notificationId;

    /**
     * Push notification type
     */
    @SerializedName(value = "notification_type")
    private String notificationType;

    /**
     * No setter exists for this field, so the constructor is the only place it gets a value.
     */
    @SerializedName(value = "language_id")
    private Integer languageId;

    /**
     * WeChat open id
     */
    @SerializedName(value = "wechat_open_id")
    private String weChatOpenId;

    /**
     * The language id is taken from preferences only when a language has been chosen. Otherwise it
     * stays null, so language_id is left out of the request.
     */
    public SignInRequest() {
        if (AppPreferences.getInstance().isLanguageChosen()) {
            languageId = AppUtils.getLanguageId(AppPreferences.getInstance().getLanguageCode());
        } else {
            languageId = null;
        }
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setWeChatOpenId(String weChatOpenId) {
        this.weChatOpenId = weChatOpenId;
    }
}
