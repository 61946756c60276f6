/*
 * Callbacks through which a PagingLoader reports a load's outcome; each carries the PagingType the
 * load started with, except onError, which carries the throwable.
 */
package com.dalveren.sc.common.helper.paging;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.dalveren.sc.common.bean.PagingBean;

public interface PagingListener<T> {

    @MainThread
    void onSuccess(@NonNull PagingType type, @NonNull PagingBean<T> data);

    @MainThread
    void onFailure(@NonNull PagingType type);

    @MainThread
    void onCancel(@NonNull PagingType type);

    void onError(Throwable throwable);
}
