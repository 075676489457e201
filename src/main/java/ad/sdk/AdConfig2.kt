package ad.sdk

import kotlin.Lazy

class AdConfig2 {

    var newUserOn = true
    var masterSwitchOn = true
    var showCountOn = true


    /**
     * Each builder has its own lazy default, so build() returns the same instance per builder but
     * different instances across builders.
     */
    class ConfigBuilder {

        fun build(): AdConfig2 {
            return getDefault()
        }

        fun getDefault(): AdConfig2 {
            return defaultConfig.value
        }

        private val defaultConfig: Lazy<AdConfig2> = lazy {

            AdConfig2()
        }
    }


}
