/*
 * Works as an expand/collapse toggle row for an ExpandableGroup. A click flips the group's
 * isExpanded and swaps the icon between two theme-attribute drawables. The group arrives through
 * setToggleListener. Until then, clicks are ignored and the icon shows the collapsed state.
 */
package channel.items

import android.annotation.SuppressLint
import android.view.View
import app.recycler.ViewBindingAdapter
import app.util.getStyledResourceId
import app.ui.binding2.ChannelPlaceholderBinding
import channel.res.ChannelAttrs
import channel.ChannelConstants
import click.ExpandableGroup
import click.ExpandableListener
import com.ixvonex.module.channel_impl.ChannelApp
import res.DrawableLoader

class ChannelExpandItem : ViewBindingAdapter<ChannelPlaceholderBinding>(),
    ExpandableListener {
    private var toggleListener: ExpandableGroup? = null

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun bindView(binding: ChannelPlaceholderBinding, position: Int, payloads: List<Any>) {
        binding.frame.setOnClickListener {
            // This early return is what makes the row inert before setToggleListener has run.
            val group = toggleListener ?: return@setOnClickListener
            group.isExpanded = !group.isExpanded
            // The icon is redrawn right after the flip because nothing else rebinds this row when
            // the group changes.
            updateExpanded(group.isExpanded, binding)
        }
        // With no group yet, the icon falls back to the collapsed drawable.
        updateExpanded(toggleListener?.isExpanded ?: false, binding)
    }

    override fun createBinding(itemView: View): ChannelPlaceholderBinding {
        return ChannelPlaceholderBinding.inflate(itemView)
    }

    /**
     * Picks the expanded or collapsed attribute, resolves it to a resource id through
     * getStyledResourceId on binding.frame, and loads that id through DrawableLoader with
     * ChannelApp.app.
     */
    fun updateExpanded(isExpanded: Boolean, binding: ChannelPlaceholderBinding) {
        val attr = if (isExpanded) ChannelAttrs.expanded else ChannelAttrs.collapsed
        val attrId = getStyledResourceId(binding.frame, attr)
        binding.icon.setImageDrawable(
            DrawableLoader.getDrawable(
                ChannelApp.app,
                attrId
            )
        )
    }

    override fun getLayoutId(): Int {
        return ChannelConstants.expandItem
    }

    /**
     * Only stores the group. The icon does not change until the next bind or click.
     */
    override fun setToggleListener(onToggleListener: ExpandableGroup) {
        toggleListener = onToggleListener
    }
}
