/*
 * Uploads three kinds of covid records and reports each one to a CovidView. Health status is
 * posted directly. A test result first uploads one photo. A vaccination combines two photo uploads
 * with Single.zip. Both of these then post the returned URLs. uploadPhoto either wraps a photo
 * that is already a URL, or compresses a local file through compressPhoto and uploads it. Each
 * kind keeps its own Disposable, so starting an upload cancels only the previous one of that kind,
 * and release cancels all three. attachView must come first, because every upload dereferences
 * view at once.
 */
package com.dalveren.spx.home.contract.presenter;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.base.utils.LogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.spx.base.bean.photo.UploadSingleImageParams;
import com.dalveren.spx.base.bean.photo.UploadUrlInfo;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.network.UploadPaths;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.base.utils.rx.RxTransformers;
import com.dalveren.spx.home.bean.covid.CovidHealthResultBean;
import com.dalveren.spx.home.bean.covid.CovidTestResultBean;
import com.dalveren.spx.home.bean.covid.CovidVaccinationResultBean;
import com.dalveren.spx.home.bean.covid.UpdateHealthStatusParams;
import com.dalveren.spx.home.bean.covid.UpdateTestStatusParams;
import com.dalveren.spx.home.bean.covid.UpdateVaccinationStatusParams;
import com.dalveren.spx.home.contract.CovidPresenter;
import com.dalveren.spx.home.contract.CovidView;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.home.network.HomeNetworkManager;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;

import java.io.File;
import java.util.Collections;
import java.util.List;

import okhttp3.MultipartBody;

public class CovidPresenterImpl implements CovidPresenter {

    /**
     * Redirect hook read by every PatchProxy.proxy guard in this class; when a guard reports
     * isSupported, the method returns at once, giving the guard's result where it has one, and its
     * own body never runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by attachView. The upload methods and their doFinally and subscribe callbacks use it
     * without a null check.
     */
    public CovidView view;
    /**
     * One Disposable per upload kind, so a new upload disposes only its own predecessor while
     * release can cancel all of them.
     */
    public Disposable healthDisposable;
    public Disposable testDisposable;
    public Disposable vaccinationDisposable;

