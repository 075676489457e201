/*
 * Shows the signed-in user's avatar, name and mail from a BusinessUserInfo supplied at
 * construction. Tapping the row opens AccountActivity with a "me_tab" transmit extra, reports
 * login state to AccountTracker, then runs clickCall. Unlike the other entry rows, its item id
 * depends on userInfo.
 */
package account.entry

import account.databinding.AccountUserInfoBinding
import account.AccountLayouts
import android.view.View
import app.recycler.ViewBindingAdapter
import app.tracking.login.AccountTracker
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.account.BusinessUserInfo
import com.ixvonex.module.account_impl.page.account.AccountActivity
import com.ixvonex.module.account_interface.IAccountComponent
import android.content.Intent

class AccountUserInfoItem(
    val clickCall: () -> Unit,
    private val userInfo: BusinessUserInfo
) : ViewBindingAdapter<AccountUserInfoBinding>() {
    override fun bindView(
        binding: AccountUserInfoBinding,
        position: Int,
        payloads: List<Any>
    ) {
        // All three fields are copied from userInfo on each bind. The binding holds no reference
        // to userInfo itself.
        binding.avatar = userInfo.avatar
        binding.name = userInfo.name
        binding.mail = userInfo.mail
        binding.root.setOnClickListener {
            it.context.startActivity(
                Intent(it.context, AccountActivity::class.java).apply {
                    putExtra(
                        "data_buried_point_params",
                        ILanvoTixTransmitManager.createTransmit("me_tab")
                    )
                })
            // Because this check runs at tap time, a session that ended after binding is tracked
            // as "login".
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
        return AccountLayouts.userInfo
    }

    override fun createBinding(itemView: View): AccountUserInfoBinding {
        return AccountUserInfoBinding.inflate(itemView)
    }

    /**
     * Clears the root's listener. Only a later bindView makes the row clickable again.
     */
    override fun onBinding(binding: AccountUserInfoBinding) {
        super.onBinding(binding)
        binding.root.setOnClickListener(null)
    }

    /**
     * Builds the id from userInfo's hashCode: a fixed prefix is added, the result is hashed again,
     * and that Int is widened to Long. Items with equal userInfo get equal ids. Example: if
     * userInfo.hashCode() is 7, the string is "AccountEntranceUserInfo7" and its hash becomes the
     * id.
     */
    override fun getItemId(): Long {
        return "AccountEntranceUserInfo${userInfo.hashCode()}".hashCode().toLong()
    }
}
