/*
 * Maps OnHoldReasonItem objects to and from rows of the on_onhold_reason table through Room,
 * implementing the Internal methods of OnHoldReasonItem.DefaultDao. The constructor builds four
 * statement adapters over one RoomDatabase: an insert that aborts on conflict, an insert that
 * replaces on conflict, a delete keyed on code, and a full-row update keyed on code. Each write
 * method checks it is not inside a suspending transaction, opens a transaction, runs one adapter,
 * marks success and ends the transaction in finally, so a thrown error rolls the whole call back.
 * The two query methods run a caller-supplied SupportSQLiteQuery, and the private cursor converter
 * turns each row into an item by column name. Every method of the outer class except the
 * constructor first asks PatchProxy.proxy whether a patch supplies the result, and if it does,
 * returns that result without touching the database.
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

/**
 * Concrete DAO for OnHoldReasonItem that callers reach through the DefaultDao type. Every instance
 * field is final, so an instance's state is fixed once the constructor returns.
 */
public final class OnHoldReasonItemDefaultDao_Impl extends OnHoldReasonItem.DefaultDao {
  /**
   * Shared by all instances and passed into each PatchProxy.proxy call below. The returned
   * result's isSupported flag decides whether a method returns the proxy's value or runs its own
   * body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  
  /**
   * Every adapter is built against this database, and every method opens its transactions and
   * cursors on it. One DAO instance therefore reads and writes only the database it was
   * constructed with.
   */
  public final RoomDatabase __db;
  
  /**
   * Insert adapter whose statement uses OR ABORT; it backs insertInternal and insertsInternal. A
   * constraint clash makes the insert throw instead of touching the existing row.
   */
  public final EntityInsertionAdapter<OnHoldReasonItem> __insertionAdapterOfOnHoldReasonItem;
  
  /**
   * Same column binding as the adapter above but with OR REPLACE; it backs the two insertOrReplace
   * methods. The _1 suffix only tells the two insert adapters apart.
   */
  public final EntityInsertionAdapter<OnHoldReasonItem> __insertionAdapterOfOnHoldReasonItem_1;
  
  /**
   * Deletes by the code column alone, so the item's other field values play no part in choosing
   * the row.
   */
  public final EntityDeletionOrUpdateAdapter<OnHoldReasonItem> __deletionAdapterOfOnHoldReasonItem;
  
  /**
   * Rewrites all 33 columns of the row whose code matches the item's code.
   */
  public final EntityDeletionOrUpdateAdapter<OnHoldReasonItem> __updateAdapterOfOnHoldReasonItem;
  
