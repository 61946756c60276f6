package com.dalveren.sc.common.bean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * One loaded page. originCount is how many items the server sent for the page (it decides whether
 * another page may follow); finalList is what is shown, possibly filtered or regrouped.
 */
public class PagingBean<T> {
    public final int originCount;
    @NonNull
    public final List<T> finalList;

    /** The server's total count of items over all pages, when it sends one. */
    public int total;

    public PagingBean(int originCount, @Nullable List<T> finalList) {
        this.originCount = originCount;
        this.finalList = finalList == null ? new ArrayList<>() : finalList;
    }

    public PagingBean(int originCount, @Nullable List<T> finalList, int total) {
        this(originCount, finalList);
        this.total = total;
    }

    /** A page shown as sent: originCount is the list size, 0 for null. */
    public static <T> PagingBean<T> fromList(@Nullable List<T> list) {
        return new PagingBean<>(list == null ? 0 : list.size(), list);
    }
}
