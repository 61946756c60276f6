/*
 * Caches location points, push-arrival records and push-exposure records in the primary local
 * database and uploads them in batches, deleting rows once the server answers. Location points
 * wait with status 2 and are sent through uploadOfflineGeo at most once per 10 seconds. Arrival
 * and exposure rows are sent at most once per 3 minutes each through periodicUpload, which
 * triggerUploads calls after the geo step. Arrival and exposure saves, and the deletes after their
 * uploads, run on RxJava's single shared thread, so counts and deletions don't interleave. Each
 * store is capped by evicting its oldest rows.
 */
package com.dalveren.spx.base.network;

import android.annotation.SuppressLint;
import android.os.SystemClock;

import androidx.annotation.MainThread;

import com.dalveren.ThreadSchedulersKt;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.CommonOrderListInfo;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.store.db.api.IOrmDatabase;
import com.dalveren.sc.store.db.assit.ColumnsValue;
import com.dalveren.sc.store.db.assit.ConflictAlgorithm;
import com.dalveren.sc.store.db.assit.QueryBuilder;
import com.dalveren.sc.store.db.assit.WhereBuilder;
import com.dalveren.spx.base.bean.db.GeneralCacheEntity;
import com.dalveren.spx.base.bean.location.GeoInfo;
import com.dalveren.spx.base.bean.push.PnArrivalLocalBean;
import com.dalveren.spx.base.bean.push.PnArrivalParams;
import com.dalveren.spx.base.bean.push.PnArrivalUploadBean;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.DatabaseManager;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.p2p.bean.PnExposureLocalBean;
import com.dalveren.spx.p2p.bean.PnExposureUploadBean;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PnDataUploader {
    public static final long OFFLINE_UPLOAD_INTERVAL = TimeUnit.SECONDS.toMillis(10);
    /**
     * Starting one interval in the past makes the first check pass at once, since elapsedRealtime
     * is never negative: 0 - (-10000) = 10000 >= 10000. The same holds for the two stamps below.
     */
    public static long lastOfflineUploadTime = -OFFLINE_UPLOAD_INTERVAL;

    public static final long ARRIVAL_UPLOAD_INTERVAL = TimeUnit.MINUTES.toMillis(3);
    public static long lastArrivalUploadTime = -ARRIVAL_UPLOAD_INTERVAL;

    public static final long EXPOSURE_UPLOAD_INTERVAL = TimeUnit.MINUTES.toMillis(3);
    public static long lastExposureUploadTime = -EXPOSURE_UPLOAD_INTERVAL;

    /**
     * The instance is built when InstanceHolder is first initialized, on the first call here.
     */
    public static PnDataUploader getInstance() {
        return PnDataUploader.InstanceHolder.getInstance();
    }

    /**
     * Each step checks its own timestamp, so calling this often only uploads once an interval has
     * passed.
     */
    public void triggerUploads() {
        uploadOfflineGeoThrottled();
        periodicUpload();
    }

    public static class InstanceHolder {
        public static PnDataUploader INSTANCE = new PnDataUploader();

        public static PnDataUploader getInstance() {
            return INSTANCE;
        }
    }

    public PnDataUploader() {
        BaseApplication.getApp();
    }

    /**
     * Periodically trigger data upload operation.
     */
    @MainThread
    public void periodicUpload() {
        if (!AccountManager.getInstance().isFunctionTypeThree()) {
            return;
        }
        // elapsedRealtime keeps counting through sleep and ignores wall-clock changes. The stamp
        // moves before the upload starts, so a failed upload still waits the full 3 minutes. For
        // example, a last run at 30000 ms and a current time of 200000 ms give 170000 < 180000, so
        // the upload is skipped.
        long currentTime = SystemClock.elapsedRealtime();
        if (currentTime - lastArrivalUploadTime >= ARRIVAL_UPLOAD_INTERVAL) {
            lastArrivalUploadTime = currentTime;
            uploadArrivalData();
        }
        if (currentTime - lastExposureUploadTime >= EXPOSURE_UPLOAD_INTERVAL) {
            lastExposureUploadTime = currentTime;
            uploadExposureData();
        }
    }

    /**
     * Uploads the offline geo data at most once per interval.
     */
    public void uploadOfflineGeoThrottled() {
        long currentTime = SystemClock.elapsedRealtime();
        if (currentTime - lastOfflineUploadTime >= OFFLINE_UPLOAD_INTERVAL) {
            lastOfflineUploadTime = currentTime;
            ThreadSchedulersKt.runOnIo(this::uploadOfflineGeo, PnDataUploader.class.getSimpleName() + " asyncUploadOfflineGeo");
        }
    }

    private static final int OFFLINE_MIN_SIZE = 10;

    @SuppressLint("CheckResult")
    public final synchronized void uploadOfflineGeo() {
        String tag = "OfflineTask";
        // Takes at most 500 rows waiting with status 2, oldest ctime first.
        List<GeoInfo> geoInfoListCache = getOfflineDatabase().query(QueryBuilder.create(GeoInfo.class)
                .whereEquals("status", 2)
                .appendOrderAscBy("ctime")
                .limit(String.valueOf(500)));
        // Below 10 waiting rows nothing is sent; for example, 9 rows stay until a tenth arrives.
        if (geoInfoListCache.size() < OFFLINE_MIN_SIZE) return;
        Logger2.debug(tag, "uploadOfflineGeo size=" + geoInfoListCache.size());
        LocationUtils.uploadGeoInfoBatch(geoInfoListCache)
                .subscribe(result -> {
                    // Any retcode except -500 deletes the sent rows. A -500, or an error in the
                    // stream (which is only logged), leaves them for the next pass.
                    if (result.retcode != -500) {
                        getOfflineDatabase().delete(geoInfoListCache);
                    }
                    Logger2.verbose(tag, "uploadOfflineGeo success=" + result.isSuccess());
                },
                throwable -> Logger2.warn(tag, "uploadOfflineGeo failed: " + throwable));
    }

    /**
     * 异步缓存未上传的数据点信息
     *
     * @param records 待缓存的数据点
     */
    public void saveUnUploadedGeo(final List<GeoInfo> records) {
        ThreadSchedulersKt.runOnIo(() -> {
            // overflow is how far the stored total would pass 36000 after saving. For example,
            // 35990 stored plus 20 new gives 30, so the 30 oldest rows by ctime are deleted first.
            // The count covers GeoInfo rows of every status.
            long overflow = getOfflineDatabase().queryCount(GeoInfo.class) + records.size() - 36000L;
            if (overflow > 0) {
                List<GeoInfo> geoInfoList = getOfflineDatabase().query(QueryBuilder.create(GeoInfo.class).appendOrderAscBy("ctime").limit(String.valueOf(overflow)));
                if (!StringCheckUtil.isCollectionEmpty(geoInfoList)) {
                    getOfflineDatabase().delete(geoInfoList);
                }
            }
            getOfflineDatabase().save(records);
        }, PnDataUploader.class.getSimpleName() + " storeUnUploadedGeo");
    }


    /**
     * 异步将状态为 0 的数据修复为需要再次上传的数据
     */
    public void fixOfflineGeoStatus() {
        ThreadSchedulersKt.runOnIo(() -> {
            // Rows left at status 0 are set to 2, the status uploadOfflineGeo selects, so they are
            // sent again.
            int fixCount = getOfflineDatabase().update(WhereBuilder.create(GeoInfo.class)
                            .equals("status", 0),
                    new ColumnsValue(new String[]{"status"},
                            new Integer[]{
                                    2
                            }), ConflictAlgorithm.None);
            Logger2.info("OfflineTask", "fixOfflineGeoStatus fix " + fixCount + " data");
        }, PnDataUploader.class.getSimpleName() + " asyncFixOfflineGeoStatus");
    }

    public void discardOrMarkGeo(final List<GeoInfo> records, final boolean discard) {
        // Runs on the io scheduler directly. Discarded rows are deleted; kept rows are set to
        // status 2 so uploadOfflineGeo picks them up.
        Schedulers.io().scheduleDirect(() -> {
            if (discard) {
                getOfflineDatabase().delete(records);
            } else {
                for (GeoInfo record : records) {
                    record.setStatus(2);
                }
                getOfflineDatabase().save(records);
            }
        });
    }

    /**
     * All three record kinds share this one database.
     */
    public static IOrmDatabase<GeneralCacheEntity> getOfflineDatabase() {
        return DatabaseManager.getInstance().getPrimaryDatabase();
    }

    /**
     * Caps both the arrival table and the exposure table.
     */
    private static final long ARRIVAL_CACHE_LIMIT = 10_000;

    public void saveArrivalData(final PnArrivalLocalBean arrivalBean) {
        // The single scheduler is one shared thread, so this count, evict and save sequence runs
        // in order with other saves and with the deletes after uploads.
        Schedulers.single().scheduleDirect(() -> {
            // Evicts before saving: at 10000 rows the oldest by arrival_time goes, and the new row
            // brings the count back to 10000. Only one row is evicted per save.
            if (getOfflineDatabase().queryCount(PnArrivalLocalBean.class) >= ARRIVAL_CACHE_LIMIT) {
                List<PnArrivalLocalBean> deleteCache = getOfflineDatabase().query(QueryBuilder.create(PnArrivalLocalBean.class)
                        .appendOrderAscBy("arrival_time").limit(String.valueOf(1)));
                if (!deleteCache.isEmpty()) {
                    getOfflineDatabase().delete(deleteCache.get(0));
                }
            }
            getOfflineDatabase().save(arrivalBean);
        });
    }

    /**
     * 保存曝光数据
     *
     * @param exposureBean 曝光数据
     * @see PnExposureLocalBean
     */
    public void saveExposureData(final PnExposureLocalBean exposureBean) {
        Schedulers.single().scheduleDirect(() -> {
            // Saves first, then trims: 10000 rows become 10001, and the oldest by exposure_time is
            // deleted to return to 10000.
            getOfflineDatabase().save(exposureBean);
            if (getOfflineDatabase().queryCount(PnExposureLocalBean.class) > ARRIVAL_CACHE_LIMIT) {
                List<PnExposureLocalBean> deleteCache = getOfflineDatabase().query(QueryBuilder.create(PnExposureLocalBean.class)
                        .appendOrderAscBy("exposure_time").limit(String.valueOf(1)));
                if (!deleteCache.isEmpty()) {
                    getOfflineDatabase().delete(deleteCache.get(0));
                }
            }
        });
    }

    private static final int MAX_UPLOAD_ARRIVAL_LIMIT = 100;

    public final void uploadArrivalData() {
        // The read is deferred, so it happens on the single thread at subscription rather than on
        // the caller's thread. Up to 100 rows are taken, in no set order.
        Single.defer(() -> {
            List<PnArrivalLocalBean> localBeans = getOfflineDatabase().query(QueryBuilder.create(PnArrivalLocalBean.class)
                    .limit(String.valueOf(MAX_UPLOAD_ARRIVAL_LIMIT)));
            if (localBeans.size() < 1) {
                // Single.never leaves the chain waiting with no value or error, so nothing is sent
                // when the table is empty.
                return Single.never();
            }
            return Single.just(localBeans);
        }).flatMap(list -> {
            List<PnArrivalUploadBean> uploadBeans = toArrivalUploadBeans(list);
            if (uploadBeans.isEmpty()) {
                // If every row was null, none can be sent, so the batch is deleted rather than
                // read again on every pass.
                getOfflineDatabase().delete(list);
                return Single.never();
            }
            return ServiceProvider.getInstance().getUploadService()
                    .uploadPnArrivalOffline(new PnArrivalParams(uploadBeans))
                    .onErrorReturn(throwable -> {
                        LegacyLogUtils.logVerbose("upload pn data error: " + throwable);
                        return new Result<>(null, -500);
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.single())
                    .doOnSuccess(result -> {
                        LegacyLogUtils.logVerbose("upload pn data result: " + result);
                        // Any answer but -500, including a failed retcode from the server, removes
                        // the batch.
                        if (result.retcode != -500) {
                            getOfflineDatabase().delete(list);
                        }
                    });
        }).subscribeOn(Schedulers.single()).subscribe();
    }

    public static List<PnArrivalUploadBean> toArrivalUploadBeans(List<PnArrivalLocalBean> localBeans) {
        // Null or empty input gives an empty list, and null entries are skipped, so [a, null, b]
        // gives two beans.
        if (StringCheckUtil.isCollectionEmpty(localBeans)) {
            return Collections.emptyList();
        }
        List<PnArrivalUploadBean> uploadBeans = new ArrayList<>();
        for (PnArrivalLocalBean arrivalBean : localBeans) {
            if (arrivalBean != null) {
                uploadBeans.add(PnArrivalUploadBean.from(arrivalBean));
            }
        }
        return uploadBeans;
    }

    private static final int MAX_UPLOAD_EXPOSURE_LIMIT = 100;

    public final void uploadExposureData() {
        // Follows the same flow as uploadArrivalData: up to 100 rows are read on the single thread
        // and sent through the exposure acknowledgement call, then deleted unless the retcode is
        // -500.
        Single.defer(() -> {
            List<PnExposureLocalBean> localBeans = getOfflineDatabase().query(QueryBuilder.create(PnExposureLocalBean.class)
                    .limit(String.valueOf(MAX_UPLOAD_EXPOSURE_LIMIT)));
            if (localBeans.size() < 1) {
                return Single.never();
            }
            return Single.just(localBeans);
        }).flatMap(list -> {
            List<PnExposureUploadBean> uploadBeans = toExposureUploadBeans(list);
            if (uploadBeans.isEmpty()) {
                getOfflineDatabase().delete(list);
                return Single.never();
            }
            return ServiceProvider.getInstance().getUploadService()
                    .ackPnExposure(new CommonOrderListInfo<>(uploadBeans))
                    .onErrorReturn(throwable -> {
                        LegacyLogUtils.logVerbose("upload pn exposure data error: " + throwable);
                        return new Result<>(null, -500);
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.single())
                    .doOnSuccess(result -> {
                        LegacyLogUtils.logVerbose("upload pn exposure data result: " + result);
                        if (result.retcode != -500) {
                            getOfflineDatabase().delete(list);
                        }
                    });
        }).subscribeOn(Schedulers.single()).subscribe();
    }

    public static List<PnExposureUploadBean> toExposureUploadBeans(List<PnExposureLocalBean> localBeans) {
        // Same rules as toArrivalUploadBeans: empty input gives an empty list, and null entries
        // are dropped.
        if (StringCheckUtil.isCollectionEmpty(localBeans)) {
            return Collections.emptyList();
        }
        List<PnExposureUploadBean> uploadBeans = new ArrayList<>();
        for (PnExposureLocalBean bean : localBeans) {
            if (bean != null) {
                uploadBeans.add(PnExposureUploadBean.from(bean));
            }
        }
        return uploadBeans;
    }

}
