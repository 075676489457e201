/*
 * Renders the header row of the playlist section and routes its tap. Logged-out users get a login
 * prompt tied to the playlist-entrance scene, and logged-in users get the collected-playlists
 * screen. bindView attaches one shared listener object and unbind clears it, so the row keeps no
 * per-item state.
 */
package app.library.adapters

import ad.scene.Scene
import android.view.View
import app.playlist.binding.LayoutMyPlaylistHeadItemBinding
import yx.LayoutIds
import app.recycler.ViewBindingAdapter
import com.ixvonex.module.account_interface.IAccountComponent
import com.ixvonex.module.account_interface.ask.ILoginAsk
import playlist.collected.CollectedPlayListFragment
import res.StringIds
import app.text.getStringOrDefault

class MyPlaylistHeadItem : ViewBindingAdapter<LayoutMyPlaylistHeadItemBinding>() {

    override fun getLayoutId(): Int = LayoutIds.layout_my_playlist_head_item

    override fun createBinding(itemView: View): LayoutMyPlaylistHeadItemBinding {
        return LayoutMyPlaylistHeadItemBinding.bind(itemView)
    }

    override fun bindView(binding: LayoutMyPlaylistHeadItemBinding, position: Int, payloads: List<Any>) {
        binding.root.setOnClickListener(HeaderClickListener)
    }

    override fun unbind(binding: LayoutMyPlaylistHeadItemBinding) {
        binding.root.setOnClickListener(null)
    }

    /**
     * One stateless object serves every header row, so binding allocates no listener.
     */
    object HeaderClickListener : View.OnClickListener {

        override fun onClick(v: View) {
            if (!IAccountComponent.isLogin()) {
                ILoginAsk.ask(Scene.MyVideoPlaylistEntrance.sceneName, StringIds.my_playlist_login_tip.getStringOrDefault())
                // Returning here means the collected-playlists screen does not open after the
                // prompt; the user must tap again once logged in.
                return
            }
            CollectedPlayListFragment.Companion.attachToResumedParent()
        }
    }
}
