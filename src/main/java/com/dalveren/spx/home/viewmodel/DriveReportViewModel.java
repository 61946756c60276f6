/*
 * Submits a drive report form in two stages. Photos are uploaded first; then the form is collected
 * into a DriveReportBean and sent as a create or an edit request. uploadPhotosAndSubmit builds one
 * upload Single per photo slot and zips them into one Result. It hands that Result to
 * DriveReportResultConsumer, which calls onPrecheckResult to build the bean, compare hub ids
 * against trip functions and then call submitReport. The report field is set in onPrecheckResult
 * and read by submitReport, so a bean must be built before submitReport runs. Outcomes reach the
 * UI through LiveData flags for loading, duplicate, limit exceeded and success.
 */
package com.dalveren.spx.home.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.photo.UploadSingleImageParams;
import com.dalveren.spx.base.bean.photo.UploadUrlInfo;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.ui.activity.viewmodel.BaseViewModel;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.bean.drivereport.DriveReportBean;
import com.dalveren.spx.home.bean.drivereport.DriveReportFormDisplayEntity;
import com.dalveren.spx.home.bean.drivereport.DriveReportQuestionsBean;
import com.dalveren.spx.home.bean.drivereport.ReportFormUploadPhotoBean;
import com.dalveren.spx.home.bean.drivereport.UploadSingleImageBean;
import com.dalveren.spx.home.network.HomeNetworkManager;
import com.dalveren.spx.home.utils.DriveReportFormHelper;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class DriveReportViewModel extends BaseViewModel {

    public static ChangeQuickRedirect changeQuickRedirect; // 热修复插桩标记

    /**
     * Null until onPrecheckResult builds it; each successful precheck replaces it with a new bean.
     */
    public DriveReportBean report;

    public MutableLiveData<Boolean> pageLoading = new MutableLiveData<>();

    /**
     * Turned on when the upload or submit starts. Turned off by the upload error handler, a failed
     * precheck, the hub-limit dialog branch, and doFinally of the submit request.
     */
    public MutableLiveData<Boolean> submitLoading = new MutableLiveData<>();
    /**
     * This flag and the two below are only ever set to true in this class.
     */
    public MutableLiveData<Boolean> duplicateState = new MutableLiveData<>();
    public MutableLiveData<Boolean> limitExceededState = new MutableLiveData<>();
    public MutableLiveData<Boolean> submitSuccessState = new MutableLiveData<>();

    public DriveReportViewModel(@NonNull Application application) {
        super(application);
        new MutableLiveData<Boolean>();
    }

    public void submitReport(boolean forceSubmit,long operateUniqueId,boolean isNeedOperaterUniqueId) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(forceSubmit ? (byte) 1 : (byte) 0), Long.valueOf(operateUniqueId), Byte.valueOf(isNeedOperaterUniqueId ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 21130, new Class[]{boolean.class, long.class, boolean.class}, void.class).isSupported) {
            return;
        }
        // forceSubmit is copied onto the bean before the request is made, so it is sent along with
        // the report.
        report.setForceSubmit(forceSubmit);

        setSubmitLoading(true);

        Single<Result<Object>> submitSingle;
        // In edit mode the bean gets operateUniqueId as its report unique id and operator type 1,
        // and is sent with editDriveReport. Otherwise createDriveReport sends it.
        if(isNeedOperaterUniqueId){
            report.setReportUniqueId(operateUniqueId);
            report.setOperatorType(1);
            submitSingle = HomeNetworkManager.getInstance().getDefaultService()
                    .editDriveReport(report);
        }else{
            submitSingle = HomeNetworkManager.getInstance().getDefaultService()
                    .createDriveReport(report);
        }
        Disposable disposable = submitSingle
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21144, new Class[0], void.class).isSupported) {
                        return;
                    }

                    // doFinally runs after success, error or disposal, so the loading flag clears
                    // even if the request is disposed.
                    setSubmitLoading(false);

                })
                .subscribe(result -> {
                    if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 21143, new Class[]{Result.class}, void.class).isSupported) {
                        return;
                    }

                    // The listed retcodes are checked before isSuccess. Those four codes reach the
                    // UI only through duplicateState or limitExceededState and are never passed to
                    // ApiErrorHelper.reportResult.
                    switch (result.retcode) {
                        case 103703004:
                        case 3010004:
                            duplicateState.setValue(true);
                            break;
                        case 103703005:
                        case 3010005:
                            limitExceededState.setValue(true);
                            break;
                        default:
                            if (result.isSuccess()) {
                                submitSuccessState.setValue(true);
                            } else {
                                ApiErrorHelper.reportResult(result);
                            }
                    }
                }, ApiErrorHelper::showThrowable);
        replaceDisposables(disposable);
    }

    public LiveData<Boolean> getLimitExceededState() {
        return limitExceededState;
    }

    public LiveData<Boolean> getDuplicateState() {
        return duplicateState;
    }

    public void setPageLoading(boolean loading) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(loading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 21136, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }

        pageLoading.setValue(loading);
    }

    public LiveData<Boolean> getPageLoading() {
        return pageLoading;
    }

    public void setSubmitLoading(boolean loading) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(loading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 21137, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }

        submitLoading.setValue(loading);
    }

    public LiveData<Boolean> getSubmitLoading() {
        return submitLoading;
    }

    public LiveData<Boolean> getSubmitSuccessState() {
        return submitSuccessState;
    }

    public void uploadPhotosAndSubmit(Activity activity, boolean forcePass, int reportType, List<DriveReportFormDisplayEntity> formDisplayEntities,long operateUniqueId,boolean isNeedOperaterUniqueId) {
        if (PatchProxy.proxy(new Object[]{activity, Byte.valueOf(forcePass ? (byte) 1 : (byte) 0), Integer.valueOf(reportType), formDisplayEntities, Long.valueOf(operateUniqueId), Byte.valueOf(isNeedOperaterUniqueId ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 21129, new Class[]{Activity.class, boolean.class, int.class, List.class, long.class, boolean.class}, void.class).isSupported) {
            return;
        }

        ArrayList<Single<Result<UploadUrlInfo>>> uploadSingles = buildUploadSingles(formDisplayEntities);

        // With no photo slots, a Result with code 0 is used directly, so the flow goes straight to
        // the precheck without zipping.
        Single<Result<Object>> singleUpload = uploadSingles.isEmpty() ?
                Single.just(new Result<>(null, 0)) :
                zipUploadSingles(uploadSingles);

        // Loading is turned on before subscribing, so it is already true while the uploads run on
        // the io scheduler.
        setSubmitLoading(true);

        // Work is subscribed on io and observed on the main thread, where onPrecheckResult and the
        // LiveData setValue calls must run.
        Disposable uploadDisposable = singleUpload
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DriveReportResultConsumer(this,reportType,formDisplayEntities,activity,forcePass,operateUniqueId,isNeedOperaterUniqueId), throwable -> {
                    if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 21145, new Class[]{Throwable.class}, void.class).isSupported) {
                        return;
                    }

                    // Only thrown errors arrive here; a failed zipped Result goes to
                    // onPrecheckResult instead.
                    setSubmitLoading(false);
                    ApiErrorHelper.showThrowable(throwable);
                });

        replaceDisposables(uploadDisposable);
    }

    public void onPrecheckResult(int reportType, List formDisplayEntities, Activity activity, boolean forcePass,long operateUniqueId,boolean isNeedOperaterUniqueId, Result result) throws Exception {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(reportType), formDisplayEntities, activity, Byte.valueOf(forcePass ? (byte) 1 : (byte) 0), Long.valueOf(operateUniqueId), Byte.valueOf(isNeedOperaterUniqueId ? (byte) 1 : (byte) 0), result}, this, changeQuickRedirect, false, 21146, new Class[]{int.class, List.class, Activity.class, boolean.class, long.class, boolean.class, Result.class}, void.class).isSupported) {
            return;
        }

        // On failure the result carries the retcode of the first failed upload, and no report is
        // sent.
        if (result.isSuccess()) {
            report = new DriveReportBean();
            report.setReportType(reportType);
            DriveReportFormHelper.collectEntitiesIntoBean(report, formDisplayEntities);
            // If more hub ids were collected than trip functions, a notice dialog is shown and
            // nothing is submitted. For example, 3 hubs with 2 trip functions stops here, while 2
            // with 2 goes on to submit. Loading is cleared here because submitReport, which would
            // clear it, is not called on this branch.
            if(report.getAssignedHubIds().size()>report.getTripFunction().size()){
                setSubmitLoading(false);
                new FluentDialog(activity, LayoutIds.home_dialog_notify_normal_no_title)
                        .setTextResource(
                                HomeViewIds.tv_message,
                                HomeStringIds.drive_report_exceed_hubs)
                        .bindDismissClick(HomeViewIds.tv_confirm, null)
                        .show();

            }else{
                submitReport(forcePass,operateUniqueId,isNeedOperaterUniqueId);
            }
        } else {
            setSubmitLoading(false);
            ApiErrorHelper.reportResult(result);
        }
    }

    // Upload photos
    public final ArrayList<Single<Result<UploadUrlInfo>>> buildUploadSingles(List<DriveReportFormDisplayEntity> formDisplayEntities) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{formDisplayEntities}, this, changeQuickRedirect, false, 21132, new Class[]{List.class}, ArrayList.class);
        if (patchResult.isSupported) {
            return (ArrayList<Single<Result<UploadUrlInfo>>>) patchResult.result;
        }

        ArrayList<Single<Result<UploadUrlInfo>>> uploadSingles = new ArrayList<>();
        for (DriveReportFormDisplayEntity entity : formDisplayEntities) {
            if (entity instanceof ReportFormUploadPhotoBean) {
                ReportFormUploadPhotoBean uploadPhotoBean = (ReportFormUploadPhotoBean) entity;
                // One Single per photo pair, in entity order and then pair order. Two photo
                // entries with 2 and 1 pairs give 3 Singles. Entities of other types add none.
                for (int i = 0; i < uploadPhotoBean.getLocalPathAndRemoteUrlPair().size(); i++) {
                    uploadSingles.add(createUploadPhotoSingle(uploadPhotoBean, i));
                }
            }
        }
        return uploadSingles;
    }

    public Single<Result<UploadUrlInfo>> createUploadPhotoSingle(ReportFormUploadPhotoBean uploadPhotoBean, int index) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{uploadPhotoBean, Integer.valueOf(index)}, this, changeQuickRedirect, false, 21133, new Class[]{ReportFormUploadPhotoBean.class, int.class}, Single.class);
        if (patchResult.isSupported) {
            return (Single<Result<UploadUrlInfo>>) patchResult.result;
        }

        // pair.first supplies the source path that is compressed and uploaded; pair.second
        // receives the uploaded URL.
        Pair<DriveReportQuestionsBean.ProofBean, DriveReportQuestionsBean.ProofBean> pair = uploadPhotoBean.getPathPairByIndex(index);
        Logger2.info("DriveReportViewModel", "getUploadPhotoSingle titleType=" + DriveReportFormHelper.getReportItemTitle(uploadPhotoBean.getTitleType()) + " pathPair=" + pair);
        String pictureTitle = DriveReportFormHelper.getReportItemTitle(uploadPhotoBean.getTitleType()).
                replaceAll(" ", "_");
        // isNeedUpload is true when the source URL is empty. Such slots, and slots whose remote
        // URL is already filled, resolve at once to code 0, so a photo already uploaded is not
        // uploaded again.
        boolean isNeedUpload = pair.first.getUrl().isEmpty();
        boolean isUploadedAlready = !pair.second.getUrl().isEmpty();
        if (isNeedUpload || isUploadedAlready) {
            Logger2.info("DriveReportViewModel", "getUploadPhotoSingle isNoPhotoNeedUpload= " + isNeedUpload + " isUploadedAlready=" + isUploadedAlready);
            return Single.just(new Result<>(null, 0));
        }
        // defer delays compression and upload until subscription, so they run on the io scheduler
        // chosen in uploadPhotosAndSubmit rather than on the calling thread.
        return Single.defer(() -> {
            PatchProxyResult deferPatchResult = PatchProxy.proxy(new Object[]{pictureTitle, pair, Integer.valueOf(index), uploadPhotoBean}, null, changeQuickRedirect, true, 21139, new Class[]{String.class, Pair.class, int.class, ReportFormUploadPhotoBean.class}, SingleSource.class);
            if (deferPatchResult.isSupported) {
                return (SingleSource<Result<UploadUrlInfo>>) deferPatchResult.result;
            }

            Logger2.debug("DriveReportViewModel", "upload single photo current thread: " + Thread.currentThread().getName());
            String compresspath = compressPhoto(pictureTitle,pair.first.getUrl(),index);
            MultipartBody.Part pictureBody = null;
            if(!TextUtils.isEmpty(compresspath)) {
                pictureBody = ImageFileUtil.buildPartAt(-1, compresspath, 0);
            }

            // A failed compression or an unbuilt part becomes a Result with code 1 and the
            // submit-failure message, not an error. The flow therefore still reaches
            // onPrecheckResult.
            if (pictureBody == null) {
                return Single.just(new Result<>(null, 1, BaseApplication.getApp().getString(
                        HomeStringIds.msg_submit_fail)));
            }

            Single<Result<UploadUrlInfo>> uploadSingle = uploadPhoto(pictureBody)
                    .flatMap(result -> {
                        PatchProxyResult flatMapPatchResult = PatchProxy.proxy(new Object[]{pair, uploadPhotoBean, Integer.valueOf(index), result}, null, changeQuickRedirect, true, 21141, new Class[]{Pair.class, ReportFormUploadPhotoBean.class, int.class, Result.class}, SingleSource.class);
                        if (flatMapPatchResult.isSupported) {
                            return (SingleSource<Result<UploadUrlInfo>>) flatMapPatchResult.result;
                        }

                        // Only a strict success with a non-empty URL list writes back. The first
                        // URL and the source shoot time go into pair.second, and the pair is
                        // stored at the same index, so a later attempt finds the remote URL set
                        // and skips the slot.
                        if (result.isStrictSuccess()) {
                            if (!StringCheckUtil.isCollectionEmpty(result.data.getUrlList())) {
                                String url = result.data.getUrlList().get(0);
                                pair.second.setUrl(url);
                                // 同步拍摄时间
                                pair.second.setShootTime(pair.first.getShootTime());
                                uploadPhotoBean.setPathPairByIndex(index, pair.first,pair.second);
                                Logger2.info("DriveReportViewModel", "getUploadUrlInfoSingle success index = " + index + " uploadPhotoBean=" + uploadPhotoBean);
                            }
                        }
                        return Single.just(result);
                    })
                    .onErrorReturn(throwable -> {
                        PatchProxyResult errorPatchResult = PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, 21140, new Class[]{Throwable.class}, Result.class);
                        if (errorPatchResult.isSupported) {
                            return (Result<UploadUrlInfo>) errorPatchResult.result;
                        }

                        // Any upload error, including the exception thrown in uploadPhoto for a
                        // non-strict result, becomes retcode -3300020. The upload Single therefore
                        // emits a Result instead of an error.
                        Logger2.error("getUploadUrlInfoSingle throwable" + throwable);
                        return new Result<>(null, -3300020);
                    });

            return uploadSingle;
        });
    }

    public static Single<Result<Object>> zipUploadSingles(ArrayList<Single<Result<UploadUrlInfo>>> singles) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{singles}, null, changeQuickRedirect, true, 21131, new Class[]{ArrayList.class}, Single.class);
        if (patchResult.isSupported) {
            return (Single<Result<Object>>) patchResult.result;
        }

        // In uploadPhotosAndSubmit this is reached only with a non-empty list. Zip emits once
        // every upload Single has emitted, with the results in list order.
        return Single.zip(singles, zipResults -> {
            PatchProxyResult zipPatchResult = PatchProxy.proxy(new Object[]{(Object) zipResults}, null, changeQuickRedirect, true, 21142, new Class[]{Object[].class}, Result.class);
            if (zipPatchResult.isSupported) {
                return (Result<Object>) zipPatchResult.result;
            }

            // Every result is inspected; the retcode of the first non-success result, in list
            // order, is returned.
            if (zipResults.length > 0) {
                for (Object zipResult : zipResults) {
                    Result<UploadUrlInfo> result = (Result<UploadUrlInfo>) zipResult;
                    if (!result.isSuccess()) {
                        Logger2.info("DriveReportViewModel", "generateZipUploadPhotoSingles fail=" + result);
                        // Only the retcode of the failed result is kept; its message and data are
                        // dropped.
                        return new Result<>(null, result.retcode);
                    }
                }
            }
            return new Result<>(null, 0);
        });
    }


    @NonNull
    public static Single<Result<UploadUrlInfo>> uploadPhoto(@NonNull MultipartBody.Part body) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{body}, null, changeQuickRedirect, true, 21135, new Class[]{MultipartBody.Part.class}, Single.class);
        if (patchResult.isSupported) {
            return (Single<Result<UploadUrlInfo>>) patchResult.result;
        }

        return HomeNetworkManager.getInstance().getSecondaryService()
                .uploadSingleImage(new UploadSingleImageParams(null), body)
                .map(result -> {
                    PatchProxyResult mapPatchResult = PatchProxy.proxy(new Object[]{result}, null, changeQuickRedirect, true, 21138, new Class[]{Result.class}, Result.class);
                    if (mapPatchResult.isSupported) {
                        return (Result<UploadUrlInfo>) mapPatchResult.result;
                    }

                    // A non-strict result is thrown as an Exception so that it takes the error
                    // path, where createUploadPhotoSingle maps it to -3300020.
                    if (!result.isStrictSuccess()) {

                        Logger2.warn("DriveReportViewModel",  "Upload driver report photo failed, code=" + result.retcode + ", msg=" + result.message);

                        throw new Exception("Upload driver report photo failed, code=" + result.retcode
                                + ", msg=" + result.message);
                    }

                    // The single photo URL is wrapped with UploadUrlInfo.fromSingleUrl, which
                    // turns it into the UploadUrlInfo type that the upload Singles emit.
                    String url = result.data.getPhotoUrl();
                    return new Result<>(UploadUrlInfo.fromSingleUrl(url));
                });
    }
    public static String compressPhoto(String pictureTitle, String path, int index){
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{pictureTitle, path, Integer.valueOf(index)}, null, changeQuickRedirect, true, 21134, new Class[]{String.class, String.class, int.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }

        // Runs synchronously on the calling thread, the io thread when called from
        // createUploadPhotoSingle. A null or empty path returns null without touching the file
        // system.
        if(TextUtils.isEmpty(path)) {
            return null;
        }
        // The name joins uid, title and index. For example, uid 42, title Fuel_Receipt and index 1
        // give 42_Fuel_Receipt1.jpg in the app files directory, so the same slot always maps to
        // the same path.
        String compressImgName = AccountManager.getInstance().getUidString() +  "_" + pictureTitle  + index + ".jpg";
        File filePath = new File(BaseApplication.getApp().getFilesDir(), compressImgName);
        // A compression failure is logged and falls through to null, which createUploadPhotoSingle
        // turns into a code 1 result.
        try {
            ImageFileUtil.compressImageToFile(path, filePath, 960, 90);
            return filePath.getAbsolutePath();
        }catch (Exception e){
            Logger2.error("native compress image error!!",e);
        }
        return null;
    }
}
