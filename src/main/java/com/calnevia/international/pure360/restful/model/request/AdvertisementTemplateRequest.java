/*
 * Request body naming one advertisement template by id, alongside the api_version and region_id
 * from BaseRequest. An unset id is sent as 0.
 */
package com.calnevia.international.pure360.restful.model.request;

import com.google.gson.annotations.SerializedName;

public class AdvertisementTemplateRequest extends BaseRequest {

    @SerializedName("advertisement_template_id")
    private int advertisementTemplateId;

    public void setAdvertisementTemplateId(int advertisementTemplateId) {
        this.advertisementTemplateId = advertisementTemplateId;
    }
}
