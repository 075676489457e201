/*
 * View and TextView helpers for text, size, padding, tags, selection and visibility. The size
 * setters change the existing layoutParams and assign them back so the view lays out again.
 */
@file:JvmName("ViewKt")

package app.ui3

import android.content.res.Resources
import android.view.View
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import ad.scene.ViewResIds
import app.util.DensityUtils
import kotlin.math.max

/**
 * 默认 resId 即 StringResId [StringRes]，为0时不设置
 */
fun TextView.setTextRes(@StringRes resId: Int) {
    if (resId == 0) {
        return
    }
    setText(resId)
}

fun View.setHeightMultiple(viewHeight: Float, multiple: Float) {
    layoutParams.apply {
        // Multiples below 1 are raised to 1. For example, viewHeight 200 gives 200 with multiple
        // 0.5 and 300 with 1.5. viewHeight is used as given, unlike the width variant.
        height = max(multiple, 1.0f).times((viewHeight)).toInt()
    }.also {
        layoutParams = it
    }
}

/**
 * 各参数为 [DimenRes] 资源Id，为0时对应方向的内边距为0；资源不存在时不做修改
 */
fun View.setPaddingRes(
    @DimenRes left: Int,
    @DimenRes top: Int,
    @DimenRes right: Int,
    @DimenRes bottom: Int,
) {
    try {
        // A single missing id throws before setPadding runs, so all four sides keep their old
        // padding; getDimension's float pixels are truncated.
        setPadding(
            when (left) {
                0 -> 0
                else -> context.resources.getDimension(left).toInt()
            },
            when (top) {
                0 -> 0
                else -> context.resources.getDimension(top).toInt()
            },
            when (right) {
                0 -> 0
                else -> context.resources.getDimension(right).toInt()
            },
            when (bottom) {
                0 -> 0
                else -> context.resources.getDimension(bottom).toInt()
            }
        )
    } catch (e: Resources.NotFoundException) {
    }
}

fun View.setTags(tag: Any?, tagId: Any?, tagMark: Any?) {
    // A null argument leaves its tag untouched; tagId and tagMark are stored under the ViewResIds
    // keys.
    tag?.also {
        setTag(it)
    }
    tagId?.also {
        setTag(ViewResIds.emptyViewId, it)
    }
    tagMark?.also {
        setTag(ViewResIds.listViewId, it)
    }
}

/** Puts the view in its selected state (its selector drawables follow). */
fun View.setSelectedState(selected: Boolean) {
    isSelected = selected
}

/**
 *  设置 [View] 的 [View.GONE] 或者 [View.VISIBLE]
 */
fun View.setVisible(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}

fun View.setWidthRes(@DimenRes viewWidth: Int) {
    // Both -1 and 0 return early and leave the width unchanged.
    if (viewWidth == -1 || viewWidth == 0) {
        return
    }
    layoutParams.apply {
        width = context.resources.getDimension(viewWidth).toInt()
    }.also {
        layoutParams = it
    }
}

fun View.setWidthMultiple(viewWidth: Float, multiple: Float) {
    layoutParams.apply {
        // viewWidth goes through DensityUtils.dpToPx first, then the multiple, raised to at least
        // 1, is applied and the result is truncated.
        width = max(multiple, 1.0f).times((DensityUtils.dpToPx(context, viewWidth))).toInt()
    }.also {
        layoutParams = it
    }
}
