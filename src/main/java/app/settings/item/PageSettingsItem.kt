/*
 * Recycler item for the page settings entry. It follows the float item's pattern, but uses
 * AbstractDebugBinding and the page layout. A click on the root opens settings with a null second
 * argument and then calls clickCall.
 */
package app.settings.item

import android.view.View
import app.recycler.ViewBindingAdapter
import app.settings.binding.AbstractDebugBinding
import com.ixvonex.module.settings_interface.ISettingsProvider
import settings3.ItemLayout

class PageSettingsItem(val clickCall: () -> Unit) :
    ViewBindingAdapter<AbstractDebugBinding>() {
    override fun bindView(binding: AbstractDebugBinding, position: Int, payloads: List<Any>) {
        binding.root.setOnClickListener {
            ISettingsProvider.goToSettings(it.context, null)
            clickCall.invoke()
        }
    }

    override fun createBinding(itemView: View): AbstractDebugBinding {
        return AbstractDebugBinding.inflate(itemView)
    }

    override fun onBinding(binding: AbstractDebugBinding) {
        binding.root.setOnClickListener(null)
    }

    override fun getId(): Long {
        // This fixed id is negative and differs from the float item's id.
        return -1405746954
    }

    override fun getLayout(): Int {
        return ItemLayout.page_settings_item
    }
}
