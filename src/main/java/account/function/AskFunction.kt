/*
 * Reads the "ask" account setting, a switch that is true when unset and a message, each looked up
 * once on first access.
 */
package account.function

class AskFunction:AccountFunction("ask") {

    val switch by lazy {
        function.getBoolean(KEY_SWITCH,true)
    }

    val message by lazy {
        function.getString(KEY_MSG,"")
    }

    companion object{
        const val KEY_SWITCH = "switch"
        const val KEY_MSG = "msg"
    }
}
