/*
 * Sets up the account module at app start: onPreCreate stores the Application in the companion
 * field, then onCreate injects a "ytbl" value and starts two flows on GlobalScope. The first flow,
 * filtered through the private TrueOnlyFlow wrapper, calls rebuildLastAction on the app-scoped
 * UserAccountManager each time the dex load result is true. The second flow re-injects "ytbl" each
 * time the login cookie state emits. onPreCreate has to run before anything reads app.
 */
package com.ixvonex.module.account_impl.init

import account.UserAccountManager
import android.app.Application
import com.ixvonex.base_impl.init.view_model.IAppViewModelProviderWrap
import com.ixvonex.buried_point_interface.ILanvoTixInject
import com.ixvonex.extractor.host.host_interface.HotFixProxyServiceHelper
import com.ixvonex.modularization.appcall.IBusinessAppInitializer
import com.ixvonex.module.account_interface.IAccountComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class AccountApp : IBusinessAppInitializer {

    override fun onPreCreate(app: Application) {
        super.onPreCreate(app)
        AccountApp.app = app
    }

    override fun onCreate(app: Application) {
        super.onCreate(app)
        // Starts at "-1" until the cookie state flow first emits a value.
        ILanvoTixInject.inject("ytbl", "-1")

        // Once the dex has loaded successfully, replay the last login action
        HotFixProxyServiceHelper.dexLoadResultAsFlow().PeTrueOnly().onEach {
            Timber.tag("account").d("AccountApp: dexLoadResultAsFlow onEach: $it")
            val loginViewModel: UserAccountManager = IAppViewModelProviderWrap.getInstance()
                .getAppViewModelProvider().get(UserAccountManager::class.java)
            loginViewModel.rebuildLastAction()
        }.flowOn(Dispatchers.Main)
            .launchIn(GlobalScope)

        IAccountComponent.getLoginCookieStateFlow().onEach {
            val isKidsAccount = IAccountComponent.isKidAccount()
            Timber.tag("account").d("AccountApp: getLoginCookieStateFlow onEach: $it, isKidsAccount=$isKidsAccount")
            ILanvoTixInject.inject(
                "ytbl",
                if (IAccountComponent.isLogin()) {
                    if (isKidsAccount) {
                        "2"
                    } else {
                        "1"
                    }
                } else {
                    "0"
                }
            )
        }.flowOn(Dispatchers.Main)
            .launchIn(GlobalScope)
    }

    /**
     * Wraps a Boolean flow so that only true values reach the collector. For example, upstream
     * false, true, false becomes a single true.
     */
    private class TrueOnlyFlow(
        private val flow: Flow<Boolean>
    ) : Flow<Boolean> {

        override suspend fun collect(collector: FlowCollector<Boolean>) {
            flow.collect(TrueOnlyCollector(collector))
        }

        private class TrueOnlyCollector(private val collector: FlowCollector<Boolean>) :
            FlowCollector<Boolean> {

            override suspend fun emit(value: Boolean) {
                // Returning without emitting means the downstream onEach never runs for false.
                if (!value) {
                    return
                }
                collector.emit(value)
            }
        }
    }

    private fun Flow<Boolean>.PeTrueOnly(): Flow<Boolean> {
        return TrueOnlyFlow(this)
    }

    companion object {

        /**
         * Reading this before onPreCreate assigns it throws UninitializedPropertyAccessException.
         */
        internal lateinit var app: Application
    }
}
