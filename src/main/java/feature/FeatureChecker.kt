package feature

import android.content.Context
import android.content.pm.ApplicationInfo

/** Debug-only features are on in debuggable builds. */
object FeatureChecker {
    @JvmStatic
    fun isEnabled(context: Context): Boolean =
        context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
