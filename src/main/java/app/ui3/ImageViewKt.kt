/*
 * Fills an ImageView in three ways. It starts or stops frame animations. It sets an image from an
 * attribute or resource id and logs any failure. It loads a URL through Glide with a circle crop
 * or the view's scale type, plus placeholder and error fallbacks.
 */
@file:JvmName("ImageViewKt")

package app.ui3

import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.util.getStyledResourceId
import app.image.applyScaleType
import app.image.getRequestManager
import ad.scene.LayoutResIds
import com.bumptech.glide.request.RequestOptions
import timber.log.Timber

/**
 *  设置开始播放动画的方式仅适用播放原生序列帧动画
 */
fun ImageView.startStopAnimation(animRes: Drawable, starAnim: Boolean) {
    // Stopping acts on the drawable currently shown, not on animRes; a drawable that is not an
    // AnimationDrawable is left alone either way.
    if (starAnim) {
        setImageDrawable(animRes)
        (drawable as? AnimationDrawable)?.start()
    } else {
        (drawable as? AnimationDrawable)?.stop()
    }
}

fun ImageView.setImageResAttr(srcRes: Int) {
    // getStyledResourceId is tried first; a zero result means srcRes itself is used as the
    // drawable id.
    val drawableId = getStyledResourceId(this, srcRes).takeIf { it != 0 } ?: srcRes
    try {
        setImageResource(drawableId)
    } catch (e: Exception) {
        // The type-name lookup can fail on its own, so it is wrapped separately and logged as null
        // when it does.
        val srcResTypeName = try {
            resources.getResourceTypeName(srcRes)
        } catch (e1: Exception) {
            null
        }
        // The log gives the screen density and both ids in hex, then the exception itself.
        Timber.e(
            "Fail to attrResSrc - density: %f, srcRes: 0x%x, drawableId: 0x%x, srcResTypeName: %s",
            resources.displayMetrics.density, srcRes, drawableId, srcResTypeName
        )
        Timber.e(e)
    }
}

fun ImageView.setDrawable(srcDrawable: Drawable?) {
    setImageDrawable(srcDrawable)
}

/**
 *  isCircle 为true时圆形裁剪图片，否则按 [ImageView] 的 scaleType 处理
 */
fun ImageView.loadImage(
    srcUrl: String?,
    placeholderDrawable: Drawable? = null,
    errorDrawable: Drawable? = null,
    placeholder: Int = 0,
    error: Int = 0,
    isCircle: Boolean
) {
    // A circle crop ignores scaleType; otherwise the options come from applyScaleType with the
    // view's current scaleType.
    getRequestManager().load(srcUrl).apply(
        when (isCircle) {
            true -> RequestOptions().circleCrop()
            false -> RequestOptions().applyScaleType(scaleType)
        }.run {
            // A placeholder drawable takes precedence over the id; a nonzero id is first passed
            // through getStyledResourceId.
            when (placeholderDrawable) {
                null -> when (placeholder) {
                    // A zero placeholder or error id falls back to LayoutResIds.pageLayoutId.
                    0 -> placeholder(LayoutResIds.pageLayoutId)
                    else -> placeholder(getStyledResourceId(this@loadImage, placeholder))
                }
                else -> placeholder(placeholderDrawable)
            }.run {
                // The error image is chosen in the same order as the placeholder: drawable first,
                // then a resolved id.
                when (errorDrawable) {
                    null -> when (error) {
                        0 -> error(LayoutResIds.pageLayoutId)
                        else -> error(getStyledResourceId(this@loadImage, error))
                    }
                    else -> error(errorDrawable)
                }
            }
        }
    ).into(this)
}
