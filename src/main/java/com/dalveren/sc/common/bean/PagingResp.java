package com.dalveren.sc.common.bean;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * A paged list as the server sends it: {"total": n, "list": [...]}.
 */
public class PagingResp<T> {
    @SerializedName("total")
    public int total;
    @SerializedName("list")
    public List<T> list;

    public int getTotal() {
        return total;
    }

    /** Never null: a missing list gives an empty one. */
    public List<T> getList() {
        return list == null ? Collections.emptyList() : list;
    }
}
