/*
 * Supplies OkHttp clients to the uploader through a lazily created shared instance. It keeps one
 * default client with 30-second timeouts plus optional per-business overrides stored in a map
 * under the biz number as a string. getOkHttpClient falls back to the default when no override is
 * registered. Both lookup and registration lock the map, and each call writes a debug log line.
 */
package com.dalveren.mms.mmsgenericuploader.okhttp;

import com.dalveren.mms.mmsgenericuploader.log.UploadLogger;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkHttpCreator {

    public final OkHttpClient defaultClient;
    public final HashMap<String, OkHttpClient> clientsByBiz = new HashMap<>();

    /**
     * Marked volatile so the double-checked locking in getInstance never hands out a partly built
     * instance; the constructor is public, so separate instances remain possible.
     */
    public static volatile OkHttpCreator instance;

    public static OkHttpCreator getInstance() {
        if (instance == null) {
            synchronized (OkHttpCreator.class) {
                if (instance == null) {
                    instance = new OkHttpCreator();
                }
            }
        }
        return instance;
    }

    public OkHttpCreator() {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connect, read and write each time out after 30 seconds on the default client.
        builder.connectTimeout(30L, TimeUnit.SECONDS);
        builder.readTimeout(30L, TimeUnit.SECONDS);
        builder.writeTimeout(30L, TimeUnit.SECONDS);
        defaultClient = builder.build();
    }

    // 默认使用defaultClient
    public OkHttpClient getOkHttpClient(int biz) {
        synchronized (clientsByBiz) {
            // Keys are String.valueOf(biz), so after setOkHttpClient(5, c), a call with 5 returns
            // c and a call with 6 returns defaultClient.
            OkHttpClient okHttpClient = clientsByBiz.get(String.valueOf(biz));
            UploadLogger.getInstance().writeLog(
                    "debug",
                    "MMSGU_OkHttpCreator",
                    "OkHttpCreator",
                    "getOkHttpClient",
                    "biz:" + biz + ", okHttpClient:" + okHttpClient,
                    Thread.currentThread().getName());
            if (okHttpClient == null) {
                return defaultClient;
            }
            return okHttpClient;
        }
    }

    public void setOkHttpClient(int biz, OkHttpClient client) {
        synchronized (clientsByBiz) {
            UploadLogger.getInstance().writeLog(
                    "debug",
                    "MMSGU_OkHttpCreator",
                    "OkHttpCreator",
                    "setOkhttpClient",
                    "biz:" + biz + ", okHttpClient:" + client,
                    Thread.currentThread().getName());

            // A later call for the same biz replaces the earlier client; storing null makes
            // lookups for that biz return defaultClient again.
            clientsByBiz.put(String.valueOf(biz), client);
        }
    }
}
