/*
 * Rebuilds the order's photo list each time the picker selection changes, then refreshes the
 * thumbnail layout, starts face blurring, optionally scans the photos for codes, and finally hands
 * the change to a subclass through dispatchImageChange. Each selected image becomes an
 * ExtraPhotoInfoBean holding its file path, coordinates, shooting time and sort index. Face blur
 * results later replace both photoList and the thumbnails in place. Code detection decodes every
 * photo on an io thread with one ImageCodeListener per photo; the listeners share two flags and a
 * counter, and the last one to finish completes the stream. The outcome then goes to
 * ResultCallback and the scene tracker on the main thread.
 */
package com.dalveren.spx.rts.ui.activity.massreturn;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.android.picturepicker.api.ImageSelectionCallback;
import com.dalveren.android.picturepicker.utils.ImageCompressUtils;
import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sca.camerascanner.core.imagedecoder.ImageDecoder;
import com.dalveren.spx.base.bean.photo.ExtraPhotoInfoBean;
import com.dalveren.spx.base.facedetection.FaceBlurHelper;
import com.dalveren.spx.base.facedetection.FaceBlurListener;
import com.dalveren.spx.base.helper.ImagePickerHelper;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.model.UpdateOrderModel;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.proof.utils.AwbUtils;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Implements the picker callback and the face blur listener, so one instance both receives
 * selection changes and receives blurred results for the same photos.
 */
public abstract class BasePhotoPresenter implements ImageSelectionCallback, FaceBlurListener {
    /**
     * Robust patch hook: most methods first offer their call to PatchProxy, and when it reports
     * isSupported the patched code has handled the call and the original body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect; // 添加 Robust 需要
    /**
     * Fixed at construction and read by ImageCodeListener through getOrderModel to match decoded
     * codes against the return order.
     */
    public final UpdateOrderModel orderModel;
    public final ShowImagesLayout imagesLayout;
    public final LoadingCallback loadingCallback;
    /**
     * Replaced as a whole, never edited in place, by buildPhotoList and onFaceBlurResult;
     * ImageCodeListener reads its size to know when every photo has been decoded.
     */
    public List<ExtraPhotoInfoBean> photoList = new ArrayList<>();
    /**
     * Holds the changedCount from the last face blur result, exposed through getChangeType.
     */
    public int changeType;
    public ResultCallback resultCallback;
    /**
     * Counts selection changes of type 0 or 2, takes the detection outcome, and is reported at
     * most once, once an order match is found.
     */
    public final AwbUtils.SceneState tracker = new AwbUtils.SceneState();
    /**
     * Handle to the running detection, disposed before a new run starts so that only the latest
     * selection reaches the callbacks.
     */
    public Disposable detectDisposable;

    public BasePhotoPresenter(@NonNull UpdateOrderModel updateOrderModel,
                              @NonNull ShowImagesLayout showImagesLayout,
                              @NonNull LoadingCallback loadingCallback,
                              @Nullable ResultCallback resultCallback) {
        this.orderModel = updateOrderModel;
        this.imagesLayout = showImagesLayout;
        this.loadingCallback = loadingCallback;
        this.resultCallback = resultCallback;
    }

    /**
     * Static accessor that ImageCodeListener uses to reach the order model.
     */
    public static UpdateOrderModel getOrderModel(BasePhotoPresenter presenter) {
        return presenter.orderModel;
    }

    @Override
    public void onSizeChanged(int w, int h) {
        // no implement
    }

