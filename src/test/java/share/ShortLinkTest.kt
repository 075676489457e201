package share

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.share.filter.DefaultShareTargetFilter
import app.share6.ShareService
import app.sharelink.buildShareLinkByType
import app.sharelink.constructorLongLink
import kotlinx.coroutines.runBlocking
import localbackend.LocalBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class ShortLinkTest {
    companion object {
        private lateinit var backend: LocalBackend

        // before Robolectric creates the App, so its hosts point at the local backend
        @BeforeClass @JvmStatic fun startBackend() {
            backend = LocalBackend(Files.createTempDirectory("backend").toFile()).start()
        }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun clear() = backend.received.clear()

    @Test
    fun sharedLinkIsShortenedByTheBackend() {
        val long = "https://www.youtube.com/watch?v=abc"
        val short = runBlocking { ShareService().shortenLink(long) }
        assertEquals(backend.url + "s/1", short)
        assertEquals(long, backend.received["api/shortlink/shortlink/get"]!!.single().form["url"])
        // the same long link gets the same short one
        assertEquals(short, runBlocking { ShareService().shortenLink(long) })
        // when the backend fails, the long link is shared
        backend.route("api/shortlink/shortlink/get") { throw IllegalStateException("down") }
        assertEquals(long, runBlocking { ShareService().shortenLink(long) })
    }

    @Test
    fun longLinksAreBuiltByContentType() {
        // pure builds add the share source to the app's own long links
        assertEquals("https://link.host.example/app/video/abc?pub=pureshare&subpub=pureshare",
            buildShareLinkByType("https://www.youtube.com/watch?v=abc&t=3", "live"))
        assertEquals("https://link.host.example/app/PT/PL1?pub=pureshare&subpub=pureshare",
            buildShareLinkByType("https://www.youtube.com/playlist?list=PL1", "playlist"))
        assertEquals("https://link.host.example/app/channel/UC1?pub=pureshare&subpub=pureshare",
            buildShareLinkByType("https://www.youtube.com/channel/UC1", "channel"))
        assertEquals("https://link.host.example/iv/K7", buildShareLinkByType("K7", "invite"))
        // a video link without v, a channel link ending in "/" and unknown types stay as they are
        assertEquals("https://youtu.be/abc", buildShareLinkByType("https://youtu.be/abc", "video"))
        assertEquals("https://x/channel/", buildShareLinkByType("https://x/channel/", "channel"))
        assertEquals("https://x/a", buildShareLinkByType("https://x/a", "music"))
        // an empty segment voids the whole link
        assertNull("p".constructorLongLink("video", ""))
    }

    @Test
    fun aPlaylistLinkWithoutAListIsSharedAsItIs() {
        assertEquals("https://www.youtube.com/watch?v=abc", buildShareLinkByType("https://www.youtube.com/watch?v=abc", "playlist"))
    }

    @Test
    fun theAppIsNeverOfferedAsAShareTarget() {
        val filter = DefaultShareTargetFilter()
        assertFalse(filter.isShareTargetAllowed(app.packageName, "free.tube.premium.ShareActivity"))
        assertTrue(filter.isShareTargetAllowed("org.telegram.messenger", "org.telegram.ui.LaunchActivity"))
    }
}
