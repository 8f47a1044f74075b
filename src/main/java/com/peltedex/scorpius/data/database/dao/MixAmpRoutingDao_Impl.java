/*
 * Stores and reads rows of the Routing SQLite table through Room, and can load each routing
 * together with its child RoutingSourceType or RoutingSourceTypeProfiles rows. The constructor
 * prepares insert, replace, update, delete and rename statements and holds them in fields that the
 * write methods reuse, and each write runs inside its own transaction. Read methods either query
 * at once on the calling thread or wrap the query in LiveData that runs it again whenever a listed
 * table changes. The relation readers pass twice over one Routing cursor: the first pass collects
 * routing ids as keys, a fetch helper fills a child list for each key with an IN query, and the
 * second pass pairs each routing with its list.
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

import com.peltedex.scorpius.data.database.entity.MixAmpRouting;
import com.peltedex.scorpius.data.database.entity.MixAmpRoutingSourceType;
import com.peltedex.scorpius.data.database.entity.RelationRoutingAndRoutingSource;
import com.peltedex.scorpius.data.database.entity.RelationRoutingSourceTypeProfile;
import com.peltedex.scorpius.data.database.entity.RoutingSourceTypeProfile;
import com.peltedex.scorpius.data.database.entity.RoutingSourceTypeProfiles;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of MixAmpRoutingDao with all queries about the Routing table.
 */

@SuppressWarnings({"unchecked", "deprecation"})
public final class MixAmpRoutingDao_Impl implements MixAmpRoutingDao {
    // Database that every statement and query in this class runs against; the write methods open
    // and end its transactions, and the LiveData readers register with its invalidation tracker.
    private final RoomDatabase db;
    // Plain insert used by insertRoutingData; a row that conflicts with an existing key or
    // constraint is skipped rather than overwriting the stored row.
    private final EntityInsertionAdapter<MixAmpRouting> insertAdapterOfMixAmpRouting;
  // Insert used by insertAllRoutingData; a row that conflicts is removed and written again with
  // the new values instead of being skipped.
  private final EntityInsertionAdapter<MixAmpRouting> insertOrReplaceAdapterOfMixAmpRouting;
    // Update keyed by routingId, used by updateAllRoutingList; it writes all eight columns of each
    // given entity, not just the ones that changed.
    private final EntityDeletionOrUpdateAdapter<MixAmpRouting> updateAdapterOfMixAmpRouting;
    // Reusable DELETE bound to one profile id; deleteRouting acquires it and hands it back after
    // each call so the compiled statement is shared between calls.
    private final SharedSQLiteStatement deleteRoutingStatement;
    // Reusable rename statement; reNameRouting binds its four parameters in the order new name,
    // old name, routing id, profile id.
    private final SharedSQLiteStatement reNameRoutingStatement;

