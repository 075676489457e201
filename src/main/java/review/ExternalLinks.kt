/*
 * Checks whether an installed activity can view a link, optionally requiring one from a given
 * package, and launches a view intent for a link and/or package. Launch failures are logged and
 * reported as false rather than thrown.
 */
package review

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.text.TextUtils
import logging.Logger

object ExternalLinks {
    fun canHandleLink(
        context: Context,
        pkg: String?,
        link: String?
    ): Boolean {
        val market = Intent(
            "android.intent.action.VIEW",
            Uri.parse(link)
        )
        val manager = context.packageManager
        val activities: List<ResolveInfo> = manager.queryIntentActivities(market, 0)
        // With no resolving activity the answer is false. A null or empty package means any
        // resolver counts; otherwise a resolver's package name must match exactly.
        return if (activities.isNotEmpty()) {
            if (pkg != null && pkg.length != 0) {
                for (i in 0 until activities.size) {
                    if (pkg == activities[i].activityInfo.applicationInfo.packageName) {
                        return true
                    }
                }
                false
            } else {
                true
            }
        } else {
            false
        }
    }

    fun openLink(context: Context?, packageName: String?, uri: String?): Boolean {
        if (context == null) {
            return false
        } else {
            val intent = Intent("android.intent.action.VIEW")
            // Package and data are each set only when non-empty, so either may be omitted from the
            // intent.
            if (!TextUtils.isEmpty(packageName)) {
                intent.setPackage(packageName)
            }

            if (!TextUtils.isEmpty(uri)) {
                intent.setData(Uri.parse(uri))
            }

            try {
                // NEW_TASK lets the start succeed from a non-activity context such as an
                // application context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                return true
            } catch (e: Exception) {
                Logger.logException(e)
                return false
            }

        }
    }

}
