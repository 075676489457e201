/*
 * Kotlin extensions that route ImageView loads and cancels through ImageLoadHelper's view-bound
 * request manager, plus a mapping from ImageView scale types to Glide transformations.
 */
package app.image

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.BaseRequestOptions

/**
 * 加载图片到 ImageView，请求参数由 optionsFactory 构建。
 */
fun ImageView.load(
    url: String?,
    optionsFactory: Glide.RequestOptionsFactory
) {
    getRequestManager()
        .load(url)
        .apply(optionsFactory.build())
        .into(this)
}

/**
 * 以 View 视角获取绑定的请求管理器。
 */
fun View.getRequestManager(): RequestManager = ImageLoadHelper.getRequestManager(this)

/**
 * 取消绑定请求。
 */
fun ImageView.cancelLoad() {
    // Clears through the same resolved manager that load uses, so the pending request on this view
    // is cancelled.
    getRequestManager().clear(this)
}

/**
 * 应用 ImageView 的 scaleType 到 Glide 请求。
 */
fun <T : BaseRequestOptions<out T>> T.applyScaleType(scaleType: ImageView.ScaleType): T {
    // FIT_XY maps to centerInside rather than stretching; CENTER and MATRIX fall to else and
    // return the options unchanged.
    return when (scaleType) {
        ImageView.ScaleType.FIT_CENTER,
        ImageView.ScaleType.FIT_START,
        ImageView.ScaleType.FIT_END -> fitCenter()
        ImageView.ScaleType.FIT_XY,
        ImageView.ScaleType.CENTER_INSIDE -> centerInside()
        ImageView.ScaleType.CENTER_CROP -> centerCrop()
        else -> this
    }
}
