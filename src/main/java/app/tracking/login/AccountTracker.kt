/*
 * Singleton that logs account analytics events: the login type with the current login state,
 * account urls, and the steps of a kid login.
 */
package app.tracking.login

import analytics.tracking.EventTracker
import com.ixvonex.module.account_interface.IAccountComponent

internal object AccountTracker : EventTracker {
  /**
   * Returns the object itself for callers that expect an instance.
   */
  val instance get() = this

  fun onLogin(type: String) {
    AccountTracker.logAction("account", Pair("type", type), IAccountComponent.getLoginState())
  }

  fun onAccountUrl(url: String) {
    AccountTracker.logAction("account_url", Pair("url", url))
  }

  fun onKidLogin() {
    AccountTracker.logAction("kid_account", Pair("type", "login"))
  }

  fun onKidLoginSuccess() {
    AccountTracker.logAction("kid_account", Pair("type", "login_success"))
  }
}
