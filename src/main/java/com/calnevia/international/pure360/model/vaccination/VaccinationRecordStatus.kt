/*
 * Enumerates vaccination record states, whose declaration order doubles as their integer code.
 */
package com.calnevia.international.pure360.model.vaccination

enum class VaccinationRecordStatus {

    NOT_SUBMITTED,

    APPROVED,

    PENDING,

    PENDING_AND_REASON,

    UNKNOWN;

    companion object {
        /**
         * Values outside 0–4 yield UNKNOWN; reordering constants changes every mapping.
         */
        fun fromInt(value: Int): VaccinationRecordStatus {
            return VaccinationRecordStatus.values().firstOrNull { it.ordinal == value } ?: UNKNOWN
        }
    }
}
