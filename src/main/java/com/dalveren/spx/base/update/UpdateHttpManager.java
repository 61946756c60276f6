/*
 * Provides the update SDK's HTTP layer: asyncGet checks for a new version and download fetches the
 * APK. The version check first gets the device configuration, from the server until one fetch
 * strictly succeeds and from the cached mConfigInfo after that. It then uses that configuration to
 * pick the check type sent with the upgrade request. Results reach the caller's ResponseCallback
 * on the main thread. Download reports start, progress, failure and the finished file through the
 * DownloadCallback and times itself with BizTracker. Every method first offers the call to a
 * Robust hot patch and runs its own logic only when no patch handles it.
 */
package com.dalveren.spx.base.update;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.bean.config.DeviceConfigInfo;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.tracker.BizTracker;
import com.dalveren.update.HttpManager;
import com.dalveren.update.bean.UpdateBean;
import com.dalveren.update.utils.ErrorCodes;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.List;
import java.util.Map;

public class UpdateHttpManager implements HttpManager {

    public String mImei_Number_Holder;

    /**
     * Device configuration cached after the first strictly successful fetch. Once it is set,
     * asyncGet no longer requests the supported-version list.
     */
    public DeviceConfigInfo mConfigInfo;

    public static ChangeQuickRedirect changeQuickRedirect;

