package free.tube.premium

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import localbackend.LocalBackend
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * Starts the program (not part of the normal test run; see the README): the real App, then
 * SplashActivity (or the activity the manifest gives a -Dlaunch.intent=<uri> link), then the activity it starts. Prints the
 * visible texts of the last screen and writes its window to target/launch.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher {
    companion object {
        private lateinit var backend: LocalBackend

        // Before Robolectric creates the App, so its hosts point at the local backend.
        @BeforeClass @JvmStatic fun startBackend() {
            backend = LocalBackend(File("target/launch-backend")).start()
        }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }

    @Test
    fun launch() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // a device has an android id; Robolectric's has none
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        println("Application: ${app.javaClass.name}")
        // By name: the launch screen is the manifest's launcher activity.
        val splash = Class.forName("com.welsabex.ixvonex.splash.SplashActivity").asSubclass(Activity::class.java)
        // A link given with -Dlaunch.intent goes, as a VIEW intent, to the activity the manifest resolves it to.
        val intent = System.getProperty("launch.intent")?.takeIf { it.isNotBlank() }
            ?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)).setPackage(app.packageName) } ?: Intent(app, splash)
        val first = app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name ?: splash.name
        var activity: Activity = Robolectric.buildActivity(Class.forName(first).asSubclass(Activity::class.java), intent).setup().get()
        println("Started: ${activity.javaClass.name}")
        ShadowLooper.idleMainLooper()
        // Follow the screens each one starts, as the system would.
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: break
            val cls = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(cls, next).setup().get()
            println("Started: ${activity.javaClass.name}")
            ShadowLooper.idleMainLooper()
        }
        // pictures load on the image loader's threads: let them reach the screen
        repeat(100) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        val decor = activity.window.decorView
        println("Visible texts:")
        texts(decor).forEach { println("  $it") }
        val width = decor.width.takeIf { it > 0 } ?: 1080
        val height = decor.height.takeIf { it > 0 } ?: 1920
        if (decor.width == 0) {
            decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
            decor.layout(0, 0, width, height)
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val png = File("target/launch.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Window written to ${png.absolutePath}")
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
