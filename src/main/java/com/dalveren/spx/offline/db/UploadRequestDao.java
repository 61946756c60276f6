/*
 * Reads and writes DownloadEntity rows in the UploadRequest table through a Room database. The
 * constructor builds four statement adapters: two inserts that differ only in their conflict rule,
 * a delete keyed on id, and a full-row update keyed on id. Each write method wraps one adapter
 * call in a transaction that commits only when that call returns. The two query methods run a
 * caller-supplied SupportSQLiteQuery; one reads a single integer and the other maps every row
 * through toUploadRequest. Each method other than the constructor first hands its arguments to
 * PatchProxy and returns the patched result instead when one is reported as supported.
 */
package com.dalveren.spx.offline.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The class is a final implementation of DownloadEntity.DownloadDao; unchecked warnings are
 * silenced for the raw List casts applied to patch results.
 */
@SuppressWarnings("unchecked")
public final class UploadRequestDao extends DownloadEntity.DownloadDao {

    /**
     * Shared by every adapter and both queries; the write methods begin and end their transactions
     * on it, and the adapters were built against this same instance.
     */
    public final RoomDatabase database;

    /**
     * Used by insertInternal and insertsInternal; a constraint conflict makes its statement abort
     * and throw, so no existing row is touched.
     */
    public final EntityInsertionAdapter<DownloadEntity> insertAdapter;

    /**
     * Used by the insertOrReplace methods; on a constraint conflict the existing row is removed
     * and the new one written instead of throwing.
     */
    public final EntityInsertionAdapter<DownloadEntity> insertOrReplaceAdapter;

    /**
     * Deletes by id alone, so only the entity's task id matters when it is bound.
     */
    public final EntityDeletionOrUpdateAdapter<DownloadEntity> deleteAdapter;

    /**
     * Rewrites every column of the row whose id equals the entity's task id.
     */
    public final EntityDeletionOrUpdateAdapter<DownloadEntity> updateAdapter;

    // Robust hot-patch redirect
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Reports the type converters this DAO needs, which is none unless a patch supplies a list;
     * the empty list returned is immutable, so callers must not add to it.
     */
    public static List<Class<?>> getRequiredConverters() {
        Object[] parameters = new Object[]{};
        PatchProxyResult proxyResult = PatchProxy.proxy(parameters, null, changeQuickRedirect, true, 10142, new Class[0], List.class);
        return (List) (proxyResult.isSupported ? proxyResult.result : Collections.emptyList());
    }

