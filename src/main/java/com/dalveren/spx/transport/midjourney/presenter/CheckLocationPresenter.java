package com.dalveren.spx.transport.midjourney.presenter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.dalveren.app.util.log.LogHelper;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.spx.base.bean.location.GeoInfo;
import com.dalveren.spx.base.bean.photo.ExtraPhotoInfoBean;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.transport.StringResourceIds;
import com.dalveren.spx.transport.midjourney.bean.CheckLocationResultBean;
import com.dalveren.spx.transport.midjourney.bean.CheckPointParams;
import com.dalveren.spx.transport.midjourney.bean.MidJourneyCheckBean;
import com.dalveren.spx.transport.midjourney.bean.MidJourneyCheckParams;
import com.dalveren.spx.transport.midjourney.bean.MidJourneyPhotoBean;
import com.dalveren.spx.transport.network.TransportNetwork;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;

/**
 * Keeps three separate subscriptions: polling, single check and upload. Starting one disposes only
 * the earlier one of the same kind. setView must be called first, because every callback uses view
 * without a null check.
 */
public class CheckLocationPresenter {
    private static final String TAG = "CheckLocationPresenter";

    public Disposable pollingDisposable;
    public Disposable checkOnceDisposable;
    public Disposable uploadDisposable;
    public CheckLocationView view;
    public CheckPointParams checkPointParams;

