package app.silent.config

import app.function.FunctionFallback
import app.silent.SilentInfo
import com.google.gson.reflect.TypeToken

/**
 * The remote "silent" section: the packages to download silently and the conditions a download
 * waits for (network types, free disk space, days since install) and its speed limit.
 */
class SilentConfig : FunctionFallback("silent", "download", "silent", "download") {

    /** The packages to download: each a key and the url its apk comes from. */
    fun getTasks(): List<SilentInfo> =
        activeFunction.getObject<List<SilentInfo>>("list", object : TypeToken<List<SilentInfo>>() {}.type)
            .orEmpty()

    /** Network types a download may run on, as INetworkStatusChange names them. */
    fun getAllowedNetworks(): List<String> =
        activeFunction.getObject<List<String>>("network", object : TypeToken<List<String>>() {}.type)
            ?: listOf("wifi")

    /** Free space (MB) the download folder must keep. */
    fun getMinDiskSpaceMb(): Long = activeFunction.getLong("min_disk_space", 100L)

    /** Days after install before silent downloads start. */
    val newUserDays: Int get() = activeFunction.getInt("new_user_days", 1)

    /** Download speed limit, KB/s. */
    fun getSpeedLimit(): Int = activeFunction.getInt("speed_limit", 200)
}