    @Override
    public void onSelectionChanged(List<ShowImagesLayout.ImageInfo> selected,
                                   List<ShowImagesLayout.ImageInfo> tobeReplacing,
                                   int count) {
        if (PatchProxy.proxy(new Object[]{selected, tobeReplacing, new Integer(count)},
                this, changeQuickRedirect, false, 18664,
                new Class[]{List.class, List.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // 构建图片集合
        buildPhotoList(selected, count);
        // as the delivery proof's photo listener: a removal (count 2) starts no face blur
        if (count != 2) {
            onOrderPhotosUpdated(orderModel, photoList);
        }
        // update thumbnailView with attrInfo
        int type = ImagePickerHelper.resolvePhotoFromConfig(orderModel);
        ImagePickerHelper.updateWholeInfoAttrInfo(type, selected, photoList, imagesLayout);
        ImagePickerHelper.updatePickerLayoutAttrInfo(type, imagesLayout, photoList);

        if (ConfigManager.getInstance().isSupportAwb2()) {
            // detect code from image.
            detectCodes(count);
        }
        // The subclass hook runs after photoList is rebuilt, but detection is asynchronous, so its
        // result can arrive later.
        dispatchImageChange(selected, tobeReplacing, count);
    }

    @Override
    public void onItemSelected(ShowImagesLayout.ImageInfo info) {
        // no implement
    }

    public abstract void dispatchImageChange(List<ShowImagesLayout.ImageInfo> selected,
                                             List<ShowImagesLayout.ImageInfo> tobeReplacing,
                                             int count);

    @Override
    public void onOrderPhotosUpdated(@NonNull UpdateOrderModel orderModel,
                                     List<ExtraPhotoInfoBean> photos) {
        // Passes this presenter, which implements FaceBlurListener, together with the freshly
        // built photo list.
        FaceBlurHelper.startFaceBlur(this, orderModel, photos); // 开启人脸识别
    }

    @Override
    public void onFaceBlurResult(List<ExtraPhotoInfoBean> photos, int changedCount) {
        if (PatchProxy.proxy(new Object[]{photos, new Integer(changedCount)},
                this, changeQuickRedirect, false, 18665,
                new Class[]{List.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Adopts the list that face blur returns; thumbnail slot i gets photo i's path, so with 3
        // photos slots 0, 1 and 2 are replaced.
        photoList = photos;
        changeType = changedCount;
        for (int i = 0; i < photoList.size(); i++) {
            ExtraPhotoInfoBean photoInfoBean = photoList.get(i);
            imagesLayout.replaceImageAt(i, new ShowImagesLayout.ImageInfo(photoInfoBean.getImagePath()));
        }
    }

    public final void detectCodes(int count) {
        if (PatchProxy.proxy(new Object[]{new Integer(count)}, this,
                changeQuickRedirect, false, 18670, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Counting happens before the empty check, so a change that leaves no photos is still
        // counted.
        if (count == 0 || count == 2) {
            tracker.increment();
        }
        // With no photos nothing is decoded and the loading state is never turned on.
        if (getPhotoList().isEmpty()) {
            return;
        }
        if (detectDisposable != null) {
            detectDisposable.dispose();
        }
        loadingCallback.setLoading(true);
        // Fresh flags for each run, shared by every photo's listener; any single photo can set
        // either one to true.
        final AtomicBoolean hasCodes = new AtomicBoolean(false);
        final AtomicBoolean matchedOrder = new AtomicBoolean(false);
        detectDisposable = Single.<Object>create(emitter -> {
            if (PatchProxy.proxy(new Object[]{hasCodes, matchedOrder, emitter}, this, changeQuickRedirect, false,
                    18674, new Class[]{AtomicBoolean.class, AtomicBoolean.class, SingleEmitter.class},
                    Void.TYPE).isSupported) {
                return;
            }
            // Shared completion counter: with 3 photos the third listener callback, success or
            // failure, brings it to 3 and completes the Single.
            final AtomicInteger completedCount = new AtomicInteger();
            completedCount.set(0);
            for (ExtraPhotoInfoBean photoInfo : getPhotoList()) {
                String imagePath = photoInfo.getImagePath();
                // The create block never emits itself; the Single stays pending until a listener
                // calls emitter.onSuccess.
                ImageDecoder.decode(AwbUtils.loadAwbBitmap(imagePath), new ImageCodeListener(this, hasCodes,
                        matchedOrder, photoInfo, completedCount, emitter, imagePath));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                            18673, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // doFinally turns loading off after success, after an error, or on disposal
                    // when a newer run replaces this one.
                    loadingCallback.setLoading(false);
                }).onErrorReturn(throwable -> {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{throwable}, null,
                            changeQuickRedirect, true, 18672, new Class[]{Throwable.class}, Object.class);
                    if (result.isSupported) {
                        return result.result;
                    }
                    // After logging, the error becomes a normal value, so subscribe still runs and
                    // reports whatever flags were set before the failure.
                    Logger2.error("PORImageListener", "Failed to detect code.", throwable);
                    return Single.just(new Result<>(null));
                })
                .subscribe(result -> {
                    if (PatchProxy.proxy(new Object[]{hasCodes, matchedOrder, result},
                            this, changeQuickRedirect, false, 18671,
                            new Class[]{AtomicBoolean.class, AtomicBoolean.class, Object.class},
                            Void.TYPE).isSupported) {
                        return;
                    }
                    // The callback is optional; when it is null only the tracker is updated.
                    if (resultCallback != null) {
                        resultCallback.onDetectionFinished(hasCodes.get(), matchedOrder.get());
                    }
                    // The tracker records a match as success and any found code as rejection.
                    tracker.setSucceeded(matchedOrder.get());
                    tracker.setRejected(hasCodes.get());
                    // Reports only when the order matched and the tracker has not been reported
                    // yet, so the scene is sent at most once until the tracker changes.
                    if (matchedOrder.get() && !tracker.isReported()) {
                        AwbUtils.reportTakePhotoScene(tracker);
                    }
                });
    }

    public AwbUtils.SceneState getTracker() {
        return tracker;
    }

    public int getChangeType() {
        return changeType;
    }

    public List<ExtraPhotoInfoBean> getPhotoList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18666,
                new Class[0], List.class);
        if (result.isSupported) {
            return (List<ExtraPhotoInfoBean>) result.result;
        }
        // A null list yields a new empty list that is not stored back into the field.
        return photoList != null ? photoList : new ArrayList<>();
    }

    public boolean isTrackingComplete() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                18668, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            // Tracking counts as complete once the tracker has been reported.
            return tracker.isReported();
        }
    }

    public void resetTracker() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18667,
                new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            // Only the count is cleared; the reported, succeeded and rejected values are left as
            // they are.
            tracker.setCount(0);
        }
    }

    public void buildPhotoList(List<ShowImagesLayout.ImageInfo> imageInfoList, int changeType) {
        if (PatchProxy.proxy(new Object[]{imageInfoList, new Integer(changeType)},
                this, changeQuickRedirect, false, 18669,
                new Class[]{List.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Starts a new list on each change; null entries from the picker are skipped.
        photoList = new ArrayList<>();
        for (ShowImagesLayout.ImageInfo imageInfo : imageInfoList) {
            if (imageInfo == null) {
                continue;
            }

            // Resolves the image URI to a file path through the layout's context.
            String imagePath = ImageCompressUtils.getPathFromUri(imagesLayout.getContext(), imageInfo.getUri());

            // A missing file is logged and recorded with the tracking number, but the photo is
            // still added to the list.
            if (!ImageFileUtil.fileExists(imagePath)) {
                Logger2.info("PORImageListener", "invalidPath:" + orderModel.getRealTrackingNumber() + "_" + imagePath);
                ImageFileUtil.recordErrorWithTag(imagePath, imageInfo.getUri() + "_" + orderModel.getRealTrackingNumber());
            }

            // When the image's own coordinates fail LocationUtils validation, both latitude and
            // longitude fall back to the last known device location.
            boolean isLocationNo0 = LocationUtils.isValidCoordinate(imageInfo.getLat(), imageInfo.getLng());
            ExtraPhotoInfoBean info = new ExtraPhotoInfoBean(imagePath, isLocationNo0 ? imageInfo.getLat() : LocationUtils.getLastLatitude(),
                    isLocationNo0 ? imageInfo.getLng() : LocationUtils.getLastLongitude(), imageInfo.getShootingTime(), imageInfo.getSortIndex());
            Logger2.info("PORImageListener", "onImageChange changeType=" + changeType + ", info: " + info);
            photoList.add(info);
        }
    }

    /**
     * Gets whether any photo had a code and whether one matched the order, once for each finished
     * detection run.
     */
    public interface ResultCallback {
        void onDetectionFinished(boolean foundCode, boolean matchedOrder);
    }

    /**
     * Shows loading when detection starts and hides it when detection finishes or is cancelled.
     */
    public interface LoadingCallback {
        void setLoading(boolean loading);
    }
}
