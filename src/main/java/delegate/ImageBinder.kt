/*
 * Static binding helpers that load images into ImageViews through the shared request manager and
 * write joined text into TextViews. Each image method builds a Glide RequestOptions (a crop or
 * corner transform, plus placeholder and error images) and passes it to into(), which starts the
 * load for that view. The text methods append each optional part after a " · " separator and leave
 * out a part that is empty or null.
 */
package delegate

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import ad.scene.LayoutResIds
import app.image.applyScaleType
import app.image.ImageLoadHelper.getRequestManager
import app.text.intDpToPx
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

object ImageBinder {
    @JvmStatic
    fun loadAvatar(imageView: ImageView, url: String?) {
        // Circle-cropped, with the same LayoutResIds resource used as both the placeholder and the
        // error image.
        getRequestManager(imageView)
            .load(url)
            .apply(
                RequestOptions().circleCrop()
                    .placeholder(LayoutResIds.toolbarLayoutId)
                    .error(LayoutResIds.toolbarLayoutId)
            )
            .into(imageView)
    }

    @JvmStatic
    fun setChannelInfo(
        textView: TextView,
        channelName: String,
        updateTime: String
    ) {
        // Example: "News" with "3 days" gives "News · 3 days"; "News" with an empty updateTime
        // gives "News" alone.
        textView.text = channelName.let {
            if (TextUtils.isEmpty(updateTime)) {
                it
            } else {
                "$it · $updateTime"
            }
        }
    }

    /**
     * The radius is taken as raw pixels and truncated, so 8.7 rounds corners by 8 px; when circle
     * is true the radius is ignored.
     */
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
            .load(url)
            .apply(
                when {
                    circle -> {
                        RequestOptions().circleCrop()
                            .placeholder(placeholderDrawable)
                            .error(errorDrawable)
                    }
                    else -> {
                        RequestOptions.bitmapTransform(RoundedCorners(radius.toInt()))
                            .placeholder(placeholderDrawable)
                            .error(errorDrawable)
                    }
                }
            )
            .into(imageView)
    }

    /**
     * Unlike loadRoundedFloat, the radius here is converted from dp to pixels with intDpToPx
     * before RoundedCorners uses it; circle still overrides it.
     */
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
            .load(url)
            .apply(
                when {
                    circle -> {
                        RequestOptions().circleCrop()
                            .placeholder(placeholderDrawable)
                            .error(errorDrawable)
                    }
                    else -> {
                        RequestOptions.bitmapTransform(RoundedCorners(radius.intDpToPx()))
                            .placeholder(placeholderDrawable)
                            .error(errorDrawable)
                    }
                }
            )
            .into(imageView)
    }

    /**
     * The view's own scaleType is mapped into the options by applyScaleType, so the transform
     * Glide applies follows the view's XML setting.
     */
    @JvmStatic
    fun loadVideoThumbnail(imageView: ImageView, url: String?) {
        getRequestManager(imageView)
            .load(url)
            .apply(
                RequestOptions()
                    .applyScaleType(imageView.scaleType)
                    .placeholder(LayoutResIds.pageLayoutId)
                    .error(LayoutResIds.pageLayoutId)
            )
            .into(imageView)
    }

    @JvmStatic
    fun setVideoMeta(
        textView: TextView,
        name: String,
        viewCount: String?,
        publishAt: String?
    ) {
        // Example: "Clip", "10 views" and a null publishAt give "Clip · 10 views"; with both
        // values present the result is "Clip · 10 views · " followed by publishAt.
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
