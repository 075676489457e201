/*
 * Logs a "me" action carrying the given type and the current login state.
 */
package galdevo

import analytics.tracking.EventTracker
import com.ixvonex.module.account_interface.IAccountComponent

object MeTracker: EventTracker {

    fun trackType(type: String) {
        logAction("me", ("type" to type), IAccountComponent.getLoginState())
    }
}
