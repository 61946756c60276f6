/*
 * Callback for endpoint data: one call when data is loaded, another after an update.
 */
package com.dalveren.sz.endpoint.endpointservice.datainterface;

import androidx.annotation.RestrictTo;

public interface DataListener {

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    void onLoaded();

    /**
     * 接口更新回调，返回接口是否成功获取
     */
    void onUpdated(boolean isSuccess);
}
