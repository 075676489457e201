package backend

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.config3.ConfigRepository
import app.endpoint.HostInfo
import app.function.SectionFunction
import app.info.AppInfoHolder
import app.init.AppInitializerDispatcher
import com.google.gson.JsonParser
import com.ixvonex.config_interface.IConfigCenter
import com.ixvonex.network_interface.IHostManager
import com.ixvonex.network_interface.INetworkManager
import com.ixvonex.network_interface.IServerTime
import com.ixvonex.network_interface.net_change.INetworkStatusChange
import com.ixvonex.network_interface.retry.IInterfaceRetry
import kotlinx.coroutines.runBlocking
import localbackend.LocalBackend
import netbase.GlobalHost
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendNetworkTest {
    private lateinit var backend: LocalBackend
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val client get() = INetworkManager.a().client

    @Before
    fun start() {
        backend = LocalBackend(Files.createTempDirectory("backend").toFile()).start()
        // the program's start as App.attachBaseContext/onCreate make it: every registered
        // initializer (NetworkApp, ConfigApp among them)
        AppInfoHolder.init(app, 30600102, "3.6.0.102")
        AppInitializerDispatcher.attachBaseContext(app)
        settings.data.SettingsDataManager.init(app)
        AppInitializerDispatcher.dispatchCreate(app)
    }

    @After
    fun stop() = backend.stop()

    private fun get(path: String) =
        client.newCall(Request.Builder().url(GlobalHost().getHost() + path).build()).execute()

    private fun fetchConfig(sectionUtimes: String) =
        get("api/appconfig/config/get?anm=ixvonex&section_utimes=$sectionUtimes").use {
            JsonParser.parseString(it.body!!.string()).asJsonObject.getAsJsonObject("data")
        }

    @Test
    fun serverTimeComesFromTheBackendDateHeader() {
        val date = get("api/appconfig/config/get").use { it.headers.getDate("Date")!!.time }
        assertEquals(date, IServerTime.getServerTime("127.0.0.1"))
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
        val logged = backend.received["api/log/addlogs"]!!.single()
        assertEquals("x", logged.form["logdata"])
        assertFalse(logged.headers.keys.any { it.equals("Domain-Name", true) })
    }

    /** A fetched config reaches the section's listeners and what a feature reads; a changed file is seen. */
    @Test
    fun configFromTheBackendReachesListenersAndFeatures() = runBlocking {
        val changes = mutableListOf<String>()
        IConfigCenter.service.addFunctionChangeListener("network", "network") { _, value -> changes += value }
        // a feature reads its section through a RemoteConfig made when it needs it
        fun tls() = SectionFunction("network", "network").function.getBoolean("change_tls_cipher_suite", true)
        val signatures = "" to ("sig" to "sig")
        val first = fetchConfig("")
        val utime = first.getAsJsonObject("network").get("utime").asLong
        ConfigRepository.updateFlow.emit(first to signatures)
        await { !tls() }
        // up to date: nothing is served again
        assertEquals(0, fetchConfig("network_$utime,ad_$utime,download_$utime").size())

        backend.configFile.writeText("""{"network": {"network": {"change_tls_cipher_suite": true}}}""")
        backend.configFile.setLastModified(utime + 5000)
        ConfigRepository.updateFlow.emit(fetchConfig("network_$utime") to signatures)
        await { tls() }
        await { changes.isNotEmpty() }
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
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