    /**
     * Builds the four adapters once; each compiles its SQL from createQuery and binds one entity
     * per execution, so the parameter positions in bind must follow the column order in that SQL.
     */
    public UploadRequestDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<DownloadEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, DownloadEntity value) {
                // Position 1 feeds nullif(?, 0) in the insert SQL: a task id of 0 is written as
                // NULL in the id column, and any other value is written as given. For example,
                // task id 0 sends NULL and task id 42 sends 42.
                stmt.bindLong(1, value.getTaskId());
                stmt.bindLong(2, (long)value.getJobType());
                // The three text columns and the data blob may be null and are then bound as SQL
                // NULL; the remaining columns are bound without a null check.
                if (value.getJobId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getJobId());
                }

                if (value.getTag() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTag());
                }

                if (value.getUniqueId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getUniqueId());
                }

                stmt.bindLong(6, value.getCreateTime());
                stmt.bindLong(7, value.getUpdateTime());
                stmt.bindLong(8, (long)value.getMaxRetryCount());
                stmt.bindLong(9, (long)value.getCurrentRetryCount());
                if (value.getData() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindBlob(10, value.getData());
                }

            }

            @Override
            public String createQuery() {
                // OR ABORT: a constraint conflict throws and leaves the table unchanged by this
                // statement.
                return "INSERT OR ABORT INTO `UploadRequest` (`id`,`job_type`,`job_id`,`tag`,`unique_id`,`create_time`,`update_time`,`max_retry_count`,`current_retry_count`,`data`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }
        };
        this.insertOrReplaceAdapter = new EntityInsertionAdapter<DownloadEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, DownloadEntity value) {
                // Binds exactly as the insert adapter above; a change to either column list or
                // bind order must be made in both.
                stmt.bindLong(1, value.getTaskId());
                stmt.bindLong(2, (long)value.getJobType());
                if (value.getJobId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getJobId());
                }

                if (value.getTag() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTag());
                }

                if (value.getUniqueId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getUniqueId());
                }

                stmt.bindLong(6, value.getCreateTime());
                stmt.bindLong(7, value.getUpdateTime());
                stmt.bindLong(8, (long)value.getMaxRetryCount());
                stmt.bindLong(9, (long)value.getCurrentRetryCount());
                if (value.getData() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindBlob(10, value.getData());
                }

            }

            @Override
            public String createQuery() {
                // OR REPLACE: a row that conflicts on a constraint is deleted before the new row
                // is inserted, so that conflict does not throw.
                return "INSERT OR REPLACE INTO `UploadRequest` (`id`,`job_type`,`job_id`,`tag`,`unique_id`,`create_time`,`update_time`,`max_retry_count`,`current_retry_count`,`data`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<DownloadEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, DownloadEntity value) {
                // Only the id is bound and the entity's other fields are ignored; an id with no
                // row deletes nothing.
                stmt.bindLong(1, value.getTaskId());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `UploadRequest` WHERE `id` = ?";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<DownloadEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, DownloadEntity value) {
                // Positions 1 to 10 fill the SET list in the same column order as the inserts.
                stmt.bindLong(1, value.getTaskId());
                stmt.bindLong(2, (long)value.getJobType());
                if (value.getJobId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getJobId());
                }

                if (value.getTag() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTag());
                }

                if (value.getUniqueId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getUniqueId());
                }

                stmt.bindLong(6, value.getCreateTime());
                stmt.bindLong(7, value.getUpdateTime());
                stmt.bindLong(8, (long)value.getMaxRetryCount());
                stmt.bindLong(9, (long)value.getCurrentRetryCount());
                if (value.getData() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindBlob(10, value.getData());
                }

                // Position 11 is the WHERE id and repeats the task id from position 1, so the id
                // column is set to the value it already has. For example, task id 7 gives SET id =
                // 7 ... WHERE id = 7. There is no nullif here, so a task id of 0 matches only a
                // row whose id is 0.
                stmt.bindLong(11, value.getTaskId());
            }

            @Override
            public String createQuery() {
                // A constraint conflict aborts and throws; otherwise handle reports how many rows
                // matched the WHERE clause.
                return "UPDATE OR ABORT `UploadRequest` SET `id` = ?,`job_type` = ?,`job_id` = ?,`tag` = ?,`unique_id` = ?,`create_time` = ?,`update_time` = ?,`max_retry_count` = ?,`current_retry_count` = ?,`data` = ? WHERE `id` = ?";
            }
        };
    }

    /**
     * Inserts one entity under OR ABORT and returns the row id that insertAndReturnId reports for
     * the new row.
     */
    @Override
    public long insertInternal(DownloadEntity UploadRequest) {
        Object[] parameters = new Object[]{UploadRequest};
        PatchProxyResult proxyResult = PatchProxy.proxy(parameters, this, changeQuickRedirect, false, 10132, new Class[]{DownloadEntity.class}, Long.TYPE);
        if (proxyResult.isSupported) {
            return (Long)proxyResult.result;
        } else {
            // Checks that the call is not made inside a suspending transaction before the blocking
            // transaction starts.
            this.database.assertNotSuspendingTransaction();
            this.database.beginTransaction();

            long insertedId;
            try {
                long _result = this.insertAdapter.insertAndReturnId(UploadRequest);
                // Marked successful only after the insert returns; if the insert throws, this step
                // is skipped and endTransaction in the finally block rolls back.
                this.database.setTransactionSuccessful();
                insertedId = _result;
            } finally {
                this.database.endTransaction();
            }

            return insertedId;
        }
    }

    /**
     * Inserts the whole collection in one transaction and returns the ids in the collection's
     * iteration order; an empty collection gives an empty array. If any insert throws, the batch
     * rolls back, including rows written before the failure.
     */
    @Override
    public long[] insertsInternal(Collection<DownloadEntity> UploadRequests) {
        Object[] parameters = new Object[]{UploadRequests};
        PatchProxyResult proxyResult = PatchProxy.proxy(parameters, this, changeQuickRedirect, false, 10133, new Class[]{Collection.class}, long[].class);
        if (proxyResult.isSupported) {
            return (long[])proxyResult.result;
        } else {
            this.database.assertNotSuspendingTransaction();
            this.database.beginTransaction();

            long[] insertedIds;
            try {
                long[] _result = this.insertAdapter.insertAndReturnIdsArray(UploadRequests);
                this.database.setTransactionSuccessful();
                insertedIds = _result;
            } finally {
                this.database.endTransaction();
            }

            return insertedIds;
        }
    }

    /**
     * Follows the same transaction pattern as insertInternal, but uses the replacing adapter, so a
     * conflicting row is overwritten rather than causing an exception.
     */
    @Override
    public long insertOrReplaceInternal(DownloadEntity UploadRequest) {
        Object[] parameters = new Object[]{UploadRequest};
        PatchProxyResult proxyResult = PatchProxy.proxy(parameters, this, changeQuickRedirect, false, 10134, new Class[]{DownloadEntity.class}, Long.TYPE);
        if (proxyResult.isSupported) {
            return (Long)proxyResult.result;
        } else {
            this.database.assertNotSuspendingTransaction();
            this.database.beginTransaction();

            long insertedId;
            try {
                long _result = this.insertOrReplaceAdapter.insertAndReturnId(UploadRequest);
                this.database.setTransactionSuccessful();
                insertedId = _result;
            } finally {
                this.database.endTransaction();
            }

            return insertedId;
        }
    }

    /**
     * One transaction covers the whole collection, so a failure on any entity also undoes the
     * inserts and replacements already made for earlier ones.
     */
    @Override
    public long[] insertOrReplacesInternal(Collection<DownloadEntity> UploadRequests) {
        Object[] parameters = new Object[]{UploadRequests};
        PatchProxyResult proxyResult = PatchProxy.proxy(parameters, this, changeQuickRedirect, false, 10135, new Class[]{Collection.class}, long[].class);
        if (proxyResult.isSupported) {
            return (long[])proxyResult.result;
        } else {
            this.database.assertNotSuspendingTransaction();
            this.database.beginTransaction();

            long[] insertedIds;
            try {
                long[] _result = this.insertOrReplaceAdapter.insertAndReturnIdsArray(UploadRequests);
                this.database.setTransactionSuccessful();
                insertedIds = _result;
            } finally {
                this.database.endTransaction();
            }

            return insertedIds;
        }
    }

    /**
     * Returns the number of rows deleted, which is 0 when no row has the entity's task id.
     */
    @Override
    public int deleteInternal(DownloadEntity UploadRequest) {
        Object[] parameters = new Object[]{UploadRequest};
        PatchProxyResult proxyResult = PatchProxy.proxy(parameters, this, changeQuickRedirect, false, 10136, new Class[]{DownloadEntity.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer)proxyResult.result;
        } else {
            this.database.assertNotSuspendingTransaction();
            this.database.beginTransaction();

            int affectedRows;
            try {
                // _total starts at 0 and gains the count reported by handle, so a missing row
                // yields 0 rather than an error.
                int _total = 0;
                _total = _total + this.deleteAdapter.handle(UploadRequest);
                this.database.setTransactionSuccessful();
                affectedRows = _total;
            } finally {
                this.database.endTransaction();
            }

            return affectedRows;
        }
    }

    /**
     * handleMultiple runs the delete once per entity and sums the counts. A duplicated entity
     * therefore counts only once: with ids {3, 3, 9} and both rows present, the total is 1 + 0 + 1
     * = 2. An empty collection returns 0.
     */
    @Override
    public int deletesInternal(Collection<DownloadEntity> UploadRequests) {
        Object[] parameters = new Object[]{UploadRequests};
        PatchProxyResult proxyResult = PatchProxy.proxy(parameters, this, changeQuickRedirect, false, 10137, new Class[]{Collection.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer)proxyResult.result;
        } else {
            this.database.assertNotSuspendingTransaction();
            this.database.beginTransaction();

            int affectedRows;
            try {
                int _total = 0;
                _total = _total + this.deleteAdapter.handleMultiple(UploadRequests);
                this.database.setTransactionSuccessful();
                affectedRows = _total;
            } finally {
                this.database.endTransaction();
            }

            return affectedRows;
        }
    }

    /**
     * Returns the number of rows whose id matched; 0 means nothing was written, which is not
     * treated as an error.
     */
    @Override
    public int updateInternal(DownloadEntity UploadRequest) {
        Object[] parameters = new Object[]{UploadRequest};
        PatchProxyResult proxyResult = PatchProxy.proxy(parameters, this, changeQuickRedirect, false, 10138, new Class[]{DownloadEntity.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer)proxyResult.result;
        } else {
            this.database.assertNotSuspendingTransaction();
            this.database.beginTransaction();

            int affectedRows;
            try {
                int _total = 0;
                _total = _total + this.updateAdapter.handle(UploadRequest);
                this.database.setTransactionSuccessful();
                affectedRows = _total;
            } finally {
                this.database.endTransaction();
            }

            return affectedRows;
        }
    }

    /**
     * Sums the per-entity update counts. Unlike deletes, a duplicated entity matches again because
     * its row still exists, so {5, 5} with row 5 present gives 2.
     */
    @Override
    public int updatesInternal(Collection<DownloadEntity> UploadRequests) {
        Object[] parameters = new Object[]{UploadRequests};
        PatchProxyResult proxyResult = PatchProxy.proxy(parameters, this, changeQuickRedirect, false, 10139, new Class[]{Collection.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer)proxyResult.result;
        } else {
            this.database.assertNotSuspendingTransaction();
            this.database.beginTransaction();

            int affectedRows;
            try {
                int _total = 0;
                _total = _total + this.updateAdapter.handleMultiple(UploadRequests);
                this.database.setTransactionSuccessful();
                affectedRows = _total;
            } finally {
                this.database.endTransaction();
            }

            return affectedRows;
        }
    }

    /**
     * Runs the caller's query and reads column 0 of its first row as an int. For example, a query
     * returning the single value 3 gives 3, and a query returning no rows gives 0.
     */
    @Override
    public int queryCountInternal(SupportSQLiteQuery query) {
        Object[] parameters = new Object[]{query};
        PatchProxyResult proxyResult = PatchProxy.proxy(parameters, this, changeQuickRedirect, false, 10141, new Class[]{SupportSQLiteQuery.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer)proxyResult.result;
        } else {
            this.database.assertNotSuspendingTransaction();
            // false skips copying the cursor and null passes no cancellation signal; the finally
            // block closes the cursor even if reading throws.
            Cursor _cursor = DBUtil.query(this.database, query, false, null);

            int count;
            try {
                int _result = 0;
                if (_cursor.moveToFirst()) {
                    _result = _cursor.getInt(0);
                }

                count = _result;
            } finally {
                _cursor.close();
            }

            return count;
        }
    }

    /**
     * Maps every row of the caller's query to an entity in cursor order; a query with no rows
     * gives an empty list.
     */
    @Override
    public List<DownloadEntity> queryInternal(SupportSQLiteQuery query) {
        Object[] parameters = new Object[]{query};
        PatchProxyResult proxyResult = PatchProxy.proxy(parameters, this, changeQuickRedirect, false, 10140, new Class[]{SupportSQLiteQuery.class}, List.class);
        if (proxyResult.isSupported) {
            return (List)proxyResult.result;
        } else {
            this.database.assertNotSuspendingTransaction();
            Cursor _cursor = DBUtil.query(this.database, query, false, null);

            List<DownloadEntity> items;
            try {
                // Presized to the cursor's row count so the list does not grow while it is filled.
                ArrayList<DownloadEntity> _result = new ArrayList<>(_cursor.getCount());

                // The cursor starts before the first row, so the first moveToNext lands on the
                // first row and the loop stops after the last one.
                while(_cursor.moveToNext()) {
                    // Mapping reads the row the cursor is on, so it must happen inside the loop
                    // before the next move; if it throws, the finally block still closes the
                    // cursor.
                    _result.add(this.toUploadRequest(_cursor));
                }

                items = _result;
            } finally {
                _cursor.close();
            }

            return items;
        }
    }

    /**
     * Builds one entity from the cursor's current row without moving the cursor. Columns are found
     * by name, so a query may select any subset of them. getColumnIndex returns -1 for a missing
     * column, and the matching setter is then skipped, leaving whatever the DownloadEntity
     * constructor set. For SELECT id, tag, only the task id and tag are filled.
     */
    public final DownloadEntity toUploadRequest(Cursor cursor) {
        Object[] parameters = new Object[]{cursor};
        PatchProxyResult proxyResult = PatchProxy.proxy(parameters, this, changeQuickRedirect, false, 10143, new Class[]{Cursor.class}, DownloadEntity.class);
        if (proxyResult.isSupported) {
            return (DownloadEntity)proxyResult.result;
        } else {
            int _cursorIndexOfId = cursor.getColumnIndex("id");
            int _cursorIndexOfJobType = cursor.getColumnIndex("job_type");
            int _cursorIndexOfJobId = cursor.getColumnIndex("job_id");
            int _cursorIndexOfTag = cursor.getColumnIndex("tag");
            int _cursorIndexOfUniqueId = cursor.getColumnIndex("unique_id");
            int _cursorIndexOfCreateTime = cursor.getColumnIndex("create_time");
            int _cursorIndexOfUpdateTime = cursor.getColumnIndex("update_time");
            int _cursorIndexOfMaxRetryCount = cursor.getColumnIndex("max_retry_count");
            int _cursorIndexOfCurrentRetryCount = cursor.getColumnIndex("current_retry_count");
            int _cursorIndexOfData = cursor.getColumnIndex("data");
            DownloadEntity _item = new DownloadEntity();
            // The id and the other numeric columns are read without a null check, unlike the text
            // and blob columns below.
            if (_cursorIndexOfId != -1) {
                _item.setTaskId(cursor.getLong(_cursorIndexOfId));
            }

            if (_cursorIndexOfJobType != -1) {
                _item.setJobType(cursor.getInt(_cursorIndexOfJobType));
            }

            // _tmp is shared by the three text columns and reset to null before each one, so a
            // NULL column yields null rather than the previous column's value.
            String _tmp;
            if (_cursorIndexOfJobId != -1) {
                _tmp = null;
                if (!cursor.isNull(_cursorIndexOfJobId)) {
                    _tmp = cursor.getString(_cursorIndexOfJobId);
                }

                _item.setJobId(_tmp);
            }

            if (_cursorIndexOfTag != -1) {
                _tmp = null;
                if (!cursor.isNull(_cursorIndexOfTag)) {
                    _tmp = cursor.getString(_cursorIndexOfTag);
                }

                _item.setTag(_tmp);
            }

            if (_cursorIndexOfUniqueId != -1) {
                _tmp = null;
                if (!cursor.isNull(_cursorIndexOfUniqueId)) {
                    _tmp = cursor.getString(_cursorIndexOfUniqueId);
                }

                _item.setUniqueId(_tmp);
            }

            if (_cursorIndexOfCreateTime != -1) {
                _item.setCreateTime(cursor.getLong(_cursorIndexOfCreateTime));
            }

            if (_cursorIndexOfUpdateTime != -1) {
                _item.setUpdateTime(cursor.getLong(_cursorIndexOfUpdateTime));
            }

            if (_cursorIndexOfMaxRetryCount != -1) {
                _item.setMaxRetryCount(cursor.getInt(_cursorIndexOfMaxRetryCount));
            }

            if (_cursorIndexOfCurrentRetryCount != -1) {
                _item.setCurrentRetryCount(cursor.getInt(_cursorIndexOfCurrentRetryCount));
            }

            // The blob follows the same pattern: NULL maps to null, otherwise getBlob returns the
            // stored bytes.
            byte[] _tmpData;
            if (_cursorIndexOfData != -1) {
                _tmpData = null;
                if (!cursor.isNull(_cursorIndexOfData)) {
                    _tmpData = cursor.getBlob(_cursorIndexOfData);
                }

                _item.setData(_tmpData);
            }

            return _item;
        }
    }
}
