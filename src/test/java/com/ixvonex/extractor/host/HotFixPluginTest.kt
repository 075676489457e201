package com.ixvonex.extractor.host

import com.ixvonex.extractor.base.ytb.parser.IHotFixYtbParser
import com.ixvonex.extractor.host.host_interface.HotFixProxyServiceHelper
import com.ixvonex.extractor.host.nongp.HotFixProxyService
import com.ixvonex.extractor.host.nongp.resource.ResourceSpHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HotFixPluginTest {

    /** NonGpApp copies the bundled jar, JarLoadManager loads it, and the parser answers a request. */
    @Test fun bootLoadsBundledJarAndServesParser() {
        val app = PluginBoot.start()
        assertTrue(File(app.filesDir, "vresources/hf_10501002.jar").isFile)
        val parser = PluginBoot.run { HotFixProxyServiceHelper.getYtbInfoParser() }
        assertTrue(parser is IHotFixYtbParser)
        assertEquals(10501002L, ResourceSpHelper.getFileNewestVersion())
    }

    /** A newer version recorded by the update check whose jar is missing falls back to the bundled jar. */
    @Test fun missingUpdatedJarFallsBackToBundled() {
        val app = PluginBoot.start()
        ResourceSpHelper.setFileNewestVersion(10501009L)
        assertTrue(!File(app.filesDir, "vresources/hf_10501009.jar").exists())
        val parser = HotFixProxyService.getInstance().requestHotFixInterface(0x102)
        assertTrue(parser is IHotFixYtbParser)
        assertEquals(10501002L, ResourceSpHelper.getFileNewestVersion())
    }
}
