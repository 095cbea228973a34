/*
 * Implements the vaccination record repository against the REST API by turning Rx callbacks into
 * suspending calls. add formats the three optional dose dates as yyyy-MM-dd strings, builds an
 * UpdateVaccinationRecordRequest and waits for the update, while get sends the stored token and
 * user id and returns the record from the response. Both switch to the private IO scope's context
 * and subscribe on the Rx io scheduler. Callbacks arrive on the main thread, where onSuccess
 * resumes the coroutine with a result and onFailure resumes it with an ErrorResponseException.
 * getResizedBitmap shares no state with them.
 */
package com.calnevia.international.pure360.data.vaccination.api

import android.app.Application
import android.graphics.Bitmap
import com.calnevia.international.pure360.data.ErrorResponseException
import com.calnevia.international.pure360.data.vaccination.VaccinationRecordRepo
import com.calnevia.international.pure360.data.AppPreferences
import com.calnevia.international.pure360.network.ApiCallback2
import com.calnevia.international.pure360.network.ApiClient
import com.calnevia.international.pure360.model.vaccination.VaccinationRecord
import com.calnevia.international.pure360.util.AppUtils
import com.calnevia.international.pure360.restful.model.response.BaseResponse
import com.calnevia.international.pure360.restful.model.response.ErrorResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VaccinationRecordApi(
    private val application: Application,
) : VaccinationRecordRepo {

    override suspend  fun add(
        firstDate: ZonedDateTime?,
        secondDate: ZonedDateTime?,
        boosterDate: ZonedDateTime?,
        regionId: Int,
        languageId: Int
    ) {
        withContext(coroutineScope.coroutineContext) {
            // A null date becomes an empty string. Otherwise the date is formatted from the
            // value's own zone fields with no conversion, so 2021-03-05T23:30+01:00 gives
            // "2021-03-05".
            val firstDateStr =
                if (firstDate != null) DateFormatter.format(firstDate)
                else ""
            val secondDateStr =
                if (secondDate != null) DateFormatter.format(secondDate)
                else ""
            val boosterDateStr =
                if (boosterDate != null) DateFormatter.format(boosterDate)
                else ""
            val request = UpdateVaccinationRecordRequest(
                firstJabDateStr = firstDateStr,
                secondJabDateStr = secondDateStr,
                boosterJabDateStr = boosterDateStr,
                regionId = regionId,
                languageId = languageId
            )
            // Suspends until the Rx callback resumes the continuation. Nothing is returned on
            // success, so add completes normally or throws.
            return@withContext suspendCoroutine<Unit> { continuation ->
                ApiClient.getApi().updateVaccinationRecord(
                    request = request
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object :
                        ApiCallback2<BaseResponse>("get_vaccination_record") {
                        override fun onFailure(errorResponse: ErrorResponse) {
                            // add rethrows this exception to its caller, which can read
                            // errorResponse for the server's details.
                            continuation.resumeWithException(ErrorResponseException(
                                errorResponse
                            ))
                        }

                        override fun onSuccess(t: BaseResponse) {
                            // The response body is ignored, because only the success of the call
                            // matters here.
                            continuation.resume(Unit)
                        }
                    })
            }
        }
    }

    override suspend fun get(): VaccinationRecord {
        return withContext(coroutineScope.coroutineContext) {
            return@withContext suspendCoroutine<VaccinationRecord> { continuation ->
                ApiClient.getApi().getVaccinationRecord(
                    AppUtils.formatToken(AppPreferences.instance.token),
                    AppPreferences.instance.userId
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object :
                        ApiCallback2<VaccinationRecordResponse>("get_vaccination_record") {
                        override fun onFailure(errorResponse: ErrorResponse) {
                            continuation.resumeWithException(
                                ErrorResponseException(
                                    errorResponse
                                )
                            )
                        }

                        override fun onSuccess(t: VaccinationRecordResponse) {
                            // The caller receives only the record in data, not the rest of the
                            // BaseResponse.
                            continuation.resume(t.data)
                        }
                    })
            }
        }
    }

    /**
     * Declared after the methods but set during construction, so it is ready before either method
     * can run.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    companion object {
        // Shared by every add call, which is possible because DateTimeFormatter is immutable and
        // thread-safe.
        private val DateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    }

    // Scales the image so that its longer side equals bitmapWidth, keeping the aspect ratio.
    fun getResizedBitmap(image: Bitmap, bitmapWidth: Int): Bitmap {
        val width = image.getWidth()
        val height = image.getHeight()
        // Width divided by height as a float, so 400x200 gives 2.0 and 200x400 gives 0.5.
        val ratio = width
            .toFloat() / height
        val newWidth: Int
        val newHeight: Int
        // For a landscape image with bitmapWidth 100, 400x200 becomes 100x50. A portrait image
        // goes to the else branch, where 200x400 becomes 50x100 and a square becomes 100x100.
        if (ratio > 1) {
            newWidth = bitmapWidth
            newHeight = (bitmapWidth / ratio).toInt()
        } else {
            newHeight = bitmapWidth
            newWidth = (bitmapWidth * ratio).toInt()
        }
        return Bitmap.createScaledBitmap(
            image,
            newWidth,
            newHeight,
            true
        )
    }
}
