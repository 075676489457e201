/*
 * Registers a back-press callback built from a lambda and returns it so the caller can disable or
 * remove it later. The lambda's receiver is the callback itself, so it can set isEnabled or call
 * remove().
 */
package app.ui

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.LifecycleOwner

fun OnBackPressedDispatcher.addCallback(
    owner: LifecycleOwner? = null,
    enabled: Boolean = true,
    onBackPressed: OnBackPressedCallback.() -> Unit,
): OnBackPressedCallback {
    val callback = object : OnBackPressedCallback(enabled) {
        override fun handleOnBackPressed() {
            onBackPressed()
        }
    }

    // With an owner, the dispatcher adds and removes the callback as the lifecycle starts and
    // stops, and removes it for good on destroy; without one it stays until remove() is called.
    if (owner != null) {
        addCallback(owner, callback)
    } else {
        addCallback(callback)
    }

    return callback
}
