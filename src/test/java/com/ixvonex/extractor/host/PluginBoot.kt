package com.ixvonex.extractor.host

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Waits for the App's initializers (NonGpApp among them) to set up the plug-in, and runs coroutines while the main looper turns. */
object PluginBoot {
    fun start(): Application {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val jar = File(app.filesDir, "vresources/hf_10501002.jar")
        repeat(200) { if (!jar.exists()) Thread.sleep(10) }
        repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        return app
    }

    /** The services switch to Main for their error callbacks, so the test thread keeps the main looper turning. */
    @Suppress("OPT_IN_USAGE")
    fun <T> run(block: suspend () -> T): T {
        val job = GlobalScope.async(Dispatchers.IO) { block() }
        val until = System.currentTimeMillis() + 20_000
        while (!job.isCompleted && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5)
        }
        @Suppress("EXPERIMENTAL_API_USAGE")
        return job.getCompleted()
    }
}
