/*
 * Drives a content-report page: it shows six fixed report categories as selectable list items,
 * remembers the chosen category code, and submits a report about the content described in the page
 * bundle. onFirstCreate must run before any click, because it builds the items with this view
 * model as their click listener. Submission reads the bundle and the selected code, posts a
 * feedback map, logs the outcome through the reporter with a lazily built transmit, and then
 * updates the observable fields the page watches.
 */
package com.ixvonex.module.feedback_impl.page.report

import android.view.View
import app.analytics3.toTransmitFromBundle
import buried.report.LanvoTixReporter
import app.feedback4.FeedbackItemProvider
import app.feedback5.ReportTypeEntity
import app.report.ReportOptionItem
import app.text.getString
import app.ui.overlay.OverlayStateSource
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import click.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import lifecycle.ObservableField
import feedback.res.FeedbackStrings

class ReportViewModel : PageViewModel(), OverlayStateSource, ReportOptionItem.OnItemClickListener {

    private val reportVisible: ObservableField<Boolean> = ObservableField(false)

    override fun observeDismiss(): ObservableField<Boolean> {
        return reportVisible
    }

    private val reportSucceeded: ObservableField<Boolean> = ObservableField(false)

    override fun observeCancel(): ObservableField<Boolean> {
        return reportSucceeded
    }

    /**
     * Holds only ReportOptionItem instances; onItemClick casts every element, so any other
     * ListItem placed here would throw ClassCastException.
     */
    private val reportTypes : ObservableField<List<ListItem>>  = ObservableField(
        emptyList()
    )

    fun getReportTypes(): ObservableField<List<ListItem>> {
        return reportTypes
    }

    /**
     * Every item receives the clicked id so each one can mark itself selected or not; the id is
     * then stored as the code that submitReport sends.
     */
    override fun onItemClick(view: View, entry: ReportTypeEntity) {
        reportTypes.get()?.forEach {
            (it as ReportOptionItem).updateSelection(entry.id)
        }
        reportType.set(entry.id)
    }

    /**
     * Codes "1" to "6" must match the cases of getReportTypeLabel, which turns a code back into
     * the English label used in the message.
     */
    fun getDefaultItems(): List<ReportTypeEntity> {
        return listOf(
            ReportTypeEntity("1", FeedbackStrings.reportCopyright.getString()),
            ReportTypeEntity("2", FeedbackStrings.reportSexual.getString()),
            ReportTypeEntity("3", FeedbackStrings.reportViolent.getString()),
            ReportTypeEntity("4", FeedbackStrings.reportHarmful.getString()),
            ReportTypeEntity("5", FeedbackStrings.reportTerrorism.getString()),
            ReportTypeEntity("6", FeedbackStrings.reportSpam.getString())
        )
    }

    /**
     * Stays empty until an item is clicked, and submitReport rejects the empty value.
     */
    private val reportType: ObservableField<String> = ObservableField("")

    fun getReportType(): ObservableField<String> {
        return reportType
    }

    override fun onFirstCreate() {
        reportTypes.set(getDefaultItems().map { ReportOptionItem(it, this) })
    }

    private val submitting: ObservableField<Boolean> = ObservableField(false)

    fun getSubmitting(): ObservableField<Boolean> {
        return submitting
    }

    fun onReportEntryClick(view: View) {
        // Sets the same field that a successful submission sets.
        observeCancel().set(true)
    }

    /**
     * Built on the first read of transmit, from the bundle as it is at that moment; with no bundle
     * or no convertible data it falls back to a transmit created with unknown, and from is
     * overwritten in both cases.
     */
    private val transmitLazy = lazy {
        val bundle = bundle.get()
        val transmit =
            bundle?.toTransmitFromBundle() ?: ILanvoTixTransmitManager.createTransmit("unknown")
        return@lazy transmit.apply {
            from = "content_report"
        }
    }

    val transmit get() = transmitLazy.value

    fun submitReport(view: View) {
        viewModelScope.launch(Dispatchers.Main) {
            submitting.set(true)
            val bundle = bundle.get()
            val reportContentUrl = bundle?.getString("key_content_url")
            val reportContentId = bundle?.getString("key_content_id")
            val reportContentTitle = bundle?.getString("key_content_title")
            val reportContentType = bundle?.getString("key_content_type")
            val reportType = reportType.get()
            // Content type, content id and a selected code are required; title and URL may be
            // null.
            if (reportContentType.isNullOrEmpty() || reportContentId.isNullOrEmpty() || reportType.isNullOrEmpty()) {
                toast(FeedbackStrings.reportFailed)
                submitting.set(false)
                return@launch
            }
            val map = mutableMapOf<String, String>().also {
                // Example: code "3", title "Clip" and URL "u" give "Report--Violent or repulsive
                // content--Clip--u"; a null title or URL appears as the text null.
                it["msg"] =
                    "Report--${reportType.getReportTypeLabel()}--$reportContentTitle--$reportContentUrl"
                it["feedback_type"] = "report"
                it["report_type"] = reportType
                it["report_content_id"] = reportContentId
                it["report_content_type"] = reportContentType
            }
            val response = FeedbackItemProvider.fetchFeedbacks(map)
            // Only status 1 counts as sent, and a null response counts as a failure.
            val sentOut = response?.status == 1
            LanvoTixReporter.reportSend(
                reportContentId,
                reportContentUrl,
                reportContentTitle,
                reportContentType,
                reportType,
                sentOut,
                transmit
            )

            // On success submitting stays true and the cancel field is set instead; on failure
            // submitting is reset so the user can try again.
            if (sentOut) {
                toast(FeedbackStrings.reportSent)
                observeCancel().set(true)
            } else {
                toast(FeedbackStrings.reportFailed)
                submitting.set(false)
            }
        }
    }

    // English label of a report type code, used in the feedback message
    private fun String.getReportTypeLabel() = when(this){
        "1" -> "Content Copyright Disputes"
        "2" -> "Sexual content"
        "3" -> "Violent or repulsive content"
        "4" -> "Harmful or dangerous acts"
        "5" -> "Promotes terrorism"
        "6" -> "Spam or misleading"
        else -> "UNKONWN"
    }

}
