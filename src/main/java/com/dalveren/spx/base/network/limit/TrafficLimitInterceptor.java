/*
 * Answers matching requests with a made-up HTTP 200 JSON error instead of sending them. intercept
 * reads the path and the "x-limit-scene" header and asks shouldLimit for a decision. shouldLimit
 * runs a fixed chain of checks against the current config: user, time window, random rate,
 * connectivity, then path and scene. When it says yes, buildLimitResponse makes the reply and
 * chain.proceed is never called. updateConfig replaces the whole config at any time, and each
 * decision reads that field once.
 */
package com.dalveren.spx.base.network.limit;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.JsonUtils2;
import com.dalveren.sc.common.util.NetworkUtils2;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.StringResourceIds;

import java.io.IOException;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 To use this interceptor, push the config to the {@link #updateConfig(TrafficLimitConfig)}
*/
public class TrafficLimitInterceptor implements Interceptor {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Content type of the synthetic error body.
     */
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    @NonNull public final UserIdProvider userIdProvider;
    @NonNull public final TimeProvider timeProvider;
    /**
     * Swapped as a whole by updateConfig, and never changed in place here.
     */
    @NonNull public TrafficLimitConfig config;

    /**
     * Shape of the error body: retcode, message and data. data is a plain Object, which Gson
     * writes as an empty JSON object.
     */
    public static class ErrorResponse {
        @SerializedName("retcode")
        public int retcode;

        @SerializedName("message")
        public String message;

        @SerializedName("data")
        public Object data;

        public ErrorResponse(int retcode, String message) {
            this.retcode = retcode;
            this.message = message;
            this.data = new Object();
        }
    }

    public TrafficLimitInterceptor(@NonNull UserIdProvider userIdProvider, @NonNull TimeProvider timeProvider) {
        // Starts with an empty config, which limits nothing until updateConfig is called.
        this.config = new TrafficLimitConfig();
        this.userIdProvider = Objects.requireNonNull(userIdProvider);
        this.timeProvider = Objects.requireNonNull(timeProvider);
    }

    public final boolean shouldLimit(String apiPath, String scene) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{apiPath, scene}, this, changeQuickRedirect, false, 12300, new Class[]{String.class, String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Copied to a local so one decision uses one config, even if updateConfig runs at the same
        // time.
        final TrafficLimitConfig currentConfig = this.config;

        // Unless all users are enabled, only whitelisted user ids can be limited.
        if (!currentConfig.isEnableAllUsers()) {
            if (!currentConfig.getWhitelistUsers().contains(userIdProvider.getUserId())) {
                return false;
            }
        }

        final List<TrafficLimitConfig.TrafficLimitItem> limitList = currentConfig.getLimitList();
        // Seconds become milliseconds, so a finishTime of 1000 becomes 1000000 and is compared
        // with the provider's millisecond clock.
        final long finishTimeMillis = TimeUnit.SECONDS.toMillis(currentConfig.getFinishTime());
        if (limitList.isEmpty() || timeProvider.getTimeMillis() >= finishTimeMillis) {
            return false;
        }

        // With a limitRate of 0.3, a draw of 0.25 continues to the path check and a draw of 0.4
        // lets the request through.
        if (Math.random() >= currentConfig.getLimitRate()) {
            return false;
        }

        // While offline, nothing is limited and the request goes on as normal.
        if (!NetworkUtils2.isConnected()) {
            return false;
        }

        if (TextUtils.isEmpty(apiPath) || "/".equals(apiPath)) {
            return false;
        }

        // One trailing slash is removed so "/api/order/" matches a configured "/api/order".
        if (apiPath.endsWith("/")) {
            apiPath = apiPath.substring(0, apiPath.length() - 1);
        }

        for (TrafficLimitConfig.TrafficLimitItem item : limitList) {
            if (item.getApiList().contains(apiPath)) {
                // The first item whose list holds the path and whose scene is empty or equal to
                // the header decides the result.
                if (TextUtils.isEmpty(item.getScene()) || TextUtils.equals(item.getScene(), scene)) {
                    Logger2.warn("TrafficLimitController", "limit api: " + apiPath + " with scene: " + scene);
                    return true;
                }
            }
        }

        return false;
    }

    @NonNull
    public final Response buildLimitResponse(@NonNull Request request, String path, String scene) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{request, path, scene}, this, changeQuickRedirect, false, 12301, new Class[]{Request.class, String.class, String.class}, Response.class);
        if (result.isSupported) {
            return (Response) result.result;
        }
        // The message is a localized string resource, and the retcode is a fixed value the app's
        // response handling can recognize.
        String json = JsonUtils2.toJson(new ErrorResponse(989899999, AppContextHolder.getString(StringResourceIds.base_msg_traffic_limit)));
        Response.Builder responseBuilder = new Response.Builder();
        responseBuilder.request(request);
        responseBuilder.protocol(Protocol.HTTP_2);
        // Status 200 means callers read the JSON body instead of taking an HTTP error path. The
        // same JSON is also used as the status message.
        responseBuilder.code(200);
        responseBuilder.message(json);
        responseBuilder.body(ResponseBody.create(JSON_MEDIA_TYPE, json));
        return responseBuilder.build();
    }

    public void updateConfig(@NonNull TrafficLimitConfig config) {
        if (PatchProxy.proxy(new Object[]{config}, this, changeQuickRedirect, false, 12298, new Class[]{TrafficLimitConfig.class}, void.class).isSupported) {
            return;
        }
        Logger2.warn("TrafficLimitController", "updateConfig: " + config);
        // The new config is logged before the null check, so a null argument is logged and then
        // throws NullPointerException.
        this.config = Objects.requireNonNull(config);
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{chain}, this, changeQuickRedirect, false, 12297, new Class[]{Interceptor.Chain.class}, Response.class);
        if (result.isSupported) {
            return (Response) result.result;
        }
        final Request request = chain.request();
        final String apiPath = request.url().encodedPath();
        // May be null, which matches only items with an empty scene.
        final String scene = request.header("x-limit-scene");

        if (shouldLimit(apiPath, scene)) {
            // The synthetic response is returned without calling the rest of the chain, so nothing
            // reaches the network.
            return buildLimitResponse(request, apiPath, scene);
        }

        return chain.proceed(request);
    }

    public interface UserIdProvider {
        String getUserId();
    }

    /**
     * Must return epoch milliseconds, because shouldLimit compares the value with finishTime in
     * seconds multiplied by 1000.
     */
    public interface TimeProvider {
        long getTimeMillis();
    }
}
