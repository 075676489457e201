/*
 * Runs fans setup each time the first activity is created or recreated. On first creation it also
 * registers the feature gate's switch listener and starts watching login state, so that a change
 * to LoginSuccess triggers a fans fetch unless FanPrivilegePrefs.ytbBind is set.
 */
package app.fans2

import android.app.Activity
import android.os.Bundle
import app.settings.fanclub.FanPrivilegePrefs
import com.ixvonex.module.account_interface.IAccountComponent
import fans2.FansFeatureGate
import fans2.FansManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import lifecycle.activity.FirstActivityCallback
import logging.Logger
import login.LoginState
import login.LoginSuccess

class FansLifecycleCallback : FirstActivityCallback {
    override val callbackName: String
        get() = "fans"

    override fun onRecreate(activity: Activity, savedInstanceState: Bundle?) {
        initFansModules()
    }

    override fun onFirstCreate(activity: Activity, savedInstanceState: Bundle?) {
        initFansModules()
        FansFeatureGate.addSwitchListener()

        // 监听登录状态变化
        var curAction: LoginState? = IAccountComponent.getLoginAction()
        // Starts from the login state read just above, so an emission equal to it is skipped; only
        // a real change logs and may fetch. flowOn runs this onEach block on the main thread, and
        // GlobalScope keeps the collection running apart from the activity's lifecycle.
        IAccountComponent.getLoginStateFlow().onEach {
            if (curAction != it) {
                curAction = it
                Logger.tag("account").log("FansALC getLoginStateFlow onEach, $it")
                // Fetch only on a transition into LoginSuccess, and only while ytbBind is false.
                if (it is LoginSuccess && !FanPrivilegePrefs.ytbBind) {
                    FansManager.fetchLoginFans()
                }
            }
        }.flowOn(Dispatchers.Main).launchIn(GlobalScope)
    }

    /**
     * Shared by create and recreate; the activation check runs before the switch config reset.
     */
    private fun initFansModules() {
        FansManager.checkActivation()
        FansFeatureGate.resetSwitchConfig()
    }
}
