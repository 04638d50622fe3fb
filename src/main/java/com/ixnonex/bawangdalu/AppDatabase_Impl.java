/*
 * Implements AppDatabase for Room. When the file is new it creates the GameDataBean table and
 * Room's master table. On every open it hands the database to the invalidation tracker. It builds
 * the DAO once, lazily. Room calls createOpenHelper and createInvalidationTracker while the
 * builder builds the database, and gameDataDao may then be called from any thread.
 */
package com.ixnonex.bawangdalu;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Written by hand in the form that Room's compiler gives, since GameDataDao_Impl is committed
// already and the compiler would write it a second time.
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Stored in room_master_table and passed as both the identity and the legacy hash. An existing
  // file whose stored hash differs makes Room throw on open, so this value has to change whenever
  // the table layout does.
  private static final String IDENTITY_HASH = "gamedatabean_v1";

  // volatile so that the unlocked read in gameDataDao sees a fully built DAO made by another
  // thread.
  private volatile GameDataDao _gameDataDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 must equal @Database(version = 1). RoomOpenHelper compares it with the file's version
    // to decide whether to create or migrate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `GameDataBean` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `game_name` TEXT, `save_data` TEXT, `save_time` TEXT, `image_str` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // OR REPLACE keeps a single master row, the one Room's identity check reads on every later
        // open.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the data table is dropped here; room_master_table stays.
        db.execSQL("DROP TABLE IF EXISTS `GameDataBean`");
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Records the open database for RoomDatabase and starts change tracking on it. Without
        // this step, observers of GameDataBean get no change notifications.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // The existing table's columns are never compared here, so only the identity hash guards
        // the schema.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // An in-memory builder, as in GameDataDaoTest, gives a null name, so no file is opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only GameDataBean is tracked; there are no views or shadow tables to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "GameDataBean");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed, since the delete and
    // VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `GameDataBean`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint folds the write-ahead log into the file. VACUUM runs only outside a
      // transaction, which SQLite requires.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room checks at build time that the builder supplies every converter class GameDataDao_Impl
    // lists.
    _typeConvertersMap.put(GameDataDao.class, GameDataDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public GameDataDao gameDataDao() {
    // Double-checked locking. The unlocked read serves every call after the first, and the second
    // check under the lock stops two threads from each building a DAO.
    if (_gameDataDao != null) {
      return _gameDataDao;
    } else {
      synchronized(this) {
        if(_gameDataDao == null) {
          _gameDataDao = new GameDataDao_Impl(this);
        }
        return _gameDataDao;
      }
    }
  }
}
