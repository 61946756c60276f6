package com.dalveren.spx.home.biz.pnr;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.android.picturepicker.api.ImageSelectionCallback;
import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.photo.ExtraPhotoInfoBean;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.facedetection.FaceBlurHelper;
import com.dalveren.spx.base.facedetection.FaceBlurListener;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.model.RecipientModel;
import com.dalveren.spx.base.model.UpdateOrderModel;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns picker selection changes and face-blur results into the recipient's photo list. Subclasses
 * react through onImagesUpdated, which runs after the list is rebuilt, sent on and flagged.
 */
public abstract class PnrImageListener implements ImageSelectionCallback, FaceBlurListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RecipientModel recipient;
    public final ShowImagesLayout imagesLayout;
    @NonNull
    public final LoadingListener loadingListener;
    public Disposable pendingDisposable;

    /**
     * Rebuilt from scratch on every selection change. Entries keep the order of the selected
     * images, with null entries skipped.
     */
    public List<ExtraPhotoInfoBean> photoInfos = new ArrayList<>();
    /**
     * Result of the last black-image check. It is stored only on the first photo, through
     * updatePhotoBlackFlag.
     */
    public boolean photoBlack = false;

    public PnrImageListener(@NonNull RecipientModel recipient, @NonNull ShowImagesLayout imagesLayout, @NonNull LoadingListener loadingListener) {
        this.recipient = recipient;
        this.imagesLayout = imagesLayout;
        this.loadingListener = loadingListener;
    }

    @Override
    public void onFaceBlurResult(List<ExtraPhotoInfoBean> photoInfos, int changeType) {
        if (PatchProxy.proxy(new Object[]{photoInfos, new Integer(changeType)}, this, changeQuickRedirect, false, 19379, new Class[]{List.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Thumbnails are replaced by position, so this relies on the blurred list matching the
        // layout's image order one to one.
        this.photoInfos = photoInfos;

        // 人脸脱敏替换图片后，需要更新缩略图
        for (int i = 0; i < this.photoInfos.size(); i++) {
            imagesLayout.replaceImageAt(i, new ShowImagesLayout.ImageInfo(this.photoInfos.get(i).getImagePath()));
        }
    }

    @Override
    public void onSelectionChanged(List<ShowImagesLayout.ImageInfo> currentSelectedImages, List<ShowImagesLayout.ImageInfo> incrementSelectedImages, int changeType) {
        if (PatchProxy.proxy(new Object[]{currentSelectedImages, incrementSelectedImages, new Integer(changeType)}, this, changeQuickRedirect, false, 19378, new Class[]{List.class, List.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A non-zero change type that adds no new image counts as a failed compression. It only
        // shows a toast, and the rest of the handling still runs.
        boolean isImageCompressFailed = (incrementSelectedImages == null || incrementSelectedImages.isEmpty()) && changeType != 0;
        if (isImageCompressFailed) {
            ToastUtils.showShortToast(HomeStringIds.album_compress_error_toast_tip);
        }

        // Order matters here: the list must be rebuilt before refreshOrderPhotos passes it on and
        // before checkPhotoBlack writes the flag onto its first entry.
        buildPhotoInfos(currentSelectedImages, changeType);

        refreshOrderPhotos(changeType);

        checkPhotoBlack(currentSelectedImages, changeType, imagesLayout);

        onImagesUpdated(currentSelectedImages, incrementSelectedImages, changeType);
    }

    @Override
    public void onItemSelected(ShowImagesLayout.ImageInfo info) {
    }

    @Override
    public void onSizeChanged(int max, int remain) {
    }

    public abstract void onImagesUpdated(List<ShowImagesLayout.ImageInfo> currentSelectedImages, List<ShowImagesLayout.ImageInfo> incrementSelectedImages, int changeType);

    @SuppressLint("AutoDispose")
    public void checkPhotoBlack(@NonNull List<ShowImagesLayout.ImageInfo> imageInfos, int changeType, ShowImagesLayout imagesLayout) {
        if (PatchProxy.proxy(new Object[]{imageInfos, new Integer(changeType), imagesLayout}, this, changeQuickRedirect, false, 19383, new Class[]{List.class, Integer.TYPE, ShowImagesLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!AppEnvironment.isVariantA2()) {
            return;
        }

        // buildPhotoInfos created new beans, so the previous result has to be written again even
        // when no new check starts.
        updatePhotoBlackFlag();

        boolean shouldCheck = changeType == 0
                || (changeType == 1 && imageInfos.size() == 1);
        if (shouldCheck) {
            loadingListener.setLoading(true);

            // Drops the earlier check so its late result cannot overwrite the flag for a newer
            // selection.
            if (this.pendingDisposable != null) {
                this.pendingDisposable.dispose();
            }

            this.pendingDisposable = Single.defer(() -> {
                        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{imageInfos}, null, changeQuickRedirect, true, 19390, new Class[]{List.class}, SingleSource.class);
                        if (patchResult.isSupported) {
                            return (SingleSource<Result<Boolean>>) patchResult.result;
                        }
                        // Only the first selected image is scanned, on an io thread. The
                        // thresholds come from ConfigManager.
                        if (!imageInfos.isEmpty()) {
                            String filePath = imageInfos.get(0).getUri();
                            boolean isGoodImageResult = ImageFileUtil.isMostlyBlack(ConfigManager.getInstance().getBlackPixelPercent2(),
                                    ConfigManager.getInstance().getBlackPixelThreshold2(), filePath);
                            return Single.just(new Result<>(isGoodImageResult, 0));
                        } else {
                            return Single.just(new Result<>(false));
                        }
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19389, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        loadingListener.setLoading(false);
                    })
                    .onErrorReturn(throwable -> {
                        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, 19388, new Class[]{Throwable.class}, Result.class);
                        if (patchResult.isSupported) {
                            return (Result<Boolean>) patchResult.result;
                        }
                        Logger2.error("PnrImageListener", "Failed to deal with pod black", throwable);
                        return new Result<>(null);
                    })
                    .subscribe(
                            result -> {
                                if (PatchProxy.proxy(new Object[]{imagesLayout, result}, this, changeQuickRedirect, false, 19387, new Class[]{ShowImagesLayout.class, Result.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                // Only a strict success changes the flag. When the image is mostly
                                // black, the user is also offered a retake.
                                if (result.isStrictSuccess()) {
                                    photoBlack = result.data;
                                    updatePhotoBlackFlag();

                                    if (Boolean.TRUE.equals(result.data)) {
                                        showNotGoodDialog(imagesLayout);
                                    }
                                }
                            },
                            throwable -> {
                                // ignore the exception
                            }
                    );
        }
    }

    public void refreshOrderPhotos(int changeType) {
        if (PatchProxy.proxy(new Object[]{new Integer(changeType)}, this, changeQuickRedirect, false, 19382, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Change type 2 does not forward the photos. Every other type hands the rebuilt list to
        // onOrderPhotosUpdated.
        if (changeType != 2) {
            onOrderPhotosUpdated(recipient, photoInfos);
        }
    }


    @Override
    public void onOrderPhotosUpdated(@NonNull UpdateOrderModel model, List<ExtraPhotoInfoBean> photoInfos) {
        FaceBlurHelper.startFaceBlur(this, model, photoInfos);
    }

    public List<ExtraPhotoInfoBean> getPhotoInfos() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19380, new Class[0], List.class);
        if (patchResult.isSupported) {
            return (List) patchResult.result;
        }
        // Never returns null. An unset list comes back as a new empty list, not the field itself.
        return this.photoInfos == null ? new ArrayList<>() : this.photoInfos;
    }

    /**
     * The dialog's context comes from the field, while the retake action uses the parameter.
     * Confirm calls showPickerDialog(0), and cancel only dismisses.
     */
    public final void showNotGoodDialog(ShowImagesLayout imagesLayout) {
        if (PatchProxy.proxy(new Object[]{imagesLayout}, this, changeQuickRedirect, false, 19385, new Class[]{ShowImagesLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        FluentDialog dialog = new FluentDialog(this.imagesLayout.getContext(), LayoutIds.dialog_notify_normal_new);
        dialog.setTextResource(HomeViewIds.tv_message, AppEnvironment.isVariantK() ? HomeStringIds.proof_not_good_tips_tally : HomeStringIds.proof_not_good_tips)
                .setTextResource(HomeViewIds.tv_confirm, HomeStringIds.retake)
                .setTextResource(HomeViewIds.tv_cancel, HomeStringIds.cancel)
                .setViewVisibility(HomeViewIds.tv_title, View.GONE)
                .bindDismissClick(HomeViewIds.tv_confirm, (v) -> {
                    if (PatchProxy.proxy(new Object[]{imagesLayout, v}, null, changeQuickRedirect, true, 19386, new Class[]{ShowImagesLayout.class, View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    imagesLayout.showPickerDialog(0);
                })
                .bindDismissClick(HomeViewIds.tv_cancel, null).show();
    }

    public void buildPhotoInfos(List<ShowImagesLayout.ImageInfo> currentSelectedImages, int changeType) {
        if (PatchProxy.proxy(new Object[]{currentSelectedImages, new Integer(changeType)}, this, changeQuickRedirect, false, 19381, new Class[]{List.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Null entries are skipped, so indexes here can fall behind currentSelectedImages when the
        // selection contains nulls.
        photoInfos = new ArrayList<>();

        for (ShowImagesLayout.ImageInfo info : currentSelectedImages) {
            if (info != null) {
                String compressImagePath = com.dalveren.android.picturepicker.utils.ImageCompressUtils.resolveImagePath(imagesLayout.getContext(), info.getUri());
                // A missing compressed file is only logged and recorded. The bean is still added
                // with that path.
                if (!ImageFileUtil.fileExists(compressImagePath)) {
                    Logger2.info("PnrImageListener", "invalidPath:" + recipient.getRealTrackingNumber() + "_" + compressImagePath);
                    ImageFileUtil.recordErrorWithTag(compressImagePath, info.getUri() + "_" + recipient.getRealTrackingNumber());
                }

                // An invalid coordinate replaces both latitude and longitude with the last known
                // location, so the pair always comes from one source.
                boolean isGoodLocation = LocationUtils.isValidCoordinate(info.getLat(), info.getLng());

                ExtraPhotoInfoBean photoInfo = new ExtraPhotoInfoBean(
                        compressImagePath,
                        isGoodLocation ? info.getLat() : LocationUtils.getLastLatitude(),
                        isGoodLocation ? info.getLng() : LocationUtils.getLastLongitude(),
                        info.getShootingTime(),
                        info.getSortIndex());
                Logger2.info("PnrImageListener", "onImageChange changeType=" + changeType + ", info: " + photoInfo);
                photoInfos.add(photoInfo);
            }
        }
    }

    public final void updatePhotoBlackFlag() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19384, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Does nothing on a null or empty list.
        if (!StringCheckUtil.isCollectionEmpty(photoInfos)) {
            // pod black结果只记录在第一张图上
            photoInfos.get(0).setPhotoBlackFlag(this.photoBlack ? "Y" : "N");
        }
    }

    public interface LoadingListener {
        void setLoading(boolean isLoading);
    }
}
