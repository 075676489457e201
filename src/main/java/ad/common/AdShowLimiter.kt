/*
 * Decides whether an ad placement may show, combining config switches, a new-user grace window and
 * per-placement daily caps and spacing. Show counts and last-show times are stored per placement
 * id in the "ad_kv" store, and recordShow must run after each display for the cap and interval
 * checks to see it.
 */
package ad.common

import android.text.format.DateUtils
import app.prefs2.KeyValueStore
import com.ixvonex.ad.ad_sdk.config.IAdConfig
import com.ixvonex.kv_interface.IKVProvider

object AdShowLimiter {
    val instance get() = this
    private val kvStoreLazy = lazy { IKVProvider.getKV2("ad_kv") }
    /**
     * PUBLICATION mode may run the initializer more than once when first calls race; the first
     * published value wins.
     */
    private val configLazy = lazy(mode = LazyThreadSafetyMode.PUBLICATION) { IAdConfig.service }

    val adConfig: IAdConfig get() = configLazy.value
    val kvStore: KeyValueStore get() = kvStoreLazy.value

    fun isAdDisabled(placementId: String?): Boolean {
        return !adConfig.getAdSwitch(placementId)
    }

    // Uses the global switch; the placement is not consulted
    fun isGlobalAdDisabled(placementId: String?): Boolean {
        return !adConfig.getAdSwitch()
    }

    fun isNewUserProtected(): Boolean {
        // No positive install time counts as protected; installed 1000 ms ago with a 5000 ms
        // window is still protected.
        return adConfig.getInstallTime().takeIf { it > 0 }?.let {
            System.currentTimeMillis() - it < adConfig.getNewUserProtectTime()
        } ?: true
    }

    fun isShowCountExceeded(placementId: String?): Boolean {
        val max = adConfig.getShowCountMax(placementId)
        return if (max < 0) false
        else getShowCount(placementId) >= max
    }

    fun isWithinShowInterval(placementId: String?): Boolean {
        val interval = adConfig.getShowTimeInterval(placementId)
        return if (interval < 0) false
        else System.currentTimeMillis() - getLastShowTime(placementId) < interval
    }

    fun getLastShowTime(placementId: String?): Long = kvStore.getLong("ad_last_show_time_$placementId", 0L)

    fun getShowCount(placementId: String?): Int {
        // The count resets to 0 when the last show was not today.
        if (!DateUtils.isToday(getLastShowTime(placementId))) {
            kvStore.putInt("ad_show_count_$placementId", 0)
            return 0
        }
        return kvStore.getInt("ad_show_count_$placementId", 0)
    }

    fun recordShow(placementId: String?) {
        // getShowCount runs before the timestamp update, so the first show of a new day counts up
        // from 0.
        kvStore.putInt("ad_show_count_$placementId", getShowCount(placementId) + 1)
        kvStore.putLong("ad_last_show_time_$placementId", System.currentTimeMillis())
    }
}
