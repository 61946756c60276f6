/*
 * OkHttp interceptor that gzip-compresses outgoing request bodies as they are written and sets a
 * Content-Encoding: gzip header. Requests without a body, or that already declare an encoding,
 * pass through untouched, which avoids compressing twice.
 */
package com.dalveren.sc.tracker.interceptors;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

public final class GzipRequestInterceptor implements Interceptor {

    public final RequestBody gzipBody(final RequestBody body) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() {
                // Returning -1 tells OkHttp the length is unknown, so the body is streamed instead
                // of sent with a fixed Content-Length.
                return -1; // We don't know the compressed length in advance!
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                final BufferedSink gz = Okio.buffer(new GzipSink(sink));
                body.writeTo(gz);
                // Closing the gzip stream writes its trailer; without this the server receives
                // truncated compressed data.
                gz.close();
            }
        };
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        if (originalRequest.body() == null || originalRequest.header("Content-Encoding") != null) {
            return chain.proceed(originalRequest);
        }
        Request.Builder requestBuilder = originalRequest.newBuilder();
        requestBuilder.header("Content-Encoding", "gzip");
        requestBuilder.method(originalRequest.method(), gzipBody(originalRequest.body()));
        return chain.proceed(requestBuilder.build());
    }
}
