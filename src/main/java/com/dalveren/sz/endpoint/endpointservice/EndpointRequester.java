/*
 * Sends one POST of the JSON body to the config URL with OkHttp, through the Firebase Performance
 * enqueue wrapper, and turns the asynchronous result into one callback call. It sets
 * EndRetriverCache's in-request flag before sending and clears it first in both OkHttp callbacks.
 * A reply succeeds only when its JSON has code 0 and a data object and the model manager then
 * yields MMSImgData. That path also stores the raw body and the parsed config map in preferences
 * and pushes the body to the player config. Failures are reported as events only on the last
 * allowed retry.
 */
package com.dalveren.sz.endpoint.endpointservice;

import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.dalveren.sz.endpoint.EndpointEnv;
import com.dalveren.sz.endpoint.endpointservice.model.EndRetriverCache;
import com.dalveren.sz.endpoint.endpointservice.model.MMSImgData;
import com.dalveren.sz.endpoint.endpointservice.report.event.MMSGetEndpointCfgEvent;
import com.dalveren.sz.endpoint.endpointservice.manager.EndpointModelManagerImp;
import com.dalveren.sz.endpoint.endpointservice.utils.MmsCountryApi;
import com.dalveren.sz.endpoint.endpointservice.utils.SpUtils2;
import com.dalveren.sz.endpoint.extra.PlayerConfigUpdater;
import com.dalveren.sz.mmsendpointcommon.env.MMSEnvironment;
import com.dalveren.sz.mmsendpointcommon.env.util.MMSEnvConfigUtil;
import com.dalveren.sz.mmsendpointcommon.util.MMSEndpointLog;
import com.squareup.wire.Message;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class EndpointRequester {
    public static String TAG = "GetEndPointNet";
    static public MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
    public static String getTag() {
        return TAG;
    }
    /**
     * onSuccess receives a source value, which this class always sets to 1, and the parsed data.
     * onFailure2 receives an error code, which this class always sets to 1001.
     */
    public interface EndpointCallback {
        void onSuccess(int source, MMSImgData data);
        void onFailure2(int errorCode);
    }

    public void requestEndpoints(String body, final EndpointCallback callback, int retryCount, int triggerScene) {
        MMSEndpointLog.logDebugWithTag(TAG, "getEndPointData in retryCount: " + retryCount);
        EndRetriverCache.getInstance().setInRequestingEndPointData(true);
        // Start time for the reported cost. Cost is measured up to the OkHttp callback, before the
        // body is read.
        final long m = System.currentTimeMillis();
        MMSEndpointLog.logDebugWithTag(TAG, "getStrategy requestBody: " + body);

        // noCache makes OkHttp validate with the server instead of serving a stored reply, so each
        // poll sees the current config.
        CacheControl.Builder cacheBuilder = new CacheControl.Builder();
        cacheBuilder.noCache();
        CacheControl cache = cacheBuilder.build();

        Request.Builder builder = new Request.Builder();
        builder.url(MmsCountryApi.getConfigUrl());
        builder.cacheControl(cache);
        builder.post(RequestBody.create(JSON_MEDIA_TYPE, body));
        Request request = builder.build();

        // A shared client from MMSEnvConfigUtil is used when present. Without one, a client with
        // 30-second connect, read and write timeouts is built for this call only.
        OkHttpClient client = MMSEnvConfigUtil.getHttpClient();
        if (client == null){
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
            clientBuilder.readTimeout(30L, TimeUnit.SECONDS);
            clientBuilder.writeTimeout(30L, TimeUnit.SECONDS);
            client = clientBuilder.build();
        }

        FirebasePerfOkHttpClient.enqueue(client.newCall(request), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                EndRetriverCache.getInstance().setInRequestingEndPointData(false);
                long end = System.currentTimeMillis();
                long cost = end - m;
                // Failure events are sent only once retryCount has reached the retry limit, so
                // attempts that will still be retried stay unreported. With a limit of 3, only the
                // attempt with retryCount 3 reports.
                if (retryCount >= EndRetriverCache.getInstance().getNetworkFailRetryCount()) {
                    reportEvent(1001, cost, triggerScene, retryCount, 0);
                }
                MMSEndpointLog.logDebugWithTag(getTag(), "onFailure: " + e.getMessage());
                if (callback != null){
                    callback.onFailure2(1001);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                EndRetriverCache.getInstance().setInRequestingEndPointData(false);
                long end = System.currentTimeMillis();
                long cost = end - m;

                ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    String body;
                    try {
                        // string() reads the whole body; a read error is handled like a network
                        // failure.
                        body = responseBody.string();
                    } catch (IOException e) {
                        MMSEndpointLog.logDebugWithTag(getTag(), "read body failed: " + e.getMessage());
                        if (retryCount >= EndRetriverCache.getInstance().getNetworkFailRetryCount()) {
                            reportEvent(1001, cost, triggerScene, retryCount, 0);
                        }
                        if (callback != null){
                            callback.onFailure2(1001);
                        }
                        return;
                    }
                    MMSEndpointLog.logDebugWithTag(getTag(), "getStrategy body " + body);
                    org.json.JSONObject data = null;
                    int code;
                    try {
                        org.json.JSONObject object = new org.json.JSONObject(body);
                        // A missing code defaults to 1001, and unparsable JSON also sets 1001, so
                        // only an explicit code 0 with a data object reaches the success path.
                        code = object.optInt("code", 1001);
                        data = object.optJSONObject("data");
                        String msg = object.optString("msg");
                        MMSEndpointLog.logDebugWithTag(getTag(), "code:" + code + "  msg: " + msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                        code = 1001;
                    }
                    if (code == 0 && data != null) {
                        MMSImgData mmsImgData = null;
                        try {
                            MMSEndpointLog.logDebugWithTag(getTag(), "set config to sdk: " + body);
                            // The player config and stored upload strategy are written before
                            // parseEndpointModels runs, and getMMSImgData is read after it. Any
                            // throwable here leaves mmsImgData null, which the code below treats
                            // as failure.
                            if (!TextUtils.isEmpty(body)){
                                PlayerConfigUpdater.getInstance().updateFromJson(body);
                                SpUtils2.saveUploadStrategy(EndpointEnv.getAppContext(), body);
                                String configMapJson = EndpointModelManagerImp.getInstance().parseEndpointModels(body, true);
                                SpUtils2.saveStrategyConfig(EndpointEnv.getAppContext(), configMapJson);
                                mmsImgData = EndpointModelManagerImp.getInstance().getMMSImgData();
                            }
                        }catch (Throwable e) {
                            e.printStackTrace();
                        }
                        if (mmsImgData != null){
                            // The reported version is mmsImgData.ver only when the nested image
                            // config and its data are present; otherwise 0 is reported, and the
                            // callback still receives success.
                            if (mmsImgData != null && mmsImgData.mmsImg != null && mmsImgData.mmsImg.data != null){
                                reportEvent(0, cost, triggerScene, retryCount, mmsImgData.ver);
                            } else {
                                reportEvent(0, cost, triggerScene, retryCount, 0);
                            }
                            if (callback != null){
                                callback.onSuccess(1, mmsImgData);
                            }
                        }else {

                            if (retryCount >= EndRetriverCache.getInstance().getNetworkFailRetryCount()) {
                                reportEvent(1001, cost, triggerScene, retryCount, 0);
                            }
                            if (callback != null){
                                callback.onFailure2(1001);
                            }
                        }
                    } else {
                        // The event carries the server's own code, or 1001 when parsing failed,
                        // while the callback always receives 1001.
                        if (retryCount >= EndRetriverCache.getInstance().getNetworkFailRetryCount()) {
                            reportEvent(code, cost, triggerScene, retryCount, 0);
                        }
                        if (callback != null){
                            callback.onFailure2(1001);
                        }
                    }
                }else {
                    if (retryCount >= EndRetriverCache.getInstance().getNetworkFailRetryCount()) {
                        reportEvent(1001, cost, triggerScene, retryCount, 0);
                    }

                    if (callback != null) {
                        callback.onFailure2(1001);
                    }
                }
            }
        });
    }
    /**
     * Builds a Wire protobuf event from the call outcome and passes its bytes to the common config
     * callback's logBytes under a fixed id. cost is narrowed to int, which holds up to about 24
     * days of milliseconds.
     */
    public void reportEvent(int actionId, long cost, int triggerScene, int retryCount, int ver) {

        MMSGetEndpointCfgEvent.Builder builder = new MMSGetEndpointCfgEvent.Builder();
        builder.action_id = actionId;
        builder.cost = (int) cost;
        builder.retry_count = retryCount;
        builder.trigger_scene = triggerScene;
        builder.ver = ver;
        Message message = builder.build();
        MMSEndpointLog.logDebugWithTag(TAG, "reportMMSGetEndpointCfgEvent, body: " + message);
        byte[] requestBody = message.toByteArray();
        MMSEnvironment.getCommonConfig().getCallback().logBytes(80010,0,requestBody);
    }
}
