/*
 * Stores and reads QuakeMicrophonePreset rows in one Room-managed SQLite table with 26 columns,
 * mapping between the entity's getters, its constructor and the table. All writes go through
 * helpers set up once in the constructor: an insertion adapter, an update adapter keyed on
 * presetId, and one reusable prepared statement for each single-column update or delete. Each
 * write runs in its own transaction, which commits only if the statement returns without throwing.
 * Reads either run at once on the caller's thread or return LiveData that Room re-runs whenever
 * the QuakeMicrophonePreset table changes. Booleans are stored as 1 or 0 and read back as "nonzero
 * means true", and nullable text columns map to Java null in both directions.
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

import com.peltedex.scorpius.data.database.entity.QuakeMicrophonePreset;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the DAO interface against one RoomDatabase. Every field is final and set in the
 * constructor, so one instance can be shared. Most write methods take a shared statement from one
 * of these fields, bind it, run it and hand it back, so the fields are reused across calls rather
 * than rebuilt for each one.
 */
public final class QuakeMicrophonePresetDao_Impl implements QuakeMicrophonePresetDao {
  /**
   * The database that every adapter and shared statement here is bound to. The methods use it to
   * open and close transactions, to run cursor queries, and to reach the invalidation tracker
   * behind the LiveData reads.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole QuakeMicrophonePreset objects with INSERT OR IGNORE. A row that would break a
   * table constraint is skipped without an exception, so both insert methods can be called with
   * presets that are already stored.
   */
  private final EntityInsertionAdapter<QuakeMicrophonePreset> __insertionAdapterOfQuakeMicrophonePreset;

  /**
   * Rewrites every column of an existing row, matching the row by the presetId carried in the
   * object. The same object supplies both the SET values and the WHERE key, so changing presetId
   * through this adapter is not possible.
   */
  private final EntityDeletionOrUpdateAdapter<QuakeMicrophonePreset> __updateAdapterOfQuakeMicrophonePreset;

