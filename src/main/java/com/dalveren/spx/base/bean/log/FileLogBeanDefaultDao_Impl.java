/*
 * Implements FileLogBean.DefaultDao on top of a RoomDatabase. Prebuilt statement adapters cover
 * insert-or-abort, insert-or-replace, delete by id and update by id, and every write method runs
 * its adapter inside its own transaction. The query methods run caller-supplied SQL and turn each
 * cursor row into a FileLogBean through the private converter, or read a single count. Each method
 * first offers the call to PatchProxy. If a redirect is supported, its result is returned and no
 * database work happens.
 */
package com.dalveren.spx.base.bean.log;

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
public final class FileLogBeanDefaultDao_Impl extends FileLogBean.DefaultDao {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The database that all adapters and query methods share. Every public method here uses it for
   * transactions or cursors.
   */
  public final RoomDatabase __db;

  /**
   * Used by insertInternal and insertsInternal. Its ABORT conflict rule makes an insert with an
   * existing id throw instead of overwriting the row.
   */
  public final EntityInsertionAdapter<FileLogBean> __insertionAdapterOfFileLogBean;

  /**
   * Used by the insert-or-replace methods. An explicit id that already exists causes the old row
   * to be replaced.
   */
  public final EntityInsertionAdapter<FileLogBean> __insertionAdapterOfFileLogBean_1;

  public final EntityDeletionOrUpdateAdapter<FileLogBean> __deletionAdapterOfFileLogBean;

  public final EntityDeletionOrUpdateAdapter<FileLogBean> __updateAdapterOfFileLogBean;

