/*
 * Contract for animating a view with an untyped extra argument.
 */
package app.ui3

import android.view.View

interface AnimationCallback {
    /**
     * 此处用法可参照同包中的FadeAnimator
     */
    fun animate(view: View, any: Any?)
}
