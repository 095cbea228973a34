/*
 * The three dose dates live in nullable fields that alone drive the date buttons: pickDate and
 * showRecord write them, and showDates renders them. load fetches the record when the view is
 * created; submit sends the current dates with the stored region and language id and then fetches
 * again. Both run in a MainScope, show the loading indicator before starting, hide it in finally,
 * and pass an ErrorResponseException to ErrorHandler.
 */
package com.calnevia.international.pure360.ui.account.profile.vaccination

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.calnevia.international.pure360.R
import com.calnevia.international.pure360.data.AppPreferences
import com.calnevia.international.pure360.data.ErrorResponseException
import com.calnevia.international.pure360.data.vaccination.VaccinationRecordRepo
import com.calnevia.international.pure360.data.vaccination.api.VaccinationRecordApi
import com.calnevia.international.pure360.fragment.BaseFragment
import com.calnevia.international.pure360.model.vaccination.VaccinationRecord
import com.calnevia.international.pure360.model.vaccination.VaccinationRecordStatus
import com.calnevia.international.pure360.util.AppUtils
import com.calnevia.international.pure360.util.ErrorHandler
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The member's vaccination record: its status and the date of each dose. A tap on a dose picks
 * its date; Submit sends the three dates and shows the record as the server then holds it.
 */
class VaccinationRecordFragment : BaseFragment() {

    /**
     * MainScope keeps coroutine work on the main thread so it can update views directly; it is
     * cancelled in onDestroy.
     */
    private val scope = MainScope()
    private lateinit var repo: VaccinationRecordRepo

    private lateinit var tvStatus: TextView
    private lateinit var tvReason: TextView
    private lateinit var btnFirstDate: Button
    private lateinit var btnSecondDate: Button
    private lateinit var btnBoosterDate: Button

    /**
     * Null means no date is chosen; such a dose shows the add-date prompt and is passed to
     * repo.add as null.
     */
    private var firstDate: ZonedDateTime? = null
    private var secondDate: ZonedDateTime? = null
    private var boosterDate: ZonedDateTime? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_vaccination_record, container, false)!!
        repo = VaccinationRecordApi(requireActivity().application)
        tvStatus = view.findViewById<TextView>(R.id.tvStatus)!!
        tvReason = view.findViewById<TextView>(R.id.tvReason)!!
        btnFirstDate = view.findViewById<Button>(R.id.btnFirstDate)!!
        btnSecondDate = view.findViewById<Button>(R.id.btnSecondDate)!!
        btnBoosterDate = view.findViewById<Button>(R.id.btnBoosterDate)!!

        view.findViewById<View>(R.id.ibBack)!!.setOnClickListener { requireActivity().onBackPressed() }
        btnFirstDate.setOnClickListener { pickDate(firstDate) { firstDate = it } }
        btnSecondDate.setOnClickListener { pickDate(secondDate) { secondDate = it } }
        btnBoosterDate.setOnClickListener { pickDate(boosterDate) { boosterDate = it } }
        view.findViewById<View>(R.id.btnSubmit)!!.setOnClickListener { submit() }

        // showDates runs before load so the buttons show the prompt, or any dates still held in
        // the fields, until the record arrives.
        showDates()
        load()
        return view
    }

    override fun onDestroy() {
        // Cancels any load or submit still running, so their results are dropped once the fragment
        // is destroyed.
        scope.cancel()
        super.onDestroy()
    }

    private fun load() {
        // The indicator is shown before launching; finally hides it after success, a handled error
        // or cancellation.
        showLoading()
        scope.launch {
            try {
                showRecord(repo.get())
            } catch (e: ErrorResponseException) {
                // On error the fields and buttons keep their previous values.
                ErrorHandler.handleError(e.errorResponse, requireActivity())
            } finally {
                hideLoading()
            }
        }
    }

    private fun submit() {
        // The language id is worked out once per tap, before loading starts, while the region id
        // is read when the coroutine runs.
        val languageId = AppUtils.getLanguageId(AppPreferences.getInstance().language)
        showLoading()
        scope.launch {
            try {
                // The record is fetched again after add, so the status and any rejection reason
                // shown come from the server; if add throws, get is skipped and the picked dates
                // stay on screen.
                repo.add(firstDate, secondDate, boosterDate, AppPreferences.getInstance().regionId, languageId)
                showRecord(repo.get())
            } catch (e: ErrorResponseException) {
                ErrorHandler.handleError(e.errorResponse, requireActivity())
            } finally {
                hideLoading()
            }
        }
    }

    /**
     * Replaces all three dates from the record, so a dose the server has no date for becomes null
     * even if a date had been picked locally.
     */
    private fun showRecord(record: VaccinationRecord) {
        tvStatus.text = getString(statusText(record.status))
        // A null or empty reason hides the view with GONE, freeing its space; any other text is
        // shown.
        if (record.rejectedReason.isNullOrEmpty()) {
            tvReason.visibility = View.GONE
        } else {
            tvReason.text = record.rejectedReason
            tvReason.visibility = View.VISIBLE
        }
        // The string forms decide whether a dose is set, so the parsed date is only read when
        // there is text behind it.
        firstDate = if (record.firstJabDateStr.isNullOrEmpty()) null else record.firstJabDate
        secondDate = if (record.secondJabDateStr.isNullOrEmpty()) null else record.secondJabDate
        boosterDate = if (record.boosterJabDateStr.isNullOrEmpty()) null else record.boosterJabDate
        showDates()
    }

    /**
     * Used as an expression over the enum, this when must cover every status, so a new status
     * without a string here fails to compile.
     */
    private fun statusText(status: VaccinationRecordStatus): Int = when (status) {
        VaccinationRecordStatus.NOT_SUBMITTED -> R.string.vaccination_record_status_not_submitted
        VaccinationRecordStatus.APPROVED -> R.string.vaccination_record_status_approved
        VaccinationRecordStatus.PENDING -> R.string.vaccination_record_status_pending
        VaccinationRecordStatus.PENDING_AND_REASON -> R.string.vaccination_record_status_pending_and_reason
        VaccinationRecordStatus.UNKNOWN -> R.string.vaccination_record_status_unknown
    }

    private fun showDates() {
        btnFirstDate.text = dateText(firstDate)
        btnSecondDate.text = dateText(secondDate)
        btnBoosterDate.text = dateText(boosterDate)
    }

    /**
     * An unset date shows the add-date prompt; a set one is shown in DateFormatter's
     * year-month-day form.
     */
    private fun dateText(date: ZonedDateTime?): String =
        date?.format(DateFormatter) ?: getString(R.string.vaccination_add_date)

    /**
     * The picker opens on the dose's current date, or today when unset. DatePickerDialog months
     * are 0-based, so the month is lowered going in and raised coming out: March is monthValue 3,
     * passed as 2, returned as 2 and rebuilt as 3.
     */
    private fun pickDate(current: ZonedDateTime?, onPicked: (ZonedDateTime) -> Unit) {
        val day = (current ?: ZonedDateTime.now()).toLocalDate()
        DatePickerDialog(requireActivity(), { _, year, month, dayOfMonth ->
            onPicked(LocalDate.of(year, month + 1, dayOfMonth).atStartOfDay(ZoneId.systemDefault()))
            // onPicked only updates the field, so the buttons are redrawn here to show the new
            // date.
            showDates()
        }, day.year, day.monthValue - 1, day.dayOfMonth).show()
    }

    companion object {
        /**
         * Four-digit year, two-digit month and two-digit day joined by hyphens, used for every
         * date button.
         */
        private val DateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    }
}
