/*
 * Filters for the booking history query. The constructor picks the language from stored
 * preferences after BaseRequest has set the region. Callers then set the date range, type,
 * ordering and arrival flag before Gson serializes the object. Fields that are still null are left
 * out of the JSON under default settings.
 */
package com.calnevia.international.pure360.restful.model.request;

import com.google.gson.annotations.SerializedName;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.util.AppUtils;

public class BookingHistoryRequest extends BaseRequest {
    @SerializedName("language_id")
    private Integer languageId;

    /**
     * Sent under the key arrival. Being an Integer, it is omitted until setIncludeArrival is
     * called.
     */
    @SerializedName("arrival")
    private Integer includeArrival;

    @SerializedName("order_by")
    private String orderBy;

    /**
     * startDate and endDate are passed through as plain strings, in whatever format the caller
     * supplies.
     */
    @SerializedName("start_date")
    private String startDate;

    @SerializedName("end_date")
    private String endDate;

    @SerializedName("type")
    private String type;

    /**
     * Values for setType. These constants are static, so Gson does not serialize them.
     */
    public static final String ALL = "all";
    public static final String PENALTY = "penalty";
    public static final String UPCOMING = "upcoming";

    @SuppressWarnings("unused")
    public static final String ORDER_DESC = "desc";
    /**
     * Values for setOrderBy. orderBy stays null, and is left out, unless one of these is set.
     */
    public static final String ORDER_ASC = "asc";

    @SuppressWarnings("unused")
    public BookingHistoryRequest() {
        // Same rule as BannersRequest: an empty stored language gives a null languageId, and any
        // other value is mapped through AppUtils.getLanguageId.
        if (AppPreferences.getInstance().getLanguage().equals("")) {
            languageId = null;
        } else {
            languageId = AppUtils.getLanguageId(AppPreferences.getInstance().getLanguage());
        }
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setType(String type) {
        this.type = type;
    }


    public void setIncludeArrival(Integer includeArrival) {
        this.includeArrival = includeArrival;
    }


    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }


    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
