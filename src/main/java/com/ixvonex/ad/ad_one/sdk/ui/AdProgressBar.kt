/*
 * A progress bar whose indeterminate drawable is built by Group from the color ints in the
 * drawable_colors array. The layout editor skips this step.
 */
package com.ixvonex.ad.ad_one.sdk.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import widget.Group
import adoneres.arrays

internal class AdProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyle
) : ProgressBar(context, attrs, defStyleAttr) {

    init {
        if (!isInEditMode) {
            indeterminateDrawable = context.resources.getIntArray(arrays.drawable_colors).let(::Group)
        }
    }
}
