/*
 * Declares a yes/no check on a floating-ball entry for a given tab, plus a shared list of the
 * three implementations.
 */
package floatingball.filter

import app.floatball.FloatingBallEntity
import app.floatingball2.MainTab

interface FloatingBallFilter {
    fun accept(data: FloatingBallEntity, tabName: MainTab): Boolean

    companion object {
        /**
         * Each filter logs its own rejection under the same tag, prefixed with its reason.
         */
        val filters: List<FloatingBallFilter> = listOf(
            DeeplinkFilter(),
            NewUserFilter(),
            TabNameFilter()
        )
    }
}
