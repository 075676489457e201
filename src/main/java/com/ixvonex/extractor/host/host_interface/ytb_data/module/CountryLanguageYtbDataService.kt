/*
 * Asks the data service for country and language content by sending the shared language, location
 * and reCaptcha cookie parameters, and returns the nested data.content object.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.module

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getJsonObject
import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.common_parameters.YtbCommonParameters
import kotlinx.coroutines.withContext

class CountryLanguageYtbDataService : IYtbDataService {

    suspend fun requestCountryLanguage(): JsonObject? = withContext(dispatcher) {
        JsonObject().apply {
            addProperty("language", YtbCommonParameters.language)
            // The location parameter is sent under the key country.
            addProperty("country", YtbCommonParameters.location)
            addProperty("cookie", YtbCommonParameters.reCaptchaCookie)
            addProperty("serviceName", "couLan")
        }.requestData().getJsonObject("data").getJsonObject("content")
    }

}
