package app.common

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** The runtime permissions the player and the downloads ask for. */
object PermissionHelper {
    /** The popup player draws over other apps. */
    @JvmStatic
    fun isPopupEnabled(context: Context): Boolean = Settings.canDrawOverlays(context)

    /** Opens the system screen that allows drawing over other apps. */
    @JvmStatic
    fun requestPopupPermission(context: Context) {
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.packageName))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Scoped storage (Android 10 on) needs no permission for the app's own files. */
    @JvmStatic
    fun isStorageEnabled(context: Context): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(
            context, Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED

    /** True when storage may be used now; otherwise asks for it (answer under requestCode). */
    @JvmStatic
    fun checkStoragePermissions(activity: Activity, requestCode: Int): Boolean {
        if (isStorageEnabled(activity)) return true
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
            requestCode
        )
        return false
    }
}
