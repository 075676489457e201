package com.ixvonex.silent_impl.db;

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

import silent.task.SilentTask;

/**
 * Room DAO of silent_task (key: package_name, version_code, channel): an insert replaces the row
 * of the same key.
 */
public final class TaskDao_Impl implements TaskDao {
    private final RoomDatabase db;
    private final EntityInsertionAdapter<SilentTask> insertAdapter;
    private final SharedSQLiteStatement updateStateStatement;
    private final SharedSQLiteStatement deleteStatement;

    public TaskDao_Impl(RoomDatabase db) {
        this.db = db;
        this.insertAdapter = new EntityInsertionAdapter<SilentTask>(db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `silent_task` (`package_name`,`version_code`,`channel`,`url`,`state`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, SilentTask entity) {
                statement.bindString(1, entity.getPackageName());
                statement.bindLong(2, entity.getVersionCode());
                statement.bindString(3, entity.getChannel());
                statement.bindString(4, entity.getUrl());
                statement.bindLong(5, entity.getState());
            }
        };
        this.updateStateStatement = new SharedSQLiteStatement(db) {
            @Override
            protected String createQuery() {
                return "UPDATE silent_task SET state = ? WHERE package_name = ? AND version_code = ? AND channel = ?";
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM silent_task WHERE package_name = ? AND version_code = ? AND channel = ?";
            }
        };
    }

    @Override
    public SilentTask findTask(String packageName, long versionCode, String channel) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM silent_task WHERE package_name = ? AND version_code = ? AND channel = ?", 3);
        query.bindString(1, packageName);
        query.bindLong(2, versionCode);
        query.bindString(3, channel);
        List<SilentTask> rows = read(query);
        return rows.isEmpty() ? null : rows.get(0);
    }

    @Override
    public List<SilentTask> findTasks(String packageName) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM silent_task WHERE package_name = ?", 1);
        query.bindString(1, packageName);
        return read(query);
    }

    @Override
    public void insert(SilentTask task) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertAdapter.insert(task);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void updateState(String packageName, long versionCode, String channel, int state) {
        db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = updateStateStatement.acquire();
        statement.bindLong(1, state);
        statement.bindString(2, packageName);
        statement.bindLong(3, versionCode);
        statement.bindString(4, channel);
        update(statement, updateStateStatement);
    }

    @Override
    public void delete(String packageName, long versionCode, String channel) {
        db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteStatement.acquire();
        statement.bindString(1, packageName);
        statement.bindLong(2, versionCode);
        statement.bindString(3, channel);
        update(statement, deleteStatement);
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

    private List<SilentTask> read(RoomSQLiteQuery query) {
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            int packageName = CursorUtil.getColumnIndexOrThrow(cursor, "package_name");
            int versionCode = CursorUtil.getColumnIndexOrThrow(cursor, "version_code");
            int channel = CursorUtil.getColumnIndexOrThrow(cursor, "channel");
            int url = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int state = CursorUtil.getColumnIndexOrThrow(cursor, "state");
            List<SilentTask> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                rows.add(new SilentTask(cursor.getString(packageName), cursor.getLong(versionCode),
                        cursor.getString(channel), cursor.getString(url), cursor.getInt(state)));
            }
            return rows;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
