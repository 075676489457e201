/*
 * Passes an entry only once the time since install exceeds its installTime threshold.
 */
package floatingball.filter

import app.activation3.InstallTimeChecker
import app.floatball.FloatingBallEntity
import app.floatingball2.MainTab
import logging.Logger

class NewUserFilter : FloatingBallFilter {
    override fun accept(data: FloatingBallEntity, tabName: MainTab): Boolean {
        // installTime is multiplied by 1000 before comparing, so 3600 needs more than 3,600,000
        // elapsed; an exact match still rejects.
        val accept = InstallTimeChecker.getElapsedSinceInstall() > data.installTime * 1000L

        if (!accept) {
           Logger.tag("IFloatingBallFilter").log("NewUser#${data.id}#${data.title}")
        }

        return accept
    }
}
