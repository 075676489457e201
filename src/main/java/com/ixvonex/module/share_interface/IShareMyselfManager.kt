/*
 * Routes the "share myself" features: building an entrance list item, starting a share, and
 * handling exit. The companion itself implements the interface, so callers can use
 * IShareMyselfManager as an instance. Each call forwards to an implementation loaded lazily on
 * first use, and each call still returns normally when none exists.
 */
package com.ixvonex.module.share_interface

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.service.loadServiceOrNull
import click.ListItem
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.modularization.IKeepAutoService

interface IShareMyselfManager : IKeepAutoService {

    fun getShareMeEntranceGroup(clickCall: () -> Unit): ListItem?

    fun shareMyself(context: Context?, lanvoTixTransmit: ILanvoTixTransmit)

    fun exitShare(fragmentManager: FragmentManager, lanvoTixTransmit: ILanvoTixTransmit): Boolean

    companion object : IShareMyselfManager {

        private val shareManager by lazy(LazyThreadSafetyMode.PUBLICATION) {
            loadServiceOrNull(IShareMyselfManager::class.java)
        }

        /**
         * Yields null when no implementation was loaded, so callers must handle a missing entrance
         * item.
         */
        override fun getShareMeEntranceGroup(clickCall: () -> Unit): ListItem? =
            shareManager?.getShareMeEntranceGroup(clickCall)

        override fun shareMyself(context: Context?, lanvoTixTransmit: ILanvoTixTransmit) {
            shareManager?.shareMyself(context, lanvoTixTransmit)
        }

        override fun exitShare(
            fragmentManager: FragmentManager,
            lanvoTixTransmit: ILanvoTixTransmit
        ): Boolean {
            // With no implementation, exitShare reports false, meaning the exit was not handled.
            return shareManager?.exitShare(fragmentManager, lanvoTixTransmit) ?: false
        }

    }

}
