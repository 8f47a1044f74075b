/*
 * Stores and reads MixAmpEQProfile rows in a Room-backed SQLite table. Each row holds an id, a
 * name, two flags, an equalizerId and five integer levels in columns y_64 through y_1k. Every
 * write goes through the RoomDatabase in __db and runs in its own transaction, which commits only
 * once the statement succeeds. Insert, update and delete statements are built once in the
 * constructor and borrowed on each call. Reads map each cursor row back into a MixAmpEQProfile,
 * either once on the calling thread or through LiveData that re-runs the query whenever the table
 * changes.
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

import com.peltedex.scorpius.data.database.entity.MixAmpEQProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MixAmpEQProfileDao_Impl implements MixAmpEQProfileDao {
  // Database that every adapter and shared statement below is bound to. Each write method opens
  // and ends its transaction here.
  private final RoomDatabase __db;

  // Used only by insertMixAmpEQProfileData. A row whose key or unique value already exists is
  // skipped and the stored row is left untouched.
  private final EntityInsertionAdapter<MixAmpEQProfile> __insertionAdapterOfMixAmpEQProfile;

  // Used only by insertAllMixAmpEQProfileData. On a key or unique conflict, SQLite deletes the
  // stored row and writes the new one.
  private final EntityInsertionAdapter<MixAmpEQProfile> __insertionAdapterOfMixAmpEQProfileOrReplace;

  // Shared by updateMixAmpEQProfile and updateAllMixAmpEQProfileList. Rows are matched by
  // mixAmpEqProfileId.
  private final EntityDeletionOrUpdateAdapter<MixAmpEQProfile> __updateAdapterOfMixAmpEQProfile;

  // Compiled once and lent out per call through acquire and release, so repeated deletes reuse one
  // prepared statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMixAmpCustomEQProfile;

  private final SharedSQLiteStatement __preparedStmtOfRenameMixAmpEQProfile;

  private final SharedSQLiteStatement __preparedStmtOfDeleteEQProfileForEqualizer;

  public MixAmpEQProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMixAmpEQProfile = new EntityInsertionAdapter<MixAmpEQProfile>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity whose id is still 0 does not
        // insert a literal zero key.
        return "INSERT OR IGNORE INTO `MixAmpEQProfile` (`mixAmpEqProfileId`,`mixAmpEqProfileName`,`status`,`isDefault`,`equalizerId`,`y_128`,`y_1k`,`y_256`,`y_512`,`y_64`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MixAmpEQProfile value) {
        // Bind indexes must follow the column list in createQuery exactly. Index 1 is the id that
        // nullif may turn into NULL.
        stmt.bindLong(1, value.mixAmpEqProfileId);
        if (value.getMixAmpEqProfileName() == null) {
          // A null name is stored as SQL NULL rather than throwing.
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMixAmpEqProfileName());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flags are stored as 1 or 0. The status column
        // receives isActive().
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDefault() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        stmt.bindLong(5, value.equalizerId);
        // Levels are bound in the query's column order (128, 1k, 256, 512, 64), not numeric order.
        // Reordering either the binds or the column list breaks the mapping.
        stmt.bindLong(6, value.y_128);
        stmt.bindLong(7, value.y_1k);
        stmt.bindLong(8, value.y_256);
        stmt.bindLong(9, value.y_512);
        stmt.bindLong(10, value.y_64);
      }
    };
    this.__insertionAdapterOfMixAmpEQProfileOrReplace = new EntityInsertionAdapter<MixAmpEQProfile>(__db) {
      @Override
      public String createQuery() {
        // Same binding as the ignore variant; only the conflict policy differs. An id of 0 still
        // becomes NULL here.
        return "INSERT OR REPLACE INTO `MixAmpEQProfile` (`mixAmpEqProfileId`,`mixAmpEqProfileName`,`status`,`isDefault`,`equalizerId`,`y_128`,`y_1k`,`y_256`,`y_512`,`y_64`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MixAmpEQProfile value) {
        stmt.bindLong(1, value.mixAmpEqProfileId);
        if (value.getMixAmpEqProfileName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMixAmpEqProfileName());
        }
        final int _tmp;
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDefault() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        stmt.bindLong(5, value.equalizerId);
        stmt.bindLong(6, value.y_128);
        stmt.bindLong(7, value.y_1k);
        stmt.bindLong(8, value.y_256);
        stmt.bindLong(9, value.y_512);
        stmt.bindLong(10, value.y_64);
      }
    };
    this.__updateAdapterOfMixAmpEQProfile = new EntityDeletionOrUpdateAdapter<MixAmpEQProfile>(__db) {
      @Override
      public String createQuery() {
        // Every column, the id included, is rewritten. The WHERE clause uses the same id, so the
        // key stays put. OR REPLACE means that if the new values collide with a unique constraint,
        // the conflicting row is removed first.
        return "UPDATE OR REPLACE `MixAmpEQProfile` SET `mixAmpEqProfileId` = ?,`mixAmpEqProfileName` = ?,`status` = ?,`isDefault` = ?,`equalizerId` = ?,`y_128` = ?,`y_1k` = ?,`y_256` = ?,`y_512` = ?,`y_64` = ? WHERE `mixAmpEqProfileId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MixAmpEQProfile value) {
        stmt.bindLong(1, value.mixAmpEqProfileId);
        if (value.getMixAmpEqProfileName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMixAmpEqProfileName());
        }
        final int _tmp;
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDefault() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        stmt.bindLong(5, value.equalizerId);
        stmt.bindLong(6, value.y_128);
        stmt.bindLong(7, value.y_1k);
        stmt.bindLong(8, value.y_256);
        stmt.bindLong(9, value.y_512);
        stmt.bindLong(10, value.y_64);
        // The 11th parameter is the WHERE key. An entity whose id matches no stored row updates
        // nothing and raises no error.
        stmt.bindLong(11, value.mixAmpEqProfileId);
      }
    };
    this.__preparedStmtOfDeleteMixAmpCustomEQProfile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both name and id must match. A profile whose name changed since it was read is therefore
        // not deleted by its old name.
        final String _query = "DELETE FROM MixAmpEQProfile WHERE mixAmpEqProfileName = ? AND mixAmpEqProfileId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRenameMixAmpEQProfile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the new name, and parameters 2 and 3 identify the row. For example,
        // renameMixAmpEQProfile("Bass", "Flat", 3) changes only the row with id 3 that is
        // currently named "Flat".
        final String _query = "UPDATE MixAmpEQProfile SET mixAmpEqProfileName = ? WHERE mixAmpEqProfileName = ? AND mixAmpEqProfileId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteEQProfileForEqualizer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every profile carrying the given equalizerId. Zero matches is not an error.
        final String _query = "DELETE FROM MixAmpEQProfile WHERE equalizerId = ?";
        return _query;
      }
    };
  }

  @Override
  public Long insertMixAmpEQProfileData(final MixAmpEQProfile equalizer) {
    // Checks that the caller is not inside a suspending transaction before a blocking one is
    // opened on this thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports for the insert, which is -1 when the row was ignored
      // because of a conflict.
      long _result = __insertionAdapterOfMixAmpEQProfile.insertAndReturnId(equalizer);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction runs in finally. If an exception skips setTransactionSuccessful, the insert
      // is rolled back instead of committed.
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllMixAmpEQProfileData(final List<MixAmpEQProfile> equalizerList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so either every row lands or none does. An
      // empty list commits nothing.
      __insertionAdapterOfMixAmpEQProfileOrReplace.insert(equalizerList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAllMixAmpEQProfileList(final List<MixAmpEQProfile> equalizerList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and executes the shared statement once per entity. Each row's change count is
      // discarded.
      __updateAdapterOfMixAmpEQProfile.handleMultiple(equalizerList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateMixAmpEQProfile(final MixAmpEQProfile equalizer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMixAmpEQProfile.handle(equalizer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMixAmpCustomEQProfile(final String equalizerName, final int equalizerId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMixAmpCustomEQProfile.acquire();
    // A null name is bound as SQL NULL. Because "= NULL" is never true in SQL, such a call deletes
    // no row.
    if (equalizerName == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, equalizerName);
    }
    _stmt.bindLong(2, equalizerId);
    // Parameters are bound before the transaction opens; only the execution itself is inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction in finally, so the shared statement goes back to its pool
      // even when execution throws.
      __preparedStmtOfDeleteMixAmpCustomEQProfile.release(_stmt);
    }
  }

  @Override
  public void renameMixAmpEQProfile(final String equalizerName, final String oldEqualizerName,
      final int equalizerId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRenameMixAmpEQProfile.acquire();
    if (equalizerName == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, equalizerName);
    }
    // A null old name binds NULL, which matches no row, so nothing is renamed.
    if (oldEqualizerName == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, oldEqualizerName);
    }
    _stmt.bindLong(3, equalizerId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returning the statement here lets the next rename reuse it.
      __preparedStmtOfRenameMixAmpEQProfile.release(_stmt);
    }
  }

  @Override
  public void deleteEQProfileForEqualizer(final int equalizerId) {
    __db.assertNotSuspendingTransaction();
    // Only one placeholder, so no null handling is needed for an int id.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEQProfileForEqualizer.acquire();
    _stmt.bindLong(1, equalizerId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteEQProfileForEqualizer.release(_stmt);
    }
  }

  @Override
  public LiveData<List<MixAmpEQProfile>> getAllMixAmpEQProfileData() {
    // Reads every profile, with no ordering clause, so row order is whatever SQLite returns.
    final String _sql = "SELECT * from MixAmpEQProfile";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches the MixAmpEQProfile table and re-runs call() after each committed
    // change to it. The false flag means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"MixAmpEQProfile"}, false, new Callable<List<MixAmpEQProfile>>() {
      @Override
      public List<MixAmpEQProfile> call() throws Exception {
        // Runs the query afresh on each invalidation. No cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run, so the order of SELECT * does not
          // matter. A missing column throws before any row is read.
          final int _cursorIndexOfMixAmpEqProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "mixAmpEqProfileId");
          final int _cursorIndexOfMixAmpEqProfileName = CursorUtil.getColumnIndexOrThrow(_cursor, "mixAmpEqProfileName");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          final int _cursorIndexOfEqualizerId = CursorUtil.getColumnIndexOrThrow(_cursor, "equalizerId");
          final int _cursorIndexOfY128 = CursorUtil.getColumnIndexOrThrow(_cursor, "y_128");
          final int _cursorIndexOfY1k = CursorUtil.getColumnIndexOrThrow(_cursor, "y_1k");
          final int _cursorIndexOfY256 = CursorUtil.getColumnIndexOrThrow(_cursor, "y_256");
          final int _cursorIndexOfY512 = CursorUtil.getColumnIndexOrThrow(_cursor, "y_512");
          final int _cursorIndexOfY64 = CursorUtil.getColumnIndexOrThrow(_cursor, "y_64");
          // Presized from the row count. An empty table yields an empty list, never null.
          final List<MixAmpEQProfile> _result = new ArrayList<MixAmpEQProfile>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MixAmpEQProfile _item;
            final String _tmpMixAmpEqProfileName;
            _tmpMixAmpEqProfileName = _cursor.getString(_cursorIndexOfMixAmpEqProfileName);
            final boolean _tmpStatus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfStatus);
            // Any nonzero stored value reads as true, not only 1.
            _tmpStatus = _tmp != 0;
            final boolean _tmpIsDefault;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp_1 != 0;
            final int _tmpEqualizerId;
            _tmpEqualizerId = _cursor.getInt(_cursorIndexOfEqualizerId);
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
            // The constructor takes the levels in the order 64, 128, 256, 512, 1k, which differs
            // from the bind order above. The id is not a constructor argument.
            _item = new MixAmpEQProfile(_tmpMixAmpEqProfileName,_tmpStatus,_tmpIsDefault,_tmpEqualizerId,_tmpY_64,_tmpY_128,_tmpY_256,_tmpY_512,_tmpY_1k);
            // The key is assigned after construction, so the entity leaves this method carrying
            // its stored id.
            _item.mixAmpEqProfileId = _cursor.getInt(_cursorIndexOfMixAmpEqProfileId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, while the statement stays alive for the next
          // invalidation.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The same query object serves every re-run of this callable, so it is handed back only
        // when the callable itself is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public List<MixAmpEQProfile> getMixAmpEQProfileUpdatedDataList() {
    // Same query as the LiveData variant, but it runs once on the calling thread and returns a
    // snapshot.
    final String _sql = "SELECT * from MixAmpEQProfile";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs on the caller's thread, so calling this from the main thread blocks it for the length
    // of the query.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMixAmpEqProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "mixAmpEqProfileId");
      final int _cursorIndexOfMixAmpEqProfileName = CursorUtil.getColumnIndexOrThrow(_cursor, "mixAmpEqProfileName");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      final int _cursorIndexOfEqualizerId = CursorUtil.getColumnIndexOrThrow(_cursor, "equalizerId");
      final int _cursorIndexOfY128 = CursorUtil.getColumnIndexOrThrow(_cursor, "y_128");
      final int _cursorIndexOfY1k = CursorUtil.getColumnIndexOrThrow(_cursor, "y_1k");
      final int _cursorIndexOfY256 = CursorUtil.getColumnIndexOrThrow(_cursor, "y_256");
      final int _cursorIndexOfY512 = CursorUtil.getColumnIndexOrThrow(_cursor, "y_512");
      final int _cursorIndexOfY64 = CursorUtil.getColumnIndexOrThrow(_cursor, "y_64");
      final List<MixAmpEQProfile> _result = new ArrayList<MixAmpEQProfile>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MixAmpEQProfile _item;
        final String _tmpMixAmpEqProfileName;
        // A NULL name column yields a null string here.
        _tmpMixAmpEqProfileName = _cursor.getString(_cursorIndexOfMixAmpEqProfileName);
        final boolean _tmpStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        _tmpStatus = _tmp != 0;
        final boolean _tmpIsDefault;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
        _tmpIsDefault = _tmp_1 != 0;
        final int _tmpEqualizerId;
        _tmpEqualizerId = _cursor.getInt(_cursorIndexOfEqualizerId);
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
        _item = new MixAmpEQProfile(_tmpMixAmpEqProfileName,_tmpStatus,_tmpIsDefault,_tmpEqualizerId,_tmpY_64,_tmpY_128,_tmpY_256,_tmpY_512,_tmpY_1k);
        _item.mixAmpEqProfileId = _cursor.getInt(_cursorIndexOfMixAmpEqProfileId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData readers, this one-shot read releases its query as soon as the cursor
      // is closed.
      _statement.release();
    }
  }

  @Override
  public List<MixAmpEQProfile> getMixAmpEQProfileForEqualizer(final int equalizerId) {
    // Returns only the profiles whose equalizerId equals the argument. An unknown id gives an
    // empty list.
    final String _sql = "SELECT * from MixAmpEQProfile WHERE equalizerId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Placeholders are 1-based, so the single argument goes to index 1.
    _statement.bindLong(_argIndex, equalizerId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMixAmpEqProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "mixAmpEqProfileId");
      final int _cursorIndexOfMixAmpEqProfileName = CursorUtil.getColumnIndexOrThrow(_cursor, "mixAmpEqProfileName");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      final int _cursorIndexOfEqualizerId = CursorUtil.getColumnIndexOrThrow(_cursor, "equalizerId");
      final int _cursorIndexOfY128 = CursorUtil.getColumnIndexOrThrow(_cursor, "y_128");
      final int _cursorIndexOfY1k = CursorUtil.getColumnIndexOrThrow(_cursor, "y_1k");
      final int _cursorIndexOfY256 = CursorUtil.getColumnIndexOrThrow(_cursor, "y_256");
      final int _cursorIndexOfY512 = CursorUtil.getColumnIndexOrThrow(_cursor, "y_512");
      final int _cursorIndexOfY64 = CursorUtil.getColumnIndexOrThrow(_cursor, "y_64");
      // Same row mapping as the other readers; a change to the entity's constructor must be
      // mirrored in every copy.
      final List<MixAmpEQProfile> _result = new ArrayList<MixAmpEQProfile>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MixAmpEQProfile _item;
        final String _tmpMixAmpEqProfileName;
        _tmpMixAmpEqProfileName = _cursor.getString(_cursorIndexOfMixAmpEqProfileName);
        final boolean _tmpStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        _tmpStatus = _tmp != 0;
        final boolean _tmpIsDefault;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
        _tmpIsDefault = _tmp_1 != 0;
        final int _tmpEqualizerId;
        _tmpEqualizerId = _cursor.getInt(_cursorIndexOfEqualizerId);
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
        _item = new MixAmpEQProfile(_tmpMixAmpEqProfileName,_tmpStatus,_tmpIsDefault,_tmpEqualizerId,_tmpY_64,_tmpY_128,_tmpY_256,_tmpY_512,_tmpY_1k);
        _item.mixAmpEqProfileId = _cursor.getInt(_cursorIndexOfMixAmpEqProfileId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<MixAmpEQProfile>> getMixAmpEQProfileForEqualizerId(final int equalizerId) {
    // Live counterpart of getMixAmpEQProfileForEqualizer.
    final String _sql = "SELECT * from MixAmpEQProfile WHERE equalizerId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once when the LiveData is created, so every re-run filters on this same equalizerId.
    // Watching a different id needs a new call.
    _statement.bindLong(_argIndex, equalizerId);
    // Any change to the MixAmpEQProfile table triggers a re-run, even one to rows with another
    // equalizerId.
    return __db.getInvalidationTracker().createLiveData(new String[]{"MixAmpEQProfile"}, false, new Callable<List<MixAmpEQProfile>>() {
      @Override
      public List<MixAmpEQProfile> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMixAmpEqProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "mixAmpEqProfileId");
          final int _cursorIndexOfMixAmpEqProfileName = CursorUtil.getColumnIndexOrThrow(_cursor, "mixAmpEqProfileName");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          final int _cursorIndexOfEqualizerId = CursorUtil.getColumnIndexOrThrow(_cursor, "equalizerId");
          final int _cursorIndexOfY128 = CursorUtil.getColumnIndexOrThrow(_cursor, "y_128");
          final int _cursorIndexOfY1k = CursorUtil.getColumnIndexOrThrow(_cursor, "y_1k");
          final int _cursorIndexOfY256 = CursorUtil.getColumnIndexOrThrow(_cursor, "y_256");
          final int _cursorIndexOfY512 = CursorUtil.getColumnIndexOrThrow(_cursor, "y_512");
          final int _cursorIndexOfY64 = CursorUtil.getColumnIndexOrThrow(_cursor, "y_64");
          final List<MixAmpEQProfile> _result = new ArrayList<MixAmpEQProfile>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MixAmpEQProfile _item;
            final String _tmpMixAmpEqProfileName;
            _tmpMixAmpEqProfileName = _cursor.getString(_cursorIndexOfMixAmpEqProfileName);
            final boolean _tmpStatus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfStatus);
            _tmpStatus = _tmp != 0;
            final boolean _tmpIsDefault;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp_1 != 0;
            final int _tmpEqualizerId;
            _tmpEqualizerId = _cursor.getInt(_cursorIndexOfEqualizerId);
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
            _item = new MixAmpEQProfile(_tmpMixAmpEqProfileName,_tmpStatus,_tmpIsDefault,_tmpEqualizerId,_tmpY_64,_tmpY_128,_tmpY_256,_tmpY_512,_tmpY_1k);
            _item.mixAmpEqProfileId = _cursor.getInt(_cursorIndexOfMixAmpEqProfileId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Frees the bound query only once the callable is finalized, because every re-run reuses
        // it with its argument still bound.
        _statement.release();
      }
    });
  }
}
