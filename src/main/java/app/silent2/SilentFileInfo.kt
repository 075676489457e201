/*
 * Builds file paths for one SilentKey under the app's files root: a shared temp directory holding
 * a key-named ".temp" file, and a per-key cache directory with a hash-named subdirectory.
 */
package app.silent2

import ext.joinToString
import com.ixvonex.silent_impl.SilentApp
import com.ixvonex.silent_interface.SilentKey
import java.io.File

internal class SilentFileInfo(val key: SilentKey) {
    companion object {
        // Falls back to internal storage when external storage is unavailable.
        val rootPath: String = SilentApp.app.run {
            getExternalFilesDir(null) ?: filesDir
        }.absolutePath
    }

    private val nameDelimiter = "_"

    private val hashDelimiter = "#"

    private val rootDirName = "silentRoot"

    // Package name, version code and channel joined into one key.
    private val fileNameKey by lazy {
        joinToString(
            listOf(
                key.packageName.replace(".", nameDelimiter),
                key.versionCode.toString(),
                key.channel
            ),
            hashDelimiter
        )
    }

    /**
     * Initializers run in declaration order, so rootDirName must stay declared above.
     */
    private val tempDir =
        rootPath + File.separator + rootDirName + File.separator + "temp"

    /**
     * Not lazy, so building this path forces fileNameKey during construction.
     */
    private val cacheDir = rootPath + File.separator + rootDirName + File.separator + fileNameKey

    private val tempSuffix = ".temp"

    private val saltText = "Silent#FileName#Salting"

    val targetFile by lazy { tempDir + File.separator + fileNameKey + tempSuffix }

    /**
     * String.hashCode is an Int and may be negative, giving a name starting with "-".
     */
    val hashDir by lazy { cacheDir + File.separator + (fileNameKey + hashDelimiter + saltText).hashCode() }

}
