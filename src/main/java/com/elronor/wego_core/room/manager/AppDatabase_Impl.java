/*
 * Implements the Room database for two tables, users and musics. createOpenHelper builds a
 * RoomOpenHelper whose delegate creates, drops, validates and prepares these tables under a fixed
 * identity hash, which is also written into room_master_table. The framework SQLite helper then
 * invokes those delegate methods when the file is created, opened or changes version.
 * createInvalidationTracker watches the same two tables, and clearAllTables empties both. The two
 * DAO getters each build their DAO once on demand and cache it in a volatile field.
 */
package com.elronor.wego_core.room.manager;

import android.content.Context;
import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.text.StringsKt;

import androidx.room.RoomDatabase;
import androidx.room.migration.AutoMigrationSpec;

@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Set on the first usersDao call. It is volatile so the unlocked read in usersDao sees a fully
   * built instance published by another thread.
   */
  private volatile UsersDao _usersDao;

  /**
   * Lazily created cache for musicDao, with the same volatile publication rule as the users DAO.
   */
  private volatile MusicsDao _musicsDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Schema version 2; createAllTables and onValidateSchema must describe the same tables for
    // this version.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      // Runs when the database file is first created. IF NOT EXISTS lets it run against a file
      // that already has these tables. Each column definition here must match its TableInfo entry
      // in onValidateSchema, or validation fails on the next open.
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // uid is an autoincrement primary key. Every NOT NULL column here corresponds to an entry
        // marked notNull true in onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `erbanNo` INTEGER NOT NULL, `phone` TEXT NOT NULL, `birth` INTEGER NOT NULL, `age` INTEGER NOT NULL, `nick` TEXT NOT NULL, `countryInfo` TEXT, `gender` TEXT NOT NULL, `avatar` TEXT NOT NULL, `experLevel` INTEGER, `experLevelPic` TEXT, `charmLevel` INTEGER, `charmLevelPic` TEXT, `growthLevelPic` TEXT, `carUrl` TEXT, `carVggUrl` TEXT, `mp4Url` TEXT, `privatePhoto` TEXT, `userRoles` TEXT, `headwearUrl` TEXT, `headwearVggUrl` TEXT, `newestAccountFlag` INTEGER, `canUpdateGender` INTEGER, `canUpdateBirth` INTEGER, `userDesc` TEXT, `vipDetailsInfo` TEXT, `allowTrack` INTEGER, `canUpdateCountry` INTEGER)");
        // localId is declared through a PRIMARY KEY clause without AUTOINCREMENT, unlike uid in
        // users.
        db.execSQL("CREATE TABLE IF NOT EXISTS `musics` (`localId` INTEGER NOT NULL, `songName` TEXT NOT NULL, `localUri` TEXT, `duration` INTEGER NOT NULL, `isInPlayerList` INTEGER NOT NULL, PRIMARY KEY(`localId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites any earlier hash in the fixed row. The same string is
        // passed to RoomOpenHelper below, so Room can detect a schema that changed without a
        // version bump.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '15059e4fbf7d03e23622b7778576ff90')");
      }

      // Used for destructive migration. It drops both data tables but leaves room_master_table,
      // then notifies each registered callback through onDestructiveMigration.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `users`");
        db.execSQL("DROP TABLE IF EXISTS `musics`");
        // Registered callbacks are not supported here
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Only forwards to the registered callbacks; the tables themselves are made in
      // createAllTables.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Stores the open database and starts the invalidation tracker before any callback runs, so
      // a callback's onOpen can already query and observe the tables.
      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Before migrations run, drops every trigger whose name starts with room_fts_content_sync_.
      // Names are collected first and dropped only after the cursor is closed, so the schema is
      // not changed while sqlite_master is being read.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        final List<String> _dropSql = new ArrayList<>();
        final String _selectSql = "SELECT name FROM sqlite_master WHERE type = 'trigger'";

        // try-with-resources closes the cursor even if reading a row throws.
        try (Cursor _cursor = db.query(_selectSql)) {
          while (_cursor.moveToNext()) {
            _dropSql.add(_cursor.getString(0));
          }
        }

        for (String _drop : _dropSql) {
          // Case-sensitive prefix test, since ignoreCase is false; triggers with any other name
          // are left in place.
          if (StringsKt.startsWith(_drop, "room_fts_content_sync_", false)) {
            _drop = "DROP TRIGGER IF EXISTS " + _drop;
            db.execSQL(_drop);
          }
        }

      }

      // No work is needed after migrations for these tables.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      // Builds the expected TableInfo for each table and compares it with what TableInfo.read
      // finds in the file. The first mismatch returns an invalid result that carries both
      // descriptions, so musics is checked only once users matches. A valid result lets the open
      // go ahead.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          final SupportSQLiteDatabase db) {
        // The initial capacity of 28 equals the number of users columns put below.
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(28);
        // Arguments are name, type affinity, notNull, primary-key position (1 is the first key
        // column, 0 is not a key), default value, and the last argument marking the column as
        // coming from the entity.
        _columnsUsers.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsUsers.put("erbanNo", new TableInfo.Column("erbanNo", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, 1));
        _columnsUsers.put("birth", new TableInfo.Column("birth", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("nick", new TableInfo.Column("nick", "TEXT", true, 0, null, 1));
        // notNull is false because countryInfo is a nullable TEXT column in createAllTables.
        // Changing only one of the two sides makes validation fail.
        _columnsUsers.put("countryInfo", new TableInfo.Column("countryInfo", "TEXT", false, 0, null, 1));
        _columnsUsers.put("gender", new TableInfo.Column("gender", "TEXT", true, 0, null, 1));
        _columnsUsers.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, 1));
        _columnsUsers.put("experLevel", new TableInfo.Column("experLevel", "INTEGER", false, 0, null, 1));
        _columnsUsers.put("experLevelPic", new TableInfo.Column("experLevelPic", "TEXT", false, 0, null, 1));
        _columnsUsers.put("charmLevel", new TableInfo.Column("charmLevel", "INTEGER", false, 0, null, 1));
        _columnsUsers.put("charmLevelPic", new TableInfo.Column("charmLevelPic", "TEXT", false, 0, null, 1));
        _columnsUsers.put("growthLevelPic", new TableInfo.Column("growthLevelPic", "TEXT", false, 0, null, 1));
        _columnsUsers.put("carUrl", new TableInfo.Column("carUrl", "TEXT", false, 0, null, 1));
        _columnsUsers.put("carVggUrl", new TableInfo.Column("carVggUrl", "TEXT", false, 0, null, 1));
        _columnsUsers.put("mp4Url", new TableInfo.Column("mp4Url", "TEXT", false, 0, null, 1));
        _columnsUsers.put("privatePhoto", new TableInfo.Column("privatePhoto", "TEXT", false, 0, null, 1));
        _columnsUsers.put("userRoles", new TableInfo.Column("userRoles", "TEXT", false, 0, null, 1));
        _columnsUsers.put("headwearUrl", new TableInfo.Column("headwearUrl", "TEXT", false, 0, null, 1));
        _columnsUsers.put("headwearVggUrl", new TableInfo.Column("headwearVggUrl", "TEXT", false, 0, null, 1));
        _columnsUsers.put("newestAccountFlag", new TableInfo.Column("newestAccountFlag", "INTEGER", false, 0, null, 1));
        _columnsUsers.put("canUpdateGender", new TableInfo.Column("canUpdateGender", "INTEGER", false, 0, null, 1));
        _columnsUsers.put("canUpdateBirth", new TableInfo.Column("canUpdateBirth", "INTEGER", false, 0, null, 1));
        _columnsUsers.put("userDesc", new TableInfo.Column("userDesc", "TEXT", false, 0, null, 1));
        _columnsUsers.put("vipDetailsInfo", new TableInfo.Column("vipDetailsInfo", "TEXT", false, 0, null, 1));
        _columnsUsers.put("allowTrack", new TableInfo.Column("allowTrack", "INTEGER", false, 0, null, 1));
        _columnsUsers.put("canUpdateCountry", new TableInfo.Column("canUpdateCountry", "INTEGER", false, 0, null, 1));
        // No foreign keys or indices are expected, so both sets are empty. An index present in the
        // file would make the read info differ.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        // Reads the live schema of users from the open database, for comparison with the expected
        // description.
        final TableInfo _existingUsers = TableInfo.read(db, "users");
        if (!_infoUsers.equals(_existingUsers)) {
          // The message names the table and its entity class, then prints the expected and found
          // descriptions for diagnosis.
          return new RoomOpenHelper.ValidationResult(false, "users(com.elronor.wego_core.user.bean.UserInfo).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        // The capacity of 5 matches the five musics columns.
        final HashMap<String, TableInfo.Column> _columnsMusics = new HashMap<String, TableInfo.Column>(5);
        // Primary-key position is 1 even though the key is declared by a separate PRIMARY KEY
        // clause rather than inline.
        _columnsMusics.put("localId", new TableInfo.Column("localId", "INTEGER", true, 1, null, 1));
        _columnsMusics.put("songName", new TableInfo.Column("songName", "TEXT", true, 0, null, 1));
        _columnsMusics.put("localUri", new TableInfo.Column("localUri", "TEXT", false, 0, null, 1));
        _columnsMusics.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsMusics.put("isInPlayerList", new TableInfo.Column("isInPlayerList", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMusics = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMusics = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMusics = new TableInfo("musics", _columnsMusics, _foreignKeysMusics, _indicesMusics);
        final TableInfo _existingMusics = TableInfo.read(db, "musics");
        if (!_infoMusics.equals(_existingMusics)) {
          return new RoomOpenHelper.ValidationResult(false, "musics(com.elronor.wego_core.player.bean.LocalMusicInfo).\n"
                  + " Expected:\n" + _infoMusics + "\n"
                  + " Found:\n" + _existingMusics);
        }
        // Both tables matched, so the result is valid and carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "15059e4fbf7d03e23622b7778576ff90");
    final Context _context = config.context;
    // config.name chooses the database file. Room passes null here for an in-memory database.
    final String _name = config.name;
    return new FrameworkSQLiteOpenHelper(_context, _name, _openCallback, false, false);
  }

  /**
   * Tracks changes to users and musics only. The shadow-table and view maps are empty because
   * neither table has FTS shadows or dependent views.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "users","musics");
  }

  /**
   * Deletes all rows of both tables in one transaction, so observers see a single change.
   * assertNotMainThread throws if it is called on the main thread.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `users`");
      _db.execSQL("DELETE FROM `musics`");
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction in finally rolls it back if either DELETE threw, because
      // setTransactionSuccessful was then never reached.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its generated implementation reports as
   * required.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UsersDao.class, UsersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MusicsDao.class, MusicsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty set, since no auto-migration specs are declared for this database.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns an empty list, so this class supplies no automatic migrations.
    return Arrays.asList(new Migration[0]);
  }

  /**
   * Double-checked locking. The fast path returns the cached DAO without locking. Otherwise the
   * field is checked again under the database's monitor, so concurrent first calls create only one
   * UsersDao_Impl.
   */
  @Override
  public UsersDao usersDao() {
    if (_usersDao != null) {
      return _usersDao;
    } else {
      synchronized(this) {
        if(_usersDao == null) {
          _usersDao = new UsersDao_Impl(this);
        }
        return _usersDao;
      }
    }
  }

  /**
   * Same once-only lazy creation as usersDao, for MusicsDao_Impl. Both getters lock on this same
   * database instance.
   */
  @Override
  public MusicsDao musicDao() {
    if (_musicsDao != null) {
      return _musicsDao;
    } else {
      synchronized(this) {
        if(_musicsDao == null) {
          _musicsDao = new MusicsDao_Impl(this);
        }
        return _musicsDao;
      }
    }
  }
}
