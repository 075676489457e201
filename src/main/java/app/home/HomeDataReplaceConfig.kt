/*
 * Remote switch for replacing home data, read lazily on first access, with a fallback that depends
 * on the activation channel.
 */
package app.home

import app.runtime.RiskFunctionKey
import com.ixvonex.activation_interface.ISPActivationDataReader

class HomeDataReplaceConfig : RiskFunctionKey("home_data_replace") {
    // vivo、xiaomi 渠道默认开启
    val switch: Boolean by lazy {
        // The channel only chooses the default handed to getBoolean.
        function.getBoolean(
            "switch",
            when (ISPActivationDataReader.instance.channel) {
                "vivo" -> true
                "xiaomi" -> true
                else -> false
            }
        )
    }

    companion object {}

}
