/*
 * Maps CorrectAddressParams objects to rows of the correct_address table and back, using four Room
 * adapters built once in the constructor around one shared RoomDatabase. Each write method first
 * checks the patch proxy, then asserts it is not inside a suspending transaction, opens a
 * transaction, runs one adapter, marks success and ends the transaction in a finally block, so an
 * exception part-way through a batch rolls the whole batch back. Plain inserts use INSERT OR
 * ABORT, the insert-or-replace methods use INSERT OR REPLACE, and updates and deletes find rows by
 * shipment_id. The two query methods run a query the caller builds and turn the cursor into either
 * a count or a list of entities through entityFromCursor.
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
 * Implements the *Internal methods declared by CorrectAddressParams.DefaultDao; every instance
 * field is final and set in the constructor, so an instance holds no state that changes between
 * calls.
 */
public final class CorrectAddressParamsDefaultDao_Impl extends CorrectAddressParams.DefaultDao {
    /**
     * Static hook passed to every PatchProxy.proxy call in this class, so one value covers all
     * instances; when a call reports isSupported, its result is returned in place of the method
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Database that every adapter and query runs against; it also provides the begin, success and
     * end transaction calls that wrap each write.
     */
    public final RoomDatabase
            __db;

    /**
     * Used by insertInternal and insertsInternal; with OR ABORT, a constraint conflict such as a
     * duplicate key throws instead of overwriting the stored row.
     */
    public final EntityInsertionAdapter<CorrectAddressParams>
            __insertionAdapterOfCorrectAddressParams;

    /**
     * Used by the insert-or-replace methods; it binds the same 11 values as the plain insert
     * adapter, and only its conflict clause differs.
     */
    public final EntityInsertionAdapter<CorrectAddressParams>
            __insertionAdapterOfCorrectAddressParams_1;

    /**
     * Used by the delete methods; it binds only shipment_id, so rows are matched on that column
     * alone and every other field of the passed object is ignored.
     */
    public final EntityDeletionOrUpdateAdapter<CorrectAddressParams>
            __deletionAdapterOfCorrectAddressParams;

    /**
     * Used by the update methods; it rewrites all 11 columns of the row whose shipment_id equals
     * the object's shipment_id.
     */
    public final EntityDeletionOrUpdateAdapter<CorrectAddressParams>
            __updateAdapterOfCorrectAddressParams;

