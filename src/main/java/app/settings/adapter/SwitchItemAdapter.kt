/*
 * Binds a settings bean that holds a nullable switch flag into a toggle row. Tapping either the
 * switch or the row flips the flag and reports the bean to the listener, but only a row tap then
 * rebinds through updateSwitch.
 */
package app.settings.adapter

import android.view.View
import app.settings.binding.AbstractItemBeanBinding
import com.ixvonex.module.settings_impl.bean.IItemBean
import app.recycler.ViewBindingAdapter
import settings3.ItemClickListener

class SwitchItemAdapter(
    val itemBean: IItemBean,
    val listener: ItemClickListener
) :
    ViewBindingAdapter<AbstractItemBeanBinding>() {

    override fun getLayoutRes(): Int = itemBean.itemLayout

    override fun bindView(
        binding: AbstractItemBeanBinding,
        position: Int,
        payloads: List<Any>
    ) {
        binding.itemBean = itemBean
        binding.switchButton.setOnClickListener {
            // Pressed state is set around the callback, so the row shows as highlighted while the
            // listener runs.
            binding.root.isPressed = true
            // The flag is inverted before the listener runs, so the listener sees the new state,
            // and the flag must be non-null here because !! throws otherwise.
            itemBean.switch = itemBean.switch!!.not()
            listener.onItemClick(it, position, itemBean)
            binding.root.isPressed = false
        }
        binding.root.setOnClickListener {
            itemBean.switch = itemBean.switch!!.not()
            listener.onItemClick(it, position, itemBean)
            updateSwitch(itemBean.switch)
        }
    }

    /** Re-binds the row so the switch shows the new state. */
    fun updateSwitch(switch: Boolean?) = notifyChanged(switch)

    override fun createBinding(itemView: View): AbstractItemBeanBinding =
        AbstractItemBeanBinding.inflate(itemView)

}
