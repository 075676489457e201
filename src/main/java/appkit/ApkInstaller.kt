package appkit

import android.content.Context

/** Installing downloaded APKs. */
object ApkInstaller {
    /** Whether the user lets this app install packages. */
    @JvmStatic
    fun canInstallPackages(context: Context): Boolean = context.packageManager.canRequestPackageInstalls()
}
