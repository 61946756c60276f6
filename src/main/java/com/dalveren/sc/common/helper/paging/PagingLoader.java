/*
 * Contract for fetching one page: load reports through the given listener, and cancel abandons the
 * current load. EMPTY answers every load at once, inside the call, with onSuccess and a bean built
 * from a null list.
 */
package com.dalveren.sc.common.helper.paging;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.dalveren.sc.common.bean.PagingBean;

public interface PagingLoader<T> {
    PagingLoader<?> EMPTY = new PagingLoader<Object>() {
        @Override
        public void load(@NonNull PagingRequest request,
                         @NonNull PagingType type,
                         @NonNull PagingListener<Object> listener) {
            listener.onSuccess(type, PagingBean.fromList(null));
        }
        @Override
        public void cancel() {

        }
    };

    @MainThread
    void load(@NonNull PagingRequest request,
              @NonNull PagingType type,
              @NonNull PagingListener<T> listener);

    @MainThread
    void cancel();
}
