/*
 * Visibility listener that ignores every change, for trackers that need no callback.
 */
package ad.unit

import view.visibility.VisibilityTracker

class NoopVisibilityListener : VisibilityTracker.VisibilityListener {
    override fun onVisibilityChanged(visible: Boolean) {
        //NO-OP
    }
}
