/*
 * Reads and writes FourthLevelAddress rows of the fourth_level_address table through Room. The
 * constructor builds four statement adapters over the shared RoomDatabase. Each write method wraps
 * one adapter call in its own transaction and returns row ids or changed-row counts. Plain inserts
 * use INSERT OR ABORT, the insert-or-replace pair uses INSERT OR REPLACE, and delete and update
 * match rows on id. Reads run a caller-supplied query and either turn each cursor row into an
 * entity through the private converter or take the first column of the first row as a count. Each
 * method first asks PatchProxy whether a patch handles the call, and returns that result instead
 * when it does.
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

@SuppressWarnings("unchecked")
public final class FourthLevelAddressDefaultDao_Impl extends FourthLevelAddress.DefaultDao {
    /**
     * Static hook handed to each PatchProxy.proxy call in this class; when that call reports
     * isSupported, the method returns the patch result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Shared by all four adapters and both query methods; each write begins, marks and ends its
   * transaction on this one database.
   */
  public final RoomDatabase __db;

  /**
   * Backs insertInternal and insertsInternal; OR ABORT makes a constraint conflict, such as a
   * duplicate key, fail the statement with an exception instead of overwriting the existing row.
   */
  public final EntityInsertionAdapter<FourthLevelAddress> __insertionAdapterOfFourthLevelAddress;

  /**
   * Backs the insertOrReplace methods; OR REPLACE deletes any row that conflicts with the new one
   * and then writes the new row, so the call succeeds where the abort adapter would throw.
   */
  public final EntityInsertionAdapter<FourthLevelAddress> __insertionAdapterOfFourthLevelAddress_1;

  /**
   * Matches on id alone, so every other field of the passed entity is ignored when deleting.
   */
  public final EntityDeletionOrUpdateAdapter<FourthLevelAddress> __deletionAdapterOfFourthLevelAddress;

  /**
   * Rewrites every column, id included, of the row whose id equals the entity's id; OR ABORT makes
   * a constraint conflict fail the statement.
   */
  public final EntityDeletionOrUpdateAdapter<FourthLevelAddress> __updateAdapterOfFourthLevelAddress;

  public FourthLevelAddressDefaultDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFourthLevelAddress = new EntityInsertionAdapter<FourthLevelAddress>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `fourth_level_address` (`district_id`,`state_name`,`city_name`,`district_name`,`city_id`,`state_id`,`id`,`name`,`ctime`,`mtime`,`last_used_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FourthLevelAddress value) {
        stmt.bindLong(1, value.getDistrictId());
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
        if (value.getDistrictName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDistrictName());
        }
        stmt.bindLong(5, value.getCityId());
        stmt.bindLong(6, value.getStateId());
        stmt.bindLong(7, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        stmt.bindLong(9, value.getCtime());
        stmt.bindLong(10, value.getMtime());
        stmt.bindLong(11, value.getLast_used_time());
      }
    };
    this.__insertionAdapterOfFourthLevelAddress_1 = new EntityInsertionAdapter<FourthLevelAddress>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `fourth_level_address` (`district_id`,`state_name`,`city_name`,`district_name`,`city_id`,`state_id`,`id`,`name`,`ctime`,`mtime`,`last_used_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FourthLevelAddress value) {
        stmt.bindLong(1, value.getDistrictId());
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
        if (value.getDistrictName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDistrictName());
        }
        stmt.bindLong(5, value.getCityId());
        stmt.bindLong(6, value.getStateId());
        stmt.bindLong(7, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        stmt.bindLong(9, value.getCtime());
        stmt.bindLong(10, value.getMtime());
        stmt.bindLong(11, value.getLast_used_time());
      }
    };
    this.__deletionAdapterOfFourthLevelAddress = new EntityDeletionOrUpdateAdapter<FourthLevelAddress>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `fourth_level_address` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FourthLevelAddress value) {
        // The single placeholder is the id in the WHERE clause.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfFourthLevelAddress = new EntityDeletionOrUpdateAdapter<FourthLevelAddress>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `fourth_level_address` SET `district_id` = ?,`state_name` = ?,`city_name` = ?,`district_name` = ?,`city_id` = ?,`state_id` = ?,`id` = ?,`name` = ?,`ctime` = ?,`mtime` = ?,`last_used_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FourthLevelAddress value) {
        // Placeholders 1 to 11 follow the SET list in the same order as the insert binds, and
        // placeholder 12 is the WHERE id. The entity's id therefore both picks the row and is
        // written back unchanged: an entity with id 7 runs SET ... id = 7 ... WHERE id = 7.
        stmt.bindLong(1, value.getDistrictId());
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
        if (value.getDistrictName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDistrictName());
        }
        stmt.bindLong(5, value.getCityId());
        stmt.bindLong(6, value.getStateId());
        stmt.bindLong(7, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        stmt.bindLong(9, value.getCtime());
        stmt.bindLong(10, value.getMtime());
        stmt.bindLong(11, value.getLast_used_time());
        stmt.bindLong(12, value.getId());
      }
    };
  }

  /**
   * Builds one entity from the cursor's current row without moving the cursor. Columns are looked
   * up by name, and any column missing from the result (index -1) is skipped, leaving that field
   * as new FourthLevelAddress() set it. For example, a query selecting only id and name yields an
   * entity with just those two fields filled in. String columns holding NULL become null; long
   * columns are read with getLong.
   */
  private FourthLevelAddress __entityCursorConverter_comShopeeSpxDeliveryBeanAddressFourthLevelAddress(
      Cursor cursor) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{cursor}, this, changeQuickRedirect, false, 3478, new Class[]{Cursor.class}, FourthLevelAddress.class);
    if (patchProxyResult.isSupported) {
      return (FourthLevelAddress) patchProxyResult.result;
    }
    final int _cursorIndexOfDistrictId = cursor.getColumnIndex("district_id");
    final int _cursorIndexOfStateName = cursor.getColumnIndex("state_name");
    final int _cursorIndexOfCityName = cursor.getColumnIndex("city_name");
    final int _cursorIndexOfDistrictName = cursor.getColumnIndex("district_name");
    final int _cursorIndexOfCityId = cursor.getColumnIndex("city_id");
    final int _cursorIndexOfStateId = cursor.getColumnIndex("state_id");
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfName = cursor.getColumnIndex("name");
    final int _cursorIndexOfCtime = cursor.getColumnIndex("ctime");
    final int _cursorIndexOfMtime = cursor.getColumnIndex("mtime");
    final int _cursorIndexOfLastUsedTime = cursor.getColumnIndex("last_used_time");
    final FourthLevelAddress _item = new FourthLevelAddress();
    if (_cursorIndexOfDistrictId != -1) {
      final long _tmpDistrictId;
      _tmpDistrictId = cursor.getLong(_cursorIndexOfDistrictId);
      _item.setDistrictId(_tmpDistrictId);
    }
    if (_cursorIndexOfStateName != -1) {
      final java.lang.String _tmpStateName;
      if (cursor.isNull(_cursorIndexOfStateName)) {
        _tmpStateName = null;
      } else {
        _tmpStateName = cursor.getString(_cursorIndexOfStateName);
      }
      _item.setStateName(_tmpStateName);
    }
    if (_cursorIndexOfCityName != -1) {
      final java.lang.String _tmpCityName;
      if (cursor.isNull(_cursorIndexOfCityName)) {
        _tmpCityName = null;
      } else {
        _tmpCityName = cursor.getString(_cursorIndexOfCityName);
      }
      _item.setCityName(_tmpCityName);
    }
    if (_cursorIndexOfDistrictName != -1) {
      final java.lang.String _tmpDistrictName;
      if (cursor.isNull(_cursorIndexOfDistrictName)) {
        _tmpDistrictName = null;
      } else {
        _tmpDistrictName = cursor.getString(_cursorIndexOfDistrictName);
      }
      _item.setDistrictName(_tmpDistrictName);
    }
    if (_cursorIndexOfCityId != -1) {
      final long _tmpCityId;
      _tmpCityId = cursor.getLong(_cursorIndexOfCityId);
      _item.setCityId(_tmpCityId);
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
      final java.lang.String _tmpName;
      if (cursor.isNull(_cursorIndexOfName)) {
        _tmpName = null;
      } else {
        _tmpName = cursor.getString(_cursorIndexOfName);
      }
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
    return _item;
  }

  /**
   * Empty list, because every column binds as a long or a String without any type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 3477, new Class[]{}, List.class);
    if (patchProxyResult.isSupported) {
      return (List<Class<?>>) patchProxyResult.result;
    }
    return Collections.emptyList();
  }

  @Override
  public long[] insertsInternal(Collection<FourthLevelAddress> collection) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{collection}, this, changeQuickRedirect, false, 3468, new Class[]{Collection.class}, long[].class);
    if (patchProxyResult.isSupported) {
      return (long[]) patchProxyResult.result;
    }
    // Room rejects this blocking call when it runs inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfFourthLevelAddress.insertAndReturnIdsArray(collection);
      // Marking success before endTransaction is what commits the work; without it the finally
      // block rolls everything back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertInternal(FourthLevelAddress item) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 3467, new Class[]{FourthLevelAddress.class}, long.class);
    if (patchProxyResult.isSupported) {
      return (long) patchProxyResult.result;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfFourthLevelAddress.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertOrReplacesInternal(Collection<FourthLevelAddress> collection) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{collection}, this, changeQuickRedirect, false, 3470, new Class[]{Collection.class}, long[].class);
    if (patchProxyResult.isSupported) {
      return (long[]) patchProxyResult.result;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfFourthLevelAddress_1.insertAndReturnIdsArray(collection);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrReplaceInternal(FourthLevelAddress item) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 3469, new Class[]{FourthLevelAddress.class}, long.class);
    if (patchProxyResult.isSupported) {
      return (long) patchProxyResult.result;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfFourthLevelAddress_1.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deletesInternal(Collection<FourthLevelAddress> collection) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{collection}, this, changeQuickRedirect, false, 3472, new Class[]{Collection.class}, int.class);
    if (patchProxyResult.isSupported) {
      return (int) patchProxyResult.result;
    }
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _tmp = 0;
      _tmp += __deletionAdapterOfFourthLevelAddress.handleMultiple(collection);
      _total += _tmp;
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteInternal(FourthLevelAddress item) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 3471, new Class[]{FourthLevelAddress.class}, int.class);
    if (patchProxyResult.isSupported) {
      return (int) patchProxyResult.result;
    }
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _tmp = 0;
      _tmp += __deletionAdapterOfFourthLevelAddress.handle(item);
      _total += _tmp;
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updatesInternal(Collection<FourthLevelAddress> collection) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{collection}, this, changeQuickRedirect, false, 3474, new Class[]{Collection.class}, int.class);
    if (patchProxyResult.isSupported) {
      return (int) patchProxyResult.result;
    }
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _tmp = 0;
      _tmp += __updateAdapterOfFourthLevelAddress.handleMultiple(collection);
      _total += _tmp;
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateInternal(FourthLevelAddress item) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 3473, new Class[]{FourthLevelAddress.class}, int.class);
    if (patchProxyResult.isSupported) {
      return (int) patchProxyResult.result;
    }
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _tmp = 0;
      _tmp += __updateAdapterOfFourthLevelAddress.handle(item);
      _total += _tmp;
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FourthLevelAddress> queryInternal(SupportSQLiteQuery query) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{query}, this, changeQuickRedirect, false, 3475, new Class[]{SupportSQLiteQuery.class}, List.class);
    if (patchProxyResult.isSupported) {
      return (List<FourthLevelAddress>) patchProxyResult.result;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Presized from getCount so the list does not grow while rows are appended.
      final List<FourthLevelAddress> _result = new ArrayList<FourthLevelAddress>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FourthLevelAddress _item = __entityCursorConverter_comShopeeSpxDeliveryBeanAddressFourthLevelAddress(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public int queryCountInternal(SupportSQLiteQuery query) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{query}, this, changeQuickRedirect, false, 3476, new Class[]{SupportSQLiteQuery.class}, int.class);
    if (patchProxyResult.isSupported) {
      return (int) patchProxyResult.result;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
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
}
