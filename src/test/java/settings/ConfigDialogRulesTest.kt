package settings

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.dialog.DialogEntity
import com.google.gson.Gson
import com.ixvonex.module.config_dialog_impl.ConfigDialogApp
import com.ixvonex.module.config_dialog_impl.config.DialogSceneType
import com.ixvonex.module.config_dialog_impl.dao.ConfigDialogDatabase
import config.dialog.Task
import config.dialog.rule.SceneRule
import config.dialog.rule.ShowFrequencyRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfigDialogRulesTest {
    private val day = 24L * 60 * 60 * 1000

    @Before fun app() = ConfigDialogApp().onPreCreate(ApplicationProvider.getApplicationContext())

    private fun task(interval: String) = Gson().fromJson(
        """{"content":{"title":"New","action":{"type":"url","url":"https://example.com"}},
           "filter":{"scene":["launch","nowhere"],"interval":$interval},"can_cover":true,"priority":2}""",
        Task::class.java
    )

    private fun record(name: String, shownAt: Long) = ConfigDialogDatabase.instance.configDao.run {
        delete(name)
        insert(DialogEntity(name, shownAt))
    }

    /** "only": shows until ConfigDialog.db holds a record of it, then never again. */
    @Test fun onlyFrequencyShowsOnce() {
        val rule = ShowFrequencyRule()
        val task = task("""{"type":"Only"}""")
        assertTrue(rule.matches("notice", task, DialogSceneType.Launch))
        record("notice", System.currentTimeMillis())
        assertFalse(rule.matches("notice", task, DialogSceneType.Launch))
        assertTrue(rule.matches("other", task, DialogSceneType.Launch))
    }

    /** "interval": the gap since the last show must exceed the configured days; every and unknown types. */
    @Test fun intervalEveryAndUnknownFrequencies() {
        val rule = ShowFrequencyRule()
        val task = task("""{"type":"interval","day":3}""")
        record("notice", System.currentTimeMillis() - 2 * day)
        assertFalse(rule.matches("notice", task, DialogSceneType.Launch))
        record("notice", System.currentTimeMillis() - 4 * day)
        assertTrue(rule.matches("notice", task, DialogSceneType.Launch))
        assertTrue(rule.matches("notice", task("""{"type":"every"}"""), DialogSceneType.Launch))
        assertFalse(rule.matches("notice", task("""{"type":"weekly"}"""), DialogSceneType.Launch))
        assertFalse(rule.matches("notice", task("null"), DialogSceneType.Launch))
    }

    /** Scene names parse ignoring case, unknown ones drop out; the task's content travels as config. */
    @Test fun sceneRuleAndContent() {
        val task = task("""{"type":"every"}""")
        assertEquals(listOf(DialogSceneType.Launch), task.filter!!.getSceneTypes())
        assertTrue(SceneRule().matches("notice", task, DialogSceneType.Launch))
        assertFalse(SceneRule().matches("notice", task, DialogSceneType.CheckUpdate))
        assertEquals(config.dialog.ClickAction.Url, task.content!!.action!!.type)
    }
}
