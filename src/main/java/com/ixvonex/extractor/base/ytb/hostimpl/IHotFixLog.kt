/*
 * Declares event logging by action name, with parameters given as a map, string varargs or
 * key-value pairs.
 */
package com.ixvonex.extractor.base.ytb.hostimpl

interface IHotFixLog {

    fun log(action: String, param: Map<String, String>)

    /**
     * Marked unavailable; the map or vararg overloads are the ones to call.
     */
    @Deprecated("unavailable")
    fun log(action: String, percent: Int, param: Map<String, String>)

    fun log(action: String, vararg params: String)

    fun log(action: String, vararg params: Pair<String, String>)

}
