package com.dalveren.sc.common.network.interceptor;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Tells the server which app version sends the request, in the "app-version" header.
 */
public class VersionInterceptor implements Interceptor {
    @NonNull
    public final String version;

    public VersionInterceptor(@NonNull String version) {
        this.version = version;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        if (request.header("app-version") == null) {
            request = request.newBuilder().header("app-version", version).build();
        }
        return chain.proceed(request);
    }
}
