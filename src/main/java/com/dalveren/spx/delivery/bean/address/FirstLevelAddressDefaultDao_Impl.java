/*
 * Implements the first_level_address data access object on Room. The constructor builds four
 * statement adapters around one RoomDatabase, and each insert, replace, delete and update method
 * runs its adapter inside a single transaction that commits only if the adapter returns without
 * throwing. The query methods run a caller-supplied SupportSQLiteQuery, and each row is mapped to
 * a FirstLevelAddress by cursorToFirstLevelAddress, which tolerates missing columns. Every method
 * first asks PatchProxy.proxy, with changeQuickRedirect and a per-method number, whether to return
 * a substituted result instead of running its own body.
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

/**
 * Extends the abstract DefaultDao nested in FirstLevelAddress and overrides its Internal methods
 * with SQL against the first_level_address table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FirstLevelAddressDefaultDao_Impl extends FirstLevelAddress.DefaultDao {
  // Static, so it is shared by all instances; every method here, including the static
  // getRequiredConverters, passes it to PatchProxy.proxy before doing its own work.
  public static ChangeQuickRedirect changeQuickRedirect;

  // Database that the adapters compile their statements against and that owns every transaction
  // begun in this class.
  public final RoomDatabase __db;

  // Plain insert that aborts on conflict: inserting an id already present throws a constraint
  // exception and leaves the existing row untouched. Used by insertInternal and insertsInternal.
  public final EntityInsertionAdapter<FirstLevelAddress> __insertionAdapterOfFirstLevelAddress;

  // Same columns and binding as the adapter above, but INSERT OR REPLACE, so a row with a clashing
  // id is deleted and replaced. Used by the two insertOrReplace methods.
  public final EntityInsertionAdapter<FirstLevelAddress> __insertionAdapterOfFirstLevelAddress_1;

  // Deletes by primary key only, so every other field of the passed object is ignored.
  public final EntityDeletionOrUpdateAdapter<FirstLevelAddress> __deletionAdapterOfFirstLevelAddress;

  // Rewrites all five columns of the row whose id matches; if no row matches, nothing changes and
  // the row is not counted.
  public final EntityDeletionOrUpdateAdapter<FirstLevelAddress> __updateAdapterOfFirstLevelAddress;

  public FirstLevelAddressDefaultDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFirstLevelAddress = new EntityInsertionAdapter<FirstLevelAddress>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `first_level_address` (`id`,`name`,`ctime`,`mtime`,`last_used_time`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FirstLevelAddress value) {
        // Placeholders are 1-based and follow the column list in createQuery, so any reordering
        // there needs the same change here.
        stmt.bindLong(1, value.getId());
        // name is the only column bound as an object; bindString rejects null, which is why SQL
        // NULL is bound explicitly.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getCtime());
        stmt.bindLong(4, value.getMtime());
        stmt.bindLong(5, value.getLast_used_time());
      }
    };
    this.__insertionAdapterOfFirstLevelAddress_1 = new EntityInsertionAdapter<FirstLevelAddress>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `first_level_address` (`id`,`name`,`ctime`,`mtime`,`last_used_time`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FirstLevelAddress value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getCtime());
        stmt.bindLong(4, value.getMtime());
        stmt.bindLong(5, value.getLast_used_time());
      }
    };
    this.__deletionAdapterOfFirstLevelAddress = new EntityDeletionOrUpdateAdapter<FirstLevelAddress>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `first_level_address` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FirstLevelAddress value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfFirstLevelAddress = new EntityDeletionOrUpdateAdapter<FirstLevelAddress>(__db) {
      @Override
      public String createQuery() {
        // id appears in both SET and WHERE: placeholder 6 selects the row and placeholder 1 writes
        // the value back.
        return "UPDATE OR ABORT `first_level_address` SET `id` = ?,`name` = ?,`ctime` = ?,`mtime` = ?,`last_used_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FirstLevelAddress value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getCtime());
        stmt.bindLong(4, value.getMtime());
        stmt.bindLong(5, value.getLast_used_time());
        // The WHERE key uses the same getId() value as placeholder 1, so an update can never move
        // a row to a different id.
        stmt.bindLong(6, value.getId());
      }
    };
  }

  @Override
  public long insertInternal(FirstLevelAddress address) {
    // When the proxy reports isSupported, its result is returned as is and the database is never
    // touched.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{address}, this, changeQuickRedirect, false, 3454, new Class[]{FirstLevelAddress.class}, Long.TYPE);
    if (proxyResult.isSupported) {
      return (Long) proxyResult.result;
    }
    // Room check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row's SQLite rowid. On a conflicting id this throws, and the finally block
      // ends the transaction without setTransactionSuccessful, so SQLite rolls it back.
      long _result = __insertionAdapterOfFirstLevelAddress.insertAndReturnId(address);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertsInternal(Collection<FirstLevelAddress> address) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{address}, this, changeQuickRedirect, false, 3455, new Class[]{Collection.class}, long[].class);
    if (proxyResult.isSupported) {
      return (long[]) proxyResult.result;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts in the collection's iteration order and returns one rowid per element in that
      // order; an empty collection yields an empty array. Because all rows share one transaction,
      // a conflict on any element also undoes the earlier ones.
      long[] _result = __insertionAdapterOfFirstLevelAddress.insertAndReturnIdsArray(address);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrReplaceInternal(FirstLevelAddress address) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{address}, this, changeQuickRedirect, false, 3456, new Class[]{FirstLevelAddress.class}, Long.TYPE);
    if (proxyResult.isSupported) {
      return (Long) proxyResult.result;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With REPLACE, a clashing id removes the old row first, so duplicates do not throw and the
      // returned rowid belongs to the new row.
      long _result = __insertionAdapterOfFirstLevelAddress_1.insertAndReturnId(address);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertOrReplacesInternal(Collection<FirstLevelAddress> address) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{address}, this, changeQuickRedirect, false, 3457, new Class[]{Collection.class}, long[].class);
    if (proxyResult.isSupported) {
      return (long[]) proxyResult.result;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfFirstLevelAddress_1.insertAndReturnIdsArray(address);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteInternal(FirstLevelAddress address) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{address}, this, changeQuickRedirect, false, 3458, new Class[]{FirstLevelAddress.class}, Integer.TYPE);
    if (proxyResult.isSupported) {
      return (Integer) proxyResult.result;
    }
    __db.assertNotSuspendingTransaction();
    // Starting at 0 means that when no row has the given id, the call returns 0 rather than
    // failing.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfFirstLevelAddress.handle(address);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deletesInternal(Collection<FirstLevelAddress> address) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{address}, this, changeQuickRedirect, false, 3459, new Class[]{Collection.class}, Integer.TYPE);
    if (proxyResult.isSupported) {
      return (Integer) proxyResult.result;
    }
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per element and sums the affected rows. For example,
      // three addresses with one already absent give 2.
      _total += __deletionAdapterOfFirstLevelAddress.handleMultiple(address);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateInternal(FirstLevelAddress address) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{address}, this, changeQuickRedirect, false, 3460, new Class[]{FirstLevelAddress.class}, Integer.TYPE);
    if (proxyResult.isSupported) {
      return (Integer) proxyResult.result;
    }
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Returns 1 when a row with that id exists and 0 when none does.
      _total += __updateAdapterOfFirstLevelAddress.handle(address);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updatesInternal(Collection<FirstLevelAddress> address) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{address}, this, changeQuickRedirect, false, 3461, new Class[]{Collection.class}, Integer.TYPE);
    if (proxyResult.isSupported) {
      return (Integer) proxyResult.result;
    }
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Sums the per-element counts, all inside one transaction, so an abort on any element rolls
      // back the whole batch.
      _total += __updateAdapterOfFirstLevelAddress.handleMultiple(address);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FirstLevelAddress> queryInternal(SupportSQLiteQuery query) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{query}, this, changeQuickRedirect, false, 3462, new Class[]{SupportSQLiteQuery.class}, List.class);
    if (proxyResult.isSupported) {
      return (List) proxyResult.result;
    }
    __db.assertNotSuspendingTransaction();
    // Runs the caller's SQL as given, with no cancellation signal. The caller decides which
    // columns and rows come back.
    Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Pre-sizes the list to the row count. Rows are added in cursor order, and an empty result
      // gives an empty list, not null.
      List<FirstLevelAddress> _result = new ArrayList<FirstLevelAddress>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FirstLevelAddress _item;
        _item = cursorToFirstLevelAddress(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing in finally releases the cursor even when row mapping throws.
      _cursor.close();
    }
  }

  @Override
  public int queryCountInternal(SupportSQLiteQuery query) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{query}, this, changeQuickRedirect, false, 3463, new Class[]{SupportSQLiteQuery.class}, Integer.TYPE);
    if (proxyResult.isSupported) {
      return (Integer) proxyResult.result;
    }
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      int _result;
      // Expects a single-value query such as SELECT COUNT(*). Only column 0 of the first row is
      // read, and a query returning no rows gives 0.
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

  private FirstLevelAddress cursorToFirstLevelAddress(Cursor cursor) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor}, this, changeQuickRedirect, false, 3465, new Class[]{Cursor.class}, FirstLevelAddress.class);
    if (proxyResult.isSupported) {
      return (FirstLevelAddress) proxyResult.result;
    }
    // getColumnIndex returns -1 for a column the query did not select, so narrower projections
    // still map and leave those fields as the no-argument constructor set them.
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfName = cursor.getColumnIndex("name");
    final int _cursorIndexOfCtime = cursor.getColumnIndex("ctime");
    final int _cursorIndexOfMtime = cursor.getColumnIndex("mtime");
    final int _cursorIndexOfLast_used_time = cursor.getColumnIndex("last_used_time");
    final FirstLevelAddress _result = new FirstLevelAddress();
    if (_cursorIndexOfId != -1) {
      _result.setId(cursor.getLong(_cursorIndexOfId));
    }
    if (_cursorIndexOfName != -1) {
      // A NULL name maps to a Java null instead of going through getString.
      _result.setName(cursor.isNull(_cursorIndexOfName) ? null : cursor.getString(_cursorIndexOfName));
    }
    if (_cursorIndexOfCtime != -1) {
      _result.setCtime(cursor.getLong(_cursorIndexOfCtime));
    }
    if (_cursorIndexOfMtime != -1) {
      _result.setMtime(cursor.getLong(_cursorIndexOfMtime));
    }
    if (_cursorIndexOfLast_used_time != -1) {
      _result.setLast_used_time(cursor.getLong(_cursorIndexOfLast_used_time));
    }
    return _result;
  }

  public static List<Class<?>> getRequiredConverters() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3464, new Class[0], List.class);
    if (proxyResult.isSupported) {
      return (List) proxyResult.result;
    }
    // No type converters are needed because every column binds as a long or a string.
    return Collections.emptyList();
  }
}
