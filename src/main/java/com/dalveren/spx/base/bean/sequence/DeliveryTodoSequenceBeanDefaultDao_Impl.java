/*
 * Room DAO for fleet_order_sequence that backs the BaseDao hooks with four statement adapters:
 * insert that aborts on a duplicate shipment_id, insert-or-replace, delete by shipment_id and
 * update by shipment_id. Every write opens its own transaction on the shared RoomDatabase and ends
 * it in a finally block, so the work commits only when the adapter call returns normally and rolls
 * back if it throws. Reads run a caller-supplied SupportSQLiteQuery and turn rows back into beans
 * through the private cursor converter. Every method except the constructor first asks the
 * hot-patch proxy and returns its result when a patch is installed.
 */
package com.dalveren.spx.base.bean.sequence;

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

public final class DeliveryTodoSequenceBeanDefaultDao_Impl extends DeliveryTodoSequenceBean.DefaultDao {
    // Robust hot-patch hook
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared database handle used for all transactions and queries in this class.
     */
    public final RoomDatabase __db;
    /**
     * Deletes by shipment_id only; used by deleteInternal and deletesInternal.
     */
    public final EntityDeletionOrUpdateAdapter<DeliveryTodoSequenceBean> __deletionAdapterOfDeliveryTodoSequenceBean;
    /**
     * INSERT OR ABORT adapter used by insertInternal and insertsInternal; a row with an existing
     * shipment_id makes the statement fail.
     */
    public final EntityInsertionAdapter<DeliveryTodoSequenceBean> __insertionAdapterOfDeliveryTodoSequenceBean;
    /**
     * INSERT OR REPLACE adapter used by insertOrReplaceInternal and insertOrReplacesInternal.
     */
    public final EntityInsertionAdapter<DeliveryTodoSequenceBean> __insertionAdapterOfDeliveryTodoSequenceBean_1;
    /**
     * UPDATE OR ABORT adapter matching on shipment_id; used by updateInternal and updatesInternal.
     */
    public final EntityDeletionOrUpdateAdapter<DeliveryTodoSequenceBean> __updateAdapterOfDeliveryTodoSequenceBean;

