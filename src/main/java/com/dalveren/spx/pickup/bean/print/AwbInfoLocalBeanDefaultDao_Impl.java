/*
 * Room data access for awb_info_local. The constructor builds four statement adapters over one
 * RoomDatabase, and each insert, delete and update method runs one adapter call inside its own
 * transaction. Plain inserts abort on a key clash, while the replace variants overwrite the
 * clashing row. Deletes and updates match rows by shipment_id. Queries run a SupportSQLiteQuery
 * supplied by the caller and turn each cursor row back into an AwbInfoLocalBean through the
 * private converter. Every method first asks PatchProxy whether to return a substituted result,
 * and touches the database only when it does not.
 */
package com.dalveren.spx.pickup.bean.print;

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
public final class AwbInfoLocalBeanDefaultDao_Impl extends AwbInfoLocalBean.DefaultDao {
  // Passed to every PatchProxy.proxy call below; the static getRequiredConverters passes a null
  // instance with the static flag set.
  public static ChangeQuickRedirect changeQuickRedirect;

  // The one database that all adapters, transactions and queries in this class use.
  public final RoomDatabase __db;

  // Adapter for the abort-on-conflict insert, shared by insertInternal and insertsInternal.
  public final EntityInsertionAdapter<AwbInfoLocalBean> __insertionAdapterOfAwbInfoLocalBean;

  // Adapter for the replace-on-conflict insert, shared by the two insertOrReplace methods.
  public final EntityInsertionAdapter<AwbInfoLocalBean> __insertionAdapterOfAwbInfoLocalBeanReplace;

  // Adapter that deletes by shipment_id, so it binds only the key.
  public final EntityDeletionOrUpdateAdapter<AwbInfoLocalBean> __deletionAdapterOfAwbInfoLocalBean;

  // Adapter that rewrites every column of the row whose shipment_id matches.
  public final EntityDeletionOrUpdateAdapter<AwbInfoLocalBean> __updateAdapterOfAwbInfoLocalBean;

  public AwbInfoLocalBeanDefaultDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAwbInfoLocalBean = new EntityInsertionAdapter<AwbInfoLocalBean>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a duplicate shipment_id, or a labelFilePath already held by another row,
        // throw a constraint error out of the calling method.
        return "INSERT OR ABORT INTO `awb_info_local` (`shipment_id`,`labelUrl`,`urlFetchTime`,`labelFilePath`,`labelFileSize`,`labelDownloadTime`,`labelFirstPrintTime`,`labelLastPrintTime`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AwbInfoLocalBean value) {
        if (value.getShipmentId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getShipmentId());
        }
        if (value.getLabelUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getLabelUrl());
        }
        statement.bindLong(3, value.getUrlFetchTime());
        if (value.getLabelFilePath() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getLabelFilePath());
        }
        statement.bindLong(5, value.getLabelFileSize());
        statement.bindLong(6, value.getLabelDownloadTime());
        statement.bindLong(7, value.getLabelFirstPrintTime());
        statement.bindLong(8, value.getLabelLastPrintTime());
      }
    };
    this.__insertionAdapterOfAwbInfoLocalBeanReplace = new EntityInsertionAdapter<AwbInfoLocalBean>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any row that clashes on shipment_id or on the unique labelFilePath
        // before it inserts. One insert can therefore remove the row of a different shipment that
        // held the same file path.
        return "INSERT OR REPLACE INTO `awb_info_local` (`shipment_id`,`labelUrl`,`urlFetchTime`,`labelFilePath`,`labelFileSize`,`labelDownloadTime`,`labelFirstPrintTime`,`labelLastPrintTime`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AwbInfoLocalBean value) {
        if (value.getShipmentId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getShipmentId());
        }
        if (value.getLabelUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getLabelUrl());
        }
        statement.bindLong(3, value.getUrlFetchTime());
        if (value.getLabelFilePath() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getLabelFilePath());
        }
        statement.bindLong(5, value.getLabelFileSize());
        statement.bindLong(6, value.getLabelDownloadTime());
        statement.bindLong(7, value.getLabelFirstPrintTime());
        statement.bindLong(8, value.getLabelLastPrintTime());
      }
    };
    this.__deletionAdapterOfAwbInfoLocalBean = new EntityDeletionOrUpdateAdapter<AwbInfoLocalBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `awb_info_local` WHERE `shipment_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AwbInfoLocalBean value) {
        if (value.getShipmentId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getShipmentId());
        }
      }
    };
    this.__updateAdapterOfAwbInfoLocalBean = new EntityDeletionOrUpdateAdapter<AwbInfoLocalBean>(__db) {
      @Override
      public String createQuery() {
        // The ninth placeholder, the WHERE key, is bound from the same shipmentId as the first, so
        // an update cannot move a row to a new key. An entity whose id has no row changes nothing.
        return "UPDATE OR ABORT `awb_info_local` SET `shipment_id` = ?,`labelUrl` = ?,`urlFetchTime` = ?,`labelFilePath` = ?,`labelFileSize` = ?,`labelDownloadTime` = ?,`labelFirstPrintTime` = ?,`labelLastPrintTime` = ? WHERE `shipment_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AwbInfoLocalBean value) {
        if (value.getShipmentId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getShipmentId());
        }
        if (value.getLabelUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getLabelUrl());
        }
        statement.bindLong(3, value.getUrlFetchTime());
        if (value.getLabelFilePath() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getLabelFilePath());
        }
        statement.bindLong(5, value.getLabelFileSize());
        statement.bindLong(6, value.getLabelDownloadTime());
        statement.bindLong(7, value.getLabelFirstPrintTime());
        statement.bindLong(8, value.getLabelLastPrintTime());
        if (value.getShipmentId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getShipmentId());
        }
      }
    };
  }

  // Builds a new entity from the cursor's current row. A column index of -1 means the query did
  // not select that column, and the field then keeps its default of null or 0, so queries
  // selecting only some columns still map.
  private AwbInfoLocalBean __entityCursorConverter_comShopeeSpxPickupBeanPrintAwbInfoLocalBean(
      Cursor cursor) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor}, this, changeQuickRedirect, false, 21844, new Class[]{Cursor.class}, AwbInfoLocalBean.class);
    if (result.isSupported) {
      return (AwbInfoLocalBean) result.result;
    } else {
      final int _columnIndexOfShipmentId = cursor.getColumnIndex("shipment_id");
      final int _columnIndexOfLabelUrl = cursor.getColumnIndex("labelUrl");
      final int _columnIndexOfUrlFetchTime = cursor.getColumnIndex("urlFetchTime");
      final int _columnIndexOfLabelFilePath = cursor.getColumnIndex("labelFilePath");
      final int _columnIndexOfLabelFileSize = cursor.getColumnIndex("labelFileSize");
      final int _columnIndexOfLabelDownloadTime = cursor.getColumnIndex("labelDownloadTime");
      final int _columnIndexOfLabelFirstPrintTime = cursor.getColumnIndex("labelFirstPrintTime");
      final int _columnIndexOfLabelLastPrintTime = cursor.getColumnIndex("labelLastPrintTime");
      final AwbInfoLocalBean _entity = new AwbInfoLocalBean();
      if (_columnIndexOfShipmentId != -1) {
        final String _tmpShipmentId;
        // The SQL NULL check comes before getString so that a NULL column becomes a null field
        // rather than being read as a value.
        if (cursor.isNull(_columnIndexOfShipmentId)) {
          _tmpShipmentId = null;
        } else {
          _tmpShipmentId = cursor.getString(_columnIndexOfShipmentId);
        }
        _entity.setShipmentId(_tmpShipmentId);
      }
      if (_columnIndexOfLabelUrl != -1) {
        final String _tmpLabelUrl;
        if (cursor.isNull(_columnIndexOfLabelUrl)) {
          _tmpLabelUrl = null;
        } else {
          _tmpLabelUrl = cursor.getString(_columnIndexOfLabelUrl);
        }
        _entity.setLabelUrl(_tmpLabelUrl);
      }
      if (_columnIndexOfUrlFetchTime != -1) {
        final long _tmpUrlFetchTime;
        _tmpUrlFetchTime = cursor.getLong(_columnIndexOfUrlFetchTime);
        _entity.setUrlFetchTime(_tmpUrlFetchTime);
      }
      if (_columnIndexOfLabelFilePath != -1) {
        final String _tmpLabelFilePath;
        if (cursor.isNull(_columnIndexOfLabelFilePath)) {
          _tmpLabelFilePath = null;
        } else {
          _tmpLabelFilePath = cursor.getString(_columnIndexOfLabelFilePath);
        }
        _entity.setLabelFilePath(_tmpLabelFilePath);
      }
      if (_columnIndexOfLabelFileSize != -1) {
        final long _tmpLabelFileSize;
        _tmpLabelFileSize = cursor.getLong(_columnIndexOfLabelFileSize);
        _entity.setLabelFileSize(_tmpLabelFileSize);
      }
      if (_columnIndexOfLabelDownloadTime != -1) {
        final long _tmpLabelDownloadTime;
        _tmpLabelDownloadTime = cursor.getLong(_columnIndexOfLabelDownloadTime);
        _entity.setLabelDownloadTime(_tmpLabelDownloadTime);
      }
      if (_columnIndexOfLabelFirstPrintTime != -1) {
        final long _tmpLabelFirstPrintTime;
        _tmpLabelFirstPrintTime = cursor.getLong(_columnIndexOfLabelFirstPrintTime);
        _entity.setLabelFirstPrintTime(_tmpLabelFirstPrintTime);
      }
      if (_columnIndexOfLabelLastPrintTime != -1) {
        final long _tmpLabelLastPrintTime;
        _tmpLabelLastPrintTime = cursor.getLong(_columnIndexOfLabelLastPrintTime);
        _entity.setLabelLastPrintTime(_tmpLabelLastPrintTime);
      }
      return _entity;
    }
  }

  // Returns an empty list: every column is a String or a long, so no type converter is needed.
  public static List<Class<?>> getRequiredConverters() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 21843, new Class[0], List.class);
    if (result.isSupported) {
      return (List<Class<?>>) result.result;
    } else {
      return Collections.emptyList();
    }
  }

  // Inserts one entity and returns its SQLite rowid. On a constraint clash the insert throws,
  // setTransactionSuccessful is skipped, and endTransaction in finally rolls the transaction back.
  @Override
  public long insertInternal(final AwbInfoLocalBean entity) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 21833, new Class[]{AwbInfoLocalBean.class}, Long.TYPE);
    if (result.isSupported) {
      return (Long) result.result;
    } else {
      // Refuses the call when the current thread is inside a suspending transaction of this
      // database; every method below makes the same check first.
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
        long _result = __insertionAdapterOfAwbInfoLocalBean.insertAndReturnId(entity);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }
  }

  // Inserts the whole collection in one transaction and returns the rowids in iteration order. If
  // any entry clashes, nothing from the batch is kept, and an empty collection gives an empty
  // array.
  @Override
  public long[] insertsInternal(final Collection<AwbInfoLocalBean> param) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, 21834, new Class[]{Collection.class}, long[].class);
    if (result.isSupported) {
      return (long[]) result.result;
    } else {
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
        long[] _result = __insertionAdapterOfAwbInfoLocalBean.insertAndReturnIdsArray(param);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }
  }

  // Same as insertInternal but with the replace statement, so a clash removes the old row instead
  // of failing; the rowid returned belongs to the newly written row.
  @Override
  public long insertOrReplaceInternal(final AwbInfoLocalBean entity) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 21835, new Class[]{AwbInfoLocalBean.class}, Long.TYPE);
    if (result.isSupported) {
      return (Long) result.result;
    } else {
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
        long _result = __insertionAdapterOfAwbInfoLocalBeanReplace.insertAndReturnId(entity);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }
  }

  // Batch form of insertOrReplaceInternal in one transaction. When two entries share a shipment_id
  // the later one wins, because each replaces the row written before it: two entries for id A
  // leave one row with the second entry's values.
  @Override
  public long[] insertOrReplacesInternal(final Collection<AwbInfoLocalBean> param) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, 21836, new Class[]{Collection.class}, long[].class);
    if (result.isSupported) {
      return (long[]) result.result;
    } else {
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
        long[] _result = __insertionAdapterOfAwbInfoLocalBeanReplace.insertAndReturnIdsArray(param);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }
  }

  // Returns the number of rows removed: 1 when a row with this shipment_id existed and 0
  // otherwise. The entity's other fields are not consulted.
  @Override
  public int deleteInternal(final AwbInfoLocalBean entity) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 21837, new Class[]{AwbInfoLocalBean.class}, Integer.TYPE);
    if (result.isSupported) {
      return (Integer) result.result;
    } else {
      __db.assertNotSuspendingTransaction();
      int _total = 0;
      __db.beginTransaction();
      try {
        _total +=__deletionAdapterOfAwbInfoLocalBean.handle(entity);
        __db.setTransactionSuccessful();
        return _total;
      } finally {
        __db.endTransaction();
      }
    }
  }

  // Deletes each entity by key in one transaction and returns the summed count, so three entities
  // of which two exist give 2.
  @Override
  public int deletesInternal(final Collection<AwbInfoLocalBean> param) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, 21838, new Class[]{Collection.class}, Integer.TYPE);
    if (result.isSupported) {
      return (Integer) result.result;
    } else {
      __db.assertNotSuspendingTransaction();
      int _total = 0;
      __db.beginTransaction();
      try {
        _total +=__deletionAdapterOfAwbInfoLocalBean.handleMultiple(param);
        __db.setTransactionSuccessful();
        return _total;
      } finally {
        __db.endTransaction();
      }
    }
  }

  // Returns the number of rows changed, which is 0 when no row has the entity's shipment_id. A new
  // labelFilePath that another row already holds makes the update abort with a constraint error.
  @Override
  public int updateInternal(final AwbInfoLocalBean entity) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 21839, new Class[]{AwbInfoLocalBean.class}, Integer.TYPE);
    if (result.isSupported) {
      return (Integer) result.result;
    } else {
      __db.assertNotSuspendingTransaction();
      int _total = 0;
      __db.beginTransaction();
      try {
        _total +=__updateAdapterOfAwbInfoLocalBean.handle(entity);
        __db.setTransactionSuccessful();
        return _total;
      } finally {
        __db.endTransaction();
      }
    }
  }

  // Applies every update in one transaction and returns the total number of changed rows; one
  // aborting update rolls back all of them.
  @Override
  public int updatesInternal(final Collection<AwbInfoLocalBean> param) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, 21840, new Class[]{Collection.class}, Integer.TYPE);
    if (result.isSupported) {
      return (Integer) result.result;
    } else {
      __db.assertNotSuspendingTransaction();
      int _total = 0;
      __db.beginTransaction();
      try {
        _total +=__updateAdapterOfAwbInfoLocalBean.handleMultiple(param);
        __db.setTransactionSuccessful();
        return _total;
      } finally {
        __db.endTransaction();
      }
    }
  }

  // The list is presized to the cursor's row count and filled in cursor order. A query with no
  // rows gives an empty list, and the finally block closes the cursor even when mapping throws.
  @Override
  public List<AwbInfoLocalBean> queryInternal(SupportSQLiteQuery _internalQuery) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{_internalQuery}, this, changeQuickRedirect, false, 21841, new Class[]{SupportSQLiteQuery.class}, List.class);
    if (result.isSupported) {
      return (List<AwbInfoLocalBean>) result.result;
    } else {
      __db.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
      try {
        final List<AwbInfoLocalBean> _result = new ArrayList<AwbInfoLocalBean>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final AwbInfoLocalBean _item;
          _item = __entityCursorConverter_comShopeeSpxPickupBeanPrintAwbInfoLocalBean(_cursor);
          _result.add(_item);
        }
        return _result;
      } finally {
        _cursor.close();
      }
    }
  }

  // Reads the first column of the first row, so the query must put the count there, as SELECT
  // COUNT(*) does; a result with no rows gives 0.
  @Override
  public int queryCountInternal(SupportSQLiteQuery _internalQuery) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{_internalQuery}, this, changeQuickRedirect, false, 21842, new Class[]{SupportSQLiteQuery.class}, Integer.TYPE);
    if (result.isSupported) {
      return (Integer) result.result;
    } else {
      __db.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
      try {
        return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
      } finally {
        _cursor.close();
      }
    }
  }
}
