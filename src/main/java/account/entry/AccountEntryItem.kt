/*
 * Renders a fixed account entry row in a recycler list. A tap opens AccountActivity with a
 * "me_tab" transmit extra, reports to AccountTracker whether the user was logged in at that
 * moment, then runs the caller's clickCall. bindView installs the click listener on the root view
 * and onBinding sets it back to null, so whichever of the two ran last decides whether the row
 * responds to taps.
 */
package account.entry

import account.databinding.AccountEntryBinding
import account.AccountLayouts
import android.content.Intent
import android.view.View
import app.recycler.ViewBindingAdapter
import app.tracking.login.AccountTracker
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.account_impl.page.account.AccountActivity
import com.ixvonex.module.account_interface.IAccountComponent

class AccountEntryItem(
    val clickCall: () -> Unit
) : ViewBindingAdapter<AccountEntryBinding>() {
    /**
     * Login state is read inside the listener on each tap, not at bind time, so the tracked label
     * ("account" or "login") matches the state when the tap happens. clickCall runs after the
     * activity start has been requested.
     */
    override fun bindView(binding: AccountEntryBinding, position: Int, payloads: List<Any>) {
        binding.root.setOnClickListener {
            it.context.startActivity(
                Intent(it.context, AccountActivity::class.java).apply {
                    putExtra(
                        "data_buried_point_params",
                        ILanvoTixTransmitManager.createTransmit("me_tab")
                    )
                })
            AccountTracker.onLogin(
                if (IAccountComponent.isLogin()) {
                    "account"
                } else {
                    "login"
                }
            )
            clickCall.invoke()
        }
    }

    override fun getLayoutId(): Int {
        return AccountLayouts.entry
    }

    override fun createBinding(itemView: View): AccountEntryBinding {
        return AccountEntryBinding.inflate(itemView)
    }

    override fun onBinding(binding: AccountEntryBinding) {
        super.onBinding(binding)
        binding.root.setOnClickListener(null)
    }

    /**
     * Every instance returns the same constant, so two AccountEntryItem objects cannot be told
     * apart by id.
     */
    override fun getItemId(): Long {
        return 141653376L
    }
}
