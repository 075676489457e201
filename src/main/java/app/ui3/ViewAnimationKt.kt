/*
 * Runs animationCall with animationAppend only when action is true; a null callback or a false
 * action does nothing.
 */
@file:JvmName("ViewAnimationKt")

package app.ui3

import android.view.View

/**
 * @param action 是否执行动画
 */
fun runAnimation(view: View, action: Boolean, animationCall: AnimationCallback?, animationAppend: Any?) {
    animationCall?.also {
        val call = when (action) {
            true -> it
            false -> null
        }
        call?.animate(view, animationAppend)
    }
}
