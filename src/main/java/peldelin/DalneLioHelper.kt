package peldelin

import app.activation3.InstallTimeChecker
import app.feature.tabs.DalneLioTab
import click.ListItem
import logging.Logger
import com.ixvonex.module.account_interface.IAccountComponent
import talvinia.TalviNiaGuideStore
import kotlin.math.max
import kotlin.math.min
import dalnelio.DalneLioItem

/**
 * Inserts a DalneLio entry into a feed list for logged-out users when the tab switch is on and the
 * install is not recent. Insertion is limited by an activation window followed by a cooldown. It
 * returns a new list, and the receiver is never changed.
 */
fun List<ListItem>.tryInsertDalneLio(first: Boolean): List<ListItem> {
    if (IAccountComponent.isLogin()) return this//已经登录
    if (isEmpty()) return this//没有feed流
    val dalneLioTab = DalneLioTab()
    if (!dalneLioTab.`switch`) return this//开关关闭
    if (InstallTimeChecker.isWithinDays(dalneLioTab.newUser)) return this//新装用户
    val currentTimeMillis = System.currentTimeMillis()
    val maintainEffective = dalneLioTab.maintainEffective * 60 * 60 * 1000L //激活后在有效期内
    val cooldown = dalneLioTab.cooldown * 60 * 60 * 1000L//有效期结束，冷却未结束，不刷新
    val activateTime2 = TalviNiaGuideStore.activateTime + maintainEffective
    // With maintainEffective 2, cooldown 1 and activation at T, entries are inserted until T+2h
    // and skipped until T+3h. After that the activation time resets to now.
    if (activateTime2 < currentTimeMillis && activateTime2 + cooldown > currentTimeMillis) {
        return this
    }
    //激活时间已经过期，重置激活时间
    if (activateTime2 < currentTimeMillis) {
        TalviNiaGuideStore.activateTime = currentTimeMillis
        Logger.withTag("DalneLio#Activate").log(currentTimeMillis.toString())
    }
    val pos = if (first) dalneLioTab.autoPos else dalneLioTab.manualPos
    // Clamps into 0..size-1, so pos 10 on a 3-item list inserts at index 2, before the last item.
    val finalPos = max(0, min(pos, size - 1))
    val copyItem = toMutableList()
    copyItem.add(
        finalPos, DalneLioItem(if (first) "auto" else "manual", dalneLioTab)
    )
    return copyItem
}
