/*
 * Returns the shared PagingLoader.EMPTY cast to any element type.
 */
package com.dalveren.sc.common.helper.paging;

public final class PagingLoaders {
    public static <T> PagingLoader<T> emptyLoader() {
        return (PagingLoader<T>) PagingLoader.EMPTY;
    }
}
