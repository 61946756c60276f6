/*
 * Maps UploadVideoLocalBean objects to rows of the upload_video table and back, using Room's
 * adapter and query classes. The constructor builds four statement adapters on one shared
 * RoomDatabase: an insert that aborts on conflict, an insert that replaces on conflict, a delete
 * by id and a full-row update by id. Each write method runs one adapter inside its own transaction
 * and marks it successful only after the adapter returns, so an exception ends the transaction
 * without committing. The two query methods run a caller-built SupportSQLiteQuery: one turns every
 * row into an entity through the private cursor converter, the other reads a single count. Every
 * method except the constructor first asks PatchProxy.proxy whether to return a supplied result
 * and skip its own body.
 */
package com.dalveren.spx.proof.bean;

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
 * Overrides the internal hooks of UploadVideoLocalBean.DefaultDao. Depending on the method, it
 * returns row ids, affected-row counts, entities or a count.
 */
public final class UploadVideoLocalBeanDefaultDao_Impl extends UploadVideoLocalBean.DefaultDao {
  /**
   * Passed unchanged to every PatchProxy.proxy call in this class and not read anywhere else here.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Database that all four adapters were built on and that every method uses for transactions and
   * queries; it is set once in the constructor.
   */
  public final RoomDatabase __db;

  /**
   * Plain insert adapter used by insertInternal and insertsInternal. Its OR ABORT clause makes a
   * key conflict throw instead of overwriting the existing row.
   */
  public final EntityInsertionAdapter<UploadVideoLocalBean> __insertionAdapterOfUploadVideoLocalBean;

  /**
   * Replacing insert adapter used by insertOrReplaceInternal and insertOrReplacesInternal. Apart
   * from OR REPLACE, its SQL and binding are the same as the first adapter's.
   */
  public final EntityInsertionAdapter<UploadVideoLocalBean> __insertionAdapterOfUploadVideoLocalBean_1;

  /**
   * Delete adapter used by deleteInternal and deletesInternal; it matches rows on id alone.
   */
  public final EntityDeletionOrUpdateAdapter<UploadVideoLocalBean> __deletionAdapterOfUploadVideoLocalBean;

  /**
   * Update adapter used by updateInternal and updatesInternal; it rewrites every column of the row
   * whose id equals the entity's id.
   */
  public final EntityDeletionOrUpdateAdapter<UploadVideoLocalBean> __updateAdapterOfUploadVideoLocalBean;

