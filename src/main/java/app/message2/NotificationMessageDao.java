/*
 * Persists notification messages in nt_message_table through the RoomDatabase passed to the
 * constructor. Writes bind an NtMessageEntity's fifteen properties to positional parameters in one
 * fixed column order. Booleans are stored as 0/1 and null strings as SQL NULL. Reads rebuild an
 * entity from the first result row, passing the columns to the constructor in that same order.
 * Every public method asserts it is off the main thread before touching the database, and each
 * write runs in its own transaction that is marked successful only after the statement returns.
 */
package app.message2;

import android.database.Cursor;

import app.notify.NtMessageEntity;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

public final class NotificationMessageDao implements NtMessageDao {
  /**
   * Database that all adapters and shared statements are tied to; it also supplies the main-thread
   * check and the begin/success/end transaction calls each method uses.
   */
  public final androidx.room.RoomDatabase __db;

  /**
   * Because the SQL is INSERT OR REPLACE, a row whose unique or primary key collides with the new
   * entity is removed first and the new values are written in its place.
   */
  public final androidx.room.EntityInsertionAdapter<NtMessageEntity> __insertionAdapterOfNtMessageEntity;

  /**
   * Rewrites all fifteen columns of the row whose message_id equals the entity's own; OR ABORT
   * makes a constraint conflict fail the statement instead of replacing rows.
   */
  public final androidx.room.EntityDeletionOrUpdateAdapter<NtMessageEntity> __updateAdapterOfNtMessageEntity;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Shared delete-by-status statement; it is compiled once and reused, so each caller must bind,
   * execute and release it within one call.
   */
  public final SharedSQLiteStatement __preparedStmtOfClearByStatus;

