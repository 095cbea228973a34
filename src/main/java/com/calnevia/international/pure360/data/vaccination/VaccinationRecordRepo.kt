/*
 * Abstracts saving and fetching a vaccination record as suspending calls; add takes three nullable
 * dose dates plus region and language ids.
 */
package com.calnevia.international.pure360.data.vaccination

import com.calnevia.international.pure360.model.vaccination.VaccinationRecord
import java.time.ZonedDateTime

interface VaccinationRecordRepo {

    suspend fun add(
        firstDate: ZonedDateTime?,
        secondDate: ZonedDateTime?,
        boosterDate: ZonedDateTime?,
        regionId: Int,
        languageId: Int,
    )

    suspend fun get(): VaccinationRecord
}
