/*
 * Hosts the account navigation graph and picks either the login page or the account manager page
 * as the start page. On page create it checks the last cookie through the view model's
 * UserAccountManager and reads the tracking transmit from the intent, falling back to an "unknown"
 * one. It then inflates account_navigation, sets the start destination and passes the matching
 * argument bundle to setGraph.
 */
package com.ixvonex.module.account_impl.page.account

import ad.scene.ActivityContract
import com.ixvonex.base_impl.mvvm.MVVMActivity
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.account_impl.BR
import com.ixvonex.module.account_impl.R
import com.ixvonex.module.account_impl.page.login.LoginMode
import account.login.LoginFragmentArgs
import app.accountmanager.AccountManagerFragmentArgs
import databinding.DataBindingConfig
import androidx.navigation.fragment.NavHostFragment
import timber.log.Timber

class AccountActivity : MVVMActivity<AccountViewModel>(), ActivityContract {

    override fun createDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_account, BR.viewModel).apply {
            // The layout gets supportFragmentManager as a binding variable, next to the view
            // model.
            addBindingParam(BR.fragmentManager, supportFragmentManager)
        }
    }

    override fun createMainViewModel(): AccountViewModel {
        return getActivityViewModel(AccountViewModel::class.java)
    }

    override fun onPageCreate() {
        // 需要登录，否则就是管理
        Timber.tag("LG").i("login")
        // A null, empty or whitespace-only cookie sends the user to login. Any other value opens
        // account management.
        val shouldLogin = vm.loginViewModel.getLastCookie().isNullOrBlank()
        val transmit: ILanvoTixTransmit =
            ILanvoTixTransmitManager.readFromIntent(intent) ?: ILanvoTixTransmitManager.createTransmit("unknown", "unknown")
        // The cast throws if nav_host_fragment is missing or is not a NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        val startFragment = navController.navInflater.inflate(R.xml.account_navigation)
            .apply {
                setStartDestination(
                    if (shouldLogin) {
                        R.id.loginFragment
                    } else {
                        R.id.accountManagerFragment
                    }
                )
            }
        // The bundle has to match the chosen start destination: LoginFragmentArgs in Login mode
        // for login, AccountManagerFragmentArgs otherwise.
        navController.setGraph(
            startFragment, if (shouldLogin) {
                LoginFragmentArgs(transmit, LoginMode.Login).toBundle()
            } else {
                AccountManagerFragmentArgs(transmit).toBundle()
            }
        )
    }
}
