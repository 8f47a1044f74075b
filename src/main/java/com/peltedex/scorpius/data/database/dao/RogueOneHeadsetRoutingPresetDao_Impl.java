/*
 * Keeps headset routing presets in one SQLite table through Room. The constructor builds four
 * entity adapters and five reusable statements once, against the shared database handle. Each
 * write method binds its parameters to one of these, runs it inside its own transaction, and then
 * gives the statement back. Each read method returns LiveData whose Callable re-runs the query
 * whenever Room's invalidation tracker reports a change to the table. Readers map rows into
 * RogueOneHeadsetRoutingPreset column by column, turning 0/1 integers into booleans and SQL NULL
 * text into null.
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

import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetRoutingPreset;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of RogueOneHeadsetRoutingPresetDao over the RogueOneHeadsetRoutingPreset table, in the form Room generates. Every write runs
 * in its own transaction; LiveData and Flow reads re-run when the table changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RogueOneHeadsetRoutingPresetDao_Impl implements RogueOneHeadsetRoutingPresetDao {
  // Database handle that every adapter, shared statement and LiveData query in this class runs
  // against.
  private final RoomDatabase __db;

  // A SharedSQLiteStatement hands out one compiled statement and reuses it while it is not in use.
  // Every acquire must be paired with a release, and the finally blocks below do this.
  private final SharedSQLiteStatement __preparedStmtOfUpdateRoutingActiveHeadsetPreset;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRoutingPreset;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // REPLACE on conflict: a row that clashes on a unique key is deleted and the new one written in
  // its place. Only insertHeadsetRoutingPresetData uses it.
  private final EntityInsertionAdapter<RogueOneHeadsetRoutingPreset> __insertionAdapterOfRogueOneHeadsetRoutingPreset;

  // ABORT on conflict: a clashing row makes the insert throw. insertAllHeadsetRoutingPresetData
  // uses it inside one transaction, so nothing from that list is committed.
  private final EntityInsertionAdapter<RogueOneHeadsetRoutingPreset> __insertionAdapterOfRogueOneHeadsetRoutingPreset_1;

  // ABORT update, shared by updateHeadphonePreset and updateHeadphoneRoutingPreset.
  private final EntityDeletionOrUpdateAdapter<RogueOneHeadsetRoutingPreset> __updateAdapterOfRogueOneHeadsetRoutingPreset;

  // REPLACE update: if the new values clash with another row's unique key, that other row is
  // removed. Only updateAllRoutingPreset uses it.
  private final EntityDeletionOrUpdateAdapter<RogueOneHeadsetRoutingPreset> __updateAdapterOfRogueOneHeadsetRoutingPreset_1;

  private final SharedSQLiteStatement __preparedStmtOfUpdateInputOutputInfoRoutingPreset;

  private final SharedSQLiteStatement __preparedStmtOfUpdateActiveInputOutputInfoRoutingPreset;

  public RogueOneHeadsetRoutingPresetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRogueOneHeadsetRoutingPreset = new EntityInsertionAdapter<RogueOneHeadsetRoutingPreset>(__db) {
      @Override
      public String createQuery() {
        // The ten placeholders are filled in this column order by bind below, so a column added
        // here must also be added there.
        return "INSERT OR REPLACE INTO `RogueOneHeadsetRoutingPreset` (`presetId`,`name`,`positionIndex`,`isActive`,`isDefault`,`outputIndex`,`outputId`,`outputGain`,`outputMuteState`,`inputInfo`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RogueOneHeadsetRoutingPreset value) {
        stmt.bindLong(1, value.getPresetId());
        // name may be null, and bindString does not accept null, so NULL is bound explicitly.
        // inputInfo is handled the same way.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getPositionIndex());
        // Booleans are stored as 1 or 0. The readers turn any nonzero value back into true.
        stmt.bindLong(4, value.isActive() ? 1 : 0);
        stmt.bindLong(5, value.isDefault() ? 1 : 0);
        stmt.bindLong(6, value.getOutputIndex());
        stmt.bindLong(7, value.getOutputId());
        stmt.bindLong(8, value.getOutputGain());
        stmt.bindLong(9, value.getOutputMuteState());
        if (value.getInputInfo() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getInputInfo());
        }
      }
    };
    this.__insertionAdapterOfRogueOneHeadsetRoutingPreset_1 = new EntityInsertionAdapter<RogueOneHeadsetRoutingPreset>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `RogueOneHeadsetRoutingPreset` (`presetId`,`name`,`positionIndex`,`isActive`,`isDefault`,`outputIndex`,`outputId`,`outputGain`,`outputMuteState`,`inputInfo`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RogueOneHeadsetRoutingPreset value) {
        stmt.bindLong(1, value.getPresetId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getPositionIndex());
        stmt.bindLong(4, value.isActive() ? 1 : 0);
        stmt.bindLong(5, value.isDefault() ? 1 : 0);
        stmt.bindLong(6, value.getOutputIndex());
        stmt.bindLong(7, value.getOutputId());
        stmt.bindLong(8, value.getOutputGain());
        stmt.bindLong(9, value.getOutputMuteState());
        if (value.getInputInfo() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getInputInfo());
        }
      }
    };
    this.__updateAdapterOfRogueOneHeadsetRoutingPreset = new EntityDeletionOrUpdateAdapter<RogueOneHeadsetRoutingPreset>(__db) {
      @Override
      public String createQuery() {
        // The eleventh placeholder is the WHERE key. It gets the same presetId as the first, so
        // the row is found by its id and that id is written back unchanged.
        return "UPDATE OR ABORT `RogueOneHeadsetRoutingPreset` SET `presetId` = ?,`name` = ?,`positionIndex` = ?,`isActive` = ?,`isDefault` = ?,`outputIndex` = ?,`outputId` = ?,`outputGain` = ?,`outputMuteState` = ?,`inputInfo` = ? WHERE `presetId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RogueOneHeadsetRoutingPreset value) {
        stmt.bindLong(1, value.getPresetId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getPositionIndex());
        stmt.bindLong(4, value.isActive() ? 1 : 0);
        stmt.bindLong(5, value.isDefault() ? 1 : 0);
        stmt.bindLong(6, value.getOutputIndex());
        stmt.bindLong(7, value.getOutputId());
        stmt.bindLong(8, value.getOutputGain());
        stmt.bindLong(9, value.getOutputMuteState());
        if (value.getInputInfo() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getInputInfo());
        }
        // WHERE key; it matches the row whose presetId equals the entity's.
        stmt.bindLong(11, value.getPresetId());
      }
    };
    this.__updateAdapterOfRogueOneHeadsetRoutingPreset_1 = new EntityDeletionOrUpdateAdapter<RogueOneHeadsetRoutingPreset>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `RogueOneHeadsetRoutingPreset` SET `presetId` = ?,`name` = ?,`positionIndex` = ?,`isActive` = ?,`isDefault` = ?,`outputIndex` = ?,`outputId` = ?,`outputGain` = ?,`outputMuteState` = ?,`inputInfo` = ? WHERE `presetId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RogueOneHeadsetRoutingPreset value) {
        stmt.bindLong(1, value.getPresetId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getPositionIndex());
        stmt.bindLong(4, value.isActive() ? 1 : 0);
        stmt.bindLong(5, value.isDefault() ? 1 : 0);
        stmt.bindLong(6, value.getOutputIndex());
        stmt.bindLong(7, value.getOutputId());
        stmt.bindLong(8, value.getOutputGain());
        stmt.bindLong(9, value.getOutputMuteState());
        if (value.getInputInfo() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getInputInfo());
        }
        stmt.bindLong(11, value.getPresetId());
      }
    };
    // Swaps the active flag between two presets in one statement, so there is no point between two
    // updates where both or neither are active.
    this.__preparedStmtOfUpdateRoutingActiveHeadsetPreset = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Example: prePresetID 3 and postPresetId 5 bind as (5, 3, 5). Row 5 gets isActive 1, row
        // 3 gets 0, and every other row is left alone. If both ids are equal, only that row is
        // touched and it ends up active.
        final String _query = "UPDATE RogueOneHeadsetRoutingPreset SET isActive = CASE WHEN presetId =? THEN 1 ELSE 0 END WHERE presetId IN (?, ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRoutingPreset = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RogueOneHeadsetRoutingPreset where presetId =? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RogueOneHeadsetRoutingPreset ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateInputOutputInfoRoutingPreset = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Targets a single output slot: a row must match both presetId and outputIndex. If nothing
        // matches, zero rows change and no error is raised.
        final String _query = "UPDATE RogueOneHeadsetRoutingPreset SET outputId = ?, outputGain = ?, outputMuteState = ?, inputInfo = ? WHERE presetId =? AND outputIndex = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateActiveInputOutputInfoRoutingPreset = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Here outputIndex is written, not used to match. The row must have the given presetId and
        // be flagged active, so a call for an inactive preset changes nothing.
        final String _query = "UPDATE RogueOneHeadsetRoutingPreset SET outputIndex = ?, outputGain = ?, outputMuteState = ?, inputInfo = ? WHERE presetId =? AND isActive !=0";
        return _query;
      }
    };
  }

  @Override
  public LiveData<List<RogueOneHeadsetRoutingPreset>> getAllHeadsetRoutingPresetData() {
    final String _sql = "SELECT * FROM RogueOneHeadsetRoutingPreset ORDER BY presetId ASC";
    // The query has no arguments, so the pooled statement is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // The false flag runs the query outside a transaction. While the LiveData is observed, the
    // Callable re-runs after each committed change to this table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"RogueOneHeadsetRoutingPreset"}, false, new Callable<List<RogueOneHeadsetRoutingPreset>>() {
      @Override
      public List<RogueOneHeadsetRoutingPreset> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by column name, so the SELECT * column order does not matter. A
          // missing column throws here instead of giving wrong data.
          final int _cursorIndexOfPresetId = CursorUtil.getColumnIndexOrThrow(_cursor, "presetId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPositionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "positionIndex");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          final int _cursorIndexOfOutputIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "outputIndex");
          final int _cursorIndexOfOutputId = CursorUtil.getColumnIndexOrThrow(_cursor, "outputId");
          final int _cursorIndexOfOutputGain = CursorUtil.getColumnIndexOrThrow(_cursor, "outputGain");
          final int _cursorIndexOfOutputMuteState = CursorUtil.getColumnIndexOrThrow(_cursor, "outputMuteState");
          final int _cursorIndexOfInputInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "inputInfo");
          // Sized to the cursor's row count so the list never has to grow. An empty table gives an
          // empty list, not null.
          final List<RogueOneHeadsetRoutingPreset> _result = new ArrayList<RogueOneHeadsetRoutingPreset>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _tmpPresetId = _cursor.getInt(_cursorIndexOfPresetId);
            final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
            final int _tmpPositionIndex = _cursor.getInt(_cursorIndexOfPositionIndex);
            // Any nonzero stored value becomes true, matching the 1/0 written by the adapters.
            final boolean _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive) != 0;
            final boolean _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault) != 0;
            final int _tmpOutputIndex = _cursor.getInt(_cursorIndexOfOutputIndex);
            final int _tmpOutputId = _cursor.getInt(_cursorIndexOfOutputId);
            final int _tmpOutputGain = _cursor.getInt(_cursorIndexOfOutputGain);
            final int _tmpOutputMuteState = _cursor.getInt(_cursorIndexOfOutputMuteState);
            final String _tmpInputInfo = _cursor.isNull(_cursorIndexOfInputInfo) ? null : _cursor.getString(_cursorIndexOfInputInfo);
            RogueOneHeadsetRoutingPreset _item = new RogueOneHeadsetRoutingPreset(_tmpPresetId,_tmpName,_tmpPositionIndex,_tmpIsActive,_tmpIsDefault,_tmpOutputIndex,_tmpOutputId,_tmpOutputGain,_tmpOutputMuteState,_tmpInputInfo);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when row mapping throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is kept for every re-query and is only returned to the
        // RoomSQLiteQuery pool when this Callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<RogueOneHeadsetRoutingPreset> getRoutingActive() {
    // LIMIT 1 returns a single row even if several are flagged active. There is no ORDER BY, so
    // which of them is returned is not fixed.
    final String _sql = "SELECT * FROM RogueOneHeadsetRoutingPreset where isActive !=0 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[]{"RogueOneHeadsetRoutingPreset"}, false, new Callable<RogueOneHeadsetRoutingPreset>() {
      @Override
      public RogueOneHeadsetRoutingPreset call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPresetId = CursorUtil.getColumnIndexOrThrow(_cursor, "presetId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPositionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "positionIndex");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          final int _cursorIndexOfOutputIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "outputIndex");
          final int _cursorIndexOfOutputId = CursorUtil.getColumnIndexOrThrow(_cursor, "outputId");
          final int _cursorIndexOfOutputGain = CursorUtil.getColumnIndexOrThrow(_cursor, "outputGain");
          final int _cursorIndexOfOutputMuteState = CursorUtil.getColumnIndexOrThrow(_cursor, "outputMuteState");
          final int _cursorIndexOfInputInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "inputInfo");
          final RogueOneHeadsetRoutingPreset _result;
          if (_cursor.moveToFirst()) {
            final int _tmpPresetId = _cursor.getInt(_cursorIndexOfPresetId);
            final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
            final int _tmpPositionIndex = _cursor.getInt(_cursorIndexOfPositionIndex);
            final boolean _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive) != 0;
            final boolean _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault) != 0;
            final int _tmpOutputIndex = _cursor.getInt(_cursorIndexOfOutputIndex);
            final int _tmpOutputId = _cursor.getInt(_cursorIndexOfOutputId);
            final int _tmpOutputGain = _cursor.getInt(_cursorIndexOfOutputGain);
            final int _tmpOutputMuteState = _cursor.getInt(_cursorIndexOfOutputMuteState);
            final String _tmpInputInfo = _cursor.isNull(_cursorIndexOfInputInfo) ? null : _cursor.getString(_cursorIndexOfInputInfo);
            _result = new RogueOneHeadsetRoutingPreset(_tmpPresetId,_tmpName,_tmpPositionIndex,_tmpIsActive,_tmpIsDefault,_tmpOutputIndex,_tmpOutputId,_tmpOutputGain,_tmpOutputMuteState,_tmpInputInfo);
          } else {
            // With no active row, the LiveData emits null, so observers must handle null.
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
  public void updateRoutingActiveHeadsetPreset(final int prePresetID, final int postPresetId) {
    // Room throws if this blocking call is made from inside a suspending (coroutine) transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRoutingActiveHeadsetPreset.acquire();
    int _argIndex = 1;
    _argIndex = 1;
    // Binding follows placeholder order: first the id tested in CASE, then the two ids of the IN
    // list.
    _stmt.bindLong(_argIndex, postPresetId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, prePresetID);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, postPresetId);
    // The statement runs inside a transaction. Without setTransactionSuccessful, endTransaction
    // rolls it back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after the transaction ends, in finally, so it is returned
      // to the pool even if execution throws.
      __preparedStmtOfUpdateRoutingActiveHeadsetPreset.release(_stmt);
    }
  }

  @Override
  public void deleteRoutingPreset(final int presetId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRoutingPreset.acquire();
    int _argIndex = 1;
    _argIndex = 1;
    _stmt.bindLong(_argIndex, presetId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRoutingPreset.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    int _argIndex = 1;

    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<Integer> getMaxRoutingProfileID() {
    // MAX over an empty table still returns one row holding NULL, so the isNull check below turns
    // that into a null Integer rather than 0.
    final String _sql = "SELECT MAX(presetId) FROM RogueOneHeadsetRoutingPreset";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[]{"RogueOneHeadsetRoutingPreset"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            // Example: ids 1, 2 and 4 give 4; no rows gives null.
            _result = _cursor.isNull(0) ? null : _cursor.getInt(0);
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
  public LiveData<Boolean> isEmpty() {
    // The comparison is 1 when the table has no rows and 0 otherwise, so the result is read as a
    // boolean.
    final String _sql = "SELECT Count(*)=0 FROM RogueOneHeadsetRoutingPreset";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[]{"RogueOneHeadsetRoutingPreset"}, false, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0) != 0;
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
  public LiveData<Integer> maxCustomPresetPosition() {
    // Null when the table is empty, for the same reason as the presetId maximum.
    final String _sql = "SELECT MAX(positionIndex) FROM RogueOneHeadsetRoutingPreset";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[]{"RogueOneHeadsetRoutingPreset"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            _result = _cursor.isNull(0) ? null : _cursor.getInt(0);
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
  public Long insertHeadsetRoutingPresetData(final RogueOneHeadsetRoutingPreset headsetRoutingPreset) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId gives back the rowid SQLite reports for the written row. The REPLACE
      // adapter is used, so an existing row with the same key is overwritten.
      final Long _result = __insertionAdapterOfRogueOneHeadsetRoutingPreset.insertAndReturnId(headsetRoutingPreset);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllHeadsetRoutingPresetData(final List<RogueOneHeadsetRoutingPreset> heatsetRoutingPresets) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted with the ABORT adapter inside this one transaction. The first
      // clash throws, and the rollback discards every row already inserted from the list.
      __insertionAdapterOfRogueOneHeadsetRoutingPreset_1.insert(heatsetRoutingPresets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateHeadphonePreset(final RogueOneHeadsetRoutingPreset headphonePreset) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is dropped here. An entity whose presetId
      // is not stored updates nothing and raises no error.
      __updateAdapterOfRogueOneHeadsetRoutingPreset.handle(headphonePreset);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateHeadphoneRoutingPreset(final RogueOneHeadsetRoutingPreset headphoneRoutingPreset) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the same ABORT adapter as updateHeadphonePreset, so the two methods behave the same
      // way.
      __updateAdapterOfRogueOneHeadsetRoutingPreset.handle(headphoneRoutingPreset);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAllRoutingPreset(final List<RogueOneHeadsetRoutingPreset> profileList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is updated in turn inside this transaction. If any update throws, the rollback
      // undoes the ones already applied.
      __updateAdapterOfRogueOneHeadsetRoutingPreset_1.handleMultiple(profileList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateInputOutputInfoRoutingPreset(final int presetID, final int outputIndex, final int outputId, final int outputGain, final int outputMuteState, final String inputInfo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateInputOutputInfoRoutingPreset.acquire();
    int _argIndex = 1;
    _argIndex = 1;
    // Binding order follows the SQL: the four SET values first, then presetId and outputIndex for
    // the WHERE clause.
    _stmt.bindLong(_argIndex, outputId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, outputGain);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, outputMuteState);
    _argIndex = 4;
    if (inputInfo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inputInfo);
    }
    _argIndex = 5;
    _stmt.bindLong(_argIndex, presetID);
    _argIndex = 6;
    _stmt.bindLong(_argIndex, outputIndex);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateInputOutputInfoRoutingPreset.release(_stmt);
    }
  }

  @Override
  public void updateActiveInputOutputInfoRoutingPreset(final int presetID, final int outputIndex, final int outputGain, final int outputMuteState, final String inputInfo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateActiveInputOutputInfoRoutingPreset.acquire();
    int _argIndex = 1;
    _argIndex = 1;
    // outputIndex is bound first here because this statement sets it instead of matching on it.
    _stmt.bindLong(_argIndex, outputIndex);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, outputGain);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, outputMuteState);
    _argIndex = 4;
    if (inputInfo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inputInfo);
    }
    _argIndex = 5;
    _stmt.bindLong(_argIndex, presetID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateActiveInputOutputInfoRoutingPreset.release(_stmt);
    }
  }

  // No type converters are needed, since every column maps to a primitive or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