  /**
   * Builds all four adapters up front from the given database; no SQL runs here.
   */
  public UploadVideoLocalBeanDefaultDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUploadVideoLocalBean = new EntityInsertionAdapter<UploadVideoLocalBean>(__db) {
      @Override
      public String createQuery() {
        // Lists 23 columns, and their order must match the bind indexes below. nullif(?, 0) turns
        // an id of 0 into NULL, so an entity with id 0 is inserted with a NULL id rather than 0.
        // With an integer primary key, SQLite then picks the rowid itself, and insertAndReturnId
        // reports it.
        return "INSERT OR ABORT INTO `upload_video` (`id`,`video_total_path`,`video_total_duration`,`video_recorded_path`,`video_recorded_duration`,`video_download_path`,`video_download_duration`,`video_uploading_path`,`video_s3_url`,`video_first_frame_path`,`userId`,`trackingNumber`,`status`,`video_lat`,`video_lng`,`record_time`,`recentUploadTimeMillis`,`recentModifyTimeMillis`,`multiple_ids`,`failCount`,`sequenceNumber`,`compress_status`,`has_reject_unbox`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UploadVideoLocalBean value) {
        // Indexes are 1-based and follow the column list: 1 is id and 23 is has_reject_unbox. A
        // new column must be added to this SQL, to this binder, to the other two binders and to
        // the cursor converter.
        stmt.bindLong(1, value.getId());
        // Nullable strings go through bindNull when null. Primitive fields such as the durations
        // are bound directly, so those columns are never written as NULL by this adapter.
        if (value.getVideoTotalPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVideoTotalPath());
        }
        stmt.bindLong(3, value.getVideoTotalDuration());
        if (value.getVideoRecordedPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVideoRecordedPath());
        }
        stmt.bindLong(5, value.getVideoRecordedDuration());
        if (value.getVideoDownloadPath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVideoDownloadPath());
        }
        stmt.bindLong(7, value.getVideoDownloadDuration());
        if (value.getVideoUploadingPath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVideoUploadingPath());
        }
        if (value.getVideoS3Url() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVideoS3Url());
        }
        if (value.getVideoFirstFramePath() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVideoFirstFramePath());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUserId());
        }
        if (value.getTrackingNumber() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTrackingNumber());
        }
        stmt.bindLong(13, value.getStatus());
        // Latitude and longitude are bound with bindDouble and read back with getDouble, so they
        // keep double precision.
        stmt.bindDouble(14, value.getLat());
        stmt.bindDouble(15, value.getLng());
        stmt.bindLong(16, value.getRecordTime());
        stmt.bindLong(17, value.getRecentUploadTimeMillis());
        stmt.bindLong(18, value.getRecentModifyTimeMillis());
        if (value.getMultipleIds() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMultipleIds());
        }
        stmt.bindLong(20, value.getFailCount());
        stmt.bindLong(21, value.getSequenceNumber());
        stmt.bindLong(22, value.getCompressStatus());
        // The boolean is stored as 1 or 0; the cursor converter reads any nonzero value back as
        // true.
        final int _tmp = value.hasRejectUnbox() ? 1 : 0;
        stmt.bindLong(23, _tmp);
      }
    };
    this.__insertionAdapterOfUploadVideoLocalBean_1 = new EntityInsertionAdapter<UploadVideoLocalBean>(__db) {
      @Override
      public String createQuery() {
        // Same columns and the same nullif on id as the first adapter, but with OR REPLACE. If the
        // id, or another unique constraint, clashes with an existing row, SQLite deletes that row
        // and inserts this one, so the call does not throw for that clash.
        return "INSERT OR REPLACE INTO `upload_video` (`id`,`video_total_path`,`video_total_duration`,`video_recorded_path`,`video_recorded_duration`,`video_download_path`,`video_download_duration`,`video_uploading_path`,`video_s3_url`,`video_first_frame_path`,`userId`,`trackingNumber`,`status`,`video_lat`,`video_lng`,`record_time`,`recentUploadTimeMillis`,`recentModifyTimeMillis`,`multiple_ids`,`failCount`,`sequenceNumber`,`compress_status`,`has_reject_unbox`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UploadVideoLocalBean value) {
        // Binding is identical to the abort-on-conflict adapter; a change to one binder must be
        // repeated in the other two.
        stmt.bindLong(1, value.getId());
        if (value.getVideoTotalPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVideoTotalPath());
        }
        stmt.bindLong(3, value.getVideoTotalDuration());
        if (value.getVideoRecordedPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVideoRecordedPath());
        }
        stmt.bindLong(5, value.getVideoRecordedDuration());
        if (value.getVideoDownloadPath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVideoDownloadPath());
        }
        stmt.bindLong(7, value.getVideoDownloadDuration());
        if (value.getVideoUploadingPath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVideoUploadingPath());
        }
        if (value.getVideoS3Url() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVideoS3Url());
        }
        if (value.getVideoFirstFramePath() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVideoFirstFramePath());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUserId());
        }
        if (value.getTrackingNumber() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTrackingNumber());
        }
        stmt.bindLong(13, value.getStatus());
        stmt.bindDouble(14, value.getLat());
        stmt.bindDouble(15, value.getLng());
        stmt.bindLong(16, value.getRecordTime());
        stmt.bindLong(17, value.getRecentUploadTimeMillis());
        stmt.bindLong(18, value.getRecentModifyTimeMillis());
        if (value.getMultipleIds() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMultipleIds());
        }
        stmt.bindLong(20, value.getFailCount());
        stmt.bindLong(21, value.getSequenceNumber());
        stmt.bindLong(22, value.getCompressStatus());
        final int _tmp = value.hasRejectUnbox() ? 1 : 0;
        stmt.bindLong(23, _tmp);
      }
    };
    this.__deletionAdapterOfUploadVideoLocalBean = new EntityDeletionOrUpdateAdapter<UploadVideoLocalBean>(__db) {
      @Override
      public String createQuery() {
        // Only the id decides which row goes. All other fields of the entity are ignored, and an
        // id that matches no row deletes nothing.
        return "DELETE FROM `upload_video` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UploadVideoLocalBean value) {
        // The id is the only placeholder.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfUploadVideoLocalBean = new EntityDeletionOrUpdateAdapter<UploadVideoLocalBean>(__db) {
      @Override
      public String createQuery() {
        // Has 24 placeholders: 23 for SET plus the id in WHERE. id is set to the same value it is
        // matched on, so the key does not change. OR ABORT makes a constraint breach throw.
        return "UPDATE OR ABORT `upload_video` SET `id` = ?,`video_total_path` = ?,`video_total_duration` = ?,`video_recorded_path` = ?,`video_recorded_duration` = ?,`video_download_path` = ?,`video_download_duration` = ?,`video_uploading_path` = ?,`video_s3_url` = ?,`video_first_frame_path` = ?,`userId` = ?,`trackingNumber` = ?,`status` = ?,`video_lat` = ?,`video_lng` = ?,`record_time` = ?,`recentUploadTimeMillis` = ?,`recentModifyTimeMillis` = ?,`multiple_ids` = ?,`failCount` = ?,`sequenceNumber` = ?,`compress_status` = ?,`has_reject_unbox` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UploadVideoLocalBean value) {
        // Indexes 1 to 23 mirror the insert binders exactly.
        stmt.bindLong(1, value.getId());
        if (value.getVideoTotalPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVideoTotalPath());
        }
        stmt.bindLong(3, value.getVideoTotalDuration());
        if (value.getVideoRecordedPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVideoRecordedPath());
        }
        stmt.bindLong(5, value.getVideoRecordedDuration());
        if (value.getVideoDownloadPath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVideoDownloadPath());
        }
        stmt.bindLong(7, value.getVideoDownloadDuration());
        if (value.getVideoUploadingPath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVideoUploadingPath());
        }
        if (value.getVideoS3Url() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVideoS3Url());
        }
        if (value.getVideoFirstFramePath() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVideoFirstFramePath());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUserId());
        }
        if (value.getTrackingNumber() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTrackingNumber());
        }
        stmt.bindLong(13, value.getStatus());
        stmt.bindDouble(14, value.getLat());
        stmt.bindDouble(15, value.getLng());
        stmt.bindLong(16, value.getRecordTime());
        stmt.bindLong(17, value.getRecentUploadTimeMillis());
        stmt.bindLong(18, value.getRecentModifyTimeMillis());
        if (value.getMultipleIds() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMultipleIds());
        }
        stmt.bindLong(20, value.getFailCount());
        stmt.bindLong(21, value.getSequenceNumber());
        stmt.bindLong(22, value.getCompressStatus());
        final int _tmp = value.hasRejectUnbox() ? 1 : 0;
        stmt.bindLong(23, _tmp);
        // Index 24 fills WHERE `id` = ?, so the entity's id selects the row to overwrite. Without
        // it, that placeholder would have no value.
        stmt.bindLong(24, value.getId());
      }
    };
  }

  /**
   * Builds one entity from the cursor's current row without moving the cursor, so the caller must
   * position it first, as queryInternal does with moveToNext. Columns are found by name, so a
   * query that selects only some columns, or lists them in another order, still works. Any column
   * that is absent keeps the entity's default value.
   */
  private UploadVideoLocalBean __entityCursorConverter_comShopeeSpxProofBeanUploadVideoLocalBean(
      final Cursor cursor) {
    // When PatchProxy.proxy marks the call as supported, its result is cast and returned, and
    // nothing below runs. The same check opens each method that follows.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor}, this, changeQuickRedirect, false, 9236, new Class[]{Cursor.class}, UploadVideoLocalBean.class);
    if (proxyResult.isSupported) {
      return (UploadVideoLocalBean) proxyResult.result;
    }
    // getColumnIndex returns -1 when the result has no column of that name. The names match the
    // insert SQL, where lat and lng are stored as video_lat and video_lng.
    final int _columnIndexOfId = cursor.getColumnIndex("id");
    final int _columnIndexOfVideoTotalPath = cursor.getColumnIndex("video_total_path");
    final int _columnIndexOfVideoTotalDuration = cursor.getColumnIndex("video_total_duration");
    final int _columnIndexOfVideoRecordedPath = cursor.getColumnIndex("video_recorded_path");
    final int _columnIndexOfVideoRecordedDuration = cursor.getColumnIndex("video_recorded_duration");
    final int _columnIndexOfVideoDownloadPath = cursor.getColumnIndex("video_download_path");
    final int _columnIndexOfVideoDownloadDuration = cursor.getColumnIndex("video_download_duration");
    final int _columnIndexOfVideoUploadingPath = cursor.getColumnIndex("video_uploading_path");
    final int _columnIndexOfVideoS3Url = cursor.getColumnIndex("video_s3_url");
    final int _columnIndexOfVideoFirstFramePath = cursor.getColumnIndex("video_first_frame_path");
    final int _columnIndexOfUserId = cursor.getColumnIndex("userId");
    final int _columnIndexOfTrackingNumber = cursor.getColumnIndex("trackingNumber");
    final int _columnIndexOfStatus = cursor.getColumnIndex("status");
    final int _columnIndexOfLat = cursor.getColumnIndex("video_lat");
    final int _columnIndexOfLng = cursor.getColumnIndex("video_lng");
    final int _columnIndexOfRecordTime = cursor.getColumnIndex("record_time");
    final int _columnIndexOfRecentUploadTimeMillis = cursor.getColumnIndex("recentUploadTimeMillis");
    final int _columnIndexOfRecentModifyTimeMillis = cursor.getColumnIndex("recentModifyTimeMillis");
    final int _columnIndexOfMultipleIds = cursor.getColumnIndex("multiple_ids");
    final int _columnIndexOfFailCount = cursor.getColumnIndex("failCount");
    final int _columnIndexOfSequenceNumber = cursor.getColumnIndex("sequenceNumber");
    final int _columnIndexOfCompressStatus = cursor.getColumnIndex("compress_status");
    final int _columnIndexOfHasRejectUnbox = cursor.getColumnIndex("has_reject_unbox");
    // The entity starts from its no-argument constructor; each column that is present then
    // overwrites one field.
    final UploadVideoLocalBean _entity = new UploadVideoLocalBean();
    if (_columnIndexOfId != -1) {
      final long _tmpId;
      // Numeric columns are read without an isNull check, so a NULL stored there becomes whatever
      // number the cursor returns for it, not a null field.
      _tmpId = cursor.getLong(_columnIndexOfId);
      _entity.setId(_tmpId);
    }
    if (_columnIndexOfVideoTotalPath != -1) {
      final String _tmpVideoTotalPath;
      // String columns check isNull first, so a NULL in the row becomes a null field.
      if (cursor.isNull(_columnIndexOfVideoTotalPath)) {
        _tmpVideoTotalPath = null;
      } else {
        _tmpVideoTotalPath = cursor.getString(_columnIndexOfVideoTotalPath);
      }
      _entity.setVideoTotalPath(_tmpVideoTotalPath);
    }
    if (_columnIndexOfVideoTotalDuration != -1) {
      final long _tmpVideoTotalDuration;
      _tmpVideoTotalDuration = cursor.getLong(_columnIndexOfVideoTotalDuration);
      _entity.setVideoTotalDuration(_tmpVideoTotalDuration);
    }
    if (_columnIndexOfVideoRecordedPath != -1) {
      final String _tmpVideoRecordedPath;
      if (cursor.isNull(_columnIndexOfVideoRecordedPath)) {
        _tmpVideoRecordedPath = null;
      } else {
        _tmpVideoRecordedPath = cursor.getString(_columnIndexOfVideoRecordedPath);
      }
      _entity.setVideoRecordedPath(_tmpVideoRecordedPath);
    }
    if (_columnIndexOfVideoRecordedDuration != -1) {
      final long _tmpVideoRecordedDuration;
      _tmpVideoRecordedDuration = cursor.getLong(_columnIndexOfVideoRecordedDuration);
      _entity.setVideoRecordedDuration(_tmpVideoRecordedDuration);
    }
    if (_columnIndexOfVideoDownloadPath != -1) {
      final String _tmpVideoDownloadPath;
      if (cursor.isNull(_columnIndexOfVideoDownloadPath)) {
        _tmpVideoDownloadPath = null;
      } else {
        _tmpVideoDownloadPath = cursor.getString(_columnIndexOfVideoDownloadPath);
      }
      _entity.setVideoDownloadPath(_tmpVideoDownloadPath);
    }
    if (_columnIndexOfVideoDownloadDuration != -1) {
      final long _tmpVideoDownloadDuration;
      _tmpVideoDownloadDuration = cursor.getLong(_columnIndexOfVideoDownloadDuration);
      _entity.setVideoDownloadDuration(_tmpVideoDownloadDuration);
    }
    if (_columnIndexOfVideoUploadingPath != -1) {
      final String _tmpVideoUploadingPath;
      if (cursor.isNull(_columnIndexOfVideoUploadingPath)) {
        _tmpVideoUploadingPath = null;
      } else {
        _tmpVideoUploadingPath = cursor.getString(_columnIndexOfVideoUploadingPath);
      }
      _entity.setVideoUploadingPath(_tmpVideoUploadingPath);
    }
    if (_columnIndexOfVideoS3Url != -1) {
      final String _tmpVideoS3Url;
      if (cursor.isNull(_columnIndexOfVideoS3Url)) {
        _tmpVideoS3Url = null;
      } else {
        _tmpVideoS3Url = cursor.getString(_columnIndexOfVideoS3Url);
      }
      _entity.setVideoS3Url(_tmpVideoS3Url);
    }
    if (_columnIndexOfVideoFirstFramePath != -1) {
      final String _tmpVideoFirstFramePath;
      if (cursor.isNull(_columnIndexOfVideoFirstFramePath)) {
        _tmpVideoFirstFramePath = null;
      } else {
        _tmpVideoFirstFramePath = cursor.getString(_columnIndexOfVideoFirstFramePath);
      }
      _entity.setVideoFirstFramePath(_tmpVideoFirstFramePath);
    }
    if (_columnIndexOfUserId != -1) {
      final String _tmpUserId;
      if (cursor.isNull(_columnIndexOfUserId)) {
        _tmpUserId = null;
      } else {
        _tmpUserId = cursor.getString(_columnIndexOfUserId);
      }
      _entity.setUserId(_tmpUserId);
    }
    if (_columnIndexOfTrackingNumber != -1) {
      final String _tmpTrackingNumber;
      if (cursor.isNull(_columnIndexOfTrackingNumber)) {
        _tmpTrackingNumber = null;
      } else {
        _tmpTrackingNumber = cursor.getString(_columnIndexOfTrackingNumber);
      }
      _entity.setTrackingNumber(_tmpTrackingNumber);
    }
    if (_columnIndexOfStatus != -1) {
      final int _tmpStatus;
      // status, failCount, sequenceNumber and compress_status are read with getInt, even though
      // the binders write them with bindLong.
      _tmpStatus = cursor.getInt(_columnIndexOfStatus);
      _entity.setStatus(_tmpStatus);
    }
    if (_columnIndexOfLat != -1) {
      final double _tmpLat;
      _tmpLat = cursor.getDouble(_columnIndexOfLat);
      _entity.setLat(_tmpLat);
    }
    if (_columnIndexOfLng != -1) {
      final double _tmpLng;
      _tmpLng = cursor.getDouble(_columnIndexOfLng);
      _entity.setLng(_tmpLng);
    }
    if (_columnIndexOfRecordTime != -1) {
      final long _tmpRecordTime;
      _tmpRecordTime = cursor.getLong(_columnIndexOfRecordTime);
      _entity.setRecordTime(_tmpRecordTime);
    }
    if (_columnIndexOfRecentUploadTimeMillis != -1) {
      final long _tmpRecentUploadTimeMillis;
      _tmpRecentUploadTimeMillis = cursor.getLong(_columnIndexOfRecentUploadTimeMillis);
      _entity.setRecentUploadTimeMillis(_tmpRecentUploadTimeMillis);
    }
    if (_columnIndexOfRecentModifyTimeMillis != -1) {
      final long _tmpRecentModifyTimeMillis;
      _tmpRecentModifyTimeMillis = cursor.getLong(_columnIndexOfRecentModifyTimeMillis);
      _entity.setRecentModifyTimeMillis(_tmpRecentModifyTimeMillis);
    }
    if (_columnIndexOfMultipleIds != -1) {
      final String _tmpMultipleIds;
      if (cursor.isNull(_columnIndexOfMultipleIds)) {
        _tmpMultipleIds = null;
      } else {
        _tmpMultipleIds = cursor.getString(_columnIndexOfMultipleIds);
      }
      _entity.setMultipleIds(_tmpMultipleIds);
    }
    if (_columnIndexOfFailCount != -1) {
      final int _tmpFailCount;
      _tmpFailCount = cursor.getInt(_columnIndexOfFailCount);
      _entity.setFailCount(_tmpFailCount);
    }
    if (_columnIndexOfSequenceNumber != -1) {
      final int _tmpSequenceNumber;
      _tmpSequenceNumber = cursor.getInt(_columnIndexOfSequenceNumber);
      _entity.setSequenceNumber(_tmpSequenceNumber);
    }
    if (_columnIndexOfCompressStatus != -1) {
      final int _tmpCompressStatus;
      _tmpCompressStatus = cursor.getInt(_columnIndexOfCompressStatus);
      _entity.setCompressStatus(_tmpCompressStatus);
    }
    if (_columnIndexOfHasRejectUnbox != -1) {
      final boolean _tmpHasRejectUnbox;
      final int _tmp;
      _tmp = cursor.getInt(_columnIndexOfHasRejectUnbox);
      // Any nonzero value maps to true: 1 and 2 both give true, and only 0 gives false. This
      // matches the 1 or 0 written by the binders.
      _tmpHasRejectUnbox = _tmp != 0;
      _entity.setHasRejectUnbox(_tmpHasRejectUnbox);
    }
    return _entity;
  }

  /**
   * Returns an empty list, meaning this entity needs no type converter classes. Every column is
   * read with a built-in cursor getter.
   */
  public static List<Class<?>> getRequiredConverters() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9235, new Class[0], List.class);
    if (proxyResult.isSupported) {
      return (List<Class<?>>) proxyResult.result;
    }
    return Collections.emptyList();
  }

  /**
   * Inserts a batch and fails on any id conflict, returning the new row ids.
   */
  @Override
  public long[] insertsInternal(Collection<UploadVideoLocalBean> entityList) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entityList}, this, changeQuickRedirect, false, 9226, new Class[]{Collection.class}, long[].class);
    if (proxyResult.isSupported) {
      return (long[]) proxyResult.result;
    }
    // Room's check that this blocking call is not made from within a suspending transaction; it
    // throws if it is.
    __db.assertNotSuspendingTransaction();
    // The whole batch runs in one transaction. If any row throws, for example on an id conflict
    // under OR ABORT, setTransactionSuccessful is never reached, and endTransaction ends the
    // transaction without committing, so none of the batch is kept.
    __db.beginTransaction();
    try {
      // Returns one row id per entity, in the collection's iteration order; for example, three new
      // entities with id 0 give three new ids. An empty collection gives an empty array.
      long[] _result = __insertionAdapterOfUploadVideoLocalBean.insertAndReturnIdsArray(entityList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both success and failure, so no transaction is left open by this method.
      __db.endTransaction();
    }
  }

  /**
   * Single-entity form of insertsInternal, with the same abort-on-conflict rule.
   */
  @Override
  public long insertInternal(UploadVideoLocalBean entity) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 9225, new Class[]{UploadVideoLocalBean.class}, long.class);
    if (proxyResult.isSupported) {
      return (long) proxyResult.result;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row's id; for an entity passed with id 0, this is the id chosen by the
      // database. Nothing here writes that id back into the entity object.
      long _result = __insertionAdapterOfUploadVideoLocalBean.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Batch insert that overwrites rows with clashing keys instead of failing.
   */
  @Override
  public long[] insertOrReplacesInternal(Collection<UploadVideoLocalBean> entityList) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entityList}, this, changeQuickRedirect, false, 9228, new Class[]{Collection.class}, long[].class);
    if (proxyResult.isSupported) {
      return (long[]) proxyResult.result;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the OR REPLACE adapter, so an existing row with the same id is replaced instead of
      // aborting the batch. The returned ids are those of the rows as now stored.
      long[] _result = __insertionAdapterOfUploadVideoLocalBean_1.insertAndReturnIdsArray(entityList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single-entity form of insertOrReplacesInternal.
   */
  @Override
  public long insertOrReplaceInternal(UploadVideoLocalBean entity) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 9227, new Class[]{UploadVideoLocalBean.class}, long.class);
    if (proxyResult.isSupported) {
      return (long) proxyResult.result;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same steps as insertInternal, but through the replacing adapter.
      long _result = __insertionAdapterOfUploadVideoLocalBean_1.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each entity's row by id in one transaction and returns how many rows were removed.
   */
  @Override
  public int deletesInternal(Collection<UploadVideoLocalBean> entityList) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entityList}, this, changeQuickRedirect, false, 9230, new Class[]{Collection.class}, int.class);
    if (proxyResult.isSupported) {
      return (int) proxyResult.result;
    }
    __db.assertNotSuspendingTransaction();
    // _total starts at 0 and takes the adapter's sum of affected rows.
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per entity and adds up the rows each one removed; for
      // example, three entities of which two ids exist give 2.
      _total +=__deletionAdapterOfUploadVideoLocalBean.handleMultiple(entityList); 
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single-entity delete in its own transaction.
   */
  @Override
  public int deleteInternal(UploadVideoLocalBean entity) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 9229, new Class[]{UploadVideoLocalBean.class}, int.class);
    if (proxyResult.isSupported) {
      return (int) proxyResult.result;
    }
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Gives 1 if a row with the entity's id was deleted, and 0 if none matched.
      _total +=__deletionAdapterOfUploadVideoLocalBean.handle(entity); 
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites each entity's row by id in one transaction and returns the number of rows changed.
   */
  @Override
  public int updatesInternal(Collection<UploadVideoLocalBean> entityList) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entityList}, this, changeQuickRedirect, false, 9232, new Class[]{Collection.class}, int.class);
    if (proxyResult.isSupported) {
      return (int) proxyResult.result;
    }
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // An entity whose id is not in the table adds 0 and is not inserted, so the total can be
      // less than the collection size.
      _total +=__updateAdapterOfUploadVideoLocalBean.handleMultiple(entityList); 
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single-entity update in its own transaction.
   */
  @Override
  public int updateInternal(UploadVideoLocalBean entity) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 9231, new Class[]{UploadVideoLocalBean.class}, int.class);
    if (proxyResult.isSupported) {
      return (int) proxyResult.result;
    }
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Gives 1 when the row with this id was overwritten, and 0 when no row has that id.
      _total +=__updateAdapterOfUploadVideoLocalBean.handle(entity); 
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs any SELECT supplied by the caller and converts each result row into an entity. The query
   * need not select every column, because the converter skips missing ones.
   */
  @Override
  public List<UploadVideoLocalBean> queryInternal(SupportSQLiteQuery _internalQuery) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{_internalQuery}, this, changeQuickRedirect, false, 9233, new Class[]{SupportSQLiteQuery.class}, List.class);
    if (proxyResult.isSupported) {
      return (List<UploadVideoLocalBean>) proxyResult.result;
    }
    __db.assertNotSuspendingTransaction();
    // DBUtil.query runs the caller's SQL with no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    try {
      // Sized from the row count so the list need not grow; a query with no rows returns an empty
      // list, never null.
      final List<UploadVideoLocalBean> _result = new ArrayList<UploadVideoLocalBean>(_cursor.getCount());
      // Each moveToNext puts the cursor on the next row before the converter reads it, and the
      // loop stops after the last row.
      while(_cursor.moveToNext()) {
        final UploadVideoLocalBean _entity;
        _entity = __entityCursorConverter_comShopeeSpxProofBeanUploadVideoLocalBean(_cursor);
        _result.add(_entity);
      }
      return _result;
    } finally {
      // Closed in finally, so the cursor is released even if conversion throws.
      _cursor.close();
    }
  }

  /**
   * Runs a caller-built query and reads one integer from its result.
   */
  @Override
  public int queryCountInternal(SupportSQLiteQuery _internalQuery) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{_internalQuery}, this, changeQuickRedirect, false, 9234, new Class[]{SupportSQLiteQuery.class}, int.class);
    if (proxyResult.isSupported) {
      return (int) proxyResult.result;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    try {
      final int _result;
      // Reads only column 0 of the first row, so the query should put the count there, as SELECT
      // COUNT(*) does; a result of 5 returns 5. If the query returns no rows, the result is 0.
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
}
