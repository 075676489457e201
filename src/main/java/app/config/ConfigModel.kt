/*
 * Gson-mapped reply of the config endpoint; absent fields keep their defaults, so a missing data
 * field leaves data null.
 */
package app.config

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.ixvonex.network_interface.IModel

data class ConfigModel(
    @SerializedName("msg")
    override val msg: String = "",

    @SerializedName("status")
    override val status: Int = 0,

    @SerializedName("data")
    override val data: JsonObject? = null,
) : IModel<JsonElement>
