/*
 * Room data-access code for search_history_table, with one insert, two deletes and one full read.
 * Each write uses an adapter or a reusable statement built in the constructor, binds its parameter
 * and runs inside a transaction on the given database. getAll reads every row into HistoryEntry
 * objects. Both adapters bind a null search content as SQL NULL.
 */
package app.searchhistory;

import android.database.Cursor;

import androidx.annotation.NonNull;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores search history rows of search_content and update_time. Each write runs between
 * beginTransaction() and endTransaction(), and setTransactionSuccessful() is reached only when the statement did not throw.
 */
@SuppressWarnings("unchecked")
public final class SearchHistoryDaoImpl implements HistoryStore {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<HistoryEntry> insertionAdapter;

    public final EntityDeletionOrUpdateAdapter<HistoryEntry> deletionAdapter;

    public final SharedSQLiteStatement deleteByContentStatement;

    public final SharedSQLiteStatement clearStatement;

    public SearchHistoryDaoImpl(RoomDatabase __db) {
        database = __db;
        // INSERT OR REPLACE means a row that conflicts on a unique or primary key is replaced by
        // the new entry rather than raising an error.
        insertionAdapter = new EntityInsertionAdapter<HistoryEntry>(__db) {
            @NonNull
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `search_history_table` (`search_content`,`update_time`) VALUES (?,?)";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement stmt, HistoryEntry value) {
                if (value.getSearchContent() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getSearchContent());
                }
                // Bind positions follow the column order in the query: 1 is search_content and 2
                // is update_time.
                stmt.bindLong(2, value.getUpdateTime());
            }
        };
        // Deletes by entity, but only search_content is bound, so the entry's update_time plays no
        // part in the match.
        deletionAdapter = new EntityDeletionOrUpdateAdapter<HistoryEntry>(__db) {
            @NonNull
            @Override
            public String createQuery() {
                return "DELETE FROM `search_history_table` WHERE `search_content` = ?";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement stmt, HistoryEntry value) {
                if (value.getSearchContent() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getSearchContent());
                }
            }
        };
        // The keyword for this statement is bound on each call in delete, and the statement is
        // reused across calls through acquire and release.
        deleteByContentStatement = new SharedSQLiteStatement(__db) {
            @NonNull
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM search_history_table WHERE search_content = (?)";
                return _query;
            }
        };
        clearStatement = new SharedSQLiteStatement(__db) {
            @NonNull
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM search_history_table";
                return _query;
            }
        };
    }

    @Override
    public void clear() {
        // This is Room's guard against running this blocking call inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = clearStatement.acquire();
        // The statement is taken before beginTransaction() and handed back in finally, even when execution
        // throws.
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            clearStatement.release(_stmt);
        }
    }

    @Override
    public void insert(HistoryEntry historyEntry) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(historyEntry);
            // setTransactionSuccessful() is skipped if insert throws, while endTransaction() always runs.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void delete(String keyword) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteByContentStatement.acquire();
        // A null keyword binds SQL NULL. Since a comparison with NULL is never true in SQLite,
        // that call deletes no rows.
        if (keyword == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, keyword);
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Handing the statement back in finally lets the next delete reuse it even when
            // execution throws.
            deleteByContentStatement.release(_stmt);
        }
    }

    @NonNull
    @Override
    public List<HistoryEntry> getAll() {
        RoomSQLiteQuery sql =
                RoomSQLiteQuery.acquire("select * from search_history_table", 0);
        database.assertNotSuspendingTransaction();
        // The false argument skips copying the cursor into memory, and null passes no cancellation
        // signal.
        Cursor cursor = DBUtil.query(database, sql, false, null);
        try {
            // Columns are looked up by name, so select * works regardless of column order; a
            // missing column throws.
            int _cursorIndexOfSearchContent = CursorUtil.getColumnIndexOrThrow(cursor, "search_content");
            int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "update_time");
            // Presizes the list to the row count; an empty table gives an empty list, not null.
            List<HistoryEntry> _result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                final HistoryEntry _item;
                final String _tmpSearchContent;
                _tmpSearchContent = cursor.getString(_cursorIndexOfSearchContent);
                final long _tmpUpdateTime;
                _tmpUpdateTime = cursor.getLong(_cursorIndexOfUpdateTime);
                _item = new HistoryEntry(_tmpSearchContent, _tmpUpdateTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query both run even if reading a row throws.
            cursor.close();
            sql.release();
        }
    }


}
