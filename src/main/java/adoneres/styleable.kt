package adoneres

import free.tube.premium.dzapk.R

/** Attributes of the ratio frame (height over width). */
object styleable {
    val RatioFrameLayout: IntArray = R.styleable.RatioFrameLayout
    val RatioFrameLayout_ratio = R.styleable.RatioFrameLayout_ratio
}
