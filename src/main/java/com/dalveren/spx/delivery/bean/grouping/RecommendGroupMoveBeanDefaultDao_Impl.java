/*
 * Persists RecommendGroupMoveBean records in the delivery_grouping_move_record table through a
 * RoomDatabase, with columns id, operate_time, business_id, operate_group and driver_name. The
 * constructor builds four statement adapters: plain insert, insert-or-replace, delete by id, and
 * update by id. Every write method wraps its adapter call in its own transaction, and the two
 * query methods run caller-supplied SQL. Row-to-bean mapping lives in one private converter that
 * queryInternal uses. Each method first asks the Robust PatchProxy hook, and when that hook
 * reports support its result is returned without touching the database.
 */
package com.dalveren.spx.delivery.bean.grouping;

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

public final class RecommendGroupMoveBeanDefaultDao_Impl extends RecommendGroupMoveBean.DefaultDao {
    /**
     * Hook consulted at the top of each method; while the hook does not report support, every
     * method runs its own body unchanged.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by all adapters and methods below; it opens transactions and runs the raw queries.
     */
    public final RoomDatabase __db;
    /**
     * Deletes rows by primary key only, so only a bean's id matters when deleting.
     */
    public final EntityDeletionOrUpdateAdapter<RecommendGroupMoveBean> __deletionAdapterOfRecommendGroupMoveBean;
    /**
     * Plain insert, INSERT OR ABORT; insertInternal and insertsInternal go through this one.
     */
    public final EntityInsertionAdapter<RecommendGroupMoveBean> __insertionAdapterOfRecommendGroupMoveBean;
    /**
     * Insert-or-replace variant, used only by the two insertOrReplace methods.
     */
    public final EntityInsertionAdapter<RecommendGroupMoveBean> __insertionAdapterOfRecommendGroupMoveBean_1;
    /**
     * Update keyed on id; it rewrites all five columns of the matched row.
     */
    public final EntityDeletionOrUpdateAdapter<RecommendGroupMoveBean> __updateAdapterOfRecommendGroupMoveBean;

