/*
 * Backs the upgrade dialog page. The host sets the scene, then onFirstCreate starts a one-second
 * countdown for scenes that isSceneEnabled rejects. onConfirm launches the upgrade, reports the
 * click and closes the page through observeCancel unless the scene is enabled.
 */
package com.ixvonex.module.upgrade_guide_impl.page.dialog

import app.upgrade.QuaneLixDecider
import app.quanelix.QuaneLixReporter
import quanelix.QuaneLixTextRes
import quanelix.QuaneLixTitleRes
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.module.upgrade_guide_interface.IQuaneLixComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import lifecycle.ObservableField
import app.ui.overlay.OverlayStateSource
import quanelix.install2.UpgradeInstaller

class UpgradeDialogViewModel : PageViewModel(), OverlayStateSource {

    /**
     * setScene must run before onFirstCreate, getScene or onConfirm, or reading this throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var scene: IQuaneLixComponent.QuaneLixType

    private val titleRes: Int = QuaneLixTitleRes.titleRes

    private val buttonTextRes: Int = QuaneLixTextRes.dialogButtonTextRes
    private val observeDismiss: ObservableField<Boolean> = ObservableField()
    private val observeCancel: ObservableField<Boolean> = ObservableField()
    override fun observeDismiss() = observeDismiss
    override fun observeCancel() = observeCancel

    fun requestDismiss() {
        observeCancel.setValue(true)
    }

    fun getTitleRes(): Int = titleRes

    /**
     * Holds -1 until the countdown starts, then the seconds left; enabled scenes never start it.
     */
    val countdown = ObservableField(-1)

    fun getButtonTextRes(): Int = buttonTextRes

    fun getScene(): IQuaneLixComponent.QuaneLixType = scene

    fun onConfirm() {
        UpgradeInstaller.launchUpgrade(scene)
        QuaneLixReporter.trackClick(scene)
        // For enabled scenes the dialog stays open after confirming.
        if (!QuaneLixDecider.isSceneEnabled(scene)) {
            observeCancel.setValue(true)
        }
    }

    fun setScene(scene: IQuaneLixComponent.QuaneLixType) {
        this.scene = scene
    }

    fun startCountdown() {
        this.viewModelScope.launch(Dispatchers.Main) {
            // getMaxShowCount is the starting second: 3 emits 3, 2, 1, 0 one second apart and then
            // stops, while 0 or less is published once with no wait.
            var sec = QuaneLixDecider.getMaxShowCount(getScene())
            if (sec <= 0) {
                countdown.setValue(sec)
                return@launch
            }
            while (sec >= 0) {
                countdown.setValue(sec)
                delay(1000)
                sec--
            }
        }
    }

    override fun onFirstCreate() {
        if (!QuaneLixDecider.isSceneEnabled(scene)) {
            startCountdown()
        }
    }
}
