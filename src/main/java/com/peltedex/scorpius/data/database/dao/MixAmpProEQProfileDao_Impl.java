/*
 * Room-backed data access for EQ profile rows in the MixAmpProEQProfile table. Writes go through
 * insertion and update adapters or two shared prepared statements, each wrapped in its own
 * transaction on the shared RoomDatabase. Reads map every column back into MixAmpProEQProfile
 * objects. Two readers return LiveData that the invalidation tracker recomputes whenever the table
 * changes, and one reads synchronously on the calling thread. Inserts, updates and reads store
 * isActive and isDefault in the integer columns status and isDefault as 1 or 0, and the five y_
 * band values as plain integers.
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

import com.peltedex.scorpius.data.database.entity.MixAmpProEQProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each write method opens a transaction, runs one adapter or statement, marks success and ends the
 * transaction in finally, so an exception rolls the change back instead of committing it.
 */
public final class MixAmpProEQProfileDao_Impl implements MixAmpProEQProfileDao {
  private final RoomDatabase __db;

  /**
   * Used only by the single-row insert; on a key conflict the new row is skipped and the existing
   * one kept.
   */
  private final EntityInsertionAdapter<MixAmpProEQProfile> __insertionAdapterOfMixAmpProEQProfile;

  /**
   * Used only by the list insert; on a key conflict the existing row is replaced by the new one.
   */
  private final EntityInsertionAdapter<MixAmpProEQProfile> __insertionAdapterOfMixAmpProEQProfile_1;

  /**
   * Shared by the single and list update methods; it matches rows by mixAmpProEqProfileId.
   */
  private final EntityDeletionOrUpdateAdapter<MixAmpProEQProfile> __updateAdapterOfMixAmpProEQProfile;

