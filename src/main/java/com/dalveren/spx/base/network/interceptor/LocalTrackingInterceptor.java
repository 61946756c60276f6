/*
 * Records request and response details for calls marked with a local-tracking header of "all" and
 * hands them to NetLogUploader.recordApiCall. For a marked call it strips the two control headers,
 * reads the request body, sends the request, sorts the outcome into a status code and captures a
 * response body. The record is made in a finally block, so it is written even when the call
 * throws. Unmarked requests pass straight through.
 */
package com.dalveren.spx.base.network.interceptor;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.network.interceptor.BodyUtils;
import com.dalveren.sc.common.util.JsonUtils;
import com.dalveren.spx.base.bean.log.HttpCodeEntity;
import com.dalveren.spx.base.bean.log.NetLogMessage;
import com.dalveren.spx.base.network.NetLogUploader;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LocalTrackingInterceptor implements Interceptor {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final String formDataName;

    public LocalTrackingInterceptor(String formDataName) {
        // Turns a name such as data into the disposition text form-data; name="data", which is
        // passed to BodyUtils.readRequestBody; null stays null.
        this.formDataName = formDataName == null ? null : "form-data; name=\"" + formDataName + "\"";
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{chain}, this, changeQuickRedirect, false, 12282,
                new Class[]{Chain.class}, Response.class);
        if (result.isSupported) {
            return (Response) result.result;
        }
        Request request = chain.request();
        // The match is exact and case-sensitive, and a missing header also skips tracking.
        if (!"all".equals(request.header("local-tracking"))) {
            return chain.proceed(request);
        }

        final String businessId = request.header("local-tracking-business-id");

        final Request.Builder requestBuilder = request.newBuilder();
        // The control headers are removed before sending so they never reach the server, and the
        // rebuilt request is the one whose URL gets logged.
        requestBuilder.removeHeader("local-tracking");
        requestBuilder.removeHeader("local-tracking-business-id");

        request = requestBuilder.build();

        // The body is read before proceeding; a null result is logged as {}.
        String requestData = BodyUtils.readRequestBody(request.body(), formDataName);
        long unixTime = System.currentTimeMillis() / 1000L;
        Response response = null;
        long elapse = SystemClock.elapsedRealtime();
        // One-element array used as an output slot that BodyUtils.readResponseBody fills with the
        // body text.
        String[] responseBodys = { "" };
        // 4: exception, 3: timeout, 2: http error, 1: business error, 0: success
        int statusCode = 4;
        try {
            response = chain.proceed(request);

            if (!response.isSuccessful()) {
                statusCode = 2;
                responseBodys[0] = JsonUtils.toJson(new HttpCodeEntity(response.code()));
            } else {
                // The response returned here replaces the original, and it is the one this method
                // hands back.
                response = BodyUtils.readResponseBody(response, responseBodys);
                ApiResponse apiResponse = JsonUtils.fromJson(responseBodys[0], ApiResponse.class);
                if (apiResponse != null && apiResponse.isSuccess()) {
                    statusCode = 0;
                    // On success the logged body is re-serialized from ApiResponse, so only
                    // retcode and message are kept; business errors keep the raw body.
                    responseBodys[0] = JsonUtils.toJson(apiResponse);
                } else {
                    statusCode = 1;
                }
            }
        } catch (IOException e) {
            if(e instanceof SocketTimeoutException) {
                statusCode = 3;
            }
            throw e;
        } finally {
            // Elapsed time is measured on the monotonic clock and clamped at zero. A status still
            // at 4 here means an exception other than a timeout escaped.
            elapse = Math.max(SystemClock.elapsedRealtime() - elapse, 0);
            NetLogUploader.recordApiCall(new NetLogMessage.ApiCallInfo(request.url().toString(), businessId, statusCode, requestData==null? "{}": requestData, responseBodys[0], elapse, unixTime));
        }
        return response;
    }

    public static class ApiResponse {
        /**
         * A body without retcode leaves it at 0 after Gson parsing, which isSuccess counts as
         * success.
         */
        @SerializedName("retcode")
        public int retcode;

        @SerializedName("message")
        public String message;

        public boolean isSuccess() {
            return retcode == 0; // 只要错误码是 0 就是成功
        }
    }
}
