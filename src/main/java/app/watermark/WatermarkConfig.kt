/*
 * Reads the watermark "switch" flag on first access, uses false as the fallback, and then caches
 * it.
 */
package app.watermark

import app.runtime.RiskFunctionKey

class WatermarkConfig : RiskFunctionKey("watermark") {

    companion object

    val switch by lazy { function.getBoolean("switch", false) }


}
