/*
 * Checks login and reports the outcome through callbacks: if already logged in it calls
 * onResult(false) and onFinish at once, otherwise it observes a LoginState LiveData and calls
 * goToAccount. verify binds observation to a LifecycleOwner, verifyWithMonitor to a
 * MediatorLiveData and scope; both share the same state handling.
 */
package login

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.ixvonex.module.account_interface.IAccountComponent
import kotlinx.coroutines.CoroutineScope
import livedata.LiveDataBinder
import logging.Logger

class LoginVerify {
    /**
     * True after LoginSuccess; false when already logged in, which is not a failed login.
     */
    private var onResult: ((Boolean) -> Unit)? = null
    private var onCancel: (() -> Unit)? = null
    private var onFail: (() -> Unit)? = null
    private var onFinish: (() -> Unit)? = null

    /**
     * Read lazily at verify time, not when set; null falls back to an empty Bundle.
     */
    private var bundleProvider : (() -> Bundle)? = null

    fun bundle(bundle: () -> Bundle) {
        bundleProvider = bundle
    }

    /**
     * A null context returns at once without calling any callback, not even onFinish.
     */
    fun verify(context: Context?, owner: LifecycleOwner) {
        if (context == null) {
            return
        }
        context.run {
            // Already logged in: no observer and no goToAccount call, only onResult(false) then
            // onFinish.
            if (IAccountComponent.isLogin()) {
                onResult?.invoke(false)
                onFinish?.invoke()
            } else {
                val liveData = IAccountComponent.createLoginLiveData(owner.lifecycleScope)

                // An anonymous object rather than a lambda, so this inside onChanged can be passed
                // to removeObserver.
                liveData.observe(owner, object : Observer<LoginState> {
                    override fun onChanged(state: LoginState) {
                        Logger.tagged("account").log("LoginVerify: getLoginStateFlow onEach: $state")
                        when (state) {
                            // login still running: keep observing
                            is LoginStart -> {
                                Logger.tagged("account").log("login course start")
                                return
                            }
                            is LoginProgress -> {
                                Logger.tagged("account").log("login course start")
                                return
                            }
                            is LoginSuccess -> {
                                Logger.tagged("account").log("login course success")
                                onResult?.invoke(true)
                            }
                            is LoginFailure -> {
                                Logger.tagged("account").log("login course fail")
                                onFail?.invoke()
                            }
                            is LoginCancel -> {
                                Logger.tagged("account").log("login course cancel")
                                onCancel?.invoke()
                            }
                            else -> {}
                        }
                        // Every state but LoginStart and LoginProgress reaches here, including
                        // LoginError, LoginTimeout, LoginReset and LoginRequest through the empty
                        // else; e.g. Start, Progress, Success gives one onResult(true) then one
                        // onFinish.
                        onFinish?.invoke()
                        // Removing the observer after the first terminal state means later
                        // emissions trigger no more callbacks.
                        liveData.removeObserver(this)
                    }
                })

                // The observer is registered before goToAccount, so it is attached before the
                // account flow is started.
                val bundle: Bundle = bundleProvider?.invoke()?: Bundle()
                IAccountComponent.goToAccount(context, bundle)
            }
        }
    }

    /**
     * Same decision as verify, but the LiveData runs in the given scope and is bound through
     * monitor instead of a LifecycleOwner.
     */
    fun verifyWithMonitor(context: Context?, monitor: MediatorLiveData<Unit>, viewModelScope: CoroutineScope) {
        if (context == null) {
            return
        }
        context.run {
            if (IAccountComponent.isLogin()) {
                onResult?.invoke(false)
                onFinish?.invoke()
            } else {
                val liveData = IAccountComponent.createLoginLiveData(viewModelScope)

                // States arrive through LiveDataBinder.bind with monitor; the handling matches
                // verify branch for branch.
                LiveDataBinder.bind(monitor, liveData, object : Observer<LoginState> {
                    override fun onChanged(state: LoginState) {
                        Logger.tagged("account").log("LoginVerify: getLoginLiveData onEach: $state")
                        when (state) {
                            // login still running: keep observing
                            is LoginStart -> {
                                Logger.tagged("account").log("login course start")
                                return
                            }
                            is LoginProgress -> {
                                Logger.tagged("account").log("login course start")
                                return
                            }
                            is LoginSuccess -> {
                                Logger.tagged("account").log("login course success")
                                onResult?.invoke(true)
                            }
                            is LoginFailure -> {
                                Logger.tagged("account").log("login course fail")
                                onFail?.invoke()
                            }
                            is LoginCancel -> {
                                Logger.tagged("account").log("login course cancel")
                                onCancel?.invoke()
                            }
                            else -> {}
                        }
                        onFinish?.invoke()
                        // Detaches liveData from monitor once a terminal state arrives, the
                        // counterpart of removeObserver in verify.
                        monitor.removeSource(liveData)
                    }
                })

                val bundle: Bundle = bundleProvider?.invoke()?: Bundle()
                IAccountComponent.goToAccount(context, bundle)
            }
        }
    }

    /**
     * Set this before calling verify or verifyWithMonitor: on the already-logged-in path
     * onResult(false) fires synchronously inside that call.
     */
    fun result(ytb: (Boolean) -> Unit) {
        onResult = ytb
    }
}
