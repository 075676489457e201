package app.message2;

import android.database.Cursor;

import app.notify.YtbMsgEntity;
import j3.i_2;
import j3.l_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps YtbMsgEntity to ytb_msg_table and back. Here the numeric id is stored through nullif,
 * unlike in the other two tables.
 */
public final class YtbMessageDao2 implements YtbMessageDao {
  public final j3.f_2 __db;

  public final j3.c_2<YtbMsgEntity> __insertionAdapterOfYtbMsgEntity;

  public final j3.c_2<YtbMsgEntity> __insertionAdapterOfYtbMsgEntity_1;

  public final l_2 __preparedStmtOfClearExpired;

  public final l_2 __preparedStmtOfClearAll;

  public YtbMessageDao2(j3.f_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfYtbMsgEntity = new j3.c_2<YtbMsgEntity>(__db) {
      @Override
      public String d() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new entity with id 0 writes NULL into id,
        // while id 42 writes 42. If id is an integer primary key, SQLite then assigns the value
        // itself.
        return "INSERT OR IGNORE INTO `ytb_msg_table` (`id`,`message_id`,`type`,`avatar`,`sent_time`,`video_id`,`video_url`,`image`,`desc`,`record_params`,`reach_time`,`show_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void g(n3.f_2 statement, YtbMsgEntity entity) {
        // A zero id must be bound as 0 for the nullif in d() to apply.
        statement.n1(1, entity.getId());
        if (entity.getMessageId() == null) {
          statement.G1(2);
        } else {
          statement.V0(2, entity.getMessageId());
        }
        if (entity.getType() == null) {
          statement.G1(3);
        } else {
          statement.V0(3, entity.getType());
        }
        if (entity.getAvatar() == null) {
          statement.G1(4);
        } else {
          statement.V0(4, entity.getAvatar());
        }
        if (entity.getSentTime() == null) {
          statement.G1(5);
        } else {
          statement.V0(5, entity.getSentTime());
        }
        if (entity.getVideoId() == null) {
          statement.G1(6);
        } else {
          statement.V0(6, entity.getVideoId());
        }
        if (entity.getVideoUrl() == null) {
          statement.G1(7);
        } else {
          statement.V0(7, entity.getVideoUrl());
        }
        if (entity.getImage() == null) {
          statement.G1(8);
        } else {
          statement.V0(8, entity.getImage());
        }
        if (entity.getDesc() == null) {
          statement.G1(9);
        } else {
          statement.V0(9, entity.getDesc());
        }
        if (entity.getRecordParams() == null) {
          statement.G1(10);
        } else {
          statement.V0(10, entity.getRecordParams());
        }
        statement.n1(11, entity.getReachTime());
        statement.n1(12, entity.getShowStatus());
      }
    };
    this.__insertionAdapterOfYtbMsgEntity_1 = new j3.c_2<YtbMsgEntity>(__db) {
      @Override
      public String d() {
        // This is the same column list and binding as the ignore adapter, but a conflict replaces
        // the existing row. delete() writes through this adapter.
        return "INSERT OR REPLACE INTO `ytb_msg_table` (`id`,`message_id`,`type`,`avatar`,`sent_time`,`video_id`,`video_url`,`image`,`desc`,`record_params`,`reach_time`,`show_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void g(n3.f_2 statement, YtbMsgEntity entity) {
        statement.n1(1, entity.getId());
        if (entity.getMessageId() == null) {
          statement.G1(2);
        } else {
          statement.V0(2, entity.getMessageId());
        }
        if (entity.getType() == null) {
          statement.G1(3);
        } else {
          statement.V0(3, entity.getType());
        }
        if (entity.getAvatar() == null) {
          statement.G1(4);
        } else {
          statement.V0(4, entity.getAvatar());
        }
        if (entity.getSentTime() == null) {
          statement.G1(5);
        } else {
          statement.V0(5, entity.getSentTime());
        }
        if (entity.getVideoId() == null) {
          statement.G1(6);
        } else {
          statement.V0(6, entity.getVideoId());
        }
        if (entity.getVideoUrl() == null) {
          statement.G1(7);
        } else {
          statement.V0(7, entity.getVideoUrl());
        }
        if (entity.getImage() == null) {
          statement.G1(8);
        } else {
          statement.V0(8, entity.getImage());
        }
        if (entity.getDesc() == null) {
          statement.G1(9);
        } else {
          statement.V0(9, entity.getDesc());
        }
        if (entity.getRecordParams() == null) {
          statement.G1(10);
        } else {
          statement.V0(10, entity.getRecordParams());
        }
        statement.n1(11, entity.getReachTime());
        statement.n1(12, entity.getShowStatus());
      }
    };
    this.__preparedStmtOfClearExpired = new l_2(__db) {
      @Override
      public String d() {
        // Expiry is decided by reach_time, not by an end time: any row that arrived at or before
        // the timestamp is removed, whatever its show_status.
        final String _query = "delete from ytb_msg_table where reach_time <= ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAll = new l_2(__db) {
      @Override
      public String d() {
        final String _query = "delete from ytb_msg_table";
        return _query;
      }
    };
  }

