package app.message2;

import android.database.Cursor;

import app.notify.TrendingMsgEntity;
import j3.i_2;
import j3.l_2;

/**
 * Maps TrendingMsgEntity to trending_msg_table and back. Several column names differ from the
 * entity field names: type holds dataSource, image holds imageUrl, show_begin/end_timestamp hold
 * showBegin/EndTime, and show_float_notification and play_icon hold showFloat and hasPlayIcon.
 */
public final class TrendingMessageDao2 implements TrendingMessageDao {
  public final j3.f_2 __db;

  public final j3.c_2<TrendingMsgEntity> __insertionAdapterOfTrendingMsgEntity;

  /**
   * Despite its name, this adapter runs INSERT OR REPLACE, and insert() writes through it.
   */
  public final j3.c_2<TrendingMsgEntity> __updateAdapterOfTrendingMsgEntity;

  public final l_2 __preparedStmtOfClearExpirationItem;

  public TrendingMessageDao2(j3.f_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrendingMsgEntity = new j3.c_2<TrendingMsgEntity>(__db) {
      @Override
      public String d() {
        // On INSERT OR IGNORE, a conflicting row is skipped silently and the existing row is left
        // unchanged.
        return "INSERT OR IGNORE INTO `trending_msg_table` (`id`,`type`,`style`,`show_type`,`title`,`msg`,`show_begin_timestamp`,`show_end_timestamp`,`image`,`action`,`show_float_notification`,`play_icon`,`item_id`,`reach_time`,`show_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void g(n3.f_2 statement, TrendingMsgEntity entity) {
        // The id is bound as a plain number with no nullif, so an id of 0 is stored as 0.
        statement.n1(1, entity.getId());
        if (entity.getDataSource() == null) {
          statement.G1(2);
        } else {
          statement.V0(2, entity.getDataSource());
        }
        if (entity.getStyle() == null) {
          statement.G1(3);
        } else {
          statement.V0(3, entity.getStyle());
        }
        statement.n1(4, entity.getShowType());
        if (entity.getTitle() == null) {
          statement.G1(5);
        } else {
          statement.V0(5, entity.getTitle());
        }
        if (entity.getMsg() == null) {
          statement.G1(6);
        } else {
          statement.V0(6, entity.getMsg());
        }
        statement.n1(7, entity.getShowBeginTime());
        statement.n1(8, entity.getShowEndTime());
        if (entity.getImageUrl() == null) {
          statement.G1(9);
        } else {
          statement.V0(9, entity.getImageUrl());
        }
        if (entity.getAction() == null) {
          statement.G1(10);
        } else {
          statement.V0(10, entity.getAction());
        }
        // showFloat and hasPlayIcon are stored as the raw ints and read back the same way; they
        // are not folded to 0/1.
        statement.n1(11, entity.getShowFloat());
        statement.n1(12, entity.getHasPlayIcon());
        if (entity.getItemId() == null) {
          statement.G1(13);
        } else {
          statement.V0(13, entity.getItemId());
        }
        statement.n1(14, entity.getReachTime());
        statement.n1(15, entity.getShowStatus());
      }
    };
    this.__updateAdapterOfTrendingMsgEntity = new j3.c_2<TrendingMsgEntity>(__db) {
      @Override
      public String d() {
        return "INSERT OR REPLACE INTO `trending_msg_table` (`id`,`type`,`style`,`show_type`,`title`,`msg`,`show_begin_timestamp`,`show_end_timestamp`,`image`,`action`,`show_float_notification`,`play_icon`,`item_id`,`reach_time`,`show_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void g(n3.f_2 statement, TrendingMsgEntity entity) {
        statement.n1(1, entity.getId());
        if (entity.getDataSource() == null) {
          statement.G1(2);
        } else {
          statement.V0(2, entity.getDataSource());
        }
        if (entity.getStyle() == null) {
          statement.G1(3);
        } else {
          statement.V0(3, entity.getStyle());
        }
        statement.n1(4, entity.getShowType());
        if (entity.getTitle() == null) {
          statement.G1(5);
        } else {
          statement.V0(5, entity.getTitle());
        }
        if (entity.getMsg() == null) {
          statement.G1(6);
        } else {
          statement.V0(6, entity.getMsg());
        }
        statement.n1(7, entity.getShowBeginTime());
        statement.n1(8, entity.getShowEndTime());
        if (entity.getImageUrl() == null) {
          statement.G1(9);
        } else {
          statement.V0(9, entity.getImageUrl());
        }
        if (entity.getAction() == null) {
          statement.G1(10);
        } else {
          statement.V0(10, entity.getAction());
        }
        statement.n1(11, entity.getShowFloat());
        statement.n1(12, entity.getHasPlayIcon());
        if (entity.getItemId() == null) {
          statement.G1(13);
        } else {
          statement.V0(13, entity.getItemId());
        }
        statement.n1(14, entity.getReachTime());
        statement.n1(15, entity.getShowStatus());
      }
    };
    this.__preparedStmtOfClearExpirationItem = new l_2(__db) {
      @Override
      public String d() {
        // Deletes rows whose end time is at or before the timestamp. A row ending exactly at t
        // still passes queryValidMessage's end >= t, so running this first with the same t makes
        // that row unavailable.
        final String _query = "delete from trending_msg_table where show_end_timestamp <= ?";
        return _query;
      }
    };
  }

