package com.dalveren.spx.proof.legacy.bean;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalveren.spx.proof.utils.ProofTypeConverters;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Room's implementation of {@link RecipientUpdateBean.RecipientUpdateDao}, as the room compiler
 * writes it (the build runs no annotation processor): the have_recipient_update table, with the
 * extra photo list stored as JSON through ProofTypeConverters.
 */
public final class RecipientUpdateDao_Impl extends RecipientUpdateBean.RecipientUpdateDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RecipientUpdateBean> __insertAdapter;

  private final EntityInsertionAdapter<RecipientUpdateBean> __insertOrReplaceAdapter;

  private final EntityDeletionOrUpdateAdapter<RecipientUpdateBean> __deleteAdapter;

  private final EntityDeletionOrUpdateAdapter<RecipientUpdateBean> __updateAdapter;

  private final ProofTypeConverters __proofTypeConverters = new ProofTypeConverters();

  public RecipientUpdateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapter = new EntityInsertionAdapter<RecipientUpdateBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `have_recipient_update` (`id`,`trackingNumber`,`userId`,`orderType`,`sequenceNumber`,`multiple_ids`,`photo1_url`,`photo1_path`,`photo1_lat`,`photo1_lng`,`photo1_shooting_time`,`photo1_photo_from`,`photo1_black_flag`,`photo2_url`,`photo2_path`,`photo2_lat`,`photo2_lng`,`photo2_shooting_time`,`photo2_photo_from`,`photo3_url`,`photo3_path`,`photo3_lat`,`photo3_lng`,`photo3_shooting_time`,`photo3_photo_from`,`extra_photo_list`,`signature_url`,`signature_path`,`updateTime`,`createTime`,`failCount`,`abnormalFlag`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecipientUpdateBean value) {
        stmt.bindLong(1, value.id);
        if (value.trackingNumber == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.trackingNumber);
        }
        if (value.userId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.userId);
        }
        stmt.bindLong(4, value.orderType);
        stmt.bindLong(5, value.sequenceNumber);
        if (value.multipleIds == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.multipleIds);
        }
        if (value.photoUrl1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.photoUrl1);
        }
        if (value.photoPath1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.photoPath1);
        }
        stmt.bindDouble(9, value.photoLat1);
        stmt.bindDouble(10, value.photoLng1);
        stmt.bindLong(11, value.photoShootingTime1);
        stmt.bindLong(12, value.photoFrom1);
        if (value.photoBlackFlag1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.photoBlackFlag1);
        }
        if (value.photoUrl2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.photoUrl2);
        }
        if (value.photoPath2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.photoPath2);
        }
        stmt.bindDouble(16, value.photoLat2);
        stmt.bindDouble(17, value.photoLng2);
        stmt.bindLong(18, value.photoShootingTime2);
        stmt.bindLong(19, value.photoFrom2);
        if (value.photoUrl3 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.photoUrl3);
        }
        if (value.photoPath3 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.photoPath3);
        }
        stmt.bindDouble(22, value.photoLat3);
        stmt.bindDouble(23, value.photoLng3);
        stmt.bindLong(24, value.photoShootingTime3);
        stmt.bindLong(25, value.photoFrom3);
        final String _json26 = __proofTypeConverters.photoListToJson(value.extraPhotoList);
        if (_json26 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _json26);
        }
        if (value.signatureUrl == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.signatureUrl);
        }
        if (value.signaturePath == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.signaturePath);
        }
        stmt.bindLong(29, value.freezeTimeMillis);
        stmt.bindLong(30, value.createTimeMills);
        stmt.bindLong(31, value.failCount);
        stmt.bindLong(32, value.abnormalFlag ? 1 : 0);
      }
    };
    this.__insertOrReplaceAdapter = new EntityInsertionAdapter<RecipientUpdateBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `have_recipient_update` (`id`,`trackingNumber`,`userId`,`orderType`,`sequenceNumber`,`multiple_ids`,`photo1_url`,`photo1_path`,`photo1_lat`,`photo1_lng`,`photo1_shooting_time`,`photo1_photo_from`,`photo1_black_flag`,`photo2_url`,`photo2_path`,`photo2_lat`,`photo2_lng`,`photo2_shooting_time`,`photo2_photo_from`,`photo3_url`,`photo3_path`,`photo3_lat`,`photo3_lng`,`photo3_shooting_time`,`photo3_photo_from`,`extra_photo_list`,`signature_url`,`signature_path`,`updateTime`,`createTime`,`failCount`,`abnormalFlag`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecipientUpdateBean value) {
        stmt.bindLong(1, value.id);
        if (value.trackingNumber == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.trackingNumber);
        }
        if (value.userId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.userId);
        }
        stmt.bindLong(4, value.orderType);
        stmt.bindLong(5, value.sequenceNumber);
        if (value.multipleIds == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.multipleIds);
        }
        if (value.photoUrl1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.photoUrl1);
        }
        if (value.photoPath1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.photoPath1);
        }
        stmt.bindDouble(9, value.photoLat1);
        stmt.bindDouble(10, value.photoLng1);
        stmt.bindLong(11, value.photoShootingTime1);
        stmt.bindLong(12, value.photoFrom1);
        if (value.photoBlackFlag1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.photoBlackFlag1);
        }
        if (value.photoUrl2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.photoUrl2);
        }
        if (value.photoPath2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.photoPath2);
        }
        stmt.bindDouble(16, value.photoLat2);
        stmt.bindDouble(17, value.photoLng2);
        stmt.bindLong(18, value.photoShootingTime2);
        stmt.bindLong(19, value.photoFrom2);
        if (value.photoUrl3 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.photoUrl3);
        }
        if (value.photoPath3 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.photoPath3);
        }
        stmt.bindDouble(22, value.photoLat3);
        stmt.bindDouble(23, value.photoLng3);
        stmt.bindLong(24, value.photoShootingTime3);
        stmt.bindLong(25, value.photoFrom3);
        final String _json26 = __proofTypeConverters.photoListToJson(value.extraPhotoList);
        if (_json26 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _json26);
        }
        if (value.signatureUrl == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.signatureUrl);
        }
        if (value.signaturePath == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.signaturePath);
        }
        stmt.bindLong(29, value.freezeTimeMillis);
        stmt.bindLong(30, value.createTimeMills);
        stmt.bindLong(31, value.failCount);
        stmt.bindLong(32, value.abnormalFlag ? 1 : 0);
      }
    };
    this.__deleteAdapter = new EntityDeletionOrUpdateAdapter<RecipientUpdateBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `have_recipient_update` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecipientUpdateBean value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapter = new EntityDeletionOrUpdateAdapter<RecipientUpdateBean>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `have_recipient_update` SET `id` = ?,`trackingNumber` = ?,`userId` = ?,`orderType` = ?,`sequenceNumber` = ?,`multiple_ids` = ?,`photo1_url` = ?,`photo1_path` = ?,`photo1_lat` = ?,`photo1_lng` = ?,`photo1_shooting_time` = ?,`photo1_photo_from` = ?,`photo1_black_flag` = ?,`photo2_url` = ?,`photo2_path` = ?,`photo2_lat` = ?,`photo2_lng` = ?,`photo2_shooting_time` = ?,`photo2_photo_from` = ?,`photo3_url` = ?,`photo3_path` = ?,`photo3_lat` = ?,`photo3_lng` = ?,`photo3_shooting_time` = ?,`photo3_photo_from` = ?,`extra_photo_list` = ?,`signature_url` = ?,`signature_path` = ?,`updateTime` = ?,`createTime` = ?,`failCount` = ?,`abnormalFlag` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecipientUpdateBean value) {
        stmt.bindLong(1, value.id);
        if (value.trackingNumber == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.trackingNumber);
        }
        if (value.userId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.userId);
        }
        stmt.bindLong(4, value.orderType);
        stmt.bindLong(5, value.sequenceNumber);
        if (value.multipleIds == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.multipleIds);
        }
        if (value.photoUrl1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.photoUrl1);
        }
        if (value.photoPath1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.photoPath1);
        }
        stmt.bindDouble(9, value.photoLat1);
        stmt.bindDouble(10, value.photoLng1);
        stmt.bindLong(11, value.photoShootingTime1);
        stmt.bindLong(12, value.photoFrom1);
        if (value.photoBlackFlag1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.photoBlackFlag1);
        }
        if (value.photoUrl2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.photoUrl2);
        }
        if (value.photoPath2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.photoPath2);
        }
        stmt.bindDouble(16, value.photoLat2);
        stmt.bindDouble(17, value.photoLng2);
        stmt.bindLong(18, value.photoShootingTime2);
        stmt.bindLong(19, value.photoFrom2);
        if (value.photoUrl3 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.photoUrl3);
        }
        if (value.photoPath3 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.photoPath3);
        }
        stmt.bindDouble(22, value.photoLat3);
        stmt.bindDouble(23, value.photoLng3);
        stmt.bindLong(24, value.photoShootingTime3);
        stmt.bindLong(25, value.photoFrom3);
        final String _json26 = __proofTypeConverters.photoListToJson(value.extraPhotoList);
        if (_json26 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _json26);
        }
        if (value.signatureUrl == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.signatureUrl);
        }
        if (value.signaturePath == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.signaturePath);
        }
        stmt.bindLong(29, value.freezeTimeMillis);
        stmt.bindLong(30, value.createTimeMills);
        stmt.bindLong(31, value.failCount);
        stmt.bindLong(32, value.abnormalFlag ? 1 : 0);
        stmt.bindLong(33, value.id);
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insertInternal(RecipientUpdateBean entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertAdapter.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrReplaceInternal(RecipientUpdateBean entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertOrReplaceAdapter.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertsInternal(Collection<RecipientUpdateBean> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertAdapter.insertAndReturnIdsArray(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertOrReplacesInternal(Collection<RecipientUpdateBean> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertOrReplaceAdapter.insertAndReturnIdsArray(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateInternal(RecipientUpdateBean entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = __updateAdapter.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updatesInternal(Collection<RecipientUpdateBean> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = __updateAdapter.handleMultiple(entities);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteInternal(RecipientUpdateBean entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = __deleteAdapter.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deletesInternal(Collection<RecipientUpdateBean> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = __deleteAdapter.handleMultiple(entities);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int queryCountInternal(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public List<RecipientUpdateBean> queryInternal(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<RecipientUpdateBean> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(fromCursor(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  private RecipientUpdateBean fromCursor(Cursor _cursor) {
    final RecipientUpdateBean _item = new RecipientUpdateBean();
    int _i;
    _i = _cursor.getColumnIndex("id");
    if (_i != -1) {
      _item.id = _cursor.getLong(_i);
    }
    _i = _cursor.getColumnIndex("trackingNumber");
    if (_i != -1 && !_cursor.isNull(_i)) {
      _item.trackingNumber = _cursor.getString(_i);
    }
    _i = _cursor.getColumnIndex("userId");
    if (_i != -1 && !_cursor.isNull(_i)) {
      _item.userId = _cursor.getString(_i);
    }
    _i = _cursor.getColumnIndex("orderType");
    if (_i != -1) {
      _item.orderType = _cursor.getInt(_i);
    }
    _i = _cursor.getColumnIndex("sequenceNumber");
    if (_i != -1) {
      _item.sequenceNumber = _cursor.getInt(_i);
    }
    _i = _cursor.getColumnIndex("multiple_ids");
    if (_i != -1 && !_cursor.isNull(_i)) {
      _item.multipleIds = _cursor.getString(_i);
    }
    _i = _cursor.getColumnIndex("photo1_url");
    if (_i != -1 && !_cursor.isNull(_i)) {
      _item.photoUrl1 = _cursor.getString(_i);
    }
    _i = _cursor.getColumnIndex("photo1_path");
    if (_i != -1 && !_cursor.isNull(_i)) {
      _item.photoPath1 = _cursor.getString(_i);
    }
    _i = _cursor.getColumnIndex("photo1_lat");
    if (_i != -1) {
      _item.photoLat1 = _cursor.getDouble(_i);
    }
    _i = _cursor.getColumnIndex("photo1_lng");
    if (_i != -1) {
      _item.photoLng1 = _cursor.getDouble(_i);
    }
    _i = _cursor.getColumnIndex("photo1_shooting_time");
    if (_i != -1) {
      _item.photoShootingTime1 = _cursor.getLong(_i);
    }
    _i = _cursor.getColumnIndex("photo1_photo_from");
    if (_i != -1) {
      _item.photoFrom1 = _cursor.getInt(_i);
    }
    _i = _cursor.getColumnIndex("photo1_black_flag");
    if (_i != -1 && !_cursor.isNull(_i)) {
      _item.photoBlackFlag1 = _cursor.getString(_i);
    }
    _i = _cursor.getColumnIndex("photo2_url");
    if (_i != -1 && !_cursor.isNull(_i)) {
      _item.photoUrl2 = _cursor.getString(_i);
    }
    _i = _cursor.getColumnIndex("photo2_path");
    if (_i != -1 && !_cursor.isNull(_i)) {
      _item.photoPath2 = _cursor.getString(_i);
    }
    _i = _cursor.getColumnIndex("photo2_lat");
    if (_i != -1) {
      _item.photoLat2 = _cursor.getDouble(_i);
    }
    _i = _cursor.getColumnIndex("photo2_lng");
    if (_i != -1) {
      _item.photoLng2 = _cursor.getDouble(_i);
    }
    _i = _cursor.getColumnIndex("photo2_shooting_time");
    if (_i != -1) {
      _item.photoShootingTime2 = _cursor.getLong(_i);
    }
    _i = _cursor.getColumnIndex("photo2_photo_from");
    if (_i != -1) {
      _item.photoFrom2 = _cursor.getInt(_i);
    }
    _i = _cursor.getColumnIndex("photo3_url");
    if (_i != -1 && !_cursor.isNull(_i)) {
      _item.photoUrl3 = _cursor.getString(_i);
    }
    _i = _cursor.getColumnIndex("photo3_path");
    if (_i != -1 && !_cursor.isNull(_i)) {
      _item.photoPath3 = _cursor.getString(_i);
    }
    _i = _cursor.getColumnIndex("photo3_lat");
    if (_i != -1) {
      _item.photoLat3 = _cursor.getDouble(_i);
    }
    _i = _cursor.getColumnIndex("photo3_lng");
    if (_i != -1) {
      _item.photoLng3 = _cursor.getDouble(_i);
    }
    _i = _cursor.getColumnIndex("photo3_shooting_time");
    if (_i != -1) {
      _item.photoShootingTime3 = _cursor.getLong(_i);
    }
    _i = _cursor.getColumnIndex("photo3_photo_from");
    if (_i != -1) {
      _item.photoFrom3 = _cursor.getInt(_i);
    }
    _i = _cursor.getColumnIndex("extra_photo_list");
    if (_i != -1 && !_cursor.isNull(_i)) {
      _item.extraPhotoList = __proofTypeConverters.jsonToPhotoList(_cursor.getString(_i));
    }
    _i = _cursor.getColumnIndex("signature_url");
    if (_i != -1 && !_cursor.isNull(_i)) {
      _item.signatureUrl = _cursor.getString(_i);
    }
    _i = _cursor.getColumnIndex("signature_path");
    if (_i != -1 && !_cursor.isNull(_i)) {
      _item.signaturePath = _cursor.getString(_i);
    }
    _i = _cursor.getColumnIndex("updateTime");
    if (_i != -1) {
      _item.freezeTimeMillis = _cursor.getLong(_i);
    }
    _i = _cursor.getColumnIndex("createTime");
    if (_i != -1) {
      _item.createTimeMills = _cursor.getLong(_i);
    }
    _i = _cursor.getColumnIndex("failCount");
    if (_i != -1) {
      _item.failCount = _cursor.getInt(_i);
    }
    _i = _cursor.getColumnIndex("abnormalFlag");
    if (_i != -1) {
      _item.abnormalFlag = _cursor.getInt(_i) != 0;
    }
    return _item;
  }
}
