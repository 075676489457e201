/*
 * Renders a single clickable entrance row that shows a like count and leads to the user's liked
 * playlist. bind sets the label from num and attaches one shared click listener, which unbind
 * removes again. The listener either asks the user to log in or opens the liked-list detail page.
 */
package playlist.like

import android.view.View
import app.recycler.ViewBindingAdapter
import app.text.getStringOrDefault
import ad.scene.Scene
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.account_interface.IAccountComponent
import com.ixvonex.module.account_interface.ask.ILoginAsk
import com.ixvonex.module.playlist_interface.IPlaylistComponent
import likeentrance.R
import likeentrance.databinding.LayoutLikeEntranceItemBinding

class LikeEntranceAdapter(
    val num: String,
) : ViewBindingAdapter<LayoutLikeEntranceItemBinding>() {

    override fun getLayoutRes(): Int = R.layout.layout_like_entrance_item

    override fun createBinding(itemView: View): LayoutLikeEntranceItemBinding {
        return LayoutLikeEntranceItemBinding.bind(itemView)
    }

    /**
     * For example, num "12" gives the label "12", then a space, then the count suffix string.
     */
    override fun bind(binding: LayoutLikeEntranceItemBinding, position: Int, payloads: List<Any>) {
        // 数量为空时不显示文案
        binding.label = num.takeIf { it.isNotEmpty() }
            ?.let { it + " " + R.string.like_entrance_count_suffix.getStringOrDefault() } ?: ""
        // LikeClickListener is a single object, so every bound row shares the same instance and it
        // keeps no per-row state.
        binding.root.setOnClickListener(LikeClickListener)
    }

    override fun unbind(binding: LayoutLikeEntranceItemBinding) {
        super.unbind(binding)
        binding.root.setOnClickListener(null)
    }

    object LikeClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            if (!IAccountComponent.isLogin()) {
                // 未登录时先弹出登录
                ILoginAsk.ask(
                    Scene.MyVideoLikeEntrance.sceneName,
                    R.string.like_entrance_title.getStringOrDefault(),
                )
                return
            }

            // Reached only when logged in; the transmit tag "like" and the fixed list URL pick the
            // liked playlist.
            IPlaylistComponent.openPlaylistDetail(
                ILanvoTixTransmitManager.createTransmit("like"),
                "https://www.youtube.com/playlist?list=LL",
                R.string.like_entrance_title.getStringOrDefault(),
            )
        }
    }
}
