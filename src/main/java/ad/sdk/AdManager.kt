/*
 * Gates each ad request behind shared rule checks before handing it to the AdMediator router.
 * getAd and hasAd run five checks, loadAd runs four and isReady runs none. When a check blocks,
 * the call reports the placement, the action and a label for the blocking check to
 * AdEventReporter, then returns null, false or nothing without reaching the router.
 */
package ad.sdk

import ad.common.AdEventReporter
import mediation.AdLoaderListener
import ads.api.AdInfo
import android.content.Context
import android.os.Bundle
import app.ads.rules.AdCheck
import app.ads.rules.AdSwitchCheck
import app.ads.rules.IntervalCheck
import app.ads.rules.MasterSwitchCheck
import app.ads.rules.NewUserProtectCheck
import app.ads.rules.ShowCountCheck

class AdManager {

    fun getAd(placementId: String?): AdInfo? {
        // A new combined check is built on every call, but it wraps the same lazy companion check
        // objects; a non-null result is treated as the check that blocked.
        val any = AdCheck.AnyAdCheck(
            masterSwitch,
            switch,
            newUser,
            showCount,
            showInterval
        )
        val block = any.check(placementId, "get no ad")
        if (block != null) {
            AdEventReporter.instance.trackBlock(placementId ?: "", "get", blockName(block))
            return null
        }
        return router.getAd(placementId)
    }

    fun hasAd(placementId: String?): Boolean {
        val any = AdCheck.AnyAdCheck(
            masterSwitch,
            switch,
            newUser,
            showCount,
            showInterval
        )
        val block = any.check(placementId, "has no ad")
        if (block != null) {
            AdEventReporter.instance.trackBlock(placementId ?: "", "has", blockName(block))
            return false
        }

        return router.hasAd(placementId)
    }

    /**
     * Asks the router directly, so unlike hasAd it ignores every switch, count and interval rule.
     */
    fun isReady(placementId: String?): Boolean {
        return router.hasAd(placementId)
    }


    /**
     * Picks the report label from the runtime type of the blocking check; any other AdCheck type
     * is labelled "else".
     */
    private fun blockName(any: AdCheck): String {
        return if (any is MasterSwitchCheck) {
            "master_switch"
        } else if (any is AdSwitchCheck) {
            "switch"
        } else if (any is NewUserProtectCheck) {
            "new_user"
        } else if (any is ShowCountCheck) {
            "show_count"
        } else if (any is IntervalCheck) {
            "show_interval"
        } else {
            "else"
        }
    }


    fun loadAd(context: Context, placementId: String?, bundle: Bundle?, listener: AdLoaderListener?) {

        // The interval check is left out here, so a placement still inside its show interval can
        // be preloaded.
        val any = AdCheck.AnyAdCheck(
            masterSwitch,
            switch,
            newUser,
            showCount,
        )
        val block = any.check(placementId, "stop load ad")
        if (block != null) {
            AdEventReporter.instance.trackBlock(placementId ?: "", "load", blockName(block))
            return
        }
        // If the router already holds an ad, the listener is told at once and no new load starts;
        // with a null listener nothing is reported.
        if (router.hasAd(placementId)) {
            listener?.onAdLoaded()
        } else {
            router.loadAd(context, placementId, bundle, listener)
        }
    }

    companion object {
        val instance = AdManager()

        /**
         * Companion values are shared by every AdManager, so any state the checks hold is shared
         * across all placements and calls.
         */
        val router: AdMediator by lazy { AdMediator.instance }

        // 广告检查
        val masterSwitch: MasterSwitchCheck by lazy { MasterSwitchCheck() }
        val switch: AdSwitchCheck by lazy { AdSwitchCheck() }
        val newUser: NewUserProtectCheck by lazy { NewUserProtectCheck() }
        val showCount: ShowCountCheck by lazy { ShowCountCheck() }
        val showInterval: IntervalCheck by lazy { IntervalCheck() }
    }


}
