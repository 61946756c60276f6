/*
 * Implements the GeoInfo DAO over Room for the `geo_info` table. The constructor builds four
 * statement adapters once, and each one binds GeoInfo fields to SQL parameters by index. Each
 * write method wraps a single adapter call in a transaction and marks it successful only if that
 * call returns without throwing. The read methods run a caller-supplied query and map each row
 * through the private cursor converter. Every method except the constructor first asks the patch
 * proxy; when the proxy reports support, its result is returned and the database is not touched.
 * Delete and update both find rows by `ctime`.
 */
package com.dalveren.spx.base.bean.location;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class GeoInfoDefaultDao_Impl extends GeoInfo.DefaultDao {
  /**
   * Static hook handed to every PatchProxy.proxy call in this class, along with the method's
   * arguments and a per-method number.
   */
  public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;

  /**
   * Database that wraps every write in a transaction and that every query runs against.
   */
  public final RoomDatabase __db;

  /**
   * Used by insertInternal and insertsInternal. OR ABORT makes a constraint conflict throw, so
   * setTransactionSuccessful is skipped and the transaction rolls back.
   */
  public final EntityInsertionAdapter<GeoInfo> __insertionAdapterOfGeoInfo;

  /**
   * Used by the insertOrReplace methods. OR REPLACE deletes a conflicting row and writes the new
   * one in its place instead of failing.
   */
  public final EntityInsertionAdapter<GeoInfo> __insertionAdapterOfGeoInfo_1;

  /**
   * Matches only on `ctime`, so every row whose `ctime` equals the entity's timestamp is removed.
   */
  public final EntityDeletionOrUpdateAdapter<GeoInfo> __deletionAdapterOfGeoInfo;

  /**
   * Overwrites all nine columns of each row whose `ctime` equals the entity's timestamp.
   */
  public final EntityDeletionOrUpdateAdapter<GeoInfo> __updateAdapterOfGeoInfo;

  public GeoInfoDefaultDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGeoInfo = new EntityInsertionAdapter<GeoInfo>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the meaning of parameter indices 1 to 9 in bind, so the list
        // and the bind calls must change together.
        return "INSERT OR ABORT INTO `geo_info` (`lat`,`lng`,`ctime`,`status`,`accuracy`,`speed`,`heading`,`provider`,`fake_gps_flag`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GeoInfo value) {
        // SQLite parameter indices start at 1, and each index lines up with the column at the same
        // position in the INSERT list.
        stmt.bindDouble(1, value.getLatitude());
        stmt.bindDouble(2, value.getLongitude());
        stmt.bindLong(3, value.getTimestamp());
        stmt.bindLong(4, value.getStatus());
        stmt.bindDouble(5, value.getAccuracy());
        stmt.bindDouble(6, value.getSpeed());
        stmt.bindDouble(7, value.getHeading());
        stmt.bindLong(8, value.getProvider());
        stmt.bindLong(9, value.getFakeGpsFlag());
      }
    };
    this.__insertionAdapterOfGeoInfo_1 = new EntityInsertionAdapter<GeoInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `geo_info` (`lat`,`lng`,`ctime`,`status`,`accuracy`,`speed`,`heading`,`provider`,`fake_gps_flag`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GeoInfo value) {
        stmt.bindDouble(1, value.getLatitude());
        stmt.bindDouble(2, value.getLongitude());
        stmt.bindLong(3, value.getTimestamp());
        stmt.bindLong(4, value.getStatus());
        stmt.bindDouble(5, value.getAccuracy());
        stmt.bindDouble(6, value.getSpeed());
        stmt.bindDouble(7, value.getHeading());
        stmt.bindLong(8, value.getProvider());
        stmt.bindLong(9, value.getFakeGpsFlag());
      }
    };
    this.__deletionAdapterOfGeoInfo = new EntityDeletionOrUpdateAdapter<GeoInfo>(__db) {
      @Override
      public String createQuery() {
        // Only the timestamp is bound, so the entity's other fields play no part in choosing which
        // rows are deleted.
        return "DELETE FROM `geo_info` WHERE `ctime` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GeoInfo value) {
        stmt.bindLong(1, value.getTimestamp());
      }
    };
    this.__updateAdapterOfGeoInfo = new EntityDeletionOrUpdateAdapter<GeoInfo>(__db) {
      @Override
      public String createQuery() {
        // The timestamp fills both SET `ctime` (parameter 3) and the WHERE clause (parameter 10).
        // An entity with timestamp 1000 therefore runs SET `ctime` = 1000 … WHERE `ctime` = 1000,
        // and the key keeps its value.
        return "UPDATE OR ABORT `geo_info` SET `lat` = ?,`lng` = ?,`ctime` = ?,`status` = ?,`accuracy` = ?,`speed` = ?,`heading` = ?,`provider` = ?,`fake_gps_flag` = ? WHERE `ctime` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GeoInfo value) {
        stmt.bindDouble(1, value.getLatitude());
        stmt.bindDouble(2, value.getLongitude());
        stmt.bindLong(3, value.getTimestamp());
        stmt.bindLong(4, value.getStatus());
        stmt.bindDouble(5, value.getAccuracy());
        stmt.bindDouble(6, value.getSpeed());
        stmt.bindDouble(7, value.getHeading());
        stmt.bindLong(8, value.getProvider());
        stmt.bindLong(9, value.getFakeGpsFlag());
        // Index 10 is the WHERE parameter, bound from the same getter as index 3.
        stmt.bindLong(10, value.getTimestamp());
      }
    };
  }

  /**
   * No type converters are needed, because every column maps to a primitive. The list is empty
   * unless the patch proxy supplies one.
   */
  public static List<Class<?>> getRequiredConverters() {
    com.meituan.robust.PatchProxyResult proxyResult = com.meituan.robust.PatchProxy.proxy(new Object[]{}, null,changeQuickRedirect, true, 10556, new Class[]{}, List.class);
    if (proxyResult.isSupported) {
      return (List<Class<?>>)proxyResult.result;
    }
    return Collections.emptyList();
  }

  /**
   * getColumnIndex returns -1 for a column missing from the result set, and that field then keeps
   * the value a new GeoInfo starts with. A query that selects only lat and lng yields entities
   * with only those two set.
   */
  private GeoInfo __entityCursorConverter_comShopeeSpxBaseBeanLocationGeoInfo(Cursor cursor) {
    final com.meituan.robust.PatchProxyResult proxyResult = com.meituan.robust.PatchProxy.proxy(new Object[]{cursor},this,changeQuickRedirect, false, 10557, new Class[]{Cursor.class}, GeoInfo.class);
    if (proxyResult.isSupported) {
        return (GeoInfo) proxyResult.result;
    }
    final int _cursorIndexOfLatitude = cursor.getColumnIndex("lat");
    final int _cursorIndexOfLongitude = cursor.getColumnIndex("lng");
    final int _cursorIndexOfTimestamp = cursor.getColumnIndex("ctime");
    final int _cursorIndexOfStatus = cursor.getColumnIndex("status");
    final int _cursorIndexOfAccuracy = cursor.getColumnIndex("accuracy");
    final int _cursorIndexOfSpeed = cursor.getColumnIndex("speed");
    final int _cursorIndexOfHeading = cursor.getColumnIndex("heading");
    final int _cursorIndexOfProvider = cursor.getColumnIndex("provider");
    final int _cursorIndexOfFakeGpsFlag = cursor.getColumnIndex("fake_gps_flag");
    final GeoInfo _entity = new GeoInfo();
    if (_cursorIndexOfLatitude != -1) {
      final double _tmpLatitude;
      _tmpLatitude = cursor.getDouble(_cursorIndexOfLatitude);
      _entity.setLatitude(_tmpLatitude);
    }
    if (_cursorIndexOfLongitude != -1) {
      final double _tmpLongitude;
      _tmpLongitude = cursor.getDouble(_cursorIndexOfLongitude);
      _entity.setLongitude(_tmpLongitude);
    }
    if (_cursorIndexOfTimestamp != -1) {
      final long _tmpTimestamp;
      _tmpTimestamp = cursor.getLong(_cursorIndexOfTimestamp);
      _entity.setTimestamp(_tmpTimestamp);
    }
    if (_cursorIndexOfStatus != -1) {
      final int _tmpStatus;
      _tmpStatus = cursor.getInt(_cursorIndexOfStatus);
      _entity.setStatus(_tmpStatus);
    }
    if (_cursorIndexOfAccuracy != -1) {
      final float _tmpAccuracy;
      // Accuracy, speed and heading are written with bindDouble but read back with getFloat, so
      // any precision beyond a float is lost.
      _tmpAccuracy = cursor.getFloat(_cursorIndexOfAccuracy);
      _entity.setAccuracy(_tmpAccuracy);
    }
    if (_cursorIndexOfSpeed != -1) {
      final float _tmpSpeed;
      _tmpSpeed = cursor.getFloat(_cursorIndexOfSpeed);
      _entity.setSpeed(_tmpSpeed);
    }
    if (_cursorIndexOfHeading != -1) {
      final float _tmpHeading;
      _tmpHeading = cursor.getFloat(_cursorIndexOfHeading);
      _entity.setHeading(_tmpHeading);
    }
    if (_cursorIndexOfProvider != -1) {
      final int _tmpProvider;
      _tmpProvider = cursor.getInt(_cursorIndexOfProvider);
      _entity.setProvider(_tmpProvider);
    }
    if (_cursorIndexOfFakeGpsFlag != -1) {
      final int _tmpFakeGpsFlag;
      _tmpFakeGpsFlag = cursor.getInt(_cursorIndexOfFakeGpsFlag);
      _entity.setFakeGpsFlag(_tmpFakeGpsFlag);
    }
    return _entity;
  }

  @Override
  public long insertInternal(GeoInfo entity) {
    final com.meituan.robust.PatchProxyResult proxyResult = com.meituan.robust.PatchProxy.proxy(new Object[]{entity},this,changeQuickRedirect, false, 10546, new Class[]{GeoInfo.class}, Long.TYPE);
    if (proxyResult.isSupported) {
      return (Long)proxyResult.result;
    }
    // Room rejects this blocking call when it is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row's id. On a conflict, OR ABORT throws instead, and the finally block
      // ends the transaction without committing.
      long _result = __insertionAdapterOfGeoInfo.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached first; otherwise it
      // rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertsInternal(Collection<GeoInfo> entities) {
    final com.meituan.robust.PatchProxyResult proxyResult = com.meituan.robust.PatchProxy.proxy(new Object[]{entities},this,changeQuickRedirect, false, 10547, new Class[]{Collection.class}, long[].class);
    if (proxyResult.isSupported) {
        return (long[]) proxyResult.result;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole collection, so a single failing insert rolls back all of
      // them. Ids follow the collection's iteration order.
      long[] _resultIds = __insertionAdapterOfGeoInfo.insertAndReturnIdsArray(entities);
      __db.setTransactionSuccessful();
      return _resultIds;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrReplaceInternal(GeoInfo entity) {
    final com.meituan.robust.PatchProxyResult proxyResult = com.meituan.robust.PatchProxy.proxy(new Object[]{entity},this,changeQuickRedirect, false, 10548, new Class[]{GeoInfo.class}, Long.TYPE);
    if (proxyResult.isSupported) {
      return (Long)proxyResult.result;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With OR REPLACE, the returned id is the id of the row that now holds the data, even when
      // it replaced an older row.
      long _result = __insertionAdapterOfGeoInfo_1.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertOrReplacesInternal(Collection<GeoInfo> entities) {
    final com.meituan.robust.PatchProxyResult proxyResult = com.meituan.robust.PatchProxy.proxy(new Object[]{entities},this,changeQuickRedirect, false, 10549, new Class[]{Collection.class}, long[].class);
    if (proxyResult.isSupported) {
        return (long[]) proxyResult.result;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A batch of replacements shares one transaction, so it either commits in full or not at
      // all.
      long[] _resultIds = __insertionAdapterOfGeoInfo_1.insertAndReturnIdsArray(entities);
      __db.setTransactionSuccessful();
      return _resultIds;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteInternal(GeoInfo entity) {
    final com.meituan.robust.PatchProxyResult proxyResult = com.meituan.robust.PatchProxy.proxy(new Object[]{entity},this,changeQuickRedirect, false, 10550, new Class[]{GeoInfo.class}, Integer.TYPE);
    if (proxyResult.isSupported) {
      return (Integer)proxyResult.result;
    }
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows the DELETE changed. That is 0 when no `ctime` matches
      // and more than 1 when several rows share the timestamp.
      _total += __deletionAdapterOfGeoInfo.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deletesInternal(Collection<GeoInfo> entities) {
    final com.meituan.robust.PatchProxyResult proxyResult = com.meituan.robust.PatchProxy.proxy(new Object[]{entities},this,changeQuickRedirect, false, 10551, new Class[]{Collection.class}, Integer.TYPE);
    if (proxyResult.isSupported) {
        return (int) proxyResult.result;
    }
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per entity and adds up the counts. For example, two
      // entities matching 1 and 0 rows give 1.
      _total += __deletionAdapterOfGeoInfo.handleMultiple(entities);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateInternal(GeoInfo entity) {
    final com.meituan.robust.PatchProxyResult proxyResult = com.meituan.robust.PatchProxy.proxy(new Object[]{entity},this,changeQuickRedirect, false, 10552, new Class[]{GeoInfo.class}, Integer.TYPE);
    if (proxyResult.isSupported) {
        return (int) proxyResult.result;
    }
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The return value is the number of rows changed, so 0 means no row had this `ctime`.
      _total += __updateAdapterOfGeoInfo.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updatesInternal(Collection<GeoInfo> entities) {
    final com.meituan.robust.PatchProxyResult proxyResult = com.meituan.robust.PatchProxy.proxy(new Object[]{entities},this,changeQuickRedirect, false, 10553, new Class[]{Collection.class}, Integer.TYPE);
    if (proxyResult.isSupported) {
        return (int) proxyResult.result;
    }
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The per-entity update counts are summed inside one transaction.
      _total += __updateAdapterOfGeoInfo.handleMultiple(entities);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<GeoInfo> queryInternal(SupportSQLiteQuery query) {
    final com.meituan.robust.PatchProxyResult proxyResult = com.meituan.robust.PatchProxy.proxy(new Object[]{query},this,changeQuickRedirect, false, 10554, new Class[]{SupportSQLiteQuery.class}, List.class);
    if (proxyResult.isSupported) {
      return (List<GeoInfo>)proxyResult.result;
    }
    __db.assertNotSuspendingTransaction();
    // The trailing false and null mean the cursor is not copied into memory and the query has no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // getCount presizes the list to the number of rows.
      final List<GeoInfo> _result = new ArrayList<GeoInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GeoInfo _item;
        _item = __entityCursorConverter_comShopeeSpxBaseBeanLocationGeoInfo(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing in finally frees the cursor even if a row conversion throws.
      _cursor.close();
    }
  }

  @Override
  public int queryCountInternal(SupportSQLiteQuery query) {
    final com.meituan.robust.PatchProxyResult proxyResult = com.meituan.robust.PatchProxy.proxy(new Object[]{query},this,changeQuickRedirect, false, 10555, new Class[]{SupportSQLiteQuery.class}, Integer.TYPE);
    if (proxyResult.isSupported) {
      return (Integer)proxyResult.result;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      int _result = 0;
      // Reads only column 0 of the first row, so the query should return one numeric value, such
      // as SELECT COUNT(*) FROM `geo_info`. An empty result gives 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
