/*
 * Keeps the signed-in account's cookie and profile in a key-value store and publishes each login
 * state through one shared flow, from which per-field flows and LiveData views are derived.
 * Construction emits a LoginStart built from stored values. updateCookie saves a new cookie, emits
 * LoginSuccess and then calls refreshUserInfo, which emits LoginError before fetching the profile
 * and ends with LoginReset or LoginTimeout. The "last" getters read the replay cache of
 * distinctActions, which can be empty just after that lazy flow is first created. logout wipes the
 * web cookies and the store and emits LoginRequest.
 */
package account

import android.app.Application
import android.os.Build
import android.text.TextUtils
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.ixvonex.base_impl.init.BaseApp
import com.ixvonex.extractor.host.host_interface.HotFixProxyServiceHelper
import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.account.BusinessUserInfo
import com.ixvonex.kv_interface.IKVProvider
import format.UserInfoFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import logging.Logger
import login.LoginError
import login.LoginFailure
import login.LoginReset
import login.LoginRequest
import login.LoginStart
import login.LoginState
import login.LoginSuccess
import login.LoginTimeout
import res.LayoutRes
import app.ext.showToast
import app.tracking.login.AccountTracker

class UserAccountManager(val app: Application) : AndroidViewModel(app) {

    companion object {
        private const val USER_COOKIE = "user_cookie"
        private const val USER_DATA_ID = "user_data_id"
        private const val USER_HAS_USER_INFO = "user_has_user_info"
        private const val USER_AVATAR = "user_avatar"
        private const val USER_MAIL = "user_mail"
        private const val USER_NAME = "user_name"
        private const val USER_PAGE_ID = "user_page_id"
        private const val USER_HAS_CHANNEL = "user_hasChannel"
        private const val KEY_KIDS_ACCOUNT = "key_kids_account"

        /**
         * Lives in the companion, so every instance of this class reads and writes the same stored
         * account.
         */
        val kvStore = IKVProvider.getKV2("ytb_user_info")

        /**
         * Lists the profile keys only; the cookie, data id and kids flag are not in this set.
         */
        val userInfoKeys = setOf(
            USER_HAS_USER_INFO,
            USER_AVATAR, USER_MAIL,
            USER_NAME, USER_PAGE_ID,
            USER_HAS_CHANNEL
        )
    }

    /**
     * One replayed state plus eight buffered slots with DROP_OLDEST, so tryEmit never fails; a
     * slow collector loses the oldest buffered states instead of suspending emitters.
     */
    val actions by lazy { MutableSharedFlow<LoginState>(1, 8, BufferOverflow.DROP_OLDEST) }
    /**
     * Replay 0, so a late collector sees only states emitted after it subscribes, and equal
     * consecutive states are not filtered.
     */
    val sharedActions by lazy { actions.shareIn(viewModelScope, SharingStarted.Eagerly, 0) }
    /**
     * Drops consecutive states that are equal and replays the newest one; getLastAction reads this
     * replay cache.
     */
    val distinctActions by lazy { actions.distinctUntilChanged().shareIn(viewModelScope, SharingStarted.Eagerly, 1) }

    /**
     * A null cookie maps to "", so a state with a null cookie followed by one with "" yields a
     * single value. This flow differs from the next one only in replaying nothing.
     */
    val cookieFlow by lazy { actions.map { it.cookie.orEmpty() }.distinctUntilChanged().shareIn(viewModelScope, SharingStarted.Eagerly, 0) }
    val distinctCookieFlow by lazy { actions.map { it.cookie.orEmpty() }.distinctUntilChanged().shareIn(viewModelScope, SharingStarted.Eagerly, 1) }

    val userInfoFlow by lazy { actions.map { it.userInfo }.distinctUntilChanged().shareIn(viewModelScope, SharingStarted.Eagerly, 0) }
    val distinctUserInfoFlow by lazy { actions.map { it.userInfo }.distinctUntilChanged().shareIn(viewModelScope, SharingStarted.Eagerly, 1) }