  /**
   * Builds all four adapters once, up front. Each adapter pairs an SQL string with a bind method,
   * and the bind positions must match the column order written in that SQL.
   */
  public FileLogBeanDefaultDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFileLogBean = new EntityInsertionAdapter<FileLogBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends NULL when the bound id is 0, so SQLite assigns the next row id. For
        // example, a bean with id 0 gets a new id, while a bean with id 42 is inserted as 42 and
        // aborts if row 42 exists.
        return "INSERT OR ABORT INTO `file_log` (`id`,`op`,`op_millis`,`file_path`,`file_exist_before`,`stack_trace`,`driver_id`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileLogBean value) {
        // Positions follow the column list in the SQL above: stack_trace is 6 and driver_id is 7,
        // which differs from the field order in FileLogBean.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getOperation());
        stmt.bindLong(3, value.getOperationMillis());
        // String columns are bound as NULL when the field is null. The long and boolean fields
        // always bind a value.
        if (value.getFilePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFilePath());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 or 0. The cursor converter maps
        // any non-zero value back to true.
        _tmp = value.isFileExistBefore() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getStackTrace() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStackTrace());
        }
        stmt.bindLong(7, value.getDriverId());
      }
    };
    this.__insertionAdapterOfFileLogBean_1 = new EntityInsertionAdapter<FileLogBean>(__db) {
      @Override
      public String createQuery() {
        // The same binding as the first adapter. Only the conflict rule differs, and REPLACE
        // deletes the clashing row before inserting the new one.
        return "INSERT OR REPLACE INTO `file_log` (`id`,`op`,`op_millis`,`file_path`,`file_exist_before`,`stack_trace`,`driver_id`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileLogBean value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getOperation());
        stmt.bindLong(3, value.getOperationMillis());
        if (value.getFilePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFilePath());
        }
        final int _tmp;
        _tmp = value.isFileExistBefore() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getStackTrace() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStackTrace());
        }
        stmt.bindLong(7, value.getDriverId());
      }
    };
    this.__deletionAdapterOfFileLogBean = new EntityDeletionOrUpdateAdapter<FileLogBean>(__db) {
      @Override
      public String createQuery() {
        // Only the id is used to find the row. The bean's other fields do not affect which row is
        // deleted.
        return "DELETE FROM `file_log` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileLogBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfFileLogBean = new EntityDeletionOrUpdateAdapter<FileLogBean>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column of the row whose id matches. The id is bound twice: once as a new
        // value and once in the WHERE clause.
        return "UPDATE OR ABORT `file_log` SET `id` = ?,`op` = ?,`op_millis` = ?,`file_path` = ?,`file_exist_before` = ?,`stack_trace` = ?,`driver_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileLogBean value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getOperation());
        stmt.bindLong(3, value.getOperationMillis());
        if (value.getFilePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFilePath());
        }
        final int _tmp;
        _tmp = value.isFileExistBefore() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getStackTrace() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStackTrace());
        }
        stmt.bindLong(7, value.getDriverId());
        // Position 8 feeds the WHERE id = ? clause. Because it is the same value as position 1,
        // the row keeps its id.
        stmt.bindLong(8, value.getId());
      }
    };
  }

  /**
   * Inserts one row and returns the id SQLite assigned or used.
   */
  @Override
  public long insertInternal(FileLogBean item) {
    final PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 10566, new Class[]{FileLogBean.class}, Long.TYPE);
    if (proxyResult.isSupported) {
      return (Long) proxyResult.result;
    }
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Begin, mark successful, then end in finally. If the adapter throws, for example on an ABORT
    // conflict, the success mark is skipped, endTransaction rolls back, and the exception reaches
    // the caller.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfFileLogBean.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts all items in one transaction and returns their ids in the collection's iteration
   * order. A failure on any item rolls back the earlier ones in the same call.
   */
  @Override
  public long[] insertsInternal(Collection<FileLogBean> items) {
    final PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 10567, new Class[]{Collection.class}, long[].class);
    if (proxyResult.isSupported) {
      return (long[]) proxyResult.result;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfFileLogBean.insertAndReturnIdsArray(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Like insertInternal, but uses the REPLACE adapter, so a clashing id overwrites the stored row
   * instead of throwing.
   */
  @Override
  public long insertOrReplaceInternal(FileLogBean item) {
    final PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 10568, new Class[]{FileLogBean.class}, Long.TYPE);
    if (proxyResult.isSupported) {
      return (Long) proxyResult.result;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfFileLogBean_1.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Batch form of insertOrReplaceInternal. All replacements commit or roll back together.
   */
  @Override
  public long[] insertOrReplacesInternal(Collection<FileLogBean> items) {
    final PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 10569, new Class[]{Collection.class}, long[].class);
    if (proxyResult.isSupported) {
      return (long[]) proxyResult.result;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfFileLogBean_1.insertAndReturnIdsArray(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows removed, which is 0 when no row has the item's id.
   */
  @Override
  public int deleteInternal(FileLogBean item) {
    final PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 10570, new Class[]{FileLogBean.class}, Integer.TYPE);
    if (proxyResult.isSupported) {
      return (Integer) proxyResult.result;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle reports the row count changed by one statement. _total only collects that single
      // count here.
      _total +=__deletionAdapterOfFileLogBean.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each item by id in one transaction. The total is the number of rows actually removed,
   * so ids that are absent or repeated add 0.
   */
  @Override
  public int deletesInternal(Collection<FileLogBean> items) {
    final PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 10571, new Class[]{Collection.class}, Integer.TYPE);
    if (proxyResult.isSupported) {
      return (Integer) proxyResult.result;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total +=__deletionAdapterOfFileLogBean.handleMultiple(items);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns 1 when a row with the item's id was rewritten, and 0 when no such row exists.
   */
  @Override
  public int updateInternal(FileLogBean item) {
    final PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 10572, new Class[]{FileLogBean.class}, Integer.TYPE);
    if (proxyResult.isSupported) {
      return (Integer) proxyResult.result;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total +=__updateAdapterOfFileLogBean.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates each item by id inside a single transaction and returns the sum of the rows changed.
   */
  @Override
  public int updatesInternal(Collection<FileLogBean> items) {
    final PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 10573, new Class[]{Collection.class}, Integer.TYPE);
    if (proxyResult.isSupported) {
      return (Integer) proxyResult.result;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total +=__updateAdapterOfFileLogBean.handleMultiple(items);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs caller-built SQL and maps every returned row. Columns missing from the projection are
   * left at their defaults by the converter.
   */
  @Override
  public List<FileLogBean> queryInternal(SupportSQLiteQuery query) {
    final PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{query}, this, changeQuickRedirect, false, 10574, new Class[]{SupportSQLiteQuery.class}, List.class);
    if (proxyResult.isSupported) {
      return (List) proxyResult.result;
    }
    __db.assertNotSuspendingTransaction();
    // The false flag asks DBUtil not to copy the cursor, and the null means no cancellation
    // signal. The cursor is therefore read and closed here.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Sized from the cursor's row count so that adding the rows does not grow the list.
      final List<FileLogBean> _result = new ArrayList<FileLogBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FileLogBean _item;
        _item = __entityCursorConverter_comShopeeSpxBaseBeanLogFileLogBean(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Expects a query whose first column of the first row is the count, such as SELECT COUNT(*) FROM
   * file_log.
   */
  @Override
  public int queryCountInternal(SupportSQLiteQuery query) {
    final PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{query}, this, changeQuickRedirect, false, 10575, new Class[]{SupportSQLiteQuery.class}, Integer.TYPE);
    if (proxyResult.isSupported) {
      return (Integer) proxyResult.result;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      // An empty result set gives 0 instead of failing on a missing row.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Builds one FileLogBean from the cursor's current row, looking each column up by name.
   */
  private FileLogBean __entityCursorConverter_comShopeeSpxBaseBeanLogFileLogBean(
      Cursor cursor) {
    final PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor}, this, changeQuickRedirect, false, 10577, new Class[]{Cursor.class}, FileLogBean.class);
    if (proxyResult.isSupported) {
      return (FileLogBean) proxyResult.result;
    }
    // getColumnIndex returns -1 for a column absent from the query. For example, SELECT id,
    // file_path leaves operation at 0, fileExistBefore false and stackTrace null.
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfOperation = cursor.getColumnIndex("op");
    final int _cursorIndexOfOperationMillis = cursor.getColumnIndex("op_millis");
    final int _cursorIndexOfFilePath = cursor.getColumnIndex("file_path");
    final int _cursorIndexOfFileExistBefore = cursor.getColumnIndex("file_exist_before");
    final int _cursorIndexOfStackTrace = cursor.getColumnIndex("stack_trace");
    final int _cursorIndexOfDriverId = cursor.getColumnIndex("driver_id");
    final FileLogBean _result = new FileLogBean();
    if (_cursorIndexOfId != -1) {
      _result.setId(cursor.getLong(_cursorIndexOfId));
    }
    if (_cursorIndexOfOperation != -1) {
      _result.setOperation(cursor.getInt(_cursorIndexOfOperation));
    }
    if (_cursorIndexOfOperationMillis != -1) {
      _result.setOperationMillis(cursor.getLong(_cursorIndexOfOperationMillis));
    }
    if (_cursorIndexOfFilePath != -1) {
      // String columns are checked with isNull so that SQL NULL becomes a Java null rather than an
      // empty or converted value.
      _result.setFilePath(cursor.isNull(_cursorIndexOfFilePath)?null:cursor.getString(_cursorIndexOfFilePath));
    }
    if (_cursorIndexOfFileExistBefore != -1) {
      final boolean _tmp;
      final int _tmp_1;
      _tmp_1 = cursor.getInt(_cursorIndexOfFileExistBefore);
      // The stored value 1 or 0 becomes a boolean here, and any non-zero value reads as true.
      _tmp = _tmp_1 != 0;
      _result.setFileExistBefore(_tmp);
    }
    if (_cursorIndexOfStackTrace != -1) {
      _result.setStackTrace(cursor.isNull(_cursorIndexOfStackTrace)?null:cursor.getString(_cursorIndexOfStackTrace));
    }
    if (_cursorIndexOfDriverId != -1) {
      _result.setDriverId(cursor.getLong(_cursorIndexOfDriverId));
    }
    return _result;
  }

  /**
   * @return The type converter classes this Dao_Impl depends on.
   */
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every column maps to a primitive or a String, so the
    // list below is empty unless a redirect supplies another.
    final PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10576, new Class[0], List.class);
    if (proxyResult.isSupported) {
      return (List) proxyResult.result;
    }
    return Collections.emptyList();
  }
}