    @Override
    public void release() {
        if (PatchProxy
                .proxy(new Object[0], this, changeQuickRedirect, false, 19572,
                        new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Disposing suppresses the pending result callbacks, but each chain's doFinally still runs
        // on disposal, so the view still receives its uploading-false call after release.
        DisposableUtils.dispose(healthDisposable);
        DisposableUtils.dispose(testDisposable);
        DisposableUtils.dispose(vaccinationDisposable);
    }

    @Override
    public void uploadHealthStatus(List<Integer> status) {
        if (PatchProxy
                .proxy(new Object[]{status}, this, changeQuickRedirect, false, 19573,
                        new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The earlier health upload must be disposed before the flag is set: its doFinally runs
        // during disposal and reports false, and the next line then turns the flag back on.
        DisposableUtils.dispose(healthDisposable);
        view.setHealthUploading(true);
        // doFinally sits after the scheduler transform and clears the uploading flag on success,
        // on error and on disposal alike.
        healthDisposable = HomeNetworkManager.getInstance().getDefaultService()
                .updateCovidHealth(new UpdateHealthStatusParams(status))
                .compose(RxTransformers.applySchedulers())
                .doFinally(() -> {
                    if (PatchProxy
                            .proxy(new Object[0], this, changeQuickRedirect, false, 19594,
                                    new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    view.setHealthUploading(false);
                })
                .subscribe(result -> {
                    if (PatchProxy
                            .proxy(new Object[]{result}, this, changeQuickRedirect, false, 19593,
                                    new Class[]{Result.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Only a strict success reaches the view callback; any other Result is logged
                    // and handed to ApiErrorHelper, and the view keeps what it had.
                    if (result.isStrictSuccess()) {
                        view.onHealthStatusUploaded(result.data, false);
                    } else {
                        LogUtils.log("covid uploadHealthStatus " + " " + result.message);
                        ApiErrorHelper.showResultError(result, false);
                    }
                }, throwable -> {
                    if (PatchProxy
                            .proxy(new Object[]{throwable}, null, changeQuickRedirect, true,
                                    19592, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Exceptions land here instead of in the result branch; doFinally still runs
                    // afterwards.
                    LogUtils.log("covid uploadHealthStatus " + " " + throwable);
                    ApiErrorHelper.handleThrowable(throwable, false);
                });
    }

    /**
     * Uses the photo url as is, or compresses and uploads the local photo.
     */
    public final Single<Result<UploadUrlInfo>> uploadPhoto(
            @Nullable Pair<String, Boolean> photo, int prefix) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{photo, new Integer(prefix)}, this,
                changeQuickRedirect, false, 19576, new Class[]{Pair.class, Integer.TYPE},
                Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }
        // photo.second says whether photo.first is a URL or a local path: (url, true) fills only
        // localUrl, (path, false) fills only localPath, and a null pair fills neither.
        String localUrl = photo != null && photo.second ? photo.first : null;
        String localPath = photo != null && !photo.second ? photo.first : null;
        if (localUrl != null) {
            // An existing URL needs no network call and is wrapped in a ready Result through
            // UploadUrlInfo.fromSingleUrl.
            return Single.just(new Result<>(UploadUrlInfo.fromSingleUrl(localUrl)));
        } else if (localPath != null) {
            MultipartBody.Part file = null;
            // Both callers invoke this inside Single.defer, so compression happens when the chain
            // is subscribed, not when the upload method is called; a null or empty return means no
            // file to send.
            String temp = compressPhoto(localPath, prefix);
            if (!TextUtils.isEmpty(temp)) {
                file = ImageFileUtil.buildPartAt(-1, temp, 0);
            }
            // A failed build returns a Result with retcode 1, null data and the submit-failure
            // text instead of an error signal, so it flows down the chain like a server response.
            if (file == null) {
                return Single.just(new Result<>(null, 1,
                        BaseApplication.getApp().getString(HomeStringIds.msg_submit_fail)));
            }
            //upload
            return ServiceProvider.getInstance().getTaskService()
                    .uploadSinglePhoto(UploadPaths.commonUploadPath(),
                            new UploadSingleImageParams(null), file)
                    .map((result) -> {
                        PatchProxyResult mapProxyResult = PatchProxy
                                .proxy(new Object[]{result}, null, changeQuickRedirect, true, 19580,
                                        new Class[]{Result.class}, Result.class);
                        if (mapProxyResult.isSupported) {
                            return (Result) mapProxyResult.result;
                        }
                        // A non-strict upload response is turned into an exception, which reaches
                        // the subscriber's throwable handler rather than its result branch.
                        if (!result.isStrictSuccess()) {
                            String msg = "Upload driver info photo failed, code=" + result.retcode + ", msg=" + result.message;
                            throw new Exception(msg);
                        }
                        return result;
                    });
        } else {
            // With no photo at all, the Result holds one empty URL. Single.zip still gets a value
            // for a missing dose, and getUrlList().get(0) has an element to read.
            return Single.just(new Result<>(
                    new UploadUrlInfo(1, Collections.singletonList(""))));
        }
    }

    public static String compressPhoto(String localPath, int pos) {
        PatchProxyResult proxyResult = PatchProxy
                .proxy(new Object[]{localPath, new Integer(pos)}, null, changeQuickRedirect, true,
                        19577, new Class[]{String.class, Integer.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // An empty or null path gives null, which uploadPhoto treats the same as a failed
        // compression.
        if (TextUtils.isEmpty(localPath)) {
            return null;
        } else {
            // The file name comes from pos, so each caller writes its own file: 0 for the test
            // photo, 1 and 2 for the vaccination doses, e.g. covid_photo1.jpg. A repeated pos
            // overwrites the earlier file.
            String covidPhoto = "covid_photo" + pos + ".jpg";
            // The target is placed in the app's internal files directory returned by getFilesDir.
            File cacheDir = BaseApplication.getApp().getFilesDir();
            File targetFile = new File(cacheDir, covidPhoto);
            try {
                // Any compression exception is logged and turned into a null return; it is never
                // rethrown.
                ImageFileUtil.compressImageToFile(localPath, targetFile, 960, 90);
            } catch (Exception e) {
                LogUtils.logError("native compress image error!!", e);
                return null;
            }
            return targetFile.getAbsolutePath();
        }
    }

    @Override
    public void uploadTestStatistic(int type, @NonNull Pair<String, Boolean> photo) {
        if (PatchProxy
                .proxy(new Object[]{new Integer(type), photo}, this, changeQuickRedirect, false,
                        19574, new Class[]{Integer.TYPE, Pair.class}, Void.TYPE).isSupported) {
            return;
        }
        // As with health uploads, the dispose must come first, because the old chain's doFinally
        // sets the flag false before this call sets it true.
        DisposableUtils.dispose(testDisposable);
        view.setTestUploading(true);
        // Single.defer postpones the photo step, compression included, until the assembled chain
        // is subscribed below.
        testDisposable = Single.defer(() -> {
            PatchProxyResult proxyResult = PatchProxy
                    .proxy(new Object[]{photo}, this, changeQuickRedirect, false, 19591,
                            new Class[]{Pair.class}, SingleSource.class);
            if (proxyResult.isSupported) {
                return (SingleSource<Result<UploadUrlInfo>>) proxyResult.result;
            }
            // Index 0 makes the compressed file covid_photo0.jpg.
            return uploadPhoto(photo, 0);
        }).<Result<CovidTestResultBean>>flatMap(r -> {
            PatchProxyResult proxyResult = PatchProxy
                    .proxy(new Object[]{new Integer(type), r}, null, changeQuickRedirect,
                            true, 19590, new Class[]{Integer.TYPE, Result.class}, SingleSource.class);
            if (proxyResult.isSupported) {
                return (SingleSource<Result<CovidTestResultBean>>) proxyResult.result;
            }
            // The status request is skipped when the photo step failed or returned no URL, and its
            // retcode and message are forwarded for the subscriber to show. The || order matters:
            // uploadPhoto's failure Result has null data, which is then never read.
            if (!r.isStrictSuccess() || r.data.getUrlList().isEmpty()) {
                return Single.just(new Result<>(null, r.retcode, r.message));
            }
            // Only the first uploaded URL is sent, together with the test type.
            UpdateTestStatusParams params = new UpdateTestStatusParams(type,
                    r.data.getUrlList().get(0));
            return HomeNetworkManager.getInstance().getDefaultService().updateCovidTestResult(params);
        })
                .compose(RxTransformers.applySchedulers())
                .doFinally(() -> {
                    if (PatchProxy
                            .proxy(new Object[0], this, changeQuickRedirect, false, 19589,
                                    new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    view.setTestUploading(false);
                })
                .subscribe(result -> {
                    if (PatchProxy
                            .proxy(new Object[]{result}, this, changeQuickRedirect, false, 19588,
                                    new Class[]{Result.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (result.isStrictSuccess()) {
                        view.onTestResultUploaded(result.data, false);
                    } else {
                        LogUtils.log("covid uploadTestStatistic " + " " + result.message);
                        ApiErrorHelper.showResultError(result, false);
                    }
                }, throwable -> {
                    if (PatchProxy
                            .proxy(new Object[]{throwable}, null, changeQuickRedirect, true,
                                    19587, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    LogUtils.log("covid uploadTestStatistic " + " " + throwable);
                    ApiErrorHelper.handleThrowable(throwable, false);
                });
    }

    @Override
    public void uploadVaccinationStatistic(
            @Nullable Pair<String, Boolean> firstDose, @Nullable Pair<String, Boolean> secondDose) {
        if (PatchProxy
                .proxy(new Object[]{firstDose, secondDose}, this, changeQuickRedirect, false,
                        19575, new Class[]{Pair.class, Pair.class}, Void.TYPE).isSupported) {
            return;
        }
        // The dispose comes before the flag for the same reason as in the other uploads: the old
        // chain's doFinally would otherwise clear the new flag.
        DisposableUtils.dispose(vaccinationDisposable);
        view.setVaccinationUploading(true);
        vaccinationDisposable = Single.defer(() -> {
            PatchProxyResult proxyResult = PatchProxy
                    .proxy(new Object[]{firstDose, secondDose}, this, changeQuickRedirect,
                            false, 19585, new Class[]{Pair.class, Pair.class},
                            SingleSource.class);
            if (proxyResult.isSupported) {
                return (SingleSource<Result<Pair<UploadUrlInfo, UploadUrlInfo>>>) proxyResult.result;
            }
            // Indices 1 and 2 keep the two doses' files apart. zip waits for both results and
            // emits an error if either upload emits one.
            return Single.zip(uploadPhoto(firstDose, 1), uploadPhoto(secondDose, 2),
                    (BiFunction<Result<UploadUrlInfo>, Result<UploadUrlInfo>, Result<Pair<UploadUrlInfo, UploadUrlInfo>>>) (first, second) -> {
                        PatchProxyResult zipProxyResult = PatchProxy
                                .proxy(new Object[]{first, second}, this, changeQuickRedirect,
                                        false, 19586, new Class[]{Result.class, Result.class},
                                        Result.class);
                        if (zipProxyResult.isSupported) {
                            return (Result) zipProxyResult.result;
                        }
                        // Merges both results: the data is the pair of UploadUrlInfo, the code is
                        // 0 when both succeed or else the failing one's code, and the message is
                        // first.message or else the failing one's. E.g. first succeeds and second
                        // has retcode 1 → code 1 with second's message.
                        return new
                                Result<>(Pair.create(first.data,
                                second.data),
                                (!first.isSuccess() || !second.isSuccess()) ? pickErrorCode(
                                        first, second) : 0,
                                (first.isSuccess() && second.isSuccess()) ? first.message : pickErrorMessage(
                                        first, second));
                    });
        }).<Result<CovidVaccinationResultBean>>flatMap(result -> {
            PatchProxyResult proxyResult = PatchProxy
                    .proxy(new Object[]{result}, null, changeQuickRedirect, true, 19584,
                            new Class[]{Result.class}, SingleSource.class);
            if (proxyResult.isSupported) {
                return (SingleSource<Result<CovidVaccinationResultBean>>) proxyResult.result;
            }
            // Both first URLs are read only after strict success; a dose that was not given
            // contributes uploadPhoto's single empty string.
            if (result.isStrictSuccess()) {
                UpdateVaccinationStatusParams params =
                        new UpdateVaccinationStatusParams(
                                result.data.first.getUrlList().get(0),
                                result.data.second.getUrlList().get(0));
                return HomeNetworkManager.getInstance().getDefaultService()
                        .updateCovidVaccination(params);
            }
            // On failure the merged code and message are kept, with no data, so the subscriber
            // shows that error.
            return Single.just(new Result<>(null, result.retcode, result.message));
        })
                .compose(RxTransformers.applySchedulers())
                .doFinally(() -> {
                    if (PatchProxy
                            .proxy(new Object[0], this, changeQuickRedirect, false, 19583,
                                    new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    view.setVaccinationUploading(false);
                })
                .subscribe(result -> {
                    if (PatchProxy
                            .proxy(new Object[]{result}, this, changeQuickRedirect, false, 19582,
                                    new Class[]{Result.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (result.isStrictSuccess()) {
                        view.onVaccinationUploaded(result.data, false);
                    } else {
                        LogUtils.log("covid uploadVaccinationStatistic " + " " + result.message);
                        ApiErrorHelper.showResultError(result, false);
                    }
                }, throwable -> {
                    if (PatchProxy
                            .proxy(new Object[]{throwable}, null, changeQuickRedirect, true,
                                    19581, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // A thrown upload error, including the exception raised for a non-strict photo
                    // response, ends up here.
                    LogUtils.log("covid uploadVaccinationStatistic " + " " + throwable);
                    ApiErrorHelper.handleThrowable(throwable, false);
                });
    }

    @Override
    public void attachView(CovidView view) {
        // Must run before any upload, since no method here checks view for null.
        this.view = view;
    }

    public final int pickErrorCode(Result<UploadUrlInfo> first,
                              Result<UploadUrlInfo> second) {
        PatchProxyResult proxyResult = PatchProxy
                .proxy(new Object[]{first, second}, this, changeQuickRedirect, false, 19578,
                        new Class[]{Result.class, Result.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // In the zip merge this runs only when at least one result failed; if both failed, the
        // first result's code wins.
        return !first.isSuccess() ? first.retcode : second.retcode;
    }

    public final String pickErrorMessage(Result<UploadUrlInfo> first,
                                    Result<UploadUrlInfo> second) {
        PatchProxyResult proxyResult = PatchProxy
                .proxy(new Object[]{first, second}, this, changeQuickRedirect, false, 19579,
                        new Class[]{Result.class, Result.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Same preference as pickErrorCode, so the merged code and message come from the same
        // Result.
        return !first.isSuccess() ? first.message : second.message;
    }
}
