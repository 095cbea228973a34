/*
 * Holds a user's profile as Gson reads it: identity and contact details, membership state with its
 * code and expiry, suspension and penalty windows, preferences such as the 12-hour clock and
 * auto-waitlist, and a numeric vaccination status. bindChat is the only field with a setter, so
 * everything else stays as loaded. isVaccinated derives a yes or no from the numeric status
 * through VaccinationRecordStatus, and string constants for membership states sit at the end.
 */
package com.calnevia.international.pure360.restful.model.response;

import com.google.gson.annotations.SerializedName;
import com.calnevia.international.pure360.model.vaccination.VaccinationRecordStatus;

public class ApiUserModel {

    @SerializedName("id")
    private int id;

    /**
     * Holds whatever the token key sends; this class never builds, checks or refreshes it.
     */
    @SerializedName("token")
    private String token;

    @SerializedName("address")
    private String address;

    @SerializedName("username")
    private String username;

    @SerializedName("email")
    private String email;

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("gender")
    private String gender;

    @SerializedName("birthday")
    private String birthday;

    @SerializedName("contact_no")
    private String contactNo;

    @SerializedName("country")
    private String country;

    @SerializedName("picture")
    private String picture;

    @SerializedName("notification_token")
    private String notificationToken;

    /**
     * The Java names differ from the JSON keys: status is read from state and statusCode from
     * state_code. Renaming the Java fields is harmless, but the annotation strings must stay equal
     * to the server keys.
     */
    @SerializedName("state")
    private String status;

    @SerializedName("state_code")
    private String statusCode;

    @SerializedName("expiry_date")
    private String expiryDate;

    /**
     * Read from preferred_location; the numeric homeClubId comes separately from home_club_id, and
     * nothing keeps the two in step.
     */
    @SerializedName("preferred_location")
    private String homeClub;

    /**
     * Nested object under suspension; it stays null when the key is absent, so callers reading its
     * dates need a null check, and the same holds for penalty.
     */
    @SerializedName("suspension")
    private Suspension suspension;

    @SerializedName("penalty")
    private Penalty penalty;

    @SerializedName("clock_view_12hr")
    private boolean clockView12hr;

    /**
     * Count read from late_cancel_absent_count; a missing key leaves it at 0.
     */
    @SerializedName("late_cancel_absent_count")
    private int lateCancelAbsent;

    @SerializedName("bind_chat")
    private boolean bindChat;

    /**
     * isYoga and isFitness come from separate keys, so both, either or neither may be true.
     */
    @SerializedName("is_yoga")
    private boolean isYoga;

    @SerializedName("is_fitness")
    private boolean isFitness;

    @SerializedName("auto_waitlist")
    private boolean autoWaitlist;

    @SerializedName("mbo_uid")
    private String mbo_uid;

    @SerializedName("mbo_rssid")
    private String mbo_rssid;

    /**
     * Read from email_reminder despite the field name; isConfirmEmail returns this flag.
     */
    @SerializedName("email_reminder")
    private boolean confirmEmail;

    @SerializedName("home_club_id")
    private int homeClubId;

    /**
     * Three separate phone fields sit alongside contactNo from contact_no; no method chooses
     * between them.
     */
    @SerializedName("home_phone")
    private String home_phone;

    @SerializedName("mobile_phone")
    private String mobilePhone;

    @SerializedName("work_phone")
    private String work_phone;

    @SerializedName("work_extension")
    private String work_extension;

    @SerializedName("corporate")
    private String corporate;

    @SerializedName("district")
    private String district;

    @SerializedName("postal_code")
    private String postal_code;

    @SerializedName("news_subscription")
    private boolean news_subscription;

    @SerializedName("aia_membership")
    private String aiaMemberShip;

    /**
     * Raw numeric code; vaccinationRecordStatus() maps it to VaccinationRecordStatus, and
     * isVaccinated() is true only when that mapping gives APPROVED.
     */
    @SerializedName("vaccination_status")
    private int vaccinationStatus;

    public int getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getAddress() {
        return address;
    }

    public String getUsername() {
        return username;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getCountry() {
        return country;
    }

    public String getPicture() {
        return picture;
    }

    public boolean isClockView12hr() {
        return clockView12hr;
    }

    public int getLateCancelAbsent() {
        return lateCancelAbsent;
    }

    public boolean isBindChat() {
        return bindChat;
    }

    public boolean isYoga() {
        return isYoga;
    }

    public boolean isFitness() {
        return isFitness;
    }

    public boolean isAutoWaitlist() {
        return autoWaitlist;
    }

    public String getMbo_uid() {
        return mbo_uid;
    }

    public String getMbo_rssid() {
        return mbo_rssid;
    }

    public boolean isConfirmEmail() {
        return confirmEmail;
    }

    public String getNotificationToken() {
        return notificationToken;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getHomeClub() {
        return homeClub;
    }

    public int getHomeClubId() {
        return homeClubId;
    }

    public Suspension getSuspension() {
        return suspension;
    }

    public Penalty getPenalty() {
        return penalty;
    }

    public String getHome_phone() {
        return home_phone;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getWork_phone() {
        return work_phone;
    }

    public String getWork_extension() {
        return work_extension;
    }

    public String getCorporate() {
        return corporate;
    }

    public String getDistrict() {
        return district;
    }

    public String getPostal_code() {
        return postal_code;
    }

    public boolean getNews_Subscription() {
        return news_subscription;
    }

    public String getAiaMemberShip() {
        return aiaMemberShip;
    }

    public int getVaccinationStatus() {
        return vaccinationStatus;
    }

    /**
     * Calls vaccinationRecordStatus() each time, so any code that fromInt does not map to APPROVED
     * reads as not vaccinated.
     */
    public boolean isVaccinated() {
        return vaccinationRecordStatus() == VaccinationRecordStatus.APPROVED;
    }

    public void setBindChat(boolean bindChat) {
        this.bindChat = bindChat;
    }

    /**
     * Converts vaccinationStatus through the Kotlin companion function fromInt on every call; what
     * an unmapped code becomes is decided there.
     */
    public VaccinationRecordStatus vaccinationRecordStatus() {
        return VaccinationRecordStatus.Companion.fromInt(vaccinationStatus);
    }

    /**
     * Suspension and Penalty each hold a start and end date as raw strings; no parsing or range
     * check happens here.
     */
    public class Suspension {
        @SerializedName("suspend_start_date")
        private String suspendStartDate;

        @SerializedName("suspend_end_date")
        private String suspendEndDate;

        public String getSuspendStartDate() {
            return suspendStartDate;
        }

        public String getSuspendEndDate() {
            return suspendEndDate;
        }
    }

    public class Penalty {
        @SerializedName("penalty_start_date")
        private String penaltyStartDate;

        @SerializedName("penalty_end_date")
        private String penaltyEndDate;

        public String getPenaltyStartDate() {
            return penaltyStartDate;
        }

        public String getPenaltyEndDate() {
            return penaltyEndDate;
        }
    }

    /**
     * Plain string constants; nothing in this class compares status with them.
     */
    public static final String STATUS_ACTIVE = "active";
    public static final String STATUS_PENALTY = "penalty";
    public static final String STATUS_SUSPENDED = "suspended";
    public static final String STATUS_EXPIRED = "expired";
    public static final String STATUS_TERMINATED = "terminated";
    public static final String STATUS_NA = "na";
    public static final String STATUS_NON_MEMBER = "non_member";
}
