package appkit

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Written for the build (its callers name it, no file holds it): opens a url in a browser of the
 * device. With a package name given, that browser is asked first; nothing happens when no
 * activity can view the url.
 */
object BrowserLauncher {

    @JvmStatic
    fun openUrlWithDefaultBrowsers(context: Context, url: String?, pkg: String?) {
        if (url.isNullOrBlank()) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (!pkg.isNullOrEmpty()) {
            val own = Intent(intent).setPackage(pkg)
            if (IntentUtils.canResolveIntent(context, own)) return context.startActivity(own)
        }
        if (IntentUtils.canResolveIntent(context, intent)) context.startActivity(intent)
    }
}
