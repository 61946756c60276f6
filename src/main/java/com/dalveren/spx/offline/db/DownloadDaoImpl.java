/*
 * Persists DBDownload rows in a Room database. The constructor builds four statement adapters
 * once: insert, insert-or-replace, delete-by-id and update-by-id. Each write method wraps one
 * adapter call in its own transaction on the shared database. Reads go the other way:
 * queryInternal runs a query built by the caller and turns each cursor row into a DBDownload
 * through readEntity, while queryCountInternal reads a single integer. Every method first calls
 * PatchProxy.proxy with changeQuickRedirect and, when the result reports isSupported, returns that
 * result instead of running its own body.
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
 * Holds no state beyond the database handle and the four adapters built from it, all fixed at
 * construction.
 */
public final class DownloadDaoImpl extends DBDownload.DBDownloadDao {
    /**
     * Hook passed to every PatchProxy.proxy call below. The static getRequiredConverters passes it
     * with a null receiver and the static flag set to true, while the instance methods pass this
     * and false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The database that every adapter and transaction uses; the begin, mark-successful and end
     * calls all go through it.
     */
    public final RoomDatabase database;

    /**
     * Plain insert with INSERT OR ABORT, so a constraint conflict fails the statement and the
     * surrounding transaction is rolled back.
     */
    public final EntityInsertionAdapter<DBDownload> insertAdapter;

    /**
     * Binds the same 19 columns as insertAdapter but uses INSERT OR REPLACE: on a conflict SQLite
     * removes the clashing row and then inserts this one.
     */
    public final EntityInsertionAdapter<DBDownload> insertOrReplaceAdapter;

    /**
     * Deletes by primary key only; every other field of the passed object is ignored.
     */
    public final EntityDeletionOrUpdateAdapter<DBDownload> deleteAdapter;

    /**
     * Rewrites every column of the row whose id matches, binding 20 parameters; the last one
     * repeats the id for the WHERE clause.
     */
    public final EntityDeletionOrUpdateAdapter<DBDownload> updateAdapter;

