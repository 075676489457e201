package push

import android.database.sqlite.SQLiteDatabase
import app.config3.ConfigRepository
import app.trending.TrendingConsumer
import com.google.gson.JsonParser
import com.ixvonex.module.push_interface.NotificationMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import push.config.PushNotificationConfig

/**
 * With the trending data source other than "server" the trending consumer pushes the latest video
 * message stored in NTMessage.db; a file an earlier run left at the database's version (2) opens.
 */
@RunWith(RobolectricTestRunner::class)
class StoredTrendingMessageTest {
    private val env = PushEnv()

    @After
    fun stop() = env.stop()

    @Test
    fun aMessageStoredAtVersionTwoIsPushed() {
        SQLiteDatabase.openOrCreateDatabase(env.app.getDatabasePath("NTMessage.db").apply { parentFile!!.mkdirs() }, null).use { db ->
            db.execSQL("CREATE TABLE IF NOT EXISTS `nt_message_table` (`message_id` TEXT NOT NULL, `notification_id` INTEGER NOT NULL, `image` TEXT NOT NULL, `title` TEXT NOT NULL, `desc` TEXT NOT NULL, `place` INTEGER NOT NULL, `style` INTEGER NOT NULL, `reach_time` INTEGER NOT NULL, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `action` TEXT NOT NULL, `action_info` TEXT NOT NULL, `vibrator` INTEGER NOT NULL, `ring` INTEGER NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`message_id`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '08ee50a004662d2de63106ce7b663ca2')")
            db.execSQL("INSERT INTO nt_message_table VALUES(?, -1, '', ?, '', 50000, 60000, 1, 0, ?, 'video_detail', ?, 1, 1, 0)",
                arrayOf("ytb_v02", "Dog learns to surf", Long.MAX_VALUE,
                    "{\"key\":\"https://www.youtube.com/watch?v=v02\",\"title\":\"Dog learns to surf\"}"))
            db.version = 2
        }
        runBlocking {
            ConfigRepository.updateFlow.emit(JsonParser.parseString("{\"push\": {\"trending\": {\"controller\": " +
                "{\"is_open\": true, \"install_hours\": 0, \"data_source\": \"ytb\"}}}}").asJsonObject to ("" to ("sig" to "sig")))
        }
        env.waitFor("ytb data source") { PushNotificationConfig().dataSource == "ytb" }

        runBlocking(Dispatchers.IO) { TrendingConsumer().runConsume(false) }

        val message = shadowOf(env.notifications.single().contentIntent).savedIntent
            .getParcelableExtra<NotificationMessage>(NotificationMessage::class.java.name)!!
        assertEquals("Dog learns to surf", message.content)
        assertEquals("https://www.youtube.com/watch?v=v02", message.title)
    }
}
