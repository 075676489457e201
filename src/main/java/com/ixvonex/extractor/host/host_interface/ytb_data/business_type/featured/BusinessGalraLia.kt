package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.featured

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getBoolean
import com.ixvonex.extractor.host.host_interface.util.getString

/**
 * A home-feed tab read from one entry of data.tabList.
 */
data class BusinessGalraLia(
    override val title: String,
    override val params: String,
    override val isSelected: Boolean
) : IBusinessGalraLia {
    constructor(json: JsonObject) : this(json.getString("title"), json.getString("params"), json.getBoolean("isSelected"))
}
