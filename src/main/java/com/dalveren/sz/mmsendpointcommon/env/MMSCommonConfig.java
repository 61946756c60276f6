/*
 * Holds the HTTP client, worker pool and logging callback shared by the MMS endpoint code. Each
 * one has a public override field and a final default built in the constructor. Each getter
 * returns the override when it is non-null and otherwise the default, logging which one it chose.
 * Overrides are read at call time, so setting one later affects only later getter calls.
 */
package com.dalveren.sz.mmsendpointcommon.env;

import android.util.Log;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class MMSCommonConfig {
    public OkHttpClient mOkHttpClient;

    public final OkHttpClient mDefaultOkHttpClient;

    public LogCallback mCallback;

    public final LogCallback mDefaultCommonCallback;

    public ExecutorService mExecutorService;

    public final ExecutorService mDefaultExecutorService;

    public interface LogCallback {

        void logDebug(String subTag, String format, String funcName);

        void logBytes(int sendOrReceive, int id, byte[] buffer);
    }

    /**
     * Defaults are built eagerly, even if overrides will replace them: a client with 30-second
     * connect, read and write timeouts, and a fixed pool of 5 threads.
     */
    public MMSCommonConfig() {
        // 默认配置
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(30L, TimeUnit.SECONDS);
        builder.readTimeout(30L, TimeUnit.SECONDS);
        builder.writeTimeout(30L, TimeUnit.SECONDS);
        mDefaultOkHttpClient = builder.build();

        mDefaultExecutorService = Executors.newFixedThreadPool(5);

        // The default callback logs funcName under the tag "default log" plus subTag, ignores
        // format, and drops byte dumps.
        mDefaultCommonCallback = new LogCallback() {

            @Override
            public void logDebug(String subTag, String format, String funcName) {
                Log.d("default log" + subTag, funcName);
            }

            @Override
            public void logBytes(int sendOrReceive, int id, byte[] buffer) {

            }
        };
    }

    @NonNull
    public LogCallback getCallback() {
        if (mCallback != null) {
            Log.d("MMSCommonConfig", "use mCallback");
            return mCallback;
        }
        Log.d("MMSCommonConfig", "use mDefaultCommonCallback");
        return mDefaultCommonCallback;
    }

    @NonNull
    public ExecutorService getExecutorService() {
        if (mExecutorService != null) {
            Log.d("MMSCommonConfig", "use mExecutorService");
            return mExecutorService;
        }
        Log.d("MMSCommonConfig", "use mDefaultExecutorService");
        return mDefaultExecutorService;
    }

    @NonNull
    public OkHttpClient getOkHttpClient() {
        if (mOkHttpClient != null) {
            Log.d("MMSCommonConfig", "use mOkHttpClient");
            return mOkHttpClient;
        }
        Log.d("MMSCommonConfig", "use mDefaultOkHttpClient");
        return mDefaultOkHttpClient;
    }
}
