/*
 * Implements DiagnosisDao's storage hooks over the DiagnosisPo table, whose columns are id, type,
 * jsonResult and modifyTime. The constructor prepares four statement adapters: plain insert,
 * insert-or-replace, delete by id and update by id. Each write method wraps its adapter call in
 * its own transaction and marks it successful only after the call returns, so an exception rolls
 * it back when the finally block ends the transaction. The two read methods run a caller-supplied
 * query through DBUtil.query, and queryInternal turns each row into a DiagnosisPo with the cursor
 * converter.
 */
package com.dalveren.sc.netdiagnosis.core.model;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalveren.sc.netdiagnosis.core.model.po.DiagnosisPo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class DiagnosisDao_Impl extends DiagnosisDao {

    /**
     * The database that every adapter and query runs against.
     */
    public final RoomDatabase __db;
    /**
     * Uses INSERT OR ABORT: a constraint conflict, such as a duplicate key, aborts the statement
     * and the call throws. insertInternal and insertsInternal use it.
     */
    public final EntityInsertionAdapter<DiagnosisPo> __insertionAdapterOfDiagnosisPo;
    /**
     * Uses INSERT OR REPLACE: a row that conflicts on a unique key is deleted and the new one is
     * inserted. Both insertOrReplace methods use it.
     */
    public final EntityInsertionAdapter<DiagnosisPo> __insertionAdapterOfDiagnosisPo_1;
    public final EntityDeletionOrUpdateAdapter<DiagnosisPo> __deletionAdapterOfDiagnosisPo;
    public final EntityDeletionOrUpdateAdapter<DiagnosisPo> __updateAdapterOfDiagnosisPo;

    public DiagnosisDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDiagnosisPo = new EntityInsertionAdapter<DiagnosisPo>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `DiagnosisPo` (`id`,`type`,`jsonResult`,`modifyTime`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DiagnosisPo value) {
                // Placeholders are 1-based and follow the column list: 1 id, 2 type, 3 jsonResult,
                // 4 modifyTime. A null id is bound as SQL NULL, while modifyTime is a primitive
                // long and is always bound as a number.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getDiagnosisType() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getDiagnosisType());
                }
                if (value.getJsonContent() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getJsonContent());
                }
                stmt.bindLong(4, value.getModifyTime());

            }
        };
        this.__insertionAdapterOfDiagnosisPo_1 = new EntityInsertionAdapter<DiagnosisPo>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `DiagnosisPo` (`id`,`type`,`jsonResult`,`modifyTime`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DiagnosisPo value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getDiagnosisType() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getDiagnosisType());
                }
                if (value.getJsonContent() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getJsonContent());
                }
                stmt.bindLong(4, value.getModifyTime());

            }
        };
        this.__deletionAdapterOfDiagnosisPo = new EntityDeletionOrUpdateAdapter<DiagnosisPo>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `DiagnosisPo` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DiagnosisPo value) {
                // With a null id the WHERE clause compares against NULL, which matches no row, so
                // the delete reports 0.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
            }
        };
        this.__updateAdapterOfDiagnosisPo = new EntityDeletionOrUpdateAdapter<DiagnosisPo>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `DiagnosisPo` SET `id` = ?,`type` = ?,`jsonResult` = ?,`modifyTime` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DiagnosisPo value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getDiagnosisType() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getDiagnosisType());
                }
                if (value.getJsonContent() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getJsonContent());
                }
                stmt.bindLong(4, value.getModifyTime());
                // Placeholder 5 is the WHERE id. Binding getId here, just as for placeholder 1,
                // leaves the row's key unchanged, and a null id matches no row.
                if (value.getId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getId());
                }

            }
        };
    }

    /**
     * Maps the cursor's current row to a DiagnosisPo by column name, so the column order in the
     * query does not matter. getColumnIndex returns -1 for a column missing from the result. Then
     * type and jsonResult become null, and setId or setModifyTime is skipped, leaving whatever
     * DiagnosisPo's constructor set. For example, SELECT type FROM DiagnosisPo gives objects with
     * only type taken from the row.
     */
    private DiagnosisPo __entityCursorConverter_comShopeeScNetdiagnosisCoreModelPoDiagnosisPo(final Cursor __cursor) {
        final int _cursorIndexOfId = __cursor.getColumnIndex("id");
        final int _cursorIndexOfDiagnosisType = __cursor.getColumnIndex("type");
        final int _cursorIndexOfJsonContent = __cursor.getColumnIndex("jsonResult");
        final int _cursorIndexOfModifyTime = __cursor.getColumnIndex("modifyTime");
        final String _tmpDiagnosisType;
        if (_cursorIndexOfDiagnosisType == -1) {
            _tmpDiagnosisType = null;
        } else {
            if (__cursor.isNull(_cursorIndexOfDiagnosisType)) {
                _tmpDiagnosisType = null;
            } else {
                _tmpDiagnosisType = __cursor.getString(_cursorIndexOfDiagnosisType);
            }
        }
        final String _tmpJsonContent;
        if (_cursorIndexOfJsonContent == -1) {
            _tmpJsonContent = null;
        } else {
            if (__cursor.isNull(_cursorIndexOfJsonContent)) {
                _tmpJsonContent = null;
            } else {
                _tmpJsonContent = __cursor.getString(_cursorIndexOfJsonContent);
            }
        }
        final DiagnosisPo _item = new DiagnosisPo(_tmpDiagnosisType, _tmpJsonContent);
        if (_cursorIndexOfId != -1) {
            final Long _tmpId;
            // SQL NULL in id becomes a null Long rather than 0.
            if (__cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
            } else {
                _tmpId = __cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
        }
        if (_cursorIndexOfModifyTime != -1) {
            final long _tmpModifyTime;
            _tmpModifyTime = __cursor.getLong(_cursorIndexOfModifyTime);
            _item.setModifyTime(_tmpModifyTime);
        }
        return _item;
    }

    @SuppressWarnings({"TryFinallyCanBeTryWithResources","unchecked"})
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public int deletesInternal(final Collection<DiagnosisPo> items) {
        // Throws if called while a suspending Room transaction is in progress.
        __db.assertNotSuspendingTransaction();
        int _result = 0;
        __db.beginTransaction();
        try {
            _result += __deletionAdapterOfDiagnosisPo.handleMultiple(items);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long[] insertOrReplacesInternal(final Collection<DiagnosisPo> items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final long[] _result = __insertionAdapterOfDiagnosisPo_1.insertAndReturnIdsArray(items);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long[] insertsInternal(final Collection<DiagnosisPo> items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final long[] _result = __insertionAdapterOfDiagnosisPo.insertAndReturnIdsArray(items);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int queryCountInternal(final SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final int _result;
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

    @Override
    public List<DiagnosisPo> queryInternal(final SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final List<DiagnosisPo> _result = new ArrayList<DiagnosisPo>(_cursor.getCount());
            // A fresh cursor sits before the first row, so moveToNext visits every row, including
            // the first.
            while (_cursor.moveToNext()) {
                final DiagnosisPo _item;
                _item = __entityCursorConverter_comShopeeScNetdiagnosisCoreModelPoDiagnosisPo(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public int updatesInternal(final Collection<DiagnosisPo> items) {
        __db.assertNotSuspendingTransaction();
        int _result = 0;
        __db.beginTransaction();
        try {
            _result += __updateAdapterOfDiagnosisPo.handleMultiple(items);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteInternal(final DiagnosisPo item) {
        __db.assertNotSuspendingTransaction();
        int _result = 0;
        __db.beginTransaction();
        try {
            _result += __deletionAdapterOfDiagnosisPo.handle(item);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long insertInternal(final DiagnosisPo item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final long _result = __insertionAdapterOfDiagnosisPo.insertAndReturnId(item);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long insertOrReplaceInternal(final DiagnosisPo item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final long _result = __insertionAdapterOfDiagnosisPo_1.insertAndReturnId(item);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int updateInternal(final DiagnosisPo item) {
        __db.assertNotSuspendingTransaction();
        int _result = 0;
        __db.beginTransaction();
        try {
            _result += __updateAdapterOfDiagnosisPo.handle(item);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }
}
