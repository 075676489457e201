package app.image

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * 获取基于 Context 的 Glide 请求管理器。
 */
fun Context.getImageLoader(): RequestManager {
    // Glide scopes the returned manager to this context's lifecycle.
    return Glide.with(this)
}
