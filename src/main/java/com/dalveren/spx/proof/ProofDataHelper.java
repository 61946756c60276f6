/*
 * Static helpers over the proof module's local ORM database, which holds photo and video upload
 * records together with their files on disk. Every operation fetches the database through
 * getDatabase, and most queries filter by the current user id from AccountManager, by sequence
 * (group) number, by order type or by status. Routines that delete records remove the file on disk
 * before the row. Methods marked WorkerThread block on the database, while loadPhotosAsync,
 * loadVideosAsync, cleanExpiredRecords and deletePhoto move their work to a background thread
 * themselves. Photos for several recipients keep their ids in one joined multipleIds string, which
 * is edited by splitting and rejoining it with StringListUtils.
 */
package com.dalveren.spx.proof;

import android.text.TextUtils;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.collection.ArraySet;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.store.db.api.IOrmDatabase;
import com.dalveren.sc.store.db.assit.ColumnsValue;
import com.dalveren.sc.store.db.assit.ConflictAlgorithm;
import com.dalveren.sc.store.db.assit.QueryBuilder;
import com.dalveren.sc.store.db.assit.WhereBuilder;
import com.dalveren.spx.base.bean.delivery.FailedOrderBean;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.RecordVideoCompressManager;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.StringListUtils;
import com.dalveren.spx.base.utils.ThreadUtils;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.proof.bean.UploadPhotoLocalBean;
import com.dalveren.spx.proof.bean.UploadVideoLocalBean;
import com.dalveren.spx.proof.repo.ProofDatabaseManager;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * 数据工具类
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class ProofDataHelper {
    // Age limit used by cleanExpiredRecords: 48 hours, which is 172,800,000 ms. A qualifying video
    // last modified 49 hours ago is removed, and one modified 47 hours ago is kept.
    public static final long retentionMillis = TimeUnit.HOURS.toMillis(48);

    @NonNull
    public static IOrmDatabase<Object> getDatabase() {
        // Looked up from the ProofDatabaseManager singleton on every call, so this class never
        // caches a database reference.
        IOrmDatabase<Object> iOrmDatabase = ProofDatabaseManager.getInstance().getLocalDatabase();
        return iOrmDatabase;
    }


    // Reactivates the photos of one group and order type. Each status other than 2 is reset to 0.
    // When pending is given, recipients whose ids are keys of pending are dropped, photos left
    // with no recipient are deleted, and the survivors are saved in one batch. Example:
    // multipleIds holds A and B and pending has B, so the photo is saved with only A. If pending
    // has both A and B, the photo is deleted and left out of the save.
    @WorkerThread
    public static void enablePhotosByGroup(int groupId, int type,
                                    Map<String, FailedOrderBean> pending) {
        List<UploadPhotoLocalBean> photos = getPhotosBySequenceAndOrderType(groupId, type);
        List<UploadPhotoLocalBean> usable = new ArrayList<>();
        if (!photos.isEmpty()) {
            Logger2.info("ProofDataHelper", "unfreezePhotosByGroup for " + groupId + ", count=" + photos.size());
            for (UploadPhotoLocalBean photo : photos) {
                // Status 2 is left as it is; every other status becomes 0 before the photo is
                // saved.
                if (photo.getStatus() != 2) {
                    photo.setStatus(0);
                }
                // With a null map no filtering happens, so every photo in the group is kept and
                // saved.
                if (pending != null) {
                    // Video first-frame photos take the tracking-number branch below even when
                    // they carry multiple ids.
                    if (!photo.isVideoFirstFrame()
                            && photo.isMultiRecipientPhotoBean()) {
                        List<String> ids = StringListUtils.splitToList(photo.getMultipleIds());
                        List<String> finalIds = new ArrayList<>();
                        // A null split leaves finalIds empty, which sends the photo to deletion.
                        if (ids != null) {
                            for (String id : ids) {
                                if (!pending.containsKey(id)) {
                                    finalIds.add(id);
                                }
                            }
                        }

                        if (!finalIds.isEmpty()) {
                            photo.setMultipleIds(StringListUtils.joinList(finalIds));
                        } else {
                            // 删掉
                            deletePhoto(photo);
                            // deletePhoto runs asynchronously. Skipping the add keeps this photo
                            // out of the batch save, so the save does not write back a row that is
                            // being removed.
                            continue;
                        }
                    } else if (pending.containsKey(photo.getTrackingNumber())) {

                        // A single-recipient photo whose tracking number is a key of pending is
                        // removed instead of reactivated.
                        deletePhoto(photo);
                        continue;
                    }
                }

                usable.add(photo);
            }
            Logger2.info("ProofDataHelper", "enablePhotosByGroup final count=" + usable.size());
            // The save can receive an empty list when every photo in the group was deleted.
            getDatabase().save(usable);
        }
    }

    // Fire-and-forget cleanup on the io scheduler. Any error is turned into an empty Result and
    // discarded. It first hands RecordVideoCompressManager the tracking numbers of all stored
    // videos, then deletes the current user's status-1 videos that are at least retentionMillis
    // old, along with their files and any matching first-frame photo.
    public static void cleanExpiredRecords() {
        Single.fromCallable(() -> {
                    // No user filter here, so cached videos referenced by any user's records are
                    // counted as stored.
                    List<UploadVideoLocalBean> videos = getDatabase().query(UploadVideoLocalBean.class);
                    // The set removes duplicate tracking numbers, and empty tracking numbers are
                    // never added.
                    Set<String> trackings = new ArraySet<>();
                    for (UploadVideoLocalBean video : videos) {
                        if (!TextUtils.isEmpty(video.getTrackingNumber())) {
                            trackings.add(video.getTrackingNumber());
                        }
                    }
                    // 清理未在数据库中的视频
                    RecordVideoCompressManager.getInstance().clearCacheVideos(trackings);
                    List<UploadVideoLocalBean> all = getDatabase().query(QueryBuilder.create(UploadVideoLocalBean.class)
                            .whereEquals("userId", AccountManager.getInstance().getUidString())
                            .whereAppendAnd()
                            .whereEquals("status", 1));
                    for (UploadVideoLocalBean failed : all) {
                        // A modify time of 0 means the record never expires under this rule.
                        if (failed.getRecentModifyTimeMillis() == 0) {
                            continue;
                        }
                        if (System.currentTimeMillis() - failed.getRecentModifyTimeMillis() >= retentionMillis) {
                            ImageFileUtil.deleteFileIfExists(failed.getVideoTotalPath());
                            getDatabase().delete(failed);
                            List<UploadPhotoLocalBean> videoBeans = findPhotosByUserAndTracking(AccountManager.getInstance().getUidString(), failed.getTrackingNumber());
                            // Only the first photo found for the user and tracking number is
                            // checked. It is deleted only when it is flagged as a video first
                            // frame.
                            if (!videoBeans.isEmpty() && videoBeans.get(0) != null && videoBeans.get(0).getVideoFirstFrameFlag() == 1) {
                                ImageFileUtil.deleteFileIfExists(videoBeans.get(0).getPhotoPath());
                                getDatabase().delete(videoBeans.get(0));
                            }
                        }
                    }
                    // The result value is never read. subscribe() is called without handlers, and
                    // onErrorReturn keeps failures from reaching it.
                    return new Result<>((Object) null);
                }).subscribeOn(Schedulers.io())
                .onErrorReturn(throwable -> new Result<>(null))
                .subscribe();
    }

    // Returns before the work is done: the file at photoPath and the row are deleted on a
    // background thread, and ProofScheduler is then told the file count changed. Callers must not
    // expect the row to be gone when this returns.
    public static void deletePhoto(@NonNull UploadPhotoLocalBean photo) {
        ThreadUtils.runInBackground(() -> {
            ImageFileUtil.deleteFileIfExists(photo.getPhotoPath());
            getDatabase().delete(photo);
            ProofScheduler.getInstance().notifyFileCountChanged();
        });
    }

    @WorkerThread
    public static void deletePhotosByGroup(int groupId, int type) {
        // Matches by sequence and order type for any user.
        List<UploadPhotoLocalBean> causalityPhotos = getDatabase().query(QueryBuilder.create(UploadPhotoLocalBean.class)
                .whereEquals("sequenceNumber", groupId)
                .whereAppendAnd()
                .whereEquals("orderType", type));
        if (!causalityPhotos.isEmpty()) {
            for (UploadPhotoLocalBean photo : causalityPhotos) {
                // Deletes the file at getFilePath() for each photo before the rows are removed in
                // one batch. Unlike deletePhoto, this does not notify ProofScheduler.
                ImageFileUtil.deleteFileIfExists(photo.getFilePath());
            }
            getDatabase().delete(causalityPhotos);
        }
        Logger2.info("ProofDataHelper", "deletePhotosByGroup count=" + causalityPhotos.size());
    }

    @WorkerThread
    public static void deleteVideosByGroup(int groupId) {
        // Matches by sequence only, regardless of user or order type.
        List<UploadVideoLocalBean> videos = getDatabase().query(QueryBuilder.create(UploadVideoLocalBean.class)
                .whereEquals("sequenceNumber", groupId));
        if (!videos.isEmpty()) {
            for (UploadVideoLocalBean video : videos) {
                ImageFileUtil.deleteFileIfExists(video.getFilePath());
            }
            getDatabase().delete(videos);
        }
        Logger2.info("ProofDataHelper", "deleteVideosByGroup count=" + videos.size());
    }

    @WorkerThread
    public static boolean fixSyncDataToRetry() {
        // First update: the current user's photo rows with required_network 0 are set to 1.
        int count = getDatabase().update(
                WhereBuilder.create(UploadPhotoLocalBean.class)
                        .equals("userId", AccountManager.getInstance().getUidString())
                        .andEquals("required_network", 0),
                new ColumnsValue(new String[]{"required_network"}, new Integer[]{1}),
                ConflictAlgorithm.None
        );

        // One timestamp serves as both the threshold and the new value, so every row moved by the
        // second update ends up with exactly this time. Example: a row due at now plus 10 minutes
        // gets now and sorts first in loadPhotosPage.
        long currentTime = System.currentTimeMillis();
        int count2 = getDatabase().update(
                WhereBuilder.create(UploadPhotoLocalBean.class)
                        .equals("userId", AccountManager.getInstance().getUidString())
                        .and()
                        .greaterThan("recentUploadTimeMillis", currentTime),
                new ColumnsValue(new String[]{"recentUploadTimeMillis"}, new Long[]{currentTime}),
                ConflictAlgorithm.None
        );

        Logger2.info("ProofDataHelper", "fixSyncDataToRetry find onlyWifiCount=" + count + ", delayUploadCount=" + count2);
        // Returns true when either update changed at least one row.
        return count > 0 || count2 > 0;
    }

    @NonNull
    @WorkerThread
    public static List<UploadPhotoLocalBean> loadPhotosPage(int offset, int limit) {
        // Pages through the current user's photos with status not 2, earliest
        // recentUploadTimeMillis first. For example, offset 20 and limit 10 returns the 21st to
        // 30th rows.
        return getDatabase().query(buildPhotoQuery()
                .appendOrderAscBy("recentUploadTimeMillis")
                .limit(offset, limit));
    }

    @NonNull
    @WorkerThread
    public static List<UploadVideoLocalBean> loadVideosPage(int offset, int limit) {
        // Same paging and ordering as loadPhotosPage, over the video filter from buildVideoQuery.
        return getDatabase().query(buildVideoQuery()
                .appendOrderAscBy("recentUploadTimeMillis")
                .limit(offset, limit));
    }

    @NonNull
    public static Single<List<UploadPhotoLocalBean>> loadPhotosAsync(@IntRange(from = 0) int offset, int limit) {
        // Lazy: the query runs on the io scheduler only when subscribed, and each subscription
        // queries again.
        return Single.<List<UploadPhotoLocalBean>>fromCallable(() -> loadPhotosPage(offset, limit))
                .subscribeOn(Schedulers.io());
    }

    @NonNull
    public static Single<List<UploadVideoLocalBean>> loadVideosAsync(@IntRange(from = 0) int offset, int limit) {
        return Single.<List<UploadVideoLocalBean>>fromCallable(() -> loadVideosPage(offset, limit))
                .subscribeOn(Schedulers.io());
    }

    @WorkerThread
    public static int countPhotosBySequence(int sequenceNumber) {
        // Counts across all users. The long count is narrowed to int by the cast.
        return (int) getDatabase().queryCount(QueryBuilder.create(UploadPhotoLocalBean.class)
                .whereEquals("sequenceNumber", sequenceNumber));
    }

    public static int countPhotos() {
        // Uses the same filter as loadPhotosPage, so the count matches the pages it returns.
        return (int) getDatabase().queryCount(buildPhotoQuery());
    }

    public static QueryBuilder<UploadPhotoLocalBean> buildPhotoQuery() {
        // A fresh builder on every call, so callers can append ordering and limits without
        // affecting each other.
        return QueryBuilder.create(UploadPhotoLocalBean.class)
                .whereEquals("userId", AccountManager.getInstance().getUidString())
                .whereAppendAnd()
                .whereNoEquals("status", 2);
    }

    public static int countVideos() {
        return (int) getDatabase().queryCount(buildVideoQuery());
    }

    public static QueryBuilder<UploadVideoLocalBean> buildVideoQuery() {
        // The clauses read userId = u AND status = 2 OR status = 3 AND userId = u. If they are
        // emitted to SQL in this order, AND binds tighter than OR, and the repeated userId limits
        // both branches to the current user with status 2 or 3.
        return QueryBuilder.create(UploadVideoLocalBean.class)
                .whereEquals("userId", AccountManager.getInstance().getUidString())
                .whereAppendAnd()
                .whereEquals("status", 2)
                .whereAppendOr()
                .whereEquals("status", 3)
                .whereAppendAnd()
                .whereEquals("userId", AccountManager.getInstance().getUidString())
                ;
    }

    @WorkerThread
    public static List<UploadVideoLocalBean> getVideosBySequence(int sequence) {
        // Matches by sequence for any user.
        return getDatabase().query(QueryBuilder.create(UploadVideoLocalBean.class)
                .whereEquals("sequenceNumber", sequence));
    }

    @WorkerThread
    public static void removeSignaturePhotos(int seq) {
        // Deletes only the database rows flagged as signature for the sequence. No ImageFileUtil
        // call is made here.
        List<UploadPhotoLocalBean> existRecord = getDatabase().query(
                QueryBuilder.create(UploadPhotoLocalBean.class)
                        .whereEquals("sequenceNumber", seq)
                        .whereAppendAnd()
                        .whereEquals("signature", 1));
        if (!StringCheckUtil.isCollectionEmpty(existRecord)) {
            Logger2.info("ProofDataHelper", "removeSignaturePhotoRecordIfExist find " + existRecord.size() + " records");
            getDatabase().delete(existRecord);
        }
    }

    // Loads every photo of the type, for any user, and filters in memory. A photo matches on an
    // equal tracking number or when its multipleIds list contains it as an id. Returns an empty
    // list when none match.
    @NonNull
    @WorkerThread
    public static List<UploadPhotoLocalBean> findPhotosByTrackingNumber(@NonNull String trackingNumber, int type) {
        List<UploadPhotoLocalBean> photoLocalBeans = getDatabase().query(QueryBuilder.create(UploadPhotoLocalBean.class)
                .whereEquals("orderType", type));
        List<UploadPhotoLocalBean> ret = new ArrayList<>();
        if (StringCheckUtil.isCollectionEmpty(photoLocalBeans)) {
            return ret;
        } else {
            for (UploadPhotoLocalBean photoLocalBean : photoLocalBeans) {
                if (photoLocalBean == null) {
                    continue;
                }
                if (Objects.equals(trackingNumber, photoLocalBean.getTrackingNumber())
                        || (!TextUtils.isEmpty(photoLocalBean.getMultipleIds()) && containsId(photoLocalBean.getMultipleIds(), trackingNumber))) {
                    ret.add(photoLocalBean);
                }
            }
        }
        return ret;
    }

    // Matches whole ids after splitting, not substrings: "A1" does not match a list holding only
    // "A12". A null split gives false.
    private static boolean containsId(String multipleIds, String trackingNumber) {
        List<String> ids = StringListUtils.splitToList(multipleIds);
        return ids != null && ids.contains(trackingNumber);
    }

    @WorkerThread
    public static List<UploadPhotoLocalBean> getPhotosBySequenceAndOrderType(int seq, int type) {
        // Matches by sequence and order type for any user.
        return getDatabase().query(QueryBuilder.create(UploadPhotoLocalBean.class)
                    .whereEquals("sequenceNumber", seq)
                    .whereAppendAnd()
                    .whereEquals("orderType", type));
    }

    @NonNull
    @WorkerThread
    public static List<UploadPhotoLocalBean> getUploadablePhotos(@NonNull String trackingNumber, int type, long seq) {
        // Filters the photos matched by tracking number, dropping signature and video first-frame
        // photos. A seq of 0 accepts every sequence; any other value keeps only that sequence. For
        // example, seq 5 keeps only photos with sequence number 5.
        List<UploadPhotoLocalBean> pendingPhotos = findPhotosByTrackingNumber(trackingNumber, type);
        List<UploadPhotoLocalBean> goodPhotos = new ArrayList<>();
        for (UploadPhotoLocalBean pendingPhoto : pendingPhotos) {
            if (!pendingPhoto.isSignature()
                    && !pendingPhoto.isVideoFirstFrame()
                    && (seq == 0 || seq == pendingPhoto.getSequenceNumber())) {
                goodPhotos.add(pendingPhoto);
            }
        }
        return goodPhotos;
    }

    @WorkerThread
    public static void handleOrderAddRecipientSuccess(@NonNull String multiOrderTrackingNumber, long groupNumber) {
        // TextUtils.isEmpty also covers null, so an empty or null tracking number changes nothing.
        if (TextUtils.isEmpty(multiOrderTrackingNumber)) {
            return;
        }
        List<UploadPhotoLocalBean> photoLocalBeans = getDatabase().query(QueryBuilder.create(UploadPhotoLocalBean.class)
                .whereEquals("sequenceNumber", groupNumber));

        Logger2.info("ProofDataHelper", "handleOrderAddRecipientSuccess trackingNumber=" + multiOrderTrackingNumber + ", photo count=" + photoLocalBeans.size());

        // Photos whose multipleIds is non-empty and differs from the tracking number have that id
        // removed and are saved. Photos with empty multipleIds, or with multipleIds equal to the
        // tracking number, are deleted whatever their tracking number. Example: with ids A and B
        // and tracking number A, the photo is saved with only B.
        for (UploadPhotoLocalBean photo : photoLocalBeans) {
            if (!TextUtils.isEmpty(photo.getMultipleIds()) && !Objects.equals(multiOrderTrackingNumber, photo.getMultipleIds())) {
                // A substring pre-check. If it matches but no whole element equals the tracking
                // number, remove changes nothing and the photo is saved unchanged.
                if (photo.getMultipleIds().contains(multiOrderTrackingNumber)) {
                    List<String> list = StringListUtils.splitToList(photo.getMultipleIds());
                    if (list != null) {
                        // List.remove(Object) removes only the first equal element.
                        list.remove(multiOrderTrackingNumber);
                        photo.setMultipleIds(StringListUtils.joinList(list));
                        getDatabase().save(photo);
                    }
                }
            } else {
                deletePhoto(photo);
            }
        }
    }

    @WorkerThread
    public  static List<UploadPhotoLocalBean> findPhotosByUserAndTracking(String uidString, String trackingNumber) {
        // Exact match on the trackingNumber column only. Unlike findPhotosByTrackingNumber, it
        // does not look inside multipleIds.
        return getDatabase()
            .query(QueryBuilder.create(UploadPhotoLocalBean.class)
                .whereEquals("userId", uidString)
                .whereAppendAnd()
                .whereEquals("trackingNumber", trackingNumber)
            );
    }
}
