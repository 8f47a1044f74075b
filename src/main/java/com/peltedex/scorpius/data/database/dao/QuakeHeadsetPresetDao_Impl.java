/*
 * Stores QuakeHeadsetPreset records in one table and maps cursor rows back into them. The
 * constructor prepares two insert adapters and two update adapters that differ only in their
 * conflict rule, plus five shared statements for targeted updates and deletes. Most reads return
 * LiveData that re-runs its query after any write to the table, and getActiveHeadset and isEmpty
 * run once on the calling thread. The active flag moves through updateEQIDOnActiveHeadsetPreset,
 * which in a single UPDATE sets it on one presetId and clears it on every other row. Each write
 * commits in its own transaction before the LiveData queries re-run.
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

import com.peltedex.scorpius.data.database.entity.QuakeHeadsetPreset;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of QuakeHeadsetPresetDao over the QuakeHeadsetPreset table, in the form Room generates. Every write runs
 * in its own transaction; LiveData and Flow reads re-run when the table changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class QuakeHeadsetPresetDao_Impl implements QuakeHeadsetPresetDao {
  // Handle shared by all adapters, queries and transactions below.
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAdvanceHeadsetPreset;

  private final SharedSQLiteStatement __preparedStmtOfDeleteEQPreset;

  // Deletes every preset row; it binds no arguments.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateEQIDOnActiveHeadsetPreset;

  private final SharedSQLiteStatement __preparedStmtOfUpdateEQIDOnActiveDefaultHeadsetPreset;

  // Single-row insert with OR REPLACE: a row with the same key is replaced instead of failing.
  private final EntityInsertionAdapter<QuakeHeadsetPreset> __insertionAdapterOfQuakeHeadsetPreset;

  // Bulk insert with OR ABORT: any conflict throws, and the surrounding transaction drops the
  // whole list.
  private final EntityInsertionAdapter<QuakeHeadsetPreset> __insertionAdapterOfQuakeHeadsetPreset_1;

  // Single-row update with OR ABORT, keyed on presetId.
  private final EntityDeletionOrUpdateAdapter<QuakeHeadsetPreset> __updateAdapterOfQuakeHeadsetPreset;

  // Bulk update with OR REPLACE, used by updateAllEQPreset.
  private final EntityDeletionOrUpdateAdapter<QuakeHeadsetPreset> __updateAdapterOfQuakeHeadsetPreset_1;

  public QuakeHeadsetPresetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuakeHeadsetPreset = new EntityInsertionAdapter<QuakeHeadsetPreset>(__db) {
      @Override
      public String createQuery() {
        // This column order sets the bind indexes below, from 1 for eqIndex to 13 for uuid.
        return "INSERT OR REPLACE INTO `QuakeHeadsetPreset` (`eqIndex`,`eqInstance`,`isActive`,`isDefault`,`name`,`positionIndex`,`preEQGain`,`presetId`,`bandInfo`,`advBandInfo`,`bandCount`,`isAdvance`,`uuid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuakeHeadsetPreset value) {
        stmt.bindLong(1, value.getEqIndex());
        stmt.bindLong(2, value.getEqInstance());
        // Flags are stored as 1 or 0, and every reader treats any non-zero value as true.
        stmt.bindLong(3, value.isActive() ? 1 : 0);
        stmt.bindLong(4, value.isDefault() ? 1 : 0);
        // Nullable text columns bind SQL NULL explicitly, because bindString does not take a null
        // value.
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
    this.__insertionAdapterOfQuakeHeadsetPreset_1 = new EntityInsertionAdapter<QuakeHeadsetPreset>(__db) {
      @Override
      public String createQuery() {
        // The bindings are the same as the REPLACE adapter's; only the conflict rule differs.
        return "INSERT OR ABORT INTO `QuakeHeadsetPreset` (`eqIndex`,`eqInstance`,`isActive`,`isDefault`,`name`,`positionIndex`,`preEQGain`,`presetId`,`bandInfo`,`advBandInfo`,`bandCount`,`isAdvance`,`uuid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuakeHeadsetPreset value) {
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
    this.__updateAdapterOfQuakeHeadsetPreset = new EntityDeletionOrUpdateAdapter<QuakeHeadsetPreset>(__db) {
      @Override
      public String createQuery() {
        // Parameter 14 selects the row by presetId and parameter 8 writes the same id back, so the
        // key stays put. A presetId with no row updates nothing and raises nothing.
        return "UPDATE OR ABORT `QuakeHeadsetPreset` SET `eqIndex` = ?,`eqInstance` = ?,`isActive` = ?,`isDefault` = ?,`name` = ?,`positionIndex` = ?,`preEQGain` = ?,`presetId` = ?,`bandInfo` = ?,`advBandInfo` = ?,`bandCount` = ?,`isAdvance` = ?,`uuid` = ? WHERE `presetId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuakeHeadsetPreset value) {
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
        // The WHERE key comes after the 13 SET values, so it binds last at index 14.
        stmt.bindLong(14, value.getPresetId());
      }
    };
    this.__updateAdapterOfQuakeHeadsetPreset_1 = new EntityDeletionOrUpdateAdapter<QuakeHeadsetPreset>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a batch update still goes through when the new values clash with a
        // unique constraint held by another row: SQLite deletes that other row instead of
        // aborting.
        return "UPDATE OR REPLACE `QuakeHeadsetPreset` SET `eqIndex` = ?,`eqInstance` = ?,`isActive` = ?,`isDefault` = ?,`name` = ?,`positionIndex` = ?,`preEQGain` = ?,`presetId` = ?,`bandInfo` = ?,`advBandInfo` = ?,`bandCount` = ?,`isAdvance` = ?,`uuid` = ? WHERE `presetId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuakeHeadsetPreset value) {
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
        // Changes only isAdvance on one preset; the stored band strings are left as they are.
        final String _query = "UPDATE QuakeHeadsetPreset SET isAdvance=? WHERE presetId =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteEQPreset = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes by presetId; an unknown id deletes nothing.
        final String _query = "DELETE FROM QuakeHeadsetPreset where presetId =? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM QuakeHeadsetPreset ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateEQIDOnActiveHeadsetPreset = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One statement rewrites isActive on every row: 1 where presetId matches, 0 elsewhere. For
        // example, rows 1, 2 and 3 with 2 active and argument 3 end as 0, 0, 1. An argument that
        // matches no row leaves every preset inactive.
        final String _query = "UPDATE QuakeHeadsetPreset SET isActive = CASE WHEN presetId =? THEN 1 ELSE 0 END";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateEQIDOnActiveDefaultHeadsetPreset = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears isActive on default rows only when exactly one row is flagged default. With a
        // single active default row, that row becomes inactive. With zero or two default rows the
        // subquery count is not 1, so nothing changes.
        final String _query = "UPDATE QuakeHeadsetPreset SET isActive=0 where isDefault !=0 AND (SELECT COUNT(*) FROM QuakeHeadsetPreset WHERE isDefault !=0) =1";
        return _query;
      }
    };
  }

  @Override
  public LiveData<List<QuakeHeadsetPreset>> getallheadsetPresetData() {
    // Sorted by positionIndex ascending; rows that share a position come back in no fixed order.
    final String _sql = "SELECT * FROM QuakeHeadsetPreset ORDER BY positionIndex ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // The false argument runs the query outside a transaction; any write to QuakeHeadsetPreset
    // triggers a re-run.
    return __db.getInvalidationTracker().createLiveData(new String[]{"QuakeHeadsetPreset"}, false, new Callable<List<QuakeHeadsetPreset>>() {
      @Override
      public List<QuakeHeadsetPreset> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name on every run; a missing column throws before any row is
          // read.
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
          // Presized from the row count.
          final List<QuakeHeadsetPreset> _result = new ArrayList<QuakeHeadsetPreset>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _tmpEqIndex = _cursor.getInt(_cursorIndexOfEqIndex);
            final int _tmpEqInstance = _cursor.getInt(_cursorIndexOfEqInstance);
            final boolean _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive) != 0;
            final boolean _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault) != 0;
            // Only name, bandInfo, advBandInfo and uuid are checked with isNull first; the numeric
            // and flag columns are read directly.
            final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
            final int _tmpPositionIndex = _cursor.getInt(_cursorIndexOfPositionIndex);
            final int _tmpPreEQGain = _cursor.getInt(_cursorIndexOfPreEQGain);
            final int _tmpPresetId = _cursor.getInt(_cursorIndexOfPresetId);
            final String _tmpBandInfo = _cursor.isNull(_cursorIndexOfBandInfo) ? null : _cursor.getString(_cursorIndexOfBandInfo);
            final String _tmpAdvBandInfo = _cursor.isNull(_cursorIndexOfAdvBandInfo) ? null : _cursor.getString(_cursorIndexOfAdvBandInfo);
            final int _tmpBandCount = _cursor.getInt(_cursorIndexOfBandCount);
            final boolean _tmpIsAdvance = _cursor.getInt(_cursorIndexOfIsAdvance) != 0;
            final String _tmpUuid = _cursor.isNull(_cursorIndexOfUuid) ? null : _cursor.getString(_cursorIndexOfUuid);
            // The constructor takes bandCount, isAdvance and advBandInfo in a different order from
            // the columns, so its arguments follow the constructor, not the SELECT list.
            QuakeHeadsetPreset _item = new QuakeHeadsetPreset(_tmpEqIndex,_tmpEqInstance,_tmpIsActive,_tmpIsDefault,_tmpName,_tmpPositionIndex,_tmpPreEQGain,_tmpPresetId,_tmpBandInfo,_tmpBandCount,_tmpIsAdvance,_tmpAdvBandInfo,_tmpUuid);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor closes on every run even if mapping throws; the statement stays open for
          // the next run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Reused by every re-run and returned to the pool only when the Callable is collected.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<QuakeHeadsetPreset> getheadphoneActive() {
    // LIMIT 1 without ORDER BY: if several rows are active, the query does not fix which one is
    // emitted.
    final String _sql = "SELECT * FROM QuakeHeadsetPreset where isActive !=0 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[]{"QuakeHeadsetPreset"}, false, new Callable<QuakeHeadsetPreset>() {
      @Override
      public QuakeHeadsetPreset call() throws Exception {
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
          final QuakeHeadsetPreset _result;
          // Only the first row is mapped, and with LIMIT 1 there is at most one.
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
            _result = new QuakeHeadsetPreset(_tmpEqIndex,_tmpEqInstance,_tmpIsActive,_tmpIsDefault,_tmpName,_tmpPositionIndex,_tmpPreEQGain,_tmpPresetId,_tmpBandInfo,_tmpBandCount,_tmpIsAdvance,_tmpAdvBandInfo,_tmpUuid);
          } else {
            // Observers receive null while no row is active.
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
  public LiveData<QuakeHeadsetPreset> getDefaultHeadphone() {
    // Emits the first row flagged default, or null when none is.
    final String _sql = "SELECT * FROM QuakeHeadsetPreset where isDefault !=0  LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[]{"QuakeHeadsetPreset"}, false, new Callable<QuakeHeadsetPreset>() {
      @Override
      public QuakeHeadsetPreset call() throws Exception {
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
          final QuakeHeadsetPreset _result;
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
            _result = new QuakeHeadsetPreset(_tmpEqIndex,_tmpEqInstance,_tmpIsActive,_tmpIsDefault,_tmpName,_tmpPositionIndex,_tmpPreEQGain,_tmpPresetId,_tmpBandInfo,_tmpBandCount,_tmpIsAdvance,_tmpAdvBandInfo,_tmpUuid);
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
  public QuakeHeadsetPreset getActiveHeadset() {
    // Runs once on the calling thread. With no LIMIT the query can match several active rows, but
    // only the first is read.
    final String _sql = "SELECT * FROM QuakeHeadsetPreset where isActive !=0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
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
      final QuakeHeadsetPreset _result;
      // moveToFirst returns false on an empty result, which gives null.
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
        _result = new QuakeHeadsetPreset(_tmpEqIndex,_tmpEqInstance,_tmpIsActive,_tmpIsDefault,_tmpName,_tmpPositionIndex,_tmpPreEQGain,_tmpPresetId,_tmpBandInfo,_tmpBandCount,_tmpIsAdvance,_tmpAdvBandInfo,_tmpUuid);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right after use, unlike the LiveData queries, which keep theirs until collected.
      _statement.release();
    }
  }

  @Override
  public LiveData<QuakeHeadsetPreset> getHeadsetPreset(final int eqIndex) {
    // The argument is compared with positionIndex.
    final String _sql = "SELECT * FROM QuakeHeadsetPreset WHERE positionIndex =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _argIndex = 1;
    // Bound once here, so every re-run repeats the same position; observing a different position
    // takes a new call.
    _statement.bindLong(_argIndex, eqIndex);
    return __db.getInvalidationTracker().createLiveData(new String[]{"QuakeHeadsetPreset"}, false, new Callable<QuakeHeadsetPreset>() {
      @Override
      public QuakeHeadsetPreset call() throws Exception {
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
          final QuakeHeadsetPreset _result;
          // If several presets share this position, only the first one returned is mapped.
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
            _result = new QuakeHeadsetPreset(_tmpEqIndex,_tmpEqInstance,_tmpIsActive,_tmpIsDefault,_tmpName,_tmpPositionIndex,_tmpPreEQGain,_tmpPresetId,_tmpBandInfo,_tmpBandCount,_tmpIsAdvance,_tmpAdvBandInfo,_tmpUuid);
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
  public LiveData<Integer> getHeadsetPresetID(final int eqIndex) {
    // Emits the presetId stored at the given position, or null when no row sits there.
    final String _sql = "SELECT presetId FROM QuakeHeadsetPreset WHERE positionIndex =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _argIndex = 1;
    _statement.bindLong(_argIndex, eqIndex);
    return __db.getInvalidationTracker().createLiveData(new String[]{"QuakeHeadsetPreset"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            // Column 0 is the only selected column; a stored NULL becomes null rather than 0.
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
  public LiveData<Integer> getMaxEQProfileID() {
    // Same query as maxCustomPresetID. On an empty table MAX still returns one row holding NULL,
    // so the null comes from the isNull check, not from the else branch.
    final String _sql = "SELECT MAX(presetId) FROM QuakeHeadsetPreset";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[]{"QuakeHeadsetPreset"}, false, new Callable<Integer>() {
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
  public void updateAdvanceHeadsetPreset(final int presetID, final boolean isAdvance) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAdvanceHeadsetPreset.acquire();
    int _argIndex = 1;
    _argIndex = 1;
    // Bound as 1 or 0, matching the adapters.
    _stmt.bindLong(_argIndex, isAdvance ? 1 : 0);
    _argIndex = 2;
    // Parameter 2 is the WHERE key; an unknown presetId updates nothing.
    _stmt.bindLong(_argIndex, presetID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the shared statement can be handed out again.
      __preparedStmtOfUpdateAdvanceHeadsetPreset.release(_stmt);
    }
  }

  @Override
  public void deleteEQPreset(final int presetId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEQPreset.acquire();
    int _argIndex = 1;
    _argIndex = 1;
    _stmt.bindLong(_argIndex, presetId);
    __db.beginTransaction();
    try {
      // The delete commits only if execution returns normally; an exception skips
      // setTransactionSuccessful and rolls it back.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteEQPreset.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    int _argIndex = 1;

    __db.beginTransaction();
    try {
      // Removes every preset. The LiveData queries then re-run and emit an empty list, nulls for
      // single rows and the MAX values, and true from isROHeadsetDbEmpty.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void updateEQIDOnActiveHeadsetPreset(final int postPresetId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEQIDOnActiveHeadsetPreset.acquire();
    int _argIndex = 1;
    _argIndex = 1;
    // Set and clear happen in one UPDATE in one transaction, so observers re-run only after both
    // are committed.
    _stmt.bindLong(_argIndex, postPresetId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateEQIDOnActiveHeadsetPreset.release(_stmt);
    }
  }

  @Override
  public void updateEQIDOnActiveDefaultHeadsetPreset() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEQIDOnActiveDefaultHeadsetPreset.acquire();
    int _argIndex = 1;

    __db.beginTransaction();
    try {
      // Updates at most one row, because the count guard requires exactly one default row.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateEQIDOnActiveDefaultHeadsetPreset.release(_stmt);
    }
  }

  @Override
  public LiveData<Boolean> isROHeadsetDbEmpty() {
    // Count(*)=0 yields 1 on an empty table and 0 otherwise, so the Boolean is true only when no
    // preset exists. An aggregate without GROUP BY always yields a row, so the null branch is not
    // reached.
    final String _sql = "SELECT Count(*)=0 FROM QuakeHeadsetPreset";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[]{"QuakeHeadsetPreset"}, false, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            // A non-zero value means the count was zero.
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
    // For example, positions 0, 1 and 4 give 4; an empty table gives null.
    final String _sql = "SELECT MAX(positionIndex) FROM QuakeHeadsetPreset";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[]{"QuakeHeadsetPreset"}, false, new Callable<Integer>() {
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
  public LiveData<Integer> maxCustomPresetID() {
    // Gives the highest stored presetId, for example 7 for ids 2, 5 and 7.
    final String _sql = "SELECT MAX(presetId) FROM QuakeHeadsetPreset";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[]{"QuakeHeadsetPreset"}, false, new Callable<Integer>() {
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
  public Long insertHeadsetPresetData(final QuakeHeadsetPreset headsetPreset) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With OR REPLACE, a preset whose key already exists replaces that row, and the value
      // returned is the rowid of the row now stored.
      final Long _result = __insertionAdapterOfQuakeHeadsetPreset.insertAndReturnId(headsetPreset);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllHeadsetPresetData(final List<QuakeHeadsetPreset> heatsetPresets) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With OR ABORT, one conflicting element throws, setTransactionSuccessful is skipped, and
      // none of the list is kept.
      __insertionAdapterOfQuakeHeadsetPreset_1.insert(heatsetPresets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public boolean isEmpty() {
    // Blocking counterpart of isROHeadsetDbEmpty, run on the caller's thread.
    final String _sql = "SELECT Count(*)=0 FROM QuakeHeadsetPreset";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0) != 0;
      } else {
        // Falls back to false if no row comes back.
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<QuakeHeadsetPreset> getHeadphonebyEqIndex(final int presetId) {
    // Matches on presetId and emits null while no row has that id.
    final String _sql = "SELECT * FROM QuakeHeadsetPreset WHERE presetId =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _argIndex = 1;
    // Bound once; this LiveData keeps watching the same presetId.
    _statement.bindLong(_argIndex, presetId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"QuakeHeadsetPreset"}, false, new Callable<QuakeHeadsetPreset>() {
      @Override
      public QuakeHeadsetPreset call() throws Exception {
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
          final QuakeHeadsetPreset _result;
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
            _result = new QuakeHeadsetPreset(_tmpEqIndex,_tmpEqInstance,_tmpIsActive,_tmpIsDefault,_tmpName,_tmpPositionIndex,_tmpPreEQGain,_tmpPresetId,_tmpBandInfo,_tmpBandCount,_tmpIsAdvance,_tmpAdvBandInfo,_tmpUuid);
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
  public void updateHeadphonePreset(final QuakeHeadsetPreset headphonePreset) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With OR ABORT, a constraint violation throws out of handle, and the transaction rolls
      // back.
      __updateAdapterOfQuakeHeadsetPreset.handle(headphonePreset);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAllEQPreset(final List<QuakeHeadsetPreset> profileList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is updated by its own presetId. All of them commit together, or none do if
      // any update throws.
      __updateAdapterOfQuakeHeadsetPreset_1.handleMultiple(profileList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // No TypeConverter is needed, because every column is an int, boolean or string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
