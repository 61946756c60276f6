/*
 * Extends PagingListener with hooks that PagingLoadHelper calls around a load: onRequest after the
 * request reaches the loader, onResult before the adapter changes, and onReplaceData, which takes
 * over the replace on force fetches.
 */
package com.dalveren.sc.common.helper.paging;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.sc.common.bean.PagingBean;

public interface PagingAdapterListener<T> extends PagingListener<T> {

    @MainThread
    void onResult(@NonNull PagingType type, @NonNull PagingBean<T> data);

    @MainThread
    void onReplaceData(@NonNull BaseQuickAdapter<T, ? extends BaseViewHolder> adapter,
                       @NonNull PagingType type,
                       @NonNull PagingBean<T> data);

    @MainThread
    void onRequest(@NonNull PagingRequest request,
                   @NonNull PagingType type);

}
