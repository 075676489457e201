/*
 * Exposes the account state kept by a shared UserAccountManager (login cookie, login state, user
 * info and kid flag) to other modules as snapshots, Flows and LiveData. Each kind of state comes
 * in three forms: a current value, a long-lived stream owned by the manager, and a stream built
 * per call in the caller's scope by the create methods. The create LiveData methods feed that
 * per-call flow into a fresh ValueLiveData. It also opens the account screen and supplies the
 * avatar fragment class.
 */
package com.ixvonex.module.account_impl

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

import com.ixvonex.base_impl.init.view_model.IAppViewModelProviderWrap
import com.ixvonex.extractor.host.host_interface.HotFixProxyServiceHelper
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.account.BusinessUserInfo
import com.ixvonex.module.account_impl.page.account.AccountActivity
import com.ixvonex.module.account_interface.IAccountComponent

import avatar.AvatarFragment

import lifecycle.ValueLiveData

import account.UserAccountManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn

import login.LoginState

class AccountComponent : IAccountComponent {

    /**
     * Looked up on first use from the app-wide view model provider, so every method of this
     * component works on the same manager instance.
     */
    val userAppViewModel: UserAccountManager by lazy {
        IAppViewModelProviderWrap.getInstance().getAppViewModelProvider().get(UserAccountManager::class.java)
    }

    override fun getLoginState(): Pair<String, String> {
        // Builds a query pair whose value is "2" when isLogin() is true and "1" otherwise.
        return "state" to if (isLogin()) "2" else "1"
    }

    override fun createLoginCookieStateFlow(viewModelScope: CoroutineScope): Flow<String> {
        // Each call makes a new shared flow tied to viewModelScope. Eagerly starts collecting at
        // once, replay 1 hands the latest cookie to late collectors, and distinctUntilChanged
        // drops repeated equal cookies.
        return userAppViewModel.cookieFlow.distinctUntilChanged()
            .shareIn(viewModelScope, SharingStarted.Eagerly, 1)
    }

    override fun createLoginCookieLiveData(viewModelScope: CoroutineScope): LiveData<String> {
        return ValueLiveData<String>().apply {
            // flowOn(Dispatchers.Main) applies to the onEach above it, so publish runs on the main
            // thread. Collection stops when viewModelScope is cancelled.
            createLoginCookieStateFlow(viewModelScope)
                .onEach { publish(it) }
                .flowOn(Dispatchers.Main)
                .launchIn(viewModelScope)
        }
    }

    /**
     * Unlike the create variants, this returns the manager's own stream, which is not bound to any
     * caller scope.
     */
    override fun getLoginCookieStateFlow(): Flow<String> {
        return userAppViewModel.distinctCookieFlow
    }

    override fun getLoginCookieLiveData(): LiveData<String> {
        return userAppViewModel.cookieWriter
    }

    override fun getLoginCookie(): String = userAppViewModel.getLastCookie().orEmpty()

    override fun createLoginStateFlow(viewModelScope: CoroutineScope): Flow<LoginState> {
        // Uses the same sharing as createLoginCookieStateFlow, built over sharedActions.
        return userAppViewModel.sharedActions
            .distinctUntilChanged()
            .shareIn(viewModelScope, SharingStarted.Eagerly, 1)
    }

    override fun createLoginLiveData(viewModelScope: CoroutineScope): LiveData<LoginState> {
        return ValueLiveData<LoginState>().apply {
            createLoginStateFlow(viewModelScope)
                .onEach { publish(it) }
                .flowOn(Dispatchers.Main)
                .launchIn(viewModelScope)
        }
    }

    override fun getLoginStateFlow(): Flow<LoginState> = userAppViewModel.distinctActions

    override fun getLoginSharedFlow(): Flow<LoginState> = userAppViewModel.sharedActions

    override fun getLoginLiveData(): LiveData<LoginState> = userAppViewModel.actionWriter

    override fun getLoginAction(): LoginState =
        userAppViewModel.getLastAction() ?: userAppViewModel.actions.replayCache.last()

    override fun createUserInfoStateFlow(viewModelScope: CoroutineScope): Flow<BusinessUserInfo?> {
        return userAppViewModel.userInfoFlow.distinctUntilChanged()
            .shareIn(viewModelScope, SharingStarted.Eagerly, 1)
    }

    override fun createUserInfoLiveData(viewModelScope: CoroutineScope): LiveData<BusinessUserInfo?> {
        return ValueLiveData<BusinessUserInfo?>().apply {
            createUserInfoStateFlow(viewModelScope)
                .onEach { publish(it) }
                .flowOn(Dispatchers.Main)
                .launchIn(viewModelScope)
        }
    }

    override fun getLoginUserInfo(): BusinessUserInfo? = userAppViewModel.getLastUserInfo()

    override fun getUserInfoStateFlow(): Flow<BusinessUserInfo?> =
        userAppViewModel.distinctUserInfoFlow

    override fun getUserInfoLiveData(): LiveData<BusinessUserInfo?> =
        userAppViewModel.userInfoWriter

    override fun isLogin(): Boolean =
        userAppViewModel.getLastCookie()?.let { HotFixProxyServiceHelper.loginCookieAssert(it) } ?: false

    override fun logout() {
        userAppViewModel.logout()
    }

    override fun getAvatarFragmentClass(): Class<out Fragment> = AvatarFragment::class.java

    override fun goToAccount(
        context: Context?,
        bundle: Bundle
    ) {
        // A null context starts nothing. Otherwise the new intent carries every extra in the
        // bundle.
        context?.startActivity(
            Intent(context, AccountActivity::class.java).also {
                it.putExtras(bundle)
            }
        )
    }

    override fun isKidAccount(): Boolean {
        return userAppViewModel.isKidAccount()
    }

    override fun setIsKidAccount(isKidAccount: Boolean) {
        userAppViewModel.setIsKidAccount(isKidAccount)
    }

}
