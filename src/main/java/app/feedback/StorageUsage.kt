/*
 * Collects free-space and used-space figures as strings under four keys: free bytes on the data
 * partition and on external storage, and the recursive sizes of the app's internal and external
 * cache parents. Sentinels replace numbers: "unmounted" when external storage is not mounted,
 * "unknown" when reading it throws, -2 when StatFs fails and 0 for a missing or null directory.
 */
package app.feedback

import android.content.Context
import android.os.Environment
import android.os.StatFs
import java.io.File

object StorageUsage {

    fun getStorageInfo(context: Context): Map<String, String> {
        return hashMapOf<String, String>().apply {
            val path = Environment.getDataDirectory()
            // Written as text, so a StatFs failure shows up as "-2".
            put("dataAvailable", path.availableBytes().toString())
            val exDataA = if (isExternalStorageMounted()) {
                try {
                    val dataExPath = Environment.getExternalStorageDirectory()
                    val exDirA = dataExPath.availableBytes()
                    exDirA.toString()
                } catch (ignore: Exception) {
                    "unknown"
                }
            } else {
                "unmounted"
            }
            put("externalAvailable", exDataA)
            val dirCache = context.cacheDir
            // The parent of cacheDir is the app's internal data directory, so this sums every file
            // under it.
            put("data_size", (dirCache.parentFile.getDirectorySize()).toString())
            val exS = if (isExternalStorageMounted()) {
                kotlin.runCatching {
                    val exCache = context.externalCacheDir
                    // A null externalCacheDir makes the size 0 instead of throwing.
                    val exDirS = exCache?.parentFile.getDirectorySize()
                    exDirS.toString()
                }.getOrElse {
                    "unknown"
                }
            } else {
                "unmounted"
            }
            put("ex_data_size", exS)
        }
    }

    fun File.availableBytes(): Long {
        try {
            StatFs(path).apply {
                // Counts only blocks available to the app, e.g. 4096-byte blocks × 1000 free
                // blocks gives 4,096,000.
                val total = blockSizeLong * availableBlocksLong
                return total
            }
        } catch (ignore: Exception) {
        }
        return -2
    }

    fun isExternalStorageMounted(): Boolean {
        return kotlin.runCatching {
            Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
        }.onFailure {
            timber.log.Timber.i(it)
        }.getOrElse { false }
    }

    fun File?.getDirectorySize(): Long {
        // Recurses through subdirectories; a listFiles null (unreadable directory) adds 0.
        this.takeIf { it?.exists() == true }?.let {
            if (it.isDirectory) {
                var result: Long = 0
                val fileList = it.listFiles()
                if (fileList != null) {
                    for (aFileList in fileList) {
                        // 递归计算当前文件夹的大小
                        result += aFileList.getDirectorySize()
                    }
                }
                return result
            } else {
                return it.length()
            }
        }
        return 0
    }
}
