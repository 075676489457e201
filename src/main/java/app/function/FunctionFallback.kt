/*
 * Chooses between a current and a previous remote config switch, preferring whichever has network
 * data. Every derived value is lazy, so the choice is made once on first access and then kept.
 */
package app.function

import network.NetworkStatusProvider
import remoteconfig.ConfigSource
import remoteconfig.RemoteConfig

open class FunctionFallback(
    open val sectionKey: String,
    open val functionKey: String,
    open val oldSectionKey: String,
    open val oldFunctionKey: String,
): NetworkStatusProvider {
    
    // 上一个版本的配置
    open val oldFunction: ConfigSource by lazy {
        RemoteConfig(
            sectionKey = oldSectionKey,
            functionKey = oldFunctionKey,
        )
    }

    // 最新版本的配置
    open val currentFunction: ConfigSource by lazy {
        RemoteConfig(
            sectionKey = sectionKey,
            functionKey = functionKey,
        )
    }

    // 如果接口不用用，则使用上一个版本的功能开关
    open val needsFallback: Boolean by lazy {
        !currentFunction.hasNetworkData() &&
            oldFunction.hasNetworkData()
    }

    // 优先使用有网络数据的配置，都没有时使用最新版本
    open val activeFunction: ConfigSource by lazy {
        // With current lacking data and old having it, old is used and needsFallback is true; with
        // neither, current is used and needsFallback is false.
        when {
            currentFunction.hasNetworkData() -> currentFunction
            oldFunction.hasNetworkData() -> oldFunction
            else -> currentFunction
        }
    }

    override fun hasNetworkData(): Boolean = activeFunction.hasNetworkData()
}
