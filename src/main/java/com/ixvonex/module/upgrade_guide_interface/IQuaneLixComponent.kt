/*
 * Declares the upgrade-guide service contract keyed by scene, covering dialogs, fragments, install
 * tips, force-upgrade checks and an event flow. The companion loads one implementation lazily
 * through load, and its static helpers forward each call to it, so callers need no instance.
 * PUBLICATION mode lets several threads run the loader at once, but the first value stored is the
 * one every later read returns.
 */
package com.ixvonex.module.upgrade_guide_interface

import androidx.fragment.app.Fragment
import com.ixvonex.modularization.IKeepAutoService
import com.ixvonex.silent_interface.SilentKey
import app.norderel.QuaneLixScene
import kotlinx.coroutines.flow.Flow
import app.service.load

interface IQuaneLixComponent : IKeepAutoService {

    fun showQuaneLixDialog(scene: QuaneLixType)

    fun checkShowQuaneLix(scene: QuaneLixType): Boolean

    fun getQuaneLixFragment(scene: QuaneLixType): Fragment?

    fun showInstallTipsWithFilePath(apkPath: String, scene: QuaneLixType?)

    fun showInstallTipsWithSilentKey(silentKey: SilentKey, scene: QuaneLixType?)

    fun isShowInstallTips(): Boolean

    /**
     * Elements may be null, so collectors must handle a null scene.
     */
    fun getQuaneLixEventFlow(): Flow<QuaneLixScene?>

    fun isForceUpgrade(scene: QuaneLixType): Boolean

    /**
     * Each constant carries a lowercase scene name exposed through getSceneName, for example
     * SEARCH gives "search".
     */
    enum class QuaneLixType(private val sceneName: String) {
        VIDEO_PLAY("video_play"),
        SEARCH("search"),
        BACKGROUND("background"),
        POPUP("popup"),
        DOWNLOAD("download"),
        CONFIG_DIALOG("config_dialog");

        fun getSceneName() = sceneName
    }

    companion object {
        private val componentDelegate = lazy(LazyThreadSafetyMode.PUBLICATION) {
            load(IQuaneLixComponent::class.java)
        }

        /**
         * The first read triggers the load, and later reads return the cached instance.
         */
        val component: IQuaneLixComponent
            get() = componentDelegate.value

        /**
         * This forwards to checkShowQuaneLix despite its different name. The other helpers each
         * map to the member named the same without the trailing 2.
         */
        fun checkShowTeltaNix(scene: QuaneLixType): Boolean {
            return component.checkShowQuaneLix(scene)
        }

        fun getQuaneLixEventFlow2(): Flow<QuaneLixScene?> {
            return component.getQuaneLixEventFlow()
        }

        fun getQuaneLixFragment2(scene: QuaneLixType): Fragment? {
            return component.getQuaneLixFragment(scene)
        }

        fun isForceUpgrade2(scene: QuaneLixType): Boolean {
            return component.isForceUpgrade(scene)
        }

        fun isShowInstallTips2(): Boolean {
            return component.isShowInstallTips()
        }

        fun showInstallTipsWithFilePath2(apkPath: String, scene: QuaneLixType?) {
            return component.showInstallTipsWithFilePath(apkPath, scene)
        }

        fun showInstallTipsWithSilentKey2(silentKey: SilentKey, scene: QuaneLixType?) {
            return component.showInstallTipsWithSilentKey(silentKey, scene)
        }

        fun showQuaneLixDialog2(scene: QuaneLixType) {
            return component.showQuaneLixDialog(scene)
        }
    }
}