    // Only builds the adapters and shared statements, each supplying its SQL and binding code; no
    // SQL runs against the database here.
    public MixAmpRoutingDao_Impl(RoomDatabase db) {
        this.db = db;
        this.insertAdapterOfMixAmpRouting = new EntityInsertionAdapter<MixAmpRouting>(db) {
            @Override
            public String createQuery() {
                // The eight placeholders follow the column list order, and bind must fill them in
                // that same order. nullif(?, 0) turns a routingId of 0 into NULL, so an entity
                // whose id is still 0 lets SQLite choose the key when routingId is the table's
                // integer primary key, while any other id is stored as given.
                return "INSERT OR IGNORE INTO `Routing`(`routingId`,`routingName`,`description`,`volume`,`profileId`,`status`,`position`,`routing_type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            // Binds the entity in column order: parameter 1 is the id, 2 and 3 are the nullable
            // text columns, and 4 to 8 are the numeric columns.
            @Override
            public void bind(SupportSQLiteStatement stmt, MixAmpRouting value) {
                stmt.bindLong(1, value.routingId);

                // A null name is bound with bindNull because bindString does not take null; the
                // description below is guarded the same way.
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

                stmt.bindLong(4, value.getVolume());

                stmt.bindLong(5, value.getProfileId());
                // The boolean isActive flag goes into the status column as 1 for true and 0 for
                // false; the readers turn any nonzero value back into true, so a stored 2 would
                // also read as active.
                final int _tmp = value.isActive() ? 1 : 0;
                stmt.bindLong(6, _tmp);

                stmt.bindLong(7, value.getItemPosition());

                stmt.bindLong(8, value.getRouting_type());
            }
        };
        this.insertOrReplaceAdapterOfMixAmpRouting = new EntityInsertionAdapter<MixAmpRouting>(db) {
            @Override
            public String createQuery() {
                // Same columns and nullif handling as the plain insert, but OR REPLACE means a row
                // whose key or unique value already exists is removed and then written again with
                // these values.
                return "INSERT OR REPLACE INTO `Routing`(`routingId`,`routingName`,`description`,`volume`,`profileId`,`status`,`position`,`routing_type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MixAmpRouting value) {
                // Binding mirrors the plain insert adapter parameter for parameter, so a column
                // change has to be made in all three adapters and in every reader below to keep
                // positions aligned.
                stmt.bindLong(1, value.routingId);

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

                stmt.bindLong(4, value.getVolume());

                stmt.bindLong(5, value.getProfileId());
              // Active flag written as 1 or 0 into status, matching the other two adapters.
              final int _tmp = value.isActive() ? 1 : 0;
                stmt.bindLong(6, _tmp);

                stmt.bindLong(7, value.getItemPosition());

                stmt.bindLong(8, value.getRouting_type());
            }
        };
        this.updateAdapterOfMixAmpRouting = new EntityDeletionOrUpdateAdapter<MixAmpRouting>(db) {
            @Override
            public String createQuery() {
                // Parameters 1 to 8 set every column and parameter 9 picks the row; OR REPLACE
                // lets the update overwrite a row that would otherwise break a uniqueness
                // constraint instead of failing the statement.
                return "UPDATE OR REPLACE `Routing` SET `routingId` = ?,`routingName` = ?,`description` = ?,`volume` = ?,`profileId` = ?,`status` = ?,`position` = ?,`routing_type` = ? WHERE `routingId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MixAmpRouting value) {
                // The id is bound twice, here as the new value and at parameter 9 as the WHERE
                // key, so the row keeps its id; an entity whose id matches no row updates nothing.
                stmt.bindLong(1, value.routingId);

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

                stmt.bindLong(4, value.getVolume());

                stmt.bindLong(5, value.getProfileId());
                // Active flag written as 1 or 0, as in the insert adapters.
                final int _tmp = value.isActive() ? 1 : 0;
                stmt.bindLong(6, _tmp);

                stmt.bindLong(7, value.getItemPosition());

                stmt.bindLong(8, value.getRouting_type());
                // WHERE key: the row to update is found by the entity's current routingId.
                stmt.bindLong(9, value.routingId);
            }
        };
        this.deleteRoutingStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Removes every Routing row that belongs to one profile; a profile with no
                // routings matches no rows, which is not an error.
                final String _query = "DELETE FROM Routing WHERE profileId = ? ";
                return _query;
            }
        };
        this.reNameRoutingStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Matches on the old name as well as both ids, so the rename only happens when the
                // row still carries the expected name under that routing and profile; otherwise
                // zero rows change and no error is raised.
                final String _query = "UPDATE Routing SET routingName = ?  WHERE routingName = ? AND routingId = ? AND profileId = ?";
                return _query;
            }
        };
    }

    /**
     * This insert method do routing data entry in "Routing" table
     *
     * @param mixAmpRouting set value object of MixAmpRouting
     * @return row id of the inserted data
     */
    @Override
    public Long insertRoutingData(final MixAmpRouting mixAmpRouting) {
        // Rejects this blocking call when it is made from inside a suspending Room transaction;
        // each blocking method in this class starts with the same check.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Returns the new row id; when OR IGNORE skips a conflicting row nothing is inserted
            // and the returned id is -1, so callers must check it before using it as a key.
            final Long _result = this.insertAdapterOfMixAmpRouting.insertAndReturnId(mixAmpRouting);
            // Marking success before endTransaction is what commits; if the insert throws, the
            // finally block ends the transaction unmarked and it rolls back.
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * This insertAllRoutingData method inserts or replaces all given routing entries in "Routing" table.
     *
     * @param routingList set and pass list of MixAmpRouting
     */
    @Override
    public void insertAllRoutingData(final List<MixAmpRouting> routingList) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Inserts the list entry by entry inside one transaction, so an exception part way
            // through rolls back the rows already written by this call; an empty list writes
            // nothing.
            this.insertOrReplaceAdapterOfMixAmpRouting.insert(routingList);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * This updateAllRoutingList method do update routing data on "Routing" table
     *
     * @param mixAmpRoutingList set and pass list of MixAmpRouting
     */
    @Override
    public void updateAllRoutingList(final List<MixAmpRouting> mixAmpRoutingList) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Runs the update once per entity; the count of changed rows it returns is discarded,
            // so entities with no matching row are passed over silently.
            this.updateAdapterOfMixAmpRouting.handleMultiple(mixAmpRoutingList);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * This deleteRouting method deletes all routing rows of a profile from "Routing" table
     *
     * @param profileId set and pass profile Id of current profile
     */
    @Override
    public void deleteRouting(final int profileId) {
        this.db.assertNotSuspendingTransaction();
        // Takes the shared compiled statement; it is handed back with release in the finally block
        // so later calls can reuse it.
        final SupportSQLiteStatement stmt = this.deleteRoutingStatement.acquire();
        int _argIndex = 1;
        // The profile id is the only parameter and is bound before the transaction begins.
        stmt.bindLong(_argIndex, profileId);

        this.db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of deleted rows, which is ignored here.
            stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            // Released after endTransaction inside finally, so the statement goes back for reuse
            // on both success and failure.
            this.deleteRoutingStatement.release(stmt);
        }
    }

    /**
     * This reNameRouting method do rename existing name of routing
     *
     * @param newRoutingName set and pass new routing name of selected profile
     * @param oldRoutingName set and pass old routing name of selected profile
     * @param routingId      set and pass routing Id
     * @param profileId      set and pass selected profile Id
     */
    @Override
    public void reNameRouting(final String newRoutingName, final String oldRoutingName, final int routingId, final int profileId) {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = this.reNameRoutingStatement.acquire();
        int _argIndex = 1;

        // A null new name is bound as SQL NULL rather than as text.
        if (newRoutingName == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, newRoutingName);
        }
        _argIndex = 2;

        if (oldRoutingName == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, oldRoutingName);
        }
        _argIndex = 3;
        // Routing id and profile id narrow the match to one routing of one profile, so a routing
        // with the same name under another profile is left alone.
        stmt.bindLong(_argIndex, routingId);
        _argIndex = 4;
        stmt.bindLong(_argIndex, profileId);

        this.db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.reNameRoutingStatement.release(stmt);
        }
    }

    // Lists every Routing row as observable data; the query does not run when this method is
    // called but when the LiveData is observed, and again whenever the Routing table changes. The
    // false flag means no transaction wraps the read, since it reads only one table.
    @Override
    public LiveData<List<MixAmpRouting>> getAllMixAmpRoutingData() {
        final String _sql = "SELECT * from Routing";
        // The statement has no parameters and lives as long as the LiveData, being reused by every
        // rerun of call.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

        return this.db.getInvalidationTracker().createLiveData(new String[]{"Routing"}, false, new Callable<List<MixAmpRouting>>() {
            @Override
            public List<MixAmpRouting> call() throws Exception {
                final Cursor _cursor = DBUtil.query(MixAmpRoutingDao_Impl.this.db, _statement, false, null);
                try {
                    // Column lookups throw if a column is absent from the result, so a schema that
                    // drops a mapped column fails here instead of yielding default values.
                    final int _cursorIndexOfRoutingId = CursorUtil.getColumnIndexOrThrow(_cursor, "routingId");
                    final int _cursorIndexOfRoutingName = CursorUtil.getColumnIndexOrThrow(_cursor, "routingName");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
                    final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    final int _cursorIndexOfRoutingType = CursorUtil.getColumnIndexOrThrow(_cursor, "routing_type");
                    // Pre-sized to the row count; an empty table gives an empty list, never null.
                    final List<MixAmpRouting> _result = new ArrayList<MixAmpRouting>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpRoutingName;
                        _tmpRoutingName = _cursor.getString(_cursorIndexOfRoutingName);
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        final int _tmpVolume;
                        _tmpVolume = _cursor.getInt(_cursorIndexOfVolume);
                        final int _tmpProfileId;
                        _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
                        final boolean _tmpStatus;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfStatus);
                        _tmpStatus = _tmp != 0;
                        final int _tmpPosition;
                        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                        final int _tmpRouting_type;
                        _tmpRouting_type = _cursor.getInt(_cursorIndexOfRoutingType);
                        // The constructor takes every column except the id, which is assigned to
                        // the public field afterwards.
                        final MixAmpRouting _item = new MixAmpRouting(_tmpRoutingName, _tmpDescription, _tmpVolume, _tmpProfileId, _tmpStatus, _tmpPosition, _tmpRouting_type);
                        final int _tmpRoutingId;
                        _tmpRoutingId = _cursor.getInt(_cursorIndexOfRoutingId);
                        _item.routingId = _tmpRoutingId;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the query statement only when the callable itself is collected, because
            // each rerun of call needs the same statement.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Same read as getAllMixAmpRoutingData but run at once on the calling thread, returning a
    // snapshot that does not follow later changes.
    @Override
    public List<MixAmpRouting> getRoutingUpdatedDataList() {
        final String _sql = "SELECT * from Routing";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfRoutingId = CursorUtil.getColumnIndexOrThrow(_cursor, "routingId");
            final int _cursorIndexOfRoutingName = CursorUtil.getColumnIndexOrThrow(_cursor, "routingName");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
            final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfRoutingType = CursorUtil.getColumnIndexOrThrow(_cursor, "routing_type");
            final List<MixAmpRouting> _result = new ArrayList<MixAmpRouting>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpRoutingName;
                _tmpRoutingName = _cursor.getString(_cursorIndexOfRoutingName);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final int _tmpVolume;
                _tmpVolume = _cursor.getInt(_cursorIndexOfVolume);
                final int _tmpProfileId;
                _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
                final boolean _tmpStatus;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfStatus);
                _tmpStatus = _tmp != 0;
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                final int _tmpRouting_type;
                _tmpRouting_type = _cursor.getInt(_cursorIndexOfRoutingType);
                // The id is again left out of the constructor and set on the field afterwards.
                final MixAmpRouting _item = new MixAmpRouting(_tmpRoutingName, _tmpDescription, _tmpVolume, _tmpProfileId, _tmpStatus, _tmpPosition, _tmpRouting_type);
                final int _tmpRoutingId;
                _tmpRoutingId = _cursor.getInt(_cursorIndexOfRoutingId);
                _item.routingId = _tmpRoutingId;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Unlike in the LiveData readers, the statement is released right after this single
            // read.
            _statement.release();
        }
    }

    /**
     * This getRoutingSourceDataFromRouting method  to load data of mapped routing and routing resource
     *
     * @return LiveData of List<RelationRoutingAndRoutingSource>
     */
    @Override
    public LiveData<List<RelationRoutingAndRoutingSource>> getRoutingSourceDataFromRouting() {
        // Loads every routing; the child lists come from a second query, so both RoutingSourceType
        // and Routing are listed for invalidation and the true flag runs the read inside a
        // transaction so both queries see the same data.
        final String _sql = "SELECT * FROM Routing";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return this.db.getInvalidationTracker().createLiveData(new String[]{"RoutingSourceType", "Routing"}, true, new Callable<List<RelationRoutingAndRoutingSource>>() {
            @Override
            public List<RelationRoutingAndRoutingSource> call() throws Exception {
                // The transaction spans both the Routing scan and the child query in
                // fetchRoutingSourceTypeList; nothing is written, and setTransactionSuccessful is
                // reached only after all results are built.
                MixAmpRoutingDao_Impl.this.db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(MixAmpRoutingDao_Impl.this.db, _statement, true, null);
                    try {
                        final int _cursorIndexOfRoutingId = CursorUtil.getColumnIndexOrThrow(_cursor, "routingId");
                        final int _cursorIndexOfRoutingName = CursorUtil.getColumnIndexOrThrow(_cursor, "routingName");
                        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                        final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
                        final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
                        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                        final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                        final int _cursorIndexOfRoutingType = CursorUtil.getColumnIndexOrThrow(_cursor, "routing_type");
                        // Maps each distinct routing id to an empty list that the fetch step
                        // fills; LongSparseArray keeps keys sorted, which lets the fetch helper
                        // walk them by index with keyAt.
                        final LongSparseArray<ArrayList<MixAmpRoutingSourceType>> _collectionRoutingSourceList = new LongSparseArray<ArrayList<MixAmpRoutingSourceType>>();
                        while (_cursor.moveToNext()) {
                            // A NULL id has no children and gets no key; a repeated id reuses the
                            // list already stored for it, so duplicates share one list.
                            if (!_cursor.isNull(_cursorIndexOfRoutingId)) {
                                final long _tmpKey;
                                _tmpKey = _cursor.getLong(_cursorIndexOfRoutingId);
                                ArrayList<MixAmpRoutingSourceType> _tmpRelation = _collectionRoutingSourceList.get(_tmpKey);
                                if (null == _tmpRelation) {
                                    _tmpRelation = new ArrayList<MixAmpRoutingSourceType>();
                                    _collectionRoutingSourceList.put(_tmpKey, _tmpRelation);
                                }
                            }
                        }
                        // Rewinds to before the first row so the second moveToNext loop starts at
                        // row 0 again; without it that loop would see no rows.
                        _cursor.moveToPosition(-1);
                        // Fills the lists in place through the map, so the second pass only needs
                        // to look them up by id.
                        MixAmpRoutingDao_Impl.this.fetchRoutingSourceTypeList(_collectionRoutingSourceList);
                        final List<RelationRoutingAndRoutingSource> _result = new ArrayList<RelationRoutingAndRoutingSource>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final RelationRoutingAndRoutingSource _item;
                            final MixAmpRouting _tmpMixAmpRouting;
                            // A routing entity is set to null only when every column of the row is
                            // NULL; a row with at least one value becomes an entity.
                            if (!(_cursor.isNull(_cursorIndexOfRoutingId) && _cursor.isNull(_cursorIndexOfRoutingName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfVolume) && _cursor.isNull(_cursorIndexOfProfileId) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfRoutingType))) {
                                final String _tmpRoutingName;
                                _tmpRoutingName = _cursor.getString(_cursorIndexOfRoutingName);
                                final String _tmpDescription;
                                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                                final int _tmpVolume;
                                _tmpVolume = _cursor.getInt(_cursorIndexOfVolume);
                                final int _tmpProfileId;
                                _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
                                final boolean _tmpStatus;
                                final int _tmp;
                                _tmp = _cursor.getInt(_cursorIndexOfStatus);
                                _tmpStatus = _tmp != 0;
                                final int _tmpPosition;
                                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                                final int _tmpRouting_type;
                                _tmpRouting_type = _cursor.getInt(_cursorIndexOfRoutingType);
                                _tmpMixAmpRouting = new MixAmpRouting(_tmpRoutingName, _tmpDescription, _tmpVolume, _tmpProfileId, _tmpStatus, _tmpPosition, _tmpRouting_type);
                                final int _tmpRoutingId;
                                _tmpRoutingId = _cursor.getInt(_cursorIndexOfRoutingId);
                                _tmpMixAmpRouting.routingId = _tmpRoutingId;
                            } else {
                                _tmpMixAmpRouting = null;
                            }
                            // A routing with no RoutingSourceType rows still gets an empty list,
                            // never null, both when its id is NULL and when no child row matched.
                            ArrayList<MixAmpRoutingSourceType> _tmpRoutingSourceTypeListCollection = null;
                            if (!_cursor.isNull(_cursorIndexOfRoutingId)) {
                                final long _tmpKey_1;
                                _tmpKey_1 = _cursor.getLong(_cursorIndexOfRoutingId);
                                _tmpRoutingSourceTypeListCollection = _collectionRoutingSourceList.get(_tmpKey_1);
                            }
                            if (_tmpRoutingSourceTypeListCollection == null) {
                                _tmpRoutingSourceTypeListCollection = new ArrayList<MixAmpRoutingSourceType>();
                            }
                            // Each output item pairs one Routing row with its child list, in the
                            // same order as the cursor rows.
                            _item = new RelationRoutingAndRoutingSource();
                            _item.mixAmpRouting = _tmpMixAmpRouting;
                            _item.routingSourceTypeList = _tmpRoutingSourceTypeListCollection;
                            _result.add(_item);
                        }
                        // Reached only after every row is built; an exception before this leaves
                        // the transaction unmarked and endTransaction rolls it back.
                        MixAmpRoutingDao_Impl.this.db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    MixAmpRoutingDao_Impl.this.db.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * This getRoutingSourceProfilesDataFromRouting method  to load data of mapped routing and routing source types profiles
     *
     * @return LiveData of RelationRoutingSourceTypeProfile
     */
    @Override
    public LiveData<RelationRoutingSourceTypeProfile> getRoutingSourceProfilesDataFromRouting(int routingId, int profileId) {
        final String _sql = "SELECT * FROM Routing WHERE routingId = ? AND profileId = ?";
        // Both parameters are bound once here; the bound statement is reused for every rerun of
        // the LiveData, so the routing and profile ids stay fixed for the life of the returned
        // LiveData.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, routingId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, profileId);
        // Invalidated by changes to RoutingSourceTypeProfiles as well as Routing, since the result
        // carries rows from both tables; true wraps both queries in one transaction.
        return this.db.getInvalidationTracker().createLiveData(new String[]{"RoutingSourceTypeProfiles", "Routing"}, true, new Callable<RelationRoutingSourceTypeProfile>() {
            @Override
            public RelationRoutingSourceTypeProfile call() throws Exception {
                MixAmpRoutingDao_Impl.this.db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(MixAmpRoutingDao_Impl.this.db, _statement, true, null);
                    try {
                        final int _cursorIndexOfRoutingId = CursorUtil.getColumnIndexOrThrow(_cursor, "routingId");
                        final int _cursorIndexOfRoutingName = CursorUtil.getColumnIndexOrThrow(_cursor, "routingName");
                        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                        final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
                        final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
                        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                        final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                        final int _cursorIndexOfRoutingType = CursorUtil.getColumnIndexOrThrow(_cursor, "routing_type");
                        // Holds one empty RoutingSourceTypeProfiles list per routing id found,
                        // filled later by fetchRoutingSourceTypeProfilesList.
                        final LongSparseArray<ArrayList<RoutingSourceTypeProfiles>> _collectionRoutingTypeProfileList = new LongSparseArray<ArrayList<RoutingSourceTypeProfiles>>();
                        while (_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorIndexOfRoutingId)) {
                                final long _tmpKey;
                                _tmpKey = _cursor.getLong(_cursorIndexOfRoutingId);
                                ArrayList<RoutingSourceTypeProfiles> _tmpRelation = _collectionRoutingTypeProfileList.get(_tmpKey);
                                if (null == _tmpRelation) {
                                    _tmpRelation = new ArrayList<RoutingSourceTypeProfiles>();
                                    _collectionRoutingTypeProfileList.put(_tmpKey, _tmpRelation);
                                }
                            }
                        }
                        // Rewinds after collecting keys; moveToFirst below then reads only the
                        // first matching row.
                        _cursor.moveToPosition(-1);
                        // Runs the child query for the collected ids and appends each profile row
                        // to its routing's list.
                        MixAmpRoutingDao_Impl.this.fetchRoutingSourceTypeProfilesList(_collectionRoutingTypeProfileList);
                        final RelationRoutingSourceTypeProfile _result;
                        // Only the first matching row becomes the result; any further rows had
                        // their children fetched but are not returned. When nothing matches,
                        // observers receive null.
                        if (_cursor.moveToFirst()) {
                            final MixAmpRouting _tmpMixAmpRouting;
                            if (!(_cursor.isNull(_cursorIndexOfRoutingId) && _cursor.isNull(_cursorIndexOfRoutingName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfVolume) && _cursor.isNull(_cursorIndexOfProfileId) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfRoutingType))) {
                                final String _tmpRoutingName;
                                _tmpRoutingName = _cursor.getString(_cursorIndexOfRoutingName);
                                final String _tmpDescription;
                                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                                final int _tmpVolume;
                                _tmpVolume = _cursor.getInt(_cursorIndexOfVolume);
                                final int _tmpProfileId;
                                _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
                                final boolean _tmpStatus;
                                final int _tmp;
                                _tmp = _cursor.getInt(_cursorIndexOfStatus);
                                _tmpStatus = _tmp != 0;
                                final int _tmpPosition;
                                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                                final int _tmpRouting_type;
                                _tmpRouting_type = _cursor.getInt(_cursorIndexOfRoutingType);
                                _tmpMixAmpRouting = new MixAmpRouting(_tmpRoutingName, _tmpDescription, _tmpVolume, _tmpProfileId, _tmpStatus, _tmpPosition, _tmpRouting_type);
                                final int _tmpRoutingId;
                                _tmpRoutingId = _cursor.getInt(_cursorIndexOfRoutingId);
                                _tmpMixAmpRouting.routingId = _tmpRoutingId;
                            } else {
                                _tmpMixAmpRouting = null;
                            }
                            // Defaults to an empty list when the id is NULL or no profile rows
                            // exist, so the result never carries a null list.
                            ArrayList<RoutingSourceTypeProfiles> _tmpMixerSourceTypeProfilesListCollection = null;
                            if (!_cursor.isNull(_cursorIndexOfRoutingId)) {
                                final long _tmpKey_1;
                                _tmpKey_1 = _cursor.getLong(_cursorIndexOfRoutingId);
                                _tmpMixerSourceTypeProfilesListCollection = _collectionRoutingTypeProfileList.get(_tmpKey_1);
                            }
                            if (_tmpMixerSourceTypeProfilesListCollection == null) {
                                _tmpMixerSourceTypeProfilesListCollection = new ArrayList<RoutingSourceTypeProfiles>();
                            }
                            _result = new RelationRoutingSourceTypeProfile();
                            _result.mixAmpRouting = _tmpMixAmpRouting;
                            _result.mixerSourceTypeProfilesList = _tmpMixerSourceTypeProfilesListCollection;
                        } else {
                            _result = null;
                        }
                        // Marked successful for both outcomes, a built result and a null one.
                        MixAmpRoutingDao_Impl.this.db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    MixAmpRoutingDao_Impl.this.db.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * This getRoutingSource method  to load data of mapped routing and routing source type
     *
     * @return LiveData of RelationRoutingAndRoutingSource
     */
    @Override
    public LiveData<RelationRoutingAndRoutingSource> getRoutingSource(int routingId, int profileId) {
        final String _sql = "SELECT * FROM Routing WHERE routingId = ? AND profileId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, routingId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, profileId);
        // Observes the same single routing as getRoutingSourceProfilesDataFromRouting but pairs it
        // with RoutingSourceType rows, so it listens to that table instead of
        // RoutingSourceTypeProfiles.
        return this.db.getInvalidationTracker().createLiveData(new String[]{"RoutingSourceType", "Routing"}, true, new Callable<RelationRoutingAndRoutingSource>() {
            @Override
            public RelationRoutingAndRoutingSource call() throws Exception {
                MixAmpRoutingDao_Impl.this.db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(MixAmpRoutingDao_Impl.this.db, _statement, true, null);
                    try {
                        final int _cursorIndexOfRoutingId = CursorUtil.getColumnIndexOrThrow(_cursor, "routingId");
                        final int _cursorIndexOfRoutingName = CursorUtil.getColumnIndexOrThrow(_cursor, "routingName");
                        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                        final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
                        final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
                        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                        final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                        final int _cursorIndexOfRoutingType = CursorUtil.getColumnIndexOrThrow(_cursor, "routing_type");
                        // One empty RoutingSourceType list per routing id found in the first pass.
                        final LongSparseArray<ArrayList<MixAmpRoutingSourceType>> _collectionRoutingSourceList = new LongSparseArray<ArrayList<MixAmpRoutingSourceType>>();
                        while (_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorIndexOfRoutingId)) {
                                final long _tmpKey;
                                _tmpKey = _cursor.getLong(_cursorIndexOfRoutingId);
                                ArrayList<MixAmpRoutingSourceType> _tmpRelation = _collectionRoutingSourceList.get(_tmpKey);
                                if (null == _tmpRelation) {
                                    _tmpRelation = new ArrayList<MixAmpRoutingSourceType>();
                                    _collectionRoutingSourceList.put(_tmpKey, _tmpRelation);
                                }
                            }
                        }
                        _cursor.moveToPosition(-1);
                        // Fills those lists by routing id before the result is assembled from the
                        // first row.
                        MixAmpRoutingDao_Impl.this.fetchRoutingSourceTypeList(_collectionRoutingSourceList);
                        final RelationRoutingAndRoutingSource _result;
                        // Takes only the first row; with no match the LiveData emits null, and
                        // with a match the child list is empty rather than null when no source
                        // types exist.
                        if (_cursor.moveToFirst()) {
                            final MixAmpRouting _tmpMixAmpRouting;
                            if (!(_cursor.isNull(_cursorIndexOfRoutingId) && _cursor.isNull(_cursorIndexOfRoutingName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfVolume) && _cursor.isNull(_cursorIndexOfProfileId) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfRoutingType))) {
                                final String _tmpRoutingName;
                                _tmpRoutingName = _cursor.getString(_cursorIndexOfRoutingName);
                                final String _tmpDescription;
                                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                                final int _tmpVolume;
                                _tmpVolume = _cursor.getInt(_cursorIndexOfVolume);
                                final int _tmpProfileId;
                                _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
                                final boolean _tmpStatus;
                                final int _tmp;
                                _tmp = _cursor.getInt(_cursorIndexOfStatus);
                                _tmpStatus = _tmp != 0;
                                final int _tmpPosition;
                                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                                final int _tmpRouting_type;
                                _tmpRouting_type = _cursor.getInt(_cursorIndexOfRoutingType);
                                _tmpMixAmpRouting = new MixAmpRouting(_tmpRoutingName, _tmpDescription, _tmpVolume, _tmpProfileId, _tmpStatus, _tmpPosition, _tmpRouting_type);
                                final int _tmpRoutingId;
                                _tmpRoutingId = _cursor.getInt(_cursorIndexOfRoutingId);
                                _tmpMixAmpRouting.routingId = _tmpRoutingId;
                            } else {
                                _tmpMixAmpRouting = null;
                            }
                            ArrayList<MixAmpRoutingSourceType> _tmpRoutingSourceTypeListCollection = null;
                            if (!_cursor.isNull(_cursorIndexOfRoutingId)) {
                                final long _tmpKey_1;
                                _tmpKey_1 = _cursor.getLong(_cursorIndexOfRoutingId);
                                _tmpRoutingSourceTypeListCollection = _collectionRoutingSourceList.get(_tmpKey_1);
                            }
                            if (_tmpRoutingSourceTypeListCollection == null) {
                                _tmpRoutingSourceTypeListCollection = new ArrayList<MixAmpRoutingSourceType>();
                            }
                            _result = new RelationRoutingAndRoutingSource();
                            _result.mixAmpRouting = _tmpMixAmpRouting;
                            _result.routingSourceTypeList = _tmpRoutingSourceTypeListCollection;
                        } else {
                            _result = null;
                        }
                        // Commits the read-only transaction after the result is built, including
                        // when it is null.
                        MixAmpRoutingDao_Impl.this.db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    MixAmpRoutingDao_Impl.this.db.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Fills the list already stored in map under each routing id with that routing's
    // RoutingSourceType rows. Callers must place an empty list under every key first; rows are
    // appended, so running it twice on the same map would duplicate entries.
    private void fetchRoutingSourceTypeList(
            final LongSparseArray<ArrayList<MixAmpRoutingSourceType>> map) {
        // No keys means nothing to fill, so no query runs.
        if (map.isEmpty()) {
            return;
        }
        // SQLite's default limit on bound parameters is 999, so a larger map is split into chunks
        // of at most 999 keys, each fetched by a recursive call. With 2500 keys the counter
        // reaches 999 twice, giving two calls of 999, and the leftover check then makes a final
        // call of 502.
        if (map.size() > 999) {
            LongSparseArray<ArrayList<MixAmpRoutingSourceType>> _tmpInnerMap = new LongSparseArray<ArrayList<MixAmpRoutingSourceType>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = map.size();
            while (_mapIndex < _limit) {
                // The chunk shares the outer map's list objects, so rows the recursive call adds
                // land in the caller's lists.
                _tmpInnerMap.put(map.keyAt(_mapIndex), map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    fetchRoutingSourceTypeList(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<MixAmpRoutingSourceType>>(999);
                    _tmpIndex = 0;
                }
            }
            // Fetches the last partial chunk; when the size is an exact multiple of 999 the
            // counter is 0 here and no empty call is made.
            if (_tmpIndex > 0) {
                fetchRoutingSourceTypeList(_tmpInnerMap);
            }
            // Returns so the unsplit query below never runs with more than 999 parameters.
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `routingSourceId`,`name`,`description`,`typeIcon`,`volume`,`routingId`,`status`,`position`,`profileId` FROM `RoutingSourceType` WHERE `routingId` IN (");
        final int _inputSize = map.size();
        // Appends one placeholder per key, so three keys give IN (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Binds the keys in the map's ascending key order, starting at parameter 1.
        for (int i = 0; i < map.size(); i++) {
            final long _item = map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(this.db, _stmt, false, null);
        try {
            // getColumnIndex returns -1 instead of throwing; without the key column no child row
            // can be matched to a parent, so every list is left empty.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "routingId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfRoutingSourceId = CursorUtil.getColumnIndex(_cursor, "routingSourceId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
            final int _cursorIndexOfTypeIcon = CursorUtil.getColumnIndex(_cursor, "typeIcon");
            final int _cursorIndexOfVolume = CursorUtil.getColumnIndex(_cursor, "volume");
            final int _cursorIndexOfRoutingId = CursorUtil.getColumnIndex(_cursor, "routingId");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndex(_cursor, "position");
            final int _cursorIndexOfProfileId = CursorUtil.getColumnIndex(_cursor, "profileId");
            // Child rows are assigned by their routingId; the map lookup also skips any row whose
            // key belongs to no list in this chunk.
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final long _tmpKey;
                    _tmpKey = _cursor.getLong(_itemKeyIndex);
                    final ArrayList<MixAmpRoutingSourceType> _tmpRelation = map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final MixAmpRoutingSourceType _item_1;
                        final String _tmpName;
                        // A missing column falls back to null for text, 0 for numbers and false
                        // for flags, so partial results still build entities.
                        if (_cursorIndexOfName == -1) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpDescription;
                        if (_cursorIndexOfDescription == -1) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        final int _tmpTypeIcon;
                        if (_cursorIndexOfTypeIcon == -1) {
                            _tmpTypeIcon = 0;
                        } else {
                            _tmpTypeIcon = _cursor.getInt(_cursorIndexOfTypeIcon);
                        }
                        final int _tmpVolume;
                        if (_cursorIndexOfVolume == -1) {
                            _tmpVolume = 0;
                        } else {
                            _tmpVolume = _cursor.getInt(_cursorIndexOfVolume);
                        }
                        final int _tmpRoutingId;
                        if (_cursorIndexOfRoutingId == -1) {
                            _tmpRoutingId = 0;
                        } else {
                            _tmpRoutingId = _cursor.getInt(_cursorIndexOfRoutingId);
                        }
                        final boolean _tmpStatus;
                        if (_cursorIndexOfStatus == -1) {
                            _tmpStatus = false;
                        } else {
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfStatus);
                            _tmpStatus = _tmp != 0;
                        }
                        final int _tmpPosition;
                        if (_cursorIndexOfPosition == -1) {
                            _tmpPosition = 0;
                        } else {
                            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                        }
                        final int _tmpProfileId;
                        if (_cursorIndexOfProfileId == -1) {
                            _tmpProfileId = 0;
                        } else {
                            _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
                        }
                        // The id is not a constructor argument; it is copied onto the field only
                        // when its column is present.
                        _item_1 = new MixAmpRoutingSourceType(_tmpName, _tmpDescription, _tmpTypeIcon, _tmpVolume, _tmpRoutingId, _tmpStatus, _tmpPosition, _tmpProfileId);
                        if (_cursorIndexOfRoutingSourceId != -1) {
                            final int _tmpRoutingSourceId;
                            _tmpRoutingSourceId = _cursor.getInt(_cursorIndexOfRoutingSourceId);
                            _item_1.routingSourceId = _tmpRoutingSourceId;
                        }
                        // Appends to the parent's list in cursor order; the query has no ORDER BY,
                        // so that order is whatever SQLite returns.
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    // Same chunked IN fetch as fetchRoutingSourceTypeList, filling lists of
    // RoutingSourceTypeProfiles; the two embedded profiles are read from their prefixed column
    // pairs.
    private void fetchRoutingSourceTypeProfilesList(
            final LongSparseArray<ArrayList<RoutingSourceTypeProfiles>> map) {
        if (map.isEmpty()) {
            return;
        }
        // Same 999-key chunking; 1000 keys, for example, give one call of 999 and one of 1.
        if (map.size() > 999) {
            LongSparseArray<ArrayList<RoutingSourceTypeProfiles>> _tmpInnerMap = new LongSparseArray<ArrayList<RoutingSourceTypeProfiles>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(map.keyAt(_mapIndex), map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    fetchRoutingSourceTypeProfilesList(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<RoutingSourceTypeProfiles>>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                fetchRoutingSourceTypeProfilesList(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Thirteen columns, ending with two prefixed pairs that hold the embedded source_a and
        // source_b profiles.
        _stringBuilder.append("SELECT `routingSourceProfilesId`,`routingId`,`profileId`,`status`,`isFeatured`,`position`,`featuredPosition`,`mix`,`description`,`source_a_sourceTypeId`,`source_a_sourceTypeName`,`source_b_sourceTypeId`,`source_b_sourceTypeName` FROM `RoutingSourceTypeProfiles` WHERE `routingId` IN (");
        final int _inputSize = map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < map.size(); i++) {
            final long _item = map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(this.db, _stmt, false, null);
        try {
            // Without a routingId column no row can be matched to a parent, so the lists stay
            // empty.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "routingId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfRoutingSourceProfilesId = CursorUtil.getColumnIndex(_cursor, "routingSourceProfilesId");
            final int _cursorIndexOfRoutingId = CursorUtil.getColumnIndex(_cursor, "routingId");
            final int _cursorIndexOfProfileId = CursorUtil.getColumnIndex(_cursor, "profileId");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
            final int _cursorIndexOfIsFeatured = CursorUtil.getColumnIndex(_cursor, "isFeatured");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndex(_cursor, "position");
            final int _cursorIndexOfFeaturedPosition = CursorUtil.getColumnIndex(_cursor, "featuredPosition");
            final int _cursorIndexOfMix = CursorUtil.getColumnIndex(_cursor, "mix");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
            final int _cursorIndexOfTblSourceTypeSourceTypeId = CursorUtil.getColumnIndex(_cursor, "source_a_sourceTypeId");
            final int _cursorIndexOfTblSourceTypeSourceTypeName = CursorUtil.getColumnIndex(_cursor, "source_a_sourceTypeName");
            final int _cursorIndexOfTblSourceTypeSourceTypeId_1 = CursorUtil.getColumnIndex(_cursor, "source_b_sourceTypeId");
            final int _cursorIndexOfTblSourceTypeSourceTypeName_1 = CursorUtil.getColumnIndex(_cursor, "source_b_sourceTypeName");
            while (_cursor.moveToNext()) {
                // Rows with a NULL routingId, or an id outside this chunk, are skipped.
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final long _tmpKey;
                    _tmpKey = _cursor.getLong(_itemKeyIndex);
                    final ArrayList<RoutingSourceTypeProfiles> _tmpRelation = map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final RoutingSourceTypeProfiles _item_1;
                        final int _tmpRoutingId;
                        if (_cursorIndexOfRoutingId == -1) {
                            _tmpRoutingId = 0;
                        } else {
                            _tmpRoutingId = _cursor.getInt(_cursorIndexOfRoutingId);
                        }
                        final int _tmpProfileId;
                        if (_cursorIndexOfProfileId == -1) {
                            _tmpProfileId = 0;
                        } else {
                            _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
                        }
                        final boolean _tmpStatus;
                        if (_cursorIndexOfStatus == -1) {
                            _tmpStatus = false;
                        } else {
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfStatus);
                            _tmpStatus = _tmp != 0;
                        }
                        // isFeatured is stored as an integer like status; any nonzero value reads
                        // as true, and a missing column gives false.
                        final boolean _tmpIsFeatured;
                        if (_cursorIndexOfIsFeatured == -1) {
                            _tmpIsFeatured = false;
                        } else {
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFeatured);
                            _tmpIsFeatured = _tmp_1 != 0;
                        }
                        final int _tmpPosition;
                        if (_cursorIndexOfPosition == -1) {
                            _tmpPosition = 0;
                        } else {
                            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                        }
                        final int _tmpFeaturedPosition;
                        if (_cursorIndexOfFeaturedPosition == -1) {
                            _tmpFeaturedPosition = 0;
                        } else {
                            _tmpFeaturedPosition = _cursor.getInt(_cursorIndexOfFeaturedPosition);
                        }
                        final RoutingSourceTypeProfile _tmpTblSourceTypeProfileA;
                        // The embedded profile is only created when one of its columns has a value
                        if (!((_cursorIndexOfTblSourceTypeSourceTypeId != -1
                                && !_cursor.isNull(_cursorIndexOfTblSourceTypeSourceTypeId))
                                || (_cursorIndexOfTblSourceTypeSourceTypeName != -1
                                && !_cursor.isNull(_cursorIndexOfTblSourceTypeSourceTypeName)))) {
                            _tmpTblSourceTypeProfileA = null;
                        } else {
                            // Each field of the embedded object is set only when its column
                            // exists, so a missing name column leaves the name at whatever the
                            // object starts with.
                            _tmpTblSourceTypeProfileA = new RoutingSourceTypeProfile();
                            if (_cursorIndexOfTblSourceTypeSourceTypeId != -1) {
                                final int _tmpSourceTypeId;
                                _tmpSourceTypeId = _cursor.getInt(_cursorIndexOfTblSourceTypeSourceTypeId);
                                _tmpTblSourceTypeProfileA.setSourceTypeId(_tmpSourceTypeId);
                            }
                            if (_cursorIndexOfTblSourceTypeSourceTypeName != -1) {
                                final String _tmpSourceTypeName;
                                _tmpSourceTypeName = _cursor.getString(_cursorIndexOfTblSourceTypeSourceTypeName);
                                _tmpTblSourceTypeProfileA.setSourceTypeName(_tmpSourceTypeName);
                            }
                        }
                        final int _tmpMix;
                        if (_cursorIndexOfMix == -1) {
                            _tmpMix = 0;
                        } else {
                            _tmpMix = _cursor.getInt(_cursorIndexOfMix);
                        }
                        final String _tmpDescription;
                        if (_cursorIndexOfDescription == -1) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        final RoutingSourceTypeProfile _tmpTblSourceTypeProfileB;
                        // Profile B uses the same test on the source_b_ columns, independently of
                        // A, so a row can have A set and B null or the reverse.
                        if (!((_cursorIndexOfTblSourceTypeSourceTypeId_1 != -1
                                && !_cursor.isNull(_cursorIndexOfTblSourceTypeSourceTypeId_1))
                                || (_cursorIndexOfTblSourceTypeSourceTypeName_1 != -1
                                && !_cursor.isNull(_cursorIndexOfTblSourceTypeSourceTypeName_1)))) {
                            _tmpTblSourceTypeProfileB = null;
                        } else {
                            _tmpTblSourceTypeProfileB = new RoutingSourceTypeProfile();
                            if (_cursorIndexOfTblSourceTypeSourceTypeId_1 != -1) {
                                final int _tmpSourceTypeId_1;
                                _tmpSourceTypeId_1 = _cursor.getInt(_cursorIndexOfTblSourceTypeSourceTypeId_1);
                                _tmpTblSourceTypeProfileB.setSourceTypeId(_tmpSourceTypeId_1);
                            }
                            if (_cursorIndexOfTblSourceTypeSourceTypeName_1 != -1) {
                                final String _tmpSourceTypeName_1;
                                _tmpSourceTypeName_1 = _cursor.getString(_cursorIndexOfTblSourceTypeSourceTypeName_1);
                                _tmpTblSourceTypeProfileB.setSourceTypeName(_tmpSourceTypeName_1);
                            }
                        }
                        // The constructor order differs from the column order: mix and description
                        // follow the two embedded profiles, and the row id is set afterwards.
                        _item_1 = new RoutingSourceTypeProfiles(_tmpRoutingId, _tmpProfileId, _tmpStatus, _tmpIsFeatured, _tmpPosition, _tmpFeaturedPosition, _tmpTblSourceTypeProfileA, _tmpTblSourceTypeProfileB, _tmpMix, _tmpDescription);
                        if (_cursorIndexOfRoutingSourceProfilesId != -1) {
                            final int _tmpRoutingSourceProfilesId;
                            _tmpRoutingSourceProfilesId = _cursor.getInt(_cursorIndexOfRoutingSourceProfilesId);
                            _item_1.routingSourceProfilesId = _tmpRoutingSourceProfilesId;
                        }
                        // Appends the built profile row to the list of its routing, which the
                        // caller reads once every chunk is done.
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }
}
