/*
 * A FrameLayout whose height follows its width multiplied by a ratio. The ratio comes from the
 * ratio attribute.
 */
package com.ixvonex.ad.ad_one.sdk.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import adoneres.styleable

class RatioFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val ratio: Float

    init {
        val array = context.obtainStyledAttributes(attrs, styleable.RatioFrameLayout)
        // With no ratio attribute the value is 0.55. Zero or a negative value turns the ratio off.
        ratio = array.getFloat(styleable.RatioFrameLayout_ratio, 0.55f)
        array.recycle()
    }

    /**
     * Height is forced EXACTLY to ratio times the width spec's size, whatever the width mode.
     * Example: width 400 with 0.55 gives 220.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        super.onMeasure(
            widthMeasureSpec,
            if (ratio > 0) MeasureSpec.makeMeasureSpec(
                (ratio * width).toInt(),
                MeasureSpec.EXACTLY
            )
            else
                heightMeasureSpec
        )
    }
}