    /**
     * The replay slot of actions keeps this first state, so flows created later still start from
     * it.
     */
    init {
        actions.tryEmit(LoginStart(getCookie(), loadUserInfo()))
    }

    /**
     * flowOn(Main) also covers onEach, so the LiveData value is set on the main thread, as
     * setValue requires.
     */
    val actionWriter by lazy {
        MutableLiveData<LoginState>().also { field ->
            distinctActions.onEach {
                field.value = it
            }.flowOn(Dispatchers.Main).launchIn(viewModelScope)
        }
    }
    val cookieWriter by lazy {
        MutableLiveData<String>().also { field ->
            distinctCookieFlow.onEach {
                field.value = it
            }.flowOn(Dispatchers.Main).launchIn(viewModelScope)
        }
    }
    val userInfoWriter by lazy {
        MutableLiveData<BusinessUserInfo?>().also { field ->
            distinctUserInfoFlow.onEach {
                field.value = it
            }.flowOn(Dispatchers.Main).launchIn(viewModelScope)
        }
    }
    /**
     * asLiveData collects only while observed; each view is null whenever the state carries no
     * user info.
     */
    val dataIdLive by lazy { distinctActions.map { it.userInfo?.dataId }.distinctUntilChanged().asLiveData() }
    val avatarLive by lazy { distinctActions.map { it.userInfo?.avatar }.distinctUntilChanged().asLiveData() }
    val mailLive by lazy { distinctActions.map { it.userInfo?.mail }.distinctUntilChanged().asLiveData() }
    val nameLive by lazy { distinctActions.map { it.userInfo?.name }.distinctUntilChanged().asLiveData() }
    val pageIdLive by lazy { distinctActions.map { it.userInfo?.pageId }.distinctUntilChanged().asLiveData() }

    fun getCookie(): String {
        // A missing or null stored value becomes an empty string.
        return kvStore.getString(USER_COOKIE, "") ?: ""
    }

    fun getLastAction() = distinctActions.replayCache.lastOrNull()

    fun getLastCookie() = getLastAction()?.cookie

    fun getLastUserInfo() = getLastAction()?.userInfo

    fun isKidAccount() = kvStore.getBoolean(KEY_KIDS_ACCOUNT, false)

    fun setIsKidAccount(isKidAccount: Boolean) {
        kvStore.putBoolean(KEY_KIDS_ACCOUNT, isKidAccount)
    }

    /**
     * Returns null unless the stored cookie is non-empty and the has-info flag is true. For
     * example, a stored cookie with the flag false gives null, and any missing string field
     * becomes "".
     */
    fun loadUserInfo(): BusinessUserInfo? {
        val cookie = getCookie()
        return if (cookie.isNotEmpty() && kvStore.getBoolean(USER_HAS_USER_INFO)) {
            BusinessUserInfo(
                kvStore.getString(USER_DATA_ID, "") ?: "",
                kvStore.getString(USER_NAME, "") ?: "",
                kvStore.getString(USER_AVATAR, "") ?: "",
                kvStore.getString(USER_MAIL, "") ?: "",
                kvStore.getString(USER_PAGE_ID, "") ?: "",
                kvStore.getBoolean(USER_HAS_CHANNEL)
            )
        } else {
            null
        }
    }

    fun updateCookie(cookie: String, isKidAccount: Boolean) {
        try {
            // Everything below runs only when the store accepts the cookie. The LoginSuccess state
            // still carries the old user info until refreshUserInfo replaces it.
            if (kvStore.putString(USER_COOKIE, cookie)) {
                showToast(LayoutRes.LOGIN_SUCCESS, 1, app)
                HotFixProxyServiceHelper.invokeLoginCookieChange()
                setIsKidAccount(isKidAccount)
                if (isKidAccount) {
                    AccountTracker.onKidLoginSuccess()
                }
                actions.tryEmit(LoginSuccess(cookie = cookie, userInfo = getLastUserInfo()))
                refreshUserInfo()
            } else {
                // On failure the previous cookie and user info are kept in the new state.
                actions.tryEmit(LoginFailure(getLastCookie(), getLastUserInfo()))
            }
        } catch (e: Exception) {
            // An exception is printed and swallowed, so steps done before it, such as the stored
            // cookie, stay applied.
            e.printStackTrace()
        }
    }

