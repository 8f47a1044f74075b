/*
 * Stores and reads Video rows through a RoomDatabase. The constructor builds one adapter or shared
 * statement for each write mode, and each write method runs its adapter inside its own
 * transaction, committing only when the statement completes without throwing. Inserts come in an
 * ignore form for a single row, which returns its row id, and a replace form for lists. Updates
 * come in a replace form for lists and an ignore form for one row, and both match on videoId.
 * Reads map every column back into Video objects, either once or as LiveData that reruns whenever
 * the Video table changes. The Java field modulesId is the value written to and read from the
 * videoId column.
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

import com.peltedex.scorpius.data.database.entity.Video;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class VideoDao_Impl implements VideoDao {
  private final RoomDatabase __db;

  /**
   * Single-row insert that leaves an existing conflicting row untouched; insertVideoData uses it.
   */
  private final EntityInsertionAdapter<Video> __insertIgnoreAdapterOfVideo;

  /**
   * List insert that deletes any row conflicting on a unique constraint before writing the new
   * one; insertAllVideoData uses it.
   */
  private final EntityInsertionAdapter<Video> __insertReplaceAdapterOfVideo;

  private final EntityDeletionOrUpdateAdapter<Video> __updateReplaceAdapterOfVideo;

  private final EntityDeletionOrUpdateAdapter<Video> __updateIgnoreAdapterOfVideo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteVideos;

  public VideoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertIgnoreAdapterOfVideo = new EntityInsertionAdapter<Video>(__db) {
      @Override
      public String createQuery() {
        // nullif writes a modulesId of 0 as NULL; for an INTEGER PRIMARY KEY column SQLite then
        // assigns a new row id instead of storing 0, while any other value, such as 7, is written
        // as given.
        return "INSERT OR IGNORE INTO `Video` (`name`,`description`,`profileId`,`videoId`) VALUES (?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Video value) {
        // Name and description may be null and are bound as SQL NULL; profileId and modulesId are
        // primitives and always bound as longs.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        stmt.bindLong(3, value.getProfileId());
        stmt.bindLong(4, value.modulesId);
      }
    };
    this.__insertReplaceAdapterOfVideo = new EntityInsertionAdapter<Video>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Video` (`name`,`description`,`profileId`,`videoId`) VALUES (?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Video value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        stmt.bindLong(3, value.getProfileId());
        stmt.bindLong(4, value.modulesId);
      }
    };
    this.__updateReplaceAdapterOfVideo = new EntityDeletionOrUpdateAdapter<Video>(__db) {
      @Override
      public String createQuery() {
        // modulesId is bound twice, as the new videoId at index 4 and as the WHERE key at index 5,
        // so the key itself never changes and only the row whose videoId equals the object's
        // modulesId is touched. OR REPLACE deletes another row that the new values would collide
        // with on a unique constraint.
        return "UPDATE OR REPLACE `Video` SET `name` = ?,`description` = ?,`profileId` = ?,`videoId` = ? WHERE `videoId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Video value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        stmt.bindLong(3, value.getProfileId());
        stmt.bindLong(4, value.modulesId);
        stmt.bindLong(5, value.modulesId);
      }
    };
    this.__updateIgnoreAdapterOfVideo = new EntityDeletionOrUpdateAdapter<Video>(__db) {
      @Override
      public String createQuery() {
        // Same statement as the replace update, but a constraint conflict skips this row instead
        // of deleting the other one.
        return "UPDATE OR IGNORE `Video` SET `name` = ?,`description` = ?,`profileId` = ?,`videoId` = ? WHERE `videoId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Video value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        stmt.bindLong(3, value.getProfileId());
        stmt.bindLong(4, value.modulesId);
        stmt.bindLong(5, value.modulesId);
      }
    };
    // Compiled once and reused; deleteVideos hands it out with acquire and gives it back with
    // release.
    this.__preparedStmtOfDeleteVideos = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Video WHERE profileId = ?";
        return _query;
      }
    };
  }

  /**
   * Returns the new row id, or -1 when the ignore rule drops the row because it conflicts with an
   * existing one. assertNotSuspendingTransaction stops a blocking transaction from starting inside
   * a coroutine transaction, and endTransaction in finally rolls back unless
   * setTransactionSuccessful ran.
   */
  @Override
  public Long insertVideoData(final Video video) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long _result = __insertIgnoreAdapterOfVideo.insertAndReturnId(video);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The whole list goes in one transaction, so a failure part way through leaves none of it
   * written.
   */
  @Override
  public void insertAllVideoData(final List<Video> video) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertReplaceAdapterOfVideo.insert(video);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Each element is matched by its modulesId; an element with no matching row changes nothing. The
   * affected-row count that handleMultiple returns is dropped.
   */
  @Override
  public void updateAllVideoList(final List<Video> videoList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateReplaceAdapterOfVideo.handleMultiple(videoList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * A constraint conflict leaves the stored row as it was, without throwing.
   */
  @Override
  public void update(final Video video) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateIgnoreAdapterOfVideo.handle(video);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteVideos(final int profileId) {
    __db.assertNotSuspendingTransaction();
    // The profileId is bound before the transaction begins; release in finally returns the
    // statement even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVideos.acquire();
    _stmt.bindLong(1, profileId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteVideos.release(_stmt);
    }
  }

  /**
   * Each time the Video table is invalidated, the callable reruns the query; false means the query
   * runs outside a transaction. The statement lives as long as the callable, so it is released in
   * finalize rather than after each run.
   */
  @Override
  public LiveData<List<Video>> getAllVideoData() {
    final String _sql = "SELECT * from Video";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Video"}, false, new Callable<List<Video>>() {
      @Override
      public List<Video> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
          final int _cursorIndexOfModulesId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
          // The list is pre-sized to the row count so it never has to grow.
          final List<Video> _result = new ArrayList<Video>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Video _item;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpProfileId;
            _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
            // The constructor takes only name, description and profileId, so the key from the
            // videoId column is set on the field afterwards.
            _item = new Video(_tmpName,_tmpDescription,_tmpProfileId);
            final int _tmpModulesId;
            _tmpModulesId = _cursor.getInt(_cursorIndexOfModulesId);
            _item.modulesId = _tmpModulesId;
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

  /**
   * Runs the same query once on the calling thread and releases the statement in finally, since
   * nothing reuses it.
   */
  @Override
  public List<Video> getVideoUpdatedDataList() {
    final String _sql = "SELECT * from Video";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final int _cursorIndexOfModulesId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final List<Video> _result = new ArrayList<Video>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Video _item;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final int _tmpProfileId;
        _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
        _item = new Video(_tmpName,_tmpDescription,_tmpProfileId);
        final int _tmpModulesId;
        _tmpModulesId = _cursor.getInt(_cursorIndexOfModulesId);
        _item.modulesId = _tmpModulesId;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed, because every column is a string or an integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
