/*
 * Holds three flags that start out true; ConfigBuilder sets none of them.
 */
package ad.sdk

import kotlin.Lazy

class AdSdkConfig {

    var newUserOn = true
    var masterSwitchOn = true
    var showCountOn = true


    class ConfigBuilder {

        fun build(): AdSdkConfig {
            return getDefault()
        }

        fun getDefault(): AdSdkConfig {
            return defaultConfig.value
        }

        /**
         * The lazy belongs to each builder, so build and getDefault on one builder return the same
         * object, while a new builder creates another.
         */
        private val defaultConfig: Lazy<AdSdkConfig> = lazy {

            AdSdkConfig()
        }
    }


}
