package com.ixvonex.modulle.floating_ball_interface.db;

import app.floatball.EntityStore;
import floatball.EntityStoreImpl;
import j3.f_2;
import j3.h_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FloatingBallDatabase_Impl extends FloatingBallDatabase {
  // volatile lets getDao read _dao outside the lock and still see a fully built EntityStoreImpl.
  public volatile EntityStore _dao;

  // Builds the open helper that creates, opens and validates the floating_ball_tab schema
  @Override
  public n3.c_2 f(j3.a_2 configuration) {
    final h_2 _openCallback = new h_2(configuration, new h_2.a_2(1) {
      // Creates the table and the master table holding the identity hash
      @Override
      public void a(n3.b_2 _db) {
        // Column names, types and NOT NULL flags must stay in step with the expected columns in g.
        // Any difference makes g report the table as invalid.
        _db.N("CREATE TABLE IF NOT EXISTS `floating_ball_tab` (`id` INTEGER NOT NULL, `jump_type` TEXT NOT NULL, `jump_url` TEXT NOT NULL, `jump_pkg` TEXT NOT NULL, `can_close` INTEGER NOT NULL, `permanent` INTEGER NOT NULL, `close_time` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `image` TEXT NOT NULL, `place` INTEGER NOT NULL, `subscript` TEXT NOT NULL, `title` TEXT NOT NULL, `tab_name` TEXT NOT NULL, `install_after_effect` INTEGER NOT NULL, `delay_display` INTEGER NOT NULL, `slide_close` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.N("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row, so running this again
        // overwrites the stored hash instead of adding a second row.
        _db.N("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ea9e5febe7db5426d5c044bb3d7f7841')");
      }

      // Drops the table and notifies the registered callbacks
      @Override
      public void b(n3.b_2 _db) {
        // The table is dropped before the loop runs, so every entry in h is handed a database that
        // no longer has it.
        _db.N("DROP TABLE IF EXISTS `floating_ball_tab`");
        if (FloatingBallDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = FloatingBallDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((f_2.b_2) FloatingBallDatabase_Impl.this.h.get(_i)).b(_db);
          }
        }
      }

      // Notifies the registered callbacks
      @Override
      public void c(n3.b_2 _db) {
        if (FloatingBallDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = FloatingBallDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((f_2.b_2) FloatingBallDatabase_Impl.this.h.get(_i)).a(_db);
          }
        }
      }

      // Stores the opened database, initializes it and notifies the registered callbacks
      @Override
      public void d(n3.b_2 _db) {
        FloatingBallDatabase_Impl.this.a_10 = _db;
        FloatingBallDatabase_Impl.this.o(_db);
        if (FloatingBallDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = FloatingBallDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((f_2.b_2) FloatingBallDatabase_Impl.this.h.get(_i)).c(_db);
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

      // Compares the existing table with the expected columns
      @Override
      public h_2.b_2 g(n3.b_2 _db) {
        final HashMap<String, l3.f_2.a_2> _columnsFloatingBallTab = new HashMap<String, l3.f_2.a_2>(17);
        // id is the only column with a nonzero fourth argument, matching PRIMARY KEY(`id`). Every
        // column passes true, matching NOT NULL in the CREATE statement.
        _columnsFloatingBallTab.put("id", new l3.f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsFloatingBallTab.put("jump_type", new l3.f_2.a_2("jump_type", "TEXT", true, 0, null, 1));
        _columnsFloatingBallTab.put("jump_url", new l3.f_2.a_2("jump_url", "TEXT", true, 0, null, 1));
        _columnsFloatingBallTab.put("jump_pkg", new l3.f_2.a_2("jump_pkg", "TEXT", true, 0, null, 1));
        _columnsFloatingBallTab.put("can_close", new l3.f_2.a_2("can_close", "INTEGER", true, 0, null, 1));
        _columnsFloatingBallTab.put("permanent", new l3.f_2.a_2("permanent", "INTEGER", true, 0, null, 1));
        _columnsFloatingBallTab.put("close_time", new l3.f_2.a_2("close_time", "INTEGER", true, 0, null, 1));
        _columnsFloatingBallTab.put("width", new l3.f_2.a_2("width", "INTEGER", true, 0, null, 1));
        _columnsFloatingBallTab.put("height", new l3.f_2.a_2("height", "INTEGER", true, 0, null, 1));
        _columnsFloatingBallTab.put("image", new l3.f_2.a_2("image", "TEXT", true, 0, null, 1));
        _columnsFloatingBallTab.put("place", new l3.f_2.a_2("place", "INTEGER", true, 0, null, 1));
        _columnsFloatingBallTab.put("subscript", new l3.f_2.a_2("subscript", "TEXT", true, 0, null, 1));
        _columnsFloatingBallTab.put("title", new l3.f_2.a_2("title", "TEXT", true, 0, null, 1));
        _columnsFloatingBallTab.put("tab_name", new l3.f_2.a_2("tab_name", "TEXT", true, 0, null, 1));
        _columnsFloatingBallTab.put("install_after_effect", new l3.f_2.a_2("install_after_effect", "INTEGER", true, 0, null, 1));
        _columnsFloatingBallTab.put("delay_display", new l3.f_2.a_2("delay_display", "INTEGER", true, 0, null, 1));
        _columnsFloatingBallTab.put("slide_close", new l3.f_2.a_2("slide_close", "INTEGER", true, 0, null, 1));
        // These sets are empty because the table declares no foreign keys or indices. Adding
        // either to the CREATE statement also requires adding it here.
        final HashSet<l3.f_2.b_2> _foreignKeysFloatingBallTab = new HashSet<l3.f_2.b_2>(0);
        final HashSet<l3.f_2.d_2> _indicesFloatingBallTab = new HashSet<l3.f_2.d_2>(0);
        final l3.f_2 _infoFloatingBallTab = new l3.f_2("floating_ball_tab", _columnsFloatingBallTab, _foreignKeysFloatingBallTab, _indicesFloatingBallTab);
        final l3.f_2 _existingFloatingBallTab = l3.f_2.a(_db, "floating_ball_tab");
        // On a mismatch the result is false rather than an exception, and the message puts the
        // expected and found table descriptions side by side.
        if (! _infoFloatingBallTab.equals(_existingFloatingBallTab)) {
          return new h_2.b_2(false, "floating_ball_tab(com.ixvonex.modulle.floating_ball_interface.db.FloatingBallEntity).\n"
                  + " Expected:\n" + _infoFloatingBallTab + "\n"
                  + " Found:\n" + _existingFloatingBallTab);
        }
        return new h_2.b_2(true, null);
      }
    }, "ea9e5febe7db5426d5c044bb3d7f7841", "e87cd2788d02630d1b727419bf75523d");
    final n3.c_2.b_2 _sqliteConfig = n3.c_2.b_2.a(configuration.b).c(configuration.c).b(_openCallback).a();
    final n3.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  // Tracks changes to floating_ball_tab
  @Override
  public androidx.room.c_2 e() {
    // Both maps are empty, so only floating_ball_tab itself is tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new androidx.room.c_2(this, _shadowTablesMap, _viewTables, "floating_ball_tab");
  }

  @Override
  public EntityStore getDao() {
    // Double-checked locking: after the first call no lock is taken, and the synchronized re-check
    // ensures at most one EntityStoreImpl per database instance.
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
