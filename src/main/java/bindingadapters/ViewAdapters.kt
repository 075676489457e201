package bindingadapters

import android.view.View

/** The binding adapters of a view's visibility. */
object ViewAdapters {
    /** Shown when visible, otherwise gone (it takes no space). */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