  /**
   * Shared statement that empties the whole table. It is used only by deleteAll.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Shared statement that flips isActive between two rows chosen by eqIndex in one UPDATE. It is
   * used only by updateEQIDOnActiveHeadsetPreset.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateEQIDOnActiveHeadsetPreset;

  /**
   * The twelve statement fields from here down to the noise gate pair come in pairs, one pair per
   * cleanup stage: a State statement writes the stage's on/off integer and a Parameters statement
   * writes its text settings. Each pair targets a single row by presetId and leaves every other
   * column untouched.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateNoiseReductionState;

  /**
   * Writes only signalCleanUpNoiseReductionParameters. Binding null through it clears the column.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateNoiseReductionParameters;

  /**
   * Writes only signalCleanUpCompressorState, although the field and method names say
   * VoiceCompressor.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateVoiceCompressorState;

  /**
   * Writes only signalCleanUpCompressorParameters for one presetId.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateVoiceCompressorParameters;

  /**
   * Writes only signalCleanUpDeesserState for one presetId.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeesserState;

  /**
   * Writes only signalCleanUpDeesserParameters for one presetId.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeesserParameters;

  /**
   * Writes only signalCleanUpDepopperState for one presetId.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDepopperState;

  /**
   * Writes only signalCleanUpDepopperParameters for one presetId.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDepopperParameters;

  /**
   * Writes only signalCleanUpHighPassFilterState for one presetId.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateHighPassFilterState;

  /**
   * Writes only signalCleanUpHighPassFilterParameters for one presetId.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateHighPassFilterParameters;

  /**
   * Writes only signalCleanUpNoiseGateState for one presetId.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateNoiseGateState;

  /**
   * Writes only signalCleanUpNoiseGateParameters for one presetId.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateNoiseGateParameters;

  /**
   * Deletes the single row whose presetId matches. An id with no row deletes nothing and raises no
   * error.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteEQPreset;

  /**
   * Sets only the isAdvance flag of one row, chosen by presetId.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateAdvanceHeadsetPreset;

  /**
   * Sets only the inputGain column of one row, chosen by presetId.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateInputGainValue;

  /**
   * Clears isActive on rows chosen by eqIndex. It does not match on presetId, whatever the method
   * parameter is called.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeActiveMicrophonePreset;

  /**
   * Sets isActive on rows chosen by eqIndex. Other rows keep their current flag.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateActiveMicrophonePreset;

  /**
   * Builds every adapter and statement holder around the given database. Each holder only supplies
   * SQL text here; Room compiles a statement from that text when a holder is first acquired, so
   * constructing this DAO does no database work.
   */
  public QuakeMicrophonePresetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insertion adapter's createQuery and bind must agree: the column list has 26 names, the
    // VALUES list has 26 placeholders, and bind fills indexes 1 to 26 in the same order. Adding a
    // column means changing all three together.
    this.__insertionAdapterOfQuakeMicrophonePreset = new EntityInsertionAdapter<QuakeMicrophonePreset>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE means a row that collides with an existing key or unique value is dropped
        // silently rather than replacing the stored row or throwing. For example, inserting a
        // preset whose key is already stored leaves the stored row exactly as it was.
        return "INSERT OR IGNORE INTO `QuakeMicrophonePreset` (`eqIndex`,`eqInstance`,`isActive`,`isDefault`,`name`,`positionIndex`,`preEQGain`,`presetId`,`bandInfo`,`advBandInfo`,`bandCount`,`isAdvance`,`inputGain`,`uuid`,`signalCleanUpNoiseReductionState`,`signalCleanUpNoiseReductionParameters`,`signalCleanUpCompressorState`,`signalCleanUpCompressorParameters`,`signalCleanUpDeesserState`,`signalCleanUpDeesserParameters`,`signalCleanUpDepopperState`,`signalCleanUpDepopperParameters`,`signalCleanUpNoiseGateState`,`signalCleanUpNoiseGateParameters`,`signalCleanUpHighPassFilterState`,`signalCleanUpHighPassFilterParameters`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuakeMicrophonePreset value) {
        // Integer columns are bound with bindLong, which widens the int getters to long without
        // any range check.
        stmt.bindLong(1, value.getEqIndex());
        stmt.bindLong(2, value.getEqInstance());
        // Booleans have no SQLite type, so true is stored as 1 and false as 0. The read paths
        // below turn any nonzero value back into true.
        final int _tmp;
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDefault() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        // Nullable strings are split into bindNull and bindString because the platform's
        // bindString refuses a null argument. A preset with a null name is stored with a NULL name
        // column.
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        // positionIndex, preEQGain and presetId are primitive ints in the entity, so they cannot
        // be null and are bound without a null check.
        stmt.bindLong(6, value.getPositionIndex());
        stmt.bindLong(7, value.getPreEQGain());
        // presetId is written like any other column, so whatever value the object holds is what
        // gets inserted.
        stmt.bindLong(8, value.getPresetId());
        if (value.getBandInfo() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBandInfo());
        }
        // advBandInfo is placeholder 10 and directly follows bandInfo in the column list, although
        // the entity constructor used on read takes bandCount and isAdvance between these two.
        if (value.getAdvBandInfo() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAdvBandInfo());
        }
        // bandCount and the isAdvance flag at index 12 are bound after advBandInfo to match the
        // INSERT column order.
        stmt.bindLong(11, value.getBandCount());
        final int _tmp_2;
        _tmp_2 = value.isAdvance() ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        stmt.bindLong(13, value.getInputGain());
        // uuid is stored as plain text, or NULL when the object has none. Nothing here checks its
        // format or uniqueness.
        if (value.getUuid() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUuid());
        }
        // From index 15 to 26 the six cleanup stages alternate: an even-numbered slot before the
        // odd one holds a 1/0 state and the following slot holds that stage's parameter text. The
        // order is noise reduction, compressor, deesser, depopper, noise gate, high-pass filter.
        final int _tmp_3;
        _tmp_3 = value.getSignalCleanUpNoiseReductionState() ? 1 : 0;
        stmt.bindLong(15, _tmp_3);
        // A null parameter string is stored as NULL, so a stage can be switched on while its
        // settings column is still empty.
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
    // Update adapter used by updateHeadphonePreset and updateAllEQPreset. Its 27 placeholders are
    // the same 26 column values as the insert, plus the row key.
    this.__updateAdapterOfQuakeMicrophonePreset = new EntityDeletionOrUpdateAdapter<QuakeMicrophonePreset>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, including presetId with its own value. OR REPLACE means that
        // if the new values collide with another row on a uniqueness constraint, SQLite deletes
        // that other row instead of failing. An object whose presetId matches no row changes
        // nothing and inserts nothing.
        return "UPDATE OR REPLACE `QuakeMicrophonePreset` SET `eqIndex` = ?,`eqInstance` = ?,`isActive` = ?,`isDefault` = ?,`name` = ?,`positionIndex` = ?,`preEQGain` = ?,`presetId` = ?,`bandInfo` = ?,`advBandInfo` = ?,`bandCount` = ?,`isAdvance` = ?,`inputGain` = ?,`uuid` = ?,`signalCleanUpNoiseReductionState` = ?,`signalCleanUpNoiseReductionParameters` = ?,`signalCleanUpCompressorState` = ?,`signalCleanUpCompressorParameters` = ?,`signalCleanUpDeesserState` = ?,`signalCleanUpDeesserParameters` = ?,`signalCleanUpDepopperState` = ?,`signalCleanUpDepopperParameters` = ?,`signalCleanUpNoiseGateState` = ?,`signalCleanUpNoiseGateParameters` = ?,`signalCleanUpHighPassFilterState` = ?,`signalCleanUpHighPassFilterParameters` = ? WHERE `presetId` = ?";
      }

      // Binding order 1 to 26 is identical to the insertion adapter's, so the two bind bodies must
      // be edited together when columns change.
      @Override
      public void bind(SupportSQLiteStatement stmt, QuakeMicrophonePreset value) {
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
        // presetId is bound once here as a SET value at index 8 and again at index 27 as the WHERE
        // key, so a row always keeps its presetId through this update.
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
        // Placeholder 27 is the WHERE presetId = ? at the end of the UPDATE. It comes from the
        // same getter as index 8, which ties the update to the object's current id.
        stmt.bindLong(27, value.getPresetId());
      }
    };
    // The deleteAll statement has no bound arguments, so the same compiled statement can be
    // acquired and run repeatedly without rebinding.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Having no WHERE clause, this removes every row, including the one with presetId 0 that
        // the default-preset queries look for.
        final String _query = "DELETE FROM QuakeMicrophonePreset";
        return _query;
      }
    };
    // Statement for updateEQIDOnActiveHeadsetPreset. Its four placeholders are filled with the
    // outgoing value, the incoming value, the outgoing value and the incoming value, in that
    // order.
    this.__preparedStmtOfUpdateEQIDOnActiveHeadsetPreset = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows whose eqIndex equals the first value get isActive 0 and rows matching the second
        // get 1; the WHERE limits the UPDATE to those two eqIndex values, so the ELSE branch never
        // changes anything. Example: with values 3 and 5, the row with eqIndex 3 drops to 0 and
        // the row with eqIndex 5 becomes 1. If both values are equal, the first WHEN wins and the
        // row ends at 0.
        final String _query = "UPDATE QuakeMicrophonePreset SET isActive = CASE eqIndex WHEN ? THEN  0 WHEN ? THEN 1 ELSE isActive END WHERE eqIndex IN (?, ?)";
        return _query;
      }
    };
    // This statement and the eleven like it below bind the new value at placeholder 1 and the
    // presetId at placeholder 2. The matching methods bind them in that order.
    this.__preparedStmtOfUpdateNoiseReductionState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The state is stored exactly as the int the caller passes. The read code turns it into a
        // boolean with "nonzero means true", so 2 or -1 both read back as enabled.
        final String _query = "UPDATE QuakeMicrophonePreset SET signalCleanUpNoiseReductionState = ? WHERE presetId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNoiseReductionParameters = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The parameter text is stored verbatim. This DAO neither parses nor validates it.
        final String _query = "UPDATE QuakeMicrophonePreset SET signalCleanUpNoiseReductionParameters = ? WHERE presetId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateVoiceCompressorState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes the compressor state column, using the same presetId match as the other stage
        // statements.
        final String _query = "UPDATE QuakeMicrophonePreset SET signalCleanUpCompressorState = ? WHERE presetId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateVoiceCompressorParameters = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes the compressor parameter text for a single presetId.
        final String _query = "UPDATE QuakeMicrophonePreset SET signalCleanUpCompressorParameters = ? WHERE presetId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeesserState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes the deesser on/off value for a single presetId.
        final String _query = "UPDATE QuakeMicrophonePreset SET signalCleanUpDeesserState = ? WHERE presetId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeesserParameters = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes the deesser parameter text for a single presetId.
        final String _query = "UPDATE QuakeMicrophonePreset SET signalCleanUpDeesserParameters = ? WHERE presetId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDepopperState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes the depopper on/off value for a single presetId.
        final String _query = "UPDATE QuakeMicrophonePreset SET signalCleanUpDepopperState = ? WHERE presetId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDepopperParameters = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes the depopper parameter text for a single presetId.
        final String _query = "UPDATE QuakeMicrophonePreset SET signalCleanUpDepopperParameters = ? WHERE presetId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateHighPassFilterState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes the high-pass filter on/off value for a single presetId.
        final String _query = "UPDATE QuakeMicrophonePreset SET signalCleanUpHighPassFilterState = ? WHERE presetId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateHighPassFilterParameters = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes the high-pass filter parameter text for a single presetId.
        final String _query = "UPDATE QuakeMicrophonePreset SET signalCleanUpHighPassFilterParameters = ? WHERE presetId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNoiseGateState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes the noise gate on/off value for a single presetId.
        final String _query = "UPDATE QuakeMicrophonePreset SET signalCleanUpNoiseGateState = ? WHERE presetId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNoiseGateParameters = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes the noise gate parameter text for a single presetId.
        final String _query = "UPDATE QuakeMicrophonePreset SET signalCleanUpNoiseGateParameters = ? WHERE presetId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteEQPreset = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes at most the rows carrying this presetId. Other rows, including any whose
        // isActive is 1, are left alone, so deleting the active preset leaves no row marked active
        // until another call sets one.
        final String _query = "DELETE FROM QuakeMicrophonePreset WHERE presetId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAdvanceHeadsetPreset = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes the isAdvance flag. The method converts its boolean argument to 1 or 0 before
        // binding.
        final String _query = "UPDATE QuakeMicrophonePreset SET isAdvance = ? WHERE presetId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateInputGainValue = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes inputGain with the caller's int as given. No clamping or range check happens in
        // SQL or in the method.
        final String _query = "UPDATE QuakeMicrophonePreset SET inputGain = ? WHERE presetId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeActiveMicrophonePreset = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both placeholders receive the same value, so every row the WHERE admits also matches the
        // WHEN, and isActive becomes 0 for all rows whose eqIndex equals the argument. For
        // example, an argument of 4 clears the flag on the eqIndex-4 row only.
        final String _query = "UPDATE QuakeMicrophonePreset SET isActive = CASE eqIndex WHEN ? THEN  0  ELSE isActive END WHERE eqIndex IN (?) ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateActiveMicrophonePreset = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Counterpart of the statement above that sets isActive to 1 for rows with the given
        // eqIndex. It does not clear any other row, so unless the caller deactivates the previous
        // row too, two rows can be active at once.
        final String _query = "UPDATE QuakeMicrophonePreset SET isActive = CASE eqIndex WHEN ? THEN  1  ELSE isActive END WHERE eqIndex IN (?) ";
        return _query;
      }
    };
  }

  /**
   * Inserts one preset and returns the SQLite row id produced by the insert. Because the statement
   * uses OR IGNORE, a skipped row is reported as -1, the platform's result for an insert that
   * changed nothing, instead of as an exception.
   */
  @Override
  public Long insertHeadsetPresetData(final QuakeMicrophonePreset headsetPreset) {
    // Room's guard for blocking DAO calls: it throws if the current thread is tied to a coroutine
    // transaction that this thread does not hold, where a blocking call could wait forever.
    __db.assertNotSuspendingTransaction();
    // The insert runs inside an explicit transaction. setTransactionSuccessful is reached only if
    // the insert returns normally, and endTransaction in the finally then commits, or rolls back
    // if an exception skipped that line.
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOfQuakeMicrophonePreset.insertAndReturnId(headsetPreset);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list inside one transaction. If any insert throws, every row from this call
   * is rolled back; a row skipped by OR IGNORE does not throw and does not stop the rest. An empty
   * list commits an empty transaction.
   */
  @Override
  public void insertAllHeadsetPresetData(final List<QuakeMicrophonePreset> heatsetPresets) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuakeMicrophonePreset.insert(heatsetPresets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the stored row whose presetId matches the given object. The count of changed rows
   * that handle returns is discarded, so callers cannot tell whether any row matched.
   */
  @Override
  public void updateHeadphonePreset(final QuakeMicrophonePreset headphonePreset) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfQuakeMicrophonePreset.handle(headphonePreset);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Applies the update adapter to each preset in the list inside one transaction, so either all
   * updates are kept or, if one throws, none are. Presets that match no row are passed over
   * silently.
   */
  @Override
  public void updateAllEQPreset(final List<QuakeMicrophonePreset> profileList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfQuakeMicrophonePreset.handleMultiple(profileList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the table. The shared statement is acquired before the transaction starts and released
   * only after it ends, so no other caller can rebind it while it is in use.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // acquire hands back the one cached compiled statement when it is free, and a fresh one when
    // another thread holds it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in the finally returns the statement to its holder even when the DELETE throws.
      // Skipping the release would make every later call compile a new statement.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Moves the active flag from the row with eqIndex prePresetID to the row with eqIndex
   * postPresetId in one UPDATE, so readers never see both rows changed halfway. Despite the
   * parameter names, both values are matched against eqIndex, not presetId.
   */
  @Override
  public void updateEQIDOnActiveHeadsetPreset(final int prePresetID, final int postPresetId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEQIDOnActiveHeadsetPreset.acquire();
    int _argIndex = 1;
    // Placeholders 1 and 3 both take the outgoing value: one feeds the CASE and one the IN list.
    // Placeholders 2 and 4 take the incoming value the same way. Swapping any pair would flip
    // which row ends active.
    _stmt.bindLong(_argIndex, prePresetID);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, postPresetId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, prePresetID);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, postPresetId);
    // Arguments are bound before the transaction begins. Binding does no database work, and the
    // transaction only needs to cover the execution.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateEQIDOnActiveHeadsetPreset.release(_stmt);
    }
  }

  /**
   * Stores a cleanup stage's enabled value for one preset. The int is written unchanged and read
   * back elsewhere as a boolean, where zero means off and any other value means on.
   */
  @Override
  public void updateNoiseReductionState(final int state, final int presetId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNoiseReductionState.acquire();
    int _argIndex = 1;
    // Placeholder 1 is the SET value and placeholder 2 the WHERE presetId, matching the order in
    // the statement text.
    _stmt.bindLong(_argIndex, state);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, presetId);
    __db.beginTransaction();
    try {
      // The return value, the number of rows changed, is ignored here; a presetId with no row is
      // not reported to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateNoiseReductionState.release(_stmt);
    }
  }

  /**
   * Replaces the noise reduction parameter text for one preset. Passing null writes NULL into the
   * column rather than leaving the old text.
   */
  @Override
  public void updateNoiseReductionParameters(final String parameter, final int presetId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNoiseReductionParameters.acquire();
    int _argIndex = 1;
    // The platform's bindString rejects null, so a null parameter is routed to bindNull instead.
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
   * Stores the compressor stage's enabled value. It follows the same bind, execute and release
   * sequence as updateNoiseReductionState.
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
   * Stores or clears the compressor parameter text for one preset. A null argument clears the
   * column.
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
   * Stores the deesser enabled value for one preset, with the same zero-or-nonzero meaning used on
   * read.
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
   * Stores or clears the deesser parameter text for one preset. The statement is always released
   * in the finally, even if the UPDATE throws.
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
   * Stores the depopper enabled value for one preset.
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
   * Stores or clears the depopper parameter text for one preset, writing NULL when the argument is
   * null.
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
   * Stores the high-pass filter enabled value for one preset.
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
   * Stores or clears the high-pass filter parameter text for one preset.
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
   * Stores the noise gate enabled value for one preset.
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
   * Stores or clears the noise gate parameter text for one preset.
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
   * Deletes the row with the given presetId inside its own transaction. A missing id is not an
   * error, and other rows, including the presetId 0 row read by the default-preset queries, are
   * removed only if their own id is passed.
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
   * Stores the isAdvance flag for one preset. The boolean becomes 1 or 0 here because the shared
   * statement only takes numeric bindings for this column.
   */
  @Override
  public void updateAdvanceHeadsetPreset(final int presetID, final boolean isAdvance) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAdvanceHeadsetPreset.acquire();
    int _argIndex = 1;
    final int _tmp;
    // Converting here means the column only ever receives 0 or 1 from this method, unlike the
    // cleanup state setters, which accept any int.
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
   * Stores the input gain for one preset. Placeholder 1 is the gain and placeholder 2 the
   * presetId, so passing the arguments in the wrong order silently updates the wrong row or none.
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
   * Clears isActive on every row whose eqIndex equals the argument. The argument is named presetID
   * but is compared with eqIndex, and it is bound to both placeholders, once for the CASE and once
   * for the IN list.
   */
  @Override
  public void updateDeActiveMicrophonePreset(final int presetID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeActiveMicrophonePreset.acquire();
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
      __preparedStmtOfUpdateDeActiveMicrophonePreset.release(_stmt);
    }
  }

  /**
   * Sets isActive to 1 on every row whose eqIndex equals the argument. Run on its own, it can
   * leave more than one row active; getActiveHeadset and getheadphoneActive then return whichever
   * matching row the cursor yields first.
   */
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

  /**
   * Observes the whole table as a list. The query is prepared once, and its Callable runs again
   * each time Room reports a change to QuakeMicrophonePreset, so observers get a fresh list after
   * every write made through this DAO.
   */
  @Override
  public LiveData<List<QuakeMicrophonePreset>> getallheadsetPresetData() {
    final String _sql = "SELECT * from QuakeMicrophonePreset ";
    // RoomSQLiteQuery.acquire takes a pooled query object sized for zero arguments. It must be
    // handed back with release, which this method leaves to finalize because every rerun reuses
    // it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array tells the invalidation tracker which writes should trigger a rerun. The true
    // flag makes Room run the Callable on its transaction executor, which fits the Callable
    // opening its own transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"QuakeMicrophonePreset"}, true, new Callable<List<QuakeMicrophonePreset>>() {
      @Override
      public List<QuakeMicrophonePreset> call() throws Exception {
        // Each run reads inside a transaction so the rows it maps come from one consistent view,
        // even if another thread writes in the meantime.
        __db.beginTransaction();
        try {
          // With false and null, the cursor is not copied into memory first and the query cannot
          // be cancelled.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column positions are found by name once per run. If a column were renamed or
            // removed, getColumnIndexOrThrow would throw IllegalArgumentException instead of
            // reading the wrong column.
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
            // The list is presized to the cursor's row count. An empty table produces an empty
            // list, never null.
            final List<QuakeMicrophonePreset> _result = new ArrayList<QuakeMicrophonePreset>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final QuakeMicrophonePreset _item;
              final int _tmpEqIndex;
              _tmpEqIndex = _cursor.getInt(_cursorIndexOfEqIndex);
              final int _tmpEqInstance;
              _tmpEqInstance = _cursor.getInt(_cursorIndexOfEqInstance);
              final boolean _tmpIsActive;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsActive);
              // Any nonzero stored value becomes true. Because the state setters accept any int, a
              // stored 2 is read as true and written back as 1 the next time the whole object is
              // saved.
              _tmpIsActive = _tmp != 0;
              final boolean _tmpIsDefault;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
              _tmpIsDefault = _tmp_1 != 0;
              final String _tmpName;
              // isNull is checked before getString so that a NULL column becomes a Java null
              // rather than whatever getString would return for it.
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
              // presetId is read as a plain int; the entity holds it as a primitive, so this path
              // has no null case for it.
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
              // bandCount is read after advBandInfo here because the cursor follows column order.
              // The constructor call below takes its values in a different order.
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
              // The constructor's parameter order differs from the column order: it takes
              // bandInfo, bandCount, isAdvance and then advBandInfo. Any change to the entity
              // constructor has to be mirrored in all five calls like this one, or values will
              // land in the wrong fields.
              _item = new QuakeMicrophonePreset(_tmpEqIndex,_tmpEqInstance,_tmpIsActive,_tmpIsDefault,_tmpName,_tmpPositionIndex,_tmpPreEQGain,_tmpPresetId,_tmpBandInfo,_tmpBandCount,_tmpIsAdvance,_tmpAdvBandInfo,_tmpInputGain,_tmpUuid,_tmpSignalCleanUpNoiseReductionState,_tmpSignalCleanUpNoiseReductionParameters,_tmpSignalCleanUpCompressorState,_tmpSignalCleanUpCompressorParameters,_tmpSignalCleanUpDeesserState,_tmpSignalCleanUpDeesserParameters,_tmpSignalCleanUpDepopperState,_tmpSignalCleanUpDepopperParameters,_tmpSignalCleanUpNoiseGateState,_tmpSignalCleanUpNoiseGateParameters,_tmpSignalCleanUpHighPassFilterState,_tmpSignalCleanUpHighPassFilterParameters);
              _result.add(_item);
            }
            // Marking the read-only transaction successful lets endTransaction commit rather than
            // roll back. Either outcome leaves the data unchanged for a pure SELECT.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed before the transaction ends, in a nested finally, so it is
            // closed even when mapping throws.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The pooled query is released when the Callable is garbage-collected, not after each run,
      // because every rerun binds and executes the same query object.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observes the row with isActive = 1, emitting null when no row is active. With no ORDER BY, if
   * several rows are active, which one is emitted depends on the order SQLite returns them.
   */
  @Override
  public LiveData<QuakeMicrophonePreset> getheadphoneActive() {
    final String _sql = "SELECT * from QuakeMicrophonePreset WHERE isActive = 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same tracker setup as the list query: any write to the table, even one that does not touch
    // the active row, causes a rerun and a new emission.
    return __db.getInvalidationTracker().createLiveData(new String[]{"QuakeMicrophonePreset"}, true, new Callable<QuakeMicrophonePreset>() {
      @Override
      public QuakeMicrophonePreset call() throws Exception {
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
            final QuakeMicrophonePreset _result;
            // Only the first row is mapped. Any further active rows are ignored, and an empty
            // cursor leads to the null branch below.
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
              // Same constructor argument order as in getallheadsetPresetData, with the band
              // fields reordered relative to the columns.
              _result = new QuakeMicrophonePreset(_tmpEqIndex,_tmpEqInstance,_tmpIsActive,_tmpIsDefault,_tmpName,_tmpPositionIndex,_tmpPreEQGain,_tmpPresetId,_tmpBandInfo,_tmpBandCount,_tmpIsAdvance,_tmpAdvBandInfo,_tmpInputGain,_tmpUuid,_tmpSignalCleanUpNoiseReductionState,_tmpSignalCleanUpNoiseReductionParameters,_tmpSignalCleanUpCompressorState,_tmpSignalCleanUpCompressorParameters,_tmpSignalCleanUpDeesserState,_tmpSignalCleanUpDeesserParameters,_tmpSignalCleanUpDepopperState,_tmpSignalCleanUpDepopperParameters,_tmpSignalCleanUpNoiseGateState,_tmpSignalCleanUpNoiseGateParameters,_tmpSignalCleanUpHighPassFilterState,_tmpSignalCleanUpHighPassFilterParameters);
            } else {
              // No active row yields null, so observers must handle a null value as well as a
              // preset.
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
   * Observes the row whose presetId is the constant 0, emitting null if that row does not exist,
   * for example after deleteAll.
   */
  @Override
  public LiveData<QuakeMicrophonePreset> getHeadphoneDefault() {
    // The constant 0 is part of the SQL text, so the query has no arguments and the same statement
    // is reused on each rerun.
    final String _sql = "SELECT * from QuakeMicrophonePreset WHERE presetId = 0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"QuakeMicrophonePreset"}, true, new Callable<QuakeMicrophonePreset>() {
      @Override
      public QuakeMicrophonePreset call() throws Exception {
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
            final QuakeMicrophonePreset _result;
            // At most one row is mapped. If several rows shared presetId 0, the first returned
            // would win.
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
              _result = new QuakeMicrophonePreset(_tmpEqIndex,_tmpEqInstance,_tmpIsActive,_tmpIsDefault,_tmpName,_tmpPositionIndex,_tmpPreEQGain,_tmpPresetId,_tmpBandInfo,_tmpBandCount,_tmpIsAdvance,_tmpAdvBandInfo,_tmpInputGain,_tmpUuid,_tmpSignalCleanUpNoiseReductionState,_tmpSignalCleanUpNoiseReductionParameters,_tmpSignalCleanUpCompressorState,_tmpSignalCleanUpCompressorParameters,_tmpSignalCleanUpDeesserState,_tmpSignalCleanUpDeesserParameters,_tmpSignalCleanUpDepopperState,_tmpSignalCleanUpDepopperParameters,_tmpSignalCleanUpNoiseGateState,_tmpSignalCleanUpNoiseGateParameters,_tmpSignalCleanUpHighPassFilterState,_tmpSignalCleanUpHighPassFilterParameters);
            } else {
              // An empty result maps to null rather than to an exception.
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
   * Blocking version of getheadphoneActive: it runs the query on the calling thread and returns
   * the first active row, or null if none is active. It must not be called on a thread Room
   * forbids for database work.
   */
  @Override
  public QuakeMicrophonePreset getActiveHeadset() {
    final String _sql = "SELECT * from QuakeMicrophonePreset WHERE isActive = 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The same guard as the write methods, placed after the query object is acquired and before
    // the transaction begins.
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
        final QuakeMicrophonePreset _result;
        // moveToFirst returns false on an empty result, which sends control to the null branch.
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
          // The constructor again takes bandCount and isAdvance before advBandInfo, matching the
          // LiveData read paths.
          _result = new QuakeMicrophonePreset(_tmpEqIndex,_tmpEqInstance,_tmpIsActive,_tmpIsDefault,_tmpName,_tmpPositionIndex,_tmpPreEQGain,_tmpPresetId,_tmpBandInfo,_tmpBandCount,_tmpIsAdvance,_tmpAdvBandInfo,_tmpInputGain,_tmpUuid,_tmpSignalCleanUpNoiseReductionState,_tmpSignalCleanUpNoiseReductionParameters,_tmpSignalCleanUpCompressorState,_tmpSignalCleanUpCompressorParameters,_tmpSignalCleanUpDeesserState,_tmpSignalCleanUpDeesserParameters,_tmpSignalCleanUpDepopperState,_tmpSignalCleanUpDepopperParameters,_tmpSignalCleanUpNoiseGateState,_tmpSignalCleanUpNoiseGateParameters,_tmpSignalCleanUpHighPassFilterState,_tmpSignalCleanUpHighPassFilterParameters);
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // This query runs only once, so it is released here alongside the cursor close instead of
        // in a finalize method.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Observes the presetId of the row with the given eqIndex, emitting null when no row has it. The
   * eqIndex is bound once, before the LiveData is created, and every rerun reuses that binding, so
   * watching a different eqIndex needs a new call.
   */
  @Override
  public LiveData<Integer> getHeadsetPresetID(final int eqIndex) {
    final String _sql = "SELECT presetId from QuakeMicrophonePreset WHERE eqIndex = ? ";
    // The 1 reserves one argument slot in the pooled query, and bindLong fills slot 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eqIndex);
    return __db.getInvalidationTracker().createLiveData(new String[]{"QuakeMicrophonePreset"}, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final Integer _result;
            if(_cursor.moveToFirst()) {
              final Integer _tmp;
              // The SELECT returns only presetId, so the value is at column 0. A NULL there
              // becomes a null result, just like an empty cursor.
              if (_cursor.isNull(0)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(0);
              }
              // Several rows sharing one eqIndex would yield only the first row's presetId.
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

  /**
   * Observes the single row with the given presetId. The filter is presetId, whatever the method
   * name says about eqIndex. Emits null when the id does not exist, such as right after
   * deleteEQPreset for that id.
   */
  @Override
  public LiveData<QuakeMicrophonePreset> getHeadphonebyEqIndex(final int presetId) {
    final String _sql = "SELECT * from QuakeMicrophonePreset WHERE presetId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The presetId is bound once here. All later reruns triggered by table changes read the same
    // id.
    _statement.bindLong(_argIndex, presetId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"QuakeMicrophonePreset"}, true, new Callable<QuakeMicrophonePreset>() {
      @Override
      public QuakeMicrophonePreset call() throws Exception {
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
            final QuakeMicrophonePreset _result;
            // Only the first matching row is mapped into an entity; other rows are ignored.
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
              // Same constructor argument order as the other full-row reads, with advBandInfo
              // passed after isAdvance.
              _result = new QuakeMicrophonePreset(_tmpEqIndex,_tmpEqInstance,_tmpIsActive,_tmpIsDefault,_tmpName,_tmpPositionIndex,_tmpPreEQGain,_tmpPresetId,_tmpBandInfo,_tmpBandCount,_tmpIsAdvance,_tmpAdvBandInfo,_tmpInputGain,_tmpUuid,_tmpSignalCleanUpNoiseReductionState,_tmpSignalCleanUpNoiseReductionParameters,_tmpSignalCleanUpCompressorState,_tmpSignalCleanUpCompressorParameters,_tmpSignalCleanUpDeesserState,_tmpSignalCleanUpDeesserParameters,_tmpSignalCleanUpDepopperState,_tmpSignalCleanUpDepopperParameters,_tmpSignalCleanUpNoiseGateState,_tmpSignalCleanUpNoiseGateParameters,_tmpSignalCleanUpHighPassFilterState,_tmpSignalCleanUpHighPassFilterParameters);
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
   * Observes the presetId 0 row, exactly like getHeadphoneDefault. Each call builds its own query
   * object and its own LiveData, so the two never share a statement.
   */
  @Override
  public LiveData<QuakeMicrophonePreset> getDefaultHeadphone() {
    final String _sql = "SELECT * from QuakeMicrophonePreset WHERE presetId = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"QuakeMicrophonePreset"}, true, new Callable<QuakeMicrophonePreset>() {
      @Override
      public QuakeMicrophonePreset call() throws Exception {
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
            final QuakeMicrophonePreset _result;
            // An empty table or a missing presetId 0 row gives a null emission instead of a
            // preset.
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
              // The constructor order here must stay in step with the other four full-row
              // mappings.
              _result = new QuakeMicrophonePreset(_tmpEqIndex,_tmpEqInstance,_tmpIsActive,_tmpIsDefault,_tmpName,_tmpPositionIndex,_tmpPreEQGain,_tmpPresetId,_tmpBandInfo,_tmpBandCount,_tmpIsAdvance,_tmpAdvBandInfo,_tmpInputGain,_tmpUuid,_tmpSignalCleanUpNoiseReductionState,_tmpSignalCleanUpNoiseReductionParameters,_tmpSignalCleanUpCompressorState,_tmpSignalCleanUpCompressorParameters,_tmpSignalCleanUpDeesserState,_tmpSignalCleanUpDeesserParameters,_tmpSignalCleanUpDepopperState,_tmpSignalCleanUpDepopperParameters,_tmpSignalCleanUpNoiseGateState,_tmpSignalCleanUpNoiseGateParameters,_tmpSignalCleanUpHighPassFilterState,_tmpSignalCleanUpHighPassFilterParameters);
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
   * Observes the largest presetId in the table. Example: with rows whose presetIds are 0, 2 and 7,
   * it emits 7; with an empty table, MAX gives NULL and it emits null.
   */
  @Override
  public LiveData<Integer> getMaxEQProfileID() {
    final String _sql = "SELECT MAX(presetId) from QuakeMicrophonePreset";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"QuakeMicrophonePreset"}, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final Integer _result;
            // An aggregate without GROUP BY always returns one row, so the empty-table case
            // reaches the isNull check below rather than the else branch.
            if(_cursor.moveToFirst()) {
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

  /**
   * Observes the largest positionIndex over every row, with no filter on any flag. It emits null
   * when the table is empty.
   */
  @Override
  public LiveData<Integer> maxCustomPresetPosition() {
    final String _sql = "SELECT MAX(positionIndex) from QuakeMicrophonePreset ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"QuakeMicrophonePreset"}, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final Integer _result;
            // The same single-row aggregate pattern as getMaxEQProfileID, reading column 0 and
            // mapping NULL to null.
            if(_cursor.moveToFirst()) {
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

  /**
   * Observes the largest eqIndex over every row. It emits null for an empty table, so a caller
   * that adds 1 to get the next index must handle null first.
   */
  @Override
  public LiveData<Integer> maxCustomPresetID() {
    final String _sql = "SELECT MAX(eqIndex) from QuakeMicrophonePreset";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"QuakeMicrophonePreset"}, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final Integer _result;
            // MAX(eqIndex) is the only column, at position 0.
            if(_cursor.moveToFirst()) {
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

  /**
   * Blocking read of the largest eqIndex, returned as a boxed Integer. It is null when the table
   * is empty, so unboxing it straight into an int would throw NullPointerException.
   */
  @Override
  public Integer maxCustomPresetIDValue() {
    final String _sql = "SELECT MAX(eqIndex) from QuakeMicrophonePreset ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The blocking guard and the explicit transaction match getActiveHeadset.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final Integer _result;
        if(_cursor.moveToFirst()) {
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
        // The query is used once, so it is released with the cursor in the finally.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Blocking check whether the table has no rows. The SQL compares COUNT(*) with 0 and returns 1
   * or 0. Example: no rows gives COUNT 0, the comparison gives 1 and the result is true; three
   * rows give 0 and false. Unlike the other reads, this one opens no transaction.
   */
  @Override
  public boolean isEmpty() {
    final String _sql = "SELECT (SELECT COUNT(*) FROM QuakeMicrophonePreset) == 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The guard runs before the query because this method runs on the calling thread without a
    // transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        // SQLite's comparison yields integer 1 for true and 0 for false, so a nonzero value means
        // the table is empty.
        _result = _tmp != 0;
      } else {
        // If the cursor had no row the method reports "not empty"; the scalar SELECT always yields
        // one row, so this branch serves only as a fallback.
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observes the same emptiness test as isEmpty, emitting true while the table has no rows and
   * false once any row exists. The false flag runs the Callable on Room's query executor, and the
   * Callable opens no transaction for its single scalar read.
   */
  @Override
  public LiveData<Boolean> isROHeadsetDbEmpty() {
    final String _sql = "SELECT (SELECT COUNT(*) FROM QuakeMicrophonePreset) == 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passing false as the second argument selects the query executor rather than the transaction
    // executor, which fits a Callable that never begins a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"QuakeMicrophonePreset"}, false, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // Column 0 is checked for NULL before being read. The comparison always yields 0 or 1
            // here, so the null path only matters if the SQL is changed.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            if (_tmp == null) {
              _result = null;
            } else {
              // A value of 1 becomes true (table empty) and 0 becomes false.
              _result = _tmp != 0;
            }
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
        // As in the other LiveData reads, the pooled query lives as long as the Callable and is
        // released only when the Callable is collected.
        _statement.release();
      }
    });
  }

  /**
   * Reports that this DAO needs no type converters: every column maps straight to an int, a
   * boolean stored as 1 or 0, or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
