/*
 * Receives a NetworkClient POST outcome: the parsed body on success, or a code and message on
 * failure.
 */
package com.dalveren.offlinepackage.network;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求结果回调
 */

public interface ResponseCallback<T> {
    void onSuccess(Request request, Response response, T data);

    void onFailure(Request request, int code, String msg);
}
