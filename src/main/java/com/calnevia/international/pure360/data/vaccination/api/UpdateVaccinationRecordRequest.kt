/*
 * Holds the request body for updating a vaccination record; each property is serialized under the
 * snake_case key in its SerializedName, with dates sent as strings.
 */
package com.calnevia.international.pure360.data.vaccination.api

import com.google.gson.annotations.SerializedName

data class UpdateVaccinationRecordRequest(
    @SerializedName("first_jab_date")
    val firstJabDateStr: String,
    @SerializedName("second_jab_date")
    val secondJabDateStr: String,
    @SerializedName("booster_jab_date")
    val boosterJabDateStr: String,
    @SerializedName("region_id")
    val regionId: Int,
    @SerializedName("language_id")
    val languageId: Int,
)
