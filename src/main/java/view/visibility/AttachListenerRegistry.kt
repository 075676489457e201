/*
 * Keeps at most one attach-state listener per view, with both held weakly, so registering a new
 * listener removes the previous one first.
 */
package view.visibility

import android.view.View
import java.lang.ref.WeakReference
import java.util.WeakHashMap

object AttachListenerRegistry {
    val instance get() = this
    private val listeners =
        WeakHashMap<View, WeakReference<View.OnAttachStateChangeListener>>()

    fun register(target: View, callback: View.OnAttachStateChangeListener) {
        unregister(target)
        target.addOnAttachStateChangeListener(callback)
        listeners[target] = WeakReference(callback)
    }

    fun unregister(target: View) {
        if (!listeners.containsKey(target)) return
        val holder = listeners[target]
        val listener = holder?.get()
        // If the listener has already been collected, the entry stays in the map and nothing is
        // removed from the view.
        if (listener != null) {
            target.removeOnAttachStateChangeListener(listener)
            listeners.remove(target)
        }
    }
}
