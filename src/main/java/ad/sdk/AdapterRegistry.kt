/*
 * Creates the ad network factories once the application is known and maps a platform name to the
 * matching factory's loader. Factories that take an init callback are counted in pendingInits, and
 * the success callback fires when the last of them reports back. initAdapters then calls
 * finishInitIfDone, which checks initFlag.
 */
package ad.sdk

import ad.common.ViewUtils
import ad.mediation.MaxAdapterFactory
import ads.huawei.HuaweiAdAdapterFactory
import app.ads.AdLoader
import app.ads.AdLoaderFactory
import app.ads.mopub.MoPubSdkInitializer
import app.ads.adapter.MyTargetAdapterFactory
import app.ads.pangle.PangleSdkAdapter
import app.ads.vungle.VungleAdapterFactory
import app.ads4.AdFactory

class AdapterRegistry : AdLoaderFactory {

    private var shark: AdFactory? = null
    private var max: MaxAdapterFactory? = null
    private var mopub: MoPubSdkInitializer? = null
    private var pangle: PangleSdkAdapter? = null
    private var huawei: HuaweiAdAdapterFactory? = null
    private var vungle: VungleAdapterFactory? = null
    private var myTarget: MyTargetAdapterFactory? = null


    /**
     * Counted adapter inits still outstanding: each counted factory adds one and each callback
     * subtracts one.
     */
    private var pendingInits = 0
    private var initFlag = 0

    fun initAdapters(initSucCallback: ((Boolean) -> Unit)?) {
        // Without AdSdk.init the application is null and no factory is created, so createLoader
        // returns null for every platform.
        val application = AdSdk.application ?: run {
            ViewUtils.instance.logAd("adapter", "error !! please call AdSdk.init() first")
            return
        }

        shark = AdFactory(application)


        // 注册 mopub

        val mopubAppId = MoPubSdkInitializer.getAppId()
        // An empty app id leaves mopub null and uncounted, so createLoader("mopub") returns null;
        // pangle and vungle follow the same rule.
        if (mopubAppId.isNotEmpty()) {
            mopub = MoPubSdkInitializer(
                application,
                mopubAppId, false, null
            ) {
                onAdapterInit(it, initSucCallback)
            }
            pendingInits++
        }


        // 注册 pangle
        val pangleAppId = PangleSdkAdapter.appId
        if (pangleAppId.isNotEmpty()) {
            pangle = PangleSdkAdapter(
                application, pangleAppId, false
            ) {
                onAdapterInit(it, initSucCallback)
            }
            pendingInits++
        }

        // 初始化 max
        max = MaxAdapterFactory(application, false) {
            onAdapterInit(it, initSucCallback)
        }
        pendingInits++

        // 注册 huawei
        huawei = HuaweiAdAdapterFactory(application, "")

        // 注册 vungle
        val vungleAppId = VungleAdapterFactory.getAppId()
        if (vungleAppId.isNotEmpty()) {
            vungle = VungleAdapterFactory(application, false) {
                onAdapterInit(it, initSucCallback)
            }
            pendingInits++
        }

        myTarget = MyTargetAdapterFactory(application, "")

        // initFlag 为 0 时回调初始化失败
        finishInitIfDone()
    }

    private fun finishInitIfDone() {
        if (initFlag == 0) {
            // notifyInitFailed passes false to the callback stored by AdSdk.init and then clears
            // it.
            AdSdk.notifyInitFailed()
        }
    }


    private fun onAdapterInit(
        subPlatform: String, initSucCallback: ((Boolean) -> Unit)?
    ) {
        // Example: with mopub and max counted, pendingInits is 2; the first callback brings it to
        // 1, the second to 0, which calls initSucCallback with true.
        pendingInits--
        if (pendingInits == 0) {
            initSucCallback?.invoke(true)
        }
    }

    override fun createLoader(platform: String?, format: String?): AdLoader? {
        // A null or unknown platform, or one whose factory is still null, yields no loader.
        if (platform == null) return null

        return when (platform) {
            "shark" -> shark?.createLoader(platform, format)
            "max" -> max?.createLoader(platform, format)
            "mopub" -> mopub?.createLoader(platform, format)
            "pangle" -> pangle?.createLoader(platform, format)
            "my_target" -> myTarget?.createLoader(platform, format)
            "huawei" -> huawei?.createLoader(platform, format)
            "vungle" -> vungle?.createLoader(platform, format)
            else -> null
        }
    }
}
