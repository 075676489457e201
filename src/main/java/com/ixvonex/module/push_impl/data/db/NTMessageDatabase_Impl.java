/*
 * Room database for one table, nt_message_table, which holds notification messages keyed by
 * message_id. createOpenHelper wraps a RoomOpenHelper whose delegate creates, drops and validates
 * that table and runs the registered RoomDatabase callbacks. The helper itself comes from the
 * factory in the configuration. When the database opens, the delegate stores it and starts the
 * invalidation tracker, which watches only nt_message_table. getMessageDao builds one
 * NotificationMessageDao lazily, using double-checked locking on a volatile field. The static
 * accessors at the end give the anonymous delegate access to mCallbacks and mDatabase.
 */
package com.ixvonex.module.push_impl.data.db;

import androidx.room.InvalidationTracker;
import app.message2.NotificationMessageDao;
import app.message2.NtMessageDao;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class NTMessageDatabase_Impl extends NTMessageDatabase {
  /**
   * Set once by getMessageDao. Being volatile, a thread that sees it non-null also sees a fully
   * built DAO.
   */
  public volatile NtMessageDao _messageDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 2. The first hash after it must equal the identity_hash
    // written in createAllTables. Room compares it with the stored row when opening, so the two
    // strings change together with the schema.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column is NOT NULL and message_id is the primary key. IF NOT EXISTS lets this
        // statement run against a file that already has the table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `nt_message_table` (`message_id` TEXT NOT NULL, `notification_id` INTEGER NOT NULL, `image` TEXT NOT NULL, `title` TEXT NOT NULL, `desc` TEXT NOT NULL, `place` INTEGER NOT NULL, `style` INTEGER NOT NULL, `reach_time` INTEGER NOT NULL, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `action` TEXT NOT NULL, `action_info` TEXT NOT NULL, `vibrator` INTEGER NOT NULL, `ring` INTEGER NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`message_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id 42 together with INSERT OR REPLACE keeps a single hash row instead of
        // adding one per run.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '08ee50a004662d2de63106ce7b663ca2')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the table first, then calls onDestructiveMigration on each registered callback
        // with the same database.
        _db.execSQL("DROP TABLE IF EXISTS `nt_message_table`");
        // getDropCallbacks and getDropCallbackList both return mCallbacks. When that is null the
        // loop is skipped, and the size is read once before the loop.
        if (NTMessageDatabase_Impl.getDropCallbacks(NTMessageDatabase_Impl.this) != null) {
          for (int _i = 0, _size = NTMessageDatabase_Impl.getDropCallbackList(NTMessageDatabase_Impl.this).size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) NTMessageDatabase_Impl.getDropCallbackItems(NTMessageDatabase_Impl.this).get(_i)).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Same pattern as the drop path, calling onCreate on each callback after the tables exist.
        if (NTMessageDatabase_Impl.getCreateCallbacks(NTMessageDatabase_Impl.this) != null) {
          for (int _i = 0, _size = NTMessageDatabase_Impl.getCreateCallbackList(NTMessageDatabase_Impl.this).size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) NTMessageDatabase_Impl.getCreateCallbackItems(NTMessageDatabase_Impl.this).get(_i)).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored first and the tracker set up on it second. Registered callbacks
        // run last, so they see a ready database.
        NTMessageDatabase_Impl.setDatabase(NTMessageDatabase_Impl.this, _db);
        NTMessageDatabase_Impl.onOpenInternal(NTMessageDatabase_Impl.this, _db);
        if (NTMessageDatabase_Impl.getOpenCallbacks(NTMessageDatabase_Impl.this) != null) {
          for (int _i = 0, _size = NTMessageDatabase_Impl.getOpenCallbackList(NTMessageDatabase_Impl.this).size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) NTMessageDatabase_Impl.getOpenCallbackItems(NTMessageDatabase_Impl.this).get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // After any migration, Room's FTS sync triggers are cleared. This schema declares no FTS
        // table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          SupportSQLiteDatabase _db) {
        // Expected columns must agree with the CREATE TABLE above. A primary-key position of 1
        // marks message_id as the only key column, and 0 means not part of the key. Every column
        // is not-null with no default.
        final HashMap<String, TableInfo.Column> _columnsNtMessageTable = new HashMap<String, TableInfo.Column>(15);
        _columnsNtMessageTable.put("message_id", new TableInfo.Column("message_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNtMessageTable.put("notification_id", new TableInfo.Column("notification_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNtMessageTable.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNtMessageTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNtMessageTable.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNtMessageTable.put("place", new TableInfo.Column("place", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNtMessageTable.put("style", new TableInfo.Column("style", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNtMessageTable.put("reach_time", new TableInfo.Column("reach_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNtMessageTable.put("start_time", new TableInfo.Column("start_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNtMessageTable.put("end_time", new TableInfo.Column("end_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNtMessageTable.put("action", new TableInfo.Column("action", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNtMessageTable.put("action_info", new TableInfo.Column("action_info", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNtMessageTable.put("vibrator", new TableInfo.Column("vibrator", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNtMessageTable.put("ring", new TableInfo.Column("ring", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNtMessageTable.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected, so adding an index to the live table would make
        // the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysNtMessageTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNtMessageTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNtMessageTable = new TableInfo("nt_message_table", _columnsNtMessageTable, _foreignKeysNtMessageTable, _indicesNtMessageTable);
        // Reads the live table's columns, foreign keys and indices from the open database.
        final TableInfo _existingNtMessageTable = TableInfo.read(_db, "nt_message_table");
        // On a mismatch, returns false with both descriptions so that RoomOpenHelper treats the
        // schema check as failed.
        if (! _infoNtMessageTable.equals(_existingNtMessageTable)) {
          return new RoomOpenHelper.ValidationResult(false, "nt_message_table(com.ixvonex.module.push_impl.data.db.entity.NTMessageEntity).\n"
                  + " Expected:\n" + _infoNtMessageTable + "\n"
                  + " Found:\n" + _existingNtMessageTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "08ee50a004662d2de63106ce7b663ca2", "bd4c717625dde080b74968d27ad10768");
    // The file name comes from the configuration and the open callback is the helper above. The
    // SQLite backend is whatever the configured factory creates.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, because the delete may block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // setTransactionSuccessful is reached only if the DELETE succeeds. endTransaction in finally
      // then commits, or rolls back after an exception.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `nt_message_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so the tracker watches only nt_message_table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "nt_message_table");
  }

  @Override
  public NtMessageDao getMessageDao() {
    // Once the DAO exists, it is returned without taking the lock.
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        // The second check inside the lock means two threads that both saw null still build only
        // one DAO.
        if(_messageDao == null) {
          _messageDao = new NotificationMessageDao(this);
        }
        return _messageDao;
      }
    }
  }

  // Accessors used by the open-helper delegate to reach the inherited database state.
  public static List getDropCallbackItems(NTMessageDatabase_Impl arg) {
    // Every callback accessor here returns the same mCallbacks list. The Drop, Create and Open
    // names differ only in which delegate method calls them.
    return arg.mCallbacks;
  }

  public static List getDropCallbackList(NTMessageDatabase_Impl arg) {
    return arg.mCallbacks;
  }

  public static List getOpenCallbackItems(NTMessageDatabase_Impl arg) {
    return arg.mCallbacks;
  }

  public static List getOpenCallbackList(NTMessageDatabase_Impl arg) {
    return arg.mCallbacks;
  }

  public static void onOpenInternal(NTMessageDatabase_Impl arg, SupportSQLiteDatabase db) {
    // Sets up the inherited invalidation tracker on the database just opened.
    arg.internalInitInvalidationTracker(db);
  }

  public static List getDropCallbacks(NTMessageDatabase_Impl arg) {
    return arg.mCallbacks;
  }

  public static SupportSQLiteDatabase setDatabase(NTMessageDatabase_Impl arg,
      SupportSQLiteDatabase _db) {
    // Returns its argument unchanged. onOpen ignores the return value.
    arg.mDatabase = _db;
    return _db;
  }

  public static List getCreateCallbacks(NTMessageDatabase_Impl arg) {
    return arg.mCallbacks;
  }

  public static List getOpenCallbacks(NTMessageDatabase_Impl arg) {
    return arg.mCallbacks;
  }

  public static List getCreateCallbackItems(NTMessageDatabase_Impl arg) {
    return arg.mCallbacks;
  }

  public static List getCreateCallbackList(NTMessageDatabase_Impl arg) {
    return arg.mCallbacks;
  }
}
