/*
 * Maps rows of the VossHeadsetPreset table to and from VossHeadsetPreset objects, with writes
 * binding 13 columns in a fixed order and reads picking them back up by column name. Reads come in
 * two styles. Blocking methods query once and release their statement straight away. LiveData
 * methods keep their query object, rerun it whenever the table is invalidated, and release it only
 * when the callable is finalized. Writes use four entity adapters with different conflict rules
 * and six reusable SQL statements for flag changes and deletes, and each statement is bound before
 * its transaction opens. The active and default flags are plain 0/1 columns that no SQL here keeps
 * unique, so the rows that read as active depend on the order in which callers run the clear and
 * set updates.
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

import com.peltedex.scorpius.data.database.entity.VossHeadsetPreset;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of VossHeadsetPresetDao over the VossHeadsetPreset table, in the form Room generates. Every write runs
 * in its own transaction; LiveData and Flow reads re-run when the table changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VossHeadsetPresetDao_Impl implements VossHeadsetPresetDao {
  // The owning database; every query, transaction and LiveData invalidation tracker below goes
  // through it.
  private final RoomDatabase __db;

  // Reusable compiled statements. Each is acquired, bound, run inside a transaction and released
  // in a finally block, so one compiled statement serves repeated calls while it is free.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAdvanceHeadsetPreset;

  private final SharedSQLiteStatement __preparedStmtOfDeleteEQPreset;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateEQIDOnActiveHeadsetPreset;

  private final SharedSQLiteStatement __preparedStmtOfUpdateEQIDOnActiveCurrentHeadsetPreset;

  private final SharedSQLiteStatement __preparedStmtOfUpdateEQIDOnActiveDefaultHeadsetPreset;

  // INSERT OR REPLACE adapter used for single inserts. A row that clashes on a unique or primary
  // key is deleted and the new one is written, so a duplicate does not make the call fail.
  private final EntityInsertionAdapter<VossHeadsetPreset> __insertionAdapterOfVossHeadsetPreset;

  // INSERT OR ABORT adapter used for list inserts. A clash throws a constraint exception, which
  // leaves the enclosing transaction before it is marked successful, so the whole list is rolled
  // back.
  private final EntityInsertionAdapter<VossHeadsetPreset> __insertionAdapterOfVossHeadsetPreset_1;

  // UPDATE OR ABORT adapter for single-object updates, which finds its row by presetId.
  private final EntityDeletionOrUpdateAdapter<VossHeadsetPreset> __updateAdapterOfVossHeadsetPreset;

  // UPDATE OR REPLACE adapter for list updates; on a constraint clash SQLite deletes the rows in
  // the way instead of failing.
  private final EntityDeletionOrUpdateAdapter<VossHeadsetPreset> __updateAdapterOfVossHeadsetPreset_1;

  // Only builds the adapter and statement objects; no SQL runs against the database here.
  public VossHeadsetPresetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVossHeadsetPreset = new EntityInsertionAdapter<VossHeadsetPreset>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes placeholder numbers 1 to 13, eqIndex first and uuid last; bind
        // must use the same numbering, and all four adapters share it.
        return "INSERT OR REPLACE INTO `VossHeadsetPreset` (`eqIndex`,`eqInstance`,`isActive`,`isDefault`,`name`,`positionIndex`,`preEQGain`,`presetId`,`bandInfo`,`advBandInfo`,`bandCount`,`isAdvance`,`uuid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VossHeadsetPreset value) {
        // Follows the column list index for index. Booleans are stored as 1 or 0, and the four
        // String fields bind NULL when absent because bindString does not accept null.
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
      }
    };
    this.__insertionAdapterOfVossHeadsetPreset_1 = new EntityInsertionAdapter<VossHeadsetPreset>(__db) {
      @Override
      public String createQuery() {
        // Same columns and binding as the REPLACE adapter; only the conflict clause differs.
        return "INSERT OR ABORT INTO `VossHeadsetPreset` (`eqIndex`,`eqInstance`,`isActive`,`isDefault`,`name`,`positionIndex`,`preEQGain`,`presetId`,`bandInfo`,`advBandInfo`,`bandCount`,`isAdvance`,`uuid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VossHeadsetPreset value) {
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
      }
    };
    this.__updateAdapterOfVossHeadsetPreset = new EntityDeletionOrUpdateAdapter<VossHeadsetPreset>(__db) {
      @Override
      public String createQuery() {
        // Placeholder 14 is the WHERE key. Every column, presetId included, is rewritten from the
        // object, and because slot 8 and slot 14 hold the same value the row keeps the key it was
        // matched by.
        return "UPDATE OR ABORT `VossHeadsetPreset` SET `eqIndex` = ?,`eqInstance` = ?,`isActive` = ?,`isDefault` = ?,`name` = ?,`positionIndex` = ?,`preEQGain` = ?,`presetId` = ?,`bandInfo` = ?,`advBandInfo` = ?,`bandCount` = ?,`isAdvance` = ?,`uuid` = ? WHERE `presetId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VossHeadsetPreset value) {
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
        // The object's presetId picks the row to overwrite; if no row has it, nothing changes and
        // no error is raised.
        stmt.bindLong(14, value.getPresetId());
      }
    };
    this.__updateAdapterOfVossHeadsetPreset_1 = new EntityDeletionOrUpdateAdapter<VossHeadsetPreset>(__db) {
      @Override
      public String createQuery() {
        // Same SET list as the ABORT update, differing only in the conflict clause.
        return "UPDATE OR REPLACE `VossHeadsetPreset` SET `eqIndex` = ?,`eqInstance` = ?,`isActive` = ?,`isDefault` = ?,`name` = ?,`positionIndex` = ?,`preEQGain` = ?,`presetId` = ?,`bandInfo` = ?,`advBandInfo` = ?,`bandCount` = ?,`isAdvance` = ?,`uuid` = ? WHERE `presetId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VossHeadsetPreset value) {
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
        stmt.bindLong(14, value.getPresetId());
      }
    };
    this.__preparedStmtOfUpdateAdvanceHeadsetPreset = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only the isAdvance flag of one preset: slot 1 is the flag and slot 2 is the
        // presetId.
        final String _query = "UPDATE VossHeadsetPreset SET isAdvance=? WHERE presetId =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteEQPreset = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the preset whose presetId matches; an unknown id deletes nothing.
        final String _query = "DELETE FROM VossHeadsetPreset where presetId =? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause this empties the whole table.
        final String _query = "DELETE FROM VossHeadsetPreset ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateEQIDOnActiveHeadsetPreset = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears isActive on one preset by presetId and leaves every other row untouched.
        final String _query = "UPDATE VossHeadsetPreset SET isActive=0 WHERE presetId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateEQIDOnActiveCurrentHeadsetPreset = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets isActive on one preset without clearing it anywhere else, so two rows read as
        // active unless the previous one is also cleared.
        final String _query = "UPDATE VossHeadsetPreset SET isActive=1 WHERE presetId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateEQIDOnActiveDefaultHeadsetPreset = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears isActive on default rows only when exactly one row is default. With one default
        // row its isActive becomes 0. With two default rows the subquery gives 2, the condition is
        // false and nothing changes. With none, no row matches.
        final String _query = "UPDATE VossHeadsetPreset SET isActive=0 where isDefault !=0 AND (SELECT COUNT(*) FROM VossHeadsetPreset WHERE isDefault !=0) =1";
        return _query;
      }
    };
  }

  // Observable list of every preset in ascending positionIndex. An empty table yields an empty
  // list rather than null, and rows that share a positionIndex come out in no fixed order.
  @Override
  public LiveData<List<VossHeadsetPreset>> getallheadsetPresetData() {
    final String _sql = "SELECT * FROM VossHeadsetPreset ORDER BY positionIndex ASC";
    // Acquired once and captured by the callable, which reruns this same query object on every
    // refresh.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // Watches only VossHeadsetPreset. Any write to that table, including the writes in this class,
    // marks the data stale and makes Room rerun call on its query executor while the LiveData is
    // observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"VossHeadsetPreset"}, false, new Callable<List<VossHeadsetPreset>>() {
      @Override
      public List<VossHeadsetPreset> call() throws Exception {
        // Runs on each refresh. Column positions are looked up by name every time, so the order of
        // SELECT * columns does not matter, and a missing column throws.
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
          // Presized to the cursor's row count so the list does not grow while it is filled.
          final List<VossHeadsetPreset> _result = new ArrayList<VossHeadsetPreset>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _tmpEqIndex = _cursor.getInt(_cursorIndexOfEqIndex);
            final int _tmpEqInstance = _cursor.getInt(_cursorIndexOfEqInstance);
            // Any nonzero stored value reads as true, which matches the 1 or 0 written by the
            // adapters.
            final boolean _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive) != 0;
            final boolean _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault) != 0;
            // Only the four text columns are null-checked; the numeric columns are read straight
            // as int.
            final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
            final int _tmpPositionIndex = _cursor.getInt(_cursorIndexOfPositionIndex);
            final int _tmpPreEQGain = _cursor.getInt(_cursorIndexOfPreEQGain);
            final int _tmpPresetId = _cursor.getInt(_cursorIndexOfPresetId);
            final String _tmpBandInfo = _cursor.isNull(_cursorIndexOfBandInfo) ? null : _cursor.getString(_cursorIndexOfBandInfo);
            final String _tmpAdvBandInfo = _cursor.isNull(_cursorIndexOfAdvBandInfo) ? null : _cursor.getString(_cursorIndexOfAdvBandInfo);
            final int _tmpBandCount = _cursor.getInt(_cursorIndexOfBandCount);
            final boolean _tmpIsAdvance = _cursor.getInt(_cursorIndexOfIsAdvance) != 0;
            final String _tmpUuid = _cursor.isNull(_cursorIndexOfUuid) ? null : _cursor.getString(_cursorIndexOfUuid);
            // The constructor order differs from the column order: bandCount and isAdvance come
            // before advBandInfo here, so reordering either one means checking every mapping like
            // this.
            VossHeadsetPreset _item = new VossHeadsetPreset(_tmpEqIndex,_tmpEqInstance,_tmpIsActive,_tmpIsDefault,_tmpName,_tmpPositionIndex,_tmpPreEQGain,_tmpPresetId,_tmpBandInfo,_tmpBandCount,_tmpIsAdvance,_tmpAdvBandInfo,_tmpUuid);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally so a failed read does not leak it; the query object is
          // kept for the next refresh.
          _cursor.close();
        }
      }

      // Returns the shared query to Room only when the callable is garbage collected, after
      // nothing holds this LiveData.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the first row with a nonzero isActive, or null when no row is active. With LIMIT 1 and
  // no ORDER BY, SQLite decides which row wins when several are active.
  @Override
  public LiveData<VossHeadsetPreset> getheadphoneActive() {
    final String _sql = "SELECT * FROM VossHeadsetPreset where isActive !=0 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[]{"VossHeadsetPreset"}, false, new Callable<VossHeadsetPreset>() {
      @Override
      public VossHeadsetPreset call() throws Exception {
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
          final VossHeadsetPreset _result;
          // A false moveToFirst means no matching row, and that is reported as null rather than as
          // an exception.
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
            _result = new VossHeadsetPreset(_tmpEqIndex,_tmpEqInstance,_tmpIsActive,_tmpIsDefault,_tmpName,_tmpPositionIndex,_tmpPreEQGain,_tmpPresetId,_tmpBandInfo,_tmpBandCount,_tmpIsAdvance,_tmpAdvBandInfo,_tmpUuid);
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

  // Same shape as the active lookup but filtered on isDefault; emits null when there is no default
  // row.
  @Override
  public LiveData<VossHeadsetPreset> getDefaultHeadphone() {
    final String _sql = "SELECT * FROM VossHeadsetPreset where isDefault !=0  LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[]{"VossHeadsetPreset"}, false, new Callable<VossHeadsetPreset>() {
      @Override
      public VossHeadsetPreset call() throws Exception {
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
          final VossHeadsetPreset _result;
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
            _result = new VossHeadsetPreset(_tmpEqIndex,_tmpEqInstance,_tmpIsActive,_tmpIsDefault,_tmpName,_tmpPositionIndex,_tmpPreEQGain,_tmpPresetId,_tmpBandInfo,_tmpBandCount,_tmpIsAdvance,_tmpAdvBandInfo,_tmpUuid);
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

  // Blocking counterpart of getheadphoneActive that runs once on the calling thread, which Room
  // requires to be off the main thread unless main-thread queries are allowed. The SQL has no
  // LIMIT, but only the first row is mapped and the rest are ignored.
  @Override
  public VossHeadsetPreset getActiveHeadset() {
    final String _sql = "SELECT * FROM VossHeadsetPreset where isActive !=0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // Room check that throws if this blocking call is made from inside a transaction opened by a
    // suspending Room call.
    __db.assertNotSuspendingTransaction();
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
      final VossHeadsetPreset _result;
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
        _result = new VossHeadsetPreset(_tmpEqIndex,_tmpEqInstance,_tmpIsActive,_tmpIsDefault,_tmpName,_tmpPositionIndex,_tmpPreEQGain,_tmpPresetId,_tmpBandInfo,_tmpBandCount,_tmpIsAdvance,_tmpAdvBandInfo,_tmpUuid);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right away, unlike the LiveData queries, because nothing reruns it.
      _statement.release();
    }
  }

  // The eqIndex argument is compared with the positionIndex column, not with eqIndex. Emits the
  // first matching row, or null.
  @Override
  public LiveData<VossHeadsetPreset> getHeadsetPreset(final int eqIndex) {
    final String _sql = "SELECT * FROM VossHeadsetPreset WHERE positionIndex =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _argIndex = 1;
    // Bound once here and reused on every refresh, so looking up a different position needs a new
    // LiveData.
    _statement.bindLong(_argIndex, eqIndex);
    return __db.getInvalidationTracker().createLiveData(new String[]{"VossHeadsetPreset"}, false, new Callable<VossHeadsetPreset>() {
      @Override
      public VossHeadsetPreset call() throws Exception {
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
          final VossHeadsetPreset _result;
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
            _result = new VossHeadsetPreset(_tmpEqIndex,_tmpEqInstance,_tmpIsActive,_tmpIsDefault,_tmpName,_tmpPositionIndex,_tmpPreEQGain,_tmpPresetId,_tmpBandInfo,_tmpBandCount,_tmpIsAdvance,_tmpAdvBandInfo,_tmpUuid);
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

  // Emits only the presetId of the row at the given positionIndex.
  @Override
  public LiveData<Integer> getHeadsetPresetID(final int eqIndex) {
    final String _sql = "SELECT presetId FROM VossHeadsetPreset WHERE positionIndex =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _argIndex = 1;
    _statement.bindLong(_argIndex, eqIndex);
    return __db.getInvalidationTracker().createLiveData(new String[]{"VossHeadsetPreset"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            // Null both when no row matches and when the stored value is NULL.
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

  // Highest presetId, or null on an empty table, because MAX over no rows yields one row holding
  // NULL. For ids 1, 4 and 7 it emits 7.
  @Override
  public LiveData<Integer> getMaxEQProfileID() {
    final String _sql = "SELECT MAX(presetId) FROM VossHeadsetPreset";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[]{"VossHeadsetPreset"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // An aggregate with no GROUP BY always returns one row, so the else branch only covers a
          // cursor with no rows at all.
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

  // Changes only isAdvance for the given preset; an unknown id updates no row and raises no error.
  @Override
  public void updateAdvanceHeadsetPreset(final int presetID, final boolean isAdvance) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAdvanceHeadsetPreset.acquire();
    int _argIndex = 1;
    _argIndex = 1;
    // The flag goes in slot 1 and the id in slot 2, following the placeholder order in the SQL
    // rather than the parameter order.
    _stmt.bindLong(_argIndex, isAdvance ? 1 : 0);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, presetID);
    // Binding happens before the transaction opens. The row count returned by executeUpdateDelete
    // is dropped, so the caller cannot tell whether a row matched.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached and rolls back
      // otherwise; after that the statement is handed back for reuse.
      __db.endTransaction();
      __preparedStmtOfUpdateAdvanceHeadsetPreset.release(_stmt);
    }
  }

  // Deletes one preset by presetId; observers of that preset's LiveData then receive null.
  @Override
  public void deleteEQPreset(final int presetId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEQPreset.acquire();
    int _argIndex = 1;
    _argIndex = 1;
    _stmt.bindLong(_argIndex, presetId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteEQPreset.release(_stmt);
    }
  }

  // Removes every preset. Observers here then refresh to an empty list, null rows or null maxima,
  // and true for the emptiness checks.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    int _argIndex = 1;

    // No argument to bind, so the transaction opens straight after the statement is acquired.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Clears isActive on the preset with id prePresetID. Used with
  // updateEQIDOnActiveCurrentHeadsetPreset to switch the active preset, but each call commits on
  // its own, so between the two calls observers may see no active row unless both run inside one
  // outer transaction.
  @Override
  public void updateEQIDOnActiveHeadsetPreset(final int prePresetID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEQIDOnActiveHeadsetPreset.acquire();
    int _argIndex = 1;
    _argIndex = 1;
    _stmt.bindLong(_argIndex, prePresetID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateEQIDOnActiveHeadsetPreset.release(_stmt);
    }
  }

  // Sets isActive on the preset with id postPresetId without touching other rows; an unknown id
  // changes nothing.
  @Override
  public void updateEQIDOnActiveCurrentHeadsetPreset(final int postPresetId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEQIDOnActiveCurrentHeadsetPreset.acquire();
    int _argIndex = 1;
    _argIndex = 1;
    _stmt.bindLong(_argIndex, postPresetId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateEQIDOnActiveCurrentHeadsetPreset.release(_stmt);
    }
  }

  // Runs the exactly-one-default clear described with its SQL, in its own transaction.
  @Override
  public void updateEQIDOnActiveDefaultHeadsetPreset() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEQIDOnActiveDefaultHeadsetPreset.acquire();
    int _argIndex = 1;

    __db.beginTransaction();
    try {
      // The single-default condition is checked inside the statement, so no separate count query
      // is needed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateEQIDOnActiveDefaultHeadsetPreset.release(_stmt);
    }
  }

  // Emits true when the table has no rows: Count(*)=0 evaluates to 1 for an empty table and to 0
  // otherwise.
  @Override
  public LiveData<Boolean> isROHeadsetDbEmpty() {
    final String _sql = "SELECT Count(*)=0 FROM VossHeadsetPreset";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[]{"VossHeadsetPreset"}, false, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            // Nonzero means the comparison held, so the table is empty.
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

  // Highest positionIndex in use, or null when the table is empty; with positions 0, 1 and 2 it
  // emits 2.
  @Override
  public LiveData<Integer> maxCustomPresetPosition() {
    final String _sql = "SELECT MAX(positionIndex) FROM VossHeadsetPreset";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[]{"VossHeadsetPreset"}, false, new Callable<Integer>() {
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

  // Runs the same query as getMaxEQProfileID, so both emit the same value at each refresh.
  @Override
  public LiveData<Integer> maxCustomPresetID() {
    final String _sql = "SELECT MAX(presetId) FROM VossHeadsetPreset";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[]{"VossHeadsetPreset"}, false, new Callable<Integer>() {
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

  // Blocking read of the highest presetId as a boxed Integer that is null for an empty table, so
  // unboxing it straight into an int would throw.
  @Override
  public Integer maxCustomPresetIDValue() {
    final String _sql = "SELECT MAX(presetId) FROM VossHeadsetPreset";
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

  // Inserts or replaces one preset and returns its SQLite rowid, boxed. A clashing row is deleted
  // first, so the rowid returned is that of the newly written row.
  @Override
  public Long insertHeadsetPresetData(final VossHeadsetPreset headsetPreset) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId runs the OR REPLACE statement inside the transaction opened just above.
      final Long _result = __insertionAdapterOfVossHeadsetPreset.insertAndReturnId(headsetPreset);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts the list in one transaction with ABORT on conflict. One clashing preset rolls back the
  // whole batch and the exception reaches the caller. An empty list commits with no change.
  @Override
  public void insertAllHeadsetPresetData(final List<VossHeadsetPreset> heatsetPresets) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and executes the ABORT statement once for each element, all inside this transaction.
      __insertionAdapterOfVossHeadsetPreset_1.insert(heatsetPresets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking form of isROHeadsetDbEmpty. It returns false only if the cursor had no row, which the
  // aggregate does not produce.
  @Override
  public boolean isEmpty() {
    final String _sql = "SELECT Count(*)=0 FROM VossHeadsetPreset";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0) != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The presetId argument is matched against the presetId column; the eqIndex in the method name
  // plays no part in the query. Emits null while no row carries that id.
  @Override
  public LiveData<VossHeadsetPreset> getHeadphonebyEqIndex(final int presetId) {
    final String _sql = "SELECT * FROM VossHeadsetPreset WHERE presetId =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _argIndex = 1;
    // Bound once, so every refresh watches the same presetId.
    _statement.bindLong(_argIndex, presetId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"VossHeadsetPreset"}, false, new Callable<VossHeadsetPreset>() {
      @Override
      public VossHeadsetPreset call() throws Exception {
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
          final VossHeadsetPreset _result;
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
            _result = new VossHeadsetPreset(_tmpEqIndex,_tmpEqInstance,_tmpIsActive,_tmpIsDefault,_tmpName,_tmpPositionIndex,_tmpPreEQGain,_tmpPresetId,_tmpBandInfo,_tmpBandCount,_tmpIsAdvance,_tmpAdvBandInfo,_tmpUuid);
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

  // Overwrites every column of the row whose presetId equals the object's. A missing row stays
  // missing rather than being inserted.
  @Override
  public void updateHeadphonePreset(final VossHeadsetPreset headphonePreset) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds all 14 slots from the object and runs UPDATE OR ABORT; the count of changed
      // rows is dropped.
      __updateAdapterOfVossHeadsetPreset.handle(headphonePreset);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates each preset in the list by its presetId, all in one transaction.
  @Override
  public void updateAllEQPreset(final List<VossHeadsetPreset> profileList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the REPLACE update once per element, so a failure partway through rolls back the
      // earlier updates in the same call.
      __updateAdapterOfVossHeadsetPreset_1.handleMultiple(profileList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empty because every column maps to an int, boolean or String that the cursor reads directly,
  // so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
