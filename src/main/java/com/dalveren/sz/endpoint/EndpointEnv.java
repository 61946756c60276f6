/*
 * Static holder for the application context, an enabled flag and the default config version (101)
 * that EndpointProcess builds request bodies with.
 */
package com.dalveren.sz.endpoint;

import android.annotation.SuppressLint;
import android.content.Context;

public class EndpointEnv {
    @SuppressLint({"StaticFieldLeak"})
    public static Context appContext;
    public static boolean enabled;
    public static int defaultVersion = 101;
    
    public static Context getAppContext() {
        return appContext;
    }
    public static int getDefaultVersion() {
        return defaultVersion;
    }
}
