/*
 * Blocks a placement once AdShowLimiter reports that its show count has been exceeded, logging the
 * reason; while the count is within the limit it returns null.
 */
package app.ads.rules

import ad.common.AdShowLimiter
import ad.sdk.AdLoader

class ShowCountCheck : AdCheck() {
    override fun check(placementId: String?, msg: String?): AdCheck? {
        val isOverTodayCount = AdShowLimiter.instance.isShowCountExceeded(placementId)
        if (isOverTodayCount) AdLoader.log(msg + ", placement Id: " + placementId + ", show count max")
        return if (isOverTodayCount) this else null
    }
}
