package consumer;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.consumer.ConsumerEntity;

import java.util.ArrayList;
import java.util.List;

/** What Room's compiler makes of ConsumerDao, written by hand. */
public final class ConsumerDao_Impl implements ConsumerDao {
    private final RoomDatabase __db;

    public ConsumerDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    private SupportSQLiteDatabase db() {
        return __db.getOpenHelper().getWritableDatabase();
    }

    @Override
    public List<ConsumerEntity> getAll() {
        List<ConsumerEntity> list = new ArrayList<>();
        try (Cursor c = db().query("SELECT log_id, log_content, log_time, send_count FROM buried_point_consumer_table")) {
            while (c.moveToNext()) {
                list.add(new ConsumerEntity(c.getString(0), c.getString(1), c.getLong(2), c.getInt(3)));
            }
        }
        return list;
    }

    @Override
    public void insert(ConsumerEntity e) {
        db().execSQL("INSERT OR REPLACE INTO buried_point_consumer_table (log_id, log_content, log_time, send_count) VALUES (?, ?, ?, ?)",
                new Object[]{e.getLogId(), e.getLogContent(), e.getLogTime(), e.getSendCount()});
    }

    @Override
    public void delete(String logId) {
        db().execSQL("DELETE FROM buried_point_consumer_table WHERE log_id = ?", new Object[]{logId});
    }

    @Override
    public void deleteAll(int maxLength) {
        db().execSQL("DELETE FROM buried_point_consumer_table WHERE length(log_content) >= ?", new Object[]{maxLength});
    }
}
