/*
 * Recycler item for the float settings entry. bindView makes the whole root view clickable,
 * createBinding inflates the stub binding, and onBinding first runs the base behaviour and then
 * removes that listener.
 */
package app.settings.item

import android.view.View
import app.recycler.ViewBindingAdapter
import app.settings.binding.AbstractDebugSettingsBindingStub
import com.ixvonex.module.settings_interface.ISettingsProvider
import settings3.ItemLayout

class FloatSettingsItem(val clickCall: () -> Unit) :
    ViewBindingAdapter<AbstractDebugSettingsBindingStub>() {
    override fun bindView(
        binding: AbstractDebugSettingsBindingStub,
        position: Int,
        payloads: List<Any>
    ) {
        binding.root.setOnClickListener {
            // Settings are requested with a null second argument before clickCall runs, so the
            // callback always follows the navigation request.
            ISettingsProvider.goToSettings(it.context, null)
            clickCall.invoke()
        }
    }

    override fun createBinding(itemView: View): AbstractDebugSettingsBindingStub {
        return AbstractDebugSettingsBindingStub.inflate(itemView)
    }

    override fun onBinding(binding: AbstractDebugSettingsBindingStub) {
        super.onBinding(binding)
        binding.root.setOnClickListener(null)
    }

    override fun getId(): Long {
        return 1756055733
    }

    override fun getLayout(): Int {
        return ItemLayout.float_settings_item
    }
}
