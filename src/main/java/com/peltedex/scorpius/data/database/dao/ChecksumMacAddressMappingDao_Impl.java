/*
 * Reads and writes the ChecksumMacAddressMapping table, which pairs a macAddress text column with
 * a numeric checkSum, on top of the RoomDatabase passed to the constructor. The constructor
 * prepares one insert adapter and three reusable statements. Each write method borrows one of
 * them, binds its arguments, runs it inside a transaction, and hands a borrowed statement back in
 * a finally block. Reads either return LiveData, which reruns its query whenever the invalidation
 * tracker reports a change to the named table, or, in isEmpty, run once on the calling thread.
 * getMaxVossProfileID reads and observes the VossProfiles table rather than the mapping table.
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

import com.peltedex.scorpius.data.database.entity.ChecksumMacAddressMapping;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class ChecksumMacAddressMappingDao_Impl implements ChecksumMacAddressMappingDao {
  /**
   * Every adapter and statement below is tied to this database, and every transaction here begins
   * and ends on it.
   */
  private final RoomDatabase __db;

  /**
   * Shared by insertProfileMapData and insertAllProfilesMapData, so both follow the same OR
   * REPLACE rule.
   */
  private final EntityInsertionAdapter<ChecksumMacAddressMapping> __insertionAdapterOfChecksumMacAddressMapping;

  /**
   * Each SharedSQLiteStatement field holds one compiled statement reused across calls. A caller
   * acquires it, binds it, runs it and must release it so the next call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateProfileCheckSum;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteProfile;

  public ChecksumMacAddressMappingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChecksumMacAddressMapping = new EntityInsertionAdapter<ChecksumMacAddressMapping>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE removes an existing row that breaks a uniqueness constraint and stores the
        // new row in its place.
        return "INSERT OR REPLACE INTO `ChecksumMacAddressMapping` (`macAddress`,`checkSum`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChecksumMacAddressMapping value) {
        // A null macAddress is bound as SQL NULL. Placeholder indexes start at 1 and follow the
        // column order of the INSERT.
        if (value.getMacAddress() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMacAddress());
        }
        stmt.bindLong(2, value.getCheckSum());
      }
    };
    this.__preparedStmtOfUpdateProfileCheckSum = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite matches column names without regard to case, so checksum here names the checkSum
        // column. Placeholder 1 takes the new checksum and placeholder 2 the mac address.
        final String _query = "UPDATE ChecksumMacAddressMapping SET checksum =? WHERE macAddress = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ChecksumMacAddressMapping";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteProfile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ChecksumMacAddressMapping WHERE macAddress = ? ";
        return _query;
      }
    };
  }

  @Override
  public Long insertProfileMapData(final ChecksumMacAddressMapping profile) {
    // Room's guard that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This is the row id of the newly stored row.
      final Long _result = __insertionAdapterOfChecksumMacAddressMapping.insertAndReturnId(profile);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllProfilesMapData(final List<ChecksumMacAddressMapping> profile) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list commits as one unit. A row replaced on conflict does not stop the rows after
      // it.
      __insertionAdapterOfChecksumMacAddressMapping.insert(profile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateProfileCheckSum(final long checksum, final String macAddress) {
    __db.assertNotSuspendingTransaction();
    // The borrowed statement is released only after the transaction ends, in the finally block, so
    // it goes back even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProfileCheckSum.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, checksum);
    _argIndex = 2;
    // A null macAddress binds NULL, and macAddress = NULL is never true in SQL, so no row would be
    // updated.
    if (macAddress == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, macAddress);
    }
    __db.beginTransaction();
    try {
      // The count of changed rows is discarded, so a macAddress with no stored row changes nothing
      // and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateProfileCheckSum.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row of the mapping table. Active LiveData from getAllProfileMap and
      // getActiveProfile then rerun, giving an empty list and null.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteProfile(final String macAddress) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProfile.acquire();
    int _argIndex = 1;
    // As in updateProfileCheckSum, a null macAddress matches no row, so nothing is deleted.
    if (macAddress == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, macAddress);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteProfile.release(_stmt);
    }
  }

  @Override
  public LiveData<List<ChecksumMacAddressMapping>> getAllProfileMap() {
    final String _sql = "SELECT * from ChecksumMacAddressMapping";
    // The pooled query is kept for the life of the LiveData, because call() reruns it on every
    // invalidation. finalize hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means call() runs this query without a surrounding transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ChecksumMacAddressMapping"}, false, new Callable<List<ChecksumMacAddressMapping>>() {
      @Override
      public List<ChecksumMacAddressMapping> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the column order of SELECT * does not matter, and a
          // missing column throws.
          final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
          final int _cursorIndexOfCheckSum = CursorUtil.getColumnIndexOrThrow(_cursor, "checkSum");
          // Sized to the row count. An empty table yields an empty list, not null.
          final List<ChecksumMacAddressMapping> _result = new ArrayList<ChecksumMacAddressMapping>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChecksumMacAddressMapping _item;
            final String _tmpMacAddress;
            if (_cursor.isNull(_cursorIndexOfMacAddress)) {
              _tmpMacAddress = null;
            } else {
              _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
            }
            final long _tmpCheckSum;
            _tmpCheckSum = _cursor.getLong(_cursorIndexOfCheckSum);
            _item = new ChecksumMacAddressMapping(_tmpMacAddress,_tmpCheckSum);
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
  public LiveData<Integer> getMaxVossProfileID() {
    // MAX over an empty table still returns one row holding NULL, which becomes a null Integer
    // below. For example, profileIds 2, 7 and 4 give 7.
    final String _sql = "SELECT MAX(profileId) from VossProfiles";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes VossProfiles, so only changes to that table rerun this query. The true flag matches
    // the transaction that call() opens itself.
    return __db.getInvalidationTracker().createLiveData(new String[]{"VossProfiles"}, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final Integer _result;
            if(_cursor.moveToFirst()) {
              if (_cursor.isNull(0)) {
                _result = null;
              } else {
                _result = _cursor.getInt(0);
              }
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
  public LiveData<ChecksumMacAddressMapping> getActiveProfile(final String macAddress) {
    final String _sql = "SELECT * from ChecksumMacAddressMapping WHERE macAddress = ?";
    // One argument slot. The mac address is bound once here and reused by every rerun of call().
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (macAddress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, macAddress);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"ChecksumMacAddressMapping"}, true, new Callable<ChecksumMacAddressMapping>() {
      @Override
      public ChecksumMacAddressMapping call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
            final int _cursorIndexOfCheckSum = CursorUtil.getColumnIndexOrThrow(_cursor, "checkSum");
            final ChecksumMacAddressMapping _result;
            // Only the first matching row is read, and no match yields null.
            if(_cursor.moveToFirst()) {
              final String _tmpMacAddress;
              if (_cursor.isNull(_cursorIndexOfMacAddress)) {
                _tmpMacAddress = null;
              } else {
                _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
              }
              final long _tmpCheckSum;
              _tmpCheckSum = _cursor.getLong(_cursorIndexOfCheckSum);
              _result = new ChecksumMacAddressMapping(_tmpMacAddress,_tmpCheckSum);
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
    // The comparison yields 1 for an empty table and 0 otherwise. With 3 rows, COUNT(*) is 3, 3 ==
    // 0 is 0, and the method returns false.
    final String _sql = "SELECT (SELECT COUNT(*) FROM ChecksumMacAddressMapping ) == 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Unlike the LiveData reads, this runs synchronously on the calling thread.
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
      // The pooled query is released at once, since nothing reuses it after this call.
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // The queries here bind and read only strings and numbers directly, so no type converters are
    // listed.
    return Collections.emptyList();
  }
}
