/*
 * Static helpers for pushing paging results into a BaseQuickAdapter; replaceData makes the bean's
 * finalList the adapter's whole data set.
 */
package com.dalveren.sc.common.helper.paging;

import androidx.annotation.MainThread;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalveren.sc.common.bean.PagingBean;

import java.util.ArrayList;

public final class PagingAdapterHelper {
    @MainThread
    public static void notifyStart(
            PagingAdapterListener<?> listener,
            PagingRequest request,
            PagingType type) {

    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @MainThread
    public static void replaceData(
            PagingAdapterListener<?> listener,
            BaseQuickAdapter adapter,
            PagingType type,
            PagingBean data) {
        // The list is copied, so later adapter edits do not change data.finalList, and the
        // previous contents are dropped rather than appended to.
        adapter.setNewData(new ArrayList(data.finalList));
    }
}
