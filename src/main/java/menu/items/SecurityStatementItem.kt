/*
 * List item that opens the security statement on tap. It shows a red dot until
 * isSecurityStatementViewed() reports true, hides the dot at once on click and then calls
 * clickCall.
 */
package menu.items

import android.view.View
import app.ext.getAppCompatActivity
import app.recycler.ViewBindingAdapter
import bindings.SecurityStatementBinding
import com.ixvonex.module.me_interface.IMeComponent
import me.ItemLayouts
import me.isSecurityStatementViewed

class SecurityStatementItem(val clickCall: () -> Unit) :
    ViewBindingAdapter<SecurityStatementBinding>() {

    override fun getItemId(): Long = 1737308655L

    override fun getLayoutId(): Int = ItemLayouts.itemSecurityStatement

    /**
     * Visibility is set from isSecurityStatementViewed() on every bind, so a later rebind can undo the
     * hide done on click.
     */
    override fun bind(binding: SecurityStatementBinding, position: Int, payloads: List<Any>) {
        binding.setRedPointVisible(!isSecurityStatementViewed())
        binding.root.setOnClickListener {
            // getAppCompatActivity resolves the activity from the row's context for
            // openSecurityStatement. The dot is then hidden locally without waiting for the viewed
            // flag to change.
            IMeComponent.openSecurityStatement(it.context.getAppCompatActivity())
            binding.setRedPointVisible(false)
            clickCall.invoke()
        }
    }

    override fun unbind(binding: SecurityStatementBinding) {
        super.unbind(binding)
        // Clearing the listener stops a recycled row from still opening the statement or calling
        // this item's clickCall.
        binding.root.setOnClickListener(null)
    }

    override fun createBinding(itemView: View): SecurityStatementBinding {
        return SecurityStatementBinding.bind(itemView)
    }
}
