/*
 * Builds a multi-item send intent that shares the app's own installed package file, plus an
 * optional banner image. The first call copies the installed package from its source directory
 * into a per-version file under the cache directory and passes it to IApkWriter.service.write2Apk.
 * Later calls with the same version name reuse that file. The file and banner become content URIs
 * in a SEND_MULTIPLE intent with read permission granted. Null is returned if the source cannot be
 * found or copying fails.
 */
package app.share.adblock

import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import app.intent3.IntentProvider
import app.util.UriUtils
import com.ixvonex.channel.v1_interface.IApkWriter
import com.ixvonex.module.share_impl.ShareApp
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

internal class AdblockShareSource(val bannerUri: Uri?) : IntentProvider {
    /**
     * Read once, on first access, for the app's own package. Its versionName keys the cached file
     * name, so each new version gets its own copy.
     */
    val packageInfo: PackageInfo by lazy {
        ShareApp.app.packageManager.getPackageInfo(ShareApp.app.packageName, 0)
    }

    private val adBlockTag = "ad_block_apk"

    override fun createIntent(): Intent? {
        val adBlockFile = File("${ShareApp.app.cacheDir.absoluteFile}/adblock/PureTuber_${packageInfo.versionName}.apk")
        // An existing file is reused as is, without copying or tagging again. The catch below
        // deletes partial files so a failed copy is never picked up here.
        if (!adBlockFile.exists()) {
            val sourceDir = try {
                // The !! throws when applicationInfo is null. The catch turns that into a null
                // sourceDir, and the method then returns null.
                packageInfo.applicationInfo!!.sourceDir
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (sourceDir == null) {
                return null
            }
            val getApkFile = File(sourceDir)
            if (!getApkFile.exists()) {
                return null
            }
            // copy the installed apk into the cache and tag it before sharing
            try {
                File(adBlockFile.parent).mkdirs()
                adBlockFile.createNewFile()
                FileInputStream(getApkFile).use { filesInput ->
                    FileOutputStream(adBlockFile).use { filesOutput ->
                        val buf = ByteArray(1024)
                        var len: Int
                        // read returns -1 at end of stream. Each pass writes only the len bytes
                        // actually read, so a short final read such as 300 bytes writes 300 bytes,
                        // not the whole 1024-byte buffer.
                        while (-1 != filesInput.read(buf).also { len = it }) {
                            filesOutput.write(buf, 0, len)
                        }
                        filesInput.close()
                        filesOutput.flush()
                        filesOutput.close()
                    }
                }
                IApkWriter.service.write2Apk(2,
                    adBlockFile.path,
                    mapOf("pub" to "APK_webcode_share", "subpub" to "APK_webcode_share"),
                    false,
                    null)
            } catch (e: Exception) {
                e.printStackTrace()
                // Removing the partly written or untagged file keeps the exists() check above from
                // reusing it on the next call.
                adBlockFile.delete()
                return null
            }
        }
        val files = arrayListOf<Uri>()
        // A null URI from createFileUri is skipped, so the list may hold only the banner or
        // nothing at all.
        UriUtils.createFileUri(ShareApp.app.applicationContext, adBlockFile)?.let { uri -> files.add(uri) }
        bannerUri?.let { files.add(it) }
        val intent = Intent("android.intent.action.SEND_MULTIPLE").apply {
            putParcelableArrayListExtra("android.intent.extra.STREAM", files)
            putExtra(Intent.EXTRA_TITLE, "Pure Tuber")
            putExtra(Intent.EXTRA_SUBJECT, "Pure Tuber")
            putExtra("skip_preview", true)
            // Lets the receiving app read the content URIs placed in the stream list.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            type = "application/vnd.android.package-archive"
        }
        return intent
    }
}
