/*
 * Stores and reads headset mixers, mixer source types and mixer sources in a Room database,
 * implementing HeadsetMixerDao. The constructor builds the insert, update and delete statements
 * once. Each write method runs one of them inside a transaction on the shared database handle.
 * Each read returns LiveData that re-runs its query whenever the invalidation tracker reports a
 * change to the tables it lists. The source-type read makes a second query for HeadsetMixerSource
 * rows, keyed by sourceTypeId, and attaches them to each type.
 */
package com.peltedex.scorpius.data.database.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.peltedex.scorpius.data.database.entity.HeadsetMixer;
import com.peltedex.scorpius.data.database.entity.HeadsetMixerSource;
import com.peltedex.scorpius.data.database.entity.HeadsetMixerSourceType;
import com.peltedex.scorpius.data.database.entity.RelationHeadsetMixerSourceTypesSources;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class HeadsetMixerDao_Impl implements HeadsetMixerDao {
  /**
   * Database handle shared by every method; it supplies transactions, statement compilation and
   * the invalidation tracker that drives the LiveData reads.
   */
  private final RoomDatabase __db;

  /**
   * Ignore-on-conflict mixer insert used by insertHeadsetMixersData; a row that breaks a
   * constraint, such as a duplicate key, is skipped instead of raising an error.
   */
  private final EntityInsertionAdapter<HeadsetMixer> __insertionAdapterOfHeadsetMixer;

  private final EntityInsertionAdapter<HeadsetMixerSourceType> __insertionAdapterOfHeadsetMixerSourceType;

  private final EntityInsertionAdapter<HeadsetMixerSource> __insertionAdapterOfHeadsetMixerSource;

  /**
   * Replace-on-conflict version of the same mixer insert, used by insertAllHeadsetMixerData; a
   * conflicting existing row is removed and the new one written in its place.
   */
  private final EntityInsertionAdapter<HeadsetMixer> __insertionAdapterOfHeadsetMixerReplace;

  /**
   * Update keyed by mixerId; OR IGNORE leaves the row unchanged when the new values would break a
   * constraint, instead of failing the transaction.
   */
  private final EntityDeletionOrUpdateAdapter<HeadsetMixer> __updateAdapterOfHeadsetMixer;

  /**
   * Reusable statements are acquired and released around each call, so one compiled statement
   * serves repeated deletes.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllHeadsetMixerData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteHeadsetMixer;

  public HeadsetMixerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHeadsetMixer = new EntityInsertionAdapter<HeadsetMixer>(__db) {
      @Override
      public String createQuery() {
        // The nine placeholders follow this column order; each of the two embedded source types is
        // flattened into a pair of prefixed columns, source_a_* and source_b_*.
        return "INSERT OR IGNORE INTO `HeadsetMixer` (`mixerId`,`profileId`,`mix`,`userId`,`isCustom`,`source_a_sourceTypeId`,`source_a_sourceTypeName`,`source_b_sourceTypeId`,`source_b_sourceTypeName`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HeadsetMixer value) {
        stmt.bindLong(1, value.getMixerId());
        stmt.bindLong(2, value.getProfileId());
        stmt.bindLong(3, value.getMix());
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        final int _tmp;
        // isCustom is stored as 1 or 0; the readers below turn any non-zero value back into true.
        _tmp = value.isCustom() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // A null sourceA binds NULL to both of its columns. Readers rebuild the object as null
        // only when both columns are NULL, so a source type with a null name still comes back as
        // an object.
        final HeadsetMixerSourceType _tmpSourceA = value.getSourceA();
        if (_tmpSourceA != null) {
          stmt.bindLong(6, _tmpSourceA.getSourceTypeId());
          if (_tmpSourceA.getSourceTypeName() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpSourceA.getSourceTypeName());
          }
        } else {
          stmt.bindNull(6);
          stmt.bindNull(7);
        }
        // sourceB follows the same rule as sourceA, in placeholders 8 and 9.
        final HeadsetMixerSourceType _tmpSourceB = value.getSourceB();
        if (_tmpSourceB != null) {
          stmt.bindLong(8, _tmpSourceB.getSourceTypeId());
          if (_tmpSourceB.getSourceTypeName() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpSourceB.getSourceTypeName());
          }
        } else {
          stmt.bindNull(8);
          stmt.bindNull(9);
        }
      }
    };
    this.__insertionAdapterOfHeadsetMixerSourceType = new EntityInsertionAdapter<HeadsetMixerSourceType>(__db) {
      @Override
      public String createQuery() {
        // Replacing on conflict means inserting a type again with an existing key overwrites its
        // stored name.
        return "INSERT OR REPLACE INTO `HeadsetMixerSourceType` (`sourceTypeId`,`sourceTypeName`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HeadsetMixerSourceType value) {
        stmt.bindLong(1, value.getSourceTypeId());
        if (value.getSourceTypeName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSourceTypeName());
        }
      }
    };
    this.__insertionAdapterOfHeadsetMixerSource = new EntityInsertionAdapter<HeadsetMixerSource>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL instead of 0 for the id column, so an id of 0 is never written
        // as a literal value.
        return "INSERT OR REPLACE INTO `HeadsetMixerSource` (`sourceId`,`sourceName`,`sourceTypeId`,`id`) VALUES (?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HeadsetMixerSource value) {
        stmt.bindLong(1, value.getSourceId());
        if (value.getSourceName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSourceName());
        }
        stmt.bindLong(3, value.getSourceTypeId());
        // The id is bound to the fourth placeholder, the one wrapped in nullif.
        stmt.bindLong(4, value.getId());
      }
    };
    this.__insertionAdapterOfHeadsetMixerReplace = new EntityInsertionAdapter<HeadsetMixer>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `HeadsetMixer` (`mixerId`,`profileId`,`mix`,`userId`,`isCustom`,`source_a_sourceTypeId`,`source_a_sourceTypeName`,`source_b_sourceTypeId`,`source_b_sourceTypeName`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HeadsetMixer value) {
        stmt.bindLong(1, value.getMixerId());
        stmt.bindLong(2, value.getProfileId());
        stmt.bindLong(3, value.getMix());
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        final int _tmp;
        _tmp = value.isCustom() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final HeadsetMixerSourceType _tmpSourceA = value.getSourceA();
        if (_tmpSourceA != null) {
          stmt.bindLong(6, _tmpSourceA.getSourceTypeId());
          if (_tmpSourceA.getSourceTypeName() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpSourceA.getSourceTypeName());
          }
        } else {
          stmt.bindNull(6);
          stmt.bindNull(7);
        }
        final HeadsetMixerSourceType _tmpSourceB = value.getSourceB();
        if (_tmpSourceB != null) {
          stmt.bindLong(8, _tmpSourceB.getSourceTypeId());
          if (_tmpSourceB.getSourceTypeName() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpSourceB.getSourceTypeName());
          }
        } else {
          stmt.bindNull(8);
          stmt.bindNull(9);
        }
      }
    };
    this.__updateAdapterOfHeadsetMixer = new EntityDeletionOrUpdateAdapter<HeadsetMixer>(__db) {
      @Override
      public String createQuery() {
        // The tenth placeholder is the WHERE key. Both it and the SET value of mixerId come from
        // the same getter, so this update cannot change a mixer's id.
        return "UPDATE OR IGNORE `HeadsetMixer` SET `mixerId` = ?,`profileId` = ?,`mix` = ?,`userId` = ?,`isCustom` = ?,`source_a_sourceTypeId` = ?,`source_a_sourceTypeName` = ?,`source_b_sourceTypeId` = ?,`source_b_sourceTypeName` = ? WHERE `mixerId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HeadsetMixer value) {
        stmt.bindLong(1, value.getMixerId());
        stmt.bindLong(2, value.getProfileId());
        stmt.bindLong(3, value.getMix());
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        final int _tmp;
        _tmp = value.isCustom() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final HeadsetMixerSourceType _tmpSourceA = value.getSourceA();
        if (_tmpSourceA != null) {
          stmt.bindLong(6, _tmpSourceA.getSourceTypeId());
          if (_tmpSourceA.getSourceTypeName() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpSourceA.getSourceTypeName());
          }
        } else {
          stmt.bindNull(6);
          stmt.bindNull(7);
        }
        final HeadsetMixerSourceType _tmpSourceB = value.getSourceB();
        if (_tmpSourceB != null) {
          stmt.bindLong(8, _tmpSourceB.getSourceTypeId());
          if (_tmpSourceB.getSourceTypeName() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpSourceB.getSourceTypeName());
          }
        } else {
          stmt.bindNull(8);
          stmt.bindNull(9);
        }
        // The WHERE key is bound last, after the nine SET values, matching placeholder order.
        stmt.bindLong(10, value.getMixerId());
      }
    };
    this.__preparedStmtOfDeleteAllHeadsetMixerData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every mixer row; source type and source tables are not touched by this
        // statement.
        final String _query = "DELETE FROM HeadsetMixer";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteHeadsetMixer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM HeadsetMixer WHERE mixerId = ?";
        return _query;
      }
    };
  }

  @Override
  public Long insertHeadsetMixersData(final HeadsetMixer headsetMixers) {
    // Rejects the call when the thread is inside a suspending transaction. Marking the transaction
    // successful before endTransaction commits it; an exception skips that line, so endTransaction
    // rolls back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId gives the new row id. With OR IGNORE, a skipped row produces -1 instead
      // of an id.
      final Long _result = __insertionAdapterOfHeadsetMixer.insertAndReturnId(headsetMixers);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllHeadsetMixersSourceTypeData(
      final List<HeadsetMixerSourceType> headsetMixerSourceTypes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so a failure on any element rolls back all
      // of them.
      __insertionAdapterOfHeadsetMixerSourceType.insert(headsetMixerSourceTypes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllHeadsetMixersSourceData(final List<HeadsetMixerSource> headsetMixerSources) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each source goes through the nullif binding above, so a source whose id is 0 is stored
      // with a NULL id.
      __insertionAdapterOfHeadsetMixerSource.insert(headsetMixerSources);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllHeadsetMixerData(final List<HeadsetMixer> headsetMixers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the replace adapter, unlike the single insert, so existing mixers in the list are
      // overwritten rather than skipped.
      __insertionAdapterOfHeadsetMixerReplace.insert(headsetMixers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final HeadsetMixer headsetMixers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the keyed update for the entity; the count of changed rows it returns is
      // discarded here.
      __updateAdapterOfHeadsetMixer.handle(headsetMixers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllHeadsetMixerData() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally, so it goes
    // back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllHeadsetMixerData.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllHeadsetMixerData.release(_stmt);
    }
  }

  @Override
  public void deleteHeadsetMixer(final int mixerId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHeadsetMixer.acquire();
    // The id is bound before the transaction begins; a mixerId with no matching row deletes
    // nothing and raises no error.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, mixerId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteHeadsetMixer.release(_stmt);
    }
  }

  @Override
  public LiveData<List<HeadsetMixer>> getAllHeadsetMixerData() {
    final String _sql = "SELECT * from HeadsetMixer";
    // One statement is acquired per returned LiveData and reused each time the callable re-runs.
    // It is released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches only HeadsetMixer. The false flag means the read is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"HeadsetMixer"}, false, new Callable<List<HeadsetMixer>>() {
      @Override
      public List<HeadsetMixer> call() throws Exception {
        // The false flag asks DBUtil not to copy the cursor, so rows are read straight from it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once, before the loop; a missing column throws
          // instead of returning partial data.
          final int _cursorIndexOfMixerId = CursorUtil.getColumnIndexOrThrow(_cursor, "mixerId");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
          final int _cursorIndexOfMix = CursorUtil.getColumnIndexOrThrow(_cursor, "mix");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustom");
          final int _cursorIndexOfSourceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "source_a_sourceTypeId");
          final int _cursorIndexOfSourceTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "source_a_sourceTypeName");
          final int _cursorIndexOfSourceTypeId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "source_b_sourceTypeId");
          final int _cursorIndexOfSourceTypeName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "source_b_sourceTypeName");
          final List<HeadsetMixer> _result = new ArrayList<HeadsetMixer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HeadsetMixer _item;
            final int _tmpMixerId;
            _tmpMixerId = _cursor.getInt(_cursorIndexOfMixerId);
            final int _tmpProfileId;
            _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
            final int _tmpMix;
            _tmpMix = _cursor.getInt(_cursorIndexOfMix);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final boolean _tmpIsCustom;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCustom);
            _tmpIsCustom = _tmp != 0;
            final HeadsetMixerSourceType _tmpSourceA;
            // sourceA is null only when both of its columns are NULL. A row with a NULL id but a
            // name still builds an object, with the id read through getInt.
            if (_cursor.isNull(_cursorIndexOfSourceTypeId) && _cursor.isNull(_cursorIndexOfSourceTypeName)) {
              _tmpSourceA = null;
            } else {
              final int _tmpSourceTypeId;
              _tmpSourceTypeId = _cursor.getInt(_cursorIndexOfSourceTypeId);
              final String _tmpSourceTypeName;
              if (_cursor.isNull(_cursorIndexOfSourceTypeName)) {
                _tmpSourceTypeName = null;
              } else {
                _tmpSourceTypeName = _cursor.getString(_cursorIndexOfSourceTypeName);
              }
              _tmpSourceA = new HeadsetMixerSourceType(_tmpSourceTypeId,_tmpSourceTypeName);
            }
            final HeadsetMixerSourceType _tmpSourceB;
            if (_cursor.isNull(_cursorIndexOfSourceTypeId_1) && _cursor.isNull(_cursorIndexOfSourceTypeName_1)) {
              _tmpSourceB = null;
            } else {
              final int _tmpSourceTypeId_1;
              _tmpSourceTypeId_1 = _cursor.getInt(_cursorIndexOfSourceTypeId_1);
              final String _tmpSourceTypeName_1;
              if (_cursor.isNull(_cursorIndexOfSourceTypeName_1)) {
                _tmpSourceTypeName_1 = null;
              } else {
                _tmpSourceTypeName_1 = _cursor.getString(_cursorIndexOfSourceTypeName_1);
              }
              _tmpSourceB = new HeadsetMixerSourceType(_tmpSourceTypeId_1,_tmpSourceTypeName_1);
            }
            // The constructor takes the two source types before isCustom, an order that differs
            // from the column order.
            _item = new HeadsetMixer(_tmpMixerId,_tmpProfileId,_tmpMix,_tmpUserId,_tmpSourceA,_tmpSourceB,_tmpIsCustom);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the shared statement to its pool once the callable is finalized by the garbage
        // collector.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<RelationHeadsetMixerSourceTypesSources>> getAllHeadsetMixerSourceTypeData() {
    final String _sql = "SELECT * from HeadsetMixerSourceType";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both tables are observed because each result row combines a type with its sources; a change
    // to sources alone also re-runs the query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"HeadsetMixerSource","HeadsetMixerSourceType"}, false, new Callable<List<RelationHeadsetMixerSourceTypesSources>>() {
      @Override
      public List<RelationHeadsetMixerSourceTypesSources> call() throws Exception {
        // The true flag allows DBUtil to copy the cursor; it is walked twice below.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfSourceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceTypeId");
          final int _cursorIndexOfSourceTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceTypeName");
          // Maps each distinct sourceTypeId to an empty list. The fetch helper fills these lists
          // before the result is built.
          final LongSparseArray<ArrayList<HeadsetMixerSource>> _collectionSources = new LongSparseArray<ArrayList<HeadsetMixerSource>>();
          while (_cursor.moveToNext()) {
            if (!_cursor.isNull(_cursorIndexOfSourceTypeId)) {
              final long _key = _cursor.getLong(_cursorIndexOfSourceTypeId);
              // Duplicate type ids keep one shared list, so each key is queried once.
              if (_collectionSources.get(_key) == null) {
                _collectionSources.put(_key, new ArrayList<HeadsetMixerSource>());
              }
            }
          }
          // Rewinds to before the first row so the second loop starts again at row 0.
          _cursor.moveToPosition(-1);
          // Fills the lists in place; after this call each list holds the sources whose
          // sourceTypeId matches its key.
          __fetchRelationshipHeadsetMixerSourceAscomPeltedexScorpiusDataDatabaseEntityHeadsetMixerSource(_collectionSources);
          final List<RelationHeadsetMixerSourceTypesSources> _result = new ArrayList<RelationHeadsetMixerSourceTypesSources>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RelationHeadsetMixerSourceTypesSources _item;
            final HeadsetMixerSourceType _tmpSourceType;
            if (_cursor.isNull(_cursorIndexOfSourceTypeId) && _cursor.isNull(_cursorIndexOfSourceTypeName)) {
              _tmpSourceType = null;
            } else {
              final int _tmpSourceTypeId;
              _tmpSourceTypeId = _cursor.getInt(_cursorIndexOfSourceTypeId);
              final String _tmpSourceTypeName;
              if (_cursor.isNull(_cursorIndexOfSourceTypeName)) {
                _tmpSourceTypeName = null;
              } else {
                _tmpSourceTypeName = _cursor.getString(_cursorIndexOfSourceTypeName);
              }
              _tmpSourceType = new HeadsetMixerSourceType(_tmpSourceTypeId,_tmpSourceTypeName);
            }
            final ArrayList<HeadsetMixerSource> _tmpSourcesCollection;
            final long _tmpKey;
            // A row with a NULL type id gets no lookup, because NULL keys were never added to the
            // map.
            if (!_cursor.isNull(_cursorIndexOfSourceTypeId)) {
              _tmpKey = _cursor.getLong(_cursorIndexOfSourceTypeId);
              _tmpSourcesCollection = _collectionSources.get(_tmpKey);
            } else {
              _tmpSourcesCollection = null;
            }
            ArrayList<HeadsetMixerSource> _tmpSourcesCollection_1;
            // Falls back to a new empty list, so sources is never null even for a type with no
            // stored sources.
            if (_tmpSourcesCollection != null) {
              _tmpSourcesCollection_1 = _tmpSourcesCollection;
            } else {
              _tmpSourcesCollection_1 = new ArrayList<HeadsetMixerSource>();
            }
            _item = new RelationHeadsetMixerSourceTypesSources();
            _item.sourceType = _tmpSourceType;
            _item.sources = _tmpSourcesCollection_1;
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
  public LiveData<Integer> getMaxMixerID() {
    // MAX over an empty table returns one row holding NULL, so the LiveData emits null when there
    // are no mixers.
    final String _sql = "SELECT MAX(mixerId) from HeadsetMixer";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Unlike the other reads, the true flag marks this read as transactional, so the callable
    // opens its own transaction around the query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"HeadsetMixer"}, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        Integer _result = null;
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // With no row at all, _result keeps its initial null.
            if(_cursor.moveToFirst()) {
              if (_cursor.isNull(0)) {
                _result = null;
              } else {
                _result = _cursor.getInt(0);
              }
            }
            // The read transaction is marked successful before it ends, so endTransaction commits
            // rather than rolls back.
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

  @Override
  public LiveData<HeadsetMixer> getHeadsetMixerData(final int mixerId) {
    final String _sql = "SELECT * from HeadsetMixer WHERE mixerId =?";
    // Bound once when the LiveData is created, so every re-run reads the same mixerId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mixerId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"HeadsetMixer"}, false, new Callable<HeadsetMixer>() {
      @Override
      public HeadsetMixer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMixerId = CursorUtil.getColumnIndexOrThrow(_cursor, "mixerId");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
          final int _cursorIndexOfMix = CursorUtil.getColumnIndexOrThrow(_cursor, "mix");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustom");
          final int _cursorIndexOfSourceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "source_a_sourceTypeId");
          final int _cursorIndexOfSourceTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "source_a_sourceTypeName");
          final int _cursorIndexOfSourceTypeId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "source_b_sourceTypeId");
          final int _cursorIndexOfSourceTypeName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "source_b_sourceTypeName");
          final HeadsetMixer _result;
          // Only the first row is read; when no row matches, the LiveData emits null.
          if(_cursor.moveToFirst()) {
            final int _tmpMixerId;
            _tmpMixerId = _cursor.getInt(_cursorIndexOfMixerId);
            final int _tmpProfileId;
            _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
            final int _tmpMix;
            _tmpMix = _cursor.getInt(_cursorIndexOfMix);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final boolean _tmpIsCustom;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCustom);
            _tmpIsCustom = _tmp != 0;
            final HeadsetMixerSourceType _tmpSourceA;
            if (_cursor.isNull(_cursorIndexOfSourceTypeId) && _cursor.isNull(_cursorIndexOfSourceTypeName)) {
              _tmpSourceA = null;
            } else {
              final int _tmpSourceTypeId;
              _tmpSourceTypeId = _cursor.getInt(_cursorIndexOfSourceTypeId);
              final String _tmpSourceTypeName;
              if (_cursor.isNull(_cursorIndexOfSourceTypeName)) {
                _tmpSourceTypeName = null;
              } else {
                _tmpSourceTypeName = _cursor.getString(_cursorIndexOfSourceTypeName);
              }
              _tmpSourceA = new HeadsetMixerSourceType(_tmpSourceTypeId,_tmpSourceTypeName);
            }
            final HeadsetMixerSourceType _tmpSourceB;
            if (_cursor.isNull(_cursorIndexOfSourceTypeId_1) && _cursor.isNull(_cursorIndexOfSourceTypeName_1)) {
              _tmpSourceB = null;
            } else {
              final int _tmpSourceTypeId_1;
              _tmpSourceTypeId_1 = _cursor.getInt(_cursorIndexOfSourceTypeId_1);
              final String _tmpSourceTypeName_1;
              if (_cursor.isNull(_cursorIndexOfSourceTypeName_1)) {
                _tmpSourceTypeName_1 = null;
              } else {
                _tmpSourceTypeName_1 = _cursor.getString(_cursorIndexOfSourceTypeName_1);
              }
              _tmpSourceB = new HeadsetMixerSourceType(_tmpSourceTypeId_1,_tmpSourceTypeName_1);
            }
            // Uses the same constructor argument order as the list read, with the source types
            // before isCustom.
            _result = new HeadsetMixer(_tmpMixerId,_tmpProfileId,_tmpMix,_tmpUserId,_tmpSourceA,_tmpSourceB,_tmpIsCustom);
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
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // The empty list means none of the queries here rely on type converters.
    return Collections.emptyList();
  }

  /**
   * Fills each list in _map with the HeadsetMixerSource rows whose sourceTypeId equals that list's
   * key. Rows whose key is not in the map are ignored.
   */
  private void __fetchRelationshipHeadsetMixerSourceAscomPeltedexScorpiusDataDatabaseEntityHeadsetMixerSource(
      final LongSparseArray<ArrayList<HeadsetMixerSource>> _map) {
    // An empty map means there is nothing to look up, so no query is run.
    if (_map.isEmpty()) {
      return;
    }
    // Keys are split into batches of 999, the number of bind parameters SQLite allows by default.
    // For 2500 keys this recurses with 999, then 999, then the remaining 502 at the final check.
    // The batch maps hold the same list objects, so filling them fills _map.
    if (_map.size() > 999) {
      LongSparseArray<ArrayList<HeadsetMixerSource>> _tmpInnerMap = new LongSparseArray<ArrayList<HeadsetMixerSource>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Copies the key and its list reference, not a new list, so results reach the caller's
        // map.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipHeadsetMixerSourceAscomPeltedexScorpiusDataDatabaseEntityHeadsetMixerSource(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<HeadsetMixerSource>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial batch; when the count is an exact multiple of 999 nothing is left
      // and this is skipped.
      if (_tmpIndex > 0) {
        __fetchRelationshipHeadsetMixerSourceAscomPeltedexScorpiusDataDatabaseEntityHeadsetMixerSource(_tmpInnerMap);
      }
      return;
    }
    // Builds one placeholder per key in the IN clause; three keys give IN (?,?,?).
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `sourceId`,`sourceName`,`sourceTypeId`,`id` FROM `HeadsetMixerSource` WHERE `sourceTypeId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of keys, because the query has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's key order, starting at index 1 as SQLite requires.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Looks up the key column without throwing; if it is absent, the method returns and the
      // lists stay empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "sourceTypeId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions match the column order of the SELECT built above.
      final int _cursorIndexOfSourceId = 0;
      final int _cursorIndexOfSourceName = 1;
      final int _cursorIndexOfSourceTypeId = 2;
      final int _cursorIndexOfId = 3;
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        if (!_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          // Skips rows whose type id has no list in the map.
          final ArrayList<HeadsetMixerSource> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final HeadsetMixerSource _item_1;
            final int _tmpSourceId;
            _tmpSourceId = _cursor.getInt(_cursorIndexOfSourceId);
            final String _tmpSourceName;
            if (_cursor.isNull(_cursorIndexOfSourceName)) {
              _tmpSourceName = null;
            } else {
              _tmpSourceName = _cursor.getString(_cursorIndexOfSourceName);
            }
            final int _tmpSourceTypeId;
            _tmpSourceTypeId = _cursor.getInt(_cursorIndexOfSourceTypeId);
            // The constructor takes only three fields, so the id is read separately and set
            // afterwards.
            _item_1 = new HeadsetMixerSource(_tmpSourceId,_tmpSourceName,_tmpSourceTypeId);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item_1.setId(_tmpId);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
