/*
 * Stores and reads MixAmpEqualizer rows through a RoomDatabase, implementing MixAmpEqualizerDao
 * with SQL held in adapters that the constructor builds once. A single insert skips a row that
 * conflicts, while a list insert replaces it. Updates rewrite every column, matched by
 * equalizerId, and deletes remove all rows of one profileId. Each write runs in its own
 * transaction on __db and is committed only when the statement finishes without throwing. Reads
 * map the four columns back into objects, either as LiveData that re-queries when the table
 * changes or as a list returned at once.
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

import com.peltedex.scorpius.data.database.entity.MixAmpEqualizer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class MixAmpEqualizerDao_Impl implements MixAmpEqualizerDao {
  /**
   * Database handle shared by every adapter and method; all transactions and queries go through
   * it.
   */
  private final RoomDatabase __db;

  /**
   * Used by insertEqualizerData; INSERT OR IGNORE leaves an existing conflicting row untouched and
   * writes nothing.
   */
  private final EntityInsertionAdapter<MixAmpEqualizer> __insertionAdapterOfMixAmpEqualizer;

  /**
   * Used by insertAllEqualizerData; INSERT OR REPLACE deletes a conflicting row before writing the
   * new one, so the values in the list win.
   */
  private final EntityInsertionAdapter<MixAmpEqualizer> __replaceAdapterOfMixAmpEqualizer;

  /**
   * Used by both update and updateAllEqualizerList; rows are matched by equalizerId.
   */
  private final EntityDeletionOrUpdateAdapter<MixAmpEqualizer> __updateAdapterOfMixAmpEqualizer;

  /**
   * One compiled DELETE reused across calls; each acquire must be paired with a release so the
   * statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteEqualizers;

  public MixAmpEqualizerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMixAmpEqualizer = new EntityInsertionAdapter<MixAmpEqualizer>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an equalizerId of 0 into NULL, so id 0 stores NULL while id 7 stores
        // 7; for an integer primary key, SQLite then picks the key itself.
        return "INSERT OR IGNORE INTO `MixAmpEqualizer` (`equalizerId`,`equalizerName`,`connectionType`,`profileId`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MixAmpEqualizer value) {
        // The binding order must match the column list in createQuery: id, name, connection type,
        // profile.
        stmt.bindLong(1, value.equalizerId);
        // A null name is bound as SQL NULL, because bindString does not accept null.
        if (value.getEqualizerName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEqualizerName());
        }
        stmt.bindLong(3, value.getConnectionType());
        stmt.bindLong(4, value.getProfileId());
      }
    };
    this.__replaceAdapterOfMixAmpEqualizer = new EntityInsertionAdapter<MixAmpEqualizer>(__db) {
      @Override
      public String createQuery() {
        // Same values as the ignore variant; only the conflict rule differs.
        return "INSERT OR REPLACE INTO `MixAmpEqualizer` (`equalizerId`,`equalizerName`,`connectionType`,`profileId`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MixAmpEqualizer value) {
        stmt.bindLong(1, value.equalizerId);
        if (value.getEqualizerName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEqualizerName());
        }
        stmt.bindLong(3, value.getConnectionType());
        stmt.bindLong(4, value.getProfileId());
      }
    };
    this.__updateAdapterOfMixAmpEqualizer = new EntityDeletionOrUpdateAdapter<MixAmpEqualizer>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice, as the new value in the SET list and as the key in WHERE; OR
        // REPLACE removes any other row whose unique value the update would clash with.
        return "UPDATE OR REPLACE `MixAmpEqualizer` SET `equalizerId` = ?,`equalizerName` = ?,`connectionType` = ?,`profileId` = ? WHERE `equalizerId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MixAmpEqualizer value) {
        stmt.bindLong(1, value.equalizerId);
        if (value.getEqualizerName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEqualizerName());
        }
        stmt.bindLong(3, value.getConnectionType());
        stmt.bindLong(4, value.getProfileId());
        // Parameter 5 is the WHERE key, so an equalizer whose id is not in the table updates
        // nothing.
        stmt.bindLong(5, value.equalizerId);
      }
    };
    this.__preparedStmtOfDeleteEqualizers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every equalizer of one profile; matching no rows is not an error.
        final String _query = "DELETE FROM MixAmpEqualizer WHERE profileId = ?";
        return _query;
      }
    };
  }

  @Override
  public Long insertEqualizerData(final MixAmpEqualizer equalizer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when the IGNORE rule skips the row.
      final Long _result = __insertionAdapterOfMixAmpEqualizer.insertAndReturnId(equalizer);
      // If the insert throws, this line is never reached and endTransaction rolls the transaction
      // back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllEqualizerData(final List<MixAmpEqualizer> equalizerList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes into one transaction, so a failure on any element rolls back every
      // earlier one; an empty list commits nothing.
      __replaceAdapterOfMixAmpEqualizer.insert(equalizerList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAllEqualizerList(final List<MixAmpEqualizer> equalizerList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple returns the number of rows changed, which this method drops.
      __updateAdapterOfMixAmpEqualizer.handleMultiple(equalizerList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final MixAmpEqualizer equalizer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMixAmpEqualizer.handle(equalizer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteEqualizers(final int profileId) {
    __db.assertNotSuspendingTransaction();
    // The argument is bound before the transaction starts, and the statement is released in
    // finally only after endTransaction, so it goes back to the shared pool even when
    // executeUpdateDelete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEqualizers.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, profileId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteEqualizers.release(_stmt);
    }
  }

  @Override
  public LiveData<List<MixAmpEqualizer>> getAllEqualizerData() {
    final String _sql = "SELECT * from MixAmpEqualizer";
    // The query takes zero arguments. The same query object serves every re-run of the LiveData,
    // so it is not released after one call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData reruns call whenever the MixAmpEqualizer table is invalidated while it is
    // observed; false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"MixAmpEqualizer"}, false, new Callable<List<MixAmpEqualizer>>() {
      @Override
      public List<MixAmpEqualizer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfEqualizerId = CursorUtil.getColumnIndexOrThrow(_cursor, "equalizerId");
          final int _cursorIndexOfEqualizerName = CursorUtil.getColumnIndexOrThrow(_cursor, "equalizerName");
          final int _cursorIndexOfConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionType");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
          // The list is sized to the row count so it does not grow while filling.
          final List<MixAmpEqualizer> _result = new ArrayList<MixAmpEqualizer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MixAmpEqualizer _item;
            final String _tmpEqualizerName;
            // A NULL name comes back as null, and getInt on a NULL column gives 0.
            _tmpEqualizerName = _cursor.getString(_cursorIndexOfEqualizerName);
            final int _tmpConnectionType;
            _tmpConnectionType = _cursor.getInt(_cursorIndexOfConnectionType);
            final int _tmpProfileId;
            _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
            // The constructor takes no id, so the key is set on the field afterwards.
            _item = new MixAmpEqualizer(_tmpEqualizerName,_tmpConnectionType,_tmpProfileId);
            final int _tmpEqualizerId;
            _tmpEqualizerId = _cursor.getInt(_cursorIndexOfEqualizerId);
            _item.equalizerId = _tmpEqualizerId;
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
  public List<MixAmpEqualizer> getEqualizerUpdatedDataList() {
    final String _sql = "SELECT * from MixAmpEqualizer";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEqualizerId = CursorUtil.getColumnIndexOrThrow(_cursor, "equalizerId");
      final int _cursorIndexOfEqualizerName = CursorUtil.getColumnIndexOrThrow(_cursor, "equalizerName");
      final int _cursorIndexOfConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionType");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final List<MixAmpEqualizer> _result = new ArrayList<MixAmpEqualizer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MixAmpEqualizer _item;
        final String _tmpEqualizerName;
        _tmpEqualizerName = _cursor.getString(_cursorIndexOfEqualizerName);
        final int _tmpConnectionType;
        _tmpConnectionType = _cursor.getInt(_cursorIndexOfConnectionType);
        final int _tmpProfileId;
        _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
        _item = new MixAmpEqualizer(_tmpEqualizerName,_tmpConnectionType,_tmpProfileId);
        final int _tmpEqualizerId;
        _tmpEqualizerId = _cursor.getInt(_cursorIndexOfEqualizerId);
        _item.equalizerId = _tmpEqualizerId;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right away here, because the query runs only once.
      _statement.release();
    }
  }
}
