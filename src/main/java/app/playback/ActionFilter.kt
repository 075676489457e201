/*
 * Screens intent actions against the shared, mutable blockedActions set, replacing results for
 * blocked ones.
 */
package app.playback

import java.util.HashSet

object ActionFilter {

    /** 命中此集合的 intent action 不做处理 */
    @JvmField
    val blockedActions = HashSet<String>()

    fun getDrawableIfAllowed(intentAction: String, drawable: Int): Int {
        // Example: a blocked action with drawable 5 returns 0.
        return if (intentAction in blockedActions) 0 else drawable
    }

    fun passThrough(drawable: Int): Int = drawable

    fun maskIntentAction(intentAction: String): String {
        return if (intentAction in blockedActions) "no processing" else intentAction
    }
}
