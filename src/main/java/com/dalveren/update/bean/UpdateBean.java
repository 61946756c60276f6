package com.dalveren.update.bean;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.dalveren.update.HttpManager;

import java.io.Serializable;

/**
 * One answer of the version check: the offered version with its APK (or patch), how it is to be
 * offered (update mode, forced, downgrade), and the local settings the checker adds before the
 * dialog or the download use it. Serializable, as it travels in the update dialog's arguments.
 */
public class UpdateBean implements Serializable {

    /** "Yes" when a new version is offered. */
    @SerializedName("update")
    public String update;

    @SerializedName("new_version")
    public String newVersion;

    @SerializedName("apk_file_url")
    public String apkFileUrl;

    @SerializedName("update_log")
    public String updateLog;

    @SerializedName("update_def_dialog_title")
    public String updateDefDialogTitle;

    /** Size of the APK in bytes, as text. */
    @SerializedName("target_size")
    public String targetSize;

    /** True when the update must be taken before the app can be used. */
    @SerializedName("constraint")
    public boolean constraint;

    @SerializedName("new_md5")
    public String newMd5;

    /** -1 installs a downloaded APK at once; 1 recommends; 2 forces. */
    @SerializedName("update_mode")
    public int updateMode;

    /** True when the offered version is lower than the installed one (leaving a grey release). */
    @SerializedName("downgrade")
    public boolean downgrade;

    @SerializedName("cid")
    public String cid;

    @SerializedName("need_kill_process_when_install")
    public boolean needKillProcessWhenInstall;

    @SerializedName("patch_version")
    public String patchVersion;

    @SerializedName("patch_file_url")
    public String patchFileUrl;

    @SerializedName("trace_id")
    public String traceId;

    // Filled in on this device, not by the server.
    public String currentVersion;
    public String targetPath;
    public String downloadPath;
    public String patchFilePath;
    public boolean patch;
    public long duration;
    public HttpManager httpManager;
    public boolean hideDialog;
    public boolean showIgnoreVersion;
    public boolean dismissNotificationProgress;
    public boolean onlyWifi;

    /**
     * The bean as the app uses it: download urls that the server gave relative to itself are
     * made absolute against the scheme and host of the check api address. Returns the same bean.
     */
    public static UpdateBean getRealBean(UpdateBean bean, String apiAddress) {
        if (bean == null) {
            return null;
        }
        bean.apkFileUrl = absoluteUrl(bean.apkFileUrl, apiAddress);
        bean.patchFileUrl = absoluteUrl(bean.patchFileUrl, apiAddress);
        if (!TextUtils.isEmpty(bean.downloadPath)) {
            bean.apkFileUrl = absoluteUrl(bean.downloadPath, apiAddress);
        }
        return bean;
    }