    public DownloadDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<DBDownload>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite picks a new rowid. For
                // example, getId() 0 gives a fresh id, while getId() 42 inserts with id 42. The
                // placeholder order must match the bind indexes below.
                return "INSERT OR ABORT INTO `DBDownload` (`id`,`unique_id`,`job_type`,`job_id`,`tag`,`create_time`,`update_time`,`max_age`,`data`,`slot_1`,`slot_2`,`slot_3`,`slot_4`,`slot_5`,`slot_6`,`slot_7`,`slot_8`,`slot_9`,`slot_10`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DBDownload value) {
                // Indexes 1 to 19 follow the column list in createQuery. Nullable objects (the
                // strings and the data blob) are bound as NULL when absent. Primitive fields are
                // always bound, so a field left unset is stored as its Java default of 0.
                stmt.bindLong(1, value.getId());
                if (value.getUniqueId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUniqueId());
                }
                stmt.bindLong(3, value.getJobType());
                if (value.getJobId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getJobId());
                }
                if (value.getTag() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTag());
                }
                stmt.bindLong(6, value.getCreateTime());
                stmt.bindLong(7, value.getUpdateTime());
                stmt.bindLong(8, value.getMaxAge());
                if (value.getData() == null) {
                    stmt.bindNull(9);
                } else {
                    // data is stored as a raw BLOB with no conversion.
                    stmt.bindBlob(9, value.getData());
                }
                if (value.getSlot1() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getSlot1());
                }
                if (value.getSlot2() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getSlot2());
                }
                if (value.getSlot3() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getSlot3());
                }
                if (value.getSlot4() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getSlot4());
                }
                if (value.getSlot5() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getSlot5());
                }
                if (value.getSlot6() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getSlot6());
                }
                if (value.getSlot7() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getSlot7());
                }
                if (value.getSlot8() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getSlot8());
                }
                if (value.getSlot9() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getSlot9());
                }
                if (value.getSlot10() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getSlot10());
                }
            }
        };
        this.insertOrReplaceAdapter = new EntityInsertionAdapter<DBDownload>(database) {
            @Override
            public String createQuery() {
                // REPLACE resolves a conflict by deleting the clashing row first. Because nullif
                // turns an id of 0 into NULL, such an object never clashes on the primary key and
                // is added as a new row.
                return "INSERT OR REPLACE INTO `DBDownload` (`id`,`unique_id`,`job_type`,`job_id`,`tag`,`create_time`,`update_time`,`max_age`,`data`,`slot_1`,`slot_2`,`slot_3`,`slot_4`,`slot_5`,`slot_6`,`slot_7`,`slot_8`,`slot_9`,`slot_10`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DBDownload value) {
                // Binding is identical to insertAdapter's; both must stay in step with the column
                // list in createQuery.
                stmt.bindLong(1, value.getId());
                if (value.getUniqueId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUniqueId());
                }
                stmt.bindLong(3, value.getJobType());
                if (value.getJobId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getJobId());
                }
                if (value.getTag() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTag());
                }
                stmt.bindLong(6, value.getCreateTime());
                stmt.bindLong(7, value.getUpdateTime());
                stmt.bindLong(8, value.getMaxAge());
                if (value.getData() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindBlob(9, value.getData());
                }
                if (value.getSlot1() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getSlot1());
                }
                if (value.getSlot2() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getSlot2());
                }
                if (value.getSlot3() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getSlot3());
                }
                if (value.getSlot4() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getSlot4());
                }
                if (value.getSlot5() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getSlot5());
                }
                if (value.getSlot6() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getSlot6());
                }
                if (value.getSlot7() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getSlot7());
                }
                if (value.getSlot8() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getSlot8());
                }
                if (value.getSlot9() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getSlot9());
                }
                if (value.getSlot10() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getSlot10());
                }
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<DBDownload>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `DBDownload` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DBDownload value) {
                // Only the id is bound. An id that matches no row makes handle count 0 rather than
                // fail.
                stmt.bindLong(1, value.getId());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<DBDownload>(database) {
            @Override
            public String createQuery() {
                // SET includes id itself, bound to the same value as the WHERE id, so the key does
                // not change through this statement. OR ABORT makes a constraint conflict fail the
                // statement.
                return "UPDATE OR ABORT `DBDownload` SET `id` = ?,`unique_id` = ?,`job_type` = ?,`job_id` = ?,`tag` = ?,`create_time` = ?,`update_time` = ?,`max_age` = ?,`data` = ?,`slot_1` = ?,`slot_2` = ?,`slot_3` = ?,`slot_4` = ?,`slot_5` = ?,`slot_6` = ?,`slot_7` = ?,`slot_8` = ?,`slot_9` = ?,`slot_10` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DBDownload value) {
                stmt.bindLong(1, value.getId());
                if (value.getUniqueId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUniqueId());
                }
                stmt.bindLong(3, value.getJobType());
                if (value.getJobId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getJobId());
                }
                if (value.getTag() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTag());
                }
                stmt.bindLong(6, value.getCreateTime());
                stmt.bindLong(7, value.getUpdateTime());
                stmt.bindLong(8, value.getMaxAge());
                if (value.getData() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindBlob(9, value.getData());
                }
                if (value.getSlot1() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getSlot1());
                }
                if (value.getSlot2() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getSlot2());
                }
                if (value.getSlot3() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getSlot3());
                }
                if (value.getSlot4() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getSlot4());
                }
                if (value.getSlot5() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getSlot5());
                }
                if (value.getSlot6() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getSlot6());
                }
                if (value.getSlot7() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getSlot7());
                }
                if (value.getSlot8() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getSlot8());
                }
                if (value.getSlot9() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getSlot9());
                }
                if (value.getSlot10() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getSlot10());
                }
                // Parameter 20 picks the row by id. The object's id must already exist in the
                // table; otherwise nothing is updated and 0 is counted.
                stmt.bindLong(20, value.getId());
            }
        };
    }

    /**
     * Returns the type converters this DAO needs, which is none: an empty list unless PatchProxy
     * supplies another result.
     */
    public static List<Class<?>> getRequiredConverters() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10104, new Class[0], List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        return Collections.emptyList();
    }

    /**
     * Builds one DBDownload from the cursor's current row. The caller positions the cursor and is
     * responsible for closing it.
     */
    public final DBDownload readEntity(Cursor cursor) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cursor}, this, changeQuickRedirect, false, 10105, new Class[]{Cursor.class}, DBDownload.class);
        if (proxy.isSupported) {
            return (DBDownload) proxy.result;
        }
        DBDownload dBDownload = new DBDownload();
        // Columns are looked up by name, so a query may project them in any order or omit some; a
        // column that is not present gives -1.
        int columnIndex = cursor.getColumnIndex("id");
        int columnIndex2 = cursor.getColumnIndex("unique_id");
        int columnIndex3 = cursor.getColumnIndex("job_type");
        int columnIndex4 = cursor.getColumnIndex("job_id");
        int columnIndex5 = cursor.getColumnIndex("tag");
        int columnIndex6 = cursor.getColumnIndex("create_time");
        int columnIndex7 = cursor.getColumnIndex("update_time");
        int columnIndex8 = cursor.getColumnIndex("max_age");
        int columnIndex9 = cursor.getColumnIndex("data");
        int columnIndex10 = cursor.getColumnIndex("slot_1");
        int columnIndex11 = cursor.getColumnIndex("slot_2");
        int columnIndex12 = cursor.getColumnIndex("slot_3");
        int columnIndex13 = cursor.getColumnIndex("slot_4");
        int columnIndex14 = cursor.getColumnIndex("slot_5");
        int columnIndex15 = cursor.getColumnIndex("slot_6");
        int columnIndex16 = cursor.getColumnIndex("slot_7");
        int columnIndex17 = cursor.getColumnIndex("slot_8");
        int columnIndex18 = cursor.getColumnIndex("slot_9");
        int columnIndex19 = cursor.getColumnIndex("slot_10");
        // Each -1 check skips the setter and leaves that field at whatever a new DBDownload holds,
        // so an id-only projection still yields an object.
        if (columnIndex != -1) {
            dBDownload.setId(cursor.getLong(columnIndex));
        }
        if (columnIndex2 != -1) {
            // isNull is checked before getString, so a SQL NULL becomes a Java null explicitly.
            dBDownload.setUniqueId(cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2));
        }
        if (columnIndex3 != -1) {
            dBDownload.setJobType(cursor.getInt(columnIndex3));
        }
        if (columnIndex4 != -1) {
            dBDownload.setJobId(cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4));
        }
        if (columnIndex5 != -1) {
            dBDownload.setTag(cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5));
        }
        if (columnIndex6 != -1) {
            dBDownload.setCreateTime(cursor.getLong(columnIndex6));
        }
        if (columnIndex7 != -1) {
            dBDownload.setUpdateTime(cursor.getLong(columnIndex7));
        }
        if (columnIndex8 != -1) {
            dBDownload.setMaxAge(cursor.getLong(columnIndex8));
        }
        if (columnIndex9 != -1) {
            // The blob is read back as a byte array, mirroring bindBlob on the write side.
            dBDownload.setData(cursor.isNull(columnIndex9) ? null : cursor.getBlob(columnIndex9));
        }
        if (columnIndex10 != -1) {
            dBDownload.setSlot1(cursor.isNull(columnIndex10) ? null : cursor.getString(columnIndex10));
        }
        if (columnIndex11 != -1) {
            dBDownload.setSlot2(cursor.isNull(columnIndex11) ? null : cursor.getString(columnIndex11));
        }
        if (columnIndex12 != -1) {
            dBDownload.setSlot3(cursor.isNull(columnIndex12) ? null : cursor.getString(columnIndex12));
        }
        if (columnIndex13 != -1) {
            dBDownload.setSlot4(cursor.isNull(columnIndex13) ? null : cursor.getString(columnIndex13));
        }
        if (columnIndex14 != -1) {
            dBDownload.setSlot5(cursor.isNull(columnIndex14) ? null : cursor.getString(columnIndex14));
        }
        if (columnIndex15 != -1) {
            dBDownload.setSlot6(cursor.isNull(columnIndex15) ? null : cursor.getString(columnIndex15));
        }
        if (columnIndex16 != -1) {
            dBDownload.setSlot7(cursor.isNull(columnIndex16) ? null : cursor.getString(columnIndex16));
        }
        if (columnIndex17 != -1) {
            dBDownload.setSlot8(cursor.isNull(columnIndex17) ? null : cursor.getString(columnIndex17));
        }
        if (columnIndex18 != -1) {
            dBDownload.setSlot9(cursor.isNull(columnIndex18) ? null : cursor.getString(columnIndex18));
        }
        if (columnIndex19 != -1) {
            dBDownload.setSlot10(cursor.isNull(columnIndex19) ? null : cursor.getString(columnIndex19));
        }
        return dBDownload;
    }

    @Override
    public int deleteInternal(DBDownload obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 10098, new Class[]{DBDownload.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int i = 0;
        // Room's guard for blocking calls; it runs before any transaction is begun.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle returns the number of rows the DELETE changed; adding it to 0 leaves that
            // count as is.
            i = 0 + this.deleteAdapter.handle(obj);
            // Marking success before endTransaction makes the transaction commit. If handle
            // throws, this line is skipped and endTransaction in the finally block rolls back.
            this.database.setTransactionSuccessful();
            return i;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int deletesInternal(Collection<DBDownload> objList) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{objList}, this, changeQuickRedirect, false, 10099, new Class[]{Collection.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int i = 0;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            i = 0 + this.deleteAdapter.handleMultiple(objList);
            this.database.setTransactionSuccessful();
            return i;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public long insertInternal(DBDownload obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 10094, new Class[]{DBDownload.class}, Long.TYPE);
        if (proxy.isSupported) {
            return ((Long) proxy.result).longValue();
        }
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            long insertAndReturnId = this.insertAdapter.insertAndReturnId(obj);
            this.database.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public long insertOrReplaceInternal(DBDownload obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 10096, new Class[]{DBDownload.class}, Long.TYPE);
        if (proxy.isSupported) {
            return ((Long) proxy.result).longValue();
        }
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            long insertAndReturnId = this.insertOrReplaceAdapter.insertAndReturnId(obj);
            this.database.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int updateInternal(DBDownload obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 10100, new Class[]{DBDownload.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int i = 0;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            i = 0 + this.updateAdapter.handle(obj);
            this.database.setTransactionSuccessful();
            return i;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public long[] insertOrReplacesInternal(Collection<DBDownload> objs) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{objs}, this, changeQuickRedirect, false, 10097, new Class[]{Collection.class}, long[].class);
        if (proxy.isSupported) {
            return (long[]) proxy.result;
        }
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            long[] insertAndReturnIdsArray = this.insertOrReplaceAdapter.insertAndReturnIdsArray(objs);
            this.database.setTransactionSuccessful();
            return insertAndReturnIdsArray;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public long[] insertsInternal(Collection<DBDownload> objs) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{objs}, this, changeQuickRedirect, false, 10095, new Class[]{Collection.class}, long[].class);
        if (proxy.isSupported) {
            return (long[]) proxy.result;
        }
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            long[] insertAndReturnIdsArray = this.insertAdapter.insertAndReturnIdsArray(objs);
            this.database.setTransactionSuccessful();
            return insertAndReturnIdsArray;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int queryCountInternal(SupportSQLiteQuery supportSQLiteQuery) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{supportSQLiteQuery}, this, changeQuickRedirect, false, 10103, new Class[]{SupportSQLiteQuery.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        this.database.assertNotSuspendingTransaction();
        // The cursor is closed in the finally block whether or not reading it succeeds.
        Cursor query = DBUtil.query(this.database, supportSQLiteQuery, false, null);
        try {
            return query.moveToFirst() ? query.getInt(0) : 0;
        } finally {
            query.close();
        }
    }

    @Override
    public List<DBDownload> queryInternal(SupportSQLiteQuery supportSQLiteQuery) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{supportSQLiteQuery}, this, changeQuickRedirect, false, 10102, new Class[]{SupportSQLiteQuery.class}, List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, supportSQLiteQuery, false, null);
        try {
            // getCount sizes the list up front. The cursor starts before the first row, so
            // moveToNext visits each row exactly once.
            ArrayList<DBDownload> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(readEntity(query));
            }
            return arrayList;
        } finally {
            query.close();
        }
    }

    @Override
    public int updatesInternal(Collection<DBDownload> objList) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{objList}, this, changeQuickRedirect, false, 10101, new Class[]{Collection.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int i = 0;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            i = 0 + this.updateAdapter.handleMultiple(objList);
            this.database.setTransactionSuccessful();
            return i;
        } finally {
            this.database.endTransaction();
        }
    }
}
