/*
 * Stores and reads trending messages in trending_msg_table. Two insertion adapters bind a
 * TrendingMsgEntity to the same fifteen columns in the same order and differ only in conflict
 * handling: one uses INSERT OR IGNORE, the other INSERT OR REPLACE, and insert goes through the
 * latter. queryValidMessage picks the displayable row with the latest reach time for a timestamp,
 * and clearExpirationItem drops rows whose display window has ended by that timestamp. Each method
 * asserts it is off the main thread, and writes run in transactions.
 */
package app.message2;

import android.database.Cursor;

import app.notify.TrendingMsgEntity;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

public final class TrendingMessageDao_Impl implements TrendingMessageDao {
  public final androidx.room.RoomDatabase __db;

  /**
   * On a key conflict INSERT OR IGNORE keeps the stored row and silently drops the new one.
   */
  public final androidx.room.EntityInsertionAdapter<TrendingMsgEntity> __insertionAdapterOfTrendingMsgEntity;

  /**
   * Despite its type, this adapter performs INSERT OR REPLACE, so a colliding row is overwritten
   * by the new entity.
   */
  public final androidx.room.EntityInsertionAdapter<TrendingMsgEntity> __updateAdapterOfTrendingMsgEntity;

  public final SharedSQLiteStatement __preparedStmtOfClearExpirationItem;

