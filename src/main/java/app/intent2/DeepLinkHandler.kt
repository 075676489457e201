/*
 * Routes a deep link carried as two string extras to a navigation call on the hosting Activity,
 * and only when BuildConfig.IS_PRIMA is true. The path extra picks the destination, and the origin
 * extra is passed to it as the argument.
 */
package app.intent2

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentManager
import app.config.BuildConfig
import app.deeplink3.naviToChannel
import app.deeplink3.naviToInvite
import app.deeplink3.naviToPlaylistDetail
import app.deeplink3.naviToSearch
import app.deeplink3.naviToVideoDetail
import app.intent.IntentHandler

class DeepLinkHandler:IntentHandler {
    override fun canHandle(intent: Intent): Boolean {
        return BuildConfig.IS_PRIMA && intent.hasExtra("deeplink_origin_key") && intent.hasExtra(
            "deeplink_path_key"
        )
    }

    override fun handle(context:Context,fragmentManager: FragmentManager, intent: Intent) {
        val txt = intent.getStringExtra("deeplink_origin_key")?:return
        val code = intent.getStringExtra("deeplink_path_key")?:return
        // The navigation helpers are Activity extensions, so a Context that is not an Activity
        // ends handling silently, as does either missing extra.
        val activity = context as? Activity?:return

        // Paths match by exact string equality, and a path not listed here does nothing.
        when (code) {
            "/app/search" -> {
                activity.naviToSearch(txt)
            }
            "/app/channel" -> {
                activity.naviToChannel(txt)
            }
            "/app/video" -> {
                activity.naviToVideoDetail(txt)
            }
            "/app/playlist" -> {
                activity.naviToPlaylistDetail(txt)
            }
            "/app/invite","/iv/" ->{
                // Both invite paths share this one call, and it is the only call that also
                // receives the matched path.
                activity.naviToInvite(txt,code)
            }

        }
    }

}
