/*
 * Gathers disk-usage figures for the app and returns them to the crash reporter as string
 * key/value extras. collectStorageMetrics runs four collectors in turn: system storage stats,
 * databases, image disk caches and files directories. It times each one and stores either its
 * result or its error, so one failing collector does not stop the rest. Directory totals come from
 * the recursive computeDirSize extension, and external directories that share a name are summed
 * under one key. Both overrides are @Synchronized, so concurrent calls on one instance run one at
 * a time.
 */
package diagnostics.crash

import android.annotation.SuppressLint
import android.app.usage.StorageStatsManager
import android.content.Context
import android.os.Build
import android.os.SystemClock
import android.os.storage.StorageManager
import androidx.annotation.RequiresApi
import java.io.File
import java.util.UUID
import crashreport.CrashReporter

@SuppressLint("LogNotTimber")
class CacheSizeCollector(val context: Context) : CrashReporter.CrashExtraProvider() {
    companion object {
    }

    @Synchronized
    override fun collectStorageMetrics(crashType: Int, errorType: String, errorMessage: String, errorStack: String): Map<String, String> {
        val data = mutableMapOf<String, String>()
        var start = SystemClock.elapsedRealtime()
        // Below API 26 collectPackageSize returns an empty map, so only the time key appears for
        // this step.
        data.putAll(kotlin.runCatching { collectPackageSize(context) }.getOrElse {
            mapOf("error.getPackageSize" to it.toString())
        })
        data["time.getPackageSize"] = (SystemClock.elapsedRealtime() - start).toString()

        start = SystemClock.elapsedRealtime()
        data.putAll(runCatching { collectDbSize(context) }.getOrElse {
            mapOf("error.collectDbSize" to it.toString())
        })
        data["time.collectDbSize"] = (SystemClock.elapsedRealtime() - start).toString()

        start = SystemClock.elapsedRealtime()
        data.putAll(runCatching { collectDiskCacheSize(context) }.getOrElse {
            mapOf("error.collectDiskCacheSize" to it.toString())
        })
        data["time.collectDiskCacheSize"] = (SystemClock.elapsedRealtime() - start).toString()

        start = SystemClock.elapsedRealtime()
        data.putAll(runCatching { collectFilesSize(context) }.getOrElse {
            mapOf("error.collectFilesSize" to it.toString())
        })
        data["time.collectFilesSize"] = (SystemClock.elapsedRealtime() - start).toString()

        return data
    }

    @Synchronized
    override fun collectReportBytes(crashType: Int, errorType: String, errorMessage: String, errorStack: String): ByteArray {
        // Adds nothing to the parent's bytes; the override only makes the call take the instance
        // lock.
        return super.collectReportBytes(crashType, errorType, errorMessage, errorStack)
    }

    fun collectDbSize(context: Context): Map<String, String> {
        val names = context.databaseList()
        // This is true when the list is null or empty, and either case yields no keys.
        if (names?.isEmpty() != false) return emptyMap()
        val data = mutableMapOf<String, String>()
        names.forEach {
            runCatching {
                context.getDatabasePath(it).run {
                    // The key uses the database file's name, and File.length reports 0 for a file
                    // that does not exist.
                    data.put("db.$name", length().toString())

                }
            }.onFailure { e ->
                data.put("db.error.$it", e.toString())
            }
        }
        return data
    }

    /**
     * A file counts its length. A directory counts its own length plus all descendants, summed
     * recursively. A path that is neither, such as a missing one, counts 0. A directory whose
     * listing returns null adds only its own length.
     */
    fun File.computeDirSize() : Long {
        return when {
            this.isFile -> length()
            this.isDirectory -> {
                var size = 0L
                size += length()
                listFiles()?.forEach {
                    size += it.computeDirSize()
                }
                size
            }
            else -> 0L
        }
    }

