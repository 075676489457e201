/*
 * Reads the fans_switch settings, caching each value lazily after its first lookup.
 */
package fans

import com.ixvonex.activation_interface.ISPActivationDataReader

class FansSwitchFunction : FansFunction("fans_switch") {
    // 粉丝相关的开关
    fun getSwitch(): Boolean = switchLazy.value
    private val switchLazy = lazy { function.getBoolean("switch", true) }

    // new_user 配置，share_privilege 渠道默认 0，其他渠道默认 3
    fun getNewUser(): Int = newUserLazy.value
    private val newUserLazy = lazy {
        function.getInt(
            "new_user",
            if (ISPActivationDataReader.service.channel.contains(
                    "share_privilege",
                    true
                )
            ) 0 else 3
        )
    }

    companion object
}
