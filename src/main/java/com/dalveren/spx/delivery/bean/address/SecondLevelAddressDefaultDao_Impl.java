/*
 * Implements the SecondLevelAddress DAO over a RoomDatabase for the second_level_address table.
 * The constructor builds four statement adapters once, two inserts, a delete and an update, and
 * each write method runs one of them inside its own transaction. Each overridden method first
 * offers the call to PatchProxy.proxy and returns that result when isSupported is true, so the
 * database body runs only otherwise. Reads go through queryInternal, which maps each cursor row
 * with the private converter, and queryCountInternal, which reads one integer from the first row.
 * Delete and update both find their row by the id column.
 */
package com.dalveren.spx.delivery.bean.address;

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

public final class SecondLevelAddressDefaultDao_Impl extends SecondLevelAddress.DefaultDao {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Database used by all four adapters and every method; each method asserts it is not inside a
   * suspending transaction before using it.
   */
  public final RoomDatabase __db;

  /**
   * INSERT OR ABORT adapter, used by the plain insert methods: a row that breaks a uniqueness
   * constraint makes the statement fail with an exception instead of overwriting the stored row.
   */
  public final EntityInsertionAdapter<SecondLevelAddress> __insertionAdapterOfSecondLevelAddress;

  /**
   * INSERT OR REPLACE adapter, used by the insertOrReplace methods: a conflicting row is removed
   * and the new one written in its place, so no exception is raised for a duplicate key.
   */
  public final EntityInsertionAdapter<SecondLevelAddress> __insertionAdapterOfSecondLevelAddress_1;

  /**
   * Deletes by id only; every other field of the passed entity is ignored, so an object holding
   * just the right id is enough.
   */
  public final EntityDeletionOrUpdateAdapter<SecondLevelAddress> __deletionAdapterOfSecondLevelAddress;

  /**
   * Rewrites every column of the row whose id matches the entity's id.
   */
  public final EntityDeletionOrUpdateAdapter<SecondLevelAddress> __updateAdapterOfSecondLevelAddress;

  public SecondLevelAddressDefaultDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSecondLevelAddress = new EntityInsertionAdapter<SecondLevelAddress>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `second_level_address` (`state_id`,`state_name`,`id`,`name`,`ctime`,`mtime`,`last_used_time`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SecondLevelAddress value) {
        // Parameter positions follow the column list in createQuery: 1 state_id, 2 state_name, 3
        // id, 4 name, 5 ctime, 6 mtime, 7 last_used_time; reordering one without the other puts
        // values in the wrong columns.
        stmt.bindLong(1, value.getStateId());
        // The two strings may be null and are bound as SQL NULL; the long fields are primitives
        // and are always bound as numbers.
        if (value.getStateName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStateName());
        }
        stmt.bindLong(3, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        stmt.bindLong(5, value.getCtime());
        stmt.bindLong(6, value.getMtime());
        stmt.bindLong(7, value.getLast_used_time());
      }
    };
    this.__insertionAdapterOfSecondLevelAddress_1 = new EntityInsertionAdapter<SecondLevelAddress>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `second_level_address` (`state_id`,`state_name`,`id`,`name`,`ctime`,`mtime`,`last_used_time`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SecondLevelAddress value) {
        // Same binding as the abort adapter, so both insert forms write identical column values
        // and differ only in conflict handling.
        stmt.bindLong(1, value.getStateId());
        if (value.getStateName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStateName());
        }
        stmt.bindLong(3, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        stmt.bindLong(5, value.getCtime());
        stmt.bindLong(6, value.getMtime());
        stmt.bindLong(7, value.getLast_used_time());
      }
    };
    this.__deletionAdapterOfSecondLevelAddress = new EntityDeletionOrUpdateAdapter<SecondLevelAddress>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `second_level_address` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SecondLevelAddress value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSecondLevelAddress = new EntityDeletionOrUpdateAdapter<SecondLevelAddress>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `second_level_address` SET `state_id` = ?,`state_name` = ?,`id` = ?,`name` = ?,`ctime` = ?,`mtime` = ?,`last_used_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SecondLevelAddress value) {
        stmt.bindLong(1, value.getStateId());
        if (value.getStateName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStateName());
        }
        stmt.bindLong(3, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        stmt.bindLong(5, value.getCtime());
        stmt.bindLong(6, value.getMtime());
        stmt.bindLong(7, value.getLast_used_time());
        // Binds the WHERE key from the same getId as position 3, so this update rewrites the row
        // in place and cannot move an entity to another id.
        stmt.bindLong(8, value.getId());
      }
    };
  }

  @Override
  public long insertInternal(SecondLevelAddress t) {
    // The argument array, the instance and the expected return type go to PatchProxy; when it
    // reports isSupported, the patched result is returned and no database work happens.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {
      t
    }, this, changeQuickRedirect, false, 3483, new Class[] {SecondLevelAddress.class}, long.class);
    if (proxyResult.isSupported) {
      return (Long)proxyResult.result;
    }
    // Shared write pattern: setTransactionSuccessful runs only if the adapter returns normally, so
    // an exception leaves the transaction unmarked and endTransaction in finally rolls it back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id; a constraint conflict throws here instead of returning a value.
      long _result = __insertionAdapterOfSecondLevelAddress.insertAndReturnId(t);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrReplaceInternal(SecondLevelAddress t) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {
      t
    }, this, changeQuickRedirect, false, 3485, new Class[] {SecondLevelAddress.class}, long.class);
    if (proxyResult.isSupported) {
      return (Long)proxyResult.result;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Replace adapter, so an existing row with the same key is overwritten and its replacement's
      // row id returned.
      long _result = __insertionAdapterOfSecondLevelAddress_1.insertAndReturnId(t);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertsInternal(Collection<SecondLevelAddress> t) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {
      t
    }, this, changeQuickRedirect, false, 3484, new Class[] {Collection.class}, long[].class);
    if (proxyResult.isSupported) {
      return (long[])proxyResult.result;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One id per element in the collection's iteration order; all inserts share one transaction,
      // so a failure on any element also rolls back those written before it.
      long[] _result = __insertionAdapterOfSecondLevelAddress.insertAndReturnIdsArray(t);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertOrReplacesInternal(Collection<SecondLevelAddress> t) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {
      t
    }, this, changeQuickRedirect, false, 3486, new Class[] {Collection.class}, long[].class);
    if (proxyResult.isSupported) {
      return (long[])proxyResult.result;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Batch replace in a single transaction; the returned array lines up with the collection's
      // iteration order, one id per element.
      long[] _result = __insertionAdapterOfSecondLevelAddress_1.insertAndReturnIdsArray(t);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteInternal(SecondLevelAddress t) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {
      t
    }, this, changeQuickRedirect, false, 3487, new Class[] {SecondLevelAddress.class}, int.class);
    if (proxyResult.isSupported) {
      return (Integer)proxyResult.result;
    }
    __db.assertNotSuspendingTransaction();
    // _total starts at 0 and receives the adapter's count of affected rows, so deleting an entity
    // whose id is not stored returns 0.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfSecondLevelAddress.handle(t);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deletesInternal(Collection<SecondLevelAddress> t) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {
      t
    }, this, changeQuickRedirect, false, 3488, new Class[] {Collection.class}, int.class);
    if (proxyResult.isSupported) {
      return (Integer)proxyResult.result;
    }
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple adds up affected rows over the collection; for example three entities of
      // which one id is not stored gives 2.
      _total +=__deletionAdapterOfSecondLevelAddress.handleMultiple(t);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateInternal(SecondLevelAddress t) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {
      t
    }, this, changeQuickRedirect, false, 3489, new Class[] {SecondLevelAddress.class}, int.class);
    if (proxyResult.isSupported) {
      return (Integer)proxyResult.result;
    }
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Returns the number of rows matched by id, 0 when none is stored; under OR ABORT a
      // constraint clash throws and rolls back.
      _total +=__updateAdapterOfSecondLevelAddress.handle(t);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updatesInternal(Collection<SecondLevelAddress> t) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {
      t
    }, this, changeQuickRedirect, false, 3490, new Class[] {Collection.class}, int.class);
    if (proxyResult.isSupported) {
      return (Integer)proxyResult.result;
    }
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Sum of rows changed across the collection, all in one transaction, so a thrown error
      // undoes earlier updates in the same call.
      _total +=__updateAdapterOfSecondLevelAddress.handleMultiple(t);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SecondLevelAddress> queryInternal(SupportSQLiteQuery sql) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {
      sql
    }, this, changeQuickRedirect, false, 3491, new Class[] {SupportSQLiteQuery.class}, List.class);
    if (proxyResult.isSupported) {
      return (List<com.dalveren.spx.delivery.bean.address.SecondLevelAddress>)proxyResult.result;
    }
    __db.assertNotSuspendingTransaction();
    // Runs the caller-built query as given; the false flag tells DBUtil not to copy the cursor,
    // and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, sql, false, null);
    try {
      // Pre-sized from getCount; an empty result gives an empty list, never null.
      final List<SecondLevelAddress> _result = new ArrayList<SecondLevelAddress>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Each row becomes a new entity; the converter finds columns by name, so the query may
        // select any subset of the table's columns.
        _result.add(__entityCursorConverter_comShopeeSpxDeliveryBeanAddressSecondLevelAddress(_cursor));
      }
      return _result;
    } finally {
      // Closing in finally releases the cursor even when conversion throws.
      _cursor.close();
    }
  }

  @Override
  public int queryCountInternal(SupportSQLiteQuery sql) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {
      sql
    }, this, changeQuickRedirect, false, 3492, new Class[] {SupportSQLiteQuery.class}, int.class);
    if (proxyResult.isSupported) {
      return (Integer)proxyResult.result;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sql, false, null);
    try {
      final int _result;
      // Expects a query such as SELECT COUNT(*) whose first column of the first row holds the
      // count; a query returning no rows gives 0.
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

  private SecondLevelAddress __entityCursorConverter_comShopeeSpxDeliveryBeanAddressSecondLevelAddress(
      Cursor cursor) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {
      cursor
    }, this, changeQuickRedirect, false, 3494, new Class[] {Cursor.class}, SecondLevelAddress.class);
    if (proxyResult.isSupported) {
      return (com.dalveren.spx.delivery.bean.address.SecondLevelAddress)proxyResult.result;
    }
    // getColumnIndex returns -1 for a column the query did not select, and each field below is set
    // only when its index is not -1.
    final int _cursorIndexOfStateId = cursor.getColumnIndex("state_id");
    final int _cursorIndexOfStateName = cursor.getColumnIndex("state_name");
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfName = cursor.getColumnIndex("name");
    final int _cursorIndexOfCtime = cursor.getColumnIndex("ctime");
    final int _cursorIndexOfMtime = cursor.getColumnIndex("mtime");
    final int _cursorIndexOfLastUsedTime = cursor.getColumnIndex("last_used_time");
    final SecondLevelAddress _entity = new SecondLevelAddress();
    final long _tmpStateId;
    // Example: for SELECT id, name only the id and name indexes are valid, so stateId, stateName,
    // ctime, mtime and last_used_time keep the values the no-argument constructor left.
    if (_cursorIndexOfStateId != -1) {
      _tmpStateId = cursor.getLong(_cursorIndexOfStateId);
      _entity.setStateId(_tmpStateId);
    }
    final String _tmpStateName;
    if (_cursorIndexOfStateName != -1) {
      // A stored NULL is mapped to a Java null explicitly before the setter runs.
      if (cursor.isNull(_cursorIndexOfStateName)) {
        _tmpStateName = null;
      } else {
        _tmpStateName = cursor.getString(_cursorIndexOfStateName);
      }
      _entity.setStateName(_tmpStateName);
    }
    final long _tmpId;
    if (_cursorIndexOfId != -1) {
      _tmpId = cursor.getLong(_cursorIndexOfId);
      _entity.setId(_tmpId);
    }
    final String _tmpName;
    if (_cursorIndexOfName != -1) {
      if (cursor.isNull(_cursorIndexOfName)) {
        _tmpName = null;
      } else {
        _tmpName = cursor.getString(_cursorIndexOfName);
      }
      _entity.setName(_tmpName);
    }
    final long _tmpCtime;
    if (_cursorIndexOfCtime != -1) {
      _tmpCtime = cursor.getLong(_cursorIndexOfCtime);
      _entity.setCtime(_tmpCtime);
    }
    final long _tmpMtime;
    if (_cursorIndexOfMtime != -1) {
      _tmpMtime = cursor.getLong(_cursorIndexOfMtime);
      _entity.setMtime(_tmpMtime);
    }
    final long _tmpLast_used_time;
    if (_cursorIndexOfLastUsedTime != -1) {
      _tmpLast_used_time = cursor.getLong(_cursorIndexOfLastUsedTime);
      _entity.setLast_used_time(_tmpLast_used_time);
    }
    return _entity;
  }

  public static List<Class<?>> getRequiredConverters() {
    // Static form of the PatchProxy check: no instance is passed and the true flag marks the call
    // as static.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3493, new Class[0], List.class);
    if (proxyResult.isSupported) {
      return (List<Class<?>>)proxyResult.result;
    }
    // No type converter classes are listed for this DAO.
    return Collections.emptyList();
  }
}
