/*
 * Gson target for asset JSON whose "data" field holds rows of strings.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.common_parameters

import com.google.gson.annotations.SerializedName

class CountryLanguage {
    @SerializedName("data")
    var data: List<List<String>>? = null
}
