/*
 * Sends the proof for one PNR ticket in steps chained by submitEvidence. It builds a request from
 * the recipient model, uploads each extra photo and puts the returned URLs into the request, then
 * uploads the signature, swaps its URL in and submits the request. Photo and signature files are
 * first compressed into copies in the app files directory, and each copy is deleted after its
 * upload succeeds or fails. The chain runs on an io thread; loadingState is true while it runs,
 * and submitResult becomes true on a strict-success submit or false on any error. Each method asks
 * PatchProxy first and returns its result when isSupported is set.
 */
package com.dalveren.spx.home.biz.pnr.model;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.photo.ExtraPhotoInfoBean;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.home.biz.pnr.bean.PnrTicketSubmitBean;
import com.dalveren.spx.home.biz.pnr.bean.PnrUploadBean;
import com.dalveren.spx.home.network.HomeNetworkManager;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MultipartBody;

public class PnrSubmitEvidenceModel extends com.dalveren.spx.base.ui.activity.viewmodel.BaseViewModel {
    /**
     * Read by every PatchProxy.proxy call here; each method body runs only when the call reports
     * isSupported as false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Outcome for the screen: true after a strict-success submit, false after an error in any
     * step, and unchanged when the submit answer lacks strict success.
     */
    public final MutableLiveData<Boolean> submitResult = new MutableLiveData<>();

    public PnrSubmitEvidenceModel(@androidx.annotation.NonNull Application application) {
        super(application);
    }