    public UpdateHttpManager(String imei_Number_Holder) {
        mImei_Number_Holder = imei_Number_Holder;
    }

    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, String> params,
        @NonNull ResponseCallback callback) {
        if (!PatchProxy.proxy(
                new Object[]{
                        url, params, callback
                }, this, changeQuickRedirect, false, 13725,
                new Class[]{String.class, Map.class, ResponseCallback.class}, Void.TYPE
        ).isSupported) {
            // Deferred so that the choice between the cached config and a network request is made
            // when the chain is subscribed.
            Single.defer(
                    () -> {
                        PatchProxyResult proxyResult = PatchProxy.proxy(
                                new Object[0], this, changeQuickRedirect, false, 13729,
                                new Class[0], SingleSource.class
                        );
                        if (!proxyResult.isSupported) {
                            if (mConfigInfo == null) {
                                return ServiceProvider.getInstance().getCommonService().getSupportVersionList();
                            } else {
                                return Single.just(new Result<>(mConfigInfo));
                            }
                        } else {
                            return (SingleSource<Result<DeviceConfigInfo>>) proxyResult.result;
                        }
                    }
            ).observeOn(AndroidSchedulers.mainThread()).<Result<UpdateBean>>flatMap(
                    deviceConfigInfoResult -> {
                        PatchProxyResult proxyResult = PatchProxy.proxy(
                                new Object[]{
                                        "6.9.9", deviceConfigInfoResult
                                }, this, changeQuickRedirect, false, 13728,
                                new Class[]{String.class, Result.class}, SingleSource.class
                        );
                        if (proxyResult.isSupported) {
                            return (SingleSource<Result<UpdateBean>>) proxyResult.result;
                        } else {
                            // Only a strict success updates the cache. On failure, the retcode and
                            // message pass through as a failed update Result, so the subscriber's
                            // else branch reports them through onError.
                            if (deviceConfigInfoResult.isStrictSuccess()) {
                                mConfigInfo = deviceConfigInfoResult.data;
                                // Check type is 2 when this device matches an entry in the config
                                // list and 1 otherwise. For example, a device matched by a
                                // brand-only entry sends 2.
                                int check_type =
                                        isDeviceInConfigList(mConfigInfo.getMobileConfigList())
                                                ? 2
                                                : 1;
                                // The upgrade request carries the driver name, the app key, the
                                // check type, the fixed current version "6.9.9" and the logged-in
                                // user's uid.
                                return ServiceProvider
                                        .getInstance()
                                        .getCommonService()
                                        .checkUpgrade(
                                                AppEnvironment.getDriverName(),
                                                AppEnvironment.getAppKey(), check_type, "6.9.9",
                                                AccountManager
                                                        .getInstance()
                                                        .getUidString()
                                        );
                            } else {
                                return Single.just(
                                    new Result<>(null, deviceConfigInfoResult.retcode, deviceConfigInfoResult.message)
                                );
                            }
                        }
                    }
            ).subscribe(
                    updateResult -> {
                        // This subscriber sits after observeOn, so both callback paths run on the
                        // main thread. A throwable from either request goes to the error consumer
                        // below, where String.valueOf turns a null exception message into the
                        // string "null".
                        if (!PatchProxy.proxy(
                                new Object[]{
                                        "6.9.9", callback, updateResult
                                }, null, changeQuickRedirect, true, 13727,
                                new Class[]{String.class, ResponseCallback.class, Result.class}, Void.TYPE
                        ).isSupported) {
                            if (updateResult.isStrictSuccess()) {
                                LegacyLogUtils.logError(
                                        "UpdateHttpManager",
                                        "response body - " + updateResult
                                );
                                updateResult.data.setCurrentVersion("6.9.9");
                                callback.onSuccess(updateResult.data);
                            } else {
                                callback.onError(updateResult.message);
                                LegacyLogUtils.logFatal(
                                        "UpdateHttpManager",
                                        "check update fail"
                                );
                            }
                        }
                    },
                    throwable -> callback.onError(String.valueOf(throwable.getMessage()))
            );
        }
    }

    @Override
    public void asyncPost(
        @NonNull String url, @NonNull Map<String, String> params,
        @NonNull ResponseCallback callback
    ) {
    }

    @Override
    public void download(
        @NonNull String url, @NonNull String path, @NonNull String fileName,
        @NonNull DownloadCallback callback
    ) {
        if (!PatchProxy.proxy(
                new Object[]{
                        url, path, fileName, callback
                }, this, changeQuickRedirect, false, 13726,
                new Class[]{
                        String.class, String.class, String.class,
                        DownloadCallback.class
                }, Void.TYPE
        ).isSupported) {
            // Accept-Encoding identity asks the server not to compress the body, so the bytes
            // received are the APK's own bytes.
            GetRequest<File> request = OkGo
                    .<File> get(url)
                    .headers("Accept-Encoding", "identity");
            // FileCallback saves the body as fileName under path, and the overrides forward its
            // lifecycle to the DownloadCallback. onStart calls onBefore and starts the timer.
            // Progress updates follow. Then onSuccess stops the timer as successful, or onError
            // stops it as failed.
            request.execute(
                    new FileCallback(path, fileName) {
                        @Override
                        public void downloadProgress(Progress progress) {
                            super.downloadProgress(progress);
                            // progress.fraction is the share of totalSize received so far.
                            callback.onProgress(progress.fraction, progress.totalSize);
                        }

                        @Override
                        public void onError(Response<File> response) {
                            super.onError(response);
                            BizTracker.stopEvent("base_time_download_apk", false);
                            BizTracker.reportError("base_download_apk_error");
                            // These defaults survive only when response is null. For example, with
                            // a response whose exception is an IO exception that ErrorCodes maps
                            // to its own code, that code replaces the HTTP status. If ErrorCodes
                            // returns -1, the HTTP status stays.
                            String message = "unknown error";
                            int code = -1;
                            if (response != null) {
                                message = "Download apk error: " + response.message();
                                Throwable throwable = response.getException();
                                // Crashlytics receives a wrapper exception that carries the
                                // message, with the original throwable attached as its cause.
                                FirebaseCrashlytics.getInstance().recordException(
                                    new Exception(message, throwable));
                                code = response.code();
                                if (ErrorCodes.isIoException(throwable)) {
                                    int exceptionCode = ErrorCodes.errorCode(throwable);
                                    //spx-header code取接口返回的Code值
                                    //网络相关的取exception的errorCode
                                    code = exceptionCode == -1 ? code : exceptionCode;
                                }
                            }
                            Logger2.error("update_sdk", "download error for code: " + code + ", msg: " + message);
                            callback.onFailure(code, message);
                        }

                        @Override public void onStart(Request<File, ? extends Request> request) {
                            super.onStart(request);
                            callback.onBefore();
                            BizTracker.startEvent("base_time_download_apk");
                        }

                        @Override public void onSuccess(Response<File> response) {
                            // Reports the saved File from response.body() to onComplete after
                            // closing the timing event as successful.
                            BizTracker.stopEvent("base_time_download_apk", true);
                            callback.onComplete(response.body());
                        }
                    }
            );
        }
    }

    /**
     * An entry matches when its brand is non-empty and equals Build.BRAND ignoring case, and its
     * model is either empty (covering the whole brand) or equals Build.MODEL ignoring case. Null
     * entries are skipped, and an empty list gives false. For example, brand "Acme" with an empty
     * model matches any Acme device, while an entry with an empty brand never matches.
     */
    public final boolean isDeviceInConfigList(List<DeviceConfigInfo.DeviceBean> deviceBean) {
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[]{
                        deviceBean
                }, this, changeQuickRedirect, false, 13724, new Class[]{List.class},
                Boolean.TYPE
        );
        if (!proxyResult.isSupported) {
            for (DeviceConfigInfo.DeviceBean bean : deviceBean) {
                if (bean != null && !TextUtils.isEmpty(bean.getMobileBrand()) && bean
                        .getMobileBrand()
                        .equalsIgnoreCase(Build.BRAND)
                        && (TextUtils.isEmpty(bean.getMobileModel()) || bean
                        .getMobileModel()
                        .equalsIgnoreCase(Build.MODEL))) {
                    return true;
                }
            }
            return false;
        } else {
            return (boolean) proxyResult.result;
        }
    }
}