    // Re-creates the last state with its own type, carrying the stored cookie
    fun rebuildLastAction() {
        val last = getLastAction()
        // Takes the first constructor reflection returns and passes (cookie, userInfo). Each
        // LoginState subclass must have that constructor accept exactly these two arguments, or
        // newInstance throws, and nothing here catches it.
        last?.javaClass?.constructors?.let { constructors ->
            constructors.first().let { constructor ->
                val any = last?.let { constructor.newInstance(getCookie(), it.userInfo) }
                // If the cast fails it gives null, and emitAction then emits nothing.
                emitAction(any as? LoginState)
            }
        }
    }

    fun refreshUserInfo() {
        viewModelScope.launch(Dispatchers.Main) {
            // Emitted before the fetch, with the current cookie and info unchanged.
            actions.tryEmit(
                LoginError(
                    getLastCookie(),
                    getLastUserInfo()
                )
            )
            IYtbDataService.account.getUserInfo()?.let { info ->
                if (TextUtils.isEmpty(info.mail) || TextUtils.isEmpty(info.name)) {
                    Logger.tagged("UserApp")
                        .w("refreshUserInfo emptyMsg ${UserInfoFormatter.instance.formatUserInfoTrue("mail=${info.mail}  name=${info.name}")}")
                }
                // The && chain stops at the first failed write, so the store can hold a mix of new
                // and old fields. The has-info flag is written last, so it becomes true only after
                // every earlier write succeeded.
                if (kvStore.putString(USER_DATA_ID, info.dataId)
                    && kvStore.putString(USER_AVATAR, info.avatar)
                    && kvStore.putString(USER_MAIL, info.mail)
                    && kvStore.putString(USER_PAGE_ID, info.pageId)
                    && kvStore.putString(USER_NAME, info.name)
                    && kvStore.putBoolean(USER_HAS_CHANNEL, info.hasChannel)
                    && kvStore.putBoolean(USER_HAS_USER_INFO, true)
                ) {
                    // Only this branch publishes the freshly fetched info.
                    actions.tryEmit(LoginReset(getLastCookie(), info))
                } else {
                    actions.tryEmit(LoginTimeout(getLastCookie(), getLastUserInfo()))
                }
            } ?: run {
                // A null result keeps the previous cookie and info and also shows an error toast.
                actions.tryEmit(
                    LoginTimeout(
                        getLastCookie(),
                        getLastUserInfo()
                    )
                )
                showToast(LayoutRes.USER_INFO_ERROR, 1, app)
            }
        }
    }

    fun emitAction(action: LoginState?) {
        // A null action is ignored.
        action?.let {
            actions.tryEmit(it)
        }
    }

    fun logout() {
        clearCookies()
        setIsKidAccount(false)
        // clearAll removes every key, including the cookie, so getCookie then returns "" and
        // loadUserInfo returns null.
        kvStore.clearAll()
        // LoginRequest is built with its default arguments, not with the previous cookie or info.
        actions.tryEmit(LoginRequest())
        HotFixProxyServiceHelper.invokeLoginCookieChange()
    }

    fun clearCookies() {
        // On API 21 and newer, removal uses a null callback and flush writes the change to
        // storage. Older versions go through CookieSyncManager instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
        } else {
            CookieSyncManager.createInstance(BaseApp.app)
            CookieManager.getInstance().removeAllCookie()
            CookieManager.getInstance().removeSessionCookie()
            CookieSyncManager.getInstance().sync()
            CookieSyncManager.getInstance().startSync()
        }
    }
}
