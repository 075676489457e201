/*
 * Backs a Room database of two message tables, trending_msg_table and ytb_msg_table, at schema
 * version 2. createOpenHelper wraps an anonymous RoomOpenHelper.Delegate. The delegate creates,
 * drops and validates the tables and passes lifecycle events to the callbacks in the inherited
 * mCallbacks list, which it reaches through the static accessors. onOpen stores the opened
 * database and starts the invalidation tracker, which watches both tables. Each DAO getter builds
 * its DAO on first call and caches it, and clearAllTables empties both tables in one transaction.
 */
package com.ixvonex.module.push_impl.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.message2.TrendingMessageDao;
import app.message2.TrendingMessageDao_Impl;
import app.message2.YtbMessageDao;
import app.message2.YtbMessageDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class PushMsgDatabase_Impl extends PushMsgDatabase {
    /**
     * Cached DAO, null until getTrendingDao first runs; volatile so that the unlocked null check
     * there sees an instance fully published by another thread.
     */
    public volatile TrendingMessageDao trendingMsgDao;

    /**
     * Same lazy, volatile caching as trendingMsgDao, filled by getPushMsgDao.
     */
    public volatile YtbMessageDao ytbMsgDao;

    // Static accessors for the open-helper delegate below.
    public static List getCreateCallbacksForNotify(PushMsgDatabase_Impl pushMsgDatabase_Impl) {
        // Every get*Callbacks accessor below returns the same inherited mCallbacks list, which is
        // null when no callback was registered, so the delegate's null check, size read and
        // element reads all hit one list.
        return pushMsgDatabase_Impl.mCallbacks;
    }

    public static List getCreateCallbacksForSize(PushMsgDatabase_Impl pushMsgDatabase_Impl) {
        return pushMsgDatabase_Impl.mCallbacks;
    }

    public static List getDropCallbacks(PushMsgDatabase_Impl pushMsgDatabase_Impl) {
        return pushMsgDatabase_Impl.mCallbacks;
    }

    public static List getDropCallbacksForSize(PushMsgDatabase_Impl pushMsgDatabase_Impl) {
        return pushMsgDatabase_Impl.mCallbacks;
    }

    public static List getOpenCallbacks(PushMsgDatabase_Impl pushMsgDatabase_Impl) {
        return pushMsgDatabase_Impl.mCallbacks;
    }

    public static List getOpenCallbacksForNotify(PushMsgDatabase_Impl pushMsgDatabase_Impl) {
        return pushMsgDatabase_Impl.mCallbacks;
    }

    public static List getOpenCallbacksForSize(PushMsgDatabase_Impl pushMsgDatabase_Impl) {
        return pushMsgDatabase_Impl.mCallbacks;
    }

    public static List getDropCallbacksForNotify(PushMsgDatabase_Impl pushMsgDatabase_Impl) {
        return pushMsgDatabase_Impl.mCallbacks;
    }

    public static List getCreateCallbacks(PushMsgDatabase_Impl pushMsgDatabase_Impl) {
        return pushMsgDatabase_Impl.mCallbacks;
    }

    /**
     * Assigns the inherited mDatabase field so the base class works on this open connection;
     * onOpen calls it first.
     */
    public static SupportSQLiteDatabase setDatabase(PushMsgDatabase_Impl pushMsgDatabase_Impl, SupportSQLiteDatabase supportSQLiteDatabase) {
        pushMsgDatabase_Impl.mDatabase = supportSQLiteDatabase;
        return supportSQLiteDatabase;
    }

    /**
     * Hands the open database to the invalidation tracker so it can set up change tracking for the
     * observed tables; onOpen calls it after setDatabase.
     */
    public static void internalInitialize(PushMsgDatabase_Impl pushMsgDatabase_Impl, SupportSQLiteDatabase supportSQLiteDatabase) {
        pushMsgDatabase_Impl.internalInitInvalidationTracker(supportSQLiteDatabase);
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless main-thread queries were allowed on the
        // builder, because the deletes block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction: if either throws, setTransactionSuccessful is
            // skipped and endTransaction in finally rolls everything back, so neither table is
            // left half cleared.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `trending_msg_table`");
            _db.execSQL("DELETE FROM `ytb_msg_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views, so both maps stay empty and only the two named tables are
        // observed for changes.
        HashMap<String, String> hashMap = new HashMap<>(0);
        HashMap<String, Set<String>> hashMap2 = new HashMap<>(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "trending_msg_table", "ytb_msg_table");
    }

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The 2 passed to the delegate is the schema version. The first hash string is the value
        // createAllTables writes into room_master_table, and on open Room compares the stored
        // value with these hashes to decide whether the on-disk schema matches.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(2) {

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Every trending column is NOT NULL, and id is a plain INTEGER PRIMARY KEY without
                // AUTOINCREMENT; these definitions must stay in step with onValidateSchema or
                // opening the database fails.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `trending_msg_table` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `style` TEXT NOT NULL, `show_type` INTEGER NOT NULL, `title` TEXT NOT NULL, `msg` TEXT NOT NULL, `show_begin_timestamp` INTEGER NOT NULL, `show_end_timestamp` INTEGER NOT NULL, `image` TEXT NOT NULL, `action` TEXT NOT NULL, `show_float_notification` INTEGER NOT NULL, `play_icon` INTEGER NOT NULL, `item_id` TEXT NOT NULL, `reach_time` INTEGER NOT NULL, `show_status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Here id uses AUTOINCREMENT, so SQLite hands out ids that are never reused, even
                // after rows are deleted.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `ytb_msg_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message_id` TEXT NOT NULL, `type` TEXT NOT NULL, `avatar` TEXT NOT NULL, `sent_time` TEXT NOT NULL, `video_id` TEXT NOT NULL, `video_url` TEXT NOT NULL, `image` TEXT NOT NULL, `desc` TEXT NOT NULL, `record_params` TEXT NOT NULL, `reach_time` INTEGER NOT NULL, `show_status` INTEGER NOT NULL)");
                // Unique index on message_id: a second row with the same message_id fails with a
                // constraint error unless the insert statement names a conflict strategy.
                supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ytb_msg_table_message_id` ON `ytb_msg_table` (`message_id`)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds this schema's identity hash; INSERT OR REPLACE overwrites it on
                // each create, so the stored hash matches the current schema.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '511f906bfa47bf23c1e4ea5e6fa83b02')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Runs during a destructive migration; after the drops, RoomOpenHelper recreates
                // the tables through createAllTables.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `trending_msg_table`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `ytb_msg_table`");
                // Registered callbacks learn of the wipe through onDestructiveMigration, in list
                // order; a null list means none were registered.
                if (PushMsgDatabase_Impl.getDropCallbacks(PushMsgDatabase_Impl.this) != null) {
                    int size = PushMsgDatabase_Impl.getDropCallbacksForSize(PushMsgDatabase_Impl.this).size();
                    for (int i2 = 0; i2 < size; i2++) {
                        ((RoomDatabase.Callback) PushMsgDatabase_Impl.getDropCallbacksForNotify(PushMsgDatabase_Impl.this).get(i2)).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Runs when the database file is first created, after createAllTables; each
                // registered callback's onCreate receives the same database.
                if (PushMsgDatabase_Impl.getCreateCallbacks(PushMsgDatabase_Impl.this) != null) {
                    int size = PushMsgDatabase_Impl.getCreateCallbacksForSize(PushMsgDatabase_Impl.this).size();
                    for (int i2 = 0; i2 < size; i2++) {
                        ((RoomDatabase.Callback) PushMsgDatabase_Impl.getCreateCallbacksForNotify(PushMsgDatabase_Impl.this).get(i2)).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Order matters: the database field and the invalidation tracker are set up before
                // any onOpen callback runs, so a callback that queries or observes tables finds
                // them ready.
                PushMsgDatabase_Impl.setDatabase(PushMsgDatabase_Impl.this, supportSQLiteDatabase);
                PushMsgDatabase_Impl.internalInitialize(PushMsgDatabase_Impl.this, supportSQLiteDatabase);
                if (PushMsgDatabase_Impl.getOpenCallbacks(PushMsgDatabase_Impl.this) != null) {
                    int size = PushMsgDatabase_Impl.getOpenCallbacksForSize(PushMsgDatabase_Impl.this).size();
                    for (int i2 = 0; i2 < size; i2++) {
                        ((RoomDatabase.Callback) PushMsgDatabase_Impl.getOpenCallbacksForNotify(PushMsgDatabase_Impl.this).get(i2)).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Drops FTS content-sync triggers left in the file after a migration; this schema
                // declares no FTS tables.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Expected shape of trending_msg_table. In each Column, true means NOT NULL, the
                // fourth argument is the primary-key position (1 for id, 0 for the rest) and null
                // is the default value.
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(15);
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                hashMap.put("style", new TableInfo.Column("style", "TEXT", true, 0, null, 1));
                hashMap.put("show_type", new TableInfo.Column("show_type", "INTEGER", true, 0, null, 1));
                hashMap.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                hashMap.put("msg", new TableInfo.Column("msg", "TEXT", true, 0, null, 1));
                hashMap.put("show_begin_timestamp", new TableInfo.Column("show_begin_timestamp", "INTEGER", true, 0, null, 1));
                hashMap.put("show_end_timestamp", new TableInfo.Column("show_end_timestamp", "INTEGER", true, 0, null, 1));
                hashMap.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
                hashMap.put("action", new TableInfo.Column("action", "TEXT", true, 0, null, 1));
                hashMap.put("show_float_notification", new TableInfo.Column("show_float_notification", "INTEGER", true, 0, null, 1));
                hashMap.put("play_icon", new TableInfo.Column("play_icon", "INTEGER", true, 0, null, 1));
                hashMap.put("item_id", new TableInfo.Column("item_id", "TEXT", true, 0, null, 1));
                hashMap.put("reach_time", new TableInfo.Column("reach_time", "INTEGER", true, 0, null, 1));
                hashMap.put("show_status", new TableInfo.Column("show_status", "INTEGER", true, 0, null, 1));
                TableInfo tableInfo = new TableInfo("trending_msg_table", hashMap, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                // TableInfo.read builds the same kind of description from the actual file. Any
                // difference in columns, types, keys, foreign keys or indices makes equals false,
                // and validation stops here with both shapes in the message.
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "trending_msg_table");
                if (!tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(false, "trending_msg_table(com.ixvonex.module.push_impl.data.db.entity.TrendingMsgEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                HashMap<String, TableInfo.Column> hashMap2 = new HashMap<>(12);
                hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap2.put("message_id", new TableInfo.Column("message_id", "TEXT", true, 0, null, 1));
                hashMap2.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                hashMap2.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, 1));
                hashMap2.put("sent_time", new TableInfo.Column("sent_time", "TEXT", true, 0, null, 1));
                hashMap2.put("video_id", new TableInfo.Column("video_id", "TEXT", true, 0, null, 1));
                hashMap2.put("video_url", new TableInfo.Column("video_url", "TEXT", true, 0, null, 1));
                hashMap2.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
                hashMap2.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, 1));
                hashMap2.put("record_params", new TableInfo.Column("record_params", "TEXT", true, 0, null, 1));
                hashMap2.put("reach_time", new TableInfo.Column("reach_time", "INTEGER", true, 0, null, 1));
                hashMap2.put("show_status", new TableInfo.Column("show_status", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> hashSet = new HashSet<>(1);
                // The expected index must match the unique index created in createAllTables by
                // name, uniqueness and column list.
                hashSet.add(new TableInfo.Index("index_ytb_msg_table_message_id", true, Arrays.asList("message_id")));
                TableInfo tableInfo2 = new TableInfo("ytb_msg_table", hashMap2, foreignKeys, hashSet);
                TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "ytb_msg_table");
                // The schema is accepted only when both tables match; a false result makes Room
                // refuse to open the database and report the message below.
                if (tableInfo2.equals(read2)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "ytb_msg_table(com.ixvonex.module.push_impl.data.db.entity.YtbMsgEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
            }
        }, "511f906bfa47bf23c1e4ea5e6fa83b02", "75a5bc6fc4c75aa6db2d7e17cb18be5f");
        // The SQLite helper gets the context and file name from the configuration and uses
        // RoomOpenHelper as its callback, so create, upgrade and open events flow into the
        // delegate above.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        builder.name(databaseConfiguration.name);
        builder.callback(roomOpenHelper);
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override // com.ixvonex.module.push_impl.data.db.PushMsgDatabase
    public TrendingMessageDao getTrendingDao() {
        TrendingMessageDao trendingMessageDao;
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
        // null check inside the lock stops two racing threads from building two instances.
        if (this.trendingMsgDao != null) {
            return this.trendingMsgDao;
        }
        synchronized (this) {
            if (this.trendingMsgDao == null) {
                this.trendingMsgDao = new TrendingMessageDao_Impl(this);
            }
            // Read while still holding the lock, so the returned value is the one stored,
            // whichever thread built it.
            trendingMessageDao = this.trendingMsgDao;
        }
        return trendingMessageDao;
    }

    @Override // com.ixvonex.module.push_impl.data.db.PushMsgDatabase
    public YtbMessageDao getPushMsgDao() {
        YtbMessageDao ytbMessageDao;
        // Same double-checked lazy creation as getTrendingDao, guarded by the same lock on this
        // instance.
        if (this.ytbMsgDao != null) {
            return this.ytbMsgDao;
        }
        synchronized (this) {
            if (this.ytbMsgDao == null) {
                this.ytbMsgDao = new YtbMessageDao_Impl(this);
            }
            ytbMessageDao = this.ytbMsgDao;
        }
        return ytbMessageDao;
    }
}
