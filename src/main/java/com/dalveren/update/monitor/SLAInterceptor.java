/*
 * Times each OkHttp call and reports the outcome to UpdateMonitor as an SLA event. intercept
 * measures elapsed time around chain.proceed. It then calls reportSuccess for 2xx responses, or
 * reportFailure for non-2xx responses and for I/O exceptions. On success, the service return code
 * is parsed from a JSON body by the Gson adapter, and the backend time and request id come from
 * response headers. Errors raised while reporting are swallowed, so the call's own response or
 * exception reaches the caller unchanged.
 */
package com.dalveren.update.monitor;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Locale;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class SLAInterceptor implements Interceptor {

    /**
     * The custom adapter is registered so that only the retcode field is pulled out of the body;
     * every other field is skipped.
     */
    public static final Gson gson = new GsonBuilder()
            .registerTypeAdapter(ReturnCodeBean.class, new ReturnCodeAdapter())
            .create();

    @Override
    @NonNull
    public Response intercept(@NonNull Chain chain) throws IOException {
        // elapsedRealtime is monotonic, so the millisecond durations are not skewed by wall-clock
        // changes during the call.
        long requestStartMs = SystemClock.elapsedRealtime();
        final Request request = chain.request();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            // The failure is reported with a negative code from errorCodeOf, and then the same
            // exception is rethrown, so callers see the network error exactly as without this
            // interceptor.
            final int errorCode = errorCodeOf(e);
            final long httpDuration = SystemClock.elapsedRealtime() - requestStartMs;
            reportFailure(errorCode, httpDuration, request);
            throw e;
        }
        final long httpDuration = SystemClock.elapsedRealtime() - requestStartMs;
        if (response.isSuccessful()) {
            reportSuccess(response.code(), httpDuration, request, response);
        } else {
            // Non-2xx responses are reported as failures with service code 0 and no request id,
            // yet they are still returned to the caller.
            reportFailure(response.code(), httpDuration, request);
        }

        return response;
    }

    /**
     * Tries to read the service return code from a JSON response body.
     * @return -9999 when there is no JSON body or no code, -10000 when reading fails
     */
    public final int getReturnCode(@NonNull Response response) {
        ResponseBody body = response.body();
        if (body == null)
            return -9999;

        MediaType type = body.contentType();
        if (type == null)
            return -9999;
        String typeName = type.type();
        String subName = type.subtype();

        // Only type application with subtype json matches; parameters such as charset don't
        // matter. For example, application/problem+json has subtype problem+json and yields -9999.
        if ("application".equalsIgnoreCase(typeName) && "json".equalsIgnoreCase(subName)) {
            try {
                // peekBody copies the body without consuming it, so later readers can still read
                // the response; Long.MAX_VALUE puts no cap on the copy.
                String content = response.peekBody(Long.MAX_VALUE).source().readUtf8();
                if (TextUtils.isEmpty(content)) {
                    return -9999;
                }
                return gson.fromJson(content, ReturnCodeBean.class).retCode;
            } catch (Throwable ignore) {
                return -10000; // failed to get
            }
        } else {
            return -9999;
        }
    }

    /**
     * Maps the exception class to a negative code, and the order matters because of subclassing.
     * ConnectException is a SocketException and SSLHandshakeException is an SSLException, so
     * checking them first gives -3 and -6 instead of -4 and -7. Anything unmatched gives -1.
     */
    public final int errorCodeOf(@NonNull IOException e) {
        if (e instanceof UnknownHostException) {
            return -2;
        } else if (e instanceof ConnectException) {
            return -3;
        } else if (e instanceof SocketException) {
            return -4;
        } else if (e instanceof SocketTimeoutException) {
            return -5;
        } else if (e instanceof SSLHandshakeException) {
            return -6;
        } else if (e instanceof SSLException) {
            return -7;
        } else {
            return -1;
        }
    }

    /**
     * Reads the backend processing time from the x-response-et header; an absent, empty or
     * non-numeric value gives 0.
     */
    public final long parseBackendDuration(@NonNull Response response) {
        String backendDurationString = response.header("x-response-et");
        if (TextUtils.isEmpty(backendDurationString)) {
            return 0L;
        }

        try {
            return Long.parseLong(backendDurationString);
        } catch (Exception ignore) {
            return 0L;
        }
    }

    /**
     * Removes at most one trailing slash, e.g. "/api/version/check/upgrade/" becomes
     * "/api/version/check/upgrade" and then matches the whitelist in UpdateMonitor.
     */
    public final String trimTrailingSlash(@NonNull String text) {
        return text.endsWith("/") ? text.substring(0, text.length() - 1) : text;
    }

    public final void reportSuccess(int httpCode, long httpDuration, @NonNull Request request, @NonNull Response response) {
        // Everything is wrapped in a Throwable catch, so a failure in parsing or reporting never
        // disturbs the intercepted call.
        try {
            int serviceCode = getReturnCode(response);
            long backendDuration = parseBackendDuration(response);
            String requestId = response.header("x-request-id");
            // Lowercasing with Locale.ROOT makes the comparison with the lowercase whitelist
            // independent of the device locale; only the URL path is kept, without query.
            String path = request.url().url().getPath().toLowerCase(Locale.ROOT);
            String sceneId = request.header("x-scene-id");

            UpdateMonitor.getInstance().reportSlaEvent(
                    trimTrailingSlash(path), httpCode, httpDuration, serviceCode, backendDuration, requestId, sceneId
            );
        } catch (Throwable ignore) {
        }
    }

    public final void reportFailure(int code, long httpDuration, @NonNull Request request) {
        try {
            String url = request.url().url().getPath().toLowerCase(Locale.ROOT);
            String sceneId = request.header("x-scene-id");

            // A failure has no service code, backend time or request id, so 0, 0L and null are
            // passed in their place.
            UpdateMonitor.getInstance().reportSlaEvent(
                    trimTrailingSlash(url), code, httpDuration, 0, 0L, null, sceneId
            );
        } catch (Throwable ignore) {
        }
    }

    public static class ReturnCodeBean {
        public int retCode;

        public ReturnCodeBean(int retCode) {
            this.retCode = retCode;
        }
    }

    public static class ReturnCodeAdapter extends TypeAdapter<ReturnCodeBean> {

        public ReturnCodeAdapter() {
        }

        @Override
        public ReturnCodeBean read(JsonReader in) throws IOException {
            // -9999 stays when the object has no retcode key, which matches getReturnCode's value
            // for "no code".
            int retCode = -9999;
            in.beginObject();
            while (in.hasNext()) {
                String name = in.nextName();
                // The key match ignores case, so both "retCode" and "RETCODE" count. skipValue
                // passes over every other field, including nested objects and arrays.
                if (name.equalsIgnoreCase("retcode")) {
                    retCode = in.nextInt();
                } else {
                    in.skipValue();
                }
            }
            in.endObject();
            return new ReturnCodeBean(retCode);
        }

        @Override
        public void write(JsonWriter out, ReturnCodeBean value) throws IOException {
        }
    }
}
