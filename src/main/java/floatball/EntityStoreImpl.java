package floatball;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.floatball.EntityStore;
import app.floatball.FloatingBallEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Room's DAO for floating_ball_tab: one row per ball id (a ball sent again replaces its row), the
 * columns in the order FloatingBallDatabase_Impl creates them.
 */
public final class EntityStoreImpl implements EntityStore {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FloatingBallEntity> __insertionAdapterOfFloatingBallEntity;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public EntityStoreImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFloatingBallEntity = new EntityInsertionAdapter<FloatingBallEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `floating_ball_tab` (`id`,`jump_type`,`jump_url`,`jump_pkg`,`can_close`,`permanent`,`close_time`,`width`,`height`,`image`,`place`,`subscript`,`title`,`tab_name`,`install_after_effect`,`delay_display`,`slide_close`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FloatingBallEntity e) {
        stmt.bindLong(1, e.getId());
        stmt.bindString(2, e.getJumpType());
        stmt.bindString(3, e.getJumpUrl());
        stmt.bindString(4, e.getJumpPkg());
        stmt.bindLong(5, e.getCanClose());
        stmt.bindLong(6, e.getPermanent());
        stmt.bindLong(7, e.getCoolingTime());
        stmt.bindLong(8, e.getWidth());
        stmt.bindLong(9, e.getHeight());
        stmt.bindString(10, e.getImage());
        stmt.bindLong(11, e.getPlace());
        stmt.bindString(12, e.getSubscript());
        stmt.bindString(13, e.getTitle());
        stmt.bindString(14, e.getTabName());
        stmt.bindLong(15, e.getInstallTime());
        stmt.bindLong(16, e.getDelayDisplay());
        stmt.bindLong(17, e.getSlideClose());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM floating_ball_tab";
      }
    };
  }

  @Override
  public void add(FloatingBallEntity todo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFloatingBallEntity.insert(todo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FloatingBallEntity> getAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM floating_ball_tab", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor c = DBUtil.query(__db, _statement, false, null);
    try {
      final List<FloatingBallEntity> result = new ArrayList<>(c.getCount());
      while (c.moveToNext()) {
        result.add(new FloatingBallEntity(c.getLong(0), c.getString(1), c.getString(2), c.getString(3),
            c.getInt(4), c.getInt(5), c.getLong(6), c.getInt(7), c.getInt(8), c.getString(9), c.getInt(10),
            c.getString(11), c.getString(12), c.getString(13), c.getLong(14), c.getLong(15), c.getInt(16)));
      }
      return result;
    } finally {
      c.close();
      _statement.release();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }
}
