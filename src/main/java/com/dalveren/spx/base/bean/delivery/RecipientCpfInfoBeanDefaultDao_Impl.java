/*
 * Stores and reads `RecipientCpfInfoBean` rows in the SQLite table `delivery_order_cpf_info`
 * through Room. The constructor builds four statement adapters on the same database: an
 * abort-on-conflict insert, a replace-on-conflict insert, a delete keyed on `delivery_order_id`
 * and an update keyed on `delivery_order_id`. Each write method first offers the call to the
 * `PatchProxy` dispatcher, then runs one adapter inside its own transaction and marks it
 * successful only after the adapter returns, so a thrown exception rolls the whole call back. The
 * two query methods run a caller-built `SupportSQLiteQuery` and either map every row through the
 * cursor converter or read one integer as a count.
 */
package com.dalveren.spx.base.bean.delivery;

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

public final class RecipientCpfInfoBeanDefaultDao_Impl extends RecipientCpfInfoBean.DefaultDao {
  /**
   * Static and never assigned in this class; every method passes it to `PatchProxy.proxy`, and
   * when the returned result reports `isSupported` that result is returned in place of the method
   * body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Shared by all four adapters and every method, so all statements, transactions and cursors in
   * this DAO run against this one database.
   */
  public final RoomDatabase __db;

  /**
   * Used by `insertInternal` and `insertsInternal`. With OR ABORT, a row that clashes on a unique
   * or primary key makes the statement throw instead of overwriting, and the caller's transaction
   * is then ended without success.
   */
  public final EntityInsertionAdapter<RecipientCpfInfoBean> __insertionAdapterOfRecipientCpfInfoBean;

  /**
   * Used by the insertOrReplace methods. With OR REPLACE, an existing row that clashes on a key is
   * removed and the new row is written in its place.
   */
  public final EntityInsertionAdapter<RecipientCpfInfoBean> __insertionAdapterOfRecipientCpfInfoBean_1;

  /**
   * Matches rows on `delivery_order_id` alone, so every other field of the bean passed in is
   * ignored when deleting.
   */
  public final EntityDeletionOrUpdateAdapter<RecipientCpfInfoBean> __deletionAdapterOfRecipientCpfInfoBean;

  /**
   * Rewrites all eight columns of the row whose `delivery_order_id` equals the bean's own id.
   */
  public final EntityDeletionOrUpdateAdapter<RecipientCpfInfoBean> __updateAdapterOfRecipientCpfInfoBean;

