/*
 * Opens a manual-type dialog page for creating a playlist from a video source. newInstance packs
 * the VideoSource and a params string into the arguments bundle under fixed keys. The two lazy
 * readers pull them back out on first access, and createMainViewModel hands both to the view model
 * when it is created. The fragment therefore has to be built through newInstance before its view
 * model is made.
 */
package playlist.create

import android.os.Bundle
import app.ui.overlay.MvvmDialogFragment
import bundlesource.getSource
import bundlesource.putSource
import com.ixvonex.module.playlist_impl.page.playlist_create.PlaylistCreateViewModel
import databinding.DataBindingConfig
import media.source.VideoSource
import playlist.BR
import yx.LayoutIds
import ui.dialog.DialogMode
import ui.dialog.DialogType

class PlaylistCreateFragment : MvvmDialogFragment<PlaylistCreateViewModel>() {

    companion object Factory {

        fun newInstance(source: VideoSource, params: String): PlaylistCreateFragment {
            val fragment = PlaylistCreateFragment()
            val bundle = Bundle()
            bundle.putSource("CreateData", source)
            bundle.putString("CreateParams", params)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val pageName = "create_playlist"
    private val mode = DialogType.Manual
    private val supportedTypes = setOf(DialogMode.Append)

    private val createDataLazy = lazy {
        // The !! throws if the fragment has no arguments or holds no source under this key.
        arguments?.getSource("CreateData")!!
    }

    private val createParamsLazy = lazy {
        // Unlike the source, a missing params string yields null and is passed on as null.
        arguments?.getString("CreateParams")
    }

    override val classDialogName get() = pageName

    override val defaultPermissionSet get() = supportedTypes

    override val dialogType get() = mode

    fun getCreateParams() = createParamsLazy.value

    fun getCreateData() = createDataLazy.value

    override fun createMainViewModel(): PlaylistCreateViewModel {
        return getCurrentPageViewModel(
            PlaylistCreateViewModel::class.java
        ).apply {
            setSource(getCreateData())
            setSourceId(getCreateParams())
        }
    }

    override fun createDataBindingConfig() =
        DataBindingConfig(LayoutIds.fragment_playlist_create, BR.viewModel)
}
