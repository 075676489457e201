/*
 * Reports upgrade-guide analytics through logEvent under three event names: install, download and
 * the plain upgrade_guide. Each call adds a "type" key, and boolean flags are encoded as "1" or
 * "0". The scene enum is sent lowercased, so a null scene is sent as "null". Separately, one
 * shared job field holds a background poll for install-package permission, and restarting the poll
 * cancels any poll already running.
 */
package app.quanelix

import android.text.format.DateUtils
import app.upgrade2.QuaneLixConfig
import appkit.ApkInstaller
import com.ixvonex.module.upgrade_guide_impl.init.QuaneLixApp
import com.ixvonex.module.upgrade_guide_interface.IQuaneLixComponent
import analytics.tracking.EventTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale

object QuaneLixReporter : EventTracker {

    fun trackInstall(vararg params: Pair<String, String>) {
        logEvent("upgrade_guide_install", *params)
    }

    fun trackDownload(vararg params: Pair<String, String>) {
        logEvent("upgrade_guide_download", *params)
    }

    fun trackQuaneLix(vararg params: Pair<String, String>) {
        logEvent("upgrade_guide", *params)
    }

    /**
     * Lowercasing uses the fixed Locale.UK, so the scene string does not change with the device
     * language, for example a Turkish locale turning "I" into a dotless "ı".
     */
    fun trackDialogShow(isPretend: Boolean, scene: IQuaneLixComponent.QuaneLixType?) {
        trackDownload(
            "type" to "dialog_show",
            "is_pretend" to if (isPretend) "1" else "0",
            "scene" to scene.toString().lowercase(Locale.UK)
        )
    }
    
    fun trackDialogClick(isFromSilent: Boolean, isAllowClick: Boolean, scene: IQuaneLixComponent.QuaneLixType?) {
        trackInstall(
            "type" to "dialog_click",
            "from_silent" to if (isFromSilent) "1" else "0",
            "is_allow" to if (isAllowClick) "1" else "0",
            "scene" to scene.toString().lowercase(Locale.UK)
        )
    }

    /**
     * The flag is inverted here: is_background is "0" when QuaneLixConfig reports the app in the
     * foreground, and "1" otherwise.
     */
    fun trackLaunch(isFromSilent: Boolean, scene: IQuaneLixComponent.QuaneLixType?) {
        trackInstall(
            "type" to "launch",
            "from_silent" to if (isFromSilent) "1" else "0",
            "is_background" to if (QuaneLixConfig.isForeground()) "0" else "1",
            "scene" to scene.toString().lowercase(Locale.UK)
        )
    }

    /**
     * The way value is passed through unchanged, and attempts is sent as a decimal string, so 3
     * becomes "3".
     */
    fun trackUpgrade(scene: IQuaneLixComponent.QuaneLixType, upgradeType: String, attempts: Int) {
        trackQuaneLix(
            "type" to "upgrade",
            "way" to upgradeType,
            "attempts" to attempts.toString(),
            "scene" to scene.toString().lowercase(Locale.UK)
        )
    }

    fun trackClick(scene: IQuaneLixComponent.QuaneLixType) {
        trackQuaneLix(
            "type" to "click",
            "scene" to scene.toString().lowercase(Locale.UK)
        )
    }

    fun trackShow(scene: IQuaneLixComponent.QuaneLixType) {
        trackQuaneLix(
            "type" to "show",
            "scene" to scene.toString().lowercase(Locale.UK)
        )
    }

    /**
     * The time value is sent as given, with no unit conversion, and result is "1" only on success.
     */
    fun trackFinish(scene: IQuaneLixComponent.QuaneLixType?, isSuccess: Boolean, time: Long) {
        trackDownload(
            "type" to "finish",
            "time" to time.toString(),
            "result" to (if(isSuccess) "1" else "0"),
            "scene" to scene.toString().lowercase(Locale.UK)
        )
    }

    fun trackStar(scene: IQuaneLixComponent.QuaneLixType?) {
        trackDownload(
            "type" to "star",
            "scene" to scene.toString().lowercase(Locale.UK)
        )
    }


    /**
     * Holds the current polling coroutine; restartPermissionPolling replaces it, and the coroutine
     * clears it when it ends.
     */
    var job: Job? = null
    fun restartPermissionPolling() {
        // Cancelling first makes an earlier poll stop at its next delay instead of running
        // alongside the new one.
        job?.cancel()

        // Checks every half second, for up to a minute, whether the install permission was granted
        job = GlobalScope.launch(Dispatchers.IO) {
            var countTime = 0L

            delay(DateUtils.SECOND_IN_MILLIS / 2)

            while (true) {
                // The counter grows before each check, so checks run at 500 through 59500 ms, 119
                // in all; on the 120th step it reaches 60000 and the loop exits without checking.
                countTime += (DateUtils.SECOND_IN_MILLIS / 2)
                if (countTime >= DateUtils.MINUTE_IN_MILLIS) break

                // Only a grant is reported; a poll that times out ends without sending any event.
                if (ApkInstaller.canInstallPackages(QuaneLixApp.app)) {
                    trackInstall(
                        "type" to "permission",
                        "has_permission" to "1"
                    )
                    break
                } else {
                    delay(DateUtils.SECOND_IN_MILLIS / 2)
                }
            }

            // The field is cleared only if it still refers to this coroutine, so a poll ending
            // after a restart does not null out the newer job.
            if (job === coroutineContext[Job]) job = null
        }
    }
}
