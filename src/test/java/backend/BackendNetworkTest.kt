package backend

import app.config.ConfigApi
import app.endpoint.HostInfo
import app.network.interceptor.DecryptResponseInterceptor
import app.network.interceptor.ServerTimeInterceptor
import com.ixvonex.network_interface.IHostManager
import com.ixvonex.network_interface.IServerTime
import kotlinx.coroutines.runBlocking
import localbackend.LocalBackend
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import netbase.GlobalHost
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BackendNetworkTest {
    private lateinit var backend: LocalBackend

    @Before
    fun start() {
        backend = LocalBackend(Files.createTempDirectory("backend").toFile()).start()
    }

    @After
    fun stop() = backend.stop()

    private fun post(client: OkHttpClient, path: String, header: Pair<String, String>? = null) =
        client.newCall(Request.Builder().url(GlobalHost().getHost() + path)
            .post(FormBody.Builder().add("anm", "ixvonex").build())
            .apply { header?.let { header(it.first, it.second) } }.build()).execute()

    @Test
    fun serverTimeComesFromTheBackendDateHeader() {
        val client = OkHttpClient.Builder().addInterceptor(ServerTimeInterceptor()).build()
        val date = post(client, "api/appconfig/config/get").use { it.headers.getDate("Date")!!.time }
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
        val client = RetrofitUrlManager.getInstance().with(OkHttpClient.Builder()).build()
        client.newCall(Request.Builder().url("https://logs.host.example/api/log/addlogs")
            .header("Domain-Name", "buried_point_domain")
            .post(FormBody.Builder().add("logdata", "x").build()).build()).execute().close()
        val logged = backend.received["api/log/addlogs"]!!.single()
        assertEquals("x", logged.form["logdata"])
        assertFalse(logged.headers.keys.any { it.equals("Domain-Name", true) })
    }

    @Test
    fun configFetchReturnsOnlySectionsNewerThanTheClientsAndSeesFileChanges() = runBlocking {
        val api = Retrofit.Builder().baseUrl(GlobalHost().getHost())
            .addConverterFactory(GsonConverterFactory.create()).build().create(ConfigApi::class.java)
        val first = api.fetchConfig(mapOf("anm" to "ixvonex", "section_utimes" to ""))
        assertEquals(1, first.status)
        val utime = first.data!!.getAsJsonObject("network").get("utime").asLong
        assertFalse(first.data!!.getAsJsonObject("network").getAsJsonObject("network")
            .get("change_tls_cipher_suite").asBoolean)
        val upToDate = "network_$utime,ad_$utime,download_$utime"
        assertEquals(0, api.fetchConfig(mapOf("anm" to "ixvonex", "section_utimes" to upToDate)).data!!.size())

        backend.configFile.writeText("""{"network": {"network": {"change_tls_cipher_suite": true}}}""")
        backend.configFile.setLastModified(utime + 5000)
        val changed = api.fetchConfig(mapOf("anm" to "ixvonex", "section_utimes" to upToDate)).data!!
        assertTrue(changed.getAsJsonObject("network").getAsJsonObject("network")
            .get("change_tls_cipher_suite").asBoolean)
    }

    @Test
    fun decryptInterceptorKeepsPlainDataAndPassesUndecryptableResponsesOn() {
        val client = OkHttpClient.Builder().addInterceptor(DecryptResponseInterceptor()).build()
        val plain = post(client, "api/appconfig/config/get").use { JSONObject(it.body!!.string()) }
        assertTrue(plain.getJSONObject("data").has("network"))

        // a data string is handed to the cipher, whose key is not in the repository: the failure is
        // only reported and the response goes on as it stood, its body already read by the interceptor
        backend.configFile.writeText("\"c2VhbGVkIGJvZHk=\"")
        post(client, "api/appconfig/config/get").use { sealed ->
            assertTrue(sealed.isSuccessful)
            assertThrows(IllegalStateException::class.java) { sealed.body!!.string() }
        }
    }
}
