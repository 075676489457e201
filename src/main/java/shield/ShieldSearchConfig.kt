/*
 * Reads the switch flag under the key shield_search once, lazily, defaulting to true only when the
 * activation channel equals one specific value.
 */
package shield

import com.ixvonex.activation_interface.ISPActivationDataReader
import app.runtime.RiskFunctionKey

class ShieldSearchConfig: RiskFunctionKey("shield_search") {

    private val switchLazy: Lazy<Boolean> = lazy {
        function.getBoolean(
            "switch", defaultValue = ISPActivationDataReader.getInstance().channel == "xiaomi"
        )
    }
    fun isSwitchEnabled(): Boolean = switchLazy.value

    companion object
}
