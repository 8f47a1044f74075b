/*
 * Stores and reads MixAmpPro device records in the MixAmpPro table through Room. On the way in,
 * each entity becomes bound statement arguments, and on the way out, cursor rows are rebuilt into
 * entities. The constructor builds an insertion adapter, an update adapter and a shared
 * name-update statement, all tied to one RoomDatabase. Each write method runs one of these inside
 * a begin, mark-successful, end transaction, so a thrown exception rolls the change back. Reads
 * either run at once on the calling thread, or hand their query to the invalidation tracker, which
 * reruns it after MixAmpPro changes and publishes the result through LiveData.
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

import com.peltedex.scorpius.data.database.entity.MixAmpPro;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MixAmpProDao_Impl implements MixAmpProDao {
  // The database that every adapter, statement and query here runs against; each write and the
  // blocking read first assert they are not called from inside a suspending transaction.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MixAmpPro> __insertionAdapterOfMixAmpPro;

  private final EntityDeletionOrUpdateAdapter<MixAmpPro> __updateAdapterOfMixAmpPro;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDeviceName;

  public MixAmpProDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR IGNORE skips a row that would break a table constraint, such as a repeated key,
    // instead of raising an error.
    this.__insertionAdapterOfMixAmpPro = new EntityInsertionAdapter<MixAmpPro>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `MixAmpPro` (`macAddress`,`name`,`model`,`firmwareVersion`,`colorCode`,`isLastConnected`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MixAmpPro value) {
        // Placeholders are 1-based and follow the column order in the query above; each string
        // column is bound as SQL NULL when its getter returns null.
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
        stmt.bindLong(5, value.getColorCode());
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false; the
        // readers below turn any non-zero value back into true.
        _tmp = value.isLastConnected() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
    // Rewrites every column of the row whose macAddress equals the entity's own macAddress; a
    // constraint clash skips the row because of OR IGNORE, and a missing row simply changes
    // nothing.
    this.__updateAdapterOfMixAmpPro = new EntityDeletionOrUpdateAdapter<MixAmpPro>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR IGNORE `MixAmpPro` SET `macAddress` = ?,`name` = ?,`model` = ?,`firmwareVersion` = ?,`colorCode` = ?,`isLastConnected` = ? WHERE `macAddress` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MixAmpPro value) {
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
        stmt.bindLong(5, value.getColorCode());
        final int _tmp;
        _tmp = value.isLastConnected() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        // Placeholder 7 feeds the WHERE clause with the same macAddress that was bound to
        // placeholder 1, so the row is found by the entity's current address and can't be re-keyed
        // through this statement.
        if (value.getMacAddress() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMacAddress());
        }
      }
    };
    // One cached statement shared by all calls; acquire hands it out and release returns it, so
    // every acquire must be paired with a release.
    this.__preparedStmtOfUpdateDeviceName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE MixAmpPro SET name =? WHERE macAddress =?";
        return _query;
      }
    };
  }

  @Override
  public Long insertMixAmpProDeviceData(final MixAmpPro mixAmpPro) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Gives the new row id, or -1 when OR IGNORE skipped the row.
      final Long _result = __insertionAdapterOfMixAmpPro.insertAndReturnId(mixAmpPro);
      // Without this mark, endTransaction rolls back, so an exception thrown before it undoes the
      // insert.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAllMixAmpProDeviceData(final MixAmpPro mixAmpPro) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of changed rows that handle returns is dropped, so the caller can't tell whether
      // a row with that macAddress existed.
      __updateAdapterOfMixAmpPro.handle(mixAmpPro);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateMixAmpProLastConnectedDeviceStatus(final List<MixAmpPro> mixAmpProList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities in the list are updated in one transaction, so an exception partway through
      // undoes the rows already changed; an empty list changes nothing.
      __updateAdapterOfMixAmpPro.handleMultiple(mixAmpProList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateMixAmpProDeviceName(final String macAddress, final String name) {
    __db.assertNotSuspendingTransaction();
    // The arguments are bound before the transaction starts, and the finally block releases the
    // statement even when the update throws, so the shared statement can be used again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeviceName.acquire();
    // The name goes to placeholder 1 and macAddress to 2, the reverse of the parameter order,
    // because SET comes before WHERE; a null macAddress binds NULL, and macAddress = NULL matches
    // no row in SQL.
    if (name == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, name);
    }
    if (macAddress == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, macAddress);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDeviceName.release(_stmt);
    }
  }

  @Override
  public List<MixAmpPro> getAllMixAmpProDevice() {
    final String _sql = "SELECT * FROM MixAmpPro";
    // Takes a pooled query object with no arguments; it is returned to the pool in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query at once on the calling thread, with no cancellation signal, and reads rows
    // from the open cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once by name, so the table's column order doesn't matter; a
      // missing column makes getColumnIndexOrThrow throw IllegalArgumentException.
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
      final int _cursorIndexOfColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "colorCode");
      final int _cursorIndexOfIsLastConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastConnected");
      // The list capacity is preset to the row count; an empty table gives an empty list, not
      // null.
      final List<MixAmpPro> _result = new ArrayList<MixAmpPro>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MixAmpPro _item;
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
        final boolean _tmpIsLastConnected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLastConnected);
        // For example, a stored 1 reads as true, 0 as false, and any other non-zero value also
        // reads as true.
        _tmpIsLastConnected = _tmp != 0;
        _item = new MixAmpPro(_tmpMacAddress,_tmpName,_tmpModel,_tmpFirmwareVersion,_tmpColorCode,_tmpIsLastConnected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<MixAmpPro>> getAllLiveMixAmpProDeviceList() {
    final String _sql = "SELECT * FROM MixAmpPro";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query does not run here; the tracker runs the Callable when the LiveData is observed and
    // runs it again after each change to MixAmpPro. The false argument means the reads are not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"MixAmpPro"}, false, new Callable<List<MixAmpPro>>() {
      @Override
      public List<MixAmpPro> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
          final int _cursorIndexOfColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "colorCode");
          final int _cursorIndexOfIsLastConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastConnected");
          final List<MixAmpPro> _result = new ArrayList<MixAmpPro>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MixAmpPro _item;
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
            final boolean _tmpIsLastConnected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLastConnected);
            _tmpIsLastConnected = _tmp != 0;
            _item = new MixAmpPro(_tmpMacAddress,_tmpName,_tmpModel,_tmpFirmwareVersion,_tmpColorCode,_tmpIsLastConnected);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement must stay alive for every rerun of the query, so it is released only
      // when this Callable is garbage-collected, not after each call.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<MixAmpPro> getMixAmpProDeviceByMacAddress(final String macAddress) {
    final String _sql = "SELECT * FROM MixAmpPro WHERE macAddress =?";
    // The macAddress is bound once here, and every later rerun of the query reuses that value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (macAddress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, macAddress);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"MixAmpPro"}, false, new Callable<MixAmpPro>() {
      @Override
      public MixAmpPro call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
          final int _cursorIndexOfColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "colorCode");
          final int _cursorIndexOfIsLastConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastConnected");
          final MixAmpPro _result;
          // Only the first row is read, so extra rows with the same address are ignored; when no
          // row matches, the LiveData emits null.
          if (_cursor.moveToFirst()) {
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
            final boolean _tmpIsLastConnected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLastConnected);
            _tmpIsLastConnected = _tmp != 0;
            _result = new MixAmpPro(_tmpMacAddress,_tmpName,_tmpModel,_tmpFirmwareVersion,_tmpColorCode,_tmpIsLastConnected);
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
}
