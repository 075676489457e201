/*
 * Blocks a placement when AdShowLimiter reports its ad switch as disabled, logging the message and
 * placement id before returning itself.
 */
package app.ads.rules

import ad.common.AdShowLimiter
import ad.sdk.AdLoader

class AdSwitchCheck : AdCheck() {
    override fun check(placementId: String?, msg: String?): AdCheck? {
        val isAdSwitchFalse = AdShowLimiter.instance.isAdDisabled(placementId)
        if (isAdSwitchFalse) AdLoader.log(msg + " , placement Id: " + placementId + ", ad switch false")
        return if (isAdSwitchFalse) this else null
    }
}
