/*
 * Builds the body for a power pack info call, filling language and region from stored app
 * preferences when the object is constructed. Both values are read once, so preference changes
 * made later are not seen by an existing instance.
 */
package com.calnevia.international.pure360.restful.model.request;

import com.google.gson.annotations.SerializedName;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.data.repository.RegionRepository;
import com.calnevia.international.pure360.util.AppUtils;

public class PowerPackInfoRequest {
    /**
     * Language ID for translation
     */
    @SerializedName(value = "language")
    private Integer languageId;

    /**
     * Region Code
     */
    @SerializedName(value = "region")
    private String regionCode;

    /**
     * Primitive, so it defaults to 0 and is always serialized unless setIsCorp changes it.
     */
    @SerializedName(value = "is_corp")
    private int isCorp;

    public PowerPackInfoRequest() {
        // No language chosen yet leaves languageId null, which Gson omits.
        if (AppPreferences.getInstance().isLanguageChosen()) {
            languageId = AppUtils.getLanguageId(AppPreferences.getInstance().getLanguageCode());
        } else {
            languageId = null;
        }
        // A stored region id of 0 means no region is set and leaves regionCode null. Any other id
        // is resolved through the region repository to its code.
        if (AppPreferences.getInstance().getRegionId() != 0) {
            regionCode = RegionRepository.getRegionById(AppPreferences.getInstance().getRegionId()).getCode();
        } else {
            regionCode = null;
        }
    }

    public void setIsCorp(int isCorp) {
        this.isCorp = isCorp;
    }

}
