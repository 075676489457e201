package app.ads.rules

import ad.common.AdShowLimiter
import ad.sdk.AdLoader

class MasterSwitchCheck : AdCheck() {
    override fun check(placementId: String?, msg: String?): AdCheck? {
        val masterAdSwitchFalse = AdShowLimiter.instance.isGlobalAdDisabled(placementId)
        if (masterAdSwitchFalse) AdLoader.log(msg + " , placement Id: " + placementId + ", master ad switch false")
        // Returns itself to block when isGlobalAdDisabled reports true; null lets the ad proceed.
        return if (masterAdSwitchFalse) this else null
    }
}
