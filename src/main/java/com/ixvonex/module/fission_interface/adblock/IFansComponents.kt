/*
 * Declares the fans service, which covers toast views, an unlock prompt, fragment classes, an
 * invite code and a BroadcastChannel of Unit events. Its companion forwards each call to one
 * implementation. Unlike the nullable lookups beside it, this implementation comes from
 * requireService and is typed non-null, so callers use it without null checks.
 */
package com.ixvonex.module.fission_interface.adblock

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.modularization.IKeepAutoService
import kotlinx.coroutines.channels.BroadcastChannel
import app.service.requireService

interface IFansComponents : IKeepAutoService {
    fun showFansToast(buriedTransmit: ILanvoTixTransmit)
    fun getFansToastView(
        toastText: String,
        context: Context,
        buriedTransmit: ILanvoTixTransmit,
        toastRefer: String
    ): View

    fun getFlow() : BroadcastChannel<Unit>

    fun tryPullFansRemind()

    /**
     * These are fragment classes rather than instances, so creating the fragment is left to the
     * caller.
     */
    val velleNorClass: Class<out Fragment>
    val myselfBannerClass: Class<out Fragment>
    val isClose: Boolean
    val shareEntranceClass: Class<out Fragment>

    fun showUnlockPrompt(buriedTransmit: ILanvoTixTransmit)

    /**
     * 获取用户邀请码
     */
    val inviteCode: String?
    /**
     * 获取用户解锁提示文字
     */
    val unlockPromptName: String

    companion object {
        /**
         * PUBLICATION mode lets concurrent first accesses each run requireService, but every
         * caller then sees the single stored result.
         */
        private val componentsLazy = lazy(LazyThreadSafetyMode.PUBLICATION) { requireService(IFansComponents::class.java) }

        val components: IFansComponents
            get() = componentsLazy.value

        fun createFansToastView(
            toastText: String,
            context: Context,
            buriedTransmit: ILanvoTixTransmit,
            toastRefer: String
        ) = components.getFansToastView(toastText, context, buriedTransmit, toastRefer)

        fun showFansToast(buriedTransmit: ILanvoTixTransmit) =
            components.showFansToast(buriedTransmit)

        @JvmStatic
        fun requestUnlockPrompt(buriedTransmit: ILanvoTixTransmit) =
        components.showUnlockPrompt(buriedTransmit)

        fun tryPullFansRemind()=
            components.tryPullFansRemind()

        /**
         * Each read calls getFlow again rather than caching the channel, so whether callers share
         * one channel depends on the implementation.
         */
        val flow: BroadcastChannel<Unit>
            get() = components.getFlow()
        val isClose: Boolean
            get() = components.isClose
        val myselfBannerClass: Class<out Fragment>
            get() = components.myselfBannerClass
        val velleNorClass: Class<out Fragment>
            get() = components.velleNorClass
        val shareEntranceClass: Class<out Fragment>
            get() = components.shareEntranceClass
        /**
         * Nullable, so callers must handle the case where the implementation returns no code.
         */
        val inviteCode: String?
            get() = components.inviteCode

        val unlockPromptName: String
            get() = components.unlockPromptName
    }
}
