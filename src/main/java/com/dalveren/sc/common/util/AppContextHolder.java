package com.dalveren.sc.common.util;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dalveren.sc.common.base.utils.ProcessUtils;

/**
 * Holds the application given at start and offers the small app-wide helpers built on it. The
 * context is shared with the chat module's holder, so both answer the same application.
 */
public final class AppContextHolder {
    private static Application sApplication;
    private static boolean sDebug;

    private AppContextHolder() {
    }

    public static void init(@NonNull Application application, boolean debug) {
        sApplication = application;
        sDebug = debug;
        com.dalveren.sc.chat.common.AppContextHolder.setContext(application);
    }

    public static Application getApplication() {
        return sApplication;
    }

    public static Context getContext() {
        return sApplication;
    }

    public static Context getAppContext() {
        return sApplication.getApplicationContext();
    }

    public static boolean isDebug() {
        return sDebug;
    }

    public static String getString(@StringRes int resId) {
        return sApplication.getString(resId);
    }

    public static boolean isMainProcess(Context context) {
        return ProcessUtils.INSTANCE.isMainProcess(context);
    }

    public static String getVersionName(@NonNull Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static long getVersionCode(@NonNull Context context) {
        PackageInfo info = getPackageInfo(context);
        if (info == null) {
            return 0;
        }
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode;
    }

    @Nullable
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** android.resource://package/resId, e.g. for a notification sound in res/raw. */
    public static Uri getRawResourceUri(@NonNull Context context, int resId) {
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + resId);
    }

    /** Creates the channel on Android O and later; a non-null sound is played by the channel. */
    public static void createNotificationChannel(@NonNull Context context, String channelId, String channelName,
                                                 int importance, @Nullable Uri sound) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        if (sound != null) {
            channel.setSound(sound, new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build());
        }
        manager.createNotificationChannel(channel);
    }

    public static void createChannel(@NonNull Context context, String channelId, String channelName,
                                     int importance, @Nullable Uri sound) {
        createNotificationChannel(context, channelId, channelName, importance, sound);
    }

    /** A short vibration telling the user that the input was rejected. */
    public static void notifyError() {
        vibrate(200);
    }

    /** A double buzz for a wrong code. */
    public static void signalInputError() {
        if (sApplication == null) {
            return;
        }
        Vibrator vibrator = (Vibrator) sApplication.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        long[] pattern = {0, 100, 100, 100};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createWaveform(pattern, -1));
        } else {
            vibrator.vibrate(pattern, -1);
        }
    }

    private static void vibrate(long millis) {
        if (sApplication == null) {
            return;
        }
        Vibrator vibrator = (Vibrator) sApplication.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(millis);
        }
    }

    public static void setScreenFlags(@NonNull Activity activity, int flags) {
        activity.getWindow().addFlags(flags);
    }

    /**
     * Asks for the permission when it is not granted yet. With showRationale, the request is only
     * made when the system does not want a rationale shown first.
     */
    public static boolean requestPermission(@NonNull Activity activity, @NonNull String permission, int requestCode,
                                            boolean showRationale) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        if (showRationale && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            return false;
        }
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        return false;
    }

    /** Opens the dialer with the number filled in. */
    public static void callPhone(@NonNull Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startSafely(context, intent);
    }

    /** Opens the support contact link (a web or app link). */
    public static void openContact(@NonNull Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startSafely(context, intent);
    }

    public static void openAppSettings(@NonNull Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startSafely(context, intent);
    }

    private static void startSafely(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // no app handles it
        }
    }
}
