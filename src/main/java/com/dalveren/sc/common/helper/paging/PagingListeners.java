/*
 * Static notification helpers that take a PagingListener together with either a PagingType or a
 * Throwable.
 */
package com.dalveren.sc.common.helper.paging;

import androidx.annotation.MainThread;

public final class PagingListeners {
    @MainThread
    public static void notifyStart(
            PagingListener<?> listener,
            PagingType type) {

    }

    public static void notifyError(
            PagingListener<?> listener,
            Throwable e) {

    }
}
