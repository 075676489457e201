/*
 * Backs the minimalist settings screen with LiveData for the bound layout, plus click handlers. At
 * construction it collects the login, user-info and debug-entrance flows in viewModelScope,
 * mirroring each into LiveData, so collection stops when the view model is cleared. The minimalist
 * toggle writes MinimalistModeStore and then the LiveData. Quick taps on the version label count
 * toward setting debugEntranceUnlocked, which the activity observes to show a dialog.
 */
package com.ixvonex.module.risk_impl.enviroment

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.account_interface.IAccountComponent
import com.ixvonex.module.feedback_interface.IFeedbackManager
import com.ixvonex.module.settings_interface.ISettingsProvider
import app.debug2.DebugConfig
import app.ext.getActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger
import minimalist.MinimalistModeStore

internal class MinimalistSettingViewModel : PageViewModel() {

    private var tapCount = 0
    private var lastTapTime = 0L

    /**
     * Holds 0 when logged in and 1 otherwise, as set by the login-state collector below.
     */
    val loginHintVisibility = MutableLiveData(1)
    val avatar = MutableLiveData("")
    val name = MutableLiveData("")
    val mail = MutableLiveData("")
    val debugEntranceUnlocked = MutableLiveData(false)
    val debugEntranceShown = MutableLiveData(false)
    val minimalistEnabled = MutableLiveData(MinimalistModeStore.incognito)

    init {
        IAccountComponent.loginStateFlow.onEach {
            Logger.tag("account").debug("MinimalistSettingViewModel getLoginStateFlow onEach, $it")
            // The emitted value is only logged, and visibility comes from calling isLogin() at the
            // time of each emission.
            loginHintVisibility.postValue(if (IAccountComponent.isLogin()) 0 else 1)
        }.launchIn(viewModelScope)

        IAccountComponent.userInfoStateFlow.onEach {
            Logger.tag("account").debug("MinimalistSettingViewModel getUserInfoStateFlow onEach, $it")
            // A null user info resets avatar, name and mail to empty strings.
            avatar.postValue(it?.avatar ?: "")
            name.postValue(it?.name ?: "")
            mail.postValue(it?.mail ?: "")
        }.launchIn(viewModelScope)

        // The collector runs on the main dispatcher, so value can be set directly. The entrance
        // shows when either the debug page config or the emitted flag is true.
        ISettingsProvider.getDebugEntranceShowStateFlow().onEach { isShow ->
            debugEntranceShown.value = DebugConfig.pageEnabled.value || isShow
        }.flowOn(Dispatchers.Main).launchIn(viewModelScope)
    }

    fun openAccount(view: View) {
        IAccountComponent.goToAccount(view.context, Bundle().apply {
            putSerializable(
                "data_buried_point_params",
                ILanvoTixTransmitManager.createTransmit("minimalist_setting")
            )
        })
    }

    fun navigateBack(view: View) {
        view.context.getActivity()?.onBackPressed()
    }

    fun openFeedback(view: View) {
        view.context.getActivity()?.let {
            IFeedbackManager.openFeedback(it, "MinimalistSetting")
        }
    }

    fun toggleMinimalist(view: View) {
        // The store is updated before the LiveData, so the switch shown never runs ahead of the
        // stored mode.
        val next = !MinimalistModeStore.incognito
        MinimalistModeStore.incognito = next
        minimalistEnabled.value = next
    }

    fun openSettings(view: View) {
        ISettingsProvider.goToSettings(view.context, null)
    }

    // Nine taps, each within 500 ms of the previous one, unlock the debug entrance.
    fun onVersionTapped(view: View) {
        // Once the count reaches 9 it is never reset, so the unlock fires at most once per view
        // model.
        if (DebugConfig.isDebugEnabled || tapCount >= 9) return
        val now = SystemClock.uptimeMillis()
        // The first tap always follows a long gap and resets the count to 0. With later taps 300
        // ms apart, counts go 1, 2 and so on, and the ninth quick tap sets the flag.
        if (now - lastTapTime < 500) {
            tapCount++
            if (tapCount >= 9) {
                debugEntranceUnlocked.value = true
            }
        } else {
            tapCount = 0
        }
        // This is updated on every tap that gets past the guard, so each gap is measured from the
        // tap just before it.
        lastTapTime = now
    }
}
