/*
 * Exposes the ad SDK as a static facade: init stores the application and the first config, then
 * starts AdMediator, while the query and load methods forward to AdManager.instance. The companion
 * object is itself the AdSource, and AdapterRegistry.initAdapters reads its application, so init
 * must run first.
 */
package ad.sdk

import ad.common.ViewUtils
import mediation.AdLoaderListener
import ad.mediated.AdSource
import ads.api.AdInfo
import android.app.Application
import android.content.Context
import android.os.Bundle

class AdSdk {

    companion object : AdSource {

        var application: Application? = null
            private set
        private var config: AdSdkConfig? = null
        private var initCallback: ((Boolean) -> Unit)? = null

        fun init(application: Application, config: AdSdkConfig, initSucCallback: ((Boolean) -> Unit)?) {

            this.application = application
            // Only the first config is kept; later init calls replace the application and callback
            // but not the config.
            if (this.config == null) {
                this.config = config
            }

            this.initCallback = initSucCallback
            AdMediator.instance.init(initSucCallback)
        }

        /**
         * Calls the stored init callback with false at most once: it is cleared afterwards, so a
         * second call does nothing.
         */
        fun notifyInitFailed() {
            initCallback?.let {
                ViewUtils.instance.logAd("init", "init end")
                it(false)
            }
            initCallback = null
        }

        /** Loads a placement with no extras and no listener; a failure to start is only logged. */
        fun loadAdSafely(context: Context, placementId: String?) {
            runCatching { loadAd(context, placementId, null, null) }
                .onFailure { ViewUtils.instance.logAd("load", "load $placementId failed: ${it.message}") }
        }

        /**
         * Skips all gating checks, unlike hasAd.
         */
        fun isReady(placementId: String?): Boolean {
            return AdManager.instance.isReady(placementId)
        }

        fun getAd(placementId: String?): AdInfo? {
            return AdManager.instance.getAd(placementId)
        }

        fun hasAd(placementId: String?): Boolean {
            return AdManager.instance.hasAd(placementId)
        }

        override fun loadAd(context: Context, placementId: String?, bundle: Bundle?, args: AdLoaderListener?) {
            return AdManager.instance.loadAd(context, placementId, bundle, args)
        }

    }
}
