/*
 * HttpManager used to offer a switch to another build. asyncGet sends no request at all. It builds
 * an UpdateBean that points at the given URL, fills in a fixed version string, dialog title and
 * update log, and reports it as a success at once. download fetches that URL with OkGo into
 * path/fileName and relays OkGo's start, progress, success and error callbacks to the
 * DownloadCallback. The PatchProxy checks let a loaded Robust patch replace either method.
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
import com.dalveren.update.HttpManager;
import com.dalveren.update.bean.UpdateBean;

import java.io.File;
import java.util.Map;

public class ChangeUatVersionUpdateHttpManager implements HttpManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String mImei_Number_Holder;

    public ChangeUatVersionUpdateHttpManager(String imei_number) {
        this.mImei_Number_Holder = imei_number;
    }

    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, String> params,
            @NonNull ResponseCallback callback) {
        if (PatchProxy.proxy(
            new Object[] { url, params, callback },
            this,
            changeQuickRedirect,
            false,
            13716,
            new Class[] { String.class, Map.class, HttpManager.ResponseCallback.class },
            void.class
        ).isSupported
        ) {
            return;
        }
        // The result is built entirely from the url argument and constants, and callback.onSuccess
        // runs on the caller's thread before asyncGet returns.
        UpdateBean updateBeanresult = new UpdateBean();
        updateBeanresult.setApkFileUrl(url);
        // The same version string is reported whatever URL is given, so the update prompt always
        // names this version.
        updateBeanresult.setNewVersion("3.8.1");
        updateBeanresult.setUpdateDefDialogTitle("Change Uat Version");
        updateBeanresult.setUpdateLog("Are you sure want to download the uat version?");

        callback.onSuccess(updateBeanresult);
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
            13717,
            new Class[] { String.class, String.class, String.class, HttpManager.DownloadCallback.class },
            void.class
        ).isSupported
        ) {
            return;
        }
        // FileCallback(path, fileName) saves the response body as that file inside the given
        // directory.
        OkGo.<File>get(url)
                .execute(new FileCallback(path, fileName) {
                    @Override
                    public void onSuccess(Response<File> response) {
                        // Passes on the saved File that OkGo returns as the body.
                        callback.onComplete(response.body());
                    }

                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        super.onStart(request);
                        // super.onStart runs first so FileCallback's own start handling happens
                        // before the caller is told the download began.
                        callback.onBefore();
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        // Only the HTTP status code is passed on. The message is always the fixed
                        // string "Error", not the response text.
                        callback.onFailure(response.code(), "Error");
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        // Forwards OkGo's completed fraction, from 0 to 1, and the total size in
                        // bytes.
                        callback.onProgress(progress.fraction, progress.totalSize);
                    }
                });
    }
}
