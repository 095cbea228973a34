/*
 * Holds one vaccination submission mapped from snake_case JSON keys through Gson's SerializedName,
 * keeping each jab's raw date string, integer status code and reject reason, plus overall status
 * codes. Computed properties turn the stored values into usable types on every access rather than
 * caching them.
 */
package com.calnevia.international.pure360.model.vaccination

import android.net.Uri
import com.google.gson.annotations.SerializedName
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

data class VaccinationRecord(
        val image: Uri,
        @SerializedName("first_jab_date")
        val firstJabDateStr: String,
        @SerializedName("first_jab_status")
        val firstJabStatus: Int,
        @SerializedName("first_jab_reject_reason")
        val firstJabRejectReason: String,
        @SerializedName("second_jab_date")
        val secondJabDateStr: String,
        @SerializedName("second_jab_status")
        val secondJabStatus: Int,
        @SerializedName("second_jab_reject_reason")
        val secondJabRejectReason: String,
        @SerializedName("booster_jab_date")
        val boosterJabDateStr: String,
        @SerializedName("booster_jab_status")
        val boosterJabStatus: Int,
        @SerializedName("booster_jab_reject_reason")
        val boosterJabRejectReason: String,
        @SerializedName("profile_vaccination_status")
        val profileVaccinationStatus: Int,
        @SerializedName("vaccination_status")
        val vaccinationStatus: Int,
        @SerializedName("reject_reason")
        val rejectedReason: String) {

    companion object{
        private val TAG = VaccinationRecord::class.java.simpleName
        /**
         * Expects ISO-style dates such as "2021-06-15"; MM is month, not minutes.
         */
        private val DateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    }

    /**
     * Parses on each read, so an empty or malformed string throws DateTimeParseException here;
     * "2021-06-15" becomes midnight of that day in the device's current zone.
     */
    val firstJabDate: ZonedDateTime
        get() = LocalDate.parse(firstJabDateStr, DateFormatter).atStartOfDay(ZoneId.systemDefault())

    val secondJabDate: ZonedDateTime
        get() = LocalDate.parse(secondJabDateStr, DateFormatter).atStartOfDay(ZoneId.systemDefault())

    val boosterJabDate: ZonedDateTime
        get() = LocalDate.parse(boosterJabDateStr, DateFormatter).atStartOfDay(ZoneId.systemDefault())

    /**
     * Matches on enum position from profileVaccinationStatus, not vaccinationStatus: 1 gives
     * APPROVED, while 7 or -1 falls back to UNKNOWN.
     */
    val status: VaccinationRecordStatus
        get() = VaccinationRecordStatus.values().firstOrNull { it.ordinal == profileVaccinationStatus } ?: VaccinationRecordStatus.UNKNOWN
}
