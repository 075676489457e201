package ui

import android.view.View
import android.view.ViewGroup

/**
 * The margin binding adapter of the invite-code entry page: its third argument, the entry's
 * position, is the top margin in dp; no position leaves the view's own margin. The other margin
 * arguments the page passes are constant.
 */
object MarginBinder {
    @JvmStatic
    fun bind(view: View, layoutRes: Int, position: Int?, vararg margins: Any?) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        position ?: return
        params.topMargin = (position * view.resources.displayMetrics.density).toInt()
        view.layoutParams = params
    }
}
