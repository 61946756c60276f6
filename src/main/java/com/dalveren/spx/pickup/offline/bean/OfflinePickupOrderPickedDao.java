/*
 * Room data-access code that stores UpdateScanPickupOrderParams rows in the
 * offline_pickup_order_picked_bean table and reads them back. The constructor builds four
 * prepared-statement adapters over one RoomDatabase: an insert that aborts on conflict, an insert
 * that replaces, a delete by id and an update by id. The three writing adapters bind the same
 * eight columns in one fixed order, with the order list stored as the string produced by the
 * shared converter. Write methods wrap one adapter call in a transaction, and the two query
 * methods run a caller-supplied query, mapping rows through readFromCursor or reading a single
 * count. Every method except the constructor first offers its call to PatchProxy and returns that
 * result when it reports support.
 */
package com.dalveren.spx.pickup.offline.bean;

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
 * Supplies the storage operations behind the inherited *Internal methods. Its only state is the
 * database, the converter and the four adapters, all fixed at construction.
 */
public final class OfflinePickupOrderPickedDao extends UpdateScanPickupOrderParams.UpdateScanPickupOrderParamsDao {
    /**
     * Static, so one value is shared by all instances; it is passed to every PatchProxy.proxy call
     * below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by all three binding adapters and by readFromCursor, so the orders column is written
     * and read in one format. toOrderInfoJson and parseOrderInfoList must stay symmetric, or
     * stored rows stop mapping back.
     */
    public final UpdateScanPickupOrderParams.PickupOrderDataConverter converter = new UpdateScanPickupOrderParams.PickupOrderDataConverter();
    /**
     * Opens the transactions for the writes and runs the queries for the reads.
     */
    public final RoomDatabase database;
    /**
     * Matches rows on id alone; the entity's other fields play no part in which row is removed.
     */
    public final EntityDeletionOrUpdateAdapter<UpdateScanPickupOrderParams> deleteAdapter;
    /**
     * Used by insertInternal and insertsInternal.
     */
    public final EntityInsertionAdapter<UpdateScanPickupOrderParams> insertAdapter;
    /**
     * Used by the insertOrReplace methods; shares its column list and bindings with insertAdapter.
     */
    public final EntityInsertionAdapter<UpdateScanPickupOrderParams> replaceAdapter;
    public final EntityDeletionOrUpdateAdapter<UpdateScanPickupOrderParams> updateAdapter;

    public OfflinePickupOrderPickedDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new EntityInsertionAdapter<UpdateScanPickupOrderParams>(roomDatabase) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a bound id of 0 into NULL and keeps any other id: an entity
                // with id 0 is inserted with a NULL id, and one with id 7 is inserted with 7. OR
                // ABORT makes a conflicting row fail the statement with an exception instead of
                // overwriting it.
                return "INSERT OR ABORT INTO `offline_pickup_order_picked_bean` (`id`,`pickup_task_id`,`orders`,`lat`,`lng`,`driver_id`,`return_task_summary`,`upload_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, UpdateScanPickupOrderParams updateScanPickupOrderParams) {
                // Binding indexes are 1-based and must follow the column order of the query: id,
                // pickup_task_id, orders, lat, lng, driver_id, return_task_summary, upload_status.
                supportSQLiteStatement.bindLong(1, updateScanPickupOrderParams.getId());
                if (updateScanPickupOrderParams.getPickupTaskId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, updateScanPickupOrderParams.getPickupTaskId());
                }
                // A null result from the converter is stored as SQL NULL rather than as a string.
                String json = OfflinePickupOrderPickedDao.this.converter.toOrderInfoJson(updateScanPickupOrderParams.getOrderIdList());
                if (json == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, json);
                }
                supportSQLiteStatement.bindDouble(4, updateScanPickupOrderParams.getLat());
                supportSQLiteStatement.bindDouble(5, updateScanPickupOrderParams.getLng());
                supportSQLiteStatement.bindLong(6, updateScanPickupOrderParams.getDriverId());
                // The flag is stored as 1 or 0; readFromCursor treats any nonzero value as true.
                supportSQLiteStatement.bindLong(7, updateScanPickupOrderParams.isReturnTaskSummaryInfo() ? 1 : 0);
                // Widened to long because bindLong is the only integer binding available.
                supportSQLiteStatement.bindLong(8, (long) updateScanPickupOrderParams.getUploadStatus());
            }
        };
        this.replaceAdapter = new EntityInsertionAdapter<UpdateScanPickupOrderParams>(roomDatabase) {
            @Override
            public String createQuery() {
                // With OR REPLACE, an existing row that conflicts, such as one with the same id,
                // is removed and the new row is inserted in its place. That lets insertOrReplace
                // overwrite a stored entry instead of failing.
                return "INSERT OR REPLACE INTO `offline_pickup_order_picked_bean` (`id`,`pickup_task_id`,`orders`,`lat`,`lng`,`driver_id`,`return_task_summary`,`upload_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, UpdateScanPickupOrderParams updateScanPickupOrderParams) {
                // Same bindings as the insert adapter; the three copies have to change together
                // whenever a column is added or reordered.
                supportSQLiteStatement.bindLong(1, updateScanPickupOrderParams.getId());
                if (updateScanPickupOrderParams.getPickupTaskId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, updateScanPickupOrderParams.getPickupTaskId());
                }
                String json = OfflinePickupOrderPickedDao.this.converter.toOrderInfoJson(updateScanPickupOrderParams.getOrderIdList());
                if (json == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, json);
                }
                supportSQLiteStatement.bindDouble(4, updateScanPickupOrderParams.getLat());
                supportSQLiteStatement.bindDouble(5, updateScanPickupOrderParams.getLng());
                supportSQLiteStatement.bindLong(6, updateScanPickupOrderParams.getDriverId());
                supportSQLiteStatement.bindLong(7, updateScanPickupOrderParams.isReturnTaskSummaryInfo() ? 1 : 0);
                supportSQLiteStatement.bindLong(8, (long) updateScanPickupOrderParams.getUploadStatus());
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<UpdateScanPickupOrderParams>(roomDatabase) {
            @Override
            public String createQuery() {
                // An entity whose id matches no row deletes nothing, and handle then reports 0.
                return "DELETE FROM `offline_pickup_order_picked_bean` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, UpdateScanPickupOrderParams updateScanPickupOrderParams) {
                supportSQLiteStatement.bindLong(1, updateScanPickupOrderParams.getId());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<UpdateScanPickupOrderParams>(roomDatabase) {
            @Override
            public String createQuery() {
                // SET `id` = ? receives the same id as the WHERE clause, so the key never changes.
                // An entity whose id is absent updates nothing and is not inserted.
                return "UPDATE OR ABORT `offline_pickup_order_picked_bean` SET `id` = ?,`pickup_task_id` = ?,`orders` = ?,`lat` = ?,`lng` = ?,`driver_id` = ?,`return_task_summary` = ?,`upload_status` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, UpdateScanPickupOrderParams updateScanPickupOrderParams) {
                // Parameters 1 to 8 mirror the insert adapters; only the ninth differs.
                supportSQLiteStatement.bindLong(1, updateScanPickupOrderParams.getId());
                if (updateScanPickupOrderParams.getPickupTaskId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, updateScanPickupOrderParams.getPickupTaskId());
                }
                String json = OfflinePickupOrderPickedDao.this.converter.toOrderInfoJson(updateScanPickupOrderParams.getOrderIdList());
                if (json == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, json);
                }
                supportSQLiteStatement.bindDouble(4, updateScanPickupOrderParams.getLat());
                supportSQLiteStatement.bindDouble(5, updateScanPickupOrderParams.getLng());
                supportSQLiteStatement.bindLong(6, updateScanPickupOrderParams.getDriverId());
                supportSQLiteStatement.bindLong(7, updateScanPickupOrderParams.isReturnTaskSummaryInfo() ? 1 : 0);
                supportSQLiteStatement.bindLong(8, (long) updateScanPickupOrderParams.getUploadStatus());
                // Parameter of the WHERE clause
                supportSQLiteStatement.bindLong(9, updateScanPickupOrderParams.getId());
            }
        };
    }

    /**
     * Reports no converter classes, because the orders column is converted through the converter
     * field directly.
     */
    public static List<Class<?>> getRequiredConverters() {
        // If the patch proxy reports that it handles this call, its result is returned and the
        // body is skipped; the same guard opens every method here.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 23104, new Class[0], List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        return Collections.emptyList();
    }

    @Override
    public long insertInternal(UpdateScanPickupOrderParams updateScanPickupOrderParams) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{updateScanPickupOrderParams}, this, changeQuickRedirect, false, 23094, new Class[]{UpdateScanPickupOrderParams.class}, Long.TYPE);
        if (proxy.isSupported) {
            return ((Long) proxy.result).longValue();
        }
        // Room's check that this blocking call is not made from inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        // The adapter call runs between begin and end. If it throws, setTransactionSuccessful is
        // skipped, so endTransaction in the finally block rolls the work back.
        this.database.beginTransaction();
        try {
            // Returns the row id SQLite reports for the inserted row, including an id it assigned
            // when 0 was bound as NULL.
            long insertAndReturnId = this.insertAdapter.insertAndReturnId(updateScanPickupOrderParams);
            this.database.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public long[] insertsInternal(Collection<UpdateScanPickupOrderParams> collection) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{collection}, this, changeQuickRedirect, false, 23095, new Class[]{Collection.class}, long[].class);
        if (proxy.isSupported) {
            return (long[]) proxy.result;
        }
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Ids come back in the collection's iteration order. One aborting row throws, and the
            // shared transaction then undoes every row of the batch.
            long[] insertAndReturnIdsArray = this.insertAdapter.insertAndReturnIdsArray(collection);
            this.database.setTransactionSuccessful();
            return insertAndReturnIdsArray;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public long insertOrReplaceInternal(UpdateScanPickupOrderParams updateScanPickupOrderParams) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{updateScanPickupOrderParams}, this, changeQuickRedirect, false, 23096, new Class[]{UpdateScanPickupOrderParams.class}, Long.TYPE);
        if (proxy.isSupported) {
            return ((Long) proxy.result).longValue();
        }
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns the row id of the newly written row, including when it replaced an older
            // one.
            long insertAndReturnId = this.replaceAdapter.insertAndReturnId(updateScanPickupOrderParams);
            this.database.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public long[] insertOrReplacesInternal(Collection<UpdateScanPickupOrderParams> collection) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{collection}, this, changeQuickRedirect, false, 23097, new Class[]{Collection.class}, long[].class);
        if (proxy.isSupported) {
            return (long[]) proxy.result;
        }
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Ids follow the collection's order. The whole batch commits or rolls back as one
            // transaction.
            long[] insertAndReturnIdsArray = this.replaceAdapter.insertAndReturnIdsArray(collection);
            this.database.setTransactionSuccessful();
            return insertAndReturnIdsArray;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int deleteInternal(UpdateScanPickupOrderParams updateScanPickupOrderParams) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{updateScanPickupOrderParams}, this, changeQuickRedirect, false, 23098, new Class[]{UpdateScanPickupOrderParams.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Holds the affected-row count returned after the transaction is marked successful.
        int i = 0;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle returns how many rows the DELETE removed, 0 when no row has that id.
            i = 0 + this.deleteAdapter.handle(updateScanPickupOrderParams);
            this.database.setTransactionSuccessful();
            return i;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int deletesInternal(Collection<UpdateScanPickupOrderParams> collection) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{collection}, this, changeQuickRedirect, false, 23099, new Class[]{Collection.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int i = 0;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handleMultiple runs the delete once per entity and sums the counts: deleting three
            // entities, two of which are stored, returns 2.
            i = 0 + this.deleteAdapter.handleMultiple(collection);
            this.database.setTransactionSuccessful();
            return i;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int updateInternal(UpdateScanPickupOrderParams updateScanPickupOrderParams) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{updateScanPickupOrderParams}, this, changeQuickRedirect, false, 23100, new Class[]{UpdateScanPickupOrderParams.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int i = 0;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The count of rows the UPDATE changed, 0 when the id is not stored.
            i = 0 + this.updateAdapter.handle(updateScanPickupOrderParams);
            this.database.setTransactionSuccessful();
            return i;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int updatesInternal(Collection<UpdateScanPickupOrderParams> collection) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{collection}, this, changeQuickRedirect, false, 23101, new Class[]{Collection.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int i = 0;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Summed over the collection, as in deletesInternal; all updates commit or roll back
            // together.
            i = 0 + this.updateAdapter.handleMultiple(collection);
            this.database.setTransactionSuccessful();
            return i;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<UpdateScanPickupOrderParams> queryInternal(SupportSQLiteQuery supportSQLiteQuery) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{supportSQLiteQuery}, this, changeQuickRedirect, false, 23102, new Class[]{SupportSQLiteQuery.class}, List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        this.database.assertNotSuspendingTransaction();
        // The false argument asks for no copy of the result into memory, and null passes no
        // cancellation signal.
        Cursor query = DBUtil.query(this.database, supportSQLiteQuery, false, null);
        try {
            // Presized from the row count. An empty result yields an empty list, never null.
            ArrayList<UpdateScanPickupOrderParams> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(readFromCursor(query));
            }
            return arrayList;
        } finally {
            // Closed in finally so the cursor is released even if mapping a row throws.
            query.close();
        }
    }

    @Override
    public int queryCountInternal(SupportSQLiteQuery supportSQLiteQuery) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{supportSQLiteQuery}, this, changeQuickRedirect, false, 23103, new Class[]{SupportSQLiteQuery.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, supportSQLiteQuery, false, null);
        try {
            // Reads the first column of the first row, as a SELECT COUNT(*) query returns. A query
            // with no rows gives 0 rather than an error.
            return query.moveToFirst() ? query.getInt(0) : 0;
        } finally {
            query.close();
        }
    }

    /**
     * Maps the row the cursor is positioned on without moving it; queryInternal advances the
     * cursor between calls.
     */
    public final UpdateScanPickupOrderParams readFromCursor(Cursor cursor) {
        // Stays false unless a return_task_summary column is present and nonzero.
        boolean z = false;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cursor}, this, changeQuickRedirect, false, 23105, new Class[]{Cursor.class}, UpdateScanPickupOrderParams.class);
        if (proxy.isSupported) {
            return (UpdateScanPickupOrderParams) proxy.result;
        }
        // Columns missing from the query result are skipped
        int columnIndex = cursor.getColumnIndex("id");
        int columnIndex2 = cursor.getColumnIndex("pickup_task_id");
        int columnIndex3 = cursor.getColumnIndex("orders");
        int columnIndex4 = cursor.getColumnIndex("lat");
        int columnIndex5 = cursor.getColumnIndex("lng");
        int columnIndex6 = cursor.getColumnIndex("driver_id");
        int columnIndex7 = cursor.getColumnIndex("return_task_summary");
        int columnIndex8 = cursor.getColumnIndex("upload_status");
        UpdateScanPickupOrderParams updateScanPickupOrderParams = new UpdateScanPickupOrderParams();
        // A column absent from the query leaves that field at whatever the no-argument constructor
        // set, so partial projections still map.
        if (columnIndex != -1) {
            updateScanPickupOrderParams.setId(cursor.getLong(columnIndex));
        }
        if (columnIndex2 != -1) {
            // A NULL column becomes a null id rather than an empty string.
            updateScanPickupOrderParams.setPickupTaskId(cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2));
        }
        if (columnIndex3 != -1) {
            // A NULL column reaches parseOrderInfoList as null, the same value the write side
            // stores when the converter returns null.
            updateScanPickupOrderParams.setOrderIdList(this.converter.parseOrderInfoList(cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3)));
        }
        if (columnIndex4 != -1) {
            updateScanPickupOrderParams.setLat(cursor.getDouble(columnIndex4));
        }
        if (columnIndex5 != -1) {
            updateScanPickupOrderParams.setLng(cursor.getDouble(columnIndex5));
        }
        if (columnIndex6 != -1) {
            updateScanPickupOrderParams.setDriverId(cursor.getLong(columnIndex6));
        }
        if (columnIndex7 != -1) {
            // Any nonzero value counts as true: a stored 2 reads as true, 0 as false.
            if (cursor.getInt(columnIndex7) != 0) {
                z = true;
            }
            updateScanPickupOrderParams.setReturnTaskSummaryInfo(z);
        }
        if (columnIndex8 != -1) {
            // Read back as int, the width getUploadStatus was widened from when written.
            updateScanPickupOrderParams.setUploadStatus(cursor.getInt(columnIndex8));
        }
        return updateScanPickupOrderParams;
    }
}
