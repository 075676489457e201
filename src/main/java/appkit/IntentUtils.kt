package appkit

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

object IntentUtils {

    /** True when some activity on the device can handle intent. */
    @JvmStatic
    fun canResolveIntent(context: Context, intent: Intent): Boolean =
        context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isNotEmpty()
}