  public TrendingMessageDao_Impl(androidx.room.RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrendingMsgEntity = new androidx.room.EntityInsertionAdapter<TrendingMsgEntity>(__db) {
      @Override
      public String createQuery() {
        // The `type` column holds the entity's data source and `image` holds its image URL;
        // parameter indexes 1 to 15 follow this column list.
        return "INSERT OR IGNORE INTO `trending_msg_table` (`id`,`type`,`style`,`show_type`,`title`,`msg`,`show_begin_timestamp`,`show_end_timestamp`,`image`,`action`,`show_float_notification`,`play_icon`,`item_id`,`reach_time`,`show_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, TrendingMsgEntity entity) {
        // The id is bound as-is at index 1, so the entity's own id is what decides conflicts.
        statement.bindLong(1, entity.getId());
        if (entity.getDataSource() == null) {
          statement.bindNull(2);
        } else {
          // Data source is written into the `type` column; queryValidMessage reads `type` back
          // into the same property.
          statement.bindString(2, entity.getDataSource());
        }
        if (entity.getStyle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getStyle());
        }
        statement.bindLong(4, entity.getShowType());
        if (entity.getTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTitle());
        }
        if (entity.getMsg() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getMsg());
        }
        statement.bindLong(7, entity.getShowBeginTime());
        statement.bindLong(8, entity.getShowEndTime());
        if (entity.getImageUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getImageUrl());
        }
        if (entity.getAction() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getAction());
        }
        // The float-notification and play-icon flags are stored as plain integers, not 0/1
        // booleans, and are read back with getInt unchanged.
        statement.bindLong(11, entity.getShowFloat());
        statement.bindLong(12, entity.getHasPlayIcon());
        if (entity.getItemId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getItemId());
        }
        statement.bindLong(14, entity.getReachTime());
        // show_status must be 0 for the row to be returned by queryValidMessage.
        statement.bindLong(15, entity.getShowStatus());
      }
    };
    this.__updateAdapterOfTrendingMsgEntity = new androidx.room.EntityInsertionAdapter<TrendingMsgEntity>(__db) {
      @Override
      public String createQuery() {
        // Same column list and binding order as the ignore adapter; only the conflict clause
        // differs.
        return "INSERT OR REPLACE INTO `trending_msg_table` (`id`,`type`,`style`,`show_type`,`title`,`msg`,`show_begin_timestamp`,`show_end_timestamp`,`image`,`action`,`show_float_notification`,`play_icon`,`item_id`,`reach_time`,`show_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, TrendingMsgEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getDataSource() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDataSource());
        }
        if (entity.getStyle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getStyle());
        }
        statement.bindLong(4, entity.getShowType());
        if (entity.getTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTitle());
        }
        if (entity.getMsg() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getMsg());
        }
        statement.bindLong(7, entity.getShowBeginTime());
        statement.bindLong(8, entity.getShowEndTime());
        if (entity.getImageUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getImageUrl());
        }
        if (entity.getAction() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getAction());
        }
        statement.bindLong(11, entity.getShowFloat());
        statement.bindLong(12, entity.getHasPlayIcon());
        if (entity.getItemId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getItemId());
        }
        statement.bindLong(14, entity.getReachTime());
        statement.bindLong(15, entity.getShowStatus());
      }
    };
    this.__preparedStmtOfClearExpirationItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Uses `<=`, while queryValidMessage uses `>=`. For example, a row with show_end_timestamp
        // 500 still qualifies in queryValidMessage(500), but clearExpirationItem(500) deletes it.
        final String _query = "delete from trending_msg_table where show_end_timestamp <= ?";
        return _query;
      }
    };
  }

  @Override
  public void clearExpirationItem(final long timeStamp) {
    __db.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfClearExpirationItem.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timeStamp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearExpirationItem.release(_stmt);
    }
  }

  @Override
  public TrendingMsgEntity queryValidMessage(final long timeStamp) {
    final String _sql = "select * from trending_msg_table where show_begin_timestamp <= ? and show_end_timestamp >= ? and show_status = 0 order by reach_time DESC limit 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timeStamp);
    _argIndex = 2;
    _statement.bindLong(_argIndex, timeStamp);
    __db.assertNotMainThread();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The `type` column maps to the dataSource property, and `image` maps to imageUrl below.
      final int _cursorIndexOfDataSource = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStyle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "style");
      final int _cursorIndexOfShowType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "show_type");
      final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfMsg = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
      final int _cursorIndexOfShowBeginTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "show_begin_timestamp");
      final int _cursorIndexOfShowEndTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "show_end_timestamp");
      final int _cursorIndexOfImageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfAction = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfShowFloat = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "show_float_notification");
      final int _cursorIndexOfHasPlayIcon = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "play_icon");
      final int _cursorIndexOfItemId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
      final int _cursorIndexOfReachTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "reach_time");
      final int _cursorIndexOfShowStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "show_status");
      final TrendingMsgEntity _result;
      // Only the first row is read; an empty result returns null.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpDataSource;
        _tmpDataSource = _cursor.getString(_cursorIndexOfDataSource);
        final String _tmpStyle;
        _tmpStyle = _cursor.getString(_cursorIndexOfStyle);
        final int _tmpShowType;
        _tmpShowType = _cursor.getInt(_cursorIndexOfShowType);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpMsg;
        _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
        final long _tmpShowBeginTime;
        _tmpShowBeginTime = _cursor.getLong(_cursorIndexOfShowBeginTime);
        final long _tmpShowEndTime;
        _tmpShowEndTime = _cursor.getLong(_cursorIndexOfShowEndTime);
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        final String _tmpAction;
        _tmpAction = _cursor.getString(_cursorIndexOfAction);
        final int _tmpShowFloat;
        _tmpShowFloat = _cursor.getInt(_cursorIndexOfShowFloat);
        final int _tmpHasPlayIcon;
        _tmpHasPlayIcon = _cursor.getInt(_cursorIndexOfHasPlayIcon);
        final String _tmpItemId;
        _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
        final long _tmpReachTime;
        _tmpReachTime = _cursor.getLong(_cursorIndexOfReachTime);
        final int _tmpShowStatus;
        _tmpShowStatus = _cursor.getInt(_cursorIndexOfShowStatus);
        // Constructor argument order mirrors the column order of the insertion adapters.
        _result = new TrendingMsgEntity(_tmpId,_tmpDataSource,_tmpStyle,_tmpShowType,_tmpTitle,_tmpMsg,_tmpShowBeginTime,_tmpShowEndTime,_tmpImageUrl,_tmpAction,_tmpShowFloat,_tmpHasPlayIcon,_tmpItemId,_tmpReachTime,_tmpShowStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor and statement are freed even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final TrendingMsgEntity msg) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __updateAdapterOfTrendingMsgEntity.insert(msg);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TrendingMsgEntity msg) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // Goes through the insert-or-ignore adapter.
      __insertionAdapterOfTrendingMsgEntity.insert(msg);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
