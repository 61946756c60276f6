/*
 * Turns photos picked for a delivery order into the order's photo records and runs background
 * checks on them. Each picker change flows through onSelectionChanged: the images become a fresh
 * photoInfoList, face blurring starts for any action except 2, and the picker layout attributes
 * are refreshed. A dark-photo check and, when configured, a barcode scan then run on io threads
 * and report back on the main thread. These steps share photoInfoList, isPhotoBlack and
 * proofHelper, and signal progress through the loading callback. Subclasses get each change last,
 * through onImagesChanged, while the background checks may still be running.
 */
package com.dalveren.spx.delivery.listener;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.android.picturepicker.api.ImageSelectionCallback;
import com.dalveren.android.picturepicker.utils.ImageCompressUtils;
import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout.ImageInfo;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sca.camerascanner.core.imagedecoder.ImageDecoder;
import com.dalveren.spx.base.bean.photo.ExtraPhotoInfoBean;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.facedetection.FaceBlurHelper;
import com.dalveren.spx.base.facedetection.FaceBlurListener;
import com.dalveren.spx.base.helper.ImagePickerHelper;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.model.UpdateOrderModel;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.utils.DeliveryOrderUtils;
import com.dalveren.spx.proof.utils.AwbUtils;
import com.dalveren.spx.proof.utils.AwbUtils.SceneState;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class AbstractPodImageListener
        implements ImageSelectionCallback, FaceBlurListener {

    public final UpdateOrderModel orderModel;
    public final ShowImagesLayout imagesLayout;
    @NonNull public final LoadingCallback loadingListener;
    /**
     * Not final, so it can be swapped after construction; detectCode skips the notification while
     * it is null.
     */
    @Nullable public DetectResultCallback resultCallback;

    /**
     * Replaced wholesale by convertPhotoInfos on every selection and again by onFaceBlurResult;
     * readers should go through getPhotoInfoList, which tolerates a null field.
     */
    public List<ExtraPhotoInfoBean> photoInfoList = new ArrayList<>();
    /**
     * Handle of the running code scan; detectCode disposes it before starting another, so only the
     * latest scan delivers a result.
     */
    public Disposable codeDetectDisposable;
    /**
     * Set only from the blurCount passed to onFaceBlurResult and read through getSelectedPosition.
     */
    public int selectedPosition;
    /**
     * Result of the last accepted dark-photo check; updatePhotoBlackFlag copies it onto the first
     * photo record as Y or N.
     */
    public boolean isPhotoBlack = false;
    public Disposable blackCheckDisposable;
    /**
     * Tracks scan outcomes across selections: detectCode bumps its count for actions 0 and 2 and
     * sets its succeeded and rejected flags after each scan, and resetProof zeroes the count.
     */
    public final SceneState proofHelper = new SceneState();

    public AbstractPodImageListener(
            @NonNull UpdateOrderModel orderModel,
            @NonNull ShowImagesLayout imagesLayout,
            @NonNull LoadingCallback loadingListener,
            @Nullable DetectResultCallback resultCallback) {
        this.orderModel = orderModel;
        this.imagesLayout = imagesLayout;
        this.loadingListener = loadingListener;
        this.resultCallback = resultCallback;
    }


    /**
     * Adopts the list returned by face blurring as the photo records and puts record i's path into
     * the layout slot at index i, so the thumbnails show the processed files.
     */
    @Override
    public void onFaceBlurResult(List<ExtraPhotoInfoBean> photoInfoList, int blurCount) {
        this.photoInfoList = photoInfoList;
        this.selectedPosition = blurCount;
        for (int i = 0; i < this.photoInfoList.size(); i++) {
            imagesLayout.replaceImageAt(
                    i, new ImageInfo(this.photoInfoList.get(i).getImagePath()));
        }
    }

    @Override
    public void onSizeChanged(int totalCount, int itemSize) {}

    /**
     * Order matters: convertPhotoInfos rebuilds photoInfoList first, because syncPhotoInfo, the
     * layout attribute updates, the dark check and the code scan all read it. The subclass hook
     * runs last.
     */
    @Override
    public void onSelectionChanged(
            List<ImageInfo> selectedImages,
            List<ImageInfo> compressedImages,
            int action) {
        DeliveryOrderUtils.reportPhotoPickResult(action, compressedImages);
        int photoType = ImagePickerHelper.resolvePhotoFromConfig(orderModel);
        // An empty compressed list counts as a failure only for a non-zero action; with action 0
        // no toast is shown even when compression returned nothing.
        boolean compressFail = (compressedImages == null || compressedImages.isEmpty()) && action != 0;
        if (compressFail) {
            ToastUtils.showShortToast(DeliveryStringIds.album_compress_error_toast_tip);
        }
        convertPhotoInfos(selectedImages, action);
        syncPhotoInfo(action);
        ImagePickerHelper.updateWholeInfoAttrInfo(photoType,
                selectedImages, photoInfoList, imagesLayout);
        ImagePickerHelper.updatePickerLayoutAttrInfo(photoType,
                imagesLayout, photoInfoList);
        detectBlackPhoto(selectedImages, action, imagesLayout);
        // Without this config switch, selections never update proofHelper or notify
        // resultCallback.
        if (ConfigManager.getInstance().isSupportAwb2()) {
            detectCode(action);
        }
        onImagesChanged(selectedImages, compressedImages, action);
    }

    public abstract void onImagesChanged(
            List<ImageInfo> selectedImages,
            List<ImageInfo> compressedImages,
            int action);

    /**
     * Hands the rebuilt records to face blurring with this listener as the callback, so the
     * outcome comes back through onFaceBlurResult and overwrites photoInfoList once more.
     */
    @Override
    public void onOrderPhotosUpdated(
            @NonNull UpdateOrderModel order,
            List<ExtraPhotoInfoBean> extraPhotoInfoList) {
        FaceBlurHelper.startFaceBlur(this, order, extraPhotoInfoList);
    }

    @Override
    public void onItemSelected(ImageInfo image) {}


    /**
     * Runs only in the A2 variant, and only for action 0 or for action 1 with exactly one image;
     * other selections just refresh the flag. The dark-pixel percent and threshold are read from
     * ConfigManager at check time, and a dark result opens the retake dialog.
     */
    @SuppressLint("AutoDispose")
    public void detectBlackPhoto(@NonNull List<ImageInfo> images,
                                  int action, ShowImagesLayout layout) {
        if (!AppEnvironment.isVariantA2()) {
            return;
        }
        // Writes the previous isPhotoBlack value onto the newly rebuilt first record before any
        // check, so the record carries a flag even when no new check runs.
        updatePhotoBlackFlag();
        if (action == 0 || (action == 1 && images.size() == 1)) {
            loadingListener.onLoadingChanged(true);
            // Cancels an unfinished check so its result can't overwrite isPhotoBlack later;
            // disposal still runs its doFinally, clearing the loading state.
            if (blackCheckDisposable != null) {
                blackCheckDisposable.dispose();
            }
            blackCheckDisposable =
                    Single.defer(
                                    () -> {
                                        // The first image's picker URI is checked, not the
                                        // converted file path kept in photoInfoList; an empty list
                                        // yields false, meaning not dark.
                                        if (!images.isEmpty()) {
                                            String imagePath = images.get(0).getUri();
                                            boolean isBlack =
                                                    ImageFileUtil.isMostlyBlack(
                                                            ConfigManager.getInstance()
                                                                    .getBlackPixelPercent2(),
                                                            ConfigManager.getInstance()
                                                                    .getBlackPixelThreshold2(),
                                                            imagePath);
                                            return Single.just(new Result<>(isBlack, 0));
                                        }
                                        return Single.just(new Result<>(false));
                                    })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally(() -> loadingListener.onLoadingChanged(false))
                            .onErrorReturn(
                                    t -> {
                                        // Errors are logged and turned into a null-data result, so
                                        // the subscriber receives a value instead of an error.
                                        Logger2.error(
                                                "PODImageListener",
                                                "Failed to deal with pod black",
                                                t);
                                        return new Result<>(null);
                                    })
                            .subscribe(
                                    result -> {
                                        // isPhotoBlack and the first record's flag change only
                                        // when the result passes isStrictSuccess; otherwise both
                                        // keep their earlier values.
                                        if (result.isStrictSuccess()) {
                                            isPhotoBlack = result.data;
                                            updatePhotoBlackFlag();
                                            if (Boolean.TRUE.equals(result.data)) {
                                                //显示对话框提示拍照过暗
                                                showProofNotGoodDialog(layout);
                                            }
                                        }
                                    },
                                    t -> {
                                        // ignore.
                                    });
        }
    }

    /**
     * The count bump for actions 0 and 2 comes before the empty check, so it counts even when
     * there is nothing to scan. Each record's image is decoded on an io thread and the combined
     * outcome is applied on the main thread.
     */
    public final void detectCode(int action) {
        if (action == 0 || action == 2) {
            proofHelper.increment();
        }
        if (getPhotoInfoList().isEmpty()) {
            return;
        }
        // Disposing the previous scan drops its pending result, so only the newest selection
        // reports.
        if (codeDetectDisposable != null) {
            codeDetectDisposable.dispose();
        }
        loadingListener.onLoadingChanged(true);
        // Shared by every per-photo callback, which can only raise them to true; the subscriber
        // reads the combined values once the last callback completes the Single.
        AtomicBoolean hasCodeDetected = new AtomicBoolean(false);
        AtomicBoolean hasTrackingMatch = new AtomicBoolean(false);
        codeDetectDisposable =
                Single.create(
                                emitter -> {
                                    // One counter per scan; each PodImageCodeCallback increments
                                    // it on success or failure, and the one that reaches the photo
                                    // count emits. With three photos, the third completion emits,
                                    // whatever order they finish in.
                                    AtomicInteger completedCount = new AtomicInteger();
                                    completedCount.set(0);
                                    for (ExtraPhotoInfoBean photoInfo : getPhotoInfoList()) {
                                        String imagePath = photoInfo.getImagePath();
                                        ImageDecoder.decode(
                                                AwbUtils.loadAwbBitmap(imagePath),
                                                new PodImageCodeCallback(
                                                        AbstractPodImageListener.this,
                                                        hasCodeDetected,
                                                        hasTrackingMatch,
                                                        photoInfo,
                                                        completedCount,
                                                        emitter,
                                                        imagePath));
                                    }
                                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> loadingListener.onLoadingChanged(false))
                        .onErrorReturn(
                                t -> {
                                    Logger2.error("PODImageListener", "Failed to detect code.", t);
                                    return new Result<>(null);
                                })
                        .subscribe(
                                result -> {
                                    // The emitted Result carries no data; the outcome lives in the
                                    // two shared flags.
                                    if (resultCallback != null) {
                                        resultCallback.onDetectResult(
                                            hasCodeDetected.get(),
                                            hasTrackingMatch.get());
                                    }
                                    // rejected is set whenever any code was decoded, even one that
                                    // matched; the scene is reported only for a matching scan
                                    // while proofHelper is not yet marked reported.
                                    proofHelper.setSucceeded(hasTrackingMatch.get());
                                    proofHelper.setRejected(hasCodeDetected.get());
                                    // 检测到匹配的code的情况下，进行上报
                                    if (hasTrackingMatch.get()
                                            && !proofHelper.isReported()) {
                                        AwbUtils.reportTakePhotoScene(proofHelper);
                                    }
                                });
    }

    /**
     * Action 2 skips face blurring; every other action sends the rebuilt records on to
     * onOrderPhotosUpdated.
     */
    public void syncPhotoInfo(int action) {
        if (action != 2) {
            onOrderPhotosUpdated(orderModel, photoInfoList);
        }
    }

    public SceneState getProofHelper() {
        return proofHelper;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * A null field yields a new empty list, so callers can iterate safely, but anything added to
     * that list is not kept.
     */
    public List<ExtraPhotoInfoBean> getPhotoInfoList() {
        return photoInfoList == null ? new ArrayList<>() : photoInfoList;
    }

    /**
     * Valid only once proofHelper is marked reported; resetProof only zeroes the count.
     */
    public boolean isProofValid() {
        return proofHelper.isReported();
    }

    public void resetProof() {
        proofHelper.setCount(0);
    }

    /**
     * Builds a retake prompt on imagesLayout's context, using the tally wording in variant F.
     * Confirm reopens the given layout's picker with argument 0, cancel has no listener, and any
     * exception while building or showing is logged and swallowed.
     */
    public final void showProofNotGoodDialog(ShowImagesLayout layout) {
        try {
            new FluentDialog(imagesLayout.getContext(), LayoutIds.dialog_notify_normal_new)
                    .setText(
                            ViewIds.tv_message,
                            AppEnvironment.isVariantF()
                            ? DeliveryStringIds.proof_not_good_tips_tally
                            : DeliveryStringIds.proof_not_good_tips)
                    .setText(ViewIds.tv_confirm, DeliveryStringIds.retake)
                    .setText(ViewIds.tv_cancel, DeliveryStringIds.cancel)
                    .setViewVisibility(ViewIds.tv_title, View.GONE)
                    .setOnClickListener(
                            ViewIds.tv_confirm,
                            v -> {
                                layout.showPickerDialog(0);
                            })
                    .setOnClickListener(ViewIds.tv_cancel, null)
                    .show();
        } catch (Exception e) {
            Logger2.error("PODImageListener", "Failed to showProofNotGoodDialog.", e);
        }
    }

    /**
     * Rebuilds photoInfoList from scratch, skipping null entries and converting each picker URI to
     * a file path. A path with no file is logged and recorded with the tracking number but still
     * kept. Images without valid coordinates take the last known device location; action only
     * appears in the log line.
     */
    public void convertPhotoInfos(List<ImageInfo> images, int action) {
        photoInfoList = new ArrayList<>();
        for (ImageInfo image : images) {
            if (image == null) {
                continue;
            }
            String imageUri = ImageCompressUtils.
                    getFilePath(imagesLayout.getContext(), image.getUri());
            if (!ImageFileUtil.fileExists(imageUri)) {
                Logger2.info(
                        "PODImageListener",
                        "invalidPath:"
                                + orderModel.getRealTrackingNumber()
                                + "_"
                                + imageUri);
                ImageFileUtil.recordErrorWithTag(
                        imageUri, image.getUri() + "_" + orderModel.getRealTrackingNumber());
            }
            boolean isOnsiteLocation = LocationUtils.isValidCoordinate(image.getLat(), image.getLng());
            ExtraPhotoInfoBean info =
                    new ExtraPhotoInfoBean(
                            imageUri,
                            isOnsiteLocation ? image.getLat() : LocationUtils.getLastLatitude(),
                            isOnsiteLocation ? image.getLng() : LocationUtils.getLastLongitude(),
                            image.getShootingTime(),
                            image.getSortIndex());
            Logger2.info("PODImageListener", "onImageChange changeType=" + action + ", info: " + info);
            photoInfoList.add(info);
        }
    }

    /**
     * Does nothing on an empty list; only the first record carries the flag, matching
     * detectBlackPhoto, which checks only the first image.
     */
    public final void updatePhotoBlackFlag() {
        if (StringCheckUtil.isCollectionEmpty(photoInfoList)) {
            return;
        }
        photoInfoList.get(0).setPhotoBlackFlag(isPhotoBlack ? "Y" : "N");
    }

    /**
     * Called with true when a dark check or code scan starts, and with false from doFinally when
     * it ends, fails or is disposed.
     */
    public interface LoadingCallback {
        void onLoadingChanged(boolean isLoading);
    }

    /**
     * Called after each finished scan with whether any code was decoded and whether one matched
     * the order.
     */
    public interface DetectResultCallback {
        void onDetectResult(boolean hasCodeDetected, boolean hasTrackingMatch);
    }
}
