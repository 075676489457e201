/*
 * Reads the anr_compat settings of start_fore: a switch that defaults to true and a timeout that
 * defaults to 3000.
 */
package app.anr2

import app.function.SectionFunction

class AnrCompatConfig : SectionFunction("start_fore", "anr_compat") {

    val switch by lazy {
        function.getBoolean("switch", true)
    }

    val timeout by lazy {
        function.getLong("timeout", 3000L)
    }
}
