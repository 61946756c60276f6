/*
 * Stores RecipientOtpTimesBean rows in the delivery_order_otp_input_times_info table through Room,
 * mapping each bean to the columns delivery_order_id, input_otp_time and m_time. The constructor
 * builds four statement adapters once: an abort-on-conflict insert, a replace-on-conflict insert,
 * a delete and an update, with the last two matching rows by delivery_order_id. Every operation
 * method first offers the call to PatchProxy and returns that result when isSupported is true.
 * Otherwise it checks for a suspending transaction, then runs a write inside a begin,
 * set-successful, end transaction, or runs a read through a cursor that is closed in a finally
 * block. Query rows become beans through the private cursor converter at the end of the class.
 */
package com.dalveren.spx.base.bean.delivery;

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

@SuppressWarnings(value = {"unchecked", "deprecation"})
public final class RecipientOtpTimesBeanDefaultDao_Impl extends RecipientOtpTimesBean.DefaultDao {


    // Static hook read by every PatchProxy.proxy call in this class; nothing in this class assigns
    // it, so its value is set from outside.
    public static ChangeQuickRedirect changeQuickRedirect;


    // Database that compiles the adapters' statements and supplies the transaction each write runs
    // in.
    public final RoomDatabase __db;

    // Plain insert used by insertInternal and insertsInternal; a row that conflicts with an
    // existing one makes the statement fail instead of overwriting it.
    public final EntityInsertionAdapter<RecipientOtpTimesBean> __insertionAdapterOfRecipientOtpTimesBean;

    // Insert used by insertOrReplaceInternal and insertOrReplacesInternal; on a conflict SQLite
    // removes the existing row and writes the new one.
    public final EntityInsertionAdapter<RecipientOtpTimesBean> __insertionAdapterOfRecipientOtpTimesBean_1;

    // Delete used by deleteInternal and deletesInternal, matching on delivery_order_id only, so
    // the bean's other fields do not affect which row goes.
    public final EntityDeletionOrUpdateAdapter<RecipientOtpTimesBean> __deletionAdapterOfRecipientOtpTimesBean;

    // Update used by updateInternal and updatesInternal, matching on delivery_order_id.
    public final EntityDeletionOrUpdateAdapter<RecipientOtpTimesBean> __updateAdapterOfRecipientOtpTimesBean;

