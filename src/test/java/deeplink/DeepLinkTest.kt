package deeplink

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.ixvonex.module.deeplink_impl.DeepLinkActivity
import com.welsabex.ixvonex.main.MainActivity
import home.tabs.ChannelState
import home.tabs.TabRegistry
import home.tabs.TabState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList
import localbackend.LocalBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.file.Files

/** A deep link from outside: DeepLinkActivity hands it to MainActivity, which opens the linked channel. */
@Suppress("OPT_IN_USAGE")
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    private val backend = LocalBackend(Files.createTempDirectory("backend").toFile()).start()

    @After fun stop() = backend.stop()

    @Test
    fun aChannelDeepLinkOpensTheChannelFromTheMainScreen() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val link = "https://link.host.example/app/channel?id=UCcook&title=Quick%20Kitchen"
        val deepLink = Robolectric.buildActivity(DeepLinkActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        assertTrue(deepLink.get().isFinishing)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals("/app/channel", next.getStringExtra("deeplink_path_key"))

        val seen = CopyOnWriteArrayList<TabState>()
        val watch = GlobalScope.launch(Dispatchers.Unconfined) { TabRegistry.currentTab.collect { seen += it } }
        Robolectric.buildActivity(MainActivity::class.java, next).setup()
        val until = System.currentTimeMillis() + 20_000
        while (seen.none { it is ChannelState } && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        watch.cancel()
        val state = seen.filterIsInstance<ChannelState>().first()
        assertEquals("UCcook" to "Quick Kitchen", state.channelId to state.name)
    }
}
