/*
 * Keeps only the selected tab's title bold: the listener registered by fontWeight first resets
 * every tab title to normal through setTextNormal, then bolds the selected one. Both assume the
 * first child is a LinearLayout of tab views with the title TextView at child index 1.
 */
package app.ext

import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

/**
 * Makes the selected tab's title bold and resets the others to normal.
 */
fun TabLayout.fontWeight() {
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            setTextNormal()
            // Index 1 is taken as the title TextView; any other view type is left unchanged by the
            // safe cast.
            val childAt = tab?.view?.getChildAt(1)
            (childAt as? TextView)?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            // nothing
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
            // nothing
        }
    })
}

fun TabLayout.setTextNormal() {
    val childAt = getChildAt(0)
    // Returns without changes when the first child is not a LinearLayout.
    val parent = childAt as? LinearLayout ?: return
    (0.until(parent.childCount))
        .map { parent.getChildAt(it) }
        .filterIsInstance<LinearLayout>()
        .onEach {
            if(it.childCount>1){
                val child: View = it.getChildAt(1)
                if(child is TextView) {
                    child.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }
            }
        }
}
