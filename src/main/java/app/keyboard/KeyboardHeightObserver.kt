/*
 * Detects the soft keyboard opening and closing by comparing the root view's height with the
 * visible window frame on each global layout pass. startListening registers this object with the
 * view tree, and stopListening must be called on the same root view to unregister it. Between
 * those calls, onGlobalLayout changes isSoftKeyboardOpened only on a transition and notifies the
 * listener once for each.
 */
package app.keyboard

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import app.util.DensityUtils

class KeyboardHeightObserver @JvmOverloads constructor(
    private val activityRootView: View,
    private var isSoftKeyboardOpened: Boolean = false,
    private val listener: KeyboardListener? = null
) : ViewTreeObserver.OnGlobalLayoutListener {
    private var lastHeight: Int = 0

    fun startListening() {
        activityRootView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    fun stopListening() {
        activityRootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    /**
     * Determine the keyboard height, depending on the view's visibility.
     */
    override fun onGlobalLayout() {
        val r = Rect()

        activityRootView.getWindowVisibleDisplayFrame(r)

        // Example: root height 2400 and visible frame 0 to 1500 give 900; with a threshold of 200
        // the keyboard counts as shown with 900 px.
        val heightDiff = (activityRootView.rootView.height - (r.bottom - r.top))
        // Checking the current state first means repeated layouts while the keyboard stays open
        // send nothing, and height changes while it is open are not reported.
        if (!isSoftKeyboardOpened && heightDiff > threshold) {
            isSoftKeyboardOpened = true
            lastHeight = heightDiff
            listener?.onKeyboardShown(heightDiff)
        } else if (isSoftKeyboardOpened && heightDiff <= threshold) {
            isSoftKeyboardOpened = false
            listener?.onKeyboardHidden()
        }
    }

    // Height differences up to the system bars' height do not count as an open keyboard.
    private val threshold: Int by lazy {
        DensityUtils.getNavigationBarHeight(activityRootView.resources) + DensityUtils.getStatusBarHeight(activityRootView.context)
    }

    interface KeyboardListener {
        fun onKeyboardHidden()

        fun onKeyboardShown(keyboardHeightInPx: Int)
    }
}
