/*
 * A sign-in row showing two flags, signedIn and isYoutubeBound, which are set from the fields on
 * each bind. One click handler picks a step by state. With FanPrivilegePrefs.ytbBind set, it marks
 * the user signed in. Otherwise, with a logged-in account, it sets the bound flag and fetches
 * login fans. Otherwise it opens the account screen.
 */
package club

import android.view.View
import app.ellato.ClubLanvoTix
import app.databinding.InviteCodeHeaderBinding
import app.recycler.ViewBindingAdapter
import app.settings.fanclub.FanPrivilegePrefs
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.account_interface.IAccountComponent
import fans2.FansManager
import res.LayoutIds

class SignInAdapter(var signedIn: Boolean) : ViewBindingAdapter<InviteCodeHeaderBinding>() {

    companion object {
        private const val BUTTON_KEY = "sign_in"
    }

    var isYoutubeBound = false

    override fun bind(binding: InviteCodeHeaderBinding, position: Int, payloads: List<Any>) {
        binding.setFlagFirst(signedIn)
        binding.setFlagSecond(isYoutubeBound)

        // The handler changes the field and the binding flag together, so the view updates at once
        // and a later bind keeps the new state. getItemId changes too.
        binding.setClickListener(View.OnClickListener {
            if (FanPrivilegePrefs.ytbBind) {
                signedIn = true
                binding.setFlagFirst(true)
                ClubLanvoTix.trackClick("correct")
            } else if (IAccountComponent.isLogin()) {
                isYoutubeBound = true
                binding.setFlagSecond(true)
                FansManager.fetchLoginFans()
                ClubLanvoTix.trackClick("ytb_bind")
            } else {
                IAccountComponent.goToAccount(binding.root.context, ILanvoTixTransmitManager.createBundle("club"))
                ClubLanvoTix.trackClick("login")
            }
        })
    }

    override fun getLayoutRes(): Int = LayoutIds.vipClubSignIn

    /**
     * Built from both flags, so any flag change from the click gives a new id.
     */
    override fun getItemId(): Long = "$isYoutubeBound#$signedIn".hashCode().toLong()

    override fun createBinding(itemView: View): InviteCodeHeaderBinding = InviteCodeHeaderBinding.bind(itemView)

    override fun onViewAttached(viewHolder: ViewBindingAdapter.ViewBindingHolder<InviteCodeHeaderBinding>) {
        super.onViewAttached(viewHolder)
        val position = viewHolder.bindingAdapterPosition
        ClubLanvoTix.trackContentShown(BUTTON_KEY, signedIn, position, "$signedIn")
    }

    override fun unbind(binding: InviteCodeHeaderBinding) {
        binding.setClickListener(null)
    }
}
