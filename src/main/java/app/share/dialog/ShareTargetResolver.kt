/*
 * Turns the activities that can handle a share intent into launch items with package, class name,
 * icon and label.
 */
package app.share.dialog

import android.content.Intent
import app.launcher.LaunchItem
import com.ixvonex.module.share_impl.ShareApp
import share.ShareTargetResolver as ShareIntentResolver

internal class ShareTargetResolver() {

    fun resolveTargets(intent: Intent): List<LaunchItem> {
        val activities = ShareIntentResolver.queryActivities(intent)
        return activities.map { info ->
            LaunchItem(
                info.activityInfo.packageName,
                info.activityInfo.name,
                info.loadIcon(ShareApp.app.packageManager),
                info.loadLabel(ShareApp.app.packageManager)
            )
        }
    }

}