    /**
     * Builds all four adapters up front; in each adapter, the order of the bind calls must match
     * the placeholders in createQuery, because SQLite matches values to placeholders by position
     * only.
     */
    public CorrectAddressParamsDefaultDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfCorrectAddressParams = new EntityInsertionAdapter<CorrectAddressParams>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, CorrectAddressParams correctAddressParams) {
                // Placeholders are 1-based and follow the column list in createQuery, from 1 for
                // shipment_id to 11 for multiple_ids. Each nullable text field binds SQL NULL when
                // absent: shipmentId "A1" with city null binds "A1" at 1 and NULL at 3.
                if (correctAddressParams.getShipmentId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, correctAddressParams.getShipmentId());
                }
                if (correctAddressParams.getState() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, correctAddressParams.getState());
                }
                if (correctAddressParams.getCity() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, correctAddressParams.getCity());
                }
                if (correctAddressParams.getDistrict() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, correctAddressParams.getDistrict());
                }
                if (correctAddressParams.getZipCode() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, correctAddressParams.getZipCode());
                }
                if (correctAddressParams.getTown() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, correctAddressParams.getTown());
                }
                if (correctAddressParams.getStreet() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, correctAddressParams.getStreet());
                }
                if (correctAddressParams.getBuilding() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, correctAddressParams.getBuilding());
                }
                // location_type is bound as a long with no null branch, so every inserted row gets
                // a number in this column.
                supportSQLiteStatement.bindLong(9, correctAddressParams.getLocationType());
                if (correctAddressParams.getCurrentShipmentId() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, correctAddressParams.getCurrentShipmentId());
                }
                if (correctAddressParams.getMultipleIds() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, correctAddressParams.getMultipleIds());
                }
            }

            @Override
            public String createQuery() {
                // The column order here fixes what placeholders 1 to 11 mean. OR ABORT undoes only
                // this statement and throws, and the caller's transaction then ends without being
                // marked successful.
                return "INSERT OR ABORT INTO `correct_address` (`shipment_id`,`state`,`city`,`district`,`zipcode`,`town`,`street`,`building`,`location_type`,`current_shipment_id`,`multiple_ids`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.__insertionAdapterOfCorrectAddressParams_1 = new EntityInsertionAdapter<CorrectAddressParams>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, CorrectAddressParams correctAddressParams) {
                // Same bind sequence as the plain insert adapter; only the conflict clause
                // returned by createQuery differs.
                if (correctAddressParams.getShipmentId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, correctAddressParams.getShipmentId());
                }
                if (correctAddressParams.getState() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, correctAddressParams.getState());
                }
                if (correctAddressParams.getCity() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, correctAddressParams.getCity());
                }
                if (correctAddressParams.getDistrict() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, correctAddressParams.getDistrict());
                }
                if (correctAddressParams.getZipCode() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, correctAddressParams.getZipCode());
                }
                if (correctAddressParams.getTown() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, correctAddressParams.getTown());
                }
                if (correctAddressParams.getStreet() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, correctAddressParams.getStreet());
                }
                if (correctAddressParams.getBuilding() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, correctAddressParams.getBuilding());
                }
                supportSQLiteStatement.bindLong(9, correctAddressParams.getLocationType());
                if (correctAddressParams.getCurrentShipmentId() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, correctAddressParams.getCurrentShipmentId());
                }
                if (correctAddressParams.getMultipleIds() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, correctAddressParams.getMultipleIds());
                }
            }

            @Override
            public String createQuery() {
                // OR REPLACE deletes any row that conflicts on a unique constraint and then
                // inserts this one, so the returned row id can differ from the old row's id.
                return "INSERT OR REPLACE INTO `correct_address` (`shipment_id`,`state`,`city`,`district`,`zipcode`,`town`,`street`,`building`,`location_type`,`current_shipment_id`,`multiple_ids`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.__deletionAdapterOfCorrectAddressParams = new EntityDeletionOrUpdateAdapter<CorrectAddressParams>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, CorrectAddressParams correctAddressParams) {
                // Binds the single WHERE placeholder. A null shipment_id binds NULL, and
                // "shipment_id = NULL" matches no row in SQL, so that element deletes nothing and
                // adds 0 to the count.
                if (correctAddressParams.getShipmentId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, correctAddressParams.getShipmentId());
                }
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `correct_address` WHERE `shipment_id` = ?";
            }
        };
        this.__updateAdapterOfCorrectAddressParams = new EntityDeletionOrUpdateAdapter<CorrectAddressParams>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, CorrectAddressParams correctAddressParams) {
                // Placeholders 1 to 11 are the SET values in createQuery order, the same sequence
                // the insert adapters bind.
                if (correctAddressParams.getShipmentId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, correctAddressParams.getShipmentId());
                }
                if (correctAddressParams.getState() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, correctAddressParams.getState());
                }
                if (correctAddressParams.getCity() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, correctAddressParams.getCity());
                }
                if (correctAddressParams.getDistrict() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, correctAddressParams.getDistrict());
                }
                if (correctAddressParams.getZipCode() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, correctAddressParams.getZipCode());
                }
                if (correctAddressParams.getTown() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, correctAddressParams.getTown());
                }
                if (correctAddressParams.getStreet() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, correctAddressParams.getStreet());
                }
                if (correctAddressParams.getBuilding() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, correctAddressParams.getBuilding());
                }
                supportSQLiteStatement.bindLong(9, correctAddressParams.getLocationType());
                if (correctAddressParams.getCurrentShipmentId() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, correctAddressParams.getCurrentShipmentId());
                }
                if (correctAddressParams.getMultipleIds() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, correctAddressParams.getMultipleIds());
                }
                // Placeholder 12 is the WHERE key. The row found by this shipment_id is
                // overwritten, and shipment_id is set to the same value, so the key stays
                // unchanged. A null id matches no row, so the update reports 0.
                if (correctAddressParams.getShipmentId() == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, correctAddressParams.getShipmentId());
                }
            }

            @Override
            public String createQuery() {
                // OR ABORT: if the new values break a constraint, the statement throws and the row
                // keeps its previous values.
                return "UPDATE OR ABORT `correct_address` SET `shipment_id` = ?,`state` = ?,`city` = ?,`district` = ?,`zipcode` = ?,`town` = ?,`street` = ?,`building` = ?,`location_type` = ?,`current_shipment_id` = ?,`multiple_ids` = ? WHERE `shipment_id` = ?";
            }
        };
    }

    /**
     * Builds one entity from the cursor's current row, so the caller must already have moved the
     * cursor onto a row. Columns are looked up by name, so a query that selects only some columns
     * still works: a missing column gives index -1, and the setter for it is skipped.
     */
    private CorrectAddressParams entityFromCursor(Cursor cursor) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor}, this, changeQuickRedirect, false, 10723, new Class[]{Cursor.class}, CorrectAddressParams.class);
        if (result.isSupported) {
            return (CorrectAddressParams) result.result;
        }
        int columnIndex = cursor.getColumnIndex("shipment_id");
        int columnIndex2 = cursor.getColumnIndex("state");
        int columnIndex3 = cursor.getColumnIndex("city");
        int columnIndex4 = cursor.getColumnIndex("district");
        int columnIndex5 = cursor.getColumnIndex("zipcode");
        int columnIndex6 = cursor.getColumnIndex("town");
        int columnIndex7 = cursor.getColumnIndex("street");
        int columnIndex8 = cursor.getColumnIndex("building");
        int columnIndex9 = cursor.getColumnIndex("location_type");
        int columnIndex10 = cursor.getColumnIndex("current_shipment_id");
        int columnIndex11 = cursor.getColumnIndex("multiple_ids");
        // shipment_id is the only value passed to the constructor; when the column is missing or
        // holds NULL, the entity gets a null id.
        CorrectAddressParams correctAddressParams = new CorrectAddressParams(columnIndex != -1 ? cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex) : null);
        if (columnIndex2 != -1) {
            correctAddressParams.setState(cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2));
        }
        if (columnIndex3 != -1) {
            correctAddressParams.setCity(cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3));
        }
        if (columnIndex4 != -1) {
            correctAddressParams.setDistrict(cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4));
        }
        if (columnIndex5 != -1) {
            correctAddressParams.setZipCode(cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5));
        }
        if (columnIndex6 != -1) {
            correctAddressParams.setTown(cursor.isNull(columnIndex6) ? null : cursor.getString(columnIndex6));
        }
        if (columnIndex7 != -1) {
            correctAddressParams.setStreet(cursor.isNull(columnIndex7) ? null : cursor.getString(columnIndex7));
        }
        if (columnIndex8 != -1) {
            correctAddressParams.setBuilding(cursor.isNull(columnIndex8) ? null : cursor.getString(columnIndex8));
        }
        if (columnIndex9 != -1) {
            // location_type is read with no isNull check, so a stored NULL comes back as whatever
            // cursor.getInt returns for NULL, not as a missing value.
            correctAddressParams.setLocationType(cursor.getInt(columnIndex9));
        }
        if (columnIndex10 != -1) {
            correctAddressParams.setCurrentShipmentId(cursor.isNull(columnIndex10) ? null : cursor.getString(columnIndex10));
        }
        if (columnIndex11 != -1) {
            correctAddressParams.setMultipleIds(cursor.isNull(columnIndex11) ? null : cursor.getString(columnIndex11));
        }
        return correctAddressParams;
    }

    /**
     * Reports the type converters this DAO needs; the list is empty because every column bound
     * here is a plain String or a number.
     */
    public static List<Class<?>> getRequiredConverters() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10722, new Class[0], List.class);
        return result.isSupported ? (List) result.result : Collections.emptyList();
    }

    @Override
    public int deletesInternal(Collection<CorrectAddressParams> collection) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{collection}, this, changeQuickRedirect, false, 10717, new Class[]{Collection.class}, int.class);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Room's check that this blocking call is not made from inside a suspending transaction;
        // the transaction that follows is opened on the calling thread.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handleMultiple runs the DELETE once per element and adds up the affected-row counts,
            // so an empty collection gives 0. Success is marked only after every element has run,
            // so an exception part-way through rolls back the earlier deletes when endTransaction
            // runs.
            int handleMultiple = 0 + this.__deletionAdapterOfCorrectAddressParams.handleMultiple(collection);
            this.__db.setTransactionSuccessful();
            return handleMultiple;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public long[] insertOrReplacesInternal(Collection<CorrectAddressParams> collection) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{collection}, this, changeQuickRedirect, false, 10715, new Class[]{Collection.class}, long[].class);
        if (result.isSupported) {
            return (long[]) result.result;
        }
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns one row id per element, in the collection's iteration order; if any element
            // fails, the whole batch is rolled back.
            long[] insertAndReturnIdsArray = this.__insertionAdapterOfCorrectAddressParams_1.insertAndReturnIdsArray(collection);
            this.__db.setTransactionSuccessful();
            return insertAndReturnIdsArray;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public long[] insertsInternal(Collection<CorrectAddressParams> collection) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{collection}, this, changeQuickRedirect, false, 10713, new Class[]{Collection.class}, long[].class);
        if (result.isSupported) {
            return (long[]) result.result;
        }
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // With the OR ABORT adapter, one duplicate in the batch throws. Because success is
            // then never marked, endTransaction rolls back the rows inserted before it, and the
            // caller gets the exception instead of an array.
            long[] insertAndReturnIdsArray = this.__insertionAdapterOfCorrectAddressParams.insertAndReturnIdsArray(collection);
            this.__db.setTransactionSuccessful();
            return insertAndReturnIdsArray;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int queryCountInternal(SupportSQLiteQuery supportSQLiteQuery) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{supportSQLiteQuery}, this, changeQuickRedirect, false, 10721, new Class[]{SupportSQLiteQuery.class}, int.class);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        this.__db.assertNotSuspendingTransaction();
        // Runs the caller's query directly, with no cursor copy and no cancellation signal.
        Cursor query = DBUtil.query(this.__db, supportSQLiteQuery, false, null);
        try {
            // The count is the integer in column 0 of the first row, and an empty result gives 0.
            // The caller's query must therefore put the count first, for example SELECT COUNT(*)
            // FROM correct_address.
            return query.moveToFirst() ? query.getInt(0) : 0;
        } finally {
            query.close();
        }
    }

    @Override
    public List<CorrectAddressParams> queryInternal(SupportSQLiteQuery supportSQLiteQuery) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{supportSQLiteQuery}, this, changeQuickRedirect, false, 10720, new Class[]{SupportSQLiteQuery.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, supportSQLiteQuery, false, null);
        try {
            // The list is sized from getCount so it does not have to grow. Each row is mapped by
            // entityFromCursor, which looks up the column indexes again for every row.
            ArrayList<CorrectAddressParams> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(entityFromCursor(query));
            }
            return arrayList;
        } finally {
            // Closed in finally, so the cursor is released even when mapping a row throws.
            query.close();
        }
    }

    @Override
    public int updatesInternal(Collection<CorrectAddressParams> collection) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{collection}, this, changeQuickRedirect, false, 10719, new Class[]{Collection.class}, int.class);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Adds up the per-row update counts. An element whose shipment_id matches no row adds
            // 0 rather than failing, so the total can be smaller than the collection size.
            int handleMultiple = 0 + this.__updateAdapterOfCorrectAddressParams.handleMultiple(collection);
            this.__db.setTransactionSuccessful();
            return handleMultiple;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int deleteInternal(CorrectAddressParams correctAddressParams) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{correctAddressParams}, this, changeQuickRedirect, false, 10716, new Class[]{CorrectAddressParams.class}, int.class);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Number of rows deleted for this object's shipment_id; 0 when no row matched.
            int handle = 0 + this.__deletionAdapterOfCorrectAddressParams.handle(correctAddressParams);
            this.__db.setTransactionSuccessful();
            return handle;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public long insertInternal(CorrectAddressParams correctAddressParams) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{correctAddressParams}, this, changeQuickRedirect, false, 10712, new Class[]{CorrectAddressParams.class}, long.class);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        }
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the new row's SQLite row id; on a conflict, the adapter throws instead of
            // returning a value.
            long insertAndReturnId = this.__insertionAdapterOfCorrectAddressParams.insertAndReturnId(correctAddressParams);
            this.__db.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public long insertOrReplaceInternal(CorrectAddressParams correctAddressParams) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{correctAddressParams}, this, changeQuickRedirect, false, 10714, new Class[]{CorrectAddressParams.class}, long.class);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        }
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the row id of the inserted row, which replaces any row that conflicted with
            // it.
            long insertAndReturnId = this.__insertionAdapterOfCorrectAddressParams_1.insertAndReturnId(correctAddressParams);
            this.__db.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int updateInternal(CorrectAddressParams correctAddressParams) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{correctAddressParams}, this, changeQuickRedirect, false, 10718, new Class[]{CorrectAddressParams.class}, int.class);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Number of rows updated: 0 when no row has this shipment_id.
            int handle = 0 + this.__updateAdapterOfCorrectAddressParams.handle(correctAddressParams);
            this.__db.setTransactionSuccessful();
            return handle;
        } finally {
            this.__db.endTransaction();
        }
    }
}
