/*
 * Implements self-sharing: a share dialog, an exit-time share prompt gated by a config switch,
 * time since first open and a stored interval, and a settings-list entry present only while its
 * config switch is on.
 */
package com.ixvonex.module.share_impl

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.analytics3.toBundle
import app.share8.MeEntranceConfig
import app.evtatro.ExitShareConfig
import click.ListItem
import com.ixvonex.activation_interface.ISPActivationDataReader
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.share_interface.IShareMyselfManager
import exit.share.ClickThrottle
import exit.share.ExitAppShareStore
import exit.share.ExitShareDialogFragment
import share.ui.ShareMyselfDialog
import ui.share.ShareMyselfItem

object ShareMyselfManager : IShareMyselfManager {

    private val onDay by lazy(DayMillisProvider)
    private val onMinute by lazy(MinuteMillisProvider)

    override fun shareMyself(context: Context?, lanvoTixTransmit: ILanvoTixTransmit) {
        ShareMyselfDialog().apply {
            arguments = ILanvoTixTransmitManager.toBundle(lanvoTixTransmit)
        }.dispatchShow()
    }

    override fun exitShare(fragmentManager: FragmentManager, lanvoTixTransmit: ILanvoTixTransmit): Boolean {
        val config = ExitShareConfig()
        if (!config.isSwitchOn()) return false
        val current = System.currentTimeMillis()

        // check first open time
        val firstOpenTime = ISPActivationDataReader.getInstance().firstOpenTime
        // Example: a limit of 3 needs 3 * 86,400,000 = 259,200,000 ms since first open before the
        // prompt can appear.
        if (current - firstOpenTime < config.getNewUserLimit() * onDay) return false
        // check interval time
        val lastTime = ExitAppShareStore.lastTime
        // The configured minutes must pass since the last shown prompt; for example, 30 gives 30 *
        // 60,000 = 1,800,000 ms.
        if (current - lastTime < config.getIntervalMinute() * onMinute) return false

        // lastTime is saved only when the throttle allows the dialog, so a throttled call does not
        // restart the interval.
        if (ClickThrottle.allowClick()) {
            ExitAppShareStore.lastTime = current
            ExitShareDialogFragment().apply {
                arguments = lanvoTixTransmit.toBundle()
            }.dispatchShow(manager = fragmentManager)
        }

        // Returns true once every gate passes, even when the throttle blocked the dialog.
        return true
    }

    override fun getShareMeEntranceGroup(clickCall: () -> Unit): ListItem? {
        return if (MeEntranceConfig().switch) {
            ShareMyselfItem(clickCall)
        } else null
    }

}
