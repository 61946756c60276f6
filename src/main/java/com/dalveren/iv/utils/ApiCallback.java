/*
 * Callback contract for asynchronous calls: delivers either one success result or one exception.
 */
package com.dalveren.iv.utils;

public interface ApiCallback<T> {
    void onResponse(T result);
    void onFailure(Exception e);
}
