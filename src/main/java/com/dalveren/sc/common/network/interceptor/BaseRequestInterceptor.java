package com.dalveren.sc.common.network.interceptor;

import androidx.annotation.NonNull;

import com.dalveren.sc.common.helper.CookieTimeoutHelper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Watches for a 401 answer: the login cookie has expired, and the cookie timeout handler decides
 * what happens to the session.
 */
public class BaseRequestInterceptor implements Interceptor {
    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response.code() == 401) {
            CookieTimeoutHelper.onCookieTimeout(response.request().url());
        }
        return response;
    }
}
