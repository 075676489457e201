/*
 * Renders the guest version of the account entry row, with a guest avatar drawable and a fixed
 * type value. The click flow is the same as the other entry rows: open AccountActivity with a
 * "me_tab" transmit extra, report login state to AccountTracker, then call clickCall. bindView
 * sets the listener and the binding fields, and onBinding clears the root listener.
 */
package account.entry

import account.databinding.AccountGuestBinding
import account.AccountLayouts
import account.res.GuestDrawables
import android.content.Intent
import android.view.View
import app.recycler.ViewBindingAdapter
import app.tracking.login.AccountTracker
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.account_impl.page.account.AccountActivity
import com.ixvonex.module.account_interface.IAccountComponent

class AccountGuestItem(
    val clickCall: () -> Unit
) : ViewBindingAdapter<AccountGuestBinding>() {
    override fun bindView(binding: AccountGuestBinding, position: Int, payloads: List<Any>) {
        // The login label is chosen at tap time, so a user who logged in after the bind is tracked
        // as "account".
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
        // Both fields are written on every bind, so a recycled binding never shows values left
        // over from another row.
        binding.avatar = GuestDrawables.avatar
        binding.type = 2
    }

    override fun getLayoutId(): Int {
        return AccountLayouts.guest
    }

    override fun createBinding(itemView: View): AccountGuestBinding {
        return AccountGuestBinding.inflate(itemView)
    }

    /**
     * Removes the root's listener. The row stays unclickable until bindView runs again.
     */
    override fun onBinding(binding: AccountGuestBinding) {
        super.onBinding(binding)
        binding.root.setOnClickListener(null)
    }

    /**
     * A constant shared by every guest item, independent of position.
     */
    override fun getItemId(): Long {
        return 1313286737L
    }
}
