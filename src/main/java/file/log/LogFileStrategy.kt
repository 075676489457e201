/*
 * Chooses plain log files: the SD card location gets one file per day, and the memory location
 * gets a rolling file that is replaced after 10 MiB. Both paths list the root directory, order it
 * with FileTimeComparator, may delete the last entry, and return through getOrCreateFile.
 */
package file.log

import android.annotation.SuppressLint
import app.feedback.FileTimeComparator
import app.feedback.getOrCreateFile
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.Locale

object LogFileStrategy : FileStrategy {
    @Throws(IOException::class)
    override fun getFile(rootPath: String, type: FileStrategy.LocationType, content: String): File {
        return when (type) {
            FileStrategy.LocationType.SDCARD_TYPE -> getDailyFile(rootPath)
            FileStrategy.LocationType.MEMORY_TYPE -> getRollingFile(rootPath)
        }
    }

    @SuppressLint("SimpleDateFormat")
    @Throws(IOException::class)
    fun getRollingFile(rootPath: String): File {
        // Locale.US keeps the digits ASCII; the name changes once per second.
        val name = SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(Date()) + ".txt"
        val files = File(rootPath).listFiles()
        if (files.isNullOrEmpty()) {
            return getOrCreateFile(rootPath + File.separator + name)
        }
        Arrays.sort(files, FileTimeComparator.instance)
        val currentFile = files.first()
        // 10 * 1024 * 1024 is 10,485,760 bytes; below that, the first sorted file is reused.
        if (currentFile.length() < 10 * 1024 * 1024) return currentFile
        // The last sorted file is removed only when there are three or more files, and only before
        // a new file is made.
        if (files.size >= 3) {
            files.last().delete()
        }
        return getOrCreateFile(rootPath + File.separator + name)
    }

    @SuppressLint("SimpleDateFormat")
    @Throws(IOException::class)
    fun getDailyFile(rootPath: String): File {
        val date = Date()
        val name = SimpleDateFormat("yyyyMMdd", Locale.US).format(date) + ".txt"
        val files = File(rootPath).listFiles()
        if (!files.isNullOrEmpty()) {
            if (files.size >= 3) {
                Arrays.sort(files, FileTimeComparator.instance)
                val firstFile = files.first()
                // If the first sorted file already has today's name, nothing is removed, and
                // getOrCreateFile returns that same name.
                if (firstFile.name != name) {
                    files.last().delete()
                }
            }
        }
        return getOrCreateFile(rootPath + File.separator + name)
    }
}
