/*
 * Rewrites request paths from the /delivery/api/ prefix to /spx_delivery/driver/ when the cached
 * delivery config lists that path among its refactor release URLs. isRefactorUrl decides from the
 * config cache, and intercept applies the rewrite while keeping the host, the query and the rest
 * of the URL.
 */
package com.dalveren.spx.base.network.interceptor;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.bean.config.DeliveryConfigInfo;
import com.dalveren.spx.base.manager.ConfigManager;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RefactorUrlInterceptor implements Interceptor {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isRefactorUrl(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 12277,
                new Class[]{String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Paths outside the prefix return false without touching the config; a null url throws
        // NullPointerException here.
        if (!url.startsWith("/delivery/api/")) {
            return false;
        }
        DeliveryConfigInfo deliveryConfigInfo =
                ConfigManager.getInstance().getDeliveryConfigModel().getCachedData();
        // With no cached config, or an empty list, nothing is rewritten.
        if (deliveryConfigInfo != null && !deliveryConfigInfo.getRefactorReleaseUrls().isEmpty()) {
            // Only one trailing slash is removed before the exact list match, e.g.
            // /delivery/api/order/list/ is checked as /delivery/api/order/list.
            if (url.endsWith("/")) {
                url = url.substring(0, url.length() - 1);
            }
            if (deliveryConfigInfo.getRefactorReleaseUrls().contains(url)) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    @Override
    public Response intercept(Chain chain) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{chain}, this, changeQuickRedirect, false, 12276,
                new Class[]{Chain.class}, Response.class);
        if (result.isSupported) {
            return (Response) result.result;
        }
        Request request = chain.request();
        HttpUrl url = request.url();
        // The encoded path is matched, so the config has to list paths in encoded form, e.g. with
        // %20 for a space.
        String urlString = url.encodedPath();
        if(RefactorUrlInterceptor.isRefactorUrl(urlString)) {
            // The pattern has no regex metacharacters and the path starts with it, so the prefix
            // is what gets replaced: /delivery/api/order/list becomes
            // /spx_delivery/driver/order/list, and any trailing slash is kept.
            String newFullUrl = urlString.replaceFirst("/delivery/api/", "/spx_delivery/driver/");
            HttpUrl.Builder urlBuilder = url.newBuilder();
            urlBuilder.encodedPath(newFullUrl);
            HttpUrl newUrl = urlBuilder.build();
            Request.Builder requestBuilder = request.newBuilder();
            requestBuilder.url(newUrl);
            Request newRequest = requestBuilder.build();
            return chain.proceed(newRequest);
        } else {
            return chain.proceed(request);
        }
    }
}
