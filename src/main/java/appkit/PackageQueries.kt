@file:JvmName("PackageQueries")

package appkit

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo

/** The activities that can handle intent; null when the package manager fails. */
fun queryActivities(context: Context, intent: Intent): List<ResolveInfo>? =
    runCatching { context.packageManager.queryIntentActivities(intent, 0) }.getOrNull()
