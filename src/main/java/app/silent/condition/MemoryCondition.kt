/*
 * Passes when the usable space under the silent files root exceeds the configured minimum, which
 * is given in megabytes.
 */
package app.silent.condition

import android.os.StatFs
import app.silent.config.SilentConfig
import app.silent2.SilentFileInfo
import app.status.StatusProvider
import java.io.File

class MemoryCondition : StatusProvider {

    private val tag = "memory"

    override fun getName(): String {
        return tag
    }

    override fun isEnabled(): Boolean {
        val path = SilentFileInfo.rootPath
        var free: Long = -1
        try {
            free = File(path).usableSpace
        } catch (e: Exception) {
            // If the first read throws, it creates the root directory when it is absent and
            // retries through StatFs. If both attempts fail, free stays -1 and the check fails.
            try {
                val file = File(SilentFileInfo.rootPath)
                if (!file.exists()) {
                    file.mkdirs()
                }
                val stat = StatFs(SilentFileInfo.rootPath)
                free = stat.availableBytes
            } catch (e: Exception) {

            }
        }
        // For example, a minimum of 200 becomes 209715200 bytes.
        return free > SilentConfig().getMinDiskSpaceMb() * 1024 * 1024
    }

}
