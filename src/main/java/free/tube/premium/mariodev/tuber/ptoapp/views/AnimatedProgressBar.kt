package free.tube.premium.mariodev.tuber.ptoapp.views

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.widget.ProgressBar

/** A horizontal progress bar that can move to a new progress with a short animation. */
class AnimatedProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyleHorizontal
) : ProgressBar(context, attrs, defStyleAttr) {

    private var animator: ObjectAnimator? = null

    /** Moves from the current progress to [progress]; a running animation is replaced. */
    fun setProgressAnimated(progress: Int) {
        animator?.cancel()
        animator = ObjectAnimator.ofInt(this, "progress", getProgress(), progress).apply {
            duration = 500
            interpolator = DecelerateInterpolator()
            start()
        }
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        animator = null
        super.onDetachedFromWindow()
    }
}
