/*
 * Keeps a table of light-sync effects keyed by effectId and lets callers write, switch and watch
 * them through a RoomDatabase. Each write runs in its own transaction: an ignore-on-conflict
 * insert for one row or a list, a replace-on-conflict update for a list, and two shared
 * statements. One statement moves the active flag from one effect to another, and the other sets
 * one effect's description. Reads turn rows back into YellowstoneLightSync objects, with the
 * isActive and micLed booleans stored as 1 and 0. Three reads return LiveData that reruns when the
 * table changes, and isEmpty answers once.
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

import com.peltedex.scorpius.data.database.entity.YellowstoneLightSync;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class YellowstoneLightSyncDao_Impl implements YellowstoneLightSyncDao {
  private final RoomDatabase __db;

  /**
   * Ignore-on-conflict insert shared by the single-row and list inserts, so a row whose effectId
   * already exists keeps its stored values.
   */
  private final EntityInsertionAdapter<YellowstoneLightSync> __insertIgnoreAdapterOfYellowstoneLightSync;

  /**
   * Update matched on effectId; OR REPLACE deletes another row that the new values would collide
   * with on a unique constraint.
   */
  private final EntityDeletionOrUpdateAdapter<YellowstoneLightSync> __updateReplaceAdapterOfYellowstoneLightSync;

  /**
   * Shared statements are compiled once, handed out by acquire and returned by release after each
   * call; if one is already in use, acquire compiles a fresh one.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateActive;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDescription;

  public YellowstoneLightSyncDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertIgnoreAdapterOfYellowstoneLightSync = new EntityInsertionAdapter<YellowstoneLightSync>(__db) {
      @Override
      public String createQuery() {
        // effectId is bound from the object rather than left for the database to pick, so the
        // caller supplies every key.
        return "INSERT OR IGNORE INTO `YellowstoneLightSync` (`effectId`,`effectName`,`positionIndex`,`isActive`,`micLed`,`effectDescription`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, YellowstoneLightSync value) {
        stmt.bindLong(1, value.getEffectId());
        if (value.getEffectName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEffectName());
        }
        stmt.bindLong(3, value.getPositionIndex());
        final int _tmp;
        // Booleans are stored as 1 for true and 0 for false; the readers map any non-zero value
        // back to true.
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
    this.__updateReplaceAdapterOfYellowstoneLightSync = new EntityDeletionOrUpdateAdapter<YellowstoneLightSync>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `YellowstoneLightSync` SET `effectId` = ?,`effectName` = ?,`positionIndex` = ?,`isActive` = ?,`micLed` = ?,`effectDescription` = ? WHERE `effectId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, YellowstoneLightSync value) {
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
        // The seventh parameter is the WHERE key. It equals the first, so effectId is rewritten to
        // the value it already has.
        stmt.bindLong(7, value.getEffectId());
      }
    };
    this.__preparedStmtOfUpdateActive = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Each ? is a separate parameter, so both ids are bound twice. The CASE clears the flag on
        // the first id and sets it on the second, and the WHERE limits the write to those two
        // rows.
        final String _query = "UPDATE YellowstoneLightSync SET isActive = CASE effectId WHEN ? THEN  0 WHEN ? THEN 1 ELSE isActive END WHERE effectId IN (?, ?)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDescription = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE YellowstoneLightSync SET effectDescription = ? WHERE effectId = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts with the ignore rule and returns the new row id, or -1 when a row with the same
   * effectId already exists, in which case the stored row is not changed.
   */
  @Override
  public Long updateYsLightSyncData(final YellowstoneLightSync lightSync) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long _result = __insertIgnoreAdapterOfYellowstoneLightSync.insertAndReturnId(lightSync);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The whole list is written in one transaction. Elements whose effectId is already stored are
   * skipped, and the rest are added.
   */
  @Override
  public void insertAllYsLightSyncData(final List<YellowstoneLightSync> lightSyncs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertIgnoreAdapterOfYellowstoneLightSync.insert(lightSyncs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Elements whose effectId has no stored row are neither updated nor added. The affected-row
   * count is dropped.
   */
  @Override
  public void updateAllYsLightSyncData(final List<YellowstoneLightSync> lightSyncList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateReplaceAdapterOfYellowstoneLightSync.handleMultiple(lightSyncList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Example: pre 3 and post 5 set row 3's isActive to 0 and row 5's to 1 and leave every other row
   * as it was, so if 3 was the only active row, 5 now is. When both ids are equal, the first WHEN
   * matches and that row ends up 0. An id with no row is simply not matched.
   */
  @Override
  public void updateActiveYsLightSync(final int preEffectId, final int postEffectId) {
    __db.assertNotSuspendingTransaction();
    // Binding happens before the transaction, and release in finally returns the statement even
    // when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateActive.acquire();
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
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateActive.release(_stmt);
    }
  }

  /**
   * A null description is written as SQL NULL; an effectId with no row changes nothing.
   */
  @Override
  public void updateysLightSyncDescription(final int effectId, final String description) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDescription.acquire();
    int _argIndex = 1;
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
      __preparedStmtOfUpdateDescription.release(_stmt);
    }
  }

  /**
   * Rows come back in positionIndex order. Passing true runs the callable in a transaction, which
   * it opens itself and marks successful only after every row is read. The statement is released
   * in finalize because each rerun reuses it.
   */
  @Override
  public LiveData<List<YellowstoneLightSync>> getAllYsLightSyncData() {
    final String _sql = "SELECT * from YellowstoneLightSync ORDER BY positionIndex";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"YellowstoneLightSync"}, true, new Callable<List<YellowstoneLightSync>>() {
      @Override
      public List<YellowstoneLightSync> call() throws Exception {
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
            // The list is pre-sized to the row count so it never has to grow.
            final List<YellowstoneLightSync> _result = new ArrayList<YellowstoneLightSync>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final YellowstoneLightSync _item;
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
              // Any non-zero stored value reads as true, not just 1.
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
              _item = new YellowstoneLightSync(_tmpEffectId,_tmpEffectName,_tmpPositionIndex,_tmpIsActive,_tmpMicLed,_tmpEffectDescription);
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

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the row whose isActive is 1, or null when there is none. Without an ORDER BY, if more
   * than one row is active, SQLite decides which one comes first. The query runs outside a
   * transaction.
   */
  @Override
  public LiveData<YellowstoneLightSync> getActiveYsLightSyncEffect() {
    final String _sql = "SELECT * FROM YellowstoneLightSync WHERE isActive = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"YellowstoneLightSync"}, false, new Callable<YellowstoneLightSync>() {
      @Override
      public YellowstoneLightSync call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfEffectId = CursorUtil.getColumnIndexOrThrow(_cursor, "effectId");
          final int _cursorIndexOfEffectName = CursorUtil.getColumnIndexOrThrow(_cursor, "effectName");
          final int _cursorIndexOfPositionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "positionIndex");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfMicLed = CursorUtil.getColumnIndexOrThrow(_cursor, "micLed");
          final int _cursorIndexOfEffectDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "effectDescription");
          final YellowstoneLightSync _result;
          // moveToFirst reads one row only, and any later matches are ignored.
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
            _result = new YellowstoneLightSync(_tmpEffectId,_tmpEffectName,_tmpPositionIndex,_tmpIsActive,_tmpMicLed,_tmpEffectDescription);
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

  /**
   * presetId is bound once here and stays on the statement, so every rerun looks up the same
   * effect. The result is null when no row has that effectId.
   */
  @Override
  public LiveData<YellowstoneLightSync> getYsLightSyncbyEffectIndex(final int presetId) {
    final String _sql = "SELECT * from YellowstoneLightSync WHERE effectId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, presetId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"YellowstoneLightSync"}, true, new Callable<YellowstoneLightSync>() {
      @Override
      public YellowstoneLightSync call() throws Exception {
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
            final YellowstoneLightSync _result;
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
              _result = new YellowstoneLightSync(_tmpEffectId,_tmpEffectName,_tmpPositionIndex,_tmpIsActive,_tmpMicLed,_tmpEffectDescription);
            } else {
              _result = null;
            }
            // The read is marked successful before returning, so endTransaction commits instead of
            // rolling back; this also happens when the result is null.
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

  /**
   * The inner COUNT compared with 0 yields 1 for an empty table and 0 otherwise, which reads back
   * as true or false; a missing row falls back to false. It runs once on the calling thread and
   * releases the statement in finally.
   */
  @Override
  public boolean isEmpty() {
    final String _sql = "SELECT (SELECT COUNT(*) FROM YellowstoneLightSync) == 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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
      _statement.release();
    }
  }

  /**
   * No type converters are needed, since the two booleans are converted to and from integers
   * inline.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
