package com.ixvonex.activation

import com.ixvonex.activation_interface.IChannelTypeRegistrar
import com.ixvonex.kv_interface.IKVProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The channel type activation records, on the real App's registered ChannelTypeRegistrar (a class
 * of its own: the registrar keeps the store of the App it first saw).
 */
@RunWith(RobolectricTestRunner::class)
class ChannelTypeTest {

    @Test
    fun aGpChannelSeenOnceStaysBesideTheApkType() {
        val registrar = IChannelTypeRegistrar.registrar
        assertEquals("apk", registrar.channelType)
        assertEquals("nongp", registrar.compatChannelType)
        // an earlier run recorded Play as its channel; this first open records it for good
        IKVProvider.getStore("initial_channel").putString("current_channel_type", "GP")
        registrar.init()
        assertEquals("apk_gp", registrar.channelType)
        assertEquals("gp_nongp", registrar.compatChannelType)
        assertFalse(IChannelTypeRegistrar.isPureGp)
    }
}
