/*
 * Persists acknowledged-notification records in the have_acknowledged_notification table, holding
 * a notification_id key and an upload_status integer. Four statement adapters are built once in
 * the constructor and shared by all write methods: one insert that fails on a duplicate key, one
 * that replaces, one delete by key and one update by key. Each write opens its own transaction on
 * the shared database and commits only when the adapter call returns without throwing. The two
 * query methods run caller-supplied SQL, returning either a single count or rows mapped to beans
 * through the private cursor converter. Every method first calls PatchProxy.proxy with the static
 * changeQuickRedirect field, and when the returned result has isSupported set, that result is
 * returned instead of running the body.
 */
package com.dalveren.spx.base.bean.sync;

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
public final class HaveAcknowledgedNotificationBeanDefaultDao_Impl extends HaveAcknowledgedNotificationBean.DefaultDao {
  // Database that every adapter compiles its statements against; each write method begins and ends
  // a transaction on it.
  public final RoomDatabase __db;

  // Uses OR ABORT, so inserting a notification_id that already exists throws instead of writing.
  public final EntityInsertionAdapter<HaveAcknowledgedNotificationBean> __insertionAdapterOfHaveAcknowledgedNotificationBean;

  // Binds the same two columns in the same order as the adapter above; only the conflict clause
  // differs, REPLACE instead of ABORT.
  public final EntityInsertionAdapter<HaveAcknowledgedNotificationBean> __insertionAdapterOfHaveAcknowledgedNotificationBean_1;

  // Matches rows on notification_id alone, so upload_status on the passed bean has no effect on
  // which row is removed.
  public final EntityDeletionOrUpdateAdapter<HaveAcknowledgedNotificationBean> __deletionAdapterOfHaveAcknowledgedNotificationBean;

  public final EntityDeletionOrUpdateAdapter<HaveAcknowledgedNotificationBean> __updateAdapterOfHaveAcknowledgedNotificationBean;

  // Static hook read by every method before it does any work; while PatchProxy reports no support,
  // the normal body runs.
  public static ChangeQuickRedirect changeQuickRedirect;

