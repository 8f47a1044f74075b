/*
 * Maps LogiDevice rows to and from an SQLite table through Room. The constructor builds one insert
 * adapter, one update adapter and five reusable single-statement writers, all against the same
 * RoomDatabase. Each DAO method binds its parameters into one of these or into a fresh
 * RoomSQLiteQuery. The Flow readers bind their arguments once and hand a Callable to
 * CoroutinesRoom, which re-runs it whenever the LogiDevice table is invalidated;
 * getAllDeviceDataList instead reads once on the caller's thread. The single-statement writers
 * bind before opening their transaction and hand the shared statement back in finally.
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
import androidx.room.CoroutinesRoom;

import com.peltedex.scorpius.data.database.entity.LogiDevice;
import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of LogiDeviceDao over the LogiDevice table, in the form Room generates. Every write runs
 * in its own transaction; LiveData and Flow reads re-run when the table changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LogiDeviceDao_Impl implements LogiDeviceDao {
  // The one database that every adapter, statement and query is bound to. Its transactions and
  // invalidation tracking are what make the Flow readers re-run after each write.
  private final RoomDatabase __db;

  // Reused by every insertDeviceData call, so the column list in its SQL and the bind positions
  // below must stay in step.
  private final EntityInsertionAdapter<LogiDevice> __insertionAdapterOfLogiDevice;

  // Used only by updateDeviceData; it rewrites every column of the row whose macAddress equals the
  // entity's own.
  private final EntityDeletionOrUpdateAdapter<LogiDevice> __updateAdapterOfLogiDevice_1;

  // A SharedSQLiteStatement wraps one fixed SQL string: acquire hands out a compiled statement and
  // release gives it back. Every method that acquires one must therefore release it in finally, or
  // later callers cannot reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDeviceData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDeviceTable;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDeviceTimeStamp;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDeviceName;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDeviceFirmwareVersion;

  // Builds the adapters and statement wrappers without running any SQL; each SQL string is
  // compiled when its wrapper is first acquired.
  public LogiDeviceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLogiDevice = new EntityInsertionAdapter<LogiDevice>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that collides with an existing row on a uniqueness constraint
        // replaces that row instead of failing, so re-inserting a known device overwrites it.
        // Placeholders 1 to 8 follow the column list order, which bind mirrors.
        return "INSERT OR REPLACE INTO `LogiDevice` (`macAddress`,`name`,`model`,`firmwareVersion`,`colorCode`,`hardwareRevision`,`connectionType`,`lastConnectedTime`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogiDevice value) {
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
        if (value.getHardwareRevision() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHardwareRevision());
        }
        if (value.getConnectionType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getConnectionType());
        }
        stmt.bindLong(8, value.getLastConnectedTime());
      }
    };
    this.__updateAdapterOfLogiDevice_1 = new EntityDeletionOrUpdateAdapter<LogiDevice>(__db) {
      @Override
      public String createQuery() {
        // macAddress is both set and matched, so this update can never move a row to a new
        // address, and an entity whose address is not stored changes nothing. OR REPLACE resolves
        // any uniqueness conflict the new values cause by removing the other row.
        return "UPDATE OR REPLACE `LogiDevice` SET `macAddress` = ?,`name` = ?,`model` = ?,`firmwareVersion` = ?,`colorCode` = ?,`hardwareRevision` = ?,`connectionType` = ?,`lastConnectedTime` = ? WHERE `macAddress` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogiDevice value) {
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
        if (value.getHardwareRevision() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHardwareRevision());
        }
        if (value.getConnectionType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getConnectionType());
        }
        stmt.bindLong(8, value.getLastConnectedTime());
        // Position 9 is the WHERE key and reads the same getter as position 1. A null address
        // binds NULL, and since NULL never equals anything in SQL, no row is updated.
        if (value.getMacAddress() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMacAddress());
        }
      }
    };
    this.__preparedStmtOfDeleteDeviceData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The address is bound on each call in deleteDeviceData. With a null address the
        // comparison with NULL is never true, so nothing is deleted.
        final String _query = "DELETE FROM LogiDevice WHERE macAddress=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDeviceTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this empties the whole table; the Flow readers then re-run
        // and emit empty results or null.
        final String _query = "DELETE FROM LogiDevice";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeviceTimeStamp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new time and placeholder 2 the key; updateDeviceTimeStamp binds
        // them in that order.
        final String _query = "UPDATE LogiDevice SET lastConnectedTime = ? WHERE macAddress = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeviceName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE LogiDevice SET name = ? WHERE macAddress = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeviceFirmwareVersion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE LogiDevice SET firmwareVersion = ? WHERE macAddress = ?";
        return _query;
      }
    };
  }

  @Override
  public Flow<LogiDevice> getDevice(final String deviceMacAddress) {
    final String _sql = "SELECT * FROM LogiDevice WHERE macAddress=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _argIndex = 1;
    if (deviceMacAddress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceMacAddress);
    }
    // false means a run is not wrapped in a transaction. The table-name array lists the tables
    // whose changes trigger a re-run.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"LogiDevice"}, new Callable<LogiDevice>() {
      @Override
      public LogiDevice call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up by name once per run, before any row is read, and the lookup
          // throws if a column is missing. A renamed column therefore fails loudly instead of
          // reading the wrong data.
          final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
          final int _cursorIndexOfColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "colorCode");
          final int _cursorIndexOfHardwareRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareRevision");
          final int _cursorIndexOfConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionType");
          final int _cursorIndexOfLastConnectedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastConnectedTime");
          final LogiDevice _result;
          // Only the first row is used; any further rows are ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpMacAddress = _cursor.isNull(_cursorIndexOfMacAddress) ? null : _cursor.getString(_cursorIndexOfMacAddress);
            final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
            final String _tmpModel = _cursor.isNull(_cursorIndexOfModel) ? null : _cursor.getString(_cursorIndexOfModel);
            final String _tmpFirmwareVersion = _cursor.isNull(_cursorIndexOfFirmwareVersion) ? null : _cursor.getString(_cursorIndexOfFirmwareVersion);
            // Primitive columns are read without an isNull check, unlike the String columns around
            // them.
            final int _tmpColorCode = _cursor.getInt(_cursorIndexOfColorCode);
            final String _tmpHardwareRevision = _cursor.isNull(_cursorIndexOfHardwareRevision) ? null : _cursor.getString(_cursorIndexOfHardwareRevision);
            final String _tmpConnectionType = _cursor.isNull(_cursorIndexOfConnectionType) ? null : _cursor.getString(_cursorIndexOfConnectionType);
            final long _tmpLastConnectedTime = _cursor.getLong(_cursorIndexOfLastConnectedTime);
            _result = new LogiDevice(_tmpMacAddress,_tmpName,_tmpModel,_tmpFirmwareVersion,_tmpColorCode,_tmpHardwareRevision,_tmpConnectionType,_tmpLastConnectedTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closed in finally so a failed read still frees the cursor; the statement stays open
          // for the next run.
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
  public Flow<List<LogiDevice>> getAllDeviceData(final String deviceModel) {
    final String _sql = "SELECT * FROM LogiDevice WHERE model=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _argIndex = 1;
    if (deviceModel == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceModel);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[]{"LogiDevice"}, new Callable<List<LogiDevice>>() {
      @Override
      public List<LogiDevice> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
          final int _cursorIndexOfColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "colorCode");
          final int _cursorIndexOfHardwareRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareRevision");
          final int _cursorIndexOfConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionType");
          final int _cursorIndexOfLastConnectedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastConnectedTime");
          // Sized to the row count up front, so adding the rows never grows the list.
          final List<LogiDevice> _result = new ArrayList<LogiDevice>(_cursor.getCount());
          // The cursor starts before the first row, so this loop visits each row once and runs
          // zero times on an empty result.
          while (_cursor.moveToNext()) {
            final String _tmpMacAddress = _cursor.isNull(_cursorIndexOfMacAddress) ? null : _cursor.getString(_cursorIndexOfMacAddress);
            final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
            final String _tmpModel = _cursor.isNull(_cursorIndexOfModel) ? null : _cursor.getString(_cursorIndexOfModel);
            final String _tmpFirmwareVersion = _cursor.isNull(_cursorIndexOfFirmwareVersion) ? null : _cursor.getString(_cursorIndexOfFirmwareVersion);
            final int _tmpColorCode = _cursor.getInt(_cursorIndexOfColorCode);
            final String _tmpHardwareRevision = _cursor.isNull(_cursorIndexOfHardwareRevision) ? null : _cursor.getString(_cursorIndexOfHardwareRevision);
            final String _tmpConnectionType = _cursor.isNull(_cursorIndexOfConnectionType) ? null : _cursor.getString(_cursorIndexOfConnectionType);
            final long _tmpLastConnectedTime = _cursor.getLong(_cursorIndexOfLastConnectedTime);
            LogiDevice _item = new LogiDevice(_tmpMacAddress,_tmpName,_tmpModel,_tmpFirmwareVersion,_tmpColorCode,_tmpHardwareRevision,_tmpConnectionType,_tmpLastConnectedTime);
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

  @Override
  public Flow<LogiDevice> getLastConnectedDevice() {
    // Selects the rows whose time equals the table-wide maximum. For stored times 100, 250 and
    // 250, two rows match and the SQL imposes no order, so which one moveToFirst picks is not
    // fixed. On an empty table MAX is NULL, nothing matches and the Flow emits null.
    final String _sql = "SELECT * FROM LogiDevice WHERE lastConnectedTime = (SELECT MAX(lastConnectedTime) FROM LogiDevice)";
    // There are no placeholders, so nothing is bound before the Flow is created.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return CoroutinesRoom.createFlow(__db, false, new String[]{"LogiDevice"}, new Callable<LogiDevice>() {
      @Override
      public LogiDevice call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
          final int _cursorIndexOfColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "colorCode");
          final int _cursorIndexOfHardwareRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareRevision");
          final int _cursorIndexOfConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionType");
          final int _cursorIndexOfLastConnectedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastConnectedTime");
          final LogiDevice _result;
          if (_cursor.moveToFirst()) {
            final String _tmpMacAddress = _cursor.isNull(_cursorIndexOfMacAddress) ? null : _cursor.getString(_cursorIndexOfMacAddress);
            final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
            final String _tmpModel = _cursor.isNull(_cursorIndexOfModel) ? null : _cursor.getString(_cursorIndexOfModel);
            final String _tmpFirmwareVersion = _cursor.isNull(_cursorIndexOfFirmwareVersion) ? null : _cursor.getString(_cursorIndexOfFirmwareVersion);
            final int _tmpColorCode = _cursor.getInt(_cursorIndexOfColorCode);
            final String _tmpHardwareRevision = _cursor.isNull(_cursorIndexOfHardwareRevision) ? null : _cursor.getString(_cursorIndexOfHardwareRevision);
            final String _tmpConnectionType = _cursor.isNull(_cursorIndexOfConnectionType) ? null : _cursor.getString(_cursorIndexOfConnectionType);
            final long _tmpLastConnectedTime = _cursor.getLong(_cursorIndexOfLastConnectedTime);
            _result = new LogiDevice(_tmpMacAddress,_tmpName,_tmpModel,_tmpFirmwareVersion,_tmpColorCode,_tmpHardwareRevision,_tmpConnectionType,_tmpLastConnectedTime);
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
  public Flow<List<LogiDevice>> getAllDeviceData() {
    final String _sql = "SELECT * FROM LogiDevice";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return CoroutinesRoom.createFlow(__db, false, new String[]{"LogiDevice"}, new Callable<List<LogiDevice>>() {
      @Override
      public List<LogiDevice> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
          final int _cursorIndexOfColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "colorCode");
          final int _cursorIndexOfHardwareRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareRevision");
          final int _cursorIndexOfConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionType");
          final int _cursorIndexOfLastConnectedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastConnectedTime");
          final List<LogiDevice> _result = new ArrayList<LogiDevice>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpMacAddress = _cursor.isNull(_cursorIndexOfMacAddress) ? null : _cursor.getString(_cursorIndexOfMacAddress);
            final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
            final String _tmpModel = _cursor.isNull(_cursorIndexOfModel) ? null : _cursor.getString(_cursorIndexOfModel);
            final String _tmpFirmwareVersion = _cursor.isNull(_cursorIndexOfFirmwareVersion) ? null : _cursor.getString(_cursorIndexOfFirmwareVersion);
            final int _tmpColorCode = _cursor.getInt(_cursorIndexOfColorCode);
            final String _tmpHardwareRevision = _cursor.isNull(_cursorIndexOfHardwareRevision) ? null : _cursor.getString(_cursorIndexOfHardwareRevision);
            final String _tmpConnectionType = _cursor.isNull(_cursorIndexOfConnectionType) ? null : _cursor.getString(_cursorIndexOfConnectionType);
            final long _tmpLastConnectedTime = _cursor.getLong(_cursorIndexOfLastConnectedTime);
            LogiDevice _item = new LogiDevice(_tmpMacAddress,_tmpName,_tmpModel,_tmpFirmwareVersion,_tmpColorCode,_tmpHardwareRevision,_tmpConnectionType,_tmpLastConnectedTime);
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

  @Override
  public List<LogiDevice> getAllDeviceDataList() {
    final String _sql = "SELECT * FROM LogiDevice";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // Fails fast when called from inside a suspending Room transaction, where this blocking form
    // is not allowed.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
      final int _cursorIndexOfColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "colorCode");
      final int _cursorIndexOfHardwareRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareRevision");
      final int _cursorIndexOfConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionType");
      final int _cursorIndexOfLastConnectedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastConnectedTime");
      final List<LogiDevice> _result = new ArrayList<LogiDevice>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpMacAddress = _cursor.isNull(_cursorIndexOfMacAddress) ? null : _cursor.getString(_cursorIndexOfMacAddress);
        final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
        final String _tmpModel = _cursor.isNull(_cursorIndexOfModel) ? null : _cursor.getString(_cursorIndexOfModel);
        final String _tmpFirmwareVersion = _cursor.isNull(_cursorIndexOfFirmwareVersion) ? null : _cursor.getString(_cursorIndexOfFirmwareVersion);
        final int _tmpColorCode = _cursor.getInt(_cursorIndexOfColorCode);
        final String _tmpHardwareRevision = _cursor.isNull(_cursorIndexOfHardwareRevision) ? null : _cursor.getString(_cursorIndexOfHardwareRevision);
        final String _tmpConnectionType = _cursor.isNull(_cursorIndexOfConnectionType) ? null : _cursor.getString(_cursorIndexOfConnectionType);
        final long _tmpLastConnectedTime = _cursor.getLong(_cursorIndexOfLastConnectedTime);
        LogiDevice _item = new LogiDevice(_tmpMacAddress,_tmpName,_tmpModel,_tmpFirmwareVersion,_tmpColorCode,_tmpHardwareRevision,_tmpConnectionType,_tmpLastConnectedTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // No Flow holds this statement, so it is released right after the cursor rather than in a
      // finalizer.
      _statement.release();
    }
  }

  @Override
  public Flow<String> getDeviceName(final String deviceMacAddress) {
    final String _sql = "SELECT name FROM LogiDevice WHERE macAddress=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _argIndex = 1;
    if (deviceMacAddress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceMacAddress);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[]{"LogiDevice"}, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            _result = _cursor.isNull(0) ? null : _cursor.getString(0);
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
  public long insertDeviceData(final LogiDevice logiDevice) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfLogiDevice.insertAndReturnId(logiDevice);
      // Marking success before endTransaction makes it commit. If the insert throws, this line is
      // skipped and endTransaction rolls the transaction back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDeviceData(final LogiDevice logiDevice) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLogiDevice_1.handle(logiDevice);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDeviceData(final String deviceMacAddress) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDeviceData.acquire();
    int _argIndex = 1;
    _argIndex = 1;
    if (deviceMacAddress == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceMacAddress);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction in the same finally block, so the statement goes back even
      // when executeUpdateDelete throws.
      __preparedStmtOfDeleteDeviceData.release(_stmt);
    }
  }

  @Override
  public void deleteDeviceTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDeviceTable.acquire();
    int _argIndex = 1;

    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDeviceTable.release(_stmt);
    }
  }

  @Override
  public void updateDeviceTimeStamp(final String deviceMacAddress, final long timeStamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeviceTimeStamp.acquire();
    int _argIndex = 1;
    _argIndex = 1;
    // Position 1 is the SET value and position 2 the WHERE key; swapping them would write the
    // address into lastConnectedTime and match on the time.
    _stmt.bindLong(_argIndex, timeStamp);
    _argIndex = 2;
    if (deviceMacAddress == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceMacAddress);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDeviceTimeStamp.release(_stmt);
    }
  }

  @Override
  public void updateDeviceName(final String deviceMacAddress, final String logiDeviceName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeviceName.acquire();
    int _argIndex = 1;
    _argIndex = 1;
    if (logiDeviceName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, logiDeviceName);
    }
    _argIndex = 2;
    if (deviceMacAddress == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceMacAddress);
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
  public void updateDeviceFirmwareVersion(final String deviceMacAddress, final String fwVersion) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeviceFirmwareVersion.acquire();
    int _argIndex = 1;
    _argIndex = 1;
    if (fwVersion == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fwVersion);
    }
    _argIndex = 2;
    if (deviceMacAddress == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceMacAddress);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDeviceFirmwareVersion.release(_stmt);
    }
  }

  // No TypeConverter is needed, since every column maps directly to a String, int or long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
