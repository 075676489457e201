package com.ixvonex.silent_impl.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/** Room's implementation of SilentDatabase: the silent_task table and its DAO. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SilentDatabase_Impl extends SilentDatabase {
  private volatile TaskDao _taskDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `silent_task` (`package_name` TEXT NOT NULL, `version_code` INTEGER NOT NULL, `channel` TEXT NOT NULL, `url` TEXT NOT NULL, `state` INTEGER NOT NULL, PRIMARY KEY(`package_name`, `version_code`, `channel`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5d2f1c0b7e3a4f6a9b8c7d6e5f4a3b21')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `silent_task`");
        if (SilentDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = SilentDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) SilentDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (SilentDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = SilentDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) SilentDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        SilentDatabase_Impl.this.mDatabase = _db;
        SilentDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (SilentDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = SilentDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) SilentDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(5);
        _columns.put("package_name", new TableInfo.Column("package_name", "TEXT", true, 1, null, 1));
        _columns.put("version_code", new TableInfo.Column("version_code", "INTEGER", true, 2, null, 1));
        _columns.put("channel", new TableInfo.Column("channel", "TEXT", true, 3, null, 1));
        _columns.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columns.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices = new HashSet<TableInfo.Index>(0);
        final TableInfo _info = new TableInfo("silent_task", _columns, _foreignKeys, _indices);
        final TableInfo _existing = TableInfo.read(_db, "silent_task");
        if (! _info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, "silent_task(silent.task.SilentTask).\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5d2f1c0b7e3a4f6a9b8c7d6e5f4a3b21", "8a1e2d3c4b5a69788796a5b4c3d2e1f0");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "silent_task");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `silent_task`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public TaskDao getTaskDao() {
    if (_taskDao != null) {
      return _taskDao;
    } else {
      synchronized(this) {
        if(_taskDao == null) {
          _taskDao = new TaskDao_Impl(this);
        }
        return _taskDao;
      }
    }
  }
}
