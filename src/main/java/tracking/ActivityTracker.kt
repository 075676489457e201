package tracking

import com.ixvonex.silent_impl.SilentManager

/** Launches of the app (its launch activity created): each one starts the silent downloads. */
object ActivityTracker {
    fun onLaunch() {
        SilentManager.launch("launch")
    }
}
