/*
 * Request body holding a region, an availability window, a status and a language code, all as
 * strings that stay null when not set. Unlike the other request bodies, none of these fields
 * carries a SerializedName, so their JSON keys follow Gson's field naming.
 */
package com.calnevia.international.pure360.restful.model.request;

public class GetRewardListRequest extends BaseRequest {
    private String region;
    private String availableFrom;
    private String availableTo;
    private String status;
    private String languageCode;

    public void setRegion(String region) {
        this.region = region;
    }

    public void setAvailableFrom(String availableFrom) {
        this.availableFrom = availableFrom;
    }

    public void setAvailableTo(String availableTo) {
        this.availableTo = availableTo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }
}
