/*
 * Keeps notification counts fresh in the background. Once started, it waits until the process
 * lifecycle is resumed, then stores the login state as a string in a flow and polls with a loop.
 * The account live data observer writes that flag again on each user info change. collectLatest
 * then cancels the running loop and starts a new one after a short pause. The loop fetches counts
 * every five minutes, logging failures without stopping.
 */
package app.notification.sync

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.notification.NotificationRepository
import app.response.mutableStateFlow
import app.state.CommandState
import app.state.asCommandState
import app.state.shouldRecordWarn
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.account.BusinessUserInfo
import com.ixvonex.module.account_interface.IAccountComponent
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import logging.Logger

object AppNotificationDataSyncJob {

  private var syncStarted = false

  private val restartIntervalMillis = TimeUnit.MINUTES.toMillis(5)

  private val repository: NotificationRepository by lazy {
    NotificationRepository
  }

  private val cookieState = mutableStateFlow("init")

  fun start() {
    // This guard makes repeated start calls no-ops.
    if (syncStarted) return
    syncStarted = true
    val owner = ProcessLifecycleOwner.get()
    owner.lifecycleScope.launchWhenResumed {
      Logger.info("launchWhenResumed, start sync on init")
      observeLogin(owner)
      // collectLatest cancels the running syncNotifications loop when a new value arrives, so only
      // one polling loop runs at a time.
      cookieState.collectLatest {
        Logger.info("collect restart: $it")
        delay(500L)
        syncNotifications()
      }
    }
  }

  private fun isLoggedIn(): Boolean {
    return IAccountComponent.isLogin()
  }

  private object UserInfoObserver : Observer<BusinessUserInfo?> {
    override fun onChanged(t: BusinessUserInfo?) {
      Logger.tag("account").debug("AppNotificationDataSyncJob: getUserInfoStateFlow onEach, $t")
      Logger.info("restart sync because cookie changed")
      cookieState.value = isLoggedIn().toString()
    }
  }

  private fun observeLogin(owner: LifecycleOwner) {
    // Seeds the flow before observing, so the first collection already reflects the current login
    // state.
    cookieState.value = isLoggedIn().toString()
    IAccountComponent.getUserInfoLiveData().observe(owner, UserInfoObserver)
  }

  suspend fun syncNotifications() {
    while (true) {
      Logger.debug("start request notification count")
      try {
        repository.fetchNotifications(
          isLoggin = isLoggedIn(),
          userDataId = IAccountComponent.getLoginUserInfo()?.dataId ?: "",
          justRefreshCount = true
        )
        CommandState.success()
      } catch (e: CancellationException) {
        throw e
      } catch (e: Throwable) {
        if (e.shouldRecordWarn()) {
          Logger.warn(e)
        }
        e.asCommandState()
      }

      // Waits five minutes before the next fetch, also after a failure.
      delay(restartIntervalMillis)
    }
  }
}
