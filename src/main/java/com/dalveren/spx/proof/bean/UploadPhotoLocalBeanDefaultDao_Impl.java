/*
 * Stores and loads UploadPhotoLocalBean records in the SQLite table upload_photo through a Room
 * database. The constructor builds four statement adapters that share one column order: an
 * aborting insert, a replacing insert, a delete by id and a full-row update by id. Each write
 * method runs one adapter inside its own transaction. The two query methods run a caller-supplied
 * SupportSQLiteQuery and turn the cursor into entities or a single integer. The one converter
 * instance is shared by all adapters and the cursor reader, and it turns the AWB code list into a
 * string and back. Every public method first asks the Robust PatchProxy whether a patch handles
 * the call, and returns that result in place of its own body.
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
import com.dalveren.spx.base.bean.converter.UploadPhotoLocalBeanTypeConverter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Fills in the abstract data-access methods of UploadPhotoLocalBean.DefaultDao. Each method either
 * returns a patched result or performs the matching SQL on the table upload_photo.
 */
public final class UploadPhotoLocalBeanDefaultDao_Impl extends UploadPhotoLocalBean.DefaultDao {
    /**
     * Static hook that every PatchProxy.proxy call in this class consults. When the proxy reports
     * no supported patch, each method runs its own body below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Single converter instance used by all three binding adapters and by the cursor reader. It
     * keeps the awb_code_list column format the same for writes and reads.
     */
    public final UploadPhotoLocalBeanTypeConverter __uploadPhotoLocalBeanTypeConverter = new UploadPhotoLocalBeanTypeConverter();
    /**
     * Database that owns every statement and transaction in this class. It is fixed at
     * construction and never replaced.
     */
    public final RoomDatabase __db;

    /**
     * Deletes one row per entity, matching only on the id column. The other fields of the entity
     * play no part in the match.
     */
    public final EntityDeletionOrUpdateAdapter<UploadPhotoLocalBean> __deletionAdapterOfUploadPhotoLocalBean;

    /**
     * Insert adapter whose statement uses OR ABORT. A row that breaks a constraint, such as a
     * duplicate id, makes the statement fail instead of changing the stored row.
     */
    public final EntityInsertionAdapter<UploadPhotoLocalBean> __insertionAdapterOfUploadPhotoLocalBean;

    /**
     * Insert adapter whose statement uses OR REPLACE. A conflicting existing row is removed and
     * the new row is written in its place.
     */
    public final EntityInsertionAdapter<UploadPhotoLocalBean> __insertionAdapterOfUploadPhotoLocalBean_1;

    /**
     * Update adapter that rewrites all 42 columns of the row whose id equals the entity's id.
     */
    public final EntityDeletionOrUpdateAdapter<UploadPhotoLocalBean> __updateAdapterOfUploadPhotoLocalBean;

