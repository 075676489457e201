/*
 * Loads ad images with Glide, either straight into an ImageView or as a cache-warming preload that
 * only logs its outcome. Both paths ignore null or empty URLs and cache the fetched source data on
 * disk, so a preloaded URL can later display from that cache.
 */
package ad.common

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

object ImageLoader {
    val instance get() = this


    fun loadImage(imageView: ImageView?, url: String?) {
        if (imageView == null || url == null || url.isEmpty()) return
        imageView.context ?: return
        // Glide rejects loads for a destroyed Activity, so views whose Activity is finishing or
        // destroyed are skipped.
        if (imageView.context is Activity) {
            if ((imageView.context as Activity).isDestroyed || (imageView.context as Activity).isFinishing) return
        }
        Glide.with(imageView)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(imageView)
    }

    fun preloadImage(context: Context?, url: String?, logInfo: String?) {
        if (context == null || url == null || url.isEmpty()) return
        ViewUtils.logAd("preload-image", "start - $logInfo")
        // The application context keeps the preload from being tied to one screen's lifecycle.
        Glide.with(context.applicationContext)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .listener(PreloadListener(logInfo))
                .preload()
    }

    class PreloadListener(private val logInfo: String?) : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            ViewUtils.logAd("preload-image", "fail - $logInfo")
            // Returning false leaves Glide's normal failure handling in place; the listener only
            // logs.
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            ViewUtils.logAd("preload-image", "suc - $logInfo")
            // As on failure, false lets Glide deliver the resource to its target as usual.
            return false
        }
    }
}
