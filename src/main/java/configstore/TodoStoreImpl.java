package configstore;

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

import app.config.store.SectionEntity;
import app.config.store.TodoStore;

/**
 * Room DAO of config_section_table (sectionKey primary key, section_content, update_time): an
 * insert replaces the row of the same key.
 */
public final class TodoStoreImpl implements TodoStore {
    private final RoomDatabase db;
    private final EntityInsertionAdapter<SectionEntity> insertAdapter;
    private final SharedSQLiteStatement clearStatement;

    public TodoStoreImpl(RoomDatabase db) {
        this.db = db;
        this.insertAdapter = new EntityInsertionAdapter<SectionEntity>(db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `config_section_table` (`sectionKey`,`section_content`,`update_time`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, SectionEntity entity) {
                statement.bindString(1, entity.getSectionKey());
                statement.bindString(2, entity.getSectionContent());
                statement.bindLong(3, entity.getUpdateTime());
            }
        };
        this.clearStatement = new SharedSQLiteStatement(db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM config_section_table";
            }
        };
    }

    @Override
    public void clear() {
        db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = clearStatement.acquire();
        try {
            db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            clearStatement.release(statement);
        }
    }

    @Override
    public void insert(SectionEntity todo) {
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
    public SectionEntity findByKey(String key) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM config_section_table WHERE sectionKey = ?", 1);
        query.bindString(1, key);
        List<SectionEntity> rows = read(query);
        return rows.isEmpty() ? null : rows.get(0);
    }

    @Override
    public List<SectionEntity> getAll() {
        return read(RoomSQLiteQuery.acquire("SELECT * FROM config_section_table", 0));
    }

    private List<SectionEntity> read(RoomSQLiteQuery query) {
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            int key = CursorUtil.getColumnIndexOrThrow(cursor, "sectionKey");
            int content = CursorUtil.getColumnIndexOrThrow(cursor, "section_content");
            int time = CursorUtil.getColumnIndexOrThrow(cursor, "update_time");
            List<SectionEntity> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                rows.add(new SectionEntity(cursor.getString(key), cursor.getString(content), cursor.getLong(time)));
            }
            return rows;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
