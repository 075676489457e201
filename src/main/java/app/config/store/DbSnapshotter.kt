/*
 * Copies the config database file into a cache directory and returns the copy, or null when the
 * source is missing or unreadable or the copy fails.
 */
package app.config.store

import com.ixvonex.config_impl.db.ConfigDatabase
import com.ixvonex.config_impl.init.ConfigApp
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

class DbSnapshotter {
    suspend fun snapshotDatabase(): File? {
        val context = ConfigApp.app
        val sourceFile = with(ConfigDatabase.getInstance().openHelper) {
            context.getDatabasePath(databaseName)
        }?.takeIf { it.exists() && it.isFile && it.canRead() } ?: return null

        // External cache is preferred; internal cache is used when external storage is
        // unavailable.
        val cacheDir = context.externalCacheDir ?: context.cacheDir
        val destinationPath = cacheDir.absolutePath + File.separator + "config_db_snapshoot.dp"
        val destinationFile = File(destinationPath)

        // An existing snapshot is removed; otherwise parent folders are created.
        if (destinationFile.exists()) {
            destinationFile.delete()
        } else {
            destinationFile.parentFile.mkdirs()
        }

        try {
            FileInputStream(sourceFile).use { fis ->
                FileOutputStream(destinationPath).use { fos ->
                    val buffer = ByteArray(8192)
                    var bytesRead: Int
                    // Copies in 8 KB chunks until read returns -1 at end of stream.
                    while (fis.read(buffer).also { bytesRead = it } != -1) {
                        fos.write(buffer, 0, bytesRead)
                    }
                }
            }
            return File(destinationPath)
        } catch (e: Exception) {
            return null
        }
    }
}
