/*
 * Lists the activities that can handle a given intent, using the app's package manager and
 * dropping null entries.
 */
package share

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import com.ixvonex.module.share_impl.ShareApp

object ShareTargetResolver {

    /**
     * Silences lint's flag-constant check on this query.
     */
    @SuppressLint("WrongConstant")
    fun queryActivities(intent: Intent): List<ResolveInfo> {
        return ShareApp.app.packageManager
            .queryIntentActivities(intent, PackageManager.GET_ACTIVITIES)
            .filterNotNull()
    }
}
