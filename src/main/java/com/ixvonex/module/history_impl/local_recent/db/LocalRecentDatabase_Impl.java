/*
 * Builds the SQLite open helper and invalidation tracker for a Room database with one table of
 * recently watched items, and hands out its DAO. createOpenHelper wraps a RoomOpenHelper delegate
 * for schema version 1 in a SupportSQLiteOpenHelper made by the configured factory. Room calls
 * that delegate to create, validate, migrate or open the database, and onOpen stores the database
 * and starts invalidation tracking. clearAllTables and the DAO accessor both work through the open
 * helper returned here.
 */
package com.ixvonex.module.history_impl.local_recent.db;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import data.recent.LocalRecentDao;
import recent.LocalRecentDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class LocalRecentDatabase_Impl extends LocalRecentDatabase {
  /**
   * Created lazily; volatile so the unlocked fast-path read in localRecentDao sees an instance
   * that was fully built inside the synchronized block.
   */
  public volatile LocalRecentDao dao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
    // The two strings after the delegate are the identity hash and the legacy hash; RoomOpenHelper
    // compares them with the hash stored in room_master_table to decide whether the schema on disk
    // matches this code.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Creates the table and stores the schema identity hash
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `local_recent_table` (`id` TEXT NOT NULL, `url` TEXT NOT NULL, `title` TEXT NOT NULL, `duration` TEXT NOT NULL, `thumbnail_url` TEXT NOT NULL, `channel_name` TEXT NOT NULL, `percent_watched` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the same fixed id keeps exactly one master row even if creation
        // runs again; the hash written here must equal the identity hash passed to RoomOpenHelper
        // below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '76a4e49d5c1b731774df5e4a33cb4b21')");
      }

      // Drops the table and notifies the registered callbacks
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `local_recent_table`");
        // mCallbacks can be null when no callbacks were registered, so every notification loop
        // checks it first.
        if (LocalRecentDatabase_Impl.this.mCallbacks != null) {
          int _size = LocalRecentDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            LocalRecentDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called after createAllTables has built a fresh database, and forwards that event to each
      // registered RoomDatabase.Callback.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (LocalRecentDatabase_Impl.this.mCallbacks != null) {
          int _size = LocalRecentDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            LocalRecentDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Keeps the opened database, initialises invalidation tracking and notifies the callbacks
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored before invalidation tracking is initialised and before callbacks
        // run, so both already see it as the open database.
        LocalRecentDatabase_Impl.this.mDatabase = _db;
        LocalRecentDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (LocalRecentDatabase_Impl.this.mCallbacks != null) {
          int _size = LocalRecentDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            LocalRecentDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS sync triggers before a migration changes the tables they refer to.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Checks that the existing table matches the expected schema
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsLocalRecentTable = new HashMap<String, TableInfo.Column>(8);
        // TableInfo.Column arguments are name, SQL type, not-null flag, position in the primary
        // key (1 for id, 0 for columns outside the key), default value and created-from flag.
        _columnsLocalRecentTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsLocalRecentTable.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsLocalRecentTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsLocalRecentTable.put("duration", new TableInfo.Column("duration", "TEXT", true, 0, null, 1));
        _columnsLocalRecentTable.put("thumbnail_url", new TableInfo.Column("thumbnail_url", "TEXT", true, 0, null, 1));
        _columnsLocalRecentTable.put("channel_name", new TableInfo.Column("channel_name", "TEXT", true, 0, null, 1));
        _columnsLocalRecentTable.put("percent_watched", new TableInfo.Column("percent_watched", "INTEGER", true, 0, null, 1));
        _columnsLocalRecentTable.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalRecentTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalRecentTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalRecentTable = new TableInfo("local_recent_table", _columnsLocalRecentTable, _foreignKeysLocalRecentTable, _indicesLocalRecentTable);
        // Reads the real layout from the database; equals compares columns, foreign keys and
        // indices, so a missing, extra or retyped column fails validation and the message lists
        // both layouts.
        final TableInfo _existingLocalRecentTable = TableInfo.read(_db, "local_recent_table");
        if (!_infoLocalRecentTable.equals(_existingLocalRecentTable)) {
          return new RoomOpenHelper.ValidationResult(false, "local_recent_table(com.ixvonex.module.history_impl.local_recent.db.LocalRecent).\n"
                  + " Expected:\n" + _infoLocalRecentTable + "\n"
                  + " Found:\n" + _existingLocalRecentTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "76a4e49d5c1b731774df5e4a33cb4b21", "4c36af8293035de0d78a4aae4ff57bac");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration chooses the SQLite implementation; a null
    // configuration.name gives an in-memory database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views, so
    // local_recent_table is the only table whose observers are notified after writes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "local_recent_table");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the database was built to allow main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Deletes the rows but keeps the table and room_master_table, so the stored identity hash
      // still matches on the next open.
      _db.execSQL("DELETE FROM `local_recent_table`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even if the delete throws; without setTransactionSuccessful the delete is rolled
      // back.
      super.endTransaction();
    }
  }

  @Override
  public LocalRecentDao localRecentDao() {
    // Double-checked locking: an unlocked check first, then a second check while holding the lock
    // on this, so threads racing on the first call share one LocalRecentDao_Impl.
    if (dao != null) {
      return dao;
    } else {
      synchronized(this) {
        if(dao == null) {
          dao = new LocalRecentDao_Impl(this);
        }
        return dao;
      }
    }
  }
}
