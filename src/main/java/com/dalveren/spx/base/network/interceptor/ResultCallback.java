/*
 * Single-method callback delivering an integer response code together with an error message.
 */
package com.dalveren.spx.base.network.interceptor;

// 接口拦截结果回调
public interface ResultCallback {
    void onResult(int responseCode, String errMsg);
}
