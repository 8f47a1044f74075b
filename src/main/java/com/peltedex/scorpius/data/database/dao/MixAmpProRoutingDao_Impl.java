/*
 * Stores and reads MixAmpProRouting rows in the MixAmpProRoouting table through Room. Two adapters
 * bind an entity's fields to insert and update statements in the same column order. Two read paths
 * turn the same SELECT into a list: one is wrapped in LiveData that re-queries when the table
 * changes, and one queries once on the calling thread. Each write runs in its own transaction, so
 * a failure rolls back everything done in that call, including every row of a batch update.
 * Booleans are stored as 1 or 0, and any nonzero value reads back as true.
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

import com.peltedex.scorpius.data.database.entity.MixAmpProRouting;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class MixAmpProRoutingDao_Impl implements MixAmpProRoutingDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MixAmpProRouting> __insertionAdapterOfMixAmpProRouting;

  private final EntityDeletionOrUpdateAdapter<MixAmpProRouting> __updateAdapterOfMixAmpProRouting;

  public MixAmpProRoutingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMixAmpProRouting = new EntityInsertionAdapter<MixAmpProRouting>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so the database fills the key. OR IGNORE
        // silently drops an insert that conflicts.
        return "INSERT OR IGNORE INTO `MixAmpProRoouting` (`id`,`name`,`description`,`volume`,`position`,`isBlock`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MixAmpProRouting value) {
        // Bind slots 1 to 7 follow the column list. Name, description and type may be null and
        // then bind SQL NULL, while volume and position are always bound as numbers.
        statement.bindLong(1, value.id);
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getDescription());
        }
        statement.bindLong(4, value.getVolume());
        statement.bindLong(5, value.getItemPosition());
        // isBlock is stored as 1 for true and 0 for false.
        final int _tmp = value.isBlock() ? 1 : 0;
        statement.bindLong(6, _tmp);
        if (value.getType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getType());
        }
      }
    };
    this.__updateAdapterOfMixAmpProRouting = new EntityDeletionOrUpdateAdapter<MixAmpProRouting>(__db) {
      @Override
      public String createQuery() {
        // Unlike the insert, OR REPLACE makes a conflicting update delete the rows it clashes with
        // and then proceed. A routing whose new values collide with another row's unique values
        // therefore overwrites that row.
        return "UPDATE OR REPLACE `MixAmpProRoouting` SET `id` = ?,`name` = ?,`description` = ?,`volume` = ?,`position` = ?,`isBlock` = ?,`type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MixAmpProRouting value) {
        statement.bindLong(1, value.id);
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getDescription());
        }
        statement.bindLong(4, value.getVolume());
        statement.bindLong(5, value.getItemPosition());
        final int _tmp = value.isBlock() ? 1 : 0;
        statement.bindLong(6, _tmp);
        if (value.getType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getType());
        }
        // Slot 8 is the WHERE key and repeats the id from slot 1, so an update never moves a row
        // to another key.
        statement.bindLong(8, value.id);
      }
    };
  }

  @Override
  public Long insertMixAmpProRoutingData(final MixAmpProRouting mixAmpProRouting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId yields the new row id. When OR IGNORE drops the row, nothing is added
      // and the result does not identify a new routing.
      final Long _result = __insertionAdapterOfMixAmpProRouting.insertAndReturnId(mixAmpProRouting);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateRoutingList(final List<MixAmpProRouting> mixAmpProRoutingList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple updates each list element in turn within this one transaction. An exception
      // on any element rolls back the earlier ones too, and an empty list commits without changes.
      __updateAdapterOfMixAmpProRouting.handleMultiple(mixAmpProRoutingList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<MixAmpProRouting>> getAllMixAmpProRoutingListData() {
    final String _sql = "SELECT * from MixAmpProRoouting";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable re-runs whenever MixAmpProRoouting is invalidated while the LiveData is
    // observed; false means it is not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"MixAmpProRoouting"}, false, new Callable<List<MixAmpProRouting>>() {
      @Override
      public List<MixAmpProRouting> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per query, so they do not depend on the
          // order of columns in SELECT *. A missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
          final int _cursorIndexOfItemPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final List<MixAmpProRouting> _result = new ArrayList<MixAmpProRouting>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final int _tmpVolume;
            _tmpVolume = _cursor.getInt(_cursorIndexOfVolume);
            final int _tmpItemPosition;
            _tmpItemPosition = _cursor.getInt(_cursorIndexOfItemPosition);
            final boolean _tmpIsBlock;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsBlock);
            _tmpIsBlock = _tmp != 0;
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final MixAmpProRouting _item;
            // The constructor takes the fields in a different order from the table, with isBlock
            // second. The id is set afterwards because it is not a constructor argument.
            _item = new MixAmpProRouting(_tmpName,_tmpIsBlock,_tmpDescription,_tmpVolume,_tmpItemPosition,_tmpType);
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Each LiveData refresh reuses this statement, so it is released only when the callable is
        // garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public List<MixAmpProRouting> geRoutingUpdatedDataList() {
    final String _sql = "SELECT * from MixAmpProRoouting";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Refuses to run from within a suspending transaction, because the query below blocks the
    // calling thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
      final int _cursorIndexOfItemPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final List<MixAmpProRouting> _result = new ArrayList<MixAmpProRouting>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final int _tmpVolume;
        _tmpVolume = _cursor.getInt(_cursorIndexOfVolume);
        final int _tmpItemPosition;
        _tmpItemPosition = _cursor.getInt(_cursorIndexOfItemPosition);
        final boolean _tmpIsBlock;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsBlock);
        _tmpIsBlock = _tmp != 0;
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final MixAmpProRouting _item;
        _item = new MixAmpProRouting(_tmpName,_tmpIsBlock,_tmpDescription,_tmpVolume,_tmpItemPosition,_tmpType);
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // This query is used once, so the statement is released as soon as the cursor is closed,
      // even if reading threw.
      _statement.release();
    }
  }
}
