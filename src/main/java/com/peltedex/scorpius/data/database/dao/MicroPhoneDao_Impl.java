/*
 * Saves, updates, deletes and reads MicroPhone rows through the RoomDatabase handed to the
 * constructor. The constructor builds three write adapters and one shared delete statement. The
 * adapters are insert-or-ignore, insert-or-replace and update-or-replace. Each write method wraps
 * one of them in its own transaction on that database. Reads turn every row into a new MicroPhone,
 * either once on the calling thread or as LiveData. The LiveData re-runs the query whenever the
 * MicroPhone table is invalidated.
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

import com.peltedex.scorpius.data.database.entity.MicroPhone;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MicroPhoneDao_Impl implements MicroPhoneDao {
  // Shared by every adapter and query below; each write begins, marks and ends its transaction on
  // this one handle.
  private final RoomDatabase __db;

  // Uses INSERT OR IGNORE, so a row that breaks a key or unique constraint is skipped and the
  // stored row is left as it was.
  private final EntityInsertionAdapter<MicroPhone> __insertionAdapterOfMicroPhone;

  // Uses INSERT OR REPLACE: on a conflict the existing row is removed and the new values are
  // written in its place.
  private final EntityInsertionAdapter<MicroPhone> __replaceAdapterOfMicroPhone;

  private final EntityDeletionOrUpdateAdapter<MicroPhone> __updateAdapterOfMicroPhone;

  // One delete statement reused across calls; callers must acquire it, bind it and release it
  // again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMicroPhone;

  public MicroPhoneDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMicroPhone = new EntityInsertionAdapter<MicroPhone>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a microphoneId of 0 into NULL. This lets the database pick the key
        // when that column is auto-assigned. For example, id 0 is stored as NULL, while id 7 is
        // stored as 7.
        return "INSERT OR IGNORE INTO `MicroPhone` (`microphoneId`,`name`,`sourceType`,`sourceTypeIcon`,`sideToneLevel`,`noiseGate`,`voltage`,`isActive`,`isPhantomPowerOn`,`profileId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MicroPhone value) {
        // Bind positions follow the column order in createQuery: 1 is microphoneId and 10 is
        // profileId.
        stmt.bindLong(1, value.microphoneId);
        // bindString does not accept null in the Android statement API, so a missing name is bound
        // as SQL NULL instead.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getSourceType());
        stmt.bindLong(4, value.getSourceTypeIcon());
        stmt.bindLong(5, value.getSideToneLevel());
        if (value.getNoiseGate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNoiseGate());
        }
        stmt.bindLong(7, value.getVoltage());
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The readers below
        // treat any non-zero value as true.
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isPhantomPowerOn() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        stmt.bindLong(10, value.getProfileId());
      }
    };
    this.__replaceAdapterOfMicroPhone = new EntityInsertionAdapter<MicroPhone>(__db) {
      @Override
      public String createQuery() {
        // Same column list and bindings as the ignore adapter; only the conflict rule differs.
        return "INSERT OR REPLACE INTO `MicroPhone` (`microphoneId`,`name`,`sourceType`,`sourceTypeIcon`,`sideToneLevel`,`noiseGate`,`voltage`,`isActive`,`isPhantomPowerOn`,`profileId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MicroPhone value) {
        stmt.bindLong(1, value.microphoneId);
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getSourceType());
        stmt.bindLong(4, value.getSourceTypeIcon());
        stmt.bindLong(5, value.getSideToneLevel());
        if (value.getNoiseGate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNoiseGate());
        }
        stmt.bindLong(7, value.getVoltage());
        final int _tmp;
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isPhantomPowerOn() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        stmt.bindLong(10, value.getProfileId());
      }
    };
    this.__updateAdapterOfMicroPhone = new EntityDeletionOrUpdateAdapter<MicroPhone>(__db) {
      @Override
      public String createQuery() {
        // The SET clause rewrites microphoneId with the same value that the WHERE clause matches,
        // so the key itself does not change. OR REPLACE removes any other row that the new values
        // would clash with.
        return "UPDATE OR REPLACE `MicroPhone` SET `microphoneId` = ?,`name` = ?,`sourceType` = ?,`sourceTypeIcon` = ?,`sideToneLevel` = ?,`noiseGate` = ?,`voltage` = ?,`isActive` = ?,`isPhantomPowerOn` = ?,`profileId` = ? WHERE `microphoneId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MicroPhone value) {
        stmt.bindLong(1, value.microphoneId);
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getSourceType());
        stmt.bindLong(4, value.getSourceTypeIcon());
        stmt.bindLong(5, value.getSideToneLevel());
        if (value.getNoiseGate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNoiseGate());
        }
        stmt.bindLong(7, value.getVoltage());
        final int _tmp;
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isPhantomPowerOn() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        stmt.bindLong(10, value.getProfileId());
        // The eleventh argument feeds the WHERE clause, which picks the row whose microphoneId
        // equals the object's id.
        stmt.bindLong(11, value.microphoneId);
      }
    };
    this.__preparedStmtOfDeleteMicroPhone = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite matches table names without regard to case, so this reaches the MicroPhone table.
        // It removes every microphone that belongs to the given profile.
        final String _query = "DELETE FROM microphone WHERE profileId = ?";
        return _query;
      }
    };
  }

  @Override
  public Long insertMicroPhoneData(final MicroPhone microPhone) {
    // Throws if called from inside a coroutine-style suspending transaction, since this blocking
    // write would run outside it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id. If INSERT OR IGNORE skips the row, the Android insert call reports
      // -1 rather than the id of the existing row.
      final Long _result = __insertionAdapterOfMicroPhone.insertAndReturnId(microPhone);
      // Marks the transaction to commit. If the insert throws, this line is skipped and
      // endTransaction in finally rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllMicroPhoneData(final List<MicroPhone> microPhoneList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items are written in one transaction, so an exception part-way through rolls back the
      // whole list.
      __replaceAdapterOfMicroPhone.insert(microPhoneList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAllMicroPhoneList(final List<MicroPhone> microPhoneList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE once per item. Items whose id matches no row change nothing and raise no
      // error.
      __updateAdapterOfMicroPhone.handleMultiple(microPhoneList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMicroPhone(final int profileId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction starts. It is released in finally, so
    // it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMicroPhone.acquire();
    int _argIndex = 1;
    // The profile id fills the single placeholder. A profile with no microphones deletes zero rows
    // without error.
    _stmt.bindLong(_argIndex, profileId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMicroPhone.release(_stmt);
    }
  }

  @Override
  public LiveData<List<MicroPhone>> getAllMicroPhoneData() {
    final String _sql = "SELECT * from MicroPhone";
    // The query has no placeholders, so it needs zero bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only changes to the MicroPhone table re-run this query. The false flag means the query is
    // not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"MicroPhone"}, false, new Callable<List<MicroPhone>>() {
      @Override
      public List<MicroPhone> call() throws Exception {
        // Runs on each refresh of the LiveData; the cursor is closed in finally even when mapping
        // throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name once per query, so the table's column order does not
          // matter. A missing column throws before any row is read.
          final int _cursorIndexOfMicrophoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "microphoneId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceType");
          final int _cursorIndexOfSourceTypeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceTypeIcon");
          final int _cursorIndexOfSideToneLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "sideToneLevel");
          final int _cursorIndexOfNoiseGate = CursorUtil.getColumnIndexOrThrow(_cursor, "noiseGate");
          final int _cursorIndexOfVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "voltage");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfPhantomPowerOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhantomPowerOn");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
          // Sized to the row count up front; an empty table yields an empty list, not null.
          final List<MicroPhone> _result = new ArrayList<MicroPhone>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MicroPhone _item;
            final String _tmpName;
            // A NULL name in the database becomes null on the object.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpNoiseGate;
            if (_cursor.isNull(_cursorIndexOfNoiseGate)) {
              _tmpNoiseGate = null;
            } else {
              _tmpNoiseGate = _cursor.getString(_cursorIndexOfNoiseGate);
            }
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfActive);
            _tmpIsActive = _tmp != 0;
            final boolean _tmpIsPhantomPowerOn;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfPhantomPowerOn);
            _tmpIsPhantomPowerOn = _tmp_1 != 0;
            _item = new MicroPhone();
            // The id is written straight into the public field, while the other values go through
            // setters.
            _item.microphoneId = _cursor.getInt(_cursorIndexOfMicrophoneId);
            _item.setName(_tmpName);
            _item.setSourceType(_cursor.getInt(_cursorIndexOfSourceType));
            _item.setSourceTypeIcon(_cursor.getInt(_cursorIndexOfSourceTypeIcon));
            _item.setSideToneLevel(_cursor.getInt(_cursorIndexOfSideToneLevel));
            _item.setNoiseGate(_tmpNoiseGate);
            _item.setVoltage(_cursor.getInt(_cursorIndexOfVoltage));
            _item.setActive(_tmpIsActive);
            _item.setPhantomPowerOn(_tmpIsPhantomPowerOn);
            _item.setProfileId(_cursor.getInt(_cursorIndexOfProfileId));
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
  public List<MicroPhone> getUpdatedMicroPhoneDataList() {
    // Same query as getAllMicroPhoneData, but it runs once on the caller's thread and returns a
    // plain list.
    final String _sql = "SELECT * from microphone";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Blocking read; throws inside a suspending transaction for the same reason as the writes.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMicrophoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "microphoneId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceType");
      final int _cursorIndexOfSourceTypeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceTypeIcon");
      final int _cursorIndexOfSideToneLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "sideToneLevel");
      final int _cursorIndexOfNoiseGate = CursorUtil.getColumnIndexOrThrow(_cursor, "noiseGate");
      final int _cursorIndexOfVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "voltage");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfPhantomPowerOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhantomPowerOn");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      // An empty table gives an empty list.
      final List<MicroPhone> _result = new ArrayList<MicroPhone>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MicroPhone _item;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpNoiseGate;
        if (_cursor.isNull(_cursorIndexOfNoiseGate)) {
          _tmpNoiseGate = null;
        } else {
          _tmpNoiseGate = _cursor.getString(_cursorIndexOfNoiseGate);
        }
        final boolean _tmpIsActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActive);
        _tmpIsActive = _tmp != 0;
        final boolean _tmpIsPhantomPowerOn;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPhantomPowerOn);
        _tmpIsPhantomPowerOn = _tmp_1 != 0;
        _item = new MicroPhone();
        _item.microphoneId = _cursor.getInt(_cursorIndexOfMicrophoneId);
        _item.setName(_tmpName);
        _item.setSourceType(_cursor.getInt(_cursorIndexOfSourceType));
        _item.setSourceTypeIcon(_cursor.getInt(_cursorIndexOfSourceTypeIcon));
        _item.setSideToneLevel(_cursor.getInt(_cursorIndexOfSideToneLevel));
        _item.setNoiseGate(_tmpNoiseGate);
        _item.setVoltage(_cursor.getInt(_cursorIndexOfVoltage));
        _item.setActive(_tmpIsActive);
        _item.setPhantomPowerOn(_tmpIsPhantomPowerOn);
        _item.setProfileId(_cursor.getInt(_cursorIndexOfProfileId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released only after the cursor is closed, so it can be reused by later
      // queries.
      _statement.release();
    }
  }

  // No type converters are needed, because every column maps to a String, an int or a boolean
  // stored as 0 or 1.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
