package com.dalveren.spx.base.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A request or response body that holds one list (the grouping algorithm's recommended groups, the group
 * moves recorded for it). Written from its callers.
 */
public class CommonDataListInfo<T> {

    @SerializedName("list")
    public List<T> list;

    public CommonDataListInfo(List<T> list) {
        this.list = list;
    }

    public List<T> getList() {
        return list;
    }
}
