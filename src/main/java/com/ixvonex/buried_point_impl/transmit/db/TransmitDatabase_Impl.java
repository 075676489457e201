/*
 * Creates and opens, through Room, a database with a single table, buried_point_transmit_table,
 * whose rows pair a text transmit_id primary key with text transmit_content. createOpenHelper
 * builds a RoomOpenHelper delegate whose hooks create, drop, validate and open the version 1
 * schema, then passes that delegate as the callback to the configured SQLite helper factory.
 * getTransmitDao lazily creates one DAO bound to this database. clearAllTables empties the table
 * inside a transaction.
 */
package com.ixvonex.buried_point_impl.transmit.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.TransmitDao;
import dao.TransmitDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class TransmitDatabase_Impl extends TransmitDatabase {
    /**
     * Volatile so that the unlocked first read in getTransmitDao sees an instance fully published
     * by another thread's synchronized write.
     */
    public volatile TransmitDao dao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper delegate = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `buried_point_transmit_table` (`transmit_id` TEXT NOT NULL, `transmit_content` TEXT NOT NULL, PRIMARY KEY(`transmit_id`))");
                // room_master_table keeps the identity hash, which must equal the first hash given
                // to RoomOpenHelper below so that a later open accepts the schema on disk.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd1ea638032aeca0b703ffdf88575739c')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `buried_point_transmit_table`");
                // The null guard covers a database built without a callback list; each registered
                // callback is told that the data was destroyed.
                if (mCallbacks != null) {
                    int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set before the invalidation tracker is initialised and before the
                // callbacks run, so both see the opened database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> _columnsLanvoTixTransmitTable = new HashMap<>(2);
                // Expected columns: transmit_id is TEXT, not null, at primary-key position 1;
                // transmit_content is TEXT, not null, at position 0, meaning it is not part of the
                // key.
                _columnsLanvoTixTransmitTable.put("transmit_id", new TableInfo.Column("transmit_id", "TEXT", true, 1, null, 1));
                _columnsLanvoTixTransmitTable.put("transmit_content", new TableInfo.Column("transmit_content", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysLanvoTixTransmitTable = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesLanvoTixTransmitTable = new HashSet<>(0);
                TableInfo _infoLanvoTixTransmitTable = new TableInfo("buried_point_transmit_table", _columnsLanvoTixTransmitTable, _foreignKeysLanvoTixTransmitTable, _indicesLanvoTixTransmitTable);
                // The actual layout is read from the open database; any difference in columns,
                // keys or indices fails validation, and the message shows both layouts.
                TableInfo _existingLanvoTixTransmitTable = TableInfo.read(_db, "buried_point_transmit_table");
                if (_infoLanvoTixTransmitTable.equals(_existingLanvoTixTransmitTable)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "buried_point_transmit_table(com.ixvonex.buried_point_impl.transmit.db.TransmitEntity).\n Expected:\n" + _infoLanvoTixTransmitTable + "\n Found:\n" + _existingLanvoTixTransmitTable);
            }
        }, "d1ea638032aeca0b703ffdf88575739c", "7b531ede6757332ea0cd76ca75cb2362");
        // The factory's helper sends create, upgrade and open events to the RoomOpenHelper, which
        // forwards them to the delegate above.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(delegate).build();
        SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables and no views, so both maps stay empty and only the
        // transmit table is tracked for change notifications.
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "buried_point_transmit_table");
    }

    @Override
    public TransmitDao getTransmitDao() {
        TransmitDao transmitDao;
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
        // check inside the lock stops two threads from each creating one.
        if (this.dao != null) {
            return this.dao;
        }
        synchronized (this) {
            if (this.dao == null) {
                this.dao = new TransmitDao_Impl(this);
            }
            transmitDao = this.dao;
        }
        return transmitDao;
    }

  // Room 2.6's RoomDatabase asks for this one as well (the generated code of the Room version in use).
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `buried_point_transmit_table`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction rolls back if setTransactionSuccessful was never reached, for example when
      // the DELETE throws.
      super.endTransaction();
      // A full WAL checkpoint comes next, and VACUUM runs only when no outer transaction is still
      // open, because SQLite refuses VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
