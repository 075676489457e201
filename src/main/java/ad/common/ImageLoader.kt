package ad.common

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import a7.a_2
import com.bumptech.glide.Glide
import d7.j_2
import d7.q_2
import t7.g_2
import u7.k_2

object ImageLoader {

    fun loadImage(imageView: ImageView?, url: String?) {
        if (imageView == null || url == null || url.isEmpty()) return
        imageView.context ?: return
        // Glide refuses to start a load for a destroyed Activity, so destroyed or finishing
        // Activities are skipped.
        if (imageView.context is Activity) {
            if ((imageView.context as Activity).isDestroyed || (imageView.context as Activity).isFinishing) return
        }
        Glide.with(imageView)
                .load(url)
                .i(j_2.c)
                .E0(imageView)
    }

    fun preloadImage(context: Context?, url: String?, logInfo: String?) {
        if (context == null || url == null || url.isEmpty()) return
        ViewUtils.logAd("preload-image", "start - $logInfo")
        // The application context keeps the preload from being tied to any single Activity.
        Glide.with(context.applicationContext)
                .load(url)
                .i(j_2.c)
                .G0(PreloadListener(logInfo))
                .N0()
    }

    /**
     * Only logs the outcome with logInfo; both callbacks return false.
     */
    class PreloadListener(private val logInfo: String?) : g_2<Drawable> {
        override fun b(
            e: q_2?,
            model: Any?,
            target: k_2<Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            ViewUtils.logAd("preload-image", "fail - $logInfo")
            return false
        }

        override fun f(
            resource: Drawable?,
            model: Any?,
            target: k_2<Drawable>?,
            dataSource: a_2?,
            isFirstResource: Boolean
        ): Boolean {
            ViewUtils.logAd("preload-image", "suc - $logInfo")
            return false
        }
    }
}
