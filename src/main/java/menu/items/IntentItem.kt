/*
 * List item that starts a fixed Intent when its row is tapped and then calls clickCall. unbind
 * clears the listener so that a recycled row does not keep the old intent or callback.
 */
package menu.items

import android.content.Intent
import android.view.View
import app.recycler.ViewBindingAdapter
import bindings.Group
import me.ItemLayouts

/**
 * @param intent 要跳转的intent
 * @param clickCall  点击后的回调
 */
class IntentItem(val intent: Intent, val clickCall: () -> Unit) :
    ViewBindingAdapter<Group>() {
    override fun bind(binding: Group, position: Int, payloads: List<Any>) {
        binding.root.setOnClickListener {
            it.context.startActivity(intent)
            clickCall.invoke()
        }
    }

    override fun createBinding(itemView: View): Group {
        return Group.bind(itemView)
    }

    override fun unbind(binding: Group) {
        super.unbind(binding)
        binding.root.setOnClickListener(null)
    }

    override fun getLayoutId(): Int = ItemLayouts.itemIntent

    override fun getItemId(): Long = 366445135L
}
