/*
 * Exposes the "exit_share" switch, interval in minutes and new-user limit, each read once by key
 * on first access and then cached, with defaults of true, 5 and 3.
 */
package app.evtatro

import app.share8.ShareConfig

@Suppress("PrivatePropertyName")
class ExitShareConfig : ShareConfig("exit_share") {
    companion object{
    }
    private val switchEnabled by lazy { function.getBoolean("switch", true) }
    private val intervalMinutes by lazy { function.getInt("interval_minute", 5) }
    @get:JvmName("newUserLimitValue") private val newUserLimit by lazy { function.getInt("new_user", 3) }

    fun getIntervalMinute():Int{
        return intervalMinutes
    }
    fun getNewUserLimit():Int{
        return newUserLimit
    }
    fun isSwitchOn():Boolean{
        return switchEnabled
    }
}
