/*
 * Animates a view's alpha from 0 to 1 when the extra is true, or from 1 to 0 when it is false,
 * over 500 ms. An extra that is not a Boolean starts no animation.
 */
package app.ui3

import android.animation.ObjectAnimator
import android.view.View

/**
 * Fade 渐隐渐现动画
 */
class FadeAnimator : AnimationCallback {

    /**
     *  any: Boolean
     *  true时为淡入
     */
    override fun animate(view: View, any: Any?) {
        (any as? Boolean)?.let { isIn ->
            val anim = ObjectAnimator.ofFloat(
                view, "alpha", if (isIn) 0f else 1f, if (isIn) 1f else 0f
            ).apply {
                duration = 500
            }
            anim.start()
        }
    }
}
