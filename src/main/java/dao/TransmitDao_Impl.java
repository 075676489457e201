package dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import storage.TransmitEntity;

/** What Room's compiler makes of TransmitDao, written by hand. */
public final class TransmitDao_Impl implements TransmitDao {
    private final RoomDatabase __db;

    public TransmitDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    private SupportSQLiteDatabase db() {
        return __db.getOpenHelper().getWritableDatabase();
    }

    @Override
    public void insert(TransmitEntity e) {
        db().execSQL("INSERT OR REPLACE INTO buried_point_transmit_table (transmit_id, transmit_content) VALUES (?, ?)",
                new Object[]{e.getKey(), e.getContent()});
    }

    @Override
    public TransmitEntity findByKey(String key) {
        try (Cursor c = db().query("SELECT transmit_id, transmit_content FROM buried_point_transmit_table WHERE transmit_id = ?",
                new Object[]{key})) {
            return c.moveToFirst() ? new TransmitEntity(c.getString(0), c.getString(1)) : null;
        }
    }

    @Override
    public void delete(String key) {
        db().execSQL("DELETE FROM buried_point_transmit_table WHERE transmit_id = ?", new Object[]{key});
    }
}
