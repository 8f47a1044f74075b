/*
 * Implements the VossProfileDao contract over Room, backed by the VossProfiles table. Every write
 * runs inside its own transaction. Whole-row writes go through an insertion adapter that skips
 * conflicting rows and an update adapter that finds rows by uuid; both bind the nineteen entity
 * fields in one fixed column order. Single-column writes reuse pooled SharedSQLiteStatement
 * objects, each acquired, bound, executed and released per call. Reads either return LiveData that
 * re-runs its query whenever VossProfiles changes, or, for isEmpty, answer once on the calling
 * thread. All reads rebuild VossProfiles objects column by column through the RoomDatabase passed
 * to the constructor.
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

import com.peltedex.scorpius.data.database.entity.VossProfiles;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every field is final and built once in the constructor, so one instance holds one
 * compiled-statement holder per write query for as long as it lives; the holders are shared by all
 * callers of that instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VossProfileDao_Impl implements VossProfileDao {
  // The database every adapter, statement, transaction and LiveData in this class runs against;
  // each SharedSQLiteStatement is built for this same instance, so statements and transactions
  // always meet on one connection pool.
  private final RoomDatabase __db;

  // Writes a whole VossProfiles row with INSERT OR IGNORE, so a row whose values clash with an
  // existing key is skipped instead of overwriting the stored row.
  private final EntityInsertionAdapter<VossProfiles> __insertionAdapterOfVossProfiles;

  // Rewrites every column of the row whose stored uuid equals the entity's uuid; profileId is
  // among the columns written, so this adapter can also renumber a row.
  private final EntityDeletionOrUpdateAdapter<VossProfiles> __updateAdapterOfVossProfiles;

  // Holds the checksum setter; its SQL names the column in lower case, which SQLite matches to
  // checkSum because column names are compared without regard to case.
  private final SharedSQLiteStatement __preparedStmtOfUpdateVossProfileCheckSum;

  // Its SQL is the same text as that of the LightsSync statement below, so both setters change
  // activeLightSyncPresetId.
  private final SharedSQLiteStatement __preparedStmtOfUpdateVossProfileBrightness;

  private final SharedSQLiteStatement __preparedStmtOfUpdateVossProfileMicrophone;

  private final SharedSQLiteStatement __preparedStmtOfUpdateYsProfileMicrophone;

  private final SharedSQLiteStatement __preparedStmtOfUpdateVossProfileHeadphone;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLumaProfileHeadphone;

  private final SharedSQLiteStatement __preparedStmtOfUpdateQuakeProfileHeadphone;

  private final SharedSQLiteStatement __preparedStmtOfUpdateQuakeProfileMicrophone;

  private final SharedSQLiteStatement __preparedStmtOfUpdateVossProfileHeadphoneForBT;

  private final SharedSQLiteStatement __preparedStmtOfUpdateVossProfileHeadphoneForLS;

  private final SharedSQLiteStatement __preparedStmtOfUpdateVossProfileLightsSync;

  private final SharedSQLiteStatement __preparedStmtOfUpdateVossProfileLightsSyncEffectDescription;

  private final SharedSQLiteStatement __preparedStmtOfUpdateYsProfileLightsSync;

  private final SharedSQLiteStatement __preparedStmtOfUpdateYsProfileLightsSyncEffectDescription;

  // Holds an unconditional DELETE; it binds no arguments but is pooled like the setters.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Holds the single statement that moves the active flag from one profile to another; see
  // updateProfileIDOnActive for how its four placeholders are filled.
  private final SharedSQLiteStatement __preparedStmtOfUpdateProfileIDOnActive;

  private final SharedSQLiteStatement __preparedStmtOfDeleteProfile;

  private final SharedSQLiteStatement __preparedStmtOfUpdateVossProfileName;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDeActiveProfile;

  private final SharedSQLiteStatement __preparedStmtOfUpdateActiveProfile;

  // Only builds the adapters and statement holders; no SQL runs here, since each holder asks
  // createQuery for its text when it first compiles a statement on acquire.
  public VossProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVossProfiles = new EntityInsertionAdapter<VossProfiles>(__db) {
      @Override
      public String createQuery() {
        // The nineteen placeholders map one to one, in this order, to bind indices 1 to 19 below;
        // adding or moving a column means changing the column list, the placeholder count and the
        // bind calls together, or values land in the wrong columns.
        return "INSERT OR IGNORE INTO `VossProfiles` (`profileId`,`uuid`,`profileName`,`isActive`,`isDefault`,`positionIndex`,`checkSum`,`activeHeadphonePresetId`,`activeMicrophonePresetId`,`activeLightSyncPresetId`,`activeHeadphonePresetIdBT`,`activeHeadphonePresetIdLS`,`effectDescription`,`activeLumaHeadphonePresetId`,`activeYsMicrophonePresetId`,`activeYsLightSyncPresetId`,`ysEffectDescription`,`activeQuakeHeadphonePresetId`,`activeQuakeMicrophonePresetId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VossProfiles value) {
        // Each getter is bound to the placeholder with the same position as its column in the
        // INSERT list; nullable strings are routed through bindNull because bindString does not
        // accept null.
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
        final int _tmp;
        // Booleans are stored as 1 or 0 because SQLite has no boolean type; the readers turn any
        // non-zero stored value back into true.
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDefault() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        stmt.bindLong(6, value.getPositionIndex());
        // The checksum is bound with its full long value, matching the getLong used to read it
        // back, while the preset ids are widened from int.
        stmt.bindLong(7, value.getCheckSum());
        stmt.bindLong(8, value.getActiveHeadphonePresetId());
        stmt.bindLong(9, value.getActiveMicrophonePresetId());
        stmt.bindLong(10, value.getActiveLightSyncPresetId());
        stmt.bindLong(11, value.getActiveHeadphonePresetIdBT());
        stmt.bindLong(12, value.getActiveHeadphonePresetIdLS());
        if (value.getEffectDescription() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEffectDescription());
        }
        stmt.bindLong(14, value.getActiveLumaHeadphonePresetId());
        stmt.bindLong(15, value.getActiveYsMicrophonePresetId());
        stmt.bindLong(16, value.getActiveYsLightSyncPresetId());
        if (value.getYsEffectDescription() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getYsEffectDescription());
        }
        stmt.bindLong(18, value.getActiveQuakeHeadphonePresetId());
        stmt.bindLong(19, value.getActiveQuakeMicrophonePresetId());
      }
    };
    this.__updateAdapterOfVossProfiles = new EntityDeletionOrUpdateAdapter<VossProfiles>(__db) {
      @Override
      public String createQuery() {
        // Indices 1 to 19 supply the new values and index 20 selects the row by uuid. OR REPLACE
        // means that if the new values clash with a uniqueness constraint held by another row,
        // SQLite removes that other row so this update can proceed.
        return "UPDATE OR REPLACE `VossProfiles` SET `profileId` = ?,`uuid` = ?,`profileName` = ?,`isActive` = ?,`isDefault` = ?,`positionIndex` = ?,`checkSum` = ?,`activeHeadphonePresetId` = ?,`activeMicrophonePresetId` = ?,`activeLightSyncPresetId` = ?,`activeHeadphonePresetIdBT` = ?,`activeHeadphonePresetIdLS` = ?,`effectDescription` = ?,`activeLumaHeadphonePresetId` = ?,`activeYsMicrophonePresetId` = ?,`activeYsLightSyncPresetId` = ?,`ysEffectDescription` = ?,`activeQuakeHeadphonePresetId` = ?,`activeQuakeMicrophonePresetId` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VossProfiles value) {
        // Bindings 1 to 19 repeat the insertion adapter's order exactly; the two adapters must be
        // kept in step with each other and with the column list.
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
        final int _tmp;
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDefault() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        stmt.bindLong(6, value.getPositionIndex());
        stmt.bindLong(7, value.getCheckSum());
        stmt.bindLong(8, value.getActiveHeadphonePresetId());
        stmt.bindLong(9, value.getActiveMicrophonePresetId());
        stmt.bindLong(10, value.getActiveLightSyncPresetId());
        stmt.bindLong(11, value.getActiveHeadphonePresetIdBT());
        stmt.bindLong(12, value.getActiveHeadphonePresetIdLS());
        if (value.getEffectDescription() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEffectDescription());
        }
        stmt.bindLong(14, value.getActiveLumaHeadphonePresetId());
        stmt.bindLong(15, value.getActiveYsMicrophonePresetId());
        stmt.bindLong(16, value.getActiveYsLightSyncPresetId());
        if (value.getYsEffectDescription() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getYsEffectDescription());
        }
        stmt.bindLong(18, value.getActiveQuakeHeadphonePresetId());
        stmt.bindLong(19, value.getActiveQuakeMicrophonePresetId());
        // The uuid is bound a second time, now as the WHERE key; a null uuid makes the condition
        // uuid = NULL, which matches no row, so such an entity changes nothing.
        if (value.getUuid() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getUuid());
        }
      }
    };
    this.__preparedStmtOfUpdateVossProfileCheckSum = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new checksum and placeholder 2 the row id; the setter binds them in
        // that order.
        final String _query = "UPDATE VossProfiles SET checksum =? WHERE profileId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateVossProfileBrightness = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes activeLightSyncPresetId, the same column and text as the LightsSync statement
        // further down.
        final String _query = "UPDATE VossProfiles SET activeLightSyncPresetId =? WHERE profileId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateVossProfileMicrophone = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE VossProfiles SET activeMicrophonePresetId =? WHERE profileId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateYsProfileMicrophone = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Targets the Ys microphone column only; activeMicrophonePresetId is left as it is.
        final String _query = "UPDATE VossProfiles SET activeYsMicrophonePresetId =? WHERE profileId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateVossProfileHeadphone = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE VossProfiles SET activeHeadphonePresetId =? WHERE profileId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLumaProfileHeadphone = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Targets the Luma headphone column only; the plain, BT and LS headphone columns are
        // untouched.
        final String _query = "UPDATE VossProfiles SET activeLumaHeadphonePresetId =? WHERE profileId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateQuakeProfileHeadphone = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Targets the Quake headphone column only.
        final String _query = "UPDATE VossProfiles SET activeQuakeHeadphonePresetId =? WHERE profileId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateQuakeProfileMicrophone = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE VossProfiles SET activeQuakeMicrophonePresetId =? WHERE profileId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateVossProfileHeadphoneForBT = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes the BT headphone column, separate from activeHeadphonePresetId.
        final String _query = "UPDATE VossProfiles SET activeHeadphonePresetIdBT =? WHERE profileId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateVossProfileHeadphoneForLS = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes the LS headphone column, separate from activeHeadphonePresetId and the BT column.
        final String _query = "UPDATE VossProfiles SET activeHeadphonePresetIdLS =? WHERE profileId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateVossProfileLightsSync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE VossProfiles SET activeLightSyncPresetId =? WHERE profileId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateVossProfileLightsSyncEffectDescription = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is a string here, so the setter binds NULL for a null description instead
        // of a number.
        final String _query = "UPDATE VossProfiles SET effectDescription =? WHERE profileId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateYsProfileLightsSync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE VossProfiles SET activeYsLightSyncPresetId =? WHERE profileId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateYsProfileLightsSyncEffectDescription = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes ysEffectDescription, leaving effectDescription unchanged.
        final String _query = "UPDATE VossProfiles SET ysEffectDescription =? WHERE profileId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every profile is removed, rows flagged isDefault included.
        final String _query = "DELETE FROM VossProfiles";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateProfileIDOnActive = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // For each matched row the CASE picks a value: the first id gets 0 and the second gets 1.
        // Because the WHERE keeps only those two ids, every updated row hits one of the WHEN
        // branches, and the ELSE only keeps the expression well formed.
        final String _query = "UPDATE VossProfiles SET isActive = CASE profileId WHEN ? THEN  0 WHEN ? THEN 1 ELSE isActive END WHERE profileId IN (?, ?) ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteProfile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes at most the one row with that profileId; other rows keep their positionIndex
        // values, so positions can be left with a gap.
        final String _query = "DELETE FROM VossProfiles WHERE profileId = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateVossProfileName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE VossProfiles SET profileName =? WHERE profileId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeActiveProfile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears the flag on one row only; no other row becomes active as a result.
        final String _query = "UPDATE VossProfiles SET isActive = 0  WHERE profileId =? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateActiveProfile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets the flag on one row without clearing it anywhere else.
        final String _query = "UPDATE VossProfiles SET isActive = 1  WHERE profileId =? ";
        return _query;
      }
    };
  }

  // Returns the row id from insertAndReturnId. Under INSERT OR IGNORE a skipped row yields -1, not
  // the id of the row that blocked it, so callers cannot take the result as an existing profile's
  // id.
  @Override
  public Long insertVossProfileData(final VossProfiles VossProfile) {
    // Room check that throws if the caller is inside a suspending transaction; every blocking
    // method here makes this check before touching the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOfVossProfiles.insertAndReturnId(VossProfile);
      // Reached only if the insert returned without throwing; otherwise endTransaction in the
      // finally rolls the work back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllVossProfilesData(final List<VossProfiles> VossProfiles) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVossProfiles.insert(VossProfiles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateALLVossProfile(final List<VossProfiles> profileList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfVossProfiles.handleMultiple(profileList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateVossProfileCheckSum(final long checksum, final int profileId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands back the shared compiled statement when it is free, or compiles a fresh one
    // when another caller holds it, so concurrent calls never overwrite each other's bindings.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVossProfileCheckSum.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, checksum);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, profileId);
    // Binding happens before the transaction opens; only the execute is inside it, and a failure
    // there skips setTransactionSuccessful and rolls back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release follows endTransaction and sits in the finally, so the statement returns to the
      // pool even when the update throws; skipping it would leave the shared statement marked
      // busy.
      __preparedStmtOfUpdateVossProfileCheckSum.release(_stmt);
    }
  }

  @Override
  public void updateVossProfileBrightness(final int activeLightSyncPresetId,
      final int profileId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVossProfileBrightness.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, activeLightSyncPresetId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, profileId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateVossProfileBrightness.release(_stmt);
    }
  }

  @Override
  public void updateVossProfileMicrophone(final int microphone, final int profileId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVossProfileMicrophone.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, microphone);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, profileId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateVossProfileMicrophone.release(_stmt);
    }
  }

  @Override
  public void updateYsProfileMicrophone(final int microphone, final int profileId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateYsProfileMicrophone.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, microphone);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, profileId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateYsProfileMicrophone.release(_stmt);
    }
  }

  @Override
  public void updateVossProfileHeadphone(final int headphone, final int profileId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVossProfileHeadphone.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, headphone);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, profileId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateVossProfileHeadphone.release(_stmt);
    }
  }

  @Override
  public void updateLumaProfileHeadphone(final int headphone, final int profileId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLumaProfileHeadphone.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, headphone);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, profileId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLumaProfileHeadphone.release(_stmt);
    }
  }

  @Override
  public void updateQuakeProfileHeadphone(final int headphone, final int profileId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateQuakeProfileHeadphone.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, headphone);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, profileId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateQuakeProfileHeadphone.release(_stmt);
    }
  }

  @Override
  public void updateQuakeProfileMicrophone(final int microphone, final int profileId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateQuakeProfileMicrophone.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, microphone);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, profileId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateQuakeProfileMicrophone.release(_stmt);
    }
  }

  @Override
  public void updateVossProfileHeadphoneForBT(final int headphone, final int profileId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVossProfileHeadphoneForBT.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, headphone);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, profileId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateVossProfileHeadphoneForBT.release(_stmt);
    }
  }

  @Override
  public void updateVossProfileHeadphoneForLS(final int headphone, final int profileId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVossProfileHeadphoneForLS.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, headphone);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, profileId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateVossProfileHeadphoneForLS.release(_stmt);
    }
  }

  @Override
  public void updateVossProfileLightsSync(final int lightSync, final int profileId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVossProfileLightsSync.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, lightSync);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, profileId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateVossProfileLightsSync.release(_stmt);
    }
  }

  @Override
  public void updateVossProfileLightsSyncEffectDescription(final String effectDescription,
      final int profileId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVossProfileLightsSyncEffectDescription.acquire();
    int _argIndex = 1;
    if (effectDescription == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, effectDescription);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, profileId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateVossProfileLightsSyncEffectDescription.release(_stmt);
    }
  }

  @Override
  public void updateYsProfileLightsSync(final int lightSync, final int profileId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateYsProfileLightsSync.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, lightSync);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, profileId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateYsProfileLightsSync.release(_stmt);
    }
  }

  @Override
  public void updateYsProfileLightsSyncEffectDescription(final String effectDescription,
      final int profileId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateYsProfileLightsSyncEffectDescription.acquire();
    int _argIndex = 1;
    if (effectDescription == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, effectDescription);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, profileId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateYsProfileLightsSyncEffectDescription.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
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
  public void updateProfileIDOnActive(final int preProfileID, final int postProfileID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProfileIDOnActive.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, preProfileID);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, postProfileID);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, preProfileID);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, postProfileID);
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
  public void deleteProfile(final int profileId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProfile.acquire();
    int _argIndex = 1;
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
  public void updateVossProfileName(final String name, final int profile_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVossProfileName.acquire();
    int _argIndex = 1;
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
      __preparedStmtOfUpdateVossProfileName.release(_stmt);
    }
  }

  @Override
  public void updateDeActiveProfile(final int profileId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeActiveProfile.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, profileId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDeActiveProfile.release(_stmt);
    }
  }

  @Override
  public void updateActiveProfile(final int profileId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateActiveProfile.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, profileId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateActiveProfile.release(_stmt);
    }
  }

  @Override
  public LiveData<List<VossProfiles>> getAllVossProfile() {
    final String _sql = "SELECT * from VossProfiles ORDER BY positionIndex";
    // acquire with zero arguments takes a pooled query. It is released in finalize below rather
    // than after the first run, because the same query object is re-run on every invalidation.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"VossProfiles"}, false, new Callable<List<VossProfiles>>() {
      @Override
      public List<VossProfiles> call() throws Exception {
        // The false argument asks DBUtil not to copy the cursor into memory, and the null passes
        // no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, before the row loop;
          // getColumnIndexOrThrow throws if the result lacks any of these column names.
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "profileName");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          final int _cursorIndexOfPositionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "positionIndex");
          final int _cursorIndexOfCheckSum = CursorUtil.getColumnIndexOrThrow(_cursor, "checkSum");
          final int _cursorIndexOfActiveHeadphonePresetId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeHeadphonePresetId");
          final int _cursorIndexOfActiveMicrophonePresetId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeMicrophonePresetId");
          final int _cursorIndexOfActiveLightSyncPresetId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeLightSyncPresetId");
          final int _cursorIndexOfActiveHeadphonePresetIdBT = CursorUtil.getColumnIndexOrThrow(_cursor, "activeHeadphonePresetIdBT");
          final int _cursorIndexOfActiveHeadphonePresetIdLS = CursorUtil.getColumnIndexOrThrow(_cursor, "activeHeadphonePresetIdLS");
          final int _cursorIndexOfEffectDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "effectDescription");
          final int _cursorIndexOfActiveLumaHeadphonePresetId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeLumaHeadphonePresetId");
          final int _cursorIndexOfActiveYsMicrophonePresetId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeYsMicrophonePresetId");
          final int _cursorIndexOfActiveYsLightSyncPresetId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeYsLightSyncPresetId");
          final int _cursorIndexOfYsEffectDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ysEffectDescription");
          final int _cursorIndexOfActiveQuakeHeadphonePresetId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeQuakeHeadphonePresetId");
          final int _cursorIndexOfActiveQuakeMicrophonePresetId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeQuakeMicrophonePresetId");
          // The list is sized to the row count; an empty table gives an empty list, not null.
          final List<VossProfiles> _result = new ArrayList<VossProfiles>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VossProfiles _item;
            final int _tmpProfileId;
            _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
            final String _tmpUuid;
            // Nullable text columns are tested with isNull first so that SQL NULL becomes a Java
            // null.
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            // Any non-zero stored value reads as true, not only 1.
            _tmpIsActive = _tmp != 0;
            final boolean _tmpIsDefault;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp_1 != 0;
            final int _tmpPositionIndex;
            _tmpPositionIndex = _cursor.getInt(_cursorIndexOfPositionIndex);
            final long _tmpCheckSum;
            // The checksum is read with getLong, matching the long it was bound with.
            _tmpCheckSum = _cursor.getLong(_cursorIndexOfCheckSum);
            final int _tmpActiveHeadphonePresetId;
            _tmpActiveHeadphonePresetId = _cursor.getInt(_cursorIndexOfActiveHeadphonePresetId);
            final int _tmpActiveMicrophonePresetId;
            _tmpActiveMicrophonePresetId = _cursor.getInt(_cursorIndexOfActiveMicrophonePresetId);
            final int _tmpActiveLightSyncPresetId;
            _tmpActiveLightSyncPresetId = _cursor.getInt(_cursorIndexOfActiveLightSyncPresetId);
            final int _tmpActiveHeadphonePresetIdBT;
            _tmpActiveHeadphonePresetIdBT = _cursor.getInt(_cursorIndexOfActiveHeadphonePresetIdBT);
            final int _tmpActiveHeadphonePresetIdLS;
            _tmpActiveHeadphonePresetIdLS = _cursor.getInt(_cursorIndexOfActiveHeadphonePresetIdLS);
            final String _tmpEffectDescription;
            if (_cursor.isNull(_cursorIndexOfEffectDescription)) {
              _tmpEffectDescription = null;
            } else {
              _tmpEffectDescription = _cursor.getString(_cursorIndexOfEffectDescription);
            }
            final int _tmpActiveLumaHeadphonePresetId;
            _tmpActiveLumaHeadphonePresetId = _cursor.getInt(_cursorIndexOfActiveLumaHeadphonePresetId);
            final int _tmpActiveYsMicrophonePresetId;
            _tmpActiveYsMicrophonePresetId = _cursor.getInt(_cursorIndexOfActiveYsMicrophonePresetId);
            final int _tmpActiveYsLightSyncPresetId;
            _tmpActiveYsLightSyncPresetId = _cursor.getInt(_cursorIndexOfActiveYsLightSyncPresetId);
            final String _tmpYsEffectDescription;
            if (_cursor.isNull(_cursorIndexOfYsEffectDescription)) {
              _tmpYsEffectDescription = null;
            } else {
              _tmpYsEffectDescription = _cursor.getString(_cursorIndexOfYsEffectDescription);
            }
            final int _tmpActiveQuakeHeadphonePresetId;
            _tmpActiveQuakeHeadphonePresetId = _cursor.getInt(_cursorIndexOfActiveQuakeHeadphonePresetId);
            final int _tmpActiveQuakeMicrophonePresetId;
            _tmpActiveQuakeMicrophonePresetId = _cursor.getInt(_cursorIndexOfActiveQuakeMicrophonePresetId);
            // The constructor arguments follow the same order as the INSERT column list, so the
            // two must change together.
            _item = new VossProfiles(_tmpProfileId,_tmpUuid,_tmpName,_tmpIsActive,_tmpIsDefault,_tmpPositionIndex,_tmpCheckSum,_tmpActiveHeadphonePresetId,_tmpActiveMicrophonePresetId,_tmpActiveLightSyncPresetId,_tmpActiveHeadphonePresetIdBT,_tmpActiveHeadphonePresetIdLS,_tmpEffectDescription,_tmpActiveLumaHeadphonePresetId,_tmpActiveYsMicrophonePresetId,_tmpActiveYsLightSyncPresetId,_tmpYsEffectDescription,_tmpActiveQuakeHeadphonePresetId,_tmpActiveQuakeMicrophonePresetId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in the finally, so the cursor is released even if decoding a row throws.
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
    final String _sql = "SELECT MAX(profileId) from VossProfiles";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"VossProfiles"}, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Integer _result;
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            if (_cursor.moveToFirst()) {
              final Integer _tmp;
              // Index 0 is the only result column. NULL is checked first because getInt would
              // report it as 0 and hide the empty-table case.
              if (_cursor.isNull(0)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(0);
              }
              _result = _tmp;
            } else {
              _result = null;
            }
            // The read-only transaction is still marked successful so that endTransaction commits
            // instead of rolling back.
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
  public LiveData<Integer> maxCustomProfilePosition() {
    final String _sql = "SELECT MAX(positionIndex) from VossProfiles WHERE isDefault = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"VossProfiles"}, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Integer _result;
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            if (_cursor.moveToFirst()) {
              final Integer _tmp;
              if (_cursor.isNull(0)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(0);
              }
              _result = _tmp;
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
  public LiveData<VossProfiles> getActiveProfile() {
    // Emits the first row whose isActive is 1, or null when no row is active. The SQL has no ORDER
    // BY, so when several rows are active it does not fix which one comes first.
    final String _sql = "SELECT * from VossProfiles WHERE isActive = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"VossProfiles"}, true, new Callable<VossProfiles>() {
      @Override
      public VossProfiles call() throws Exception {
        __db.beginTransaction();
        try {
          final VossProfiles _result;
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Same name-based column lookup as getAllVossProfile, but only one row is decoded.
            final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "profileName");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
            final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
            final int _cursorIndexOfPositionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "positionIndex");
            final int _cursorIndexOfCheckSum = CursorUtil.getColumnIndexOrThrow(_cursor, "checkSum");
            final int _cursorIndexOfActiveHeadphonePresetId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeHeadphonePresetId");
            final int _cursorIndexOfActiveMicrophonePresetId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeMicrophonePresetId");
            final int _cursorIndexOfActiveLightSyncPresetId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeLightSyncPresetId");
            final int _cursorIndexOfActiveHeadphonePresetIdBT = CursorUtil.getColumnIndexOrThrow(_cursor, "activeHeadphonePresetIdBT");
            final int _cursorIndexOfActiveHeadphonePresetIdLS = CursorUtil.getColumnIndexOrThrow(_cursor, "activeHeadphonePresetIdLS");
            final int _cursorIndexOfEffectDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "effectDescription");
            final int _cursorIndexOfActiveLumaHeadphonePresetId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeLumaHeadphonePresetId");
            final int _cursorIndexOfActiveYsMicrophonePresetId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeYsMicrophonePresetId");
            final int _cursorIndexOfActiveYsLightSyncPresetId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeYsLightSyncPresetId");
            final int _cursorIndexOfYsEffectDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ysEffectDescription");
            final int _cursorIndexOfActiveQuakeHeadphonePresetId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeQuakeHeadphonePresetId");
            final int _cursorIndexOfActiveQuakeMicrophonePresetId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeQuakeMicrophonePresetId");
            // moveToFirst reads a single row; any further active rows are ignored.
            if (_cursor.moveToFirst()) {
              final int _tmpProfileId;
              _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
              final String _tmpUuid;
              if (_cursor.isNull(_cursorIndexOfUuid)) {
                _tmpUuid = null;
              } else {
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final boolean _tmpIsActive;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsActive);
              _tmpIsActive = _tmp != 0;
              final boolean _tmpIsDefault;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
              _tmpIsDefault = _tmp_1 != 0;
              final int _tmpPositionIndex;
              _tmpPositionIndex = _cursor.getInt(_cursorIndexOfPositionIndex);
              final long _tmpCheckSum;
              _tmpCheckSum = _cursor.getLong(_cursorIndexOfCheckSum);
              final int _tmpActiveHeadphonePresetId;
              _tmpActiveHeadphonePresetId = _cursor.getInt(_cursorIndexOfActiveHeadphonePresetId);
              final int _tmpActiveMicrophonePresetId;
              _tmpActiveMicrophonePresetId = _cursor.getInt(_cursorIndexOfActiveMicrophonePresetId);
              final int _tmpActiveLightSyncPresetId;
              _tmpActiveLightSyncPresetId = _cursor.getInt(_cursorIndexOfActiveLightSyncPresetId);
              final int _tmpActiveHeadphonePresetIdBT;
              _tmpActiveHeadphonePresetIdBT = _cursor.getInt(_cursorIndexOfActiveHeadphonePresetIdBT);
              final int _tmpActiveHeadphonePresetIdLS;
              _tmpActiveHeadphonePresetIdLS = _cursor.getInt(_cursorIndexOfActiveHeadphonePresetIdLS);
              final String _tmpEffectDescription;
              if (_cursor.isNull(_cursorIndexOfEffectDescription)) {
                _tmpEffectDescription = null;
              } else {
                _tmpEffectDescription = _cursor.getString(_cursorIndexOfEffectDescription);
              }
              final int _tmpActiveLumaHeadphonePresetId;
              _tmpActiveLumaHeadphonePresetId = _cursor.getInt(_cursorIndexOfActiveLumaHeadphonePresetId);
              final int _tmpActiveYsMicrophonePresetId;
              _tmpActiveYsMicrophonePresetId = _cursor.getInt(_cursorIndexOfActiveYsMicrophonePresetId);
              final int _tmpActiveYsLightSyncPresetId;
              _tmpActiveYsLightSyncPresetId = _cursor.getInt(_cursorIndexOfActiveYsLightSyncPresetId);
              final String _tmpYsEffectDescription;
              if (_cursor.isNull(_cursorIndexOfYsEffectDescription)) {
                _tmpYsEffectDescription = null;
              } else {
                _tmpYsEffectDescription = _cursor.getString(_cursorIndexOfYsEffectDescription);
              }
              final int _tmpActiveQuakeHeadphonePresetId;
              _tmpActiveQuakeHeadphonePresetId = _cursor.getInt(_cursorIndexOfActiveQuakeHeadphonePresetId);
              final int _tmpActiveQuakeMicrophonePresetId;
              _tmpActiveQuakeMicrophonePresetId = _cursor.getInt(_cursorIndexOfActiveQuakeMicrophonePresetId);
              // Built with the same argument order as in getAllVossProfile.
              _result = new VossProfiles(_tmpProfileId,_tmpUuid,_tmpName,_tmpIsActive,_tmpIsDefault,_tmpPositionIndex,_tmpCheckSum,_tmpActiveHeadphonePresetId,_tmpActiveMicrophonePresetId,_tmpActiveLightSyncPresetId,_tmpActiveHeadphonePresetIdBT,_tmpActiveHeadphonePresetIdLS,_tmpEffectDescription,_tmpActiveLumaHeadphonePresetId,_tmpActiveYsMicrophonePresetId,_tmpActiveYsLightSyncPresetId,_tmpYsEffectDescription,_tmpActiveQuakeHeadphonePresetId,_tmpActiveQuakeMicrophonePresetId);
            } else {
              // No active row gives null, which the LiveData emits to observers as a null value.
              _result = null;
            }
            // Reached for both a found row and a null result, so the transaction commits either
            // way.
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
    final String _sql = "SELECT (SELECT COUNT(*) FROM VossProfiles ) == 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Checked after acquiring the query; if the check throws, the query is not released, since the
    // try block has not yet been entered.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        // Kept for the no-row case, which this single-row query does not produce.
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right after use, since no observer re-runs this query.
      _statement.release();
    }
  }

  // Lists the type converter classes this DAO relies on: none, since every column maps to an int,
  // long, boolean or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
