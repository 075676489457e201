/*
 * Blocks every placement while AdShowLimiter reports the new-user protection period. The
 * placementId only appears in the log line and is not passed to the lookup.
 */
package app.ads.rules

import ad.common.AdShowLimiter
import ad.sdk.AdLoader

class NewUserProtectCheck : AdCheck() {
    override fun check(placementId: String?, msg: String?): AdCheck? {
        val isNewUserProtectTime = AdShowLimiter.instance.isNewUserProtected()
        if (isNewUserProtectTime) AdLoader.log(msg + ", placement Id: " + placementId + ", " + "new user protect time")
        return if (isNewUserProtectTime) this else null
    }
}
