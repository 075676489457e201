/*
 * Adds the shared language, country, restricted-mode, service name and cookie fields to an
 * existing JSON object. Restricted mode defaults to the current setting but can be overridden per
 * call.
 */
@file:JvmName("ICommonRequestParamKt")

package com.ixvonex.extractor.host.host_interface.ytb_data.common_parameters

import com.google.gson.JsonObject

fun JsonObject.addCommonRequestParams(
    tabTag: String,
    isRestrictedMode: Boolean = YtbCommonParameters.restrictedMode
) {
    addProperty("language", YtbCommonParameters.language)
    addProperty("country", YtbCommonParameters.location)
    addProperty("isRestrict", isRestrictedMode)
    addProperty("serviceName", tabTag)
    addProperty("cookie", YtbCommonParameters.reCaptchaCookie)
}
