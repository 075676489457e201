package util.date

import android.content.Context
import android.provider.Settings

/**
 * The places a device's advertising id can be read from, tried in turn by GaidFetcherThread:
 * the secure setting, the global setting, then the Huawei OAID setting. Each gives null when the
 * device holds none.
 */
object InstallSourceProvider {
    @JvmStatic
    fun fromSecureSetting(context: Context): String? =
        runCatching { Settings.Secure.getString(context.contentResolver, "advertising_id") }.getOrNull()

    @JvmStatic
    fun fromGlobalSetting(context: Context): String? =
        runCatching { Settings.Global.getString(context.contentResolver, "advertising_id") }.getOrNull()

    @JvmStatic
    fun fromOaidSetting(context: Context): String? =
        runCatching { Settings.Global.getString(context.contentResolver, "pps_oaid") }.getOrNull()
}
