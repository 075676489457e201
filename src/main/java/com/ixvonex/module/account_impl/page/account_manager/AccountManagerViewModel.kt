/*
 * Backs the account-manager page: it publishes the entries of AccountEntityList, mirrors the
 * repository's action stream into loading, and handles item clicks. Logout signs out, shows a
 * toast and raises the back event. SwitchAccount puts a destination id in switchAccountTrigger,
 * which the fragment observes, navigates with and resets to 0. Each handled click is also reported
 * to AccountTracker.
 */
package com.ixvonex.module.account_impl.page.account_manager

import account.UserAccountManager
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.accountmanager.AccountAction
import app.accountmanager.AccountEntityList
import app.accountmanager.AccountManagerEntity
import app.flexbox.SelectableItemEvent
import app.tracking.login.AccountTracker
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import events.ItemViewEvents
import login.LoginError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger
import res.Ids
import res.PageResources
import res.Strings

class AccountManagerViewModel : PageViewModel(), ItemViewEvents, SelectableItemEvent<AccountManagerEntity> {
    private val accountEntityList = AccountEntityList()
    /**
     * The init block reads this first, so it is resolved while the view model is constructed.
     */
    private val repository: UserAccountManager by lazy { getAppViewModel(UserAccountManager::class.java) }
    /**
     * Set by the fragment right after creation; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var transmit: ILanvoTixTransmit
    /**
     * 0 means no navigation is pending; any other value is a navigation destination id.
     */
    val switchAccountTrigger = MutableLiveData(0)
    override val accounts = MutableLiveData<List<AccountManagerEntity>>()
    override val selectedAccounts = MutableLiveData<Set<AccountManagerEntity>>()
    override var title: Int = Strings.title
    override val pageLayout: Int = PageResources.layout
    val loading = MutableLiveData(false)

    init {
        // Set once at construction; nothing in this class changes the list later.
        accounts.value = accountEntityList.getEntries()
        repository.distinctActions.onEach {
            Logger.tag("account").debug("loginAction.asLiveData, loading: ${it is LoginError}")
            // True only while the latest action is a LoginError; any other action sets it back to
            // false. flowOn(Dispatchers.Main) runs this onEach on the main thread, as LiveData's
            // value setter requires, and viewModelScope stops the collection when the view model
            // is cleared.
            loading.value = it is LoginError
        }.flowOn(Dispatchers.Main).launchIn(viewModelScope)
    }

    override fun onItemViewClick(view: View, item: AccountManagerEntity) {
        // Any other type is ignored.
        when (item.type) {
            AccountAction.Logout -> {
                Logger.tag("LG").info("logout")
                repository.logout()
                toast(Strings.loggedOut)
                onBackPressedEvent.value = true
                AccountTracker.instance.onLogin("sign out")
            }
            AccountAction.SwitchAccount -> {
                Logger.tag("LG").info("Switch Account")
                // The fragment navigates to this id and then sets the value back to 0.
                switchAccountTrigger.value = Ids.toLogin
                AccountTracker.instance.onLogin("switch")
            }
            else -> {}
        }
    }
}