  /**
   * Only builds the adapters and runs no SQL. Each adapter holds its createQuery text and bind
   * logic until a write method calls it.
   */
  public OnHoldReasonItemDefaultDao_Impl(RoomDatabase database) {
    this.__db = database;
    this.__insertionAdapterOfOnHoldReasonItem = new EntityInsertionAdapter<OnHoldReasonItem>(database) {
        @Override
        public void bind(SupportSQLiteStatement statement, OnHoldReasonItem item) {
          // Bind positions are 1-based and must follow the column order in createQuery exactly:
          // position 1 is code, 2 is display_code, and so on up to 33, pickup_started. Adding a
          // column means adding it to the column list and to this sequence at the same spot.
          statement.bindLong(1, item.getCode());
          // Nullable text fields bind SQL NULL explicitly rather than passing null to bindString.
          // Numeric getters are bound with bindLong and have no null check.
          if (item.getDisplayCode() == null) {
            statement.bindNull(2);
          } else {
            statement.bindString(2, item.getDisplayCode());
          } 
          statement.bindLong(3, item.getStatus());
          statement.bindLong(4, item.getType());
          if (item.getName() == null) {
            statement.bindNull(5);
          } else {
            statement.bindString(5, item.getName());
          } 
          statement.bindLong(6, item.getPhotoRequiredFlag());
          statement.bindLong(7, item.getPhotoMandatoryNum());
          if (item.getPhotoOverallGuideLineEnglish() == null) {
            statement.bindNull(8);
          } else {
            statement.bindString(8, item.getPhotoOverallGuideLineEnglish());
          } 
          if (item.getPhotoOverallGuideLineLocal() == null) {
            statement.bindNull(9);
          } else {
            statement.bindString(9, item.getPhotoOverallGuideLineLocal());
          } 
          // Positions 10 to 13 fill sender_name, recipient_name, need_prefill_sender_name and
          // need_prefill_recipient_name from the option getters, so the column names and getter
          // names differ here. The cursor converter below reverses the same pairing.
          statement.bindLong(10, item.getSenderNameOption());
          statement.bindLong(11, item.getRealRecipientNameOption());
          statement.bindLong(12, item.getPreFillSenderNameOption());
          statement.bindLong(13, item.getPreFillRecipientNameOption());
          statement.bindLong(14, item.getPhotoFromConfig());
          statement.bindLong(15, item.getRemarkRequiredFlag());
          statement.bindLong(16, item.getReattemptDisplayFlag());
          if (item.getLocalDescription() == null) {
            statement.bindNull(17);
          } else {
            statement.bindString(17, item.getLocalDescription());
          } 
          if (item.getLocalPhotoGuide() == null) {
            statement.bindNull(18);
          } else {
            statement.bindString(18, item.getLocalPhotoGuide());
          } 
          if (item.getLocalRemarkGuide() == null) {
            statement.bindNull(19);
          } else {
            statement.bindString(19, item.getLocalRemarkGuide());
          } 
          if (item.getLocalNotification() == null) {
            statement.bindNull(20);
          } else {
            statement.bindString(20, item.getLocalNotification());
          } 
          if (item.getEnglishDescription() == null) {
            statement.bindNull(21);
          } else {
            statement.bindString(21, item.getEnglishDescription());
          } 
          if (item.getEnglishPhotoGuide() == null) {
            statement.bindNull(22);
          } else {
            statement.bindString(22, item.getEnglishPhotoGuide());
          } 
          if (item.getEnglishRemarkGuide() == null) {
            statement.bindNull(23);
          } else {
            statement.bindString(23, item.getEnglishRemarkGuide());
          } 
          if (item.getEnglishNotification() == null) {
            statement.bindNull(24);
          } else {
            statement.bindString(24, item.getEnglishNotification());
          } 
          // From position 25 on, the flag and type getters fill need_collect_address through
          // pickup_started in that order. need_collect_address is the column here whose name drops
          // the Flag suffix its getter carries.
          statement.bindLong(25, item.getNeedCollectAddressFlag());
          statement.bindLong(26, item.getStationSignatureFlag());
          statement.bindLong(27, item.getDriverSignatureFlag());
          statement.bindLong(28, item.getTransferorSignatureFlag());
          statement.bindLong(29, item.getReceiverSignatureFlag());
          statement.bindLong(30, item.getReasonType());
          statement.bindLong(31, item.getPickUpReasonType());
          statement.bindLong(32, item.getSellerSignature());
          statement.bindLong(33, item.getPickupStarted());
        }
        
        @Override
        public String createQuery() {
          // Has 33 placeholders, one per bound position. With OR ABORT, SQLite stops the statement
          // on a constraint violation and raises an error, which surfaces from insertAndReturnId
          // as an exception.
          return "INSERT OR ABORT INTO `on_onhold_reason` (`code`,`display_code`,`status`,`type`,`name`,`photo_required_flag`,`photo_mandatory_num`,`photo_overall_guideline_english`,`photo_overall_guideline_local`,`sender_name`,`recipient_name`,`need_prefill_sender_name`,`need_prefill_recipient_name`,`photo_from_config`,`remark_required_flag`,`reattempt_display_flag`,`local_description`,`local_photo_guide`,`local_remark_guide`,`local_notification`,`english_description`,`english_photo_guide`,`english_remark_guide`,`english_notification`,`need_collect_address`,`station_signature_flag`,`driver_signature_flag`,`transferor_signature_flag`,`receiver_signature_flag`,`reason_type`,`pickup_reason_type`,`seller_signature`,`pickup_started`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
      };
    this.__insertionAdapterOfOnHoldReasonItem_1 = new EntityInsertionAdapter<OnHoldReasonItem>(database) {
        @Override
        public void bind(SupportSQLiteStatement statement, OnHoldReasonItem item) {
          // Binding is identical to the OR ABORT adapter; only the conflict clause in createQuery
          // differs. A change to one bind must be mirrored here and in the update adapter.
          statement.bindLong(1, item.getCode());
          if (item.getDisplayCode() == null) {
            statement.bindNull(2);
          } else {
            statement.bindString(2, item.getDisplayCode());
          } 
          statement.bindLong(3, item.getStatus());
          statement.bindLong(4, item.getType());
          if (item.getName() == null) {
            statement.bindNull(5);
          } else {
            statement.bindString(5, item.getName());
          } 
          statement.bindLong(6, item.getPhotoRequiredFlag());
          statement.bindLong(7, item.getPhotoMandatoryNum());
          if (item.getPhotoOverallGuideLineEnglish() == null) {
            statement.bindNull(8);
          } else {
            statement.bindString(8, item.getPhotoOverallGuideLineEnglish());
          } 
          if (item.getPhotoOverallGuideLineLocal() == null) {
            statement.bindNull(9);
          } else {
            statement.bindString(9, item.getPhotoOverallGuideLineLocal());
          } 
          statement.bindLong(10, item.getSenderNameOption());
          statement.bindLong(11, item.getRealRecipientNameOption());
          statement.bindLong(12, item.getPreFillSenderNameOption());
          statement.bindLong(13, item.getPreFillRecipientNameOption());
          statement.bindLong(14, item.getPhotoFromConfig());
          statement.bindLong(15, item.getRemarkRequiredFlag());
          statement.bindLong(16, item.getReattemptDisplayFlag());
          if (item.getLocalDescription() == null) {
            statement.bindNull(17);
          } else {
            statement.bindString(17, item.getLocalDescription());
          } 
          if (item.getLocalPhotoGuide() == null) {
            statement.bindNull(18);
          } else {
            statement.bindString(18, item.getLocalPhotoGuide());
          } 
          if (item.getLocalRemarkGuide() == null) {
            statement.bindNull(19);
          } else {
            statement.bindString(19, item.getLocalRemarkGuide());
          } 
          if (item.getLocalNotification() == null) {
            statement.bindNull(20);
          } else {
            statement.bindString(20, item.getLocalNotification());
          } 
          if (item.getEnglishDescription() == null) {
            statement.bindNull(21);
          } else {
            statement.bindString(21, item.getEnglishDescription());
          } 
          if (item.getEnglishPhotoGuide() == null) {
            statement.bindNull(22);
          } else {
            statement.bindString(22, item.getEnglishPhotoGuide());
          } 
          if (item.getEnglishRemarkGuide() == null) {
            statement.bindNull(23);
          } else {
            statement.bindString(23, item.getEnglishRemarkGuide());
          } 
          if (item.getEnglishNotification() == null) {
            statement.bindNull(24);
          } else {
            statement.bindString(24, item.getEnglishNotification());
          } 
          statement.bindLong(25, item.getNeedCollectAddressFlag());
          statement.bindLong(26, item.getStationSignatureFlag());
          statement.bindLong(27, item.getDriverSignatureFlag());
          statement.bindLong(28, item.getTransferorSignatureFlag());
          statement.bindLong(29, item.getReceiverSignatureFlag());
          statement.bindLong(30, item.getReasonType());
          statement.bindLong(31, item.getPickUpReasonType());
          statement.bindLong(32, item.getSellerSignature());
          statement.bindLong(33, item.getPickupStarted());
        }
        
        @Override
        public String createQuery() {
          // With OR REPLACE, a row that clashes on a unique constraint is deleted before the new
          // row is inserted. A second save of an item with an existing key therefore overwrites
          // that row instead of failing.
          return "INSERT OR REPLACE INTO `on_onhold_reason` (`code`,`display_code`,`status`,`type`,`name`,`photo_required_flag`,`photo_mandatory_num`,`photo_overall_guideline_english`,`photo_overall_guideline_local`,`sender_name`,`recipient_name`,`need_prefill_sender_name`,`need_prefill_recipient_name`,`photo_from_config`,`remark_required_flag`,`reattempt_display_flag`,`local_description`,`local_photo_guide`,`local_remark_guide`,`local_notification`,`english_description`,`english_photo_guide`,`english_remark_guide`,`english_notification`,`need_collect_address`,`station_signature_flag`,`driver_signature_flag`,`transferor_signature_flag`,`receiver_signature_flag`,`reason_type`,`pickup_reason_type`,`seller_signature`,`pickup_started`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
      };
    this.__deletionAdapterOfOnHoldReasonItem = new EntityDeletionOrUpdateAdapter<OnHoldReasonItem>(database) {
        @Override
        public void bind(SupportSQLiteStatement statement, OnHoldReasonItem item) {
          // Only position 1 is bound, matching the single placeholder in the WHERE clause.
          statement.bindLong(1, item.getCode());
        }
        
        @Override
        public String createQuery() {
          // When no row has the code, the statement changes nothing and handle counts zero rather
          // than failing.
          return "DELETE FROM `on_onhold_reason` WHERE `code` = ?";
        }
      };
    this.__updateAdapterOfOnHoldReasonItem = new EntityDeletionOrUpdateAdapter<OnHoldReasonItem>(database) {
        @Override
        public void bind(SupportSQLiteStatement statement, OnHoldReasonItem item) {
          // Positions 1 to 33 are the SET values, in the same order as the insert binding;
          // position 34 feeds the WHERE clause.
          statement.bindLong(1, item.getCode());
          if (item.getDisplayCode() == null) {
            statement.bindNull(2);
          } else {
            statement.bindString(2, item.getDisplayCode());
          } 
          statement.bindLong(3, item.getStatus());
          statement.bindLong(4, item.getType());
          if (item.getName() == null) {
            statement.bindNull(5);
          } else {
            statement.bindString(5, item.getName());
          } 
          statement.bindLong(6, item.getPhotoRequiredFlag());
          statement.bindLong(7, item.getPhotoMandatoryNum());
          if (item.getPhotoOverallGuideLineEnglish() == null) {
            statement.bindNull(8);
          } else {
            statement.bindString(8, item.getPhotoOverallGuideLineEnglish());
          } 
          if (item.getPhotoOverallGuideLineLocal() == null) {
            statement.bindNull(9);
          } else {
            statement.bindString(9, item.getPhotoOverallGuideLineLocal());
          } 
          statement.bindLong(10, item.getSenderNameOption());
          statement.bindLong(11, item.getRealRecipientNameOption());
          statement.bindLong(12, item.getPreFillSenderNameOption());
          statement.bindLong(13, item.getPreFillRecipientNameOption());
          statement.bindLong(14, item.getPhotoFromConfig());
          statement.bindLong(15, item.getRemarkRequiredFlag());
          statement.bindLong(16, item.getReattemptDisplayFlag());
          if (item.getLocalDescription() == null) {
            statement.bindNull(17);
          } else {
            statement.bindString(17, item.getLocalDescription());
          } 
          if (item.getLocalPhotoGuide() == null) {
            statement.bindNull(18);
          } else {
            statement.bindString(18, item.getLocalPhotoGuide());
          } 
          if (item.getLocalRemarkGuide() == null) {
            statement.bindNull(19);
          } else {
            statement.bindString(19, item.getLocalRemarkGuide());
          } 
          if (item.getLocalNotification() == null) {
            statement.bindNull(20);
          } else {
            statement.bindString(20, item.getLocalNotification());
          } 
          if (item.getEnglishDescription() == null) {
            statement.bindNull(21);
          } else {
            statement.bindString(21, item.getEnglishDescription());
          } 
          if (item.getEnglishPhotoGuide() == null) {
            statement.bindNull(22);
          } else {
            statement.bindString(22, item.getEnglishPhotoGuide());
          } 
          if (item.getEnglishRemarkGuide() == null) {
            statement.bindNull(23);
          } else {
            statement.bindString(23, item.getEnglishRemarkGuide());
          } 
          if (item.getEnglishNotification() == null) {
            statement.bindNull(24);
          } else {
            statement.bindString(24, item.getEnglishNotification());
          } 
          statement.bindLong(25, item.getNeedCollectAddressFlag());
          statement.bindLong(26, item.getStationSignatureFlag());
          statement.bindLong(27, item.getDriverSignatureFlag());
          statement.bindLong(28, item.getTransferorSignatureFlag());
          statement.bindLong(29, item.getReceiverSignatureFlag());
          statement.bindLong(30, item.getReasonType());
          statement.bindLong(31, item.getPickUpReasonType());
          statement.bindLong(32, item.getSellerSignature());
          statement.bindLong(33, item.getPickupStarted());
          // The code is bound twice, once for SET and once for WHERE, and both come from getCode,
          // so an update never moves a row to a different code. Example: an item with code 5 runs
          // SET code = 5, ... WHERE code = 5.
          statement.bindLong(34, item.getCode());
        }
        
        @Override
        public String createQuery() {
          // Under OR ABORT, a constraint violation caused by the new values stops the statement
          // with an error, and the enclosing transaction then ends without being marked
          // successful.
          return "UPDATE OR ABORT `on_onhold_reason` SET `code` = ?,`display_code` = ?,`status` = ?,`type` = ?,`name` = ?,`photo_required_flag` = ?,`photo_mandatory_num` = ?,`photo_overall_guideline_english` = ?,`photo_overall_guideline_local` = ?,`sender_name` = ?,`recipient_name` = ?,`need_prefill_sender_name` = ?,`need_prefill_recipient_name` = ?,`photo_from_config` = ?,`remark_required_flag` = ?,`reattempt_display_flag` = ?,`local_description` = ?,`local_photo_guide` = ?,`local_remark_guide` = ?,`local_notification` = ?,`english_description` = ?,`english_photo_guide` = ?,`english_remark_guide` = ?,`english_notification` = ?,`need_collect_address` = ?,`station_signature_flag` = ?,`driver_signature_flag` = ?,`transferor_signature_flag` = ?,`receiver_signature_flag` = ?,`reason_type` = ?,`pickup_reason_type` = ?,`seller_signature` = ?,`pickup_started` = ? WHERE `code` = ?";
        }
      };
  }
  
  /**
   * Reports the type converters this DAO needs. Unless a patch answers, this is an empty list,
   * since every column is bound and read as a plain number or string.
   */
  public static List<Class<?>> getRequiredConverters() {
    // This method is static, so the proxy call passes null as the target instance and true as the
    // static flag. Instance methods below pass this and false.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10300, new Class[0], List.class);
    return patchProxyResult.isSupported ? (List<Class<?>>)patchProxyResult.result : Collections.emptyList();
  }
  
  @Override
  public long insertInternal(OnHoldReasonItem item) {
    // When a patch handles the call, its boxed Long is unboxed and returned and no database work
    // happens. The remaining methods follow the same pattern with their own return type.
    PatchProxyResult result = PatchProxy.proxy(new Object[] { item }, this, changeQuickRedirect, false, 10290, new Class[] { OnHoldReasonItem.class }, long.class);
    if (result.isSupported)
      return ((Long)result.result).longValue(); 
    // Room's guard against running this blocking call inside a suspending transaction. It runs
    // before beginTransaction, so a failed check leaves no transaction open.
    this.__db.assertNotSuspendingTransaction();
    // Even a single insert is wrapped in a transaction, so the write commits only once
    // setTransactionSuccessful has run. If insertAndReturnId throws, endTransaction in finally
    // rolls it back.
    this.__db.beginTransaction();
    try {
      // Returns the new row's id as reported by SQLite. A constraint clash throws here, so no id
      // is returned in that case.
      long id = this.__insertionAdapterOfOnHoldReasonItem.insertAndReturnId(item);
      // Without this call, endTransaction would roll the insert back even though it succeeded.
      this.__db.setTransactionSuccessful();
      return id;
    } finally {
      // Runs on both the normal and the exception path, so the transaction opened above is always
      // closed, and it commits only when success was marked.
      this.__db.endTransaction();
    } 
  }
  
  @Override
  public long[] insertsInternal(Collection<OnHoldReasonItem> collection) {
    // A patched result is returned as the array itself, so no transaction or database work happens
    // on that path.
    PatchProxyResult result = PatchProxy.proxy(new Object[] { collection }, this, changeQuickRedirect, false, 10291, new Class[] { Collection.class }, long[].class);
    if (result.isSupported)
      return (long[])result.result; 
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // All items go through one transaction, so if any item hits a constraint clash, the
      // exception rolls back the items already inserted in this call. Ids come back one per item
      // in the collection's iteration order; an empty collection gives an empty array and writes
      // nothing.
      long[] ids = this.__insertionAdapterOfOnHoldReasonItem.insertAndReturnIdsArray(collection);
      this.__db.setTransactionSuccessful();
      return ids;
    } finally {
      this.__db.endTransaction();
    } 
  }
  
  @Override
  public long insertOrReplaceInternal(OnHoldReasonItem item) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { item }, this, changeQuickRedirect, false, 10292, new Class[] { OnHoldReasonItem.class }, long.class);
    if (result.isSupported)
      return ((Long)result.result).longValue(); 
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Uses the OR REPLACE adapter, so the returned id belongs to the newly inserted row, which
      // may have displaced an older row with the same key.
      long id = this.__insertionAdapterOfOnHoldReasonItem_1.insertAndReturnId(item);
      this.__db.setTransactionSuccessful();
      return id;
    } finally {
      this.__db.endTransaction();
    } 
  }
  
  @Override
  public long[] insertOrReplacesInternal(Collection<OnHoldReasonItem> collection) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { collection }, this, changeQuickRedirect, false, 10293, new Class[] { Collection.class }, long[].class);
    if (result.isSupported)
      return (long[])result.result; 
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Batch form of the replacing insert: each item either inserts a new row or overwrites its
      // clashing row, all under one transaction, with ids in the collection's order.
      long[] ids = this.__insertionAdapterOfOnHoldReasonItem_1.insertAndReturnIdsArray(collection);
      this.__db.setTransactionSuccessful();
      return ids;
    } finally {
      this.__db.endTransaction();
    } 
  }
  
  @Override
  public int deleteInternal(OnHoldReasonItem item) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { item }, this, changeQuickRedirect, false, 10294, new Class[] { OnHoldReasonItem.class }, int.class);
    if (result.isSupported)
      return ((Integer)result.result).intValue(); 
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // handle returns the number of rows the DELETE removed, so 0 means no row had the item's
      // code.
      int count = this.__deletionAdapterOfOnHoldReasonItem.handle(item);
      this.__db.setTransactionSuccessful();
      return count;
    } finally {
      this.__db.endTransaction();
    } 
  }
  
  @Override
  public int deletesInternal(Collection<OnHoldReasonItem> collection) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { collection }, this, changeQuickRedirect, false, 10295, new Class[] { Collection.class }, int.class);
    if (result.isSupported)
      return ((Integer)result.result).intValue(); 
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // handleMultiple runs the delete once per item and sums the changed-row counts. Example:
      // deleting three items with codes 1, 2 and 9, where only 1 and 2 exist, returns 2.
      int count = this.__deletionAdapterOfOnHoldReasonItem.handleMultiple(collection);
      this.__db.setTransactionSuccessful();
      return count;
    } finally {
      this.__db.endTransaction();
    } 
  }
  
  @Override
  public int updateInternal(OnHoldReasonItem item) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { item }, this, changeQuickRedirect, false, 10296, new Class[] { OnHoldReasonItem.class }, int.class);
    if (result.isSupported)
      return ((Integer)result.result).intValue(); 
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Returns the number of rows changed. 0 means no row has the item's code, and unlike
      // insertOrReplaceInternal, the update does not create one.
      int count = this.__updateAdapterOfOnHoldReasonItem.handle(item);
      this.__db.setTransactionSuccessful();
      return count;
    } finally {
      this.__db.endTransaction();
    } 
  }
  
  @Override
  public int updatesInternal(Collection<OnHoldReasonItem> collection) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { collection }, this, changeQuickRedirect, false, 10297, new Class[] { Collection.class }, int.class);
    if (result.isSupported)
      return ((Integer)result.result).intValue(); 
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Sums the per-item update counts under one transaction. A constraint failure on any item
      // rolls back the updates already applied in this call.
      int count = this.__updateAdapterOfOnHoldReasonItem.handleMultiple(collection);
      this.__db.setTransactionSuccessful();
      return count;
    } finally {
      this.__db.endTransaction();
    } 
  }
  
  @Override
  public List<OnHoldReasonItem> queryInternal(SupportSQLiteQuery query) {
    // When a patch answers, its list is returned as is. Otherwise each row the query produces
    // becomes one item, in cursor order.
    PatchProxyResult result = PatchProxy.proxy(new Object[] { query }, this, changeQuickRedirect, false, 10298, new Class[] { SupportSQLiteQuery.class }, List.class);
    if (result.isSupported)
      return (List<OnHoldReasonItem>)result.result; 
    this.__db.assertNotSuspendingTransaction();
    // No transaction is opened for reads. The false argument tells DBUtil not to copy the cursor
    // into memory, and null means no cancellation signal.
    Cursor cursor = DBUtil.query(this.__db, query, false, null);
    try {
      // The list is sized from the cursor's row count, so an empty result returns an empty list
      // rather than null.
      List<OnHoldReasonItem> list = new ArrayList<>(cursor.getCount());
      // Each row is mapped by column name, so the query may select any subset or order of the
      // table's columns.
      while (cursor.moveToNext())
        list.add(__entityCursorConverter_comShopeeSpxBaseBeanConfigOnHoldReasonItem(cursor)); 
      return list;
    } finally {
      // Closing in finally releases the cursor even when the converter throws partway through the
      // rows.
      cursor.close();
    } 
  }
  
  @Override
  public int queryCountInternal(SupportSQLiteQuery query) {
    // Uses the same cursor handling as queryInternal but maps no rows to OnHoldReasonItem.
    PatchProxyResult result = PatchProxy.proxy(new Object[] { query }, this, changeQuickRedirect, false, 10299, new Class[] { SupportSQLiteQuery.class }, int.class);
    if (result.isSupported)
      return ((Integer)result.result).intValue(); 
    this.__db.assertNotSuspendingTransaction();
    Cursor cursor = DBUtil.query(this.__db, query, false, null);
    try {
      // Reads only column 0 of the first row, so the query must produce the count as its first
      // column. For example, SELECT COUNT(*) returning 7 yields 7, and a cursor with no rows
      // yields 0.
      int count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
      return count;
    } finally {
      cursor.close();
    } 
  }
  
  /**
   * Builds one item from the cursor's current row. The caller positions the cursor, and this
   * method never moves it.
   */
  private OnHoldReasonItem __entityCursorConverter_comShopeeSpxBaseBeanConfigOnHoldReasonItem(Cursor cursor) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { cursor }, this, changeQuickRedirect, false, 10301, new Class[] { Cursor.class }, OnHoldReasonItem.class);
    if (result.isSupported)
      return (OnHoldReasonItem)result.result; 
    // Indices are looked up by name for every row. getColumnIndex gives -1 when the query did not
    // select that column, and each setter below is skipped in that case.
    int codeIndex = cursor.getColumnIndex("code");
    int displayCodeIndex = cursor.getColumnIndex("display_code");
    int statusIndex = cursor.getColumnIndex("status");
    int typeIndex = cursor.getColumnIndex("type");
    int nameIndex = cursor.getColumnIndex("name");
    int photoRequiredFlagIndex = cursor.getColumnIndex("photo_required_flag");
    int photoMandatoryNumIndex = cursor.getColumnIndex("photo_mandatory_num");
    int photoGuideLineEnglishIndex = cursor.getColumnIndex("photo_overall_guideline_english");
    int photoGuideLineLocalIndex = cursor.getColumnIndex("photo_overall_guideline_local");
    int senderNameIndex = cursor.getColumnIndex("sender_name");
    int recipientNameIndex = cursor.getColumnIndex("recipient_name");
    int prefillSenderNameIndex = cursor.getColumnIndex("need_prefill_sender_name");
    int prefillRecipientNameIndex = cursor.getColumnIndex("need_prefill_recipient_name");
    int photoFromConfigIndex = cursor.getColumnIndex("photo_from_config");
    int remarkRequiredFlagIndex = cursor.getColumnIndex("remark_required_flag");
    int reattemptDisplayFlagIndex = cursor.getColumnIndex("reattempt_display_flag");
    int localDescriptionIndex = cursor.getColumnIndex("local_description");
    int localPhotoGuideIndex = cursor.getColumnIndex("local_photo_guide");
    int localRemarkGuideIndex = cursor.getColumnIndex("local_remark_guide");
    int localNotificationIndex = cursor.getColumnIndex("local_notification");
    int englishDescriptionIndex = cursor.getColumnIndex("english_description");
    int englishPhotoGuideIndex = cursor.getColumnIndex("english_photo_guide");
    int englishRemarkGuideIndex = cursor.getColumnIndex("english_remark_guide");
    int englishNotificationIndex = cursor.getColumnIndex("english_notification");
    int needCollectAddressIndex = cursor.getColumnIndex("need_collect_address");
    int stationSignatureFlagIndex = cursor.getColumnIndex("station_signature_flag");
    int driverSignatureFlagIndex = cursor.getColumnIndex("driver_signature_flag");
    int transferorSignatureFlagIndex = cursor.getColumnIndex("transferor_signature_flag");
    int receiverSignatureFlagIndex = cursor.getColumnIndex("receiver_signature_flag");
    int reasonTypeIndex = cursor.getColumnIndex("reason_type");
    int pickupReasonTypeIndex = cursor.getColumnIndex("pickup_reason_type");
    int sellerSignatureIndex = cursor.getColumnIndex("seller_signature");
    int pickupStartedIndex = cursor.getColumnIndex("pickup_started");
    // A fresh item is made per row, so any field whose column is absent keeps whatever value the
    // no-argument constructor gives it.
    OnHoldReasonItem onHoldReasonItem = new OnHoldReasonItem();
    // Numeric columns are read with getInt only when present, with no isNull check, unlike the
    // text columns.
    if (codeIndex != -1)
      onHoldReasonItem.setCode(cursor.getInt(codeIndex)); 
    String str = null;
    // Text columns map SQL NULL back to a null field, mirroring the bindNull calls in the
    // adapters.
    if (displayCodeIndex != -1)
      onHoldReasonItem.setDisplayCode(cursor.isNull(displayCodeIndex) ? null : cursor.getString(displayCodeIndex)); 
    if (statusIndex != -1)
      onHoldReasonItem.setStatus(cursor.getInt(statusIndex)); 
    if (typeIndex != -1)
      onHoldReasonItem.setType(cursor.getInt(typeIndex)); 
    if (nameIndex != -1)
      onHoldReasonItem.setName(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex)); 
    if (photoRequiredFlagIndex != -1)
      onHoldReasonItem.setPhotoRequiredFlag(cursor.getInt(photoRequiredFlagIndex)); 
    if (photoMandatoryNumIndex != -1)
      onHoldReasonItem.setPhotoMandatoryNum(cursor.getInt(photoMandatoryNumIndex)); 
    if (photoGuideLineEnglishIndex != -1)
      onHoldReasonItem.setPhotoOverallGuideLineEnglish(cursor.isNull(photoGuideLineEnglishIndex) ? null : cursor.getString(photoGuideLineEnglishIndex)); 
    if (photoGuideLineLocalIndex != -1)
      onHoldReasonItem.setPhotoOverallGuideLineLocal(cursor.isNull(photoGuideLineLocalIndex) ? null : cursor.getString(photoGuideLineLocalIndex)); 
    // sender_name and recipient_name hold the values written from getSenderNameOption and
    // getRealRecipientNameOption, so they are read back with the matching option setters.
    if (senderNameIndex != -1)
      onHoldReasonItem.setSenderNameOption(cursor.getInt(senderNameIndex)); 
    if (recipientNameIndex != -1)
      onHoldReasonItem.setRealRecipientNameOption(cursor.getInt(recipientNameIndex)); 
    if (prefillSenderNameIndex != -1)
      onHoldReasonItem.setPreFillSenderNameOption(cursor.getInt(prefillSenderNameIndex)); 
    if (prefillRecipientNameIndex != -1)
      onHoldReasonItem.setPreFillRecipientNameOption(cursor.getInt(prefillRecipientNameIndex)); 
    if (photoFromConfigIndex != -1)
      onHoldReasonItem.setPhotoFromConfig(cursor.getInt(photoFromConfigIndex)); 
    if (remarkRequiredFlagIndex != -1)
      onHoldReasonItem.setRemarkRequiredFlag(cursor.getInt(remarkRequiredFlagIndex)); 
    if (reattemptDisplayFlagIndex != -1)
      onHoldReasonItem.setReattemptDisplayFlag(cursor.getInt(reattemptDisplayFlagIndex)); 
    if (localDescriptionIndex != -1)
      onHoldReasonItem.setLocalDescription(cursor.isNull(localDescriptionIndex) ? null : cursor.getString(localDescriptionIndex)); 
    if (localPhotoGuideIndex != -1)
      onHoldReasonItem.setLocalPhotoGuide(cursor.isNull(localPhotoGuideIndex) ? null : cursor.getString(localPhotoGuideIndex)); 
    if (localRemarkGuideIndex != -1)
      onHoldReasonItem.setLocalRemarkGuide(cursor.isNull(localRemarkGuideIndex) ? null : cursor.getString(localRemarkGuideIndex)); 
    if (localNotificationIndex != -1)
      onHoldReasonItem.setLocalNotification(cursor.isNull(localNotificationIndex) ? null : cursor.getString(localNotificationIndex)); 
    if (englishDescriptionIndex != -1)
      onHoldReasonItem.setEnglishDescription(cursor.isNull(englishDescriptionIndex) ? null : cursor.getString(englishDescriptionIndex)); 
    if (englishPhotoGuideIndex != -1)
      onHoldReasonItem.setEnglishPhotoGuide(cursor.isNull(englishPhotoGuideIndex) ? null : cursor.getString(englishPhotoGuideIndex)); 
    if (englishRemarkGuideIndex != -1)
      onHoldReasonItem.setEnglishRemarkGuide(cursor.isNull(englishRemarkGuideIndex) ? null : cursor.getString(englishRemarkGuideIndex)); 
    // Same null-to-null mapping as the other text columns, written as a full if/else through the
    // local variable.
    if (englishNotificationIndex != -1) {
      if (cursor.isNull(englishNotificationIndex)) {
        str = null;
      } else {
        str = cursor.getString(englishNotificationIndex);
      } 
      onHoldReasonItem.setEnglishNotification(str);
    } 
    if (needCollectAddressIndex != -1)
      onHoldReasonItem.setNeedCollectAddressFlag(cursor.getInt(needCollectAddressIndex)); 
    if (stationSignatureFlagIndex != -1)
      onHoldReasonItem.setStationSignatureFlag(cursor.getInt(stationSignatureFlagIndex)); 
    if (driverSignatureFlagIndex != -1)
      onHoldReasonItem.setDriverSignatureFlag(cursor.getInt(driverSignatureFlagIndex)); 
    if (transferorSignatureFlagIndex != -1)
      onHoldReasonItem.setTransferorSignatureFlag(cursor.getInt(transferorSignatureFlagIndex)); 
    if (receiverSignatureFlagIndex != -1)
      onHoldReasonItem.setReceiverSignatureFlag(cursor.getInt(receiverSignatureFlagIndex)); 
    if (reasonTypeIndex != -1)
      onHoldReasonItem.setReasonType(cursor.getInt(reasonTypeIndex)); 
    if (pickupReasonTypeIndex != -1)
      onHoldReasonItem.setPickUpReasonType(cursor.getInt(pickupReasonTypeIndex)); 
    if (sellerSignatureIndex != -1)
      onHoldReasonItem.setSellerSignature(cursor.getInt(sellerSignatureIndex)); 
    if (pickupStartedIndex != -1)
      onHoldReasonItem.setPickupStarted(cursor.getInt(pickupStartedIndex)); 
    // A new object is returned for each row; queryInternal adds each one to its result list.
    return onHoldReasonItem;
  }
}
