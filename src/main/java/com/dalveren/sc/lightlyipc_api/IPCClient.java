package com.dalveren.sc.lightlyipc_api;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.dalveren.sc.lightlyipc_api.util.BundleKeys;
import com.dalveren.sc.lightlyipc_api.util.BundleParams;
import com.dalveren.sc.lightlyipc_api.util.IpcLog;

import java.lang.reflect.Proxy;

/**
 * Calls an {@link com.dalveren.sc.lightlyipc_api.provider.ILightlyIPCProvider} in another process through the
 * content provider of the given authority: each method call goes as ContentResolver.call with the method's name
 * and its parameters packed by {@link BundleParams}; the result comes back under {@link BundleKeys#resultKey}.
 */
public final class IPCClient {

    @SuppressWarnings("unchecked")
    public static <T> T createProxy(Context context, Class<T> service, String authority) {
        Uri uri = Uri.parse("content://" + authority);
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                if (method.getName().equals("equals")) {
                    return proxy == args[0];
                }
                if (method.getName().equals("hashCode")) {
                    return System.identityHashCode(proxy);
                }
                return method.invoke(authority, args);
            }
            Bundle result = null;
            try {
                Bundle params = BundleParams.packParams(method.getGenericParameterTypes(), method.getParameterTypes(), args, null);
                result = context.getContentResolver().call(uri, method.getName(), service.getName(), params);
            } catch (IllegalArgumentException e) {
                // no provider is installed under this authority
                IpcLog.error("ipc call " + method.getName() + " to " + authority + " failed", e);
            }
            return BundleParams.getParam(method.getReturnType(), result, BundleKeys.resultKey);
        });
    }
}
