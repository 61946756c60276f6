/*
 * Immutable page number, page size and optional payload for one load; PagingLoadHelper builds one
 * through a PagingRequestFactory on each load.
 */
package com.dalveren.sc.common.helper.paging;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

public class PagingRequest {
    public final int page;
    public final int pageSize;
    public final Object payload;

    public PagingRequest(int page, int pageSize, String appId, Object payload) {
        this.page = page;
        this.pageSize = pageSize;
        this.payload = payload;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPage() {
        return page;
    }

    @NonNull
    public static PagingRequest create(final int page,
                                       final int pageSize) {
        // Both the appId argument and the payload are passed as null.
        return new PagingRequest(page, pageSize, null, null);
    }

    public interface PagingRequestFactory {
        /**
         * DEFAULT delegates to create, so its requests carry no payload; a custom factory can
         * attach one.
         */
        PagingRequestFactory DEFAULT = PagingRequest::create;

        @MainThread
        @NonNull
        PagingRequest create(int page, int pageSize);
    }

}
