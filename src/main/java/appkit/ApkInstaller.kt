package appkit

import android.content.Context
import android.content.Intent
import app.util.UriUtils
import java.io.File

/** Installing downloaded APKs. */
object ApkInstaller {
    /** Whether the user lets this app install packages. */
    @JvmStatic
    fun canInstallPackages(context: Context): Boolean = context.packageManager.canRequestPackageInstalls()

    /** Hands the APK at path to the system installer; nothing happens when no uri can be made for it. */
    @JvmStatic
    fun installApk(context: Context, path: String) {
        val uri = UriUtils.createFileUri(context, File(path)) ?: return
        context.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION))
    }
}
