/*
 * Keeps equalizer preset rows for headphones in one SQLite table and lets callers read them,
 * insert or replace them, and flip their per-row flags. Each query that returns LiveData hands a
 * Callable to the shared RoomDatabase's invalidation tracker, which runs it again on Room's query
 * executor after writes invalidate the table. The blocking queries run on the caller's thread.
 * Writes either bind all fifteen columns of a preset object through an entity adapter, or bind one
 * or two numbers into a reusable single-purpose statement. The flags isBTMode, isLSMode and
 * isDefault are plain 0/1 columns set and cleared row by row. Single-row reads take the first
 * matching row the cursor yields.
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

import com.peltedex.scorpius.data.database.entity.YellowstoneHeadphonePreset;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of YellowstoneHeadphonePresetDao over the YellowstoneHeadphonePreset table, in the form Room generates. Every write runs
 * in its own transaction; LiveData and Flow reads re-run when the table changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class YellowstoneHeadphonePresetDao_Impl implements YellowstoneHeadphonePresetDao {
  // The one database handle that every adapter, shared statement, query and transaction in this
  // class goes through. Writes made through it are what the invalidation tracker notices, and that
  // is how the LiveData reads learn to run again.
  private final RoomDatabase __db;

  // Binds a whole preset into an UPDATE keyed by presetId. updateHeadphonePreset uses it for one
  // preset and updateAllEQPreset for a list.
  private final EntityDeletionOrUpdateAdapter<YellowstoneHeadphonePreset> __updateAdapterOfYellowstoneHeadphonePreset;

  // Binds a whole preset into an INSERT OR REPLACE. insertHeadsetPresetData uses it for one preset
  // and insertAllHeadsetPresetData for a list.
  private final EntityInsertionAdapter<YellowstoneHeadphonePreset> __insertionAdapterOfYellowstoneHeadphonePreset;

  // Each SharedSQLiteStatement field from here on holds one fixed SQL text. acquire hands out a
  // compiled statement, reusing the cached one when it is not already in use, and release gives it
  // back. Every write method therefore pairs acquire with release in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteEQPreset;

  private final SharedSQLiteStatement __preparedStmtOfUpdateEQIDOnActiveHeadsetPresetForLS;

  private final SharedSQLiteStatement __preparedStmtOfUpdateEQIDOnActiveDefaultHeadsetPresetForLS;

  private final SharedSQLiteStatement __preparedStmtOfUpdateEQIDOnActiveDefaultHeadsetPresetForBT;

  private final SharedSQLiteStatement __preparedStmtOfUpdateEQIDOnActiveHeadsetPresetForLSWhenDefault;

  private final SharedSQLiteStatement __preparedStmtOfUpdateEQIDOnDeActiveHeadsetPresetForBT;

  private final SharedSQLiteStatement __preparedStmtOfUpdateEQIDOnDeActiveHeadsetPresetForLS;

  private final SharedSQLiteStatement __preparedStmtOfUpdateEQIDOnDeActiveToActiveHeadsetPresetForLS;

  private final SharedSQLiteStatement __preparedStmtOfUpdateEQIDOnDeActiveToActiveHeadsetPresetForBT;

  private final SharedSQLiteStatement __preparedStmtOfUpdateEQIDOnActiveHeadsetPresetForBT;

  private final SharedSQLiteStatement __preparedStmtOfUpdateEQIDOnActiveHeadsetPresetForBTWhenDefault;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAdvanceHeadsetPreset;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the adapters and statement holders, and each holder keeps a reference to the same
  // __db. No SQL is compiled or run here; each statement is prepared the first time it is
  // acquired.
  public YellowstoneHeadphonePresetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insert adapter's bind callback fills the fifteen placeholders in the same order as the
    // column list in its query. A column added to the table has to be added in both places, at the
    // same position.
    this.__insertionAdapterOfYellowstoneHeadphonePreset = new EntityInsertionAdapter<YellowstoneHeadphonePreset>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with the new one on its primary key or a unique
        // constraint is deleted first, and the new row is then written. Saving an existing
        // presetId again overwrites that row instead of failing.
        return "INSERT OR REPLACE INTO `YellowstoneHeadphonePreset` (`eqIndex`,`eqInstance`,`isActive`,`isDefault`,`name`,`positionIndex`,`preEQGain`,`presetId`,`bandInfo`,`advBandInfo`,`bandCount`,`isAdvance`,`uuid`,`isBTMode`,`isLSMode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, YellowstoneHeadphonePreset value) {
        // Positions 1 to 15 match the column list above one for one. Integer fields go in with
        // bindLong, and nullable strings are checked so that a null becomes SQL NULL rather than
        // an exception from bindString.
        stmt.bindLong(1, value.getEqIndex());
        stmt.bindLong(2, value.getEqInstance());
        // Booleans are stored as 1 for true and 0 for false. The read paths below turn any nonzero
        // value back into true.
        stmt.bindLong(3, value.isActive() ? 1 : 0);
        stmt.bindLong(4, value.isDefault() ? 1 : 0);
        // A null name is written as SQL NULL. The readers check isNull before getString, so a null
        // name round-trips back to null.
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        stmt.bindLong(6, value.getPositionIndex());
        stmt.bindLong(7, value.getPreEQGain());
        stmt.bindLong(8, value.getPresetId());
        // bandInfo, advBandInfo and uuid follow the same null rule as name. Each is either a
        // string or SQL NULL.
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
        stmt.bindLong(12, value.isAdvance() ? 1 : 0);
        if (value.getUuid() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUuid());
        }
        stmt.bindLong(14, value.isBTMode() ? 1 : 0);
        stmt.bindLong(15, value.isLSMode() ? 1 : 0);
      }
    };
    // The update adapter's bind callback fills the fifteen SET placeholders, then a sixteenth for
    // the WHERE key. An UPDATE changes only existing rows, so a preset whose presetId is not in
    // the table is skipped silently and nothing is inserted.
    this.__updateAdapterOfYellowstoneHeadphonePreset = new EntityDeletionOrUpdateAdapter<YellowstoneHeadphonePreset>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this one statement and throw. The caller's
        // transaction then ends without being marked successful, so every change in that
        // transaction is rolled back.
        return "UPDATE OR ABORT `YellowstoneHeadphonePreset` SET `eqIndex` = ?,`eqInstance` = ?,`isActive` = ?,`isDefault` = ?,`name` = ?,`positionIndex` = ?,`preEQGain` = ?,`presetId` = ?,`bandInfo` = ?,`advBandInfo` = ?,`bandCount` = ?,`isAdvance` = ?,`uuid` = ?,`isBTMode` = ?,`isLSMode` = ? WHERE `presetId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, YellowstoneHeadphonePreset value) {
        stmt.bindLong(1, value.getEqIndex());
        stmt.bindLong(2, value.getEqInstance());
        stmt.bindLong(3, value.isActive() ? 1 : 0);
        stmt.bindLong(4, value.isDefault() ? 1 : 0);
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        stmt.bindLong(6, value.getPositionIndex());
        stmt.bindLong(7, value.getPreEQGain());
        // presetId is written into SET position 8 and used again as the WHERE key at position 16.
        // Because both come from the same getter, the row keeps its key: for presetId 7 the
        // statement sets presetId = 7 where presetId = 7.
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
        stmt.bindLong(12, value.isAdvance() ? 1 : 0);
        if (value.getUuid() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUuid());
        }
        stmt.bindLong(14, value.isBTMode() ? 1 : 0);
        stmt.bindLong(15, value.isLSMode() ? 1 : 0);
        // This sixteenth binding picks which row the UPDATE targets. Without it the WHERE
        // placeholder would stay unbound, and since SQLite treats an unbound parameter as NULL, no
        // row would match.
        stmt.bindLong(16, value.getPresetId());
      }
    };
    // Deletes at most the row whose presetId matches. An id that is not in the table deletes
    // nothing and raises no error.
    this.__preparedStmtOfDeleteEQPreset = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from YellowstoneHeadphonePreset where presetId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateEQIDOnActiveHeadsetPresetForLS = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Puts the matching row in LS mode and clears its default flag in a single statement. Only
        // that row changes; every other row keeps its own isLSMode and isDefault values.
        final String _query = "UPDATE YellowstoneHeadphonePreset SET isLSMode = 1, isDefault = 0 where presetId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateEQIDOnActiveDefaultHeadsetPresetForLS = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This statement has no WHERE clause, so it clears isDefault on every row in the table.
        // Afterward getDefaultHeadphone finds no row until some write sets isDefault to 1 again.
        final String _query = "UPDATE YellowstoneHeadphonePreset SET isDefault = 0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateEQIDOnActiveDefaultHeadsetPresetForBT = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same SQL text as the LS variant above, so both methods clear isDefault on every row.
        final String _query = "UPDATE YellowstoneHeadphonePreset SET isDefault = 0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateEQIDOnActiveHeadsetPresetForLSWhenDefault = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause already requires isLSMode = 1, so setting isLSMode = 1 changes nothing.
        // The net effect is isDefault = 0 on that row, and only if the row is in LS mode. A row
        // with isLSMode = 0 is left alone.
        final String _query = "UPDATE YellowstoneHeadphonePreset SET isLSMode = 1, isDefault = 0 where presetId = ? AND isLSMode = 1";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateEQIDOnDeActiveHeadsetPresetForBT = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears the BT flag only on a row that has it set. Matching on isBTMode = 1 means a row
        // already at 0 counts as zero rows changed.
        final String _query = "UPDATE YellowstoneHeadphonePreset SET isBTMode = 0 where presetId = ? AND isBTMode = 1";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateEQIDOnDeActiveHeadsetPresetForLS = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears the LS flag, and only on the matching row when it currently has isLSMode = 1.
        final String _query = "UPDATE YellowstoneHeadphonePreset SET isLSMode = 0 where presetId = ? AND isLSMode = 1";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateEQIDOnDeActiveToActiveHeadsetPresetForLS = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Moves a row from LS mode to BT mode in one statement: isLSMode becomes 0 and isBTMode
        // becomes 1. It applies only while the row is in LS mode, so running it twice has no
        // further effect.
        final String _query = "UPDATE YellowstoneHeadphonePreset SET isLSMode = 0, isBTMode = 1 where presetId = ? AND isLSMode = 1";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateEQIDOnDeActiveToActiveHeadsetPresetForBT = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Does the opposite of the statement above. A row in BT mode gets isBTMode = 0 and
        // isLSMode = 1, and a row not in BT mode is untouched.
        final String _query = "UPDATE YellowstoneHeadphonePreset SET isBTMode = 0, isLSMode = 1 where presetId = ? AND isBTMode = 1";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateEQIDOnActiveHeadsetPresetForBT = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The BT counterpart of the LS activate statement: sets isBTMode = 1 and clears isDefault
        // on the matching row, whatever its current flags. Other rows are not touched.
        final String _query = "UPDATE YellowstoneHeadphonePreset SET isBTMode = 1, isDefault = 0 where presetId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateEQIDOnActiveHeadsetPresetForBTWhenDefault = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Because the row must already have isBTMode = 1, the only real change is isDefault = 0 on
        // a row that is in BT mode.
        final String _query = "UPDATE YellowstoneHeadphonePreset SET isBTMode = 1, isDefault = 0 where presetId = ? AND isBTMode = 1";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAdvanceHeadsetPreset = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the flag and placeholder 2 is the key. updateAdvanceHeadsetPreset binds
        // them in that order.
        final String _query = "UPDATE YellowstoneHeadphonePreset SET isAdvance = ? where presetId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row, which fires the invalidation tracker once for the table. Every
        // LiveData read then runs again and gets null, an empty list, or true from the emptiness
        // checks.
        final String _query = "DELETE FROM YellowstoneHeadphonePreset";
        return _query;
      }
    };
  }

  // Matches the argument against presetId. The returned LiveData runs its query only while it has
  // active observers, and runs it again each time the table is invalidated. When no row has that
  // id it emits null.
  @Override
  public LiveData<YellowstoneHeadphonePreset> getHeadphonebyEqIndex(final int presetId) {
    final String _sql = "Select * from YellowstoneHeadphonePreset where presetId = ?";
    // The second argument to acquire is the number of placeholders, here one. The statement is
    // bound once and then kept for the whole life of the LiveData, so every re-run uses the same
    // presetId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _argIndex = 1;
    _statement.bindLong(_argIndex, presetId);
    // The table-name array tells the tracker which table to watch. Passing false means each run is
    // not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"YellowstoneHeadphonePreset"}, false, new Callable<YellowstoneHeadphonePreset>() {
      @Override
      public YellowstoneHeadphonePreset call() throws Exception {
        // The two trailing arguments ask DBUtil.query not to copy the cursor's rows and pass no
        // cancellation signal. The cursor is read in place and closed in the finally block below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, not once per row.
          // getColumnIndexOrThrow throws if the result set has no column of that name, so renaming
          // a column in the entity without renaming it here fails at read time.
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
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfIsBTMode = CursorUtil.getColumnIndexOrThrow(_cursor, "isBTMode");
          final int _cursorIndexOfIsLSMode = CursorUtil.getColumnIndexOrThrow(_cursor, "isLSMode");
          final YellowstoneHeadphonePreset _result;
          // Only the first row is read. If several rows share the id, the rest are ignored; if
          // there are none, moveToFirst returns false and the result is null.
          if (_cursor.moveToFirst()) {
            final int _tmpEqIndex = _cursor.getInt(_cursorIndexOfEqIndex);
            final int _tmpEqInstance = _cursor.getInt(_cursorIndexOfEqInstance);
            // The stored integer becomes a boolean by comparing it with zero. A stored 1 gives
            // true, a stored 0 gives false, and any other nonzero value also gives true.
            final boolean _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive) != 0;
            final boolean _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault) != 0;
            // isNull is checked first so that SQL NULL becomes a Java null instead of depending on
            // what getString returns for a NULL cell.
            final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
            final int _tmpPositionIndex = _cursor.getInt(_cursorIndexOfPositionIndex);
            final int _tmpPreEQGain = _cursor.getInt(_cursorIndexOfPreEQGain);
            final int _tmpPresetId = _cursor.getInt(_cursorIndexOfPresetId);
            final String _tmpBandInfo = _cursor.isNull(_cursorIndexOfBandInfo) ? null : _cursor.getString(_cursorIndexOfBandInfo);
            final String _tmpAdvBandInfo = _cursor.isNull(_cursorIndexOfAdvBandInfo) ? null : _cursor.getString(_cursorIndexOfAdvBandInfo);
            final int _tmpBandCount = _cursor.getInt(_cursorIndexOfBandCount);
            final boolean _tmpIsAdvance = _cursor.getInt(_cursorIndexOfIsAdvance) != 0;
            final String _tmpUuid = _cursor.isNull(_cursorIndexOfUuid) ? null : _cursor.getString(_cursorIndexOfUuid);
            final boolean _tmpIsBTMode = _cursor.getInt(_cursorIndexOfIsBTMode) != 0;
            final boolean _tmpIsLSMode = _cursor.getInt(_cursorIndexOfIsLSMode) != 0;
            // Arguments go in the order the constructor takes them. Here bandCount and isAdvance
            // come before advBandInfo, which differs from the column order of the INSERT. Keep
            // this call matched to the constructor's parameter list, not to the column list.
            _result = new YellowstoneHeadphonePreset(_tmpEqIndex,_tmpEqInstance,_tmpIsActive,_tmpIsDefault,_tmpName,_tmpPositionIndex,_tmpPreEQGain,_tmpPresetId,_tmpBandInfo,_tmpBandCount,_tmpIsAdvance,_tmpAdvBandInfo,_tmpUuid,_tmpIsBTMode,_tmpIsLSMode);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement must stay acquired as long as the Callable can run again. So it is released
      // only when the Callable itself is finalized by the garbage collector, not after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Despite the parameter's name, its value is bound against presetId, exactly as in
  // getHeadphonebyEqIndex. Both methods therefore emit the same row for the same number.
  @Override
  public LiveData<YellowstoneHeadphonePreset> getHeadsetPreset(final int eqIndex) {
    final String _sql = "Select * from YellowstoneHeadphonePreset where presetId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _argIndex = 1;
    _statement.bindLong(_argIndex, eqIndex);
    return __db.getInvalidationTracker().createLiveData(new String[]{"YellowstoneHeadphonePreset"}, false, new Callable<YellowstoneHeadphonePreset>() {
      @Override
      public YellowstoneHeadphonePreset call() throws Exception {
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
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfIsBTMode = CursorUtil.getColumnIndexOrThrow(_cursor, "isBTMode");
          final int _cursorIndexOfIsLSMode = CursorUtil.getColumnIndexOrThrow(_cursor, "isLSMode");
          final YellowstoneHeadphonePreset _result;
          if (_cursor.moveToFirst()) {
            final int _tmpEqIndex = _cursor.getInt(_cursorIndexOfEqIndex);
            final int _tmpEqInstance = _cursor.getInt(_cursorIndexOfEqInstance);
            final boolean _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive) != 0;
            final boolean _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault) != 0;
            final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
            final int _tmpPositionIndex = _cursor.getInt(_cursorIndexOfPositionIndex);
            final int _tmpPreEQGain = _cursor.getInt(_cursorIndexOfPreEQGain);
            final int _tmpPresetId = _cursor.getInt(_cursorIndexOfPresetId);
            final String _tmpBandInfo = _cursor.isNull(_cursorIndexOfBandInfo) ? null : _cursor.getString(_cursorIndexOfBandInfo);
            final String _tmpAdvBandInfo = _cursor.isNull(_cursorIndexOfAdvBandInfo) ? null : _cursor.getString(_cursorIndexOfAdvBandInfo);
            final int _tmpBandCount = _cursor.getInt(_cursorIndexOfBandCount);
            final boolean _tmpIsAdvance = _cursor.getInt(_cursorIndexOfIsAdvance) != 0;
            final String _tmpUuid = _cursor.isNull(_cursorIndexOfUuid) ? null : _cursor.getString(_cursorIndexOfUuid);
            final boolean _tmpIsBTMode = _cursor.getInt(_cursorIndexOfIsBTMode) != 0;
            final boolean _tmpIsLSMode = _cursor.getInt(_cursorIndexOfIsLSMode) != 0;
            _result = new YellowstoneHeadphonePreset(_tmpEqIndex,_tmpEqInstance,_tmpIsActive,_tmpIsDefault,_tmpName,_tmpPositionIndex,_tmpPreEQGain,_tmpPresetId,_tmpBandInfo,_tmpBandCount,_tmpIsAdvance,_tmpAdvBandInfo,_tmpUuid,_tmpIsBTMode,_tmpIsLSMode);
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

  // Emits the first row that has isLSMode = 1, or null when no row has it. Rows are not ordered,
  // so if more than one row carries the flag, which one comes out depends on how SQLite returns
  // them.
  @Override
  public LiveData<YellowstoneHeadphonePreset> getLSHeadphoneActive() {
    final String _sql = "Select * from YellowstoneHeadphonePreset where isLSMode = 1";
    // No placeholders, so the size passed is zero and nothing is bound. The _argIndex local is not
    // used by this query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[]{"YellowstoneHeadphonePreset"}, false, new Callable<YellowstoneHeadphonePreset>() {
      @Override
      public YellowstoneHeadphonePreset call() throws Exception {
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
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfIsBTMode = CursorUtil.getColumnIndexOrThrow(_cursor, "isBTMode");
          final int _cursorIndexOfIsLSMode = CursorUtil.getColumnIndexOrThrow(_cursor, "isLSMode");
          final YellowstoneHeadphonePreset _result;
          if (_cursor.moveToFirst()) {
            final int _tmpEqIndex = _cursor.getInt(_cursorIndexOfEqIndex);
            final int _tmpEqInstance = _cursor.getInt(_cursorIndexOfEqInstance);
            final boolean _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive) != 0;
            final boolean _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault) != 0;
            final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
            final int _tmpPositionIndex = _cursor.getInt(_cursorIndexOfPositionIndex);
            final int _tmpPreEQGain = _cursor.getInt(_cursorIndexOfPreEQGain);
            final int _tmpPresetId = _cursor.getInt(_cursorIndexOfPresetId);
            final String _tmpBandInfo = _cursor.isNull(_cursorIndexOfBandInfo) ? null : _cursor.getString(_cursorIndexOfBandInfo);
            final String _tmpAdvBandInfo = _cursor.isNull(_cursorIndexOfAdvBandInfo) ? null : _cursor.getString(_cursorIndexOfAdvBandInfo);
            final int _tmpBandCount = _cursor.getInt(_cursorIndexOfBandCount);
            final boolean _tmpIsAdvance = _cursor.getInt(_cursorIndexOfIsAdvance) != 0;
            final String _tmpUuid = _cursor.isNull(_cursorIndexOfUuid) ? null : _cursor.getString(_cursorIndexOfUuid);
            final boolean _tmpIsBTMode = _cursor.getInt(_cursorIndexOfIsBTMode) != 0;
            final boolean _tmpIsLSMode = _cursor.getInt(_cursorIndexOfIsLSMode) != 0;
            _result = new YellowstoneHeadphonePreset(_tmpEqIndex,_tmpEqInstance,_tmpIsActive,_tmpIsDefault,_tmpName,_tmpPositionIndex,_tmpPreEQGain,_tmpPresetId,_tmpBandInfo,_tmpBandCount,_tmpIsAdvance,_tmpAdvBandInfo,_tmpUuid,_tmpIsBTMode,_tmpIsLSMode);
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

  // The BT counterpart of getLSHeadphoneActive. It emits the first row with isBTMode = 1, or null
  // if there is none.
  @Override
  public LiveData<YellowstoneHeadphonePreset> getBTHeadphoneActive() {
    final String _sql = "Select * from YellowstoneHeadphonePreset where isBTMode = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[]{"YellowstoneHeadphonePreset"}, false, new Callable<YellowstoneHeadphonePreset>() {
      @Override
      public YellowstoneHeadphonePreset call() throws Exception {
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
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfIsBTMode = CursorUtil.getColumnIndexOrThrow(_cursor, "isBTMode");
          final int _cursorIndexOfIsLSMode = CursorUtil.getColumnIndexOrThrow(_cursor, "isLSMode");
          final YellowstoneHeadphonePreset _result;
          if (_cursor.moveToFirst()) {
            final int _tmpEqIndex = _cursor.getInt(_cursorIndexOfEqIndex);
            final int _tmpEqInstance = _cursor.getInt(_cursorIndexOfEqInstance);
            final boolean _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive) != 0;
            final boolean _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault) != 0;
            final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
            final int _tmpPositionIndex = _cursor.getInt(_cursorIndexOfPositionIndex);
            final int _tmpPreEQGain = _cursor.getInt(_cursorIndexOfPreEQGain);
            final int _tmpPresetId = _cursor.getInt(_cursorIndexOfPresetId);
            final String _tmpBandInfo = _cursor.isNull(_cursorIndexOfBandInfo) ? null : _cursor.getString(_cursorIndexOfBandInfo);
            final String _tmpAdvBandInfo = _cursor.isNull(_cursorIndexOfAdvBandInfo) ? null : _cursor.getString(_cursorIndexOfAdvBandInfo);
            final int _tmpBandCount = _cursor.getInt(_cursorIndexOfBandCount);
            final boolean _tmpIsAdvance = _cursor.getInt(_cursorIndexOfIsAdvance) != 0;
            final String _tmpUuid = _cursor.isNull(_cursorIndexOfUuid) ? null : _cursor.getString(_cursorIndexOfUuid);
            final boolean _tmpIsBTMode = _cursor.getInt(_cursorIndexOfIsBTMode) != 0;
            final boolean _tmpIsLSMode = _cursor.getInt(_cursorIndexOfIsLSMode) != 0;
            _result = new YellowstoneHeadphonePreset(_tmpEqIndex,_tmpEqInstance,_tmpIsActive,_tmpIsDefault,_tmpName,_tmpPositionIndex,_tmpPreEQGain,_tmpPresetId,_tmpBandInfo,_tmpBandCount,_tmpIsAdvance,_tmpAdvBandInfo,_tmpUuid,_tmpIsBTMode,_tmpIsLSMode);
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

  // A blocking, one-time read. It returns the first row in either LS or BT mode, or null when
  // neither flag is set anywhere. When one row has each flag, the WHERE clause gives no way to
  // tell which of the two comes back first.
  @Override
  public YellowstoneHeadphonePreset getActiveHeadset() {
    final String _sql = "Select * from YellowstoneHeadphonePreset where isBTMode = 1 OR isLSMode = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // Throws if this blocking call is made inside a suspending transaction, where running a query
    // on the current thread could deadlock.
    __db.assertNotSuspendingTransaction();
    // This query runs right away on the calling thread. Unlike the LiveData reads, nothing moves
    // it off the main thread.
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
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfIsBTMode = CursorUtil.getColumnIndexOrThrow(_cursor, "isBTMode");
      final int _cursorIndexOfIsLSMode = CursorUtil.getColumnIndexOrThrow(_cursor, "isLSMode");
      final YellowstoneHeadphonePreset _result;
      // Same single-row rule as the LiveData reads: the first row wins, and an empty result gives
      // null.
      if (_cursor.moveToFirst()) {
        final int _tmpEqIndex = _cursor.getInt(_cursorIndexOfEqIndex);
        final int _tmpEqInstance = _cursor.getInt(_cursorIndexOfEqInstance);
        final boolean _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive) != 0;
        final boolean _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault) != 0;
        final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
        final int _tmpPositionIndex = _cursor.getInt(_cursorIndexOfPositionIndex);
        final int _tmpPreEQGain = _cursor.getInt(_cursorIndexOfPreEQGain);
        final int _tmpPresetId = _cursor.getInt(_cursorIndexOfPresetId);
        final String _tmpBandInfo = _cursor.isNull(_cursorIndexOfBandInfo) ? null : _cursor.getString(_cursorIndexOfBandInfo);
        final String _tmpAdvBandInfo = _cursor.isNull(_cursorIndexOfAdvBandInfo) ? null : _cursor.getString(_cursorIndexOfAdvBandInfo);
        final int _tmpBandCount = _cursor.getInt(_cursorIndexOfBandCount);
        final boolean _tmpIsAdvance = _cursor.getInt(_cursorIndexOfIsAdvance) != 0;
        final String _tmpUuid = _cursor.isNull(_cursorIndexOfUuid) ? null : _cursor.getString(_cursorIndexOfUuid);
        final boolean _tmpIsBTMode = _cursor.getInt(_cursorIndexOfIsBTMode) != 0;
        final boolean _tmpIsLSMode = _cursor.getInt(_cursorIndexOfIsLSMode) != 0;
        _result = new YellowstoneHeadphonePreset(_tmpEqIndex,_tmpEqInstance,_tmpIsActive,_tmpIsDefault,_tmpName,_tmpPositionIndex,_tmpPreEQGain,_tmpPresetId,_tmpBandInfo,_tmpBandCount,_tmpIsAdvance,_tmpAdvBandInfo,_tmpUuid,_tmpIsBTMode,_tmpIsLSMode);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both the cursor and the pooled query object are released as soon as this call returns,
      // since nothing can run this query again. The LiveData methods wait for finalize instead.
      _cursor.close();
      _statement.release();
    }
  }

  // Emits the row only while it has this presetId and also has isLSMode = 1. If the flag is
  // cleared later, the next invalidation emits null even though the row still exists.
  @Override
  public LiveData<YellowstoneHeadphonePreset> getLSHeadphoneActivePreset(final int preset) {
    final String _sql = "Select * from YellowstoneHeadphonePreset where presetId = ? AND isLSMode = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _argIndex = 1;
    _statement.bindLong(_argIndex, preset);
    return __db.getInvalidationTracker().createLiveData(new String[]{"YellowstoneHeadphonePreset"}, false, new Callable<YellowstoneHeadphonePreset>() {
      @Override
      public YellowstoneHeadphonePreset call() throws Exception {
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
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfIsBTMode = CursorUtil.getColumnIndexOrThrow(_cursor, "isBTMode");
          final int _cursorIndexOfIsLSMode = CursorUtil.getColumnIndexOrThrow(_cursor, "isLSMode");
          final YellowstoneHeadphonePreset _result;
          if (_cursor.moveToFirst()) {
            final int _tmpEqIndex = _cursor.getInt(_cursorIndexOfEqIndex);
            final int _tmpEqInstance = _cursor.getInt(_cursorIndexOfEqInstance);
            final boolean _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive) != 0;
            final boolean _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault) != 0;
            final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
            final int _tmpPositionIndex = _cursor.getInt(_cursorIndexOfPositionIndex);
            final int _tmpPreEQGain = _cursor.getInt(_cursorIndexOfPreEQGain);
            final int _tmpPresetId = _cursor.getInt(_cursorIndexOfPresetId);
            final String _tmpBandInfo = _cursor.isNull(_cursorIndexOfBandInfo) ? null : _cursor.getString(_cursorIndexOfBandInfo);
            final String _tmpAdvBandInfo = _cursor.isNull(_cursorIndexOfAdvBandInfo) ? null : _cursor.getString(_cursorIndexOfAdvBandInfo);
            final int _tmpBandCount = _cursor.getInt(_cursorIndexOfBandCount);
            final boolean _tmpIsAdvance = _cursor.getInt(_cursorIndexOfIsAdvance) != 0;
            final String _tmpUuid = _cursor.isNull(_cursorIndexOfUuid) ? null : _cursor.getString(_cursorIndexOfUuid);
            final boolean _tmpIsBTMode = _cursor.getInt(_cursorIndexOfIsBTMode) != 0;
            final boolean _tmpIsLSMode = _cursor.getInt(_cursorIndexOfIsLSMode) != 0;
            _result = new YellowstoneHeadphonePreset(_tmpEqIndex,_tmpEqInstance,_tmpIsActive,_tmpIsDefault,_tmpName,_tmpPositionIndex,_tmpPreEQGain,_tmpPresetId,_tmpBandInfo,_tmpBandCount,_tmpIsAdvance,_tmpAdvBandInfo,_tmpUuid,_tmpIsBTMode,_tmpIsLSMode);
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

  // Same as getLSHeadphoneActivePreset, but it requires isBTMode = 1 on the given presetId.
  @Override
  public LiveData<YellowstoneHeadphonePreset> getBTHeadphoneActivePreset(final int preset) {
    final String _sql = "Select * from YellowstoneHeadphonePreset where presetId = ? AND isBTMode = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _argIndex = 1;
    _statement.bindLong(_argIndex, preset);
    return __db.getInvalidationTracker().createLiveData(new String[]{"YellowstoneHeadphonePreset"}, false, new Callable<YellowstoneHeadphonePreset>() {
      @Override
      public YellowstoneHeadphonePreset call() throws Exception {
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
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfIsBTMode = CursorUtil.getColumnIndexOrThrow(_cursor, "isBTMode");
          final int _cursorIndexOfIsLSMode = CursorUtil.getColumnIndexOrThrow(_cursor, "isLSMode");
          final YellowstoneHeadphonePreset _result;
          if (_cursor.moveToFirst()) {
            final int _tmpEqIndex = _cursor.getInt(_cursorIndexOfEqIndex);
            final int _tmpEqInstance = _cursor.getInt(_cursorIndexOfEqInstance);
            final boolean _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive) != 0;
            final boolean _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault) != 0;
            final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
            final int _tmpPositionIndex = _cursor.getInt(_cursorIndexOfPositionIndex);
            final int _tmpPreEQGain = _cursor.getInt(_cursorIndexOfPreEQGain);
            final int _tmpPresetId = _cursor.getInt(_cursorIndexOfPresetId);
            final String _tmpBandInfo = _cursor.isNull(_cursorIndexOfBandInfo) ? null : _cursor.getString(_cursorIndexOfBandInfo);
            final String _tmpAdvBandInfo = _cursor.isNull(_cursorIndexOfAdvBandInfo) ? null : _cursor.getString(_cursorIndexOfAdvBandInfo);
            final int _tmpBandCount = _cursor.getInt(_cursorIndexOfBandCount);
            final boolean _tmpIsAdvance = _cursor.getInt(_cursorIndexOfIsAdvance) != 0;
            final String _tmpUuid = _cursor.isNull(_cursorIndexOfUuid) ? null : _cursor.getString(_cursorIndexOfUuid);
            final boolean _tmpIsBTMode = _cursor.getInt(_cursorIndexOfIsBTMode) != 0;
            final boolean _tmpIsLSMode = _cursor.getInt(_cursorIndexOfIsLSMode) != 0;
            _result = new YellowstoneHeadphonePreset(_tmpEqIndex,_tmpEqInstance,_tmpIsActive,_tmpIsDefault,_tmpName,_tmpPositionIndex,_tmpPreEQGain,_tmpPresetId,_tmpBandInfo,_tmpBandCount,_tmpIsAdvance,_tmpAdvBandInfo,_tmpUuid,_tmpIsBTMode,_tmpIsLSMode);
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

  // Emits the first row with isDefault = 1, or null. After either updateEQIDOnActiveDefault method
  // clears the flag on every row, this emits null.
  @Override
  public LiveData<YellowstoneHeadphonePreset> getDefaultHeadphone() {
    final String _sql = "Select * from YellowstoneHeadphonePreset where isDefault = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[]{"YellowstoneHeadphonePreset"}, false, new Callable<YellowstoneHeadphonePreset>() {
      @Override
      public YellowstoneHeadphonePreset call() throws Exception {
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
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfIsBTMode = CursorUtil.getColumnIndexOrThrow(_cursor, "isBTMode");
          final int _cursorIndexOfIsLSMode = CursorUtil.getColumnIndexOrThrow(_cursor, "isLSMode");
          final YellowstoneHeadphonePreset _result;
          if (_cursor.moveToFirst()) {
            final int _tmpEqIndex = _cursor.getInt(_cursorIndexOfEqIndex);
            final int _tmpEqInstance = _cursor.getInt(_cursorIndexOfEqInstance);
            final boolean _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive) != 0;
            final boolean _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault) != 0;
            final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
            final int _tmpPositionIndex = _cursor.getInt(_cursorIndexOfPositionIndex);
            final int _tmpPreEQGain = _cursor.getInt(_cursorIndexOfPreEQGain);
            final int _tmpPresetId = _cursor.getInt(_cursorIndexOfPresetId);
            final String _tmpBandInfo = _cursor.isNull(_cursorIndexOfBandInfo) ? null : _cursor.getString(_cursorIndexOfBandInfo);
            final String _tmpAdvBandInfo = _cursor.isNull(_cursorIndexOfAdvBandInfo) ? null : _cursor.getString(_cursorIndexOfAdvBandInfo);
            final int _tmpBandCount = _cursor.getInt(_cursorIndexOfBandCount);
            final boolean _tmpIsAdvance = _cursor.getInt(_cursorIndexOfIsAdvance) != 0;
            final String _tmpUuid = _cursor.isNull(_cursorIndexOfUuid) ? null : _cursor.getString(_cursorIndexOfUuid);
            final boolean _tmpIsBTMode = _cursor.getInt(_cursorIndexOfIsBTMode) != 0;
            final boolean _tmpIsLSMode = _cursor.getInt(_cursorIndexOfIsLSMode) != 0;
            _result = new YellowstoneHeadphonePreset(_tmpEqIndex,_tmpEqInstance,_tmpIsActive,_tmpIsDefault,_tmpName,_tmpPositionIndex,_tmpPreEQGain,_tmpPresetId,_tmpBandInfo,_tmpBandCount,_tmpIsAdvance,_tmpAdvBandInfo,_tmpUuid,_tmpIsBTMode,_tmpIsLSMode);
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

  // Emits every row as a list. With no ORDER BY, the list order is whatever SQLite returns, not
  // positionIndex order. An empty table gives an empty list, never null.
  @Override
  public LiveData<List<YellowstoneHeadphonePreset>> getallheadsetPresetData() {
    final String _sql = "Select * from YellowstoneHeadphonePreset";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[]{"YellowstoneHeadphonePreset"}, false, new Callable<List<YellowstoneHeadphonePreset>>() {
      @Override
      public List<YellowstoneHeadphonePreset> call() throws Exception {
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
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfIsBTMode = CursorUtil.getColumnIndexOrThrow(_cursor, "isBTMode");
          final int _cursorIndexOfIsLSMode = CursorUtil.getColumnIndexOrThrow(_cursor, "isLSMode");
          // getCount is used only to size the list up front. The loop below still decides how many
          // items go into it.
          final List<YellowstoneHeadphonePreset> _result = new ArrayList<YellowstoneHeadphonePreset>(_cursor.getCount());
          // A fresh cursor starts before the first row, so moveToNext both moves to row one and
          // tests for end of data. A table with zero rows never enters the loop.
          while (_cursor.moveToNext()) {
            final int _tmpEqIndex = _cursor.getInt(_cursorIndexOfEqIndex);
            final int _tmpEqInstance = _cursor.getInt(_cursorIndexOfEqInstance);
            final boolean _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive) != 0;
            final boolean _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault) != 0;
            final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
            final int _tmpPositionIndex = _cursor.getInt(_cursorIndexOfPositionIndex);
            final int _tmpPreEQGain = _cursor.getInt(_cursorIndexOfPreEQGain);
            final int _tmpPresetId = _cursor.getInt(_cursorIndexOfPresetId);
            final String _tmpBandInfo = _cursor.isNull(_cursorIndexOfBandInfo) ? null : _cursor.getString(_cursorIndexOfBandInfo);
            final String _tmpAdvBandInfo = _cursor.isNull(_cursorIndexOfAdvBandInfo) ? null : _cursor.getString(_cursorIndexOfAdvBandInfo);
            final int _tmpBandCount = _cursor.getInt(_cursorIndexOfBandCount);
            final boolean _tmpIsAdvance = _cursor.getInt(_cursorIndexOfIsAdvance) != 0;
            final String _tmpUuid = _cursor.isNull(_cursorIndexOfUuid) ? null : _cursor.getString(_cursorIndexOfUuid);
            final boolean _tmpIsBTMode = _cursor.getInt(_cursorIndexOfIsBTMode) != 0;
            final boolean _tmpIsLSMode = _cursor.getInt(_cursorIndexOfIsLSMode) != 0;
            YellowstoneHeadphonePreset _item = new YellowstoneHeadphonePreset(_tmpEqIndex,_tmpEqInstance,_tmpIsActive,_tmpIsDefault,_tmpName,_tmpPositionIndex,_tmpPreEQGain,_tmpPresetId,_tmpBandInfo,_tmpBandCount,_tmpIsAdvance,_tmpAdvBandInfo,_tmpUuid,_tmpIsBTMode,_tmpIsLSMode);
            _result.add(_item);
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

  // A blocking check that gives true only when the table has no rows. It runs on the caller's
  // thread.
  @Override
  public boolean isEmpty() {
    // The inner COUNT gives the row count and == 0 turns it into 1 or 0. With three rows, 3 == 0
    // yields 0, so the method returns false; with no rows it yields 1, so it returns true.
    final String _sql = "SELECT (SELECT COUNT(*) FROM YellowstoneHeadphonePreset) == 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0) != 0;
      } else {
        // An aggregate query always returns exactly one row, so this branch covers only the case
        // where moveToFirst finds no row.
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The LiveData form of isEmpty, emitted again after every change to the table. Where isEmpty
  // falls back to false, this path emits null.
  @Override
  public LiveData<Boolean> isROHeadsetDbEmpty() {
    // Count(*)=0 gives 1 for an empty table and 0 otherwise, and that value becomes the emitted
    // Boolean.
    final String _sql = "SELECT Count(*)=0 FROM YellowstoneHeadphonePreset";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[]{"YellowstoneHeadphonePreset"}, false, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0) != 0;
          } else {
            // Here the fallback is null rather than false, so an observer that unboxes the value
            // without checking could throw.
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

  // Emits the largest positionIndex in the table. With positions 0, 2 and 5 it emits 5. On an
  // empty table MAX gives SQL NULL, and the isNull check turns that into a null Integer.
  @Override
  public LiveData<Integer> maxCustomPresetPosition() {
    final String _sql = "Select MAX(positionIndex) from YellowstoneHeadphonePreset";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[]{"YellowstoneHeadphonePreset"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            // The isNull test is what lets an empty table come through as null. Without it getInt
            // would be called on a NULL cell.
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

  // Emits the largest presetId, or null when the table is empty. getMaxEQProfileID runs the same
  // SQL and behaves the same way.
  @Override
  public LiveData<Integer> maxCustomPresetID() {
    final String _sql = "Select MAX(presetId) from YellowstoneHeadphonePreset";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[]{"YellowstoneHeadphonePreset"}, false, new Callable<Integer>() {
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

  // The blocking form of maxCustomPresetID. The return type is a boxed Integer because an empty
  // table yields null, and unboxing it into an int at the call site would throw.
  @Override
  public Integer maxCustomPresetIDValue() {
    final String _sql = "Select MAX(presetId) from YellowstoneHeadphonePreset";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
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
      _statement.release();
    }
  }

  // Emits the presetId of the first row whose positionIndex equals the argument. When no row has
  // that position, the cursor has no row and it emits null.
  @Override
  public LiveData<Integer> getHeadsetPresetID(final int eqIndex) {
    // Only one column is selected, so the value is read at index 0 instead of through a name
    // lookup.
    final String _sql = "Select presetId from YellowstoneHeadphonePreset where positionIndex = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _argIndex = 1;
    _statement.bindLong(_argIndex, eqIndex);
    return __db.getInvalidationTracker().createLiveData(new String[]{"YellowstoneHeadphonePreset"}, false, new Callable<Integer>() {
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

  // Writes every column of the given preset over the row with the same presetId. A preset whose id
  // is not stored changes nothing.
  @Override
  public void updateHeadphonePreset(final YellowstoneHeadphonePreset headphonePreset) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the preset through the update adapter and runs it. The count of changed rows
      // it returns is dropped, so a missing row is not reported to the caller.
      __updateAdapterOfYellowstoneHeadphonePreset.handle(headphonePreset);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the rowid SQLite assigns to the new or replacing row. Because of OR REPLACE, saving a
  // preset whose key already exists overwrites that row.
  @Override
  public Long insertHeadsetPresetData(final YellowstoneHeadphonePreset headsetPreset) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // setTransactionSuccessful is reached only if the insert did not throw. If it threw,
      // endTransaction in the finally block rolls the insert back, and no id is returned.
      final Long _result = __insertionAdapterOfYellowstoneHeadphonePreset.insertAndReturnId(headsetPreset);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts the whole list in one transaction. If any element fails, the elements already written
  // are rolled back too. An empty list commits an empty transaction.
  @Override
  public void insertAllHeadsetPresetData(final List<YellowstoneHeadphonePreset> heatsetPresets) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert runs the one compiled INSERT OR REPLACE once per element. Two presets in the list
      // with the same key leave only the later one stored.
      __insertionAdapterOfYellowstoneHeadphonePreset.insert(heatsetPresets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same SQL and the same null-on-empty behaviour as maxCustomPresetID, under another name.
  @Override
  public LiveData<Integer> getMaxEQProfileID() {
    final String _sql = "Select MAX(presetId) from YellowstoneHeadphonePreset";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[]{"YellowstoneHeadphonePreset"}, false, new Callable<Integer>() {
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

  // Deletes the row with this presetId. Zero matching rows is not an error, so deleting an id
  // twice is harmless.
  @Override
  public void deleteEQPreset(final int presetId) {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from the shared holder and bound before the transaction starts.
    // Binding needs no transaction, but the holder must get it back in every case, which the
    // finally block ensures.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEQPreset.acquire();
    int _argIndex = 1;
    _argIndex = 1;
    _stmt.bindLong(_argIndex, presetId);
    // Because setTransactionSuccessful comes only after the statement has run, an exception from
    // executeUpdateDelete makes endTransaction roll back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release happens after endTransaction and inside finally, so the cached statement goes
      // back to the holder whether the delete worked or threw.
      __preparedStmtOfDeleteEQPreset.release(_stmt);
    }
  }

  // Puts the given row in LS mode and clears its default flag. It does not clear isLSMode on any
  // other row, so the LS readers can see more than one flagged row unless something else clears
  // them.
  @Override
  public void updateEQIDOnActiveHeadsetPresetForLS(final int postPresetId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEQIDOnActiveHeadsetPresetForLS.acquire();
    int _argIndex = 1;
    _argIndex = 1;
    _stmt.bindLong(_argIndex, postPresetId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateEQIDOnActiveHeadsetPresetForLS.release(_stmt);
    }
  }

  // Takes no argument and clears isDefault across the whole table.
  @Override
  public void updateEQIDOnActiveDefaultHeadsetPresetForLS() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEQIDOnActiveDefaultHeadsetPresetForLS.acquire();
    int _argIndex = 1;

    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateEQIDOnActiveDefaultHeadsetPresetForLS.release(_stmt);
    }
  }

  // Runs SQL identical to updateEQIDOnActiveDefaultHeadsetPresetForLS, so the two methods have the
  // same effect.
  @Override
  public void updateEQIDOnActiveDefaultHeadsetPresetForBT() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEQIDOnActiveDefaultHeadsetPresetForBT.acquire();
    int _argIndex = 1;

    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateEQIDOnActiveDefaultHeadsetPresetForBT.release(_stmt);
    }
  }

  // Clears isDefault on the given row only when that row already has isLSMode = 1. Otherwise
  // nothing changes.
  @Override
  public void updateEQIDOnActiveHeadsetPresetForLSWhenDefault(final int postPresetId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEQIDOnActiveHeadsetPresetForLSWhenDefault.acquire();
    int _argIndex = 1;
    _argIndex = 1;
    _stmt.bindLong(_argIndex, postPresetId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateEQIDOnActiveHeadsetPresetForLSWhenDefault.release(_stmt);
    }
  }

  // Clears isBTMode on the given row if it is set. If the row was the one getBTHeadphoneActive
  // emitted and no other row is in BT mode, that LiveData then emits null.
  @Override
  public void updateEQIDOnDeActiveHeadsetPresetForBT(final int presetID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEQIDOnDeActiveHeadsetPresetForBT.acquire();
    int _argIndex = 1;
    _argIndex = 1;
    _stmt.bindLong(_argIndex, presetID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateEQIDOnDeActiveHeadsetPresetForBT.release(_stmt);
    }
  }

  // Clears isLSMode on the given row if it is set.
  @Override
  public void updateEQIDOnDeActiveHeadsetPresetForLS(final int presetID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEQIDOnDeActiveHeadsetPresetForLS.acquire();
    int _argIndex = 1;
    _argIndex = 1;
    _stmt.bindLong(_argIndex, presetID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateEQIDOnDeActiveHeadsetPresetForLS.release(_stmt);
    }
  }

  // Switches the given row from LS mode to BT mode in one statement, so no reader sees a state
  // with both flags off or both on for that row.
  @Override
  public void updateEQIDOnDeActiveToActiveHeadsetPresetForLS(final int presetID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEQIDOnDeActiveToActiveHeadsetPresetForLS.acquire();
    int _argIndex = 1;
    _argIndex = 1;
    _stmt.bindLong(_argIndex, presetID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateEQIDOnDeActiveToActiveHeadsetPresetForLS.release(_stmt);
    }
  }

  // Switches the given row from BT mode to LS mode, and only if it is in BT mode right now.
  @Override
  public void updateEQIDOnDeActiveToActiveHeadsetPresetForBT(final int presetID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEQIDOnDeActiveToActiveHeadsetPresetForBT.acquire();
    int _argIndex = 1;
    _argIndex = 1;
    _stmt.bindLong(_argIndex, presetID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateEQIDOnDeActiveToActiveHeadsetPresetForBT.release(_stmt);
    }
  }

  // Puts the given row in BT mode and clears its default flag, whatever its earlier flags were.
  // Other rows keep their isBTMode.
  @Override
  public void updateEQIDOnActiveHeadsetPresetForBT(final int postPresetId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEQIDOnActiveHeadsetPresetForBT.acquire();
    int _argIndex = 1;
    _argIndex = 1;
    _stmt.bindLong(_argIndex, postPresetId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateEQIDOnActiveHeadsetPresetForBT.release(_stmt);
    }
  }

  // Clears isDefault on the given row only if it already has isBTMode = 1.
  @Override
  public void updateEQIDOnActiveHeadsetPresetForBTWhenDefault(final int postPresetId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEQIDOnActiveHeadsetPresetForBTWhenDefault.acquire();
    int _argIndex = 1;
    _argIndex = 1;
    _stmt.bindLong(_argIndex, postPresetId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateEQIDOnActiveHeadsetPresetForBTWhenDefault.release(_stmt);
    }
  }

  // Sets or clears isAdvance on one row and leaves its other columns untouched. An id that is not
  // stored changes nothing.
  @Override
  public void updateAdvanceHeadsetPreset(final int presetID, final boolean isAdvance) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAdvanceHeadsetPreset.acquire();
    int _argIndex = 1;
    _argIndex = 1;
    // true is stored as 1 and false as 0, the same encoding the adapters use for the other boolean
    // columns.
    _stmt.bindLong(_argIndex, isAdvance ? 1 : 0);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, presetID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAdvanceHeadsetPreset.release(_stmt);
    }
  }

  // Applies the update adapter to every preset in the list inside one transaction. If one update
  // aborts, the updates already applied in this call are rolled back as well.
  @Override
  public void updateAllEQPreset(final List<YellowstoneHeadphonePreset> profileList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the same compiled UPDATE once per element. Elements whose presetId has
      // no row are skipped silently, as in updateHeadphonePreset.
      __updateAdapterOfYellowstoneHeadphonePreset.handleMultiple(profileList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the table inside a transaction. The LiveData reads then run again and see no rows.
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

  // Every column maps straight to an int, a boolean stored as an integer, or a string. So the DAO
  // lists no type converters and returns an empty, immutable list.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
