package app.searchhistory;

import android.database.Cursor;

import androidx.annotation.NonNull;

import j3.f_2;
import j3.i_2;
import j3.l_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores search history rows of search_content and update_time. Each write runs between
 * database.c() and database.g(), and u() is reached only when the statement did not throw.
 */
@SuppressWarnings("unchecked")
public final class SearchHistoryDaoImpl implements HistoryStore {
    public final f_2 database;

    public final j3.c_2<HistoryEntry> insertionAdapter;

    public final j3.b_2<HistoryEntry> deletionAdapter;

    public final l_2 deleteByContentStatement;

    public final l_2 clearStatement;

    public SearchHistoryDaoImpl(f_2 __db) {
        database = __db;
        insertionAdapter = new j3.c_2<HistoryEntry>(__db) {
            @NonNull
            @Override
            public String d() {
                // A row that conflicts on a unique or primary key of the table is replaced rather
                // than rejected.
                return "INSERT OR REPLACE INTO `search_history_table` (`search_content`,`update_time`) VALUES (?,?)";
            }

            @Override
            public void g(@NonNull n3.f_2 stmt, HistoryEntry value) {
                if (value.getSearchContent() == null) {
                    stmt.G1(1);
                } else {
                    stmt.V0(1, value.getSearchContent());
                }
                stmt.n1(2, value.getUpdateTime());
            }
        };
        deletionAdapter = new j3.b_2<HistoryEntry>(__db) {
            @NonNull
            @Override
            public String d() {
                // Rows are matched on search_content only, so the entry's update_time does not
                // affect which rows are deleted.
                return "DELETE FROM `search_history_table` WHERE `search_content` = ?";
            }

            @Override
            public void g(@NonNull n3.f_2 stmt, HistoryEntry value) {
                if (value.getSearchContent() == null) {
                    stmt.G1(1);
                } else {
                    stmt.V0(1, value.getSearchContent());
                }
            }
        };
        deleteByContentStatement = new l_2(__db) {
            @NonNull
            @Override
            public String d() {
                final String _query = "DELETE FROM search_history_table WHERE search_content = (?)";
                return _query;
            }
        };
        clearStatement = new l_2(__db) {
            @NonNull
            @Override
            public String d() {
                final String _query = "DELETE FROM search_history_table";
                return _query;
            }
        };
    }

    @Override
    public void clear() {
        database.b();
        final n3.f_2 _stmt = clearStatement.a();
        // The statement is taken before c() and handed back in finally, even when execution
        // throws.
        database.c();
        try {
            _stmt.Q();
            database.u();
        } finally {
            database.g();
            clearStatement.f(_stmt);
        }
    }

    @Override
    public void insert(HistoryEntry historyEntry) {
        database.b();
        database.c();
        try {
            insertionAdapter.h(historyEntry);
            // u() is skipped if h throws, while g() always runs.
            database.u();
        } finally {
            database.g();
        }
    }

    @Override
    public void delete(String keyword) {
        database.b();
        final n3.f_2 _stmt = deleteByContentStatement.a();
        if (keyword == null) {
            _stmt.G1(1);
        } else {
            _stmt.V0(1, keyword);
        }
        database.c();
        try {
            _stmt.Q();
            database.u();
        } finally {
            database.g();
            deleteByContentStatement.f(_stmt);
        }
    }

    @NonNull
    @Override
    public List<HistoryEntry> getAll() {
        i_2 sql =
                i_2.a("select * from search_history_table", 0);
        database.b();
        Cursor cursor = l3.c_2.b(database, sql, false, null);
        try {
            // Columns are found by name, so the table's column order does not matter.
            int _cursorIndexOfSearchContent = l3.b_2.b(cursor, "search_content");
            int _cursorIndexOfUpdateTime = l3.b_2.b(cursor, "update_time");
            // The query has no ORDER BY, so row order is whatever the database returns. An empty
            // table gives an empty list, never null.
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
            // The cursor and query are released even if reading a row throws.
            cursor.close();
            sql.release();
        }
    }


}