    /**
     * All adapters are built here against the same database. Their bind methods must keep
     * placeholder positions in step with the column lists in their SQL, because a shifted index
     * would silently store a field in the wrong column.
     */
    public UploadPhotoLocalBeanDefaultDao_Impl(final RoomDatabase db) {
        this.__db = db;
        // Bound by insertInternal and insertsInternal.
        this.__insertionAdapterOfUploadPhotoLocalBean = new EntityInsertionAdapter<UploadPhotoLocalBean>(db) {
            @Override
            public String createQuery() {
                // The first value is wrapped in nullif(?, 0). An entity whose id is 0 is therefore
                // inserted with NULL in the id column, while any other id is stored exactly as
                // given.
                return "INSERT OR ABORT INTO `upload_photo` (`id`,`photoPath`,`photoType`,`photoQuality`,`userId`,`sequenceNumber`,`trackingNumber`,`orderType`,`uploadFilename`,`signature`,`status`,`lat`,`lng`,`shooting_time`,`photo_from`,`failCount`,`recentUploadTimeMillis`,`multiple_ids`,`photo_url`,`pre_photo_url`,`photo_face_blur`,`video_first_frame`,`is_offline`,`track_reported`,`photo_watermark_type`,`photo_black_flag`,`qpt_task_id`,`enqueue_millis`,`last_report_day`,`required_network`,`isUpdatedRecipient`,`hasReportRecipientBizError`,`attachProofStartMillis`,`track_photo_count`,`track_video_count`,`total_order_count`,`awb_code_list`,`first_mile_async`,`first_mile_async_type`,`first_mile_order_on_hold_reason`,`handshake_order_list`,`data_fix`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UploadPhotoLocalBean value) {
                // Placeholders 1 to 42 follow the column list above in order. For example, index 3
                // is the photoType column, and it receives getProofBizType, not a field named
                // photoType.
                stmt.bindLong(1, value.getId());
                if (value.getPhotoPath() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPhotoPath());
                }
                // Column photoType holds the value of getProofBizType. The read path maps this
                // column back through setProofBizType, so both sides must change together.
                stmt.bindLong(3, value.getProofBizType());
                stmt.bindLong(4, value.getPhotoQuality());
                if (value.getUserId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getUserId());
                }
                stmt.bindLong(6, value.getSequenceNumber());
                if (value.getTrackingNumber() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTrackingNumber());
                }
                stmt.bindLong(8, value.getOrderType());
                if (value.getUploadFilename() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getUploadFilename());
                }
                stmt.bindLong(10, value.getSignature());
                stmt.bindLong(11, value.getStatus());
                // Latitude and longitude are stored as REAL values with bindDouble, so no
                // precision is lost to integer rounding.
                stmt.bindDouble(12, value.getLat());
                stmt.bindDouble(13, value.getLng());
                stmt.bindLong(14, value.getShootingTime());
                stmt.bindLong(15, value.getPhotoFrom());
                stmt.bindLong(16, value.getFailCount());
                stmt.bindLong(17, value.getRecentUploadTimeMillis());
                if (value.getMultipleIds() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getMultipleIds());
                }
                if (value.getPhotoUrl() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getPhotoUrl());
                }
                if (value.getPrePhotoUrl() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getPrePhotoUrl());
                }
                // Booleans are stored as 1 or 0. The cursor reader treats any non-zero value as
                // true.
                stmt.bindLong(21, value.isFaceBlur() ? 1L : 0L);
                stmt.bindLong(22, value.getVideoFirstFrameFlag());
                stmt.bindLong(23, value.isOffline() ? 1L : 0L);
                stmt.bindLong(24, value.getTrackReported());
                stmt.bindLong(25, value.getPhotoWaterMarkType());
                if (value.getPhotoBlackFlag() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getPhotoBlackFlag());
                }
                if (value.getQuickPickupTaskId() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getQuickPickupTaskId());
                }
                stmt.bindLong(28, value.getEnqueueMillis());
                stmt.bindLong(29, value.getLastReportDay());
                stmt.bindLong(30, value.getRequiredNetwork());
                stmt.bindLong(31, value.isUpdatedRecipient() ? 1L : 0L);
                stmt.bindLong(32, value.isHasReportRecipientBizError() ? 1L : 0L);
                stmt.bindLong(33, value.getAttachProofStartMillis());
                stmt.bindLong(34, value.getTrackPhotoCount());
                stmt.bindLong(35, value.getTrackVideoCount());
                stmt.bindLong(36, value.getTotalOrderCount());
                // The AWB list has no column type of its own, so the converter turns it into one
                // string. A null result from the converter is stored as SQL NULL.
                String _tmp = UploadPhotoLocalBeanDefaultDao_Impl.this.__uploadPhotoLocalBeanTypeConverter.awbCodeListToString(value.getAwbCodeList());
                if (_tmp == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindString(37, _tmp);
                }
                // The first_mile_async column is filled from the pickupAsync field, read directly
                // rather than through a getter. The read path maps it back with setPickupAsync.
                stmt.bindLong(38, value.pickupAsync ? 1L : 0L);
                stmt.bindLong(39, value.getPickupAsyncType());
                stmt.bindLong(40, value.getPickupOrderOnHoldReason());
                if (value.getHandshakeOrderList() == null) {
                    stmt.bindNull(41);
                } else {
                    stmt.bindString(41, value.getHandshakeOrderList());
                }
                // Index 42 is the last placeholder, matching data_fix, the last column in the
                // list.
                stmt.bindLong(42, value.isDataFix() ? 1L : 0L);
            }
        };
        // Bound by insertOrReplaceInternal and insertOrReplacesInternal. Its bind body is the same
        // as the aborting adapter's, so a change to one column mapping must be made in both.
        this.__insertionAdapterOfUploadPhotoLocalBean_1 = new EntityInsertionAdapter<UploadPhotoLocalBean>(db) {
            @Override
            public String createQuery() {
                // This SQL differs from the aborting insert only by OR REPLACE. The nullif(?, 0)
                // on id behaves the same way.
                return "INSERT OR REPLACE INTO `upload_photo` (`id`,`photoPath`,`photoType`,`photoQuality`,`userId`,`sequenceNumber`,`trackingNumber`,`orderType`,`uploadFilename`,`signature`,`status`,`lat`,`lng`,`shooting_time`,`photo_from`,`failCount`,`recentUploadTimeMillis`,`multiple_ids`,`photo_url`,`pre_photo_url`,`photo_face_blur`,`video_first_frame`,`is_offline`,`track_reported`,`photo_watermark_type`,`photo_black_flag`,`qpt_task_id`,`enqueue_millis`,`last_report_day`,`required_network`,`isUpdatedRecipient`,`hasReportRecipientBizError`,`attachProofStartMillis`,`track_photo_count`,`track_video_count`,`total_order_count`,`awb_code_list`,`first_mile_async`,`first_mile_async_type`,`first_mile_order_on_hold_reason`,`handshake_order_list`,`data_fix`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UploadPhotoLocalBean value) {
                // Same 42-column binding order as the aborting insert adapter, from id through
                // data_fix.
                stmt.bindLong(1, value.getId());
                if (value.getPhotoPath() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPhotoPath());
                }
                stmt.bindLong(3, value.getProofBizType());
                stmt.bindLong(4, value.getPhotoQuality());
                if (value.getUserId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getUserId());
                }
                stmt.bindLong(6, value.getSequenceNumber());
                if (value.getTrackingNumber() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTrackingNumber());
                }
                stmt.bindLong(8, value.getOrderType());
                if (value.getUploadFilename() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getUploadFilename());
                }
                stmt.bindLong(10, value.getSignature());
                stmt.bindLong(11, value.getStatus());
                stmt.bindDouble(12, value.getLat());
                stmt.bindDouble(13, value.getLng());
                stmt.bindLong(14, value.getShootingTime());
                stmt.bindLong(15, value.getPhotoFrom());
                stmt.bindLong(16, value.getFailCount());
                stmt.bindLong(17, value.getRecentUploadTimeMillis());
                if (value.getMultipleIds() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getMultipleIds());
                }
                if (value.getPhotoUrl() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getPhotoUrl());
                }
                if (value.getPrePhotoUrl() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getPrePhotoUrl());
                }
                stmt.bindLong(21, value.isFaceBlur() ? 1L : 0L);
                stmt.bindLong(22, value.getVideoFirstFrameFlag());
                stmt.bindLong(23, value.isOffline() ? 1L : 0L);
                stmt.bindLong(24, value.getTrackReported());
                stmt.bindLong(25, value.getPhotoWaterMarkType());
                if (value.getPhotoBlackFlag() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getPhotoBlackFlag());
                }
                if (value.getQuickPickupTaskId() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getQuickPickupTaskId());
                }
                stmt.bindLong(28, value.getEnqueueMillis());
                stmt.bindLong(29, value.getLastReportDay());
                stmt.bindLong(30, value.getRequiredNetwork());
                stmt.bindLong(31, value.isUpdatedRecipient() ? 1L : 0L);
                stmt.bindLong(32, value.isHasReportRecipientBizError() ? 1L : 0L);
                stmt.bindLong(33, value.getAttachProofStartMillis());
                stmt.bindLong(34, value.getTrackPhotoCount());
                stmt.bindLong(35, value.getTrackVideoCount());
                stmt.bindLong(36, value.getTotalOrderCount());
                // Converts the AWB list with the shared converter, as the other adapters do, so
                // stored strings keep one format.
                String _tmp = UploadPhotoLocalBeanDefaultDao_Impl.this.__uploadPhotoLocalBeanTypeConverter.awbCodeListToString(value.getAwbCodeList());
                if (_tmp == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindString(37, _tmp);
                }
                stmt.bindLong(38, value.pickupAsync ? 1L : 0L);
                stmt.bindLong(39, value.getPickupAsyncType());
                stmt.bindLong(40, value.getPickupOrderOnHoldReason());
                if (value.getHandshakeOrderList() == null) {
                    stmt.bindNull(41);
                } else {
                    stmt.bindString(41, value.getHandshakeOrderList());
                }
                stmt.bindLong(42, value.isDataFix() ? 1L : 0L);
            }
        };
        // Bound by deleteInternal and deletesInternal.
        this.__deletionAdapterOfUploadPhotoLocalBean = new EntityDeletionOrUpdateAdapter<UploadPhotoLocalBean>(db) {
            @Override
            public String createQuery() {
                // Only the id identifies the row. Deleting an entity whose id matches no row
                // affects 0 rows and raises no error.
                return "DELETE FROM `upload_photo` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UploadPhotoLocalBean value) {
                stmt.bindLong(1, value.getId());
            }
        };
        // Bound by updateInternal and updatesInternal.
        this.__updateAdapterOfUploadPhotoLocalBean = new EntityDeletionOrUpdateAdapter<UploadPhotoLocalBean>(db) {
            @Override
            public String createQuery() {
                // SET lists all 42 columns in the same order as the inserts, and a 43rd
                // placeholder for the WHERE id. OR ABORT makes an update that breaks a constraint
                // fail instead of replacing another row.
                return "UPDATE OR ABORT `upload_photo` SET `id` = ?,`photoPath` = ?,`photoType` = ?,`photoQuality` = ?,`userId` = ?,`sequenceNumber` = ?,`trackingNumber` = ?,`orderType` = ?,`uploadFilename` = ?,`signature` = ?,`status` = ?,`lat` = ?,`lng` = ?,`shooting_time` = ?,`photo_from` = ?,`failCount` = ?,`recentUploadTimeMillis` = ?,`multiple_ids` = ?,`photo_url` = ?,`pre_photo_url` = ?,`photo_face_blur` = ?,`video_first_frame` = ?,`is_offline` = ?,`track_reported` = ?,`photo_watermark_type` = ?,`photo_black_flag` = ?,`qpt_task_id` = ?,`enqueue_millis` = ?,`last_report_day` = ?,`required_network` = ?,`isUpdatedRecipient` = ?,`hasReportRecipientBizError` = ?,`attachProofStartMillis` = ?,`track_photo_count` = ?,`track_video_count` = ?,`total_order_count` = ?,`awb_code_list` = ?,`first_mile_async` = ?,`first_mile_async_type` = ?,`first_mile_order_on_hold_reason` = ?,`handshake_order_list` = ?,`data_fix` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UploadPhotoLocalBean value) {
                // Index 1 rewrites id with its current value, and index 43 repeats that value for
                // the WHERE clause. An entity whose id matches no row updates 0 rows.
                stmt.bindLong(1, value.getId());
                if (value.getPhotoPath() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPhotoPath());
                }
                stmt.bindLong(3, value.getProofBizType());
                stmt.bindLong(4, value.getPhotoQuality());
                if (value.getUserId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getUserId());
                }
                stmt.bindLong(6, value.getSequenceNumber());
                if (value.getTrackingNumber() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTrackingNumber());
                }
                stmt.bindLong(8, value.getOrderType());
                if (value.getUploadFilename() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getUploadFilename());
                }
                stmt.bindLong(10, value.getSignature());
                stmt.bindLong(11, value.getStatus());
                stmt.bindDouble(12, value.getLat());
                stmt.bindDouble(13, value.getLng());
                stmt.bindLong(14, value.getShootingTime());
                stmt.bindLong(15, value.getPhotoFrom());
                stmt.bindLong(16, value.getFailCount());
                stmt.bindLong(17, value.getRecentUploadTimeMillis());
                if (value.getMultipleIds() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getMultipleIds());
                }
                if (value.getPhotoUrl() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getPhotoUrl());
                }
                if (value.getPrePhotoUrl() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getPrePhotoUrl());
                }
                stmt.bindLong(21, value.isFaceBlur() ? 1L : 0L);
                stmt.bindLong(22, value.getVideoFirstFrameFlag());
                stmt.bindLong(23, value.isOffline() ? 1L : 0L);
                stmt.bindLong(24, value.getTrackReported());
                stmt.bindLong(25, value.getPhotoWaterMarkType());
                if (value.getPhotoBlackFlag() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getPhotoBlackFlag());
                }
                if (value.getQuickPickupTaskId() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getQuickPickupTaskId());
                }
                stmt.bindLong(28, value.getEnqueueMillis());
                stmt.bindLong(29, value.getLastReportDay());
                stmt.bindLong(30, value.getRequiredNetwork());
                stmt.bindLong(31, value.isUpdatedRecipient() ? 1L : 0L);
                stmt.bindLong(32, value.isHasReportRecipientBizError() ? 1L : 0L);
                stmt.bindLong(33, value.getAttachProofStartMillis());
                stmt.bindLong(34, value.getTrackPhotoCount());
                stmt.bindLong(35, value.getTrackVideoCount());
                stmt.bindLong(36, value.getTotalOrderCount());
                String _tmp = UploadPhotoLocalBeanDefaultDao_Impl.this.__uploadPhotoLocalBeanTypeConverter.awbCodeListToString(value.getAwbCodeList());
                if (_tmp == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindString(37, _tmp);
                }
                stmt.bindLong(38, value.pickupAsync ? 1L : 0L);
                stmt.bindLong(39, value.getPickupAsyncType());
                stmt.bindLong(40, value.getPickupOrderOnHoldReason());
                if (value.getHandshakeOrderList() == null) {
                    stmt.bindNull(41);
                } else {
                    stmt.bindString(41, value.getHandshakeOrderList());
                }
                stmt.bindLong(42, value.isDataFix() ? 1L : 0L);
                // The 43rd placeholder is the WHERE id. It must repeat getId, or the update would
                // target a different row.
                stmt.bindLong(43, value.getId());
            }
        };
    }

    /**
     * Builds one entity from the cursor's current row. queryInternal calls it once per row after
     * moving the cursor, so it must not move the cursor itself.
     */
    private UploadPhotoLocalBean __entityCursorConverter_comShopeeSpxProofBeanUploadPhotoLocalBean(Cursor cursor) {
        // A patched result, when supported, takes the place of the whole row mapping.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cursor}, this, changeQuickRedirect, false, 9219, new Class[]{Cursor.class}, UploadPhotoLocalBean.class);
        if (proxy.isSupported) {
            return (UploadPhotoLocalBean) proxy.result;
        }
        // Starts from a fresh entity, so any column missing from the query leaves that field at
        // the value UploadPhotoLocalBean sets on construction.
        UploadPhotoLocalBean result = new UploadPhotoLocalBean();
        // getColumnIndex returns -1 for a column that is not in the result set. Each field below
        // is set only when its index is not -1. For example, SELECT id, status FROM upload_photo
        // fills only id and status.
        int _cursorIndexOfId = cursor.getColumnIndex("id");
        int _cursorIndexOfPhotoPath = cursor.getColumnIndex("photoPath");
        // Column names here are the table's column names, not field names. The photoType index
        // feeds setProofBizType below.
        int _cursorIndexOfProofBizType = cursor.getColumnIndex("photoType");
        int _cursorIndexOfPhotoQuality = cursor.getColumnIndex("photoQuality");
        int _cursorIndexOfUserId = cursor.getColumnIndex("userId");
        int _cursorIndexOfSequenceNumber = cursor.getColumnIndex("sequenceNumber");
        int _cursorIndexOfTrackingNumber = cursor.getColumnIndex("trackingNumber");
        int _cursorIndexOfOrderType = cursor.getColumnIndex("orderType");
        int _cursorIndexOfUploadFilename = cursor.getColumnIndex("uploadFilename");
        int _cursorIndexOfSignature = cursor.getColumnIndex("signature");
        int _cursorIndexOfStatus = cursor.getColumnIndex("status");
        int _cursorIndexOfLat = cursor.getColumnIndex("lat");
        int _cursorIndexOfLng = cursor.getColumnIndex("lng");
        int _cursorIndexOfShootingTime = cursor.getColumnIndex("shooting_time");
        int _cursorIndexOfPhotoFrom = cursor.getColumnIndex("photo_from");
        int _cursorIndexOfFailCount = cursor.getColumnIndex("failCount");
        int _cursorIndexOfRecentUploadTimeMillis = cursor.getColumnIndex("recentUploadTimeMillis");
        int _cursorIndexOfMultipleIds = cursor.getColumnIndex("multiple_ids");
        int _cursorIndexOfPhotoUrl = cursor.getColumnIndex("photo_url");
        int _cursorIndexOfPrePhotoUrl = cursor.getColumnIndex("pre_photo_url");
        int _cursorIndexOfFaceBlur = cursor.getColumnIndex("photo_face_blur");
        int _cursorIndexOfVideoFirstFrameFlag = cursor.getColumnIndex("video_first_frame");
        int _cursorIndexOfOffline = cursor.getColumnIndex("is_offline");
        int _cursorIndexOfTrackReported = cursor.getColumnIndex("track_reported");
        int _cursorIndexOfPhotoWaterMarkType = cursor.getColumnIndex("photo_watermark_type");
        int _cursorIndexOfPhotoBlackFlag = cursor.getColumnIndex("photo_black_flag");
        int _cursorIndexOfQuickPickupTaskId = cursor.getColumnIndex("qpt_task_id");
        int _cursorIndexOfEnqueueMillis = cursor.getColumnIndex("enqueue_millis");
        int _cursorIndexOfLastReportDay = cursor.getColumnIndex("last_report_day");
        int _cursorIndexOfRequiredNetwork = cursor.getColumnIndex("required_network");
        int _cursorIndexOfUpdatedRecipient = cursor.getColumnIndex("isUpdatedRecipient");
        int _cursorIndexOfHasReportRecipientBizError = cursor.getColumnIndex("hasReportRecipientBizError");
        int _cursorIndexOfAttachProofStartMillis = cursor.getColumnIndex("attachProofStartMillis");
        int _cursorIndexOfTrackPhotoCount = cursor.getColumnIndex("track_photo_count");
        int _cursorIndexOfTrackVideoCount = cursor.getColumnIndex("track_video_count");
        int _cursorIndexOfTotalOrderCount = cursor.getColumnIndex("total_order_count");
        int _cursorIndexOfAwbCodeList = cursor.getColumnIndex("awb_code_list");
        int _cursorIndexOfFirstMileAsync = cursor.getColumnIndex("first_mile_async");
        int _cursorIndexOfFirstMileAsyncType = cursor.getColumnIndex("first_mile_async_type");
        int _cursorIndexOfFirstMileOrderOnHoldReason = cursor.getColumnIndex("first_mile_order_on_hold_reason");
        int _cursorIndexOfHandshakeOrderList = cursor.getColumnIndex("handshake_order_list");
        int _cursorIndexOfDataFix = cursor.getColumnIndex("data_fix");
        // The id is read as a long, matching the bindLong used on every write path.
        if (_cursorIndexOfId != -1) {
            result.setId(cursor.getLong(_cursorIndexOfId));
        }
        if (_cursorIndexOfPhotoPath != -1) {
            // Text columns check isNull first, so a stored NULL becomes a null String rather than
            // whatever getString would return.
            result.setPhotoPath(cursor.isNull(_cursorIndexOfPhotoPath) ? null : cursor.getString(_cursorIndexOfPhotoPath));
        }
        if (_cursorIndexOfProofBizType != -1) {
            result.setProofBizType(cursor.getInt(_cursorIndexOfProofBizType));
        }
        if (_cursorIndexOfPhotoQuality != -1) {
            result.setPhotoQuality(cursor.getInt(_cursorIndexOfPhotoQuality));
        }
        if (_cursorIndexOfUserId != -1) {
            result.setUserId(cursor.isNull(_cursorIndexOfUserId) ? null : cursor.getString(_cursorIndexOfUserId));
        }
        if (_cursorIndexOfSequenceNumber != -1) {
            result.setSequenceNumber(cursor.getInt(_cursorIndexOfSequenceNumber));
        }
        if (_cursorIndexOfTrackingNumber != -1) {
            result.setTrackingNumber(cursor.isNull(_cursorIndexOfTrackingNumber) ? null : cursor.getString(_cursorIndexOfTrackingNumber));
        }
        if (_cursorIndexOfOrderType != -1) {
            result.setOrderType(cursor.getInt(_cursorIndexOfOrderType));
        }
        if (_cursorIndexOfUploadFilename != -1) {
            result.setUploadFilename(cursor.isNull(_cursorIndexOfUploadFilename) ? null : cursor.getString(_cursorIndexOfUploadFilename));
        }
        if (_cursorIndexOfSignature != -1) {
            result.setSignature(cursor.getInt(_cursorIndexOfSignature));
        }
        if (_cursorIndexOfStatus != -1) {
            result.setStatus(cursor.getInt(_cursorIndexOfStatus));
        }
        if (_cursorIndexOfLat != -1) {
            result.setLat(cursor.getDouble(_cursorIndexOfLat));
        }
        if (_cursorIndexOfLng != -1) {
            result.setLng(cursor.getDouble(_cursorIndexOfLng));
        }
        if (_cursorIndexOfShootingTime != -1) {
            result.setShootingTime(cursor.getLong(_cursorIndexOfShootingTime));
        }
        if (_cursorIndexOfPhotoFrom != -1) {
            result.setPhotoFrom(cursor.getInt(_cursorIndexOfPhotoFrom));
        }
        if (_cursorIndexOfFailCount != -1) {
            result.setFailCount(cursor.getInt(_cursorIndexOfFailCount));
        }
        if (_cursorIndexOfRecentUploadTimeMillis != -1) {
            result.setRecentUploadTimeMillis(cursor.getLong(_cursorIndexOfRecentUploadTimeMillis));
        }
        if (_cursorIndexOfMultipleIds != -1) {
            result.setMultipleIds(cursor.isNull(_cursorIndexOfMultipleIds) ? null : cursor.getString(_cursorIndexOfMultipleIds));
        }
        if (_cursorIndexOfPhotoUrl != -1) {
            result.setPhotoUrl(cursor.isNull(_cursorIndexOfPhotoUrl) ? null : cursor.getString(_cursorIndexOfPhotoUrl));
        }
        if (_cursorIndexOfPrePhotoUrl != -1) {
            result.setPrePhotoUrl(cursor.isNull(_cursorIndexOfPrePhotoUrl) ? null : cursor.getString(_cursorIndexOfPrePhotoUrl));
        }
        if (_cursorIndexOfFaceBlur != -1) {
            // Same non-zero-is-true rule as the other boolean columns, written with an explicit
            // flag. A stored 0 gives false, and 1 or any other value gives true.
            boolean faceBlur = true;
            if (cursor.getInt(_cursorIndexOfFaceBlur) == 0) {
                faceBlur = false;
            }
            result.setFaceBlur(faceBlur);
        }
        if (_cursorIndexOfVideoFirstFrameFlag != -1) {
            result.setVideoFirstFrameFlag(cursor.getInt(_cursorIndexOfVideoFirstFrameFlag));
        }
        if (_cursorIndexOfOffline != -1) {
            // Reverses the 1L/0L binding used on write: any non-zero value reads as true.
            result.setOffline(cursor.getInt(_cursorIndexOfOffline) != 0);
        }
        if (_cursorIndexOfTrackReported != -1) {
            result.setTrackReported(cursor.getInt(_cursorIndexOfTrackReported));
        }
        if (_cursorIndexOfPhotoWaterMarkType != -1) {
            result.setPhotoWaterMarkType(cursor.getInt(_cursorIndexOfPhotoWaterMarkType));
        }
        if (_cursorIndexOfPhotoBlackFlag != -1) {
            result.setPhotoBlackFlag(cursor.isNull(_cursorIndexOfPhotoBlackFlag) ? null : cursor.getString(_cursorIndexOfPhotoBlackFlag));
        }
        if (_cursorIndexOfQuickPickupTaskId != -1) {
            result.setQuickPickupTaskId(cursor.isNull(_cursorIndexOfQuickPickupTaskId) ? null : cursor.getString(_cursorIndexOfQuickPickupTaskId));
        }
        if (_cursorIndexOfEnqueueMillis != -1) {
            result.setEnqueueMillis(cursor.getLong(_cursorIndexOfEnqueueMillis));
        }
        if (_cursorIndexOfLastReportDay != -1) {
            result.setLastReportDay(cursor.getInt(_cursorIndexOfLastReportDay));
        }
        if (_cursorIndexOfRequiredNetwork != -1) {
            result.setRequiredNetwork(cursor.getInt(_cursorIndexOfRequiredNetwork));
        }
        if (_cursorIndexOfUpdatedRecipient != -1) {
            result.setUpdatedRecipient(cursor.getInt(_cursorIndexOfUpdatedRecipient) != 0);
        }
        if (_cursorIndexOfHasReportRecipientBizError != -1) {
            result.setHasReportRecipientBizError(cursor.getInt(_cursorIndexOfHasReportRecipientBizError) != 0);
        }
        if (_cursorIndexOfAttachProofStartMillis != -1) {
            result.setAttachProofStartMillis(cursor.getLong(_cursorIndexOfAttachProofStartMillis));
        }
        if (_cursorIndexOfTrackPhotoCount != -1) {
            result.setTrackPhotoCount(cursor.getInt(_cursorIndexOfTrackPhotoCount));
        }
        if (_cursorIndexOfTrackVideoCount != -1) {
            result.setTrackVideoCount(cursor.getInt(_cursorIndexOfTrackVideoCount));
        }
        if (_cursorIndexOfTotalOrderCount != -1) {
            result.setTotalOrderCount(cursor.getInt(_cursorIndexOfTotalOrderCount));
        }
        if (_cursorIndexOfAwbCodeList != -1) {
            // A NULL awb_code_list is passed to the converter as null. The converter alone decides
            // what list, if any, the entity gets in that case.
            String _tmp = cursor.isNull(_cursorIndexOfAwbCodeList) ? null : cursor.getString(_cursorIndexOfAwbCodeList);
            result.setAwbCodeList(this.__uploadPhotoLocalBeanTypeConverter.stringToAwbCodeList(_tmp));
        }
        if (_cursorIndexOfFirstMileAsync != -1) {
            result.setPickupAsync(cursor.getInt(_cursorIndexOfFirstMileAsync) != 0);
        }
        if (_cursorIndexOfFirstMileAsyncType != -1) {
            result.setPickupAsyncType(cursor.getInt(_cursorIndexOfFirstMileAsyncType));
        }
        if (_cursorIndexOfFirstMileOrderOnHoldReason != -1) {
            result.setPickupOrderOnHoldReason(cursor.getInt(_cursorIndexOfFirstMileOrderOnHoldReason));
        }
        if (_cursorIndexOfHandshakeOrderList != -1) {
            result.setHandshakeOrderList(cursor.isNull(_cursorIndexOfHandshakeOrderList) ? null : cursor.getString(_cursorIndexOfHandshakeOrderList));
        }
        if (_cursorIndexOfDataFix != -1) {
            // data_fix is the last column read, mirroring placeholder 42 on the write side.
            result.setDataFix(cursor.getInt(_cursorIndexOfDataFix) != 0);
        }
        // Every field whose column was absent from the query keeps its constructor default in the
        // returned entity.
        return result;
    }

    /**
     * Returns the list from the patch proxy when it reports a supported result, and an empty list
     * otherwise.
     */
    public static List<Class<?>> getRequiredConverters() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9218, new Class[0], List.class);
        // Here the check is reversed from the other methods: an unsupported proxy result leads to
        // the empty list.
        if (!proxy.isSupported) {
            return Collections.emptyList();
        }
        return (List) proxy.result;
    }

    @Override
    public long insertInternal(UploadPhotoLocalBean entity) {
        // A supported patch result is unboxed from Long and returned. In that case no transaction
        // is opened.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 9208, new Class[]{UploadPhotoLocalBean.class}, Long.TYPE);
        if (proxy.isSupported) {
            return ((Long) proxy.result).longValue();
        }
        // Throws if called while a suspending transaction is active. The insert below runs in a
        // blocking transaction of its own.
        this.__db.assertNotSuspendingTransaction();
        // The statement runs in this transaction so that setTransactionSuccessful decides whether
        // it commits. If the adapter throws, that call is skipped and endTransaction rolls the
        // insert back.
        this.__db.beginTransaction();
        try {
            // Returns the row id SQLite records for the new row. If the OR ABORT statement hits a
            // conflict, it throws instead of returning, and nothing is stored.
            long _result = this.__insertionAdapterOfUploadPhotoLocalBean.insertAndReturnId(entity);
            // Reached only when the insert did not throw. It marks the transaction for commit in
            // the finally block.
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            // Runs on both success and failure, so the transaction is always closed. It commits
            // only when the transaction was marked successful.
            this.__db.endTransaction();
        }
    }

    @Override
    public long[] insertsInternal(Collection<UploadPhotoLocalBean> entities) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{entities}, this, changeQuickRedirect, false, 9209, new Class[]{Collection.class}, long[].class);
        if (proxy.isSupported) {
            return (long[]) proxy.result;
        }
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Inserts every entity in one transaction and returns one row id per entity, in
            // iteration order. A single conflicting entity throws and rolls back the whole batch,
            // including the rows already inserted. An empty collection gives an empty array.
            long[] _result = this.__insertionAdapterOfUploadPhotoLocalBean.insertAndReturnIdsArray(entities);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public long insertOrReplaceInternal(UploadPhotoLocalBean entity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 9210, new Class[]{UploadPhotoLocalBean.class}, Long.TYPE);
        if (proxy.isSupported) {
            return ((Long) proxy.result).longValue();
        }
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Uses the OR REPLACE adapter. A row whose id, or other unique column, clashes with a
            // stored row replaces that row, and the new row id is returned.
            long _result = this.__insertionAdapterOfUploadPhotoLocalBean_1.insertAndReturnId(entity);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public long[] insertOrReplacesInternal(Collection<UploadPhotoLocalBean> entities) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{entities}, this, changeQuickRedirect, false, 9211, new Class[]{Collection.class}, long[].class);
        if (proxy.isSupported) {
            return (long[]) proxy.result;
        }
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Replaces or inserts all entities inside one transaction. The returned array has one
            // row id per entity, in iteration order.
            long[] _result = this.__insertionAdapterOfUploadPhotoLocalBean_1.insertAndReturnIdsArray(entities);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int deleteInternal(UploadPhotoLocalBean entity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 9212, new Class[]{UploadPhotoLocalBean.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle returns the number of rows the DELETE affected, so the result is 1 when the
            // id exists and 0 otherwise. Adding 0 leaves the value unchanged.
            int _total = this.__deletionAdapterOfUploadPhotoLocalBean.handle(entity) + 0;
            this.__db.setTransactionSuccessful();
            return _total;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int deletesInternal(Collection<UploadPhotoLocalBean> entities) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{entities}, this, changeQuickRedirect, false, 9213, new Class[]{Collection.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handleMultiple runs the DELETE once per entity and adds the affected counts. For
            // example, three entities of which two ids exist give 2.
            int _total = this.__deletionAdapterOfUploadPhotoLocalBean.handleMultiple(entities) + 0;
            this.__db.setTransactionSuccessful();
            return _total;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int updateInternal(UploadPhotoLocalBean entity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 9214, new Class[]{UploadPhotoLocalBean.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns how many rows the UPDATE changed: 1 when a row with the entity's id exists,
            // 0 when none does.
            int _total = this.__updateAdapterOfUploadPhotoLocalBean.handle(entity) + 0;
            this.__db.setTransactionSuccessful();
            return _total;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int updatesInternal(Collection<UploadPhotoLocalBean> entities) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{entities}, this, changeQuickRedirect, false, 9215, new Class[]{Collection.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Sums the rows changed over all entities, all inside one transaction. If any update
            // throws, none of the updates in the batch are kept.
            int _total = this.__updateAdapterOfUploadPhotoLocalBean.handleMultiple(entities) + 0;
            this.__db.setTransactionSuccessful();
            return _total;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<UploadPhotoLocalBean> queryInternal(SupportSQLiteQuery query) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{query}, this, changeQuickRedirect, false, 9216, new Class[]{SupportSQLiteQuery.class}, List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        this.__db.assertNotSuspendingTransaction();
        // Runs the caller's query without a transaction. The false argument asks DBUtil for the
        // cursor as the database returns it, with no copy, and null passes no cancellation signal.
        Cursor _cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // getCount sets the list's starting capacity. A query with no rows gives an empty
            // list, never null.
            List<UploadPhotoLocalBean> _result = new ArrayList<>(_cursor.getCount());
            // moveToNext starts before the first row. Each step places the cursor on the next row
            // for the converter, and the loop ends after the last row.
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_comShopeeSpxProofBeanUploadPhotoLocalBean(_cursor));
            }
            return _result;
        } finally {
            // The cursor is closed even when mapping a row throws, so the caller never holds an
            // open cursor.
            _cursor.close();
        }
    }

    @Override
    public int queryCountInternal(SupportSQLiteQuery query) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{query}, this, changeQuickRedirect, false, 9217, new Class[]{SupportSQLiteQuery.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        this.__db.assertNotSuspendingTransaction();
        // Stays 0 when the query returns no rows.
        int _result = 0;
        Cursor _cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Reads only the first column of the first row. For example, SELECT COUNT(*) FROM
            // upload_photo WHERE status = ? returns that count, and any further rows or columns
            // are ignored.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
