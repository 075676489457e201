package com.ixvonex.module.history_impl.local_recent.db;

import androidx.room.InvalidationTracker;
import j3.h_2;
import data.recent.LocalRecentDao;
import recent.LocalRecentDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class LocalRecentDatabase_Impl extends LocalRecentDatabase {
  /**
   * volatile so that the unlocked read in localRecentDao never sees a partly built DAO; the field
   * is written once, under the lock.
   */
  public volatile LocalRecentDao dao;

  @Override
  public n3.c_2 f(j3.a_2 configuration) {
    final h_2 _openCallback = new h_2(configuration, new h_2.a_2(1) {
      // Creates the table and stores the schema identity hash
      @Override
      public void a(n3.b_2 _db) {
        // The column names, types and NOT NULL flags here must stay identical to the map built in
        // g, or the check there reports a mismatch. id is the only key column, so the table holds
        // at most one row per id.
        _db.N("CREATE TABLE IF NOT EXISTS `local_recent_table` (`id` TEXT NOT NULL, `url` TEXT NOT NULL, `title` TEXT NOT NULL, `duration` TEXT NOT NULL, `thumbnail_url` TEXT NOT NULL, `channel_name` TEXT NOT NULL, `percent_watched` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.N("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 is fixed and INSERT OR REPLACE keeps it to a single row. The hash literal must
        // equal the first string passed after the callback below; a schema change means changing
        // both together.
        _db.N("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '76a4e49d5c1b731774df5e4a33cb4b21')");
      }

      // Drops the table and notifies the registered callbacks
      @Override
      public void b(n3.b_2 _db) {
        _db.N("DROP TABLE IF EXISTS `local_recent_table`");
        // h may be null, in which case no callback runs. The loop reads the size once, so entries
        // added during the loop are not visited.
        if (LocalRecentDatabase_Impl.this.h != null) {
          int _size = LocalRecentDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            LocalRecentDatabase_Impl.this.h.get(_i).b(_db);
          }
        }
      }

      @Override
      public void c(n3.b_2 _db) {
        if (LocalRecentDatabase_Impl.this.h != null) {
          int _size = LocalRecentDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            LocalRecentDatabase_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      // Keeps the opened database, initialises invalidation tracking and notifies the callbacks
      @Override
      public void d(n3.b_2 _db) {
        LocalRecentDatabase_Impl.this.a_10 = _db;
        LocalRecentDatabase_Impl.this.o(_db);
        if (LocalRecentDatabase_Impl.this.h != null) {
          int _size = LocalRecentDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            LocalRecentDatabase_Impl.this.h.get(_i).c(_db);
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

      // Checks that the existing table matches the expected schema
      @Override
      public h_2.b_2 g(n3.b_2 _db) {
        // Capacity 8 equals the eight columns put below.
        final HashMap<String, l3.f_2.a_2> _columnsLocalRecentTable = new HashMap<String, l3.f_2.a_2>(8);
        _columnsLocalRecentTable.put("id", new l3.f_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsLocalRecentTable.put("url", new l3.f_2.a_2("url", "TEXT", true, 0, null, 1));
        _columnsLocalRecentTable.put("title", new l3.f_2.a_2("title", "TEXT", true, 0, null, 1));
        _columnsLocalRecentTable.put("duration", new l3.f_2.a_2("duration", "TEXT", true, 0, null, 1));
        _columnsLocalRecentTable.put("thumbnail_url", new l3.f_2.a_2("thumbnail_url", "TEXT", true, 0, null, 1));
        _columnsLocalRecentTable.put("channel_name", new l3.f_2.a_2("channel_name", "TEXT", true, 0, null, 1));
        _columnsLocalRecentTable.put("percent_watched", new l3.f_2.a_2("percent_watched", "INTEGER", true, 0, null, 1));
        _columnsLocalRecentTable.put("update_time", new l3.f_2.a_2("update_time", "INTEGER", true, 0, null, 1));
        // Both sets stay empty because the CREATE statement declares no foreign keys or indices.
        // Adding either there requires adding it here too.
        final HashSet<l3.f_2.b_2> _foreignKeysLocalRecentTable = new HashSet<l3.f_2.b_2>(0);
        final HashSet<l3.f_2.d_2> _indicesLocalRecentTable = new HashSet<l3.f_2.d_2>(0);
        final l3.f_2 _infoLocalRecentTable = new l3.f_2("local_recent_table", _columnsLocalRecentTable, _foreignKeysLocalRecentTable, _indicesLocalRecentTable);
        final l3.f_2 _existingLocalRecentTable = l3.f_2.a(_db, "local_recent_table");
        if (!_infoLocalRecentTable.equals(_existingLocalRecentTable)) {
          // The message names the table and entity class and prints the expected and found
          // schemas, so a mismatch shows which columns differ.
          return new h_2.b_2(false, "local_recent_table(com.ixvonex.module.history_impl.local_recent.db.LocalRecent).\n"
                  + " Expected:\n" + _infoLocalRecentTable + "\n"
                  + " Found:\n" + _existingLocalRecentTable);
        }
        return new h_2.b_2(true, null);
      }
    }, "76a4e49d5c1b731774df5e4a33cb4b21", "4c36af8293035de0d78a4aae4ff57bac");
    final n3.c_2.b_2 _sqliteConfig = n3.c_2.b_2.a(configuration.b)
        .c(configuration.c)
        .b(_openCallback)
        .a();
    final n3.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker e() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only local_recent_table is tracked, with no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "local_recent_table");
  }

  @Override
  public LocalRecentDao localRecentDao() {
    // Fast path that takes no lock once the DAO exists.
    if (dao != null) {
      return dao;
    } else {
      synchronized(this) {
        // Second check under the lock, so concurrent first callers still share one instance.
        if(dao == null) {
          dao = new LocalRecentDao_Impl(this);
        }
        return dao;
      }
    }
  }
}
