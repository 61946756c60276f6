/*
 * Stores and reads PhotoRecoveryLocalBean rows in the photo_recovery table through Room, keyed by
 * photoPath. The constructor builds four statement adapters (plain insert, insert-or-replace,
 * delete, update), and each binds the bean's getters to positional parameters. Each write method
 * runs one adapter call inside its own transaction. The two query methods run caller-supplied SQL
 * and either map every row back to a bean or read a single count. Apart from the constructor, each
 * method first asks PatchProxy whether a patch supplies the result and, if so, returns it without
 * touching the database.
 */
package com.dalveren.spx.proof.legacy.bean;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class PhotoRecoveryDao_Impl extends PhotoRecoveryLocalBean.PhotoRecoveryDao {
    // Patch hook passed to PatchProxy.proxy at the top of each method; when no redirect is
    // installed the normal body runs.
    public static ChangeQuickRedirect changeQuickRedirect;

    // Single database shared by all four adapters; write methods open their transactions on it and
    // the queries read through it.
    public final RoomDatabase __db;

    // Used by insertInternal and insertsInternal; its INSERT OR ABORT makes a second row with an
    // existing photoPath fail instead of overwriting it.
    public final EntityInsertionAdapter<PhotoRecoveryLocalBean> __insertionAdapterOfPhotoRecoveryLocalBean;

    // Used by the insert-or-replace methods; a stored row with the same photoPath is removed and
    // written again with all eight columns from the bean.
    public final EntityInsertionAdapter<PhotoRecoveryLocalBean> __replacementAdapterOfPhotoRecoveryLocalBean;

    // Deletes by photoPath alone; the other bean fields play no part in matching.
    public final EntityDeletionOrUpdateAdapter<PhotoRecoveryLocalBean> __deletionAdapterOfPhotoRecoveryLocalBean;

    // Rewrites all eight columns of the row found by photoPath.
    public final EntityDeletionOrUpdateAdapter<PhotoRecoveryLocalBean> __updateAdapterOfPhotoRecoveryLocalBean;

    // Room asks which type converters this DAO needs; every column is a String, long or int, so
    // none are needed and the list is empty.
    public static List<Class<?>> getRequiredConverters() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9398, new Class[0], List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        return Collections.emptyList();
    }

    // Only stores the database and builds the adapters; Room compiles each adapter's statement
    // from createQuery when that adapter is used.
    public PhotoRecoveryDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPhotoRecoveryLocalBean = new EntityInsertionAdapter<PhotoRecoveryLocalBean>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `photo_recovery` (`photoPath`,`photoUrl`,`userId`,`firstUploadMillis`,`lastUploadMillis`,`lastUploadVersion`,`recoveryCount`,`failCount`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PhotoRecoveryLocalBean value) {
                // Parameters 1 to 8 must follow the column order in createQuery; a null String is
                // bound as SQL NULL, while the five numeric fields are primitives and are bound as
                // integers, with the ints widened to long.
                if (value.getPhotoPath() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getPhotoPath());
                }
                if (value.getPhotoUrl() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPhotoUrl());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUserId());
                }
                stmt.bindLong(4, value.getFirstUploadMillis());
                stmt.bindLong(5, value.getLastUploadMillis());
                stmt.bindLong(6, value.getLastUploadVersion());
                stmt.bindLong(7, value.getRecoveryCount());
                stmt.bindLong(8, value.getFailCount());
            }
        };
        this.__replacementAdapterOfPhotoRecoveryLocalBean = new EntityInsertionAdapter<PhotoRecoveryLocalBean>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `photo_recovery` (`photoPath`,`photoUrl`,`userId`,`firstUploadMillis`,`lastUploadMillis`,`lastUploadVersion`,`recoveryCount`,`failCount`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PhotoRecoveryLocalBean value) {
                // Same binding as the plain insert adapter; both must stay in step with their
                // column lists.
                if (value.getPhotoPath() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getPhotoPath());
                }
                if (value.getPhotoUrl() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPhotoUrl());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUserId());
                }
                stmt.bindLong(4, value.getFirstUploadMillis());
                stmt.bindLong(5, value.getLastUploadMillis());
                stmt.bindLong(6, value.getLastUploadVersion());
                stmt.bindLong(7, value.getRecoveryCount());
                stmt.bindLong(8, value.getFailCount());
            }
        };
        this.__deletionAdapterOfPhotoRecoveryLocalBean = new EntityDeletionOrUpdateAdapter<PhotoRecoveryLocalBean>(__db) {
            @Override
            public String createQuery() {
                // A null photoPath binds NULL, and `photoPath = NULL` is never true in SQL, so
                // such a bean deletes nothing and handle returns 0.
                return "DELETE FROM `photo_recovery` WHERE `photoPath` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PhotoRecoveryLocalBean value) {
                if (value.getPhotoPath() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getPhotoPath());
                }
            }
        };
        this.__updateAdapterOfPhotoRecoveryLocalBean = new EntityDeletionOrUpdateAdapter<PhotoRecoveryLocalBean>(__db) {
            @Override
            public String createQuery() {
                // Parameter 9 is the WHERE key and parameter 1 rewrites the key, and both come
                // from getPhotoPath, so this statement cannot move a row to a new path; a bean
                // whose path matches no stored row updates nothing.
                return "UPDATE OR ABORT `photo_recovery` SET `photoPath` = ?,`photoUrl` = ?,`userId` = ?,`firstUploadMillis` = ?,`lastUploadMillis` = ?,`lastUploadVersion` = ?,`recoveryCount` = ?,`failCount` = ? WHERE `photoPath` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PhotoRecoveryLocalBean value) {
                if (value.getPhotoPath() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getPhotoPath());
                }
                if (value.getPhotoUrl() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPhotoUrl());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUserId());
                }
                stmt.bindLong(4, value.getFirstUploadMillis());
                stmt.bindLong(5, value.getLastUploadMillis());
                stmt.bindLong(6, value.getLastUploadVersion());
                stmt.bindLong(7, value.getRecoveryCount());
                stmt.bindLong(8, value.getFailCount());
                // Binds the lookup key; for example a bean with path a.jpg and failCount 3 sets
                // failCount to 3 on the a.jpg row, and handle reports 1.
                if (value.getPhotoPath() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getPhotoPath());
                }
            }
        };
    }

    // Builds one bean from the cursor's current row; the caller must already have positioned the
    // cursor. Columns are found by name, so a query selecting only some of them still works:
    // getColumnIndex gives -1 for a missing column and that field keeps its default ("" for
    // photoPath, null for the other Strings, 0 for the numbers).
    public final PhotoRecoveryLocalBean __entityCursorConverter_comShopeeSpxProofLegacyBeanPhotoRecoveryLocalBean(Cursor cursor) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cursor}, this, changeQuickRedirect, false, 9399, new Class[]{Cursor.class}, PhotoRecoveryLocalBean.class);
        if (proxy.isSupported) {
            return (PhotoRecoveryLocalBean) proxy.result;
        }
        int _cursorIndexOfPhotoPath = cursor.getColumnIndex("photoPath");
        int _cursorIndexOfPhotoUrl = cursor.getColumnIndex("photoUrl");
        int _cursorIndexOfUserId = cursor.getColumnIndex("userId");
        int _cursorIndexOfFirstUploadMillis = cursor.getColumnIndex("firstUploadMillis");
        int _cursorIndexOfLastUploadMillis = cursor.getColumnIndex("lastUploadMillis");
        int _cursorIndexOfLastUploadVersion = cursor.getColumnIndex("lastUploadVersion");
        int _cursorIndexOfRecoveryCount = cursor.getColumnIndex("recoveryCount");
        int _cursorIndexOfFailCount = cursor.getColumnIndex("failCount");
        final PhotoRecoveryLocalBean _entity = new PhotoRecoveryLocalBean();
        if (_cursorIndexOfPhotoPath != -1) {
            final String _tmpPhotoPath;
            // SQL NULL becomes Java null, and the setter is still called, so photoPath can end up
            // null here despite its @NonNull mark.
            if (cursor.isNull(_cursorIndexOfPhotoPath)) {
                _tmpPhotoPath = null;
            } else {
                _tmpPhotoPath = cursor.getString(_cursorIndexOfPhotoPath);
            }
            _entity.setPhotoPath(_tmpPhotoPath);
        }
        if (_cursorIndexOfPhotoUrl != -1) {
            final String _tmpPhotoUrl;
            if (cursor.isNull(_cursorIndexOfPhotoUrl)) {
                _tmpPhotoUrl = null;
            } else {
                _tmpPhotoUrl = cursor.getString(_cursorIndexOfPhotoUrl);
            }
            _entity.setPhotoUrl(_tmpPhotoUrl);
        }
        if (_cursorIndexOfUserId != -1) {
            final String _tmpUserId;
            if (cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
            } else {
                _tmpUserId = cursor.getString(_cursorIndexOfUserId);
            }
            _entity.setUserId(_tmpUserId);
        }
        if (_cursorIndexOfFirstUploadMillis != -1) {
            final long _tmpFirstUploadMillis;
            _tmpFirstUploadMillis = cursor.getLong(_cursorIndexOfFirstUploadMillis);
            _entity.setFirstUploadMillis(_tmpFirstUploadMillis);
        }
        if (_cursorIndexOfLastUploadMillis != -1) {
            final long _tmpLastUploadMillis;
            _tmpLastUploadMillis = cursor.getLong(_cursorIndexOfLastUploadMillis);
            _entity.setLastUploadMillis(_tmpLastUploadMillis);
        }
        if (_cursorIndexOfLastUploadVersion != -1) {
            final long _tmpLastUploadVersion;
            _tmpLastUploadVersion = cursor.getLong(_cursorIndexOfLastUploadVersion);
            _entity.setLastUploadVersion(_tmpLastUploadVersion);
        }
        if (_cursorIndexOfRecoveryCount != -1) {
            final int _tmpRecoveryCount;
            _tmpRecoveryCount = cursor.getInt(_cursorIndexOfRecoveryCount);
            _entity.setRecoveryCount(_tmpRecoveryCount);
        }
        if (_cursorIndexOfFailCount != -1) {
            final int _tmpFailCount;
            _tmpFailCount = cursor.getInt(_cursorIndexOfFailCount);
            _entity.setFailCount(_tmpFailCount);
        }
        return _entity;
    }

    // Returns the SQLite rowid of the new row. If photoPath already exists, the ABORT conflict
    // makes the insert throw; setTransactionSuccessful is then skipped and endTransaction in
    // finally rolls back.
    @Override
    public long insertInternal(PhotoRecoveryLocalBean record) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{record}, this, changeQuickRedirect, false, 9388, new Class[]{PhotoRecoveryLocalBean.class}, Long.TYPE);
        if (proxy.isSupported) {
            return (long) proxy.result;
        }
        // Room guard that throws instead of running when this blocking call would mix with a
        // coroutine-based transaction on the same database.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfPhotoRecoveryLocalBean.insertAndReturnId(record);
            // Marks success before returning so that endTransaction in finally commits; any
            // exception thrown before this line leaves the flag unset and the work is rolled back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // All rows go in one transaction, and the returned rowids follow the collection's iteration
    // order. If any photoPath collides, whether with a stored row or with an earlier bean in the
    // same list (for example the second of three), the exception escapes and the first insert is
    // rolled back too, so none are kept.
    @Override
    public long[] insertsInternal(Collection<PhotoRecoveryLocalBean> list) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 9389, new Class[]{Collection.class}, long[].class);
        if (proxy.isSupported) {
            return (long[]) proxy.result;
        }
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long[] _result = __insertionAdapterOfPhotoRecoveryLocalBean.insertAndReturnIdsArray(list);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // Does not fail on an existing photoPath: the old row is replaced and the rowid of the row
    // written is returned.
    @Override
    public long insertOrReplaceInternal(PhotoRecoveryLocalBean record) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{record}, this, changeQuickRedirect, false, 9390, new Class[]{PhotoRecoveryLocalBean.class}, Long.TYPE);
        if (proxy.isSupported) {
            return (long) proxy.result;
        }
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long _result = __replacementAdapterOfPhotoRecoveryLocalBean.insertAndReturnId(record);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // Batch form in one transaction; if the list holds two beans with the same photoPath, the
    // later one wins and the array still has two ids, one per bean.
    @Override
    public long[] insertOrReplacesInternal(Collection<PhotoRecoveryLocalBean> list) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 9391, new Class[]{Collection.class}, long[].class);
        if (proxy.isSupported) {
            return (long[]) proxy.result;
        }
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long[] _result = __replacementAdapterOfPhotoRecoveryLocalBean.insertAndReturnIdsArray(list);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // Returns the number of rows removed: 1 if a row with that photoPath existed, otherwise 0.
    @Override
    public int deleteInternal(PhotoRecoveryLocalBean record) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{record}, this, changeQuickRedirect, false, 9392, new Class[]{PhotoRecoveryLocalBean.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            _total +=__deletionAdapterOfPhotoRecoveryLocalBean.handle(record);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    // handleMultiple runs the delete once per bean and sums the counts; for three beans of which
    // one is not stored the result is 2, and an empty collection gives 0.
    @Override
    public int deletesInternal(Collection<PhotoRecoveryLocalBean> list) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 9393, new Class[]{Collection.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            _total +=__deletionAdapterOfPhotoRecoveryLocalBean.handleMultiple(list);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    // Returns 1 when a row with the bean's photoPath exists and 0 otherwise; unlike the replace
    // insert, it never creates a row.
    @Override
    public int updateInternal(PhotoRecoveryLocalBean record) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{record}, this, changeQuickRedirect, false, 9394, new Class[]{PhotoRecoveryLocalBean.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            _total +=__updateAdapterOfPhotoRecoveryLocalBean.handle(record);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    // Sums per-bean update counts inside one transaction; if any update throws, the earlier
    // updates in the batch are rolled back as well.
    @Override
    public int updatesInternal(Collection<PhotoRecoveryLocalBean> list) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 9395, new Class[]{Collection.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            _total +=__updateAdapterOfPhotoRecoveryLocalBean.handleMultiple(list);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    // Runs any caller-built query and maps each row through the cursor converter. The list is
    // presized from the row count, and an empty result gives an empty list rather than null. The
    // cursor is closed in finally even if mapping throws.
    @Override
    public List<PhotoRecoveryLocalBean> queryInternal(SupportSQLiteQuery query) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{query}, this, changeQuickRedirect, false, 9396, new Class[]{SupportSQLiteQuery.class}, List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        __db.assertNotSuspendingTransaction();
        // The null argument means no cancellation signal is used.
        Cursor __cursor = DBUtil.query(__db, query, false, null);
        try {
            List<PhotoRecoveryLocalBean> _result = new ArrayList<PhotoRecoveryLocalBean>(__cursor.getCount());
            while (__cursor.moveToNext()) {
                final PhotoRecoveryLocalBean _item = __entityCursorConverter_comShopeeSpxProofLegacyBeanPhotoRecoveryLocalBean(__cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            __cursor.close();
        }
    }

    // Expects a query whose first row holds the count in its first column, such as SELECT COUNT(*)
    // FROM photo_recovery; any other columns and rows are ignored, and a result with no rows gives
    // 0.
    @Override
    public int queryCountInternal(SupportSQLiteQuery query) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{query}, this, changeQuickRedirect, false, 9397, new Class[]{SupportSQLiteQuery.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        __db.assertNotSuspendingTransaction();
        Cursor __cursor = DBUtil.query(__db, query, false, null);
        try {
            int _result;
            if (__cursor.moveToFirst()) {
                _result = __cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            __cursor.close();
        }
    }
}
