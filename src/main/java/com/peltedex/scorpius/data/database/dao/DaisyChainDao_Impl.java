/*
 * Keeps chain rows (DaisyChainModels) and the user rows attached to chains (DaisyChainUserModels)
 * in a Room database, and reads them back as objects. Each write runs in its own transaction that
 * commits only if the statement finishes without throwing. Most reads return LiveData, which
 * reruns its query whenever Room's invalidation tracker sees a change to the watched table; one
 * read returns a list at once. Every read finds cursor columns by name, turns stored integers back
 * into booleans with a nonzero test, and keeps NULL text and color as null. It sets the id field
 * after the constructor, because no constructor here takes an id.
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

import com.peltedex.scorpius.data.database.entity.DaisyChainModels;
import com.peltedex.scorpius.data.database.entity.DaisyChainUserModels;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every field is final and set once in the constructor, so the same adapters and shared statements
 * are reused by every call made on this instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DaisyChainDao_Impl implements DaisyChainDao {
  // All statements, transactions and the invalidation tracker come from this database, which is
  // how the writes below wake up the LiveData reads further down.
  private final RoomDatabase __db;

  // Writes one chain row for insertDaisyChainData; its bind method must keep the same parameter
  // order as the column list in its query.
  private final EntityInsertionAdapter<DaisyChainModels> __insertionAdapterOfDaisyChainModels;

  // Writes one user row for insertDaisyChainUserData, binding eleven placeholders in the order of
  // its column list.
  private final EntityInsertionAdapter<DaisyChainUserModels> __insertionAdapterOfDaisyChainUserModels;

  // Rewrites one chain row chosen by daisyChainId; used only by updateDaisyChain.
  private final EntityDeletionOrUpdateAdapter<DaisyChainModels> __updateAdapterOfDaisyChainModels;

  // Rewrites user rows chosen by daisyChainUserId; used by updateDaisyChainUserList, one statement
  // run per list element.
  private final EntityDeletionOrUpdateAdapter<DaisyChainUserModels> __updateAdapterOfDaisyChainUserModels;

  // Compiled DELETE shared across calls; each use must acquire it, bind, run, then release it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDaisyChain;

  // Compiled DELETE of one user from one chain, shared the same way: acquire, bind both ids, run,
  // release.
  private final SharedSQLiteStatement __preparedStmtOfLeaveUserFromDaisyChain;

  // Compiled partial UPDATE of one user row, shared with the same acquire and release rule.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDaisyChainUserData;

  // Only builds the adapters and shared statements; no SQL runs here, since statements are
  // compiled when first acquired or used.
  public DaisyChainDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDaisyChainModels = new EntityInsertionAdapter<DaisyChainModels>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL instead of 0, so an object whose id was never set
        // does not insert a row with key 0. OR IGNORE means a row that would break a constraint is
        // skipped without an error.
        return "INSERT OR IGNORE INTO `DaisyChainModels` (`daisyChainId`,`name`,`isConnected`,`isLocked`,`itemPosition`,`description`,`userLimit`,`availableUserCount`,`isChainBlock`,`color`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DaisyChainModels value) {
        // Placeholder numbers must match the column list above: 1 is the id, 2 the name, and so on
        // up to 10 for color. Moving a column in one place but not the other binds values to the
        // wrong columns.
        stmt.bindLong(1, value.daisyChainId);
        // Null text is routed to bindNull, so the column holds SQL NULL and the read path returns
        // it as null again.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // Booleans are stored as 1 or 0; the reads below treat any nonzero value as true.
        stmt.bindLong(3, value.isConnected() ? 1L : 0L);
        stmt.bindLong(4, value.isLocked() ? 1L : 0L);
        stmt.bindLong(5, value.getItemPosition());
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        stmt.bindLong(7, value.getUserLimit());
        stmt.bindLong(8, value.getAvailableUserCount());
        stmt.bindLong(9, value.isChainBlock() ? 1L : 0L);
        // Color is a nullable Integer, so a missing color becomes SQL NULL rather than 0, and
        // reads turn NULL back into a null Integer.
        if (value.getColor() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getColor());
        }
      }
    };
    this.__insertionAdapterOfDaisyChainUserModels = new EntityInsertionAdapter<DaisyChainUserModels>(__db) {
      @Override
      public String createQuery() {
        // The same nullif and OR IGNORE rules apply to daisyChainUserId. The daisyChainId column
        // carries no nullif, so a chain id of 0 is stored as 0.
        return "INSERT OR IGNORE INTO `DaisyChainUserModels` (`daisyChainUserId`,`name`,`itemPosition`,`isBlock`,`description`,`isHost`,`daisyChainName`,`daisyChainId`,`isMember`,`volume`,`isMute`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DaisyChainUserModels value) {
        stmt.bindLong(1, value.daisyChainUserId);
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getItemPosition());
        stmt.bindLong(4, value.isBlock() ? 1L : 0L);
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        stmt.bindLong(6, value.isHost() ? 1L : 0L);
        if (value.getDaisyChainName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDaisyChainName());
        }
        // The chain link is bound as a plain number; this is the value that the per-chain queries
        // and leaveUserFromDaisyChain match against.
        stmt.bindLong(8, value.getDaisyChainId());
        stmt.bindLong(9, value.isMember() ? 1L : 0L);
        stmt.bindLong(10, value.getVolume());
        stmt.bindLong(11, value.isMute() ? 1L : 0L);
      }
    };
    this.__updateAdapterOfDaisyChainModels = new EntityDeletionOrUpdateAdapter<DaisyChainModels>(__db) {
      @Override
      public String createQuery() {
        // Sets every column of the row whose daisyChainId matches, including the id itself. With
        // OR IGNORE, new values that would break a constraint leave the row as it was, with no
        // error. A chain whose id matches no row changes nothing.
        return "UPDATE OR IGNORE `DaisyChainModels` SET `daisyChainId` = ?,`name` = ?,`isConnected` = ?,`isLocked` = ?,`itemPosition` = ?,`description` = ?,`userLimit` = ?,`availableUserCount` = ?,`isChainBlock` = ?,`color` = ? WHERE `daisyChainId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DaisyChainModels value) {
        stmt.bindLong(1, value.daisyChainId);
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.isConnected() ? 1L : 0L);
        stmt.bindLong(4, value.isLocked() ? 1L : 0L);
        stmt.bindLong(5, value.getItemPosition());
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        stmt.bindLong(7, value.getUserLimit());
        stmt.bindLong(8, value.getAvailableUserCount());
        stmt.bindLong(9, value.isChainBlock() ? 1L : 0L);
        if (value.getColor() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getColor());
        }
        // Placeholder 11 feeds the WHERE clause. It carries the same id as placeholder 1, so the
        // key is written back with its current value.
        stmt.bindLong(11, value.daisyChainId);
      }
    };
    this.__updateAdapterOfDaisyChainUserModels = new EntityDeletionOrUpdateAdapter<DaisyChainUserModels>(__db) {
      @Override
      public String createQuery() {
        // Unlike the chain update, OR REPLACE lets the update go through when the new values
        // collide with another row on a uniqueness constraint. SQLite deletes that other row
        // first, so one user update can remove a second row.
        return "UPDATE OR REPLACE `DaisyChainUserModels` SET `daisyChainUserId` = ?,`name` = ?,`itemPosition` = ?,`isBlock` = ?,`description` = ?,`isHost` = ?,`daisyChainName` = ?,`daisyChainId` = ?,`isMember` = ?,`volume` = ?,`isMute` = ? WHERE `daisyChainUserId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DaisyChainUserModels value) {
        stmt.bindLong(1, value.daisyChainUserId);
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getItemPosition());
        stmt.bindLong(4, value.isBlock() ? 1L : 0L);
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        stmt.bindLong(6, value.isHost() ? 1L : 0L);
        if (value.getDaisyChainName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDaisyChainName());
        }
        stmt.bindLong(8, value.getDaisyChainId());
        stmt.bindLong(9, value.isMember() ? 1L : 0L);
        stmt.bindLong(10, value.getVolume());
        stmt.bindLong(11, value.isMute() ? 1L : 0L);
        // Placeholder 12 selects the row to change; it repeats the id bound at placeholder 1.
        stmt.bindLong(12, value.daisyChainUserId);
      }
    };
    this.__preparedStmtOfDeleteDaisyChain = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only the chain row. This statement does not touch DaisyChainUserModels rows that
        // carry the same daisyChainId.
        final String _query = "DELETE FROM DaisyChainModels WHERE daisyChainId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfLeaveUserFromDaisyChain = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both ids must match. A user id paired with the wrong chain id deletes nothing and raises
        // no error.
        final String _query = "DELETE FROM DaisyChainUserModels WHERE daisyChainId = ? AND daisyChainUserId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDaisyChainUserData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes daisyChainName and four flags of one user. The name, itemPosition, description
        // and volume columns keep their stored values. The six placeholders are filled in this
        // order by updateDaisyChainUserData.
        final String _query = "UPDATE DaisyChainUserModels SET daisyChainName =?, isBlock =?, isHost =?, isMember =?, isMute =? WHERE daisyChainUserId =?";
        return _query;
      }
    };
  }

  // Inserts one chain and returns the new row id boxed as a Long. When OR IGNORE skips the row,
  // Android's insert call reports -1 instead of an id. If the caller already holds a transaction,
  // this one nests inside it, and the write lasts only if the outer transaction also commits.
  @Override
  public Long insertDaisyChainData(final DaisyChainModels daisyChainModels) {
    // Room's check that this blocking call is not made from inside a coroutine-style transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfDaisyChainModels.insertAndReturnId(daisyChainModels);
      // Marking success before endTransaction is what makes the insert commit. If
      // insertAndReturnId throws, this line is skipped and endTransaction in finally rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same steps as insertDaisyChainData, for one user row: -1 when the row is ignored, otherwise
  // the new daisyChainUserId.
  @Override
  public Long insertDaisyChainUserData(final DaisyChainUserModels daisyChainUserModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfDaisyChainUserModels.insertAndReturnId(daisyChainUserModels);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Updates one chain matched by its daisyChainId. The count of changed rows from handle is
  // dropped, so callers cannot tell whether any row matched.
  @Override
  public void updateDaisyChain(final DaisyChainModels daisyChainModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDaisyChainModels.handle(daisyChainModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the OR REPLACE update once for each user in the list, all in one transaction. Either
  // every update is kept or, if one throws, none are; an empty list commits without changes.
  @Override
  public void updateDaisyChainUserList(final List<DaisyChainUserModels> daisyChainUserModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDaisyChainUserModels.handleMultiple(daisyChainUserModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the chain row with this id; no error when no row has it.
  @Override
  public void deleteDaisyChain(final int daisyChainId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. Releasing it in finally returns it for
    // later calls even when the delete throws, so it is never left marked as in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDaisyChain.acquire();
    int _argIndex = 1;
    // Binding happens before the transaction opens; only the execution is inside it.
    _stmt.bindLong(_argIndex, daisyChainId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDaisyChain.release(_stmt);
    }
  }

  // Removes the user row whose daisyChainUserId and daisyChainId both match, inside a short
  // transaction.
  @Override
  public void leaveUserFromDaisyChain(final int daisyChainId, final int daisyChainUserId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfLeaveUserFromDaisyChain.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, daisyChainId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, daisyChainUserId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfLeaveUserFromDaisyChain.release(_stmt);
    }
  }

  // The argument order differs from the bind order. daisyChainUserId is the fifth argument but
  // fills placeholder 6 (the WHERE), while isMute, the sixth argument, fills placeholder 5.
  // Example: ("Chain A", false, true, true, 7, false) sets daisyChainName to Chain A, isBlock 0,
  // isHost 1, isMember 1 and isMute 0 on the row whose daisyChainUserId is 7.
  @Override
  public void updateDaisyChainUserData(final String name, final boolean isBlock,
      final boolean isHost, final boolean isMember, final int daisyChainUserId,
      final boolean isMute) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDaisyChainUserData.acquire();
    int _argIndex = 1;
    // The name argument goes to the daisyChainName column, not to the user's name column. A null
    // argument writes NULL there.
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, isBlock ? 1L : 0L);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, isHost ? 1L : 0L);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, isMember ? 1L : 0L);
    _argIndex = 5;
    _stmt.bindLong(_argIndex, isMute ? 1L : 0L);
    _argIndex = 6;
    // The user id is bound last because the WHERE clause holds the last placeholder.
    _stmt.bindLong(_argIndex, daisyChainUserId);
    __db.beginTransaction();
    try {
      // When no user has this id nothing changes. The affected-row count is not returned to the
      // caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDaisyChainUserData.release(_stmt);
    }
  }

  // Returns LiveData of every chain row, in whatever order SQLite yields, since the query has no
  // ORDER BY. The list is built on a background executor when the LiveData becomes active, and
  // again after each write to DaisyChainModels.
  @Override
  public LiveData<List<DaisyChainModels>> getDaisyChainDataList() {
    final String _sql = "SELECT * from DaisyChainModels";
    // The query object is acquired once and reused for every rerun, so it is released in finalize
    // below rather than after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array is what the tracker watches; false means the query is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"DaisyChainModels"}, false, new Callable<List<DaisyChainModels>>() {
      @Override
      public List<DaisyChainModels> call() throws Exception {
        // The cursor is closed in finally, whether mapping finishes or a lookup throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so their order in the table does not matter; a missing
          // column makes getColumnIndexOrThrow throw.
          final int _cursorIndexOfDaisyChainId = CursorUtil.getColumnIndexOrThrow(_cursor, "daisyChainId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIsConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "isConnected");
          final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
          final int _cursorIndexOfItemPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "itemPosition");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfUserLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "userLimit");
          final int _cursorIndexOfAvailableUserCount = CursorUtil.getColumnIndexOrThrow(_cursor, "availableUserCount");
          final int _cursorIndexOfIsChainBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isChainBlock");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          // The list is sized from the row count; an empty table gives an empty list, never null.
          final List<DaisyChainModels> _result = new ArrayList<DaisyChainModels>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final boolean _tmpIsConnected;
            final int _tmp;
            // Any nonzero stored value reads as true, so a stored 2 also becomes true.
            _tmp = _cursor.getInt(_cursorIndexOfIsConnected);
            _tmpIsConnected = _tmp != 0;
            final boolean _tmpIsLocked;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsLocked);
            _tmpIsLocked = _tmp_1 != 0;
            final int _tmpItemPosition;
            _tmpItemPosition = _cursor.getInt(_cursorIndexOfItemPosition);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpUserLimit;
            _tmpUserLimit = _cursor.getInt(_cursorIndexOfUserLimit);
            final int _tmpAvailableUserCount;
            _tmpAvailableUserCount = _cursor.getInt(_cursorIndexOfAvailableUserCount);
            final boolean _tmpIsChainBlock;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsChainBlock);
            _tmpIsChainBlock = _tmp_2 != 0;
            final Integer _tmpColor;
            // A NULL color stays null instead of being read as 0, matching how the insert and
            // update bind a null color.
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getInt(_cursorIndexOfColor);
            }
            final DaisyChainModels _item;
            // The constructor takes isLocked after the two counts, not in column order. Swapping
            // arguments of the same type would compile and silently mix values.
            _item = new DaisyChainModels(_tmpName,_tmpIsConnected,_tmpItemPosition,_tmpDescription,_tmpUserLimit,_tmpAvailableUserCount,_tmpIsLocked,_tmpIsChainBlock,_tmpColor);
            final int _tmpDaisyChainId;
            _tmpDaisyChainId = _cursor.getInt(_cursorIndexOfDaisyChainId);
            // The id is not a constructor argument, so it is set on the public field after the
            // object is built.
            _item.daisyChainId = _tmpDaisyChainId;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the shared query object once the callable is garbage-collected. The collector
        // decides when that happens; it is not tied to when observers detach.
        _statement.release();
      }
    });
  }

  // Returns LiveData of every user row across all chains, with no filter and no ORDER BY. It is
  // rebuilt after each write to DaisyChainUserModels.
  @Override
  public LiveData<List<DaisyChainUserModels>> getAllUserDataOfAllDaisyChain() {
    final String _sql = "SELECT * from DaisyChainUserModels";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"DaisyChainUserModels"}, false, new Callable<List<DaisyChainUserModels>>() {
      @Override
      public List<DaisyChainUserModels> call() throws Exception {
        // Same cursor handling as the chain list: look up columns by name, map each row, close the
        // cursor in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDaisyChainUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "daisyChainUserId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfItemPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "itemPosition");
          final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfIsHost = CursorUtil.getColumnIndexOrThrow(_cursor, "isHost");
          final int _cursorIndexOfDaisyChainName = CursorUtil.getColumnIndexOrThrow(_cursor, "daisyChainName");
          final int _cursorIndexOfDaisyChainId = CursorUtil.getColumnIndexOrThrow(_cursor, "daisyChainId");
          final int _cursorIndexOfIsMember = CursorUtil.getColumnIndexOrThrow(_cursor, "isMember");
          final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
          final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "isMute");
          final List<DaisyChainUserModels> _result = new ArrayList<DaisyChainUserModels>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpItemPosition;
            _tmpItemPosition = _cursor.getInt(_cursorIndexOfItemPosition);
            final boolean _tmpIsBlock;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsBlock);
            // The flags are decoded with a nonzero test, the reverse of the 1/0 binding used by
            // the inserts and updates.
            _tmpIsBlock = _tmp != 0;
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final boolean _tmpIsHost;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsHost);
            _tmpIsHost = _tmp_1 != 0;
            final String _tmpDaisyChainName;
            if (_cursor.isNull(_cursorIndexOfDaisyChainName)) {
              _tmpDaisyChainName = null;
            } else {
              _tmpDaisyChainName = _cursor.getString(_cursorIndexOfDaisyChainName);
            }
            final int _tmpDaisyChainId;
            _tmpDaisyChainId = _cursor.getInt(_cursorIndexOfDaisyChainId);
            final boolean _tmpIsMember;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsMember);
            _tmpIsMember = _tmp_2 != 0;
            final int _tmpVolume;
            _tmpVolume = _cursor.getInt(_cursorIndexOfVolume);
            final boolean _tmpIsMute;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsMute);
            _tmpIsMute = _tmp_3 != 0;
            final DaisyChainUserModels _item;
            // The constructor takes isBlock before itemPosition, again not in column order. The
            // chain link is a plain constructor argument, while the row's own id is set next.
            _item = new DaisyChainUserModels(_tmpName,_tmpIsBlock,_tmpItemPosition,_tmpDescription,_tmpIsHost,_tmpDaisyChainName,_tmpDaisyChainId,_tmpIsMember,_tmpVolume,_tmpIsMute);
            final int _tmpDaisyChainUserId;
            _tmpDaisyChainUserId = _cursor.getInt(_cursorIndexOfDaisyChainUserId);
            // daisyChainUserId is set after construction, since the constructor has no slot for
            // it.
            _item.daisyChainUserId = _tmpDaisyChainUserId;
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

  // Observes the users of one chain. The tracker watches the whole DaisyChainUserModels table, so
  // a write to any chain's users reruns this query, and observers may receive an unchanged list
  // again.
  @Override
  public LiveData<List<DaisyChainUserModels>> getDaisyChainUserDataList(final int daisyChainId) {
    final String _sql = "SELECT * from DaisyChainUserModels WHERE daisyChainId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The chain id is bound once here. Each rerun reuses this query object, so the LiveData stays
    // tied to this id for its whole life.
    _statement.bindLong(_argIndex, daisyChainId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"DaisyChainUserModels"}, false, new Callable<List<DaisyChainUserModels>>() {
      @Override
      public List<DaisyChainUserModels> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDaisyChainUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "daisyChainUserId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfItemPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "itemPosition");
          final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfIsHost = CursorUtil.getColumnIndexOrThrow(_cursor, "isHost");
          final int _cursorIndexOfDaisyChainName = CursorUtil.getColumnIndexOrThrow(_cursor, "daisyChainName");
          final int _cursorIndexOfDaisyChainId = CursorUtil.getColumnIndexOrThrow(_cursor, "daisyChainId");
          final int _cursorIndexOfIsMember = CursorUtil.getColumnIndexOrThrow(_cursor, "isMember");
          final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
          final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "isMute");
          // An unknown chain id produces an empty list rather than null.
          final List<DaisyChainUserModels> _result = new ArrayList<DaisyChainUserModels>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpItemPosition;
            _tmpItemPosition = _cursor.getInt(_cursorIndexOfItemPosition);
            final boolean _tmpIsBlock;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsBlock);
            _tmpIsBlock = _tmp != 0;
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final boolean _tmpIsHost;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsHost);
            _tmpIsHost = _tmp_1 != 0;
            final String _tmpDaisyChainName;
            if (_cursor.isNull(_cursorIndexOfDaisyChainName)) {
              _tmpDaisyChainName = null;
            } else {
              _tmpDaisyChainName = _cursor.getString(_cursorIndexOfDaisyChainName);
            }
            final int _tmpDaisyChainId;
            _tmpDaisyChainId = _cursor.getInt(_cursorIndexOfDaisyChainId);
            final boolean _tmpIsMember;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsMember);
            _tmpIsMember = _tmp_2 != 0;
            final int _tmpVolume;
            _tmpVolume = _cursor.getInt(_cursorIndexOfVolume);
            final boolean _tmpIsMute;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsMute);
            _tmpIsMute = _tmp_3 != 0;
            final DaisyChainUserModels _item;
            // Same field order as the other user reads; the id is copied from its own column
            // afterwards.
            _item = new DaisyChainUserModels(_tmpName,_tmpIsBlock,_tmpItemPosition,_tmpDescription,_tmpIsHost,_tmpDaisyChainName,_tmpDaisyChainId,_tmpIsMember,_tmpVolume,_tmpIsMute);
            final int _tmpDaisyChainUserId;
            _tmpDaisyChainUserId = _cursor.getInt(_cursorIndexOfDaisyChainUserId);
            _item.daisyChainUserId = _tmpDaisyChainUserId;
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

  // Reads all user rows once and returns them directly, with no observation. Room's query path
  // rejects main-thread calls unless the database was built to allow them.
  @Override
  public List<DaisyChainUserModels> getDaisyChainUserList() {
    final String _sql = "SELECT * from DaisyChainUserModels";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Checks, as in the writes, that this blocking read is not made from inside a coroutine-style
    // transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDaisyChainUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "daisyChainUserId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfItemPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "itemPosition");
      final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfIsHost = CursorUtil.getColumnIndexOrThrow(_cursor, "isHost");
      final int _cursorIndexOfDaisyChainName = CursorUtil.getColumnIndexOrThrow(_cursor, "daisyChainName");
      final int _cursorIndexOfDaisyChainId = CursorUtil.getColumnIndexOrThrow(_cursor, "daisyChainId");
      final int _cursorIndexOfIsMember = CursorUtil.getColumnIndexOrThrow(_cursor, "isMember");
      final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
      final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "isMute");
      // Returns an empty list, not null, when the table has no rows.
      final List<DaisyChainUserModels> _result = new ArrayList<DaisyChainUserModels>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpItemPosition;
        _tmpItemPosition = _cursor.getInt(_cursorIndexOfItemPosition);
        final boolean _tmpIsBlock;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsBlock);
        _tmpIsBlock = _tmp != 0;
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final boolean _tmpIsHost;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsHost);
        _tmpIsHost = _tmp_1 != 0;
        final String _tmpDaisyChainName;
        if (_cursor.isNull(_cursorIndexOfDaisyChainName)) {
          _tmpDaisyChainName = null;
        } else {
          _tmpDaisyChainName = _cursor.getString(_cursorIndexOfDaisyChainName);
        }
        final int _tmpDaisyChainId;
        _tmpDaisyChainId = _cursor.getInt(_cursorIndexOfDaisyChainId);
        final boolean _tmpIsMember;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsMember);
        _tmpIsMember = _tmp_2 != 0;
        final int _tmpVolume;
        _tmpVolume = _cursor.getInt(_cursorIndexOfVolume);
        final boolean _tmpIsMute;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsMute);
        _tmpIsMute = _tmp_3 != 0;
        final DaisyChainUserModels _item;
        // Same constructor order as the LiveData reads: name, isBlock, itemPosition, then the
        // rest.
        _item = new DaisyChainUserModels(_tmpName,_tmpIsBlock,_tmpItemPosition,_tmpDescription,_tmpIsHost,_tmpDaisyChainName,_tmpDaisyChainId,_tmpIsMember,_tmpVolume,_tmpIsMute);
        final int _tmpDaisyChainUserId;
        _tmpDaisyChainUserId = _cursor.getInt(_cursorIndexOfDaisyChainUserId);
        _item.daisyChainUserId = _tmpDaisyChainUserId;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query object is released right after the single run, because nothing reruns it, unlike
      // the LiveData reads that release in finalize.
      _statement.release();
    }
  }

  // Observes the member user of one chain: a row with this chain id and isMember equal to 1. Emits
  // null when no row matches. With no ORDER BY, if two users of a chain both have isMember 1,
  // which one is returned is not fixed.
  @Override
  public LiveData<DaisyChainUserModels> getCurrentDaisyChainUserModel(final int daisyChainId) {
    // Matching isMember = 1 fits how the writes store true as 1L; a stored value other than 1
    // would not match here, even though the reads treat it as true.
    final String _sql = "SELECT * from DaisyChainUserModels WHERE daisyChainId =? AND isMember = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, daisyChainId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"DaisyChainUserModels"}, false, new Callable<DaisyChainUserModels>() {
      @Override
      public DaisyChainUserModels call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDaisyChainUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "daisyChainUserId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfItemPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "itemPosition");
          final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfIsHost = CursorUtil.getColumnIndexOrThrow(_cursor, "isHost");
          final int _cursorIndexOfDaisyChainName = CursorUtil.getColumnIndexOrThrow(_cursor, "daisyChainName");
          final int _cursorIndexOfDaisyChainId = CursorUtil.getColumnIndexOrThrow(_cursor, "daisyChainId");
          final int _cursorIndexOfIsMember = CursorUtil.getColumnIndexOrThrow(_cursor, "isMember");
          final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
          final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "isMute");
          final DaisyChainUserModels _result;
          // Only the first row is mapped; any further matching rows are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpItemPosition;
            _tmpItemPosition = _cursor.getInt(_cursorIndexOfItemPosition);
            final boolean _tmpIsBlock;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsBlock);
            _tmpIsBlock = _tmp != 0;
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final boolean _tmpIsHost;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsHost);
            _tmpIsHost = _tmp_1 != 0;
            final String _tmpDaisyChainName;
            if (_cursor.isNull(_cursorIndexOfDaisyChainName)) {
              _tmpDaisyChainName = null;
            } else {
              _tmpDaisyChainName = _cursor.getString(_cursorIndexOfDaisyChainName);
            }
            final int _tmpDaisyChainId;
            _tmpDaisyChainId = _cursor.getInt(_cursorIndexOfDaisyChainId);
            final boolean _tmpIsMember;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsMember);
            _tmpIsMember = _tmp_2 != 0;
            final int _tmpVolume;
            _tmpVolume = _cursor.getInt(_cursorIndexOfVolume);
            final boolean _tmpIsMute;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsMute);
            _tmpIsMute = _tmp_3 != 0;
            _result = new DaisyChainUserModels(_tmpName,_tmpIsBlock,_tmpItemPosition,_tmpDescription,_tmpIsHost,_tmpDaisyChainName,_tmpDaisyChainId,_tmpIsMember,_tmpVolume,_tmpIsMute);
            final int _tmpDaisyChainUserId;
            _tmpDaisyChainUserId = _cursor.getInt(_cursorIndexOfDaisyChainUserId);
            _result.daisyChainUserId = _tmpDaisyChainUserId;
          } else {
            // No matching row gives null, which observers receive as the LiveData value.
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

  // Observes a chain whose name equals the given text, or null. A null name binds NULL, and name =
  // NULL is never true in SQL, so a null argument always yields a null value even if a chain has a
  // NULL name.
  @Override
  public LiveData<DaisyChainModels> getDaisyChainModelFromName(final String name) {
    final String _sql = "SELECT * from DaisyChainModels WHERE name =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"DaisyChainModels"}, false, new Callable<DaisyChainModels>() {
      @Override
      public DaisyChainModels call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDaisyChainId = CursorUtil.getColumnIndexOrThrow(_cursor, "daisyChainId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIsConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "isConnected");
          final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
          final int _cursorIndexOfItemPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "itemPosition");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfUserLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "userLimit");
          final int _cursorIndexOfAvailableUserCount = CursorUtil.getColumnIndexOrThrow(_cursor, "availableUserCount");
          final int _cursorIndexOfIsChainBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isChainBlock");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final DaisyChainModels _result;
          // Names are not filtered for uniqueness here, so when several chains share a name only
          // the first row SQLite returns is mapped.
          if(_cursor.moveToFirst()) {
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final boolean _tmpIsConnected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsConnected);
            _tmpIsConnected = _tmp != 0;
            final boolean _tmpIsLocked;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsLocked);
            _tmpIsLocked = _tmp_1 != 0;
            final int _tmpItemPosition;
            _tmpItemPosition = _cursor.getInt(_cursorIndexOfItemPosition);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpUserLimit;
            _tmpUserLimit = _cursor.getInt(_cursorIndexOfUserLimit);
            final int _tmpAvailableUserCount;
            _tmpAvailableUserCount = _cursor.getInt(_cursorIndexOfAvailableUserCount);
            final boolean _tmpIsChainBlock;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsChainBlock);
            _tmpIsChainBlock = _tmp_2 != 0;
            final Integer _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getInt(_cursorIndexOfColor);
            }
            // The same constructor order as the list read: isLocked follows userLimit and
            // availableUserCount.
            _result = new DaisyChainModels(_tmpName,_tmpIsConnected,_tmpItemPosition,_tmpDescription,_tmpUserLimit,_tmpAvailableUserCount,_tmpIsLocked,_tmpIsChainBlock,_tmpColor);
            final int _tmpDaisyChainId;
            _tmpDaisyChainId = _cursor.getInt(_cursorIndexOfDaisyChainId);
            _result.daisyChainId = _tmpDaisyChainId;
          } else {
            // No chain with this name gives null rather than an empty object.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the query object bound to this name when the callable is collected, as in the
        // other LiveData reads.
        _statement.release();
      }
    });
  }
}
