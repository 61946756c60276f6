/*
 * Stores ThirdLevelAddress entities in the third_level_address table of the Room database passed
 * to the constructor, and reads them back. The constructor builds four statement adapters: two
 * inserts, a delete and an update. Each adapter's bind method maps entity getters onto numbered
 * placeholders. Each write method runs one adapter inside its own transaction, and the two query
 * methods run a caller-supplied query, turning the cursor into entities or a single count. Every
 * method first offers the call to PatchProxy.proxy with changeQuickRedirect and returns the proxy
 * result when it reports support, so the database is touched only when it does not.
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

public final class ThirdLevelAddressDefaultDao_Impl extends ThirdLevelAddress.DefaultDao {
  /**
   * Passed to PatchProxy.proxy at the start of every method. Whenever the returned result has
   * isSupported set, that method returns the proxy's result instead of running its database code.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The database that all four adapters are built on and on which every transaction and cursor
   * query in this class runs.
   */
  public final RoomDatabase __db;

  /**
   * Insert with OR ABORT: a constraint conflict makes the statement fail. setTransactionSuccessful
   * is then skipped, so the enclosing transaction is rolled back by endTransaction.
   */
  public final EntityInsertionAdapter<ThirdLevelAddress> __insertionAdapterOfThirdLevelAddress;

  /**
   * Binds the same columns as the plain insert but uses OR REPLACE, so a conflicting existing row
   * is removed and the new row stored instead of the insert failing.
   */
  public final EntityInsertionAdapter<ThirdLevelAddress> __insertionAdapterOfThirdLevelAddress_1;

  /**
   * Deletes match on id alone; only getId is bound, so the other fields of the passed entity have
   * no effect.
   */
  public final EntityDeletionOrUpdateAdapter<ThirdLevelAddress> __deletionAdapterOfThirdLevelAddress;

  /**
   * Rewrites all nine columns of the row whose id equals the entity's id.
   */
  public final EntityDeletionOrUpdateAdapter<ThirdLevelAddress> __updateAdapterOfThirdLevelAddress;

  public ThirdLevelAddressDefaultDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfThirdLevelAddress = new EntityInsertionAdapter<ThirdLevelAddress>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `third_level_address` (`city_id`,`state_name`,`city_name`,`state_id`,`id`,`name`,`ctime`,`mtime`,`last_used_time`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ThirdLevelAddress value) {
        // Placeholder numbers 1 to 9 follow the column list in the query string, so reordering
        // either side means reordering the other.
        stmt.bindLong(1, value.getCityId());
        // String columns are bound as SQL NULL when the getter returns null, while the numeric
        // columns are bound with no null check.
        if (value.getStateName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStateName());
        }
        if (value.getCityName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCityName());
        }
        stmt.bindLong(4, value.getStateId());
        stmt.bindLong(5, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        stmt.bindLong(7, value.getCtime());
        stmt.bindLong(8, value.getMtime());
        stmt.bindLong(9, value.getLast_used_time());
      }
    };
    this.__insertionAdapterOfThirdLevelAddress_1 = new EntityInsertionAdapter<ThirdLevelAddress>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `third_level_address` (`city_id`,`state_name`,`city_name`,`state_id`,`id`,`name`,`ctime`,`mtime`,`last_used_time`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ThirdLevelAddress value) {
        // Bound exactly as in the OR ABORT adapter; only the conflict clause of the query differs.
        stmt.bindLong(1, value.getCityId());
        if (value.getStateName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStateName());
        }
        if (value.getCityName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCityName());
        }
        stmt.bindLong(4, value.getStateId());
        stmt.bindLong(5, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        stmt.bindLong(7, value.getCtime());
        stmt.bindLong(8, value.getMtime());
        stmt.bindLong(9, value.getLast_used_time());
      }
    };
    this.__deletionAdapterOfThirdLevelAddress = new EntityDeletionOrUpdateAdapter<ThirdLevelAddress>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `third_level_address` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ThirdLevelAddress value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfThirdLevelAddress = new EntityDeletionOrUpdateAdapter<ThirdLevelAddress>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `third_level_address` SET `city_id` = ?,`state_name` = ?,`city_name` = ?,`state_id` = ?,`id` = ?,`name` = ?,`ctime` = ?,`mtime` = ?,`last_used_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ThirdLevelAddress value) {
        stmt.bindLong(1, value.getCityId());
        if (value.getStateName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStateName());
        }
        if (value.getCityName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCityName());
        }
        stmt.bindLong(4, value.getStateId());
        stmt.bindLong(5, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        stmt.bindLong(7, value.getCtime());
        stmt.bindLong(8, value.getMtime());
        stmt.bindLong(9, value.getLast_used_time());
        // Placeholder 10 feeds the WHERE clause, so id is set to the same value it is matched on.
        // An entity with id 42 runs SET ..., id = 42 WHERE id = 42 and changes no row when 42 is
        // absent.
        stmt.bindLong(10, value.getId());
      }
    };
  }

  @SuppressWarnings("unchecked")
  public static List<Class<?>> getRequiredConverters() {
    // Without a redirect this returns an empty list, stating that no type converters are needed
    // for these columns.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3506, new Class[0], List.class);
    if (result.isSupported) {
      return (List) result.result;
    }
    return Collections.emptyList();
  }

  @Override
  public long insertInternal(ThirdLevelAddress address) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{address}, this, changeQuickRedirect, false, 3496, new Class[]{ThirdLevelAddress.class}, long.class);
    if (result.isSupported) {
      return (Long) result.result;
    }
    // Room's guard against running this blocking call from the wrong thread context of a
    // coroutine-based transaction, checked before the transaction opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new rowid. On an abort conflict an exception propagates,
      // setTransactionSuccessful is never reached and the finally block rolls the transaction
      // back.
      long _result = __insertionAdapterOfThirdLevelAddress.insertAndReturnId(address);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrReplaceInternal(ThirdLevelAddress address) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{address}, this, changeQuickRedirect, false, 3498, new Class[]{ThirdLevelAddress.class}, long.class);
    if (result.isSupported) {
      return (Long) result.result;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With OR REPLACE the returned rowid is that of the row just written, also when it replaced
      // an existing one.
      long _result = __insertionAdapterOfThirdLevelAddress_1.insertAndReturnId(address);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteInternal(ThirdLevelAddress address) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{address}, this, changeQuickRedirect, false, 3500, new Class[]{ThirdLevelAddress.class}, int.class);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns how many rows the DELETE affected, 0 when no row has the entity's id.
      _total += __deletionAdapterOfThirdLevelAddress.handle(address);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateInternal(ThirdLevelAddress address) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{address}, this, changeQuickRedirect, false, 3502, new Class[]{ThirdLevelAddress.class}, int.class);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Counts rows whose id matched; an entity whose id has no row yields 0 without error.
      _total += __updateAdapterOfThirdLevelAddress.handle(address);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertsInternal(Collection<ThirdLevelAddress> items) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 3497, new Class[]{Collection.class}, long[].class);
    if (result.isSupported) {
      return (long[]) result.result;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts each item in iteration order with the same reused statement and returns one rowid
      // per item. Because all inserts share one transaction, a conflict on any item also rolls
      // back the earlier ones.
      long[] _result = __insertionAdapterOfThirdLevelAddress.insertAndReturnIdsArray(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertOrReplacesInternal(Collection<ThirdLevelAddress> items) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 3499, new Class[]{Collection.class}, long[].class);
    if (result.isSupported) {
      return (long[]) result.result;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The replace variant of the batch insert; conflicting rows are overwritten rather than
      // failing the batch.
      long[] _result = __insertionAdapterOfThirdLevelAddress_1.insertAndReturnIdsArray(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deletesInternal(Collection<ThirdLevelAddress> items) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 3501, new Class[]{Collection.class}, int.class);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple sums affected rows over the items. For example, three entities of which two
      // exist give 2, and an empty collection gives 0.
      _total += __deletionAdapterOfThirdLevelAddress.handleMultiple(items);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updatesInternal(Collection<ThirdLevelAddress> items) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 3503, new Class[]{Collection.class}, int.class);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Sums rows updated across the items, in one transaction, so a failure on any item undoes
      // the whole batch.
      _total += __updateAdapterOfThirdLevelAddress.handleMultiple(items);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ThirdLevelAddress> queryInternal(SupportSQLiteQuery query) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{query}, this, changeQuickRedirect, false, 3504, new Class[]{SupportSQLiteQuery.class}, List.class);
    if (result.isSupported) {
      return (List) result.result;
    }
    __db.assertNotSuspendingTransaction();
    // Runs the caller's query as given, asking for no cursor copy and no cancellation signal.
    Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // The list is presized from the cursor's row count. An empty result gives an empty list,
      // never null.
      List<ThirdLevelAddress> _result = new ArrayList<ThirdLevelAddress>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ThirdLevelAddress _item;
        _item = convertCursorToThirdLevelAddress(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed in finally so that a failure while converting a row still releases the cursor.
      _cursor.close();
    }
  }

  @Override
  public int queryCountInternal(SupportSQLiteQuery query) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{query}, this, changeQuickRedirect, false, 3505, new Class[]{SupportSQLiteQuery.class}, int.class);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final Integer _result;
      // Only the first column of the first row is read, which suits a SELECT COUNT(*) style query.
      // An empty cursor yields 0.
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp;
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  private ThirdLevelAddress convertCursorToThirdLevelAddress(Cursor cursor) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor}, this, changeQuickRedirect, false, 3507, new Class[]{Cursor.class}, ThirdLevelAddress.class);
    if (result.isSupported) {
      return (ThirdLevelAddress) result.result;
    }
    // Columns are looked up by name, so the query may select any subset in any order.
    // getColumnIndex gives -1 for an absent column, and that field then keeps the value set by the
    // no-argument constructor.
    final int _cursorIndexOfCityId = cursor.getColumnIndex("city_id");
    final int _cursorIndexOfStateName = cursor.getColumnIndex("state_name");
    final int _cursorIndexOfCityName = cursor.getColumnIndex("city_name");
    final int _cursorIndexOfStateId = cursor.getColumnIndex("state_id");
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfName = cursor.getColumnIndex("name");
    final int _cursorIndexOfCtime = cursor.getColumnIndex("ctime");
    final int _cursorIndexOfMtime = cursor.getColumnIndex("mtime");
    final int _cursorIndexOfLastUsedTime = cursor.getColumnIndex("last_used_time");
    final ThirdLevelAddress _item = new ThirdLevelAddress();
    if (_cursorIndexOfCityId != -1) {
      final long _tmpCityId;
      // Numeric columns are read with no isNull check, so a stored NULL comes back from the cursor
      // as 0.
      _tmpCityId = cursor.getLong(_cursorIndexOfCityId);
      _item.setCityId(_tmpCityId);
    }
    if (_cursorIndexOfStateName != -1) {
      final String _tmpStateName;
      // Text columns check isNull first, so a stored NULL stays null on the entity instead of
      // being read as a string.
      _tmpStateName = cursor.isNull(_cursorIndexOfStateName) ? null : cursor.getString(_cursorIndexOfStateName);
      _item.setStateName(_tmpStateName);
    }
    if (_cursorIndexOfCityName != -1) {
      final String _tmpCityName;
      _tmpCityName = cursor.isNull(_cursorIndexOfCityName) ? null : cursor.getString(_cursorIndexOfCityName);
      _item.setCityName(_tmpCityName);
    }
    if (_cursorIndexOfStateId != -1) {
      final long _tmpStateId;
      _tmpStateId = cursor.getLong(_cursorIndexOfStateId);
      _item.setStateId(_tmpStateId);
    }
    if (_cursorIndexOfId != -1) {
      final long _tmpId;
      _tmpId = cursor.getLong(_cursorIndexOfId);
      _item.setId(_tmpId);
    }
    if (_cursorIndexOfName != -1) {
      final String _tmpName;
      _tmpName = cursor.isNull(_cursorIndexOfName) ? null : cursor.getString(_cursorIndexOfName);
      _item.setName(_tmpName);
    }
    if (_cursorIndexOfCtime != -1) {
      final long _tmpCtime;
      _tmpCtime = cursor.getLong(_cursorIndexOfCtime);
      _item.setCtime(_tmpCtime);
    }
    if (_cursorIndexOfMtime != -1) {
      final long _tmpMtime;
      _tmpMtime = cursor.getLong(_cursorIndexOfMtime);
      _item.setMtime(_tmpMtime);
    }
    if (_cursorIndexOfLastUsedTime != -1) {
      final long _tmpLast_used_time;
      _tmpLast_used_time = cursor.getLong(_cursorIndexOfLastUsedTime);
      _item.setLast_used_time(_tmpLast_used_time);
    }
    // For a query selecting only id and name, the returned entity has just those two fields filled
    // and all others at their defaults.
    return _item;
  }
}
