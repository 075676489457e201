package com.ixvonex.config_impl.db;

import androidx.room.InvalidationTracker;

import app.config.store.TodoStore;
import configstore.TodoStoreImpl;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class ConfigDatabase_Impl extends ConfigDatabase {
    /**
     * Volatile so that the unlocked read in getConfigDao sees a fully built store published by
     * another thread.
     */
    public volatile TodoStore sectionDao;

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The schema has no shadow tables or views, so both maps are empty and only
        // config_section_table is tracked.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "config_section_table");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
        // The 1 passed to Delegate is the schema version. The first hash string after the delegate
        // must equal the identity hash inserted in createAllTables, or opening an existing file
        // fails Room's identity check.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `config_section_table` (`sectionKey` TEXT NOT NULL, `section_content` TEXT NOT NULL, `update_time` INTEGER NOT NULL, PRIMARY KEY(`sectionKey`))");
                // ROOM MASTER TABLE START
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single master row, so running createAllTables again
                // overwrites the hash instead of adding a duplicate.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9f809e2187f7b9263e85b7dae9ccc031')");
                // ROOM MASTER TABLE ENDS
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // The section table is dropped before each callback is run, so those entries see
                // the table already gone.
                _db.execSQL("DROP TABLE IF EXISTS `config_section_table`");
                // mCallbacks can be null, so each callback loop here and below is guarded.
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
                // _db is stored in mDatabase before the tracker and the callbacks run, so they can reach
                // it through this object.
                mDatabase = _db;
                // The tracker is set up before the open callbacks run, so queries made from them
                // already have change tracking.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Runs before any migration step even though this schema declares no FTS table.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsSectionEntity = new HashMap<String, TableInfo.Column>(3);
                // Column arguments are name, type, not-null, primary-key position, default value
                // and created-from. Only sectionKey has position 1, which makes it the
                // single-column key.
                _columnsSectionEntity.put("sectionKey", new TableInfo.Column("sectionKey", "TEXT", true, 1, null, 1));
                _columnsSectionEntity.put("section_content", new TableInfo.Column("section_content", "TEXT", true, 0, null, 1));
                _columnsSectionEntity.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSectionEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSectionEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSectionEntity = new TableInfo("config_section_table", _columnsSectionEntity, _foreignKeysSectionEntity, _indicesSectionEntity);
                final TableInfo _existingSectionEntity = TableInfo.read(_db, "config_section_table");
                // Any difference in columns, types, nullability, key, foreign keys or indices
                // fails validation. The message shows expected and found tables for comparison.
                if (!_infoSectionEntity.equals(_existingSectionEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "config_section_table(com.ixvonex.config_impl.db.SectionEntity).\n"
                            + " Expected:\n" + _infoSectionEntity + "\n"
                            + " Found:\n" + _existingSectionEntity);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "9f809e2187f7b9263e85b7dae9ccc031", "16d475d0cde19b2fad591c9e40fe1ae0");
        // The database file name comes from the configuration. The configured factory then builds
        // the concrete SQLite helper around the callback.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the configuration permits main-thread
        // queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // If the DELETE throws, setTransactionSuccessful is skipped and endTransaction in
            // finally rolls the transaction back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `config_section_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public TodoStore getConfigDao() {
        // Double-checked locking. The fast path reads without a lock, and the repeated null check
        // inside the lock stops two threads from each creating a store.
        if (sectionDao != null) {
            return sectionDao;
        } else {
            synchronized(this) {
                if(sectionDao == null) {
                    sectionDao = new TodoStoreImpl(this);
                }
                return sectionDao;
            }
        }
    }
}
