/*
 * Implements the Room DAO for UploadedPhotoStatisticsParams over one RoomDatabase. The constructor
 * builds four statement adapters bound to that database. Each write method runs one adapter inside
 * its own transaction and returns ids or affected-row counts. Queries arrive as ready-made
 * SupportSQLiteQuery objects, and the private cursor converter maps each row back to an entity
 * while tolerating missing columns. Every method first asks PatchProxy whether a patch handles it,
 * and returns that result if so.
 */
package com.dalveren.spx.base.bean.photo;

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

@SuppressWarnings("unchecked")
public final class UploadedPhotoStatisticsParamsDefaultDao_Impl extends UploadedPhotoStatisticsParams.DefaultDao {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shared by every adapter and method; all transactions and cursors go through it.
     */
    public final RoomDatabase __db;

    /**
     * Plain insert using INSERT OR ABORT, so a nonzero id that already exists makes the statement
     * fail instead of overwriting the row.
     */
    public final EntityInsertionAdapter<UploadedPhotoStatisticsParams> __insertionAdapterOfUploadedPhotoStatisticsParams;

    /**
     * Same binding as the plain insert but with INSERT OR REPLACE; the insertOrReplace methods use
     * it so that an existing id is overwritten.
     */
    public final EntityInsertionAdapter<UploadedPhotoStatisticsParams> __insertionAdapterOfUploadedPhotoStatisticsParams_1;

    /**
     * Deletes by id alone; the other fields of the passed object play no part.
     */
    public final EntityDeletionOrUpdateAdapter<UploadedPhotoStatisticsParams> __deletionAdapterOfUploadedPhotoStatisticsParams;

    /**
     * Rewrites every column of the row matched by id.
     */
    public final EntityDeletionOrUpdateAdapter<UploadedPhotoStatisticsParams> __updateAdapterOfUploadedPhotoStatisticsParams;

