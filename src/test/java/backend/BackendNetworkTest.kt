package backend

import ad.AdAnalytics
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.config3.ConfigRepository
import app.endpoint.HostInfo
import app.function.SectionFunction
import com.google.gson.JsonParser
import com.ixvonex.config_interface.IConfigCenter
import com.ixvonex.config_interface.IRequestConfig
import com.ixvonex.network_interface.IHostManager
import com.ixvonex.network_interface.INetworkManager
import com.ixvonex.network_interface.IServerTime
import com.ixvonex.network_interface.net_change.INetworkStatusChange
import com.ixvonex.network_interface.retry.IInterfaceRetry
import free.tube.premium.cydetro.tuber.ptoapp.App
import kotlinx.coroutines.runBlocking
import localbackend.LocalBackend
import netbase.GlobalHost
import okhttp3.Request
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import java.nio.file.Files

/** The network stack and the remote config, as the real App (from the manifest) starts them. */
@RunWith(RobolectricTestRunner::class)
class BackendNetworkTest {
    companion object {
        private lateinit var backend: LocalBackend
        private lateinit var shippedConfig: String

        // before Robolectric creates the App, so its hosts point at the local backend
        @BeforeClass @JvmStatic fun startBackend() {
            backend = LocalBackend(Files.createTempDirectory("backend").toFile()).start()
            shippedConfig = backend.configFile.readText()
        }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val client get() = INetworkManager.a().client

    @Before
    fun androidId() {
        // a device has an android id (the requests' common params carry it); Robolectric's has none
        Settings.Secure.putString(ApplicationProvider.getApplicationContext<android.app.Application>().contentResolver,
            Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
    }

    @After
    fun restoreConfig() = backend.configFile.writeText(shippedConfig)

    private fun get(path: String) =
        client.newCall(Request.Builder().url(GlobalHost().getHost() + path).build()).execute()

    private fun fetchConfig(sectionUtimes: String) =
        get("api/appconfig/config/get?anm=ixvonex&section_utimes=$sectionUtimes").use {
            JsonParser.parseString(it.body!!.string()).asJsonObject.getAsJsonObject("data")
        }

    @Test
    fun serverTimeComesFromTheBackendDateHeader() {
        val date = get("api/appconfig/config/get").use { it.headers.getDate("Date")!!.time }
        // the App's own requests to the backend may answer a second later
        assertTrue(IServerTime.getServerTime("127.0.0.1")!! - date in 0..2000)
        // a domain never answered falls back to the device clock
        assertNull(IServerTime.getServerTime("never.example"))
        assertTrue(IServerTime.getServerTimeMillis("never.example") > 0)
    }

    @Test
    fun registeredHostSendsNamedDomainRequestsToTheBackend() {
        IHostManager.registerHost(object : HostInfo {
            override val host = "https://logs.host.example/"
            override val name = "buried_point_domain"
        })
        client.newCall(Request.Builder().url("https://logs.host.example/api/log/addlogs?logdata=x")
            .header("Domain-Name", "buried_point_domain").build()).execute().close()
        val logged = backend.received["api/log/addlogs"]!!.single { it.form["logdata"] == "x" }
        assertFalse(logged.headers.keys.any { it.equals("Domain-Name", true) })
    }

    /**
     * The first screen starts the config sync (ConfigApp's LaunchStateListener): the fetched config
     * reaches the section's listeners and what a feature reads; a changed file is seen on the next sync.
     */
    @Test
    fun configFetchedFromTheProgramsStartReachesListenersAndFeatures() {
        assertTrue(app is App)
        val changes = mutableListOf<String>()
        IConfigCenter.service.addFunctionChangeListener("network", "network") { _, value -> changes += value }
        // a feature reads its section through a RemoteConfig made when it needs it
        fun tls() = SectionFunction("network", "network").function.getBoolean("change_tls_cipher_suite", true)
        val fetches = { backend.received["api/appconfig/config/get"].orEmpty().count { it.form["anm"] == "ixvonex" } }
        val before = fetches()
        AdAnalytics.watch()
        Robolectric.buildActivity(Activity::class.java).setup()
        await { fetches() > before }
        await { !tls() }
        // the sync's monitor event names the launch state
        await { AdAnalytics.events("config_monitor").any { it["type"] == "done" && it["launch"] == "first" } }
        // a client holding these utimes is up to date: nothing is served again
        val utime = backend.configFile.lastModified()
        assertEquals(0, fetchConfig("network_$utime,ad_$utime,download_$utime").size())

        backend.configFile.writeText("""{"network": {"network": {"change_tls_cipher_suite": true}}}""")
        backend.configFile.setLastModified(System.currentTimeMillis() + 5000)
        // a settings change (language, country) asks for a new sync
        IRequestConfig.requestConfig("language")
        await { tls() }
        await { changes.isNotEmpty() }
    }

    /** A config whose save fails (a section that is not an object) leaves the later ones saved. */
    @Test
    fun aConfigThatFailsToSaveLeavesLaterOnesSaved() {
        fun tls() = SectionFunction("network", "network").function.getBoolean("change_tls_cipher_suite", true)
        fun update(config: String) = runBlocking {
            ConfigRepository.updateFlow.emit(JsonParser.parseString(config).asJsonObject to ("" to ("sig" to "sig")))
        }
        update("""{"network": {"network": {"change_tls_cipher_suite": false}}}""")
        await { !tls() }
        update("""{"network": 1}""")
        update("""{"network": {"network": {"change_tls_cipher_suite": true}}}""")
        await { tls() }
    }

    @Test
    fun retryWaitsBetweenAttemptsAndStopsWithoutNetwork() = runBlocking {
        val started = System.currentTimeMillis()
        assertEquals("ok" to 1, IInterfaceRetry.retry { if (it == 0) null else "ok" })
        assertTrue(System.currentTimeMillis() - started >= 1000)

        val network = INetworkStatusChange.flow.value
        INetworkStatusChange.flow.value = "no_net"
        assertEquals(null to 0, IInterfaceRetry.retry<String> { null })
        INetworkStatusChange.flow.value = network
    }

    @Test
    fun networkChangeReachesTheStatusFlow() {
        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        connectivity.setActiveNetworkInfo(null)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("no_net", INetworkStatusChange.flow.value)

        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("wifi", INetworkStatusChange.flow.value)
    }

    @Test
    fun undecryptableResponsesPassOnWithTheirBodyIntact() {
        assertTrue(get("api/appconfig/config/get").use { it.body!!.string() }.contains("\"network\""))

        // a data string goes to the cipher, whose key is not in the repository: the failure is only
        // reported and the caller still reads the response as the backend sent it
        backend.configFile.writeText("\"c2VhbGVkIGJvZHk=\"")
        get("api/appconfig/config/get").use {
            assertTrue(it.isSuccessful)
            assertTrue(it.body!!.string().contains("c2VhbGVkIGJvZHk"))
        }
    }

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
