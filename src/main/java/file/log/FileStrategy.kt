/*
 * Picks the log file to write under a root path, by storage location and, optionally, log content.
 */
package file.log

import java.io.File
import java.io.IOException

interface FileStrategy {
    enum class LocationType {
        SDCARD_TYPE,
        MEMORY_TYPE
    }

    @Throws(IOException::class)
    fun getFile(rootPath: String, type: LocationType, content: String = ""): File?
}
