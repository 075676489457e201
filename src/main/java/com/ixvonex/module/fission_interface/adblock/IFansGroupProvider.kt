/*
 * Lets callers ask for optional list entries for the fans and invite-code entrances. The companion
 * acts as the provider itself by forwarding to a looked-up implementation.
 */
package com.ixvonex.module.fission_interface.adblock

import click.ListItem
import com.ixvonex.modularization.IKeepAutoService
import app.service.loadService

interface IFansGroupProvider : IKeepAutoService {

    fun getFansEntranceGroup(clickCall: () -> Unit): ListItem?
    fun getEnterInviteCodeEntranceGroup(clickCall: () -> Unit): ListItem?

    companion object : IFansGroupProvider {
        // Looked up once when the companion is initialized; if it is null, both methods return
        // null.
        private val fansGroupProvider = loadService(IFansGroupProvider::class.java)
        override fun getFansEntranceGroup(clickCall: () -> Unit): ListItem? {
           return fansGroupProvider?.getFansEntranceGroup(clickCall)
        }

        override fun getEnterInviteCodeEntranceGroup(clickCall: () -> Unit): ListItem? {
            return fansGroupProvider?.getEnterInviteCodeEntranceGroup(clickCall)
        }
    }
}
