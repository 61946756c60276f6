/*
 * Builds the string paths for offline package storage, all under an "owa" directory beneath a
 * custom root or, when that root is empty, the app's files directory. The layout is
 * base/record.json, base/opt_record.json, base/<module>/<version> and
 * base/<module>/<version>/full.zip. Each method builds on the one beneath it, so changing
 * getBaseDir moves everything, and nothing here creates files or directories.
 */
package com.dalveren.offlinepackage.core;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dalveren.offlinepackage.bean.OfflinePackageInfo;

import java.io.File;

/**
 * 离线包路径工具类
 *
 */
public class PackagePaths {
    /**
     * Each constant already starts with a separator, so it is appended without adding another one.
     */
    public static final String BASE_DIR_NAME = File.separator + "owa";
    public static final String FULL_ZIP_NAME = File.separator + "full.zip";
    public static final String RECORD_FILE_NAME = File.separator + "record.json";
    public static final String OPT_RECORD_FILE_NAME = File.separator + "opt_record.json";

    public static String getOptRecordPath(@NonNull Context context, @NonNull String customRootDir) {
        return new StringBuilder().append(getBaseDir(context, customRootDir))
                .append(OPT_RECORD_FILE_NAME).toString();
    }

    public static String getFullZipPath(@NonNull Context context, @NonNull String customRootDir, @NonNull OfflinePackageInfo packageInfo) {
        return new StringBuilder().append(getVersionDir(context, customRootDir, packageInfo))
                .append(FULL_ZIP_NAME).toString();
    }

    /**
     * 文件存放的路径示例为：
     * [customRootDir]/owa/record.json，customRootDir 为空时为 [应用 files 目录]/owa/record.json
     *
     * @param context       上下文
     * @param customRootDir 存放离线包的根目录，为空时使用应用的 files 目录
     * @return 返回 record.json文件所在的路径地址
     */
    public static String getRecordPath(@NonNull Context context, @NonNull String customRootDir) {
        return new StringBuilder().append(getBaseDir(context, customRootDir))
                .append(RECORD_FILE_NAME).toString();
    }

    public static String getModuleDir(@NonNull Context context, @NonNull String customRootDir, @NonNull OfflinePackageInfo packageInfo) {
        // The module name is used as-is as a path segment. OfflinePackageUpdater checks the
        // derived paths with isInsideDir before writing or deleting.
        return getBaseDir(context, customRootDir) + File.separator + packageInfo.getModuleName();
    }

    /**
     * <p/>
     * 文件存放的路径示例为：
     * [customRootDir]/owa，customRootDir 为空时为 [应用 files 目录]/owa
     *
     * @param context       上下文
     * @param customRootDir 离线包存放的根目录，为空时使用应用的 files 目录
     * @return 返回owa文件夹的地址
     */
    public static String getBaseDir(@NonNull Context context, @NonNull String customRootDir) {
        String rootDir = customRootDir;
        // An empty root falls back to the application context's files dir. A non-empty root is
        // used exactly as given.
        if (TextUtils.isEmpty(customRootDir)) {
            if (context != null) {
                rootDir = context.getApplicationContext().getFilesDir().getPath();
            }
        }
        return new StringBuilder().append(rootDir)
                .append(BASE_DIR_NAME).toString();
    }

    public static String getVersionDir(@NonNull Context context, @NonNull String customRootDir, @NonNull OfflinePackageInfo pkgInfo) {
        // With root /sdcard/app, module "home" and version 12, this gives /sdcard/app/owa/home/12,
        // and getFullZipPath appends /full.zip to that.
        return getModuleDir(context, customRootDir, pkgInfo) + File.separator + pkgInfo.getVersion();
    }
}
