package app.ads.rules

import ad.common.AdShowLimiter
import ad.sdk.AdLoader

class MasterSwitchCheck : AdCheck() {
    override fun check(placementId: String?, msg: String?): AdCheck? {
        val masterAdSwitchFalse = AdShowLimiter.instance.isAdDisabled(placementId)
        if (masterAdSwitchFalse) AdLoader.log(msg + " , placement Id: " + placementId + ", master ad switch false")
        // Returns itself to block when isAdDisabled reports true; null lets the ad proceed.
        return if (masterAdSwitchFalse) this else null
    }
}
