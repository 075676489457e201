/*
 * Builds the Room-backed SQLite database that keeps one row per dialog name, holding the time that
 * dialog was last shown. createOpenHelper wires up a RoomOpenHelper whose delegate creates, drops,
 * validates and opens the schema, passing lifecycle events to the callbacks in mCallbacks. onOpen
 * also stores the open handle in mDatabase and starts invalidation tracking before those callbacks
 * run. getConfigDao lazily creates a single DialogDaoImpl bound to this database, and
 * clearAllTables empties the table without dropping it.
 */
package com.ixvonex.module.config_dialog_impl.dao;

import androidx.room.InvalidationTracker;

import app.dialog.DialogDao;
import configdao.DialogDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class ConfigDialogDatabase_Impl extends ConfigDialogDatabase {
    /**
     * Volatile, so that the unlocked null check in getConfigDao sees a fully constructed DAO
     * published by another thread.
     */
    public volatile DialogDao configDialogDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate is built for schema version 1; the two strings after it are the hashes that
        // RoomOpenHelper checks against the one stored in room_master_table.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // dialog_name is the primary key, so there is at most one row per dialog;
                // last_show_time is a required integer.
                db.execSQL("CREATE TABLE IF NOT EXISTS `config_dialog_table` (`dialog_name` TEXT NOT NULL, `last_show_time` INTEGER NOT NULL, PRIMARY KEY(`dialog_name`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single master row, so running creation again
                // overwrites the stored hash instead of failing on the key.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f8687a169fb3d875880d23a8c54c8d71')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `config_dialog_table`");
                // Callbacks learn of the drop through onDestructiveMigration, only after the table
                // is gone.
                if (ConfigDialogDatabase_Impl.this.mCallbacks != null) {
                    int size = ConfigDialogDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) ConfigDialogDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (ConfigDialogDatabase_Impl.this.mCallbacks != null) {
                    int size = ConfigDialogDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) ConfigDialogDatabase_Impl.this.mCallbacks.get(i)).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The handle and the invalidation tracker are set before the callbacks run, so any
                // query a callback issues goes through an initialized database.
                ConfigDialogDatabase_Impl.this.mDatabase = db;
                ConfigDialogDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (ConfigDialogDatabase_Impl.this.mCallbacks != null) {
                    int size = ConfigDialogDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) ConfigDialogDatabase_Impl.this.mCallbacks.get(i)).onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Runs Room's full-text-search trigger cleanup before any migration step.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap<String, TableInfo.Column> hashMap = new HashMap<String, TableInfo.Column>(2);
                // The fourth argument is the primary key position: 1 for dialog_name, and 0 for
                // last_show_time, which is not part of the key.
                hashMap.put("dialog_name", new TableInfo.Column("dialog_name", "TEXT", true, 1, null, 1));
                hashMap.put("last_show_time", new TableInfo.Column("last_show_time", "INTEGER", true, 0, null, 1));
                TableInfo expected = new TableInfo("config_dialog_table", hashMap, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo existing = TableInfo.read(db, "config_dialog_table");
                // Any difference between the declared and the on-disk table fails validation, and
                // the message shows both the expected and the found table.
                if (expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "config_dialog_table(com.ixvonex.module.config_dialog_impl.dao.ConfigDialogEntity).\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
        }, "f8687a169fb3d875880d23a8c54c8d71", "5c88800dad659afb369eab1f56116a94");
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build());
    }

    @Override
    public void clearAllTables() {
        // Deletes every row but keeps the table and room_master_table, so the schema still passes
        // validation on the next open.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `config_dialog_table`");
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are mapped; only config_dialog_table is observed for changes.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "config_dialog_table");
    }

    @Override
    public DialogDao getConfigDao() {
        if (this.configDialogDao != null) {
            return this.configDialogDao;
        }
        DialogDao dialogDao;
        // The second null check under the lock stops two threads that both passed the first check
        // from creating two DAOs.
        synchronized (this) {
            if (this.configDialogDao == null) {
                this.configDialogDao = new DialogDaoImpl(this);
            }
            dialogDao = this.configDialogDao;
        }
        return dialogDao;
    }
}
