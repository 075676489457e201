/*
 * Attaches an environment summary to crash reports whenever the debug version code emits. On the
 * first activity creation it starts collecting that flow in GlobalScope, so collection outlives
 * any activity. Each emitted value rebuilds one "dex_env" entry from the channel, country,
 * location and language readers plus the version. onRecreate does nothing, so recreating
 * activities starts no second collector.
 */
package milador

import android.app.Activity
import android.os.Bundle
import app.debug2.DebugConfig
import com.ixvonex.activation_interface.IChannelTypeRegistrar
import com.ixvonex.activation_interface.IInternationalization
import com.ixvonex.activation_interface.ISPActivationDataReader
import com.ixvonex.crash_report_impl.CrashReportApp
import com.ixvonex.crash_report_interface.ICrashReportManager
import com.ixvonex.extractor.host.host_interface.ytb_data.common_parameters.YtbCommonParameters
import config.LocaleSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import lifecycle.activity.FirstActivityCallback

class DexVersionReporter : FirstActivityCallback {

    override val callbackName = "crash_report"

    /**
     * A null version renders as "null" in the ver field, since string templates print nulls that
     * way.
     */
    private fun reportDexVersion(dexVer: Long?) {
        ICrashReportManager.putUserData(
            CrashReportApp.app,
            mutableMapOf(
                "dex_env" to "cha: ${ISPActivationDataReader.service.channel}, " +
                        "cht: ${IChannelTypeRegistrar.channelType}, " +
                        "cou: ${ISPActivationDataReader.service.country}, " +
                        "ytb_location: ${YtbCommonParameters.location}, " +
                        "app_lan: ${LocaleSettings.systemLanguage.value}, " +
                        "sys_lan: ${IInternationalization.service.systemLanguage}, " +
                        "ytb_lan: ${YtbCommonParameters.language}, " +
                        "ver: $dexVer"
            )
        )
    }

    override fun onFirstCreate(activity: Activity, savedInstanceState: Bundle?) {
        DebugConfig.versionCode
            .asFlow()
            .onEach { reportDexVersion(it) }
            .flowOn(Dispatchers.Main)
            .launchIn(GlobalScope)
    }

    override fun onRecreate(activity: Activity, savedInstanceState: Bundle?) {
    }
}