    public UploadedPhotoStatisticsParamsDefaultDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUploadedPhotoStatisticsParams = new EntityInsertionAdapter<UploadedPhotoStatisticsParams>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next
                // autoincrement key. For example, a new object with id 0 gets a fresh id, while id
                // 5 is inserted as 5 and aborts if row 5 exists.
                return "INSERT OR ABORT INTO `uploaded_photo_statistics` (`id`,`business_type`,`userId`,`photo_occupied_space`,`uploaded_time`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UploadedPhotoStatisticsParams value) {
                // Placeholder positions must follow the column list in createQuery: id,
                // business_type, userId, photo_occupied_space, uploaded_time.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getBusinessType());
                // A null userId is bound explicitly as SQL NULL rather than passed to bindString.
                if (value.getUserId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUserId());
                }
                stmt.bindLong(4, value.getPhotoOccupiedSpace());
                stmt.bindLong(5, value.getUploadedTime());
            }
        };
        this.__insertionAdapterOfUploadedPhotoStatisticsParams_1 = new EntityInsertionAdapter<UploadedPhotoStatisticsParams>(__db) {
            @Override
            public String createQuery() {
                // With REPLACE, an id that already exists causes the old row to be removed and the
                // new one written. An id of 0 still becomes NULL and yields a fresh row.
                return "INSERT OR REPLACE INTO `uploaded_photo_statistics` (`id`,`business_type`,`userId`,`photo_occupied_space`,`uploaded_time`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UploadedPhotoStatisticsParams value) {
                // The binding matches the plain insert adapter; keep the two in step when columns
                // change.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getBusinessType());
                if (value.getUserId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUserId());
                }
                stmt.bindLong(4, value.getPhotoOccupiedSpace());
                stmt.bindLong(5, value.getUploadedTime());
            }
        };
        this.__deletionAdapterOfUploadedPhotoStatisticsParams = new EntityDeletionOrUpdateAdapter<UploadedPhotoStatisticsParams>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `uploaded_photo_statistics` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UploadedPhotoStatisticsParams value) {
                // Only id is bound. An unsaved object with id 0 matches no row written by the
                // insert adapters above, since they turn id 0 into a database-assigned key.
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfUploadedPhotoStatisticsParams = new EntityDeletionOrUpdateAdapter<UploadedPhotoStatisticsParams>(__db) {
            @Override
            public String createQuery() {
                // UPDATE OR ABORT also writes id. Placeholder 6 is the WHERE id, so the row is
                // found and rewritten under the same key.
                return "UPDATE OR ABORT `uploaded_photo_statistics` SET `id` = ?,`business_type` = ?,`userId` = ?,`photo_occupied_space` = ?,`uploaded_time` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UploadedPhotoStatisticsParams value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getBusinessType());
                if (value.getUserId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUserId());
                }
                stmt.bindLong(4, value.getPhotoOccupiedSpace());
                stmt.bindLong(5, value.getUploadedTime());
                // The sixth placeholder binds the id again for the WHERE clause.
                stmt.bindLong(6, value.getId());
            }
        };
    }

    @Override
    public long insertInternal(UploadedPhotoStatisticsParams bean) {
        PatchProxyResult result = PatchProxy
                .proxy(new Object[]{bean}, this, changeQuickRedirect, false, 10622, new Class[]{UploadedPhotoStatisticsParams.class}, long.class);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        }
        __db.assertNotSuspendingTransaction();
        // Every write here follows one pattern: begin, run the adapter, mark successful, and end
        // in finally. An exception thrown before setTransactionSuccessful therefore rolls the
        // write back.
        __db.beginTransaction();
        try {
            // Returns the row id SQLite reports for the inserted row.
            long _result = __insertionAdapterOfUploadedPhotoStatisticsParams.insertAndReturnId(bean);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long[] insertsInternal(Collection<UploadedPhotoStatisticsParams> beans) {
        PatchProxyResult result = PatchProxy
                .proxy(new Object[]{beans}, this, changeQuickRedirect, false, 10623, new Class[]{Collection.class}, long[].class);
        if (result.isSupported) {
            return (long[]) result.result;
        }
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All rows go in under one transaction, so a conflict that aborts one insert throws
            // and rolls back the whole batch. The ids come back in the collection's iteration
            // order.
            long[] _result = __insertionAdapterOfUploadedPhotoStatisticsParams.insertAndReturnIdsArray(beans);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long insertOrReplaceInternal(UploadedPhotoStatisticsParams bean) {
        PatchProxyResult result = PatchProxy
                .proxy(new Object[]{bean}, this, changeQuickRedirect, false, 10624, new Class[]{UploadedPhotoStatisticsParams.class}, long.class);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        }
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Uses the REPLACE adapter, so an existing id is overwritten instead of failing.
            long _result = __insertionAdapterOfUploadedPhotoStatisticsParams_1.insertAndReturnId(bean);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long[] insertOrReplacesInternal(Collection<UploadedPhotoStatisticsParams> beans) {
        PatchProxyResult result = PatchProxy
                .proxy(new Object[]{beans}, this, changeQuickRedirect, false, 10625, new Class[]{Collection.class}, long[].class);
        if (result.isSupported) {
            return (long[]) result.result;
        }
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Batch form of the replacing insert, again committed as one transaction.
            long[] _result = __insertionAdapterOfUploadedPhotoStatisticsParams_1.insertAndReturnIdsArray(beans);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteInternal(UploadedPhotoStatisticsParams bean) {
        PatchProxyResult result = PatchProxy
                .proxy(new Object[]{bean}, this, changeQuickRedirect, false, 10626, new Class[]{UploadedPhotoStatisticsParams.class}, int.class);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the number of rows affected. Because id is the primary key, the
            // result is 1 when a row has the bean's id and 0 when none does.
            int _total = 0;
            _total += __deletionAdapterOfUploadedPhotoStatisticsParams.handle(bean);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deletesInternal(Collection<UploadedPhotoStatisticsParams> beans) {
        PatchProxyResult result = PatchProxy
                .proxy(new Object[]{beans}, this, changeQuickRedirect, false, 10627, new Class[]{Collection.class}, int.class);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            int _total = 0;
            // handleMultiple adds up the affected rows across the collection. For example, three
            // beans of which one was never stored give 2.
            _total += __deletionAdapterOfUploadedPhotoStatisticsParams.handleMultiple(beans);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int updateInternal(UploadedPhotoStatisticsParams bean) {
        PatchProxyResult result = PatchProxy
                .proxy(new Object[]{bean}, this, changeQuickRedirect, false, 10628, new Class[]{UploadedPhotoStatisticsParams.class}, int.class);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            int _total = 0;
            // Returns 1 when the id matched a row and 0 otherwise, so a bean still at id 0 updates
            // nothing.
            _total += __updateAdapterOfUploadedPhotoStatisticsParams.handle(bean);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int updatesInternal(Collection<UploadedPhotoStatisticsParams> beans) {
        PatchProxyResult result = PatchProxy
                .proxy(new Object[]{beans}, this, changeQuickRedirect, false, 10629, new Class[]{Collection.class}, int.class);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            int _total = 0;
            // The summed count covers every bean, and all of them are committed together.
            _total += __updateAdapterOfUploadedPhotoStatisticsParams.handleMultiple(beans);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<UploadedPhotoStatisticsParams> queryInternal(SupportSQLiteQuery query) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{query}, this, changeQuickRedirect, false, 10630, new Class[]{SupportSQLiteQuery.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        __db.assertNotSuspendingTransaction();
        // The caller supplies the full SQL. Rows are mapped by column name, so any projection of
        // this table's columns works.
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            // Sized to the row count up front so the list does not need to grow.
            final List<UploadedPhotoStatisticsParams> _result = new ArrayList<UploadedPhotoStatisticsParams>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final UploadedPhotoStatisticsParams _item;
                // Each row becomes a new entity, and columns absent from the query keep their
                // defaults.
                _item = __entityCursorConverter_comShopeeSpxBaseBeanPhotoUploadedPhotoStatisticsParams(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closed in finally so the cursor is released even if mapping throws.
            _cursor.close();
        }
    }

    @Override
    public int queryCountInternal(SupportSQLiteQuery query) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{query}, this, changeQuickRedirect, false, 10631, new Class[]{SupportSQLiteQuery.class}, int.class);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final int _result;
            // Expects a count-style query, because only column 0 of the first row is read. For
            // example, SELECT COUNT(*) over four matching rows gives 4, and an empty result gives
            // 0.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    private UploadedPhotoStatisticsParams __entityCursorConverter_comShopeeSpxBaseBeanPhotoUploadedPhotoStatisticsParams(
            Cursor cursor) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor}, this, changeQuickRedirect, false, 10633, new Class[]{Cursor.class}, UploadedPhotoStatisticsParams.class);
        if (result.isSupported) {
            return (UploadedPhotoStatisticsParams) result.result;
        }
        // getColumnIndex returns -1 for a column missing from the result, and each branch below
        // checks for that.
        final int _cursorIndexOfId = cursor.getColumnIndex("id");
        final int _cursorIndexOfBusinessType = cursor.getColumnIndex("business_type");
        final int _cursorIndexOfUserId = cursor.getColumnIndex("userId");
        final int _cursorIndexOfPhotoOccupiedSpace = cursor.getColumnIndex("photo_occupied_space");
        final int _cursorIndexOfUploadedTime = cursor.getColumnIndex("uploaded_time");
        int _tmpBusinessType;
        // Missing numeric columns default to 0.
        if (_cursorIndexOfBusinessType == -1) {
            _tmpBusinessType = 0;
        } else {
            _tmpBusinessType = cursor.getInt(_cursorIndexOfBusinessType);
        }
        String _tmpUserId;
        // userId stays null both when the column is absent and when the stored value is SQL NULL.
        if (_cursorIndexOfUserId == -1 || cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
        } else {
            _tmpUserId = cursor.getString(_cursorIndexOfUserId);
        }
        long _tmpPhotoOccupiedSpace;
        if (_cursorIndexOfPhotoOccupiedSpace == -1) {
            _tmpPhotoOccupiedSpace = 0;
        } else {
            _tmpPhotoOccupiedSpace = cursor.getLong(_cursorIndexOfPhotoOccupiedSpace);
        }
        long _tmpUploadedTime;
        if (_cursorIndexOfUploadedTime == -1) {
            _tmpUploadedTime = 0;
        } else {
            _tmpUploadedTime = cursor.getLong(_cursorIndexOfUploadedTime);
        }
        // The constructor takes no id, so id is applied afterwards and stays 0 if the query did
        // not select it.
        final UploadedPhotoStatisticsParams _uploadedPhotoStatisticsParams = new UploadedPhotoStatisticsParams(_tmpBusinessType, _tmpUserId, _tmpPhotoOccupiedSpace, _tmpUploadedTime);
        if (_cursorIndexOfId != -1) {
            final long _tmpId;
            _tmpId = cursor.getLong(_cursorIndexOfId);
            _uploadedPhotoStatisticsParams.setId(_tmpId);
        }
        return _uploadedPhotoStatisticsParams;
    }

    public static List<Class<?>> getRequiredConverters() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10632, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // No type converters are needed, because every column maps to a primitive or a String.
        return Collections.emptyList();
    }
}
