/*
 * Passes an entry only when its tabs include the current tab, logging its id and title otherwise.
 */
package floatingball.filter

import app.floatball.FloatingBallEntity
import app.floatingball2.MainTab
import logging.Logger

class TabNameFilter : FloatingBallFilter {
    override fun accept(data: FloatingBallEntity, tabName: MainTab): Boolean {
        // An entry with an empty tabs collection is rejected on every tab.
        val accept = data.tabs.contains(tabName)

        if (!accept) {
            Logger.tag("IFloatingBallFilter").log("TabName#${data.id}#${data.title}")
        }

        return accept
    }
}
