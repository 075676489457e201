/*
 * Shows a dialog fragment that hands a video source to PlaylistAddViewModel. The source travels
 * through the fragment arguments: newInstance stores it under "data", the lazy data property reads
 * it back, and createMainViewModel gives it to the view model, so the dialog must be created
 * through newInstance.
 */
package app.playlist.add

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import app.paging.ListPageConfig
import app.ui.overlay.MvvmDialogFragment
import bundlesource.getSource
import bundlesource.putSource
import com.ixvonex.module.playlist_impl.page.playlist_add.PlaylistAddViewModel
import media.source.VideoSource
import yx.LayoutIds
import playlist.BR
import ui.dialog.DialogMode
import ui.dialog.DialogType

class PlaylistAddDialog : MvvmDialogFragment<PlaylistAddViewModel>(), ListPageConfig {

    companion object Factory {
        fun newInstance(source: VideoSource) = PlaylistAddDialog().apply {
            arguments = Bundle().also {
                it.putSource("data", source)
            }
        }
    }

    override val dialogType: DialogType = DialogType.Manual

    override val classDialogName: String = "add_to_playlist"

    override fun createMainViewModel(): PlaylistAddViewModel =
        getCurrentPageViewModel(PlaylistAddViewModel::class.java).apply {
            source = data
        }

    /**
     * Read once on first access; the !! throws NullPointerException if arguments are missing or
     * hold no source under "data".
     */
    val data: VideoSource by lazy {
        arguments?.getSource("data")!!
    }

    override val layoutId: Int get() =
        LayoutIds.fragment_playlist_add

    override val itemVariableId: Int get() = BR.sizes

    override val extraVariableIds: IntArray = intArrayOf(LayoutIds.layout_add_playlist_item)

    override val defaultPermissionSet: Set<DialogMode>
        get() = setOf(DialogMode.Append)

    override fun onStart() {
        super.onStart()
        // Stretch the dialog to full width and pin it to the bottom of the screen
        dialog?.window?.apply {
            // Reassigning attributes is what makes the window apply the new width and gravity;
            // onStart runs after the dialog window exists.
            val params = attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.gravity = Gravity.BOTTOM
            attributes = params
        }
    }

    override val defaultVariableId: Int
        get() = BR.playlistAddViewModel
}
