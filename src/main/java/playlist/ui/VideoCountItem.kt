/*
 * Shows a playlist's video count line, with a reason appended when one is present.
 */
package playlist.ui

import android.text.TextUtils
import android.view.View
import app.playlist.binding.TextBinding
import app.recycler.ViewBindingAdapter
import playlist.model.PlaylistDetailDelegate
import res.LayoutIds

class VideoCountItem(
    private val info: PlaylistDetailDelegate
) : ViewBindingAdapter<TextBinding>() {
    override fun getLayoutId(): Int {
        return LayoutIds.playlistVideoCount
    }

    override fun createBinding(itemView: View): TextBinding {
        return TextBinding.bindView(itemView)
    }

    override fun bindView(binding: TextBinding, position: Int, payloads: List<Any>) {
        // A null or empty reason shows just the count; otherwise the count "12" with the reason
        // "x" renders as "12 (x)".
        binding.textView.text =
            if (TextUtils.isEmpty(info.reason)) info.videoCount else "${info.videoCount} (${info.reason})"
    }
}
