/*
 * Shows a list row with an icon and a title that either reports its title id or toggles an
 * expandable group. On a plain row, a click passes the title id to the listener. On an expandable
 * row, a click toggles the attached group and swaps the end icon instead. The group must be
 * attached through attachExpandableGroup before an expandable row is clicked.
 */
package ui.list

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.callback2.DataListener
import app.recycler.ViewBindingAdapter
import click.ExpandableGroup
import click.ExpandableListener
import feedback.binding.ExpandableItemBinding
import resources.DrawableIds
import resources.ViewTypes

class ExpandableIconItem(
    private val iconId: Int,
    val titleId: Int,
    val listener: DataListener,
    val isExpandableItem: Boolean = false,
) :
    ViewBindingAdapter<ExpandableItemBinding>(), ExpandableListener {

    /**
     * Set only by attachExpandableGroup; reading it before that throws.
     */
    lateinit var expandableGroup: ExpandableGroup

    override fun bindView(binding: ExpandableItemBinding, position: Int, payloads: List<Any>) {

        binding.ivIcon.setImageDrawable(
            ContextCompat.getDrawable(
                binding.ivIcon.context,
                iconId
            ))

        binding.setTitleId(titleId)


        binding.root.setOnClickListener {
            // Expandable rows never notify the listener on click.
            if (isExpandableItem) {
                updateEndIcon(binding.ivEndIcon)

            } else {
                listener.onTitle(titleId)
            }
        }
    }

    override fun createBinding(itemView: View): ExpandableItemBinding {
        return ExpandableItemBinding.bind(itemView)
    }

    // Toggles the group, then shows the end icon for its new state
    private fun updateEndIcon(endIconView: AppCompatImageView) {
        expandableGroup.onToggleExpanded()
        endIconView.setImageDrawable(
            ContextCompat.getDrawable(
                endIconView.context,
                if (expandableGroup.isExpanded()) DrawableIds.expandedIcon else DrawableIds.collapsedIcon
            ))
    }

    /**
     * Called by the group to register itself; a later call replaces the earlier group.
     */
    override fun attachExpandableGroup(onToggleListener: ExpandableGroup) {
        expandableGroup = onToggleListener
    }

    override fun getViewType() = ViewTypes.expandableIconItem
}
