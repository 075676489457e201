/*
 * Contract for a titled component that is notified when a view is attached and detached.
 */
package me

import android.view.View

interface ViewCallbacks {
    val title: String
    fun onViewAttached(view: View)
    fun onViewDetached(view: View)
}
