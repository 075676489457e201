package widget

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator

/**
 * The ad progress bar's indeterminate drawable: a turning arc that takes the next of [colors] on
 * every turn.
 */
class Group(private val colors: IntArray) : Drawable(), Animatable {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val bounds = RectF()
    private var colorIndex = 0
    private var angle = 0f

    private val animator = ValueAnimator.ofFloat(0f, 360f).apply {
        duration = 1000L
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            angle = it.animatedValue as Float
            invalidateSelf()
        }
        addListener(object : android.animation.AnimatorListenerAdapter() {
            override fun onAnimationRepeat(animation: android.animation.Animator) {
                if (colors.isNotEmpty()) colorIndex = (colorIndex + 1) % colors.size
            }
        })
    }

    override fun draw(canvas: Canvas) {
        if (colors.isEmpty()) return
        val stroke = bounds().width() / 10f
        paint.strokeWidth = stroke
        paint.color = colors[colorIndex]
        bounds.set(bounds())
        bounds.inset(stroke, stroke)
        canvas.drawArc(bounds, angle, 270f, false, paint)
    }

    private fun bounds() = RectF(getBounds())

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun start() = animator.start()

    override fun stop() = animator.cancel()

    override fun isRunning(): Boolean = animator.isRunning
}
