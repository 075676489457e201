/*
 * Changes a ConstraintLayout child's horizontal weight in place, then assigns the same params back
 * to the view so it lays out again.
 */
package app.ui3

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * 设置 [ConstraintLayout] 子 View 的水平权重，布局参数不是 [ConstraintLayout.LayoutParams] 时不做处理
 */
fun View.setHorizontalWeight(value: Float) {
    val newLayoutParams = when (val params = layoutParams) {
        is ConstraintLayout.LayoutParams -> params
        else -> null
    }?.apply {
        horizontalWeight = value
    }
    newLayoutParams?.also {
        layoutParams = it
    }
}
