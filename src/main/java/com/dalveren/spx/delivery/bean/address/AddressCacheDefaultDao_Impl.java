/*
 * Implements the `AddressCache` DAO by binding entity fields into fixed SQL statements and by
 * mapping cursor rows back into entities. Each public method first offers the call to
 * `PatchProxy`; if a patch reports it as supported, that result is returned and the body is
 * skipped. Otherwise every write runs inside its own transaction on the shared `__db`. Two insert
 * paths differ only in conflict handling: one aborts on a duplicate key and the other replaces the
 * row. Read methods run a caller-supplied query and convert rows through
 * `convertCursorToAddressCache`.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class AddressCacheDefaultDao_Impl extends AddressCache.DefaultDao {
  // Static hook passed to every `PatchProxy.proxy` call in this class; it is shared by all
  // instances.
  public static ChangeQuickRedirect changeQuickRedirect;

  // Database that every adapter and query in this class runs against; it is also used to open and
  // close the transactions.
  public final RoomDatabase __db;

  // Plain insert: with OR ABORT, a row whose key already exists fails with a SQLite constraint
  // error instead of overwriting it.
  public final EntityInsertionAdapter<AddressCache> __insertionAdapterOfAddressCache;

  // Insert-or-replace: a row with an existing key deletes the old row and writes the new one, so
  // the last write wins.
  public final EntityInsertionAdapter<AddressCache> __insertionAdapterOfAddressCache_1;

  public final EntityDeletionOrUpdateAdapter<AddressCache> __deletionAdapterOfAddressCache;

  // Updates match rows by key and write the same key back, so this path cannot rename a key; an
  // entity with no matching row changes 0 rows.
  public final EntityDeletionOrUpdateAdapter<AddressCache> __updateAdapterOfAddressCache;

  public AddressCacheDefaultDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAddressCache = new EntityInsertionAdapter<AddressCache>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `address_cache` (`key`,`last_update_time`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AddressCache value) {
        // The key is bound as SQL NULL if the getter returns null, so binding never throws on a
        // missing key.
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        stmt.bindLong(2, value.getLast_update_time());
      }
    };
    this.__insertionAdapterOfAddressCache_1 = new EntityInsertionAdapter<AddressCache>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `address_cache` (`key`,`last_update_time`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AddressCache value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        stmt.bindLong(2, value.getLast_update_time());
      }
    };
    this.__deletionAdapterOfAddressCache = new EntityDeletionOrUpdateAdapter<AddressCache>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `address_cache` WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AddressCache value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
      }
    };
    this.__updateAdapterOfAddressCache = new EntityDeletionOrUpdateAdapter<AddressCache>(__db) {
      @Override
      public String createQuery() {
        // The entity's key is bound twice, at positions 1 and 3, because it serves both as the new
        // value and as the WHERE match.
        return "UPDATE OR ABORT `address_cache` SET `key` = ?,`last_update_time` = ? WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AddressCache value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        stmt.bindLong(2, value.getLast_update_time());
        if (value.getKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKey());
        }
      }
    };
  }

  @Override
  public int updatesInternal(Collection<AddressCache> objs) {
    // If a registered patch claims this call, its boxed result is returned unchanged and the
    // database is never touched.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{objs}, this, AddressCacheDefaultDao_Impl.changeQuickRedirect, false, 3446, new Class[]{Collection.class}, Integer.TYPE);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    int _total = 0;
    // Fails fast if the call is made from inside a suspending transaction, before any work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The update adapter sums the changed-row counts of all entities. For example, three
      // entities where only two keys exist return 2.
      _total += __updateAdapterOfAddressCache.handleMultiple(objs);
      // The transaction must be marked successful before `endTransaction` in the finally block; if
      // an exception skips this line, the whole batch is rolled back.
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AddressCache> queryInternal(SupportSQLiteQuery query) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{query}, this, AddressCacheDefaultDao_Impl.changeQuickRedirect, false, 3447, new Class[]{SupportSQLiteQuery.class}, List.class);
    if (result.isSupported) {
      return (List) result.result;
    }
    __db.assertNotSuspendingTransaction();
    // The query runs with no cancellation signal, and the cursor is closed in the finally block
    // even if conversion throws.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // The list is sized from the cursor's row count so that it does not grow while rows are
      // added; an empty result gives an empty list, not null.
      final List<AddressCache> _result = new ArrayList<AddressCache>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AddressCache _item = convertCursorToAddressCache(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public int queryCountInternal(SupportSQLiteQuery query) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{query}, this, AddressCacheDefaultDao_Impl.changeQuickRedirect, false, 3448, new Class[]{SupportSQLiteQuery.class}, Integer.TYPE);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      // Reads the first column of the first row, as a `SELECT COUNT(*)` query returns; a query
      // that yields no rows counts as 0.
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
  public int deletesInternal(Collection<AddressCache> objs) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{objs}, this, AddressCacheDefaultDao_Impl.changeQuickRedirect, false, 3444, new Class[]{Collection.class}, Integer.TYPE);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes match only on key, so the entities' other fields are ignored, and keys that are
      // absent add 0 to the total.
      _total += __deletionAdapterOfAddressCache.handleMultiple(objs);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteInternal(AddressCache obj) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, AddressCacheDefaultDao_Impl.changeQuickRedirect, false, 3443, new Class[]{AddressCache.class}, Integer.TYPE);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfAddressCache.handle(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertOrReplacesInternal(Collection<AddressCache> addressCaches) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{addressCaches}, this, AddressCacheDefaultDao_Impl.changeQuickRedirect, false, 3442, new Class[]{Collection.class}, long[].class);
    if (result.isSupported) {
      return (long[]) result.result;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per element, in the collection's iteration order; rows that replace
      // existing keys still get an id.
      long[] _result = __insertionAdapterOfAddressCache_1.insertAndReturnIdsArray(addressCaches);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertsInternal(Collection<AddressCache> objs) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{objs}, this, AddressCacheDefaultDao_Impl.changeQuickRedirect, false, 3440, new Class[]{Collection.class}, long[].class);
    if (result.isSupported) {
      return (long[]) result.result;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single duplicate key aborts the insert; because the transaction is then never marked
      // successful, rows inserted earlier in the same batch are rolled back too.
      long[] _result = __insertionAdapterOfAddressCache.insertAndReturnIdsArray(objs);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertInternal(AddressCache obj) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, AddressCacheDefaultDao_Impl.changeQuickRedirect, false, 3439, new Class[]{AddressCache.class}, Long.TYPE);
    if (result.isSupported) {
      return (Long) result.result;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the new row, not the string key.
      long _result = __insertionAdapterOfAddressCache.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateInternal(AddressCache obj) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, AddressCacheDefaultDao_Impl.changeQuickRedirect, false, 3445, new Class[]{AddressCache.class}, Integer.TYPE);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfAddressCache.handle(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrReplaceInternal(AddressCache addressCache) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{addressCache}, this, AddressCacheDefaultDao_Impl.changeQuickRedirect, false, 3441, new Class[]{AddressCache.class}, Long.TYPE);
    if (result.isSupported) {
      return (Long) result.result;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfAddressCache_1.insertAndReturnId(addressCache);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  private AddressCache convertCursorToAddressCache(Cursor cursor) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor}, this, AddressCacheDefaultDao_Impl.changeQuickRedirect, false, 3450, new Class[]{Cursor.class}, AddressCache.class);
    if (result.isSupported) {
      return (AddressCache) result.result;
    }
    // `getColumnIndex` gives -1 for a column missing from the query's projection; such fields keep
    // their defaults, an empty key and a timestamp of 0.
    final int _cursorIndexOfKey = cursor.getColumnIndex("key");
    final int _cursorIndexOfLastUpdateTime = cursor.getColumnIndex("last_update_time");
    final AddressCache _item;
    _item = new AddressCache();
    if (_cursorIndexOfKey != -1) {
      final String _tmpKey;
      // A stored NULL key becomes a null key on the entity, not the empty-string default.
      if (cursor.isNull(_cursorIndexOfKey)) {
        _tmpKey = null;
      } else {
        _tmpKey = cursor.getString(_cursorIndexOfKey);
      }
      _item.setKey(_tmpKey);
    }
    if (_cursorIndexOfLastUpdateTime != -1) {
      final long _tmpLast_update_time;
      _tmpLast_update_time = cursor.getLong(_cursorIndexOfLastUpdateTime);
      _item.setLast_update_time(_tmpLast_update_time);
    }
    return _item;
  }

  public static List<Class<?>> getRequiredConverters() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], null, AddressCacheDefaultDao_Impl.changeQuickRedirect, true, 3449, new Class[0], List.class);
    if (result.isSupported) {
      return (List) result.result;
    }
    // Both columns are a string and a long, which map straight onto SQLite types, so no type
    // converters are needed.
    return Collections.emptyList();
  }
}
