package appkit

import android.content.Context
import android.content.pm.PackageManager
import app.util.Md5Utils

/**
 * The app's signing certificate, as an MD5 digest: lower-case hex (getSignatureDigest) or
 * upper-case colon-separated (getSignatureString). "unknown" when it cannot be read.
 */
object PackageInfoHelper {
    private const val UNKNOWN = "unknown"

    @Suppress("DEPRECATION")
    private fun certificate(context: Context?): ByteArray? = runCatching {
        context ?: return null
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
            .signatures?.firstOrNull()?.toByteArray()
    }.getOrNull()

    @JvmStatic
    fun getSignatureDigest(context: Context?): String =
        certificate(context)?.let { Md5Utils.md5(it) } ?: UNKNOWN

    @JvmStatic
    fun getSignatureString(context: Context?): String =
        getSignatureDigest(context).takeIf { it != UNKNOWN }
            ?.uppercase()?.chunked(2)?.joinToString(":") ?: UNKNOWN
}
