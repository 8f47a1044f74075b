/*
 * Maps rows of the HeadsetEQProfile table to HeadsetEQProfile objects and back. The band values of
 * the embedded HeadsetEQProfileFrequency are flattened into the columns id and band1 to band5 of
 * the same row. The constructor prepares one holder per fixed statement: a REPLACE insert, two
 * updates that differ only in conflict handling, and two deletes; the write methods bind an entity
 * or id to these and release shared statements when done. Reads that return LiveData keep their
 * query object for the LiveData's lifetime and rebuild full objects from a fresh cursor on each
 * run, while getEQProfile reads once on the calling thread. Observers learn of changes from the
 * database's invalidation tracker after a commit, not from the write methods.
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
import androidx.room.util.StringUtil;

import com.peltedex.scorpius.data.database.entity.HeadsetEQProfile;
import com.peltedex.scorpius.data.database.entity.HeadsetEQProfileFrequency;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of EQProfileDao over the HeadsetEQProfile table, in the form Room generates. Every write runs
 * in its own transaction; LiveData and Flow reads re-run when the table changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EQProfileDao_Impl implements EQProfileDao {
  // The database every statement is compiled against and every transaction runs on; it also owns
  // the invalidation tracker that the LiveData reads subscribe to.
  private final RoomDatabase __db;

  // Compiled once and reused across calls of deleteEQProfile. acquire hands it out and release
  // gives it back, so every use must release it in a finally block; if it stays acquired, each
  // later acquire compiles a fresh statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteEQProfile;

  // Insertion adapter with REPLACE conflict handling, shared by insertEQProfileData and
  // insertAllEQProfileData.
  private final EntityInsertionAdapter<HeadsetEQProfile> __insertionAdapterOfHeadsetEQProfile;

  // Update adapter with ABORT conflict handling, used only by updateEQProfile.
  private final EntityDeletionOrUpdateAdapter<HeadsetEQProfile> __updateAdapterOfHeadsetEQProfile;

  // Shared statement for deleteAll, acquired and released like the single-row delete.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Second update adapter with the same bindings but REPLACE conflict handling, used only by
  // updateAllEQProfile.
  private final EntityDeletionOrUpdateAdapter<HeadsetEQProfile> __updateAdapterOfHeadsetEQProfile_1;

  // Only builds the adapters and statement holders. Their SQL is compiled when they are first
  // acquired, so construction does no database work.
  public EQProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHeadsetEQProfile = new EntityInsertionAdapter<HeadsetEQProfile>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means that when the new row clashes with an existing one on a unique
        // key, such as the eqProfileId that the updates match on, SQLite deletes the old row and
        // inserts this one. Inserting a profile whose eqProfileId already exists therefore
        // overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `HeadsetEQProfile` (`eqProfileId`,`profileName`,`isCustom`,`userId`,`eqMode`,`eqPosition`,`id`,`band1`,`band2`,`band3`,`band4`,`band5`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HeadsetEQProfile value) {
        // Placeholders are bound in the column order of the SQL above. Reordering the columns in
        // one place but not the other silently stores values in the wrong columns.
        stmt.bindLong(1, value.getEqProfileId());
        if (value.getProfileName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProfileName());
        }
        // The nullable Boolean is stored as NULL, 1 or 0; the reads turn any non-zero integer back
        // into true.
        if (value.isCustom() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.isCustom() ? 1 : 0);
        }
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        // eqMode and eqPosition are plain ints and are never bound as NULL.
        stmt.bindLong(5, value.getEqMode());
        stmt.bindLong(6, value.getEqPosition());
        // The embedded frequency is written into this same row. If getFrequency() returns null,
        // this call throws NullPointerException and nothing is inserted.
        stmt.bindLong(7, value.getFrequency().getId());
        stmt.bindLong(8, value.getFrequency().getBand1());
        stmt.bindLong(9, value.getFrequency().getBand2());
        stmt.bindLong(10, value.getFrequency().getBand3());
        stmt.bindLong(11, value.getFrequency().getBand4());
        stmt.bindLong(12, value.getFrequency().getBand5());
      }
    };
    this.__updateAdapterOfHeadsetEQProfile = new EntityDeletionOrUpdateAdapter<HeadsetEQProfile>(__db) {
      @Override
      public String createQuery() {
        // With UPDATE OR ABORT, a constraint clash aborts the statement and throws; the
        // surrounding transaction then ends without being marked successful, so nothing is
        // written. A profile with no matching eqProfileId updates zero rows and raises no error.
        return "UPDATE OR ABORT `HeadsetEQProfile` SET `eqProfileId` = ?,`profileName` = ?,`isCustom` = ?,`userId` = ?,`eqMode` = ?,`eqPosition` = ?,`id` = ?,`band1` = ?,`band2` = ?,`band3` = ?,`band4` = ?,`band5` = ? WHERE `eqProfileId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HeadsetEQProfile value) {
        // Parameters 1 to 12 set every column, eqProfileId included, to the entity's current
        // values.
        stmt.bindLong(1, value.getEqProfileId());
        if (value.getProfileName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProfileName());
        }
        if (value.isCustom() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.isCustom() ? 1 : 0);
        }
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        stmt.bindLong(5, value.getEqMode());
        stmt.bindLong(6, value.getEqPosition());
        stmt.bindLong(7, value.getFrequency().getId());
        stmt.bindLong(8, value.getFrequency().getBand1());
        stmt.bindLong(9, value.getFrequency().getBand2());
        stmt.bindLong(10, value.getFrequency().getBand3());
        stmt.bindLong(11, value.getFrequency().getBand4());
        stmt.bindLong(12, value.getFrequency().getBand5());
        // Parameter 13 fills the WHERE clause, so the row is found by the same eqProfileId it is
        // set to; this update cannot move a row to a new key.
        stmt.bindLong(13, value.getEqProfileId());
      }
    };
    this.__updateAdapterOfHeadsetEQProfile_1 = new EntityDeletionOrUpdateAdapter<HeadsetEQProfile>(__db) {
      @Override
      public String createQuery() {
        // With UPDATE OR REPLACE, if the new values would clash with another row's unique value,
        // SQLite deletes that other row instead of failing.
        return "UPDATE OR REPLACE `HeadsetEQProfile` SET `eqProfileId` = ?,`profileName` = ?,`isCustom` = ?,`userId` = ?,`eqMode` = ?,`eqPosition` = ?,`id` = ?,`band1` = ?,`band2` = ?,`band3` = ?,`band4` = ?,`band5` = ? WHERE `eqProfileId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HeadsetEQProfile value) {
        stmt.bindLong(1, value.getEqProfileId());
        if (value.getProfileName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProfileName());
        }
        if (value.isCustom() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.isCustom() ? 1 : 0);
        }
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        stmt.bindLong(5, value.getEqMode());
        stmt.bindLong(6, value.getEqPosition());
        stmt.bindLong(7, value.getFrequency().getId());
        stmt.bindLong(8, value.getFrequency().getBand1());
        stmt.bindLong(9, value.getFrequency().getBand2());
        stmt.bindLong(10, value.getFrequency().getBand3());
        stmt.bindLong(11, value.getFrequency().getBand4());
        stmt.bindLong(12, value.getFrequency().getBand5());
        // As in the ABORT adapter, the thirteenth parameter keys the row by its own eqProfileId.
        stmt.bindLong(13, value.getEqProfileId());
      }
    };
    this.__preparedStmtOfDeleteEQProfile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is bound by deleteEQProfile on each call.
        final String _query = "DELETE FROM HeadsetEQProfile where eqProfileId =? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this removes every row but keeps the table itself.
        final String _query = "DELETE FROM HeadsetEQProfile ";
        return _query;
      }
    };
  }

  @Override
  public LiveData<List<HeadsetEQProfile>> getAllEQProfileData() {
    final String _sql = "SELECT * FROM HeadsetEQProfile";
    // The statement takes no arguments. It lives as long as the returned LiveData and is handed
    // back in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // The false argument keeps the query out of a transaction. The callable runs on the database's
    // query executor whenever the LiveData is active and the table has changed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"HeadsetEQProfile"}, false, new Callable<List<HeadsetEQProfile>>() {
      @Override
      public List<HeadsetEQProfile> call() throws Exception {
        // The cursor is neither copied nor cancellable, since no signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run; a missing column throws instead of
          // reading the wrong data.
          final int _cursorIndexOfEqProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "eqProfileId");
          final int _cursorIndexOfProfileName = CursorUtil.getColumnIndexOrThrow(_cursor, "profileName");
          final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustom");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfEqMode = CursorUtil.getColumnIndexOrThrow(_cursor, "eqMode");
          final int _cursorIndexOfEqPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "eqPosition");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBand1 = CursorUtil.getColumnIndexOrThrow(_cursor, "band1");
          final int _cursorIndexOfBand2 = CursorUtil.getColumnIndexOrThrow(_cursor, "band2");
          final int _cursorIndexOfBand3 = CursorUtil.getColumnIndexOrThrow(_cursor, "band3");
          final int _cursorIndexOfBand4 = CursorUtil.getColumnIndexOrThrow(_cursor, "band4");
          final int _cursorIndexOfBand5 = CursorUtil.getColumnIndexOrThrow(_cursor, "band5");
          // The capacity is the row count, so the list is sized once.
          final List<HeadsetEQProfile> _result = new ArrayList<HeadsetEQProfile>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _tmpEqProfileId = _cursor.getInt(_cursorIndexOfEqProfileId);
            final String _tmpProfileName = _cursor.isNull(_cursorIndexOfProfileName) ? null : _cursor.getString(_cursorIndexOfProfileName);
            // NULL stays null, 0 becomes false and any other value becomes true.
            final Boolean _tmpIsCustom = _cursor.isNull(_cursorIndexOfIsCustom) ? null : _cursor.getInt(_cursorIndexOfIsCustom) != 0;
            final String _tmpUserId = _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId);
            final int _tmpEqMode = _cursor.getInt(_cursorIndexOfEqMode);
            final int _tmpEqPosition = _cursor.getInt(_cursorIndexOfEqPosition);
            final int _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpBand1 = _cursor.getInt(_cursorIndexOfBand1);
            final int _tmpBand2 = _cursor.getInt(_cursorIndexOfBand2);
            final int _tmpBand3 = _cursor.getInt(_cursorIndexOfBand3);
            final int _tmpBand4 = _cursor.getInt(_cursorIndexOfBand4);
            final int _tmpBand5 = _cursor.getInt(_cursorIndexOfBand5);
            // The bands are rebuilt into the embedded object first. Its id is set afterwards
            // because the constructor takes only the five band values.
            final HeadsetEQProfileFrequency _tmpFrequency = new HeadsetEQProfileFrequency(_tmpBand1,_tmpBand2,_tmpBand3,_tmpBand4,_tmpBand5);
            _tmpFrequency.setId(_tmpId);
            // The constructor takes a plain flag, so a NULL isCustom becomes false there;
            // setCustom on the next line then stores the value as read, which may be null.
            HeadsetEQProfile _item = new HeadsetEQProfile(_tmpEqProfileId,_tmpProfileName,_tmpIsCustom != null && _tmpIsCustom,_tmpFrequency,_tmpUserId,_tmpEqMode,_tmpEqPosition);
            _item.setCustom(_tmpIsCustom);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each run. The statement stays open because the callable
          // runs again on the next change.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is collected, so the query object goes back to Room's
        // shared pool once no LiveData can run it again.
        _statement.release();
      }
    });
  }

  @Override
  public HeadsetEQProfile getEQProfile(final int eqProfileId) {
    final String _sql = "SELECT * FROM HeadsetEQProfile where eqProfileId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _argIndex = 1;
    // Example: getEQProfile(3) runs the query with 3 bound as a long in place of the placeholder.
    _statement.bindLong(_argIndex, eqProfileId);
    // Room's check that this blocking call is not made from inside one of its suspending
    // transactions.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEqProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "eqProfileId");
      final int _cursorIndexOfProfileName = CursorUtil.getColumnIndexOrThrow(_cursor, "profileName");
      final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustom");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfEqMode = CursorUtil.getColumnIndexOrThrow(_cursor, "eqMode");
      final int _cursorIndexOfEqPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "eqPosition");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBand1 = CursorUtil.getColumnIndexOrThrow(_cursor, "band1");
      final int _cursorIndexOfBand2 = CursorUtil.getColumnIndexOrThrow(_cursor, "band2");
      final int _cursorIndexOfBand3 = CursorUtil.getColumnIndexOrThrow(_cursor, "band3");
      final int _cursorIndexOfBand4 = CursorUtil.getColumnIndexOrThrow(_cursor, "band4");
      final int _cursorIndexOfBand5 = CursorUtil.getColumnIndexOrThrow(_cursor, "band5");
      final HeadsetEQProfile _result;
      // Only the first row is read. Since the updates key rows by eqProfileId, at most one row is
      // expected.
      if (_cursor.moveToFirst()) {
        final int _tmpEqProfileId = _cursor.getInt(_cursorIndexOfEqProfileId);
        final String _tmpProfileName = _cursor.isNull(_cursorIndexOfProfileName) ? null : _cursor.getString(_cursorIndexOfProfileName);
        final Boolean _tmpIsCustom = _cursor.isNull(_cursorIndexOfIsCustom) ? null : _cursor.getInt(_cursorIndexOfIsCustom) != 0;
        final String _tmpUserId = _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId);
        final int _tmpEqMode = _cursor.getInt(_cursorIndexOfEqMode);
        final int _tmpEqPosition = _cursor.getInt(_cursorIndexOfEqPosition);
        final int _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpBand1 = _cursor.getInt(_cursorIndexOfBand1);
        final int _tmpBand2 = _cursor.getInt(_cursorIndexOfBand2);
        final int _tmpBand3 = _cursor.getInt(_cursorIndexOfBand3);
        final int _tmpBand4 = _cursor.getInt(_cursorIndexOfBand4);
        final int _tmpBand5 = _cursor.getInt(_cursorIndexOfBand5);
        final HeadsetEQProfileFrequency _tmpFrequency = new HeadsetEQProfileFrequency(_tmpBand1,_tmpBand2,_tmpBand3,_tmpBand4,_tmpBand5);
        _tmpFrequency.setId(_tmpId);
        _result = new HeadsetEQProfile(_tmpEqProfileId,_tmpProfileName,_tmpIsCustom != null && _tmpIsCustom,_tmpFrequency,_tmpUserId,_tmpEqMode,_tmpEqPosition);
        _result.setCustom(_tmpIsCustom);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike in the LiveData reads, the statement is released at once, because it serves a
      // single run.
      _statement.release();
    }
  }

  @Override
  public LiveData<Integer> getMaxEQProfileID() {
    final String _sql = "SELECT MAX(eqProfileId) FROM HeadsetEQProfile";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[]{"HeadsetEQProfile"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            // Column 0 is the only column. The isNull check keeps the empty-table case as null,
            // where getInt would report 0.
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
  public LiveData<Integer> getMaxCustomPresetPosition() {
    final String _sql = "SELECT MAX(eqPosition) FROM HeadsetEQProfile";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[]{"HeadsetEQProfile"}, false, new Callable<Integer>() {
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
  public LiveData<List<HeadsetEQProfile>> getAllCustomEQProfileData() {
    final String _sql = "SELECT * FROM HeadsetEQProfile ORDER BY eqPosition ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[]{"HeadsetEQProfile"}, false, new Callable<List<HeadsetEQProfile>>() {
      @Override
      public List<HeadsetEQProfile> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfEqProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "eqProfileId");
          final int _cursorIndexOfProfileName = CursorUtil.getColumnIndexOrThrow(_cursor, "profileName");
          final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustom");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfEqMode = CursorUtil.getColumnIndexOrThrow(_cursor, "eqMode");
          final int _cursorIndexOfEqPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "eqPosition");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBand1 = CursorUtil.getColumnIndexOrThrow(_cursor, "band1");
          final int _cursorIndexOfBand2 = CursorUtil.getColumnIndexOrThrow(_cursor, "band2");
          final int _cursorIndexOfBand3 = CursorUtil.getColumnIndexOrThrow(_cursor, "band3");
          final int _cursorIndexOfBand4 = CursorUtil.getColumnIndexOrThrow(_cursor, "band4");
          final int _cursorIndexOfBand5 = CursorUtil.getColumnIndexOrThrow(_cursor, "band5");
          final List<HeadsetEQProfile> _result = new ArrayList<HeadsetEQProfile>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _tmpEqProfileId = _cursor.getInt(_cursorIndexOfEqProfileId);
            final String _tmpProfileName = _cursor.isNull(_cursorIndexOfProfileName) ? null : _cursor.getString(_cursorIndexOfProfileName);
            final Boolean _tmpIsCustom = _cursor.isNull(_cursorIndexOfIsCustom) ? null : _cursor.getInt(_cursorIndexOfIsCustom) != 0;
            final String _tmpUserId = _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId);
            final int _tmpEqMode = _cursor.getInt(_cursorIndexOfEqMode);
            final int _tmpEqPosition = _cursor.getInt(_cursorIndexOfEqPosition);
            final int _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpBand1 = _cursor.getInt(_cursorIndexOfBand1);
            final int _tmpBand2 = _cursor.getInt(_cursorIndexOfBand2);
            final int _tmpBand3 = _cursor.getInt(_cursorIndexOfBand3);
            final int _tmpBand4 = _cursor.getInt(_cursorIndexOfBand4);
            final int _tmpBand5 = _cursor.getInt(_cursorIndexOfBand5);
            final HeadsetEQProfileFrequency _tmpFrequency = new HeadsetEQProfileFrequency(_tmpBand1,_tmpBand2,_tmpBand3,_tmpBand4,_tmpBand5);
            _tmpFrequency.setId(_tmpId);
            HeadsetEQProfile _item = new HeadsetEQProfile(_tmpEqProfileId,_tmpProfileName,_tmpIsCustom != null && _tmpIsCustom,_tmpFrequency,_tmpUserId,_tmpEqMode,_tmpEqPosition);
            _item.setCustom(_tmpIsCustom);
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
  public LiveData<List<HeadsetEQProfile>> getAllCuratedEQProfileData() {
    final String _sql = "SELECT * FROM HeadsetEQProfile ORDER BY eqPosition ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[]{"HeadsetEQProfile"}, false, new Callable<List<HeadsetEQProfile>>() {
      @Override
      public List<HeadsetEQProfile> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfEqProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "eqProfileId");
          final int _cursorIndexOfProfileName = CursorUtil.getColumnIndexOrThrow(_cursor, "profileName");
          final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustom");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfEqMode = CursorUtil.getColumnIndexOrThrow(_cursor, "eqMode");
          final int _cursorIndexOfEqPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "eqPosition");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBand1 = CursorUtil.getColumnIndexOrThrow(_cursor, "band1");
          final int _cursorIndexOfBand2 = CursorUtil.getColumnIndexOrThrow(_cursor, "band2");
          final int _cursorIndexOfBand3 = CursorUtil.getColumnIndexOrThrow(_cursor, "band3");
          final int _cursorIndexOfBand4 = CursorUtil.getColumnIndexOrThrow(_cursor, "band4");
          final int _cursorIndexOfBand5 = CursorUtil.getColumnIndexOrThrow(_cursor, "band5");
          final List<HeadsetEQProfile> _result = new ArrayList<HeadsetEQProfile>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _tmpEqProfileId = _cursor.getInt(_cursorIndexOfEqProfileId);
            final String _tmpProfileName = _cursor.isNull(_cursorIndexOfProfileName) ? null : _cursor.getString(_cursorIndexOfProfileName);
            final Boolean _tmpIsCustom = _cursor.isNull(_cursorIndexOfIsCustom) ? null : _cursor.getInt(_cursorIndexOfIsCustom) != 0;
            final String _tmpUserId = _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId);
            final int _tmpEqMode = _cursor.getInt(_cursorIndexOfEqMode);
            final int _tmpEqPosition = _cursor.getInt(_cursorIndexOfEqPosition);
            final int _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpBand1 = _cursor.getInt(_cursorIndexOfBand1);
            final int _tmpBand2 = _cursor.getInt(_cursorIndexOfBand2);
            final int _tmpBand3 = _cursor.getInt(_cursorIndexOfBand3);
            final int _tmpBand4 = _cursor.getInt(_cursorIndexOfBand4);
            final int _tmpBand5 = _cursor.getInt(_cursorIndexOfBand5);
            final HeadsetEQProfileFrequency _tmpFrequency = new HeadsetEQProfileFrequency(_tmpBand1,_tmpBand2,_tmpBand3,_tmpBand4,_tmpBand5);
            _tmpFrequency.setId(_tmpId);
            HeadsetEQProfile _item = new HeadsetEQProfile(_tmpEqProfileId,_tmpProfileName,_tmpIsCustom != null && _tmpIsCustom,_tmpFrequency,_tmpUserId,_tmpEqMode,_tmpEqPosition);
            _item.setCustom(_tmpIsCustom);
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
  public void deleteEQProfile(final int eqProfileId) {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it ends, so the shared
    // statement is free for the next call even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEQProfile.acquire();
    int _argIndex = 1;
    _argIndex = 1;
    _stmt.bindLong(_argIndex, eqProfileId);
    // The LiveData queries on this table re-run only after this transaction commits, not while it
    // is still open.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteEQProfile.release(_stmt);
    }
  }

  @Override
  public Long insertEQProfileData(final HeadsetEQProfile headsetEqProfile) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The id is read inside the transaction but kept only if setTransactionSuccessful follows.
      // An exception here rolls the insert back, and the caller gets the exception instead of an
      // id.
      final Long _result = __insertionAdapterOfHeadsetEQProfile.insertAndReturnId(headsetEqProfile);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllEQProfileData(final List<? extends HeadsetEQProfile> headsetEqProfiles) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHeadsetEQProfile.insert(headsetEqProfiles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateEQProfile(final HeadsetEQProfile headsetEqProfile) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of changed rows that handle returns is discarded, so callers cannot tell whether
      // any row matched.
      __updateAdapterOfHeadsetEQProfile.handle(headsetEqProfile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteHeadSetEQProfiles(final List<Integer> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM HeadsetEQProfile where eqProfileId in (");
    final int _inputSize = ids.size();
    // Example: ids [4, 7, 9] give "... where eqProfileId in (?,?,?)", and 4, 7 and 9 are then
    // bound in list order. A duplicate id is bound twice but deletes its row only once.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled anew for each call instead of shared, as its text changes with the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : ids) {
      // A null element is bound as NULL, which in SQL equals nothing, so it matches no row.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The statement is compiled and bound before the transaction begins; only the execution and
    // commit happen inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Integer>> getDefaultEQProfileIds(final int customModeValue) {
    final String _sql = "select eqProfileId from HeadsetEQProfile where eqMode !=? ORDER BY eqPosition ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _argIndex = 1;
    // Example: with customModeValue 5, rows with eqMode 0, 1 or 2 are listed and rows with eqMode
    // 5 are left out.
    _statement.bindLong(_argIndex, customModeValue);
    return __db.getInvalidationTracker().createLiveData(new String[]{"HeadsetEQProfile"}, false, new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Ids are kept as Integer, so a NULL value read here stays null in the list.
            final Integer _item = _cursor.isNull(0) ? null : _cursor.getInt(0);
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

  @Override
  public void updateAllEQProfile(final List<? extends HeadsetEQProfile> profileList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the shared update once per element, rebinding all thirteen parameters each time.
      __updateAdapterOfHeadsetEQProfile_1.handleMultiple(profileList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<HeadsetEQProfile> getEQProfileForModeFromDatabase(final int eqMode) {
    final String _sql = "SELECT * FROM HeadsetEQProfile WHERE eqMode =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _argIndex = 1;
    // The mode is bound once, but the value is recomputed after each committed write, so the
    // LiveData can switch to another row with the same mode.
    _statement.bindLong(_argIndex, eqMode);
    return __db.getInvalidationTracker().createLiveData(new String[]{"HeadsetEQProfile"}, false, new Callable<HeadsetEQProfile>() {
      @Override
      public HeadsetEQProfile call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfEqProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "eqProfileId");
          final int _cursorIndexOfProfileName = CursorUtil.getColumnIndexOrThrow(_cursor, "profileName");
          final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustom");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfEqMode = CursorUtil.getColumnIndexOrThrow(_cursor, "eqMode");
          final int _cursorIndexOfEqPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "eqPosition");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBand1 = CursorUtil.getColumnIndexOrThrow(_cursor, "band1");
          final int _cursorIndexOfBand2 = CursorUtil.getColumnIndexOrThrow(_cursor, "band2");
          final int _cursorIndexOfBand3 = CursorUtil.getColumnIndexOrThrow(_cursor, "band3");
          final int _cursorIndexOfBand4 = CursorUtil.getColumnIndexOrThrow(_cursor, "band4");
          final int _cursorIndexOfBand5 = CursorUtil.getColumnIndexOrThrow(_cursor, "band5");
          final HeadsetEQProfile _result;
          if (_cursor.moveToFirst()) {
            final int _tmpEqProfileId = _cursor.getInt(_cursorIndexOfEqProfileId);
            final String _tmpProfileName = _cursor.isNull(_cursorIndexOfProfileName) ? null : _cursor.getString(_cursorIndexOfProfileName);
            final Boolean _tmpIsCustom = _cursor.isNull(_cursorIndexOfIsCustom) ? null : _cursor.getInt(_cursorIndexOfIsCustom) != 0;
            final String _tmpUserId = _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId);
            final int _tmpEqMode = _cursor.getInt(_cursorIndexOfEqMode);
            final int _tmpEqPosition = _cursor.getInt(_cursorIndexOfEqPosition);
            final int _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpBand1 = _cursor.getInt(_cursorIndexOfBand1);
            final int _tmpBand2 = _cursor.getInt(_cursorIndexOfBand2);
            final int _tmpBand3 = _cursor.getInt(_cursorIndexOfBand3);
            final int _tmpBand4 = _cursor.getInt(_cursorIndexOfBand4);
            final int _tmpBand5 = _cursor.getInt(_cursorIndexOfBand5);
            final HeadsetEQProfileFrequency _tmpFrequency = new HeadsetEQProfileFrequency(_tmpBand1,_tmpBand2,_tmpBand3,_tmpBand4,_tmpBand5);
            _tmpFrequency.setId(_tmpId);
            _result = new HeadsetEQProfile(_tmpEqProfileId,_tmpProfileName,_tmpIsCustom != null && _tmpIsCustom,_tmpFrequency,_tmpUserId,_tmpEqMode,_tmpEqPosition);
            _result.setCustom(_tmpIsCustom);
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
  public LiveData<HeadsetEQProfile> getEQProfileFromDatabase(final int eqProfileId) {
    final String _sql = "SELECT * FROM HeadsetEQProfile WHERE eqProfileId =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _argIndex = 1;
    // The id is fixed for the life of this LiveData; watching another profile needs a new call.
    _statement.bindLong(_argIndex, eqProfileId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"HeadsetEQProfile"}, false, new Callable<HeadsetEQProfile>() {
      @Override
      public HeadsetEQProfile call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfEqProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "eqProfileId");
          final int _cursorIndexOfProfileName = CursorUtil.getColumnIndexOrThrow(_cursor, "profileName");
          final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustom");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfEqMode = CursorUtil.getColumnIndexOrThrow(_cursor, "eqMode");
          final int _cursorIndexOfEqPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "eqPosition");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBand1 = CursorUtil.getColumnIndexOrThrow(_cursor, "band1");
          final int _cursorIndexOfBand2 = CursorUtil.getColumnIndexOrThrow(_cursor, "band2");
          final int _cursorIndexOfBand3 = CursorUtil.getColumnIndexOrThrow(_cursor, "band3");
          final int _cursorIndexOfBand4 = CursorUtil.getColumnIndexOrThrow(_cursor, "band4");
          final int _cursorIndexOfBand5 = CursorUtil.getColumnIndexOrThrow(_cursor, "band5");
          final HeadsetEQProfile _result;
          if (_cursor.moveToFirst()) {
            final int _tmpEqProfileId = _cursor.getInt(_cursorIndexOfEqProfileId);
            final String _tmpProfileName = _cursor.isNull(_cursorIndexOfProfileName) ? null : _cursor.getString(_cursorIndexOfProfileName);
            final Boolean _tmpIsCustom = _cursor.isNull(_cursorIndexOfIsCustom) ? null : _cursor.getInt(_cursorIndexOfIsCustom) != 0;
            final String _tmpUserId = _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId);
            final int _tmpEqMode = _cursor.getInt(_cursorIndexOfEqMode);
            final int _tmpEqPosition = _cursor.getInt(_cursorIndexOfEqPosition);
            final int _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpBand1 = _cursor.getInt(_cursorIndexOfBand1);
            final int _tmpBand2 = _cursor.getInt(_cursorIndexOfBand2);
            final int _tmpBand3 = _cursor.getInt(_cursorIndexOfBand3);
            final int _tmpBand4 = _cursor.getInt(_cursorIndexOfBand4);
            final int _tmpBand5 = _cursor.getInt(_cursorIndexOfBand5);
            final HeadsetEQProfileFrequency _tmpFrequency = new HeadsetEQProfileFrequency(_tmpBand1,_tmpBand2,_tmpBand3,_tmpBand4,_tmpBand5);
            _tmpFrequency.setId(_tmpId);
            _result = new HeadsetEQProfile(_tmpEqProfileId,_tmpProfileName,_tmpIsCustom != null && _tmpIsCustom,_tmpFrequency,_tmpUserId,_tmpEqMode,_tmpEqPosition);
            _result.setCustom(_tmpIsCustom);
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

  // No type converters are needed, since every column is read directly from the cursor as an int,
  // a String or a Boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
