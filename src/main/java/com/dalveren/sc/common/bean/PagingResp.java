package com.dalveren.sc.common.bean;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * A paged list as the server sends it: {"total": n, "list": [...]}.
 */
public class PagingResp<T> {
    @SerializedName("count")
    public int count;
    @SerializedName("pageno")
    public int pageNumber;
    @SerializedName("total")
    public int total;
    @SerializedName("list")
    public List<T> list;

    public PagingResp() {
    }

    /** A page made on the app side: page size, total, page number and the page's items. */
    public PagingResp(int count, int total, int pageNumber, List<T> list) {
        this.count = count;
        this.total = total;
        this.pageNumber = pageNumber;
        this.list = list;
    }

    public int getCount() {
        return count;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    /** Sets the page's items and counts them. */
    public void setListAndCount(List<T> list) {
        this.list = list;
        this.count = getList().size();
    }

    public int getListCount() {
        return getList().size();
    }

    /** Never null: a missing list gives an empty one. */
    public List<T> getList() {
        return list == null ? Collections.emptyList() : list;
    }
}
