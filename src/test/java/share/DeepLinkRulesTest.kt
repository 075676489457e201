package share

import app.deeplink.getPathFromDeepLink
import app.deeplink.getSpecificStringParam
import app.deeplink.toDecode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeepLinkRulesTest {
    @Test
    fun deepLinksAreDecodedAndSplitIntoPathAndParameters() {
        // a shared deep link arrives encoded; the dispatcher decodes it before matching
        val link = "pure%3A%2F%2Flink.host.example%2Fapp%2Fvideo%3Fv%3Dabc%26t%3D30".toDecode()
        assertEquals("pure://link.host.example/app/video?v=abc&t=30", link)
        assertEquals("/app/video", link.getPathFromDeepLink())
        assertEquals("abc", link.getSpecificStringParam("v"))
        assertEquals("30", link.getSpecificStringParam("t"))
        // malformed escapes keep the link as it came
        assertEquals("a%zz", "a%zz".toDecode())
    }

    @Test
    fun parametersAreTakenOnlyFromWellFormedPairs() {
        assertNull("pure://h/app/search".getSpecificStringParam("q"))
        assertNull("pure://h/app/search?".getSpecificStringParam("q"))
        // a pair without exactly one "=" is skipped; the first match wins
        assertEquals("2", "p?q=1=1&q=2&q=3".getSpecificStringParam("q"))
        assertNull("p?q&x=1".getSpecificStringParam("q"))
    }
}
