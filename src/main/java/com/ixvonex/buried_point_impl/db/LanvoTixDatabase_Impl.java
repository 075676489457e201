/*
 * Implements a Room database with two tables, one keyed by log_id for consumer log records and one
 * for producer log records. createOpenHelper supplies a delegate that creates, drops, opens and
 * validates the schema at version 2 and hands it to the configured SQLite helper factory.
 * createInvalidationTracker watches both tables. The two DAOs are built lazily on first request
 * and shared afterwards, and clearAllTables empties both tables in one transaction and then
 * compacts the file.
 */
package com.ixvonex.buried_point_impl.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import consumer.ConsumerDao;
import consumer.ConsumerDao_Impl;
import producer.ProducerDao;
import producer.ProducerDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class LanvoTixDatabase_Impl extends LanvoTixDatabase {
  /**
   * Set once by getConsumerDao; volatile so the unsynchronized first read sees either null or a
   * fully built instance published by another thread.
   */
  public volatile ConsumerDao _consumerDao;

  public volatile ProducerDao _producerDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 is the schema version that RoomOpenHelper compares with the version stored in the file
    // to decide whether to create, upgrade or just open it.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `buried_point_consumer_table` (`log_id` TEXT NOT NULL, `log_content` TEXT NOT NULL, `log_time` INTEGER NOT NULL, `send_count` INTEGER NOT NULL, PRIMARY KEY(`log_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `buried_point_producer_table` (`log_id` TEXT NOT NULL, `log_content` TEXT NOT NULL, PRIMARY KEY(`log_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here must equal the identity hash passed to RoomOpenHelper below;
        // otherwise opening the database fails the integrity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8d8c085217322cb54f339f17b5e57a83')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `buried_point_consumer_table`");
        _db.execSQL("DROP TABLE IF EXISTS `buried_point_producer_table`");
        // mCallbacks is null when no callbacks were registered; otherwise each one is told that
        // stored data has been destroyed.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker is initialised so that the tracker and later queries
        // use this connection; user callbacks run last, when setup is complete.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops any FTS synchronisation triggers before migration statements run so those
        // statements do not fire them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // In each Column, true marks NOT NULL and the position 1 marks log_id as the only
        // primary-key column, while 0 means not part of the key; the map must match
        // createAllTables exactly.
        final HashMap<String, TableInfo.Column> _columnsLanvoTixConsumerTable = new HashMap<String, TableInfo.Column>(4);
        _columnsLanvoTixConsumerTable.put("log_id", new TableInfo.Column("log_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanvoTixConsumerTable.put("log_content", new TableInfo.Column("log_content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanvoTixConsumerTable.put("log_time", new TableInfo.Column("log_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanvoTixConsumerTable.put("send_count", new TableInfo.Column("send_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLanvoTixConsumerTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLanvoTixConsumerTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLanvoTixConsumerTable = new TableInfo("buried_point_consumer_table", _columnsLanvoTixConsumerTable, _foreignKeysLanvoTixConsumerTable, _indicesLanvoTixConsumerTable);
        final TableInfo _existingLanvoTixConsumerTable = TableInfo.read(_db, "buried_point_consumer_table");
        // The first mismatch returns at once with both descriptions, so the producer table is not
        // checked when the consumer table already differs.
        if (! _infoLanvoTixConsumerTable.equals(_existingLanvoTixConsumerTable)) {
          return new ValidationResult(false, "buried_point_consumer_table(com.ixvonex.buried_point_impl.db.consumer.ConsumerEntity).\n"
                  + " Expected:\n" + _infoLanvoTixConsumerTable + "\n"
                  + " Found:\n" + _existingLanvoTixConsumerTable);
        }
        final HashMap<String, TableInfo.Column> _columnsLanvoTixProducerTable = new HashMap<String, TableInfo.Column>(2);
        _columnsLanvoTixProducerTable.put("log_id", new TableInfo.Column("log_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanvoTixProducerTable.put("log_content", new TableInfo.Column("log_content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLanvoTixProducerTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLanvoTixProducerTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLanvoTixProducerTable = new TableInfo("buried_point_producer_table", _columnsLanvoTixProducerTable, _foreignKeysLanvoTixProducerTable, _indicesLanvoTixProducerTable);
        final TableInfo _existingLanvoTixProducerTable = TableInfo.read(_db, "buried_point_producer_table");
        if (! _infoLanvoTixProducerTable.equals(_existingLanvoTixProducerTable)) {
          return new ValidationResult(false, "buried_point_producer_table(com.ixvonex.buried_point_impl.db.producer.ProducerEntity).\n"
                  + " Expected:\n" + _infoLanvoTixProducerTable + "\n"
                  + " Found:\n" + _existingLanvoTixProducerTable);
        }
        return new ValidationResult(true, null);
      }
    }, "8d8c085217322cb54f339f17b5e57a83", "f012116be14035be506a3229b4ffbfe2");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
    // The factory builds the actual helper, which drives the delegate's create, open and migrate
    // methods through the callback set above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables or views exist, so both maps are empty and only the two named tables
    // are observed for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "buried_point_consumer_table","buried_point_producer_table");
  }

  @Override
  public ConsumerDao getConsumerDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check inside the lock stops two threads from both creating one.
    if (_consumerDao != null) {
      return _consumerDao;
    } else {
      synchronized(this) {
        if(_consumerDao == null) {
          _consumerDao = new ConsumerDao_Impl(this);
        }
        return _consumerDao;
      }
    }
  }

  @Override
  public ProducerDao getEventDao() {
    if (_producerDao != null) {
      return _producerDao;
    } else {
      synchronized(this) {
        if(_producerDao == null) {
          _producerDao = new ProducerDao_Impl(this);
        }
        return _producerDao;
      }
    }
  }

  // Room 2.6's RoomDatabase asks for this one as well (the generated code of the Room version in use).
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes run in one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `buried_point_consumer_table`");
      _db.execSQL("DELETE FROM `buried_point_producer_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The finally block runs even when a delete fails; the WAL checkpoint moves logged changes
      // into the main file, and VACUUM runs only outside a transaction because SQLite rejects it
      // inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
