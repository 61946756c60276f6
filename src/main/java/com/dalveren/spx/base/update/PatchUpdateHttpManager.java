/*
 * HttpManager used for patch updates. asyncGet ignores the given URL and params and asks the
 * common service's checkPatchUpgrade with a fixed version string, driver name, device type, app
 * key and user id. It delivers the reply on the Android main thread: response.data on strict
 * success, otherwise an error string. download fetches the patch with OkGo into path/fileName and
 * relays progress, success and failure to the DownloadCallback. A BizTracker event times each
 * download, and a failed download is also reported as an error.
 */
package com.dalveren.spx.base.update;

import androidx.annotation.NonNull;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.tracker.BizTracker;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.update.HttpManager;
import com.dalveren.update.bean.UpdateBean;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.Map;

public class PatchUpdateHttpManager implements HttpManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String mImei_Number_Holder;

    public PatchUpdateHttpManager(String imei_number) {
        this.mImei_Number_Holder = imei_number;
    }

    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, String> params,
            @NonNull final ResponseCallback callback) {
        if (PatchProxy.proxy(
            new Object[] { url, params, callback },
            this,
            changeQuickRedirect,
            false,
            13721,
            new Class[] { String.class, Map.class, HttpManager.ResponseCallback.class },
            void.class
        ).isSupported
        ) {
            return;
        }
        // deviceType is 2 when either EnvManager device flag is set and 1 for any other device.
        int deviceType;
        if (EnvManager.isNewlandDevice || EnvManager.isEltaLiaDevice) {
            deviceType = 2;
        } else {
            deviceType = 1;
        }

        ServiceProvider.getInstance().getCommonService()
                .checkPatchUpgrade(
                        "6.9.9",
                        AppEnvironment.getDriverName(),
                        deviceType,
                        AppEnvironment.getAppKey(),
                        AccountManager.getInstance().getUidString()
                ).observeOn(AndroidSchedulers.mainThread()).subscribe((response) -> {
                    if (PatchProxy.proxy(
                        new Object[] { callback, response },
                        null,
                        changeQuickRedirect,
                        true,
                        13723,
                        new Class[] { HttpManager.ResponseCallback.class, Result.class },
                        void.class
                    ).isSupported
                    ) {
                        return;
                    }
                    // Only a strict success passes response.data on. The whole response is logged
                    // first.
                    if (response.isStrictSuccess()) {
                        LegacyLogUtils
                                .logError(
                                        "PatchUpdateHttpManager",
                                        "response body - " + response
                                );
                        callback.onSuccess(response.data);
                    } else {
                        // The server's message reaches the callback before the fatal log is
                        // written.
                        callback.onError(response.message);
                        LegacyLogUtils
                                .logFatal(
                                        "PatchUpdateHttpManager",
                                        "check update fail"
                                );
                    }
                }, (throwable) -> callback.onError(throwable.getMessage()));
    }

    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, String> params,
            @NonNull ResponseCallback callback) {
    }

    @Override
    public void download(
            @NonNull String url,
            @NonNull String path,
            @NonNull String fileName,
            @NonNull DownloadCallback callback
    ) {
        if (PatchProxy.proxy(
            new Object[] { url, path, fileName, callback },
            this,
            changeQuickRedirect,
            false,
            13722,
            new Class[] { String.class, String.class, String.class, HttpManager.DownloadCallback.class },
            void.class
        ).isSupported
        ) {
            return;
        }

        OkGo.<File>get(url)
                .headers("Accept-Encoding", "identity")
                .execute(new FileCallback(path, fileName) {
                    @Override
                    public void onSuccess(Response<File> response) {
                        // Closes the timing event that onStart opened, marking it successful.
                        BizTracker.stopEvent("base_time_download_patch", true);
                        callback.onComplete(response.body());
                    }

                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        super.onStart(request);
                        callback.onBefore();
                        // The event starts after callback.onBefore, so the measured time covers
                        // only the transfer itself.
                        BizTracker.startEvent("base_time_download_patch");
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        // A failed download closes the timing event as unsuccessful, reports a
                        // separate error event, and then calls onFailure with the HTTP code and
                        // the fixed text "Error".
                        BizTracker
                                .stopEvent(
                                        "base_time_download_patch",
                                        false
                                );
                        BizTracker.reportError("base_download_patch_error");
                        callback.onFailure(response.code(), "Error");
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        // Same forwarding as for any download: OkGo's fraction from 0 to 1 and the
                        // total size in bytes.
                        callback.onProgress(progress.fraction, progress.totalSize);
                    }
                });
    }
}
