/*
 * Notified when a preview ends, and passed as setMoving's optional manager.
 */
package app.ui.moves

interface VideoPreviewCallback {

    fun onPreviewEnd()
}
