/*
 * Stores MessageRecordSyncBean rows in the message_record table through Room's SQLite wrappers and
 * maps query rows back into beans. The constructor builds four reusable statement adapters, one
 * per SQL shape: insert-or-abort, insert-or-replace, delete by id and update by id. Each write
 * method wraps one adapter call in a begin/setSuccessful/end transaction, so a thrown SQLite error
 * rolls back the whole batch. Raw queries go through DBUtil.query and, for row results, through
 * the private cursor converter. Each non-trivial method first asks the patch proxy whether a
 * replacement body is installed, and returns that result if so.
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

public final class MessageRecordSyncBeanDefaultDao_Impl extends MessageRecordSyncBean.DefaultDao {
  /**
   * Static hook shared by every guarded method below; PatchProxy.proxy reads it to decide whether
   * a replacement body handles the call.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Database that every adapter and query runs against; every transaction in this class is opened
   * and closed on it.
   */
  public final RoomDatabase __db;

  /**
   * Plain insert: a row whose key already exists makes the statement abort with a constraint error
   * instead of overwriting it.
   */
  public final EntityInsertionAdapter<MessageRecordSyncBean> __insertionAdapterOfMessageRecordSyncBean;

  /**
   * Insert-or-replace variant with the same bindings; a conflicting row is deleted and the new one
   * is written in its place.
   */
  public final EntityInsertionAdapter<MessageRecordSyncBean> __insertionAdapterOfMessageRecordSyncBean_1;

  /**
   * Deletes by id only; the bean's other fields are never read.
   */
  public final EntityDeletionOrUpdateAdapter<MessageRecordSyncBean> __deletionAdapterOfMessageRecordSyncBean;

  /**
   * Rewrites every column of the row matched by the bean's id.
   */
  public final EntityDeletionOrUpdateAdapter<MessageRecordSyncBean> __updateAdapterOfMessageRecordSyncBean;

  public MessageRecordSyncBeanDefaultDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageRecordSyncBean = new EntityInsertionAdapter<MessageRecordSyncBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bean id of 0 into NULL, so such a bean is inserted with a NULL id
        // rather than 0; a non-zero id is written as given.
        return "INSERT OR ABORT INTO `message_record` (`id`,`message_template_id`,`shipment_id`,`order_status`,`message_content`,`message_edit`,`external_chat_app`,`send_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageRecordSyncBean value) {
        // Parameter order must match the column list in createQuery: 1 id, 2 template id, 3
        // shipment id, 4 order status, 5 content, 6 edit, 7 chat app, 8 send time.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMessageTemplateId());
        // Only the two String fields can be null, and bindString rejects null, so those fields get
        // bindNull instead.
        if (value.getShipmentId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getShipmentId());
        }
        stmt.bindLong(4, value.getOrderStatus());
        if (value.getMessageContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMessageContent());
        }
        stmt.bindLong(6, value.getMessageEdit());
        stmt.bindLong(7, value.getExternalChatApp());
        stmt.bindLong(8, value.getSendTime());
      }
    };
    this.__insertionAdapterOfMessageRecordSyncBean_1 = new EntityInsertionAdapter<MessageRecordSyncBean>(__db) {
      @Override
      public String createQuery() {
        // Same column list and bindings as the abort adapter above; only the conflict clause
        // differs, so any column change must be made in both adapters.
        return "INSERT OR REPLACE INTO `message_record` (`id`,`message_template_id`,`shipment_id`,`order_status`,`message_content`,`message_edit`,`external_chat_app`,`send_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageRecordSyncBean value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMessageTemplateId());
        if (value.getShipmentId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getShipmentId());
        }
        stmt.bindLong(4, value.getOrderStatus());
        if (value.getMessageContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMessageContent());
        }
        stmt.bindLong(6, value.getMessageEdit());
        stmt.bindLong(7, value.getExternalChatApp());
        stmt.bindLong(8, value.getSendTime());
      }
    };
    this.__deletionAdapterOfMessageRecordSyncBean = new EntityDeletionOrUpdateAdapter<MessageRecordSyncBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `message_record` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageRecordSyncBean value) {
        // Only the id is bound; a bean whose id matches no row deletes nothing and adds 0 to the
        // caller's count.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfMessageRecordSyncBean = new EntityDeletionOrUpdateAdapter<MessageRecordSyncBean>(__db) {
      @Override
      public String createQuery() {
        // The id is both set and matched, so this statement cannot move a row to a new id; if a
        // bean's id differs from the stored one, the row is simply not found.
        return "UPDATE OR ABORT `message_record` SET `id` = ?,`message_template_id` = ?,`shipment_id` = ?,`order_status` = ?,`message_content` = ?,`message_edit` = ?,`external_chat_app` = ?,`send_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageRecordSyncBean value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMessageTemplateId());
        if (value.getShipmentId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getShipmentId());
        }
        stmt.bindLong(4, value.getOrderStatus());
        if (value.getMessageContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMessageContent());
        }
        stmt.bindLong(6, value.getMessageEdit());
        stmt.bindLong(7, value.getExternalChatApp());
        stmt.bindLong(8, value.getSendTime());
        // Parameter 9 feeds the WHERE clause and uses the same getId() as parameter 1, so both
        // always carry one value.
        stmt.bindLong(9, value.getId());
      }
    };
  }

  /**
   * Builds one bean from the cursor's current row, looking columns up by name so that it works for
   * any projection. A column missing from the query gives index -1, and its field keeps the new
   * bean's default; for example, SELECT id, send_time yields a bean with only id and sendTime set.
   * The caller must already have placed the cursor on a row, and it still owns the cursor
   * afterwards.
   */
  private MessageRecordSyncBean __entityCursorConverter_comShopeeSpxBaseBeanSyncMessageRecordSyncBean(
      Cursor cursor) {
    // If a replacement is installed, the proxy's result is returned and nothing below runs; the
    // same guard opens each method that follows.
    PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{cursor}, this, changeQuickRedirect, false, 10766, new Class[]{Cursor.class}, MessageRecordSyncBean.class);
    if (patchResult.isSupported) {
      return (MessageRecordSyncBean) patchResult.result;
    }
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfMessageTemplateId = cursor.getColumnIndex("message_template_id");
    final int _cursorIndexOfShipmentId = cursor.getColumnIndex("shipment_id");
    final int _cursorIndexOfOrderStatus = cursor.getColumnIndex("order_status");
    final int _cursorIndexOfMessageContent = cursor.getColumnIndex("message_content");
    final int _cursorIndexOfMessageEdit = cursor.getColumnIndex("message_edit");
    final int _cursorIndexOfExternalChatApp = cursor.getColumnIndex("external_chat_app");
    final int _cursorIndexOfSendTime = cursor.getColumnIndex("send_time");
    final MessageRecordSyncBean _entity = new MessageRecordSyncBean();
    if (_cursorIndexOfId != -1) {
      final long _tmpId;
      _tmpId = cursor.getLong(_cursorIndexOfId);
      _entity.setId(_tmpId);
    }
    if (_cursorIndexOfMessageTemplateId != -1) {
      final long _tmpMessageTemplateId;
      _tmpMessageTemplateId = cursor.getLong(_cursorIndexOfMessageTemplateId);
      _entity.setMessageTemplateId(_tmpMessageTemplateId);
    }
    if (_cursorIndexOfShipmentId != -1) {
      // Only the String columns check isNull; numeric columns are read directly, so a NULL there
      // comes back from the cursor as 0.
      if (cursor.isNull(_cursorIndexOfShipmentId)) {
        _entity.setShipmentId(null);
      } else {
        final String _tmpShipmentId;
        _tmpShipmentId = cursor.getString(_cursorIndexOfShipmentId);
        _entity.setShipmentId(_tmpShipmentId);
      }
    }
    if (_cursorIndexOfOrderStatus != -1) {
      final int _tmpOrderStatus;
      _tmpOrderStatus = cursor.getInt(_cursorIndexOfOrderStatus);
      _entity.setOrderStatus(_tmpOrderStatus);
    }
    if (_cursorIndexOfMessageContent != -1) {
      if (cursor.isNull(_cursorIndexOfMessageContent)) {
        _entity.setMessageContent(null);
      } else {
        final String _tmpMessageContent;
        _tmpMessageContent = cursor.getString(_cursorIndexOfMessageContent);
        _entity.setMessageContent(_tmpMessageContent);
      }
    }
    if (_cursorIndexOfMessageEdit != -1) {
      final int _tmpMessageEdit;
      _tmpMessageEdit = cursor.getInt(_cursorIndexOfMessageEdit);
      _entity.setMessageEdit(_tmpMessageEdit);
    }
    if (_cursorIndexOfExternalChatApp != -1) {
      final int _tmpExternalChatApp;
      _tmpExternalChatApp = cursor.getInt(_cursorIndexOfExternalChatApp);
      _entity.setExternalChatApp(_tmpExternalChatApp);
    }
    if (_cursorIndexOfSendTime != -1) {
      final long _tmpSendTime;
      _tmpSendTime = cursor.getLong(_cursorIndexOfSendTime);
      _entity.setSendTime(_tmpSendTime);
    }
    return _entity;
  }

  /**
   * No type converters are needed, because every column maps to a primitive or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10765, new Class[0], List.class);
    if (patchResult.isSupported) {
      return (List) patchResult.result;
    }
    return Collections.emptyList();
  }

  @Override
  public int deletesInternal(Collection<MessageRecordSyncBean> syncBeans) {
    PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{syncBeans}, this, changeQuickRedirect, false, 10760, new Class[]{Collection.class}, Integer.TYPE);
    if (patchResult.isSupported) {
      return (Integer) patchResult.result;
    }
    // Throws when called from inside a suspending Room transaction, which this blocking call
    // cannot join.
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    // If any delete throws, setTransactionSuccessful is never reached, and endTransaction rolls
    // back the rows already deleted in this batch.
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfMessageRecordSyncBean.handleMultiple(syncBeans);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertOrReplacesInternal(Collection<MessageRecordSyncBean> syncBeans) {
    PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{syncBeans}, this, changeQuickRedirect, false, 10758, new Class[]{Collection.class}, long[].class);
    if (patchResult.isSupported) {
      return (long[]) patchResult.result;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfMessageRecordSyncBean_1.insertAndReturnIdsArray(syncBeans);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertsInternal(Collection<MessageRecordSyncBean> syncBeans) {
    PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{syncBeans}, this, changeQuickRedirect, false, 10756, new Class[]{Collection.class}, long[].class);
    if (patchResult.isSupported) {
      return (long[]) patchResult.result;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfMessageRecordSyncBean.insertAndReturnIdsArray(syncBeans);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int queryCountInternal(SupportSQLiteQuery query) {
    PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{query}, this, changeQuickRedirect, false, 10764, new Class[]{SupportSQLiteQuery.class}, Integer.TYPE);
    if (patchResult.isSupported) {
      return (Integer) patchResult.result;
    }
    __db.assertNotSuspendingTransaction();
    // No transaction is opened for reads; the finally block closes the cursor even when reading
    // throws.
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

  @Override
  public List<MessageRecordSyncBean> queryInternal(SupportSQLiteQuery query) {
    PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{query}, this, changeQuickRedirect, false, 10763, new Class[]{SupportSQLiteQuery.class}, List.class);
    if (patchResult.isSupported) {
      return (List) patchResult.result;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Presizing with getCount avoids regrowing the list; moveToNext starts from before the first
      // row, so its first call lands on row 0.
      final List<MessageRecordSyncBean> _result = new ArrayList<MessageRecordSyncBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        MessageRecordSyncBean _item;
        _item = __entityCursorConverter_comShopeeSpxBaseBeanSyncMessageRecordSyncBean(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public int updatesInternal(Collection<MessageRecordSyncBean> syncBeans) {
    PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{syncBeans}, this, changeQuickRedirect, false, 10762, new Class[]{Collection.class}, Integer.TYPE);
    if (patchResult.isSupported) {
      return (Integer) patchResult.result;
    }
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfMessageRecordSyncBean.handleMultiple(syncBeans);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteInternal(MessageRecordSyncBean syncBean) {
    PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{syncBean}, this, changeQuickRedirect, false, 10759, new Class[]{MessageRecordSyncBean.class}, Integer.TYPE);
    if (patchResult.isSupported) {
      return (Integer) patchResult.result;
    }
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfMessageRecordSyncBean.handle(syncBean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertInternal(MessageRecordSyncBean syncBean) {
    PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{syncBean}, this, changeQuickRedirect, false, 10755, new Class[]{MessageRecordSyncBean.class}, Long.TYPE);
    if (patchResult.isSupported) {
      return (Long) patchResult.result;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _rowId = __insertionAdapterOfMessageRecordSyncBean.insertAndReturnId(syncBean);
      __db.setTransactionSuccessful();
      return _rowId;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrReplaceInternal(MessageRecordSyncBean syncBean) {
    PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{syncBean}, this, changeQuickRedirect, false, 10757, new Class[]{MessageRecordSyncBean.class}, Long.TYPE);
    if (patchResult.isSupported) {
      return (Long) patchResult.result;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _rowId = __insertionAdapterOfMessageRecordSyncBean_1.insertAndReturnId(syncBean);
      __db.setTransactionSuccessful();
      return _rowId;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateInternal(MessageRecordSyncBean syncBean) {
    PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{syncBean}, this, changeQuickRedirect, false, 10761, new Class[]{MessageRecordSyncBean.class}, Integer.TYPE);
    if (patchResult.isSupported) {
      return (Integer) patchResult.result;
    }
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfMessageRecordSyncBean.handle(syncBean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }
}
