/*
 * Maps VideoRecipientBean objects to rows of the `video_recipient` table through Room. The
 * constructor builds four statement adapters on the shared RoomDatabase: plain insert,
 * insert-or-replace, delete by id, and update by id. Each write method wraps one adapter call in a
 * transaction. The two query methods run a caller-supplied SupportSQLiteQuery and either read a
 * single count or turn each row into a bean with fromCursor. Every method first calls
 * PatchProxy.proxy with its own numeric key, and when the returned result reports isSupported,
 * that result is returned in place of the body.
 */
package com.dalveren.spx.proof.legacy.bean;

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
 * Implements the abstract operations of VideoRecipientBean.VideoRecipientDao; the methods end in
 * Internal, so callers reach them through the parent class rather than directly.
 */
public final class VideoRecipientDao_Impl extends VideoRecipientBean.VideoRecipientDao {
  /**
   * Static and shared by all instances; every PatchProxy.proxy call below receives it, and
   * getRequiredConverters passes a null target because it is static.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * One database for all adapters and queries, so every write here shares its transaction state
   * with any other code using the same RoomDatabase.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<VideoRecipientBean> __insertAdapter;

  public final EntityInsertionAdapter<VideoRecipientBean> __insertOrReplaceAdapter;

  public final EntityDeletionOrUpdateAdapter<VideoRecipientBean> __deleteAdapter;

  public final EntityDeletionOrUpdateAdapter<VideoRecipientBean> __updateAdapter;

  /**
   * The adapters are created once and reused; each builds its SQL text from createQuery and binds
   * values per entity on each call.
   */
  public VideoRecipientDao_Impl(RoomDatabase __db) {
    super();
    this.__db = __db;
    this.__insertAdapter = new EntityInsertionAdapter<VideoRecipientBean>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so a bean whose id is still 0 does not insert
        // the literal key 0; with OR ABORT, a key that already exists makes the statement fail
        // instead of overwriting.
        return "INSERT OR ABORT INTO `video_recipient` (`id`,`userId`,`trackingNumber`,`video_recipient_lat`,`video_recipient_lng`,`video_recipient_ctime`,`video_recipient_url`,`video_first_frame_photo_url`,`video_recipient_duration`,`sequenceNumber`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoRecipientBean value) {
        // Parameter numbers 1 to 10 follow the column list in createQuery; nullable strings are
        // bound as NULL explicitly, while the numeric fields are always bound, so 0 is stored
        // rather than NULL.
        stmt.bindLong(1, value.getId());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getTrackingNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTrackingNumber());
        }
        stmt.bindDouble(4, value.getLat());
        stmt.bindDouble(5, value.getLng());
        stmt.bindLong(6, value.getRecordTime());
        if (value.getVideoUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVideoUrl());
        }
        if (value.getVideoFirstFramePath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVideoFirstFramePath());
        }
        stmt.bindLong(9, value.getVideoDuration());
        stmt.bindLong(10, value.getSequenceNumber());
      }
    };
    this.__insertOrReplaceAdapter = new EntityInsertionAdapter<VideoRecipientBean>(__db) {
      @Override
      public String createQuery() {
        // Same columns and bind order as the plain insert; OR REPLACE means an existing row with
        // the same key is removed and the new row written in its place.
        return "INSERT OR REPLACE INTO `video_recipient` (`id`,`userId`,`trackingNumber`,`video_recipient_lat`,`video_recipient_lng`,`video_recipient_ctime`,`video_recipient_url`,`video_first_frame_photo_url`,`video_recipient_duration`,`sequenceNumber`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoRecipientBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getTrackingNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTrackingNumber());
        }
        stmt.bindDouble(4, value.getLat());
        stmt.bindDouble(5, value.getLng());
        stmt.bindLong(6, value.getRecordTime());
        if (value.getVideoUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVideoUrl());
        }
        if (value.getVideoFirstFramePath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVideoFirstFramePath());
        }
        stmt.bindLong(9, value.getVideoDuration());
        stmt.bindLong(10, value.getSequenceNumber());
      }
    };
    this.__deleteAdapter = new EntityDeletionOrUpdateAdapter<VideoRecipientBean>(__db) {
      @Override
      public String createQuery() {
        // Only the id identifies the row, so the other fields of the bean passed in do not affect
        // which row is deleted.
        return "DELETE FROM `video_recipient` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoRecipientBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapter = new EntityDeletionOrUpdateAdapter<VideoRecipientBean>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice, as the new value and in the WHERE clause; both come from getId,
        // so the key never changes through this update.
        return "UPDATE OR ABORT `video_recipient` SET `id` = ?,`userId` = ?,`trackingNumber` = ?,`video_recipient_lat` = ?,`video_recipient_lng` = ?,`video_recipient_ctime` = ?,`video_recipient_url` = ?,`video_first_frame_photo_url` = ?,`video_recipient_duration` = ?,`sequenceNumber` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoRecipientBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getTrackingNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTrackingNumber());
        }
        stmt.bindDouble(4, value.getLat());
        stmt.bindDouble(5, value.getLng());
        stmt.bindLong(6, value.getRecordTime());
        if (value.getVideoUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVideoUrl());
        }
        if (value.getVideoFirstFramePath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVideoFirstFramePath());
        }
        stmt.bindLong(9, value.getVideoDuration());
        stmt.bindLong(10, value.getSequenceNumber());
        // Index 11 feeds the WHERE clause; an id that matches no row updates nothing and the count
        // is 0.
        stmt.bindLong(11, value.getId());
      }
    };
  }

  /**
   * No type converters are reported, because every column is read and bound as a plain string,
   * long or double.
   */
  public static List<Class<?>> getRequiredConverters() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9430, new Class[0], List.class);
    if (proxyResult.isSupported) {
      return (List<Class<?>>) proxyResult.result;
    }
    return Collections.emptyList();
  }

  @Override
  public int deleteInternal(VideoRecipientBean entity) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 9424, new Class[]{VideoRecipientBean.class}, Integer.TYPE);
    if (proxyResult.isSupported) {
      return (Integer) proxyResult.result;
    }

    int returnValue = 0;

    // Room checks here that this blocking call is not made while a suspending transaction is open,
    // and throws if it is.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, so 0 means no row had this id.
      returnValue = __deleteAdapter.handle(entity) + 0;
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs even if the delete throws; setTransactionSuccessful is then skipped
      // and the transaction rolls back.
      __db.endTransaction();
    }
    return returnValue;
  }

  @Override
  public int deletesInternal(Collection<VideoRecipientBean> resources) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{resources}, this, changeQuickRedirect, false, 9425, new Class[]{Collection.class}, Integer.TYPE);
    if (proxyResult.isSupported) {
      return (Integer) proxyResult.result;
    }

    int returnValue = 0;

    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All deletes share one transaction, so a failure partway rolls back the earlier ones; the
      // result is the total row count, for example 2 when three beans are passed and one id is
      // absent.
      returnValue = __deleteAdapter.handleMultiple(resources) + 0;
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return returnValue;
  }

  @Override
  public long insertInternal(VideoRecipientBean entity) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 9420, new Class[]{VideoRecipientBean.class}, Long.TYPE);
    if (proxyResult.isSupported) {
      return (Long) proxyResult.result;
    }

    long returnValue = 0L;

    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id; a key conflict raises a constraint error under OR ABORT, and the
      // finally block then rolls back.
      returnValue = __insertAdapter.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return returnValue;
  }

  @Override
  public long insertOrReplaceInternal(VideoRecipientBean entity) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 9422, new Class[]{VideoRecipientBean.class}, Long.TYPE);
    if (proxyResult.isSupported) {
      return (Long) proxyResult.result;
    }

    long returnValue = 0L;

    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Unlike insertInternal, a bean whose id already exists replaces that row instead of
      // failing.
      returnValue = __insertOrReplaceAdapter.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return returnValue;
  }

  @Override
  public int updateInternal(VideoRecipientBean entity) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 9426, new Class[]{VideoRecipientBean.class}, Integer.TYPE);
    if (proxyResult.isSupported) {
      return (Integer) proxyResult.result;
    }

    int returnValue = 0;

    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Result is 1 when a row with this id exists and 0 otherwise.
      returnValue = __updateAdapter.handle(entity) + 0;
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return returnValue;
  }

  @Override
  public long[] insertOrReplacesInternal(Collection<VideoRecipientBean> entities) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entities}, this, changeQuickRedirect, false, 9423, new Class[]{Collection.class}, long[].class);
    if (proxyResult.isSupported) {
      return (long[]) proxyResult.result;
    }

    long[] returnValue = null;

    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Ids come back in the collection's iteration order, one per entity, all written in one
      // transaction.
      returnValue = __insertOrReplaceAdapter.insertAndReturnIdsArray(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return returnValue;
  }

  @Override
  public long[] insertsInternal(Collection<VideoRecipientBean> entities) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entities}, this, changeQuickRedirect, false, 9421, new Class[]{Collection.class}, long[].class);
    if (proxyResult.isSupported) {
      return (long[]) proxyResult.result;
    }

    long[] returnValue = null;

    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A conflict on any entity aborts the whole batch, because the exception skips
      // setTransactionSuccessful.
      returnValue = __insertAdapter.insertAndReturnIdsArray(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return returnValue;
  }

  @Override
  public int queryCountInternal(SupportSQLiteQuery query) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{query}, this, changeQuickRedirect, false, 9429, new Class[]{SupportSQLiteQuery.class}, Integer.TYPE);
    if (proxyResult.isSupported) {
      return (Integer) proxyResult.result;
    }

    int returnValue = 0;

    __db.assertNotSuspendingTransaction();
    // No transaction is opened, since this only reads.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Only column 0 of the first row is read, so the query must put the count first; an empty
      // result gives 0.
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        _tmp = _cursor.getInt(0);
        returnValue = _tmp;
      }
      else {
        returnValue = 0;
      }
    } finally {
      // The cursor is closed in finally so it does not leak if reading throws.
      _cursor.close();
    }
    return returnValue;
  }

  @Override
  public List<VideoRecipientBean> queryInternal(SupportSQLiteQuery query) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{query}, this, changeQuickRedirect, false, 9428, new Class[]{SupportSQLiteQuery.class}, List.class);
    if (proxyResult.isSupported) {
      return (List<VideoRecipientBean>) proxyResult.result;
    }

    List<VideoRecipientBean> returnValue = null;

    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // The list is sized from getCount, and each row is turned into a bean by fromCursor, in
      // cursor order.
      final List<VideoRecipientBean> _result = new ArrayList<VideoRecipientBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VideoRecipientBean _item = fromCursor(_cursor);
        _result.add(_item);
      }
      returnValue = _result;
    } finally {
      _cursor.close();
    }
    return returnValue;
  }

  @Override
  public int updatesInternal(Collection<VideoRecipientBean> resources) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{resources}, this, changeQuickRedirect, false, 9427, new Class[]{Collection.class}, Integer.TYPE);
    if (proxyResult.isSupported) {
      return (Integer) proxyResult.result;
    }

    int returnValue = 0;

    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Counts are summed across all beans in one transaction, so beans whose ids match no row add
      // 0.
      returnValue = __updateAdapter.handleMultiple(resources) + 0;
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return returnValue;
  }

  /**
   * Looks up columns by name, so it works for any projection; getColumnIndex gives -1 for a column
   * the query did not select.
   */
  public final VideoRecipientBean fromCursor(Cursor cursor) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor}, this, changeQuickRedirect, false, 9431, new Class[]{Cursor.class}, VideoRecipientBean.class);
    if (proxyResult.isSupported) {
      return (VideoRecipientBean) proxyResult.result;
    }

    final int _idIndex = cursor.getColumnIndex("id");
    final int _tempUserId = cursor.getColumnIndex("userId");
    final int _tempTrackingNumber = cursor.getColumnIndex("trackingNumber");
    final int _tempLat = cursor.getColumnIndex("video_recipient_lat");
    final int _tempLng = cursor.getColumnIndex("video_recipient_lng");
    final int _tempRecordTime = cursor.getColumnIndex("video_recipient_ctime");
    final int _tempVideoUrl = cursor.getColumnIndex("video_recipient_url");
    final int _tempVideoFirstFrame = cursor.getColumnIndex("video_first_frame_photo_url");
    final int _tempVideoDuration = cursor.getColumnIndex("video_recipient_duration");
    final int _tempSeq = cursor.getColumnIndex("sequenceNumber");

    final String _tmpUserId;
    // String fields become null both when the column is absent and when the stored value is NULL.
    if (_tempUserId == -1 || cursor.isNull(_tempUserId)) {
      _tmpUserId = null;
    } else {
      _tmpUserId = cursor.getString(_tempUserId);
    }

    final String _tmpTrackingNumber;
    if (_tempTrackingNumber == -1 || cursor.isNull(_tempTrackingNumber)) {
      _tmpTrackingNumber = null;
    } else {
      _tmpTrackingNumber = cursor.getString(_tempTrackingNumber);
    }

    // Numeric fields fall back to 0 only when the column is absent; a NULL stored value is read by
    // the cursor's getter rather than checked, so SELECT id, userId yields beans with lat and lng
    // 0.0, time 0, duration 0 and sequence 0.
    final double _lat = _tempLat == -1 ? 0D : cursor.getDouble(_tempLat);
    final double _lng = _tempLng == -1 ? 0D : cursor.getDouble(_tempLng);

    final long _recordTime = _tempRecordTime == -1 ? 0 : cursor.getLong(_tempRecordTime);

    final String _tmpVideoUrl;
    if (_tempVideoUrl == -1 || cursor.isNull(_tempVideoUrl)) {
      _tmpVideoUrl = null;
    } else {
      _tmpVideoUrl = cursor.getString(_tempVideoUrl);
    }

    final String _tmpVideoFirstFrame;
    if (_tempVideoFirstFrame == -1 || cursor.isNull(_tempVideoFirstFrame)) {
      _tmpVideoFirstFrame = null;
    } else {
      _tmpVideoFirstFrame = cursor.getString(_tempVideoFirstFrame);
    }

    final long _videoDuration = _tempVideoDuration == -1 ? 0 : cursor.getLong(_tempVideoDuration);

    final int _sequenceNumber = _tempSeq == -1 ? 0 : cursor.getInt(_tempSeq);

    // Constructor order differs from the column order: strings first, then lat, lng, time,
    // duration and sequence number.
    final VideoRecipientBean _item = new VideoRecipientBean(_tmpUserId, _tmpTrackingNumber, _tmpVideoUrl, _tmpVideoFirstFrame, _lat, _lng, _recordTime, _videoDuration, _sequenceNumber);
    // The id is set after construction, and only when selected; otherwise it keeps whatever value
    // the constructor gave it.
    if (_idIndex != -1) {
      _item.setId(cursor.getLong(_idIndex));
    }
    return _item;
  }
}
