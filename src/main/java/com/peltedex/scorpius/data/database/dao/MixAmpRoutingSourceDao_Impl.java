/*
 * Stores and reads audio routing sources in three Room tables: RoutingSourceType,
 * RoutingSourceTypeProfiles and RoutingSourceTypeProfile. The constructor builds one statement
 * adapter per write kind, and each adapter maps entity getters onto positional SQL parameters.
 * Every write method runs a single adapter call inside its own transaction. Reads resolve cursor
 * columns by name and rebuild entities row by row; two of them return LiveData that reruns its
 * query whenever its table changes, and the others run once on the calling thread. Single-row
 * inserts ignore conflicts, while list inserts replace conflicting rows.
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

import com.peltedex.scorpius.data.database.entity.MixAmpRoutingSourceType;
import com.peltedex.scorpius.data.database.entity.RoutingSourceTypeProfile;
import com.peltedex.scorpius.data.database.entity.RoutingSourceTypeProfiles;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class MixAmpRoutingSourceDao_Impl implements MixAmpRoutingSourceDao {
  /**
   * Shared by every adapter and query, and used for transactions and for the invalidation tracking
   * that drives the LiveData reads.
   */
  private final RoomDatabase __db;

  /**
   * Conflict-ignoring insert, used only by insertRoutingSourceData so that a single insert can
   * report its row id.
   */
  private final EntityInsertionAdapter<MixAmpRoutingSourceType> __insertionAdapterOfMixAmpRoutingSourceType;

  /**
   * Conflict-ignoring insert for profiles, used only by insertRoutingSourceProfilesData.
   */
  private final EntityInsertionAdapter<RoutingSourceTypeProfiles> __insertionAdapterOfRoutingSourceTypeProfiles;

  /**
   * Replacing variant of the same insert, used for lists by insertAllRoutingSourceData; its
   * binding must stay identical to the ignoring adapter's.
   */
  private final EntityInsertionAdapter<MixAmpRoutingSourceType> __insertionAdapterOfMixAmpRoutingSourceType_1;

  /**
   * Replacing variant for profile lists, used by insertAllRoutingSourceProfilesData.
   */
  private final EntityInsertionAdapter<RoutingSourceTypeProfiles> __insertionAdapterOfRoutingSourceTypeProfiles_1;

  /**
   * The only writer for RoutingSourceTypeProfile rows; it always replaces on conflict.
   */
  private final EntityInsertionAdapter<RoutingSourceTypeProfile> __insertionAdapterOfRoutingSourceTypeProfile;

  /**
   * Update keyed on routingSourceId, used by both update(MixAmpRoutingSourceType) and
   * updateAllRoutingSourceList.
   */
  private final EntityDeletionOrUpdateAdapter<MixAmpRoutingSourceType> __updateAdapterOfMixAmpRoutingSourceType;

  /**
   * Update keyed on routingSourceProfilesId, used by both update(RoutingSourceTypeProfiles) and
   * updateAllRoutingSourceProfileList.
   */
  private final EntityDeletionOrUpdateAdapter<RoutingSourceTypeProfiles> __updateAdapterOfRoutingSourceTypeProfiles;

  /**
   * One reusable DELETE statement; callers must acquire it, bind it and release it, as
   * deleteRoutingSource does.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteRoutingSource;

  public MixAmpRoutingSourceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMixAmpRoutingSourceType = new EntityInsertionAdapter<MixAmpRoutingSourceType>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so an entity with id 0 is not stored under
        // key 0. With OR IGNORE, a row that breaks a constraint is skipped without an error.
        return "INSERT OR IGNORE INTO `RoutingSourceType` (`routingSourceId`,`name`,`description`,`typeIcon`,`volume`,`routingId`,`status`,`position`,`profileId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MixAmpRoutingSourceType value) {
        // The key is read from the public field, not from a getter. The parameter positions 1 to 9
        // must follow the column order in the query above.
        stmt.bindLong(1, value.routingSourceId);
        // A null name is written as SQL NULL through bindNull instead of being passed to
        // bindString.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        stmt.bindLong(4, value.getTypeIcon());
        stmt.bindLong(5, value.getVolume());
        stmt.bindLong(6, value.getRoutingId());
        // The boolean is stored as 1 or 0 in the status column; readers treat any nonzero value as
        // active.
        final int _tmp;
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        stmt.bindLong(8, value.getItemPosition());
        stmt.bindLong(9, value.getProfileId());
      }
    };
    this.__insertionAdapterOfRoutingSourceTypeProfiles = new EntityInsertionAdapter<RoutingSourceTypeProfiles>(__db) {
      @Override
      public String createQuery() {
        // The two embedded source objects are flattened into the source_a_ and source_b_ prefixed
        // columns, which gives thirteen parameters in total.
        return "INSERT OR IGNORE INTO `RoutingSourceTypeProfiles` (`routingSourceProfilesId`,`routingId`,`profileId`,`status`,`isFeatured`,`position`,`featuredPosition`,`mix`,`description`,`source_a_sourceTypeId`,`source_a_sourceTypeName`,`source_b_sourceTypeId`,`source_b_sourceTypeName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoutingSourceTypeProfiles value) {
        stmt.bindLong(1, value.routingSourceProfilesId);
        stmt.bindLong(2, value.getRoutingId());
        stmt.bindLong(3, value.getProfileId());
        final int _tmp;
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isFeatured() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        stmt.bindLong(6, value.getItemPosition());
        stmt.bindLong(7, value.getFeaturedPosition());
        stmt.bindLong(8, value.getMix());
        if (value.getDescription() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDescription());
        }
        // The getter is called once and the result kept, so the null check and both binds see the
        // same object.
        final RoutingSourceTypeProfile _tmpSourceA = value.getSourceA();
        // A null sourceA writes NULL to both of its columns. On read,
        // getRoutingSourceProfilesForRouting turns that both-NULL pair back into a null sourceA,
        // so the value round-trips.
        if (_tmpSourceA != null) {
          stmt.bindLong(10, _tmpSourceA.getSourceTypeId());
          // A present sourceA with a null name keeps its id and stores NULL for the name. Because
          // the id column is then non-NULL, reading it back rebuilds an object whose name is null.
          if (_tmpSourceA.getSourceTypeName() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpSourceA.getSourceTypeName());
          }
        } else {
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
        // Same flattening as sourceA, into parameters 12 and 13.
        final RoutingSourceTypeProfile _tmpSourceB = value.getSourceB();
        if (_tmpSourceB != null) {
          stmt.bindLong(12, _tmpSourceB.getSourceTypeId());
          if (_tmpSourceB.getSourceTypeName() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpSourceB.getSourceTypeName());
          }
        } else {
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
      }
    };
    this.__insertionAdapterOfMixAmpRoutingSourceType_1 = new EntityInsertionAdapter<MixAmpRoutingSourceType>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, an existing row with the same key is deleted and the new one inserted,
        // so every column is overwritten rather than merged.
        return "INSERT OR REPLACE INTO `RoutingSourceType` (`routingSourceId`,`name`,`description`,`typeIcon`,`volume`,`routingId`,`status`,`position`,`profileId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MixAmpRoutingSourceType value) {
        // This binding repeats the conflict-ignoring adapter step for step; a column added to the
        // entity has to be added to both, and to the update adapter.
        stmt.bindLong(1, value.routingSourceId);
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        stmt.bindLong(4, value.getTypeIcon());
        stmt.bindLong(5, value.getVolume());
        stmt.bindLong(6, value.getRoutingId());
        final int _tmp;
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        stmt.bindLong(8, value.getItemPosition());
        stmt.bindLong(9, value.getProfileId());
      }
    };
    this.__insertionAdapterOfRoutingSourceTypeProfiles_1 = new EntityInsertionAdapter<RoutingSourceTypeProfiles>(__db) {
      @Override
      public String createQuery() {
        // Replacing counterpart of the profiles insert; a conflicting row is fully overwritten.
        return "INSERT OR REPLACE INTO `RoutingSourceTypeProfiles` (`routingSourceProfilesId`,`routingId`,`profileId`,`status`,`isFeatured`,`position`,`featuredPosition`,`mix`,`description`,`source_a_sourceTypeId`,`source_a_sourceTypeName`,`source_b_sourceTypeId`,`source_b_sourceTypeName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoutingSourceTypeProfiles value) {
        stmt.bindLong(1, value.routingSourceProfilesId);
        stmt.bindLong(2, value.getRoutingId());
        stmt.bindLong(3, value.getProfileId());
        final int _tmp;
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isFeatured() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        stmt.bindLong(6, value.getItemPosition());
        stmt.bindLong(7, value.getFeaturedPosition());
        stmt.bindLong(8, value.getMix());
        if (value.getDescription() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDescription());
        }
        // Same null handling for the embedded sources as in the ignoring profiles adapter.
        final RoutingSourceTypeProfile _tmpSourceA = value.getSourceA();
        if (_tmpSourceA != null) {
          stmt.bindLong(10, _tmpSourceA.getSourceTypeId());
          if (_tmpSourceA.getSourceTypeName() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpSourceA.getSourceTypeName());
          }
        } else {
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
        final RoutingSourceTypeProfile _tmpSourceB = value.getSourceB();
        if (_tmpSourceB != null) {
          stmt.bindLong(12, _tmpSourceB.getSourceTypeId());
          if (_tmpSourceB.getSourceTypeName() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpSourceB.getSourceTypeName());
          }
        } else {
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
      }
    };
    this.__insertionAdapterOfRoutingSourceTypeProfile = new EntityInsertionAdapter<RoutingSourceTypeProfile>(__db) {
      @Override
      public String createQuery() {
        // No nullif here: sourceTypeId is bound as given, so an id of 0 is stored as 0.
        return "INSERT OR REPLACE INTO `RoutingSourceTypeProfile` (`sourceTypeId`,`sourceTypeName`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoutingSourceTypeProfile value) {
        stmt.bindLong(1, value.getSourceTypeId());
        if (value.getSourceTypeName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSourceTypeName());
        }
      }
    };
    this.__updateAdapterOfMixAmpRoutingSourceType = new EntityDeletionOrUpdateAdapter<MixAmpRoutingSourceType>(__db) {
      @Override
      public String createQuery() {
        // The SET clause writes routingSourceId with the same value the WHERE clause matches, so
        // the key does not change. OR REPLACE means a uniqueness conflict removes the other row
        // instead of failing.
        return "UPDATE OR REPLACE `RoutingSourceType` SET `routingSourceId` = ?,`name` = ?,`description` = ?,`typeIcon` = ?,`volume` = ?,`routingId` = ?,`status` = ?,`position` = ?,`profileId` = ? WHERE `routingSourceId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MixAmpRoutingSourceType value) {
        stmt.bindLong(1, value.routingSourceId);
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        stmt.bindLong(4, value.getTypeIcon());
        stmt.bindLong(5, value.getVolume());
        stmt.bindLong(6, value.getRoutingId());
        final int _tmp;
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        stmt.bindLong(8, value.getItemPosition());
        stmt.bindLong(9, value.getProfileId());
        // Parameter 10 feeds the WHERE clause, so only the row whose key equals the entity's
        // routingSourceId is changed. An entity with no matching row updates nothing.
        stmt.bindLong(10, value.routingSourceId);
      }
    };
    this.__updateAdapterOfRoutingSourceTypeProfiles = new EntityDeletionOrUpdateAdapter<RoutingSourceTypeProfiles>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE: if the new values would break a constraint, that row is left as it was and no
        // error is raised.
        return "UPDATE OR IGNORE `RoutingSourceTypeProfiles` SET `routingSourceProfilesId` = ?,`routingId` = ?,`profileId` = ?,`status` = ?,`isFeatured` = ?,`position` = ?,`featuredPosition` = ?,`mix` = ?,`description` = ?,`source_a_sourceTypeId` = ?,`source_a_sourceTypeName` = ?,`source_b_sourceTypeId` = ?,`source_b_sourceTypeName` = ? WHERE `routingSourceProfilesId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoutingSourceTypeProfiles value) {
        stmt.bindLong(1, value.routingSourceProfilesId);
        stmt.bindLong(2, value.getRoutingId());
        stmt.bindLong(3, value.getProfileId());
        final int _tmp;
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isFeatured() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        stmt.bindLong(6, value.getItemPosition());
        stmt.bindLong(7, value.getFeaturedPosition());
        stmt.bindLong(8, value.getMix());
        if (value.getDescription() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDescription());
        }
        final RoutingSourceTypeProfile _tmpSourceA = value.getSourceA();
        if (_tmpSourceA != null) {
          stmt.bindLong(10, _tmpSourceA.getSourceTypeId());
          if (_tmpSourceA.getSourceTypeName() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpSourceA.getSourceTypeName());
          }
        } else {
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
        final RoutingSourceTypeProfile _tmpSourceB = value.getSourceB();
        if (_tmpSourceB != null) {
          stmt.bindLong(12, _tmpSourceB.getSourceTypeId());
          if (_tmpSourceB.getSourceTypeName() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpSourceB.getSourceTypeName());
          }
        } else {
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
        // Key for the WHERE clause; it matches the value bound at position 1.
        stmt.bindLong(14, value.routingSourceProfilesId);
      }
    };
    this.__preparedStmtOfDeleteRoutingSource = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every RoutingSourceType row with the given profileId. The
        // RoutingSourceTypeProfiles table is not touched.
        final String _query = "DELETE FROM RoutingSourceType WHERE profileId  = ?";
        return _query;
      }
    };
  }

  @Override
  public Long insertRoutingSourceData(final MixAmpRoutingSourceType mixAmpRoutingSourceType) {
    // Rejects the call when it is made inside a suspending transaction, because this method blocks
    // and opens its own transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row id of the inserted row is returned. When OR IGNORE skips the row, Android's
      // executeInsert reports -1.
      final Long _result = __insertionAdapterOfMixAmpRoutingSourceType.insertAndReturnId(mixAmpRoutingSourceType);
      // The transaction is marked successful only after the insert returns. If the insert throws,
      // endTransaction in the finally block rolls it back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long insertRoutingSourceProfilesData(
      final RoutingSourceTypeProfiles routingSourceTypeProfiles) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same pattern as insertRoutingSourceData, returning the new profiles row id, or -1 when the
      // row was ignored.
      final Long _result = __insertionAdapterOfRoutingSourceTypeProfiles.insertAndReturnId(routingSourceTypeProfiles);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllRoutingSourceData(final List<MixAmpRoutingSourceType> mixAmpRoutingSourceTypes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All elements are written in one transaction, so a failure part way through rolls back
      // every row. An empty list commits nothing.
      __insertionAdapterOfMixAmpRoutingSourceType_1.insert(mixAmpRoutingSourceTypes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllRoutingSourceProfilesData(
      final List<RoutingSourceTypeProfiles> routingSourceTypeProfiles) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Replacing insert of every profile in one all-or-nothing transaction.
      __insertionAdapterOfRoutingSourceTypeProfiles_1.insert(routingSourceTypeProfiles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllMixAmpRoutingSourceTypeProfileData(
      final List<RoutingSourceTypeProfile> sourceTypes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Replaces each source type by sourceTypeId; entries with equal ids overwrite each other,
      // and the last one in the list wins.
      __insertionAdapterOfRoutingSourceTypeProfile.insert(sourceTypes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAllRoutingSourceList(
      final List<MixAmpRoutingSourceType> mixAmpRoutingSourceTypeList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the keyed update once per element inside one transaction. Elements with no matching
      // row are skipped silently.
      __updateAdapterOfMixAmpRoutingSourceType.handleMultiple(mixAmpRoutingSourceTypeList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final MixAmpRoutingSourceType mixAmpRoutingSourceType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of updated rows returned by handle is discarded, so a caller cannot tell whether
      // a row matched.
      __updateAdapterOfMixAmpRoutingSourceType.handle(mixAmpRoutingSourceType);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final RoutingSourceTypeProfiles routingSourceTypeProfiles) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the OR IGNORE update: a constraint clash leaves the row unchanged and this method
      // still returns normally.
      __updateAdapterOfRoutingSourceTypeProfiles.handle(routingSourceTypeProfiles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAllRoutingSourceProfileList(
      final List<RoutingSourceTypeProfiles> routingSourceTypeProfiles) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All profile updates share one transaction; any exception rolls back the whole list.
      __updateAdapterOfRoutingSourceTypeProfiles.handleMultiple(routingSourceTypeProfiles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteRoutingSource(final int profileId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound before the transaction opens. It is released in the finally
    // block after endTransaction, so the next caller can reuse it even after a failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRoutingSource.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, profileId);
    __db.beginTransaction();
    try {
      // The number of deleted rows is discarded; a profileId with no rows deletes nothing and
      // returns normally.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRoutingSource.release(_stmt);
    }
  }

  @Override
  public LiveData<List<MixAmpRoutingSourceType>> getAllRoutingSourceData() {
    // Selects every row with no filter and no ORDER BY, so list order is whatever SQLite returns.
    final String _sql = "SELECT * from RoutingSourceType";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable reruns while the LiveData is observed, each time RoutingSourceType is
    // invalidated by a write through this database. The false argument runs it outside a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"RoutingSourceType"}, false, new Callable<List<MixAmpRoutingSourceType>>() {
      @Override
      public List<MixAmpRoutingSourceType> call() throws Exception {
        // The query runs with no cancellation signal, so each rerun reads the full table.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name on every run, so SELECT * column order does not
          // matter. A renamed or missing column throws here.
          final int _cursorIndexOfRoutingSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "routingSourceId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfTypeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "typeIcon");
          final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
          final int _cursorIndexOfRoutingId = CursorUtil.getColumnIndexOrThrow(_cursor, "routingId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
          // The list is sized to the row count, so an empty table yields an empty list and never
          // null.
          final List<MixAmpRoutingSourceType> _result = new ArrayList<MixAmpRoutingSourceType>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MixAmpRoutingSourceType _item;
            final String _tmpName;
            // getString yields null for a NULL name or description, matching the nulls that the
            // insert adapters write.
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final int _tmpTypeIcon;
            _tmpTypeIcon = _cursor.getInt(_cursorIndexOfTypeIcon);
            final int _tmpVolume;
            _tmpVolume = _cursor.getInt(_cursorIndexOfVolume);
            final int _tmpRoutingId;
            _tmpRoutingId = _cursor.getInt(_cursorIndexOfRoutingId);
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfStatus);
            // Any nonzero status reads as active; the writers only ever store 1 or 0.
            _tmpIsActive = _tmp != 0;
            final int _tmpItemPosition;
            _tmpItemPosition = _cursor.getInt(_cursorIndexOfPosition);
            final int _tmpProfileId;
            _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
            // The constructor takes every column except the key, which is assigned right after
            // from the routingSourceId column.
            _item = new MixAmpRoutingSourceType(_tmpName,_tmpDescription,_tmpTypeIcon,_tmpVolume,_tmpRoutingId,_tmpIsActive,_tmpItemPosition,_tmpProfileId);
            _item.routingSourceId = _cursor.getInt(_cursorIndexOfRoutingSourceId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on each run, even when mapping throws. The query object stays
          // alive for later reruns.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is released only when the callable is finalized, because the LiveData may run
        // it again at any time until then.
        _statement.release();
      }
    });
  }

  @Override
  public List<MixAmpRoutingSourceType> geRoutingSourceUpdatedDataList() {
    final String _sql = "SELECT * from RoutingSourceType";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRoutingSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "routingSourceId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfTypeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "typeIcon");
      final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
      final int _cursorIndexOfRoutingId = CursorUtil.getColumnIndexOrThrow(_cursor, "routingId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final List<MixAmpRoutingSourceType> _result = new ArrayList<MixAmpRoutingSourceType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MixAmpRoutingSourceType _item;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final int _tmpTypeIcon;
        _tmpTypeIcon = _cursor.getInt(_cursorIndexOfTypeIcon);
        final int _tmpVolume;
        _tmpVolume = _cursor.getInt(_cursorIndexOfVolume);
        final int _tmpRoutingId;
        _tmpRoutingId = _cursor.getInt(_cursorIndexOfRoutingId);
        final boolean _tmpIsActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        _tmpIsActive = _tmp != 0;
        final int _tmpItemPosition;
        _tmpItemPosition = _cursor.getInt(_cursorIndexOfPosition);
        final int _tmpProfileId;
        _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
        _item = new MixAmpRoutingSourceType(_tmpName,_tmpDescription,_tmpTypeIcon,_tmpVolume,_tmpRoutingId,_tmpIsActive,_tmpItemPosition,_tmpProfileId);
        _item.routingSourceId = _cursor.getInt(_cursorIndexOfRoutingSourceId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released at once because this query runs only once.
      _statement.release();
    }
  }

  @Override
  public List<RoutingSourceTypeProfiles> getRoutingSourceProfilesForRouting(final int routingId) {
    // Only profiles whose routingId equals the argument are returned, in unspecified order.
    final String _sql = "SELECT * from RoutingSourceTypeProfiles WHERE routingId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, routingId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRoutingSourceProfilesId = CursorUtil.getColumnIndexOrThrow(_cursor, "routingSourceProfilesId");
      final int _cursorIndexOfRoutingId = CursorUtil.getColumnIndexOrThrow(_cursor, "routingId");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      // The entity's active flag is read from the status column, and its item position from the
      // position column.
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "isFeatured");
      final int _cursorIndexOfItemPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfFeaturedPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "featuredPosition");
      final int _cursorIndexOfMix = CursorUtil.getColumnIndexOrThrow(_cursor, "mix");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfSourceA1 = CursorUtil.getColumnIndexOrThrow(_cursor, "source_a_sourceTypeId");
      final int _cursorIndexOfSourceA2 = CursorUtil.getColumnIndexOrThrow(_cursor, "source_a_sourceTypeName");
      final int _cursorIndexOfSourceB1 = CursorUtil.getColumnIndexOrThrow(_cursor, "source_b_sourceTypeId");
      final int _cursorIndexOfSourceB2 = CursorUtil.getColumnIndexOrThrow(_cursor, "source_b_sourceTypeName");
      final List<RoutingSourceTypeProfiles> _result = new ArrayList<RoutingSourceTypeProfiles>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RoutingSourceTypeProfiles _item;
        final int _tmpRoutingId;
        _tmpRoutingId = _cursor.getInt(_cursorIndexOfRoutingId);
        final int _tmpProfileId;
        _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
        final boolean _tmpIsActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp != 0;
        final boolean _tmpIsFeatured;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFeatured);
        _tmpIsFeatured = _tmp_1 != 0;
        final int _tmpItemPosition;
        _tmpItemPosition = _cursor.getInt(_cursorIndexOfItemPosition);
        final int _tmpFeaturedPosition;
        _tmpFeaturedPosition = _cursor.getInt(_cursorIndexOfFeaturedPosition);
        final RoutingSourceTypeProfile _tmpSourceA;
        // An embedded source becomes null only when both its id and name columns are NULL. For
        // example, id 3 with a NULL name gives an object with id 3 and a null name.
        if (!(_cursor.isNull(_cursorIndexOfSourceA1) && _cursor.isNull(_cursorIndexOfSourceA2))) {
          _tmpSourceA = new RoutingSourceTypeProfile();
          final int _tmpSourceTypeId;
          _tmpSourceTypeId = _cursor.getInt(_cursorIndexOfSourceA1);
          _tmpSourceA.setSourceTypeId(_tmpSourceTypeId);
          final String _tmpSourceTypeName;
          _tmpSourceTypeName = _cursor.getString(_cursorIndexOfSourceA2);
          _tmpSourceA.setSourceTypeName(_tmpSourceTypeName);
        } else {
          _tmpSourceA = null;
        }
        final RoutingSourceTypeProfile _tmpSourceB;
        // Same rule for sourceB: it is rebuilt whenever either of its two columns holds a value.
        if (!(_cursor.isNull(_cursorIndexOfSourceB1) && _cursor.isNull(_cursorIndexOfSourceB2))) {
          _tmpSourceB = new RoutingSourceTypeProfile();
          final int _tmpSourceTypeId_1;
          _tmpSourceTypeId_1 = _cursor.getInt(_cursorIndexOfSourceB1);
          _tmpSourceB.setSourceTypeId(_tmpSourceTypeId_1);
          final String _tmpSourceTypeName_1;
          _tmpSourceTypeName_1 = _cursor.getString(_cursorIndexOfSourceB2);
          _tmpSourceB.setSourceTypeName(_tmpSourceTypeName_1);
        } else {
          _tmpSourceB = null;
        }
        final int _tmpMix;
        _tmpMix = _cursor.getInt(_cursorIndexOfMix);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        // The constructor order differs from the column order, with both sources before mix and
        // description. The arguments must follow the constructor, not the table.
        _item = new RoutingSourceTypeProfiles(_tmpRoutingId,_tmpProfileId,_tmpIsActive,_tmpIsFeatured,_tmpItemPosition,_tmpFeaturedPosition,_tmpSourceA,_tmpSourceB,_tmpMix,_tmpDescription);
        final int _tmpRoutingSourceProfilesId;
        _tmpRoutingSourceProfilesId = _cursor.getInt(_cursorIndexOfRoutingSourceProfilesId);
        // The key is set after construction, as with routingSourceId in the source reads.
        _item.routingSourceProfilesId = _tmpRoutingSourceProfilesId;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<RoutingSourceTypeProfile>> getAllSourceTypeList() {
    final String _sql = "SELECT * from RoutingSourceTypeProfile";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData rereads the whole RoutingSourceTypeProfile table each time that table is
    // invalidated.
    return __db.getInvalidationTracker().createLiveData(new String[]{"RoutingSourceTypeProfile"}, false, new Callable<List<RoutingSourceTypeProfile>>() {
      @Override
      public List<RoutingSourceTypeProfile> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSourceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceTypeId");
          final int _cursorIndexOfSourceTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceTypeName");
          final List<RoutingSourceTypeProfile> _result = new ArrayList<RoutingSourceTypeProfile>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RoutingSourceTypeProfile _item;
            // Source types are built with the no-argument constructor and then filled in through
            // their setters.
            _item = new RoutingSourceTypeProfile();
            final int _tmpSourceTypeId;
            _tmpSourceTypeId = _cursor.getInt(_cursorIndexOfSourceTypeId);
            _item.setSourceTypeId(_tmpSourceTypeId);
            final String _tmpSourceTypeName;
            _tmpSourceTypeName = _cursor.getString(_cursorIndexOfSourceTypeName);
            _item.setSourceTypeName(_tmpSourceTypeName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is held for the LiveData's lifetime and released only on finalization.
        _statement.release();
      }
    });
  }
}
