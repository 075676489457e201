/*
 * Supplies host settings for channel detection: a context, the default channel, the Kochava app
 * GUID, per-source on/off switches and the channel decoder factory. The companion delegates every
 * call to loadService's implementation.
 */
package com.ixvonex.channel.v1_impl.host

import android.content.Context
import app.service.loadService
import com.ixvonex.modularization.IKeepAutoService
import protocol.DecoderFactory

interface ISPInstallConfig : IKeepAutoService {

    fun getContextCompat(): Context

    fun getDefaultChannel(): String

    fun getKochavaAppGuid(): String

    fun enableWalle(): Boolean

    fun enableZipComment(): Boolean

    fun enableHuaweiReferrer(): Boolean

    fun enableGpInstallReferrer(): Boolean

    fun getChannelDecoderFactory(): DecoderFactory

    companion object : ISPInstallConfig by loadService(ISPInstallConfig::class.java)
}
