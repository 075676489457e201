package push

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import app.config3.ConfigRepository
import com.google.gson.JsonParser
import com.ixvonex.network_interface.INetworkManager
import kotlinx.coroutines.runBlocking
import localbackend.LocalBackend
import netbase.GlobalHost
import okhttp3.Request
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import push.config.PushNotificationConfig
import java.nio.file.Files
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.TimeZone

/**
 * The device and backend a push test runs on: the real App (from the manifest), the local backend
 * with a push config, a validated network, a clock at noon (pushes keep quiet at night) and
 * WorkManager as the App's start made it.
 */
class PushEnv {
    val app: Application = ApplicationProvider.getApplicationContext()
    val backend = LocalBackend(Files.createTempDirectory("backend").toFile()).start()
    private val zone = TimeZone.getDefault()

    init {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val offset = 12 - ZonedDateTime.now(ZoneOffset.UTC).hour
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(if (offset > 14) offset - 24 else offset)))
        // a fresh install waits install_hours before its first push: this backend says none
        val config = backend.configFile
        config.writeText(config.readText().trimEnd().removeSuffix("}") +
            ", \"push\": {\"trending\": {\"controller\": {\"is_open\": true, \"install_hours\": 0}}, " +
            "\"notify\": {\"controller\": {\"is_open\": true, \"install_hours\": 0}}}}")
        applyConfig()
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
    }

    fun stop() {
        backend.stop()
        TimeZone.setDefault(zone)
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun waitFor(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!check()) {
            assertTrue("timed out waiting for $what; backend got ${backend.received.keys}", System.currentTimeMillis() < end)
            idle()
            Thread.sleep(20)
        }
    }

    private fun applyConfig() = runBlocking {
        val data = INetworkManager.a().client.newCall(
            Request.Builder().url(GlobalHost().getHost() + "api/appconfig/config/get?anm=ixvonex").build()
        ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject.getAsJsonObject("data") }
        ConfigRepository.updateFlow.emit(data to ("" to ("sig" to "sig")))
        waitFor("push config") { !PushNotificationConfig().isNewInstall }
    }

    fun trendingWork() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("ProducerLooperManager").get()

    val notifications get() =
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
}
