/*
 * Implements IFeedbackManager by handing each request to a screen or dialog. Feedback opens an
 * activity or a dialog depending on a build flag, while content reports always open a report
 * dialog built from the caller's details.
 */
package com.ixvonex.module.feedback_impl

import click.ListItem
import android.content.Context
import android.content.Intent
import app.share.config.BuildConfig
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.module.feedback_impl.page.FeedbackHelpActivity
import com.ixvonex.module.feedback_interface.IFeedbackManager
import app.feedback6.AppEnvironmentReporter
import diagnostics.DownloadApi
import app.ui.overlay.MvvmDialogFragment
import app.me.feedback.FeedbackEntryItem
import app.report.ReportDialogFragment
import app.feedback3.ReportFunction
import feedback.submit.FeedbackDialog

class FeedbackManager : IFeedbackManager {

    private var iReport: DownloadApi = AppEnvironmentReporter()
    private var scene: String? = null

    override fun getFeedbackEntranceGroup(clickCall: () -> Unit): ListItem {
        return FeedbackEntryItem(clickCall)
    }

    /**
     * Content reporting depends on ReportFunction, while feedback support below is returned as
     * true unconditionally.
     */
    override fun isSupportContentReport(): Boolean {
        return ReportFunction().isOpen()
    }

    override fun isSupportFeedBack(): Boolean = true

    /**
     * Only IS_PURE builds pass the scene on, as the "scene" extra of FeedbackHelpActivity; the
     * dialog branch opens FeedbackDialog without it.
     */
    override fun openFeedback(activity: Context, scene: String) {
        if (BuildConfig.IS_PURE) {
            val intent = Intent(activity, FeedbackHelpActivity::class.java)
            intent.putExtra("scene", scene)
            activity.startActivity(intent)
        } else {
            val feedbackDialog = FeedbackDialog()
            MvvmDialogFragment.showDialog(feedbackDialog)
        }
    }

    /**
     * All five arguments go unchanged into ReportDialogFragment.newInstance.
     */
    override fun openReport(url: String, id: String, title: String, contentType: IFeedbackManager.ContentType, transmit: ILanvoTixTransmit) {
        val dialog = ReportDialogFragment.newInstance(url, id, title, contentType, transmit)
        MvvmDialogFragment.showDialog(dialog)
    }

}
