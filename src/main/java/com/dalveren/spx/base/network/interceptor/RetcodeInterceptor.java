/*
 * Watches successful responses for a business failure code and logs each failure through
 * TrackingUtils, then returns the response. Requests carrying a request_type header are skipped. A
 * failure is a non-zero retcode together with a non-empty message, as RetcodeResult.isFailure
 * decides. When PatchProxy reports a supported replacement, that response is returned instead.
 */
package com.dalveren.spx.base.network.interceptor;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.network.interceptor.BodyUtils;
import com.dalveren.sc.common.util.JsonUtils;
import com.dalveren.spx.base.firebase.CrashlyticsReporter;
import com.dalveren.spx.base.utils.TrackingUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RetcodeInterceptor implements Interceptor {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    @Override
    public Response intercept(Chain chain) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{chain}, this, changeQuickRedirect, false, 12284,
                new Class[]{Chain.class}, Response.class);
        if (result.isSupported) {
            return (Response) result.result;
        }
        Request request = chain.request();
        // Network errors from proceed happen outside the try, so they propagate to the caller
        // instead of being reported.
        Response response = chain.proceed(chain.request());
        try {
            // Only 2xx responses on requests without a request_type header are inspected.
            if (TextUtils.isEmpty(request.header("request_type")) && response.isSuccessful()) {
                String[] responseBodyData = {""};
                // Reassigned because the body text is read out; if reading throws, the response
                // held so far is returned.
                response = BodyUtils.readResponseBody(response, responseBodyData);
                RetcodeResult retcodeResult = JsonUtils.fromJson(responseBodyData[0], RetcodeResult.class);
                if (retcodeResult != null && retcodeResult.isFailure()) {
                    TrackingUtils.logVerboseEvent(retcodeResult.retcode, "", request.url().toString(), retcodeResult.message, false);
                }
            }
        } catch (Exception e) {
            // Parse or logging failures are reported as non-fatal and never fail the request.
            CrashlyticsReporter.INSTANCE.recordNonFatal(e,"RetcodeMessageInterceptor error.");
        }
        return response;
    }

    public static class RetcodeResult {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("retcode")
        public int retcode;
        @SerializedName("message")
        public String message;

        /**
         * Retcode 5 with message "" is not a failure, retcode 5 with "timeout" is, and retcode 0
         * never is.
         */
        public boolean isFailure() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12283,
                    new Class[0], boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            // retcode不为0且message非空，说明请求接口非成功
            return retcode != 0 && !TextUtils.isEmpty(message);
        }
    }
}
