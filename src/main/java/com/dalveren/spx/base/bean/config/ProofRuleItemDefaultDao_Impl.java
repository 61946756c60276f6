package com.dalveren.spx.base.bean.config;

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

/**
 * Room DAO for the `proof_rule` table of GeneralCacheDatabase, in the shape Room generates (the first commit has
 * GeneralCacheDatabase_Impl, which creates it, but not this class). Columns are bound in the order of the
 * table's CREATE statement; deletes and updates match rows by `id`.
 */
public final class ProofRuleItemDefaultDao_Impl extends ProofRuleItem.DefaultDao {
  public final RoomDatabase __db;
  public final EntityInsertionAdapter<ProofRuleItem> __insertionAdapterOfProofRuleItem;
  public final EntityInsertionAdapter<ProofRuleItem> __insertionAdapterOfProofRuleItem_1;
  public final EntityDeletionOrUpdateAdapter<ProofRuleItem> __deletionAdapterOfProofRuleItem;
  public final EntityDeletionOrUpdateAdapter<ProofRuleItem> __updateAdapterOfProofRuleItem;

  public ProofRuleItemDefaultDao_Impl(RoomDatabase database) {
    this.__db = database;
    this.__insertionAdapterOfProofRuleItem = new EntityInsertionAdapter<ProofRuleItem>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, ProofRuleItem item) {
        bindAll(statement, item);
      }

      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `proof_rule` (`id`,`rule_id`,`rule_name`,`proof_type`,`entity_type`,`mtime`,`recipient_type`,`recipient_signature`,`seller_signature`,`driver_signature`,`operator_signature`,`transferor_signature`,`receiver_signature`,`recipient_name`,`photo`,`photo_mandatory_num`,`photo_overall_guideline_english`,`photo_overall_guideline_local`,`sender_name`,`need_prefill_sender_name`,`need_prefill_recipient_name`,`photo_from_config`,`remark`,`remark_guide_english`,`remark_guide_local`,`photo_guide_english`,`photo_guide_local`,`photo_sensitive`,`order_account_bits`,`recipient_cpf_flag`,`otp`,`recipient_document`,`mass_delivery_flag`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__insertionAdapterOfProofRuleItem_1 = new EntityInsertionAdapter<ProofRuleItem>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, ProofRuleItem item) {
        bindAll(statement, item);
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `proof_rule` (`id`,`rule_id`,`rule_name`,`proof_type`,`entity_type`,`mtime`,`recipient_type`,`recipient_signature`,`seller_signature`,`driver_signature`,`operator_signature`,`transferor_signature`,`receiver_signature`,`recipient_name`,`photo`,`photo_mandatory_num`,`photo_overall_guideline_english`,`photo_overall_guideline_local`,`sender_name`,`need_prefill_sender_name`,`need_prefill_recipient_name`,`photo_from_config`,`remark`,`remark_guide_english`,`remark_guide_local`,`photo_guide_english`,`photo_guide_local`,`photo_sensitive`,`order_account_bits`,`recipient_cpf_flag`,`otp`,`recipient_document`,`mass_delivery_flag`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfProofRuleItem = new EntityDeletionOrUpdateAdapter<ProofRuleItem>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, ProofRuleItem item) {
          statement.bindLong(1, item.id);
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `proof_rule` WHERE `id` = ?";
      }
    };
    this.__updateAdapterOfProofRuleItem = new EntityDeletionOrUpdateAdapter<ProofRuleItem>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, ProofRuleItem item) {
        bindAll(statement, item);
          statement.bindLong(34, item.id);
      }

      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `proof_rule` SET `id` = ?,`rule_id` = ?,`rule_name` = ?,`proof_type` = ?,`entity_type` = ?,`mtime` = ?,`recipient_type` = ?,`recipient_signature` = ?,`seller_signature` = ?,`driver_signature` = ?,`operator_signature` = ?,`transferor_signature` = ?,`receiver_signature` = ?,`recipient_name` = ?,`photo` = ?,`photo_mandatory_num` = ?,`photo_overall_guideline_english` = ?,`photo_overall_guideline_local` = ?,`sender_name` = ?,`need_prefill_sender_name` = ?,`need_prefill_recipient_name` = ?,`photo_from_config` = ?,`remark` = ?,`remark_guide_english` = ?,`remark_guide_local` = ?,`photo_guide_english` = ?,`photo_guide_local` = ?,`photo_sensitive` = ?,`order_account_bits` = ?,`recipient_cpf_flag` = ?,`otp` = ?,`recipient_document` = ?,`mass_delivery_flag` = ? WHERE `id` = ?";
      }
    };
  }

  /** Binds every column, 1-based, in the order of the column lists above. */
  private void bindAll(SupportSQLiteStatement statement, ProofRuleItem item) {
    statement.bindLong(1, item.id);
    statement.bindLong(2, item.ruleId);
    if (item.ruleName == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, item.ruleName);
    }
    statement.bindLong(4, item.proofType);
    statement.bindLong(5, item.entityType);
    statement.bindLong(6, item.modifyTime);
    statement.bindLong(7, item.combinedRecipientType);
    statement.bindLong(8, item.recipientSignatureOption);
    statement.bindLong(9, item.sellerSignatureOption);
    statement.bindLong(10, item.driverSignatureOption);
    statement.bindLong(11, item.stationOperatorSignatureOption);
    statement.bindLong(12, item.transferorSignatureOption);
    statement.bindLong(13, item.receiverSignatureOption);
    statement.bindLong(14, item.recipientNameOption);
    statement.bindLong(15, item.photoOption);
    statement.bindLong(16, item.photoMandatoryNum);
    if (item.photoOverallGuideLineEnglish == null) {
      statement.bindNull(17);
    } else {
      statement.bindString(17, item.photoOverallGuideLineEnglish);
    }
    if (item.photoOverallGuideLineLocal == null) {
      statement.bindNull(18);
    } else {
      statement.bindString(18, item.photoOverallGuideLineLocal);
    }
    statement.bindLong(19, item.senderNameOption);
    statement.bindLong(20, item.preFillSenderNameOption);
    statement.bindLong(21, item.preFillRecipientNameOption);
    statement.bindLong(22, item.photoFromConfig);
    statement.bindLong(23, item.remarkOption);
    if (item.remarkGuideEnglish == null) {
      statement.bindNull(24);
    } else {
      statement.bindString(24, item.remarkGuideEnglish);
    }
    if (item.remarkGuideLocal == null) {
      statement.bindNull(25);
    } else {
      statement.bindString(25, item.remarkGuideLocal);
    }
    if (item.photoGuideEnglish == null) {
      statement.bindNull(26);
    } else {
      statement.bindString(26, item.photoGuideEnglish);
    }
    if (item.photoGuideLocal == null) {
      statement.bindNull(27);
    } else {
      statement.bindString(27, item.photoGuideLocal);
    }
    statement.bindLong(28, item.isSupportFaceBlur);
    statement.bindLong(29, item.orderAccountBits);
    statement.bindLong(30, item.recipientCpfOption);
    statement.bindLong(31, item.recipientOtpOption);
    statement.bindLong(32, item.recipientDocOption);
    statement.bindLong(33, item.massDeliveryOption ? 1 : 0);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /** A row of the cursor as an entity; a column the query did not select keeps the entity's default. */
  private ProofRuleItem __entityCursorConverter(Cursor cursor) {
    final ProofRuleItem entity = new ProofRuleItem();
    int i;
    i = cursor.getColumnIndex("id");
    if (i != -1) {
      entity.id = cursor.getLong(i);
    }
    i = cursor.getColumnIndex("rule_id");
    if (i != -1) {
      entity.ruleId = cursor.getInt(i);
    }
    i = cursor.getColumnIndex("rule_name");
    if (i != -1) {
      entity.ruleName = cursor.isNull(i) ? null : cursor.getString(i);
    }
    i = cursor.getColumnIndex("proof_type");
    if (i != -1) {
      entity.proofType = cursor.getInt(i);
    }
    i = cursor.getColumnIndex("entity_type");
    if (i != -1) {
      entity.entityType = cursor.getInt(i);
    }
    i = cursor.getColumnIndex("mtime");
    if (i != -1) {
      entity.modifyTime = cursor.getLong(i);
    }
    i = cursor.getColumnIndex("recipient_type");
    if (i != -1) {
      entity.combinedRecipientType = cursor.getInt(i);
    }
    i = cursor.getColumnIndex("recipient_signature");
    if (i != -1) {
      entity.recipientSignatureOption = cursor.getInt(i);
    }
    i = cursor.getColumnIndex("seller_signature");
    if (i != -1) {
      entity.sellerSignatureOption = cursor.getInt(i);
    }
    i = cursor.getColumnIndex("driver_signature");
    if (i != -1) {
      entity.driverSignatureOption = cursor.getInt(i);
    }
    i = cursor.getColumnIndex("operator_signature");
    if (i != -1) {
      entity.stationOperatorSignatureOption = cursor.getInt(i);
    }
    i = cursor.getColumnIndex("transferor_signature");
    if (i != -1) {
      entity.transferorSignatureOption = cursor.getInt(i);
    }
    i = cursor.getColumnIndex("receiver_signature");
    if (i != -1) {
      entity.receiverSignatureOption = cursor.getInt(i);
    }
    i = cursor.getColumnIndex("recipient_name");
    if (i != -1) {
      entity.recipientNameOption = cursor.getInt(i);
    }
    i = cursor.getColumnIndex("photo");
    if (i != -1) {
      entity.photoOption = cursor.getInt(i);
    }
    i = cursor.getColumnIndex("photo_mandatory_num");
    if (i != -1) {
      entity.photoMandatoryNum = cursor.getInt(i);
    }
    i = cursor.getColumnIndex("photo_overall_guideline_english");
    if (i != -1) {
      entity.photoOverallGuideLineEnglish = cursor.isNull(i) ? null : cursor.getString(i);
    }
    i = cursor.getColumnIndex("photo_overall_guideline_local");
    if (i != -1) {
      entity.photoOverallGuideLineLocal = cursor.isNull(i) ? null : cursor.getString(i);
    }
    i = cursor.getColumnIndex("sender_name");
    if (i != -1) {
      entity.senderNameOption = cursor.getInt(i);
    }
    i = cursor.getColumnIndex("need_prefill_sender_name");
    if (i != -1) {
      entity.preFillSenderNameOption = cursor.getInt(i);
    }
    i = cursor.getColumnIndex("need_prefill_recipient_name");
    if (i != -1) {
      entity.preFillRecipientNameOption = cursor.getInt(i);
    }
    i = cursor.getColumnIndex("photo_from_config");
    if (i != -1) {
      entity.photoFromConfig = cursor.getInt(i);
    }
    i = cursor.getColumnIndex("remark");
    if (i != -1) {
      entity.remarkOption = cursor.getInt(i);
    }
    i = cursor.getColumnIndex("remark_guide_english");
    if (i != -1) {
      entity.remarkGuideEnglish = cursor.isNull(i) ? null : cursor.getString(i);
    }
    i = cursor.getColumnIndex("remark_guide_local");
    if (i != -1) {
      entity.remarkGuideLocal = cursor.isNull(i) ? null : cursor.getString(i);
    }
    i = cursor.getColumnIndex("photo_guide_english");
    if (i != -1) {
      entity.photoGuideEnglish = cursor.isNull(i) ? null : cursor.getString(i);
    }
    i = cursor.getColumnIndex("photo_guide_local");
    if (i != -1) {
      entity.photoGuideLocal = cursor.isNull(i) ? null : cursor.getString(i);
    }
    i = cursor.getColumnIndex("photo_sensitive");
    if (i != -1) {
      entity.isSupportFaceBlur = cursor.getInt(i);
    }
    i = cursor.getColumnIndex("order_account_bits");
    if (i != -1) {
      entity.orderAccountBits = cursor.getLong(i);
    }
    i = cursor.getColumnIndex("recipient_cpf_flag");
    if (i != -1) {
      entity.recipientCpfOption = cursor.getInt(i);
    }
    i = cursor.getColumnIndex("otp");
    if (i != -1) {
      entity.recipientOtpOption = cursor.getInt(i);
    }
    i = cursor.getColumnIndex("recipient_document");
    if (i != -1) {
      entity.recipientDocOption = cursor.getInt(i);
    }
    i = cursor.getColumnIndex("mass_delivery_flag");
    if (i != -1) {
      entity.massDeliveryOption = cursor.getInt(i) != 0;
    }
    return entity;
  }

  @Override
  public long insertInternal(ProofRuleItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long result = __insertionAdapterOfProofRuleItem.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertsInternal(Collection<ProofRuleItem> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] result = __insertionAdapterOfProofRuleItem.insertAndReturnIdsArray(items);
      __db.setTransactionSuccessful();
      return result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrReplaceInternal(ProofRuleItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long result = __insertionAdapterOfProofRuleItem_1.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertOrReplacesInternal(Collection<ProofRuleItem> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] result = __insertionAdapterOfProofRuleItem_1.insertAndReturnIdsArray(items);
      __db.setTransactionSuccessful();
      return result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteInternal(ProofRuleItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int total = __deletionAdapterOfProofRuleItem.handle(item);
      __db.setTransactionSuccessful();
      return total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deletesInternal(Collection<ProofRuleItem> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int total = __deletionAdapterOfProofRuleItem.handleMultiple(items);
      __db.setTransactionSuccessful();
      return total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateInternal(ProofRuleItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int total = __updateAdapterOfProofRuleItem.handle(item);
      __db.setTransactionSuccessful();
      return total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updatesInternal(Collection<ProofRuleItem> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int total = __updateAdapterOfProofRuleItem.handleMultiple(items);
      __db.setTransactionSuccessful();
      return total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ProofRuleItem> queryInternal(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(__db, query, false, null);
    try {
      List<ProofRuleItem> result = new ArrayList<ProofRuleItem>(cursor.getCount());
      while (cursor.moveToNext()) {
        result.add(__entityCursorConverter(cursor));
      }
      return result;
    } finally {
      cursor.close();
    }
  }

  @Override
  public int queryCountInternal(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(__db, query, false, null);
    try {
      return cursor.moveToFirst() ? cursor.getInt(0) : 0;
    } finally {
      cursor.close();
    }
  }
}
