package click

import android.view.View

/**
 * The settings pages' toolbar handler: the title string the toolbar shows, the page it stands
 * for, and a tap on the toolbar (nothing unless a page overrides it).
 */
interface ClickHandler {
    val title: Int

    val pageKey: Int
        get() = 0

    fun onViewTap(view: View) {}
}
