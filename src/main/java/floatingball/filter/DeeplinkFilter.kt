/*
 * Rejects floating-ball entries whose deeplink no installed app can open, and lets entries with
 * any other jump mode pass. It builds an ACTION_VIEW intent from the entry's URL and optional
 * package, asks IntentUtils whether it resolves, and logs each rejection.
 */
package floatingball.filter

import android.content.Intent
import android.net.Uri
import app.floatball.FloatingBallEntity
import app.floatingball2.BallEntryType
import app.floatingball2.MainTab
import appkit.IntentUtils
import com.ixvonex.modulle.floating_ball_impl.init.FloatingBallApp
import logging.Logger

class DeeplinkFilter : FloatingBallFilter {
    override fun accept(data: FloatingBallEntity, tabName: MainTab): Boolean {
        var accept = true

        when (data.jumpMode) {
            BallEntryType.Deeplink -> {
                val context = FloatingBallApp.app
                val intent = Intent().also {
                    it.action = Intent.ACTION_VIEW
                    it.data = Uri.parse(data.jumpUrl)
                    // A blank package leaves the intent implicit, so any app that handles the URL
                    // counts as a match.
                    it.`package` = data.jumpPkg.takeUnless { it.isBlank() }
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }

                // Only this result decides acceptance; tabName plays no part here.
                accept = IntentUtils.canResolveIntent(context, intent)
            }
            else -> {
                // do nothing
            }
        }

        if (!accept) {
            Logger.tag("IFloatingBallFilter").log("Jump#${data.id}#${data.title}")
        }

        return accept
    }
}
