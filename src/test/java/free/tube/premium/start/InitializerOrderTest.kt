package free.tube.premium.start

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.init.AppInitializerDispatcher
import logging.Logger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InitializerOrderTest {
    private val events = mutableListOf<String>()
    private val tree = object : Logger.LogTree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            if (message.startsWith("IAppInitializer#")) events += "$tag:${message.substringAfter('#')}"
        }
    }

    @After fun uproot() = Timber.uprootAll()

    /**
     * The services file lists SettingsDataApp (Middle) before KvApp (High): priority reorders them,
     * the Components group runs before the Business one (AppInterfaceApp), and every initializer
     * finishes one pass before the next pass starts.
     */
    @Test fun dispatchCreateRunsPassesInPriorityOrder() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppInitializerDispatcher.attachBaseContext(app)
        settings.data.SettingsDataManager.init(app)
        Logger.plant(tree)
        AppInitializerDispatcher.dispatchCreate(app)
        assertEquals(
            listOf(
                "KvApp:onPreCreate", "SettingsDataApp:onPreCreate", "AppInterfaceApp:onPreCreate",
                "KvApp:onCreate", "SettingsDataApp:onCreate", "AppInterfaceApp:onCreate",
                "KvApp:onPostCreate", "SettingsDataApp:onPostCreate", "AppInterfaceApp:onPostCreate"
            ),
            events.filter { it.substringBefore(':') in setOf("KvApp", "SettingsDataApp", "AppInterfaceApp") }
        )
    }
}
