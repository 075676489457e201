/*
 * Turns hot-fix log calls into DexLanvoTix events. Flat string arguments are paired up as
 * key/value, pair arguments pass straight through, and the map forms go to probLanvoTix.
 */
package com.ixvonex.extractor.host.common

import com.ixvonex.extractor.base.ytb.hostimpl.IHotFixLog

class HotFixLog : IHotFixLog {

    /**
     * Pairs go straight to DexLanvoTix unchanged.
     */
    override fun log(action: String, vararg params: Pair<String, String>) {
        DexLanvoTix.lanvoTix(action, *params)
    }

    // Pairs consecutive values as key/value; a trailing odd value is ignored
    override fun log(action: String, vararg params: String) {
        val list = mutableListOf<Pair<String, String>>()
        var i = 0
        // The check increments i first, so params[i - 1] is the key. With (a, b, c): (a, b) is
        // added, i reaches 3, and the break drops c.
        while (i++ < params.size) {
            if (i >= params.size) break
            list.add(Pair(params[i - 1], params[i]))
            i++
        }
        DexLanvoTix.lanvoTix(action, *list.toTypedArray())
    }

    override fun log(
        action: String,
        percent: Int,
        param: Map<String, String>
    ) {
        DexLanvoTix.probLanvoTix(action, param)
    }

    override fun log(action: String, param: Map<String, String>) {
        DexLanvoTix.probLanvoTix(action, param)
    }
}
