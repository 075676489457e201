/*
 * Declares a review prompt service and makes its companion implement it, forwarding each call to
 * an implementation obtained through load on first use. If that yields null, open does nothing,
 * getRateUsEntranceGroup returns null and needShow returns false. The scene constants are the keys
 * ReviewViewModel matches when choosing its footer text.
 */
package com.ixvonex.module.review_interface

import android.content.Context
import click.ListItem
import com.ixvonex.modularization.IKeepAutoService
import app.service.load

interface IReviewManager : IKeepAutoService {

    companion object : IReviewManager {

        /**
         * PUBLICATION mode may run load more than once under concurrent first access, but every
         * caller sees one stored result.
         */
        private val iReviewManager: IReviewManager? by lazy(LazyThreadSafetyMode.PUBLICATION) {
            load(IReviewManager::class.java)
        }

        override fun open(context: Context, scene: String) {
            iReviewManager?.open(context, scene)
        }

        const val SCENE_NORMAL = "normal"
        const val SCENE_VIDEO_DETAIL = "video_detail"
        const val SCENE_DOWNLOAD = "download"

        override fun getRateUsEntranceGroup(clickCall: () -> Unit): ListItem? {
            return iReviewManager?.getRateUsEntranceGroup(clickCall)
        }

        override suspend fun needShow(): Boolean {
            return iReviewManager?.needShow() ?: false
        }

    }

    fun open(context: Context, scene: String)

    suspend fun needShow():Boolean

    fun getRateUsEntranceGroup(clickCall: () -> Unit): ListItem?
}
