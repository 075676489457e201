/*
 * Centralizes Glide loads into views and targets. Each view-based call first resolves a request
 * manager through ViewRequestManagers, which returns one bound to the view or an ancestor, else
 * Glide.with(view); the builder is then optionally configured and started with into. The
 * synchronous variant instead blocks on a future.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import java.util.concurrent.ExecutionException

/**
 * 图片加载辅助：统一 Glide 加载入口。
 */
object ImageLoadHelper {

    /**
     * 加载 URL 到 ImageView。
     */
    @JvmStatic
    @JvmOverloads
    fun loadUrl(
        url: String?,
        imageView: ImageView,
        options: RequestOptions? = null,
        listener: RequestListener<Drawable>? = null
    ) {
        val builder = getRequestManager(imageView).load(url)
        if (options != null) {
            builder.apply(options)
        }
        if (listener != null) {
            builder.listener(listener)
        }
        builder.into(imageView)
    }

    /**
     * 使用 RequestListener 加载到 Target。
     */
    @JvmStatic
    fun loadInto(
        requestManager: RequestManager,
        url: String?,
        target: Target<Bitmap>,
        @DrawableRes error: Int = 0,
        listener: RequestListener<Bitmap>? = null
    ) {
        val builder = requestManager.asBitmap()
            .load(url)
        // Zero means no error drawable, since valid Android resource ids are non-zero; e.g. the
        // default error = 0 skips this call.
        if (error != 0) {
            builder.error(error)
        }
        if (listener != null) {
            builder.listener(listener)
        }
        builder.into(target)
    }

    /**
     * 加载圆角图片。
     */
    @JvmStatic
    @JvmOverloads
    fun loadRounded(uri: Uri, imageView: ImageView, radius: Int) {
        // override uses the view's width and height at call time, which are 0 before the view has
        // been laid out.
        getRequestManager(imageView)
            .load(uri)
            .transform(RoundedCorners(radius))
            .override(imageView.width, imageView.height)
            .into(imageView)
    }

    /**
     * 同步加载 Bitmap。
     */
    @JvmStatic
    @Throws(InterruptedException::class, ExecutionException::class)
    fun loadBitmapSync(context: Context, url: String?): Bitmap {
        // submit().get() blocks the caller until decoding finishes; a failed load surfaces as
        // ExecutionException.
        return Glide.with(context)
            .asBitmap()
            .load(url)
            .submit()
            .get()
    }

    /**
     * 取消绑定的加载请求。
     */
    @JvmStatic
    fun clear(requestManager: RequestManager, target: Target<*>) {
        requestManager.clear(target)
    }

    /**
     * 获取 View 关联的请求管理器。
     */
    fun getRequestManager(view: View): RequestManager = ViewRequestManagers.findRequestManager(view) ?: Glide.with(view)
}
