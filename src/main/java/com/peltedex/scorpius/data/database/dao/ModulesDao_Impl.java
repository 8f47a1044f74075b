/*
 * Reads and writes Modules objects in the Modules table for one RoomDatabase. The constructor
 * builds every statement adapter once; each DAO method then takes the one it needs, binds its
 * arguments by column position, runs it and releases pooled statements afterwards so later calls
 * can reuse them. Reads either run at once on the calling thread and return a list, or return
 * LiveData whose query the database's invalidation tracker re-runs. Inserts, whole-row updates and
 * the three targeted statements all write the same rows through one handle, so the order in which
 * they are called decides the final row state.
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

import com.peltedex.scorpius.data.database.entity.Modules;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of ModulesDao over the Modules table, in the form Room generates. Every write runs
 * in its own transaction; LiveData and Flow reads re-run when the table changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ModulesDao_Impl implements ModulesDao {
  // Shared by every adapter and query below; all transactions and table invalidation go through
  // this handle.
  private final RoomDatabase __db;

  // Used by both the single and the list insert, so both follow the same OR REPLACE rule on key
  // conflicts.
  private final EntityInsertionAdapter<Modules> __insertionAdapterOfModules;

  private final SharedSQLiteStatement __preparedStmtOfDeleteModules;

  private final SharedSQLiteStatement __preparedStmtOfUpdateModuleData;

  // Whole-row update keyed on modulesId, used by update and updateAllModuleList.
  private final EntityDeletionOrUpdateAdapter<Modules> __updateAdapterOfModules;

  private final SharedSQLiteStatement __preparedStmtOfRePositionModule;

  public ModulesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfModules = new EntityInsertionAdapter<Modules>(__db) {
      @Override
      public String createQuery() {
        // A modulesId of 0 is bound as NULL rather than 0, so a Modules that was never given a key
        // is inserted without one for SQLite to fill in, instead of claiming key 0. A non-zero id
        // such as 7 goes through OR REPLACE and overwrites row 7 in full.
        return "INSERT OR REPLACE INTO `Modules` (`name`,`status`,`position`,`profileId`,`modulesId`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Modules value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        // Active is stored as 1 and inactive as 0; the readers turn any non-zero value back into
        // true.
        stmt.bindLong(2, value.isActive() ? 1 : 0);
        stmt.bindLong(3, value.getItemPosition());
        stmt.bindLong(4, value.getProfileId());
        stmt.bindLong(5, value.modulesId);
      }
    };
    this.__updateAdapterOfModules = new EntityDeletionOrUpdateAdapter<Modules>(__db) {
      @Override
      public String createQuery() {
        // The sixth parameter picks the row and the fifth writes the same id back, so the key
        // never changes. A Modules whose id matches no row updates nothing and raises no error.
        return "UPDATE OR ABORT `Modules` SET `name` = ?,`status` = ?,`position` = ?,`profileId` = ?,`modulesId` = ? WHERE `modulesId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Modules value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        stmt.bindLong(2, value.isActive() ? 1 : 0);
        stmt.bindLong(3, value.getItemPosition());
        stmt.bindLong(4, value.getProfileId());
        stmt.bindLong(5, value.modulesId);
        stmt.bindLong(6, value.modulesId);
      }
    };
    this.__preparedStmtOfDeleteModules = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every module of one profile; a profileId with no rows deletes nothing.
        final String _query = "DELETE FROM Modules WHERE profileId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateModuleData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the row matching both the module id and the profile changes. For example, id 3 with
        // profile 2 leaves module 3 of profile 5 as it is.
        final String _query = "UPDATE Modules SET status=? WHERE modulesId =? AND profileId=?";
        return _query;
      }
    };
    this.__preparedStmtOfRePositionModule = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The move happens only while the module still sits at oldPosition, so a call built from a
        // stale position changes nothing. Other modules already at newPosition are left where they
        // are.
        final String _query = "UPDATE Modules SET position =? WHERE position=? AND modulesId=?";
        return _query;
      }
    };
  }

  @Override
  public List<Modules> getModuleUpdatedDataList() {
    // Blocking read on the caller's thread that returns only rows stored with status 0, which map
    // to inactive items.
    final String _sql = "SELECT * FROM Modules WHERE status =0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final int _cursorIndexOfModulesId = CursorUtil.getColumnIndexOrThrow(_cursor, "modulesId");
      // Presized from the row count so the list does not grow while it fills.
      final List<Modules> _result = new ArrayList<Modules>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
        final boolean _tmpStatus = _cursor.getInt(_cursorIndexOfStatus) != 0;
        final int _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        final int _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
        final int _tmpModulesId = _cursor.getInt(_cursorIndexOfModulesId);
        // The constructor takes four values, so the stored key is set on the field afterwards.
        // Without it the items would not carry their row's id, and a later update keyed on
        // modulesId would miss the row.
        Modules _item = new Modules(_tmpName,_tmpStatus,_tmpPosition,_tmpProfileId);
        _item.modulesId = _tmpModulesId;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both the cursor and the pooled RoomSQLiteQuery are released in finally, even when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Modules>> getAllModulesData() {
    final String _sql = "SELECT * FROM Modules";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // Every write to Modules invalidates this LiveData; the Callable then re-runs the query and
    // posts the fresh list to observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Modules"}, false, new Callable<List<Modules>>() {
      @Override
      public List<Modules> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
          final int _cursorIndexOfModulesId = CursorUtil.getColumnIndexOrThrow(_cursor, "modulesId");
          final List<Modules> _result = new ArrayList<Modules>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
            final boolean _tmpStatus = _cursor.getInt(_cursorIndexOfStatus) != 0;
            final int _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final int _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
            final int _tmpModulesId = _cursor.getInt(_cursorIndexOfModulesId);
            Modules _item = new Modules(_tmpName,_tmpStatus,_tmpPosition,_tmpProfileId);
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
        // Each re-run reuses the same statement, so it goes back to the pool only when the
        // Callable is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public Long insertModuleData(final Modules module) {
    // Room's guard against running this blocking method inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the inserted row; if OR REPLACE removed an older row with the same
      // key, this is the id of the new one.
      final Long _result = __insertionAdapterOfModules.insertAndReturnId(module);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteModules(final int profileId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteModules.acquire();
    int _argIndex = 1;
    _argIndex = 1;
    _stmt.bindLong(_argIndex, profileId);
    __db.beginTransaction();
    try {
      // If execution throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // delete back.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction ends, so the shared statement is free for the next
      // caller.
      __preparedStmtOfDeleteModules.release(_stmt);
    }
  }

  @Override
  public void updateModuleData(final int id, final boolean status, final int profileID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateModuleData.acquire();
    int _argIndex = 1;
    _argIndex = 1;
    // Status binds as 1 or 0, the same encoding the insert adapter uses.
    _stmt.bindLong(_argIndex, status ? 1 : 0);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, profileID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateModuleData.release(_stmt);
    }
  }

  @Override
  public void updateAllModuleList(final List<Modules> modulesList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is updated by its own modulesId inside one transaction, so an exception on
      // any element also rolls back the ones before it.
      __updateAdapterOfModules.handleMultiple(modulesList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllModuleData(final List<Modules> moduleList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every element goes through the OR REPLACE insert. Entries whose keys already exist
      // overwrite those rows, and the whole list commits together.
      __insertionAdapterOfModules.insert(moduleList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void rePositionModule(final int newPosition, final int oldPosition, final int module_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRePositionModule.acquire();
    int _argIndex = 1;
    _argIndex = 1;
    _stmt.bindLong(_argIndex, newPosition);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, oldPosition);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, module_id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRePositionModule.release(_stmt);
    }
  }

  @Override
  public void update(final Modules module) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Overwrites every column of the row whose modulesId equals the argument's, committed on its
      // own.
      __updateAdapterOfModules.handle(module);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // No type converters are needed, because every column maps to a string, int or boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
