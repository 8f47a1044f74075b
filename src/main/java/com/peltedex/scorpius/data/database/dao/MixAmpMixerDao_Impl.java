/*
 * Stores and reads MixAmpMixerSource rows through a RoomDatabase, implementing MixAmpMixerDao.
 * Writes go through an insert adapter and an update adapter that the constructor builds once, and
 * each write runs in its own transaction. Both adapters use IGNORE, so a row that would break a
 * constraint is skipped rather than replacing others. The list of MixAmpMixer values is kept in
 * one text column: __mixAmpMixerConverter turns it into a string on write and back into a list on
 * read. Reads come only as LiveData that re-queries when the table changes.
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

import com.peltedex.scorpius.data.database.converter.MixAmpMixerConverter;
import com.peltedex.scorpius.data.database.entity.MixAmpMixer;
import com.peltedex.scorpius.data.database.entity.MixAmpMixerSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class MixAmpMixerDao_Impl implements MixAmpMixerDao {
  private final RoomDatabase __db;

  /**
   * One converter instance is shared by both adapters and the read path; it is created with the
   * DAO, not passed in.
   */
  private final MixAmpMixerConverter __mixAmpMixerConverter = new MixAmpMixerConverter();

  private final EntityInsertionAdapter<MixAmpMixerSource> __insertionAdapterOfMixAmpMixerSource;

  private final EntityDeletionOrUpdateAdapter<MixAmpMixerSource> __updateAdapterOfMixAmpMixerSource;

  public MixAmpMixerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMixAmpMixerSource = new EntityInsertionAdapter<MixAmpMixerSource>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL for an id of 0, so a source with mixAmpSourcesId 0 gets NULL,
        // which for an integer primary key lets SQLite pick the key.
        return "INSERT OR IGNORE INTO `MixAmpMixerSource` (`mixAmpSourcesId`,`mixAmpMixer`,`description`,`status`,`position`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MixAmpMixerSource value) {
        stmt.bindLong(1, value.mixAmpSourcesId);
        final String _tmp;
        // The mixer list is serialized to one string, and a null result is bound as SQL NULL.
        _tmp = __mixAmpMixerConverter.fromOptionValuesList(value.getMixAmpMixers());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        final int _tmp_1;
        // status is stored as an integer: 1 for active, 0 for inactive.
        _tmp_1 = value.isActive() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        // The item position goes into the column named position.
        stmt.bindLong(5, value.getItemPosition());
      }
    };
    this.__updateAdapterOfMixAmpMixerSource = new EntityDeletionOrUpdateAdapter<MixAmpMixerSource>(__db) {
      @Override
      public String createQuery() {
        // A conflicting update is skipped without error, leaving the row as it was.
        return "UPDATE OR IGNORE `MixAmpMixerSource` SET `mixAmpSourcesId` = ?,`mixAmpMixer` = ?,`description` = ?,`status` = ?,`position` = ? WHERE `mixAmpSourcesId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MixAmpMixerSource value) {
        stmt.bindLong(1, value.mixAmpSourcesId);
        final String _tmp;
        _tmp = __mixAmpMixerConverter.fromOptionValuesList(value.getMixAmpMixers());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        final int _tmp_1;
        _tmp_1 = value.isActive() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        stmt.bindLong(5, value.getItemPosition());
        // Parameter 6 is the WHERE key; the id in SET is the same value, so the key itself never
        // changes.
        stmt.bindLong(6, value.mixAmpSourcesId);
      }
    };
  }

  @Override
  public Long insertMixAmpMixerData(final MixAmpMixerSource mixerSources) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when the IGNORE rule skips the row.
      final Long _result = __insertionAdapterOfMixAmpMixerSource.insertAndReturnId(mixerSources);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateMixAmpMixerData(final MixAmpMixerSource mixAmpMixerSource) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the update throws, the transaction ends without being marked successful and rolls back;
      // when no row matches, nothing changes.
      __updateAdapterOfMixAmpMixerSource.handle(mixAmpMixerSource);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<MixAmpMixerSource>> getAllMixAmpMixerData() {
    final String _sql = "SELECT * from MixAmpMixerSource";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reruns call each time MixAmpMixerSource is invalidated while observed; false means the read
    // is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"MixAmpMixerSource"}, false, new Callable<List<MixAmpMixerSource>>() {
      @Override
      public List<MixAmpMixerSource> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMixAmpSourcesId = CursorUtil.getColumnIndexOrThrow(_cursor, "mixAmpSourcesId");
          final int _cursorIndexOfMixAmpMixer = CursorUtil.getColumnIndexOrThrow(_cursor, "mixAmpMixer");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfItemPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final List<MixAmpMixerSource> _result = new ArrayList<MixAmpMixerSource>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MixAmpMixerSource _item;
            final List<MixAmpMixer> _tmpMixAmpMixers;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfMixAmpMixer);
            // The stored string is turned back into the mixer list by the converter's
            // toOptionValuesList.
            _tmpMixAmpMixers = __mixAmpMixerConverter.toOptionValuesList(_tmp);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final boolean _tmpStatus;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
            // Any non-zero value reads as active, so 1 or 2 both give true and 0 gives false.
            _tmpStatus = _tmp_1 != 0;
            final int _tmpItemPosition;
            _tmpItemPosition = _cursor.getInt(_cursorIndexOfItemPosition);
            // The id is not a constructor argument, so it is assigned to the field after the item
            // is built.
            _item = new MixAmpMixerSource(_tmpMixAmpMixers,_tmpDescription,_tmpStatus,_tmpItemPosition);
            final int _tmpMixAmpSourcesId;
            _tmpMixAmpSourcesId = _cursor.getInt(_cursorIndexOfMixAmpSourcesId);
            _item.mixAmpSourcesId = _tmpMixAmpSourcesId;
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
}
