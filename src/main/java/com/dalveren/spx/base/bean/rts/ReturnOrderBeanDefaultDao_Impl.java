/*
 * Stores ReturnOrderBean rows in the `return_order` table through Room. Each bean is written as
 * twenty positional SQL parameters, and each cursor row is read back into a bean. The constructor
 * builds four statement adapters over the shared RoomDatabase: abort-on-conflict insert,
 * replace-on-conflict insert, delete by delivery_order_id and full-row update by
 * delivery_order_id. Each single and batch write method runs one adapter inside its own
 * transaction, while the two read methods run a caller-built SupportSQLiteQuery. Every method
 * except the constructor first asks PatchProxy whether a replacement answers through the static
 * changeQuickRedirect, and if so returns that result without touching the database.
 */
package com.dalveren.spx.base.bean.rts;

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
import com.dalveren.spx.base.bean.converter.GeneralTypeConverters;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Implements the abstract write and query hooks of ReturnOrderBean.DefaultDao; apart from the
 * static hook, all its fields are final and set once in the constructor.
 */
public final class ReturnOrderBeanDefaultDao_Impl extends ReturnOrderBean.DefaultDao {
  /**
   * Static patch hook passed to every PatchProxy.proxy call below; what it holds decides whether a
   * method's own body runs.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Database shared by all four adapters and both query methods; every transaction begun on it is
   * ended in the same method's finally block.
   */
  public final RoomDatabase __db;

  /**
   * Plain insert adapter: a constraint conflict, such as a repeated delivery_order_id, makes
   * SQLite abort the statement, so the insert methods throw instead of overwriting.
   */
  public final EntityInsertionAdapter<ReturnOrderBean> __insertionAdapterOfReturnOrderBean;

  /**
   * Single converter instance, used only for the recipient column by all three writing adapters
   * and by the cursor converter.
   */
  public final GeneralTypeConverters __generalTypeConverters = new GeneralTypeConverters();

  /**
   * Same column list and binding as the plain insert, but with OR REPLACE: an existing row with
   * the same delivery_order_id is deleted and the new one inserted, so every column takes the new
   * bean's values.
   */
  public final EntityInsertionAdapter<ReturnOrderBean> __insertionAdapterOfReturnOrderBean_1;

  /**
   * Deletes by primary key only; no other bean field is bound.
   */
  public final EntityDeletionOrUpdateAdapter<ReturnOrderBean> __deletionAdapterOfReturnOrderBean;

  /**
   * Rewrites all twenty columns of the row whose delivery_order_id equals the bean's current id.
   */
  public final EntityDeletionOrUpdateAdapter<ReturnOrderBean> __updateAdapterOfReturnOrderBean;

