/*
 * Wraps one OkHttp client for JSON POST calls, which are either queued or run on the calling
 * thread. The client comes from the configured client provider when getInstance is first called,
 * so OfflineManager's config must be available by then. Both paths read the body as text, parse it
 * with JsonUtils into the requested class and pass it to a ResponseCallback. Failures report a
 * code and message instead, where -1 means no HTTP status was received.
 */
package com.dalveren.offlinepackage.network;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.dalveren.offlinepackage.OfflineManager;
import com.dalveren.offlinepackage.utils.JsonUtils;
import com.dalveren.sz.log.SZLogger;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * @function 基于OkHttp3的网络请求框架
 */

public class NetworkClient {
    /**
     * Package-private and written only in newInstance. getClient also exposes it for file
     * downloads.
     */
    OkHttpClient client;

    private static NetworkClient newInstance() {
        NetworkClient client = new NetworkClient();
        client.client = OfflineManager.getInstance().getConfig().getClientProvider().createClient();
        return client;
    }

    private NetworkClient() {
    }

    /**
     * Holder idiom: INSTANCE, and with it the OkHttp client, is built on the first getInstance
     * call, and JVM class initialization ensures this happens once.
     */
    private static final class InstanceHolder {
        private final static NetworkClient INSTANCE = newInstance();

        private static NetworkClient getInstance() {
            return INSTANCE;
        }
    }

    public static  NetworkClient getInstance() {
        return InstanceHolder.getInstance();
    }
    private Request buildPostRequest(String path, String body) {
        // The body is sent as given, as UTF-8 JSON text, and the string is not validated here.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);
        Request.Builder builder = new Request.Builder();
        builder.url(path);
        builder.post(requestBody);
        return builder.build();
    }

    public OkHttpClient getClient() {
        return client;
    }

    /**
     * Callbacks run on an OkHttp thread. With a null callback the outcome is dropped.
     */
    private <T> void executeAsync(final Request request, final Class<T> tClass, final ResponseCallback<T> callback) {
        SZLogger.logObject("start request : " + request.toString() );
        FirebasePerfOkHttpClient.enqueue(client.newCall(request), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    // The IOException's message is dropped, so callers see only -1 and a fixed
                    // text.
                    callback.onFailure(request,-1, "request failure");
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (callback != null) {
                    if (response.isSuccessful()) {
                        String rsp;
                        try {
                            // string() reads the whole body into memory and closes it.
                            rsp = response.body().string();
                        } catch (IOException e) {
                            callback.onFailure(request, -1, "request failure");
                            return;
                        }
                        T body = JsonUtils.fromJson(rsp, tClass);
                        callback.onSuccess(request, response, body);
                    } else {
                        // The body is closed explicitly here because nothing else reads it on this
                        // path.
                        response.body().close();
                        callback.onFailure(request, response.code(), response.message());
                    }
                }
            }
        });
    }

    /**
     * Blocks the calling thread, and the callback fires there before this method returns.
     */
    private <T> void executeSync(final Request request, final Class<T> tClass, final ResponseCallback<T> callback) {
      SZLogger.logObject("start request : " + request.toString() );
        try {
            Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));
            if (callback != null) {
                if (response.isSuccessful()) {
                    final String rsp = response.body().string();
                    T body = JsonUtils.fromJson(rsp, tClass);
                    callback.onSuccess(request, response, body);
                } else {
                    response.body().close();
                    callback.onFailure(request, response.code(), response.message());
                }
            }
        } catch (IOException e) {
            SZLogger.logObject("request error");
            if (callback != null) {
                // Unlike the async path, the exception message is passed through here.
                callback.onFailure(request, -1, e.getMessage());
            }
        }
    }


    /***
     * 异步执行
     */
    public <T> void postAsync(String url, String json, Class<T> tClass, ResponseCallback callback) {
        Request request = buildPostRequest(url, json);
        executeAsync(request, tClass, callback);
    }

    /***
     * 同步执行，回调会在当前线程回调
     */
    public <T> void postSync(String url, String json, Class<T> tClass, ResponseCallback callback) {
        Request request = buildPostRequest(url, json);
        executeSync(request, tClass, callback);
    }
}
