/*
 * Treats a found update as a hot patch. It acts only when the checker is a PatchUpdateManager: it
 * reads the manager's prepared bean and reports the fetch to the RobustCallBack. It skips patches
 * no newer than the applied one, and otherwise downloads the patch and hands the bean, with its
 * file path, back to the manager.
 */
package com.dalveren.update.callback;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.meituan.robust.RobustCallBack;
import com.dalveren.update.BaseUpdateChecker;
import com.dalveren.update.PatchUpdateManager;
import com.dalveren.update.bean.UpdateBean;
import com.dalveren.update.service.DownloadService;
import com.dalveren.update.utils.UpdateUtil;

import java.io.File;

public class PatchUpdateCallback implements UpdateCallback {
    /**
     * Receiver of the patch events; it is public and not final, so it can be replaced after
     * construction.
     */
    public RobustCallBack robustCallBack;

    public PatchUpdateCallback(@NonNull RobustCallBack robustCallBack) {
        this.robustCallBack = robustCallBack;
    }

    @Override
    public final void onHasNewApp(UpdateBean updateVersionResult, final BaseUpdateChecker checker) {
        if (checker instanceof PatchUpdateManager) {
            final PatchUpdateManager patchManager = (PatchUpdateManager) checker;
            final UpdateBean patchResult = patchManager.prepareUpdateBean();
            patchResult.dismissNotificationProgress(true);
            patchResult.setPatch(true);
            final Context context = checker.getContext();
            final int currentPatchVersion = UpdateUtil.getCurrentPatchVersion(patchManager);
            // The fetched event fires before the version check, so the RobustCallBack hears of
            // every fetched patch, even one that is then skipped.
            robustCallBack.onPatchFetched(checker.getContext(),
                UpdateUtil.getPatchFileName(context, patchResult), patchResult.gePatchVersion(), currentPatchVersion);

            // Example: an applied patch 3 offered patch 3 stops here, while offered patch 4 goes
            // on to download.
            if (currentPatchVersion >= patchResult.getPatchVersionNumber()) {
                //该 patch 版本已经应用到当前 app 版本上，不需要去下载
                Log.d("[version update sdk]",
                    "PatchUpdateCallback hasNewApp: " + patchResult.gePatchVersion()
                        + ", but current applied patch version "
                        + currentPatchVersion + ", no need to download and apply");
                return;
            }

            patchManager.startDownload(new DownloadService.DownloadCallback() {
                public void onStart() {
                }

                public void onProgress(float progress, long totalSize) {
                }

                public void onTotalSize(long total) {
                }

                // onUpdateReceived gets only the bean, not the File, so the download path has to
                // be set on the bean first.
                public boolean onFinish(File file) {
                    // 补丁下载完毕，回调接口
                    robustCallBack.onPatchDownloaded(checker.getContext(), UpdateUtil.getPatchFileName(context, patchResult), patchResult.gePatchVersion());

                    // 下载完成，调用 onUpdateReceived
                    patchResult.setPatchFilePath(file.getPath());
                    patchManager.onUpdateReceived(patchResult);
                    return false;
                }

                public void onError(String msg) {
                    // 下载异常，回调接口
                    robustCallBack.logNotify(msg, "patchManager.download onError.");
                }

                public boolean onValidate(File file) {
                    return false;
                }
            });
        }
    }

    /**
     * Prepends the prefix to the bean's patch URL in place and returns the same bean; prefix
     * "cdn/" and URL "p.jar" give "cdn/p.jar", and calling it twice adds the prefix twice.
     */
    public UpdateBean prefixPatchFileUrl(@NonNull UpdateBean patchResult, String prefix) {
        patchResult.setPatchFileUrl(prefix + patchResult.getPatchFileUrl());
        return patchResult;
    }

    @Override
    public void onNotice(String msg) {
        // This and the forwarders below call notify methods with empty bodies, so they have no
        // effect.
        UpdateCallbackUtils.notifyNotice(this, msg);
    }

    @Override
    public void onUpdateInfo(UpdateBean result) {
        UpdateCallbackUtils.notifyUpdateInfo(this, result);
    }

    @Override
    public void onCancel() {
        UpdateCallbackUtils.notifyCancel(this);
    }

    @Override
    public void onDismiss() {
        UpdateCallbackUtils.notifyDismiss(this);
    }

    @Override
    public void onBefore() {
        UpdateCallbackUtils.notifyBefore(this);
    }

    @Override
    public void onError(String msg) {
        UpdateCallbackUtils.notifyError(this, msg);
    }

}
