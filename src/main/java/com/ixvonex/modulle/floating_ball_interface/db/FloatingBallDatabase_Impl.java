/*
 * Implements the Room database behind FloatingBallDatabase, which holds one table,
 * floating_ball_tab, at schema version 1. createOpenHelper sets up a RoomOpenHelper delegate that
 * creates, drops, validates and opens the table and passes each event on to the registered
 * callbacks. Room drives these steps through the SupportSQLiteOpenHelper built from the
 * configuration. createInvalidationTracker watches the same table, clearAllTables empties it
 * inside a transaction, and getDao lazily builds one EntityStoreImpl that all callers share.
 */
package com.ixvonex.modulle.floating_ball_interface.db;

import app.floatball.EntityStore;
import floatball.EntityStoreImpl;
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class FloatingBallDatabase_Impl extends FloatingBallDatabase {
  // Volatile so that a thread reading it outside the lock in getDao sees a fully built store once
  // another thread has assigned it.
  public volatile EntityStore _dao;

  // Builds the open helper that creates, opens and validates the floating_ball_tab schema
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) sets the schema version. On open, RoomOpenHelper checks that the hash stored in
    // room_master_table equals one of the two hashes passed after the delegate, and fails if it
    // matches neither.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Creates the table and the master table holding the identity hash
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column is NOT NULL and id is the sole primary key. Any change here must also be
        // made in onValidateSchema and in the identity hash.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `floating_ball_tab` (`id` INTEGER NOT NULL, `jump_type` TEXT NOT NULL, `jump_url` TEXT NOT NULL, `jump_pkg` TEXT NOT NULL, `can_close` INTEGER NOT NULL, `permanent` INTEGER NOT NULL, `close_time` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `image` TEXT NOT NULL, `place` INTEGER NOT NULL, `subscript` TEXT NOT NULL, `title` TEXT NOT NULL, `tab_name` TEXT NOT NULL, `install_after_effect` INTEGER NOT NULL, `delay_display` INTEGER NOT NULL, `slide_close` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed row id 42 keeps a single hash row, so running this script
        // again overwrites the row rather than adding another.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ea9e5febe7db5426d5c044bb3d7f7841')");
      }

      // Drops the table and notifies the registered callbacks
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `floating_ball_tab`");
        // mCallbacks is null when no callbacks were added, so each notifying method checks it
        // before looping.
        if (FloatingBallDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = FloatingBallDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) FloatingBallDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
          }
        }
      }

      // Notifies the registered callbacks
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (FloatingBallDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = FloatingBallDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) FloatingBallDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      // Stores the opened database, initializes it and notifies the registered callbacks
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned before the invalidation tracker is set up and before the callbacks
        // run, so both see the open connection.
        FloatingBallDatabase_Impl.this.mDatabase = _db;
        FloatingBallDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (FloatingBallDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = FloatingBallDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) FloatingBallDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Drops Room's FTS content sync triggers, if any exist, after a migration has run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares the existing table with the expected columns
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsFloatingBallTab = new HashMap<String, TableInfo.Column>(17);
        // The Column arguments are name, type, not-null, primary key position, default value and
        // origin. id is the only column with position 1, matching PRIMARY KEY(`id`); every other
        // column uses 0.
        _columnsFloatingBallTab.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsFloatingBallTab.put("jump_type", new TableInfo.Column("jump_type", "TEXT", true, 0, null, 1));
        _columnsFloatingBallTab.put("jump_url", new TableInfo.Column("jump_url", "TEXT", true, 0, null, 1));
        _columnsFloatingBallTab.put("jump_pkg", new TableInfo.Column("jump_pkg", "TEXT", true, 0, null, 1));
        _columnsFloatingBallTab.put("can_close", new TableInfo.Column("can_close", "INTEGER", true, 0, null, 1));
        _columnsFloatingBallTab.put("permanent", new TableInfo.Column("permanent", "INTEGER", true, 0, null, 1));
        _columnsFloatingBallTab.put("close_time", new TableInfo.Column("close_time", "INTEGER", true, 0, null, 1));
        _columnsFloatingBallTab.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, 1));
        _columnsFloatingBallTab.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, 1));
        _columnsFloatingBallTab.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
        _columnsFloatingBallTab.put("place", new TableInfo.Column("place", "INTEGER", true, 0, null, 1));
        _columnsFloatingBallTab.put("subscript", new TableInfo.Column("subscript", "TEXT", true, 0, null, 1));
        _columnsFloatingBallTab.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsFloatingBallTab.put("tab_name", new TableInfo.Column("tab_name", "TEXT", true, 0, null, 1));
        _columnsFloatingBallTab.put("install_after_effect", new TableInfo.Column("install_after_effect", "INTEGER", true, 0, null, 1));
        _columnsFloatingBallTab.put("delay_display", new TableInfo.Column("delay_display", "INTEGER", true, 0, null, 1));
        _columnsFloatingBallTab.put("slide_close", new TableInfo.Column("slide_close", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFloatingBallTab = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFloatingBallTab = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFloatingBallTab = new TableInfo("floating_ball_tab", _columnsFloatingBallTab, _foreignKeysFloatingBallTab, _indicesFloatingBallTab);
        // TableInfo.read loads the columns, foreign keys and indices from the live database, and
        // equals compares them with the expected set, so an extra column or a changed type fails
        // validation.
        final TableInfo _existingFloatingBallTab = TableInfo.read(_db, "floating_ball_tab");
        if (! _infoFloatingBallTab.equals(_existingFloatingBallTab)) {
          // The message lists the expected and found table layouts so the differing column can be
          // seen, and RoomOpenHelper raises it in an exception when validation fails.
          return new RoomOpenHelper.ValidationResult(false, "floating_ball_tab(com.ixvonex.modulle.floating_ball_interface.db.FloatingBallEntity).\n"
                  + " Expected:\n" + _infoFloatingBallTab + "\n"
                  + " Found:\n" + _existingFloatingBallTab);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ea9e5febe7db5426d5c044bb3d7f7841", "e87cd2788d02630d1b727419bf75523d");
    // The helper uses the configured database name and _openCallback, so all the schema steps
    // above run when the factory's helper opens the database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Tracks changes to floating_ball_tab
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so floating_ball_tab is the only table tracked for
    // changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "floating_ball_tab");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the delete can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // endTransaction in the finally block commits only if setTransactionSuccessful was reached,
      // and otherwise rolls the delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `floating_ball_tab`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public EntityStore getDao() {
    // The fast path skips the lock once the store exists, and the second check inside the lock
    // stops two threads that both saw null from each creating a store.
    if (_dao != null) {
      return _dao;
    } else {
      synchronized(this) {
        if(_dao == null) {
          _dao = new EntityStoreImpl(this);
        }
        return _dao;
      }
    }
  }
}
