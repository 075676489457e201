/*
 * Declares a serializable carrier of buried-point parameters with from and refer fields, which
 * ILanvoTixTransmitManager puts into a Bundle or reads from an Intent under
 * DATA_BURIED_POINT_PARAMS.
 */
package com.ixvonex.buried_point_interface.transmit

import androidx.annotation.Keep
import java.io.Serializable

@Keep
interface ILanvoTixTransmit : Serializable {

    var from: String?

    var refer: String?

    fun getParam(key: String): Pair<String, String>?

    fun addParam(key: String, value: String)

    fun toPairArrayWithMain(): Array<out Pair<String, String>>

    fun toPairListWithMain(): List<Pair<String, String>>

    fun cloneAll(): ILanvoTixTransmit

    fun cloneWithMain(): ILanvoTixTransmit

    fun toPairArray(): Array<out Pair<String, String>>

    fun toPairList(): List<Pair<String, String>>

    companion object {

        // Extra key used by both the writers and the readers in ILanvoTixTransmitManager, so they
        // must stay identical.
        const val DATA_BURIED_POINT_PARAMS = "data_buried_point_params"

        const val KEY_REFER = "refer"

        const val KEY_FROM = "from"

        const val KEY_SCENE = "scene"

        const val KEY_PATH = "path"

        const val KEY_RESOLUTION = "resolution"

        const val pairSeparator = ","

        const val listSeparator = ">-<"
    }
}
