/*
 * Application subclass that stores the application context in a static field during onCreate, so
 * code without a Context can reach it through getAppContext. It also holds a global debug flag
 * that defaults to true, and logs the terminate and trim-memory events.
 */
package com.dalveren.sc.common.base;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import com.dalveren.sc.logger.api.Logger2;

public class CommonApplication extends Application {
    /**
     * The stored value is the application context, which lives as long as the process, so lint's
     * static-context warning is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    public static boolean debugEnabled = true;

    public static boolean isDebugEnabled() {
        return CommonApplication.debugEnabled;
    }

    public static void setDebugEnabled(boolean debugEnabled) {
        CommonApplication.debugEnabled = debugEnabled;
    }

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getAppContext returns null until this line has run.
        appContext = getApplicationContext();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        Logger2.debug("App","onTerminate");
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Logger2.debug("App","onTrimMemory:" + level);
    }

}