  @Override
  public void clearExpired(final long timeStamp) {
    __db.b();
    final n3.f_2 _stmt = __preparedStmtOfClearExpired.a();
    int _argIndex = 1;
    _stmt.n1(_argIndex, timeStamp);
    __db.c();
    try {
      _stmt.Q();
      __db.u();
    } finally {
      __db.g();
      __preparedStmtOfClearExpired.f(_stmt);
    }
  }

  @Override
  public List<YtbMsgEntity> queryAll() {
    // Returns only rows with show_status 0, with the highest id first. If no rows qualify, the
    // result is an empty list, never null.
    final String _sql = "select * from ytb_msg_table where show_status = 0 order by id DESC";
    final i_2 _statement = i_2.a(_sql, 0);
    __db.b();
    final Cursor _cursor = l3.c_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = l3.b_2.b(_cursor, "id");
      final int _cursorIndexOfMessageId = l3.b_2.b(_cursor, "message_id");
      final int _cursorIndexOfType = l3.b_2.b(_cursor, "type");
      final int _cursorIndexOfAvatar = l3.b_2.b(_cursor, "avatar");
      final int _cursorIndexOfSentTime = l3.b_2.b(_cursor, "sent_time");
      final int _cursorIndexOfVideoId = l3.b_2.b(_cursor, "video_id");
      final int _cursorIndexOfVideoUrl = l3.b_2.b(_cursor, "video_url");
      final int _cursorIndexOfImage = l3.b_2.b(_cursor, "image");
      final int _cursorIndexOfDesc = l3.b_2.b(_cursor, "desc");
      final int _cursorIndexOfRecordParams = l3.b_2.b(_cursor, "record_params");
      final int _cursorIndexOfReachTime = l3.b_2.b(_cursor, "reach_time");
      final int _cursorIndexOfShowStatus = l3.b_2.b(_cursor, "show_status");
      // The list is sized from the row count so it does not grow while filling.
      final List<YtbMsgEntity> _result = new ArrayList<YtbMsgEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final YtbMsgEntity _item;
        final int _tmpId;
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
        _item = new YtbMsgEntity(_tmpId,_tmpMessageId,_tmpType,_tmpAvatar,_tmpSentTime,_tmpVideoId,_tmpVideoUrl,_tmpImage,_tmpDesc,_tmpRecordParams,_tmpReachTime,_tmpShowStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final YtbMsgEntity msg) {
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfYtbMsgEntity.h(msg);
      __db.u();
    } finally {
      __db.g();
    }
  }

  @Override
  public void clearAll() {
    __db.b();
    final n3.f_2 _stmt = __preparedStmtOfClearAll.a();
    __db.c();
    try {
      _stmt.Q();
      __db.u();
    } finally {
      __db.g();
      __preparedStmtOfClearAll.f(_stmt);
    }
  }

  @Override
  public List<String> queryAllIds() {
    // This uses show_status 1, the complement of queryAll's 0. Only message_id is selected, so the
    // value is read from column 0.
    final String _sql = "select message_id from ytb_msg_table where show_status = 1";
    final i_2 _statement = i_2.a(_sql, 0);
    __db.b();
    final Cursor _cursor = l3.c_2.b(__db, _statement, false, null);
    try {
      // Returns an empty list when no row has show_status 1.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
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
    __db.b();
    __db.c();
    try {
      // Goes through the insert-or-replace adapter.
      __insertionAdapterOfYtbMsgEntity_1.h(msg);
      __db.u();
    } finally {
      __db.g();
    }
  }
}
