/*
 * Hosts the login or account-switch web page, configuring its LoginViewModel from the navigation
 * args: the mode picks the URL, the title and the tracker. On create it emits a LoginProgress
 * action to the account service and installs a back handler that either passes back on or asks the
 * view model to close. While the page lives, it watches the service's actions and tracks begin,
 * success and failure. On destroy it tracks a cancel and emits LoginCancel if LoginProgress is
 * still the latest action; otherwise it tracks a logout when the first replayed action is a
 * LoginRequest.
 */
package com.ixvonex.module.account_impl.page.login

import accountres.DataBindingIds
import accountres.LayoutRes
import accountres.StringRes
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.navArgs
import account.login.LoginFragmentArgs
import databinding.DataBindingConfig
import account.function.LoginAddressFunction
import androidx.lifecycle.Observer
import login.LoginCancel
import login.LoginFailure
import login.LoginProgress
import login.LoginRequest
import login.LoginSuccess
import app.mvvm.page.BasePageFragment
import app.tracking.login.ActionTracker

class LoginFragment : BasePageFragment<LoginViewModel>() {

    private val args: LoginFragmentArgs by navArgs()
    private val loginConfig by lazy { LoginAddressFunction() }

    private val mode by lazy {
        args.loginMode
    }

    /**
     * Tracking payload from the navigation args, passed unchanged to every track call except
     * failure, which gets the result of cloneAll with an extra param.
     */
    private val lanvoTixTransmit by lazy {
        args.lanvoTix
    }

    /**
     * Event namespace follows the mode: Login gives "login" and SwitchAccount gives
     * "switch_account".
     */
    private val lanvoTix by lazy {
        when (mode) {
            LoginMode.Login -> ActionTracker("login")
            LoginMode.SwitchAccount -> ActionTracker("switch_account")
        }
    }

    /**
     * loginLanvoTix is lateinit, so it must be set here before onDestroy or a back press reads
     * it.
     */
    override fun createMainViewModel(): LoginViewModel {
        // Uses the same mode switch as lanvoTix, e.g. SwitchAccount gives switchAccountUrl and
        // switchAccountTitle; the view model gets the very tracker the observer uses.
        return getCurrentPageViewModel(LoginViewModel::class.java).apply {
            url = when (mode) {
                LoginMode.Login -> loginConfig.loginUrl
                LoginMode.SwitchAccount -> loginConfig.switchAccountUrl
            }
            title = when (mode) {
                LoginMode.Login -> StringRes.loginTitle
                LoginMode.SwitchAccount -> StringRes.switchAccountTitle
            }
            loginLanvoTix = lanvoTix
        }
    }

    /**
     * Also exposes this fragment to the layout as a binding variable.
     */
    override fun createDataBindingConfig() = DataBindingConfig(LayoutRes.fragmentLogin, DataBindingIds.viewModel)
        .apply { addBindingParam(DataBindingIds.fragment, this@LoginFragment) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Marks the start of an attempt with the last cookie and user info; onDestroy checks
        // whether this is still the latest action.
        vm.service.emitAction(
            LoginProgress(vm.service.getLastCookie(), vm.service.getLastUserInfo())
        )
        // Tied to this fragment's lifecycle, so the callback is removed once the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(
                true
            ) {
                override fun handleOnBackPressed() {
                    if (!isEnabled) return

                    // Disabling first stops the activity's onBackPressed below from re-entering
                    // this callback, and makes later presses ignore it.
                    isEnabled = false
                    // closeOnBack is cleared by verifyLogin and logout, so back then just
                    // propagates; otherwise close() destroys the web view and runs verifyLogin.
                    if (!vm.closeOnBack) {
                        requireActivity().onBackPressed()
                        return
                    }
                    vm.close()
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        if (vm.service.getLastAction() != null) {
            if (vm.service.getLastAction() is LoginProgress) {
                vm.service.emitAction(
                    LoginCancel(
                        vm.service.getLastCookie(),
                        vm.service.getLastUserInfo()
                    )
                )
                vm.loginLanvoTix.track(
                    "cancel",
                    lanvoTixTransmit
                )
            } else if (vm.service.actions.replayCache[0] is LoginRequest) {
                vm.loginLanvoTix.track(
                    "logout",
                    lanvoTixTransmit
                )
            }
        }
    }

    override fun onPageCreate() {
        super.onPageCreate()
        vm.service.actionWriter.observe(
            this,
            Observer {
                // On failure, the msg param records whether the view model captured a non-null
                // cookie, as "true" or "false".
                when (it) {
                    is LoginProgress -> lanvoTix.track(
                        "begin",
                        lanvoTixTransmit
                    )
                    is LoginSuccess -> lanvoTix.track(
                        "succ",
                        lanvoTixTransmit
                    )
                    is LoginFailure -> lanvoTix.track(
                        "fail",
                        lanvoTixTransmit
                            ?.cloneAll()
                            ?.apply { addParam("msg", (vm.cookie != null).toString()) }
                    )
                    else -> {}
                }
            }
        )
    }
}
