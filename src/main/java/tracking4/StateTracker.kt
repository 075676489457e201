/*
 * Reports app state at launch through logAction. reportAppStates reads the popup, storage and
 * install permission states at once. It then schedules a GlobalScope job that waits five seconds,
 * reads the login state and logs all four values as one launch_state event. After scheduling that
 * job, it calls reportAppStores synchronously, so the app_store events are normally logged before
 * launch_state.
 */
package tracking4

import android.app.Application
import android.content.Intent
import android.net.Uri
import analytics.events.TrackingReporter
import appkit.ApkInstaller
import appkit.queryActivities
import com.ixvonex.module.account_interface.IAccountComponent
import app.common.PermissionHelper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 上报状态信息
 *
 */
object StateTracker : TrackingReporter {

    /**
     * 获取启动版本信息并上报，如不同市场版本头名称
     *
     */

    private fun reportAppStores(app: Application) {
        val intent = Intent().apply {
            action = Intent.ACTION_VIEW
            data = Uri.parse("market://details?id=com.example.videoapp")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // The intent is only used to query the activities that can open this market details link.
        // A null result logs nothing, and each match yields one app_store event.
        queryActivities(app, intent)?.map {
            it.resolvePackageName to it.activityInfo.packageName
        }?.forEach {
            // A null resolvePackageName is sent as the text "null" by toString.
            logAction("app_store", "msg" to it.first.toString(), "name" to it.second.toString())
        }
    }

    /**
     * 上报状态信息
     *
     */
    fun reportAppStates(app: Application) {

        //权限的状态
        val popup = "popup" to if (PermissionHelper.isPopupEnabled(app)) "open" else "close"
        val storage = "storage" to if (PermissionHelper.isStorageEnabled(app)) "open" else "close"

        //安装包、包管理器 权限的开启关闭
        val install = "install" to if (ApkInstaller.canInstallPackages(app)) "open" else "close"

        GlobalScope.launch {
            // The permission values above are captured at call time, while the login state is read
            // only after this delay.
            delay(5000)
            val login = "login" to IAccountComponent.loginState.second

            logAction("launch_state", login, popup, storage, install)
        }

        reportAppStores(app)
    }
}
