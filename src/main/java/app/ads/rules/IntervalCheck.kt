/*
 * Blocks a placement while AdShowLimiter says it is still within its show interval, logging the
 * reason and returning itself; otherwise it returns null.
 */
package app.ads.rules

import ad.common.AdShowLimiter
import ad.sdk.AdLoader

class IntervalCheck : AdCheck() {
    override fun check(placementId: String?, msg: String?): AdCheck? {
        val isInInterval = AdShowLimiter.instance.isWithinShowInterval(
            placementId
        )
        if (isInInterval) AdLoader.log(msg + ",  placement Id: " + placementId + ", is in interval")
        return if (isInInterval) this else null
    }
}
