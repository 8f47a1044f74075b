/*
 * Implements HeadsetDao against a RoomDatabase. Writes follow one pattern: check that the call is
 * not inside a suspending transaction, bind the arguments, then run the statement in a transaction
 * that commits only when marked successful. Reads build a RoomSQLiteQuery and give a Callable to
 * the invalidation tracker, which runs it again when the Headset table changes while the LiveData
 * is observed. Rows map to Headset through its six-argument constructor in the order macAddress,
 * name, model, firmwareVersion, colorCode, hardwareRevision.
 */
package com.peltedex.scorpius.data.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.peltedex.scorpius.data.database.entity.Headset;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class HeadsetDao_Impl implements HeadsetDao {
  /**
   * Every statement and query runs against this database, which also supplies the transaction
   * calls and the invalidation tracker.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Headset> __insertionAdapterOfHeadset;

  /**
   * Each shared statement is compiled from its SQL when first acquired and handed out by acquire.
   * Callers must release it so that it can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteHeadsetTable;

  private final SharedSQLiteStatement __preparedStmtOfUpdateHeadSet;

  private final SharedSQLiteStatement __preparedStmtOfDeleteHeadsetData;

  public HeadsetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The INSERT binds columns by position 1 to 6, so the order in bind must follow the column
    // list in createQuery.
    this.__insertionAdapterOfHeadset = new EntityInsertionAdapter<Headset>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `Headset` (`macAddress`,`name`,`model`,`firmwareVersion`,`colorCode`,`hardwareRevision`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Headset value) {
        // Each nullable string column is bound as SQL NULL when its getter returns null, since
        // bindString does not accept a null value.
        if (value.getMacAddress() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMacAddress());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getModel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getModel());
        }
        if (value.getFirmwareVersion() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFirmwareVersion());
        }
        // colorCode is a primitive int widened to long, so it is never null and needs no check.
        stmt.bindLong(5, value.getColorCode());
        if (value.getHardwareRevision() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHardwareRevision());
        }
      }
    };
    this.__preparedStmtOfDeleteHeadsetTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Headset";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateHeadSet = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Headset SET name =? WHERE macAddress = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteHeadsetData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Headset WHERE macAddress = ?";
        return _query;
      }
    };
  }

  @Override
  public Long insertHeadsetData(final Headset headset) {
    // Room rejects blocking DAO calls made inside a suspending transaction; this check raises that
    // error before any work is done.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when IGNORE skipped the row because it conflicted with a
      // stored one.
      final Long _result = __insertionAdapterOfHeadset.insertAndReturnId(headset);
      // Marking success before endTransaction is what commits the insert. If the insert throws,
      // this step is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteHeadsetTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back for reuse even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHeadsetTable.acquire();
    __db.beginTransaction();
    try {
      // Removes every row of Headset; the returned row count is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteHeadsetTable.release(_stmt);
    }
  }

  @Override
  public void updateHeadSet(final String headsetMacId, final String headsetName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHeadSet.acquire();
    // Indexes follow the placeholder order in the SQL, not the parameter order. For
    // updateHeadSet("mac1", "Desk"), index 1 gets "Desk" for name and index 2 gets "mac1" for
    // macAddress.
    int _argIndex = 1;
    if (headsetName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, headsetName);
    }
    _argIndex = 2;
    // A null headsetMacId binds NULL, and macAddress = NULL is never true in SQL, so no row is
    // updated.
    if (headsetMacId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, headsetMacId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateHeadSet.release(_stmt);
    }
  }

  @Override
  public void deleteHeadsetData(final String headsetMacAddress) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHeadsetData.acquire();
    int _argIndex = 1;
    // As in updateHeadSet, a null address matches no row, so nothing is deleted.
    if (headsetMacAddress == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, headsetMacAddress);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteHeadsetData.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Headset>> getAllHeadsetData() {
    final String _sql = "SELECT * from Headset";
    // The query takes zero bind arguments. The Callable holds the statement and returns it to
    // Room's pool only when the Callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells the invalidation tracker which changes trigger a re-query; false
    // means the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Headset"}, false, new Callable<List<Headset>>() {
      @Override
      public List<Headset> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by column name on each run, and a missing column throws instead
          // of reading the wrong field.
          final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
          final int _cursorIndexOfColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "colorCode");
          final int _cursorIndexOfHardwareRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareRevision");
          // The list is sized from the row count; an empty table gives an empty list, never null.
          final List<Headset> _result = new ArrayList<Headset>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Headset _item;
            final String _tmpMacAddress;
            _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpModel;
            _tmpModel = _cursor.getString(_cursorIndexOfModel);
            final String _tmpFirmwareVersion;
            _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
            final int _tmpColorCode;
            _tmpColorCode = _cursor.getInt(_cursorIndexOfColorCode);
            final String _tmpHardwareRevision;
            _tmpHardwareRevision = _cursor.getString(_cursorIndexOfHardwareRevision);
            // Arguments must follow the constructor's order. Columns are read by name, so the
            // column order of SELECT * does not matter.
            _item = new Headset(_tmpMacAddress,_tmpName,_tmpModel,_tmpFirmwareVersion,_tmpColorCode,_tmpHardwareRevision);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if a column lookup throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the query statement once the Callable is garbage-collected; until then it keeps
        // the statement, because it re-runs the query on each change.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<String> getHeadsetNameByHeadsetMacId(final String headsetMacId) {
    final String _sql = "SELECT name from Headset WHERE macAddress = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (headsetMacId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, headsetMacId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"Headset"}, false, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // Only the first row is read, and only column 0, because the query selects just name.
          // With no matching row, the LiveData gets null.
          if (_cursor.moveToFirst()) {
            _result = _cursor.getString(0);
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
  public LiveData<Headset> getHeadsetById(final String headsetMacId) {
    final String _sql = "SELECT * from Headset WHERE macAddress =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (headsetMacId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, headsetMacId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"Headset"}, false, new Callable<Headset>() {
      @Override
      public Headset call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
          final int _cursorIndexOfColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "colorCode");
          final int _cursorIndexOfHardwareRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareRevision");
          final Headset _result;
          // At most one row is read; if no headset has this address, the result is null rather
          // than an exception.
          if(_cursor.moveToFirst()) {
            final String _tmpMacAddress;
            _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpModel;
            _tmpModel = _cursor.getString(_cursorIndexOfModel);
            final String _tmpFirmwareVersion;
            _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
            final int _tmpColorCode;
            _tmpColorCode = _cursor.getInt(_cursorIndexOfColorCode);
            final String _tmpHardwareRevision;
            _tmpHardwareRevision = _cursor.getString(_cursorIndexOfHardwareRevision);
            _result = new Headset(_tmpMacAddress,_tmpName,_tmpModel,_tmpFirmwareVersion,_tmpColorCode,_tmpHardwareRevision);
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
   * Returns no classes, because every Headset column maps to a String or an int without a type
   * converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
