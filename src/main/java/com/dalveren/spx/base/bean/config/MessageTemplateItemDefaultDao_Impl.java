/*
 * Stores and reads MessageTemplateItem rows in the message_template table through Room statement
 * adapters that the constructor builds once. There are two insert adapters that differ only in how
 * they handle a conflict (abort versus replace), a delete adapter keyed by id, and an update
 * adapter that rewrites the full row by id. Each write method first lets the Robust patch proxy
 * supply a result, then asserts it is not inside a suspending transaction, runs its adapter inside
 * its own transaction and returns the row ids or the count of affected rows. The two query methods
 * run SQL supplied by the caller: one maps every row through the shared cursor converter, the
 * other reads the first column of the first row as a count.
 */
package com.dalveren.spx.base.bean.config;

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

public final class MessageTemplateItemDefaultDao_Impl extends MessageTemplateItem.DefaultDao {
   /**
    * Passed to every PatchProxy.proxy call in this class; when the proxy reports a supported
    * result, the method returns that result and skips its own body.
    */
   public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * The one database handle shared by all four adapters and used for every transaction and query
   * here.
   */
  public final RoomDatabase __db;

  /**
   * Plain insert: INSERT OR ABORT makes a row whose id already exists fail the statement instead
   * of overwriting the stored row.
   */
  public final EntityInsertionAdapter<MessageTemplateItem> __insertionAdapterOfMessageTemplateItem;

  /**
   * The _1 adapter uses INSERT OR REPLACE, so a conflicting id replaces the existing row; only the
   * insertOrReplace methods use it.
   */
  public final EntityInsertionAdapter<MessageTemplateItem> __insertionAdapterOfMessageTemplateItem_1;

  /**
   * Deletes by id alone; every other field of the passed item is ignored.
   */
  public final EntityDeletionOrUpdateAdapter<MessageTemplateItem> __deletionAdapterOfMessageTemplateItem;

  /**
   * Rewrites all nine columns of the row whose id equals the item's id.
   */
  public final EntityDeletionOrUpdateAdapter<MessageTemplateItem> __updateAdapterOfMessageTemplateItem;

  public MessageTemplateItemDefaultDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Each adapter is built once per DAO and reused by every later call, so its SQL text and bind
    // order are fixed here.
    this.__insertionAdapterOfMessageTemplateItem = new EntityInsertionAdapter<MessageTemplateItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `message_template` (`id`,`template_name`,`template_status`,`message_type`,`content`,`ctime`,`mtime`,`direction_type_str`,`pay_method_str`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageTemplateItem value) {
        // Placeholder positions must follow the column list in createQuery exactly: id,
        // template_name, template_status, message_type, content, ctime, mtime, direction_type_str,
        // pay_method_str.
        stmt.bindLong(1, value.getId());
        // Nullable string fields are bound as SQL NULL when absent, while the numeric getters are
        // bound directly with no null case.
        if (value.getTemplateName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTemplateName());
        }
        stmt.bindLong(3, value.getTemplateStatus());
        stmt.bindLong(4, value.getMessageType());
        if (value.getContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContent());
        }
        stmt.bindLong(6, value.getCreateTime());
        stmt.bindLong(7, value.getModifyTime());
        if (value.getDirectionType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDirectionType());
        }
        if (value.getPayMethod() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPayMethod());
        }
      }
    };
    this.__insertionAdapterOfMessageTemplateItem_1 = new EntityInsertionAdapter<MessageTemplateItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `message_template` (`id`,`template_name`,`template_status`,`message_type`,`content`,`ctime`,`mtime`,`direction_type_str`,`pay_method_str`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageTemplateItem value) {
        // This binding is identical to the abort-insert adapter's, so a column added to one must
        // be added to both, in the same position.
        stmt.bindLong(1, value.getId());
        if (value.getTemplateName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTemplateName());
        }
        stmt.bindLong(3, value.getTemplateStatus());
        stmt.bindLong(4, value.getMessageType());
        if (value.getContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContent());
        }
        stmt.bindLong(6, value.getCreateTime());
        stmt.bindLong(7, value.getModifyTime());
        if (value.getDirectionType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDirectionType());
        }
        if (value.getPayMethod() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPayMethod());
        }
      }
    };
    this.__deletionAdapterOfMessageTemplateItem = new EntityDeletionOrUpdateAdapter<MessageTemplateItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `message_template` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageTemplateItem value) {
        // Only the key is bound, matching the single placeholder in the WHERE clause.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfMessageTemplateItem = new EntityDeletionOrUpdateAdapter<MessageTemplateItem>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `message_template` SET `id` = ?,`template_name` = ?,`template_status` = ?,`message_type` = ?,`content` = ?,`ctime` = ?,`mtime` = ?,`direction_type_str` = ?,`pay_method_str` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageTemplateItem value) {
        // Positions 1 to 9 fill the SET list and position 10 binds the id again for the WHERE
        // clause, so the key is written back unchanged and an item whose id matches no row updates
        // nothing.
        stmt.bindLong(1, value.getId());
        if (value.getTemplateName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTemplateName());
        }
        stmt.bindLong(3, value.getTemplateStatus());
        stmt.bindLong(4, value.getMessageType());
        if (value.getContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContent());
        }
        stmt.bindLong(6, value.getCreateTime());
        stmt.bindLong(7, value.getModifyTime());
        if (value.getDirectionType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDirectionType());
        }
        if (value.getPayMethod() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPayMethod());
        }
        stmt.bindLong(10, value.getId());
      }
    };
  }

  /**
   * Builds one MessageTemplateItem from the cursor's current row; it never moves the cursor, so
   * the caller must position it first.
   */
  private MessageTemplateItem __entityCursorConverter_comShopeeSpxBaseBeanConfigMessageTemplateItem(
      Cursor cursor) {
     // Robust hot-patch dispatch
     PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor}
     , this, changeQuickRedirect, false, 10278, new Class[]{Cursor.class}, MessageTemplateItem.class);
     if (proxyResult.isSupported) {
         return (MessageTemplateItem)proxyResult.result;
     }
    // Columns are looked up by name, so a query that selects only some columns still maps;
    // getColumnIndex returns -1 for a column that is not in the result.
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfTemplateName = cursor.getColumnIndex("template_name");
    final int _cursorIndexOfTemplateStatus = cursor.getColumnIndex("template_status");
    final int _cursorIndexOfMessageType = cursor.getColumnIndex("message_type");
    final int _cursorIndexOfContent = cursor.getColumnIndex("content");
    final int _cursorIndexOfCreateTime = cursor.getColumnIndex("ctime");
    final int _cursorIndexOfModifyTime = cursor.getColumnIndex("mtime");
    final int _cursorIndexOfDirectionType = cursor.getColumnIndex("direction_type_str");
    final int _cursorIndexOfPayMethod = cursor.getColumnIndex("pay_method_str");
    // Each field is set only when its column is present; a column the query omits leaves the value
    // the no-argument constructor gave that field.
    final MessageTemplateItem _pojo = new MessageTemplateItem();
    if (_cursorIndexOfId != -1) {
      final long _tmpId;
      _tmpId = cursor.getLong(_cursorIndexOfId);
      _pojo.setId(_tmpId);
    }
    if (_cursorIndexOfTemplateName != -1) {
      final String _tmpTemplateName;
      // String columns test isNull explicitly so that a SQL NULL becomes a Java null field.
      if (cursor.isNull(_cursorIndexOfTemplateName)) {
        _tmpTemplateName = null;
      } else {
        _tmpTemplateName = cursor.getString(_cursorIndexOfTemplateName);
      }
      _pojo.setTemplateName(_tmpTemplateName);
    }
    if (_cursorIndexOfTemplateStatus != -1) {
      final int _tmpTemplateStatus;
      // Integer and long columns have no null test; on Android's SQLite cursor a NULL read with
      // getInt or getLong comes back as 0.
      _tmpTemplateStatus = cursor.getInt(_cursorIndexOfTemplateStatus);
      _pojo.setTemplateStatus(_tmpTemplateStatus);
    }
    if (_cursorIndexOfMessageType != -1) {
      final int _tmpMessageType;
      _tmpMessageType = cursor.getInt(_cursorIndexOfMessageType);
      _pojo.setMessageType(_tmpMessageType);
    }
    if (_cursorIndexOfContent != -1) {
      final String _tmpContent;
      if (cursor.isNull(_cursorIndexOfContent)) {
        _tmpContent = null;
      } else {
        _tmpContent = cursor.getString(_cursorIndexOfContent);
      }
      _pojo.setContent(_tmpContent);
    }
    if (_cursorIndexOfCreateTime != -1) {
      final long _tmpCreateTime;
      _tmpCreateTime = cursor.getLong(_cursorIndexOfCreateTime);
      _pojo.setCreateTime(_tmpCreateTime);
    }
    if (_cursorIndexOfModifyTime != -1) {
      final long _tmpModifyTime;
      _tmpModifyTime = cursor.getLong(_cursorIndexOfModifyTime);
      _pojo.setModifyTime(_tmpModifyTime);
    }
    if (_cursorIndexOfDirectionType != -1) {
      final String _tmpDirectionType;
      if (cursor.isNull(_cursorIndexOfDirectionType)) {
        _tmpDirectionType = null;
      } else {
        _tmpDirectionType = cursor.getString(_cursorIndexOfDirectionType);
      }
      _pojo.setDirectionType(_tmpDirectionType);
    }
    if (_cursorIndexOfPayMethod != -1) {
      final String _tmpPayMethod;
      if (cursor.isNull(_cursorIndexOfPayMethod)) {
        _tmpPayMethod = null;
      } else {
        _tmpPayMethod = cursor.getString(_cursorIndexOfPayMethod);
      }
      _pojo.setPayMethod(_tmpPayMethod);
    }
    return _pojo;
  }

  /**
   * Reports that this DAO needs no type converters by returning an empty list.
   */
  public static List<Class<?>> getRequiredConverters() {
    // Robust hot-patch dispatch
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0]
    , null, changeQuickRedirect, true, 10277, new Class[0], List.class);
    if (proxyResult.isSupported) {
        return (List)proxyResult.result;
    }
    return Collections.emptyList();
  }

  @Override
  public long insertInternal(MessageTemplateItem data) {
     // Robust hot-patch dispatch
     PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}
     , this, changeQuickRedirect, false, 10267, new Class[]{MessageTemplateItem.class}, Long.TYPE);
     if (proxyResult.isSupported) {
         return (Long)proxyResult.result;
     }
    // Fails fast if a suspending transaction is active on this thread, before any blocking
    // database work starts.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only when the adapter call returns normally, so a thrown
    // conflict makes endTransaction roll the insert back.
    __db.beginTransaction();
    try {
      // Returns the new rowid; under INSERT OR ABORT a duplicate id throws a constraint exception
      // instead of returning.
      long _result = __insertionAdapterOfMessageTemplateItem.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertsInternal(Collection<MessageTemplateItem> data) {
     // Robust hot-patch dispatch
     PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}
     , this, changeQuickRedirect, false, 10268, new Class[]{Collection.class}, long[].class);
     if (proxyResult.isSupported) {
         return (long[])proxyResult.result;
     }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per element in the collection's iteration order, and an empty collection
      // gives an empty array. All inserts share this one transaction, so a conflict on any element
      // rolls back the whole batch.
      long[] _result = __insertionAdapterOfMessageTemplateItem.insertAndReturnIdsArray(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrReplaceInternal(MessageTemplateItem data) {
     // Robust hot-patch dispatch
     PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}
     , this, changeQuickRedirect, false, 10269, new Class[]{MessageTemplateItem.class}, Long.TYPE);
     if (proxyResult.isSupported) {
         return (Long)proxyResult.result;
     }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // REPLACE removes any row that has the same id and inserts the new one, and the new rowid is
      // returned.
      long _result = __insertionAdapterOfMessageTemplateItem_1.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertOrReplacesInternal(Collection<MessageTemplateItem> data) {
     // Robust hot-patch dispatch
     PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}
     , this, changeQuickRedirect, false, 10270, new Class[]{Collection.class}, long[].class);
     if (proxyResult.isSupported) {
         return (long[])proxyResult.result;
     }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Replace semantics apply to each element in turn, and the whole batch commits or rolls back
      // together.
      long[] _result = __insertionAdapterOfMessageTemplateItem_1.insertAndReturnIdsArray(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteInternal(MessageTemplateItem data) {
     // Robust hot-patch dispatch
     PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}
     , this, changeQuickRedirect, false, 10271, new Class[]{MessageTemplateItem.class}, Integer.TYPE);
     if (proxyResult.isSupported) {
         return (Integer)proxyResult.result;
     }
    __db.assertNotSuspendingTransaction();
    // _total starts at 0, so the result is the number of rows deleted, which is 0 when no row has
    // the item's id.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfMessageTemplateItem.handle(data);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deletesInternal(Collection<MessageTemplateItem> data) {
     // Robust hot-patch dispatch
     PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}
     , this, changeQuickRedirect, false, 10272, new Class[]{Collection.class}, Integer.TYPE);
     if (proxyResult.isSupported) {
         return (Integer)proxyResult.result;
     }
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple sums the affected rows over all items; for example, three items of which
      // only one id exists in the table return 1.
      _total += __deletionAdapterOfMessageTemplateItem.handleMultiple(data);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateInternal(MessageTemplateItem data) {
     // Robust hot-patch dispatch
     PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}
     , this, changeQuickRedirect, false, 10273, new Class[]{MessageTemplateItem.class}, Integer.TYPE);
     if (proxyResult.isSupported) {
         return (Integer)proxyResult.result;
     }
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Returns 1 when a row with the item's id exists, otherwise 0.
      _total += __updateAdapterOfMessageTemplateItem.handle(data);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updatesInternal(Collection<MessageTemplateItem> data) {
     // Robust hot-patch dispatch
     PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}
     , this, changeQuickRedirect, false, 10274, new Class[]{Collection.class}, Integer.TYPE);
     if (proxyResult.isSupported) {
         return (Integer)proxyResult.result;
     }
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // The count is summed over all items, and every update commits or rolls back together in
      // this transaction.
      _total += __updateAdapterOfMessageTemplateItem.handleMultiple(data);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MessageTemplateItem> queryInternal(SupportSQLiteQuery query) {
     // Robust hot-patch dispatch
     PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{query}
     , this, changeQuickRedirect, false, 10275, new Class[]{SupportSQLiteQuery.class}, List.class);
     if (proxyResult.isSupported) {
         return (List)proxyResult.result;
     }
    __db.assertNotSuspendingTransaction();
    // Runs the caller's query with no cancellation signal and reads the resulting cursor directly;
    // the finally block closes it even if mapping a row throws.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // The list is pre-sized to the row count, and an empty result returns an empty list, not
      // null.
      final List<MessageTemplateItem> _result = new ArrayList<MessageTemplateItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comShopeeSpxBaseBeanConfigMessageTemplateItem(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public int queryCountInternal(SupportSQLiteQuery query) {
     // Robust hot-patch dispatch
     PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{query}
     , this, changeQuickRedirect, false, 10276, new Class[]{SupportSQLiteQuery.class}, Integer.TYPE);
     if (proxyResult.isSupported) {
         return (Integer)proxyResult.result;
     }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      int _result;
      // Expects a query whose first column holds the count, such as SELECT COUNT(*); only the
      // first row is read, and a result with no rows yields 0.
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
