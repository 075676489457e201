package producer;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.producer.ProducerEntity;

import java.util.ArrayList;
import java.util.List;

/** What Room's compiler makes of ProducerDao, written by hand. */
public final class ProducerDao_Impl implements ProducerDao {
    private final RoomDatabase __db;

    public ProducerDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    private SupportSQLiteDatabase db() {
        return __db.getOpenHelper().getWritableDatabase();
    }

    @Override
    public List<ProducerEntity> getAll() {
        List<ProducerEntity> list = new ArrayList<>();
        try (Cursor c = db().query("SELECT log_id, log_content FROM buried_point_producer_table")) {
            while (c.moveToNext()) {
                list.add(new ProducerEntity(c.getString(0), c.getString(1)));
            }
        }
        return list;
    }

    @Override
    public void insert(ProducerEntity e) {
        db().execSQL("INSERT OR REPLACE INTO buried_point_producer_table (log_id, log_content) VALUES (?, ?)",
                new Object[]{e.getLogId(), e.getLogContent()});
    }

    @Override
    public void delete(String logId) {
        db().execSQL("DELETE FROM buried_point_producer_table WHERE log_id = ?", new Object[]{logId});
    }

    @Override
    public void deleteAll(int maxLength) {
        db().execSQL("DELETE FROM buried_point_producer_table WHERE length(log_content) >= ?", new Object[]{maxLength});
    }
}
