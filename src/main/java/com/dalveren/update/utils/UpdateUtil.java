/*
 * Collects helpers for the update flow: reading the app's own package data, handling patch jars
 * and APK files, comparing version names, launching the system installer, checking network and
 * foreground state, and keeping install records in the shared preference store. installApp saves
 * the running version and time via saveInstallInfo before it starts the installer. On a later
 * start, reportInstallIfNeeded reads those values, reports to UpdateMonitor and clears them with
 * resetInstallInfo. getPatchFileName names patch jars, and findMatchedPatch and
 * getCurrentPatchVersion later match them against the running version name.
 */
package com.dalveren.update.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.dalveren.sc.android.business.monitor.MonitorCore;
import com.dalveren.update.PatchUpdateManager;
import com.dalveren.update.UpdateConfig;
import com.dalveren.update.UpdateManager;
import com.dalveren.update.bean.UpdateBean;
import com.dalveren.update.listener.ErrorListener;
import com.dalveren.update.listener.ErrorListenerHolder;
import com.dalveren.update.monitor.UpdateMonitor;

import java.io.File;
import java.util.List;
import java.util.Objects;

public class UpdateUtil {

    /**
     * 获取 versionName
     *
     * @param context 上下文
     * @return 版本名称
     */
    public static String getVersionName(Context context) {
        // Returns an empty string instead of null when package info is missing, so callers can
        // compare or concatenate the result directly.
        PackageInfo info = getPackageInfo(context);
        return info != null ? info.versionName : "";
    }