    /**
     * Returns the instance scoped to owner, so callers sharing an owner observe the same
     * submitResult and loadingState.
     */
    public static com.dalveren.spx.home.biz.pnr.model.PnrSubmitEvidenceModel obtain(
            @androidx.annotation.NonNull androidx.lifecycle.ViewModelStoreOwner owner,
            @androidx.annotation.NonNull Application application) {
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[] {owner, application}, null, changeQuickRedirect, true, 19514,
                new Class[] {androidx.lifecycle.ViewModelStoreOwner.class, Application.class},
                com.dalveren.spx.home.biz.pnr.model.PnrSubmitEvidenceModel.class);
        if (proxyResult.isSupported) {
            return (com.dalveren.spx.home.biz.pnr.model.PnrSubmitEvidenceModel) proxyResult.result;
        } else {
            return new androidx.lifecycle.ViewModelProvider(owner,
                    ViewModelProvider.AndroidViewModelFactory.getInstance(application))
                    .get(com.dalveren.spx.home.biz.pnr.model.PnrSubmitEvidenceModel.class);
        }
    }

    public MutableLiveData<Boolean> getSubmitResultLiveData() {
        return submitResult;
    }

    public void submitEvidence(@NonNull PnrRecipientModel recipientModel) {
        if (!PatchProxy.proxy(new Object[] {recipientModel}, this, changeQuickRedirect,
                false, 19515, new Class[] {PnrRecipientModel.class}, Void.TYPE).isSupported) {
            // Set before anything else so the loading state covers the whole chain; the doFinally
            // step below clears it.
            loadingState.setValue(true);
            // Built synchronously on the calling thread; its signature field holds the local path
            // until uploadSignature replaces it.
            PnrTicketSubmitBean submitBean = buildSubmitRequest(recipientModel);
            addDisposable(uploadExtraPhotos(recipientModel)
                    .flatMap(uploadList -> {
                        PatchProxyResult flatMapProxyResult = PatchProxy.proxy(
                                new Object[] {submitBean, recipientModel, uploadList},
                                PnrSubmitEvidenceModel.this, changeQuickRedirect, false,
                                19525, new Class[] {PnrTicketSubmitBean.class,
                                        PnrRecipientModel.class, List.class},
                                SingleSource.class);
                        if (flatMapProxyResult.isSupported) {
                            return (SingleSource<PnrTicketSubmitBean>) flatMapProxyResult.result;
                        } else {
                            // Any upload result without strict success aborts the whole submit
                            // with its error message, which the error handler below shows. Empty
                            // URLs are skipped, so three successful results with one empty URL
                            // give two images.
                            List<String> imageList = new ArrayList<>();
                            for (int i = 0; i < uploadList.size(); i++) {
                                if (!uploadList.get(i).isStrictSuccess()) {
                                    throw new Exception(uploadList.get(i).getErrorMessage());
                                }
                                String path = uploadList.get(i).data.getUrl();
                                if (!TextUtils.isEmpty(path)) {
                                    imageList.add(path);
                                }
                            }
                            // Set before uploadSignature, which hands back this same bean, so
                            // uploadEvidence sends the images and the signature together.
                            submitBean.setImageList(imageList);
                            return uploadSignature(recipientModel, submitBean);
                        }
                    })
                    .flatMap(this::uploadEvidence)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                        // Clears the flag set at the start after success, error or disposal of the
                        // chain.
                        if (!PatchProxy.proxy(new Object[] {}, PnrSubmitEvidenceModel.this,
                                changeQuickRedirect, false, 19524, new Class[] {}, Void.TYPE).isSupported) {
                            loadingState.setValue(false);
                        }
                    })
                    .subscribe(
                            result -> {
                                if (!PatchProxy.proxy(new Object[] {result},
                                        PnrSubmitEvidenceModel.this, changeQuickRedirect,
                                        false, 19523, new Class[] {Result.class},
                                        Void.TYPE).isSupported) {
                                    // A submit answer without strict success is reported through
                                    // ApiErrorHelper but leaves submitResult unchanged, so
                                    // observers see no new value.
                                    if (result.isStrictSuccess()) {
                                        submitResult.setValue(true);
                                    } else {
                                        ApiErrorHelper.reportResult(result);
                                    }
                                }
                            },
                            throwable -> {
                                if (!PatchProxy.proxy(new Object[] {throwable},
                                        PnrSubmitEvidenceModel.this, changeQuickRedirect,
                                        false, 19522, new Class[] {Throwable.class},
                                        Void.TYPE).isSupported) {
                                    // Reached for compression failures, network errors and the
                                    // Exception thrown for a non-success upload result; each of
                                    // these ends with submitResult false.
                                    Logger2.error("PnrSubmitEvidenceModel",
                                            "Failed to submit evidence", throwable);
                                    ApiErrorHelper.showThrowable(throwable);
                                    submitResult.setValue(false);
                                }
                            }));
        }
    }

    /**
     * Returns one upload result per extra photo, in photo order. With no extra photos it returns a
     * single result holding an empty PnrUploadBean, which submitEvidence checks like any other
     * upload result.
     */
    public final Single<List<Result<PnrUploadBean>>> uploadExtraPhotos(PnrRecipientModel recipientModel) {
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[] {recipientModel}, this, changeQuickRedirect, false, 19517,
                new Class[] {PnrRecipientModel.class}, Single.class);
        if (proxyResult.isSupported) {
            return (Single<List<Result<PnrUploadBean>>>) proxyResult.result;
        } else if (recipientModel.getExtraPhotoCount() > 0) {
            // Each photo is compressed and then uploaded with blockingGet inside map, so the
            // uploads run one after another on the subscribing thread, which is the io thread set
            // in submitEvidence.
            return Flowable.fromIterable(recipientModel.getExtraPhotos())
                    .map(extraPhotoInfoBean -> {
                        PatchProxyResult mapProxyResult = PatchProxy.proxy(
                                new Object[] {
                                        recipientModel,
                                        extraPhotoInfoBean},
                                null, changeQuickRedirect, true, 19521,
                                new Class[] {PnrRecipientModel.class, ExtraPhotoInfoBean.class},
                                Result.class);
                        if (mapProxyResult.isSupported) {
                            return (Result<PnrUploadBean>) mapProxyResult.result;
                        } else {
                            // One-based position used in both file names, e.g. the second photo
                            // gives index 2; indexOf finds the first equal entry, so two equal
                            // beans share an index.
                            int index = recipientModel.getExtraPhotos().indexOf(extraPhotoInfoBean) + 1;

                            String originFilePath = extraPhotoInfoBean.getImagePath();
                            // Ticket id plus the current time in milliseconds keeps copies from
                            // repeated attempts apart, e.g. ticket T1 and index 2 give
                            // T1_<millis>_compressed_photo_2.jpg.
                            String targetFileName = recipientModel.getPnrTicketId() + "_"
                                    + System.currentTimeMillis() + "_compressed_photo_"
                                    + index
                                    + ".jpg";
                            File copyFile = new File(BaseApplication.getApp().getFilesDir(), targetFileName);

                            Logger2.debug("PnrSubmitEvidenceModel", "uploadPhotos. originFilePath:"
                                    + originFilePath + " targetFile:" + copyFile.getAbsolutePath());
                            try {
                                ImageFileUtil.compressImageToFile(
                                        originFilePath, copyFile, 960, 90);
                            } catch (Exception e) {
                                // Records the failure to Crashlytics and the log, removes any
                                // partial copy and rethrows, which ends the Flowable and with it
                                // the whole submit.
                                String errMsg = "Failed to copy and compress photo. ticketId:"
                                        + recipientModel.getPnrTicketId();
                                FirebaseCrashlytics.getInstance().recordException(new Throwable(errMsg, e));
                                Logger2.warn("PnrSubmitEvidenceModel", errMsg, e);
                                copyFile.delete();
                                throw e;
                            }
                            // Built from the compressed copy, not the original file, under the
                            // photo file name for this index.
                            MultipartBody.Part part = ImageFileUtil.buildMultipartPart(-1,
                                    copyFile.getAbsolutePath(), "file",
                                    ImageFileUtil.buildPhotoFileName(index));
                            // The finally deletes the copy once the upload returns or throws.
                            try {
                                return HomeNetworkManager.getInstance()
                                        .getDefaultService()
                                        .uploadPnrFile(part)
                                        .blockingGet();
                            } finally {
                                copyFile.delete();
                            }
                        }
                    })
                    .toList();
        } else {
            return Single.just(Collections.singletonList(new Result<>(new PnrUploadBean())));
        }
    }

    /**
     * Compresses and uploads the signature when a path is set and returns the request with the
     * uploaded URL. With an empty or null path it returns requestBean unchanged, keeping the value
     * buildSubmitRequest put there.
     */
    public final Single<PnrTicketSubmitBean> uploadSignature(
            PnrRecipientModel recipientModel, PnrTicketSubmitBean requestBean) {
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[] {recipientModel, requestBean}, this, changeQuickRedirect, false,
                19518, new Class[] {PnrRecipientModel.class, PnrTicketSubmitBean.class},
                Single.class);
        if (proxyResult.isSupported) {
            return (Single<PnrTicketSubmitBean>) proxyResult.result;
        } else if (!TextUtils.isEmpty(recipientModel.getSignaturePhotoPath())) {
            String originFilePath = recipientModel.getSignaturePhotoPath();
            String targetFileName = recipientModel.getPnrTicketId() + "_" + System.currentTimeMillis()
                    + "_compressed_signature.jpg";
            File copyFile = new File(BaseApplication.getApp().getFilesDir(), targetFileName);

            Logger2.debug("PnrSubmitEvidenceModel", "uploadSignature. originFilePath:" + originFilePath
                    + " targetFile path:" + copyFile.getAbsolutePath());
            // Compression runs when this method is called, not when the returned Single is
            // subscribed; in submitEvidence that call happens inside flatMap on the io thread.
            try {
                ImageFileUtil.compressImageToFile(
                        originFilePath, copyFile, 960, 90);
            } catch (Exception e) {
                // Unlike the photo step, this failure is returned as Single.error rather than
                // thrown; the copy is deleted first because no upload will follow.
                String errMsg = "Failed to copy and compress file. ticketId:"
                        + recipientModel.getPnrTicketId();
                FirebaseCrashlytics.getInstance().recordException(new Throwable(errMsg, e));
                Logger2.warn("PnrSubmitEvidenceModel", errMsg, e);
                copyFile.delete();
                return Single.error(e);
            }
            MultipartBody.Part part = ImageFileUtil.buildMultipartPart(-1, copyFile.getAbsolutePath(),
                    "file", ImageFileUtil.buildPhotoFileName(1));

            // The doFinally at the end of this chain deletes the copy after the upload succeeds,
            // fails or is disposed.
            return HomeNetworkManager.getInstance().getDefaultService().uploadPnrFile(part).map(result -> {
                PatchProxyResult mapProxyResult = PatchProxy.proxy(
                        new Object[] {requestBean, result}, null,
                        changeQuickRedirect, true, 19520,
                        new Class[] {PnrTicketSubmitBean.class, Result.class},
                        PnrTicketSubmitBean.class);
                if (mapProxyResult.isSupported) {
                    return (PnrTicketSubmitBean) mapProxyResult.result;
                } else if (result.isStrictSuccess()) {
                    if (!TextUtils.isEmpty(result.data.getUrl())) {
                        requestBean.setReceiverSignature(result.data.getUrl());
                    }
                    return requestBean;
                } else {
                    throw new Exception(result.getErrorMessage());
                }
            }).doFinally(copyFile::delete);
        } else {
            return Single.just(requestBean);
        }
    }

    /**
     * Sends the finished request and returns the server's result unchanged; submitEvidence then
     * decides success by isStrictSuccess.
     */
    public final Single<Result<Object>> uploadEvidence(@Nullable PnrTicketSubmitBean requestBean) {
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[] {requestBean}, this, changeQuickRedirect, false, 19519,
                new Class[] {PnrTicketSubmitBean.class}, Single.class);
        if (proxyResult.isSupported) {
            return (Single<Result<Object>>) proxyResult.result;
        } else {
            return HomeNetworkManager.getInstance().getDefaultService().submitPnrTicket(requestBean);
        }
    }

    /**
     * Copies the recipient fields into a new request; the relationship is set only when non-null,
     * and the image list stays unset until submitEvidence fills it.
     */
    public final PnrTicketSubmitBean buildSubmitRequest(@androidx.annotation.NonNull PnrRecipientModel recipientModel) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {recipientModel},
                this, changeQuickRedirect, false, 19516, new Class[] {PnrRecipientModel.class},
                PnrTicketSubmitBean.class);
        if (proxyResult.isSupported) {
            return (PnrTicketSubmitBean) proxyResult.result;
        } else {
            PnrTicketSubmitBean requestBean = new PnrTicketSubmitBean();
            requestBean.setTicketId(recipientModel.getPnrTicketId());
            requestBean.setRecipientName(recipientModel.getRecipientName());
            requestBean.setRecipientType(recipientModel.getType());
            if (recipientModel.getRelationship() != null) {
                requestBean.setRecipientRelationShip(recipientModel.getRelationship());
            }
            requestBean.setRecipientDocument(recipientModel.getRecipientDocumentNumber());
            requestBean.setParcelReceived(recipientModel.isParcelReceived());
            // Holds a local file path at this point; uploadSignature overwrites it with the
            // uploaded URL when a non-empty one comes back.
            requestBean.setReceiverSignature(recipientModel.getSignaturePhotoPath());
            return requestBean;
        }
    }
}
