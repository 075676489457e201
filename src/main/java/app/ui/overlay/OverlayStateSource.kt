/*
 * Exposes observable Boolean states for an overlay's dismiss and cancel signals.
 */
package app.ui.overlay

import lifecycle.ObservableField as ObservableState

/** 覆盖层可见性状态源 */
interface OverlayStateSource {
    fun observeDismiss(): ObservableState<Boolean>
    fun observeCancel(): ObservableState<Boolean>
}
