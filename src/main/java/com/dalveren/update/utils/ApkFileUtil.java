/*
 * Works out where a downloaded APK should be, checks whether that file already exists with the
 * expected MD5, and stores a boolean force-install-after-reboot flag in the shared update
 * preferences. The path is the bean's target path, then the new version as a directory, then the
 * file name taken from the download URL.
 */
package com.dalveren.update.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.update.bean.UpdateBean;

import java.io.File;
import java.util.Objects;

public class ApkFileUtil {

    /**
     * Does nothing if the store cannot be opened, and the getter then reads false.
     */
    public static void setForceInstallAfterReboot(Context context, boolean forceInstallAfterReboot) {
        SharedPreferences prefs = ConfigPrefs.getPrefs(context);
        if (prefs == null) {
            return;
        }
        prefs.edit().putBoolean("force_install_after_reboot", forceInstallAfterReboot).apply();
    }

    public static boolean isForceInstallAfterReboot(Context context) {
        SharedPreferences prefs = ConfigPrefs.getPrefs(context);
        if (prefs == null) {
            return false;
        }
        return prefs.getBoolean("force_install_after_reboot", false);
    }

    public static boolean isApkDownloaded(UpdateBean bean) {
        File file = getTargetFile(bean);
        // An empty expected hash returns false before any hashing. fileMd5 gives an empty string
        // on failure and uppercase hex otherwise, so the compare ignores case.
        return file != null && !TextUtils.isEmpty(bean.getNewMd5())
                && file.exists() && Md5Util.fileMd5(file).equalsIgnoreCase(bean.getNewMd5());
    }

    /**
     * 安装包下载后的存储路径：targetPath + versionDirName + "/" + apkFileName
     * versionDirName: /1.3.3
     * apkFileName: 下载地址中最后一个 "/" 之后的文件名
     */

    @NonNull
    public static String getApkFileName(UpdateBean bean) {
        if (bean == null) {
            return "temp.apk";
        }
        String apkFileUrl
                = bean.getApkFileUrl();
        String fileName = apkFileUrl.substring(
                apkFileUrl.lastIndexOf("/") + 1, apkFileUrl.length());
        if (fileName.endsWith(".apk")) return fileName;
        return "temp.apk"; // 非.apk结尾的返回默认文件名字
    }

    public static String getVersionDirName(UpdateBean updateBean) {
        StringBuilder versionDirName = new StringBuilder();
        versionDirName.append(File.separator);
        versionDirName.append(updateBean.getNewVersion());
        return versionDirName.toString();
    }

    @Nullable
    public static File getTargetFile(UpdateBean updateBean) {
        if (Objects.isNull(updateBean)) return null;
        String apkFileName = getApkFileName(updateBean);
        String targetPath = updateBean.getTargetPath();
        // With target path /sdcard/upd, version 1.3.3 and a URL ending in /app-release.apk, the
        // result is /sdcard/upd/1.3.3/app-release.apk.
        return new File(targetPath.concat(getVersionDirName(updateBean)).concat(File.separator + apkFileName));
    }
}
