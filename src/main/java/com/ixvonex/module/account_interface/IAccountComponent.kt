package com.ixvonex.module.account_interface

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import app.service.load
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.account.BusinessUserInfo
import com.ixvonex.modularization.IKeepAutoService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import login.LoginState

/**
 * Contract for the account module. Callers reach it only through the companion object below.
 */
interface IAccountComponent : IKeepAutoService {

    /**
     * load runs once, when the companion is first used, and every call then forwards to the
     * instance it returned. A failing load surfaces on that first use.
     */
    companion object : IAccountComponent by load(IAccountComponent::class.java) {
        // Property forms some callers use; JvmName keeps them apart from the get* functions.
        val loginState: Pair<String, String> @JvmName("loginState") get() = getLoginState()
        val loginUserInfo: BusinessUserInfo? @JvmName("loginUserInfo") get() = getLoginUserInfo()
        val loginCookie: String @JvmName("loginCookie") get() = getLoginCookie()
        val loginCookieLiveData: LiveData<String> @JvmName("loginCookieLiveData") get() = getLoginCookieLiveData()
        val loginStateFlow: Flow<LoginState> @JvmName("loginStateFlow") get() = getLoginStateFlow()
        val userInfoStateFlow: Flow<BusinessUserInfo?> @JvmName("userInfoStateFlow") get() = getUserInfoStateFlow()
    }

    /**
     * get login state data
     */
    fun getLoginState(): Pair<String, String>

    /**
     * get user data
     */
    fun getLoginUserInfo(): BusinessUserInfo?

    /**
     * get avatar fragment class
     */
    fun getAvatarFragmentClass(): Class<out Fragment>

    /**
     * go to account
     */
    fun goToAccount(context: Context?, bundle: Bundle)

    /**
     * logout
     */
    fun logout()

    /**
     * get is kid account
     */
    fun isKidAccount(): Boolean

    /**
     * set is kid account
     */
    fun setIsKidAccount(isKidAccount: Boolean)

    /**
     * get login shared flow
     */
    fun getLoginSharedFlow(): Flow<LoginState>

    /**
     * get login state flow
     */
    fun getLoginStateFlow(): Flow<LoginState>

    /**
     * get login state live data
     */
    fun getLoginLiveData(): LiveData<LoginState>

    /**
     * create login state flow
     */
    fun createLoginStateFlow(viewModelScope: CoroutineScope): Flow<LoginState>

    /**
     * create login state live data
     */
    fun createLoginLiveData(viewModelScope: CoroutineScope): LiveData<LoginState>

    /**
     * get login cookie flow
     */
    fun getLoginCookieStateFlow(): Flow<String>

    /**
     * get login cookie live
     */
    fun getLoginCookieLiveData(): LiveData<String>

    /**
     * create login cookie flow
     */
    fun createLoginCookieStateFlow(viewModelScope: CoroutineScope): Flow<String>

    /**
     * create login cookie live
     */
    fun createLoginCookieLiveData(viewModelScope: CoroutineScope): LiveData<String>

    /**
     * get login cookie
     */
    fun getLoginCookie(): String

    /**
     * get user info flow
     */
    fun getUserInfoStateFlow(): Flow<BusinessUserInfo?>

    /**
     * create user info state flow
     */
    fun createUserInfoStateFlow(viewModelScope: CoroutineScope): Flow<BusinessUserInfo?>

    /**
     * create user info live
     */
    fun createUserInfoLiveData(viewModelScope: CoroutineScope): LiveData<BusinessUserInfo?>

    /**
     * get user info live
     */
    fun getUserInfoLiveData(): LiveData<BusinessUserInfo?>

    /**
     * get current login action
     */
    fun getLoginAction(): LoginState

    /**
     * login state
     */
    fun isLogin(): Boolean
}
