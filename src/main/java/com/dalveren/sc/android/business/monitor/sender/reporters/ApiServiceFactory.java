package com.dalveren.sc.android.business.monitor.sender.reporters;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dalveren.sc.android.business.monitor.util.Logger;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the {@link ApiService} of the monitor server. The server address is set by the app
 * ({@link #setBaseUrls}), or on a test machine by the system properties sc.monitor.liveUrl and
 * sc.monitor.testUrl; without one there is no service and events stay in the local cache.
 */
public final class ApiServiceFactory {
    @Nullable
    private static volatile String liveBaseUrl = System.getProperty("sc.monitor.liveUrl");
    @Nullable
    private static volatile String testBaseUrl = System.getProperty("sc.monitor.testUrl");

    private ApiServiceFactory() {
    }

    public static void setBaseUrls(@Nullable String liveUrl, @Nullable String testUrl) {
        liveBaseUrl = liveUrl;
        testBaseUrl = testUrl;
    }

    /** The service on the live server when enabled, on the test server otherwise; null without an address. */
    @Nullable
    public static ApiService create(boolean enabled) {
        String baseUrl = enabled ? liveBaseUrl : testBaseUrl;
        if (TextUtils.isEmpty(baseUrl)) {
            Logger.notice("sca_monitor", "ApiServiceFactory::create() => no monitor server address set.");
            return null;
        }
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
