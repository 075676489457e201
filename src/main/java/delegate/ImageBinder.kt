package delegate

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import ad.scene.LayoutResIds
import app.image.applyScaleType
import app.image.getRequestManager
import app.text.dpToPx as intDpToPx
import k7.z_2
import t7.h_2

object ImageBinder {
    @JvmStatic
    fun loadAvatar(imageView: ImageView, url: String?) {
        getRequestManager(imageView)
            .t(url)
            .a(
                h_2().f()
                    .c0(LayoutResIds.toolbarLayoutId)
                    .k(LayoutResIds.toolbarLayoutId)
            )
            .E0(imageView)
    }

    @JvmStatic
    fun setChannelInfo(
        textView: TextView,
        channelName: String,
        updateTime: String
    ) {
        textView.text = channelName.let {
            // An empty update time shows only the name. Otherwise name "A" and time "5 min" give
            // "A · 5 min".
            if (TextUtils.isEmpty(updateTime)) {
                it
            } else {
                "$it · $updateTime"
            }
        }
    }

    @JvmStatic
    fun loadRoundedFloat(
        imageView: ImageView,
        url: String?,
        radius: Float,
        circle: Boolean,
        placeholderDrawable: Drawable?,
        errorDrawable: Drawable?
    ) {
        getRequestManager(imageView)
            .t(url)
            .a(
                when {
                    // When circle is true, radius is ignored.
                    circle -> {
                        h_2().f()
                            .d0(placeholderDrawable)
                            .l(errorDrawable)
                    }
                    else -> {
                        // The radius is truncated, not rounded, so 4.7 becomes 4. Unlike
                        // loadRoundedInt, it is passed on without dp conversion.
                        h_2.s0(z_2(radius.toInt()))
                            .d0(placeholderDrawable)
                            .l(errorDrawable)
                    }
                }
            )
            .E0(imageView)
    }

    @JvmStatic
    fun loadRoundedInt(
        imageView: ImageView,
        url: String?,
        radius: Int,
        circle: Boolean,
        placeholderDrawable: Drawable?,
        errorDrawable: Drawable?
    ) {
        getRequestManager(imageView)
            .t(url)
            .a(
                when {
                    circle -> {
                        h_2().f()
                            .d0(placeholderDrawable)
                            .l(errorDrawable)
                    }
                    else -> {
                        // The radius goes through intDpToPx before use, so it is given in dp.
                        h_2.s0(z_2(radius.intDpToPx()))
                            .d0(placeholderDrawable)
                            .l(errorDrawable)
                    }
                }
            )
            .E0(imageView)
    }

    @JvmStatic
    fun loadVideoThumbnail(imageView: ImageView, url: String?) {
        // The thumbnail request follows the view's own scale type.
        getRequestManager(imageView)
            .t(url)
            .a(
                h_2()
                    .applyScaleType(imageView.scaleType)
                    .c0(LayoutResIds.pageLayoutId)
                    .k(LayoutResIds.pageLayoutId)
            )
            .E0(imageView)
    }

    @JvmStatic
    fun setVideoMeta(
        textView: TextView,
        name: String,
        viewCount: String?,
        publishAt: String?
    ) {
        // Each null or empty part is dropped together with its separator. For example, name "A",
        // viewCount null and publishAt "1 day" give "A · 1 day".
        textView.text = name.let {
            if (TextUtils.isEmpty(viewCount)) {
                it
            } else {
                "$it · $viewCount"
            }
        }.let {
            if (TextUtils.isEmpty(publishAt)) {
                it
            } else {
                "$it · $publishAt"
            }
        }
    }

}
