/*
 * Elastic easing curve as an exponentially decaying sine: input 0 gives 1 times -1 plus 1, so 0,
 * and it settles near 1.
 */
package app.fans3

import android.view.animation.Interpolator

class ElasticInterpolator(private val factor: Float) : Interpolator {

    override fun getInterpolation(input: Float): Float {
        return (Math.pow(2.0, -10.0 * input.toDouble()) * Math.sin(
            (input - factor / 4) * (2 * Math.PI) / factor
        ) + 1).toFloat()
    }
}
