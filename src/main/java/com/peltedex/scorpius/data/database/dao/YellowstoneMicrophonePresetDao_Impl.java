/*
 * Maps microphone preset objects to rows of the YellowstoneMicrophonePreset SQLite table and back,
 * implementing YellowstoneMicrophonePresetDao on top of a Room database. Whole presets are written
 * through two entity adapters that bind the 26 columns by position. Single-column changes,
 * isActive flag moves and deletes go through reusable shared statements that each call acquires,
 * binds, runs and releases. Each write runs in its own transaction, which commits only when the
 * statement finishes without throwing. Reads either query at once and block, or return LiveData
 * whose query the invalidation tracker re-runs after each change to the table; the column order
 * recurs in both binders and every row reader, so all must change together.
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

import com.peltedex.scorpius.data.database.entity.YellowstoneMicrophonePreset;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds no preset data of its own: every method reads or writes the table directly through the
 * database handle. The only state is the set of adapters and shared statements built once in the
 * constructor and reused by later calls.
 */
public final class YellowstoneMicrophonePresetDao_Impl implements YellowstoneMicrophonePresetDao {
  /**
   * The database every method goes through. It supplies transactions, cursors and the invalidation
   * tracker behind the LiveData reads, and each adapter and shared statement below is tied to this
   * one instance.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole preset as a new row with all 26 columns filled from the entity. A row that
   * would clash with a stored key is skipped rather than replacing it, as the INSERT OR IGNORE
   * text set in the constructor dictates.
   */
  private final EntityInsertionAdapter<YellowstoneMicrophonePreset> __insertionAdapterOfYellowstoneMicrophonePreset;

  /**
   * Rewrites every column of the row whose presetId equals the entity's presetId. It never
   * inserts, so an entity whose presetId has no row changes nothing.
   */
  private final EntityDeletionOrUpdateAdapter<YellowstoneMicrophonePreset> __updateAdapterOfYellowstoneMicrophonePreset;

