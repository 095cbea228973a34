package com.calnevia.international.pure360.network

import com.calnevia.international.pure360.data.vaccination.api.UpdateVaccinationRecordRequest
import com.calnevia.international.pure360.data.vaccination.api.VaccinationRecordResponse
import com.calnevia.international.pure360.restful.model.response.BaseResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The backend's endpoints, as Retrofit calls them.
 */
interface Api {
    @POST("vaccination_record/update")
    fun updateVaccinationRecord(@Body request: UpdateVaccinationRecordRequest): Observable<BaseResponse>

    @POST("vaccination_record")
    fun getVaccinationRecord(
        @Header("Authorization") token: String,
        @Query("user_id") userId: Int
    ): Observable<VaccinationRecordResponse>
}
