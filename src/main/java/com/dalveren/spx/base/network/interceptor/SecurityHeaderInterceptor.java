/*
 * Adds an "X-Security" header to requests that carry a "local-encrypt-code" header, and passes
 * every other request through untouched. intercept takes the code from the header and removes that
 * header. It then builds the text "seconds:code:bodyHex" from the current Unix time, the code and
 * the hex MD5 of the body given by getBodyMd5, and sends its Base64 form downstream.
 */
package com.dalveren.spx.base.network.interceptor;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.ByteString;

public class SecurityHeaderInterceptor implements Interceptor {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String CONFIG_NAME = "local-encrypt-code";

    private static final String HEADER_NAME = "X-Security";

    /**
     * Returns the MD5 of the serialized request body, or the MD5 of an empty UTF-8 string when
     * there is no body or writing it fails, so a caller always gets a digest.
     */
    public final ByteString getBodyMd5(@NonNull Request request) {
        // When a Robust hot patch is registered for this method, its result is returned and the
        // body below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[] {request}, this, changeQuickRedirect, false, 12291, new Class[] {Request.class}, ByteString.class);
        if (result.isSupported) {
            return (ByteString) result.result;
        }
        try {
            final RequestBody body = request.newBuilder().build().body();
            if (body != null) {
                final Buffer buffer = new Buffer();
                // Serializes the whole body into memory, so large bodies are fully buffered just
                // to be hashed.
                body.writeTo(buffer);
                return buffer.md5();
            }
        } catch (Exception e) {
            // Errors are logged and swallowed, and control falls through to the empty-body digest.
            LegacyLogUtils.logFatal("getBodyMD5 error: " + e);
        }
        return ByteString.encodeUtf8("").md5();
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {chain}, this, changeQuickRedirect, false, 12290, new Class[] {Interceptor.Chain.class}, Response.class);
        if (result.isSupported) {
            return (Response) result.result;
        }
        final Request request = chain.request();
        // A missing or empty header means the request is not signed.
        final String localEncryptCode = request.header(CONFIG_NAME);
        if (TextUtils.isEmpty(localEncryptCode)) {
            return chain.proceed(request);
        }
        final ByteString requestBodyMd5 = getBodyMd5(request);
        // Whole seconds since the Unix epoch, not milliseconds.
        final long now = System.currentTimeMillis() / 1000;
        // Header value: base64("seconds:code:bodyHex")
        final ByteString requestSignMd5 = ByteString.encodeUtf8(now + ":" + localEncryptCode + ":" + requestBodyMd5.hex());

        final String securityHeader = requestSignMd5.base64();
        Request.Builder requestBuilder = request.newBuilder();
        // The code is removed before the header is added, so the code itself never travels as its
        // own header.
        requestBuilder.removeHeader(CONFIG_NAME);
        requestBuilder.addHeader(HEADER_NAME, securityHeader);
        final Request signedRequest = requestBuilder.build();

        return chain.proceed(signedRequest);
    }
}
