/*
 * Supplies optional list entries for the me page. The invite-code entry appears only in the pure
 * build, when MeEntranceFunction's switch is on and no code is stored yet. The fans entrance
 * appears only while FansFeatureGate reports fans as disabled, and each method returns null to
 * hide its entry.
 */
package com.ixvonex.module.fission_impl

import app.me.entrance.FansEntranceItem
import app.me.entrance.MeEntryItem
import app.settings.fanclub.FanPrivilegePrefs
import click.ListItem
import com.ixvonex.module.fission_interface.adblock.IFansGroupProvider
import fans.MeEntranceFunction
import fans2.FansFeatureGate
import app.share.config.BuildConfig

class FansGroupProvider : IFansGroupProvider {

    override fun getEnterInviteCodeEntranceGroup(clickCall: () -> Unit): ListItem? =
        if (BuildConfig.IS_PURE && MeEntranceFunction().getSwitch() && FanPrivilegePrefs.instance.inputCode.isBlank()) {
            MeEntryItem(clickCall)
        } else {
            null
        }

    override fun getFansEntranceGroup(clickCall: () -> Unit): ListItem? = if (FansFeatureGate.isFansEnabled()) {
        null
    } else {
        FansEntranceItem(clickCall)
    }

}
