/*
 * Times each HTTP call that passes through the OkHttp chain and reports the request's path, an
 * outcome code and the elapsed milliseconds to MonitorReporter.reportMetric. intercept measures
 * around chain.proceed: a response yields its HTTP status, and an IOException yields a negative
 * code from toErrorCode and is rethrown. reportRequest drops the metric when no connected network
 * is found, and requestPath turns the URL into the metric key.
 */
package com.dalveren.sca.tsp.monitor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.dalveren.sca.tsp.DynamicTranslator;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Locale;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class NetworkMonitorInterceptor implements Interceptor {
    /**
     * Checks run from subclass to superclass: ConnectException is a SocketException and
     * SSLHandshakeException is an SSLException, so moving a broader check up would make -3 or -6
     * unreachable. Any other IOException maps to -1.
     */
    public final int toErrorCode(@NonNull final IOException e) {
        if (e instanceof UnknownHostException) {
            return -2;
        }
        if (e instanceof ConnectException) {
            return -3;
        }
        if (e instanceof SocketException) {
            return -4;
        }
        if (e instanceof SocketTimeoutException) {
            return -5;
        }
        if (e instanceof SSLHandshakeException) {
            return -6;
        }
        if (e instanceof SSLException) {
            return -7;
        }
        return -1;
    }

    public final String requestPath(@NonNull final Request request) {
        String path = request.url().uri().getPath();
        // Locale.ROOT keeps the lowercasing independent of the device locale, and getPath excludes
        // the query string, so a path of "/api/tsp/Init/" gives the key "/api/tsp/init".
        path = path.toLowerCase(Locale.ROOT);
        if (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        return path;
    }

    public final boolean isNetworkAvailable() {
        Context context = DynamicTranslator.getInstance().getContext();
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public final void reportRequest(
            final int statusCode, final long time, @NonNull final Request request) {
        // Requests made while offline are not reported, so failures caused by missing connectivity
        // don't count as errors; a missing Context also counts as offline.
        if (!isNetworkAvailable()) {
            return;
        }
        String key = requestPath(request);
        MonitorReporter.reportMetric(key, statusCode, 0, time);
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Response response;
        // elapsedRealtime is monotonic, so wall-clock changes don't distort the measured time.
        final long startTime = SystemClock.elapsedRealtime();
        Request request = chain.request();
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            final long time = SystemClock.elapsedRealtime() - startTime;
            reportRequest(toErrorCode(e), time, request);
            throw e;
        } catch (Exception e) {
            throw new IOException("Wrap to IOException", e);
        }
        final long time = SystemClock.elapsedRealtime() - startTime;
        reportRequest(response.code(), time, request);
        return response;
    }
}
