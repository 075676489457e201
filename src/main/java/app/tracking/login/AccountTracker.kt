package app.tracking.login

import analytics.tracking.EventTracker
import com.ixvonex.module.account_interface.IAccountComponent

internal object AccountTracker : EventTracker {

  fun onLogin(type: String) {
    // Also attaches the current login state alongside the login type.
    AccountTracker.track("account", Pair("type", type), IAccountComponent.getLoginState())
  }

  fun onAccountUrl(url: String) {
    AccountTracker.track("account_url", Pair("url", url))
  }

  fun onKidLogin() {
    // Both kid events share the "kid_account" name and differ only by the "type" value.
    AccountTracker.track("kid_account", Pair("type", "login"))
  }

  fun onKidLoginSuccess() {
    AccountTracker.track("kid_account", Pair("type", "login_success"))
  }
}
