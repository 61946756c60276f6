/*
 * Drives a same-address multi-order screen. Before the photo preview opens, showSameAddressOrders
 * asks for recipient data for orders that need video, merges local and server video data,
 * downloads remote videos, and hands the list to the view. updateSameAddressOrder shows an order's
 * detail either directly or after an auto-transfer request; that request keeps the first batch ID
 * returned and reuses it. attachSameAddressView must come first because every callback uses view,
 * and clearSameAddressOrders disposes both stored requests.
 */
package com.dalveren.spx.delivery.contract.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.util.StringUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.delivery.DeliveryRecipientResp;
import com.dalveren.spx.base.bean.delivery.RecipientParams;
import com.dalveren.spx.base.bean.delivery.SameAddressOrderEntity;
import com.dalveren.spx.base.bean.photo.ExtraVideoInfoBean;
import com.dalveren.spx.base.bean.recipient.RecipientBean;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.delivery.bean.transfer.grab.AutoGrabTransferReq;
import com.dalveren.spx.delivery.bean.transfer.grab.AutoGrabTransferResp;
import com.dalveren.spx.delivery.contract.SameAddressPresenter;
import com.dalveren.spx.delivery.contract.SameAddressView;
import com.dalveren.spx.delivery.network.NetworkServices;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MultipleScanPresenter implements SameAddressPresenter {

    private static final String TAG = "MultipleScanPresenter";

    @Nullable
    public Disposable recipientSubscription;
    @Nullable
    public Disposable transferSubscription;

    /**
     * Filled from the first successful transfer with non-null data and sent with each later
     * transfer request; nothing here clears it.
     */
    @Nullable
    public String transferTaskBatchId;

    public SameAddressView view;

    /**
     * 释放所有订阅
     */
    @Override
    public void clearSameAddressOrders() {
        DisposableUtils.dispose(recipientSubscription);
        DisposableUtils.dispose(transferSubscription);
    }

    @Override
    public void attachSameAddressView(SameAddressView view) {
        this.view = view;
    }

    /**
     * 需要拍摄视频的运单先查询收件信息并下载远程视频
     */
    @Override
    public void showSameAddressOrders(@NonNull final ArrayList<String> mediaLocalIds, @NonNull final ArrayList<SameAddressOrderEntity> orderList) {
        // Only orders flagged for video that have a non-empty delivery order ID are collected;
        // those IDs form the recipient query.
        ArrayList<String> needVideoTrackingNumbers = new ArrayList<>();
        for (SameAddressOrderEntity sameAddressOrderEntity : orderList) {
            if (sameAddressOrderEntity.isShowVideoFlag() && !TextUtils.isEmpty(sameAddressOrderEntity.getDeliveryOrderId())) {
                needVideoTrackingNumbers.add(sameAddressOrderEntity.getDeliveryOrderId());
            }
        }

        // When no order needs video there is no request: the photo IDs go to showFailedPhotos and
        // the preview opens at once.
        if (needVideoTrackingNumbers.isEmpty()) {
            view.showFailedPhotos(mediaLocalIds);
            view.showPhotoPreview();
        } else {
            recipientSubscription = ServiceProvider.getInstance().getDriverService()
                    .getRecipientList(new RecipientParams(needVideoTrackingNumbers))
                    .flatMap(result -> {
                        // A non-strict success or an empty recipient list becomes an empty video
                        // list with retcode 6 instead of an error.
                        if (result.isStrictSuccess() && !result.data.getRecipientList().isEmpty()) {
                            return fetchRecipientVideos(result.data.getRecipientList());
                        }
                        return Single.just(new Result<>(new ArrayList<ExtraVideoInfoBean>(), 6));
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorReturn(throwable -> {
                        view.showUploadedPhotos(mediaLocalIds);
                        return new Result<>(new ArrayList<ExtraVideoInfoBean>(), 6);
                    })
                    .subscribeOn(Schedulers.io())
                    .doFinally(() -> view.showPhotoPreview())
                    .subscribe(result -> {
                        // Errors were already turned into a Result above, which is why subscribe
                        // has no error handler.
                        view.showVideoList(result.data, mediaLocalIds, result.isSuccess());
                    });
        }
    }

    /**
     * 不属于当前配送员的运单需先自动揽件
     */
    @Override
    public void updateSameAddressOrder(final SameAddressOrderEntity entity, final String trackingNumber) {
        // The transfer runs only when the account check passes and the entity is not the current
        // driver's; otherwise the detail is shown directly.
        if (AccountManager.getInstance().isAccountTypeNotZero() && !entity.isBelongToCurrentDriver()) {
            autoTransferOrder(entity, trackingNumber);
        } else {
            view.showSameAddressDetail(entity, trackingNumber);
        }
    }

    /**
     * @description 自动揽件需要携带taskId
     */
    public final void autoTransferOrder(final SameAddressOrderEntity entity, final String trackingNumber) {
        // Enabled here and disabled again in doFinally, so every outcome restores the upload
        // state.
        view.setUploadEnabled(true);
        Logger2.info("test auto transfer order " + "autoTransfer");
        DisposableUtils.dispose(transferSubscription);
        transferSubscription = NetworkServices.getInstance().getDriverService().autoApplyGrabTransferIn(
                new AutoGrabTransferReq(trackingNumber, StringUtils.isEmpty(transferTaskBatchId) ? null : transferTaskBatchId)
        ).compose(IoMainSchedulers.ioToMainTransformer())
                .doFinally(() -> view.setUploadEnabled(false))
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        // Only the first non-empty batch ID is kept; later successes leave it
                        // unchanged.
                        if (result.data != null && StringUtils.isEmpty(transferTaskBatchId)) {
                            transferTaskBatchId = result.data.getTransferTaskBatchId();
                        }
                        EventBus.getDefault().post(new TabUpdateEvent(101, 0));
                        view.showSameAddressDetail(entity, trackingNumber);
                    } else {
                        // On failure the detail is not shown and the view clears its photos
                        // instead, as in the error handler.
                        Logger2.info("autoTransfer failed: ", result.message);
                        ApiErrorHelper.reportResult(result);
                        view.clearPhotos();
                    }
                }, throwable -> {
                    Logger2.error("autoTransfer error: ", throwable);
                    ApiErrorHelper.showThrowable(throwable);
                    view.clearPhotos();
                });
    }


    /**
     * 下载需要的远程视频，下载失败的运单以不需下载的记录代替
     */
    @NonNull
    public final ArrayList<ExtraVideoInfoBean> downloadRemoteVideos(@NonNull final ArrayList<ExtraVideoInfoBean> mergedVideoInfoList) {
        // The output keeps the input's order and size: each entry is kept, or, after a failed
        // download, replaced by a bare bean holding only the tracking number with
        // needDownloadFromRemote false. Downloads run one after another on the calling thread.
        ArrayList<ExtraVideoInfoBean> resultList = new ArrayList<>();

        for (ExtraVideoInfoBean videoInfoBean : mergedVideoInfoList) {
            Logger2.info(TAG, "downloadRemoteVideoIfNeeded tn=" + videoInfoBean.getTrackingNumber() + ", needDownloadFromRemote=" + videoInfoBean.needDownloadFromRemote());
            if (videoInfoBean.needDownloadFromRemote()) {
                if (SingleVideoPresenter.downloadRemoteVideo(videoInfoBean)) {
                    // download from remote success
                    resultList.add(videoInfoBean);
                } else {
                    // download from remote failed
                    ExtraVideoInfoBean failedBean = new ExtraVideoInfoBean();
                    failedBean.setTrackingNumber(videoInfoBean.getTrackingNumber());
                    failedBean.setNeedDownloadFromRemote(false);
                    resultList.add(failedBean);
                }
            } else {
                // no download needed
                resultList.add(videoInfoBean);
            }
        }

        return resultList;
    }

    /**
     * @description 合并本地与服务端的视频数据，并下载远程视频
     */
    public final Single<Result<ArrayList<ExtraVideoInfoBean>>> fetchRecipientVideos(@NonNull List<RecipientBean> recipientList) {
        // fromCallable delays the merge and downloads until subscription, so they run on whichever
        // thread subscribes.
        return Single.fromCallable(() -> {
            List<ExtraVideoInfoBean> mergedVideoInfoList = new ArrayList<>();
            for (RecipientBean recipientBean : recipientList) {
                // 仅处理需要拍摄视频的数据
                if (!recipientBean.isShowVideoFlag()) {
                    continue;
                }
                ExtraVideoInfoBean mergedVideoInfo = SingleVideoPresenter.getMergedVideoInfo(recipientBean.getTrackingNumber(), recipientBean);
                mergedVideoInfoList.add(mergedVideoInfo);
            }
            if (!mergedVideoInfoList.isEmpty()) {
                // The cast holds because the list was created as an ArrayList above.
                return new Result<>(downloadRemoteVideos((ArrayList<ExtraVideoInfoBean>) mergedVideoInfoList), 0);
            }
            return new Result<>(null, 2);
        });
    }

}
