/*
 * Generic response envelope that Gson fills from the JSON keys msg, status and data, with the type
 * of data chosen per call.
 */
package com.ixvonex.activation_impl.entity

import com.google.gson.annotations.SerializedName
import com.ixvonex.network_interface.IModel

data class ResponseEntity<T>(
    @SerializedName("msg")
    override val msg: String = "",
    @SerializedName("status")
    override val status: Int = 0,
    @SerializedName("data")
    override val data: T? = null
) : IModel<T>