    fun collectDiskCacheSize(context: Context): Map<String, String> {
        //add dirs
        val dirs = mutableListOf<File>()
        dirs.add(File(context.cacheDir, "uil-images"))
        dirs.add(File(context.cacheDir, "image_manager_disk_cache"))

        val extraDirs = mutableSetOf<File>()
        // Collecting into a set counts identical external paths once, and null entries for
        // unavailable volumes are dropped.
        context.externalCacheDirs?.filterNotNull()?.forEach {
            extraDirs.add(File(it, "uil-images"))
            extraDirs.add(File(it, "image_manager_disk_cache"))
        }

        //foreach dirs
        val data = mutableMapOf<String, String>()
        dirs.forEach {
            runCatching {
                data["diskCache.${it.name}"] = it.computeDirSize().toString()
            }.onFailure {e ->
                data["diskCache.error.${it.name}"] = e.toString()
            }
        }
        extraDirs.forEach {
            runCatching {
                // Adds to any earlier value under the same key, so uil-images folders of 100 and
                // 50 bytes on two volumes give diskCache.uil-images.external=150.
                data["diskCache.${it.name}.external"] =
                    (
                        (data["diskCache.${it.name}.external"]?.toLong() ?: 0L) +
                            it.computeDirSize()
                        )
                    .toString()
            }.onFailure {e ->
                data["diskCache.error.${it.name}.external"] = e.toString()
            }
        }
        return data
    }

    fun collectFilesSize(context: Context): Map<String, String> {
        val dirs = mutableListOf<File?>()
        val extraDirs = mutableSetOf<File?>()

        dirs.add(File(context.filesDir, "vresources"))
        dirs.add(File(context.filesDir, "resdownload"))
        dirs.add(File(context.filesDir, "pdata"))
        dirs.add(File(context.filesDir, "apk"))
        // getExternalFilesDirs can hold null for volumes that are not available; filterNotNull
        // below removes them.
        extraDirs.addAll(context.getExternalFilesDirs("apk"))
        dirs.add(File(context.filesDir, "pending_downloads"))
        extraDirs.addAll(context.getExternalFilesDirs("pending_downloads"))
        dirs.add(context.getDir("ACRA-unapproved", Context.MODE_PRIVATE))
        dirs.add(context.getDir("ACRA-approved", Context.MODE_PRIVATE))
        dirs.add(context.getDir("bugly", Context.MODE_PRIVATE))
        dirs.add(context.getDir("ixvonex_plugin", Context.MODE_PRIVATE))

        val data = mutableMapOf<String, String>()
        dirs.filterNotNull().forEach {
            runCatching {
                data["files.${it.name}"] = it.computeDirSize().toString()
            }.onFailure {e ->
                data["files.error.${it.name}"] = e.toString()
            }
        }
        extraDirs.filterNotNull().forEach {
            runCatching {
                // Uses the same accumulation as the disk-cache step, so the apk directories on
                // every volume sum into files.apk.external.
                data["files.${it.name}.external"] =
                    (
                            (data["files.${it.name}.external"]?.toLong() ?: 0L) +
                                    it.computeDirSize()
                            )
                        .toString()
            }.onFailure {e ->
                data["files.error.${it.name}.external"] = e.toString()
            }
        }
        return data
    }

    fun collectPackageSize(context: Context): Map<String, String> {
        // StorageStatsManager exists only from API 26, so older devices add no storage keys.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // 26
            return collectStorageStats(context)
        }
        return emptyMap()
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun collectStorageStats(context: Context): Map<String, String> {
        val storageStatsManager =
            context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
        val storageManager =
            context.getSystemService(Context.STORAGE_SERVICE) as StorageManager

        val myPkgUid = context.packageManager.getPackageUid(context.packageName, 0)

        val data = mutableMapOf<String, String>()
        // Each volume is queried inside its own runCatching. On failure the key uses the volume's
        // toString form, and the loop goes on to the next volume.
        storageManager.storageVolumes.forEach {
            runCatching {
                val volumeSnapshot = it.getDescription(context)
                // A volume whose uuid is null is queried as UUID_DEFAULT.
                val volumeUuid = it.uuid?.let(UUID::fromString) ?: StorageManager.UUID_DEFAULT
                val storageStats =  storageStatsManager.queryStatsForUid(volumeUuid, myPkgUid)
                // Putting both the description and the UUID in the key keeps the entries of
                // different volumes apart.
                data["storageStats.$volumeSnapshot($volumeUuid).app"] = storageStats.appBytes.toString()
                data["storageStats.$volumeSnapshot($volumeUuid).data"] = storageStats.dataBytes.toString()
                data["storageStats.$volumeSnapshot($volumeUuid).cache"] = storageStats.cacheBytes.toString()
            }.onFailure { e ->
                data["storageStats.error.$it"] = e.toString()
            }

        }
        return data
    }
}