    /**
     * 开始轮询获取打卡坐标点
     *
     * @param checkPointParams 打坐标点轮询的参数
     */
    public void startCheckLocation(@NonNull CheckPointParams checkPointParams) {
        // Drops any earlier poller, so repeated calls never leave two timers running.
        DisposableUtils.dispose(pollingDisposable);
        // Each tick reads this field, so a later call always polls with its newest params.
        this.checkPointParams = checkPointParams;
        // The first check fires at once, then every 60 seconds. With flatMap, a request slower
        // than 60 seconds can overlap the next one. Any thrown error ends the stream, so polling
        // stays stopped until this is called again. Non-success results are only logged, and
        // polling goes on.
        pollingDisposable =
                Observable.interval(0L, 60L, TimeUnit.SECONDS)
                        .flatMap(
                                aLong -> buildCheckLocationSingle(this.checkPointParams).toObservable())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                result -> {
                                    if (result.isStrictSuccess()) {
                                        view.onCheckLocationPolled(result.data);
                                    } else {
                                        LogHelper.logInfo(TAG, "startCheckLocation error= " + result);
                                    }
                                },
                                throwable ->
                                        LogHelper.logInfo(
                                                TAG, "startCheckLocation throwable= " + throwable.toString()));
    }

    public void checkLocationOnce(@NonNull CheckPointParams checkPointParams) {
        // Only the latest one-shot check is kept. An earlier request still in flight is dropped
        // and never reaches the view.
        DisposableUtils.dispose(checkOnceDisposable);
        checkOnceDisposable =
                buildCheckLocationSingle(checkPointParams)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                result -> {
                                    if (result.isStrictSuccess()) {
                                        view.onCheckLocationOnce(result.data);
                                    }
                                    // This logs every result. A non-success result is never passed
                                    // to the view.
                                    LogHelper.logInfo(TAG, "checkLocationOnce result=" + result);
                                },
                                throwable ->
                                        LogHelper.logInfo(TAG, "checkLocationOnce throwable= " + throwable));
    }

    /**
     * Reads the last known location each time it is called. It also writes the coordinates into
     * the params object it is given.
     */
    public final Single<Result<CheckLocationResultBean>> buildCheckLocationSingle(
        @NonNull CheckPointParams checkPointParams) {
        GeoInfo geoInfo = LocationUtils.checkLastGeoInfo();
        LogHelper.logInfo(TAG, "getCheckLocationSingle get geoInfo is=" + geoInfo);
        Single<Result<CheckLocationResultBean>> checkLocationSingleResult;
        // With no valid location, no request is made. A locally built result with code 0 and a
        // bean constructed from 0 is emitted instead.
        if (!geoInfo.isValid()) {
            checkLocationSingleResult =
                Single.just(new Result<>(new CheckLocationResultBean(0), 0));
        } else {
            checkPointParams.setDriverLatitude(geoInfo.getLatitude());
            checkPointParams.setDriverLongitude(geoInfo.getLongitude());
            checkLocationSingleResult = TransportNetwork.getInstance().getService().checkLocation(checkPointParams);
        }
        return checkLocationSingleResult;
    }

    /**
     * 停止轮询获取打卡坐标点
     */
    public void stopPolling() {
        // The one-shot check and any upload keep running.
        DisposableUtils.dispose(pollingDisposable);
    }

    public void setView(CheckLocationView view) {
        this.view = view;
    }

    /**
     * An upload in progress is not disposed here.
     */
    public void cancelAll() {
        DisposableUtils.dispose(pollingDisposable);
        DisposableUtils.dispose(checkOnceDisposable);
    }

    @NonNull
    public Single<Result<MidJourneyPhotoBean>> uploadPhotos(@NonNull Context context, List<ExtraPhotoInfoBean> mPickedFileList) {
        // With no photos, nothing is uploaded. The result carries null data with code 0, and
        // uploadRemark skips the photo list when data is null.
        if (mPickedFileList.isEmpty()) {
            LogHelper.logInfo(TAG, "uploadPhotos: there is no photo need to upload");
            return Single.just(new Result<>(null, 0));
        }
        ArrayMap<String, long[]> localCache = new ArrayMap<>();
        LogHelper.logInfo(TAG,"before FileUtil.getExtraPhotoCompressedPathList(mPickedFileList, localCache)   mPickedFileList  :"+ mPickedFileList +"localCache :"+ localCache);
        ArrayList<String> realUploadFileList = new ArrayList<>(ImageFileUtil.compressExtraPhotoList(mPickedFileList, localCache));
        LogHelper.logInfo(TAG,"after FileUtil.getExtraPhotoCompressedPathList(mPickedFileList, localCache)   mPickedFileList  :"+ mPickedFileList +"localCache :"+ localCache);

        // The call takes exactly three parts. Photos past the third are dropped, and unused slots
        // stay null.
        MultipartBody.Part[] photoPart = new MultipartBody.Part[3];
        for(int i = 0, len = Math.min(realUploadFileList.size(), 3); i < len; i++) {
            photoPart[i] = ImageFileUtil.buildPartAt(1, realUploadFileList.get(i), i);
        }
        // If compression produced no usable first file, this returns a code-1 failure without any
        // network call.
        if (photoPart[0] == null) {
            LogHelper.logError(TAG, "uploadPhotos: photoPart[0] == null");
            return Single.just(new Result<>(null, 1, context.getString(StringResourceIds.msg_submit_fail)));
        }
        return TransportNetwork.getInstance().getService().uploadCheckAttachment(
                photoPart[0],
                photoPart[1],
                photoPart[2]
        );
    }

    public void uploadRemark(@NonNull Context context, List<ExtraPhotoInfoBean> photoCheckInUrlList, @NonNull MidJourneyCheckBean checkInRequestBean) {
        // 上传额外的备注信息
        LogHelper.logInfo(TAG,"uploadRemark:");
        DisposableUtils.dispose(uploadDisposable);
        view.showLoading(true);
        // The defer makes compression and part building happen at subscribe time on the io
        // scheduler, not on the calling thread.
        uploadDisposable = Single.defer(() -> uploadPhotos(context, photoCheckInUrlList))
                .flatMap(result -> {
                    if (result.isSuccess()) {
                        MidJourneyCheckParams midJourneyCheckParams = checkInRequestBean.convertToCheckParams();
                        midJourneyCheckParams.setLateCheckInReason(checkInRequestBean.getLateCheckInReason());
                        midJourneyCheckParams.setRemark(checkInRequestBean.getRemark());
                        if (result.data != null) {
                            midJourneyCheckParams.setPhotoList(result.data.getPhotoUrls());
                        }
                        LogHelper.logInfo(TAG, "uploadRemark: MidJourneyCheckParams= " + midJourneyCheckParams);
                        return TransportNetwork.getInstance().getService().checkInCheckPoint(midJourneyCheckParams);
                    } else {
                        // A photo failure comes back as a code-1 result through showUploadResult,
                        // not through the error path.
                        return Single.just(new Result<>(null, 1, context.getString(StringResourceIds.lh_mid_journey_upload_photo_fail_hint)));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> view.showLoading(false))
                .subscribe(
                    result -> view.showUploadResult(result),
                    throwable -> {
                    LogHelper.logError(TAG, "uploadRemark error = " + throwable);
                        ApiErrorHelper.showThrowable(throwable);
                    }
                );
    }
}
