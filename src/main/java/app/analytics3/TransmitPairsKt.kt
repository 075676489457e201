/*
 * Turns a possibly null transmit into an array of string pairs, giving an empty array instead of
 * null.
 */
package app.analytics3

import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit

fun ILanvoTixTransmit?.toPairs(): Array<out Pair<String, String>> {
    return this?.toPairArray() ?: emptyArray()
}

fun ILanvoTixTransmit?.toPairsWithMain(): Array<out Pair<String, String>> {
    return this?.toPairArrayWithMain() ?: emptyArray()
}
