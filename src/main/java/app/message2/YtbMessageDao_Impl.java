/*
 * Keeps rows of ytb_msg_table: insert adds an entity through INSERT OR IGNORE, queryAll lists rows
 * with show_status 0 ordered by descending id, and queryAllIds lists the message_id of rows with
 * show_status 1. clearExpired removes rows whose reach_time is at or before a timestamp, and
 * clearAll removes every row. Both adapters wrap the id in nullif, so an id of 0 is sent as NULL.
 * Every method asserts it is off the main thread, and writes run in transactions.
 */
package app.message2;

import android.database.Cursor;

import app.notify.YtbMsgEntity;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class YtbMessageDao_Impl implements YtbMessageDao {
  public final androidx.room.RoomDatabase __db;

  /**
   * INSERT OR IGNORE adapter: on a key conflict the stored row is kept and the new entity is
   * dropped.
   */
  public final androidx.room.EntityInsertionAdapter<YtbMsgEntity> __insertionAdapterOfYtbMsgEntity;

  /**
   * Same binding as the adapter above, but with INSERT OR REPLACE, so a colliding row is
   * overwritten.
   */
  public final androidx.room.EntityInsertionAdapter<YtbMsgEntity> __insertionAdapterOfYtbMsgEntity_1;

  public final SharedSQLiteStatement __preparedStmtOfClearExpired;

  public final SharedSQLiteStatement __preparedStmtOfClearAll;

  public YtbMessageDao_Impl(androidx.room.RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfYtbMsgEntity = new androidx.room.EntityInsertionAdapter<YtbMsgEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) yields NULL when the bound id is 0 and the id itself otherwise. An entity
        // with id 0 therefore sends NULL to the id column instead of 0.
        return "INSERT OR IGNORE INTO `ytb_msg_table` (`id`,`message_id`,`type`,`avatar`,`sent_time`,`video_id`,`video_url`,`image`,`desc`,`record_params`,`reach_time`,`show_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, YtbMsgEntity entity) {
        // The id is bound as a long even when it is 0; the SQL, not this code, turns 0 into NULL.
        statement.bindLong(1, entity.getId());
        if (entity.getMessageId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMessageId());
        }
        if (entity.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getType());
        }
        if (entity.getAvatar() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAvatar());
        }
        if (entity.getSentTime() == null) {
          statement.bindNull(5);
        } else {
          // sent_time is stored as text, not as a number, and is read back with getString.
          statement.bindString(5, entity.getSentTime());
        }
        if (entity.getVideoId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getVideoId());
        }
        if (entity.getVideoUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getVideoUrl());
        }
        if (entity.getImage() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getImage());
        }
        if (entity.getDesc() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getDesc());
        }
        if (entity.getRecordParams() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getRecordParams());
        }
        // reach_time is the column clearExpired compares against its timestamp.
        statement.bindLong(11, entity.getReachTime());
        // show_status decides which query sees the row: 0 for queryAll, 1 for queryAllIds.
        statement.bindLong(12, entity.getShowStatus());
      }
    };
    this.__insertionAdapterOfYtbMsgEntity_1 = new androidx.room.EntityInsertionAdapter<YtbMsgEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the conflict clause differs from the first adapter; the columns and nullif handling
        // are the same.
        return "INSERT OR REPLACE INTO `ytb_msg_table` (`id`,`message_id`,`type`,`avatar`,`sent_time`,`video_id`,`video_url`,`image`,`desc`,`record_params`,`reach_time`,`show_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, YtbMsgEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getMessageId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMessageId());
        }
        if (entity.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getType());
        }
        if (entity.getAvatar() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAvatar());
        }
        if (entity.getSentTime() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSentTime());
        }
        if (entity.getVideoId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getVideoId());
        }
        if (entity.getVideoUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getVideoUrl());
        }
        if (entity.getImage() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getImage());
        }
        if (entity.getDesc() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getDesc());
        }
        if (entity.getRecordParams() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getRecordParams());
        }
        statement.bindLong(11, entity.getReachTime());
        statement.bindLong(12, entity.getShowStatus());
      }
    };
    this.__preparedStmtOfClearExpired = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Uses `<=`, so a row reached exactly at the timestamp is also deleted; for example,
        // clearExpired(300) removes rows with reach_time 300 and 299 but keeps 301.
        final String _query = "delete from ytb_msg_table where reach_time <= ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from ytb_msg_table";
        return _query;
      }
    };
  }

  @Override
  public void clearExpired(final long timeStamp) {
    __db.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfClearExpired.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timeStamp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearExpired.release(_stmt);
    }
  }

  @Override
  public List<YtbMsgEntity> queryAll() {
    final String _sql = "select * from ytb_msg_table where show_status = 0 order by id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotMainThread();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMessageId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
      final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAvatar = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfSentTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sent_time");
      final int _cursorIndexOfVideoId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
      final int _cursorIndexOfVideoUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
      final int _cursorIndexOfImage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfDesc = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfRecordParams = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "record_params");
      final int _cursorIndexOfReachTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "reach_time");
      final int _cursorIndexOfShowStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "show_status");
      // The list is presized from the cursor's row count, then filled row by row in cursor order,
      // which keeps the id DESC ordering.
      final List<YtbMsgEntity> _result = new ArrayList<YtbMsgEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final YtbMsgEntity _item;
        final int _tmpId;
        // The id is read with getInt and the reach time with getLong, matching the entity
        // constructor's parameter types.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpMessageId;
        _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpAvatar;
        _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        final String _tmpSentTime;
        _tmpSentTime = _cursor.getString(_cursorIndexOfSentTime);
        final String _tmpVideoId;
        _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
        final String _tmpVideoUrl;
        _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final String _tmpDesc;
        _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        final String _tmpRecordParams;
        _tmpRecordParams = _cursor.getString(_cursorIndexOfRecordParams);
        final long _tmpReachTime;
        _tmpReachTime = _cursor.getLong(_cursorIndexOfReachTime);
        final int _tmpShowStatus;
        _tmpShowStatus = _cursor.getInt(_cursorIndexOfShowStatus);
        // Constructor argument order follows the table's column order.
        _item = new YtbMsgEntity(_tmpId,_tmpMessageId,_tmpType,_tmpAvatar,_tmpSentTime,_tmpVideoId,_tmpVideoUrl,_tmpImage,_tmpDesc,_tmpRecordParams,_tmpReachTime,_tmpShowStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled statement are freed even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final YtbMsgEntity msg) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertionAdapterOfYtbMsgEntity.insert(msg);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAll() {
    __db.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  @Override
  public List<String> queryAllIds() {
    // Returns only the message_id of rows with show_status 1; it is the counterpart of queryAll,
    // which lists show_status 0 rows.
    final String _sql = "select message_id from ytb_msg_table where show_status = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotMainThread();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // Index 0 is used because the SELECT lists only message_id.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete(final YtbMsgEntity msg) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // Goes through the insert-or-replace adapter.
      __insertionAdapterOfYtbMsgEntity_1.insert(msg);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