  /**
   * Only builds the adapters, and no SQL runs until a method uses one. The insert, replace and
   * update statements share one twenty-column order, so a column added to one query must be added
   * to every bind method at the matching index.
   */
  public ReturnOrderBeanDefaultDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReturnOrderBean = new EntityInsertionAdapter<ReturnOrderBean>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the 1-based indexes used in bind below: index 1 is
        // delivery_order_id and index 20 is last_recipient_name.
        return "INSERT OR ABORT INTO `return_order` (`delivery_order_id`,`third_party_tracking_num`,`point_line_flag`,`sls_tracking_number`,`delivery_order_type`,`delivery_order_status`,`order_account`,`driver_id`,`receiver_name`,`receiver_phone`,`receiver_address`,`on_hold_reason`,`recipient`,`forward_fee_need_pay`,`forward_fee`,`return_fee_need_pay`,`return_fee`,`chargeable_weight`,`quantity`,`last_recipient_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReturnOrderBean value) {
        // A nullable String column is bound as SQL NULL instead of passing null to bindString.
        if (value.getDeliveryOrderId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeliveryOrderId());
        }
        if (value.getThirdPartyTrackingNum() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getThirdPartyTrackingNum());
        }
        // Primitive getters are bound directly, with no null check needed.
        stmt.bindLong(3, value.getPointLineFlag());
        if (value.getSlsTrackingNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSlsTrackingNumber());
        }
        stmt.bindLong(5, value.getDeliveryOrderType());
        // The bean's status property is stored in the delivery_order_status column at index 6.
        stmt.bindLong(6, value.getStatus());
        stmt.bindLong(7, value.getOrderAccount());
        stmt.bindLong(8, value.getDriverId());
        if (value.getReceiverName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getReceiverName());
        }
        if (value.getReceiverPhone() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getReceiverPhone());
        }
        if (value.getReceiverAddress() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getReceiverAddress());
        }
        stmt.bindLong(12, value.getOnHoldReason());
        final String _tmp;
        // The recipient object is flattened to a string by the converter; a null string from it is
        // bound as SQL NULL.
        _tmp = __generalTypeConverters.recipientBeanToString(value.getRecipient());
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp);
        }
        final int _tmp_1;
        // Booleans are stored as integers, true as 1 and false as 0; the reader treats any nonzero
        // value as true.
        _tmp_1 = value.isForwardFeeNeedPay() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        // Fees are bound as REAL through bindDouble, so a fee such as 12.5 is stored and read back
        // as a double.
        stmt.bindDouble(15, value.getForwardFee());
        final int _tmp_2;
        _tmp_2 = value.isReturnFeeNeedPay() ? 1 : 0;
        stmt.bindLong(16, _tmp_2);
        stmt.bindDouble(17, value.getReturnFee());
        stmt.bindLong(18, value.getChargeableWeight());
        stmt.bindLong(19, value.getQuantity());
        if (value.getLastRecipientName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLastRecipientName());
        }
      }
    };
    this.__insertionAdapterOfReturnOrderBean_1 = new EntityInsertionAdapter<ReturnOrderBean>(__db) {
      @Override
      public String createQuery() {
        // Differs from the first adapter only in OR REPLACE; its bind method below must stay
        // index-for-index identical to that adapter's.
        return "INSERT OR REPLACE INTO `return_order` (`delivery_order_id`,`third_party_tracking_num`,`point_line_flag`,`sls_tracking_number`,`delivery_order_type`,`delivery_order_status`,`order_account`,`driver_id`,`receiver_name`,`receiver_phone`,`receiver_address`,`on_hold_reason`,`recipient`,`forward_fee_need_pay`,`forward_fee`,`return_fee_need_pay`,`return_fee`,`chargeable_weight`,`quantity`,`last_recipient_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReturnOrderBean value) {
        // The same twenty bindings as the abort insert, in the same order.
        if (value.getDeliveryOrderId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeliveryOrderId());
        }
        if (value.getThirdPartyTrackingNum() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getThirdPartyTrackingNum());
        }
        stmt.bindLong(3, value.getPointLineFlag());
        if (value.getSlsTrackingNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSlsTrackingNumber());
        }
        stmt.bindLong(5, value.getDeliveryOrderType());
        stmt.bindLong(6, value.getStatus());
        stmt.bindLong(7, value.getOrderAccount());
        stmt.bindLong(8, value.getDriverId());
        if (value.getReceiverName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getReceiverName());
        }
        if (value.getReceiverPhone() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getReceiverPhone());
        }
        if (value.getReceiverAddress() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getReceiverAddress());
        }
        stmt.bindLong(12, value.getOnHoldReason());
        final String _tmp;
        _tmp = __generalTypeConverters.recipientBeanToString(value.getRecipient());
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp);
        }
        final int _tmp_1;
        _tmp_1 = value.isForwardFeeNeedPay() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        stmt.bindDouble(15, value.getForwardFee());
        final int _tmp_2;
        _tmp_2 = value.isReturnFeeNeedPay() ? 1 : 0;
        stmt.bindLong(16, _tmp_2);
        stmt.bindDouble(17, value.getReturnFee());
        stmt.bindLong(18, value.getChargeableWeight());
        stmt.bindLong(19, value.getQuantity());
        if (value.getLastRecipientName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLastRecipientName());
        }
      }
    };
    this.__deletionAdapterOfReturnOrderBean = new EntityDeletionOrUpdateAdapter<ReturnOrderBean>(__db) {
      @Override
      public String createQuery() {
        // Room keys deletes on the primary key, so delivery_order_id is the only bound parameter.
        return "DELETE FROM `return_order` WHERE `delivery_order_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReturnOrderBean value) {
        // A null id binds NULL, and because `= NULL` is never true in SQL, the delete then matches
        // no row and reports 0.
        if (value.getDeliveryOrderId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeliveryOrderId());
        }
      }
    };
    this.__updateAdapterOfReturnOrderBean = new EntityDeletionOrUpdateAdapter<ReturnOrderBean>(__db) {
      @Override
      public String createQuery() {
        // Twenty SET parameters are followed by a twenty-first for the WHERE clause; the key
        // column is also set, to the same value it is matched on.
        return "UPDATE OR ABORT `return_order` SET `delivery_order_id` = ?,`third_party_tracking_num` = ?,`point_line_flag` = ?,`sls_tracking_number` = ?,`delivery_order_type` = ?,`delivery_order_status` = ?,`order_account` = ?,`driver_id` = ?,`receiver_name` = ?,`receiver_phone` = ?,`receiver_address` = ?,`on_hold_reason` = ?,`recipient` = ?,`forward_fee_need_pay` = ?,`forward_fee` = ?,`return_fee_need_pay` = ?,`return_fee` = ?,`chargeable_weight` = ?,`quantity` = ?,`last_recipient_name` = ? WHERE `delivery_order_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReturnOrderBean value) {
        // Indexes 1 to 20 repeat the insert binding order exactly.
        if (value.getDeliveryOrderId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeliveryOrderId());
        }
        if (value.getThirdPartyTrackingNum() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getThirdPartyTrackingNum());
        }
        stmt.bindLong(3, value.getPointLineFlag());
        if (value.getSlsTrackingNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSlsTrackingNumber());
        }
        stmt.bindLong(5, value.getDeliveryOrderType());
        stmt.bindLong(6, value.getStatus());
        stmt.bindLong(7, value.getOrderAccount());
        stmt.bindLong(8, value.getDriverId());
        if (value.getReceiverName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getReceiverName());
        }
        if (value.getReceiverPhone() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getReceiverPhone());
        }
        if (value.getReceiverAddress() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getReceiverAddress());
        }
        stmt.bindLong(12, value.getOnHoldReason());
        final String _tmp;
        _tmp = __generalTypeConverters.recipientBeanToString(value.getRecipient());
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp);
        }
        final int _tmp_1;
        _tmp_1 = value.isForwardFeeNeedPay() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        stmt.bindDouble(15, value.getForwardFee());
        final int _tmp_2;
        _tmp_2 = value.isReturnFeeNeedPay() ? 1 : 0;
        stmt.bindLong(16, _tmp_2);
        stmt.bindDouble(17, value.getReturnFee());
        stmt.bindLong(18, value.getChargeableWeight());
        stmt.bindLong(19, value.getQuantity());
        if (value.getLastRecipientName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLastRecipientName());
        }
        // Index 21 feeds the WHERE clause; a null id binds NULL, which matches no row, so the
        // update reports 0.
        if (value.getDeliveryOrderId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getDeliveryOrderId());
        }
      }
    };
  }

  /**
   * Unless a patch answers first, returns an empty list; this class creates its
   * GeneralTypeConverters instance directly in a field initializer.
   */
  public static List<Class<?>> getRequiredConverters() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 18059, new Class[]{}, List.class);
    if (proxyResult.isSupported) return (List) proxyResult.result;
    return Collections.emptyList();
  }

  /**
   * Builds one ReturnOrderBean from the cursor's current row without moving the cursor, so the
   * caller must position it first. Column indexes are looked up by name on every call. A column
   * absent from the result (index -1) is skipped, and that field keeps whatever the no-argument
   * constructor set. For example, a query selecting only delivery_order_id and quantity yields
   * beans with just those two fields filled.
   */
  private ReturnOrderBean __entityCursorConverter_comShopeeSpxBaseBeanRtsReturnOrderBean(
      Cursor cursor) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor}, this, changeQuickRedirect, false, 18060, new Class[]{Cursor.class}, ReturnOrderBean.class);
    if (proxyResult.isSupported) return (ReturnOrderBean) proxyResult.result;
    // getColumnIndex returns -1 for a column the query did not select, which is what each check
    // below tests.
    final int _cursorIndexOfDeliveryOrderId = cursor.getColumnIndex("delivery_order_id");
    final int _cursorIndexOfThirdPartyTrackingNum = cursor.getColumnIndex("third_party_tracking_num");
    final int _cursorIndexOfPointLineFlag = cursor.getColumnIndex("point_line_flag");
    final int _cursorIndexOfSlsTrackingNumber = cursor.getColumnIndex("sls_tracking_number");
    final int _cursorIndexOfDeliveryOrderType = cursor.getColumnIndex("delivery_order_type");
    final int _cursorIndexOfStatus = cursor.getColumnIndex("delivery_order_status");
    final int _cursorIndexOfOrderAccount = cursor.getColumnIndex("order_account");
    final int _cursorIndexOfDriverId = cursor.getColumnIndex("driver_id");
    final int _cursorIndexOfReceiverName = cursor.getColumnIndex("receiver_name");
    final int _cursorIndexOfReceiverPhone = cursor.getColumnIndex("receiver_phone");
    final int _cursorIndexOfReceiverAddress = cursor.getColumnIndex("receiver_address");
    final int _cursorIndexOfOnHoldReason = cursor.getColumnIndex("on_hold_reason");
    final int _cursorIndexOfRecipient = cursor.getColumnIndex("recipient");
    final int _cursorIndexOfForwardFeeNeedPay = cursor.getColumnIndex("forward_fee_need_pay");
    final int _cursorIndexOfForwardFee = cursor.getColumnIndex("forward_fee");
    final int _cursorIndexOfReturnFeeNeedPay = cursor.getColumnIndex("return_fee_need_pay");
    final int _cursorIndexOfReturnFee = cursor.getColumnIndex("return_fee");
    final int _cursorIndexOfChargeableWeight = cursor.getColumnIndex("chargeable_weight");
    final int _cursorIndexOfQuantity = cursor.getColumnIndex("quantity");
    final int _cursorIndexOfLastRecipientName = cursor.getColumnIndex("last_recipient_name");
    final ReturnOrderBean _result;
    // The bean is created before any column is read, so skipped columns keep their constructor
    // values.
    _result = new ReturnOrderBean();
    if (_cursorIndexOfDeliveryOrderId != -1) {
      final String _tmpDeliveryOrderId;
      // String columns check isNull first and pass null to the setter for SQL NULL.
      if (cursor.isNull(_cursorIndexOfDeliveryOrderId)) {
        _tmpDeliveryOrderId = null;
      } else {
        _tmpDeliveryOrderId = cursor.getString(_cursorIndexOfDeliveryOrderId);
      }
      _result.setDeliveryOrderId(_tmpDeliveryOrderId);
    }
    if (_cursorIndexOfThirdPartyTrackingNum != -1) {
      final String _tmpThirdPartyTrackingNum;
      if (cursor.isNull(_cursorIndexOfThirdPartyTrackingNum)) {
        _tmpThirdPartyTrackingNum = null;
      } else {
        _tmpThirdPartyTrackingNum = cursor.getString(_cursorIndexOfThirdPartyTrackingNum);
      }
      _result.setThirdPartyTrackingNum(_tmpThirdPartyTrackingNum);
    }
    if (_cursorIndexOfPointLineFlag != -1) {
      final int _tmpPointLineFlag;
      // Primitive columns are read with no isNull check.
      _tmpPointLineFlag = cursor.getInt(_cursorIndexOfPointLineFlag);
      _result.setPointLineFlag(_tmpPointLineFlag);
    }
    if (_cursorIndexOfSlsTrackingNumber != -1) {
      final String _tmpSlsTrackingNumber;
      if (cursor.isNull(_cursorIndexOfSlsTrackingNumber)) {
        _tmpSlsTrackingNumber = null;
      } else {
        _tmpSlsTrackingNumber = cursor.getString(_cursorIndexOfSlsTrackingNumber);
      }
      _result.setSlsTrackingNumber(_tmpSlsTrackingNumber);
    }
    if (_cursorIndexOfDeliveryOrderType != -1) {
      final int _tmpDeliveryOrderType;
      _tmpDeliveryOrderType = cursor.getInt(_cursorIndexOfDeliveryOrderType);
      _result.setDeliveryOrderType(_tmpDeliveryOrderType);
    }
    if (_cursorIndexOfStatus != -1) {
      final int _tmpStatus;
      _tmpStatus = cursor.getInt(_cursorIndexOfStatus);
      // delivery_order_status is read into the bean's status property, mirroring index 6 in the
      // writes.
      _result.setStatus(_tmpStatus);
    }
    if (_cursorIndexOfOrderAccount != -1) {
      final int _tmpOrderAccount;
      _tmpOrderAccount = cursor.getInt(_cursorIndexOfOrderAccount);
      _result.setOrderAccount(_tmpOrderAccount);
    }
    if (_cursorIndexOfDriverId != -1) {
      final long _tmpDriverId;
      // Read with getLong, as chargeable_weight is below; the other whole-number fields use
      // getInt, matching their setters.
      _tmpDriverId = cursor.getLong(_cursorIndexOfDriverId);
      _result.setDriverId(_tmpDriverId);
    }
    if (_cursorIndexOfReceiverName != -1) {
      final String _tmpReceiverName;
      if (cursor.isNull(_cursorIndexOfReceiverName)) {
        _tmpReceiverName = null;
      } else {
        _tmpReceiverName = cursor.getString(_cursorIndexOfReceiverName);
      }
      _result.setReceiverName(_tmpReceiverName);
    }
    if (_cursorIndexOfReceiverPhone != -1) {
      final String _tmpReceiverPhone;
      if (cursor.isNull(_cursorIndexOfReceiverPhone)) {
        _tmpReceiverPhone = null;
      } else {
        _tmpReceiverPhone = cursor.getString(_cursorIndexOfReceiverPhone);
      }
      _result.setReceiverPhone(_tmpReceiverPhone);
    }
    if (_cursorIndexOfReceiverAddress != -1) {
      final String _tmpReceiverAddress;
      if (cursor.isNull(_cursorIndexOfReceiverAddress)) {
        _tmpReceiverAddress = null;
      } else {
        _tmpReceiverAddress = cursor.getString(_cursorIndexOfReceiverAddress);
      }
      _result.setReceiverAddress(_tmpReceiverAddress);
    }
    if (_cursorIndexOfOnHoldReason != -1) {
      final int _tmpOnHoldReason;
      _tmpOnHoldReason = cursor.getInt(_cursorIndexOfOnHoldReason);
      _result.setOnHoldReason(_tmpOnHoldReason);
    }
    if (_cursorIndexOfRecipient != -1) {
      final String _tmp;
      if (cursor.isNull(_cursorIndexOfRecipient)) {
        _tmp = null;
      } else {
        _tmp = cursor.getString(_cursorIndexOfRecipient);
      }
      // The raw string, which may be null, is handed to the converter to rebuild the recipient
      // object.
      _result.setRecipient(__generalTypeConverters.stringToRecipientBean(_tmp));
    }
    if (_cursorIndexOfForwardFeeNeedPay != -1) {
      final boolean _tmpForwardFeeNeedPay;
      final int _tmp_1;
      _tmp_1 = cursor.getInt(_cursorIndexOfForwardFeeNeedPay);
      // Any nonzero stored value maps to true, so 1 and 2 both read as true and only 0 reads as
      // false.
      _tmpForwardFeeNeedPay = _tmp_1 != 0;
      _result.setForwardFeeNeedPay(_tmpForwardFeeNeedPay);
    }
    if (_cursorIndexOfForwardFee != -1) {
      final double _tmpForwardFee;
      // Fees come back through getDouble, the counterpart of the bindDouble writes.
      _tmpForwardFee = cursor.getDouble(_cursorIndexOfForwardFee);
      _result.setForwardFee(_tmpForwardFee);
    }
    if (_cursorIndexOfReturnFeeNeedPay != -1) {
      final boolean _tmpReturnFeeNeedPay;
      final int _tmp_2;
      _tmp_2 = cursor.getInt(_cursorIndexOfReturnFeeNeedPay);
      _tmpReturnFeeNeedPay = _tmp_2 != 0;
      _result.setReturnFeeNeedPay(_tmpReturnFeeNeedPay);
    }
    if (_cursorIndexOfReturnFee != -1) {
      final double _tmpReturnFee;
      _tmpReturnFee = cursor.getDouble(_cursorIndexOfReturnFee);
      _result.setReturnFee(_tmpReturnFee);
    }
    if (_cursorIndexOfChargeableWeight != -1) {
      final long _tmpChargeableWeight;
      _tmpChargeableWeight = cursor.getLong(_cursorIndexOfChargeableWeight);
      _result.setChargeableWeight(_tmpChargeableWeight);
    }
    if (_cursorIndexOfQuantity != -1) {
      final int _tmpQuantity;
      _tmpQuantity = cursor.getInt(_cursorIndexOfQuantity);
      _result.setQuantity(_tmpQuantity);
    }
    if (_cursorIndexOfLastRecipientName != -1) {
      final String _tmpLastRecipientName;
      if (cursor.isNull(_cursorIndexOfLastRecipientName)) {
        _tmpLastRecipientName = null;
      } else {
        _tmpLastRecipientName = cursor.getString(_cursorIndexOfLastRecipientName);
      }
      _result.setLastRecipientName(_tmpLastRecipientName);
    }
    return _result;
  }

  /**
   * Inserts all beans in one transaction through the abort adapter and returns their row ids in
   * the collection's iteration order. If any row conflicts, the adapter throws and
   * setTransactionSuccessful is never reached. endTransaction then rolls back the rows already
   * inserted, so either every bean is stored or none is. An empty collection returns an empty
   * array.
   */
  @Override
  public long[] insertsInternal(Collection<ReturnOrderBean> entities) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entities}, this, changeQuickRedirect, false, 18050, new Class[]{Collection.class}, long[].class);
    if (proxyResult.isSupported) return (long[]) proxyResult.result;
    // Room check, run before opening a blocking transaction on this thread, that no suspending
    // transaction is active here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfReturnOrderBean.insertAndReturnIdsArray(entities);
      // Marks the transaction to commit; it must follow the insert so that a thrown exception
      // skips it.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Ends the transaction on every path, committing only if it was marked successful.
      __db.endTransaction();
    }
  }

  /**
   * Single-row form of the abort insert: returns the new rowid, and on a conflict it throws and
   * rolls back.
   */
  @Override
  public long insertInternal(ReturnOrderBean entity) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 18049, new Class[]{ReturnOrderBean.class}, long.class);
    if (proxyResult.isSupported) return (long) proxyResult.result;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfReturnOrderBean.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Batch upsert through the replace adapter in one transaction, with ids returned in iteration
   * order. If two beans share a delivery_order_id in one call, only the later one stays stored,
   * because the second replace deletes the first row.
   */
  @Override
  public long[] insertOrReplacesInternal(Collection<ReturnOrderBean> entities) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entities}, this, changeQuickRedirect, false, 18052, new Class[]{Collection.class}, long[].class);
    if (proxyResult.isSupported) return (long[]) proxyResult.result;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfReturnOrderBean_1.insertAndReturnIdsArray(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Upserts one bean. An existing row with the same id is replaced whole, so fields left unset on
   * the bean overwrite stored values with their defaults.
   */
  @Override
  public long insertOrReplaceInternal(ReturnOrderBean entity) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 18051, new Class[]{ReturnOrderBean.class}, long.class);
    if (proxyResult.isSupported) return (long) proxyResult.result;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfReturnOrderBean_1.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each bean by id inside one transaction and returns how many rows were actually
   * removed. A bean whose id is missing from the table or null adds 0, so the total can be smaller
   * than the collection's size.
   */
  @Override
  public int deletesInternal(Collection<ReturnOrderBean> entities) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entities}, this, changeQuickRedirect, false, 18054, new Class[]{Collection.class}, int.class);
    if (proxyResult.isSupported) return (int) proxyResult.result;
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple sums the per-row change counts of the delete statement.
      _total +=__deletionAdapterOfReturnOrderBean.handleMultiple(entities);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns 1 when a row with the bean's id was removed and 0 otherwise, since the id is the
   * primary key.
   */
  @Override
  public int deleteInternal(ReturnOrderBean entity) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 18053, new Class[]{ReturnOrderBean.class}, int.class);
    if (proxyResult.isSupported) return (int) proxyResult.result;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total =0;
      int _tmp;
      // handle runs the delete once and gives the number of rows it changed.
      _tmp = __deletionAdapterOfReturnOrderBean.handle(entity);
      _total +=_tmp;
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites each bean's row in one transaction and returns how many rows changed. A bean with no
   * stored row counts 0 and is not inserted. Because the statement is UPDATE OR ABORT, a
   * constraint failure throws and the whole batch rolls back.
   */
  @Override
  public int updatesInternal(Collection<ReturnOrderBean> entities) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entities}, this, changeQuickRedirect, false, 18056, new Class[]{Collection.class}, int.class);
    if (proxyResult.isSupported) return (int) proxyResult.result;
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfReturnOrderBean.handleMultiple(entities);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single-bean update; returns 0 when no row has the bean's delivery_order_id, for example when
   * the bean was never inserted.
   */
  @Override
  public int updateInternal(ReturnOrderBean entity) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 18055, new Class[]{ReturnOrderBean.class}, int.class);
    if (proxyResult.isSupported) return (int) proxyResult.result;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total =0;
      int _tmp;
      _tmp = __updateAdapterOfReturnOrderBean.handle(entity);
      _total +=_tmp;
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the caller's query and returns the integer in the first column of the first row, which
   * suits a SELECT COUNT(*) query. An empty result returns 0, and extra rows or columns are
   * ignored. The cursor is closed in finally even if reading fails.
   */
  @Override
  public int queryCountInternal(SupportSQLiteQuery query) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{query}, this, changeQuickRedirect, false, 18058, new Class[]{SupportSQLiteQuery.class}, int.class);
    if (proxyResult.isSupported) return (int) proxyResult.result;
    __db.assertNotSuspendingTransaction();
    // false tells DBUtil not to copy the cursor into memory, and null passes no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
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

  /**
   * Maps every row of the caller's query to a ReturnOrderBean, in cursor order; an empty result
   * yields an empty list. The query may select any subset of the table's columns, because the
   * converter skips absent ones.
   */
  @Override
  public List<ReturnOrderBean> queryInternal(SupportSQLiteQuery query) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{query}, this, changeQuickRedirect, false, 18057, new Class[]{SupportSQLiteQuery.class}, List.class);
    if (proxyResult.isSupported) return (List) proxyResult.result;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // The list is presized to the row count. moveToNext starts from before the first row, so the
      // first row is not skipped.
      final List<ReturnOrderBean> _result = new ArrayList<ReturnOrderBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReturnOrderBean _item;
        _item = __entityCursorConverter_comShopeeSpxBaseBeanRtsReturnOrderBean(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing in finally releases the cursor even when a row fails to convert.
      _cursor.close();
    }
  }
}
