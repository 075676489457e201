package util

import android.content.Context
import android.content.res.Configuration

object ThemeHelper {
    /** True unless the configuration is in night mode. */
    @JvmStatic
    fun isLightTheme(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK != Configuration.UI_MODE_NIGHT_YES
}
