/*
 * Sends requests to a configured debug IP address. When an address is set and the host filter
 * accepts the request's host, the URL's host is swapped for the IP, the port is replaced if one
 * was given, and the scheme is forced to http when useHttp is set. Requests that don't qualify
 * pass through unchanged. setIpAddressAndPort parses the address and port; the constructor calls
 * it, and later calls can change the target.
 */
package com.dalveren.spx.base.network.interceptor;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.StringCheckUtil;

import java.io.IOException;
import java.util.Objects;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class DebugIpInterceptor implements Interceptor {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final boolean useHttp;
    // 调试IP地址，支持IP:PortNumber格式，也可只写IP
    public String mIpAddress = null;
    /**
     * -1 means no port was given, so intercept keeps the URL's own port.
     */
    public int mPortNumber = -1;
    // 需要需要拦截替换的URL主机名
    @NonNull public final UrlFilter hostFilter;

    // 需要拦截处理的接口URL主机名过滤器
    public interface UrlFilter {
        boolean matches(@NonNull String host);
    }

    /**
     * A null urlFilter makes requireNonNull throw NullPointerException, after the address has
     * already been parsed.
     */
    public DebugIpInterceptor(boolean useHttp, String debugIp, @NonNull UrlFilter urlFilter) {
        this.useHttp = useHttp;
        setIpAddressAndPort(debugIp);
        this.hostFilter = Objects.requireNonNull(urlFilter);
    }

    public final void setIpAddressAndPort(String debugIp) {
        if (PatchProxy.proxy(new Object[]{debugIp}, this, changeQuickRedirect, false, 12275, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        // Input rejected by StringCheckUtil.isIpAddress leaves the previous address and port as
        // they were, so a bad value does not clear an earlier one.
        if (!StringCheckUtil.isIpAddress(debugIp)) {
            return;
        }
        try {
            String[] parts = debugIp.split(":");
            mIpAddress = parts.length > 0 ? parts[0] : null;
            mPortNumber = parts.length > 1 ? CommonUtils.parseIntOrDefault(parts[1], -1) : -1;
            Logger2.info(
                    "setIpAddressAndPortNumber debugIp=" +
                            debugIp + ", mIpAddress=" + mIpAddress + ", mPortNumber=" + mPortNumber);
        } catch (Exception e) {
            // Any failure resets both fields, which turns redirection off.
            Logger2.warn("setIpAddressAndPortNumber failed: ", e);
            mIpAddress = null;
            mPortNumber = -1;
        }
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{chain}, this, changeQuickRedirect, false, 12274,
                new Class[]{Chain.class}, Response.class);
        if (result.isSupported) {
            return (Response) result.result;
        }
        Request request = chain.request();
        HttpUrl url = request.url();
        // if ip address is not empty, replace it with the debug ip
        if (!TextUtils.isEmpty(mIpAddress) && url.host() != null) {
            // replace host with ip address
            if (hostFilter.matches(url.host())) {
                HttpUrl.Builder urlBuilder = url.newBuilder();
                // Check whether HTTP should be used
                if (useHttp) {
                    urlBuilder.scheme("http");
                }
                // Use IP address instead of domain name
                urlBuilder.host(mIpAddress);
                if (mPortNumber >= 0) {
                    urlBuilder.port(mPortNumber);
                }
                Request.Builder requestBuilder = request.newBuilder();
                requestBuilder.url(urlBuilder.build());
                return chain.proceed(requestBuilder.build());
            }
        }
        // Reached when no address is set or the host does not match the filter.
        return chain.proceed(request);
    }
}