  @Override
  public void clearExpirationItem(final long timeStamp) {
    __db.b();
    final n3.f_2 _stmt = __preparedStmtOfClearExpirationItem.a();
    int _argIndex = 1;
    _stmt.n1(_argIndex, timeStamp);
    __db.c();
    try {
      _stmt.Q();
      __db.u();
    } finally {
      __db.g();
      __preparedStmtOfClearExpirationItem.f(_stmt);
    }
  }

  @Override
  public TrendingMsgEntity queryValidMessage(final long timeStamp) {
    // Returns the newest reach_time first (DESC), the opposite order from the notification table's
    // ASC. The show window is inclusive at both ends, and only rows with show_status 0 qualify.
    final String _sql = "select * from trending_msg_table where show_begin_timestamp <= ? and show_end_timestamp >= ? and show_status = 0 order by reach_time DESC limit 1 ";
    final i_2 _statement = i_2.a(_sql, 2);
    int _argIndex = 1;
    _statement.n1(_argIndex, timeStamp);
    _argIndex = 2;
    _statement.n1(_argIndex, timeStamp);
    __db.b();
    final Cursor _cursor = l3.c_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = l3.b_2.b(_cursor, "id");
      final int _cursorIndexOfDataSource = l3.b_2.b(_cursor, "type");
      final int _cursorIndexOfStyle = l3.b_2.b(_cursor, "style");
      final int _cursorIndexOfShowType = l3.b_2.b(_cursor, "show_type");
      final int _cursorIndexOfTitle = l3.b_2.b(_cursor, "title");
      final int _cursorIndexOfMsg = l3.b_2.b(_cursor, "msg");
      final int _cursorIndexOfShowBeginTime = l3.b_2.b(_cursor, "show_begin_timestamp");
      final int _cursorIndexOfShowEndTime = l3.b_2.b(_cursor, "show_end_timestamp");
      final int _cursorIndexOfImageUrl = l3.b_2.b(_cursor, "image");
      final int _cursorIndexOfAction = l3.b_2.b(_cursor, "action");
      final int _cursorIndexOfShowFloat = l3.b_2.b(_cursor, "show_float_notification");
      final int _cursorIndexOfHasPlayIcon = l3.b_2.b(_cursor, "play_icon");
      final int _cursorIndexOfItemId = l3.b_2.b(_cursor, "item_id");
      final int _cursorIndexOfReachTime = l3.b_2.b(_cursor, "reach_time");
      final int _cursorIndexOfShowStatus = l3.b_2.b(_cursor, "show_status");
      final TrendingMsgEntity _result;
      // Returns null when no row is showable at timeStamp.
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
        _result = new TrendingMsgEntity(_tmpId,_tmpDataSource,_tmpStyle,_tmpShowType,_tmpTitle,_tmpMsg,_tmpShowBeginTime,_tmpShowEndTime,_tmpImageUrl,_tmpAction,_tmpShowFloat,_tmpHasPlayIcon,_tmpItemId,_tmpReachTime,_tmpShowStatus);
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
  public void insert(final TrendingMsgEntity msg) {
    __db.b();
    __db.c();
    try {
      __updateAdapterOfTrendingMsgEntity.h(msg);
      __db.u();
    } finally {
      __db.g();
    }
  }

  @Override
  public void delete(final TrendingMsgEntity msg) {
    __db.b();
    __db.c();
    try {
      // Goes through the insert-or-ignore adapter.
      __insertionAdapterOfTrendingMsgEntity.h(msg);
      __db.u();
    } finally {
      __db.g();
    }
  }
}
