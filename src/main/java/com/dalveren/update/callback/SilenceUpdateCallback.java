/*
 * Updates without asking the user: when the version differs, it prepares the checker's bean and
 * hands it back through onUpdateReceived, either at once or after a background download. The
 * download is skipped when a valid APK already exists, or when the bean is Wi-Fi-only and Wi-Fi is
 * off.
 */
package com.dalveren.update.callback;

import android.util.Log;

import com.dalveren.update.BaseUpdateChecker;
import com.dalveren.update.bean.UpdateBean;
import com.dalveren.update.service.DownloadService;
import com.dalveren.update.utils.UpdateUtil;

import java.io.File;

public class SilenceUpdateCallback implements UpdateCallback {
    @Override
    public final void onHasNewApp(final UpdateBean result, final BaseUpdateChecker checker) {
        // Equal version strings end the flow with only a log; a null current version throws here.
        if (result.getCurrentVersion().equals(result.getNewVersion())) {
            Log.d("SilenceUpdateCallback", "hasNewApp: currentVersion equals newVersion");
        } else {
            // From here on the checker's prepared bean is used, not the one passed in.
            final UpdateBean updateResult = checker.prepareUpdateBean();
            updateResult.dismissNotificationProgress(true);

            // An APK that already checks out is delivered directly, with no second download.
            if (UpdateUtil.isApkValid(updateResult)) {
                Log.d("SilenceUpdateCallback", "hasNewApp: appIsDownloaded");
                checker.onUpdateReceived(updateResult);
                return;
            }

            // Downloads when any network is allowed or Wi-Fi is connected; onlyWifi true on mobile
            // data goes to the else branch.
            if (!updateResult.isOnlyWifi() || UpdateUtil.isWifiConnected(checker.getContext())) {
                checker.startDownload(new DownloadService.DownloadCallback() {
                    public void onStart() {
                        Log.i("SilenceUpdateCallback", "onStart: ");
                    }

                    public void onProgress(float progress, long totalSize) {
                        Log.i("SilenceUpdateCallback", "onProgress: " + progress + " totalSize: " + totalSize);
                    }

                    public void onTotalSize(long total) {
                    }

                    public boolean onFinish(File file) {
                        Log.i("SilenceUpdateCallback", "onFinish: ");
                        checker.onUpdateReceived(updateResult);
                        return false;
                    }

                    public void onError(String msg) {
                        Log.i("SilenceUpdateCallback", "onError: " + msg);
                    }

                    public boolean onValidate(File file) {
                        return false;
                    }
                });
            } else {
                // Wi-Fi-only with no Wi-Fi still calls onUpdateReceived, just without a download
                // first.
                Log.d("SilenceUpdateCallback", "hasNewApp: isOnlyWifi");
                checker.onUpdateReceived(updateResult);
            }
        }
    }

    @Override
    public void onNotice(String msg) {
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
