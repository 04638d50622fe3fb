/*
 * Implements the GameDataDao interface on a Room database, mapping each GameDataBean to a row of
 * the GameDataBean table with columns uid, game_name, save_data, save_time and image_str. The
 * constructor builds three statement adapters (insert, delete and update). Each adapter pairs its
 * SQL with a bind step that copies bean fields into numbered placeholders. Each write method wraps
 * one adapter call in a transaction. Each read method builds a pooled query, runs it through
 * DBUtil, copies each cursor row into a new bean field by field, and then closes the cursor and
 * releases the query in finally. Every method runs synchronously on the calling thread.
 */
package com.ixnonex.bawangdalu;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GameDataDao_Impl implements GameDataDao {
  // Database that every adapter and query runs against; it also supplies the transaction calls
  // used by the write methods.
  private final RoomDatabase db;

  private final EntityInsertionAdapter<GameDataBean> __insertionAdapterOfGameDataBean;

  private final EntityDeletionOrUpdateAdapter<GameDataBean> __deletionAdapterOfGameDataBean;

  private final EntityDeletionOrUpdateAdapter<GameDataBean> __updateAdapterOfGameDataBean;

  // Builds the three write adapters once, so every write method reuses the same SQL and binding
  // logic; nothing touches the database until a DAO method is called.
  public GameDataDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfGameDataBean = new EntityInsertionAdapter<GameDataBean>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns a uid of 0 into NULL, so a bean whose uid was never set is inserted
        // with a NULL key instead of the literal 0, while any other uid is stored as given. OR
        // ABORT makes a constraint clash throw instead of being skipped.
        return "INSERT OR ABORT INTO `GameDataBean` (`uid`,`game_name`,`save_data`,`save_time`,`image_str`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, GameDataBean value) {
        // Placeholder numbers follow the column order in createQuery: 1 uid, 2 game_name, 3
        // save_data, 4 save_time, 5 image_str. Each null string field is bound as SQL NULL.
        stmt.bindLong(1, value.uid);
        if (value.gameName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.gameName);
        }
        if (value.saveData == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.saveData);
        }
        if (value.saveTime == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.saveTime);
        }
        if (value.imageStr == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.imageStr);
        }
      }
    };
    this.__deletionAdapterOfGameDataBean = new EntityDeletionOrUpdateAdapter<GameDataBean>(__db) {
      @Override
      protected String createQuery() {
        // Rows are matched only by uid and the bean's other fields are ignored, so a bean whose
        // uid matches no row deletes nothing.
        return "DELETE FROM `GameDataBean` WHERE `uid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, GameDataBean value) {
        stmt.bindLong(1, value.uid);
      }
    };
    this.__updateAdapterOfGameDataBean = new EntityDeletionOrUpdateAdapter<GameDataBean>(__db) {
      @Override
      protected String createQuery() {
        // uid appears both in SET and in WHERE, so the row is found by the bean's uid and the key
        // is rewritten to the same value; the other four columns are overwritten, and null fields
        // clear their column.
        return "UPDATE OR ABORT `GameDataBean` SET `uid` = ?,`game_name` = ?,`save_data` = ?,`save_time` = ?,`image_str` = ? WHERE `uid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, GameDataBean value) {
        stmt.bindLong(1, value.uid);
        if (value.gameName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.gameName);
        }
        if (value.saveData == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.saveData);
        }
        if (value.saveTime == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.saveTime);
        }
        if (value.imageStr == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.imageStr);
        }
        // Placeholder 6 is the WHERE uid and holds the same value as placeholder 1.
        stmt.bindLong(6, value.uid);
      }
    };
  }

  @Override
  public void insertAll(final GameDataBean... gameData) {
    // Room check that throws if this blocking call is made inside a suspending (coroutine)
    // transaction.
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // Beans are inserted in turn. If one throws, setTransactionSuccessful is skipped and
      // endTransaction rolls back the whole batch, so either all beans are stored or none are.
      this.__insertionAdapterOfGameDataBean.insert(gameData);
      this.db.setTransactionSuccessful();
    } finally {
      // Runs even on failure so the transaction is always closed; it commits only if
      // setTransactionSuccessful was reached.
      this.db.endTransaction();
    }
  }

  @Override
  public void delete(final GameDataBean gameData) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // handle runs the uid-keyed DELETE once and discards its row count, so deleting a row that
      // is already gone passes silently.
      this.__deletionAdapterOfGameDataBean.handle(gameData);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public int update(final GameDataBean... gameData) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per bean and sums the rows each one changed; for
      // example, three beans of which one has no matching uid give 2.
      int _result = this.__updateAdapterOfGameDataBean.handleMultiple(gameData);
      this.db.setTransactionSuccessful();
      // The count is returned before endTransaction runs in finally, but the transaction is
      // already marked successful, so the updates commit.
      return _result;
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public List<GameDataBean> getAll() {
    // Reads the whole table with no ORDER BY, so the row order is whatever SQLite yields.
    final String _sql = "SELECT * FROM gamedatabean";
    // acquire takes a statement from Room's pool, sized here for 0 arguments; it is released in
    // finally so the pooled object goes back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.db.assertNotSuspendingTransaction();
    // false means the cursor is not copied before reading; null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop; getColumnIndexOrThrow throws
      // if a column is missing from the result.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfGameName = CursorUtil.getColumnIndexOrThrow(_cursor, "game_name");
      final int _cursorIndexOfSaveData = CursorUtil.getColumnIndexOrThrow(_cursor, "save_data");
      final int _cursorIndexOfSaveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "save_time");
      final int _cursorIndexOfImageStr = CursorUtil.getColumnIndexOrThrow(_cursor, "image_str");
      // getCount only presizes the list and moveToNext drives the loop, so an empty table yields
      // an empty list, not null.
      final List<GameDataBean> _result = new ArrayList<GameDataBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GameDataBean _item;
        _item = new GameDataBean();
        // uid is read as an int, while the string columns turn SQL NULL into Java null.
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        if (_cursor.isNull(_cursorIndexOfGameName)) {
          _item.gameName = null;
        } else {
          _item.gameName = _cursor.getString(_cursorIndexOfGameName);
        }
        if (_cursor.isNull(_cursorIndexOfSaveData)) {
          _item.saveData = null;
        } else {
          _item.saveData = _cursor.getString(_cursorIndexOfSaveData);
        }
        if (_cursor.isNull(_cursorIndexOfSaveTime)) {
          _item.saveTime = null;
        } else {
          _item.saveTime = _cursor.getString(_cursorIndexOfSaveTime);
        }
        if (_cursor.isNull(_cursorIndexOfImageStr)) {
          _item.imageStr = null;
        } else {
          _item.imageStr = _cursor.getString(_cursorIndexOfImageStr);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is handed back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GameDataBean> loadAllByIds(final int[] uids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM gamedatabean WHERE uid IN (");
    // A null array still gets one placeholder, bound to NULL below; uid IN (NULL) matches no row,
    // so the result is an empty list.
    final int _inputSize = (uids == null) ? 1 : uids.length;
    // Appends one comma-separated ? per id; for example, uids {3, 7} give SELECT * FROM
    // gamedatabean WHERE uid IN (?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Placeholders are numbered from 1, so with {3, 7} the value 3 binds to 1 and 7 binds to 2.
    int _argIndex = 1;
    if (uids == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (int _item : uids) {
        _statement.bindLong(_argIndex, _item);
        _argIndex ++;
      }
    }
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfGameName = CursorUtil.getColumnIndexOrThrow(_cursor, "game_name");
      final int _cursorIndexOfSaveData = CursorUtil.getColumnIndexOrThrow(_cursor, "save_data");
      final int _cursorIndexOfSaveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "save_time");
      final int _cursorIndexOfImageStr = CursorUtil.getColumnIndexOrThrow(_cursor, "image_str");
      final List<GameDataBean> _result = new ArrayList<GameDataBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GameDataBean _item_1;
        _item_1 = new GameDataBean();
        _item_1.uid = _cursor.getInt(_cursorIndexOfUid);
        if (_cursor.isNull(_cursorIndexOfGameName)) {
          _item_1.gameName = null;
        } else {
          _item_1.gameName = _cursor.getString(_cursorIndexOfGameName);
        }
        if (_cursor.isNull(_cursorIndexOfSaveData)) {
          _item_1.saveData = null;
        } else {
          _item_1.saveData = _cursor.getString(_cursorIndexOfSaveData);
        }
        if (_cursor.isNull(_cursorIndexOfSaveTime)) {
          _item_1.saveTime = null;
        } else {
          _item_1.saveTime = _cursor.getString(_cursorIndexOfSaveTime);
        }
        if (_cursor.isNull(_cursorIndexOfImageStr)) {
          _item_1.imageStr = null;
        } else {
          _item_1.imageStr = _cursor.getString(_cursorIndexOfImageStr);
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GameDataBean> loadAllByName(final String game_name) {
    // IN (?) with a single value acts as equality on game_name; ORDER BY uid DESC puts the highest
    // uid first.
    final String _sql = "SELECT * FROM gamedatabean WHERE game_name IN (?) ORDER BY uid DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (game_name == null) {
      // A null name binds NULL, and game_name IN (NULL) matches nothing, so the list comes back
      // empty.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, game_name);
    }
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfGameName = CursorUtil.getColumnIndexOrThrow(_cursor, "game_name");
      final int _cursorIndexOfSaveData = CursorUtil.getColumnIndexOrThrow(_cursor, "save_data");
      final int _cursorIndexOfSaveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "save_time");
      final int _cursorIndexOfImageStr = CursorUtil.getColumnIndexOrThrow(_cursor, "image_str");
      final List<GameDataBean> _result = new ArrayList<GameDataBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GameDataBean _item;
        _item = new GameDataBean();
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        if (_cursor.isNull(_cursorIndexOfGameName)) {
          _item.gameName = null;
        } else {
          _item.gameName = _cursor.getString(_cursorIndexOfGameName);
        }
        if (_cursor.isNull(_cursorIndexOfSaveData)) {
          _item.saveData = null;
        } else {
          _item.saveData = _cursor.getString(_cursorIndexOfSaveData);
        }
        if (_cursor.isNull(_cursorIndexOfSaveTime)) {
          _item.saveTime = null;
        } else {
          _item.saveTime = _cursor.getString(_cursorIndexOfSaveTime);
        }
        if (_cursor.isNull(_cursorIndexOfImageStr)) {
          _item.imageStr = null;
        } else {
          _item.imageStr = _cursor.getString(_cursorIndexOfImageStr);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public GameDataBean findByName(final String gameName) {
    // LIKE treats % and _ in gameName as wildcards, and SQLite's LIKE ignores ASCII case by
    // default; ORDER BY uid DESC LIMIT 1 keeps only the matching row with the highest uid.
    final String _sql = "SELECT * FROM gamedatabean WHERE game_name LIKE ? ORDER BY uid DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (gameName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gameName);
    }
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfGameName = CursorUtil.getColumnIndexOrThrow(_cursor, "game_name");
      final int _cursorIndexOfSaveData = CursorUtil.getColumnIndexOrThrow(_cursor, "save_data");
      final int _cursorIndexOfSaveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "save_time");
      final int _cursorIndexOfImageStr = CursorUtil.getColumnIndexOrThrow(_cursor, "image_str");
      final GameDataBean _result;
      // moveToFirst is false when no row matched, and that is the only path on which this method
      // returns null.
      if(_cursor.moveToFirst()) {
        _result = new GameDataBean();
        _result.uid = _cursor.getInt(_cursorIndexOfUid);
        if (_cursor.isNull(_cursorIndexOfGameName)) {
          _result.gameName = null;
        } else {
          _result.gameName = _cursor.getString(_cursorIndexOfGameName);
        }
        if (_cursor.isNull(_cursorIndexOfSaveData)) {
          _result.saveData = null;
        } else {
          _result.saveData = _cursor.getString(_cursorIndexOfSaveData);
        }
        if (_cursor.isNull(_cursorIndexOfSaveTime)) {
          _result.saveTime = null;
        } else {
          _result.saveTime = _cursor.getString(_cursorIndexOfSaveTime);
        }
        if (_cursor.isNull(_cursorIndexOfImageStr)) {
          _result.imageStr = null;
        } else {
          _result.imageStr = _cursor.getString(_cursorIndexOfImageStr);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps to int or String, so no type converters are
  // needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
