package com.dalveren.sc.common.network.interceptor;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.Date;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Learns the server clock from the Date header of each answer. The listener gets the server time
 * and the offset to add to {@link SystemClock#elapsedRealtime()} to get it, measured at the middle
 * of the call.
 */
public class TimeSyncCallback implements Interceptor {

    public interface Listener {
        void onTimeSynced(long serverTimeMillis, long elapsedRealtimeOffset);
    }

    @NonNull
    public final Listener listener;

    public TimeSyncCallback(@NonNull Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        long sent = SystemClock.elapsedRealtime();
        Response response = chain.proceed(chain.request());
        long received = SystemClock.elapsedRealtime();
        Date date = response.headers().getDate("Date");
        if (date != null) {
            long serverTime = date.getTime();
            listener.onTimeSynced(serverTime, serverTime - (sent + received) / 2);
        }
        return response;
    }
}
