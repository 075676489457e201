package deeplink

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.app_interface.IHyperLinkHelper
import com.welsabex.ixvonex.main.MainActivity
import com.welsabex.ixvonex.splash.SplashActivity
import localbackend.LocalBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.file.Files

/** A link tapped in a description (IHyperLinkHelper): a YouTube link is routed inside the app, any other opens outside. */
@RunWith(RobolectricTestRunner::class)
class HyperLinkTest {
    private val backend = LocalBackend(Files.createTempDirectory("backend").toFile()).start()

    @After fun stop() = backend.stop()

    @Test
    fun aYoutubeLinkStaysInTheAppAndAnotherLinkOpensOutside() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val view = main.requireViewById<View>(android.R.id.content)
        val transmit = ILanvoTixTransmitManager.createTransmit("description")
        while (shadowOf(app).nextStartedActivity != null) Unit

        IHyperLinkHelper.handleLinkClick(view, "https://www.youtube.com/channel/UCcook", transmit)
        assertNull(shadowOf(app).nextStartedActivity)

        IHyperLinkHelper.handleLinkClick(view, "https://example.org/recipe", transmit)
        val outside = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://example.org/recipe", outside.action to outside.dataString)
    }
}