  /**
   * Reusable DELETE with no placeholders that removes every row of the table in one statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reusable UPDATE that moves the isActive flag between two rows chosen by eqIndex in a single
   * statement. Its four placeholders take the outgoing and incoming values, each bound twice.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateEQIDOnActiveHeadsetPreset;

  /**
   * Reusable UPDATE of the noise-reduction on/off column alone, keyed by presetId. The state and
   * parameter statements that follow share this shape and differ only in the column they set.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateNoiseReductionState;

  /**
   * Sets the noise-reduction parameter text of one presetId and leaves the matching on/off column
   * untouched.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateNoiseReductionParameters;

  /**
   * Sets the compressor on/off column, signalCleanUpCompressorState, for one presetId.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateVoiceCompressorState;

  /**
   * Sets the compressor parameter text, signalCleanUpCompressorParameters, for one presetId.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateVoiceCompressorParameters;

  /**
   * Sets the de-esser on/off column for one presetId.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeesserState;

  /**
   * Sets the de-esser parameter text for one presetId.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeesserParameters;

  /**
   * Sets the depopper on/off column for one presetId.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDepopperState;

  /**
   * Sets the depopper parameter text for one presetId.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDepopperParameters;

  /**
   * Sets the high-pass filter on/off column for one presetId.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateHighPassFilterState;

  /**
   * Sets the high-pass filter parameter text for one presetId.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateHighPassFilterParameters;

  /**
   * Sets the noise gate on/off column for one presetId.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateNoiseGateState;

  /**
   * Sets the noise gate parameter text for one presetId.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateNoiseGateParameters;

  /**
   * Reusable DELETE of the rows whose presetId equals its single argument.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteEQPreset;

  /**
   * Reusable UPDATE that sets only the isAdvance flag of one presetId.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateAdvanceHeadsetPreset;

  /**
   * Reusable UPDATE that sets only the inputGain column of one presetId.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateInputGainValue;

  /**
   * Reusable UPDATE that sets isActive to 0 on the rows whose eqIndex equals its argument, leaving
   * all other rows alone.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeActiveMicrophonePreset;

  /**
   * Reusable UPDATE that sets isActive to 1 on the rows whose eqIndex equals its argument. It does
   * not clear the flag on any other row.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateActiveMicrophonePreset;

  /**
   * Builds every adapter and shared statement up front. Each holds only its SQL text and binding
   * logic, and the compiled statement is created when first acquired, so constructing this object
   * runs no SQL against the database.
   */
  public YellowstoneMicrophonePresetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfYellowstoneMicrophonePreset = new EntityInsertionAdapter<YellowstoneMicrophonePreset>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes SQLite skip, without an error, a row that would break a uniqueness
        // constraint such as the primary key. Inserting a preset whose key is already stored
        // therefore leaves the stored row as it was. The 26 placeholders line up with the 26
        // column names in order.
        return "INSERT OR IGNORE INTO `YellowstoneMicrophonePreset` (`eqIndex`,`eqInstance`,`isActive`,`isDefault`,`name`,`positionIndex`,`preEQGain`,`presetId`,`bandInfo`,`advBandInfo`,`bandCount`,`isAdvance`,`inputGain`,`uuid`,`signalCleanUpNoiseReductionState`,`signalCleanUpNoiseReductionParameters`,`signalCleanUpCompressorState`,`signalCleanUpCompressorParameters`,`signalCleanUpDeesserState`,`signalCleanUpDeesserParameters`,`signalCleanUpDepopperState`,`signalCleanUpDepopperParameters`,`signalCleanUpNoiseGateState`,`signalCleanUpNoiseGateParameters`,`signalCleanUpHighPassFilterState`,`signalCleanUpHighPassFilterParameters`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholders are filled by position, so each index passed below must match the column's
      // place in the INSERT list. For example, 1 is eqIndex, 8 is presetId, 14 is uuid, and 15 to
      // 26 are the six signal-cleanup state and parameter pairs. Inserting a column in the middle
      // of the list shifts every later index.
      @Override
      public void bind(SupportSQLiteStatement stmt, YellowstoneMicrophonePreset value) {
        // Integer columns are bound straight from the entity's getters with no range check. An int
        // widens to the long that bindLong takes, so no value is lost.
        stmt.bindLong(1, value.getEqIndex());
        stmt.bindLong(2, value.getEqInstance());
        // SQLite has no boolean type, so flags are stored as 1 for true and 0 for false. The row
        // readers turn any non-zero value back into true.
        final int _tmp;
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDefault() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        // Nullable text needs an explicit bindNull, because the Android statement's bindString
        // rejects a null value. The same check guards each String column below, so a null name is
        // stored as SQL NULL and read back as null, not as an empty string.
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        stmt.bindLong(6, value.getPositionIndex());
        stmt.bindLong(7, value.getPreEQGain());
        // presetId is written like any other column here. Its uniqueness, if any, comes from the
        // table definition and is not checked by this code.
        stmt.bindLong(8, value.getPresetId());
        if (value.getBandInfo() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBandInfo());
        }
        if (value.getAdvBandInfo() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAdvBandInfo());
        }
        // bandCount is stored as its own column and is not derived from the band text, so the code
        // does not check that the two agree.
        stmt.bindLong(11, value.getBandCount());
        final int _tmp_2;
        _tmp_2 = value.isAdvance() ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        stmt.bindLong(13, value.getInputGain());
        if (value.getUuid() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUuid());
        }
        // From here the six signal-cleanup stages follow one pattern. The on/off flag goes at an
        // odd index (15, 17, 19, 21, 23, 25) and its parameter text at the next even index (16 to
        // 26). The order is noise reduction, compressor, de-esser, depopper, noise gate, high-pass
        // filter.
        final int _tmp_3;
        _tmp_3 = value.getSignalCleanUpNoiseReductionState() ? 1 : 0;
        stmt.bindLong(15, _tmp_3);
        if (value.getSignalCleanUpNoiseReductionParameters() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSignalCleanUpNoiseReductionParameters());
        }
        final int _tmp_4;
        _tmp_4 = value.getSignalCleanUpCompressorState() ? 1 : 0;
        stmt.bindLong(17, _tmp_4);
        if (value.getSignalCleanUpCompressorParameters() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSignalCleanUpCompressorParameters());
        }
        final int _tmp_5;
        _tmp_5 = value.getSignalCleanUpDeesserState() ? 1 : 0;
        stmt.bindLong(19, _tmp_5);
        if (value.getSignalCleanUpDeesserParameters() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSignalCleanUpDeesserParameters());
        }
        final int _tmp_6;
        _tmp_6 = value.getSignalCleanUpDepopperState() ? 1 : 0;
        stmt.bindLong(21, _tmp_6);
        if (value.getSignalCleanUpDepopperParameters() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getSignalCleanUpDepopperParameters());
        }
        final int _tmp_7;
        _tmp_7 = value.getSignalCleanUpNoiseGateState() ? 1 : 0;
        stmt.bindLong(23, _tmp_7);
        if (value.getSignalCleanUpNoiseGateParameters() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getSignalCleanUpNoiseGateParameters());
        }
        final int _tmp_8;
        _tmp_8 = value.getSignalCleanUpHighPassFilterState() ? 1 : 0;
        stmt.bindLong(25, _tmp_8);
        if (value.getSignalCleanUpHighPassFilterParameters() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getSignalCleanUpHighPassFilterParameters());
        }
      }
    };
    // Used by both the single and the list update methods. As with the insert adapter, the
    // compiled statement is created on first use and then shared between calls.
    this.__updateAdapterOfYellowstoneMicrophonePreset = new EntityDeletionOrUpdateAdapter<YellowstoneMicrophonePreset>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE sets how SQLite resolves a constraint clash. If the new values would
        // duplicate a unique value held by another row, SQLite deletes that other row and then
        // applies the update, instead of failing. The WHERE clause is the 27th placeholder.
        return "UPDATE OR REPLACE `YellowstoneMicrophonePreset` SET `eqIndex` = ?,`eqInstance` = ?,`isActive` = ?,`isDefault` = ?,`name` = ?,`positionIndex` = ?,`preEQGain` = ?,`presetId` = ?,`bandInfo` = ?,`advBandInfo` = ?,`bandCount` = ?,`isAdvance` = ?,`inputGain` = ?,`uuid` = ?,`signalCleanUpNoiseReductionState` = ?,`signalCleanUpNoiseReductionParameters` = ?,`signalCleanUpCompressorState` = ?,`signalCleanUpCompressorParameters` = ?,`signalCleanUpDeesserState` = ?,`signalCleanUpDeesserParameters` = ?,`signalCleanUpDepopperState` = ?,`signalCleanUpDepopperParameters` = ?,`signalCleanUpNoiseGateState` = ?,`signalCleanUpNoiseGateParameters` = ?,`signalCleanUpHighPassFilterState` = ?,`signalCleanUpHighPassFilterParameters` = ? WHERE `presetId` = ?";
      }

      // Binds the same 26 values in the same order as the insert binder, then the key for the
      // WHERE clause. A change to one binder's order must be made in the other as well.
      @Override
      public void bind(SupportSQLiteStatement stmt, YellowstoneMicrophonePreset value) {
        stmt.bindLong(1, value.getEqIndex());
        stmt.bindLong(2, value.getEqInstance());
        final int _tmp;
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDefault() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        stmt.bindLong(6, value.getPositionIndex());
        stmt.bindLong(7, value.getPreEQGain());
        // presetId is set from the entity and is also the WHERE key bound at 27. Both get the same
        // value, so this adapter never changes a row's presetId; re-keying a row would need a
        // different statement.
        stmt.bindLong(8, value.getPresetId());
        if (value.getBandInfo() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBandInfo());
        }
        if (value.getAdvBandInfo() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAdvBandInfo());
        }
        stmt.bindLong(11, value.getBandCount());
        final int _tmp_2;
        _tmp_2 = value.isAdvance() ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        stmt.bindLong(13, value.getInputGain());
        if (value.getUuid() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUuid());
        }
        final int _tmp_3;
        _tmp_3 = value.getSignalCleanUpNoiseReductionState() ? 1 : 0;
        stmt.bindLong(15, _tmp_3);
        if (value.getSignalCleanUpNoiseReductionParameters() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSignalCleanUpNoiseReductionParameters());
        }
        final int _tmp_4;
        _tmp_4 = value.getSignalCleanUpCompressorState() ? 1 : 0;
        stmt.bindLong(17, _tmp_4);
        if (value.getSignalCleanUpCompressorParameters() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSignalCleanUpCompressorParameters());
        }
        final int _tmp_5;
        _tmp_5 = value.getSignalCleanUpDeesserState() ? 1 : 0;
        stmt.bindLong(19, _tmp_5);
        if (value.getSignalCleanUpDeesserParameters() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSignalCleanUpDeesserParameters());
        }
        final int _tmp_6;
        _tmp_6 = value.getSignalCleanUpDepopperState() ? 1 : 0;
        stmt.bindLong(21, _tmp_6);
        if (value.getSignalCleanUpDepopperParameters() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getSignalCleanUpDepopperParameters());
        }
        final int _tmp_7;
        _tmp_7 = value.getSignalCleanUpNoiseGateState() ? 1 : 0;
        stmt.bindLong(23, _tmp_7);
        if (value.getSignalCleanUpNoiseGateParameters() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getSignalCleanUpNoiseGateParameters());
        }
        final int _tmp_8;
        _tmp_8 = value.getSignalCleanUpHighPassFilterState() ? 1 : 0;
        stmt.bindLong(25, _tmp_8);
        if (value.getSignalCleanUpHighPassFilterParameters() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getSignalCleanUpHighPassFilterParameters());
        }
        // Placeholder 27 feeds WHERE presetId = ?. SQLite treats an unbound parameter as NULL,
        // which equals nothing, so without this bind the update would match no row.
        stmt.bindLong(27, value.getPresetId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row goes. Active LiveData reads then re-run and see an empty
        // table: single-row reads produce null and the MAX reads produce null.
        final String _query = "DELETE FROM YellowstoneMicrophonePreset";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateEQIDOnActiveHeadsetPreset = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows are picked by eqIndex. With arguments 3 and 5, the row with eqIndex 3 gets isActive
        // 0 and the row with eqIndex 5 gets 1. ELSE isActive keeps the old value, but WHERE limits
        // the update to those two rows, so it only applies to a row that is neither. If both
        // arguments are equal, the first WHEN matches first and that row ends up with 0.
        final String _query = "UPDATE YellowstoneMicrophonePreset SET isActive = CASE eqIndex WHEN ? THEN  0 WHEN ? THEN 1 ELSE isActive END WHERE eqIndex IN (?, ?)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNoiseReductionState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only this column changes; the matching parameter text and all other columns keep their
        // values. A presetId with no row updates nothing and raises no error, and the same holds
        // for each keyed statement below.
        final String _query = "UPDATE YellowstoneMicrophonePreset SET signalCleanUpNoiseReductionState = ? WHERE presetId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNoiseReductionParameters = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The parameter text is stored exactly as given; no format is enforced by this table or
        // this code.
        final String _query = "UPDATE YellowstoneMicrophonePreset SET signalCleanUpNoiseReductionParameters = ? WHERE presetId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateVoiceCompressorState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE YellowstoneMicrophonePreset SET signalCleanUpCompressorState = ? WHERE presetId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateVoiceCompressorParameters = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE YellowstoneMicrophonePreset SET signalCleanUpCompressorParameters = ? WHERE presetId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeesserState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE YellowstoneMicrophonePreset SET signalCleanUpDeesserState = ? WHERE presetId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeesserParameters = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE YellowstoneMicrophonePreset SET signalCleanUpDeesserParameters = ? WHERE presetId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDepopperState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE YellowstoneMicrophonePreset SET signalCleanUpDepopperState = ? WHERE presetId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDepopperParameters = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE YellowstoneMicrophonePreset SET signalCleanUpDepopperParameters = ? WHERE presetId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateHighPassFilterState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE YellowstoneMicrophonePreset SET signalCleanUpHighPassFilterState = ? WHERE presetId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateHighPassFilterParameters = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE YellowstoneMicrophonePreset SET signalCleanUpHighPassFilterParameters = ? WHERE presetId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNoiseGateState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE YellowstoneMicrophonePreset SET signalCleanUpNoiseGateState = ? WHERE presetId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNoiseGateParameters = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE YellowstoneMicrophonePreset SET signalCleanUpNoiseGateParameters = ? WHERE presetId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteEQPreset = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row whose presetId matches, which is no row at all for an unknown id. No
        // other rows are renumbered, so later MAX(presetId) or MAX(positionIndex) reads still see
        // the remaining values.
        final String _query = "DELETE FROM YellowstoneMicrophonePreset WHERE presetId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAdvanceHeadsetPreset = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the isAdvance flag changes; advBandInfo and bandInfo are left as they are.
        final String _query = "UPDATE YellowstoneMicrophonePreset SET isAdvance = ? WHERE presetId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateInputGainValue = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The gain is written as given, with no clamp in SQL, so any int the caller passes is
        // stored.
        final String _query = "UPDATE YellowstoneMicrophonePreset SET inputGain = ? WHERE presetId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeActiveMicrophonePreset = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The two literals are joined with spaces at the seam, so the SQL reads correctly. The
        // single IN (?) placeholder is bound to the same value as the WHEN, so each row the WHERE
        // lets through takes the THEN branch and gets 0.
        final String _query = "UPDATE YellowstoneMicrophonePreset SET isActive = CASE eqIndex WHEN ? THEN  0 "
                + " ELSE isActive END WHERE eqIndex IN (?) ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateActiveMicrophonePreset = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same shape as the deactivating statement but sets 1. Other rows keep their flag, so this
        // statement alone can leave more than one row with isActive 1. The single-row active reads
        // then return whichever matching row SQLite yields first.
        final String _query = "UPDATE YellowstoneMicrophonePreset SET isActive = CASE eqIndex WHEN ? THEN  1 "
                + " ELSE isActive END WHERE eqIndex IN (?) ";
        return _query;
      }
    };
  }

  /**
   * Inserts one preset in its own transaction and returns the id reported by SQLite for the new
   * row. When OR IGNORE skips the row, the Android statement reports -1 instead. The id is the
   * SQLite rowid of the row.
   */
  @Override
  public Long insertHeadsetPresetData(final YellowstoneMicrophonePreset headsetPreset) {
    // Throws if this blocking call is made on a thread where a suspending Room transaction is open
    // that it could not take part in. This keeps the write from running outside, or blocking, that
    // transaction.
    __db.assertNotSuspendingTransaction();
    // The transaction gives the write a single commit point. A nested call made while an outer
    // transaction is open joins that outer transaction instead of committing on its own.
    __db.beginTransaction();
    try {
      // The primitive long row id is boxed into Long on return.
      final Long _result = __insertionAdapterOfYellowstoneMicrophonePreset.insertAndReturnId(headsetPreset);
      // Only reaching setTransactionSuccessful commits. If the insert throws, endTransaction in
      // finally rolls the work back and the exception propagates to the caller.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All presets go in under one transaction. Rows that clash with a stored key are skipped one by
   * one while the rest are still inserted, and the whole batch is rolled back only when some other
   * error is thrown. An empty list just opens and commits an empty transaction.
   */
  @Override
  public void insertAllHeadsetPresetData(final List<YellowstoneMicrophonePreset> heatsetPresets) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and runs its INSERT once per element, reusing one compiled statement for
      // the whole list.
      __insertionAdapterOfYellowstoneMicrophonePreset.insert(heatsetPresets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites one stored preset from the given object. Nothing is inserted when no row has its
   * presetId.
   */
  @Override
  public void updateHeadphonePreset(final YellowstoneMicrophonePreset headphonePreset) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of changed rows, which this method drops, so the caller cannot
      // tell from here whether a matching presetId existed.
      __updateAdapterOfYellowstoneMicrophonePreset.handle(headphonePreset);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates each preset in the list by its own presetId inside one transaction. If any update
   * throws, the earlier updates in the list are rolled back with it.
   */
  @Override
  public void updateAllEQPreset(final List<YellowstoneMicrophonePreset> profileList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfYellowstoneMicrophonePreset.handleMultiple(profileList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the table in one statement.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back for reuse even when the delete throws. A second acquire
    // while it is held gets a separate statement rather than waiting.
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

  /**
   * Both values are compared with the eqIndex column, not with presetId. Each is bound twice
   * because the SQL names it once in the CASE and again in the IN list, and since placeholders are
   * numbered by position, the order pre, post, pre, post must match the SQL text. One statement
   * clears the old row and sets the new one together.
   */
  @Override
  public void updateEQIDOnActiveHeadsetPreset(final int prePresetID, final int postPresetId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEQIDOnActiveHeadsetPreset.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, prePresetID);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, postPresetId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, prePresetID);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, postPresetId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows changed, which is dropped here. When
      // neither eqIndex exists, nothing changes and no error is raised.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateEQIDOnActiveHeadsetPreset.release(_stmt);
    }
  }

  /**
   * The state is written as a raw int, not converted from a boolean. Readers treat 0 as off and
   * any other value as on, so passing 2 stores 2 and reads back as true.
   */
  @Override
  public void updateNoiseReductionState(final int state, final int presetId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNoiseReductionState.acquire();
    int _argIndex = 1;
    // Placeholder 1 is the new value and placeholder 2 the presetId key, matching their order in
    // the SET and WHERE parts of the SQL.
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

  /**
   * A null parameter is stored as SQL NULL and later read back as a null String, not an empty one.
   */
  @Override
  public void updateNoiseReductionParameters(final String parameter, final int presetId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNoiseReductionParameters.acquire();
    int _argIndex = 1;
    // Checked here because the statement's bindString rejects null, as in the adapters' binders.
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

  /**
   * Same pattern as the noise-reduction state update, applied to the compressor flag column. Any
   * non-zero int reads back as on.
   */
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

  /**
   * Stores the compressor parameter text for one presetId, with null kept as SQL NULL.
   */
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

  /**
   * Writes the de-esser flag as a raw int for the row with the given presetId.
   */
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

  /**
   * Stores the de-esser parameter text; a null argument becomes SQL NULL.
   */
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

  /**
   * Writes the depopper flag as a raw int for one presetId.
   */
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

  /**
   * Stores the depopper parameter text for one presetId, passing null through as SQL NULL.
   */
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

  /**
   * Writes the high-pass filter flag as a raw int for one presetId.
   */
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

  /**
   * Stores the high-pass filter parameter text; null stays SQL NULL.
   */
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

  /**
   * Writes the noise gate flag as a raw int for one presetId.
   */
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

  /**
   * Stores the noise gate parameter text for one presetId, with null kept as SQL NULL.
   */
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

  /**
   * Deletes by presetId in its own transaction. Other rows, including any with isActive 1, are
   * untouched, so deleting the active row leaves no active row at all.
   */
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

  /**
   * Unlike the signal-cleanup state methods, this one takes a boolean and converts it to 1 or 0
   * itself, so only those two values can be stored through it.
   */
  @Override
  public void updateAdvanceHeadsetPreset(final int presetID, final boolean isAdvance) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAdvanceHeadsetPreset.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = isAdvance ? 1 : 0;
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

  /**
   * Stores the gain unchanged for the row with the given presetId; a negative or very large int is
   * written as is.
   */
  @Override
  public void updateInputGainValue(final int InputGainValue, final int presetID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateInputGainValue.acquire();
    int _argIndex = 1;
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

  /**
   * presetID is bound to both placeholders and matched against the eqIndex column, not against
   * presetId. With argument 4, every row whose eqIndex is 4 gets isActive 0 and all other rows
   * keep their flag.
   */
  @Override
  public void updateDeActiveMicrophonePreset(final int presetID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeActiveMicrophonePreset.acquire();
    int _argIndex = 1;
    // Placeholder 1 is the CASE value and placeholder 2 the IN list; both must carry the same
    // number, or the WHERE would select rows that the CASE then leaves unchanged.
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

  /**
   * Sets isActive to 1 on the rows whose eqIndex equals the argument, without clearing the flag
   * elsewhere. Pairing it with the deactivating method, or using the two-value swap, keeps a
   * single active row.
   */
  @Override
  public void updateActiveMicrophonePreset(final int presetID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateActiveMicrophonePreset.acquire();
    int _argIndex = 1;
    // Bound twice for the same reason as in the deactivating method: one value for the CASE and
    // one for the IN list.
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

  /**
   * Returns LiveData holding every row as a preset list. There is no ORDER BY, so the list order
   * is whatever SQLite yields and nothing in this query fixes it. An empty table gives an empty
   * list, not null.
   */
  @Override
  public LiveData<List<YellowstoneMicrophonePreset>> getallheadsetPresetData() {
    final String _sql = "SELECT * from YellowstoneMicrophonePreset ";
    // acquire takes the SQL and its placeholder count, here 0, and hands out a pooled query
    // object. That object is kept for the life of the LiveData and released in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name tells the invalidation tracker which changes make this LiveData stale. The
    // true flag runs each computation inside a transaction, and the Callable runs off the main
    // thread when there are active observers and again after each change to the table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"YellowstoneMicrophonePreset"}, true, new Callable<List<YellowstoneMicrophonePreset>>() {
      @Override
      public List<YellowstoneMicrophonePreset> call() throws Exception {
        // Keeps the whole read in one transaction, so all rows come from a single state of the
        // table even while other threads write.
        __db.beginTransaction();
        try {
          // false leaves the cursor as returned instead of copying it into memory, and null passes
          // no cancellation signal, so the query cannot be cancelled from here.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Columns are looked up by name once per run, not assumed from SELECT * order. A
            // column missing from the table throws IllegalArgumentException here before any row is
            // read.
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
            // getCount sizes the list once to the row count, so adding rows needs no regrowth.
            final List<YellowstoneMicrophonePreset> _result = new ArrayList<YellowstoneMicrophonePreset>(_cursor.getCount());
            // moveToNext starts before the first row, so the loop visits each row once and does
            // not run at all for an empty table.
            while(_cursor.moveToNext()) {
              final YellowstoneMicrophonePreset _item;
              final int _tmpEqIndex;
              // Integer columns are read without a null check. The Android cursor returns 0 for a
              // NULL, so a NULL eqIndex would appear as 0.
              _tmpEqIndex = _cursor.getInt(_cursorIndexOfEqIndex);
              final int _tmpEqInstance;
              _tmpEqInstance = _cursor.getInt(_cursorIndexOfEqInstance);
              final boolean _tmpIsActive;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsActive);
              // Any non-zero stored value becomes true, so a flag written as 2 by one of the
              // int-taking state methods also reads as true.
              _tmpIsActive = _tmp != 0;
              final boolean _tmpIsDefault;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
              _tmpIsDefault = _tmp_1 != 0;
              final String _tmpName;
              // Text columns are checked for NULL first so that a missing value stays null in the
              // preset instead of being read as a string.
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
              // The constructor takes bandCount and isAdvance before advBandInfo, which is not the
              // column order used by the binders. Passing the values in any other order would put
              // them in the wrong fields, since several have the same type.
              _item = new YellowstoneMicrophonePreset(_tmpEqIndex,_tmpEqInstance,_tmpIsActive,_tmpIsDefault,_tmpName,_tmpPositionIndex,_tmpPreEQGain,_tmpPresetId,_tmpBandInfo,_tmpBandCount,_tmpIsAdvance,_tmpAdvBandInfo,_tmpInputGain,_tmpUuid,_tmpSignalCleanUpNoiseReductionState,_tmpSignalCleanUpNoiseReductionParameters,_tmpSignalCleanUpCompressorState,_tmpSignalCleanUpCompressorParameters,_tmpSignalCleanUpDeesserState,_tmpSignalCleanUpDeesserParameters,_tmpSignalCleanUpDepopperState,_tmpSignalCleanUpDepopperParameters,_tmpSignalCleanUpNoiseGateState,_tmpSignalCleanUpNoiseGateParameters,_tmpSignalCleanUpHighPassFilterState,_tmpSignalCleanUpHighPassFilterParameters);
              _result.add(_item);
            }
            // Nothing was written, but marking success lets endTransaction close the read
            // transaction normally instead of rolling it back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed in its own finally before the transaction ends, so it is
            // released even when a column lookup throws.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The pooled query object is reused by each re-run of this Callable, so it cannot be
      // released after a single call. It goes back to Room's pool only when the Callable itself is
      // garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the first row whose isActive is 1, or null when no row is active. If several rows carry
   * the flag, which one comes first is not fixed, since the query has no ORDER BY.
   */
  @Override
  public LiveData<YellowstoneMicrophonePreset> getheadphoneActive() {
    final String _sql = "SELECT * from YellowstoneMicrophonePreset WHERE isActive = 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"YellowstoneMicrophonePreset"}, true, new Callable<YellowstoneMicrophonePreset>() {
      @Override
      public YellowstoneMicrophonePreset call() throws Exception {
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
            final YellowstoneMicrophonePreset _result;
            // Only the first row is read. moveToFirst returns false on an empty result, and that
            // branch sets the null result.
            if(_cursor.moveToFirst()) {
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
              _result = new YellowstoneMicrophonePreset(_tmpEqIndex,_tmpEqInstance,_tmpIsActive,_tmpIsDefault,_tmpName,_tmpPositionIndex,_tmpPreEQGain,_tmpPresetId,_tmpBandInfo,_tmpBandCount,_tmpIsAdvance,_tmpAdvBandInfo,_tmpInputGain,_tmpUuid,_tmpSignalCleanUpNoiseReductionState,_tmpSignalCleanUpNoiseReductionParameters,_tmpSignalCleanUpCompressorState,_tmpSignalCleanUpCompressorParameters,_tmpSignalCleanUpDeesserState,_tmpSignalCleanUpDeesserParameters,_tmpSignalCleanUpDepopperState,_tmpSignalCleanUpDepopperParameters,_tmpSignalCleanUpNoiseGateState,_tmpSignalCleanUpNoiseGateParameters,_tmpSignalCleanUpHighPassFilterState,_tmpSignalCleanUpHighPassFilterParameters);
            } else {
              // A null emission means no row matched at the time of the query. Observers get a new
              // value once a later write changes the table.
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

  /**
   * Emits the row whose presetId is 0, or null when there is none. It runs the same query text as
   * getDefaultHeadphone, apart from whitespace.
   */
  @Override
  public LiveData<YellowstoneMicrophonePreset> getHeadphoneDefault() {
    final String _sql = "SELECT * from YellowstoneMicrophonePreset WHERE presetId = 0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"YellowstoneMicrophonePreset"}, true, new Callable<YellowstoneMicrophonePreset>() {
      @Override
      public YellowstoneMicrophonePreset call() throws Exception {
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
            final YellowstoneMicrophonePreset _result;
            // At most one preset is built, from the first row the query returns.
            if(_cursor.moveToFirst()) {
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
              _result = new YellowstoneMicrophonePreset(_tmpEqIndex,_tmpEqInstance,_tmpIsActive,_tmpIsDefault,_tmpName,_tmpPositionIndex,_tmpPreEQGain,_tmpPresetId,_tmpBandInfo,_tmpBandCount,_tmpIsAdvance,_tmpAdvBandInfo,_tmpInputGain,_tmpUuid,_tmpSignalCleanUpNoiseReductionState,_tmpSignalCleanUpNoiseReductionParameters,_tmpSignalCleanUpCompressorState,_tmpSignalCleanUpCompressorParameters,_tmpSignalCleanUpDeesserState,_tmpSignalCleanUpDeesserParameters,_tmpSignalCleanUpDepopperState,_tmpSignalCleanUpDepopperParameters,_tmpSignalCleanUpNoiseGateState,_tmpSignalCleanUpNoiseGateParameters,_tmpSignalCleanUpHighPassFilterState,_tmpSignalCleanUpHighPassFilterParameters);
            } else {
              // Null here means no row with presetId 0 exists, for example after deleteAll.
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

  /**
   * Blocking form of the active-row read: it returns the first row with isActive 1 at once, or
   * null when none is active, instead of LiveData. It must be called off the main thread unless
   * the database allows main-thread queries.
   */
  @Override
  public YellowstoneMicrophonePreset getActiveHeadset() {
    final String _sql = "SELECT * from YellowstoneMicrophonePreset WHERE isActive = 1 ";
    // This query object lives only for this call, so it is released in the finally below rather
    // than by a finalizer.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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
        final YellowstoneMicrophonePreset _result;
        // Reads only the first matching row; other rows with isActive 1 are ignored.
        if(_cursor.moveToFirst()) {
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
          _result = new YellowstoneMicrophonePreset(_tmpEqIndex,_tmpEqInstance,_tmpIsActive,_tmpIsDefault,_tmpName,_tmpPositionIndex,_tmpPreEQGain,_tmpPresetId,_tmpBandInfo,_tmpBandCount,_tmpIsAdvance,_tmpAdvBandInfo,_tmpInputGain,_tmpUuid,_tmpSignalCleanUpNoiseReductionState,_tmpSignalCleanUpNoiseReductionParameters,_tmpSignalCleanUpCompressorState,_tmpSignalCleanUpCompressorParameters,_tmpSignalCleanUpDeesserState,_tmpSignalCleanUpDeesserParameters,_tmpSignalCleanUpDepopperState,_tmpSignalCleanUpDepopperParameters,_tmpSignalCleanUpNoiseGateState,_tmpSignalCleanUpNoiseGateParameters,_tmpSignalCleanUpHighPassFilterState,_tmpSignalCleanUpHighPassFilterParameters);
        } else {
          // No active row gives null, which the caller must check before using the preset.
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // The cursor is closed before the pooled query is released, so the query object is not
        // handed back while a cursor that came from it is still open.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Emits the presetId of the first row whose eqIndex equals the argument. Null is emitted both
   * when no row matches and when the matching presetId is NULL, so the two cases look the same to
   * observers.
   */
  @Override
  public LiveData<Integer> getHeadsetPresetID(final int eqIndex) {
    final String _sql = "SELECT presetId from YellowstoneMicrophonePreset WHERE eqIndex = ? ";
    // One placeholder, bound once here and kept for every re-run, so the LiveData always tracks
    // the eqIndex given at the first call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eqIndex);
    return __db.getInvalidationTracker().createLiveData(new String[]{"YellowstoneMicrophonePreset"}, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final Integer _result;
            // Column 0 is the only selected column, so it is read by position rather than by name.
            if(_cursor.moveToFirst()) {
              // Checked before getInt because getInt would turn NULL into 0, and 0 is a valid
              // presetId elsewhere in this class.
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

  /**
   * Despite the method name, the filter is on the presetId column. Emits that row, or null when no
   * row has the given presetId.
   */
  @Override
  public LiveData<YellowstoneMicrophonePreset> getHeadphonebyEqIndex(final int presetId) {
    final String _sql = "SELECT * from YellowstoneMicrophonePreset WHERE presetId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound once when the LiveData is created; a different presetId needs a new
    // call and a new LiveData.
    _statement.bindLong(_argIndex, presetId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"YellowstoneMicrophonePreset"}, true, new Callable<YellowstoneMicrophonePreset>() {
      @Override
      public YellowstoneMicrophonePreset call() throws Exception {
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
            final YellowstoneMicrophonePreset _result;
            // presetId may not be unique in the table; if it is not, only the first matching row
            // is used.
            if(_cursor.moveToFirst()) {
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
              _result = new YellowstoneMicrophonePreset(_tmpEqIndex,_tmpEqInstance,_tmpIsActive,_tmpIsDefault,_tmpName,_tmpPositionIndex,_tmpPreEQGain,_tmpPresetId,_tmpBandInfo,_tmpBandCount,_tmpIsAdvance,_tmpAdvBandInfo,_tmpInputGain,_tmpUuid,_tmpSignalCleanUpNoiseReductionState,_tmpSignalCleanUpNoiseReductionParameters,_tmpSignalCleanUpCompressorState,_tmpSignalCleanUpCompressorParameters,_tmpSignalCleanUpDeesserState,_tmpSignalCleanUpDeesserParameters,_tmpSignalCleanUpDepopperState,_tmpSignalCleanUpDepopperParameters,_tmpSignalCleanUpNoiseGateState,_tmpSignalCleanUpNoiseGateParameters,_tmpSignalCleanUpHighPassFilterState,_tmpSignalCleanUpHighPassFilterParameters);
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

  /**
   * Runs the same query text as getHeadphoneDefault, so both give the row with presetId 0, or null
   * when it is missing.
   */
  @Override
  public LiveData<YellowstoneMicrophonePreset> getDefaultHeadphone() {
    final String _sql = "SELECT * from YellowstoneMicrophonePreset WHERE presetId = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"YellowstoneMicrophonePreset"}, true, new Callable<YellowstoneMicrophonePreset>() {
      @Override
      public YellowstoneMicrophonePreset call() throws Exception {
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
            final YellowstoneMicrophonePreset _result;
            // Builds the preset from the first matching row, or leaves the result null when the
            // table has no row with presetId 0.
            if(_cursor.moveToFirst()) {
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
              _result = new YellowstoneMicrophonePreset(_tmpEqIndex,_tmpEqInstance,_tmpIsActive,_tmpIsDefault,_tmpName,_tmpPositionIndex,_tmpPreEQGain,_tmpPresetId,_tmpBandInfo,_tmpBandCount,_tmpIsAdvance,_tmpAdvBandInfo,_tmpInputGain,_tmpUuid,_tmpSignalCleanUpNoiseReductionState,_tmpSignalCleanUpNoiseReductionParameters,_tmpSignalCleanUpCompressorState,_tmpSignalCleanUpCompressorParameters,_tmpSignalCleanUpDeesserState,_tmpSignalCleanUpDeesserParameters,_tmpSignalCleanUpDepopperState,_tmpSignalCleanUpDepopperParameters,_tmpSignalCleanUpNoiseGateState,_tmpSignalCleanUpNoiseGateParameters,_tmpSignalCleanUpHighPassFilterState,_tmpSignalCleanUpHighPassFilterParameters);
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

  /**
   * Emits the largest presetId in the table. MAX over an empty table still returns one row holding
   * NULL, so the result is null rather than 0. For rows with presetId 0, 2 and 7 it emits 7.
   */
  @Override
  public LiveData<Integer> getMaxEQProfileID() {
    final String _sql = "SELECT MAX(presetId) from YellowstoneMicrophonePreset";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"YellowstoneMicrophonePreset"}, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final Integer _result;
            // The aggregate always yields exactly one row, so the NULL check below, not
            // moveToFirst, separates an empty table from a filled one.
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

  /**
   * Emits the largest positionIndex, or null for an empty table. For positions 0, 1 and 4 it emits
   * 4, whatever the presets' ids are.
   */
  @Override
  public LiveData<Integer> maxCustomPresetPosition() {
    final String _sql = "SELECT MAX(positionIndex) from YellowstoneMicrophonePreset ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"YellowstoneMicrophonePreset"}, true, new Callable<Integer>() {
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

  /**
   * Emits the largest eqIndex, or null for an empty table. For eqIndex values 1, 5 and 3 it emits
   * 5.
   */
  @Override
  public LiveData<Integer> maxCustomPresetID() {
    final String _sql = "SELECT MAX(eqIndex) from YellowstoneMicrophonePreset";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"YellowstoneMicrophonePreset"}, true, new Callable<Integer>() {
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

  /**
   * Blocking form of the largest-eqIndex read, returning it at once. Because the return type is
   * the boxed Integer, an empty table gives null, and unboxing that result straight into an int
   * would throw.
   */
  @Override
  public Integer maxCustomPresetIDValue() {
    final String _sql = "SELECT MAX(eqIndex) from YellowstoneMicrophonePreset ";
    // Released in the finally below once the cursor is closed, since nothing else keeps this query
    // object.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final Integer _result;
        // MAX yields one row, so this branch is taken even for an empty table; the else branch is
        // kept as a fallback.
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
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs a comparison that SQLite evaluates to 1 or 0 in a single row. With 0 rows the comparison
   * gives 1 and the method returns true; with 4 rows it gives 0 and returns false. No transaction
   * is opened, since this is a single statement.
   */
  @Override
  public boolean isEmpty() {
    // The == compares the count with 0 inside SQL, so only one small integer crosses to Java
    // instead of every row.
    final String _sql = "SELECT (SELECT COUNT(*) FROM YellowstoneMicrophonePreset) == 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // The query always produces one row; false on an empty cursor is only a fallback.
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
      _statement.release();
    }
  }

  /**
   * LiveData form of the empty check, re-run after each change to the table. Its flag is false,
   * and the Callable opens no transaction of its own, so the read runs on its own.
   */
  @Override
  public LiveData<Boolean> isROHeadsetDbEmpty() {
    final String _sql = "SELECT (SELECT COUNT(*) FROM YellowstoneMicrophonePreset) == 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"YellowstoneMicrophonePreset"}, false, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // The result is read as a nullable Integer, so a NULL would reach observers as a null
            // Boolean. A row count comparison yields 1 or 0, so in practice observers see true or
            // false.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            // Maps 1 to true and 0 to false, keeping null as null instead of treating it as false.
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

  /**
   * Returns an empty list because every column maps to an int, boolean or String, which this class
   * converts itself, so no type converter classes are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