    /**
     * Builds the adapters once; each adapter holds a SQL string and a bind routine that fills its
     * placeholders in column order.
     */
    public RecommendGroupMoveBeanDefaultDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfRecommendGroupMoveBean = new EntityInsertionAdapter<RecommendGroupMoveBean>(database) {
            @Override // androidx.room.EntityInsertionAdapter
            public String createQuery() {
                // nullif(?, 0) sends an id of 0 as SQL NULL rather than as a real key 0. With OR
                // ABORT, an insert that breaks a constraint, such as an id already in the table,
                // fails and throws instead of changing the existing row.
                return "INSERT OR ABORT INTO `delivery_grouping_move_record` (`id`,`operate_time`,`business_id`,`operate_group`,`driver_name`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, RecommendGroupMoveBean recommendGroupMoveBean) {
                // Placeholder positions must match the column list in createQuery: 1 id, 2
                // operate_time, 3 business_id, 4 operate_group, 5 driver_name.
                supportSQLiteStatement.bindLong(1, recommendGroupMoveBean.getId());
                supportSQLiteStatement.bindLong(2, recommendGroupMoveBean.getOperateTime());
                // Null strings are bound with bindNull explicitly, so a missing business id is
                // stored as SQL NULL instead of failing the bind.
                if (recommendGroupMoveBean.getBusinessId() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, recommendGroupMoveBean.getBusinessId());
                }
                if (recommendGroupMoveBean.getOperateGroup() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, recommendGroupMoveBean.getOperateGroup());
                }
                if (recommendGroupMoveBean.getDriverName() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, recommendGroupMoveBean.getDriverName());
                }
            }
        };
        this.__insertionAdapterOfRecommendGroupMoveBean_1 = new EntityInsertionAdapter<RecommendGroupMoveBean>(database) {
            @Override // androidx.room.EntityInsertionAdapter
            public String createQuery() {
                // Same columns and nullif handling as the plain insert, but OR REPLACE removes a
                // row that conflicts, for example one with the same id, and inserts the new values
                // in its place.
                return "INSERT OR REPLACE INTO `delivery_grouping_move_record` (`id`,`operate_time`,`business_id`,`operate_group`,`driver_name`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, RecommendGroupMoveBean recommendGroupMoveBean) {
                // Binding is the same as the plain insert; only the conflict clause in the SQL
                // differs.
                supportSQLiteStatement.bindLong(1, recommendGroupMoveBean.getId());
                supportSQLiteStatement.bindLong(2, recommendGroupMoveBean.getOperateTime());
                if (recommendGroupMoveBean.getBusinessId() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, recommendGroupMoveBean.getBusinessId());
                }
                if (recommendGroupMoveBean.getOperateGroup() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, recommendGroupMoveBean.getOperateGroup());
                }
                if (recommendGroupMoveBean.getDriverName() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, recommendGroupMoveBean.getDriverName());
                }
            }
        };
        this.__deletionAdapterOfRecommendGroupMoveBean = new EntityDeletionOrUpdateAdapter<RecommendGroupMoveBean>(database) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public String createQuery() {
                // Single placeholder; a bean whose id matches no row deletes nothing, and the
                // count returned for it is 0.
                return "DELETE FROM `delivery_grouping_move_record` WHERE `id` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, RecommendGroupMoveBean recommendGroupMoveBean) {
                supportSQLiteStatement.bindLong(1, recommendGroupMoveBean.getId());
            }
        };
        this.__updateAdapterOfRecommendGroupMoveBean = new EntityDeletionOrUpdateAdapter<RecommendGroupMoveBean>(database) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public String createQuery() {
                // The id appears twice, once in SET and once in WHERE; both take the bean's own
                // id, so the key itself never changes here.
                return "UPDATE OR ABORT `delivery_grouping_move_record` SET `id` = ?,`operate_time` = ?,`business_id` = ?,`operate_group` = ?,`driver_name` = ? WHERE `id` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, RecommendGroupMoveBean recommendGroupMoveBean) {
                // Positions 1 to 5 fill the SET list in the same order as the insert adapters.
                supportSQLiteStatement.bindLong(1, recommendGroupMoveBean.getId());
                supportSQLiteStatement.bindLong(2, recommendGroupMoveBean.getOperateTime());
                if (recommendGroupMoveBean.getBusinessId() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, recommendGroupMoveBean.getBusinessId());
                }
                if (recommendGroupMoveBean.getOperateGroup() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, recommendGroupMoveBean.getOperateGroup());
                }
                if (recommendGroupMoveBean.getDriverName() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, recommendGroupMoveBean.getDriverName());
                }
                // Position 6 is the WHERE key. For a bean with id 7 this runs SET id = 7, … WHERE
                // id = 7, updating that one row if it exists.
                supportSQLiteStatement.bindLong(6, recommendGroupMoveBean.getId());
            }
        };
    }

    /**
     * Maps the cursor's current row to a new bean; the caller positions the cursor, and this
     * method neither moves nor closes it.
     */
    private RecommendGroupMoveBean __entityCursorConverter_comShopeeSpxDeliveryBeanGroupingRecommendGroupMoveBean(Cursor cursor) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cursor}, this, changeQuickRedirect, false, 3531, new Class[]{Cursor.class}, RecommendGroupMoveBean.class);
        if (proxy.isSupported) {
            return (RecommendGroupMoveBean) proxy.result;
        }
        // getColumnIndex returns -1 for a column absent from the result, so a query that selects
        // only some columns still maps, and the missing fields keep the bean's defaults.
        int columnIndex = cursor.getColumnIndex("id");
        int columnIndex2 = cursor.getColumnIndex("operate_time");
        int columnIndex3 = cursor.getColumnIndex("business_id");
        int columnIndex4 = cursor.getColumnIndex("operate_group");
        int columnIndex5 = cursor.getColumnIndex("driver_name");
        RecommendGroupMoveBean recommendGroupMoveBean = new RecommendGroupMoveBean();
        if (columnIndex != -1) {
            recommendGroupMoveBean.setId(cursor.getLong(columnIndex));
        }
        if (columnIndex2 != -1) {
            recommendGroupMoveBean.setOperateTime(cursor.getLong(columnIndex2));
        }
        if (columnIndex3 != -1) {
            // The isNull check turns SQL NULL into a Java null for the string fields instead of
            // reading it with getString.
            recommendGroupMoveBean.setBusinessId(cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3));
        }
        if (columnIndex4 != -1) {
            recommendGroupMoveBean.setOperateGroup(cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4));
        }
        if (columnIndex5 != -1) {
            recommendGroupMoveBean.setDriverName(cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5));
        }
        return recommendGroupMoveBean;
    }

    public static List<Class<?>> getRequiredConverters() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3530, new Class[0], List.class);
        // Without a patch this returns an empty list: the entity's columns are all longs and
        // strings, so no type converters apply.
        return proxy.isSupported ? (List) proxy.result : Collections.emptyList();
    }

    @Override // com.dalveren.spx.delivery.bean.grouping.RecommendGroupMoveBean.DefaultDao
    public long insertInternal(RecommendGroupMoveBean recommendGroupMoveBean) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{recommendGroupMoveBean}, this, changeQuickRedirect, false, 3520, new Class[]{RecommendGroupMoveBean.class}, Long.TYPE);
        if (proxy.isSupported) {
            return ((Long) proxy.result).longValue();
        }
        // Blocking calls are rejected when made inside a suspending transaction; this check runs
        // before the transaction is opened.
        this.__db.assertNotSuspendingTransaction();
        // Begin, mark successful, end in finally: if the insert throws, setTransactionSuccessful
        // is skipped and endTransaction rolls the work back.
        this.__db.beginTransaction();
        try {
            // Returns the new row id reported by the database; a conflicting insert throws because
            // of OR ABORT and never reaches this return.
            long insertAndReturnId = this.__insertionAdapterOfRecommendGroupMoveBean.insertAndReturnId(recommendGroupMoveBean);
            this.__db.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.dalveren.spx.delivery.bean.grouping.RecommendGroupMoveBean.DefaultDao
    public long[] insertsInternal(Collection<RecommendGroupMoveBean> collection) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{collection}, this, changeQuickRedirect, false, 3521, new Class[]{Collection.class}, long[].class);
        if (proxy.isSupported) {
            return (long[]) proxy.result;
        }
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The whole collection goes in one transaction, so a failure on any element rolls back
            // the elements already inserted; the array holds one row id per element in iteration
            // order.
            long[] insertAndReturnIdsArray = this.__insertionAdapterOfRecommendGroupMoveBean.insertAndReturnIdsArray(collection);
            this.__db.setTransactionSuccessful();
            return insertAndReturnIdsArray;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.dalveren.spx.delivery.bean.grouping.RecommendGroupMoveBean.DefaultDao
    public long insertOrReplaceInternal(RecommendGroupMoveBean recommendGroupMoveBean) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{recommendGroupMoveBean}, this, changeQuickRedirect, false, 3522, new Class[]{RecommendGroupMoveBean.class}, Long.TYPE);
        if (proxy.isSupported) {
            return ((Long) proxy.result).longValue();
        }
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Uses the OR REPLACE adapter, so an existing row with the same id is replaced instead
            // of causing a failure.
            long insertAndReturnId = this.__insertionAdapterOfRecommendGroupMoveBean_1.insertAndReturnId(recommendGroupMoveBean);
            this.__db.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.dalveren.spx.delivery.bean.grouping.RecommendGroupMoveBean.DefaultDao
    public long[] insertOrReplacesInternal(Collection<RecommendGroupMoveBean> collection) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{collection}, this, changeQuickRedirect, false, 3523, new Class[]{Collection.class}, long[].class);
        if (proxy.isSupported) {
            return (long[]) proxy.result;
        }
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Batch form of the replace insert; one transaction covers the whole collection, so a
            // failure part way rolls back every element.
            long[] insertAndReturnIdsArray = this.__insertionAdapterOfRecommendGroupMoveBean_1.insertAndReturnIdsArray(collection);
            this.__db.setTransactionSuccessful();
            return insertAndReturnIdsArray;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.dalveren.spx.delivery.bean.grouping.RecommendGroupMoveBean.DefaultDao
    public int deleteInternal(RecommendGroupMoveBean recommendGroupMoveBean) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{recommendGroupMoveBean}, this, changeQuickRedirect, false, 3524, new Class[]{RecommendGroupMoveBean.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle returns the number of rows the delete changed, 0 when no row has the bean's
            // id.
            int i = 0 + this.__deletionAdapterOfRecommendGroupMoveBean.handle(recommendGroupMoveBean);
            this.__db.setTransactionSuccessful();
            return i;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.dalveren.spx.delivery.bean.grouping.RecommendGroupMoveBean.DefaultDao
    public int deletesInternal(Collection<RecommendGroupMoveBean> collection) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{collection}, this, changeQuickRedirect, false, 3525, new Class[]{Collection.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handleMultiple runs the delete once per element and adds up the changed rows, so
            // deleting ids 3, 4 and a missing 9 returns 2.
            int i = 0 + this.__deletionAdapterOfRecommendGroupMoveBean.handleMultiple(collection);
            this.__db.setTransactionSuccessful();
            return i;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.dalveren.spx.delivery.bean.grouping.RecommendGroupMoveBean.DefaultDao
    public int updateInternal(RecommendGroupMoveBean recommendGroupMoveBean) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{recommendGroupMoveBean}, this, changeQuickRedirect, false, 3526, new Class[]{RecommendGroupMoveBean.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns 1 when a row with the bean's id exists and 0 otherwise; the update never
            // inserts a missing row.
            int i = 0 + this.__updateAdapterOfRecommendGroupMoveBean.handle(recommendGroupMoveBean);
            this.__db.setTransactionSuccessful();
            return i;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.dalveren.spx.delivery.bean.grouping.RecommendGroupMoveBean.DefaultDao
    public int updatesInternal(Collection<RecommendGroupMoveBean> collection) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{collection}, this, changeQuickRedirect, false, 3527, new Class[]{Collection.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Sums the changed rows over the collection, and all the updates commit or roll back
            // together.
            int i = 0 + this.__updateAdapterOfRecommendGroupMoveBean.handleMultiple(collection);
            this.__db.setTransactionSuccessful();
            return i;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.dalveren.spx.delivery.bean.grouping.RecommendGroupMoveBean.DefaultDao
    public int queryCountInternal(SupportSQLiteQuery supportSQLiteQuery) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{supportSQLiteQuery}, this, changeQuickRedirect, false, 3529, new Class[]{SupportSQLiteQuery.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        this.__db.assertNotSuspendingTransaction();
        // Read-only: no transaction is opened, and no cancellation signal is passed.
        Cursor query = DBUtil.query(this.__db, supportSQLiteQuery, false, null);
        try {
            // An empty result gives 0 instead of an error, so a count over no rows and a query
            // returning nothing look the same.
            return query.moveToFirst() ? query.getInt(0) : 0;
        } finally {
            // Closing in finally releases the cursor even if reading the value throws.
            query.close();
        }
    }

    @Override // com.dalveren.spx.delivery.bean.grouping.RecommendGroupMoveBean.DefaultDao
    public List<RecommendGroupMoveBean> queryInternal(SupportSQLiteQuery supportSQLiteQuery) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{supportSQLiteQuery}, this, changeQuickRedirect, false, 3528, new Class[]{SupportSQLiteQuery.class}, List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, supportSQLiteQuery, false, null);
        try {
            // Sizing the list from getCount avoids regrowing it while rows are added; an empty
            // result gives an empty list, never null.
            ArrayList<RecommendGroupMoveBean> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                // The converter looks up column indexes again for each row, so a query that
                // selects fewer columns still works but leaves the unselected fields at their
                // defaults.
                arrayList.add(__entityCursorConverter_comShopeeSpxDeliveryBeanGroupingRecommendGroupMoveBean(query));
            }
            return arrayList;
        } finally {
            query.close();
        }
    }
}