    public RecipientOtpTimesBeanDefaultDao_Impl(RoomDatabase __db) {

        this.__db = __db;

        this.__insertionAdapterOfRecipientOtpTimesBean = new EntityInsertionAdapter<RecipientOtpTimesBean>(__db) {

            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `delivery_order_otp_input_times_info` (`delivery_order_id`,`input_otp_time`,`m_time`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                    RecipientOtpTimesBean value) {
                // Parameters are 1-based and follow the column list in the query: 1 is the order
                // id, 2 the count from getInputOtpTimes, 3 the value of getTime. A null id is
                // bound as SQL NULL rather than passed to bindString.
                if (value.getDeliveryOrderId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getDeliveryOrderId());
                }
                statement.bindLong(2, value.getInputOtpTimes());
                statement.bindLong(3, value.getTime());
            }
        };
        this.__insertionAdapterOfRecipientOtpTimesBean_1 = new EntityInsertionAdapter<RecipientOtpTimesBean>(__db) {

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `delivery_order_otp_input_times_info` (`delivery_order_id`,`input_otp_time`,`m_time`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                    RecipientOtpTimesBean value) {
                if (value.getDeliveryOrderId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getDeliveryOrderId());
                }
                statement.bindLong(2, value.getInputOtpTimes());
                statement.bindLong(3, value.getTime());
            }
        };
        this.__deletionAdapterOfRecipientOtpTimesBean = new EntityDeletionOrUpdateAdapter<RecipientOtpTimesBean>(__db) {

            @Override
            public String createQuery() {
                return "DELETE FROM `delivery_order_otp_input_times_info` WHERE `delivery_order_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                    RecipientOtpTimesBean value) {
                // Only the id is bound. A bean with a null id binds NULL, and because `= NULL` is
                // never true in SQL, deleting it removes nothing and counts 0.
                if (value.getDeliveryOrderId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getDeliveryOrderId());
                }
            }
        };
        this.__updateAdapterOfRecipientOtpTimesBean = new EntityDeletionOrUpdateAdapter<RecipientOtpTimesBean>(__db) {

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `delivery_order_otp_input_times_info` SET `delivery_order_id` = ?,`input_otp_time` = ?,`m_time` = ? WHERE `delivery_order_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                    RecipientOtpTimesBean value) {
                if (value.getDeliveryOrderId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getDeliveryOrderId());
                }
                statement.bindLong(2, value.getInputOtpTimes());
                statement.bindLong(3, value.getTime());
                // The id is bound into both SET and WHERE, so an update rewrites input_otp_time
                // and m_time of the row with that id and never moves it to another id; for id "A"
                // the parameters are ("A", count, time, "A").
                if (value.getDeliveryOrderId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getDeliveryOrderId());
                }
            }
        };
    }

    @Override
    public int deleteInternal(RecipientOtpTimesBean info) {
        int result = 0;
        // When the hook reports isSupported, its result is returned as the method's answer and no
        // transaction is opened; the other methods follow the same pattern.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 9118,
                new Class[]{RecipientOtpTimesBean.class}, int.class);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // Room check that rejects this blocking call when it is made inside a suspending
        // transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the number of rows removed, so 0 means no row had this id.
            result += __deletionAdapterOfRecipientOtpTimesBean.handle(info);
            // Marks the transaction for commit; if handle throws, this is skipped and
            // endTransaction in the finally block rolls the work back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return result;
    }

    @Override
    public int deletesInternal(Collection<RecipientOtpTimesBean> infoList) {
        int result = 0;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{infoList}, this, changeQuickRedirect, false, 9119,
                new Class[]{Collection.class}, int.class);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple runs the delete once per bean and sums the affected rows; all of them
            // share one transaction, so a failure on any bean undoes the earlier deletes.
            result += __deletionAdapterOfRecipientOtpTimesBean.handleMultiple(infoList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return result;
    }

    @Override
    public long insertInternal(RecipientOtpTimesBean info) {
        long result = 0;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 9114,
                new Class[]{RecipientOtpTimesBean.class}, long.class);
        if (proxyResult.isSupported) {
            return (long) proxyResult.result;
        }
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the SQLite row id of the new row; a conflicting row throws here, which skips
            // setTransactionSuccessful and rolls back.
            result = __insertionAdapterOfRecipientOtpTimesBean.insertAndReturnId(info);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return result;
    }

    @Override
    public long[] insertsInternal(Collection<RecipientOtpTimesBean> infoList) {
        long[] result = null;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{infoList}, this, changeQuickRedirect, false, 9115,
                new Class[]{Collection.class}, long[].class);
        if (proxyResult.isSupported) {
            return (long[]) proxyResult.result;
        }
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Inserts the beans in iteration order and returns their row ids in that order; one
            // conflict aborts the call and rolls back the beans already inserted.
            result = __insertionAdapterOfRecipientOtpTimesBean.insertAndReturnIdsArray(infoList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return result;
    }

    @Override
    public long insertOrReplaceInternal(RecipientOtpTimesBean info) {
        long result = 0;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 9116,
                new Class[]{RecipientOtpTimesBean.class}, long.class);
        if (proxyResult.isSupported) {
            return (long) proxyResult.result;
        }
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Because the statement uses REPLACE, a conflicting existing row is removed first, so
            // this succeeds where insertInternal would fail; the value returned is the new row id.
            result = __insertionAdapterOfRecipientOtpTimesBean_1.insertAndReturnId(info);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return result;
    }

    @Override
    public long[] insertOrReplacesInternal(Collection<RecipientOtpTimesBean> infoList) {
        long[] result = null;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{infoList}, this, changeQuickRedirect, false, 9117,
                new Class[]{Collection.class}, long[].class);
        if (proxyResult.isSupported) {
            return (long[]) proxyResult.result;
        }
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Same replace behaviour per bean, in one transaction, returning one row id per bean
            // in iteration order.
            result = __insertionAdapterOfRecipientOtpTimesBean_1.insertAndReturnIdsArray(infoList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return result;
    }

    @Override
    public int updateInternal(RecipientOtpTimesBean info) {
        int result = 0;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 9120,
                new Class[]{RecipientOtpTimesBean.class}, int.class);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Number of rows changed; 0 when no row has the bean's id, which includes a null id.
            result += __updateAdapterOfRecipientOtpTimesBean.handle(info);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return result;
    }

    @Override
    public int updatesInternal(Collection<RecipientOtpTimesBean> infoList) {
        int result = 0;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{infoList}, this, changeQuickRedirect, false, 9121,
                new Class[]{Collection.class}, int.class);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Sums the changed rows across all beans; a failure on one bean rolls back the updates
            // already made in this call.
            result += __updateAdapterOfRecipientOtpTimesBean.handleMultiple(infoList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return result;
    }

    @Override
    public List<RecipientOtpTimesBean> queryInternal(SupportSQLiteQuery sql) {
        List<RecipientOtpTimesBean> result = null;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{sql}, this, changeQuickRedirect, false, 9122,
                new Class[]{SupportSQLiteQuery.class}, List.class);
        if (proxyResult.isSupported) {
            return (List<RecipientOtpTimesBean>) proxyResult.result;
        }
        __db.assertNotSuspendingTransaction();
        // false leaves the cursor uncopied and null passes no cancellation signal; the caller's
        // query decides which columns the converter will find.
        final Cursor __cursor = DBUtil.query(__db, sql, false, null);
        try {
            // Sized from the cursor's row count; a query with no rows returns an empty list, never
            // null.
            result = new ArrayList<RecipientOtpTimesBean>(__cursor.getCount());
            while (__cursor.moveToNext()) {
                final RecipientOtpTimesBean info = __entityCursorConverter_comShopeeSpxBaseBeanDeliveryRecipientOtpTimesBean(
                        __cursor);
                result.add(info);
            }
            return result;
        } finally {
            // Closed even when conversion throws, so the cursor does not outlive the call.
            __cursor.close();
        }
    }

    @Override
    public int queryCountInternal(SupportSQLiteQuery sql) {
        int result = 0;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{sql}, this, changeQuickRedirect, false, 9123,
                new Class[]{SupportSQLiteQuery.class}, int.class);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        __db.assertNotSuspendingTransaction();
        final Cursor __cursor = DBUtil.query(__db, sql, false, null);
        try {
            // Reads column 0 of the first row as an int, as a SELECT COUNT(*) query returns; with
            // no rows the result stays 0, and rows after the first are ignored.
            if (__cursor.moveToFirst()) {
                int tmpResult;
                tmpResult = __cursor.getInt(0);
                result = tmpResult;
            }
            return result;
        } finally {
            __cursor.close();
        }
    }

    // Returns an empty list: the entity's fields are a String, an int and a long, which need no
    // type converter.
    public static List<Class<?>> getRequiredConverters() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9124,
                new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List<Class<?>>) proxyResult.result;
        }
        return Collections.emptyList();
    }

    private RecipientOtpTimesBean __entityCursorConverter_comShopeeSpxBaseBeanDeliveryRecipientOtpTimesBean(
            final Cursor cursor) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor}, this, changeQuickRedirect, false, 9125,
                new Class[]{Cursor.class}, RecipientOtpTimesBean.class);
        if (proxyResult.isSupported) {
            return (RecipientOtpTimesBean) proxyResult.result;
        }
        // getColumnIndex gives -1 when the query did not select that column, which lets a partial
        // projection still build beans.
        final int _cursorIndexOfDeliveryOrderId = cursor.getColumnIndex("delivery_order_id");
        final int _cursorIndexOfInputOtpTimes = cursor.getColumnIndex("input_otp_time");
        final int _cursorIndexOfTime = cursor.getColumnIndex("m_time");
        final RecipientOtpTimesBean _entity;
        final String _tmpDeliveryOrderId;
        // A missing column yields null for the id and 0 for the two numbers below; for SELECT
        // delivery_order_id alone, each bean gets its id, input count 0 and time 0.
        if (_cursorIndexOfDeliveryOrderId == -1) {
            _tmpDeliveryOrderId = null;
        } else {
            if (cursor.isNull(_cursorIndexOfDeliveryOrderId)) {
                _tmpDeliveryOrderId = null;
            } else {
                _tmpDeliveryOrderId = cursor.getString(_cursorIndexOfDeliveryOrderId);
            }
        }
        final int _tmpInputOtpTimes;
        if (_cursorIndexOfInputOtpTimes == -1) {
            _tmpInputOtpTimes = 0;
        } else {
            // Read with getInt to match the constructor's int parameter, although writes bind this
            // value with bindLong.
            _tmpInputOtpTimes = cursor.getInt(_cursorIndexOfInputOtpTimes);
        }
        final long _tmpTime;
        if (_cursorIndexOfTime == -1) {
            _tmpTime = 0;
        } else {
            _tmpTime = cursor.getLong(_cursorIndexOfTime);
        }
        // Constructor arguments follow the order id, input count, time.
        _entity = new RecipientOtpTimesBean(_tmpDeliveryOrderId, _tmpInputOtpTimes, _tmpTime);
        return _entity;
    }
}