    public DeliveryTodoSequenceBeanDefaultDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // Bind indices start at 1 and must follow the column order in createQuery: shipment_id,
        // driver_id, sequence, lastReceivedTime, order_type, grouping_id, grouping_name.
        this.__insertionAdapterOfDeliveryTodoSequenceBean = new EntityInsertionAdapter<DeliveryTodoSequenceBean>(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `fleet_order_sequence` (`shipment_id`,`driver_id`,`sequence`,`lastReceivedTime`,`order_type`,`grouping_id`,`grouping_name`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, DeliveryTodoSequenceBean deliveryTodoSequenceBean) {
                // A null String field is bound with bindNull rather than handed to bindString, so
                // it is stored as SQL NULL.
                if (deliveryTodoSequenceBean.getOrderId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, deliveryTodoSequenceBean.getOrderId());
                }
                supportSQLiteStatement.bindLong(2, deliveryTodoSequenceBean.getDriverId());
                // sequence and order_type are int fields widened to long, since the statement
                // binds integers only through bindLong.
                supportSQLiteStatement.bindLong(3, deliveryTodoSequenceBean.getSequence());
                supportSQLiteStatement.bindLong(4, deliveryTodoSequenceBean.getLastReceivedTime());
                supportSQLiteStatement.bindLong(5, deliveryTodoSequenceBean.getOrderType());
                if (deliveryTodoSequenceBean.getGroupId() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, deliveryTodoSequenceBean.getGroupId());
                }
                if (deliveryTodoSequenceBean.getGroupName() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, deliveryTodoSequenceBean.getGroupName());
                }
            }
        };
        // Binds exactly like the first adapter; only the conflict clause differs, so a duplicate
        // shipment_id replaces the old row instead of failing.
        this.__insertionAdapterOfDeliveryTodoSequenceBean_1 = new EntityInsertionAdapter<DeliveryTodoSequenceBean>(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `fleet_order_sequence` (`shipment_id`,`driver_id`,`sequence`,`lastReceivedTime`,`order_type`,`grouping_id`,`grouping_name`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, DeliveryTodoSequenceBean deliveryTodoSequenceBean) {
                if (deliveryTodoSequenceBean.getOrderId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, deliveryTodoSequenceBean.getOrderId());
                }
                supportSQLiteStatement.bindLong(2, deliveryTodoSequenceBean.getDriverId());
                supportSQLiteStatement.bindLong(3, deliveryTodoSequenceBean.getSequence());
                supportSQLiteStatement.bindLong(4, deliveryTodoSequenceBean.getLastReceivedTime());
                supportSQLiteStatement.bindLong(5, deliveryTodoSequenceBean.getOrderType());
                if (deliveryTodoSequenceBean.getGroupId() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, deliveryTodoSequenceBean.getGroupId());
                }
                if (deliveryTodoSequenceBean.getGroupName() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, deliveryTodoSequenceBean.getGroupName());
                }
            }
        };
        // Only the key is bound, so every other field of the passed bean is ignored when deleting.
        this.__deletionAdapterOfDeliveryTodoSequenceBean = new EntityDeletionOrUpdateAdapter<DeliveryTodoSequenceBean>(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM `fleet_order_sequence` WHERE `shipment_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, DeliveryTodoSequenceBean deliveryTodoSequenceBean) {
                if (deliveryTodoSequenceBean.getOrderId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, deliveryTodoSequenceBean.getOrderId());
                }
            }
        };
        // Binds the seven SET values and then orderId again as the eighth parameter for the WHERE
        // clause; because shipment_id is both set and matched with the same value, an update can
        // never move a row to a new key.
        this.__updateAdapterOfDeliveryTodoSequenceBean = new EntityDeletionOrUpdateAdapter<DeliveryTodoSequenceBean>(roomDatabase) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `fleet_order_sequence` SET `shipment_id` = ?,`driver_id` = ?,`sequence` = ?,`lastReceivedTime` = ?,`order_type` = ?,`grouping_id` = ?,`grouping_name` = ? WHERE `shipment_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, DeliveryTodoSequenceBean deliveryTodoSequenceBean) {
                if (deliveryTodoSequenceBean.getOrderId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, deliveryTodoSequenceBean.getOrderId());
                }
                supportSQLiteStatement.bindLong(2, deliveryTodoSequenceBean.getDriverId());
                supportSQLiteStatement.bindLong(3, deliveryTodoSequenceBean.getSequence());
                supportSQLiteStatement.bindLong(4, deliveryTodoSequenceBean.getLastReceivedTime());
                supportSQLiteStatement.bindLong(5, deliveryTodoSequenceBean.getOrderType());
                if (deliveryTodoSequenceBean.getGroupId() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, deliveryTodoSequenceBean.getGroupId());
                }
                if (deliveryTodoSequenceBean.getGroupName() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, deliveryTodoSequenceBean.getGroupName());
                }
                // Eighth parameter: the WHERE key, taken from the same orderId as the first.
                if (deliveryTodoSequenceBean.getOrderId() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, deliveryTodoSequenceBean.getOrderId());
                }
            }
        };
    }

    /**
     * Deletes all beans in one transaction and returns the total rows removed, e.g. three beans of
     * which one has no stored row gives 2; if any delete throws, none of them is kept.
     */
    @Override
    public int deletesInternal(Collection<DeliveryTodoSequenceBean> collection) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{collection}, this, changeQuickRedirect, false, 3426, new Class[]{Collection.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Room refuses a blocking call here while a suspending transaction is active on this
        // database.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            int handleMultiple = this.__deletionAdapterOfDeliveryTodoSequenceBean.handleMultiple(collection) + 0;
            this.__db.setTransactionSuccessful();
            return handleMultiple;
        } finally {
            // Runs even when the adapter throws; without setTransactionSuccessful having been
            // reached, endTransaction rolls the batch back.
            this.__db.endTransaction();
        }
    }

    /**
     * Writes the whole collection in one transaction, replacing rows whose shipment_id already
     * exists, and returns one row ID per bean in iteration order.
     */
    @Override
    public long[] insertOrReplacesInternal(Collection<DeliveryTodoSequenceBean> collection) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{collection}, this, changeQuickRedirect, false, 3424, new Class[]{Collection.class}, long[].class);
        if (proxy.isSupported) {
            return (long[]) proxy.result;
        }
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            long[] insertAndReturnIdsArray = this.__insertionAdapterOfDeliveryTodoSequenceBean_1.insertAndReturnIdsArray(collection);
            this.__db.setTransactionSuccessful();
            return insertAndReturnIdsArray;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Plain batch insert: a single duplicate shipment_id throws, the transaction is not marked
     * successful, and no bean from the batch is stored.
     */
    @Override
    public long[] insertsInternal(Collection<DeliveryTodoSequenceBean> collection) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{collection}, this, changeQuickRedirect, false, 3422, new Class[]{Collection.class}, long[].class);
        if (proxy.isSupported) {
            return (long[]) proxy.result;
        }
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            long[] insertAndReturnIdsArray = this.__insertionAdapterOfDeliveryTodoSequenceBean.insertAndReturnIdsArray(collection);
            this.__db.setTransactionSuccessful();
            return insertAndReturnIdsArray;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Returns the first column of the first result row as an int, meant for a COUNT-style query;
     * an empty result gives 0.
     */
    @Override
    public int queryCountInternal(SupportSQLiteQuery supportSQLiteQuery) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{supportSQLiteQuery}, this, changeQuickRedirect, false, 3430, new Class[]{SupportSQLiteQuery.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        this.__db.assertNotSuspendingTransaction();
        // No cancellation signal is passed, so the query runs to completion.
        Cursor query = DBUtil.query(this.__db, supportSQLiteQuery, false, null);
        try {
            return query.moveToFirst() ? query.getInt(0) : 0;
        } finally {
            // Closed in finally so the cursor is released even if reading throws.
            query.close();
        }
    }

    /**
     * Runs the caller's query and converts every row in cursor order; the list is presized to the
     * row count, and an empty result gives an empty list.
     */
    @Override
    public List<DeliveryTodoSequenceBean> queryInternal(SupportSQLiteQuery supportSQLiteQuery) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{supportSQLiteQuery}, this, changeQuickRedirect, false, 3429, new Class[]{SupportSQLiteQuery.class}, List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, supportSQLiteQuery, false, null);
        try {
            ArrayList<DeliveryTodoSequenceBean> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(__entityCursorConverter_comShopeeSpxBaseBeanSequenceDeliveryTodoSequenceBean(query));
            }
            return arrayList;
        } finally {
            query.close();
        }
    }

    /**
     * Updates all beans in one transaction and returns the total rows changed; a bean whose
     * shipment_id is not in the table adds 0.
     */
    @Override
    public int updatesInternal(Collection<DeliveryTodoSequenceBean> collection) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{collection}, this, changeQuickRedirect, false, 3428, new Class[]{Collection.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            int handleMultiple = this.__updateAdapterOfDeliveryTodoSequenceBean.handleMultiple(collection) + 0;
            this.__db.setTransactionSuccessful();
            return handleMultiple;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Looks columns up by name, so a query that selects only some columns leaves the rest at the
     * no-arg constructor's values; e.g. selecting just shipment_id and sequence gives driverId 0
     * and null grouping fields.
     */
    private DeliveryTodoSequenceBean __entityCursorConverter_comShopeeSpxBaseBeanSequenceDeliveryTodoSequenceBean(Cursor cursor) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cursor}, this, changeQuickRedirect, false, 3432, new Class[]{Cursor.class}, DeliveryTodoSequenceBean.class);
        if (proxy.isSupported) {
            return (DeliveryTodoSequenceBean) proxy.result;
        }
        int columnIndex = cursor.getColumnIndex("shipment_id");
        int columnIndex2 = cursor.getColumnIndex("driver_id");
        int columnIndex3 = cursor.getColumnIndex("sequence");
        int columnIndex4 = cursor.getColumnIndex("lastReceivedTime");
        int columnIndex5 = cursor.getColumnIndex("order_type");
        int columnIndex6 = cursor.getColumnIndex("grouping_id");
        int columnIndex7 = cursor.getColumnIndex("grouping_name");
        DeliveryTodoSequenceBean deliveryTodoSequenceBean = new DeliveryTodoSequenceBean();
        // getColumnIndex returns -1 when the column is not in the query's projection, and that
        // field is then skipped.
        if (columnIndex != -1) {
            // A NULL text value in the cursor is copied as null instead of being read with
            // getString.
            deliveryTodoSequenceBean.setOrderId(cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex));
        }
        if (columnIndex2 != -1) {
            deliveryTodoSequenceBean.setDriverId(cursor.getLong(columnIndex2));
        }
        if (columnIndex3 != -1) {
            deliveryTodoSequenceBean.setSequence(cursor.getInt(columnIndex3));
        }
        if (columnIndex4 != -1) {
            deliveryTodoSequenceBean.setLastReceivedTime(cursor.getLong(columnIndex4));
        }
        if (columnIndex5 != -1) {
            deliveryTodoSequenceBean.setOrderType(cursor.getInt(columnIndex5));
        }
        if (columnIndex6 != -1) {
            deliveryTodoSequenceBean.setGroupId(cursor.isNull(columnIndex6) ? null : cursor.getString(columnIndex6));
        }
        if (columnIndex7 != -1) {
            deliveryTodoSequenceBean.setGroupName(cursor.isNull(columnIndex7) ? null : cursor.getString(columnIndex7));
        }
        return deliveryTodoSequenceBean;
    }

    /**
     * Returns an empty list because every column maps to a primitive or String, so no type
     * converter is needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3431, new Class[0], List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        return Collections.emptyList();
    }

    /**
     * Returns 1 when a row with this bean's shipment_id was deleted and 0 when none existed.
     */
    @Override
    public int deleteInternal(DeliveryTodoSequenceBean deliveryTodoSequenceBean) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{deliveryTodoSequenceBean}, this, changeQuickRedirect, false, 3425, new Class[]{DeliveryTodoSequenceBean.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            int handle = this.__deletionAdapterOfDeliveryTodoSequenceBean.handle(deliveryTodoSequenceBean) + 0;
            this.__db.setTransactionSuccessful();
            return handle;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Returns the row ID of the inserted row; a duplicate shipment_id throws and the transaction
     * rolls back.
     */
    @Override
    public long insertInternal(DeliveryTodoSequenceBean deliveryTodoSequenceBean) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{deliveryTodoSequenceBean}, this, changeQuickRedirect, false, 3421, new Class[]{DeliveryTodoSequenceBean.class}, Long.TYPE);
        if (proxy.isSupported) {
            return ((Long) proxy.result).longValue();
        }
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            long insertAndReturnId = this.__insertionAdapterOfDeliveryTodoSequenceBean.insertAndReturnId(deliveryTodoSequenceBean);
            this.__db.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Same as insertInternal except that an existing row with this shipment_id is replaced rather
     * than causing a failure.
     */
    @Override
    public long insertOrReplaceInternal(DeliveryTodoSequenceBean deliveryTodoSequenceBean) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{deliveryTodoSequenceBean}, this, changeQuickRedirect, false, 3423, new Class[]{DeliveryTodoSequenceBean.class}, Long.TYPE);
        if (proxy.isSupported) {
            return ((Long) proxy.result).longValue();
        }
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            long insertAndReturnId = this.__insertionAdapterOfDeliveryTodoSequenceBean_1.insertAndReturnId(deliveryTodoSequenceBean);
            this.__db.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Returns 1 when the row with this shipment_id was updated and 0 when no such row exists.
     */
    @Override
    public int updateInternal(DeliveryTodoSequenceBean deliveryTodoSequenceBean) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{deliveryTodoSequenceBean}, this, changeQuickRedirect, false, 3427, new Class[]{DeliveryTodoSequenceBean.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            int handle = this.__updateAdapterOfDeliveryTodoSequenceBean.handle(deliveryTodoSequenceBean) + 0;
            this.__db.setTransactionSuccessful();
            return handle;
        } finally {
            this.__db.endTransaction();
        }
    }
}
