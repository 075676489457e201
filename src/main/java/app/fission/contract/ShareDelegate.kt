/*
 * Provides default share helpers: a banner capture written to one fixed cache path, and a tab list
 * filtered by ShareMyselfModeConfig and install age. No state is kept between calls, and each
 * successful capture replaces the previous file.
 */
package app.fission.contract

import app.activation3.InstallTimeChecker
import app.share.adblock.ShareApkFragment
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import com.ixvonex.module.share_impl.ShareApp
import share.R
import app.share9.ShareListFragment
import app.share8.ShareMyselfModeConfig
import app.util.UriUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

interface ShareDelegate {
    // Renders the view into a PNG in the cache dir and returns a shareable Uri for it.
    fun captureShareBanner(view: View?): Uri? {
        // A missing or zero-sized view gives null, because Bitmap.createBitmap rejects a zero
        // width or height.
        if (null == view || view.width <= 0 || view.height <= 0) {
            return null
        }
        val bitmap = try {
            Bitmap.createBitmap(
                view.width, view.height, Bitmap.Config.ARGB_8888
            ).apply {
                density = view.resources.displayMetrics.densityDpi
            }
        } catch (e: OutOfMemoryError) {
            // If allocation fails for a large view, the method returns null instead of passing the
            // error on.
            return null
        }
        val canvas = Canvas(bitmap)
        // Shifting by the scroll offset puts the currently visible content at the bitmap origin.
        canvas.translate(-view.scrollX.toFloat(), -view.scrollY.toFloat())
        view.draw(canvas)
        // Detaches the bitmap from the canvas before it is compressed.
        canvas.setBitmap(null)
        return try {
            val cacheDir = ShareApp.app.cacheDir
            val shareBannerPath = cacheDir.absoluteFile.toString() + "/adblock/shareBanner.png"
            val file = File(shareBannerPath)
            // Any earlier banner is removed, so the new file starts empty.
            if (file.exists()) {
                file.delete()
            }
            file.parentFile.mkdirs()
            file.createNewFile()
            FileOutputStream(file).use { outStream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, outStream)
                outStream.flush()
            }
            UriUtils.createFileUri(view.context, file)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            null
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    fun buildShareItems(): MutableList<ShareTabEntity> {
        val items = mutableListOf<ShareTabEntity>()
        val config = ShareMyselfModeConfig()
        // The APK tab needs both the config flag and an install older than openShareApkNewUser
        // days, while the link tab needs only its flag.
        if (config.isOpenShareApk && InstallTimeChecker.isOlderThanDays(config.openShareApkNewUser)) {
            val title = ShareApp.app.resources.getString(R.string.share_apk)
            items.add(ShareTabEntity(ShareApkFragment::class.java, title))
        }
        if (config.isOpenShareLink) {
            val title = ShareApp.app.resources.getString(R.string.share_link)
            items.add(ShareTabEntity(ShareListFragment::class.java, title))
        }
        // The list is empty when neither option passes its check.
        return items
    }
}
