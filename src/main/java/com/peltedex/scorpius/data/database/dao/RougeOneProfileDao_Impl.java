/*
 * Keeps headset profiles in the RogueOneProfiles table through Room. The constructor builds three
 * entity adapters and eight shared statements once, against the shared database handle.
 * Whole-entity writes go through the adapters; most single-field changes go through a statement
 * that sets one column for one profileId. Every write runs inside its own transaction and returns
 * its statement to the pool in finally. Reads return LiveData that re-queries the table whenever
 * Room reports a change to it. The headphone and microphone preset ids are stored as plain
 * integers, and nothing here checks them against the preset table.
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

import com.peltedex.scorpius.data.database.entity.RogueOneProfiles;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of RougeOneProfileDao over the RogueOneProfiles table, in the form Room generates. Every write runs
 * in its own transaction; LiveData and Flow reads re-run when the table changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RougeOneProfileDao_Impl implements RougeOneProfileDao {
  // Database handle used by every adapter, shared statement and LiveData query in this class.
  private final RoomDatabase __db;

  // Each SharedSQLiteStatement field holds one reusable compiled statement. Methods acquire it,
  // bind it, execute it and release it in finally.
  private final SharedSQLiteStatement __preparedStmtOfDeleteProfile;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // REPLACE insert: a row that clashes on a unique key is overwritten. Only
  // insertHeadsetProfileData uses it.
  private final EntityInsertionAdapter<RogueOneProfiles> __insertionAdapterOfRogueOneProfiles;

  // ABORT insert, used for bulk inserts, where one clashing row makes the whole batch throw and
  // roll back.
  private final EntityInsertionAdapter<RogueOneProfiles> __insertionAdapterOfRogueOneProfiles_1;

  // The only update adapter. It uses REPLACE, so a clash with another row's unique key deletes
  // that other row.
  private final EntityDeletionOrUpdateAdapter<RogueOneProfiles> __updateAdapterOfRogueOneProfiles_1;

  private final SharedSQLiteStatement __preparedStmtOfUpdateHeadSetProfileName;

  private final SharedSQLiteStatement __preparedStmtOfUpdateProfileIDOnActive;

  private final SharedSQLiteStatement __preparedStmtOfUpdateHeadSetProfileCheckSum;

  private final SharedSQLiteStatement __preparedStmtOfUpdateHeadSetProfileHeadphone;

  private final SharedSQLiteStatement __preparedStmtOfUpdateHeadSetProfileMicrophone;

  private final SharedSQLiteStatement __preparedStmtOfUpdateHeadSetProfileBrightness;

  public RougeOneProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRogueOneProfiles = new EntityInsertionAdapter<RogueOneProfiles>(__db) {
      @Override
      public String createQuery() {
        // The ten placeholders must follow the column order bound below. The entity's getName
        // value goes into the profileName column.
        return "INSERT OR REPLACE INTO `RogueOneProfiles` (`profileId`,`uuid`,`profileName`,`isActive`,`isDefault`,`positionIndex`,`ledBrightnessLevel`,`checkSum`,`activeHeadphonePresetId`,`activeMicrophonePresetId`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RogueOneProfiles value) {
        stmt.bindLong(1, value.getProfileId());
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.isActive() ? 1 : 0);
        stmt.bindLong(5, value.isDefault() ? 1 : 0);
        stmt.bindLong(6, value.getPositionIndex());
        stmt.bindLong(7, value.getLedBrightnessLevel());
        // checkSum is bound as a 64-bit value and read back with getLong, so large checksums keep
        // their full range; the other numeric columns are read as int.
        stmt.bindLong(8, value.getCheckSum());
        stmt.bindLong(9, value.getActiveHeadphonePresetId());
        stmt.bindLong(10, value.getActiveMicrophonePresetId());
      }
    };
    this.__insertionAdapterOfRogueOneProfiles_1 = new EntityInsertionAdapter<RogueOneProfiles>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `RogueOneProfiles` (`profileId`,`uuid`,`profileName`,`isActive`,`isDefault`,`positionIndex`,`ledBrightnessLevel`,`checkSum`,`activeHeadphonePresetId`,`activeMicrophonePresetId`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RogueOneProfiles value) {
        stmt.bindLong(1, value.getProfileId());
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.isActive() ? 1 : 0);
        stmt.bindLong(5, value.isDefault() ? 1 : 0);
        stmt.bindLong(6, value.getPositionIndex());
        stmt.bindLong(7, value.getLedBrightnessLevel());
        stmt.bindLong(8, value.getCheckSum());
        stmt.bindLong(9, value.getActiveHeadphonePresetId());
        stmt.bindLong(10, value.getActiveMicrophonePresetId());
      }
    };
    this.__updateAdapterOfRogueOneProfiles_1 = new EntityDeletionOrUpdateAdapter<RogueOneProfiles>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `RogueOneProfiles` SET `profileId` = ?,`uuid` = ?,`profileName` = ?,`isActive` = ?,`isDefault` = ?,`positionIndex` = ?,`ledBrightnessLevel` = ?,`checkSum` = ?,`activeHeadphonePresetId` = ?,`activeMicrophonePresetId` = ? WHERE `profileId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RogueOneProfiles value) {
        stmt.bindLong(1, value.getProfileId());
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.isActive() ? 1 : 0);
        stmt.bindLong(5, value.isDefault() ? 1 : 0);
        stmt.bindLong(6, value.getPositionIndex());
        stmt.bindLong(7, value.getLedBrightnessLevel());
        stmt.bindLong(8, value.getCheckSum());
        stmt.bindLong(9, value.getActiveHeadphonePresetId());
        stmt.bindLong(10, value.getActiveMicrophonePresetId());
        // The eleventh placeholder is the WHERE key. The profile is found by its own profileId,
        // and the same id is written back.
        stmt.bindLong(11, value.getProfileId());
      }
    };
    this.__preparedStmtOfDeleteProfile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RogueOneProfiles WHERE profileId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RogueOneProfiles ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateHeadSetProfileName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE RogueOneProfiles SET profileName=? WHERE profileId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateProfileIDOnActive = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Renumbers a profile only if it is flagged active. Example: pre 2 and post 7 bind as (7,
        // 2). If row 2 is active, its profileId becomes 7; if it is inactive or missing, nothing
        // changes.
        final String _query = "UPDATE RogueOneProfiles SET profileId=? WHERE isActive!=0 AND profileId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateHeadSetProfileCheckSum = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE RogueOneProfiles SET checkSum=? WHERE profileId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateHeadSetProfileHeadphone = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE RogueOneProfiles SET activeHeadphonePresetId=? WHERE profileId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateHeadSetProfileMicrophone = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE RogueOneProfiles SET activeMicrophonePresetId=? WHERE profileId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateHeadSetProfileBrightness = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE RogueOneProfiles SET ledBrightnessLevel=? WHERE profileId =?";
        return _query;
      }
    };
  }

  @Override
  public LiveData<List<RogueOneProfiles>> getAllHeadSetProfile() {
    // There is no ORDER BY, so rows come back in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM RogueOneProfiles";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // Observing only RogueOneProfiles means changes to the preset tables do not re-run this query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"RogueOneProfiles"}, false, new Callable<List<RogueOneProfiles>>() {
      @Override
      public List<RogueOneProfiles> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up by name once per run. A missing column throws instead
          // of reading the wrong field.
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfProfileName = CursorUtil.getColumnIndexOrThrow(_cursor, "profileName");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          final int _cursorIndexOfPositionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "positionIndex");
          final int _cursorIndexOfLedBrightnessLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "ledBrightnessLevel");
          final int _cursorIndexOfCheckSum = CursorUtil.getColumnIndexOrThrow(_cursor, "checkSum");
          final int _cursorIndexOfActiveHeadphonePresetId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeHeadphonePresetId");
          final int _cursorIndexOfActiveMicrophonePresetId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeMicrophonePresetId");
          final List<RogueOneProfiles> _result = new ArrayList<RogueOneProfiles>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
            final String _tmpUuid = _cursor.isNull(_cursorIndexOfUuid) ? null : _cursor.getString(_cursorIndexOfUuid);
            final String _tmpProfileName = _cursor.isNull(_cursorIndexOfProfileName) ? null : _cursor.getString(_cursorIndexOfProfileName);
            final boolean _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive) != 0;
            final boolean _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault) != 0;
            final int _tmpPositionIndex = _cursor.getInt(_cursorIndexOfPositionIndex);
            final int _tmpLedBrightnessLevel = _cursor.getInt(_cursorIndexOfLedBrightnessLevel);
            // checkSum is read as long to match how it was bound.
            final long _tmpCheckSum = _cursor.getLong(_cursorIndexOfCheckSum);
            final int _tmpActiveHeadphonePresetId = _cursor.getInt(_cursorIndexOfActiveHeadphonePresetId);
            final int _tmpActiveMicrophonePresetId = _cursor.getInt(_cursorIndexOfActiveMicrophonePresetId);
            RogueOneProfiles _item = new RogueOneProfiles(_tmpProfileId,_tmpUuid,_tmpProfileName,_tmpIsActive,_tmpIsDefault,_tmpPositionIndex,_tmpLedBrightnessLevel,_tmpCheckSum,_tmpActiveHeadphonePresetId,_tmpActiveMicrophonePresetId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned only when this Callable is finalized, because every
        // re-query reuses it.
        _statement.release();
      }
    });
  }

  @Override
  public void deleteProfile(final int profileId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProfile.acquire();
    int _argIndex = 1;
    _argIndex = 1;
    // An id with no stored row deletes nothing and raises no error.
    _stmt.bindLong(_argIndex, profileId);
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
  public Long insertHeadsetProfileData(final RogueOneProfiles headsetProfile) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With the REPLACE adapter, inserting an existing key overwrites that profile. The returned
      // rowid comes from SQLite.
      final Long _result = __insertionAdapterOfRogueOneProfiles.insertAndReturnId(headsetProfile);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<Integer> getMaxHeadsetProfileID() {
    // NULL from an empty table becomes a null Integer, not 0, so callers must handle null.
    final String _sql = "SELECT MAX(profileId) FROM RogueOneProfiles";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[]{"RogueOneProfiles"}, false, new Callable<Integer>() {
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
  public LiveData<Boolean> isEmpty() {
    // 1 for an empty table and 0 otherwise, then read as a boolean.
    final String _sql = "SELECT Count(*)=0 FROM RogueOneProfiles";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[]{"RogueOneProfiles"}, false, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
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
  public LiveData<Integer> maxCustomProfilePosition() {
    // Highest positionIndex, or null when there are no profiles.
    final String _sql = "SELECT MAX(positionIndex) FROM RogueOneProfiles";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[]{"RogueOneProfiles"}, false, new Callable<Integer>() {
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
  public void insertAllHeadsetProfilesData(final List<RogueOneProfiles> headsetProfiles) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The ABORT adapter inside one transaction: a single duplicate key throws and discards the
      // whole list.
      __insertionAdapterOfRogueOneProfiles_1.insert(headsetProfiles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateALLHeadSetProfile(final List<RogueOneProfiles> profileList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each profile is updated in turn. A failure part-way rolls back every update already made
      // in this call.
      __updateAdapterOfRogueOneProfiles_1.handleMultiple(profileList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateHeadSetProfileName(final String name, final int profile_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHeadSetProfileName.acquire();
    int _argIndex = 1;
    _argIndex = 1;
    // A null name stores SQL NULL, which the reader turns back into null.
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
  public void updateProfileIDOnActive(final int preProfileID, final int postProfileID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProfileIDOnActive.acquire();
    int _argIndex = 1;
    _argIndex = 1;
    // The new id is bound first because it fills SET. The old id comes second and matches the row.
    _stmt.bindLong(_argIndex, postProfileID);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, preProfileID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateProfileIDOnActive.release(_stmt);
    }
  }

  @Override
  public void updateHeadSetProfileCheckSum(final long checksum, final int profileId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHeadSetProfileCheckSum.acquire();
    int _argIndex = 1;
    _argIndex = 1;
    // Bound as 64-bit, so no checksum bits are lost.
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
  public void updateHeadSetProfileHeadphone(final int headphone, final int profileId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHeadSetProfileHeadphone.acquire();
    int _argIndex = 1;
    _argIndex = 1;
    // The preset id is stored as given, with no check that such a preset exists.
    _stmt.bindLong(_argIndex, headphone);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, profileId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateHeadSetProfileHeadphone.release(_stmt);
    }
  }

  @Override
  public void updateHeadSetProfileMicrophone(final int microphone, final int profileId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHeadSetProfileMicrophone.acquire();
    int _argIndex = 1;
    _argIndex = 1;
    // The microphone preset id is stored as given, with no check that such a preset exists.
    _stmt.bindLong(_argIndex, microphone);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, profileId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateHeadSetProfileMicrophone.release(_stmt);
    }
  }

  @Override
  public void updateHeadSetProfileBrightness(final int brightness, final int profileId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHeadSetProfileBrightness.acquire();
    int _argIndex = 1;
    _argIndex = 1;
    // The brightness is stored unchanged; this code applies no range limit.
    _stmt.bindLong(_argIndex, brightness);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, profileId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateHeadSetProfileBrightness.release(_stmt);
    }
  }

  // No type converters are needed, since every column is a primitive or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
