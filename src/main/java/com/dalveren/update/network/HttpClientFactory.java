/*
 * Builds the HTTP stack for update requests. It makes an OkHttp client with an SLA interceptor and
 * 30-second timeouts, and puts a Retrofit UpdateService on top of it that parses JSON with Gson.
 * createRetrofitService builds its own client when it is given null.
 */
package com.dalveren.update.network;

import com.dalveren.update.monitor.SLAInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class HttpClientFactory {
    public static OkHttpClient createHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new SLAInterceptor());

        // The value is in milliseconds, so the read, write and connect timeouts are each 30
        // seconds.
        long timeout = 30000;
        builder.readTimeout(timeout, TimeUnit.MILLISECONDS);
        builder.writeTimeout(timeout, TimeUnit.MILLISECONDS);
        builder.connectTimeout(timeout, TimeUnit.MILLISECONDS);
        return builder.build();
    }

    public static UpdateService createRetrofitService(String url, OkHttpClient client) {
        OkHttpClient okHttpClient = client == null ? HttpClientFactory.createHttpClient() : client;
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(UpdateService.class);
    }
}
