/*
 * Persists MixAmpProMixerSources rows through Room. An insertion adapter and an update adapter
 * each bind one entity to a prepared statement, and a LiveData query rebuilds entities from a
 * cursor. The mixer-model list is stored as a single string column, so the shared converter works
 * in both directions: fromOptionValuesList when binding and toOptionValuesList when reading. Each
 * write runs in its own transaction on the calling thread. The read returns LiveData that
 * re-queries whenever the table changes. In every bind method the slot order must match the column
 * order in that adapter's SQL string.
 */
package com.peltedex.scorpius.data.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.peltedex.scorpius.data.database.converter.MixAmpProMixerConverter;
import com.peltedex.scorpius.data.database.entity.MixAmpProMixerModel;
import com.peltedex.scorpius.data.database.entity.MixAmpProMixerSources;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class MixAmpProMixerDao_Impl implements MixAmpProMixerDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MixAmpProMixerSources> __insertionAdapterOfMixAmpProMixerSources;

  private final EntityDeletionOrUpdateAdapter<MixAmpProMixerSources> __updateAdapterOfMixAmpProMixerSources;

  /**
   * One converter instance serves both adapters and the query callback; it is created with the DAO
   * rather than once per call.
   */
  private final MixAmpProMixerConverter __mixAmpProMixerConverter = new MixAmpProMixerConverter();

  public MixAmpProMixerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMixAmpProMixerSources = new EntityInsertionAdapter<MixAmpProMixerSources>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so the database fills the key column instead of
        // storing 0. OR IGNORE makes a conflicting insert add nothing rather than throw.
        return "INSERT OR IGNORE INTO `MixAmpProMixerSources` (`mixAmpProSourcesId`,`mixAmpProMixerModels`,`description`,`status`,`position`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MixAmpProMixerSources value) {
        // Slots 1 to 5 follow the column list above; the id comes from the public field and the
        // rest come from getters.
        statement.bindLong(1, value.mixAmpProSourcesId);
        final String _tmp = __mixAmpProMixerConverter.fromOptionValuesList(value.getMixAmpProMixerModels());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        if (value.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getDescription());
        }
        // The boolean is stored as 1 or 0 in the status column, so an active source becomes 1; the
        // reader maps any nonzero value back to true.
        final int _tmp_1 = value.isActive() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        statement.bindLong(5, value.getItemPosition());
      }
    };
    this.__updateAdapterOfMixAmpProMixerSources = new EntityDeletionOrUpdateAdapter<MixAmpProMixerSources>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips an update that would break a constraint instead of failing the
        // transaction. The id is set to its own value and also matched in the WHERE clause.
        return "UPDATE OR IGNORE `MixAmpProMixerSources` SET `mixAmpProSourcesId` = ?,`mixAmpProMixerModels` = ?,`description` = ?,`status` = ?,`position` = ? WHERE `mixAmpProSourcesId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MixAmpProMixerSources value) {
        statement.bindLong(1, value.mixAmpProSourcesId);
        final String _tmp = __mixAmpProMixerConverter.fromOptionValuesList(value.getMixAmpProMixerModels());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        if (value.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getDescription());
        }
        final int _tmp_1 = value.isActive() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        statement.bindLong(5, value.getItemPosition());
        // Slot 6 feeds the WHERE clause, so the row updated is the one whose key equals the
        // entity's id.
        statement.bindLong(6, value.mixAmpProSourcesId);
      }
    };
  }

  @Override
  public Long insertMixAmpProMixerData(final MixAmpProMixerSources mixAmpProMixerSources) {
    // Refuses to run this blocking write from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id from insertAndReturnId. setTransactionSuccessful is reached only if the
      // insert does not throw; otherwise endTransaction rolls the work back.
      final Long _result = __insertionAdapterOfMixAmpProMixerSources.insertAndReturnId(mixAmpProMixerSources);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateMixAmpProMixerData(final MixAmpProMixerSources mixAmpProMixerSources) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of changed rows that handle returns is discarded, so callers cannot tell whether
      // any row matched or was ignored.
      __updateAdapterOfMixAmpProMixerSources.handle(mixAmpProMixerSources);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<MixAmpProMixerSources>> getAllMixAmpProMixerData() {
    final String _sql = "SELECT * from MixAmpProMixerSources";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query is not run inside a transaction. The callable re-runs on a background
    // executor each time the MixAmpProMixerSources table is invalidated while the LiveData is
    // observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"MixAmpProMixerSources"}, false, new Callable<List<MixAmpProMixerSources>>() {
      @Override
      public List<MixAmpProMixerSources> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMixAmpProSourcesId = CursorUtil.getColumnIndexOrThrow(_cursor, "mixAmpProSourcesId");
          final int _cursorIndexOfMixAmpProMixerModels = CursorUtil.getColumnIndexOrThrow(_cursor, "mixAmpProMixerModels");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfItemPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          // The list is presized to the row count; an empty table yields an empty list, not null.
          final List<MixAmpProMixerSources> _result = new ArrayList<MixAmpProMixerSources>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfMixAmpProMixerModels);
            final List<MixAmpProMixerModel> _tmpMixAmpProMixerModels = __mixAmpProMixerConverter.toOptionValuesList(_tmp);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final boolean _tmpIsActive;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp_1 != 0;
            final int _tmpItemPosition;
            _tmpItemPosition = _cursor.getInt(_cursorIndexOfItemPosition);
            final MixAmpProMixerSources _item;
            _item = new MixAmpProMixerSources(_tmpMixAmpProMixerModels,_tmpDescription,_tmpIsActive,_tmpItemPosition);
            // The id is not a constructor argument, so it is assigned after construction from the
            // id column.
            _item.mixAmpProSourcesId = _cursor.getInt(_cursorIndexOfMixAmpProSourcesId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Every re-run of call() reuses this statement, so it is released only when the callable
        // itself is garbage-collected.
        _statement.release();
      }
    });
  }
}
