package apps

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

/** An installed app's version, as the invite-code page reports it. */
class AppInfo(val version: Long)

/** The installed package's info, or null when it is not installed. */
fun Context?.getAppInfo(packageName: String): AppInfo? = try {
    this?.packageManager?.getPackageInfo(packageName, 0)?.let { AppInfo(PackageInfoCompat.getLongVersionCode(it)) }
} catch (e: Exception) {
    null
}
