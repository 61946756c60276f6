package com.dalveren.spx.base.bean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of a two-level list: the first-level groups (e.g. shops) and the first page of the
 * second-level items. A count is how many items the server sent, before any filtering; it decides
 * whether another page may follow.
 */
public class PagingMultiBean<T1, T2> {
    public final int oneGroupCount;
    @NonNull
    public final List<T1> oneGroupFinalList;
    public final int twoGroupCount;
    @NonNull
    public final List<T2> twoGroupFinalList;

    public PagingMultiBean(int oneGroupCount, @Nullable List<T1> oneGroupFinalList, int twoGroupCount,
                           @Nullable List<T2> twoGroupFinalList) {
        this.oneGroupCount = oneGroupCount;
        this.oneGroupFinalList = oneGroupFinalList == null ? new ArrayList<>() : oneGroupFinalList;
        this.twoGroupCount = twoGroupCount;
        this.twoGroupFinalList = twoGroupFinalList == null ? new ArrayList<>() : twoGroupFinalList;
    }

    /** Both lists as sent: each count is its list's size, 0 for null. */
    public static <T1, T2> PagingMultiBean<T1, T2> fromList(@Nullable List<T1> oneGroupList, @Nullable List<T2> twoGroupList) {
        return fromList(twoGroupList == null ? 0 : twoGroupList.size(), oneGroupList, twoGroupList);
    }

    /** The items' count as the server sent them, when the items shown were filtered. */
    public static <T1, T2> PagingMultiBean<T1, T2> fromList(int twoGroupCount, @Nullable List<T1> oneGroupList,
                                                            @Nullable List<T2> twoGroupList) {
        return new PagingMultiBean<>(oneGroupList == null ? 0 : oneGroupList.size(), oneGroupList, twoGroupCount,
                twoGroupList);
    }
}
