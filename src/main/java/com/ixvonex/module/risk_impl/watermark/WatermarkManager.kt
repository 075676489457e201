/*
 * Reports the watermark switch, reading a new WatermarkConfig on every getSwitch call.
 */
package com.ixvonex.module.risk_impl.watermark

import com.ixvonex.module.risk_interface.watermark.IWatermarkManager
import app.watermark.WatermarkConfig

class WatermarkManager : IWatermarkManager {

    override fun getSwitch() = WatermarkConfig().switch
}
