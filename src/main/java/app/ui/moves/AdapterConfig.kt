package app.ui.moves

import app.recycler.BaseGroupAdapter
import click.ItemModel

/**
 * Extends StateHolder, so every implementation also exposes its VideoProxy.
 */
interface AdapterConfig : StateHolder {

    fun showThumbnail(
        showMoving: Boolean,
        manager: VideoPreviewCallback? = null
    )

    fun isMoving(): Boolean

    fun registerUndo(
        undo: () -> Unit,
        position: Int,
        adapter: BaseGroupAdapter<ItemModel>
    )
}
