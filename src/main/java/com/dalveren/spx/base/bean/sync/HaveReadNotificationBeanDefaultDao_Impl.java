/*
 * Persists read-notification records in the have_read_notification table through a RoomDatabase,
 * each row holding a notification_id and an upload_status. The constructor builds four statement
 * adapters over the shared database. Each write method wraps a single adapter call in a
 * transaction. The two query methods run caller-supplied SQL, either mapping rows through
 * entityFromCursor or reading a single count. Every method other than the constructor first passes
 * its arguments to PatchProxy.proxy and, when the result is marked supported, returns that result
 * instead of running its own body.
 */
package com.dalveren.spx.base.bean.sync;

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
 * Holds no mutable instance state; all SQL runs against the single RoomDatabase given to the
 * constructor, and the adapters are fixed once built.
 */
public final class HaveReadNotificationBeanDefaultDao_Impl extends HaveReadNotificationBean.DefaultDao {
    /**
     * Database that every adapter and query uses, so the transactions begun in the write methods
     * cover the adapter statements bound to it.
     */
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<HaveReadNotificationBean> __insertionAdapterOfHaveReadNotificationBean;
    /**
     * Insert adapter that replaces rather than aborts on a conflict; only the insertOrReplace
     * methods use it, while the plain insert methods use the field above.
     */
    public final EntityInsertionAdapter<HaveReadNotificationBean> __insertionAdapterOfHaveReadNotificationBean_1;
    public final EntityDeletionOrUpdateAdapter<HaveReadNotificationBean> __deletionAdapterOfHaveReadNotificationBean;
    /**
     * Update adapter keyed by notification_id; see its bind for why the id is bound twice.
     */
    public final EntityDeletionOrUpdateAdapter<HaveReadNotificationBean> __updateAdapterOfHaveReadNotificationBean;
    /**
     * Static redirect handed to PatchProxy.proxy at the top of every method and shared by all
     * instances of this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public HaveReadNotificationBeanDefaultDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfHaveReadNotificationBean = new EntityInsertionAdapter<HaveReadNotificationBean>(__db) {
            @Override
            public String createQuery() {
                // With OR ABORT a constraint conflict makes the insert throw; the insert methods
                // then skip setTransactionSuccessful, and the transaction rolls back.
                return "INSERT OR ABORT INTO `have_read_notification` (`notification_id`,`upload_status`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HaveReadNotificationBean value) {
                // Placeholders are bound by 1-based index in column order: notification_id first,
                // then upload_status.
                stmt.bindLong(1, value.getNotificationId());
                stmt.bindLong(2, value.getUploadStatus());
            }
        };
        this.__insertionAdapterOfHaveReadNotificationBean_1 = new EntityInsertionAdapter<HaveReadNotificationBean>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE removes a row that conflicts on a unique or primary key before
                // inserting, so if notification_id is such a key, saving an existing id overwrites
                // its upload_status instead of throwing.
                return "INSERT OR REPLACE INTO `have_read_notification` (`notification_id`,`upload_status`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HaveReadNotificationBean value) {
                stmt.bindLong(1, value.getNotificationId());
                stmt.bindLong(2, value.getUploadStatus());
            }
        };
        this.__deletionAdapterOfHaveReadNotificationBean = new EntityDeletionOrUpdateAdapter<HaveReadNotificationBean>(__db) {
            @Override
            public String createQuery() {
                // Deletes match on notification_id alone; the bean's upload_status plays no part.
                return "DELETE FROM `have_read_notification` WHERE `notification_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HaveReadNotificationBean value) {
                stmt.bindLong(1, value.getNotificationId());
            }
        };
        this.__updateAdapterOfHaveReadNotificationBean = new EntityDeletionOrUpdateAdapter<HaveReadNotificationBean>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `have_read_notification` SET `notification_id` = ?,`upload_status` = ? WHERE `notification_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HaveReadNotificationBean value) {
                stmt.bindLong(1, value.getNotificationId());
                stmt.bindLong(2, value.getUploadStatus());
                // The id is bound both as the new value and as the WHERE key, so an update
                // rewrites only upload_status for the matching row and never moves a row to
                // another id; a bean whose id has no row updates nothing.
                stmt.bindLong(3, value.getNotificationId());
            }
        };
    }

    /**
     * Returns an empty list because both columns are bound and read as plain integers, so no type
     * converter is needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        // Passes null as the receiver and true because the method is static; the instance methods
        // below pass this and false.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10750, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * Inserts one bean through the OR ABORT adapter and returns the row id reported by
     * insertAndReturnId.
     */
    @Override
    public long insertInternal(HaveReadNotificationBean bean) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 10740, new Class[]{HaveReadNotificationBean.class}, Long.TYPE);
        if (proxyResult.isSupported) {
            return (Long) proxyResult.result;
        } else {
            // Room throws here if the thread is inside a suspending transaction, before any
            // blocking transaction is begun.
            this.__db.assertNotSuspendingTransaction();
            this.__db.beginTransaction();

            long insertedId;
            try {
                // setTransactionSuccessful runs only after the insert returns; if the insert
                // throws, endTransaction in the finally block rolls back and the exception reaches
                // the caller.
                long _result = this.__insertionAdapterOfHaveReadNotificationBean.insertAndReturnId(bean);
                this.__db.setTransactionSuccessful();
                insertedId = _result;
            } finally {
                this.__db.endTransaction();
            }

            return insertedId;
        }
    }

    /**
     * Inserts the whole collection in one transaction, so a failure on any bean also rolls back
     * the earlier ones; the result holds one id per bean in iteration order, and an empty
     * collection gives an empty array.
     */
    @Override
    public long[] insertsInternal(Collection<HaveReadNotificationBean> beanList) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{beanList}, this, changeQuickRedirect, false, 10741, new Class[]{Collection.class}, long[].class);
        if (proxyResult.isSupported) {
            return (long[]) proxyResult.result;
        } else {
            this.__db.assertNotSuspendingTransaction();
            this.__db.beginTransaction();

            long[] insertedIds;
            try {
                long[] _result = this.__insertionAdapterOfHaveReadNotificationBean.insertAndReturnIdsArray(beanList);
                this.__db.setTransactionSuccessful();
                insertedIds = _result;
            } finally {
                this.__db.endTransaction();
            }

            return insertedIds;
        }
    }

    /**
     * Same transaction pattern as insertInternal, but through the OR REPLACE adapter.
     */
    @Override
    public long insertOrReplaceInternal(HaveReadNotificationBean bean) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 10742, new Class[]{HaveReadNotificationBean.class}, Long.TYPE);
        if (proxyResult.isSupported) {
            return (Long) proxyResult.result;
        } else {
            this.__db.assertNotSuspendingTransaction();
            this.__db.beginTransaction();

            long insertedId;
            try {
                long _result = this.__insertionAdapterOfHaveReadNotificationBean_1.insertAndReturnId(bean);
                this.__db.setTransactionSuccessful();
                insertedId = _result;
            } finally {
                this.__db.endTransaction();
            }

            return insertedId;
        }
    }

    /**
     * Batch form of insertOrReplaceInternal, with all beans sharing one transaction.
     */
    @Override
    public long[] insertOrReplacesInternal(Collection<HaveReadNotificationBean> beanList) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{beanList}, this, changeQuickRedirect, false, 10743, new Class[]{Collection.class}, long[].class);
        if (proxyResult.isSupported) {
            return (long[]) proxyResult.result;
        } else {
            this.__db.assertNotSuspendingTransaction();
            this.__db.beginTransaction();

            long[] insertedIds;
            try {
                long[] _result = this.__insertionAdapterOfHaveReadNotificationBean_1.insertAndReturnIdsArray(beanList);
                this.__db.setTransactionSuccessful();
                insertedIds = _result;
            } finally {
                this.__db.endTransaction();
            }

            return insertedIds;
        }
    }

    /**
     * Returns the number of rows deleted: 0 when no row has the bean's notification_id, otherwise
     * the count reported by handle.
     */
    @Override
    public int deleteInternal(HaveReadNotificationBean bean) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 10744, new Class[]{HaveReadNotificationBean.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else {
            this.__db.assertNotSuspendingTransaction();
            this.__db.beginTransaction();

            int affectedRows;
            try {
                int _total = 0 + this.__deletionAdapterOfHaveReadNotificationBean.handle(bean);
                this.__db.setTransactionSuccessful();
                affectedRows = _total;
            } finally {
                this.__db.endTransaction();
            }

            return affectedRows;
        }
    }

    /**
     * handleMultiple runs the delete once per bean and sums the counts, so three beans where one
     * has no row give 2; a repeated id counts once, because the second delete finds nothing.
     */
    @Override
    public int deletesInternal(Collection<HaveReadNotificationBean> beanList) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{beanList}, this, changeQuickRedirect, false, 10745, new Class[]{Collection.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else {
            this.__db.assertNotSuspendingTransaction();
            this.__db.beginTransaction();

            int affectedRows;
            try {
                int _total = 0 + this.__deletionAdapterOfHaveReadNotificationBean.handleMultiple(beanList);
                this.__db.setTransactionSuccessful();
                affectedRows = _total;
            } finally {
                this.__db.endTransaction();
            }

            return affectedRows;
        }
    }

    /**
     * Returns the number of rows updated, or 0 when no row has the bean's notification_id.
     */
    @Override
    public int updateInternal(HaveReadNotificationBean bean) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 10746, new Class[]{HaveReadNotificationBean.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else {
            this.__db.assertNotSuspendingTransaction();
            this.__db.beginTransaction();

            int affectedRows;
            try {
                int _total = 0 + this.__updateAdapterOfHaveReadNotificationBean.handle(bean);
                this.__db.setTransactionSuccessful();
                affectedRows = _total;
            } finally {
                this.__db.endTransaction();
            }

            return affectedRows;
        }
    }

    /**
     * Sums the per-bean update counts in one transaction; two beans with the same id both hit the
     * row, so the sum counts it twice and the later bean's upload_status is the one kept.
     */
    @Override
    public int updatesInternal(Collection<HaveReadNotificationBean> beanList) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{beanList}, this, changeQuickRedirect, false, 10747, new Class[]{Collection.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else {
            this.__db.assertNotSuspendingTransaction();
            this.__db.beginTransaction();

            int affectedRows;
            try {
                int _total = 0 + this.__updateAdapterOfHaveReadNotificationBean.handleMultiple(beanList);
                this.__db.setTransactionSuccessful();
                affectedRows = _total;
            } finally {
                this.__db.endTransaction();
            }

            return affectedRows;
        }
    }

    /**
     * Runs an arbitrary caller-built query outside any transaction and maps each row to a new
     * bean.
     */
    @Override
    public List<HaveReadNotificationBean> queryInternal(SupportSQLiteQuery query) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{query}, this, changeQuickRedirect, false, 10748, new Class[]{SupportSQLiteQuery.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        } else {
            this.__db.assertNotSuspendingTransaction();
            // false leaves the cursor uncopied and null passes no cancellation signal, so the
            // cursor stays open until the close below.
            Cursor cursor = DBUtil.query(this.__db, query, false, null);

            List<HaveReadNotificationBean> beans;
            try {
                // Presizing to getCount fits exactly one bean per row without regrowing the list;
                // an empty result yields an empty list, never null.
                List<HaveReadNotificationBean> result = new ArrayList<>(cursor.getCount());

                while (cursor.moveToNext()) {
                    result.add(this.entityFromCursor(cursor));
                }

                beans = result;
            } finally {
                // Closing in finally releases the cursor even if mapping a row throws.
                cursor.close();
            }

            return beans;
        }
    }

    /**
     * Expects a query whose count sits in the first column of the first row, as with SELECT
     * COUNT(*).
     */
    @Override
    public int queryCountInternal(SupportSQLiteQuery query) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{query}, this, changeQuickRedirect, false, 10749, new Class[]{SupportSQLiteQuery.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else {
            this.__db.assertNotSuspendingTransaction();
            Cursor cursor = DBUtil.query(this.__db, query, false, null);

            int count;
            try {
                int _result = 0;
                // An empty result leaves the count at 0 rather than calling getInt on no row.
                if (cursor.moveToFirst()) {
                    _result = cursor.getInt(0);
                }

                count = _result;
            } finally {
                cursor.close();
            }

            return count;
        }
    }

    /**
     * Builds a bean from the cursor's current row and tolerates projections that omit either
     * column.
     */
    private HaveReadNotificationBean entityFromCursor(Cursor cursor) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor}, this, changeQuickRedirect, false, 10751, new Class[]{Cursor.class}, HaveReadNotificationBean.class);
        if (proxyResult.isSupported) {
            return (HaveReadNotificationBean) proxyResult.result;
        } else {
            // getColumnIndex returns -1 for a column the query did not select, and the checks
            // below use that to skip the column.
            int _cursorIndexOfNotificationId = cursor.getColumnIndex("notification_id");
            int _cursorIndexOfUploadStatus = cursor.getColumnIndex("upload_status");
            // A missing notification_id column gives id 0; for example, SELECT upload_status
            // yields beans with id 0 and the selected status.
            long _value = 0L;
            if (_cursorIndexOfNotificationId != -1) {
                _value = cursor.getLong(_cursorIndexOfNotificationId);
            }

            HaveReadNotificationBean bean = new HaveReadNotificationBean(_value);
            // When upload_status is not selected, the bean keeps whatever its constructor set.
            if (_cursorIndexOfUploadStatus != -1) {
                bean.setUploadStatus(cursor.getInt(_cursorIndexOfUploadStatus));
            }

            return bean;
        }
    }
}
