package app.common

import android.view.View

/**
 * Shows and hides views with a short animation: a fade (ALPHA) or a fade with a slight zoom
 * (SCALE_AND_ALPHA). Showing makes the view visible first; hiding ends with the view GONE. A
 * duration of 0 applies the end state at once. The callback runs when the animation ends.
 */
object ViewAnimator {

    enum class AnimationType { ALPHA, SCALE_AND_ALPHA }

    @JvmStatic
    fun animate(view: View?, show: Boolean, duration: Long) =
        run(view, AnimationType.ALPHA, show, duration, 0L, null)

    @JvmStatic
    fun animate(view: View?, type: AnimationType, show: Boolean, duration: Long) =
        run(view, type, show, duration, 0L, null)

    @JvmStatic
    fun animateView(view: View?, show: Boolean, duration: Long) =
        run(view, AnimationType.ALPHA, show, duration, 0L, null)

    @JvmStatic
    fun animateWithType(view: View?, type: AnimationType, show: Boolean, duration: Long) =
        run(view, type, show, duration, 0L, null)

    @JvmStatic
    fun animateButton(view: View?, show: Boolean, duration: Long) =
        run(view, AnimationType.SCALE_AND_ALPHA, show, duration, 0L, null)

    @JvmStatic
    fun animateDelayed(view: View?, show: Boolean, duration: Long, delay: Long) =
        run(view, AnimationType.ALPHA, show, duration, delay, null)

    @JvmStatic
    fun animateWithCallback(view: View?, show: Boolean, duration: Long, delay: Long, callback: Runnable?) =
        run(view, AnimationType.ALPHA, show, duration, delay, callback)

    @JvmStatic
    fun animateWithCallback(view: View?, type: AnimationType, show: Boolean, duration: Long, delay: Long, callback: Runnable?) =
        run(view, type, show, duration, delay, callback)

    @JvmStatic
    fun animateVisibility(view: View?, show: Boolean, duration: Long, delay: Long, callback: Runnable?) =
        run(view, AnimationType.ALPHA, show, duration, delay, callback)

    @JvmStatic
    fun animateViewWithCallback(view: View?, show: Boolean, duration: Long, delay: Long, callback: Runnable?) =
        run(view, AnimationType.ALPHA, show, duration, delay, callback)

    private fun run(view: View?, type: AnimationType, show: Boolean, duration: Long, delay: Long, callback: Runnable?) {
        if (view == null) return
        view.animate().setListener(null).cancel()
        val scale = if (type == AnimationType.SCALE_AND_ALPHA) 0.8f else 1f
        if (show) {
            if (view.visibility != View.VISIBLE) {
                view.alpha = 0f
                view.scaleX = scale
                view.scaleY = scale
                view.visibility = View.VISIBLE
            }
        }
        if (duration == 0L && delay == 0L) {
            view.alpha = if (show) 1f else 0f
            view.scaleX = if (show) 1f else scale
            view.scaleY = if (show) 1f else scale
            if (!show) view.visibility = View.GONE
            callback?.run()
            return
        }
        view.animate()
            .alpha(if (show) 1f else 0f)
            .scaleX(if (show) 1f else scale)
            .scaleY(if (show) 1f else scale)
            .setDuration(duration)
            .setStartDelay(delay)
            .withEndAction {
                if (!show) view.visibility = View.GONE
                callback?.run()
            }
            .start()
    }
}
