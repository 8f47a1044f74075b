/*
 * Stores and reads headset EQ presets in the RougeOneHeadsetPreset table through Room. Each
 * RogueOneHeadsetPreset's thirteen fields map to columns by fixed bind positions. The constructor
 * builds one insertion adapter, two update adapters that differ only in conflict policy, and five
 * reusable single-statement writes. Each write method binds its arguments, runs inside a
 * transaction on the shared RoomDatabase, and releases pooled statements in finally. Reads either
 * query once on the caller's thread or wrap the query in a Callable given to the invalidation
 * tracker, so the returned LiveData re-runs whenever the table changes.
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

import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetPreset;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements RougeOneHeadsetPresetDao. All adapters and statements are created once in the
 * constructor against the same RoomDatabase and are reused on every call.
 */
public final class RougeOneHeadsetPresetDao_Impl implements RougeOneHeadsetPresetDao {
  /**
   * Used for transactions, raw queries and the invalidation tracker behind the LiveData reads, and
   * handed to every adapter and shared statement.
   */
  private final RoomDatabase __db;

  /**
   * Inserts a full preset row with INSERT OR IGNORE, so a row that would break a uniqueness
   * constraint is skipped rather than replacing the stored one.
   */
  private final EntityInsertionAdapter<RogueOneHeadsetPreset> __insertionAdapterOfRogueOneHeadsetPreset;

  /**
   * Updates one row keyed by presetId with UPDATE OR IGNORE; only updateHeadphonePreset uses it.
   */
  private final EntityDeletionOrUpdateAdapter<RogueOneHeadsetPreset> __updateAdapterOfRogueOneHeadsetPreset;

  /**
   * Same column list as the previous adapter but UPDATE OR REPLACE; used by updateAllEQPreset, so
   * a constraint conflict removes the conflicting row instead of skipping the update.
   */
  private final EntityDeletionOrUpdateAdapter<RogueOneHeadsetPreset> __updateAdapterOfRogueOneHeadsetPreset_1;