  // Each bind fills placeholders by 1-based position, so the getter order must follow the column
  // order written in the SQL of the same adapter.
  public HaveAcknowledgedNotificationBeanDefaultDao_Impl(RoomDatabase database) {
    this.__db = database;
    this.__insertionAdapterOfHaveAcknowledgedNotificationBean = new EntityInsertionAdapter<HaveAcknowledgedNotificationBean>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `have_acknowledged_notification` (`notification_id`,`upload_status`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          HaveAcknowledgedNotificationBean value) {
        stmt.bindLong(1, value.getNotificationId());
        stmt.bindLong(2, value.getUploadStatus());
      }
    };
    this.__insertionAdapterOfHaveAcknowledgedNotificationBean_1 = new EntityInsertionAdapter<HaveAcknowledgedNotificationBean>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `have_acknowledged_notification` (`notification_id`,`upload_status`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          HaveAcknowledgedNotificationBean value) {
        stmt.bindLong(1, value.getNotificationId());
        stmt.bindLong(2, value.getUploadStatus());
      }
    };
    this.__deletionAdapterOfHaveAcknowledgedNotificationBean = new EntityDeletionOrUpdateAdapter<HaveAcknowledgedNotificationBean>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `have_acknowledged_notification` WHERE `notification_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          HaveAcknowledgedNotificationBean value) {
        stmt.bindLong(1, value.getNotificationId());
      }
    };
    this.__updateAdapterOfHaveAcknowledgedNotificationBean = new EntityDeletionOrUpdateAdapter<HaveAcknowledgedNotificationBean>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `have_acknowledged_notification` SET `notification_id` = ?,`upload_status` = ? WHERE `notification_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          HaveAcknowledgedNotificationBean value) {
        stmt.bindLong(1, value.getNotificationId());
        stmt.bindLong(2, value.getUploadStatus());
        // The third placeholder is the WHERE key, read from the same getter as the first, so the
        // row is located by the bean's current id. A bean whose id was changed after loading
        // matches no row and makes update return 0.
        stmt.bindLong(3, value.getNotificationId());
      }
    };
  }

  @Override
  public long insertInternal(HaveAcknowledgedNotificationBean value) {
    Object[] args = {value};
    PatchProxyResult proxyResult = PatchProxy.proxy(args, this, changeQuickRedirect, false, 10727, new Class[]{HaveAcknowledgedNotificationBean.class}, Long.TYPE);
    // A supported hook result short-circuits the call, so no transaction is opened and nothing is
    // written.
    if (proxyResult.isSupported) {
      return (Long) proxyResult.result;
    }
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    long id;
    try {
      id = this.__insertionAdapterOfHaveAcknowledgedNotificationBean.insertAndReturnId(value);
      // Reached only when the insert did not throw; endTransaction in the finally block then
      // commits, otherwise it rolls back and the exception propagates.
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
    return id;
  }

  @Override
  public long insertOrReplaceInternal(HaveAcknowledgedNotificationBean value) {
    Object[] args = {value};
    PatchProxyResult proxyResult = PatchProxy.proxy(args, this, changeQuickRedirect, false, 10729, new Class[]{HaveAcknowledgedNotificationBean.class}, Long.TYPE);
    if (proxyResult.isSupported) {
      return (Long) proxyResult.result;
    }
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    long id;
    try {
      // With REPLACE, an existing row with the same notification_id is removed and the new one
      // written, so duplicates never raise a constraint error here.
      id = this.__insertionAdapterOfHaveAcknowledgedNotificationBean_1.insertAndReturnId(value);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
    return id;
  }

  @Override
  public long[] insertsInternal(Collection<HaveAcknowledgedNotificationBean> values) {
    Object[] args = {values};
    PatchProxyResult proxyResult = PatchProxy.proxy(args, this, changeQuickRedirect, false, 10728, new Class[]{Collection.class}, long[].class);
    if (proxyResult.isSupported) {
      return (long[]) proxyResult.result;
    }
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    long[] ids;
    try {
      // The whole collection runs in one transaction, so if any element hits an existing key the
      // exception skips setTransactionSuccessful and every row inserted earlier in the batch is
      // rolled back.
      ids = this.__insertionAdapterOfHaveAcknowledgedNotificationBean.insertAndReturnIdsArray(values);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
    return ids;
  }

  @Override
  public long[] insertOrReplacesInternal(Collection<HaveAcknowledgedNotificationBean> values) {
    Object[] args = {values};
    PatchProxyResult proxyResult = PatchProxy.proxy(args, this, changeQuickRedirect, false, 10730, new Class[]{Collection.class}, long[].class);
    if (proxyResult.isSupported) {
      return (long[]) proxyResult.result;
    }
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    long[] ids;
    try {
      // Replacing never aborts on a duplicate key, so the batch commits whole; if the collection
      // holds the same id twice, the later element's values are the ones stored.
      ids = this.__insertionAdapterOfHaveAcknowledgedNotificationBean_1.insertAndReturnIdsArray(values);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
    return ids;
  }

  @Override
  public int deleteInternal(HaveAcknowledgedNotificationBean value) {
    Object[] args = {value};
    PatchProxyResult proxyResult = PatchProxy.proxy(args, this, changeQuickRedirect, false, 10731, new Class[]{HaveAcknowledgedNotificationBean.class}, Integer.TYPE);
    if (proxyResult.isSupported) {
      return (Integer) proxyResult.result;
    }
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    int count;
    try {
      // handle returns the number of rows the DELETE changed: 1 when the id exists, 0 when it does
      // not.
      count = 0 + this.__deletionAdapterOfHaveAcknowledgedNotificationBean.handle(value);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
    return count;
  }

  @Override
  public int deletesInternal(Collection<HaveAcknowledgedNotificationBean> values) {
    Object[] args = {values};
    PatchProxyResult proxyResult = PatchProxy.proxy(args, this, changeQuickRedirect, false, 10732, new Class[]{Collection.class}, Integer.TYPE);
    if (proxyResult.isSupported) {
      return (Integer) proxyResult.result;
    }
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    int count;
    try {
      // The count is summed per element; for beans with ids 5, 5, 7 and stored rows 5 and 7, the
      // second 5 finds nothing, so the result is 2.
      count = 0 + this.__deletionAdapterOfHaveAcknowledgedNotificationBean.handleMultiple(values);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
    return count;
  }

  @Override
  public int updateInternal(HaveAcknowledgedNotificationBean value) {
    Object[] args = {value};
    PatchProxyResult proxyResult = PatchProxy.proxy(args, this, changeQuickRedirect, false, 10733, new Class[]{HaveAcknowledgedNotificationBean.class}, Integer.TYPE);
    if (proxyResult.isSupported) {
      return (Integer) proxyResult.result;
    }
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    int count;
    try {
      // Returns 1 when a row with the bean's id exists and 0 otherwise; no row is ever inserted by
      // an update.
      count = 0 + this.__updateAdapterOfHaveAcknowledgedNotificationBean.handle(value);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
    return count;
  }

  @Override
  public int updatesInternal(Collection<HaveAcknowledgedNotificationBean> values) {
    Object[] args = {values};
    PatchProxyResult proxyResult = PatchProxy.proxy(args, this, changeQuickRedirect, false, 10734, new Class[]{Collection.class}, Integer.TYPE);
    if (proxyResult.isSupported) {
      return (Integer) proxyResult.result;
    }
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    int count;
    try {
      // Summed like the batch delete, all inside one transaction, so an exception on any element
      // rolls back the updates already applied.
      count = 0 + this.__updateAdapterOfHaveAcknowledgedNotificationBean.handleMultiple(values);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
    return count;
  }

  @Override
  public int queryCountInternal(SupportSQLiteQuery query) {
    Object[] args = {query};
    PatchProxyResult proxyResult = PatchProxy.proxy(args, this, changeQuickRedirect, false, 10736, new Class[]{SupportSQLiteQuery.class}, Integer.TYPE);
    if (proxyResult.isSupported) {
      return (Integer) proxyResult.result;
    }
    this.__db.assertNotSuspendingTransaction();
    Cursor cursor = DBUtil.query(this.__db, query, false, null);
    try {
      // Expects the count in the first column of the first row; a query that yields no rows gives
      // 0 rather than throwing.
      return cursor.moveToFirst() ? cursor.getInt(0) : 0;
    } finally {
      cursor.close();
    }
  }

  @Override
  public List<HaveAcknowledgedNotificationBean> queryInternal(SupportSQLiteQuery query) {
    Object[] args = {query};
    PatchProxyResult proxyResult = PatchProxy.proxy(args, this, changeQuickRedirect, false, 10735, new Class[]{SupportSQLiteQuery.class}, List.class);
    if (proxyResult.isSupported) {
      return (List) proxyResult.result;
    }
    this.__db.assertNotSuspendingTransaction();
    Cursor cursor = DBUtil.query(this.__db, query, false, null);
    List<HaveAcknowledgedNotificationBean> result;
    try {
      // The list is presized with the cursor's row count, so it does not grow while rows are
      // appended.
      result = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        result.add(this.__entityCursorConverter_comShopeeSpxBaseBeanSyncHaveAcknowledgedNotificationBean(cursor));
      }
    } finally {
      // Closing in finally releases the cursor even when converting a row throws part way through.
      cursor.close();
    }
    return result;
  }

  private HaveAcknowledgedNotificationBean __entityCursorConverter_comShopeeSpxBaseBeanSyncHaveAcknowledgedNotificationBean(Cursor cur) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cur}, this, changeQuickRedirect, false, 10738, new Class[]{Cursor.class}, HaveAcknowledgedNotificationBean.class);
    if (proxyResult.isSupported) {
      return (HaveAcknowledgedNotificationBean) proxyResult.result;
    } else {
      // getColumnIndex gives -1 for a column the query did not select, so narrower projections
      // still convert instead of failing.
      int idIndex = cur.getColumnIndex("notification_id");
      int uploadStatusIndex = cur.getColumnIndex("upload_status");
      // Stays 0 when notification_id is missing from the result columns.
      long notificationId = 0L;
      if (idIndex != -1) {
        notificationId = cur.getLong(idIndex);
      }

      HaveAcknowledgedNotificationBean bean = new HaveAcknowledgedNotificationBean(notificationId);
      // upload_status is set only when selected; otherwise the bean keeps whatever value its
      // constructor leaves.
      if (uploadStatusIndex != -1) {
        bean.setUploadStatus(cur.getInt(uploadStatusIndex));
      }

      return bean;
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], (Object)null, changeQuickRedirect, true, 10737, new Class[0], List.class);
    // Without a hook result this is an empty list, since both columns are bound and read as plain
    // long and int values and need no type converters.
    return proxyResult.isSupported ? (List) proxyResult.result : Collections.emptyList();
  }
}
