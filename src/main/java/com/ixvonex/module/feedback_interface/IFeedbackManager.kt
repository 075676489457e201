/*
 * Declares the feedback and content-report service, and its companion object implements the same
 * interface by forwarding each call to an implementation found through ServicesLoader. Callers can
 * therefore call methods such as IFeedbackManager.openReport directly without holding an instance.
 * The implementation is looked up once, on the first forwarded call.
 */
package com.ixvonex.module.feedback_interface

import android.content.Context
import app.service.ServicesLoader
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.modularization.IKeepAutoService
import click.ListItem

interface IFeedbackManager : IKeepAutoService {

    /**
     * Kind of content being reported, passed to openReport.
     */
    enum class ContentType {
        CHANNEL, VIDEO, PLAYLIST
    }

    fun isSupportContentReport():Boolean
    fun isSupportFeedBack(): Boolean
    fun openReport(
        url: String,
        id: String,
        title: String,
        contentType: ContentType,
        transmit: ILanvoTixTransmit
    )


    fun openFeedback(activity: Context, scene: String)
    fun getFeedbackEntranceGroup(clickCall: () -> Unit): ListItem?

    companion object : IFeedbackManager {
        // PUBLICATION mode lets concurrent first calls each run the load, but only the first
        // stored result is kept and used afterwards.
        private val iFeedbackManager by lazy(LazyThreadSafetyMode.PUBLICATION) {
            ServicesLoader.load(IFeedbackManager::class.java)
        }

        // With no implementation loaded, content report and feedback count as
        // unsupported. The open calls then do nothing and the entrance is null.
        override fun isSupportContentReport() =
            iFeedbackManager?.isSupportContentReport() ?: false
        override fun isSupportFeedBack() =
            iFeedbackManager?.isSupportFeedBack() ?: false
        override fun openReport(
            url: String,
            id: String,
            title: String,
            contentType: ContentType,
            transmit: ILanvoTixTransmit
        ) {
            iFeedbackManager?.openReport(
                url,
                id,
                title,
                contentType,
                transmit
            )
        }

        override fun openFeedback(activity: Context, scene: String) {
            iFeedbackManager?.openFeedback(activity, scene)
        }

        override fun getFeedbackEntranceGroup(clickCall: () -> Unit): ListItem? =
            iFeedbackManager?.getFeedbackEntranceGroup(clickCall)
    }
}
