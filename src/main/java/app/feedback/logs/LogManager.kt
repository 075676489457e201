/*
 * Buffers log lines in a bounded queue and appends them to files picked by file strategies, under
 * external storage or the app's internal files directory, and packs those files and the config
 * database into a zip for upload. A caller's line goes from enqueueLog to a single-thread executor
 * that puts it on the queue. A never-ending IO coroutine takes each line and writes it through
 * resolveLogFile. The storageType field is shared by writing and zipping, and can only move from
 * external to internal storage. The init block creates the log directories before the writer
 * starts.
 */
package app.feedback.logs

import android.os.Environment
import com.ixvonex.config_interface.IConfigCenter
import com.ixvonex.module.feedback_impl.init.FeedbackApp
import file.log.FileStrategy
import file.log.LogFileStrategy
import file.log.ParseLogFileStrategy
import java.io.BufferedInputStream
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileWriter
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger

internal object LogManager {
    private val internalLogDir =
        FeedbackApp.app.filesDir.absolutePath + File.separator + "log"
    private val externalLogDir =
        FeedbackApp.app.getExternalFilesDir("log")?.absolutePath ?: ""

    /**
     * Chosen once, from the mount state when the object is first used; only getStorageRoot changes
     * it afterwards, and only to MEMORY_TYPE.
     */
    private var storageType = if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
        FileStrategy.LocationType.MEMORY_TYPE
    } else {
        FileStrategy.LocationType.SDCARD_TYPE
    }

    /**
     * Holds at most 50 lines. put blocks while the queue is full, so enqueueLog calls it from a
     * single background thread, in call order, rather than on the caller's thread.
     */
    private val pendingLogs = LinkedBlockingQueue<String>(50)

    private val enqueueExecutor = Executors.newSingleThreadExecutor()

    init {
        ensureLogDirs()
        startQueueWriter()
    }

    private fun ensureLogDirs() {
        val separator = File.separator
        val internalFile = File("$internalLogDir${separator}file")
        if (!internalFile.exists() || !internalFile.isDirectory) {
            internalFile.mkdirs()
        }
        // The external folder is created only while storage is mounted.
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            val externalFile = File("$externalLogDir${separator}file")
            if (!externalFile.exists() || !externalFile.isDirectory) {
                externalFile.mkdirs()
            }
        }
    }

    suspend fun zipLogsSafely(): String = withContext(Dispatchers.IO) {
        // Any failure while zipping gives an empty string, so callers must treat "" as no archive.
        return@withContext runCatching { zipLogs() }.getOrDefault("")
    }

    private fun resolveLogFile(content: String): File? {
        // Lines with this marker go to the parse log file. The token is the text before
        // "response->", or the whole line when that text is absent, since substringBefore then
        // returns its input.
        return if (content.contains("tag-HotFixTimber YtbParse->")) {
            val token = content.substringBefore("response->")
            ParseLogFileStrategy.getFile(getFileDir(), storageType, token)
        } else {
            LogFileStrategy.getFile(getFileDir(), storageType)
        }
    }

    // The storage root check runs first (it may switch to internal storage).
    private fun getFileDir(): String {
        val path = "${getStorageRoot()}${File.separator}file"
        return path
    }

    private fun getStorageRoot(): String {
        return when {
            // Once MEMORY_TYPE is set, this first branch wins and the mount state is never checked
            // again, so logging stays internal even after storage comes back.
            storageType == FileStrategy.LocationType.MEMORY_TYPE -> internalLogDir
            Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED -> {
                storageType = FileStrategy.LocationType.MEMORY_TYPE
                internalLogDir
            }
            else -> externalLogDir
        }
    }

    private fun createUploadDir(): String {
        val dir = "${getStorageRoot()}${File.separator}upload"
        // Clears the previous upload folder, so only the newest zip is kept. mkdir is not
        // recursive and relies on the storage root existing.
        File(dir).apply {
            if (exists()) {
                deleteRecursively()
            }
            mkdir()
        }
        return dir
    }

    fun enqueueLog(content: String) {
        enqueueExecutor.execute {
            try {
                pendingLogs.put(content)
            } catch (ex: InterruptedException) {
            }
        }
    }

    private fun startQueueWriter() {
        GlobalScope.launch(Dispatchers.IO) {
            // runCatching keeps one failed write from ending the loop; that line is lost.
            while (true) {
                val line = pendingLogs.take()
                runCatching { writeLogLine(line) }
            }
        }
    }

    private suspend fun writeLogLine(content: String) {
        withContext(Dispatchers.IO) {
            val file = resolveLogFile(content)
            file?.let {
                // The file is opened in append mode for each line and flushed before it is closed.
                BufferedWriter(FileWriter(it, true)).use { writer ->
                    writer.write(content)
                    writer.newLine()
                    writer.flush()
                }
            }
        }
    }

    private suspend fun addConfigDbEntry(zos: ZipOutputStream) {
        // A missing database or an error is logged, and the zip is built without it.
        try {
            val db = IConfigCenter.service.getDBFile()
            db?.let { addFileToZip(it, zos) }
        } catch (ex: Exception) {
            Logger.d(ex, "Config file get fail")
        }
    }

    private suspend fun addDirToZip(fileDirPath: String, zos: ZipOutputStream) {
        val dir = File(fileDirPath)
        if (!dir.exists() || !dir.isDirectory) return
        val children = dir.listFiles()
        // listFiles can return null, for example on an I/O error.
        if (children.isNullOrEmpty()) return
        children.forEach {
            if (it.isDirectory) {
                addDirToZip(it.path, zos)
            } else {
                addFileToZip(it, zos)
            }
        }
    }

    private suspend fun addFileToZip(file: File, zos: ZipOutputStream) {
        withContext(Dispatchers.IO) {
            if (!file.exists()) return@withContext
            // Entries are named by file name alone, so the zip is flat. ZipOutputStream throws
            // ZipException when two files share a name.
            val entry = ZipEntry(file.name)
            BufferedInputStream(FileInputStream(file)).use { bis ->
                zos.putNextEntry(entry)
                val buffer = ByteArray(8192)
                var length: Int
                // Each pass writes only the bytes actually read, up to 8192. A return of -1 means
                // end of file.
                while (bis.read(buffer, 0, 8192).also { length = it } != -1) {
                    zos.write(buffer, 0, length)
                }
            }
        }
    }

    private suspend fun zipLogs(): String = withContext(Dispatchers.IO) {
        // The name is the current epoch milliseconds, for example 1234567890123.zip.
        val zipName = "${System.currentTimeMillis()}.zip"
        val target = "${createUploadDir()}${File.separator}${zipName}"
        ZipOutputStream(FileOutputStream(target)).use { zos ->
            addConfigDbEntry(zos)
            // Both trees are added, whatever storageType is now.
            addDirToZip("${internalLogDir}${File.separator}file", zos)
            addDirToZip("${externalLogDir}${File.separator}file", zos)
        }
        // Returns the zip's full path.
        target
    }
}
