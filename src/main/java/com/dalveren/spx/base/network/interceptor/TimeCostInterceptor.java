/*
 * Times sampled HTTP calls and uploads the timings in batches. intercept measures the round trip
 * with the monotonic clock and applies the sample ratio and a path blacklist, then hands off to
 * recordTrack. recordTrack builds a TrackBean only when the response reports server time in
 * "x-response-et", and it buffers the bean in the shared trackBeans list. Whichever call brings
 * the list to ten entries drains all of them and uploads that batch through the tracking service,
 * outside the lock.
 */
package com.dalveren.spx.base.network.interceptor;

import android.annotation.SuppressLint;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.manager.ServiceHolderManager;
import com.dalveren.spx.base.network.bean.TrackBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TimeCostInterceptor implements Interceptor {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Buffer shared by every thread that runs requests through this interceptor, and changed only
     * inside the synchronized block in recordTrack.
     */
    public CopyOnWriteArrayList<TrackBean> trackBeans;

    public TimeCostInterceptor() {
        trackBeans = new CopyOnWriteArrayList<>();
    }

    /**
     * Returns the encoded URL path with one trailing slash removed, so "/api/user/" and
     * "/api/user" match the same blacklist entry.
     */
    public final String getTrimmedUrl(@NonNull Request request) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {request}, this, changeQuickRedirect, false, 12286, new Class[] {Request.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        final String path = request.url().encodedPath();
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        return path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }

    @SuppressLint("CheckResult")
    public final void recordTrack(long startTime, long endTime, final Request request, final Response response) {
        if (PatchProxy.proxy(new Object[] {new Long(startTime), new Long(endTime), request, response}, this, changeQuickRedirect, false, 12287, new Class[] {long.class, long.class, Request.class, Response.class}, void.class).isSupported) {
            return;
        }
        // Total client-side time in milliseconds of the monotonic clock.
        final long costTime = endTime - startTime;
        long serverCost = 0L;
        final String serverCostTime = response.header("x-response-et");
        if (!TextUtils.isEmpty(serverCostTime)) {
            try {
                // If the header is not a number, serverCost stays 0 and the whole cost counts as
                // network time.
                serverCost = Long.parseLong(serverCostTime);
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
            // Treats the header as the same unit as costTime: a total of 350 with a server time of
            // 120 gives 230 of network time.
            final long networkCost = costTime - serverCost;
            String requestUrl = request.url().toString();
            final String traceUUID = response.header("x-request-id");
            final TrackBean.Builder builder = new TrackBean.Builder();
            builder.withDuration(costTime);
            builder.withBackendDuration(serverCost);
            builder.withApiName(requestUrl);
            builder.withNetworkDuration(networkCost);
            builder.withOrderId("-1");
            builder.withRequestId(traceUUID);
            builder.withLogType("");
            final TrackBean trackBean = builder.build();
            final List<TrackBean> requestBeans = new ArrayList<>();
            // The lock makes the add, the size check and the drain one step, so two threads cannot
            // both drain the same beans or leave a full buffer undrained.
            synchronized (trackBeans) {
                trackBeans.add(trackBean);
                if (trackBeans.size() >= 10) {
                    requestBeans.addAll(this.trackBeans);
                    // Only the copied beans are removed, and the buffer is left empty for the next
                    // batch.
                    trackBeans.removeAll(requestBeans);
                }
            }
            // The upload runs outside the lock so other requests are not blocked on it. A failed
            // upload is only logged, and its beans are not put back.
            if (!requestBeans.isEmpty()) {
                ServiceHolderManager.getInstance().getService().uploadTrackingLogs(requestBeans)
                        .subscribe(
                                response1 -> {
                                    if (PatchProxy.proxy(new Object[]{response1}, null, changeQuickRedirect, true, 12289, new Class[]{Result.class}, void.class).isSupported) {
                                        return;
                                    }
                                    Logger2.info("TimeCostInterceptor", "request success");
                                },
                                throwable -> {
                                    if (PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, 12288, new Class[]{Throwable.class}, void.class).isSupported) {
                                        return;
                                    }
                                    Logger2.info("TimeCostInterceptor", "request fail");
                                }
                        );
            }
        }
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{chain}, this, changeQuickRedirect, false, 12285, new Class[]{Interceptor.Chain.class}, Response.class);
        if (result.isSupported) {
            return (Response) result.result;
        }
        // elapsedRealtime is not affected by wall-clock changes, so the difference is a true
        // duration.
        final long startTime = SystemClock.elapsedRealtime();
        final Request request = chain.request();
        // The measured time covers this call and every interceptor after it in the chain.
        Response response = chain.proceed(request);
        long endTime = SystemClock.elapsedRealtime();
        // Example: with a ratio of 4, a random value of 0.2 gives 0.8, so the call is recorded,
        // while 0.5 gives 2.0, so it is skipped. A ratio of 1 records all calls and 0 or less
        // records none.
        int sampleRatio = ConfigManager.getInstance().getBffSampleRatio();
        // Only about one in sampleRatio requests is recorded
        if (sampleRatio <= 0 || (sampleRatio > 1 && Math.random() * sampleRatio > 1)) {
            return response;
        }
        // Requests marked with a "request_type" header, or whose trimmed path is blacklisted, are
        // not tracked.
        if (!TextUtils.isEmpty(request.header("request_type")) || ConfigManager.getInstance().getBffBlackList().contains(getTrimmedUrl(request))) {
            return response;
        }
        recordTrack(startTime, endTime, request, response);
        return response;
    }
}
