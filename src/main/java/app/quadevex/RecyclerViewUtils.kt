/*
 * Turns off item animations by setting every duration to zero, and change animations too for a
 * SimpleItemAnimator. Does nothing when there is no animator.
 */
package app.quadevex

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

fun RecyclerView.removeItemAnimations() {
    itemAnimator?.apply {
        addDuration = 0L
        changeDuration = 0L
        moveDuration = 0L
        removeDuration = 0L
        (this as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }
}
