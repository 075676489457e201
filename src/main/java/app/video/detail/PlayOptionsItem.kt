/*
 * Renders the row of play-option buttons on a video detail screen and routes each tap to one
 * PlayOptionsListener method. Constructor flags decide which buttons are shown and whether the
 * background and popup buttons look selected; bindView applies them and attaches the listeners,
 * and unbind removes the same six listeners. Because isSameItem matches any PlayOptionsItem, a
 * selection change is made by replacing the item with the result of copyWithSelection, which keeps
 * every other field.
 */
package app.video.detail

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.common.DeviceTypeChecker
import app.share.config.BuildConfig
import app.recycler.ViewBindingAdapter
import app.ui.binding.ShareButtonsBinding
import app.util.getDrawableByAttr
import app.util.resolveColorAttr
import app.util.resolveColorAttrFromContext
import click.AdapterItem
import free.tube.premium.dzapk.R

class PlayOptionsItem(
    val showPlayOnBackground: Boolean,
    val playOnBackgroundText: CharSequence?,
    val isPlayOnBackgroundSelected: Boolean,
    val isPlayOnPopupSelected: Boolean,
    val showPlayOnPopup: Boolean,
    val showDownload: Boolean,
    val showShare: Boolean,
    val listener: PlayOptionsListener,
) : ViewBindingAdapter<ShareButtonsBinding>() {

    /**
     * Any two instances match, so the list keeps a single row of this type and treats a new
     * instance as changed contents rather than a new entry.
     */
    override fun isSameItem(other: AdapterItem<*>): Boolean {
        return other is PlayOptionsItem
    }

    /**
     * When selected, the button uses the R.attr.fq color and the fixed R.drawable.r1 top icon;
     * otherwise it uses the theme's secondary text color and the icon resolved from R.attr.p9.
     * Only this button also takes its label from playOnBackgroundText.
     */
    private fun bindBackgroundButton(view: TextView) {
        view.isVisible = showPlayOnBackground
        view.text = playOnBackgroundText

        view.setTextColor(if (isPlayOnBackgroundSelected) resolveColorAttr(view, R.attr.fq) else
            view.context.resolveColorAttrFromContext(android.R.attr.textColorSecondary))
        view.setCompoundDrawablesWithIntrinsicBounds(
            /* left = */ null,
            /* top =    */ if (isPlayOnBackgroundSelected) AppCompatResources.getDrawable(view.context, R.drawable.r1) else
                view.getDrawableByAttr(R.attr.p9),
            /* right =  */ null,
            /* bottom = */ null
        )
    }

    /**
     * Uses the same selected and unselected styling as the background button, but with its own
     * icons, and leaves the label text untouched.
     */
    private fun bindPopupButton(view: TextView) {
        view.isVisible = showPlayOnPopup
        view.setTextColor(if (isPlayOnPopupSelected) resolveColorAttr(view, R.attr.fq) else
            view.context.resolveColorAttrFromContext(android.R.attr.textColorSecondary))
        view.setCompoundDrawablesWithIntrinsicBounds(
            /* left = */ null,
            /* top =    */ if (isPlayOnPopupSelected) AppCompatResources.getDrawable(view.context, R.drawable.up) else
                view.getDrawableByAttr(R.attr.r0),
            /* right =  */ null,
            /* bottom = */ null
        )
    }

    override fun bindView(binding: ShareButtonsBinding, position: Int, payloads: List<Any>) {
        // The binding's position property gets a drawable resource id only when
        // BuildConfig.IS_PURE is true, and 0 otherwise.
        binding.position = if (BuildConfig.IS_PURE) R.drawable.ws else 0

        // thirdText toggles background playback while firstText starts it, so the two
        // background-related taps reach different listener methods.
        binding.thirdText.setOnClickListener {
            listener.onToggleBackground()
        }

        binding.firstText.setOnClickListener {
            listener.onPlayOnBackground()
        }

        binding.fourthText.setOnClickListener {
            listener.onPlayOnPopup()
        }

        binding.actionsLayout.setOnClickListener {
            listener.onShare()
        }

        binding.secondText.setOnClickListener {
            listener.onDownload()
        }
        // Returning true consumes the long press, so a long press on download calls
        // onDownloadLongClick only and does not also trigger onDownload.
        binding.secondText.setOnLongClickListener {
            listener.onDownloadLongClick()
            true
        }

        bindBackgroundButton(binding.firstText)
        bindPopupButton(binding.fourthText)


        binding.secondText.isGone = !showDownload
        binding.actionsLayout.isGone = !showShare
    }

    override fun unbind(binding: ShareButtonsBinding) {
        binding.thirdText.setOnClickListener(null)
        binding.firstText.setOnClickListener(null)
        binding.fourthText.setOnClickListener(null)
        binding.actionsLayout.setOnClickListener(null)
        binding.secondText.setOnClickListener(null)
        binding.secondText.setOnLongClickListener(null)
    }

    override fun createBinding(itemView: View): ShareButtonsBinding {
        // On a television the button backgrounds are cleared once, when the binding is created
        // rather than on each bind, so the change stays with that view while it is recycled.
        return ShareButtonsBinding.bind(itemView).apply {
            if (DeviceTypeChecker.isTelevision(root.context)) {
                thirdText.setBackgroundColor(Color.TRANSPARENT)
                firstText.setBackgroundColor(Color.TRANSPARENT)
                fourthText.setBackgroundColor(Color.TRANSPARENT)
                actionsLayout.setBackgroundColor(Color.TRANSPARENT)
                secondText.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }

    override fun getLayoutId() = R.layout.item_video_detail_button_section

    interface PlayOptionsListener {
        fun onShare()
        fun onPlayOnBackground()
        fun onDownload()
        fun onDownloadLongClick()
        fun onToggleBackground()
        fun onPlayOnPopup()
    }

    /**
     * Example: an item with both selection flags false, copied with (true, false), keeps its show
     * flags, background text and listener, and marks only the background button as selected.
     */
    fun copyWithSelection(isPlayOnBackgroundSelected: Boolean, isPlayOnPopupSelected: Boolean): PlayOptionsItem {
        return PlayOptionsItem(
            showPlayOnBackground, playOnBackgroundText, isPlayOnBackgroundSelected, isPlayOnPopupSelected,
            showPlayOnPopup,
            showDownload,
            showShare,
            listener
        )
    }
}
