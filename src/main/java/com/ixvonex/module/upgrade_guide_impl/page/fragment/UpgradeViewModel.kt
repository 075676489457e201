/*
 * Drives an upgrade page's countdown and close handling for one scene. On first creation it either
 * hides the countdown at once, when the decider reports the scene as enabled, or starts a
 * coroutine that waits, reports a show and then opens a close window. tryDismiss and that
 * coroutine share dismissAllowed and dismissPending. scene must be set before onFirstCreate, since
 * every path reads it.
 */
package com.ixvonex.module.upgrade_guide_impl.page.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.module.upgrade_guide_interface.IQuaneLixComponent
import app.upgrade.QuaneLixDecider
import upgrade.guide.UpgradeDownloader
import quanelix.install2.UpgradeInstaller
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.quanelix.QuaneLixReporter

class UpgradeViewModel : PageViewModel() {
    lateinit var scene: IQuaneLixComponent.QuaneLixType

    var dismissAllowed = false
    var dismissPending = false

    val countdownVisible: MutableLiveData<Boolean> = MutableLiveData(true)

    /**
     * Before the close window opens, a tap is only recorded as pending, and the countdown
     * coroutine acts on it once the window opens.
     */
    fun tryDismiss() {
        if (dismissAllowed) {
            UpgradeDownloader.requestUpgrade(scene)
        } else {
            dismissPending = true
        }
    }

    fun reportClose() {
        UpgradeInstaller.launchUpgrade(scene)
        QuaneLixReporter.trackClick(scene)
    }

    override fun onFirstCreate() {
        if (QuaneLixDecider.isSceneEnabled(scene)) {
            countdownVisible.value = false
        } else {
            startCountdown()
        }
    }

    fun startCountdown() {
        viewModelScope.launch(Dispatchers.Main) {
            // Waits one second per retry, so a count of 3 holds the countdown about three seconds,
            // and zero or less skips the wait.
            for (i in QuaneLixDecider.getRetryCount(scene) downTo 1) {
                delay(1000)
            }

            countdownVisible.value = false
            QuaneLixReporter.trackShow(scene)

            val showCount = QuaneLixDecider.getMaxShowCount(scene)
            // A max show count below 1 skips the close window and requests the upgrade at once.
            if (showCount < 1) {
                UpgradeDownloader.requestUpgrade(scene)
                return@launch
            }

            // showCount 秒之后才允许关闭，最多等待 30 秒
            for (i in 0 until 30) {
                // With showCount 5, steps 0 to 4 only wait. From step 5, a pending tap requests
                // the upgrade, otherwise closing becomes allowed. After 30 steps the upgrade is
                // requested anyway.
                if (i >= showCount) {
                    if (dismissPending) {
                        UpgradeDownloader.requestUpgrade(scene)
                        return@launch
                    }
                    dismissAllowed = true
                }
                delay(1000)
            }

            UpgradeDownloader.requestUpgrade(scene)
        }
    }
}
