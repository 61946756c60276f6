/*
 * Kinds of load; only LOAD_MORE is not a force fetch, and force fetches restart from the first
 * page.
 */
package com.dalveren.sc.common.helper.paging;

public enum PagingType {
    SWIPE_REFRESH(true),
    LOAD_MORE(false),
    EMPTY_REFRESH(true),
    EVENT_REFRESH(true),
    SILENCE_REFRESH(true);

    public final boolean mIsForceFetch;

    PagingType(boolean forceFetch) {
        mIsForceFetch = forceFetch;
    }

    public boolean isForceFetch() {
        return mIsForceFetch;
    }

}
