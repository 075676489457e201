/*
 * Reads the "content" field as an Int; a missing key, JSON null or non-numeric value throws, and
 * runCatching catches it before asResult builds the DResult.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.module

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.DResult
import com.ixvonex.extractor.host.host_interface.asResult

internal object ParseNotificationCountResult : (JsonObject) -> DResult<Int> {
    override fun invoke(json: JsonObject): DResult<Int> {
        return runCatching {
            json["content"].asInt
        }.asResult()
    }
}
