/*
 * Reads and writes the Profiles table through Room, and joins each profile to its MicroPhone,
 * Modules or Video rows. The constructor builds one insert adapter, one update adapter and two
 * reusable SQL statements against the shared RoomDatabase, and every write reuses them. Reads
 * either run once on the caller's thread or are wrapped in LiveData. That LiveData's Callable runs
 * again whenever Room's invalidation tracker reports a change in one of the listed tables. The
 * three relation reads scan all profiles and collect their ids into a LongSparseArray of empty
 * lists. They fill those lists with a batched IN query on the child table, then rewind the profile
 * cursor to pair each profile with its list. Every write and every relation read runs inside a
 * transaction that is ended in a finally block.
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

import com.peltedex.scorpius.data.database.entity.MicroPhone;
import com.peltedex.scorpius.data.database.entity.Modules;
import com.peltedex.scorpius.data.database.entity.Profiles;
import com.peltedex.scorpius.data.database.entity.RelationProfileMicroPhone;
import com.peltedex.scorpius.data.database.entity.RelationProfilesModules;
import com.peltedex.scorpius.data.database.entity.RelationProfilesVideo;
import com.peltedex.scorpius.data.database.entity.Video;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds no state besides the database and four write helpers; the read methods create their
 * queries per call, so one instance can serve any number of callers.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfilesDao_Impl implements ProfilesDao {
  // Database that every adapter, statement, query and transaction below is bound to; it is set
  // once by the constructor and never replaced.
  private final RoomDatabase __db;

  // Binds the six Profiles columns, in their declared order, to the six placeholders of the INSERT
  // OR IGNORE statement.
  private final EntityInsertionAdapter<Profiles> __insertionAdapterOfProfiles;

  // Binds the same six columns as the insert, plus the entity's own profile_id as a seventh value
  // for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<Profiles> __updateAdapterOfProfiles;

  // One compiled DELETE reused across calls; each acquire must be paired with a release, which
  // deleteProfile does in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteProfile;

  // One compiled UPDATE reused by reNameProfile, with the same acquire and release pairing as the
  // delete statement.
  private final SharedSQLiteStatement __preparedStmtOfReNameProfile;

  // Only creates the helpers; Room compiles the SQL returned by each createQuery later, when a
  // statement is first acquired.
  public ProfilesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfiles = new EntityInsertionAdapter<Profiles>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes SQLite skip the row on a constraint conflict instead of failing;
        // insertAndReturnId then reports -1 rather than a row id.
        return "INSERT OR IGNORE INTO `Profiles` (`profile_id`,`profile_type`,`profile_name`,`isActive`,`voltage`,`isVoltage`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Profiles value) {
        // The id is bound exactly as the entity holds it; nothing here replaces a zero or missing
        // id with a generated one.
        stmt.bindLong(1, value.getProfile_id());
        stmt.bindLong(2, value.getProfileType());
        // A null name is stored as SQL NULL, not as an empty string.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 or 0; the readers below turn any
        // non-zero value back into true.
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.getVoltage());
        final int _tmp_1;
        _tmp_1 = value.isVoltage() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
      }
    };
    this.__updateAdapterOfProfiles = new EntityDeletionOrUpdateAdapter<Profiles>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that if the new values would break a UNIQUE constraint, SQLite deletes
        // the conflicting rows and finishes the update instead of raising an error.
        return "UPDATE OR REPLACE `Profiles` SET `profile_id` = ?,`profile_type` = ?,`profile_name` = ?,`isActive` = ?,`voltage` = ?,`isVoltage` = ? WHERE `profile_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Profiles value) {
        stmt.bindLong(1, value.getProfile_id());
        stmt.bindLong(2, value.getProfileType());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        final int _tmp;
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.getVoltage());
        final int _tmp_1;
        _tmp_1 = value.isVoltage() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        // The seventh placeholder feeds WHERE profile_id = ? with the same id written in position
        // 1, so an update keeps the row's id unchanged.
        stmt.bindLong(7, value.getProfile_id());
      }
    };
    this.__preparedStmtOfDeleteProfile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both the name and the id must match, so a row with the right id but a different name is
        // left alone. A null name binds NULL, and profile_name = NULL is never true in SQL, so
        // such a call deletes nothing.
        final String _query = "DELETE FROM Profiles WHERE profile_name = ? AND profile_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfReNameProfile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Renames only when both the old name and the id match; if the old name no longer matches
        // the stored one, no row changes.
        final String _query = "UPDATE Profiles SET profile_name = ? WHERE profile_name = ? AND profile_id = ?";
        return _query;
      }
    };
  }

  // Returns the new row id, or -1 when OR IGNORE skipped the row. The insert is kept only if
  // setTransactionSuccessful runs, so an exception while binding rolls it back.
  @Override
  public Long insertProfilesData(final Profiles profiles) {
    // Room's check, made before any blocking work, against being called from a coroutine context
    // inherited from a suspending transaction; it throws in that case.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOfProfiles.insertAndReturnId(profiles);
      // Must run before endTransaction in the finally block; without it endTransaction rolls the
      // insert back even though an id was computed.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the UPDATE once per element inside one transaction, so either every profile in the list
  // is written or, if any bind or update throws, none are. An empty list commits an empty
  // transaction. An entity whose id matches no row changes nothing and raises no error.
  @Override
  public void updateAll(final List<Profiles> profilesList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfProfiles.handleMultiple(profilesList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Binds the name and id into the shared statement before the transaction begins. The release
  // call follows endTransaction in the same finally block, so the statement goes back for reuse
  // even when the delete throws.
  @Override
  public void deleteProfile(final String profileName, final int profile_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProfile.acquire();
    // _argIndex follows the order of the ? marks in the SQL: 1 is profile_name and 2 is
    // profile_id.
    int _argIndex = 1;
    if (profileName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, profileName);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, profile_id);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of affected rows, which this method does not pass
      // back; callers cannot tell whether any row matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteProfile.release(_stmt);
    }
  }

  // Uses the same acquire, bind, transaction and release sequence as deleteProfile, with three
  // parameters instead of two.
  @Override
  public void reNameProfile(final String newProfileName, final String oldProfileName,
      final int profile_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfReNameProfile.acquire();
    // Position 1 is the SET value, and positions 2 and 3 are the WHERE keys. Swapping the two name
    // arguments would therefore look for a row already carrying the new name.
    int _argIndex = 1;
    if (newProfileName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newProfileName);
    }
    _argIndex = 2;
    // A null old name binds NULL, and profile_name = NULL never matches, so no row is renamed.
    if (oldProfileName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, oldProfileName);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, profile_id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfReNameProfile.release(_stmt);
    }
  }

  // Returns LiveData that runs the SELECT on a background executor whenever Profiles is
  // invalidated, emitting a new list each time. The query object is acquired once here and shared
  // by every run.
  @Override
  public LiveData<List<Profiles>> getProfilesData() {
    final String _sql = "SELECT * from Profiles";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means no transaction is opened around the Callable, because it reads one table with a
    // single query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Profiles"}, false, new Callable<List<Profiles>>() {
      @Override
      public List<Profiles> call() throws Exception {
        // The Callable closes only its cursor, not _statement; the statement must survive for
        // later runs and is released in finalize.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name, so SELECT * still maps correctly if the table's column
          // order changes; getColumnIndexOrThrow fails at once if a column is absent.
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final int _cursorIndexOfProfileType = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_type");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_name");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "voltage");
          final int _cursorIndexOfIsVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "isVoltage");
          // Presized to the row count; an empty table yields an empty list, never null.
          final List<Profiles> _result = new ArrayList<Profiles>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Profiles _item;
            _item = new Profiles();
            final int _tmpProfile_id;
            _tmpProfile_id = _cursor.getInt(_cursorIndexOfProfileId);
            _item.setProfile_id(_tmpProfile_id);
            final int _tmpProfileType;
            _tmpProfileType = _cursor.getInt(_cursorIndexOfProfileType);
            _item.setProfileType(_tmpProfileType);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            // Any non-zero integer counts as true, matching the 1 or 0 written by both adapters.
            _tmpIsActive = _tmp != 0;
            _item.setActive(_tmpIsActive);
            final int _tmpVoltage;
            _tmpVoltage = _cursor.getInt(_cursorIndexOfVoltage);
            _item.setVoltage(_tmpVoltage);
            final boolean _tmpIsVoltage;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsVoltage);
            _tmpIsVoltage = _tmp_1 != 0;
            // The isVoltage column is decoded as non-zero and passed to the boolean setVoltage
            // overload, separately from the int setVoltage call above.
            _item.setVoltage(_tmpIsVoltage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query object only when this Callable is garbage-collected, because the
      // LiveData may run the query again at any time until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking form of getProfilesData: it runs once on the caller's thread and returns a snapshot
  // that does not update. The query is released in the finally block right after the cursor
  // closes, since nothing else reuses it.
  @Override
  public List<Profiles> getProfileDataList() {
    final String _sql = "SELECT * from Profiles";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // A single SELECT needs no surrounding transaction to give a consistent list, so none is
    // opened here.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
      final int _cursorIndexOfProfileType = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_name");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "voltage");
      final int _cursorIndexOfIsVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "isVoltage");
      // Presized to the row count; an empty table yields an empty list.
      final List<Profiles> _result = new ArrayList<Profiles>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Profiles _item;
        _item = new Profiles();
        final int _tmpProfile_id;
        _tmpProfile_id = _cursor.getInt(_cursorIndexOfProfileId);
        _item.setProfile_id(_tmpProfile_id);
        final int _tmpProfileType;
        _tmpProfileType = _cursor.getInt(_cursorIndexOfProfileType);
        _item.setProfileType(_tmpProfileType);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final boolean _tmpIsActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp != 0;
        _item.setActive(_tmpIsActive);
        final int _tmpVoltage;
        _tmpVoltage = _cursor.getInt(_cursorIndexOfVoltage);
        _item.setVoltage(_tmpVoltage);
        final boolean _tmpIsVoltage;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVoltage);
        _tmpIsVoltage = _tmp_1 != 0;
        _item.setVoltage(_tmpIsVoltage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Emits the first row with isActive = 1, or null when no profile is active. If several rows
  // carry the flag, only the first one SQLite returns is used, and without ORDER BY that order is
  // not defined.
  @Override
  public LiveData<Profiles> getProfileActiveIndex() {
    final String _sql = "SELECT * from Profiles WHERE isActive = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Profiles"}, false, new Callable<Profiles>() {
      @Override
      public Profiles call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final int _cursorIndexOfProfileType = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_type");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_name");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "voltage");
          final int _cursorIndexOfIsVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "isVoltage");
          final Profiles _result;
          // moveToFirst returns false on an empty result, which leads to the null branch.
          if(_cursor.moveToFirst()) {
            _result = new Profiles();
            final int _tmpProfile_id;
            _tmpProfile_id = _cursor.getInt(_cursorIndexOfProfileId);
            _result.setProfile_id(_tmpProfile_id);
            final int _tmpProfileType;
            _tmpProfileType = _cursor.getInt(_cursorIndexOfProfileType);
            _result.setProfileType(_tmpProfileType);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmpName);
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            _result.setActive(_tmpIsActive);
            final int _tmpVoltage;
            _tmpVoltage = _cursor.getInt(_cursorIndexOfVoltage);
            _result.setVoltage(_tmpVoltage);
            final boolean _tmpIsVoltage;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsVoltage);
            _tmpIsVoltage = _tmp_1 != 0;
            _result.setVoltage(_tmpIsVoltage);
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

  // Emits one RelationProfileMicroPhone per profile, each holding the microphones whose profileId
  // equals that profile's id. It runs again when either the MicroPhone or the Profiles table
  // changes.
  @Override
  public LiveData<List<RelationProfileMicroPhone>> getMicroPhoneFromProfile() {
    final String _sql = "SELECT * FROM Profiles";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // true makes the Callable run inside a transaction, so the profile scan and the child query
    // see the same database state.
    return __db.getInvalidationTracker().createLiveData(new String[]{"MicroPhone","Profiles"}, true, new Callable<List<RelationProfileMicroPhone>>() {
      @Override
      public List<RelationProfileMicroPhone> call() throws Exception {
        // The profile cursor and the child fetch are two separate queries. Without this
        // transaction, a write between them could pair profiles with rows that no longer belong to
        // them.
        __db.beginTransaction();
        try {
          // true lets DBUtil.query copy into memory a cursor that does not fit in one window,
          // because the rows are walked twice.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
            final int _cursorIndexOfProfileType = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_type");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_name");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
            final int _cursorIndexOfVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "voltage");
            final int _cursorIndexOfIsVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "isVoltage");
            // Keys are profile ids and values start as empty lists. The fetch method fills these
            // lists in place, so the same list objects end up in the result.
            final LongSparseArray<ArrayList<MicroPhone>> _collectionMicroPhoneList = new LongSparseArray<ArrayList<MicroPhone>>();
            while(_cursor.moveToNext()) {
              // A repeated id reuses its existing entry, so each id appears once as a key; a NULL
              // id gets no entry here.
              if (!_cursor.isNull(_cursorIndexOfProfileId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfProfileId);
                ArrayList<MicroPhone> _tmpMicroPhoneList = _collectionMicroPhoneList.get(_tmpKey);
                if (_tmpMicroPhoneList == null) {
                  _tmpMicroPhoneList = new ArrayList<MicroPhone>();
                  _collectionMicroPhoneList.put(_tmpKey, _tmpMicroPhoneList);
                }
              }
            }
            // Rewinds to before the first row so the second loop starts at row 0; the fetch in
            // between uses its own cursor.
            _cursor.moveToPosition(-1);
            // Fills every list in the map, using one IN query or several for a large map, before
            // any result object is built.
            __fetchRelationshipMicroPhoneAscomPeltedexScorpiusDataDatabaseEntityMicroPhone(_collectionMicroPhoneList);
            final List<RelationProfileMicroPhone> _result = new ArrayList<RelationProfileMicroPhone>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final RelationProfileMicroPhone _item;
              final Profiles _tmpProfiles;
              // A Profiles object is built unless all six columns are NULL; only in that case is
              // the profile left null.
              if (! (_cursor.isNull(_cursorIndexOfProfileId) && _cursor.isNull(_cursorIndexOfProfileType) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfIsActive) && _cursor.isNull(_cursorIndexOfVoltage) && _cursor.isNull(_cursorIndexOfIsVoltage))) {
                _tmpProfiles = new Profiles();
                final int _tmpProfile_id;
                _tmpProfile_id = _cursor.getInt(_cursorIndexOfProfileId);
                _tmpProfiles.setProfile_id(_tmpProfile_id);
                final int _tmpProfileType;
                _tmpProfileType = _cursor.getInt(_cursorIndexOfProfileType);
                _tmpProfiles.setProfileType(_tmpProfileType);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _tmpProfiles.setName(_tmpName);
                final boolean _tmpIsActive;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsActive);
                _tmpIsActive = _tmp != 0;
                _tmpProfiles.setActive(_tmpIsActive);
                final int _tmpVoltage;
                _tmpVoltage = _cursor.getInt(_cursorIndexOfVoltage);
                _tmpProfiles.setVoltage(_tmpVoltage);
                final boolean _tmpIsVoltage;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsVoltage);
                _tmpIsVoltage = _tmp_1 != 0;
                _tmpProfiles.setVoltage(_tmpIsVoltage);
              } else {
                _tmpProfiles = null;
              }
              // Looks up the list again by id. A NULL id, or an id with no entry, gets a new empty
              // list, so microPhoneList is never null.
              ArrayList<MicroPhone> _tmpMicroPhoneListCollection = null;
              if (!_cursor.isNull(_cursorIndexOfProfileId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfProfileId);
                _tmpMicroPhoneListCollection = _collectionMicroPhoneList.get(_tmpKey_1);
              }
              if (_tmpMicroPhoneListCollection == null) {
                _tmpMicroPhoneListCollection = new ArrayList<MicroPhone>();
              }
              _item = new RelationProfileMicroPhone();
              _item.profiles = _tmpProfiles;
              _item.microPhoneList = _tmpMicroPhoneListCollection;
              _result.add(_item);
            }
            // Reached only after every row is mapped; an exception before this point ends the
            // transaction without marking it successful.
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

  // Uses the same two-pass pattern as getMicroPhoneFromProfile, pairing each profile with its
  // Modules rows. It runs again when Modules or Profiles changes.
  @Override
  public LiveData<List<RelationProfilesModules>> getModulesDataFromProfile() {
    final String _sql = "SELECT * FROM Profiles";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both tables are observed, so toggling a module's status also refreshes this list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Modules","Profiles"}, true, new Callable<List<RelationProfilesModules>>() {
      @Override
      public List<RelationProfilesModules> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
            final int _cursorIndexOfProfileType = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_type");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_name");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
            final int _cursorIndexOfVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "voltage");
            final int _cursorIndexOfIsVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "isVoltage");
            // Collects one empty list per distinct profile id; Modules rows are added to these
            // same lists by the fetch below.
            final LongSparseArray<ArrayList<Modules>> _collectionModulesList = new LongSparseArray<ArrayList<Modules>>();
            while(_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfProfileId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfProfileId);
                ArrayList<Modules> _tmpModulesList = _collectionModulesList.get(_tmpKey);
                if (_tmpModulesList == null) {
                  _tmpModulesList = new ArrayList<Modules>();
                  _collectionModulesList.put(_tmpKey, _tmpModulesList);
                }
              }
            }
            // Rewinds so the mapping loop sees every profile row again.
            _cursor.moveToPosition(-1);
            __fetchRelationshipModulesAscomPeltedexScorpiusDataDatabaseEntityModules(_collectionModulesList);
            final List<RelationProfilesModules> _result = new ArrayList<RelationProfilesModules>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final RelationProfilesModules _item;
              final Profiles _tmpProfiles;
              // As in the microphone read, the profile is null only when all six columns are NULL.
              if (! (_cursor.isNull(_cursorIndexOfProfileId) && _cursor.isNull(_cursorIndexOfProfileType) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfIsActive) && _cursor.isNull(_cursorIndexOfVoltage) && _cursor.isNull(_cursorIndexOfIsVoltage))) {
                _tmpProfiles = new Profiles();
                final int _tmpProfile_id;
                _tmpProfile_id = _cursor.getInt(_cursorIndexOfProfileId);
                _tmpProfiles.setProfile_id(_tmpProfile_id);
                final int _tmpProfileType;
                _tmpProfileType = _cursor.getInt(_cursorIndexOfProfileType);
                _tmpProfiles.setProfileType(_tmpProfileType);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _tmpProfiles.setName(_tmpName);
                final boolean _tmpIsActive;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsActive);
                _tmpIsActive = _tmp != 0;
                _tmpProfiles.setActive(_tmpIsActive);
                final int _tmpVoltage;
                _tmpVoltage = _cursor.getInt(_cursorIndexOfVoltage);
                _tmpProfiles.setVoltage(_tmpVoltage);
                final boolean _tmpIsVoltage;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsVoltage);
                _tmpIsVoltage = _tmp_1 != 0;
                _tmpProfiles.setVoltage(_tmpIsVoltage);
              } else {
                _tmpProfiles = null;
              }
              ArrayList<Modules> _tmpModulesListCollection = null;
              if (!_cursor.isNull(_cursorIndexOfProfileId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfProfileId);
                _tmpModulesListCollection = _collectionModulesList.get(_tmpKey_1);
              }
              // A profile with no matching modules still gets an empty modulesList rather than
              // null.
              if (_tmpModulesListCollection == null) {
                _tmpModulesListCollection = new ArrayList<Modules>();
              }
              _item = new RelationProfilesModules();
              _item.profiles = _tmpProfiles;
              _item.modulesList = _tmpModulesListCollection;
              _result.add(_item);
            }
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

  // Uses the same two-pass pattern again, pairing each profile with its Video rows. It runs again
  // when Video or Profiles changes.
  @Override
  public LiveData<List<RelationProfilesVideo>> getVideoDataFromProfile() {
    final String _sql = "SELECT * FROM Profiles";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Video","Profiles"}, true, new Callable<List<RelationProfilesVideo>>() {
      @Override
      public List<RelationProfilesVideo> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
            final int _cursorIndexOfProfileType = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_type");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_name");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
            final int _cursorIndexOfVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "voltage");
            final int _cursorIndexOfIsVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "isVoltage");
            // Keys are the distinct profile ids; the Video fetch appends to these lists in place.
            final LongSparseArray<ArrayList<Video>> _collectionVideoList = new LongSparseArray<ArrayList<Video>>();
            while(_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfProfileId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfProfileId);
                ArrayList<Video> _tmpVideoList = _collectionVideoList.get(_tmpKey);
                if (_tmpVideoList == null) {
                  _tmpVideoList = new ArrayList<Video>();
                  _collectionVideoList.put(_tmpKey, _tmpVideoList);
                }
              }
            }
            // Rewinds the profile cursor for the mapping pass after the child fetch.
            _cursor.moveToPosition(-1);
            __fetchRelationshipVideoAscomPeltedexScorpiusDataDatabaseEntityVideo(_collectionVideoList);
            final List<RelationProfilesVideo> _result = new ArrayList<RelationProfilesVideo>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final RelationProfilesVideo _item;
              final Profiles _tmpProfiles;
              if (! (_cursor.isNull(_cursorIndexOfProfileId) && _cursor.isNull(_cursorIndexOfProfileType) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfIsActive) && _cursor.isNull(_cursorIndexOfVoltage) && _cursor.isNull(_cursorIndexOfIsVoltage))) {
                _tmpProfiles = new Profiles();
                final int _tmpProfile_id;
                _tmpProfile_id = _cursor.getInt(_cursorIndexOfProfileId);
                _tmpProfiles.setProfile_id(_tmpProfile_id);
                final int _tmpProfileType;
                _tmpProfileType = _cursor.getInt(_cursorIndexOfProfileType);
                _tmpProfiles.setProfileType(_tmpProfileType);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _tmpProfiles.setName(_tmpName);
                final boolean _tmpIsActive;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsActive);
                _tmpIsActive = _tmp != 0;
                _tmpProfiles.setActive(_tmpIsActive);
                final int _tmpVoltage;
                _tmpVoltage = _cursor.getInt(_cursorIndexOfVoltage);
                _tmpProfiles.setVoltage(_tmpVoltage);
                final boolean _tmpIsVoltage;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsVoltage);
                _tmpIsVoltage = _tmp_1 != 0;
                _tmpProfiles.setVoltage(_tmpIsVoltage);
              } else {
                _tmpProfiles = null;
              }
              ArrayList<Video> _tmpVideoListCollection = null;
              if (!_cursor.isNull(_cursorIndexOfProfileId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfProfileId);
                _tmpVideoListCollection = _collectionVideoList.get(_tmpKey_1);
              }
              // A profile without videos gets an empty videoList rather than null.
              if (_tmpVideoListCollection == null) {
                _tmpVideoListCollection = new ArrayList<Video>();
              }
              _item = new RelationProfilesVideo();
              _item.profiles = _tmpProfiles;
              _item.videoList = _tmpVideoListCollection;
              _result.add(_item);
            }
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

  // Counts the modules with status = 1 for the given profile id and emits the count again whenever
  // Modules changes. The id is bound once here, so each different id needs its own call and its
  // own LiveData.
  @Override
  public LiveData<Integer> getActiveModuleCountForActiveProfile(final int profile_id) {
    final String _sql = "SELECT COUNT(modulesId) FROM Modules WHERE status = 1 AND profileId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, profile_id);
    // Only Modules is observed, because the query reads no other table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Modules"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT without GROUP BY returns exactly one row, so a profile with no active modules
          // emits 0. The null branches are reached only if that row or its value is absent.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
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

  // No type converters are needed: every column maps to an int, a String, or a boolean stored as 0
  // or 1.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Appends to each list in _map the MicroPhone rows whose profileId equals that list's key. It
  // returns nothing; results travel through the shared ArrayList values, which is why the batching
  // below can pass sub-maps and still fill the caller's lists.
  private void __fetchRelationshipMicroPhoneAscomPeltedexScorpiusDataDatabaseEntityMicroPhone(
      final LongSparseArray<ArrayList<MicroPhone>> _map) {
    // With no keys there is nothing to fetch, and no IN () query with an empty list is built.
    if (_map.isEmpty()) {
      return;
    }
    // SQLite limits the number of ? parameters in one statement. With MAX_BIND_PARAMETER_CNT at
    // 999, a map of 2100 ids is fetched through recursive calls in batches of 999, 999 and 102.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Split into batches that fit the bind parameter limit
      LongSparseArray<ArrayList<MicroPhone>> _tmpInnerMap = new LongSparseArray<ArrayList<MicroPhone>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        // Copies the key and the same list reference, so rows added for a batch land in the
        // original map's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipMicroPhoneAscomPeltedexScorpiusDataDatabaseEntityMicroPhone(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<MicroPhone>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial batch. It is skipped when the size is an exact multiple of the
      // limit; for example, 1998 keys give two full batches with nothing left over.
      if (_tmpIndex > 0) {
        __fetchRelationshipMicroPhoneAscomPeltedexScorpiusDataDatabaseEntityMicroPhone(_tmpInnerMap);
      }
      // Returns here so the single-query path below does not run again on the whole map.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `microphoneId`,`name`,`sourceType`,`sourceTypeIcon`,`sideToneLevel`,`noiseGate`,`voltage`,`isActive`,`isPhantomPowerOn`,`profileId` FROM `MicroPhone` WHERE `profileId` IN (");
    final int _inputSize = _map.size();
    // Adds one ? per key, separated by commas; for example, three keys give (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The query has no other parameters, so the argument count equals the number of keys.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the keys in the map's index order, from 1 upward, matching the placeholders just
    // appended.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Uses the non-throwing lookup: if profileId is missing from the cursor, the method returns
      // and every list stays empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "profileId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions are valid because the SELECT names its columns explicitly in this order,
      // unlike the SELECT * reads above.
      final int _cursorIndexOfMicrophoneId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfSourceType = 2;
      final int _cursorIndexOfSourceTypeIcon = 3;
      final int _cursorIndexOfSideToneLevel = 4;
      final int _cursorIndexOfNoiseGate = 5;
      final int _cursorIndexOfVoltage = 6;
      final int _cursorIndexOfIsActive = 7;
      final int _cursorIndexOfIsPhantomPowerOn = 8;
      final int _cursorIndexOfProfileId = 9;
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          // Each row is routed back to its list by profileId; if the id has no list in this map,
          // the row is skipped.
          final ArrayList<MicroPhone> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final MicroPhone _item_1;
            _item_1 = new MicroPhone();
            final int _tmpMicrophoneId;
            _tmpMicrophoneId = _cursor.getInt(_cursorIndexOfMicrophoneId);
            // microphoneId is assigned as a field directly, while the other values go through
            // setters.
            _item_1.microphoneId = _tmpMicrophoneId;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item_1.setName(_tmpName);
            final int _tmpSourceType;
            _tmpSourceType = _cursor.getInt(_cursorIndexOfSourceType);
            _item_1.setSourceType(_tmpSourceType);
            final int _tmpSourceTypeIcon;
            _tmpSourceTypeIcon = _cursor.getInt(_cursorIndexOfSourceTypeIcon);
            _item_1.setSourceTypeIcon(_tmpSourceTypeIcon);
            final int _tmpSideToneLevel;
            _tmpSideToneLevel = _cursor.getInt(_cursorIndexOfSideToneLevel);
            _item_1.setSideToneLevel(_tmpSideToneLevel);
            final String _tmpNoiseGate;
            if (_cursor.isNull(_cursorIndexOfNoiseGate)) {
              _tmpNoiseGate = null;
            } else {
              _tmpNoiseGate = _cursor.getString(_cursorIndexOfNoiseGate);
            }
            _item_1.setNoiseGate(_tmpNoiseGate);
            final int _tmpVoltage;
            _tmpVoltage = _cursor.getInt(_cursorIndexOfVoltage);
            _item_1.setVoltage(_tmpVoltage);
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            _item_1.setActive(_tmpIsActive);
            final boolean _tmpIsPhantomPowerOn;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPhantomPowerOn);
            _tmpIsPhantomPowerOn = _tmp_1 != 0;
            _item_1.setPhantomPowerOn(_tmpIsPhantomPowerOn);
            final int _tmpProfileId;
            _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
            _item_1.setProfileId(_tmpProfileId);
            // Several rows with the same profileId all append to one list, in cursor order.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Uses the same empty check, batching and IN query as the MicroPhone fetch, but selects the five
  // Modules columns and appends Modules objects.
  private void __fetchRelationshipModulesAscomPeltedexScorpiusDataDatabaseEntityModules(
      final LongSparseArray<ArrayList<Modules>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Split into batches that fit the bind parameter limit
      LongSparseArray<ArrayList<Modules>> _tmpInnerMap = new LongSparseArray<ArrayList<Modules>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipModulesAscomPeltedexScorpiusDataDatabaseEntityModules(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<Modules>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipModulesAscomPeltedexScorpiusDataDatabaseEntityModules(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Column order here fixes the positions 0 to 4 used below.
    _stringBuilder.append("SELECT `name`,`status`,`position`,`profileId`,`modulesId` FROM `Modules` WHERE `profileId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If profileId is absent, the method returns and every module list stays empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "profileId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfName = 0;
      final int _cursorIndexOfStatus = 1;
      final int _cursorIndexOfPosition = 2;
      final int _cursorIndexOfProfileId = 3;
      final int _cursorIndexOfModulesId = 4;
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<Modules> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Modules _item_1;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final boolean _tmpStatus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfStatus);
            // status is stored as an integer; any non-zero value becomes true.
            _tmpStatus = _tmp != 0;
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final int _tmpProfileId;
            _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
            // Modules is built through its four-argument constructor; modulesId is not one of the
            // arguments and is assigned afterwards.
            _item_1 = new Modules(_tmpName,_tmpStatus,_tmpPosition,_tmpProfileId);
            final int _tmpModulesId;
            _tmpModulesId = _cursor.getInt(_cursorIndexOfModulesId);
            _item_1.modulesId = _tmpModulesId;
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Uses the same batching and IN query pattern to append Video rows, matched by profileId, to
  // each list in _map.
  private void __fetchRelationshipVideoAscomPeltedexScorpiusDataDatabaseEntityVideo(
      final LongSparseArray<ArrayList<Video>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Split into batches that fit the bind parameter limit
      LongSparseArray<ArrayList<Video>> _tmpInnerMap = new LongSparseArray<ArrayList<Video>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipVideoAscomPeltedexScorpiusDataDatabaseEntityVideo(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<Video>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipVideoAscomPeltedexScorpiusDataDatabaseEntityVideo(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Column order here fixes the positions 0 to 3 used below.
    _stringBuilder.append("SELECT `name`,`description`,`profileId`,`videoId` FROM `Video` WHERE `profileId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If profileId is absent from the cursor, the method returns and every video list stays
      // empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "profileId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfName = 0;
      final int _cursorIndexOfDescription = 1;
      final int _cursorIndexOfProfileId = 2;
      final int _cursorIndexOfVideoId = 3;
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<Video> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Video _item_1;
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
            // Video is constructed from name, description and profileId; the videoId column is
            // then written to the object's modulesId field.
            _item_1 = new Video(_tmpName,_tmpDescription,_tmpProfileId);
            final int _tmpVideoId;
            _tmpVideoId = _cursor.getInt(_cursorIndexOfVideoId);
            _item_1.modulesId = _tmpVideoId;
            // Rows that share a profileId append to the same list, in cursor order.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
