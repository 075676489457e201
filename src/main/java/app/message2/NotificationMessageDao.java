package app.message2;

import android.database.Cursor;

import app.notify.NtMessageEntity;
import j3.i_2;
import j3.l_2;

/**
 * Maps NtMessageEntity to nt_message_table and back. Every binder and reader below depends on the
 * fifteen-column order written in the SQL strings, so adding, removing or reordering a column
 * means changing each of them together.
 */
public final class NotificationMessageDao implements NtMessageDao {
  public final j3.f_2 __db;

  public final j3.c_2<NtMessageEntity> __insertionAdapterOfNtMessageEntity;

  public final j3.b_2<NtMessageEntity> __updateAdapterOfNtMessageEntity;

  public final l_2 __preparedStmtOfDeleteAll;

  public final l_2 __preparedStmtOfClearByStatus;

  public NotificationMessageDao(j3.f_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfNtMessageEntity = new j3.c_2<NtMessageEntity>(__db) {
      @Override
      public String d() {
        // On INSERT OR REPLACE, a row that conflicts with an existing row's uniqueness constraint
        // replaces that row instead of failing, so saving an entity again overwrites every column
        // of the old row.
        return "INSERT OR REPLACE INTO `nt_message_table` (`message_id`,`notification_id`,`image`,`title`,`desc`,`place`,`style`,`reach_time`,`start_time`,`end_time`,`action`,`action_info`,`vibrator`,`ring`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void g(n3.f_2 statement, NtMessageEntity entity) {
        // Placeholder numbers start at 1 and follow the column list in d(). String fields branch
        // on null, while the int, long and boolean fields are always bound directly.
        if (entity.getMessageId() == null) {
          statement.G1(1);
        } else {
          statement.V0(1, entity.getMessageId());
        }
        statement.n1(2, entity.getNotificationId());
        if (entity.getImage() == null) {
          statement.G1(3);
        } else {
          statement.V0(3, entity.getImage());
        }
        if (entity.getTitle() == null) {
          statement.G1(4);
        } else {
          statement.V0(4, entity.getTitle());
        }
        if (entity.getDesc() == null) {
          statement.G1(5);
        } else {
          statement.V0(5, entity.getDesc());
        }
        statement.n1(6, entity.getPlace());
        statement.n1(7, entity.getStyle());
        statement.n1(8, entity.getReachTime());
        statement.n1(9, entity.getStartTime());
        statement.n1(10, entity.getEndTime());
        if (entity.getAction() == null) {
          statement.G1(11);
        } else {
          statement.V0(11, entity.getAction());
        }
        if (entity.getActionInfo() == null) {
          statement.G1(12);
        } else {
          statement.V0(12, entity.getActionInfo());
        }
        // Booleans are stored as 1 or 0. The readers treat any non-zero value as true, so a stray
        // 2 in the column still reads back as true.
        final int _tmp;
        _tmp = entity.getVibrator() ? 1 : 0;
        statement.n1(13, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.getRing() ? 1 : 0;
        statement.n1(14, _tmp_1);
        statement.n1(15, entity.getStatus());
      }
    };
    this.__updateAdapterOfNtMessageEntity = new j3.b_2<NtMessageEntity>(__db) {
      @Override
      public String d() {
        // UPDATE OR ABORT makes a constraint conflict stop this statement instead of replacing
        // rows. There are sixteen placeholders: fifteen for the SET list and a last one for the
        // WHERE key.
        return "UPDATE OR ABORT `nt_message_table` SET `message_id` = ?,`notification_id` = ?,`image` = ?,`title` = ?,`desc` = ?,`place` = ?,`style` = ?,`reach_time` = ?,`start_time` = ?,`end_time` = ?,`action` = ?,`action_info` = ?,`vibrator` = ?,`ring` = ?,`status` = ? WHERE `message_id` = ?";
      }

      @Override
      public void g(n3.f_2 statement, NtMessageEntity entity) {
        if (entity.getMessageId() == null) {
          statement.G1(1);
        } else {
          statement.V0(1, entity.getMessageId());
        }
        statement.n1(2, entity.getNotificationId());
        if (entity.getImage() == null) {
          statement.G1(3);
        } else {
          statement.V0(3, entity.getImage());
        }
        if (entity.getTitle() == null) {
          statement.G1(4);
        } else {
          statement.V0(4, entity.getTitle());
        }
        if (entity.getDesc() == null) {
          statement.G1(5);
        } else {
          statement.V0(5, entity.getDesc());
        }
        statement.n1(6, entity.getPlace());
        statement.n1(7, entity.getStyle());
        statement.n1(8, entity.getReachTime());
        statement.n1(9, entity.getStartTime());
        statement.n1(10, entity.getEndTime());
        if (entity.getAction() == null) {
          statement.G1(11);
        } else {
          statement.V0(11, entity.getAction());
        }
        if (entity.getActionInfo() == null) {
          statement.G1(12);
        } else {
          statement.V0(12, entity.getActionInfo());
        }
        final int _tmp;
        _tmp = entity.getVibrator() ? 1 : 0;
        statement.n1(13, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.getRing() ? 1 : 0;
        statement.n1(14, _tmp_1);
        statement.n1(15, entity.getStatus());
        // Placeholder 16 takes the same message_id as placeholder 1, so the key column is set to
        // its own value and the row is rewritten in place.
        if (entity.getMessageId() == null) {
          statement.G1(16);
        } else {
          statement.V0(16, entity.getMessageId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new l_2(__db) {
      @Override
      public String d() {
        final String _query = "delete from nt_message_table";
        return _query;
      }
    };
    this.__preparedStmtOfClearByStatus = new l_2(__db) {
      @Override
      public String d() {
        final String _query = "delete from nt_message_table where status = ?";
        return _query;
      }
    };
  }

  @Override
  public NtMessageEntity queryValidMessage(final long timeStamp) {
    // Selects at most one row that is active at timeStamp: start_time <= t <= end_time, inclusive
    // at both ends, with status 0, taking the earliest reach_time first. For example, with t = 100
    // a row spanning 100..100 matches, but a row spanning 50..99 does not.
    final String _sql = "select * from nt_message_table where start_time <= ? and end_time >= ? and status = 0 order by reach_time ASC limit 1 ";
    final i_2 _statement = i_2.a(_sql, 2);
    int _argIndex = 1;
    _statement.n1(_argIndex, timeStamp);
    // The same timestamp is bound a second time because each comparison has its own placeholder.
    _argIndex = 2;
    _statement.n1(_argIndex, timeStamp);
    __db.b();
    final Cursor _cursor = l3.c_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMessageId = l3.b_2.b(_cursor, "message_id");
      final int _cursorIndexOfNotificationId = l3.b_2.b(_cursor, "notification_id");
      final int _cursorIndexOfImage = l3.b_2.b(_cursor, "image");
      final int _cursorIndexOfTitle = l3.b_2.b(_cursor, "title");
      final int _cursorIndexOfDesc = l3.b_2.b(_cursor, "desc");
      final int _cursorIndexOfPlace = l3.b_2.b(_cursor, "place");
      final int _cursorIndexOfStyle = l3.b_2.b(_cursor, "style");
      final int _cursorIndexOfReachTime = l3.b_2.b(_cursor, "reach_time");
      final int _cursorIndexOfStartTime = l3.b_2.b(_cursor, "start_time");
      final int _cursorIndexOfEndTime = l3.b_2.b(_cursor, "end_time");
      final int _cursorIndexOfAction = l3.b_2.b(_cursor, "action");
      final int _cursorIndexOfActionInfo = l3.b_2.b(_cursor, "action_info");
      final int _cursorIndexOfVibrator = l3.b_2.b(_cursor, "vibrator");
      final int _cursorIndexOfRing = l3.b_2.b(_cursor, "ring");
      final int _cursorIndexOfStatus = l3.b_2.b(_cursor, "status");
      final NtMessageEntity _result;
      // Only the first row is read. When nothing matches, the method returns null instead of
      // throwing.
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
      // The cursor and the statement are closed even when a column lookup or a read throws partway
      // through.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public NtMessageEntity queryMessageById(final String messageId) {
    // Rows are matched on exact message_id. Returns null when no row has that id.
    final String _sql = "select * from nt_message_table where message_id = ?";
    final i_2 _statement = i_2.a(_sql, 1);
    int _argIndex = 1;
    // A null messageId takes a separate binding path from a present one.
    if (messageId == null) {
      _statement.G1(_argIndex);
    } else {
      _statement.V0(_argIndex, messageId);
    }
    __db.b();
    final Cursor _cursor = l3.c_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMessageId = l3.b_2.b(_cursor, "message_id");
      final int _cursorIndexOfNotificationId = l3.b_2.b(_cursor, "notification_id");
      final int _cursorIndexOfImage = l3.b_2.b(_cursor, "image");
      final int _cursorIndexOfTitle = l3.b_2.b(_cursor, "title");
      final int _cursorIndexOfDesc = l3.b_2.b(_cursor, "desc");
      final int _cursorIndexOfPlace = l3.b_2.b(_cursor, "place");
      final int _cursorIndexOfStyle = l3.b_2.b(_cursor, "style");
      final int _cursorIndexOfReachTime = l3.b_2.b(_cursor, "reach_time");
      final int _cursorIndexOfStartTime = l3.b_2.b(_cursor, "start_time");
      final int _cursorIndexOfEndTime = l3.b_2.b(_cursor, "end_time");
      final int _cursorIndexOfAction = l3.b_2.b(_cursor, "action");
      final int _cursorIndexOfActionInfo = l3.b_2.b(_cursor, "action_info");
      final int _cursorIndexOfVibrator = l3.b_2.b(_cursor, "vibrator");
      final int _cursorIndexOfRing = l3.b_2.b(_cursor, "ring");
      final int _cursorIndexOfStatus = l3.b_2.b(_cursor, "status");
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
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfNtMessageEntity.h(entity);
      __db.u();
    } finally {
      __db.g();
    }
  }

  @Override
  public void delete(final NtMessageEntity entity) {
    __db.b();
    __db.c();
    try {
      // Goes through the insert-or-replace adapter, same as insert().
      __insertionAdapterOfNtMessageEntity.h(entity);
      __db.u();
    } finally {
      __db.g();
    }
  }

  @Override
  public void clearByStatus(final int status) {
    __db.b();
    final n3.f_2 _stmt = __preparedStmtOfClearByStatus.a();
    int _argIndex = 1;
    // The status value is bound before the try block, so the finally block runs only for the
    // execution step.
    _stmt.n1(_argIndex, status);
    __db.c();
    try {
      _stmt.Q();
      __db.u();
    } finally {
      __db.g();
      __preparedStmtOfClearByStatus.f(_stmt);
    }
  }
}
