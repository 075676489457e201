/*
 * Lets a drawer's owner prepare for closing, then signals through closeLiveData once the drawer
 * has closed.
 */
package app.searchfilter

import androidx.drawerlayout.widget.DrawerLayout
import app.ui.overlay.OverlayStateSource
import lifecycle.ObservableField

interface DrawerCloseListener : OverlayStateSource {

    val closeLiveData: ObservableField<Boolean>

    fun onDrawerPrepareClose(drawer: DrawerLayout)

}
