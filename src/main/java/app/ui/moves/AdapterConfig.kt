/*
 * Contract for a list adapter that toggles a moving mode, reports whether dragging is in progress
 * and registers undo actions by position.
 */
package app.ui.moves

import app.recycler.BaseGroupAdapter
import click.ItemModel

interface AdapterConfig : StateHolder {

    fun setMoving(
        showMoving: Boolean,
        manager: VideoPreviewCallback? = null
    )

    val isDragging: Boolean

    fun addUndo(
        undo: () -> Unit,
        position: Int,
        adapter: BaseGroupAdapter<ItemModel>
    )
}