  /**
   * Each adapter pairs one SQL string with a bind method whose placeholder positions follow that
   * string's column order. Adding or reordering a column means changing both insert adapters, the
   * update adapter and the cursor converter together.
   */
  public RecipientCpfInfoBeanDefaultDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecipientCpfInfoBean = new EntityInsertionAdapter<RecipientCpfInfoBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `delivery_order_cpf_info` (`delivery_order_id`,`assignment_task_id`,`recipient_cpf`,`receiver_name`,`receiver_phone`,`receiver_address`,`m_time`,`recipient_rg`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecipientCpfInfoBean value) {
        // Positions 1 to 8 follow the column list above. Each nullable String getter is sent
        // through `bindNull` when it returns null and through `bindString` otherwise.
        if (value.getDeliveryOrderId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeliveryOrderId());
        }
        if (value.getAssignTaskId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAssignTaskId());
        }
        if (value.getRecipientCpf() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRecipientCpf());
        }
        if (value.getReceiverName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getReceiverName());
        }
        if (value.getReceiverPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getReceiverPhone());
        }
        if (value.getReceiverAddress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getReceiverAddress());
        }
        // `m_time` is bound without a null branch, so this adapter always writes it as an integer.
        stmt.bindLong(7, value.getTime());
        if (value.getRecipientRg() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRecipientRg());
        }
      }
    };
    this.__insertionAdapterOfRecipientCpfInfoBean_1 = new EntityInsertionAdapter<RecipientCpfInfoBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `delivery_order_cpf_info` (`delivery_order_id`,`assignment_task_id`,`recipient_cpf`,`receiver_name`,`receiver_phone`,`receiver_address`,`m_time`,`recipient_rg`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecipientCpfInfoBean value) {
        // The binding is the same as in the OR ABORT adapter. Only the conflict clause in the SQL
        // differs, so the two must be kept identical.
        if (value.getDeliveryOrderId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeliveryOrderId());
        }
        if (value.getAssignTaskId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAssignTaskId());
        }
        if (value.getRecipientCpf() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRecipientCpf());
        }
        if (value.getReceiverName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getReceiverName());
        }
        if (value.getReceiverPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getReceiverPhone());
        }
        if (value.getReceiverAddress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getReceiverAddress());
        }
        stmt.bindLong(7, value.getTime());
        if (value.getRecipientRg() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRecipientRg());
        }
      }
    };
    this.__deletionAdapterOfRecipientCpfInfoBean = new EntityDeletionOrUpdateAdapter<RecipientCpfInfoBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `delivery_order_cpf_info` WHERE `delivery_order_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecipientCpfInfoBean value) {
        // Only the key is bound. A bean with a null id binds NULL, and `delivery_order_id = NULL`
        // never matches in SQL, so nothing is deleted and the count is 0.
        if (value.getDeliveryOrderId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeliveryOrderId());
        }
      }
    };
    this.__updateAdapterOfRecipientCpfInfoBean = new EntityDeletionOrUpdateAdapter<RecipientCpfInfoBean>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `delivery_order_cpf_info` SET `delivery_order_id` = ?,`assignment_task_id` = ?,`recipient_cpf` = ?,`receiver_name` = ?,`receiver_phone` = ?,`receiver_address` = ?,`m_time` = ?,`recipient_rg` = ? WHERE `delivery_order_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecipientCpfInfoBean value) {
        // Positions 1 to 8 fill the SET list and position 9 fills the WHERE clause with the same
        // id. The key column is therefore rewritten with the value it already has, and this
        // adapter cannot move a row to a new id.
        if (value.getDeliveryOrderId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeliveryOrderId());
        }
        if (value.getAssignTaskId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAssignTaskId());
        }
        if (value.getRecipientCpf() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRecipientCpf());
        }
        if (value.getReceiverName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getReceiverName());
        }
        if (value.getReceiverPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getReceiverPhone());
        }
        if (value.getReceiverAddress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getReceiverAddress());
        }
        stmt.bindLong(7, value.getTime());
        if (value.getRecipientRg() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRecipientRg());
        }
        // With a null id, the WHERE clause compares against NULL, matches no row and the update
        // reports 0.
        if (value.getDeliveryOrderId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDeliveryOrderId());
        }
      }
    };
  }

  /**
   * Every column in this DAO is read and written with plain string and long calls, and unless a
   * patch answers, the list of type converter classes returned is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9111, new Class[0], List.class);
    if (proxyResult.isSupported) {
      return (List<Class<?>>) proxyResult.result;
    }
    return Collections.emptyList();
  }

  /**
   * Builds one bean from the cursor's current row. The caller must already have moved the cursor
   * onto a row.
   */
  private RecipientCpfInfoBean __entityCursorConverter_comShopeeSpxBaseBeanDeliveryRecipientCpfInfoBean(
      Cursor cursor) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor}, this, changeQuickRedirect, false, 9112, new Class[]{Cursor.class}, RecipientCpfInfoBean.class);
    if (proxyResult.isSupported) {
      return (RecipientCpfInfoBean) proxyResult.result;
    }
    // Columns are looked up by name rather than position, so a query may select any subset in any
    // order. A column the query did not select gives -1, and its setter is skipped.
    final int _cursorIndexOfDeliveryOrderId = cursor.getColumnIndex("delivery_order_id");
    final int _cursorIndexOfAssignTaskId = cursor.getColumnIndex("assignment_task_id");
    final int _cursorIndexOfRecipientCpf = cursor.getColumnIndex("recipient_cpf");
    final int _cursorIndexOfReceiverName = cursor.getColumnIndex("receiver_name");
    final int _cursorIndexOfReceiverPhone = cursor.getColumnIndex("receiver_phone");
    final int _cursorIndexOfReceiverAddress = cursor.getColumnIndex("receiver_address");
    final int _cursorIndexOfTime = cursor.getColumnIndex("m_time");
    final int _cursorIndexOfRecipientRg = cursor.getColumnIndex("recipient_rg");
    // Fields not covered by the query keep whatever the no-argument constructor gives them. For
    // example, "SELECT delivery_order_id FROM delivery_order_cpf_info" yields beans with only the
    // id set.
    RecipientCpfInfoBean _item = new RecipientCpfInfoBean();
    if (_cursorIndexOfDeliveryOrderId != -1) {
      _item.setDeliveryOrderId(cursor.isNull(_cursorIndexOfDeliveryOrderId) ? null : cursor.getString(_cursorIndexOfDeliveryOrderId));
    }
    if (_cursorIndexOfAssignTaskId != -1) {
      _item.setAssignTaskId(cursor.isNull(_cursorIndexOfAssignTaskId) ? null : cursor.getString(_cursorIndexOfAssignTaskId));
    }
    if (_cursorIndexOfRecipientCpf != -1) {
      _item.setRecipientCpf(cursor.isNull(_cursorIndexOfRecipientCpf) ? null : cursor.getString(_cursorIndexOfRecipientCpf));
    }
    if (_cursorIndexOfReceiverName != -1) {
      _item.setReceiverName(cursor.isNull(_cursorIndexOfReceiverName) ? null : cursor.getString(_cursorIndexOfReceiverName));
    }
    if (_cursorIndexOfReceiverPhone != -1) {
      _item.setReceiverPhone(cursor.isNull(_cursorIndexOfReceiverPhone) ? null : cursor.getString(_cursorIndexOfReceiverPhone));
    }
    if (_cursorIndexOfReceiverAddress != -1) {
      _item.setReceiverAddress(cursor.isNull(_cursorIndexOfReceiverAddress) ? null : cursor.getString(_cursorIndexOfReceiverAddress));
    }
    // Unlike the String columns, `m_time` is read with `getLong` without an `isNull` check, so the
    // setter is never passed null.
    if (_cursorIndexOfTime != -1) {
      _item.setTime(cursor.getLong(_cursorIndexOfTime));
    }
    if (_cursorIndexOfRecipientRg != -1) {
      _item.setRecipientRg(cursor.isNull(_cursorIndexOfRecipientRg) ? null : cursor.getString(_cursorIndexOfRecipientRg));
    }
    return _item;
  }

  /**
   * Inserts with OR ABORT and returns one row id per bean, in the collection's iteration order. A
   * conflict on any bean throws, and the rows already written in this call are rolled back. An
   * empty collection commits nothing and returns an empty array.
   */
  @Override
  public long[] insertsInternal(final Collection<RecipientCpfInfoBean> beans) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{beans}, this, changeQuickRedirect, false, 9102, new Class[]{Collection.class}, long[].class);
    if (proxyResult.isSupported) {
      return (long[]) proxyResult.result;
    }
    // Room's check against making this blocking call from inside a suspending transaction. It runs
    // before the transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfRecipientCpfInfoBean.insertAndReturnIdsArray(beans);
      // Reached only if the adapter did not throw. `endTransaction` in the finally block commits
      // when this flag is set and rolls back when it is not.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single-bean form of the OR ABORT insert. It returns the new row id or throws on a key
   * conflict.
   */
  @Override
  public long insertInternal(final RecipientCpfInfoBean bean) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 9101, new Class[]{RecipientCpfInfoBean.class}, long.class);
    if (proxyResult.isSupported) {
      return (Long) proxyResult.result;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfRecipientCpfInfoBean.insertAndReturnId(bean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Batch insert with OR REPLACE, so a clashing row is overwritten rather than aborting the batch.
   * It returns one row id per bean, in the collection's iteration order.
   */
  @Override
  public long[] insertOrReplacesInternal(final Collection<RecipientCpfInfoBean> bean) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 9104, new Class[]{Collection.class}, long[].class);
    if (proxyResult.isSupported) {
      return (long[]) proxyResult.result;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfRecipientCpfInfoBean_1.insertAndReturnIdsArray(bean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single-bean form of the OR REPLACE insert. It returns the row id of the row just written.
   */
  @Override
  public long insertOrReplaceInternal(final RecipientCpfInfoBean bean) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 9103, new Class[]{RecipientCpfInfoBean.class}, long.class);
    if (proxyResult.isSupported) {
      return (Long) proxyResult.result;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfRecipientCpfInfoBean_1.insertAndReturnId(bean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each bean's row by `delivery_order_id` and returns the total number of rows removed.
   * An empty collection, or beans whose ids match nothing, give 0.
   */
  @Override
  public int deletesInternal(final Collection<RecipientCpfInfoBean> bean) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 9106, new Class[]{Collection.class}, int.class);
    if (proxyResult.isSupported) {
      return (Integer) proxyResult.result;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // `handleMultiple` runs the delete once per bean and sums the affected-row counts. For
      // example, three beans of which two exist give 2.
      _total +=__deletionAdapterOfRecipientCpfInfoBean.handleMultiple(bean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single-bean delete. It returns the number of rows whose id matched, which is 0 when none did.
   */
  @Override
  public int deleteInternal(final RecipientCpfInfoBean bean) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 9105, new Class[]{RecipientCpfInfoBean.class}, int.class);
    if (proxyResult.isSupported) {
      return (Integer) proxyResult.result;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total +=__deletionAdapterOfRecipientCpfInfoBean.handle(bean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates each bean's row by id under OR ABORT and returns the summed count of rows changed.
   * Beans with no matching row add 0 rather than inserting.
   */
  @Override
  public int updatesInternal(final Collection<RecipientCpfInfoBean> beans) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{beans}, this, changeQuickRedirect, false, 9108, new Class[]{Collection.class}, int.class);
    if (proxyResult.isSupported) {
      return (Integer) proxyResult.result;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total +=__updateAdapterOfRecipientCpfInfoBean.handleMultiple(beans);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single-bean update. It returns the number of rows changed, and 0 means no row had that id.
   */
  @Override
  public int updateInternal(final RecipientCpfInfoBean bean) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 9107, new Class[]{RecipientCpfInfoBean.class}, int.class);
    if (proxyResult.isSupported) {
      return (Integer) proxyResult.result;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total +=__updateAdapterOfRecipientCpfInfoBean.handle(bean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs any query against this table and maps each row through the cursor converter. It returns
   * an empty list, not null, when nothing matches.
   */
  @Override
  public List<RecipientCpfInfoBean> queryInternal(SupportSQLiteQuery query) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{query}, this, changeQuickRedirect, false, 9109, new Class[]{SupportSQLiteQuery.class}, List.class);
    if (proxyResult.isSupported) {
      return (List<RecipientCpfInfoBean>) proxyResult.result;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // The list is sized from the cursor's row count so that adding every row needs no resizing.
      final List<RecipientCpfInfoBean> _result = new ArrayList<RecipientCpfInfoBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecipientCpfInfoBean _item;
        _item = __entityCursorConverter_comShopeeSpxBaseBeanDeliveryRecipientCpfInfoBean(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing in finally releases the cursor even when mapping a row throws.
      _cursor.close();
    }
  }

  /**
   * Expects a query whose first column of the first row is a number, such as "SELECT COUNT(*) FROM
   * delivery_order_cpf_info".
   */
  @Override
  public int queryCountInternal(SupportSQLiteQuery query) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{query}, this, changeQuickRedirect, false, 9110, new Class[]{SupportSQLiteQuery.class}, int.class);
    if (proxyResult.isSupported) {
      return (Integer) proxyResult.result;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      // A query returning no rows counts as 0 rather than failing. Only column 0 of the first row
      // is read, and any further rows are ignored.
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