    private static String absoluteUrl(String url, String apiAddress) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(apiAddress)
                || url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file:")
                || url.startsWith("/storage") || url.startsWith("/sdcard") || url.startsWith("/data")) {
            return url;
        }
        Uri api = Uri.parse(apiAddress);
        if (api.getScheme() == null || api.getAuthority() == null) {
            return url;
        }
        return api.getScheme() + "://" + api.getAuthority() + (url.startsWith("/") ? "" : "/") + url;
    }

    public boolean isUpdate() {
        return "Yes".equalsIgnoreCase(update);
    }

    public UpdateBean setUpdate(String update) {
        this.update = update;
        return this;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public UpdateBean setNewVersion(String newVersion) {
        this.newVersion = newVersion;
        return this;
    }

    public String getApkFileUrl() {
        return apkFileUrl;
    }

    public UpdateBean setApkFileUrl(String apkFileUrl) {
        this.apkFileUrl = apkFileUrl;
        return this;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public UpdateBean setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
        return this;
    }

    public String getUpdateDefDialogTitle() {
        return updateDefDialogTitle;
    }

    public UpdateBean setUpdateDefDialogTitle(String updateDefDialogTitle) {
        this.updateDefDialogTitle = updateDefDialogTitle;
        return this;
    }

    public String getTargetSize() {
        return targetSize;
    }

    public UpdateBean setTargetSize(String targetSize) {
        this.targetSize = targetSize;
        return this;
    }

    public boolean isConstraint() {
        return constraint;
    }

    public UpdateBean setConstraint(boolean constraint) {
        this.constraint = constraint;
        return this;
    }

    public String getNewMd5() {
        return newMd5;
    }

    public UpdateBean setNewMd5(String newMd5) {
        this.newMd5 = newMd5;
        return this;
    }

    public int getUpdateMode() {
        return updateMode;
    }

    public UpdateBean setUpdateMode(int updateMode) {
        this.updateMode = updateMode;
        return this;
    }

    public boolean isDowngrade() {
        return downgrade;
    }

    public String getCid() {
        return cid;
    }

    public UpdateBean setCid(String cid) {
        this.cid = cid;
        return this;
    }

    public boolean isNeedKillProcessWhenInstall() {
        return needKillProcessWhenInstall;
    }

    public UpdateBean setNeedKillProcessWhenInstall(boolean needKillProcessWhenInstall) {
        this.needKillProcessWhenInstall = needKillProcessWhenInstall;
        return this;
    }

    public String gePatchVersion() {
        return patchVersion;
    }

    /** The patch version as a number; 0 when it is missing or not a number. */
    public int getPatchVersionNumber() {
        if (TextUtils.isEmpty(patchVersion)) {
            return 0;
        }
        try {
            return Integer.parseInt(patchVersion.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getPatchFileUrl() {
        return patchFileUrl;
    }

    public UpdateBean setPatchFileUrl(String patchFileUrl) {
        this.patchFileUrl = patchFileUrl;
        return this;
    }

    public String getPatchFilePath() {
        return patchFilePath;
    }

    public UpdateBean setPatchFilePath(String patchFilePath) {
        this.patchFilePath = patchFilePath;
        return this;
    }

    public boolean isPatch() {
        return patch;
    }

    public UpdateBean setPatch(boolean patch) {
        this.patch = patch;
        return this;
    }

    public String getTraceId() {
        return traceId;
    }

    public UpdateBean setTraceId(String traceId) {
        this.traceId = traceId;
        return this;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public UpdateBean setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
        return this;
    }

    public String getTargetPath() {
        return targetPath;
    }

    public UpdateBean setTargetPath(String targetPath) {
        this.targetPath = targetPath;
        return this;
    }

    /** A local APK to offer instead of the server's url (set by the update test hooks). */
    public UpdateBean setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
        return this;
    }

    public long getDuration() {
        return duration;
    }

    public UpdateBean setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public HttpManager getHttpManager() {
        return httpManager;
    }

    public UpdateBean setHttpManager(HttpManager httpManager) {
        this.httpManager = httpManager;
        return this;
    }

    public boolean isHideDialog() {
        return hideDialog;
    }

    public UpdateBean setHideDialog(boolean hideDialog) {
        this.hideDialog = hideDialog;
        return this;
    }

    public boolean isShowIgnoreVersion() {
        return showIgnoreVersion;
    }

    public void showIgnoreVersion(boolean showIgnoreVersion) {
        this.showIgnoreVersion = showIgnoreVersion;
    }

    public boolean isDismissNotificationProgress() {
        return dismissNotificationProgress;
    }

    public void dismissNotificationProgress(boolean dismissNotificationProgress) {
        this.dismissNotificationProgress = dismissNotificationProgress;
    }

    public boolean isOnlyWifi() {
        return onlyWifi;
    }

    public UpdateBean setOnlyWifi(boolean onlyWifi) {
        this.onlyWifi = onlyWifi;
        return this;
    }

    @Override
    public String toString() {
        return "UpdateBean{update=" + update + ", newVersion=" + newVersion + ", currentVersion=" + currentVersion
                + ", apkFileUrl=" + apkFileUrl + ", targetSize=" + targetSize + ", updateMode=" + updateMode
                + ", constraint=" + constraint + ", downgrade=" + downgrade + ", newMd5=" + newMd5
                + ", patch=" + patch + ", patchVersion=" + patchVersion + ", patchFileUrl=" + patchFileUrl + "}";
    }
}
