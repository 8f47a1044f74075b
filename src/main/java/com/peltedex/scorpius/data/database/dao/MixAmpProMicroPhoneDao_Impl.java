/*
 * Room implementation of the microphone DAO, backed by the MixAmpProMicroPhone table. Inserts go
 * through an OR IGNORE adapter, and the volume and noise gate setters reuse two shared prepared
 * statements. The reader wraps a query in LiveData that the invalidation tracker reruns whenever
 * that table changes. Each write runs in its own transaction on the shared RoomDatabase.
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

import com.peltedex.scorpius.data.database.entity.MixAmpProMicroPhone;

import java.util.concurrent.Callable;

public final class MixAmpProMicroPhoneDao_Impl implements MixAmpProMicroPhoneDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MixAmpProMicroPhone> __insertionAdapterOfMixAmpProMicroPhone;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSeekBarVolume;

  private final SharedSQLiteStatement __preparedStmtOfUpdateNoiseGatePostion;

  public MixAmpProMicroPhoneDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMixAmpProMicroPhone = new EntityInsertionAdapter<MixAmpProMicroPhone>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns id 0 into NULL so SQLite picks a new rowid; a nonzero id that already
        // exists makes the insert a no-op.
        return "INSERT OR IGNORE INTO `MixAmpProMicroPhone` (`id`,`volume`,`noiseGatePosition`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MixAmpProMicroPhone value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.volume);
        stmt.bindLong(3, value.noiseGatePosition);
      }
    };
    this.__preparedStmtOfUpdateSeekBarVolume = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Without a WHERE clause, this sets volume on every row of the table.
        final String _query = "UPDATE MixAmpProMicroPhone SET volume =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNoiseGatePostion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE MixAmpProMicroPhone SET  noiseGatePosition = ?";
        return _query;
      }
    };
  }

  /**
   * Returns the new rowid, or -1 when the insert was ignored because of a conflict.
   */
  @Override
  public Long insertMixAmpProMicroPhoneData(final MixAmpProMicroPhone mMixAmpProMicroPhone) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOfMixAmpProMicroPhone.insertAndReturnId(mMixAmpProMicroPhone);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSeekBarVolume(final int value) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is rebound on each call and released in finally so the next caller can
    // acquire it again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSeekBarVolume.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, value);
    __db.beginTransaction();
    try {
      // Runs inside a transaction that is ended in finally, so a failure rolls the change back
      // instead of committing it.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSeekBarVolume.release(_stmt);
    }
  }

  @Override
  public void updateNoiseGatePostion(final int value) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNoiseGatePostion.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, value);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateNoiseGatePostion.release(_stmt);
    }
  }

  @Override
  public LiveData<MixAmpProMicroPhone> getAllMixAmpProMicroPhoneData() {
    final String _sql = "SELECT * from MixAmpProMicroPhone";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Callable runs again each time the MixAmpProMicroPhone table is invalidated while the
    // LiveData is active; false means no transaction wraps the query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"MixAmpProMicroPhone"}, false, new Callable<MixAmpProMicroPhone>() {
      @Override
      public MixAmpProMicroPhone call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
          final int _cursorIndexOfNoiseGatePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "noiseGatePosition");
          final MixAmpProMicroPhone _result;
          // Only the first row is mapped; an empty table gives null, so observers must handle a
          // null value before the first insert.
          if(_cursor.moveToFirst()) {
            final int _tmpVolume;
            _tmpVolume = _cursor.getInt(_cursorIndexOfVolume);
            final int _tmpNoiseGatePosition;
            _tmpNoiseGatePosition = _cursor.getInt(_cursorIndexOfNoiseGatePosition);
            _result = new MixAmpProMicroPhone(_tmpVolume,_tmpNoiseGatePosition);
            // The constructor takes only volume and noise gate position, so the key is set on the
            // field afterwards.
            _result.id = _cursor.getInt(_cursorIndexOfId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement stays held while the LiveData exists and is returned only when this
      // Callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
