/*
 * Reads two device facts. The process name is found by matching the current pid among the running
 * app processes. The Android ID is read once from secure settings and then served from a static
 * cache.
 */
package com.dalveren.sc.netdiagnosis.core.util;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.provider.Settings;

import java.util.List;

/**
 * 设备相关信息
 *
 */
public class DeviceInfo2 {
    
    /**
     * 获取进程名
     */
    public static String getProcessName(Context context) {
        // Both a null context and a pid with no match in the list give an empty string.
        if (context == null) {
            return "";
        }
        
        // 获取pid
        int pid = android.os.Process.myPid();
        
        // 获取RunningAppProcessInfo
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfoList = am.getRunningAppProcesses();
        
        // 获取匹配的进程
        for (ActivityManager.RunningAppProcessInfo process : processInfoList) {
            if (process.pid == pid) {
                return process.processName;
            }
        }
        
        return "";
    }
    
    public static String cachedAndroidId = null;
    
    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        // Only a non-null result is cached, so while the setting reads as null each call asks
        // again; once a value is cached, the context argument is ignored.
        if (cachedAndroidId == null) {
            cachedAndroidId = Settings.Secure.getString(context.getContentResolver(),
                                                        Settings.Secure.ANDROID_ID);
        }
        
        return cachedAndroidId;
    }
}
