/*
 * Adds the fetched VaccinationRecord as data to BaseResponse, which VaccinationRecordApi.get
 * returns to its caller.
 */
package com.calnevia.international.pure360.data.vaccination.api

import com.calnevia.international.pure360.model.vaccination.VaccinationRecord
import com.calnevia.international.pure360.restful.model.response.BaseResponse

class VaccinationRecordResponse(
    val data: VaccinationRecord
): BaseResponse()
