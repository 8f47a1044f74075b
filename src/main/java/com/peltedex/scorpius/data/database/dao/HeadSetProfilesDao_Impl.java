/*
 * Maps HeadsetProfile rows to and from SQLite through Room. Each fixed SQL statement sits in a
 * shared holder that compiles it on first use. Each write method binds its arguments to that
 * statement, runs it inside a transaction, and then hands the statement back for reuse. Most reads
 * return LiveData, whose Callable re-runs the query whenever the HeadsetProfile table is
 * invalidated and builds a new HeadsetProfile from each cursor row; getAllHeadSetProfileId instead
 * queries once on the caller's thread. The only state is the RoomDatabase passed to the
 * constructor and the statement holders built on it, so one instance can serve every caller of
 * that database.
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

import com.peltedex.scorpius.data.database.entity.HeadsetProfile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of HeadSetProfilesDao over the HeadsetProfile table, in the form Room generates. Every write runs
 * in its own transaction; LiveData and Flow reads re-run when the table changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HeadSetProfilesDao_Impl implements HeadSetProfilesDao {
  // The database every statement compiles against and every transaction runs on; it also supplies
  // the invalidation tracker that drives the LiveData reads.
  private final RoomDatabase __db;

  // Each SharedSQLiteStatement field holds one fixed SQL string. acquire hands out its cached
  // compiled statement when that statement is free and builds a fresh one otherwise, so every
  // acquire is paired with a release in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteHeadSetProfile;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllHeadsetProfileData;

  // Writes a whole HeadsetProfile; the list insert and the single insert that returns a row id
  // both use this one adapter.
  private final EntityInsertionAdapter<HeadsetProfile> __insertionAdapterOfHeadsetProfile;

  private final SharedSQLiteStatement __preparedStmtOfUpdateHeadSetProfileStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateHeadSetProfileCheckSum;

  private final SharedSQLiteStatement __preparedStmtOfUpdateHeadSetProfileName;

  private final SharedSQLiteStatement __preparedStmtOfUpdateHeadSetFirmwareVersion;

  // Rewrites every column of an existing row, matching it by the profileId the entity already
  // carries.
  private final EntityDeletionOrUpdateAdapter<HeadsetProfile> __updateAdapterOfHeadsetProfile_1;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUUIDOnActiveHeadsetProfile;

  private final SharedSQLiteStatement __preparedStmtOfUpdateHeadsetProfileUUIDToDatabase;

  private final SharedSQLiteStatement __preparedStmtOfUpdateEQProfileIDOnActiveHeadsetProfile;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMixValueOnActiveHeadsetProfile;

  private final SharedSQLiteStatement __preparedStmtOfUpdateHeadSetProfileMicrophoneDetails;

  // Only the statement holders are created here. Their createQuery methods run lazily, when a
  // statement is first acquired, so building the DAO touches no SQL.
  public HeadSetProfilesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHeadsetProfile = new EntityInsertionAdapter<HeadsetProfile>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that conflicts on a unique or primary key is deleted and the new
        // row is written in its place, instead of the insert failing.
        return "INSERT OR REPLACE INTO `HeadsetProfile` (`profileId`,`name`,`isActive`,`isCustom`,`checksum`,`uuid`,`activeEQProfileId`,`internalNoisegate`,`internalSideTone`,`boomNoisegate`,`boomSideTone`,`activeMixIndex`,`userId`,`position`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HeadsetProfile value) {
        stmt.bindLong(1, value.getProfileId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // Booleans are stored as 1 or 0, and the reads turn any non-zero value back into true.
        stmt.bindLong(3, value.isActive() ? 1 : 0);
        stmt.bindLong(4, value.isCustom() ? 1 : 0);
        stmt.bindLong(5, value.getChecksum());
        if (value.getUuid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUuid());
        }
        stmt.bindLong(7, value.getActiveEQProfileId());
        stmt.bindLong(8, value.getInternalNoisegate());
        stmt.bindLong(9, value.getInternalSideTone());
        stmt.bindLong(10, value.getBoomNoisegate());
        stmt.bindLong(11, value.getBoomSideTone());
        stmt.bindLong(12, value.getActiveMixIndex());
        if (value.getUserId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUserId());
        }
        stmt.bindLong(14, value.getPosition());
      }
    };
    this.__updateAdapterOfHeadsetProfile_1 = new EntityDeletionOrUpdateAdapter<HeadsetProfile>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE applies to the UPDATE as well: if the new values collide with another row's
        // unique key, that other row is removed and this update goes ahead.
        return "UPDATE OR REPLACE `HeadsetProfile` SET `profileId` = ?,`name` = ?,`isActive` = ?,`isCustom` = ?,`checksum` = ?,`uuid` = ?,`activeEQProfileId` = ?,`internalNoisegate` = ?,`internalSideTone` = ?,`boomNoisegate` = ?,`boomSideTone` = ?,`activeMixIndex` = ?,`userId` = ?,`position` = ? WHERE `profileId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HeadsetProfile value) {
        stmt.bindLong(1, value.getProfileId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.isActive() ? 1 : 0);
        stmt.bindLong(4, value.isCustom() ? 1 : 0);
        stmt.bindLong(5, value.getChecksum());
        if (value.getUuid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUuid());
        }
        stmt.bindLong(7, value.getActiveEQProfileId());
        stmt.bindLong(8, value.getInternalNoisegate());
        stmt.bindLong(9, value.getInternalSideTone());
        stmt.bindLong(10, value.getBoomNoisegate());
        stmt.bindLong(11, value.getBoomSideTone());
        stmt.bindLong(12, value.getActiveMixIndex());
        if (value.getUserId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUserId());
        }
        stmt.bindLong(14, value.getPosition());
        // The fifteenth placeholder is the WHERE key, bound from the same getProfileId as the
        // first. The row keeps its key and only the other columns change.
        stmt.bindLong(15, value.getProfileId());
      }
    };
    this.__preparedStmtOfDeleteHeadSetProfile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM HeadsetProfile WHERE profileId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllHeadsetProfileData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM HeadsetProfile";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateHeadSetProfileStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE HeadsetProfile SET isActive=? WHERE profileId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateHeadSetProfileCheckSum = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE HeadsetProfile SET checksum=? WHERE profileId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateHeadSetProfileName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE HeadsetProfile SET name=? WHERE profileId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateHeadSetFirmwareVersion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This statement updates the Headset table, matched by macAddress, not HeadsetProfile. Its
        // writes invalidate Headset, so the HeadsetProfile LiveData in this class are not re-run
        // by it.
        final String _query = "UPDATE Headset SET firmwareVersion=? WHERE macAddress =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUUIDOnActiveHeadsetProfile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on isActive rather than on an id. Every active row gets the same uuid, and if no
        // row is active nothing changes.
        final String _query = "UPDATE HeadsetProfile SET uuid=? WHERE isActive =1";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateHeadsetProfileUUIDToDatabase = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE HeadsetProfile SET uuid=? WHERE profileId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateEQProfileIDOnActiveHeadsetProfile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE HeadsetProfile SET activeEQProfileId=? WHERE profileId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMixValueOnActiveHeadsetProfile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE HeadsetProfile SET activeMixIndex=? WHERE profileId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateHeadSetProfileMicrophoneDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The four values come before the key, so the method binds profileID at index 5 even
        // though it is the first parameter.
        final String _query = "UPDATE HeadsetProfile SET internalNoisegate = ?, internalSideTone = ?, boomNoisegate = ?, boomSideTone = ? WHERE profileId = ?";
        return _query;
      }
    };
  }

  @Override
  public LiveData<List<HeadsetProfile>> getAllHeadSetProfile() {
    // There is no ORDER BY, so the list order is whatever SQLite returns.
    final String _sql = "SELECT * FROM HeadsetProfile";
    // Zero bind arguments. The same RoomSQLiteQuery object is reused on every re-run of the
    // Callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // Watches only HeadsetProfile. Any committed write to that table marks the LiveData stale, and
    // the Callable runs again off the main thread while the LiveData has active observers; false
    // means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"HeadsetProfile"}, false, new Callable<List<HeadsetProfile>>() {
      @Override
      public List<HeadsetProfile> call() throws Exception {
        // The query runs without copying the cursor into memory first and without a cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name before the loop, so the column order of
          // SELECT * does not matter. A missing column throws here rather than yielding wrong
          // values.
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustom");
          final int _cursorIndexOfChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "checksum");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfActiveEQProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeEQProfileId");
          final int _cursorIndexOfInternalNoisegate = CursorUtil.getColumnIndexOrThrow(_cursor, "internalNoisegate");
          final int _cursorIndexOfInternalSideTone = CursorUtil.getColumnIndexOrThrow(_cursor, "internalSideTone");
          final int _cursorIndexOfBoomNoisegate = CursorUtil.getColumnIndexOrThrow(_cursor, "boomNoisegate");
          final int _cursorIndexOfBoomSideTone = CursorUtil.getColumnIndexOrThrow(_cursor, "boomSideTone");
          final int _cursorIndexOfActiveMixIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "activeMixIndex");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          // The row count only sizes the list up front; the loop below still decides how many
          // items are added.
          final List<HeadsetProfile> _result = new ArrayList<HeadsetProfile>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
            // Only the text columns check isNull, mapping SQL NULL to a Java null; the number
            // columns are read directly.
            final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
            final boolean _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive) != 0;
            final boolean _tmpIsCustom = _cursor.getInt(_cursorIndexOfIsCustom) != 0;
            final long _tmpChecksum = _cursor.getLong(_cursorIndexOfChecksum);
            final String _tmpUuid = _cursor.isNull(_cursorIndexOfUuid) ? null : _cursor.getString(_cursorIndexOfUuid);
            final int _tmpActiveEQProfileId = _cursor.getInt(_cursorIndexOfActiveEQProfileId);
            final int _tmpInternalNoisegate = _cursor.getInt(_cursorIndexOfInternalNoisegate);
            final int _tmpInternalSideTone = _cursor.getInt(_cursorIndexOfInternalSideTone);
            final int _tmpBoomNoisegate = _cursor.getInt(_cursorIndexOfBoomNoisegate);
            final int _tmpBoomSideTone = _cursor.getInt(_cursorIndexOfBoomSideTone);
            final int _tmpActiveMixIndex = _cursor.getInt(_cursorIndexOfActiveMixIndex);
            final String _tmpUserId = _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId);
            final int _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            HeadsetProfile _item = new HeadsetProfile();
            _item.setProfileId(_tmpProfileId);
            _item.setName(_tmpName);
            _item.setActive(_tmpIsActive);
            _item.setCustom(_tmpIsCustom);
            _item.setChecksum(_tmpChecksum);
            _item.setUuid(_tmpUuid);
            _item.setActiveEQProfileId(_tmpActiveEQProfileId);
            _item.setInternalNoisegate(_tmpInternalNoisegate);
            _item.setInternalSideTone(_tmpInternalSideTone);
            _item.setBoomNoisegate(_tmpBoomNoisegate);
            _item.setBoomSideTone(_tmpBoomSideTone);
            _item.setActiveMixIndex(_tmpActiveMixIndex);
            _item.setUserId(_tmpUserId);
            _item.setPosition(_tmpPosition);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup throws.
          _cursor.close();
        }
      }

      // The query object cannot be released after each call, because the LiveData may run the
      // Callable many more times. It goes back to Room's pool only when the Callable itself is
      // garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<HeadsetProfile>> getAllInactiveHeadSetProfile() {
    // Same mapping as getAllHeadSetProfile, filtered to rows stored with isActive equal to 0.
    final String _sql = "SELECT * FROM HeadsetProfile WHERE isActive = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[]{"HeadsetProfile"}, false, new Callable<List<HeadsetProfile>>() {
      @Override
      public List<HeadsetProfile> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustom");
          final int _cursorIndexOfChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "checksum");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfActiveEQProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeEQProfileId");
          final int _cursorIndexOfInternalNoisegate = CursorUtil.getColumnIndexOrThrow(_cursor, "internalNoisegate");
          final int _cursorIndexOfInternalSideTone = CursorUtil.getColumnIndexOrThrow(_cursor, "internalSideTone");
          final int _cursorIndexOfBoomNoisegate = CursorUtil.getColumnIndexOrThrow(_cursor, "boomNoisegate");
          final int _cursorIndexOfBoomSideTone = CursorUtil.getColumnIndexOrThrow(_cursor, "boomSideTone");
          final int _cursorIndexOfActiveMixIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "activeMixIndex");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final List<HeadsetProfile> _result = new ArrayList<HeadsetProfile>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
            final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
            final boolean _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive) != 0;
            final boolean _tmpIsCustom = _cursor.getInt(_cursorIndexOfIsCustom) != 0;
            final long _tmpChecksum = _cursor.getLong(_cursorIndexOfChecksum);
            final String _tmpUuid = _cursor.isNull(_cursorIndexOfUuid) ? null : _cursor.getString(_cursorIndexOfUuid);
            final int _tmpActiveEQProfileId = _cursor.getInt(_cursorIndexOfActiveEQProfileId);
            final int _tmpInternalNoisegate = _cursor.getInt(_cursorIndexOfInternalNoisegate);
            final int _tmpInternalSideTone = _cursor.getInt(_cursorIndexOfInternalSideTone);
            final int _tmpBoomNoisegate = _cursor.getInt(_cursorIndexOfBoomNoisegate);
            final int _tmpBoomSideTone = _cursor.getInt(_cursorIndexOfBoomSideTone);
            final int _tmpActiveMixIndex = _cursor.getInt(_cursorIndexOfActiveMixIndex);
            final String _tmpUserId = _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId);
            final int _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            HeadsetProfile _item = new HeadsetProfile();
            _item.setProfileId(_tmpProfileId);
            _item.setName(_tmpName);
            _item.setActive(_tmpIsActive);
            _item.setCustom(_tmpIsCustom);
            _item.setChecksum(_tmpChecksum);
            _item.setUuid(_tmpUuid);
            _item.setActiveEQProfileId(_tmpActiveEQProfileId);
            _item.setInternalNoisegate(_tmpInternalNoisegate);
            _item.setInternalSideTone(_tmpInternalSideTone);
            _item.setBoomNoisegate(_tmpBoomNoisegate);
            _item.setBoomSideTone(_tmpBoomSideTone);
            _item.setActiveMixIndex(_tmpActiveMixIndex);
            _item.setUserId(_tmpUserId);
            _item.setPosition(_tmpPosition);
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
  public LiveData<HeadsetProfile> getActiveHeadSetProfile(final boolean isActive) {
    // The boolean argument selects either active or inactive rows, so false returns some inactive
    // profile rather than nothing.
    final String _sql = "SELECT * FROM HeadsetProfile WHERE isActive =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _argIndex = 1;
    // Bound once, before the LiveData is built; every later re-run reuses this same argument.
    _statement.bindLong(_argIndex, isActive ? 1 : 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"HeadsetProfile"}, false, new Callable<HeadsetProfile>() {
      @Override
      public HeadsetProfile call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustom");
          final int _cursorIndexOfChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "checksum");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfActiveEQProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeEQProfileId");
          final int _cursorIndexOfInternalNoisegate = CursorUtil.getColumnIndexOrThrow(_cursor, "internalNoisegate");
          final int _cursorIndexOfInternalSideTone = CursorUtil.getColumnIndexOrThrow(_cursor, "internalSideTone");
          final int _cursorIndexOfBoomNoisegate = CursorUtil.getColumnIndexOrThrow(_cursor, "boomNoisegate");
          final int _cursorIndexOfBoomSideTone = CursorUtil.getColumnIndexOrThrow(_cursor, "boomSideTone");
          final int _cursorIndexOfActiveMixIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "activeMixIndex");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final HeadsetProfile _result;
          // Only the first matching row is mapped. With no ORDER BY, which row that is among
          // several matches is up to SQLite.
          if (_cursor.moveToFirst()) {
            final int _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
            final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
            final boolean _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive) != 0;
            final boolean _tmpIsCustom = _cursor.getInt(_cursorIndexOfIsCustom) != 0;
            final long _tmpChecksum = _cursor.getLong(_cursorIndexOfChecksum);
            final String _tmpUuid = _cursor.isNull(_cursorIndexOfUuid) ? null : _cursor.getString(_cursorIndexOfUuid);
            final int _tmpActiveEQProfileId = _cursor.getInt(_cursorIndexOfActiveEQProfileId);
            final int _tmpInternalNoisegate = _cursor.getInt(_cursorIndexOfInternalNoisegate);
            final int _tmpInternalSideTone = _cursor.getInt(_cursorIndexOfInternalSideTone);
            final int _tmpBoomNoisegate = _cursor.getInt(_cursorIndexOfBoomNoisegate);
            final int _tmpBoomSideTone = _cursor.getInt(_cursorIndexOfBoomSideTone);
            final int _tmpActiveMixIndex = _cursor.getInt(_cursorIndexOfActiveMixIndex);
            final String _tmpUserId = _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId);
            final int _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            _result = new HeadsetProfile();
            _result.setProfileId(_tmpProfileId);
            _result.setName(_tmpName);
            _result.setActive(_tmpIsActive);
            _result.setCustom(_tmpIsCustom);
            _result.setChecksum(_tmpChecksum);
            _result.setUuid(_tmpUuid);
            _result.setActiveEQProfileId(_tmpActiveEQProfileId);
            _result.setInternalNoisegate(_tmpInternalNoisegate);
            _result.setInternalSideTone(_tmpInternalSideTone);
            _result.setBoomNoisegate(_tmpBoomNoisegate);
            _result.setBoomSideTone(_tmpBoomSideTone);
            _result.setActiveMixIndex(_tmpActiveMixIndex);
            _result.setUserId(_tmpUserId);
            _result.setPosition(_tmpPosition);
          } else {
            // No matching row gives a null value to observers, not an exception.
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
  public void deleteHeadSetProfile(final int profile_id) {
    // Room's check that this blocking call is not made from inside a coroutine-based transaction,
    // which it cannot join.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHeadSetProfile.acquire();
    int _argIndex = 1;
    _argIndex = 1;
    _stmt.bindLong(_argIndex, profile_id);
    __db.beginTransaction();
    try {
      // Returns the affected row count, which is discarded; an id with no row simply deletes
      // nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after endTransaction, so it is not handed to another caller
      // while this transaction is still open.
      __preparedStmtOfDeleteHeadSetProfile.release(_stmt);
    }
  }

  @Override
  public void deleteHeadSetProfiles(final List<Integer> ids) {
    __db.assertNotSuspendingTransaction();
    // The IN list is built per call because its length varies. For example, ids [4, 8, 15] give
    // "DELETE FROM HeadsetProfile where profileId in (?,?,?)", with 4, 8 and 15 bound at indexes 1
    // to 3.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM HeadsetProfile where profileId in (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // A freshly compiled statement on every call, unlike the shared statements, since its SQL
    // differs by list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : ids) {
      // A null element is bound as NULL. profileId IN (NULL) is never true, so it deletes no row.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllHeadsetProfileData() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllHeadsetProfileData.acquire();
    int _argIndex = 1;

    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllHeadsetProfileData.release(_stmt);
    }
  }

  @Override
  public Long insertProfilesData(final HeadsetProfile headsetProfile) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the written row, or -1 if the insert fails without throwing.
      // On replace, the id belongs to the new row.
      final Long _result = __insertionAdapterOfHeadsetProfile.insertAndReturnId(headsetProfile);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateHeadSetProfileStatus(final boolean isActive, final int profile_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHeadSetProfileStatus.acquire();
    int _argIndex = 1;
    _argIndex = 1;
    _stmt.bindLong(_argIndex, isActive ? 1 : 0);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, profile_id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateHeadSetProfileStatus.release(_stmt);
    }
  }

  @Override
  public void updateHeadSetProfileCheckSum(final long checksum, final int profileId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHeadSetProfileCheckSum.acquire();
    int _argIndex = 1;
    _argIndex = 1;
    // Bound as a full long, matching the long that the reads take from getLong.
    _stmt.bindLong(_argIndex, checksum);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, profileId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateHeadSetProfileCheckSum.release(_stmt);
    }
  }

  @Override
  public void updateHeadSetProfileName(final String name, final int profile_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHeadSetProfileName.acquire();
    int _argIndex = 1;
    _argIndex = 1;
    // A null name is stored as SQL NULL, which the reads turn back into a null name.
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, profile_id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateHeadSetProfileName.release(_stmt);
    }
  }

  @Override
  public void updateHeadSetFirmwareVersion(final String headsetMacId, final String fwVersion) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHeadSetFirmwareVersion.acquire();
    int _argIndex = 1;
    if (fwVersion == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fwVersion);
    }
    _argIndex = 2;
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
      __preparedStmtOfUpdateHeadSetFirmwareVersion.release(_stmt);
    }
  }

  @Override
  public void insertAllProfilesData(final List<HeadsetProfile> headsetProfile) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All elements are inserted in one transaction. If any of them throws,
      // setTransactionSuccessful is never reached and endTransaction rolls back the whole list.
      __insertionAdapterOfHeadsetProfile.insert(headsetProfile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<Integer> getMaxHeadsetProfileID() {
    // For ids 3, 7 and 9 the result is 9. On an empty table MAX still returns one row holding
    // NULL, which the null check below turns into a null Integer.
    final String _sql = "SELECT MAX(profileId) FROM HeadsetProfile";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[]{"HeadsetProfile"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            // Column index 0 is the single MAX expression, read without a name lookup.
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
  public List<Integer> getAllHeadSetProfileId() {
    final String _sql = "SELECT profileId FROM HeadsetProfile";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item = _cursor.isNull(0) ? null : _cursor.getInt(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // A one-shot query can release its statement as soon as the cursor is closed, unlike the
      // LiveData reads.
      _statement.release();
    }
  }

  @Override
  public void updateALLHeadSetProfile(final List<HeadsetProfile> profileList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE once per profile, inside this transaction. The affected-row count is
      // discarded, so a profile whose id has no row is skipped silently.
      __updateAdapterOfHeadsetProfile_1.handleMultiple(profileList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUUIDOnActiveHeadsetProfile(final String uuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUUIDOnActiveHeadsetProfile.acquire();
    int _argIndex = 1;
    _argIndex = 1;
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUUIDOnActiveHeadsetProfile.release(_stmt);
    }
  }

  @Override
  public void updateHeadsetProfileUUIDToDatabase(final int profileId, final String uuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHeadsetProfileUUIDToDatabase.acquire();
    int _argIndex = 1;
    _argIndex = 1;
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, profileId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateHeadsetProfileUUIDToDatabase.release(_stmt);
    }
  }

  @Override
  public void updateEQProfileIDOnActiveHeadsetProfile(final int eqProfileId, final int profileId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEQProfileIDOnActiveHeadsetProfile.acquire();
    int _argIndex = 1;
    _argIndex = 1;
    _stmt.bindLong(_argIndex, eqProfileId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, profileId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateEQProfileIDOnActiveHeadsetProfile.release(_stmt);
    }
  }

  @Override
  public void updateMixValueOnActiveHeadsetProfile(final int activeMixIndex, final int profileId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMixValueOnActiveHeadsetProfile.acquire();
    int _argIndex = 1;
    _argIndex = 1;
    _stmt.bindLong(_argIndex, activeMixIndex);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, profileId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMixValueOnActiveHeadsetProfile.release(_stmt);
    }
  }

  @Override
  public LiveData<Integer> getEQProfileIDOfActiveHeadsetProfile() {
    // Reads from the first row with isActive = 1. It yields null when no row is active, and with
    // several active rows SQLite decides which one is read.
    final String _sql = "SELECT activeEQProfileId FROM HeadsetProfile WHERE isActive =1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[]{"HeadsetProfile"}, false, new Callable<Integer>() {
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
  public LiveData<Integer> getMixValueOfActiveHeadsetProfile() {
    // Same single-value pattern as the EQ read, taking activeMixIndex from the first active row or
    // null if none is active.
    final String _sql = "SELECT activeMixIndex FROM HeadsetProfile WHERE isActive =1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[]{"HeadsetProfile"}, false, new Callable<Integer>() {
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
  public void updateHeadSetProfileMicrophoneDetails(final int profileID, final int internalNoiseGate, final int internalSideTone, final int boomNoiseGate, final int boomSideTone) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHeadSetProfileMicrophoneDetails.acquire();
    int _argIndex = 1;
    _argIndex = 1;
    _stmt.bindLong(_argIndex, internalNoiseGate);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, internalSideTone);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, boomNoiseGate);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, boomSideTone);
    _argIndex = 5;
    _stmt.bindLong(_argIndex, profileID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateHeadSetProfileMicrophoneDetails.release(_stmt);
    }
  }

  // Empty because every column maps to a primitive, boolean or String that Room binds directly,
  // without a TypeConverter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
