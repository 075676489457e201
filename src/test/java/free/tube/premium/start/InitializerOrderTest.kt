package free.tube.premium.start

import localbackend.LocalBackend
import logging.Logger
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.nio.file.Files

/** The real App's initializer dispatch: priority inside a group, groups in order, pass by pass. */
@RunWith(RobolectricTestRunner::class)
class InitializerOrderTest {
    companion object {
        private val events = mutableListOf<String>()
        private lateinit var backend: LocalBackend

        // Before Robolectric creates the App, so the tree sees every initializer call.
        @BeforeClass @JvmStatic fun start() {
            backend = LocalBackend(Files.createTempDirectory("backend").toFile()).start()
            Logger.plant(object : Logger.LogTree() {
                override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                    if (message.startsWith("IAppInitializer#")) synchronized(events) { events += "$tag:${message.substringAfter('#')}" }
                }
            })
        }

        @AfterClass @JvmStatic fun stop() = backend.stop()
    }

    /**
     * The services file lists SettingsDataApp (Middle) before KvApp (High): priority reorders them,
     * the Components group runs before the Business one (AppInterfaceApp), and every initializer
     * finishes one pass (attach, pre, create, post) before the next starts.
     */
    @Test fun dispatchCreateRunsPassesInPriorityOrder() {
        assertEquals(
            listOf(
                "KvApp:attachBaseContext", "SettingsDataApp:attachBaseContext", "AppInterfaceApp:attachBaseContext",
                "KvApp:onPreCreate", "SettingsDataApp:onPreCreate", "AppInterfaceApp:onPreCreate",
                "KvApp:onCreate", "SettingsDataApp:onCreate", "AppInterfaceApp:onCreate",
                "KvApp:onPostCreate", "SettingsDataApp:onPostCreate", "AppInterfaceApp:onPostCreate"
            ),
            synchronized(events) { events.filter { it.substringBefore(':') in setOf("KvApp", "SettingsDataApp", "AppInterfaceApp") } }
        )
    }
}
