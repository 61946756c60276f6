/*
 * Adds shared parameters to every outgoing OkHttp request: the current network type and device id
 * as query parameters, plus version, device-id and app headers. It then sends the rebuilt request
 * down the chain. When PatchProxy reports a supported replacement, that response is returned
 * instead.
 */
package com.dalveren.spx.base.network.interceptor;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.manager.NetworkStatusRecorder;
import com.dalveren.spx.base.utils.CommonUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CommonParamsInterceptor implements Interceptor {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{chain}, this, changeQuickRedirect, false, 12278,
                new Class[]{Chain.class}, Response.class);
        if (result.isSupported) {
            return (Response) result.result;
        }
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();

        HttpUrl.Builder urlBuilder = request.url().newBuilder();
        // addQueryParameter appends, so a URL that already has app_network_type or app_device_id
        // ends up carrying that name twice.
        urlBuilder.addQueryParameter("app_network_type", NetworkStatusRecorder.getNetworkType());
        urlBuilder.addQueryParameter("app_device_id", CommonUtils.getDeviceId());
        requestBuilder.url(urlBuilder.build());

        // addHeader also appends rather than replacing headers of the same name.
        requestBuilder.addHeader("version", "6.9.9");
        requestBuilder.addHeader("device-id", CommonUtils.getDeviceId());
        requestBuilder.addHeader("app", "Driver APP");

        return chain.proceed(requestBuilder.build());
    }
}
