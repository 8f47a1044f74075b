/*
 * Persists microphone presets in the VossMicrophonePreset SQLite table through Room, and exposes
 * them either as blocking calls or as LiveData. The constructor builds one insertion adapter, one
 * update adapter and a set of fixed-SQL shared statements, all against the same RoomDatabase. Each
 * write method borrows one of these, binds its arguments, runs it inside a transaction and hands
 * it back. The LiveData reads wrap a Callable that Room's invalidation tracker re-runs whenever
 * the table changes, so every write made here reaches their observers. Every full-row read maps
 * the same 26 columns into a VossMicrophonePreset, so the insert SQL, the update SQL, both bind
 * methods and each cursor mapping must change together.
 */
package com.peltedex.scorpius.data.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.peltedex.scorpius.data.database.entity.VossMicrophonePreset;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds no preset data itself, only the database handle and statement holders, so one instance can
 * serve every caller for the life of the database. Each blocking method opens its own transaction.
 * If a caller already holds one, Android nests it, and a nested transaction that ends without
 * being marked successful makes the outer one roll back as well.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VossMicrophonePresetDao_Impl implements VossMicrophonePresetDao {
  // Every transaction, query and statement holder goes through this handle. Its invalidation
  // tracker is what the LiveData reads listen to, so writes made through any method here wake
  // those readers.
  private final RoomDatabase __db;

  // Writes whole preset rows with INSERT OR IGNORE. It is shared by insertHeadsetPresetData and
  // insertAllHeadsetPresetData, which differ only in how many rows pass through it.
  private final EntityInsertionAdapter<VossMicrophonePreset> __insertionAdapterOfVossMicrophonePreset;

  // Rewrites all 26 columns of one preset, finding the row by presetId. It is shared by the single
  // and the list update methods.
  private final EntityDeletionOrUpdateAdapter<VossMicrophonePreset> __updateAdapterOfVossMicrophonePreset;

  // Each SharedSQLiteStatement field holds one fixed SQL text. The statement is compiled on first
  // acquire and then cached, so repeated calls skip re-parsing as long as every acquire is matched
  // by a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Drives the two-row active switch keyed on eqIndex. updateEQIDOnActiveHeadsetPreset fills its
  // four placeholders in a fixed pre, post, pre, post order.
  private final SharedSQLiteStatement __preparedStmtOfUpdateEQIDOnActiveHeadsetPreset;

  // From here to the NoiseGate parameters field, six clean-up stages each get a State statement
  // and a Parameters statement. Each one sets a single column on the rows whose presetId matches
  // and leaves every other column alone.
  private final SharedSQLiteStatement __preparedStmtOfUpdateNoiseReductionState;

  private final SharedSQLiteStatement __preparedStmtOfUpdateNoiseReductionParameters;

  private final SharedSQLiteStatement __preparedStmtOfUpdateVoiceCompressorState;

  private final SharedSQLiteStatement __preparedStmtOfUpdateVoiceCompressorParameters;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDeesserState;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDeesserParameters;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDepopperState;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDepopperParameters;

  private final SharedSQLiteStatement __preparedStmtOfUpdateHighPassFilterState;

  private final SharedSQLiteStatement __preparedStmtOfUpdateHighPassFilterParameters;

  private final SharedSQLiteStatement __preparedStmtOfUpdateNoiseGateState;

  private final SharedSQLiteStatement __preparedStmtOfUpdateNoiseGateParameters;

  // Removes rows by presetId; unlike deleteAll, it leaves every other preset in place.
  private final SharedSQLiteStatement __preparedStmtOfDeleteEQPreset;

  // Sets only the isAdvance flag of the rows that match a presetId.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAdvanceHeadsetPreset;

  // Sets only the inputGain column of the rows that match a presetId.
  private final SharedSQLiteStatement __preparedStmtOfUpdateInputGainValue;

  // Clears isActive on rows chosen by eqIndex, not by presetId; it never sets any row active.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeActiveMicrophonePreset;

  // Sets isActive on rows chosen by eqIndex without clearing any other row, so on its own it can
  // leave more than one row active.
  private final SharedSQLiteStatement __preparedStmtOfUpdateActiveMicrophonePreset;

  // Builds every adapter and statement holder eagerly but runs no SQL. Each holder compiles its
  // text only when first acquired, so a missing table or column shows up on first use rather than
  // here.
  public VossMicrophonePresetDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Anonymous subclass that supplies the insert SQL and the entity-to-placeholder mapping.
    // EntityInsertionAdapter handles acquiring, executing and releasing the statement.
    this.__insertionAdapterOfVossMicrophonePreset = new EntityInsertionAdapter<VossMicrophonePreset>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder n receives column n of this list, and the bind method below follows it
        // position by position. OR IGNORE means a row that would violate a table constraint is
        // dropped silently instead of throwing, so the list insert keeps going past it.
        return "INSERT OR IGNORE INTO `VossMicrophonePreset` (`eqIndex`,`eqInstance`,`isActive`,`isDefault`,`name`,`positionIndex`,`preEQGain`,`presetId`,`bandInfo`,`advBandInfo`,`bandCount`,`isAdvance`,`inputGain`,`uuid`,`signalCleanUpNoiseReductionState`,`signalCleanUpNoiseReductionParameters`,`signalCleanUpCompressorState`,`signalCleanUpCompressorParameters`,`signalCleanUpDeesserState`,`signalCleanUpDeesserParameters`,`signalCleanUpDepopperState`,`signalCleanUpDepopperParameters`,`signalCleanUpNoiseGateState`,`signalCleanUpNoiseGateParameters`,`signalCleanUpHighPassFilterState`,`signalCleanUpHighPassFilterParameters`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Runs once per entity and overwrites every placeholder, so a statement reused across a list
      // never carries a value from one preset into the next. Nullable Strings are checked first
      // because bindString does not accept null. Booleans become 1 or 0 since SQLite has no
      // boolean type.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VossMicrophonePreset entity) {
        statement.bindLong(1, entity.getEqIndex());
        statement.bindLong(2, entity.getEqInstance());
        // true becomes 1 and false becomes 0. The cursor readers treat any non-zero value as true,
        // so the flag round-trips unchanged.
        final int _tmp = entity.isActive() ? 1 : 0;
        statement.bindLong(3, _tmp);
        final int _tmp_1 = entity.isDefault() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        // A null name is stored as SQL NULL. The readers check isNull before getString, so it
        // comes back as null.
        if (entity.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getName());
        }
        statement.bindLong(6, entity.getPositionIndex());
        statement.bindLong(7, entity.getPreEQGain());
        // presetId is written from the entity as given, since this SQL supplies no value of its
        // own. The update statement later uses the same value to find this row.
        statement.bindLong(8, entity.getPresetId());
        if (entity.getBandInfo() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getBandInfo());
        }
        // advBandInfo sits at position 10, right after bandInfo, even though the entity
        // constructor used by the readers takes it later, after bandCount and isAdvance.
        if (entity.getAdvBandInfo() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getAdvBandInfo());
        }
        statement.bindLong(11, entity.getBandCount());
        // isAdvance uses the same 1/0 encoding as the other flags. updateAdvanceHeadsetPreset
        // writes the same encoding when it changes just this column.
        final int _tmp_2 = entity.isAdvance() ? 1 : 0;
        statement.bindLong(12, _tmp_2);
        // inputGain is an int and goes in unchanged; updateInputGainValue later overwrites only
        // this column.
        statement.bindLong(13, entity.getInputGain());
        // uuid is nullable like name. Nothing here generates one, so a preset built without a uuid
        // is stored with NULL.
        if (entity.getUuid() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getUuid());
        }
        // Positions 15 to 26 belong to the six clean-up stages. Each odd position holds a stage's
        // on/off flag as 1 or 0, and the even position after it holds that stage's parameter
        // string or NULL.
        final int _tmp_3 = entity.getSignalCleanUpNoiseReductionState() ? 1 : 0;
        statement.bindLong(15, _tmp_3);
        if (entity.getSignalCleanUpNoiseReductionParameters() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getSignalCleanUpNoiseReductionParameters());
        }
        final int _tmp_4 = entity.getSignalCleanUpCompressorState() ? 1 : 0;
        statement.bindLong(17, _tmp_4);
        if (entity.getSignalCleanUpCompressorParameters() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getSignalCleanUpCompressorParameters());
        }
        final int _tmp_5 = entity.getSignalCleanUpDeesserState() ? 1 : 0;
        statement.bindLong(19, _tmp_5);
        if (entity.getSignalCleanUpDeesserParameters() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getSignalCleanUpDeesserParameters());
        }
        final int _tmp_6 = entity.getSignalCleanUpDepopperState() ? 1 : 0;
        statement.bindLong(21, _tmp_6);
        if (entity.getSignalCleanUpDepopperParameters() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getSignalCleanUpDepopperParameters());
        }
        // NoiseGate fills positions 23–24 and HighPassFilter fills 25–26, the reverse of the order
        // in which their statement fields are declared. The readers rely on the column names, not
        // on these positions.
        final int _tmp_7 = entity.getSignalCleanUpNoiseGateState() ? 1 : 0;
        statement.bindLong(23, _tmp_7);
        if (entity.getSignalCleanUpNoiseGateParameters() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getSignalCleanUpNoiseGateParameters());
        }
        final int _tmp_8 = entity.getSignalCleanUpHighPassFilterState() ? 1 : 0;
        statement.bindLong(25, _tmp_8);
        if (entity.getSignalCleanUpHighPassFilterParameters() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getSignalCleanUpHighPassFilterParameters());
        }
      }
    };
    // Anonymous subclass that gives the full-row UPDATE. EntityDeletionOrUpdateAdapter binds it
    // once per entity, executes it and counts the rows changed.
    this.__updateAdapterOfVossMicrophonePreset = new EntityDeletionOrUpdateAdapter<VossMicrophonePreset>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With OR REPLACE, if the new values clash with a unique constraint held by another row,
        // SQLite deletes that other row and then finishes this update. The trailing WHERE presetId
        // = ? is placeholder 27. A preset whose id matches no row changes nothing and raises no
        // error.
        return "UPDATE OR REPLACE `VossMicrophonePreset` SET `eqIndex` = ?,`eqInstance` = ?,`isActive` = ?,`isDefault` = ?,`name` = ?,`positionIndex` = ?,`preEQGain` = ?,`presetId` = ?,`bandInfo` = ?,`advBandInfo` = ?,`bandCount` = ?,`isAdvance` = ?,`inputGain` = ?,`uuid` = ?,`signalCleanUpNoiseReductionState` = ?,`signalCleanUpNoiseReductionParameters` = ?,`signalCleanUpCompressorState` = ?,`signalCleanUpCompressorParameters` = ?,`signalCleanUpDeesserState` = ?,`signalCleanUpDeesserParameters` = ?,`signalCleanUpDepopperState` = ?,`signalCleanUpDepopperParameters` = ?,`signalCleanUpNoiseGateState` = ?,`signalCleanUpNoiseGateParameters` = ?,`signalCleanUpHighPassFilterState` = ?,`signalCleanUpHighPassFilterParameters` = ? WHERE `presetId` = ?";
      }

      // Binds positions 1 to 26 exactly as the insert bind does, then repeats presetId at 27 for
      // the WHERE clause. The two SQL texts and their bind methods must therefore stay aligned
      // column for column.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VossMicrophonePreset entity) {
        statement.bindLong(1, entity.getEqIndex());
        statement.bindLong(2, entity.getEqInstance());
        final int _tmp = entity.isActive() ? 1 : 0;
        statement.bindLong(3, _tmp);
        final int _tmp_1 = entity.isDefault() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        if (entity.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getName());
        }
        statement.bindLong(6, entity.getPositionIndex());
        statement.bindLong(7, entity.getPreEQGain());
        statement.bindLong(8, entity.getPresetId());
        if (entity.getBandInfo() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getBandInfo());
        }
        if (entity.getAdvBandInfo() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getAdvBandInfo());
        }
        statement.bindLong(11, entity.getBandCount());
        final int _tmp_2 = entity.isAdvance() ? 1 : 0;
        statement.bindLong(12, _tmp_2);
        statement.bindLong(13, entity.getInputGain());
        if (entity.getUuid() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getUuid());
        }
        final int _tmp_3 = entity.getSignalCleanUpNoiseReductionState() ? 1 : 0;
        statement.bindLong(15, _tmp_3);
        if (entity.getSignalCleanUpNoiseReductionParameters() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getSignalCleanUpNoiseReductionParameters());
        }
        final int _tmp_4 = entity.getSignalCleanUpCompressorState() ? 1 : 0;
        statement.bindLong(17, _tmp_4);
        if (entity.getSignalCleanUpCompressorParameters() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getSignalCleanUpCompressorParameters());
        }
        final int _tmp_5 = entity.getSignalCleanUpDeesserState() ? 1 : 0;
        statement.bindLong(19, _tmp_5);
        if (entity.getSignalCleanUpDeesserParameters() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getSignalCleanUpDeesserParameters());
        }
        final int _tmp_6 = entity.getSignalCleanUpDepopperState() ? 1 : 0;
        statement.bindLong(21, _tmp_6);
        if (entity.getSignalCleanUpDepopperParameters() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getSignalCleanUpDepopperParameters());
        }
        final int _tmp_7 = entity.getSignalCleanUpNoiseGateState() ? 1 : 0;
        statement.bindLong(23, _tmp_7);
        if (entity.getSignalCleanUpNoiseGateParameters() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getSignalCleanUpNoiseGateParameters());
        }
        final int _tmp_8 = entity.getSignalCleanUpHighPassFilterState() ? 1 : 0;
        statement.bindLong(25, _tmp_8);
        if (entity.getSignalCleanUpHighPassFilterParameters() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getSignalCleanUpHighPassFilterParameters());
        }
        // This is the same getPresetId value as position 8. Example: a preset with id 4 runs SET
        // ... presetId = 4 ... WHERE presetId = 4, so an update never moves a row to another id.
        statement.bindLong(27, entity.getPresetId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so every preset goes. That includes the presetId 0 row read by
        // getHeadphoneDefault and getDefaultHeadphone, so those LiveData then emit null.
        final String _query = "DELETE FROM VossMicrophonePreset";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateEQIDOnActiveHeadsetPreset = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholders 1 and 3 take the old eqIndex, and 2 and 4 take the new one. The WHERE
        // limits the statement to those two rows, and the CASE turns the old one off and the new
        // one on in one statement. Example: (3, 5) sets isActive = 0 where eqIndex is 3 and 1
        // where it is 5, and leaves other rows untouched. If both values are equal, the first WHEN
        // wins and that row ends up inactive.
        final String _query = "UPDATE VossMicrophonePreset SET isActive = CASE eqIndex WHEN ? THEN  0 WHEN ? THEN 1 ELSE isActive END WHERE eqIndex IN (?, ?)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNoiseReductionState = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Both values are bound as integers. The state is stored as passed, and readers map any
        // non-zero state to true.
        final String _query = "UPDATE VossMicrophonePreset SET signalCleanUpNoiseReductionState = ? WHERE presetId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNoiseReductionParameters = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The parameter string is stored as an opaque value; this statement neither parses nor
        // validates it, and a null argument writes SQL NULL.
        final String _query = "UPDATE VossMicrophonePreset SET signalCleanUpNoiseReductionParameters = ? WHERE presetId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateVoiceCompressorState = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE VossMicrophonePreset SET signalCleanUpCompressorState = ? WHERE presetId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateVoiceCompressorParameters = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE VossMicrophonePreset SET signalCleanUpCompressorParameters = ? WHERE presetId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeesserState = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE VossMicrophonePreset SET signalCleanUpDeesserState = ? WHERE presetId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeesserParameters = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE VossMicrophonePreset SET signalCleanUpDeesserParameters = ? WHERE presetId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDepopperState = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE VossMicrophonePreset SET signalCleanUpDepopperState = ? WHERE presetId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDepopperParameters = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE VossMicrophonePreset SET signalCleanUpDepopperParameters = ? WHERE presetId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateHighPassFilterState = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE VossMicrophonePreset SET signalCleanUpHighPassFilterState = ? WHERE presetId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateHighPassFilterParameters = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE VossMicrophonePreset SET signalCleanUpHighPassFilterParameters = ? WHERE presetId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNoiseGateState = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE VossMicrophonePreset SET signalCleanUpNoiseGateState = ? WHERE presetId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNoiseGateParameters = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE VossMicrophonePreset SET signalCleanUpNoiseGateParameters = ? WHERE presetId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteEQPreset = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Affects only rows with this presetId. An absent id deletes nothing and raises no error.
        final String _query = "DELETE FROM VossMicrophonePreset WHERE presetId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAdvanceHeadsetPreset = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // isAdvance is set from a Java boolean, which the calling method binds as 1 or 0.
        final String _query = "UPDATE VossMicrophonePreset SET isAdvance = ? WHERE presetId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateInputGainValue = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Writes inputGain for the matching presetId with no range check, so negative or large
        // values are kept as given.
        final String _query = "UPDATE VossMicrophonePreset SET inputGain = ? WHERE presetId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeActiveMicrophonePreset = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The CASE value and the IN list receive the same argument, so every row the WHERE admits
        // takes the THEN branch and the ELSE arm never changes a row. Example: argument 7 sets
        // isActive = 0 on each row with eqIndex 7 and touches nothing else. An eqIndex that no row
        // has changes nothing.
        final String _query = "UPDATE VossMicrophonePreset SET isActive = CASE eqIndex WHEN ? THEN  0  ELSE isActive END WHERE eqIndex IN (?) ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateActiveMicrophonePreset = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // This mirrors the previous statement with THEN 1. It does not clear other rows, so
        // callers that need a single active preset must turn the old one off first, or use
        // updateEQIDOnActiveHeadsetPreset, which does both in one statement.
        final String _query = "UPDATE VossMicrophonePreset SET isActive = CASE eqIndex WHEN ? THEN  1  ELSE isActive END WHERE eqIndex IN (?) ";
        return _query;
      }
    };
  }

  // Inserts one preset and returns the rowid that SQLite gives the new row. When OR IGNORE skips
  // the row, nothing is written and Android's insert call reports -1, so -1 here means the preset
  // was not stored.
  @Override
  public Long insertHeadsetPresetData(final VossMicrophonePreset headsetPreset) {
    // Room's guard, which throws IllegalStateException when the call comes from a coroutine
    // context inherited from a suspending Room transaction while not running on that transaction's
    // thread.
    __db.assertNotSuspendingTransaction();
    // beginTransaction refuses the main thread unless the database was built to allow main-thread
    // queries. The same applies to every blocking method here.
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOfVossMicrophonePreset.insertAndReturnId(headsetPreset);
      // Reached only if the insert returned normally. endTransaction commits only when this mark
      // is set, so a thrown insert leaves the table unchanged.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always runs, closing the transaction even after an exception so the connection is not left
      // holding it.
      __db.endTransaction();
    }
  }

  // Inserts the whole list in one transaction, so if any insert throws, endTransaction rolls back
  // every row this call already wrote. Rows skipped by OR IGNORE do not throw and do not stop the
  // rest. An empty list opens and commits a transaction that writes nothing.
  @Override
  public void insertAllHeadsetPresetData(final List<VossMicrophonePreset> heatsetPresets) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert reuses one compiled statement across the list, rebinding it for each preset. Unlike
      // the single insert, it returns no row ids.
      __insertionAdapterOfVossMicrophonePreset.insert(heatsetPresets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites one preset row, matched by presetId, inside its own transaction.
  @Override
  public void updateHeadphonePreset(final VossMicrophonePreset headphonePreset) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, but that count is not passed on. A preset whose
      // id is not in the table leaves the table as it was and returns normally.
      __updateAdapterOfVossMicrophonePreset.handle(headphonePreset);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates each preset in the list by its own presetId, all in one transaction, so a failure
  // partway through also rolls back the earlier updates. Duplicates in the list are applied in
  // order, so the last copy's values win.
  @Override
  public void updateAllEQPreset(final List<VossMicrophonePreset> profileList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfVossMicrophonePreset.handleMultiple(profileList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the table in one statement. The invalidation tracker then refreshes every active
  // LiveData read here, and most of them emit null or an empty list.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the cached compiled statement, or a fresh one if another caller is holding
    // it. The release in the finally block returns it. A missed release would leave the cache
    // marked busy, and every later call would compile a new statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns how many rows were deleted; the count is dropped.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally, so a thrown delete still returns the statement to its holder.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Moves the active flag in a single UPDATE, from the row whose eqIndex is prePresetID to the row
  // whose eqIndex is postPresetId. Because it runs in one transaction, no reader sees one row
  // changed without the other.
  @Override
  public void updateEQIDOnActiveHeadsetPreset(final int prePresetID, final int postPresetId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEQIDOnActiveHeadsetPreset.acquire();
    // The order pre, post, pre, post matches the SQL: the CASE's two WHEN values come first, then
    // the two IN values. Swapping the first pair would switch which row gets turned on.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, prePresetID);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, postPresetId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, prePresetID);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, postPresetId);
    // Arguments are bound before the transaction starts. Binding touches only the statement, so
    // this order has no effect on what is written.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateEQIDOnActiveHeadsetPreset.release(_stmt);
    }
  }

  // Sets the noise-reduction flag for the rows whose presetId matches. The int is stored as
  // passed, so 2 is stored as 2 and read back as true. A presetId with no row changes nothing.
  @Override
  public void updateNoiseReductionState(final int state, final int presetId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNoiseReductionState.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, state);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, presetId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateNoiseReductionState.release(_stmt);
    }
  }

  // Replaces the noise-reduction parameter string for the matching presetId. A null argument is
  // bound as SQL NULL, which the readers turn back into null.
  @Override
  public void updateNoiseReductionParameters(final String parameter, final int presetId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNoiseReductionParameters.acquire();
    int _argIndex = 1;
    // bindString rejects null, so null needs its own bindNull branch.
    if (parameter == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, parameter);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, presetId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateNoiseReductionParameters.release(_stmt);
    }
  }

  // Sets signalCleanUpCompressorState for the matching presetId. On read, 0 becomes false and any
  // other value becomes true.
  @Override
  public void updateVoiceCompressorState(final int state, final int presetId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVoiceCompressorState.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, state);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, presetId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateVoiceCompressorState.release(_stmt);
    }
  }

  // Replaces signalCleanUpCompressorParameters for the matching presetId; the string is stored as
  // given, without any parsing.
  @Override
  public void updateVoiceCompressorParameters(final String parameter, final int presetId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVoiceCompressorParameters.acquire();
    int _argIndex = 1;
    if (parameter == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, parameter);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, presetId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateVoiceCompressorParameters.release(_stmt);
    }
  }

  // Sets the Deesser flag for the matching presetId. Example: (1, 4) stores 1 in
  // signalCleanUpDeesserState of preset 4, and the readers then report that stage as on.
  @Override
  public void updateDeesserState(final int state, final int presetId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeesserState.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, state);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, presetId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDeesserState.release(_stmt);
    }
  }

  // Replaces the Deesser parameter string for one presetId; every other column of that row keeps
  // its value.
  @Override
  public void updateDeesserParameters(final String parameter, final int presetId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeesserParameters.acquire();
    int _argIndex = 1;
    if (parameter == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, parameter);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, presetId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDeesserParameters.release(_stmt);
    }
  }

  // Sets the Depopper flag for the matching presetId in its own transaction. The change commits on
  // return unless a caller's outer transaction later rolls back.
  @Override
  public void updateDepopperState(final int state, final int presetId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDepopperState.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, state);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, presetId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDepopperState.release(_stmt);
    }
  }

  // Replaces the Depopper parameter string; a null argument clears it to SQL NULL.
  @Override
  public void updateDepopperParameters(final String parameter, final int presetId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDepopperParameters.acquire();
    int _argIndex = 1;
    if (parameter == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, parameter);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, presetId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDepopperParameters.release(_stmt);
    }
  }

  // Sets the HighPassFilter flag for the matching presetId; this column sits at position 25 in the
  // full-row layout.
  @Override
  public void updateHighPassFilterState(final int state, final int presetId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHighPassFilterState.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, state);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, presetId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateHighPassFilterState.release(_stmt);
    }
  }

  // Replaces the HighPassFilter parameter string for the matching presetId. Nothing ties this
  // value to the flag, so parameters can be stored while the stage is off.
  @Override
  public void updateHighPassFilterParameters(final String parameter, final int presetId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHighPassFilterParameters.acquire();
    int _argIndex = 1;
    if (parameter == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, parameter);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, presetId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateHighPassFilterParameters.release(_stmt);
    }
  }

  // Sets the NoiseGate flag for the matching presetId. As with the other stages, the int is stored
  // without any check.
  @Override
  public void updateNoiseGateState(final int state, final int presetId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNoiseGateState.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, state);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, presetId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateNoiseGateState.release(_stmt);
    }
  }

  // Replaces the NoiseGate parameter string for the matching presetId; the preset's other clean-up
  // stages are not touched.
  @Override
  public void updateNoiseGateParameters(final String parameter, final int presetId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNoiseGateParameters.acquire();
    int _argIndex = 1;
    if (parameter == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, parameter);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, presetId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateNoiseGateParameters.release(_stmt);
    }
  }

  // Deletes the preset with this presetId through a direct WHERE; an unknown id simply deletes
  // nothing.
  @Override
  public void deleteEQPreset(final int presetId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEQPreset.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, presetId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteEQPreset.release(_stmt);
    }
  }

  // Changes only isAdvance for the given presetID; band data and the other columns stay as stored.
  @Override
  public void updateAdvanceHeadsetPreset(final int presetID, final boolean isAdvance) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAdvanceHeadsetPreset.acquire();
    int _argIndex = 1;
    // true becomes 1 and false becomes 0, the same encoding the full-row bind uses for this
    // column.
    final int _tmp = isAdvance ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, presetID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAdvanceHeadsetPreset.release(_stmt);
    }
  }

  // Stores InputGainValue in inputGain for the given presetID; the value is not clamped here.
  @Override
  public void updateInputGainValue(final int InputGainValue, final int presetID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateInputGainValue.acquire();
    int _argIndex = 1;
    // The gain is bound first and the row id second, matching the SET-then-WHERE order of the SQL.
    _stmt.bindLong(_argIndex, InputGainValue);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, presetID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateInputGainValue.release(_stmt);
    }
  }

  // Turns isActive off for rows whose eqIndex equals presetID; the SQL matches the value against
  // eqIndex.
  @Override
  public void updateDeActiveMicrophonePreset(final int presetID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeActiveMicrophonePreset.acquire();
    int _argIndex = 1;
    // Both placeholders take the same value, one for the CASE and one for the IN list.
    _stmt.bindLong(_argIndex, presetID);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, presetID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDeActiveMicrophonePreset.release(_stmt);
    }
  }

  // Turns isActive on for rows whose eqIndex equals presetID, and leaves any previously active row
  // as it was.
  @Override
  public void updateActiveMicrophonePreset(final int presetID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateActiveMicrophonePreset.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, presetID);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, presetID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateActiveMicrophonePreset.release(_stmt);
    }
  }

  // Returns every preset as a LiveData list, which Room recomputes whenever VossMicrophonePreset
  // changes and an observer is active. The SQL has no ORDER BY, so rows come in whatever order
  // SQLite returns them.
  @Override
  public LiveData<List<VossMicrophonePreset>> getallheadsetPresetData() {
    final String _sql = "SELECT * from VossMicrophonePreset ";
    // Pooled query with zero bind slots. It stays checked out for as long as the Callable lives,
    // because every recomputation runs it again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells the invalidation tracker which table to watch. true makes each
    // recomputation run in a transaction, on Room's transaction executor.
    return __db.getInvalidationTracker().createLiveData(new String[]{"VossMicrophonePreset"}, true, new Callable<List<VossMicrophonePreset>>() {
      @Override
      public List<VossMicrophonePreset> call() throws Exception {
        // Opens a transaction for the read. The Callable only reads, so committing or rolling back
        // leaves the table the same.
        __db.beginTransaction();
        try {
          // false means the cursor is not copied into memory first; instead it is read to the end
          // and closed inside this call.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column positions are looked up by name on each run. getColumnIndexOrThrow throws
            // IllegalArgumentException if a column is missing, so a schema lacking any of these 26
            // columns fails here instead of reading the wrong field.
            final int _cursorIndexOfEqIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "eqIndex");
            final int _cursorIndexOfEqInstance = CursorUtil.getColumnIndexOrThrow(_cursor, "eqInstance");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
            final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPositionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "positionIndex");
            final int _cursorIndexOfPreEQGain = CursorUtil.getColumnIndexOrThrow(_cursor, "preEQGain");
            final int _cursorIndexOfPresetId = CursorUtil.getColumnIndexOrThrow(_cursor, "presetId");
            final int _cursorIndexOfBandInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "bandInfo");
            final int _cursorIndexOfAdvBandInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "advBandInfo");
            final int _cursorIndexOfBandCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bandCount");
            final int _cursorIndexOfIsAdvance = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdvance");
            final int _cursorIndexOfInputGain = CursorUtil.getColumnIndexOrThrow(_cursor, "inputGain");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfSignalCleanUpNoiseReductionState = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpNoiseReductionState");
            final int _cursorIndexOfSignalCleanUpNoiseReductionParameters = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpNoiseReductionParameters");
            final int _cursorIndexOfSignalCleanUpCompressorState = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpCompressorState");
            final int _cursorIndexOfSignalCleanUpCompressorParameters = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpCompressorParameters");
            final int _cursorIndexOfSignalCleanUpDeesserState = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpDeesserState");
            final int _cursorIndexOfSignalCleanUpDeesserParameters = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpDeesserParameters");
            final int _cursorIndexOfSignalCleanUpDepopperState = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpDepopperState");
            final int _cursorIndexOfSignalCleanUpDepopperParameters = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpDepopperParameters");
            final int _cursorIndexOfSignalCleanUpNoiseGateState = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpNoiseGateState");
            final int _cursorIndexOfSignalCleanUpNoiseGateParameters = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpNoiseGateParameters");
            final int _cursorIndexOfSignalCleanUpHighPassFilterState = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpHighPassFilterState");
            final int _cursorIndexOfSignalCleanUpHighPassFilterParameters = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpHighPassFilterParameters");
            // Sized to the row count up front. An empty table yields an empty list, never null.
            final List<VossMicrophonePreset> _result = new ArrayList<VossMicrophonePreset>(_cursor.getCount());
            // Builds one preset per row. moveToNext returns false after the last row, or at once
            // when there are none.
            while(_cursor.moveToNext()) {
              final VossMicrophonePreset _item;
              final int _tmpEqIndex;
              // The int columns are read with getInt and no isNull check, while the String columns
              // below are checked first.
              _tmpEqIndex = _cursor.getInt(_cursorIndexOfEqIndex);
              final int _tmpEqInstance;
              _tmpEqInstance = _cursor.getInt(_cursorIndexOfEqInstance);
              final boolean _tmpIsActive;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsActive);
              // Any non-zero value counts as true; this class only ever writes isActive as 0 or 1.
              _tmpIsActive = _tmp != 0;
              final boolean _tmpIsDefault;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
              _tmpIsDefault = _tmp_1 != 0;
              final String _tmpName;
              // isNull is checked before getString, so a NULL name comes back as null rather than
              // depending on the cursor's handling of NULL.
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final int _tmpPositionIndex;
              _tmpPositionIndex = _cursor.getInt(_cursorIndexOfPositionIndex);
              final int _tmpPreEQGain;
              _tmpPreEQGain = _cursor.getInt(_cursorIndexOfPreEQGain);
              final int _tmpPresetId;
              _tmpPresetId = _cursor.getInt(_cursorIndexOfPresetId);
              final String _tmpBandInfo;
              if (_cursor.isNull(_cursorIndexOfBandInfo)) {
                _tmpBandInfo = null;
              } else {
                _tmpBandInfo = _cursor.getString(_cursorIndexOfBandInfo);
              }
              final String _tmpAdvBandInfo;
              if (_cursor.isNull(_cursorIndexOfAdvBandInfo)) {
                _tmpAdvBandInfo = null;
              } else {
                _tmpAdvBandInfo = _cursor.getString(_cursorIndexOfAdvBandInfo);
              }
              final int _tmpBandCount;
              _tmpBandCount = _cursor.getInt(_cursorIndexOfBandCount);
              final boolean _tmpIsAdvance;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsAdvance);
              _tmpIsAdvance = _tmp_2 != 0;
              final int _tmpInputGain;
              _tmpInputGain = _cursor.getInt(_cursorIndexOfInputGain);
              final String _tmpUuid;
              if (_cursor.isNull(_cursorIndexOfUuid)) {
                _tmpUuid = null;
              } else {
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              }
              final boolean _tmpSignalCleanUpNoiseReductionState;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfSignalCleanUpNoiseReductionState);
              // Clean-up flags may hold any integer, since the state setters store their int
              // argument unchanged; every non-zero value becomes true here.
              _tmpSignalCleanUpNoiseReductionState = _tmp_3 != 0;
              final String _tmpSignalCleanUpNoiseReductionParameters;
              if (_cursor.isNull(_cursorIndexOfSignalCleanUpNoiseReductionParameters)) {
                _tmpSignalCleanUpNoiseReductionParameters = null;
              } else {
                _tmpSignalCleanUpNoiseReductionParameters = _cursor.getString(_cursorIndexOfSignalCleanUpNoiseReductionParameters);
              }
              final boolean _tmpSignalCleanUpCompressorState;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfSignalCleanUpCompressorState);
              _tmpSignalCleanUpCompressorState = _tmp_4 != 0;
              final String _tmpSignalCleanUpCompressorParameters;
              if (_cursor.isNull(_cursorIndexOfSignalCleanUpCompressorParameters)) {
                _tmpSignalCleanUpCompressorParameters = null;
              } else {
                _tmpSignalCleanUpCompressorParameters = _cursor.getString(_cursorIndexOfSignalCleanUpCompressorParameters);
              }
              final boolean _tmpSignalCleanUpDeesserState;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfSignalCleanUpDeesserState);
              _tmpSignalCleanUpDeesserState = _tmp_5 != 0;
              final String _tmpSignalCleanUpDeesserParameters;
              if (_cursor.isNull(_cursorIndexOfSignalCleanUpDeesserParameters)) {
                _tmpSignalCleanUpDeesserParameters = null;
              } else {
                _tmpSignalCleanUpDeesserParameters = _cursor.getString(_cursorIndexOfSignalCleanUpDeesserParameters);
              }
              final boolean _tmpSignalCleanUpDepopperState;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfSignalCleanUpDepopperState);
              _tmpSignalCleanUpDepopperState = _tmp_6 != 0;
              final String _tmpSignalCleanUpDepopperParameters;
              if (_cursor.isNull(_cursorIndexOfSignalCleanUpDepopperParameters)) {
                _tmpSignalCleanUpDepopperParameters = null;
              } else {
                _tmpSignalCleanUpDepopperParameters = _cursor.getString(_cursorIndexOfSignalCleanUpDepopperParameters);
              }
              final boolean _tmpSignalCleanUpNoiseGateState;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfSignalCleanUpNoiseGateState);
              _tmpSignalCleanUpNoiseGateState = _tmp_7 != 0;
              final String _tmpSignalCleanUpNoiseGateParameters;
              if (_cursor.isNull(_cursorIndexOfSignalCleanUpNoiseGateParameters)) {
                _tmpSignalCleanUpNoiseGateParameters = null;
              } else {
                _tmpSignalCleanUpNoiseGateParameters = _cursor.getString(_cursorIndexOfSignalCleanUpNoiseGateParameters);
              }
              final boolean _tmpSignalCleanUpHighPassFilterState;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfSignalCleanUpHighPassFilterState);
              _tmpSignalCleanUpHighPassFilterState = _tmp_8 != 0;
              final String _tmpSignalCleanUpHighPassFilterParameters;
              if (_cursor.isNull(_cursorIndexOfSignalCleanUpHighPassFilterParameters)) {
                _tmpSignalCleanUpHighPassFilterParameters = null;
              } else {
                _tmpSignalCleanUpHighPassFilterParameters = _cursor.getString(_cursorIndexOfSignalCleanUpHighPassFilterParameters);
              }
              // Constructor arguments follow the entity's own order, which differs from the column
              // order: here bandCount and isAdvance come before advBandInfo. An added column needs
              // its argument placed to match this constructor, not the SQL.
              _item = new VossMicrophonePreset(_tmpEqIndex,_tmpEqInstance,_tmpIsActive,_tmpIsDefault,_tmpName,_tmpPositionIndex,_tmpPreEQGain,_tmpPresetId,_tmpBandInfo,_tmpBandCount,_tmpIsAdvance,_tmpAdvBandInfo,_tmpInputGain,_tmpUuid,_tmpSignalCleanUpNoiseReductionState,_tmpSignalCleanUpNoiseReductionParameters,_tmpSignalCleanUpCompressorState,_tmpSignalCleanUpCompressorParameters,_tmpSignalCleanUpDeesserState,_tmpSignalCleanUpDeesserParameters,_tmpSignalCleanUpDepopperState,_tmpSignalCleanUpDepopperParameters,_tmpSignalCleanUpNoiseGateState,_tmpSignalCleanUpNoiseGateParameters,_tmpSignalCleanUpHighPassFilterState,_tmpSignalCleanUpHighPassFilterParameters);
              _result.add(_item);
            }
            // Marks the read transaction successful before returning, so endTransaction in the
            // outer finally then commits it.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Closes the cursor on every path, and before the transaction ends, since the outer
            // finally runs after this one.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Returns the pooled query only when the Callable is garbage-collected, because the LiveData
      // may re-run it at any time before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // LiveData of the row with isActive = 1, or null when none is active. The SQL has no ORDER BY,
  // so if several rows are active, the one SQLite returns first is used.
  @Override
  public LiveData<VossMicrophonePreset> getheadphoneActive() {
    final String _sql = "SELECT * from VossMicrophonePreset WHERE isActive = 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"VossMicrophonePreset"}, true, new Callable<VossMicrophonePreset>() {
      @Override
      public VossMicrophonePreset call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfEqIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "eqIndex");
            final int _cursorIndexOfEqInstance = CursorUtil.getColumnIndexOrThrow(_cursor, "eqInstance");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
            final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPositionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "positionIndex");
            final int _cursorIndexOfPreEQGain = CursorUtil.getColumnIndexOrThrow(_cursor, "preEQGain");
            final int _cursorIndexOfPresetId = CursorUtil.getColumnIndexOrThrow(_cursor, "presetId");
            final int _cursorIndexOfBandInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "bandInfo");
            final int _cursorIndexOfAdvBandInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "advBandInfo");
            final int _cursorIndexOfBandCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bandCount");
            final int _cursorIndexOfIsAdvance = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdvance");
            final int _cursorIndexOfInputGain = CursorUtil.getColumnIndexOrThrow(_cursor, "inputGain");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfSignalCleanUpNoiseReductionState = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpNoiseReductionState");
            final int _cursorIndexOfSignalCleanUpNoiseReductionParameters = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpNoiseReductionParameters");
            final int _cursorIndexOfSignalCleanUpCompressorState = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpCompressorState");
            final int _cursorIndexOfSignalCleanUpCompressorParameters = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpCompressorParameters");
            final int _cursorIndexOfSignalCleanUpDeesserState = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpDeesserState");
            final int _cursorIndexOfSignalCleanUpDeesserParameters = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpDeesserParameters");
            final int _cursorIndexOfSignalCleanUpDepopperState = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpDepopperState");
            final int _cursorIndexOfSignalCleanUpDepopperParameters = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpDepopperParameters");
            final int _cursorIndexOfSignalCleanUpNoiseGateState = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpNoiseGateState");
            final int _cursorIndexOfSignalCleanUpNoiseGateParameters = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpNoiseGateParameters");
            final int _cursorIndexOfSignalCleanUpHighPassFilterState = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpHighPassFilterState");
            final int _cursorIndexOfSignalCleanUpHighPassFilterParameters = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpHighPassFilterParameters");
            final VossMicrophonePreset _result;
            // moveToFirst is false on an empty result, which sends the branch below to null; rows
            // after the first are ignored.
            if (_cursor.moveToFirst()) {
              final int _tmpEqIndex;
              _tmpEqIndex = _cursor.getInt(_cursorIndexOfEqIndex);
              final int _tmpEqInstance;
              _tmpEqInstance = _cursor.getInt(_cursorIndexOfEqInstance);
              final boolean _tmpIsActive;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsActive);
              _tmpIsActive = _tmp != 0;
              final boolean _tmpIsDefault;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
              _tmpIsDefault = _tmp_1 != 0;
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final int _tmpPositionIndex;
              _tmpPositionIndex = _cursor.getInt(_cursorIndexOfPositionIndex);
              final int _tmpPreEQGain;
              _tmpPreEQGain = _cursor.getInt(_cursorIndexOfPreEQGain);
              final int _tmpPresetId;
              _tmpPresetId = _cursor.getInt(_cursorIndexOfPresetId);
              final String _tmpBandInfo;
              if (_cursor.isNull(_cursorIndexOfBandInfo)) {
                _tmpBandInfo = null;
              } else {
                _tmpBandInfo = _cursor.getString(_cursorIndexOfBandInfo);
              }
              final String _tmpAdvBandInfo;
              if (_cursor.isNull(_cursorIndexOfAdvBandInfo)) {
                _tmpAdvBandInfo = null;
              } else {
                _tmpAdvBandInfo = _cursor.getString(_cursorIndexOfAdvBandInfo);
              }
              final int _tmpBandCount;
              _tmpBandCount = _cursor.getInt(_cursorIndexOfBandCount);
              final boolean _tmpIsAdvance;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsAdvance);
              _tmpIsAdvance = _tmp_2 != 0;
              final int _tmpInputGain;
              _tmpInputGain = _cursor.getInt(_cursorIndexOfInputGain);
              final String _tmpUuid;
              if (_cursor.isNull(_cursorIndexOfUuid)) {
                _tmpUuid = null;
              } else {
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              }
              final boolean _tmpSignalCleanUpNoiseReductionState;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfSignalCleanUpNoiseReductionState);
              _tmpSignalCleanUpNoiseReductionState = _tmp_3 != 0;
              final String _tmpSignalCleanUpNoiseReductionParameters;
              if (_cursor.isNull(_cursorIndexOfSignalCleanUpNoiseReductionParameters)) {
                _tmpSignalCleanUpNoiseReductionParameters = null;
              } else {
                _tmpSignalCleanUpNoiseReductionParameters = _cursor.getString(_cursorIndexOfSignalCleanUpNoiseReductionParameters);
              }
              final boolean _tmpSignalCleanUpCompressorState;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfSignalCleanUpCompressorState);
              _tmpSignalCleanUpCompressorState = _tmp_4 != 0;
              final String _tmpSignalCleanUpCompressorParameters;
              if (_cursor.isNull(_cursorIndexOfSignalCleanUpCompressorParameters)) {
                _tmpSignalCleanUpCompressorParameters = null;
              } else {
                _tmpSignalCleanUpCompressorParameters = _cursor.getString(_cursorIndexOfSignalCleanUpCompressorParameters);
              }
              final boolean _tmpSignalCleanUpDeesserState;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfSignalCleanUpDeesserState);
              _tmpSignalCleanUpDeesserState = _tmp_5 != 0;
              final String _tmpSignalCleanUpDeesserParameters;
              if (_cursor.isNull(_cursorIndexOfSignalCleanUpDeesserParameters)) {
                _tmpSignalCleanUpDeesserParameters = null;
              } else {
                _tmpSignalCleanUpDeesserParameters = _cursor.getString(_cursorIndexOfSignalCleanUpDeesserParameters);
              }
              final boolean _tmpSignalCleanUpDepopperState;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfSignalCleanUpDepopperState);
              _tmpSignalCleanUpDepopperState = _tmp_6 != 0;
              final String _tmpSignalCleanUpDepopperParameters;
              if (_cursor.isNull(_cursorIndexOfSignalCleanUpDepopperParameters)) {
                _tmpSignalCleanUpDepopperParameters = null;
              } else {
                _tmpSignalCleanUpDepopperParameters = _cursor.getString(_cursorIndexOfSignalCleanUpDepopperParameters);
              }
              final boolean _tmpSignalCleanUpNoiseGateState;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfSignalCleanUpNoiseGateState);
              _tmpSignalCleanUpNoiseGateState = _tmp_7 != 0;
              final String _tmpSignalCleanUpNoiseGateParameters;
              if (_cursor.isNull(_cursorIndexOfSignalCleanUpNoiseGateParameters)) {
                _tmpSignalCleanUpNoiseGateParameters = null;
              } else {
                _tmpSignalCleanUpNoiseGateParameters = _cursor.getString(_cursorIndexOfSignalCleanUpNoiseGateParameters);
              }
              final boolean _tmpSignalCleanUpHighPassFilterState;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfSignalCleanUpHighPassFilterState);
              _tmpSignalCleanUpHighPassFilterState = _tmp_8 != 0;
              final String _tmpSignalCleanUpHighPassFilterParameters;
              if (_cursor.isNull(_cursorIndexOfSignalCleanUpHighPassFilterParameters)) {
                _tmpSignalCleanUpHighPassFilterParameters = null;
              } else {
                _tmpSignalCleanUpHighPassFilterParameters = _cursor.getString(_cursorIndexOfSignalCleanUpHighPassFilterParameters);
              }
              _result = new VossMicrophonePreset(_tmpEqIndex,_tmpEqInstance,_tmpIsActive,_tmpIsDefault,_tmpName,_tmpPositionIndex,_tmpPreEQGain,_tmpPresetId,_tmpBandInfo,_tmpBandCount,_tmpIsAdvance,_tmpAdvBandInfo,_tmpInputGain,_tmpUuid,_tmpSignalCleanUpNoiseReductionState,_tmpSignalCleanUpNoiseReductionParameters,_tmpSignalCleanUpCompressorState,_tmpSignalCleanUpCompressorParameters,_tmpSignalCleanUpDeesserState,_tmpSignalCleanUpDeesserParameters,_tmpSignalCleanUpDepopperState,_tmpSignalCleanUpDepopperParameters,_tmpSignalCleanUpNoiseGateState,_tmpSignalCleanUpNoiseGateParameters,_tmpSignalCleanUpHighPassFilterState,_tmpSignalCleanUpHighPassFilterParameters);
            } else {
              // With no active preset, observers receive null as an ordinary value.
              _result = null;
            }
            // Reached on both the found path and the null path, so an empty result still commits
            // the read transaction.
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

  // LiveData of the preset whose presetId is 0, fixed in the SQL. It is null before that row is
  // inserted or after it is deleted.
  @Override
  public LiveData<VossMicrophonePreset> getHeadphoneDefault() {
    final String _sql = "SELECT * from VossMicrophonePreset WHERE presetId = 0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"VossMicrophonePreset"}, true, new Callable<VossMicrophonePreset>() {
      @Override
      public VossMicrophonePreset call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfEqIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "eqIndex");
            final int _cursorIndexOfEqInstance = CursorUtil.getColumnIndexOrThrow(_cursor, "eqInstance");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
            final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPositionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "positionIndex");
            final int _cursorIndexOfPreEQGain = CursorUtil.getColumnIndexOrThrow(_cursor, "preEQGain");
            final int _cursorIndexOfPresetId = CursorUtil.getColumnIndexOrThrow(_cursor, "presetId");
            final int _cursorIndexOfBandInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "bandInfo");
            final int _cursorIndexOfAdvBandInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "advBandInfo");
            final int _cursorIndexOfBandCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bandCount");
            final int _cursorIndexOfIsAdvance = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdvance");
            final int _cursorIndexOfInputGain = CursorUtil.getColumnIndexOrThrow(_cursor, "inputGain");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfSignalCleanUpNoiseReductionState = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpNoiseReductionState");
            final int _cursorIndexOfSignalCleanUpNoiseReductionParameters = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpNoiseReductionParameters");
            final int _cursorIndexOfSignalCleanUpCompressorState = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpCompressorState");
            final int _cursorIndexOfSignalCleanUpCompressorParameters = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpCompressorParameters");
            final int _cursorIndexOfSignalCleanUpDeesserState = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpDeesserState");
            final int _cursorIndexOfSignalCleanUpDeesserParameters = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpDeesserParameters");
            final int _cursorIndexOfSignalCleanUpDepopperState = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpDepopperState");
            final int _cursorIndexOfSignalCleanUpDepopperParameters = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpDepopperParameters");
            final int _cursorIndexOfSignalCleanUpNoiseGateState = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpNoiseGateState");
            final int _cursorIndexOfSignalCleanUpNoiseGateParameters = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpNoiseGateParameters");
            final int _cursorIndexOfSignalCleanUpHighPassFilterState = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpHighPassFilterState");
            final int _cursorIndexOfSignalCleanUpHighPassFilterParameters = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpHighPassFilterParameters");
            final VossMicrophonePreset _result;
            // A single presetId is expected to match at most one row, but only the first is read
            // either way.
            if (_cursor.moveToFirst()) {
              final int _tmpEqIndex;
              _tmpEqIndex = _cursor.getInt(_cursorIndexOfEqIndex);
              final int _tmpEqInstance;
              _tmpEqInstance = _cursor.getInt(_cursorIndexOfEqInstance);
              final boolean _tmpIsActive;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsActive);
              _tmpIsActive = _tmp != 0;
              final boolean _tmpIsDefault;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
              _tmpIsDefault = _tmp_1 != 0;
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final int _tmpPositionIndex;
              _tmpPositionIndex = _cursor.getInt(_cursorIndexOfPositionIndex);
              final int _tmpPreEQGain;
              _tmpPreEQGain = _cursor.getInt(_cursorIndexOfPreEQGain);
              final int _tmpPresetId;
              _tmpPresetId = _cursor.getInt(_cursorIndexOfPresetId);
              final String _tmpBandInfo;
              if (_cursor.isNull(_cursorIndexOfBandInfo)) {
                _tmpBandInfo = null;
              } else {
                _tmpBandInfo = _cursor.getString(_cursorIndexOfBandInfo);
              }
              final String _tmpAdvBandInfo;
              if (_cursor.isNull(_cursorIndexOfAdvBandInfo)) {
                _tmpAdvBandInfo = null;
              } else {
                _tmpAdvBandInfo = _cursor.getString(_cursorIndexOfAdvBandInfo);
              }
              final int _tmpBandCount;
              _tmpBandCount = _cursor.getInt(_cursorIndexOfBandCount);
              final boolean _tmpIsAdvance;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsAdvance);
              _tmpIsAdvance = _tmp_2 != 0;
              final int _tmpInputGain;
              _tmpInputGain = _cursor.getInt(_cursorIndexOfInputGain);
              final String _tmpUuid;
              if (_cursor.isNull(_cursorIndexOfUuid)) {
                _tmpUuid = null;
              } else {
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              }
              final boolean _tmpSignalCleanUpNoiseReductionState;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfSignalCleanUpNoiseReductionState);
              _tmpSignalCleanUpNoiseReductionState = _tmp_3 != 0;
              final String _tmpSignalCleanUpNoiseReductionParameters;
              if (_cursor.isNull(_cursorIndexOfSignalCleanUpNoiseReductionParameters)) {
                _tmpSignalCleanUpNoiseReductionParameters = null;
              } else {
                _tmpSignalCleanUpNoiseReductionParameters = _cursor.getString(_cursorIndexOfSignalCleanUpNoiseReductionParameters);
              }
              final boolean _tmpSignalCleanUpCompressorState;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfSignalCleanUpCompressorState);
              _tmpSignalCleanUpCompressorState = _tmp_4 != 0;
              final String _tmpSignalCleanUpCompressorParameters;
              if (_cursor.isNull(_cursorIndexOfSignalCleanUpCompressorParameters)) {
                _tmpSignalCleanUpCompressorParameters = null;
              } else {
                _tmpSignalCleanUpCompressorParameters = _cursor.getString(_cursorIndexOfSignalCleanUpCompressorParameters);
              }
              final boolean _tmpSignalCleanUpDeesserState;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfSignalCleanUpDeesserState);
              _tmpSignalCleanUpDeesserState = _tmp_5 != 0;
              final String _tmpSignalCleanUpDeesserParameters;
              if (_cursor.isNull(_cursorIndexOfSignalCleanUpDeesserParameters)) {
                _tmpSignalCleanUpDeesserParameters = null;
              } else {
                _tmpSignalCleanUpDeesserParameters = _cursor.getString(_cursorIndexOfSignalCleanUpDeesserParameters);
              }
              final boolean _tmpSignalCleanUpDepopperState;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfSignalCleanUpDepopperState);
              _tmpSignalCleanUpDepopperState = _tmp_6 != 0;
              final String _tmpSignalCleanUpDepopperParameters;
              if (_cursor.isNull(_cursorIndexOfSignalCleanUpDepopperParameters)) {
                _tmpSignalCleanUpDepopperParameters = null;
              } else {
                _tmpSignalCleanUpDepopperParameters = _cursor.getString(_cursorIndexOfSignalCleanUpDepopperParameters);
              }
              final boolean _tmpSignalCleanUpNoiseGateState;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfSignalCleanUpNoiseGateState);
              _tmpSignalCleanUpNoiseGateState = _tmp_7 != 0;
              final String _tmpSignalCleanUpNoiseGateParameters;
              if (_cursor.isNull(_cursorIndexOfSignalCleanUpNoiseGateParameters)) {
                _tmpSignalCleanUpNoiseGateParameters = null;
              } else {
                _tmpSignalCleanUpNoiseGateParameters = _cursor.getString(_cursorIndexOfSignalCleanUpNoiseGateParameters);
              }
              final boolean _tmpSignalCleanUpHighPassFilterState;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfSignalCleanUpHighPassFilterState);
              _tmpSignalCleanUpHighPassFilterState = _tmp_8 != 0;
              final String _tmpSignalCleanUpHighPassFilterParameters;
              if (_cursor.isNull(_cursorIndexOfSignalCleanUpHighPassFilterParameters)) {
                _tmpSignalCleanUpHighPassFilterParameters = null;
              } else {
                _tmpSignalCleanUpHighPassFilterParameters = _cursor.getString(_cursorIndexOfSignalCleanUpHighPassFilterParameters);
              }
              _result = new VossMicrophonePreset(_tmpEqIndex,_tmpEqInstance,_tmpIsActive,_tmpIsDefault,_tmpName,_tmpPositionIndex,_tmpPreEQGain,_tmpPresetId,_tmpBandInfo,_tmpBandCount,_tmpIsAdvance,_tmpAdvBandInfo,_tmpInputGain,_tmpUuid,_tmpSignalCleanUpNoiseReductionState,_tmpSignalCleanUpNoiseReductionParameters,_tmpSignalCleanUpCompressorState,_tmpSignalCleanUpCompressorParameters,_tmpSignalCleanUpDeesserState,_tmpSignalCleanUpDeesserParameters,_tmpSignalCleanUpDepopperState,_tmpSignalCleanUpDepopperParameters,_tmpSignalCleanUpNoiseGateState,_tmpSignalCleanUpNoiseGateParameters,_tmpSignalCleanUpHighPassFilterState,_tmpSignalCleanUpHighPassFilterParameters);
            } else {
              // No row with presetId 0 gives null.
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

  // Blocking form of getheadphoneActive. It runs once on the calling thread and returns the first
  // row with isActive = 1, or null when no preset is active.
  @Override
  public VossMicrophonePreset getActiveHeadset() {
    final String _sql = "SELECT * from VossMicrophonePreset WHERE isActive = 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Checked before the transaction opens, so a call from the wrong coroutine context fails
    // before touching the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfEqIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "eqIndex");
        final int _cursorIndexOfEqInstance = CursorUtil.getColumnIndexOrThrow(_cursor, "eqInstance");
        final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
        final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfPositionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "positionIndex");
        final int _cursorIndexOfPreEQGain = CursorUtil.getColumnIndexOrThrow(_cursor, "preEQGain");
        final int _cursorIndexOfPresetId = CursorUtil.getColumnIndexOrThrow(_cursor, "presetId");
        final int _cursorIndexOfBandInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "bandInfo");
        final int _cursorIndexOfAdvBandInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "advBandInfo");
        final int _cursorIndexOfBandCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bandCount");
        final int _cursorIndexOfIsAdvance = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdvance");
        final int _cursorIndexOfInputGain = CursorUtil.getColumnIndexOrThrow(_cursor, "inputGain");
        final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
        final int _cursorIndexOfSignalCleanUpNoiseReductionState = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpNoiseReductionState");
        final int _cursorIndexOfSignalCleanUpNoiseReductionParameters = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpNoiseReductionParameters");
        final int _cursorIndexOfSignalCleanUpCompressorState = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpCompressorState");
        final int _cursorIndexOfSignalCleanUpCompressorParameters = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpCompressorParameters");
        final int _cursorIndexOfSignalCleanUpDeesserState = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpDeesserState");
        final int _cursorIndexOfSignalCleanUpDeesserParameters = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpDeesserParameters");
        final int _cursorIndexOfSignalCleanUpDepopperState = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpDepopperState");
        final int _cursorIndexOfSignalCleanUpDepopperParameters = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpDepopperParameters");
        final int _cursorIndexOfSignalCleanUpNoiseGateState = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpNoiseGateState");
        final int _cursorIndexOfSignalCleanUpNoiseGateParameters = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpNoiseGateParameters");
        final int _cursorIndexOfSignalCleanUpHighPassFilterState = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpHighPassFilterState");
        final int _cursorIndexOfSignalCleanUpHighPassFilterParameters = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpHighPassFilterParameters");
        final VossMicrophonePreset _result;
        // Only the first active row is mapped; the others stay unread.
        if (_cursor.moveToFirst()) {
          final int _tmpEqIndex;
          _tmpEqIndex = _cursor.getInt(_cursorIndexOfEqIndex);
          final int _tmpEqInstance;
          _tmpEqInstance = _cursor.getInt(_cursorIndexOfEqInstance);
          final boolean _tmpIsActive;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsActive);
          _tmpIsActive = _tmp != 0;
          final boolean _tmpIsDefault;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
          _tmpIsDefault = _tmp_1 != 0;
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final int _tmpPositionIndex;
          _tmpPositionIndex = _cursor.getInt(_cursorIndexOfPositionIndex);
          final int _tmpPreEQGain;
          _tmpPreEQGain = _cursor.getInt(_cursorIndexOfPreEQGain);
          final int _tmpPresetId;
          _tmpPresetId = _cursor.getInt(_cursorIndexOfPresetId);
          final String _tmpBandInfo;
          if (_cursor.isNull(_cursorIndexOfBandInfo)) {
            _tmpBandInfo = null;
          } else {
            _tmpBandInfo = _cursor.getString(_cursorIndexOfBandInfo);
          }
          final String _tmpAdvBandInfo;
          if (_cursor.isNull(_cursorIndexOfAdvBandInfo)) {
            _tmpAdvBandInfo = null;
          } else {
            _tmpAdvBandInfo = _cursor.getString(_cursorIndexOfAdvBandInfo);
          }
          final int _tmpBandCount;
          _tmpBandCount = _cursor.getInt(_cursorIndexOfBandCount);
          final boolean _tmpIsAdvance;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsAdvance);
          _tmpIsAdvance = _tmp_2 != 0;
          final int _tmpInputGain;
          _tmpInputGain = _cursor.getInt(_cursorIndexOfInputGain);
          final String _tmpUuid;
          if (_cursor.isNull(_cursorIndexOfUuid)) {
            _tmpUuid = null;
          } else {
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
          }
          final boolean _tmpSignalCleanUpNoiseReductionState;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfSignalCleanUpNoiseReductionState);
          _tmpSignalCleanUpNoiseReductionState = _tmp_3 != 0;
          final String _tmpSignalCleanUpNoiseReductionParameters;
          if (_cursor.isNull(_cursorIndexOfSignalCleanUpNoiseReductionParameters)) {
            _tmpSignalCleanUpNoiseReductionParameters = null;
          } else {
            _tmpSignalCleanUpNoiseReductionParameters = _cursor.getString(_cursorIndexOfSignalCleanUpNoiseReductionParameters);
          }
          final boolean _tmpSignalCleanUpCompressorState;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfSignalCleanUpCompressorState);
          _tmpSignalCleanUpCompressorState = _tmp_4 != 0;
          final String _tmpSignalCleanUpCompressorParameters;
          if (_cursor.isNull(_cursorIndexOfSignalCleanUpCompressorParameters)) {
            _tmpSignalCleanUpCompressorParameters = null;
          } else {
            _tmpSignalCleanUpCompressorParameters = _cursor.getString(_cursorIndexOfSignalCleanUpCompressorParameters);
          }
          final boolean _tmpSignalCleanUpDeesserState;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfSignalCleanUpDeesserState);
          _tmpSignalCleanUpDeesserState = _tmp_5 != 0;
          final String _tmpSignalCleanUpDeesserParameters;
          if (_cursor.isNull(_cursorIndexOfSignalCleanUpDeesserParameters)) {
            _tmpSignalCleanUpDeesserParameters = null;
          } else {
            _tmpSignalCleanUpDeesserParameters = _cursor.getString(_cursorIndexOfSignalCleanUpDeesserParameters);
          }
          final boolean _tmpSignalCleanUpDepopperState;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfSignalCleanUpDepopperState);
          _tmpSignalCleanUpDepopperState = _tmp_6 != 0;
          final String _tmpSignalCleanUpDepopperParameters;
          if (_cursor.isNull(_cursorIndexOfSignalCleanUpDepopperParameters)) {
            _tmpSignalCleanUpDepopperParameters = null;
          } else {
            _tmpSignalCleanUpDepopperParameters = _cursor.getString(_cursorIndexOfSignalCleanUpDepopperParameters);
          }
          final boolean _tmpSignalCleanUpNoiseGateState;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfSignalCleanUpNoiseGateState);
          _tmpSignalCleanUpNoiseGateState = _tmp_7 != 0;
          final String _tmpSignalCleanUpNoiseGateParameters;
          if (_cursor.isNull(_cursorIndexOfSignalCleanUpNoiseGateParameters)) {
            _tmpSignalCleanUpNoiseGateParameters = null;
          } else {
            _tmpSignalCleanUpNoiseGateParameters = _cursor.getString(_cursorIndexOfSignalCleanUpNoiseGateParameters);
          }
          final boolean _tmpSignalCleanUpHighPassFilterState;
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(_cursorIndexOfSignalCleanUpHighPassFilterState);
          _tmpSignalCleanUpHighPassFilterState = _tmp_8 != 0;
          final String _tmpSignalCleanUpHighPassFilterParameters;
          if (_cursor.isNull(_cursorIndexOfSignalCleanUpHighPassFilterParameters)) {
            _tmpSignalCleanUpHighPassFilterParameters = null;
          } else {
            _tmpSignalCleanUpHighPassFilterParameters = _cursor.getString(_cursorIndexOfSignalCleanUpHighPassFilterParameters);
          }
          _result = new VossMicrophonePreset(_tmpEqIndex,_tmpEqInstance,_tmpIsActive,_tmpIsDefault,_tmpName,_tmpPositionIndex,_tmpPreEQGain,_tmpPresetId,_tmpBandInfo,_tmpBandCount,_tmpIsAdvance,_tmpAdvBandInfo,_tmpInputGain,_tmpUuid,_tmpSignalCleanUpNoiseReductionState,_tmpSignalCleanUpNoiseReductionParameters,_tmpSignalCleanUpCompressorState,_tmpSignalCleanUpCompressorParameters,_tmpSignalCleanUpDeesserState,_tmpSignalCleanUpDeesserParameters,_tmpSignalCleanUpDepopperState,_tmpSignalCleanUpDepopperParameters,_tmpSignalCleanUpNoiseGateState,_tmpSignalCleanUpNoiseGateParameters,_tmpSignalCleanUpHighPassFilterState,_tmpSignalCleanUpHighPassFilterParameters);
        } else {
          // With no active preset this returns null, so callers must handle null even when the
          // table has rows.
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // Unlike the LiveData reads, this one-shot query goes back to the pool right after the
        // cursor closes, since nothing will run it again.
        _statement.release();
      }
    } finally {
      // Closes the transaction after the cursor and query are released, so it outlives every use
      // of both.
      __db.endTransaction();
    }
  }

  // LiveData of the presetId stored for one eqIndex, or null when no row has that eqIndex. If
  // several rows share that eqIndex, only the first counts.
  @Override
  public LiveData<Integer> getHeadsetPresetID(final int eqIndex) {
    final String _sql = "SELECT presetId from VossMicrophonePreset WHERE eqIndex = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The eqIndex is bound once here and every recomputation reuses it, which is why the query
    // object is kept until finalize.
    _statement.bindLong(_argIndex, eqIndex);
    return __db.getInvalidationTracker().createLiveData(new String[]{"VossMicrophonePreset"}, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final Integer _result;
            if (_cursor.moveToFirst()) {
              final Integer _tmp;
              // Reads column 0, the only one selected. A NULL presetId comes back as null just as
              // a missing row does, so observers cannot tell the two cases apart.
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

  // LiveData of the preset whose presetId equals the argument, or null when none matches.
  @Override
  public LiveData<VossMicrophonePreset> getHeadphonebyEqIndex(final int presetId) {
    final String _sql = "SELECT * from VossMicrophonePreset WHERE presetId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once at creation, so observers that want a different preset need a new LiveData from a
    // new call.
    _statement.bindLong(_argIndex, presetId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"VossMicrophonePreset"}, true, new Callable<VossMicrophonePreset>() {
      @Override
      public VossMicrophonePreset call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfEqIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "eqIndex");
            final int _cursorIndexOfEqInstance = CursorUtil.getColumnIndexOrThrow(_cursor, "eqInstance");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
            final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPositionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "positionIndex");
            final int _cursorIndexOfPreEQGain = CursorUtil.getColumnIndexOrThrow(_cursor, "preEQGain");
            final int _cursorIndexOfPresetId = CursorUtil.getColumnIndexOrThrow(_cursor, "presetId");
            final int _cursorIndexOfBandInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "bandInfo");
            final int _cursorIndexOfAdvBandInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "advBandInfo");
            final int _cursorIndexOfBandCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bandCount");
            final int _cursorIndexOfIsAdvance = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdvance");
            final int _cursorIndexOfInputGain = CursorUtil.getColumnIndexOrThrow(_cursor, "inputGain");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfSignalCleanUpNoiseReductionState = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpNoiseReductionState");
            final int _cursorIndexOfSignalCleanUpNoiseReductionParameters = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpNoiseReductionParameters");
            final int _cursorIndexOfSignalCleanUpCompressorState = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpCompressorState");
            final int _cursorIndexOfSignalCleanUpCompressorParameters = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpCompressorParameters");
            final int _cursorIndexOfSignalCleanUpDeesserState = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpDeesserState");
            final int _cursorIndexOfSignalCleanUpDeesserParameters = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpDeesserParameters");
            final int _cursorIndexOfSignalCleanUpDepopperState = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpDepopperState");
            final int _cursorIndexOfSignalCleanUpDepopperParameters = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpDepopperParameters");
            final int _cursorIndexOfSignalCleanUpNoiseGateState = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpNoiseGateState");
            final int _cursorIndexOfSignalCleanUpNoiseGateParameters = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpNoiseGateParameters");
            final int _cursorIndexOfSignalCleanUpHighPassFilterState = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpHighPassFilterState");
            final int _cursorIndexOfSignalCleanUpHighPassFilterParameters = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpHighPassFilterParameters");
            final VossMicrophonePreset _result;
            if (_cursor.moveToFirst()) {
              final int _tmpEqIndex;
              _tmpEqIndex = _cursor.getInt(_cursorIndexOfEqIndex);
              final int _tmpEqInstance;
              _tmpEqInstance = _cursor.getInt(_cursorIndexOfEqInstance);
              final boolean _tmpIsActive;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsActive);
              _tmpIsActive = _tmp != 0;
              final boolean _tmpIsDefault;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
              _tmpIsDefault = _tmp_1 != 0;
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final int _tmpPositionIndex;
              _tmpPositionIndex = _cursor.getInt(_cursorIndexOfPositionIndex);
              final int _tmpPreEQGain;
              _tmpPreEQGain = _cursor.getInt(_cursorIndexOfPreEQGain);
              final int _tmpPresetId;
              _tmpPresetId = _cursor.getInt(_cursorIndexOfPresetId);
              final String _tmpBandInfo;
              if (_cursor.isNull(_cursorIndexOfBandInfo)) {
                _tmpBandInfo = null;
              } else {
                _tmpBandInfo = _cursor.getString(_cursorIndexOfBandInfo);
              }
              final String _tmpAdvBandInfo;
              if (_cursor.isNull(_cursorIndexOfAdvBandInfo)) {
                _tmpAdvBandInfo = null;
              } else {
                _tmpAdvBandInfo = _cursor.getString(_cursorIndexOfAdvBandInfo);
              }
              final int _tmpBandCount;
              _tmpBandCount = _cursor.getInt(_cursorIndexOfBandCount);
              final boolean _tmpIsAdvance;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsAdvance);
              _tmpIsAdvance = _tmp_2 != 0;
              final int _tmpInputGain;
              _tmpInputGain = _cursor.getInt(_cursorIndexOfInputGain);
              final String _tmpUuid;
              if (_cursor.isNull(_cursorIndexOfUuid)) {
                _tmpUuid = null;
              } else {
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              }
              final boolean _tmpSignalCleanUpNoiseReductionState;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfSignalCleanUpNoiseReductionState);
              _tmpSignalCleanUpNoiseReductionState = _tmp_3 != 0;
              final String _tmpSignalCleanUpNoiseReductionParameters;
              if (_cursor.isNull(_cursorIndexOfSignalCleanUpNoiseReductionParameters)) {
                _tmpSignalCleanUpNoiseReductionParameters = null;
              } else {
                _tmpSignalCleanUpNoiseReductionParameters = _cursor.getString(_cursorIndexOfSignalCleanUpNoiseReductionParameters);
              }
              final boolean _tmpSignalCleanUpCompressorState;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfSignalCleanUpCompressorState);
              _tmpSignalCleanUpCompressorState = _tmp_4 != 0;
              final String _tmpSignalCleanUpCompressorParameters;
              if (_cursor.isNull(_cursorIndexOfSignalCleanUpCompressorParameters)) {
                _tmpSignalCleanUpCompressorParameters = null;
              } else {
                _tmpSignalCleanUpCompressorParameters = _cursor.getString(_cursorIndexOfSignalCleanUpCompressorParameters);
              }
              final boolean _tmpSignalCleanUpDeesserState;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfSignalCleanUpDeesserState);
              _tmpSignalCleanUpDeesserState = _tmp_5 != 0;
              final String _tmpSignalCleanUpDeesserParameters;
              if (_cursor.isNull(_cursorIndexOfSignalCleanUpDeesserParameters)) {
                _tmpSignalCleanUpDeesserParameters = null;
              } else {
                _tmpSignalCleanUpDeesserParameters = _cursor.getString(_cursorIndexOfSignalCleanUpDeesserParameters);
              }
              final boolean _tmpSignalCleanUpDepopperState;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfSignalCleanUpDepopperState);
              _tmpSignalCleanUpDepopperState = _tmp_6 != 0;
              final String _tmpSignalCleanUpDepopperParameters;
              if (_cursor.isNull(_cursorIndexOfSignalCleanUpDepopperParameters)) {
                _tmpSignalCleanUpDepopperParameters = null;
              } else {
                _tmpSignalCleanUpDepopperParameters = _cursor.getString(_cursorIndexOfSignalCleanUpDepopperParameters);
              }
              final boolean _tmpSignalCleanUpNoiseGateState;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfSignalCleanUpNoiseGateState);
              _tmpSignalCleanUpNoiseGateState = _tmp_7 != 0;
              final String _tmpSignalCleanUpNoiseGateParameters;
              if (_cursor.isNull(_cursorIndexOfSignalCleanUpNoiseGateParameters)) {
                _tmpSignalCleanUpNoiseGateParameters = null;
              } else {
                _tmpSignalCleanUpNoiseGateParameters = _cursor.getString(_cursorIndexOfSignalCleanUpNoiseGateParameters);
              }
              final boolean _tmpSignalCleanUpHighPassFilterState;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfSignalCleanUpHighPassFilterState);
              _tmpSignalCleanUpHighPassFilterState = _tmp_8 != 0;
              final String _tmpSignalCleanUpHighPassFilterParameters;
              if (_cursor.isNull(_cursorIndexOfSignalCleanUpHighPassFilterParameters)) {
                _tmpSignalCleanUpHighPassFilterParameters = null;
              } else {
                _tmpSignalCleanUpHighPassFilterParameters = _cursor.getString(_cursorIndexOfSignalCleanUpHighPassFilterParameters);
              }
              _result = new VossMicrophonePreset(_tmpEqIndex,_tmpEqInstance,_tmpIsActive,_tmpIsDefault,_tmpName,_tmpPositionIndex,_tmpPreEQGain,_tmpPresetId,_tmpBandInfo,_tmpBandCount,_tmpIsAdvance,_tmpAdvBandInfo,_tmpInputGain,_tmpUuid,_tmpSignalCleanUpNoiseReductionState,_tmpSignalCleanUpNoiseReductionParameters,_tmpSignalCleanUpCompressorState,_tmpSignalCleanUpCompressorParameters,_tmpSignalCleanUpDeesserState,_tmpSignalCleanUpDeesserParameters,_tmpSignalCleanUpDepopperState,_tmpSignalCleanUpDepopperParameters,_tmpSignalCleanUpNoiseGateState,_tmpSignalCleanUpNoiseGateParameters,_tmpSignalCleanUpHighPassFilterState,_tmpSignalCleanUpHighPassFilterParameters);
            } else {
              // This is null when no preset has that id, including after deleteEQPreset removes
              // it.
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

  // LiveData of the presetId 0 row, using the same filter as getHeadphoneDefault. Each call builds
  // its own LiveData and pooled query, and both follow the same row.
  @Override
  public LiveData<VossMicrophonePreset> getDefaultHeadphone() {
    final String _sql = "SELECT * from VossMicrophonePreset WHERE presetId = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"VossMicrophonePreset"}, true, new Callable<VossMicrophonePreset>() {
      @Override
      public VossMicrophonePreset call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfEqIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "eqIndex");
            final int _cursorIndexOfEqInstance = CursorUtil.getColumnIndexOrThrow(_cursor, "eqInstance");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
            final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPositionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "positionIndex");
            final int _cursorIndexOfPreEQGain = CursorUtil.getColumnIndexOrThrow(_cursor, "preEQGain");
            final int _cursorIndexOfPresetId = CursorUtil.getColumnIndexOrThrow(_cursor, "presetId");
            final int _cursorIndexOfBandInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "bandInfo");
            final int _cursorIndexOfAdvBandInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "advBandInfo");
            final int _cursorIndexOfBandCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bandCount");
            final int _cursorIndexOfIsAdvance = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdvance");
            final int _cursorIndexOfInputGain = CursorUtil.getColumnIndexOrThrow(_cursor, "inputGain");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfSignalCleanUpNoiseReductionState = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpNoiseReductionState");
            final int _cursorIndexOfSignalCleanUpNoiseReductionParameters = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpNoiseReductionParameters");
            final int _cursorIndexOfSignalCleanUpCompressorState = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpCompressorState");
            final int _cursorIndexOfSignalCleanUpCompressorParameters = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpCompressorParameters");
            final int _cursorIndexOfSignalCleanUpDeesserState = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpDeesserState");
            final int _cursorIndexOfSignalCleanUpDeesserParameters = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpDeesserParameters");
            final int _cursorIndexOfSignalCleanUpDepopperState = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpDepopperState");
            final int _cursorIndexOfSignalCleanUpDepopperParameters = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpDepopperParameters");
            final int _cursorIndexOfSignalCleanUpNoiseGateState = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpNoiseGateState");
            final int _cursorIndexOfSignalCleanUpNoiseGateParameters = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpNoiseGateParameters");
            final int _cursorIndexOfSignalCleanUpHighPassFilterState = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpHighPassFilterState");
            final int _cursorIndexOfSignalCleanUpHighPassFilterParameters = CursorUtil.getColumnIndexOrThrow(_cursor, "signalCleanUpHighPassFilterParameters");
            final VossMicrophonePreset _result;
            if (_cursor.moveToFirst()) {
              final int _tmpEqIndex;
              _tmpEqIndex = _cursor.getInt(_cursorIndexOfEqIndex);
              final int _tmpEqInstance;
              _tmpEqInstance = _cursor.getInt(_cursorIndexOfEqInstance);
              final boolean _tmpIsActive;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsActive);
              _tmpIsActive = _tmp != 0;
              final boolean _tmpIsDefault;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
              _tmpIsDefault = _tmp_1 != 0;
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final int _tmpPositionIndex;
              _tmpPositionIndex = _cursor.getInt(_cursorIndexOfPositionIndex);
              final int _tmpPreEQGain;
              _tmpPreEQGain = _cursor.getInt(_cursorIndexOfPreEQGain);
              final int _tmpPresetId;
              _tmpPresetId = _cursor.getInt(_cursorIndexOfPresetId);
              final String _tmpBandInfo;
              if (_cursor.isNull(_cursorIndexOfBandInfo)) {
                _tmpBandInfo = null;
              } else {
                _tmpBandInfo = _cursor.getString(_cursorIndexOfBandInfo);
              }
              final String _tmpAdvBandInfo;
              if (_cursor.isNull(_cursorIndexOfAdvBandInfo)) {
                _tmpAdvBandInfo = null;
              } else {
                _tmpAdvBandInfo = _cursor.getString(_cursorIndexOfAdvBandInfo);
              }
              final int _tmpBandCount;
              _tmpBandCount = _cursor.getInt(_cursorIndexOfBandCount);
              final boolean _tmpIsAdvance;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsAdvance);
              _tmpIsAdvance = _tmp_2 != 0;
              final int _tmpInputGain;
              _tmpInputGain = _cursor.getInt(_cursorIndexOfInputGain);
              final String _tmpUuid;
              if (_cursor.isNull(_cursorIndexOfUuid)) {
                _tmpUuid = null;
              } else {
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              }
              final boolean _tmpSignalCleanUpNoiseReductionState;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfSignalCleanUpNoiseReductionState);
              _tmpSignalCleanUpNoiseReductionState = _tmp_3 != 0;
              final String _tmpSignalCleanUpNoiseReductionParameters;
              if (_cursor.isNull(_cursorIndexOfSignalCleanUpNoiseReductionParameters)) {
                _tmpSignalCleanUpNoiseReductionParameters = null;
              } else {
                _tmpSignalCleanUpNoiseReductionParameters = _cursor.getString(_cursorIndexOfSignalCleanUpNoiseReductionParameters);
              }
              final boolean _tmpSignalCleanUpCompressorState;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfSignalCleanUpCompressorState);
              _tmpSignalCleanUpCompressorState = _tmp_4 != 0;
              final String _tmpSignalCleanUpCompressorParameters;
              if (_cursor.isNull(_cursorIndexOfSignalCleanUpCompressorParameters)) {
                _tmpSignalCleanUpCompressorParameters = null;
              } else {
                _tmpSignalCleanUpCompressorParameters = _cursor.getString(_cursorIndexOfSignalCleanUpCompressorParameters);
              }
              final boolean _tmpSignalCleanUpDeesserState;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfSignalCleanUpDeesserState);
              _tmpSignalCleanUpDeesserState = _tmp_5 != 0;
              final String _tmpSignalCleanUpDeesserParameters;
              if (_cursor.isNull(_cursorIndexOfSignalCleanUpDeesserParameters)) {
                _tmpSignalCleanUpDeesserParameters = null;
              } else {
                _tmpSignalCleanUpDeesserParameters = _cursor.getString(_cursorIndexOfSignalCleanUpDeesserParameters);
              }
              final boolean _tmpSignalCleanUpDepopperState;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfSignalCleanUpDepopperState);
              _tmpSignalCleanUpDepopperState = _tmp_6 != 0;
              final String _tmpSignalCleanUpDepopperParameters;
              if (_cursor.isNull(_cursorIndexOfSignalCleanUpDepopperParameters)) {
                _tmpSignalCleanUpDepopperParameters = null;
              } else {
                _tmpSignalCleanUpDepopperParameters = _cursor.getString(_cursorIndexOfSignalCleanUpDepopperParameters);
              }
              final boolean _tmpSignalCleanUpNoiseGateState;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfSignalCleanUpNoiseGateState);
              _tmpSignalCleanUpNoiseGateState = _tmp_7 != 0;
              final String _tmpSignalCleanUpNoiseGateParameters;
              if (_cursor.isNull(_cursorIndexOfSignalCleanUpNoiseGateParameters)) {
                _tmpSignalCleanUpNoiseGateParameters = null;
              } else {
                _tmpSignalCleanUpNoiseGateParameters = _cursor.getString(_cursorIndexOfSignalCleanUpNoiseGateParameters);
              }
              final boolean _tmpSignalCleanUpHighPassFilterState;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfSignalCleanUpHighPassFilterState);
              _tmpSignalCleanUpHighPassFilterState = _tmp_8 != 0;
              final String _tmpSignalCleanUpHighPassFilterParameters;
              if (_cursor.isNull(_cursorIndexOfSignalCleanUpHighPassFilterParameters)) {
                _tmpSignalCleanUpHighPassFilterParameters = null;
              } else {
                _tmpSignalCleanUpHighPassFilterParameters = _cursor.getString(_cursorIndexOfSignalCleanUpHighPassFilterParameters);
              }
              _result = new VossMicrophonePreset(_tmpEqIndex,_tmpEqInstance,_tmpIsActive,_tmpIsDefault,_tmpName,_tmpPositionIndex,_tmpPreEQGain,_tmpPresetId,_tmpBandInfo,_tmpBandCount,_tmpIsAdvance,_tmpAdvBandInfo,_tmpInputGain,_tmpUuid,_tmpSignalCleanUpNoiseReductionState,_tmpSignalCleanUpNoiseReductionParameters,_tmpSignalCleanUpCompressorState,_tmpSignalCleanUpCompressorParameters,_tmpSignalCleanUpDeesserState,_tmpSignalCleanUpDeesserParameters,_tmpSignalCleanUpDepopperState,_tmpSignalCleanUpDepopperParameters,_tmpSignalCleanUpNoiseGateState,_tmpSignalCleanUpNoiseGateParameters,_tmpSignalCleanUpHighPassFilterState,_tmpSignalCleanUpHighPassFilterParameters);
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

  // LiveData of the largest presetId in the table. Example: ids 0, 2 and 7 give 7. MAX over an
  // empty table yields one row holding NULL, so observers get null rather than 0.
  @Override
  public LiveData<Integer> getMaxEQProfileID() {
    final String _sql = "SELECT MAX(presetId) from VossMicrophonePreset";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"VossMicrophonePreset"}, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final Integer _result;
            // An aggregate query always returns exactly one row, so the else branch below is only
            // a fallback.
            if (_cursor.moveToFirst()) {
              final Integer _tmp;
              // This is where the NULL that MAX returns for an empty table is turned into null.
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

  // Same shape as getMaxEQProfileID, but over positionIndex. Example: positions 1, 4 and 2 give 4,
  // and an empty table gives null.
  @Override
  public LiveData<Integer> maxCustomPresetPosition() {
    final String _sql = "SELECT MAX(positionIndex) from VossMicrophonePreset ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"VossMicrophonePreset"}, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final Integer _result;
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

  // LiveData of the largest eqIndex; it is null when the table is empty.
  @Override
  public LiveData<Integer> maxCustomPresetID() {
    final String _sql = "SELECT MAX(eqIndex) from VossMicrophonePreset";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"VossMicrophonePreset"}, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final Integer _result;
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

  // Blocking form of maxCustomPresetID that returns the current largest eqIndex. The result is a
  // nullable Integer: on an empty table it is null, and a caller that unboxes it into an int gets
  // a NullPointerException.
  @Override
  public Integer maxCustomPresetIDValue() {
    final String _sql = "SELECT MAX(eqIndex) from VossMicrophonePreset ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final Integer _result;
        // The MAX aggregate always produces a row, so the first-row check succeeds even on an
        // empty table.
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
        // Returned to the pool at once, since this query runs only once.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking check that the table has no rows. Unlike the other blocking reads, it opens no
  // transaction and reads the single SELECT directly.
  @Override
  public boolean isEmpty() {
    // The comparison yields 1 when the count is 0 and 0 otherwise. Example: an empty table gives
    // 1, so the method returns true; four rows give 0 and false.
    final String _sql = "SELECT (SELECT COUNT(*) FROM VossMicrophonePreset) == 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs outside a transaction. The finally below closes the cursor and releases the query on
    // every path.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        // 1 becomes true, meaning the table is empty, and 0 becomes false.
        _result = _tmp != 0;
      } else {
        // The scalar SELECT always yields one row, so this fallback is not reached; if it were,
        // the table would be reported as not empty.
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // LiveData form of isEmpty, recomputed whenever the table changes. Passing false runs each
  // recomputation on Room's query executor without a transaction, matching the Callable below,
  // which opens none.
  @Override
  public LiveData<Boolean> isROHeadsetDbEmpty() {
    final String _sql = "SELECT (SELECT COUNT(*) FROM VossMicrophonePreset) == 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"VossMicrophonePreset"}, false, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // The comparison never yields NULL, so this path only covers a NULL in column 0; the
            // usual result is true or false.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            // Boxed mapping: null stays null, 0 becomes false and 1 becomes true.
            _result = _tmp == null ? null : _tmp != 0;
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

  // Returns an empty list because every column maps to an int, boolean or String, which Room and
  // SQLite handle directly, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
