/*
 * Shows a single watch-later entrance row in a list, with an optional count subtitle. Binding
 * fills the subtitle and installs a shared click listener on the row. On tap, a logged-out user is
 * asked to log in, tagged with the watch-later entrance scene. A logged-in user instead has the
 * watch-later playlist detail opened through IPlaylistComponent.
 */
package watchlater

import android.view.View
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.account_interface.IAccountComponent
import com.ixvonex.module.account_interface.ask.ILoginAsk
import com.ixvonex.module.playlist_interface.IPlaylistComponent
import ad.scene.Scene
import app.recycler.ViewBindingAdapter
import app.text.getStringOrDefault
import watchlaterbinding.LayoutWatchLaterEntranceItemBinding
import resources.WatchLaterLayouts
import resources.WatchLaterStrings

class WatchLaterEntranceAdapter(val num: String) : ViewBindingAdapter<LayoutWatchLaterEntranceItemBinding>() {

    override fun bindView(binding: LayoutWatchLaterEntranceItemBinding, position: Int, payloads: List<Any>) {
        // An empty num gives an empty subtitle. Otherwise, "3" for example becomes "3 " followed
        // by the localized suffix.
        binding.subtitle =
            num.takeIf { it.isNotEmpty() }?.let { "$it ${WatchLaterStrings.watchLaterSuffix.getStringOrDefault()}" } ?: ""
        binding.root.setOnClickListener(WatchLaterClickListener)
    }

    override fun createBinding(itemView: View): LayoutWatchLaterEntranceItemBinding = LayoutWatchLaterEntranceItemBinding.bind(itemView)

    override fun getLayoutId(): Int = WatchLaterLayouts.layoutId

    /**
     * A single stateless object, so every bound row shares one listener instance.
     */
    object WatchLaterClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            if (IAccountComponent.isLogin().not()) {
                ILoginAsk.ask(
                    Scene.MyVideoWatchLaterEntrance.sceneName,
                    WatchLaterStrings.loginAskMessage.getStringOrDefault()
                )
                // Returning here keeps logged-out users from reaching the playlist screen.
                return
            }

            // The login-ask message string is also passed as the last argument here.
            IPlaylistComponent.openPlaylistDetail(
                ILanvoTixTransmitManager.createTransmit(
                    "watch_later"
                ),
                "https://www.youtube.com/playlist?list=WL",
                WatchLaterStrings.loginAskMessage.getStringOrDefault()
            )
        }
    }

    override fun onBinding(binding: LayoutWatchLaterEntranceItemBinding) {
        super.onBinding(binding)
        // Clears the root's click listener right after the base onBinding has run.
        binding.root.setOnClickListener(null)
    }

}
