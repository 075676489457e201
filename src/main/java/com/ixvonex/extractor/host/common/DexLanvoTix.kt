/*
 * Sends tracking events through the default EventTracker log, taking the parameters either as
 * vararg pairs or as a map that is turned into pairs.
 */
package com.ixvonex.extractor.host.common

import analytics.tracking.EventTracker

object DexLanvoTix : EventTracker {

    override fun log(actionCode: String, vararg pairs: Pair<String, String>) {
        super.log(actionCode, *pairs)
    }

    fun lanvoTix(
        action: String,
        vararg params: Pair<String, String>
    ) = log(action, *params)

    /**
     * The map's entries become pairs in the map's own iteration order.
     */
    fun probLanvoTix(
        action: String,
        param: Map<String, String>
    ) = log(action, *param.toList().toTypedArray())
}