  /**
   * Clears the whole table regardless of eqInstance.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Moves the isActive flag between two eqIndex values of one instance in a single statement; see
   * the query below.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateEQIDOnActiveHeadsetPreset;

  /**
   * Deletes one preset only when both presetId and eqInstance match.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteEQPreset;

  /**
   * Sets isAdvance for one presetId and eqInstance pair, leaving the other columns as stored.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateAdvanceHeadsetPreset;

  /**
   * Sets noiseGate for one presetId and eqInstance pair, leaving the other columns as stored.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateAdvanceHeadsetPresetNoiseGate;

  /**
   * Only builds the adapter and statement holders; each supplies its SQL through createQuery when
   * its statement is first needed.
   */
  public RougeOneHeadsetPresetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRogueOneHeadsetPreset = new EntityInsertionAdapter<RogueOneHeadsetPreset>(__db) {
      @Override
      public String createQuery() {
        // The thirteen placeholders are filled by bind below in exactly this column order. Adding
        // a column means changing the column list, the placeholder count and the bind positions
        // together.
        return "INSERT OR IGNORE INTO `RougeOneHeadsetPreset` (`eqIndex`,`eqInstance`,`isActive`,`isDefault`,`name`,`positionIndex`,`preEQGain`,`presetId`,`bandInfo`,`advBandInfo`,`bandCount`,`isAdvance`,`noiseGate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RogueOneHeadsetPreset value) {
        // Bind positions are 1-based and follow the column list above, from 1 for eqIndex through
        // 13 for noiseGate.
        stmt.bindLong(1, value.getEqIndex());
        stmt.bindLong(2, value.getEqInstance());
        final int _tmp;
        // SQLite has no boolean type, so each flag is stored as 1 or 0; the readers below turn any
        // nonzero value back into true.
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDefault() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        // The three string fields are the only ones checked for null; a null getter result is
        // stored as SQL NULL instead of being passed to bindString.
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        stmt.bindLong(6, value.getPositionIndex());
        stmt.bindLong(7, value.getPreEQGain());
        stmt.bindLong(8, value.getPresetId());
        if (value.getBandInfo() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBandInfo());
        }
        if (value.getAdvBandInfo() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAdvBandInfo());
        }
        stmt.bindLong(11, value.getBandCount());
        final int _tmp_2;
        _tmp_2 = value.isAdvance() ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        stmt.bindLong(13, value.getNoiseGate());
      }
    };
    this.__updateAdapterOfRogueOneHeadsetPreset = new EntityDeletionOrUpdateAdapter<RogueOneHeadsetPreset>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column, including presetId itself, for the row whose presetId equals the
        // value at position 14. With OR IGNORE, an update that hits a constraint conflict is
        // skipped silently.
        return "UPDATE OR IGNORE `RougeOneHeadsetPreset` SET `eqIndex` = ?,`eqInstance` = ?,`isActive` = ?,`isDefault` = ?,`name` = ?,`positionIndex` = ?,`preEQGain` = ?,`presetId` = ?,`bandInfo` = ?,`advBandInfo` = ?,`bandCount` = ?,`isAdvance` = ?,`noiseGate` = ? WHERE `presetId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RogueOneHeadsetPreset value) {
        stmt.bindLong(1, value.getEqIndex());
        stmt.bindLong(2, value.getEqInstance());
        final int _tmp;
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDefault() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        stmt.bindLong(6, value.getPositionIndex());
        stmt.bindLong(7, value.getPreEQGain());
        stmt.bindLong(8, value.getPresetId());
        if (value.getBandInfo() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBandInfo());
        }
        if (value.getAdvBandInfo() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAdvBandInfo());
        }
        stmt.bindLong(11, value.getBandCount());
        final int _tmp_2;
        _tmp_2 = value.isAdvance() ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        stmt.bindLong(13, value.getNoiseGate());
        // Position 14 feeds the WHERE clause and repeats the presetId bound at position 8, so the
        // update never moves a row to a different presetId.
        stmt.bindLong(14, value.getPresetId());
      }
    };
    this.__updateAdapterOfRogueOneHeadsetPreset_1 = new EntityDeletionOrUpdateAdapter<RogueOneHeadsetPreset>(__db) {
      @Override
      public String createQuery() {
        // Identical to the statement above except for OR REPLACE. If writing this row would break
        // a uniqueness constraint, SQLite deletes the rows in the way and then completes the
        // update.
        return "UPDATE OR REPLACE `RougeOneHeadsetPreset` SET `eqIndex` = ?,`eqInstance` = ?,`isActive` = ?,`isDefault` = ?,`name` = ?,`positionIndex` = ?,`preEQGain` = ?,`presetId` = ?,`bandInfo` = ?,`advBandInfo` = ?,`bandCount` = ?,`isAdvance` = ?,`noiseGate` = ? WHERE `presetId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RogueOneHeadsetPreset value) {
        stmt.bindLong(1, value.getEqIndex());
        stmt.bindLong(2, value.getEqInstance());
        final int _tmp;
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDefault() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        stmt.bindLong(6, value.getPositionIndex());
        stmt.bindLong(7, value.getPreEQGain());
        stmt.bindLong(8, value.getPresetId());
        if (value.getBandInfo() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBandInfo());
        }
        if (value.getAdvBandInfo() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAdvBandInfo());
        }
        stmt.bindLong(11, value.getBandCount());
        final int _tmp_2;
        _tmp_2 = value.isAdvance() ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        stmt.bindLong(13, value.getNoiseGate());
        // Same WHERE binding as the OR IGNORE adapter, so each element of a list update targets
        // the row with its own presetId.
        stmt.bindLong(14, value.getPresetId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes rows for every eqInstance, unlike deleteEQPreset, which needs both presetId and
        // eqInstance.
        final String _query = "DELETE FROM RougeOneHeadsetPreset";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateEQIDOnActiveHeadsetPreset = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Example: binding (2, 5, 2, 5, 0) makes the instance-0 row with eqIndex 2 inactive and
        // the one with eqIndex 5 active. The WHERE clause limits the update to those two eqIndex
        // values, so the ELSE branch is not reached for any updated row. If both values are equal,
        // the first WHEN wins and that row ends with isActive 0.
        final String _query = "UPDATE RougeOneHeadsetPreset SET isActive = CASE eqIndex WHEN ? THEN  0 WHEN ? THEN 1 ELSE isActive END WHERE eqIndex IN (?, ?) AND eqInstance =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteEQPreset = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A presetId stored under a different eqInstance is left in place.
        final String _query = "DELETE FROM RougeOneHeadsetPreset WHERE presetId = ? AND eqInstance = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAdvanceHeadsetPreset = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only isAdvance changes; advBandInfo and bandInfo are not touched when the mode flips.
        final String _query = "UPDATE RougeOneHeadsetPreset SET isAdvance = ? WHERE presetId =? AND eqInstance =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAdvanceHeadsetPresetNoiseGate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // noiseGate is written exactly as given, with no range check in this statement.
        final String _query = "UPDATE RougeOneHeadsetPreset SET noiseGate = ? WHERE presetId =? AND eqInstance =?";
        return _query;
      }
    };
  }

  @Override
  public Long insertHeadsetPresetData(final RogueOneHeadsetPreset headsetPreset) {
    // Fails fast if this blocking call is made while a suspending transaction is open on this
    // thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id. When INSERT OR IGNORE skips the row, the insert reports -1 instead
      // of throwing.
      final Long _result = __insertionAdapterOfRogueOneHeadsetPreset.insertAndReturnId(headsetPreset);
      // Without this mark, endTransaction in finally rolls the insert back; an exception thrown
      // above skips this line and so undoes the work.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllHeadsetPresetData(final List<RogueOneHeadsetPreset> heatsetPresets) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in within one transaction, so an exception midway rolls back rows
      // already written. Rows skipped by OR IGNORE do not abort the batch.
      __insertionAdapterOfRogueOneHeadsetPreset.insert(heatsetPresets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateHeadphonePreset(final RogueOneHeadsetPreset headphonePreset) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the OR IGNORE update for a single preset, matched by its presetId; a presetId with no
      // stored row changes nothing.
      __updateAdapterOfRogueOneHeadsetPreset.handle(headphonePreset);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAllEQPreset(final List<RogueOneHeadsetPreset> profileList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the OR REPLACE update once per list element inside one transaction; an empty list
      // just commits an empty transaction.
      __updateAdapterOfRogueOneHeadsetPreset_1.handleMultiple(profileList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement. It must be returned through release, which the
    // finally block does even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of affected rows returned here is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction ends, so the next caller can reuse the same compiled
      // statement.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void updateEQIDOnActiveHeadsetPreset(final int prePresetID, final int postPresetId,
      final int instance) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEQIDOnActiveHeadsetPreset.acquire();
    int _argIndex = 1;
    // Positions follow the placeholders in order: the two CASE values, the same two again for the
    // IN list, then the instance. The outgoing and incoming values are therefore each bound twice.
    _stmt.bindLong(_argIndex, prePresetID);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, postPresetId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, prePresetID);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, postPresetId);
    _argIndex = 5;
    _stmt.bindLong(_argIndex, instance);
    __db.beginTransaction();
    try {
      // Arguments are bound before the transaction opens; only execution and commit happen inside
      // it.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateEQIDOnActiveHeadsetPreset.release(_stmt);
    }
  }

  @Override
  public void deleteEQPreset(final int presetId, final int instance) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEQPreset.acquire();
    int _argIndex = 1;
    // presetId goes to position 1 and instance to position 2, matching presetId = ? AND eqInstance
    // = ?.
    _stmt.bindLong(_argIndex, presetId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, instance);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteEQPreset.release(_stmt);
    }
  }

  @Override
  public void updateAdvanceHeadsetPreset(final int presetID, final boolean isAdvance,
      final int instance) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAdvanceHeadsetPreset.acquire();
    int _argIndex = 1;
    final int _tmp;
    // The flag is converted to 1 or 0, the same way the adapters store isActive, isDefault and
    // isAdvance.
    _tmp = isAdvance ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, presetID);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, instance);
    __db.beginTransaction();
    try {
      // A presetId with no row in this instance updates nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAdvanceHeadsetPreset.release(_stmt);
    }
  }

  @Override
  public void updateAdvanceHeadsetPresetNoiseGate(final int presetID, final int noiseGate,
      final int instance) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAdvanceHeadsetPresetNoiseGate.acquire();
    int _argIndex = 1;
    // noiseGate is bound first, then presetId and instance, matching the SET clause followed by
    // the WHERE clause.
    _stmt.bindLong(_argIndex, noiseGate);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, presetID);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, instance);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAdvanceHeadsetPresetNoiseGate.release(_stmt);
    }
  }

  @Override
  public LiveData<List<RogueOneHeadsetPreset>> getallheadsetPresetData(final int instance) {
    // Returns every column for one eqInstance. There is no ORDER BY, so list order is whatever
    // SQLite yields.
    final String _sql = "SELECT * from RougeOneHeadsetPreset WHERE eqInstance =?";
    // The pooled query holds one argument and stays acquired for as long as the LiveData's
    // Callable exists; it is released in finalize, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, instance);
    // Watching RougeOneHeadsetPreset makes the Callable re-run after any write to that table,
    // including writes for other instances. The true flag asks Room to run each query inside a
    // transaction, which is why call opens one.
    return __db.getInvalidationTracker().createLiveData(new String[]{"RougeOneHeadsetPreset"}, true, new Callable<List<RogueOneHeadsetPreset>>() {
      @Override
      public List<RogueOneHeadsetPreset> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfEqIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "eqIndex");
            final int _cursorIndexOfEqInstance = CursorUtil.getColumnIndexOrThrow(_cursor, "eqInstance");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
            final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPositionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "positionIndex");
            final int _cursorIndexOfPreEQGain = CursorUtil.getColumnIndexOrThrow(_cursor, "preEQGain");
            final int _cursorIndexOfPresetId = CursorUtil.getColumnIndexOrThrow(_cursor, "presetId");
            final int _cursorIndexOfBandInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "bandInfo");
            final int _cursorIndexOfAdvBandInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "advBandInfo");
            final int _cursorIndexOfBandCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bandCount");
            final int _cursorIndexOfIsAdvance = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdvance");
            final int _cursorIndexOfNoiseGate = CursorUtil.getColumnIndexOrThrow(_cursor, "noiseGate");
            // Column indexes are resolved by name once per run and then reused for every row; a
            // missing column throws instead of reading a wrong one.
            final List<RogueOneHeadsetPreset> _result = new ArrayList<RogueOneHeadsetPreset>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final RogueOneHeadsetPreset _item;
              final int _tmpEqIndex;
              _tmpEqIndex = _cursor.getInt(_cursorIndexOfEqIndex);
              final int _tmpEqInstance;
              _tmpEqInstance = _cursor.getInt(_cursorIndexOfEqInstance);
              final boolean _tmpIsActive;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsActive);
              // Any nonzero stored flag reads as true, matching the 1 or 0 written by the
              // adapters.
              _tmpIsActive = _tmp != 0;
              final boolean _tmpIsDefault;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
              _tmpIsDefault = _tmp_1 != 0;
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final int _tmpPositionIndex;
              _tmpPositionIndex = _cursor.getInt(_cursorIndexOfPositionIndex);
              final int _tmpPreEQGain;
              _tmpPreEQGain = _cursor.getInt(_cursorIndexOfPreEQGain);
              final int _tmpPresetId;
              _tmpPresetId = _cursor.getInt(_cursorIndexOfPresetId);
              final String _tmpBandInfo;
              if (_cursor.isNull(_cursorIndexOfBandInfo)) {
                _tmpBandInfo = null;
              } else {
                _tmpBandInfo = _cursor.getString(_cursorIndexOfBandInfo);
              }
              final String _tmpAdvBandInfo;
              if (_cursor.isNull(_cursorIndexOfAdvBandInfo)) {
                _tmpAdvBandInfo = null;
              } else {
                _tmpAdvBandInfo = _cursor.getString(_cursorIndexOfAdvBandInfo);
              }
              final int _tmpBandCount;
              _tmpBandCount = _cursor.getInt(_cursorIndexOfBandCount);
              final boolean _tmpIsAdvance;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsAdvance);
              _tmpIsAdvance = _tmp_2 != 0;
              final int _tmpNoiseGate;
              _tmpNoiseGate = _cursor.getInt(_cursorIndexOfNoiseGate);
              // The constructor takes bandCount and isAdvance before advBandInfo, which is not the
              // column order; keep both orders in mind when adding a field.
              _item = new RogueOneHeadsetPreset(_tmpEqIndex,_tmpEqInstance,_tmpIsActive,_tmpIsDefault,_tmpName,_tmpPositionIndex,_tmpPreEQGain,_tmpPresetId,_tmpBandInfo,_tmpBandCount,_tmpIsAdvance,_tmpAdvBandInfo,_tmpNoiseGate);
              _result.add(_item);
            }
            // The query only reads, so commit and rollback leave the data the same; marking
            // success lets the transaction end normally.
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
        // Returns the pooled query to Room when the Callable is garbage collected; LiveData reads
        // have no earlier release.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<RogueOneHeadsetPreset> getheadphoneActive(final int instance) {
    // Selects the active preset for one instance. Only the first row is mapped, so if several rows
    // carry isActive = 1, the one returned depends on SQLite's row order.
    final String _sql = "SELECT * from RougeOneHeadsetPreset WHERE isActive = 1 AND eqInstance = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, instance);
    return __db.getInvalidationTracker().createLiveData(new String[]{"RougeOneHeadsetPreset"}, true, new Callable<RogueOneHeadsetPreset>() {
      @Override
      public RogueOneHeadsetPreset call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfEqIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "eqIndex");
            final int _cursorIndexOfEqInstance = CursorUtil.getColumnIndexOrThrow(_cursor, "eqInstance");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
            final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPositionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "positionIndex");
            final int _cursorIndexOfPreEQGain = CursorUtil.getColumnIndexOrThrow(_cursor, "preEQGain");
            final int _cursorIndexOfPresetId = CursorUtil.getColumnIndexOrThrow(_cursor, "presetId");
            final int _cursorIndexOfBandInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "bandInfo");
            final int _cursorIndexOfAdvBandInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "advBandInfo");
            final int _cursorIndexOfBandCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bandCount");
            final int _cursorIndexOfIsAdvance = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdvance");
            final int _cursorIndexOfNoiseGate = CursorUtil.getColumnIndexOrThrow(_cursor, "noiseGate");
            final RogueOneHeadsetPreset _result;
            // An empty result gives null, which the LiveData then delivers to its observers.
            if(_cursor.moveToFirst()) {
              final int _tmpEqIndex;
              _tmpEqIndex = _cursor.getInt(_cursorIndexOfEqIndex);
              final int _tmpEqInstance;
              _tmpEqInstance = _cursor.getInt(_cursorIndexOfEqInstance);
              final boolean _tmpIsActive;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsActive);
              _tmpIsActive = _tmp != 0;
              final boolean _tmpIsDefault;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
              _tmpIsDefault = _tmp_1 != 0;
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final int _tmpPositionIndex;
              _tmpPositionIndex = _cursor.getInt(_cursorIndexOfPositionIndex);
              final int _tmpPreEQGain;
              _tmpPreEQGain = _cursor.getInt(_cursorIndexOfPreEQGain);
              final int _tmpPresetId;
              _tmpPresetId = _cursor.getInt(_cursorIndexOfPresetId);
              final String _tmpBandInfo;
              if (_cursor.isNull(_cursorIndexOfBandInfo)) {
                _tmpBandInfo = null;
              } else {
                _tmpBandInfo = _cursor.getString(_cursorIndexOfBandInfo);
              }
              final String _tmpAdvBandInfo;
              if (_cursor.isNull(_cursorIndexOfAdvBandInfo)) {
                _tmpAdvBandInfo = null;
              } else {
                _tmpAdvBandInfo = _cursor.getString(_cursorIndexOfAdvBandInfo);
              }
              final int _tmpBandCount;
              _tmpBandCount = _cursor.getInt(_cursorIndexOfBandCount);
              final boolean _tmpIsAdvance;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsAdvance);
              _tmpIsAdvance = _tmp_2 != 0;
              final int _tmpNoiseGate;
              _tmpNoiseGate = _cursor.getInt(_cursorIndexOfNoiseGate);
              _result = new RogueOneHeadsetPreset(_tmpEqIndex,_tmpEqInstance,_tmpIsActive,_tmpIsDefault,_tmpName,_tmpPositionIndex,_tmpPreEQGain,_tmpPresetId,_tmpBandInfo,_tmpBandCount,_tmpIsAdvance,_tmpAdvBandInfo,_tmpNoiseGate);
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
  public RogueOneHeadsetPreset getActiveHeadset(final int instance) {
    // Same query as getheadphoneActive, but it runs once on the calling thread and the result is
    // returned directly, without observation.
    final String _sql = "SELECT * from RougeOneHeadsetPreset WHERE isActive = 1 AND eqInstance = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, instance);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfEqIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "eqIndex");
        final int _cursorIndexOfEqInstance = CursorUtil.getColumnIndexOrThrow(_cursor, "eqInstance");
        final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
        final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfPositionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "positionIndex");
        final int _cursorIndexOfPreEQGain = CursorUtil.getColumnIndexOrThrow(_cursor, "preEQGain");
        final int _cursorIndexOfPresetId = CursorUtil.getColumnIndexOrThrow(_cursor, "presetId");
        final int _cursorIndexOfBandInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "bandInfo");
        final int _cursorIndexOfAdvBandInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "advBandInfo");
        final int _cursorIndexOfBandCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bandCount");
        final int _cursorIndexOfIsAdvance = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdvance");
        final int _cursorIndexOfNoiseGate = CursorUtil.getColumnIndexOrThrow(_cursor, "noiseGate");
        final RogueOneHeadsetPreset _result;
        if(_cursor.moveToFirst()) {
          final int _tmpEqIndex;
          _tmpEqIndex = _cursor.getInt(_cursorIndexOfEqIndex);
          final int _tmpEqInstance;
          _tmpEqInstance = _cursor.getInt(_cursorIndexOfEqInstance);
          final boolean _tmpIsActive;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsActive);
          _tmpIsActive = _tmp != 0;
          final boolean _tmpIsDefault;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
          _tmpIsDefault = _tmp_1 != 0;
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final int _tmpPositionIndex;
          _tmpPositionIndex = _cursor.getInt(_cursorIndexOfPositionIndex);
          final int _tmpPreEQGain;
          _tmpPreEQGain = _cursor.getInt(_cursorIndexOfPreEQGain);
          final int _tmpPresetId;
          _tmpPresetId = _cursor.getInt(_cursorIndexOfPresetId);
          final String _tmpBandInfo;
          if (_cursor.isNull(_cursorIndexOfBandInfo)) {
            _tmpBandInfo = null;
          } else {
            _tmpBandInfo = _cursor.getString(_cursorIndexOfBandInfo);
          }
          final String _tmpAdvBandInfo;
          if (_cursor.isNull(_cursorIndexOfAdvBandInfo)) {
            _tmpAdvBandInfo = null;
          } else {
            _tmpAdvBandInfo = _cursor.getString(_cursorIndexOfAdvBandInfo);
          }
          final int _tmpBandCount;
          _tmpBandCount = _cursor.getInt(_cursorIndexOfBandCount);
          final boolean _tmpIsAdvance;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsAdvance);
          _tmpIsAdvance = _tmp_2 != 0;
          final int _tmpNoiseGate;
          _tmpNoiseGate = _cursor.getInt(_cursorIndexOfNoiseGate);
          _result = new RogueOneHeadsetPreset(_tmpEqIndex,_tmpEqInstance,_tmpIsActive,_tmpIsDefault,_tmpName,_tmpPositionIndex,_tmpPreEQGain,_tmpPresetId,_tmpBandInfo,_tmpBandCount,_tmpIsAdvance,_tmpAdvBandInfo,_tmpNoiseGate);
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // The statement is released right after use here, unlike in the LiveData reads, because
        // nothing runs this query again.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<Integer> getHeadsetPresetID(final int instance, final int eqIndex) {
    // Looks up presetId by eqIndex within one instance. If several rows match, only the first is
    // returned; no match yields null.
    final String _sql = "SELECT presetId from RougeOneHeadsetPreset WHERE eqIndex = ? AND eqInstance = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eqIndex);
    _argIndex = 2;
    _statement.bindLong(_argIndex, instance);
    return __db.getInvalidationTracker().createLiveData(new String[]{"RougeOneHeadsetPreset"}, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final Integer _result;
            if(_cursor.moveToFirst()) {
              final Integer _tmp;
              // Column 0 is the only selected column. It is read as an Integer so that a NULL
              // stays null instead of becoming 0.
              if (_cursor.isNull(0)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(0);
              }
              _result = _tmp;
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
  public LiveData<RogueOneHeadsetPreset> getHeadphonebyEqIndex(final int presetId) {
    // Filters by presetId alone, whatever the parameter name says. eqInstance is not checked, so a
    // presetId stored under several instances returns whichever row comes first.
    final String _sql = "SELECT * from RougeOneHeadsetPreset WHERE presetId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, presetId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"RougeOneHeadsetPreset"}, true, new Callable<RogueOneHeadsetPreset>() {
      @Override
      public RogueOneHeadsetPreset call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfEqIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "eqIndex");
            final int _cursorIndexOfEqInstance = CursorUtil.getColumnIndexOrThrow(_cursor, "eqInstance");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
            final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPositionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "positionIndex");
            final int _cursorIndexOfPreEQGain = CursorUtil.getColumnIndexOrThrow(_cursor, "preEQGain");
            final int _cursorIndexOfPresetId = CursorUtil.getColumnIndexOrThrow(_cursor, "presetId");
            final int _cursorIndexOfBandInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "bandInfo");
            final int _cursorIndexOfAdvBandInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "advBandInfo");
            final int _cursorIndexOfBandCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bandCount");
            final int _cursorIndexOfIsAdvance = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdvance");
            final int _cursorIndexOfNoiseGate = CursorUtil.getColumnIndexOrThrow(_cursor, "noiseGate");
            final RogueOneHeadsetPreset _result;
            if(_cursor.moveToFirst()) {
              final int _tmpEqIndex;
              _tmpEqIndex = _cursor.getInt(_cursorIndexOfEqIndex);
              final int _tmpEqInstance;
              _tmpEqInstance = _cursor.getInt(_cursorIndexOfEqInstance);
              final boolean _tmpIsActive;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsActive);
              _tmpIsActive = _tmp != 0;
              final boolean _tmpIsDefault;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
              _tmpIsDefault = _tmp_1 != 0;
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final int _tmpPositionIndex;
              _tmpPositionIndex = _cursor.getInt(_cursorIndexOfPositionIndex);
              final int _tmpPreEQGain;
              _tmpPreEQGain = _cursor.getInt(_cursorIndexOfPreEQGain);
              final int _tmpPresetId;
              _tmpPresetId = _cursor.getInt(_cursorIndexOfPresetId);
              final String _tmpBandInfo;
              if (_cursor.isNull(_cursorIndexOfBandInfo)) {
                _tmpBandInfo = null;
              } else {
                _tmpBandInfo = _cursor.getString(_cursorIndexOfBandInfo);
              }
              final String _tmpAdvBandInfo;
              if (_cursor.isNull(_cursorIndexOfAdvBandInfo)) {
                _tmpAdvBandInfo = null;
              } else {
                _tmpAdvBandInfo = _cursor.getString(_cursorIndexOfAdvBandInfo);
              }
              final int _tmpBandCount;
              _tmpBandCount = _cursor.getInt(_cursorIndexOfBandCount);
              final boolean _tmpIsAdvance;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsAdvance);
              _tmpIsAdvance = _tmp_2 != 0;
              final int _tmpNoiseGate;
              _tmpNoiseGate = _cursor.getInt(_cursorIndexOfNoiseGate);
              _result = new RogueOneHeadsetPreset(_tmpEqIndex,_tmpEqInstance,_tmpIsActive,_tmpIsDefault,_tmpName,_tmpPositionIndex,_tmpPreEQGain,_tmpPresetId,_tmpBandInfo,_tmpBandCount,_tmpIsAdvance,_tmpAdvBandInfo,_tmpNoiseGate);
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
  public LiveData<Integer> getMaxEQProfileID() {
    // MAX over an empty table still returns one row holding NULL, so the LiveData emits null
    // rather than 0. Callers deriving a next id must handle that case.
    final String _sql = "SELECT MAX(presetId) from RougeOneHeadsetPreset";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"RougeOneHeadsetPreset"}, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final Integer _result;
            if(_cursor.moveToFirst()) {
              final Integer _tmp;
              // Example: presetIds 3, 7 and 4 yield 7; with no rows the single cell is NULL, which
              // this branch catches.
              if (_cursor.isNull(0)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(0);
              }
              _result = _tmp;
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
  public LiveData<Integer> maxCustomPresetPosition(final int instance) {
    // Highest positionIndex for one instance, or null when that instance has no rows.
    final String _sql = "SELECT MAX(positionIndex) from RougeOneHeadsetPreset WHERE  eqInstance =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, instance);
    return __db.getInvalidationTracker().createLiveData(new String[]{"RougeOneHeadsetPreset"}, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final Integer _result;
            if(_cursor.moveToFirst()) {
              final Integer _tmp;
              if (_cursor.isNull(0)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(0);
              }
              _result = _tmp;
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
  public LiveData<Integer> maxCustomPresetEqIndex(final int instance) {
    // Highest eqIndex for one instance. It is null rather than 0 when nothing matches, so an empty
    // instance can be told apart from one whose largest eqIndex is 0.
    final String _sql = "SELECT MAX(eqIndex) from RougeOneHeadsetPreset WHERE  eqInstance =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, instance);
    return __db.getInvalidationTracker().createLiveData(new String[]{"RougeOneHeadsetPreset"}, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final Integer _result;
            if(_cursor.moveToFirst()) {
              final Integer _tmp;
              if (_cursor.isNull(0)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(0);
              }
              _result = _tmp;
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
    // The comparison yields 1 when the table has no rows at all, across every instance, and 0
    // otherwise.
    final String _sql = "SELECT (SELECT COUNT(*) FROM RougeOneHeadsetPreset) == 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs on the caller's thread without a transaction; a single scalar comparison needs no
    // consistency across statements.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // A SELECT with no FROM clause returns exactly one row, so the false branch only guards
      // against an empty cursor.
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        // If that guard is ever taken, the method reports the table as not empty.
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Boolean> isROHeadsetDbEmpty() {
    final String _sql = "SELECT (SELECT COUNT(*) FROM RougeOneHeadsetPreset) == 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag means the query runs without a transaction, so call opens none, unlike the
    // other LiveData reads here.
    return __db.getInvalidationTracker().createLiveData(new String[]{"RougeOneHeadsetPreset"}, false, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            // The comparison itself does not produce NULL, but a NULL cell would reach observers
            // as a null Boolean rather than false.
            if (_tmp == null) {
              _result = null;
            } else {
              _result = _tmp != 0;
            }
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
   * No type converters are needed, because every field is bound as a long or a string with the
   * inline conversions shown above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
