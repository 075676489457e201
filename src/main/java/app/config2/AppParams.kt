/*
 * Holds request parameters in this singleton as a map of static key-value pairs plus a list of
 * dynamic ParamsProvider objects. init fills the static map and then registers a
 * DefaultParamsProvider. getParams and getProviders hand back the same mutable objects, not
 * copies.
 */
package app.config2

import android.os.Build
import app.params.DefaultParamsProvider
import app.provider.ParamsProvider
import app.util.DeviceInfo as DeviceUtil
import app.util.TelephonyUtils
import com.ixvonex.network_impl.init.NetworkApp

/**
 * 请求参数
 */
object AppParams {
    private val params: MutableMap<String, String> = mutableMapOf()
    private val providers: MutableList<ParamsProvider> = mutableListOf()

    /**
     * 注册动态参数提供器
     */
    fun addProvider(iParamsProvider: ParamsProvider) {
        // Duplicates are judged by equals, so adding an equal provider twice keeps a single entry.
        if (!providers.contains(iParamsProvider)) {
            providers.add(iParamsProvider)
        }
    }

    /**
     * 所有的静态参数
     */
    fun getParams(): Map<String, String> {
        return params
    }

    /**
     * 所有的动态参数提供器
     */
    fun getProviders(): List<ParamsProvider> {
        return providers
    }

    fun init() {
        fillDefaultParams()
        addProvider(DefaultParamsProvider())
    }

    /**
     * 填充默认的静态参数
     */
    fun fillDefaultParams() {
        params["anm"] = "ixvonex"
        // Each key that needs a Context is skipped while NetworkApp has no context yet, so calling
        // this too early leaves ver, verc, isp and pkg absent.
        NetworkApp.getAppContext()?.apply {
            this@AppParams.params["ver"] = DeviceUtil.getVersionName(this)
        }
        NetworkApp.getAppContext()?.apply {
            this@AppParams.params["verc"] = DeviceUtil.getVersionCode(this).toString()
        }
        params["pf"] = "android"
        params["os"] = Build.VERSION.SDK_INT.toString()
        params["brd"] = DeviceUtil.getBrand()
        params["mod"] = DeviceUtil.getDeviceModel()
        NetworkApp.getAppContext()?.apply {
            this@AppParams.params["isp"] = TelephonyUtils.getNetworkOperator(this)
        }
        NetworkApp.getAppContext()?.apply {
            this@AppParams.params["pkg"] = packageName
        }
    }

}
