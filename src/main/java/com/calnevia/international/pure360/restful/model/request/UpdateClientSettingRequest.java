/*
 * Builds a client settings update: notification id and type, auto waitlist, 12-hour clock view,
 * email confirmation and language. The setting flags are plain strings passed through unchanged,
 * and any setter left uncalled keeps its field null. The language is filled in by the constructor
 * from stored preferences, and no setter overrides it.
 */
package com.calnevia.international.pure360.restful.model.request;

import com.google.gson.annotations.SerializedName;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.util.AppUtils;

public class UpdateClientSettingRequest extends BaseRequest {
    /**
     * Notification ID
     */
    @SerializedName(value = "notification_id")
    private String notificationId;

    /**
     * Notification type
     */
    @SerializedName(value = "notification_type")
    private String notificationType;

    /**
     * Auto waitlist
     */
    @SerializedName(value = "auto_waitlist")
    private String autoWaitlist;

    /**
     * Clock view 12hr
     */
    @SerializedName(value = "clock_view_12hr")
    private String clockView12hr;

    /**
     * Confirm email
     */
    @SerializedName(value = "confirm_email")
    private String confirmEmail;

    /**
     * Language ID
     */
    @SerializedName(value = "language_id")
    private Integer languageId;

    public UpdateClientSettingRequest() {
        // No language chosen yet leaves languageId null, which Gson omits.
        if (AppPreferences.getInstance().isLanguageChosen()) {
            // The stored language code is converted to a numeric id by AppUtils and kept for the
            // life of this object. A language change after construction therefore needs a new
            // instance.
            languageId = AppUtils.getLanguageId(AppPreferences.getInstance().getLanguageCode());
        } else {
            languageId = null;
        }
    }

    public void setAutoWaitlist(String autoWaitlist) {
        this.autoWaitlist = autoWaitlist;
    }

    public void setClockView12hr(String clockView12hr) {
        this.clockView12hr = clockView12hr;
    }

    public void setConfirmEmail(String confirmEmail) {
        this.confirmEmail = confirmEmail;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }
}
