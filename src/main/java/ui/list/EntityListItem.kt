/*
 * Shows one platform entity as a recycler list row, binding it to the entity item layout. Clicking
 * the row passes the entity to the data listener.
 */
package ui.list

import android.view.View
import app.callback2.DataListener
import app.feedback5.PlatformEntity
import app.recycler.ViewBindingAdapter
import feedback.binding.EntityItemBinding
import resources.ViewTypes

class EntityListItem(val entity: PlatformEntity, val listener: DataListener) : ViewBindingAdapter<EntityItemBinding>() {

    override fun bindView(binding: EntityItemBinding, position: Int, payloads: List<Any>) {
        binding.setEntity(entity)
        binding.root.setOnClickListener {
            listener.onData(entity)
        }
    }

    override fun getViewType(): Int = ViewTypes.entityListItem

    override fun createBinding(itemView: View): EntityItemBinding = EntityItemBinding.bind(itemView)
}