  /**
   * Prepared once and reused through acquire and release, so each call rebinds both parameters
   * before executing.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteMixAmpProEQProfile;

  private final SharedSQLiteStatement __preparedStmtOfReNameMixAmpProEQProfile;

  public MixAmpProEQProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMixAmpProEQProfile = new EntityInsertionAdapter<MixAmpProEQProfile>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a fresh rowid: an entity with
        // id 0 gets the next free key, while id 7 is inserted as 7 and, if 7 already exists,
        // ignored.
        return "INSERT OR IGNORE INTO `MixAmpProEQProfile` (`mixAmpProEqProfileId`,`mixAmpProEqProfileName`,`status`,`isDefault`,`y_128`,`y_1k`,`y_256`,`y_512`,`y_64`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MixAmpProEQProfile value) {
        // Parameter positions follow the column list in the query, so reordering either one
        // without the other would write values into the wrong columns.
        stmt.bindLong(1, value.mixAmpProEqProfileId);
        if (value.getMixAmpProEqProfileName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMixAmpProEqProfileName());
        }
        final int _tmp;
        // isActive() is stored in the status column as 1 for true and 0 for false; the readers
        // turn any nonzero value back into true.
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDefault() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        stmt.bindLong(5, value.y_128);
        stmt.bindLong(6, value.y_1k);
        stmt.bindLong(7, value.y_256);
        stmt.bindLong(8, value.y_512);
        stmt.bindLong(9, value.y_64);
      }
    };
    this.__insertionAdapterOfMixAmpProEQProfile_1 = new EntityInsertionAdapter<MixAmpProEQProfile>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, an entity whose nonzero id already exists causes the old row to be
        // deleted and this one written in its place; id 0 still gets a new rowid.
        return "INSERT OR REPLACE INTO `MixAmpProEQProfile` (`mixAmpProEqProfileId`,`mixAmpProEqProfileName`,`status`,`isDefault`,`y_128`,`y_1k`,`y_256`,`y_512`,`y_64`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MixAmpProEQProfile value) {
        stmt.bindLong(1, value.mixAmpProEqProfileId);
        if (value.getMixAmpProEqProfileName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMixAmpProEqProfileName());
        }
        final int _tmp;
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDefault() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        stmt.bindLong(5, value.y_128);
        stmt.bindLong(6, value.y_1k);
        stmt.bindLong(7, value.y_256);
        stmt.bindLong(8, value.y_512);
        stmt.bindLong(9, value.y_64);
      }
    };
    this.__updateAdapterOfMixAmpProEQProfile = new EntityDeletionOrUpdateAdapter<MixAmpProEQProfile>(__db) {
      @Override
      public String createQuery() {
        // The id is both set and matched, so the key itself never changes; OR REPLACE resolves any
        // constraint conflict by removing the conflicting row rather than failing.
        return "UPDATE OR REPLACE `MixAmpProEQProfile` SET `mixAmpProEqProfileId` = ?,`mixAmpProEqProfileName` = ?,`status` = ?,`isDefault` = ?,`y_128` = ?,`y_1k` = ?,`y_256` = ?,`y_512` = ?,`y_64` = ? WHERE `mixAmpProEqProfileId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MixAmpProEQProfile value) {
        stmt.bindLong(1, value.mixAmpProEqProfileId);
        if (value.getMixAmpProEqProfileName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMixAmpProEqProfileName());
        }
        final int _tmp;
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDefault() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        stmt.bindLong(5, value.y_128);
        stmt.bindLong(6, value.y_1k);
        stmt.bindLong(7, value.y_256);
        stmt.bindLong(8, value.y_512);
        stmt.bindLong(9, value.y_64);
        // The tenth parameter fills the WHERE clause with the same id bound at position 1.
        stmt.bindLong(10, value.mixAmpProEqProfileId);
      }
    };
    this.__preparedStmtOfDeleteMixAmpProEQProfile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A row is removed only when both name and id match; a null name binds NULL, and NULL =
        // NULL is not true in SQL, so such a call deletes nothing.
        final String _query = "DELETE FROM MixAmpProEQProfile WHERE mixAmpProEqProfileName = ? AND mixAmpProEqProfileId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfReNameMixAmpProEQProfile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Position 1 is the new name, 2 the current name and 3 the id; the rename takes effect
        // only when the stored name still equals the old name given.
        final String _query = "UPDATE MixAmpProEQProfile SET mixAmpProEqProfileName = ? WHERE mixAmpProEqProfileName = ? AND mixAmpProEqProfileId = ?";
        return _query;
      }
    };
  }

  @Override
  public Long insertMixAmpProEQProfileData(final MixAmpProEQProfile mixAmpProEQProfile) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOfMixAmpProEQProfile.insertAndReturnId(mixAmpProEQProfile);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllMixAmpProEQProfileData(final List<MixAmpProEQProfile> mixAmpProEQProfileList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMixAmpProEQProfile_1.insert(mixAmpProEQProfileList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAllMixAmpProEQProfileList(final List<MixAmpProEQProfile> mixAmpProEQProfileList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMixAmpProEQProfile.handleMultiple(mixAmpProEQProfileList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final MixAmpProEQProfile mixAmpProEQProfile) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMixAmpProEQProfile.handle(mixAmpProEQProfile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMixAmpProEQProfile(final String mixAmpProEQProfileName,
      final int mixAmpProEQProfileId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement must be released after use, which the finally block does even when
    // execution throws, so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMixAmpProEQProfile.acquire();
    int _argIndex = 1;
    if (mixAmpProEQProfileName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mixAmpProEQProfileName);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, mixAmpProEQProfileId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the count of deleted rows, but it is discarded, so callers
      // cannot tell whether anything matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMixAmpProEQProfile.release(_stmt);
    }
  }

  /**
   * The new name is bound first and the old name second, matching the placeholder order in the
   * UPDATE statement.
   */
  @Override
  public void reNameMixAmpProEQProfile(final String mixAmpProEQProfileName,
      final String mixAmpProEQProfileNameOld, final int mixAmpProEQProfileId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfReNameMixAmpProEQProfile.acquire();
    int _argIndex = 1;
    if (mixAmpProEQProfileName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mixAmpProEQProfileName);
    }
    _argIndex = 2;
    if (mixAmpProEQProfileNameOld == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mixAmpProEQProfileNameOld);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, mixAmpProEQProfileId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfReNameMixAmpProEQProfile.release(_stmt);
    }
  }

  @Override
  public LiveData<List<MixAmpProEQProfile>> getAllMixAmpProEQProfileData() {
    final String _sql = "SELECT * from MixAmpProEQProfile";
    // The query takes no arguments, hence acquire with a count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Callable runs on a background executor while the LiveData is active and again each time
    // the MixAmpProEQProfile table is invalidated; false means the query is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"MixAmpProEQProfile"}, false, new Callable<List<MixAmpProEQProfile>>() {
      @Override
      public List<MixAmpProEQProfile> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the column order of SELECT * does not matter; a
          // missing column throws.
          final int _cursorIndexOfMixAmpProEqProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "mixAmpProEqProfileId");
          final int _cursorIndexOfMixAmpProEqProfileName = CursorUtil.getColumnIndexOrThrow(_cursor, "mixAmpProEqProfileName");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          final int _cursorIndexOfY128 = CursorUtil.getColumnIndexOrThrow(_cursor, "y_128");
          final int _cursorIndexOfY1k = CursorUtil.getColumnIndexOrThrow(_cursor, "y_1k");
          final int _cursorIndexOfY256 = CursorUtil.getColumnIndexOrThrow(_cursor, "y_256");
          final int _cursorIndexOfY512 = CursorUtil.getColumnIndexOrThrow(_cursor, "y_512");
          final int _cursorIndexOfY64 = CursorUtil.getColumnIndexOrThrow(_cursor, "y_64");
          // The list is sized to the row count up front; an empty table yields an empty list,
          // never null.
          final List<MixAmpProEQProfile> _result = new ArrayList<MixAmpProEQProfile>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MixAmpProEQProfile _item;
            final String _tmpMixAmpProEqProfileName;
            if (_cursor.isNull(_cursorIndexOfMixAmpProEqProfileName)) {
              _tmpMixAmpProEqProfileName = null;
            } else {
              _tmpMixAmpProEqProfileName = _cursor.getString(_cursorIndexOfMixAmpProEqProfileName);
            }
            final boolean _tmpStatus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfStatus);
            // Any nonzero status reads as active: a stored 1 gives true and 0 gives false.
            _tmpStatus = _tmp != 0;
            final boolean _tmpIsDefault;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp_1 != 0;
            final int _tmpY_128;
            _tmpY_128 = _cursor.getInt(_cursorIndexOfY128);
            final int _tmpY_1k;
            _tmpY_1k = _cursor.getInt(_cursorIndexOfY1k);
            final int _tmpY_256;
            _tmpY_256 = _cursor.getInt(_cursorIndexOfY256);
            final int _tmpY_512;
            _tmpY_512 = _cursor.getInt(_cursorIndexOfY512);
            final int _tmpY_64;
            _tmpY_64 = _cursor.getInt(_cursorIndexOfY64);
            _item = new MixAmpProEQProfile(_tmpMixAmpProEqProfileName,_tmpStatus,_tmpIsDefault,_tmpY_128,_tmpY_1k,_tmpY_256,_tmpY_512,_tmpY_64);
            // The constructor has no id parameter, so the key is assigned to the field after
            // construction.
            _item.mixAmpProEqProfileId = _cursor.getInt(_cursorIndexOfMixAmpProEqProfileId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is held for the life of the LiveData and returned only when this
      // Callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reads on the calling thread and returns a fresh list on each call; unlike the LiveData reader,
   * it does not observe later changes.
   */
  @Override
  public List<MixAmpProEQProfile> getMixAmpProEQProfileUpdatedDataList() {
    final String _sql = "SELECT * from MixAmpProEQProfile";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMixAmpProEqProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "mixAmpProEqProfileId");
      final int _cursorIndexOfMixAmpProEqProfileName = CursorUtil.getColumnIndexOrThrow(_cursor, "mixAmpProEqProfileName");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      final int _cursorIndexOfY128 = CursorUtil.getColumnIndexOrThrow(_cursor, "y_128");
      final int _cursorIndexOfY1k = CursorUtil.getColumnIndexOrThrow(_cursor, "y_1k");
      final int _cursorIndexOfY256 = CursorUtil.getColumnIndexOrThrow(_cursor, "y_256");
      final int _cursorIndexOfY512 = CursorUtil.getColumnIndexOrThrow(_cursor, "y_512");
      final int _cursorIndexOfY64 = CursorUtil.getColumnIndexOrThrow(_cursor, "y_64");
      final List<MixAmpProEQProfile> _result = new ArrayList<MixAmpProEQProfile>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MixAmpProEQProfile _item;
        final String _tmpMixAmpProEqProfileName;
        if (_cursor.isNull(_cursorIndexOfMixAmpProEqProfileName)) {
          _tmpMixAmpProEqProfileName = null;
        } else {
          _tmpMixAmpProEqProfileName = _cursor.getString(_cursorIndexOfMixAmpProEqProfileName);
        }
        final boolean _tmpStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        _tmpStatus = _tmp != 0;
        final boolean _tmpIsDefault;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
        _tmpIsDefault = _tmp_1 != 0;
        final int _tmpY_128;
        _tmpY_128 = _cursor.getInt(_cursorIndexOfY128);
        final int _tmpY_1k;
        _tmpY_1k = _cursor.getInt(_cursorIndexOfY1k);
        final int _tmpY_256;
        _tmpY_256 = _cursor.getInt(_cursorIndexOfY256);
        final int _tmpY_512;
        _tmpY_512 = _cursor.getInt(_cursorIndexOfY512);
        final int _tmpY_64;
        _tmpY_64 = _cursor.getInt(_cursorIndexOfY64);
        _item = new MixAmpProEQProfile(_tmpMixAmpProEqProfileName,_tmpStatus,_tmpIsDefault,_tmpY_128,_tmpY_1k,_tmpY_256,_tmpY_512,_tmpY_64);
        _item.mixAmpProEqProfileId = _cursor.getInt(_cursorIndexOfMixAmpProEqProfileId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released right after this single read, since nothing holds it afterwards.
      _statement.release();
    }
  }

  @Override
  public LiveData<MixAmpProEQProfile> getActiveMixAmpProEQProfile() {
    // Rows count as active when the status column equals 1.
    final String _sql = "SELECT * from MixAmpProEQProfile WHERE status = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"MixAmpProEQProfile"}, false, new Callable<MixAmpProEQProfile>() {
      @Override
      public MixAmpProEQProfile call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMixAmpProEqProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "mixAmpProEqProfileId");
          final int _cursorIndexOfMixAmpProEqProfileName = CursorUtil.getColumnIndexOrThrow(_cursor, "mixAmpProEqProfileName");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          final int _cursorIndexOfY128 = CursorUtil.getColumnIndexOrThrow(_cursor, "y_128");
          final int _cursorIndexOfY1k = CursorUtil.getColumnIndexOrThrow(_cursor, "y_1k");
          final int _cursorIndexOfY256 = CursorUtil.getColumnIndexOrThrow(_cursor, "y_256");
          final int _cursorIndexOfY512 = CursorUtil.getColumnIndexOrThrow(_cursor, "y_512");
          final int _cursorIndexOfY64 = CursorUtil.getColumnIndexOrThrow(_cursor, "y_64");
          final MixAmpProEQProfile _result;
          // Only the first matching row is mapped; with several active rows the query has no ORDER
          // BY, so which one is returned is left to SQLite.
          if(_cursor.moveToFirst()) {
            final String _tmpMixAmpProEqProfileName;
            if (_cursor.isNull(_cursorIndexOfMixAmpProEqProfileName)) {
              _tmpMixAmpProEqProfileName = null;
            } else {
              _tmpMixAmpProEqProfileName = _cursor.getString(_cursorIndexOfMixAmpProEqProfileName);
            }
            final boolean _tmpStatus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfStatus);
            _tmpStatus = _tmp != 0;
            final boolean _tmpIsDefault;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp_1 != 0;
            final int _tmpY_128;
            _tmpY_128 = _cursor.getInt(_cursorIndexOfY128);
            final int _tmpY_1k;
            _tmpY_1k = _cursor.getInt(_cursorIndexOfY1k);
            final int _tmpY_256;
            _tmpY_256 = _cursor.getInt(_cursorIndexOfY256);
            final int _tmpY_512;
            _tmpY_512 = _cursor.getInt(_cursorIndexOfY512);
            final int _tmpY_64;
            _tmpY_64 = _cursor.getInt(_cursorIndexOfY64);
            _result = new MixAmpProEQProfile(_tmpMixAmpProEqProfileName,_tmpStatus,_tmpIsDefault,_tmpY_128,_tmpY_1k,_tmpY_256,_tmpY_512,_tmpY_64);
            _result.mixAmpProEqProfileId = _cursor.getInt(_cursorIndexOfMixAmpProEqProfileId);
          } else {
            // No active row yields null, so observers must handle a null value.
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
