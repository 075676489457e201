package com.ixvonex.config_impl.db;

import androidx.room.InvalidationTracker;

import app.config.store.TodoStore;
import configstore.TodoStoreImpl;

import j3.h_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class ConfigDatabase_Impl extends ConfigDatabase {
    /**
     * Volatile so that the unlocked first read in getConfigDao sees a fully constructed store.
     */
    public volatile TodoStore sectionDao;

    @Override
    public InvalidationTracker e() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Invalidation covers only config_section_table, with no shadow tables and no views.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "config_section_table");
    }

    @Override
    public n3.c_2 f(j3.a_2 configuration) {
        // The first hash string passed below must stay identical to the one inserted into
        // room_master_table at creation.
        final h_2 _openCallback = new h_2(configuration, new h_2.a_2(1) {
            @Override
            public void a(n3.b_2 _db) {
                // sectionKey is the primary key, so there is one row per key, and all three
                // columns reject null.
                _db.N("CREATE TABLE IF NOT EXISTS `config_section_table` (`sectionKey` TEXT NOT NULL, `section_content` TEXT NOT NULL, `update_time` INTEGER NOT NULL, PRIMARY KEY(`sectionKey`))");
                // ROOM MASTER TABLE START
                _db.N("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Id 42 is the fixed row for the identity hash; INSERT OR REPLACE keeps it to that
                // single row.
                _db.N("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9f809e2187f7b9263e85b7dae9ccc031')");
                // ROOM MASTER TABLE ENDS
            }

            @Override
            public void b(n3.b_2 _db) {
                // The section table is dropped before each entry of h is run, so those entries see
                // the table already gone.
                _db.N("DROP TABLE IF EXISTS `config_section_table`");
                if (h != null) {
                    for (int _i = 0, _size = h.size(); _i < _size; _i++) {
                        h.get(_i).b(_db);
                    }
                }
            }

            @Override
            public void c(n3.b_2 _db) {
                if (h != null) {
                    for (int _i = 0, _size = h.size(); _i < _size; _i++) {
                        h.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void d(n3.b_2 _db) {
                // _db is stored in a_10 before o and the h entries run, so they can reach it
                // through this object.
                a_10 = _db;
                o(_db);
                if (h != null) {
                    for (int _i = 0, _size = h.size(); _i < _size; _i++) {
                        h.get(_i).c(_db);
                    }
                }
            }

            @Override
            public void e(n3.b_2 _db) {
            }

            @Override
            public void f(n3.b_2 _db) {
                l3.c_2.a(_db);
            }

            @Override
            public h_2.b_2 g(n3.b_2 _db) {
                final HashMap<String, l3.f_2.a_2> _columnsSectionEntity = new HashMap<String, l3.f_2.a_2>(3);
                // Only sectionKey has primary-key position 1; the other columns use 0.
                _columnsSectionEntity.put("sectionKey", new l3.f_2.a_2("sectionKey", "TEXT", true, 1, null, 1));
                _columnsSectionEntity.put("section_content", new l3.f_2.a_2("section_content", "TEXT", true, 0, null, 1));
                _columnsSectionEntity.put("update_time", new l3.f_2.a_2("update_time", "INTEGER", true, 0, null, 1));
                final HashSet<l3.f_2.b_2> _foreignKeysSectionEntity = new HashSet<l3.f_2.b_2>(0);
                final HashSet<l3.f_2.d_2> _indicesSectionEntity = new HashSet<l3.f_2.d_2>(0);
                final l3.f_2 _infoSectionEntity = new l3.f_2("config_section_table", _columnsSectionEntity, _foreignKeysSectionEntity, _indicesSectionEntity);
                // The expected shape is compared with the table found in the database. A mismatch
                // fails with both shapes in the message.
                final l3.f_2 _existingSectionEntity = l3.f_2.a(_db, "config_section_table");
                if (!_infoSectionEntity.equals(_existingSectionEntity)) {
                    return new h_2.b_2(false, "config_section_table(com.ixvonex.config_impl.db.SectionEntity).\n"
                            + " Expected:\n" + _infoSectionEntity + "\n"
                            + " Found:\n" + _existingSectionEntity);
                }
                return new h_2.b_2(true, null);
            }
        }, "9f809e2187f7b9263e85b7dae9ccc031", "16d475d0cde19b2fad591c9e40fe1ae0");
        final n3.c_2.b_2 _sqliteConfig = n3.c_2.b_2.a(configuration.b).c(configuration.c).b(_openCallback).a();
        final n3.c_2 _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public TodoStore getConfigDao() {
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