    /**
     * 获取app name
     *
     * @param context 上下文
     * @return app name
     */
    public static String getAppName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info != null ? info.applicationInfo.loadLabel(context.getPackageManager())
                .toString() : "";
    }

    /**
     * 获取 应用 图标
     *
     * @param context
     * @return 图标 Drawable
     */
    public static Drawable getAppIcon(Context context) {
        try {
            return context.getPackageManager().getApplicationIcon(context.getPackageName());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Nullable
    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static File findMatchedPatch(Context context, String patchSaveDir) {
        File target = null;
        try {
            String versionName = getVersionName(context);
            File dirFile = new File(patchSaveDir);
            if (dirFile.exists()) {
                File[] files = dirFile.listFiles();
                int deleteCount = 0;
                if (files != null && files.length > 0) {
                    // Walks the listing from the end, keeping each file whose name contains
                    // _<versionName>_ and deleting the rest. With version 1.2.0, patch_1.2.0_3.jar
                    // is kept and patch_1.1.0_2.jar is deleted. If several match, the lowest index
                    // is the last one assigned and is the one returned; File.listFiles gives no
                    // ordering guarantee.
                    for (int j = files.length - 1; j >= 0; j--) {
                        Log.d("[version update sdk]", "UpdateUtil clearObsoleteAndFindMatchedPatch: file name " + files[j].getName());
                        if (files[j].getName().contains("_" + versionName + "_")) {
                            target = files[j];
                        } else {
                            files[j].delete();
                            deleteCount++;
                        }
                    }
                }
                Log.d("[version update sdk]", "UpdateUtil clearObsoleteAndFindMatchedPatch: delete " + deleteCount);
            }
            // Reached only if nothing threw; an exception while listing or deleting jumps to the
            // catch and returns null even if a match was already found.
            if (target != null) {
                Log.d("[version update sdk]", "UpdateUtil clearObsoleteAndFindMatchedPatch: find matched " + target);
                return target;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static int getCurrentPatchVersion(PatchUpdateManager manager) {
        File file = new File(manager.getPatchDir());
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            String versionName = UpdateUtil.getVersionName(manager.getContext());
            if (files != null && files.length > 0 && !TextUtils.isEmpty(versionName)) {
                for (File jar : files) {
                    String fileName = jar.getName();
                    try {
                        if (fileName.contains(versionName) && fileName.endsWith(".jar")) {
                            // Strips .jar and parses the text after the last underscore, so
                            // patch_1.2.0_3.jar gives 3. A name like patch_1.2.0_temp.jar throws
                            // NumberFormatException, which is logged, and the loop moves on. The
                            // first parsable match is returned, and 0 means none.
                            String nameWithoutExtension = fileName.substring(0, fileName.lastIndexOf(".jar"));
                            return Integer.parseInt(nameWithoutExtension.substring(nameWithoutExtension.lastIndexOf("_") + 1));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("[version update sdk]", "UpdateUtil getCurrentPatchVersion: fileName " + fileName, e);
                    }
                }
            }
        }
        return 0;
    }

    /**
     * 根据当前版本和新版本号比较是否需要更新
     */
    public static int compareVersionNames(String currentVersionName, String newVersionName) {
        // Splits on literal dots and compares the parts as integers, padding the shorter name with
        // zeros: 1.10 vs 1.9 returns 1, 1.2 vs 1.2.0 returns 0, and 1.2 vs 1.3 returns -1.
        String[] currentVersionNamesParts = currentVersionName.split("\\.");
        String[] newVersionNamesParts = newVersionName.split("\\.");

        int partsCount = Math.max(currentVersionNamesParts.length, newVersionNamesParts.length);

        try {
            for (int i = 0; i < partsCount; i++) {
                int currentVersionNames = i < currentVersionNamesParts.length ? Integer.parseInt(currentVersionNamesParts[i]) : 0;
                int newVersionNames = i < newVersionNamesParts.length ? Integer.parseInt(newVersionNamesParts[i]) : 0;
                if (currentVersionNames > newVersionNames) {
                    return 1;
                } else if (currentVersionNames < newVersionNames) {
                    return -1;
                }
            }
        } catch (NumberFormatException e) {
            // A non-numeric part stops the loop and the method returns 0, the same as for equal
            // names, unless an earlier part already differed.
            e.printStackTrace();
            Log.e("[version update sdk]", "UpdateUtil currentVersionName: " + currentVersionName + " new version name: " + newVersionName, e);
        }
        return 0;
    }

    @Nullable
    public static Intent getInstallIntent(Context context, File file) {
        if (context == null) {
            return null;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK lets the intent be started from a context that is not an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                String providerName = context.getApplicationContext().getPackageName() + ".AppVersionUpdateFileProvider";
                // getUriForFile throws IllegalArgumentException for a file outside the provider's
                // configured paths, and the catch below turns that into null.
                Uri uri = FileProvider.getUriForFile(context, providerName, file);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
            return intent;
        } catch (Exception e) {
            // The error always goes to the global listener; the exception handler and the log are
            // used only when a config exists.
            ErrorListener errorListener = ErrorListenerHolder.getErrorListener();
            if (errorListener != null) errorListener.onError(e);

            UpdateConfig config = UpdateManager.getInstance().getConfig();
            if (config != null) {
                config.getExceptionHandler().onException(e);
                UpdateLog.error("install app failed because of getInstallAppIntent failed", e);
            }
        }
        return null;
    }

    public static boolean installAppFromFragment(Fragment fragment, File file, boolean needKillProcessWhenInstall) {
        // getActivity returns null when the fragment is not attached. installApp then gets a null
        // context, getInstallIntent returns null, and the call returns false.
        return installApp(fragment.getActivity(), file, needKillProcessWhenInstall);
    }

    public static boolean installApp(Context context, File file, boolean needKillProcessWhenInstall) {
        try {
            // Saves the running version and time before the installer starts, so a later
            // reportInstallIfNeeded can see whether the version changed.
            saveInstallInfo(context);
            Log.i("UpdateUtil", "installApp() needKillProcessWhenInstall:" + needKillProcessWhenInstall);
            Intent intent = getInstallIntent(context, file);
            // Checking for a handling activity first avoids ActivityNotFoundException when no
            // installer accepts the intent.
            if (intent != null && context.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                if (context instanceof Activity)
                    ((Activity) context).startActivityForResult(intent, 257);
                else
                    context.startActivity(intent);

                // The process is killed right after launch, and only when the context is an
                // Activity and the flag is set.
                if (context instanceof Activity && needKillProcessWhenInstall)
                    Process.killProcess(Process.myPid());
                return true;
            }
            UpdateLog.info("install app failed because of can't find activity who can handle app install");
        } catch (Exception e) {
            ErrorListener errorListener = ErrorListenerHolder.getErrorListener();
            if (errorListener != null) errorListener.onError(e);

            UpdateLog.error("install app failed because of exception", e);
            UpdateConfig config = UpdateManager.getInstance().getConfig();
            if (config != null) config.getExceptionHandler().onException(e);
        }
        return false;
    }

    public static boolean isAppInForeground(Context context) {
        if (context == null) return false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) return false;
        String packageName = context.getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses
                = activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // Matches only the process named exactly like the package, which is the default main
            // process, and only at IMPORTANCE_FOREGROUND.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    public static boolean isNetworkConnected(Context context) {
        if (context == null) return false;
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) return false;
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        if (context == null) return false;
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) return false;
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    @NonNull
    public static String getPatchFileName(Context context, UpdateBean updateBean) {
        String patchFileName;
        // Uses patch_<value>.jar when the bean has a patch version, and
        // patch_<versionName>_temp.jar otherwise. For example, patch_1.2.0_temp.jar still contains
        // _1.2.0_, so findMatchedPatch keeps it for that running version.
        if (!TextUtils.isEmpty(updateBean.gePatchVersion()))
            patchFileName = "patch_" + updateBean.gePatchVersion() + ".jar";
        else
            patchFileName = "patch_" + getVersionName(context) + "_" + "temp.jar";
        return patchFileName;
    }

    public static String getMetaData(Context context, String key) {
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(),

                    PackageManager.GET_META_DATA);


            // With no meta-data bundle, the NullPointerException is caught and null is returned,
            // the same as for a missing key.
            return applicationInfo.metaData.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Sizes the bitmap to the drawable's intrinsic size. Non-opaque drawables get ARGB_8888 to
     * keep alpha, and opaque ones get RGB_565, which uses 2 bytes per pixel instead of 4.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) return null;
        // 取 drawable 的长宽
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();

        // 取 drawable 的颜色格式
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565;
        // 建立对应 bitmap

        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        // 建立对应 bitmap 的画布
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set before draw, or the drawable paints into whatever bounds it already
        // had.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // 把 drawable 内容画到画布中
        drawable.draw(canvas);
        return bitmap;
    }

    public static boolean canInstallPackages(Context context) {
        // From Android O the user must allow this app to install unknown apps. Below O that
        // setting does not exist, so the check passes.
        return context != null
                && context.getPackageManager() != null
                && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? context.getPackageManager().canRequestPackageInstalls() : true);
    }

    public static void setIgnoredVersion(Context context, String version) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = ConfigPrefs.getPrefs(context.getApplicationContext());
        if (prefs == null) {
            return;
        }
        // Only one ignored version is stored, and each call replaces the previous one.
        prefs.edit().putString("ignore_version", version).apply();
    }

    public static boolean isIgnoredVersion(Context context, String version) {
        if (context == null) {
            return false;
        }
        SharedPreferences prefs = ConfigPrefs.getPrefs(context.getApplicationContext());
        if (prefs == null) {
            return false;
        }
        // The match is exact, so 1.3.0 and 1.3 differ, and a null version never matches.
        return prefs.getString("ignore_version", "").equals(version);
    }

    /**
     * save install info
     *
     * @param context applicationContext
     */
    public static void saveInstallInfo(Context context) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = ConfigPrefs.getPrefs(context);
        if (prefs == null) {
            return;
        }

        // This is the version running when the installer is launched, not the new one.
        // reportInstall later compares it with the running version.
        String currentVersion = getVersionName(context);
        long currentTime = System.currentTimeMillis();
        Log.d("update install info", "current version:" + currentVersion + ", current time mills:" + currentTime);
        prefs.edit().putString("latest_install_version", currentVersion).apply();
        prefs.edit().putLong("latest_install_time_mills", currentTime).apply();
    }

    /**
     * report install info if needed
     *
     * @param context applicationContext
     */
    public static void reportInstallIfNeeded(Context context) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = ConfigPrefs.getPrefs(context);
        if (prefs == null) {
            return;
        }
        String version = prefs.getString("latest_install_version", "");
        long timeMills = prefs.getLong("latest_install_time_mills", 0);
        // No saved version or time means no install was started, so the values are cleared and
        // nothing is reported.
        if (TextUtils.isEmpty(version) || timeMills == 0) {
            Log.d("update install info", "未找到前置安装版本");
            resetInstallInfo(context);
            return;
        }
        String traceId = prefs.getString("latest_install_trace_id", "");
        // Milliseconds since the installer was launched, narrowed to int.
        int duration = (int) (System.currentTimeMillis() - timeMills);

        // If the monitor has no config yet, the report is posted to the main thread 5000 ms later.
        // The values are already held in locals, so the reset below, which runs at once, does not
        // affect the delayed report.
        if (MonitorCore.getInstance().getConfig() == null) {
            Log.d("update install info", "report install event after 5s");
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> reportInstall(context, version, duration, traceId), 5000);
        } else {
            reportInstall(context, version, duration, traceId);
        }

        resetInstallInfo(context);
    }

    public static void reportInstall(Context context, String version, int duration, String traceId) {
        // Compares the running version with the one saved before the installer started. If they
        // differ, code 0 is reported; if they match and installs are permitted, -1; otherwise
        // nothing is reported.
        boolean versionChanged = !TextUtils.equals(UpdateUtil.getVersionName(context), version);
        boolean canInstallPackages = UpdateUtil.canInstallPackages(context);
        if (versionChanged) {
            UpdateMonitor.getInstance().reportInstall(traceId, 0, duration);
        } else if (canInstallPackages) {
            UpdateMonitor.getInstance().reportInstall(traceId, -1, duration);
        } else {
            UpdateLog.info("user doesn't want to install, ignore this event");
        }
    }

    public static void resetInstallInfo(Context context) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = ConfigPrefs.getPrefs(context);
        if (prefs == null) {
            return;
        }
        Log.d("update install info", "reset install info");
        // An empty version and a time of 0 make the next reportInstallIfNeeded take its
        // early-return branch.
        prefs.edit().putString("latest_install_version", "").apply();
        prefs.edit().putLong("latest_install_time_mills", 0L).apply();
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
        String apkFileUrl = bean.getApkFileUrl();
        // A URL ending in a slash gives an empty name, which does not end in .apk and so becomes
        // temp.apk.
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
    public static File getApkFile(UpdateBean updateBean) {
        if (Objects.isNull(updateBean)) return null;
        String apkFileName = getApkFileName(updateBean);
        String targetPath = updateBean.getTargetPath();
        // Builds the same versioned path as ApkFileUtil.getTargetFile, so the two must stay in
        // step if the layout changes.
        return new File(targetPath.concat(getVersionDirName(updateBean)).concat(File.separator + apkFileName));
    }

    public static boolean isApkValid(UpdateBean bean) {
        File file = getApkFile(bean);
        // Valid means the file exists and its uppercase MD5 matches the expected hash ignoring
        // case; an empty expected hash always fails.
        return file != null && !TextUtils.isEmpty(bean.getNewMd5())
                && file.exists() && Md5Util.fileMd5(file).equalsIgnoreCase(bean.getNewMd5());
    }

    public static void checkNotEmpty(String param) {
        if (TextUtils.isEmpty(param)) {
        }
    }
}
