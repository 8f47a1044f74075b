/*
 * Stores and observes LightSync effect rows, each with an effectId, name, position, active and
 * micLed flags and a description, through the RoomDatabase given to the constructor. Inserts use
 * OR IGNORE, so rows that would break a uniqueness constraint are skipped, while the update
 * adapter rewrites stored rows matched by effectId. Each write runs its adapter or a borrowed
 * prepared statement inside one transaction, and any borrowed statement is released in a finally
 * block. Reads return LiveData that reruns on any change to the LightSync table, except isEmpty,
 * which runs once. The two boolean flags are stored as 1 or 0 and read back as true for any
 * nonzero value.
 */
package com.peltedex.scorpius.data.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.peltedex.scorpius.data.database.entity.LightSync;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class LightSyncDao_Impl implements LightSyncDao {
  private final RoomDatabase __db;

  /**
   * Used by both updateLightSyncData and insertAllLightSyncData. Because of OR IGNORE, neither
   * changes a stored row whose key clashes.
   */
  private final EntityInsertionAdapter<LightSync> __insertionAdapterOfLightSync;

  /**
   * Used only by updateAllLightSyncData, to rewrite whole rows keyed by effectId.
   */
  private final EntityDeletionOrUpdateAdapter<LightSync> __updateAdapterOfLightSync;

  /**
   * Moves the active flag from one effect to another in a single statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateActiveLightSync;

  /**
   * Changes only the description column of one effect.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateLightSyncDescription;

  public LightSyncDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLightSync = new EntityInsertionAdapter<LightSync>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a row that breaks a uniqueness constraint and leaves the stored row
        // untouched. In a list insert, the remaining rows still go in.
        return "INSERT OR IGNORE INTO `LightSync` (`effectId`,`effectName`,`positionIndex`,`isActive`,`micLed`,`effectDescription`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LightSync value) {
        stmt.bindLong(1, value.getEffectId());
        if (value.getEffectName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEffectName());
        }
        stmt.bindLong(3, value.getPositionIndex());
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The readers turn any
        // nonzero value back into true.
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getMicLed() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        if (value.getEffectDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEffectDescription());
        }
      }
    };
    this.__updateAdapterOfLightSync = new EntityDeletionOrUpdateAdapter<LightSync>(__db) {
      @Override
      public String createQuery() {
        // effectId appears both in SET and in WHERE, so placeholders 1 and 7 both take it. OR
        // REPLACE removes another row whose values would clash with a uniqueness constraint, then
        // writes this one.
        return "UPDATE OR REPLACE `LightSync` SET `effectId` = ?,`effectName` = ?,`positionIndex` = ?,`isActive` = ?,`micLed` = ?,`effectDescription` = ? WHERE `effectId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LightSync value) {
        stmt.bindLong(1, value.getEffectId());
        if (value.getEffectName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEffectName());
        }
        stmt.bindLong(3, value.getPositionIndex());
        final int _tmp;
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getMicLed() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        if (value.getEffectDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEffectDescription());
        }
        // Placeholder 7 is the WHERE key. The row is found by the entity's own effectId, so a
        // LightSync with no stored row updates nothing.
        stmt.bindLong(7, value.getEffectId());
      }
    };
    this.__preparedStmtOfUpdateActiveLightSync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both ids appear twice. Placeholders 1 and 2 drive the CASE and placeholders 3 and 4 the
        // WHERE, so only those two rows are touched, and the ELSE branch keeps any other value
        // unchanged.
        final String _query = "UPDATE LightSync SET isActive = CASE effectId WHEN ? THEN  0 WHEN ? THEN 1 ELSE isActive END WHERE effectId IN (?, ?)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLightSyncDescription = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE LightSync SET effectDescription = ? WHERE effectId = ?";
        return _query;
      }
    };
  }

  /**
   * Runs the OR IGNORE insert rather than the update adapter, so a stored row with a clashing key
   * is left as it was.
   */
  @Override
  public Long updateLightSyncData(final LightSync lightSync) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOfLightSync.insertAndReturnId(lightSync);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllLightSyncData(final List<LightSync> lightSyncs) {
    // Every item goes in within one transaction, and an ignored conflict does not stop the items
    // after it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLightSync.insert(lightSyncs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAllLightSyncData(final List<LightSync> lightSyncList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the update once per list item. Items without a stored row match nothing and are
      // skipped without error, and the whole list commits or rolls back together.
      __updateAdapterOfLightSync.handleMultiple(lightSyncList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Example: pre 3 and post 5 set row 3's isActive to 0 and row 5's to 1, leaving every other row
   * as it is. If both ids are equal, the first WHEN matches, so that effect ends inactive. An id
   * with no row is simply left unchanged.
   */
  @Override
  public void updateActiveLightSync(final int preEffectId, final int postEffectId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateActiveLightSync.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, preEffectId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, postEffectId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, preEffectId);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, postEffectId);
    __db.beginTransaction();
    try {
      // The changed-row count is discarded, so an unknown id raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateActiveLightSync.release(_stmt);
    }
  }

  @Override
  public void updateLightSyncDescription(final int effectId, final String description) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLightSyncDescription.acquire();
    int _argIndex = 1;
    // A null description stores NULL, which the readers return as null.
    if (description == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, description);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, effectId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLightSyncDescription.release(_stmt);
    }
  }

  @Override
  public LiveData<List<LightSync>> getAllLightSyncData() {
    // Rows come back in ascending positionIndex order.
    final String _sql = "SELECT * from LightSync ORDER BY positionIndex";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // true matches the transaction that call() opens around its query and commits after all rows
    // are read.
    return __db.getInvalidationTracker().createLiveData(new String[]{"LightSync"}, true, new Callable<List<LightSync>>() {
      @Override
      public List<LightSync> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfEffectId = CursorUtil.getColumnIndexOrThrow(_cursor, "effectId");
            final int _cursorIndexOfEffectName = CursorUtil.getColumnIndexOrThrow(_cursor, "effectName");
            final int _cursorIndexOfPositionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "positionIndex");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
            final int _cursorIndexOfMicLed = CursorUtil.getColumnIndexOrThrow(_cursor, "micLed");
            final int _cursorIndexOfEffectDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "effectDescription");
            // Sized to the row count. An empty table gives an empty list.
            final List<LightSync> _result = new ArrayList<LightSync>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final LightSync _item;
              final int _tmpEffectId;
              _tmpEffectId = _cursor.getInt(_cursorIndexOfEffectId);
              final String _tmpEffectName;
              if (_cursor.isNull(_cursorIndexOfEffectName)) {
                _tmpEffectName = null;
              } else {
                _tmpEffectName = _cursor.getString(_cursorIndexOfEffectName);
              }
              final int _tmpPositionIndex;
              _tmpPositionIndex = _cursor.getInt(_cursorIndexOfPositionIndex);
              final boolean _tmpIsActive;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsActive);
              // Any nonzero stored value reads as true.
              _tmpIsActive = _tmp != 0;
              final boolean _tmpMicLed;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfMicLed);
              _tmpMicLed = _tmp_1 != 0;
              final String _tmpEffectDescription;
              if (_cursor.isNull(_cursorIndexOfEffectDescription)) {
                _tmpEffectDescription = null;
              } else {
                _tmpEffectDescription = _cursor.getString(_cursorIndexOfEffectDescription);
              }
              _item = new LightSync(_tmpEffectId,_tmpEffectName,_tmpPositionIndex,_tmpIsActive,_tmpMicLed,_tmpEffectDescription);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The pooled query is returned only when this callable is garbage-collected, since each
      // invalidation reruns it until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<LightSync> getActiveLightSyncEffect() {
    // There is no ORDER BY. If more than one row has isActive = 1, SQLite decides which comes
    // first, and only that first row is returned.
    final String _sql = "SELECT * FROM LightSync WHERE isActive = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means this query runs without a transaction, unlike the other LiveData reads in this
    // class.
    return __db.getInvalidationTracker().createLiveData(new String[]{"LightSync"}, false, new Callable<LightSync>() {
      @Override
      public LightSync call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfEffectId = CursorUtil.getColumnIndexOrThrow(_cursor, "effectId");
          final int _cursorIndexOfEffectName = CursorUtil.getColumnIndexOrThrow(_cursor, "effectName");
          final int _cursorIndexOfPositionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "positionIndex");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfMicLed = CursorUtil.getColumnIndexOrThrow(_cursor, "micLed");
          final int _cursorIndexOfEffectDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "effectDescription");
          final LightSync _result;
          if(_cursor.moveToFirst()) {
            final int _tmpEffectId;
            _tmpEffectId = _cursor.getInt(_cursorIndexOfEffectId);
            final String _tmpEffectName;
            if (_cursor.isNull(_cursorIndexOfEffectName)) {
              _tmpEffectName = null;
            } else {
              _tmpEffectName = _cursor.getString(_cursorIndexOfEffectName);
            }
            final int _tmpPositionIndex;
            _tmpPositionIndex = _cursor.getInt(_cursorIndexOfPositionIndex);
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            final boolean _tmpMicLed;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfMicLed);
            _tmpMicLed = _tmp_1 != 0;
            final String _tmpEffectDescription;
            if (_cursor.isNull(_cursorIndexOfEffectDescription)) {
              _tmpEffectDescription = null;
            } else {
              _tmpEffectDescription = _cursor.getString(_cursorIndexOfEffectDescription);
            }
            _result = new LightSync(_tmpEffectId,_tmpEffectName,_tmpPositionIndex,_tmpIsActive,_tmpMicLed,_tmpEffectDescription);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<LightSync> getLightSyncbyEffectIndex(final int presetId) {
    // The presetId argument is matched against the effectId column.
    final String _sql = "SELECT * from LightSync WHERE effectId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, presetId);
    // The id is bound once above and reused on every rerun of call().
    return __db.getInvalidationTracker().createLiveData(new String[]{"LightSync"}, true, new Callable<LightSync>() {
      @Override
      public LightSync call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfEffectId = CursorUtil.getColumnIndexOrThrow(_cursor, "effectId");
            final int _cursorIndexOfEffectName = CursorUtil.getColumnIndexOrThrow(_cursor, "effectName");
            final int _cursorIndexOfPositionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "positionIndex");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
            final int _cursorIndexOfMicLed = CursorUtil.getColumnIndexOrThrow(_cursor, "micLed");
            final int _cursorIndexOfEffectDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "effectDescription");
            final LightSync _result;
            // Only the first matching row is read, and an unknown id gives null.
            if(_cursor.moveToFirst()) {
              final int _tmpEffectId;
              _tmpEffectId = _cursor.getInt(_cursorIndexOfEffectId);
              final String _tmpEffectName;
              if (_cursor.isNull(_cursorIndexOfEffectName)) {
                _tmpEffectName = null;
              } else {
                _tmpEffectName = _cursor.getString(_cursorIndexOfEffectName);
              }
              final int _tmpPositionIndex;
              _tmpPositionIndex = _cursor.getInt(_cursorIndexOfPositionIndex);
              final boolean _tmpIsActive;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsActive);
              _tmpIsActive = _tmp != 0;
              final boolean _tmpMicLed;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfMicLed);
              _tmpMicLed = _tmp_1 != 0;
              final String _tmpEffectDescription;
              if (_cursor.isNull(_cursorIndexOfEffectDescription)) {
                _tmpEffectDescription = null;
              } else {
                _tmpEffectDescription = _cursor.getString(_cursorIndexOfEffectDescription);
              }
              _result = new LightSync(_tmpEffectId,_tmpEffectName,_tmpPositionIndex,_tmpIsActive,_tmpMicLed,_tmpEffectDescription);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public boolean isEmpty() {
    // Yields 1 when the table has no rows and 0 otherwise. For example, 6 rows give 6 == 0, which
    // is 0, so the method returns false.
    final String _sql = "SELECT (SELECT COUNT(*) FROM LightSync) == 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs synchronously on the calling thread, with no LiveData or transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released at once, since this one-shot query is not reused.
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed: booleans are handled inline as 1 and 0, and every other
    // column is a string or a number.
    return Collections.emptyList();
  }
}
