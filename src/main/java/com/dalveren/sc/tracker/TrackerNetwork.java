/*
 * Builds and caches the HTTP stack the tracker uses: a base OkHttp client, two lazily built
 * Retrofit instances and one shared EventHandler. Every path reads settings through
 * Tracker.getInstance, so Tracker.initialize must run first or an IllegalStateException is thrown.
 * The Retrofit instances and the handler are created once under synchronization and then reused,
 * so later changes to config or interceptors do not reach them.
 */
package com.dalveren.sc.tracker;

import com.dalveren.sc.tracker.api.ApiService;
import com.dalveren.sc.tracker.eventhandler.EventHandler;
import com.dalveren.sc.tracker.eventhandler.EventHandlerHolder;
import com.dalveren.sc.tracker.interceptors.GzipRequestInterceptor;
import com.dalveren.sc.tracker.utils.JsonUtils;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TrackerNetwork {

    public static OkHttpClient httpClient;
    public static Retrofit retrofit;
    public static Retrofit trackingRetrofit;
    public static EventHandler eventHandler;

    static {
        // Base client; the newBuilder copies made from it share its connection pool and
        // dispatcher.
        httpClient = new OkHttpClient.Builder().build();
    }

    public static EventHandlerHolder getEventHolder() {
        return EventHandlerHolder.getInstance();
    }

    public static synchronized EventHandler getEventHandler() {
        if (eventHandler == null) {
            // The gzip choice, expiry time and max count are read from the tracker config at first
            // creation only.
            eventHandler = new EventHandler(
                    getEventHolder(),
                    getApiService(getTracker().getConfig().isGzipEnabled()),
                    getTracker().getConfig().getExpireTime(),
                    getTracker().getConfig().getMaxCount(),
                    getTracker().getExtras(),
                    getTracker().getStorage(),
                    getTracker().getMetaInfo()
            );
        }
        return eventHandler;
    }

    public static OkHttpClient getHttpClient() {
        return createHttpClient(false);
    }

    public static OkHttpClient createHttpClient(boolean tracker) {
        // Order matters: app interceptors come first, then the gzip interceptor for tracking
        // clients, and network interceptors are added last at the network layer.
        OkHttpClient.Builder httpClientBuilder = httpClient.newBuilder();
        for (Interceptor interceptor : TrackerNetwork.getTracker().getInterceptors()) {
            httpClientBuilder.addInterceptor(interceptor);
        }

        if (tracker) {
            httpClientBuilder.addInterceptor(new GzipRequestInterceptor());
        }
        for (Interceptor interceptor : TrackerNetwork.getTracker().getNetworkInterceptors()) {
            httpClientBuilder.addNetworkInterceptor(interceptor);
        }
        return httpClientBuilder.build();
    }

    public static synchronized Retrofit getRetrofit(boolean tracker) {
        Retrofit result;
        if (tracker) {
            // The tracking Retrofit gets no converter factory, so it has only Retrofit's built-in
            // RequestBody and ResponseBody handling.
            if (trackingRetrofit == null) {
                Retrofit.Builder builder = new Retrofit.Builder();
                builder.client(createHttpClient(true));
                // The app key serves as the base URL; Retrofit rejects a base URL whose path does
                // not end in a slash.
                builder.baseUrl(TrackerNetwork.getTracker().getAppKey());
                trackingRetrofit = builder.build();
            }
            result = trackingRetrofit;
        } else {
            if (retrofit == null) {
                Retrofit.Builder builder = new Retrofit.Builder();
                builder.addConverterFactory(GsonConverterFactory.create(JsonUtils.gsonSerializeNulls));
                builder.client(TrackerNetwork.getHttpClient());
                builder.baseUrl(TrackerNetwork.getTracker().getAppKey());
                retrofit = builder.build();
            }
            result = retrofit;
        }
        return result;
    }

    public static ApiService getApiService(boolean tracker) {
        // Creates a new service proxy on each call, over the cached Retrofit.
        return getRetrofit(tracker).create(ApiService.class);
    }

    public static Tracker getTracker() {
        return Tracker.getInstance();
    }

}
