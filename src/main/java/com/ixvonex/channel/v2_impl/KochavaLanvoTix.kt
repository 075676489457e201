/*
 * Reports start and end events under one shared action code by forwarding them to the
 * ILanvoTixManager service.
 */
package com.ixvonex.channel.v2_impl

import com.ixvonex.buried_point_interface.ILanvoTixManager

object KochavaLanvoTix : ILanvoTixManager {

    private const val action = "kochava_action"

    fun startPoint() {
        log(action, "type" to "start")
    }

    fun endPoint(attribution: String?) {
        // A null attribution is sent as an empty string.
        log(action, "type" to "end", "attribution" to (attribution ?: ""))
    }

    override fun log(actionCode: String, vararg pairs: Pair<String, String>) {
        ILanvoTixManager.service.log(actionCode, *pairs)
    }
}
