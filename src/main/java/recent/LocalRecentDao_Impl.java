package recent;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import data.recent.LocalRecent;
import data.recent.LocalRecentDao;

/**
 * Room DAO of local_recent_table (id primary key): an insert replaces the row of the same id.
 */
public final class LocalRecentDao_Impl implements LocalRecentDao {
    private final RoomDatabase db;
    private final EntityInsertionAdapter<LocalRecent> insertAdapter;
    private final SharedSQLiteStatement deleteStatement;
    private final SharedSQLiteStatement clearStatement;

    public LocalRecentDao_Impl(RoomDatabase db) {
        this.db = db;
        this.insertAdapter = new EntityInsertionAdapter<LocalRecent>(db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `local_recent_table` (`id`,`url`,`title`,`duration`,`thumbnail_url`,`channel_name`,`percent_watched`,`update_time`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, LocalRecent entity) {
                statement.bindString(1, entity.getId());
                statement.bindString(2, entity.getUrl());
                statement.bindString(3, entity.getTitle());
                statement.bindString(4, entity.getDuration());
                statement.bindString(5, entity.getThumbnailUrl());
                statement.bindString(6, entity.getChannelName());
                statement.bindLong(7, entity.getPercentWatched());
                statement.bindLong(8, entity.getUpdateTime());
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM local_recent_table WHERE id = ?";
            }
        };
        this.clearStatement = new SharedSQLiteStatement(db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM local_recent_table";
            }
        };
    }

    @Override
    public List<LocalRecent> getAll() {
        return read(RoomSQLiteQuery.acquire("SELECT * FROM local_recent_table", 0));
    }

    @Override
    public LocalRecent findById(String id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM local_recent_table WHERE id = ?", 1);
        query.bindString(1, id);
        List<LocalRecent> rows = read(query);
        return rows.isEmpty() ? null : rows.get(0);
    }

    @Override
    public void insert(LocalRecent todo) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertAdapter.insert(todo);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void delete(String id) {
        db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteStatement.acquire();
        statement.bindString(1, id);
        update(statement, deleteStatement);
    }

    @Override
    public void clear() {
        db.assertNotSuspendingTransaction();
        update(clearStatement.acquire(), clearStatement);
    }

    private void update(SupportSQLiteStatement statement, SharedSQLiteStatement shared) {
        try {
            db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            shared.release(statement);
        }
    }

    private List<LocalRecent> read(RoomSQLiteQuery query) {
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int url = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int title = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int duration = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int thumbnail = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail_url");
            int channel = CursorUtil.getColumnIndexOrThrow(cursor, "channel_name");
            int percent = CursorUtil.getColumnIndexOrThrow(cursor, "percent_watched");
            int time = CursorUtil.getColumnIndexOrThrow(cursor, "update_time");
            List<LocalRecent> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                rows.add(new LocalRecent(cursor.getString(id), cursor.getString(url), cursor.getString(title),
                        cursor.getString(duration), cursor.getString(thumbnail), cursor.getString(channel),
                        cursor.getInt(percent), cursor.getLong(time)));
            }
            return rows;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
