/*
 * Connects a DrawerLayout to a DrawerCloseListener, but only when drawerLayoutClose is true. It
 * first calls onDrawerPrepareClose, then adds a listener that sets closeLiveData to true each time
 * the drawer closes. With a false flag, nothing is called or added.
 */
package app.searchfilter

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout

fun bindDrawerCallback(
    drawerLayout: DrawerLayout,
    drawerLayoutClose: Boolean,
    drawerCloseListener: DrawerCloseListener?
) {

    if (drawerLayoutClose) {

        drawerCloseListener?.onDrawerPrepareClose(drawerLayout)

        //Drawer关闭回调
        drawerLayout.run {

            // Each call adds another listener. Binding the same drawer twice sets the value twice
            // per close.
            addDrawerListener(object : DrawerLayout.DrawerListener {

                override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

                }

                override fun onDrawerOpened(drawerView: View) {

                }

                override fun onDrawerClosed(drawerView: View) {

                    drawerCloseListener?.closeLiveData?.run {

                        setValue(true)
                    }
                }

                override fun onDrawerStateChanged(newState: Int) {

                }
            })
        }
    }
}
