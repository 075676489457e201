package silent

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.silent.SilentState
import app.silent2.createSilentFileInfo
import com.ixvonex.module.config_dialog_impl.config_dialog.ConfigDialogViewModel
import com.ixvonex.silent_impl.db.SilentDatabase
import com.ixvonex.silent_interface.ISilentComponent
import com.ixvonex.silent_interface.SilentKey
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import silent.task.SilentTask
import java.io.File

/** The silent downloads as the config dialog's download action uses them: a finished one is installed. */
@RunWith(RobolectricTestRunner::class)
class SilentInstallTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val key = SilentKey("com.example.game", 7, "store")

    private fun record(state: SilentState) = SilentDatabase.instance.taskDao.insert(
        SilentTask(key.packageName, key.versionCode, key.channel, "https://downloads.example/game.apk", state.stateCode))

    /** The dialog finds the finished download of its package, and installing it opens the system installer on the file. */
    @Test fun finishedDownloadIsFoundAndInstalled() {
        record(SilentState.STATE_DONE)
        File(key.createSilentFileInfo().hashDir).apply { parentFile!!.mkdirs(); writeText("apk") }

        val found = runBlocking { ConfigDialogViewModel().querySilentKey(key.packageName, 0, null, "config_dialog_test") }
        assertEquals(key, found)
        assertTrue(ISilentComponent.pullInstall(found!!, "config_dialog_test"))
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
    }

    /** A download still running is neither offered nor installed. */
    @Test fun unfinishedDownloadIsNotInstalled() {
        record(SilentState.STATE_ING)
        assertNull(runBlocking { ConfigDialogViewModel().querySilentKey(key.packageName, key.versionCode, key.channel, "config_dialog_test") })
        assertFalse(ISilentComponent.pullInstall(key, "config_dialog_test"))
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
