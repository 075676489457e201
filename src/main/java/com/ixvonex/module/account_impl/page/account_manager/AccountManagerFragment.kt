/*
 * Shows the account-manager page as a flexbox list, builds its view model with the transmit from
 * the navigation arguments, and turns the view model's switchAccountTrigger into navigation to the
 * login screen. The view model sets a nonzero destination id. The fragment navigates there with
 * switch-account login arguments, then sets the trigger back to 0 so the same value is not acted
 * on again.
 */
package com.ixvonex.module.account_impl.page.account_manager

import account.login.LoginFragmentArgs
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.accountmanager.AccountManagerFragmentArgs
import app.flexbox.FlexItemConfig
import app.mvvm.page.BasePageFragment
import com.google.android.flexbox.FlexboxLayout
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.account_impl.page.login.LoginMode
import res.Layouts
import com.ixvonex.extractor.host.host_interface.BR
import databinding.DataBindingConfig

class AccountManagerFragment : BasePageFragment<AccountManagerViewModel>(), FlexItemConfig {
    private val args by navArgs<AccountManagerFragmentArgs>()
    /**
     * Each child spans the row's width and wraps its height to its content.
     */
    override val childParams: ((FlexboxLayout.LayoutParams) -> Unit) = { params ->
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun createMainViewModel(): AccountManagerViewModel {
        // The transmit from the navigation arguments fills the view model's lateinit field as soon
        // as the view model is obtained.
        return getCurrentPageViewModel(AccountManagerViewModel::class.java).apply {
            transmit = args.lanvoTix
        }
    }

    override val childParamsVariableId: Int = BR.childParams

    /**
     * The FlexItemConfig implementation is used rather than BasePageFragment's.
     */
    override fun createDataBindingConfig(): DataBindingConfig = super<FlexItemConfig>.createDataBindingConfig()

    override val itemLayout: Int = Layouts.item

    override val ownerVariableId: Int = Layouts.page

    override fun onPageCreate() {
        super.onPageCreate()
        vm.switchAccountTrigger.observe(viewLifecycleOwner, Observer {
            // 0 means there is no pending navigation
            if (it != 0) {
                // it is the destination id the view model set (Ids.toLogin); the login screen gets
                // a new transmit tagged "account_manager" and opens in SwitchAccount mode.
                findNavController().navigate(
                    it, LoginFragmentArgs(
                        ILanvoTixTransmitManager.createTransmit("account_manager"),
                        LoginMode.SwitchAccount
                    ).toBundle()
                )
                // LiveData hands its latest value to each observer that attaches, for instance
                // when a new view is created, so without this reset the same navigation would run
                // again.
                vm.switchAccountTrigger.value = 0
            }
        })
    }

}