  /**
   * Builds every adapter and shared statement up front against the same database; each anonymous
   * class only supplies SQL text and, for adapters, the binding of entity fields.
   */
  public NotificationMessageDao(androidx.room.RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNtMessageEntity = new androidx.room.EntityInsertionAdapter<NtMessageEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes parameter indexes 1 to 15, and bind below must follow exactly this
        // order; reordering one side without the other writes values into the wrong columns.
        return "INSERT OR REPLACE INTO `nt_message_table` (`message_id`,`notification_id`,`image`,`title`,`desc`,`place`,`style`,`reach_time`,`start_time`,`end_time`,`action`,`action_info`,`vibrator`,`ring`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, NtMessageEntity entity) {
        // Nullable string properties go through bindNull when absent, so the column receives SQL
        // NULL rather than a text value.
        if (entity.getMessageId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getMessageId());
        }
        // Numeric properties are bound without a null check, at indexes that line up with the
        // column list above.
        statement.bindLong(2, entity.getNotificationId());
        if (entity.getImage() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getImage());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTitle());
        }
        if (entity.getDesc() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDesc());
        }
        statement.bindLong(6, entity.getPlace());
        statement.bindLong(7, entity.getStyle());
        statement.bindLong(8, entity.getReachTime());
        statement.bindLong(9, entity.getStartTime());
        statement.bindLong(10, entity.getEndTime());
        if (entity.getAction() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getAction());
        }
        if (entity.getActionInfo() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getActionInfo());
        }
        final int _tmp;
        // Booleans are stored as 1 or 0; readers turn any non-zero value back into true, so a
        // stored 1 round-trips to true.
        _tmp = entity.getVibrator() ? 1 : 0;
        statement.bindLong(13, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.getRing() ? 1 : 0;
        statement.bindLong(14, _tmp_1);
        // Status is the column queryValidMessage filters on (only 0 qualifies) and that
        // clearByStatus deletes by.
        statement.bindLong(15, entity.getStatus());
      }
    };
    this.__updateAdapterOfNtMessageEntity = new androidx.room.EntityDeletionOrUpdateAdapter<NtMessageEntity>(__db) {
      @Override
      public String createQuery() {
        // Sixteen parameters: the first fifteen set every column and the last names the target row
        // by message_id.
        return "UPDATE OR ABORT `nt_message_table` SET `message_id` = ?,`notification_id` = ?,`image` = ?,`title` = ?,`desc` = ?,`place` = ?,`style` = ?,`reach_time` = ?,`start_time` = ?,`end_time` = ?,`action` = ?,`action_info` = ?,`vibrator` = ?,`ring` = ?,`status` = ? WHERE `message_id` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, NtMessageEntity entity) {
        if (entity.getMessageId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getMessageId());
        }
        statement.bindLong(2, entity.getNotificationId());
        if (entity.getImage() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getImage());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTitle());
        }
        if (entity.getDesc() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDesc());
        }
        statement.bindLong(6, entity.getPlace());
        statement.bindLong(7, entity.getStyle());
        statement.bindLong(8, entity.getReachTime());
        statement.bindLong(9, entity.getStartTime());
        statement.bindLong(10, entity.getEndTime());
        if (entity.getAction() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getAction());
        }
        if (entity.getActionInfo() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getActionInfo());
        }
        final int _tmp;
        _tmp = entity.getVibrator() ? 1 : 0;
        statement.bindLong(13, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.getRing() ? 1 : 0;
        statement.bindLong(14, _tmp_1);
        statement.bindLong(15, entity.getStatus());
        // The WHERE key is the same message_id that was bound at index 1. If it is null,
        // `message_id = NULL` is never true in SQL, so no row is updated.
        if (entity.getMessageId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getMessageId());
        }
      }
    };
    // Parameterless statement that empties nt_message_table entirely.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from nt_message_table";
        return _query;
      }
    };
    this.__preparedStmtOfClearByStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single parameter is bound by clearByStatus before each execution.
        final String _query = "delete from nt_message_table where status = ?";
        return _query;
      }
    };
  }

  @Override
  public NtMessageEntity queryValidMessage(final long timeStamp) {
    final String _sql = "select * from nt_message_table where start_time <= ? and end_time >= ? and status = 0 order by reach_time ASC limit 1 ";
    // Two slots because the same timeStamp is compared against start_time and end_time; the pooled
    // query object is handed back in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timeStamp);
    _argIndex = 2;
    _statement.bindLong(_argIndex, timeStamp);
    __db.assertNotMainThread();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name and throw if a column is absent, so a schema mismatch
      // fails here instead of reading the wrong column.
      final int _cursorIndexOfMessageId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
      final int _cursorIndexOfNotificationId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "notification_id");
      final int _cursorIndexOfImage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDesc = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfPlace = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "place");
      final int _cursorIndexOfStyle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "style");
      final int _cursorIndexOfReachTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "reach_time");
      final int _cursorIndexOfStartTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfEndTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfAction = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfActionInfo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "action_info");
      final int _cursorIndexOfVibrator = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "vibrator");
      final int _cursorIndexOfRing = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ring");
      final int _cursorIndexOfStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final NtMessageEntity _result;
      // Only the first row is read, and LIMIT 1 means at most one exists; an empty cursor yields
      // null.
      if (_cursor.moveToFirst()) {
        final String _tmpMessageId;
        _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        final int _tmpNotificationId;
        _tmpNotificationId = _cursor.getInt(_cursorIndexOfNotificationId);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpDesc;
        _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        final int _tmpPlace;
        _tmpPlace = _cursor.getInt(_cursorIndexOfPlace);
        final int _tmpStyle;
        _tmpStyle = _cursor.getInt(_cursorIndexOfStyle);
        final long _tmpReachTime;
        _tmpReachTime = _cursor.getLong(_cursorIndexOfReachTime);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final String _tmpAction;
        _tmpAction = _cursor.getString(_cursorIndexOfAction);
        final String _tmpActionInfo;
        _tmpActionInfo = _cursor.getString(_cursorIndexOfActionInfo);
        final boolean _tmpVibrator;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVibrator);
        // Any non-zero integer in the column counts as true.
        _tmpVibrator = _tmp != 0;
        final boolean _tmpRing;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRing);
        _tmpRing = _tmp_1 != 0;
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        // Argument order must match the NtMessageEntity constructor; the string and numeric values
        // are taken from the cursor as stored.
        _result = new NtMessageEntity(_tmpMessageId,_tmpNotificationId,_tmpImage,_tmpTitle,_tmpDesc,_tmpPlace,_tmpStyle,_tmpReachTime,_tmpStartTime,_tmpEndTime,_tmpAction,_tmpActionInfo,_tmpVibrator,_tmpRing,_tmpStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when mapping throws, so neither is
      // leaked.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public NtMessageEntity queryMessageById(final String messageId) {
    final String _sql = "select * from nt_message_table where message_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (messageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, messageId);
    }
    __db.assertNotMainThread();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMessageId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
      final int _cursorIndexOfNotificationId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "notification_id");
      final int _cursorIndexOfImage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDesc = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfPlace = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "place");
      final int _cursorIndexOfStyle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "style");
      final int _cursorIndexOfReachTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "reach_time");
      final int _cursorIndexOfStartTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfEndTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfAction = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfActionInfo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "action_info");
      final int _cursorIndexOfVibrator = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "vibrator");
      final int _cursorIndexOfRing = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ring");
      final int _cursorIndexOfStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final NtMessageEntity _result;
      if (_cursor.moveToFirst()) {
        final String _tmpMessageId;
        _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        final int _tmpNotificationId;
        _tmpNotificationId = _cursor.getInt(_cursorIndexOfNotificationId);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpDesc;
        _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        final int _tmpPlace;
        _tmpPlace = _cursor.getInt(_cursorIndexOfPlace);
        final int _tmpStyle;
        _tmpStyle = _cursor.getInt(_cursorIndexOfStyle);
        final long _tmpReachTime;
        _tmpReachTime = _cursor.getLong(_cursorIndexOfReachTime);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final String _tmpAction;
        _tmpAction = _cursor.getString(_cursorIndexOfAction);
        final String _tmpActionInfo;
        _tmpActionInfo = _cursor.getString(_cursorIndexOfActionInfo);
        final boolean _tmpVibrator;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVibrator);
        _tmpVibrator = _tmp != 0;
        final boolean _tmpRing;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRing);
        _tmpRing = _tmp_1 != 0;
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result = new NtMessageEntity(_tmpMessageId,_tmpNotificationId,_tmpImage,_tmpTitle,_tmpDesc,_tmpPlace,_tmpStyle,_tmpReachTime,_tmpStartTime,_tmpEndTime,_tmpAction,_tmpActionInfo,_tmpVibrator,_tmpRing,_tmpStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final NtMessageEntity entity) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNtMessageEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final NtMessageEntity entity) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // Goes through the insert-or-replace adapter, same as insert().
      __insertionAdapterOfNtMessageEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearByStatus(final int status) {
    __db.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfClearByStatus.acquire();
    int _argIndex = 1;
    // The parameter is bound before the transaction opens; the statement is released only after
    // endTransaction, so it stays held for the whole write.
    _stmt.bindLong(_argIndex, status);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearByStatus.release(_stmt);
    }
  }
}
